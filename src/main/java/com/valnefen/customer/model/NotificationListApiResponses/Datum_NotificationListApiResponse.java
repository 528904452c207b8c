/*
 * Holds one notification as Gson reads it: its type, message text, creation time in two forms and
 * the log id that identifies it.
 */
package com.valnefen.customer.model.NotificationListApiResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification. created_at is UTC in the form yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
 */
public class Datum_NotificationListApiResponse {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Parsing this with the stated pattern needs the formatter's zone set to UTC, or the shown
     * time shifts by the device's offset.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * A second time string taken as the server sends it; nothing here derives it from created_at.
     */
    @SerializedName("formated_time")
    @Expose
    private String formated_time;
    @SerializedName("notification_log_id")
    @Expose
    private String notificationLogId;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFormated_time() {
        return formated_time;
    }

    public String getNotificationLogId() {
        return notificationLogId;
    }
}
