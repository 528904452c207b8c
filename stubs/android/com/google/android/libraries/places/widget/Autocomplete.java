/*
 * Stand-in for the Places SDK's Autocomplete (com.google.android.libraries.places.widget): reads
 * the chosen place, or the failure, from a search's result Intent. The place travels as the
 * extras named below.
 */
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {
    public static final String EXTRA_PLACE_ID = "places.place_id";
    public static final String EXTRA_PLACE_NAME = "places.name";
    public static final String EXTRA_PLACE_ADDRESS = "places.address";
    public static final String EXTRA_PLACE_LATITUDE = "places.latitude";
    public static final String EXTRA_PLACE_LONGITUDE = "places.longitude";
    public static final String EXTRA_STATUS_CODE = "places.status_code";
    public static final String EXTRA_STATUS_MESSAGE = "places.status_message";

    private Autocomplete() {
    }

    /**
     * Fields missing from the Intent stay null.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = null;
        if (intent.hasExtra(EXTRA_PLACE_LATITUDE) && intent.hasExtra(EXTRA_PLACE_LONGITUDE)) {
            latLng = new LatLng(intent.getDoubleExtra(EXTRA_PLACE_LATITUDE, 0), intent.getDoubleExtra(EXTRA_PLACE_LONGITUDE, 0));
        }
        return new Place(intent.getStringExtra(EXTRA_PLACE_ID), intent.getStringExtra(EXTRA_PLACE_NAME),
                intent.getStringExtra(EXTRA_PLACE_ADDRESS), latLng);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.ERROR), intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }
}
