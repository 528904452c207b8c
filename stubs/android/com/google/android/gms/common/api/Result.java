/*
 * Stand-in for Google Play services' Result (com.google.android.gms.common.api): anything a
 * PendingResult delivers carries a Status.
 */
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
