/*
 * Stand-in for Google Play services' LocationSettingsStatusCodes (com.google.android.gms.location):
 * the published code for settings that cannot be changed, besides the common codes.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
