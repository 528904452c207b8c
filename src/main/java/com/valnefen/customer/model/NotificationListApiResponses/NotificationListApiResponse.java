package com.valnefen.customer.model.NotificationListApiResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the notification list (also returned after deleting them all).
 */
public class NotificationListApiResponse {

    @SerializedName("data")
    @Expose
    private List<Datum_NotificationListApiResponse> data;

    public List<Datum_NotificationListApiResponse> getData() {
        return data;
    }
}
