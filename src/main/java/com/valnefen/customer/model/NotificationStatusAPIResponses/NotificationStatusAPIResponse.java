package com.valnefen.customer.model.NotificationStatusAPIResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the push notification switch reply; data is a message.
 */
public class NotificationStatusAPIResponse {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
