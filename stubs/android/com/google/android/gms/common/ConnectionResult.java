/*
 * Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common), which this
 * machine cannot have. Only the result code the app compares against.
 */
package com.google.android.gms.common;

/**
 * Outcome of connecting to Google Play services. The stand-in always connects, so callers only
 * ever see SUCCESS.
 */
public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
