package com.valnefen.customer.model;

/**
 * A wallet row (list element type only).
 */
public class WalletModel {
}
