/*
 * Unwraps a two-level reply: Gson fills payload, then its url. When either level is absent from
 * the JSON, getPayload or getUrl returns null.
 */
package com.valnefen.customer.model.geturlresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the project URL lookup: {"payload":{"url":...}}.
 */
public class GetURLResponse {

    @SerializedName("payload")
    @Expose
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
