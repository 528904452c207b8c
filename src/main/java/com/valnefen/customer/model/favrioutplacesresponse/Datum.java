/*
 * Gson copies each JSON key named in @SerializedName into the field below it, and the getters
 * return those parsed values unchanged. Nothing in the class sets a field after parsing.
 */
package com.valnefen.customer.model.favrioutplacesresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved place. address_type is "Home", "Work" or "None"; only "None" places have a title.
 */
public class Datum {

    @SerializedName("address_id")
    @Expose
    private String addressId;
    @SerializedName("address_type")
    @Expose
    private String addressType;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Boxed, so a missing or null coordinate stays null instead of 0.0. Unboxing such a value
     * throws NullPointerException.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public String getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
