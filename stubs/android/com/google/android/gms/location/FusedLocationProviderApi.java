/*
 * Stand-in for Google Play services' FusedLocationProviderApi (com.google.android.gms.location).
 * It hands requests on to Android's own LocationManager: fixes of the GPS and network providers
 * reach the app's LocationListener on the main thread.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderApi {
    /**
     * The platform listener registered for each of the app's listeners, so it can be removed.
     */
    private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * Registers for updates of the GPS and network providers, no more often than the request's
     * fastest interval and only after its smallest displacement. The last known fix, if any,
     * is delivered first, as the fused provider does. A second request for the same listener
     * replaces the first.
     */
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        LocationManager locationManager = locationManager(client);
        removeLocationUpdates(client, listener);
        android.location.LocationListener platformListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        };
        synchronized (registered) {
            registered.put(listener, platformListener);
        }
        Location last = null;
        for (String provider : providers(locationManager)) {
            locationManager.requestLocationUpdates(provider, request.getFastestInterval(),
                    request.getSmallestDisplacement(), platformListener, Looper.getMainLooper());
            Location known = locationManager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        if (last != null) {
            final Location first = last;
            new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    boolean stillRegistered;
                    synchronized (registered) {
                        stillRegistered = registered.containsKey(listener);
                    }
                    if (stillRegistered) {
                        listener.onLocationChanged(first);
                    }
                }
            });
        }
        return new PendingResult<>(new Status(CommonStatusCodes.SUCCESS));
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener;
        synchronized (registered) {
            platformListener = registered.remove(listener);
        }
        if (platformListener != null) {
            locationManager(client).removeUpdates(platformListener);
        }
        return new PendingResult<>(new Status(CommonStatusCodes.SUCCESS));
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static List<String> providers(LocationManager locationManager) {
        List<String> wanted = new ArrayList<>();
        wanted.add(LocationManager.GPS_PROVIDER);
        wanted.add(LocationManager.NETWORK_PROVIDER);
        wanted.retainAll(locationManager.getAllProviders());
        return wanted;
    }
}
