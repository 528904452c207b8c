package com.valnefen.customer.model;

/**
 * A notification row (list element type only).
 */
public class NotificationModel {
}
