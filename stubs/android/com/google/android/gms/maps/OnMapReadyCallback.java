/*
 * Stand-in for the Maps SDK's OnMapReadyCallback (com.google.android.gms.maps).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
