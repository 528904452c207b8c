/*
 * Stand-in for the Maps SDK's CameraUpdate (com.google.android.gms.maps): a change of the camera,
 * worked out against the current position and the map's size when GoogleMap applies it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        /**
         * widthDp and heightDp are the map's size in density-independent pixels.
         */
        CameraPosition apply(CameraPosition current, float widthDp, float heightDp);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(CameraPosition current, float widthDp, float heightDp) {
        return move.apply(current, widthDp, heightDp);
    }
}
