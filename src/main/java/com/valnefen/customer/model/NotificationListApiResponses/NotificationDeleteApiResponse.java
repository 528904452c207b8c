package com.valnefen.customer.model.NotificationListApiResponses;

/**
 * Gson model for the single notification delete reply. The caller reads only the HTTP code.
 */
public class NotificationDeleteApiResponse {
}
