/*
 * Stand-in for the Maps SDK's CameraUpdateFactory (com.google.android.gms.maps): the camera moves
 * the app asks for.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    /**
     * Width in dp of the whole world at zoom 0 (one 256 dp tile).
     */
    private static final double TILE_DP = 256;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, w, h) -> position);
    }

    /**
     * Keeps zoom, tilt and bearing.
     */
    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(target, zoom, current.tilt, current.bearing));
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit the map, less padding
     * (in pixels, converted with the map's density) on each side; tilt and bearing go to 0.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, w, h) -> {
            float paddingDp = padding / GoogleMap.density();
            double width = Math.max(1, w - 2 * paddingDp);
            double height = Math.max(1, h - 2 * paddingDp);
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) {
                lngSpan += 360;
            }
            double lngFraction = lngSpan / 360;
            double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
            double zoom = GoogleMap.MAX_ZOOM;
            if (lngFraction > 0) {
                zoom = Math.min(zoom, log2(width / TILE_DP / lngFraction));
            }
            if (latFraction > 0) {
                zoom = Math.min(zoom, log2(height / TILE_DP / latFraction));
            }
            return new CameraPosition(bounds.getCenter(), (float) zoom, 0, 0);
        });
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
