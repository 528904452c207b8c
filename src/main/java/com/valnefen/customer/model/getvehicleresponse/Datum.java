/*
 * Holds one vehicle option of the fare list as parsed by Gson, plus a selection flag that list
 * code sets and reads. Most fare and distance values stay the strings the server sent, so any
 * arithmetic must parse them first.
 */
package com.valnefen.customer.model.getvehicleresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vehicle type with its fare for the route. Fares may carry a leading currency sign.
 * distance is in metres and duration in seconds. flag is 1, 2 or 3 (shown green, red, orange).
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("capacity")
    @Expose
    private String capacity;
    @SerializedName("total_price")
    @Expose
    private String totalPrice;
    @SerializedName("final_total")
    @Expose
    private String final_total;
    @SerializedName("base_fare")
    @Expose
    private String baseFare;
    @SerializedName("per_km_fare")
    @Expose
    private String perKmFare;
    @SerializedName("per_min_fare")
    @Expose
    private String perMinFare;
    @SerializedName("min_km")
    @Expose
    private String min_km;
    @SerializedName("minimum_fare")
    @Expose
    private String minimum_fare;
    /**
     * Boxed Boolean, so it stays null when is_minimum is missing or null in the JSON. Unboxing it,
     * as in an if test, then throws NullPointerException.
     */
    @SerializedName("is_minimum")
    @Expose
    private Boolean isMinimum;
    /**
     * Metres held as a string, so parse it before converting; for example "2500" gives 2.5 km.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * Unlike distance, this is a Double of seconds: 630.0 is 10.5 minutes. It is null when the key
     * is absent.
     */
    @SerializedName("duration")
    @Expose
    private Double duration;
    /**
     * A primitive int, so a reply without flag parses as 0, which matches none of 1, 2 or 3.
     */
    @SerializedName("flag")
    @Expose
    private int flag;
    @SerializedName("discount_type")
    @Expose
    private String discount_type;
    @SerializedName("discount_value")
    @Expose
    private String discount_value;
    /**
     * Boxed like is_minimum, so it can be null as well.
     */
    @SerializedName("is_discount")
    @Expose
    private Boolean isDiscount;
    /** Client-side flag, not part of the JSON. */
    private boolean clicked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getFinal_total() {
        return final_total;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public String getPerKmFare() {
        return perKmFare;
    }

    public String getPerMinFare() {
        return perMinFare;
    }

    public String getMin_km() {
        return min_km;
    }

    public String getMinimum_fare() {
        return minimum_fare;
    }

    public Boolean getIsMinimum() {
        return isMinimum;
    }

    public String getDistance() {
        return distance;
    }

    public Double getDuration() {
        return duration;
    }

    public int getFlag() {
        return flag;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public String getDiscount_value() {
        return discount_value;
    }

    public Boolean getIsDiscount() {
        return isDiscount;
    }

    public boolean isClicked() {
        return clicked;
    }

    /**
     * Every freshly parsed item starts false, so a refetched list loses any earlier selection.
     */
    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
