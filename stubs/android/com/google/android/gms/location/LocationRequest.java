/*
 * Stand-in for Google Play services' LocationRequest (com.google.android.gms.location): the
 * interval, fastest interval and smallest displacement of a request for fixes.
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 60 * 60 * 1000L;
    /**
     * -1 until set: the fastest interval then follows the interval.
     */
    private long fastestInterval = -1;
    private float smallestDisplacement;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    /**
     * Accepted; the stand-in fused provider always listens to every provider the device has.
     */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    /**
     * Read by the stand-in fused provider, which hands the request on to LocationManager.
     */
    long getFastestInterval() {
        return fastestInterval >= 0 ? fastestInterval : interval / 6;
    }

    float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}
