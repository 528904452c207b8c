/*
 * Stand-in for the Places SDK's LocationBias (com.google.android.libraries.places.api.model): an
 * area whose places a search ranks higher.
 */
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
