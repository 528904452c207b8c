package com.valnefen.customer.model;

/**
 * A favourite place row (list element type only).
 */
public class FavouriteModel {
}
