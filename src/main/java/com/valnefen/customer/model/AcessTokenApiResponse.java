/*
 * Maps the token reply's status and its data, which is typed Object, so Gson fills it with
 * whatever JSON shape arrives, such as a map, list, string or Double.
 */
package com.valnefen.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the token reply.
 */
public class AcessTokenApiResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Object data;

    public String getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }
}
