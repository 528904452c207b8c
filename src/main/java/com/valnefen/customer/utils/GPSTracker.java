package com.valnefen.customer.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Device position from Android's LocationManager. On creation it takes the last known fix of the
 * GPS provider, else of the network provider, and, when location permission is granted, asks
 * both enabled providers for updates. Without permission or providers it simply has no fix:
 * getLatitude and getLongitude then return 0.0.
 */
public class GPSTracker implements LocationListener {

    private static final String TAG = "GPSTracker";
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Context mContext;
    private LocationManager locationManager;
    private Location location;
    private boolean canGetLocation = false;

    public GPSTracker(Context context) {
        this.mContext = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        canGetLocation = isGPSEnabled || isNetworkEnabled;
        readLastKnownLocation();
        if (hasPermission()) {
            try {
                if (isGPSEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                }
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                }
            } catch (Exception e) {
                Log.e(TAG, "requestLocationUpdates: " + e.getLocalizedMessage());
            }
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * GPS first, then network. A device that refuses the read (no permission) leaves the fix
     * unchanged.
     */
    private void readLastKnownLocation() {
        try {
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                location = last;
            }
        } catch (Exception e) {
            Log.e(TAG, "getLastKnownLocation: " + e.getLocalizedMessage());
        }
    }

    /**
     * 0.0 while there is no fix. Without one yet, the last known fix is read again first.
     */
    public double getLatitude() {
        if (location == null && locationManager != null) {
            readLastKnownLocation();
        }
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        if (location == null && locationManager != null) {
            readLastKnownLocation();
        }
        return location != null ? location.getLongitude() : 0.0;
    }

    /**
     * True when the GPS or the network provider was enabled when this tracker was made.
     */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
