/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): a push
 * message, made from the extras of the Intent the host starts the messaging service with.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    public static final String EXTRA_NOTIFICATION_TITLE = "gcm.notification.title";
    public static final String EXTRA_NOTIFICATION_BODY = "gcm.notification.body";

    private final Map<String, String> data = new HashMap<>();
    private final String from;
    private final String messageType;
    private final Notification notification;

    /**
     * Every String extra is a data entry, except "from", "message_type" and the notification's
     * "gcm.notification.title" and "gcm.notification.body", which describe the message itself.
     */
    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (value != null && !EXTRA_FROM.equals(key) && !EXTRA_MESSAGE_TYPE.equals(key)
                    && !EXTRA_NOTIFICATION_TITLE.equals(key) && !EXTRA_NOTIFICATION_BODY.equals(key)) {
                data.put(key, value);
            }
        }
        from = bundle.getString(EXTRA_FROM);
        messageType = bundle.getString(EXTRA_MESSAGE_TYPE);
        String title = bundle.getString(EXTRA_NOTIFICATION_TITLE);
        String body = bundle.getString(EXTRA_NOTIFICATION_BODY);
        notification = title != null || body != null ? new Notification(title, body) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public String getMessageType() {
        return messageType;
    }

    /**
     * null for a data message.
     */
    public Notification getNotification() {
        return notification;
    }

    /**
     * The notification part of a message (title and body): what the system shows by itself.
     */
    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
