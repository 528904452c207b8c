/*
 * Stand-in for Google Play services' SettingsApi (com.google.android.gms.location). It answers
 * from the device's own GPS provider state: SUCCESS when it is enabled, otherwise
 * RESOLUTION_REQUIRED with the system location settings screen as the resolution.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {

    SettingsApi() {
    }

    /**
     * A request with no location requests needs nothing and always succeeds.
     */
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        LocationManager locationManager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Status status;
        if (request.getLocationRequests().isEmpty()
                || (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
            status = new Status(CommonStatusCodes.SUCCESS, "Location settings are satisfied");
        } else {
            status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is turned off",
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
        return new PendingResult<>(new LocationSettingsResult(status));
    }
}
