/*
 * Carries one recent pickup place: its address text and its latitude and longitude.
 */
package com.valnefen.customer.model.recentplaceslistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recent pickup place. The coordinates arrive as strings.
 */
public class RecentPlacesApiResponseData {

    @SerializedName("start_address")
    @Expose
    private String startAddress;
    /**
     * Parse with Double.parseDouble before building a position. "12.97" gives 12.97, but a null
     * string throws NullPointerException and "" throws NumberFormatException.
     */
    @SerializedName("start_latitude")
    @Expose
    private String startLatitude;
    @SerializedName("start_longitude")
    @Expose
    private String startLongitude;

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }
}
