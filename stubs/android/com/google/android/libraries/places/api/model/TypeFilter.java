/*
 * Stand-in for the Places SDK's TypeFilter (com.google.android.libraries.places.api.model): the
 * kind of place a search is limited to.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ESTABLISHMENT
}
