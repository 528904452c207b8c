/*
 * Maps the invoice reply of one trip: a data object with driver, route, fare breakdown, payment
 * and coupon fields, plus a list of extra charges. Nothing here adds or checks the fares, so the
 * screen shows them as received. Keys missing from the reply leave their fields null, and a
 * missing charges key leaves the list null rather than empty.
 */
package com.valnefen.customer.model.TripDetailApiResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the details of one trip (the invoice).
 */
public class TripDetailApiResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Fares and amounts arrive as display strings. distance is in metres.
     */
    public static class Data {

        @SerializedName("driver_name")
        @Expose
        private String driverName;
        @SerializedName("driver_photo")
        @Expose
        private String driverPhoto;
        /**
         * amount_pay and total_price are separate keys; this class does not relate them, so each
         * holds exactly what the server sent.
         */
        @SerializedName("amount_pay")
        @Expose
        private String amountPay;
        @SerializedName("start_address")
        @Expose
        private String startAddress;
        @SerializedName("finish_address")
        @Expose
        private String finishAddress;
        @SerializedName("trip_id")
        @Expose
        private String tripId;
        @SerializedName("vehicle_name")
        @Expose
        private String vehicleName;
        /**
         * Worked example: a value of "2500" is 2.5 km once parsed and divided by 1000.
         */
        @SerializedName("distance")
        @Expose
        private String distance;
        @SerializedName("total_price")
        @Expose
        private String totalPrice;
        /**
         * Kept as a string, so a rating widget needs it parsed, and a null or non-numeric value
         * makes Float.parseFloat throw.
         */
        @SerializedName("driver2consumer_rating")
        @Expose
        private String driver2consumerRating;
        /**
         * The per-minute, per-km and base fares are display strings for the breakdown lines; no
         * fare is recomputed from distance or time here.
         */
        @SerializedName("per_min_fare")
        @Expose
        private String perMinFare;
        /**
         * A Boolean object, so it stays null when is_minimum is missing, and unboxing it then
         * throws NullPointerException.
         */
        @SerializedName("is_minimum")
        @Expose
        private Boolean isMinimum;
        @SerializedName("minimum_fare")
        @Expose
        private String minimumFare;
        @SerializedName("per_km_fare")
        @Expose
        private String perKmFare;
        @SerializedName("base_fare")
        @Expose
        private String baseFare;
        @SerializedName("time_string")
        @Expose
        private String timeString;
        @SerializedName("payment_type")
        @Expose
        private String paymentType;
        @SerializedName("discount")
        @Expose
        private String discount;
        @SerializedName("coupon_code")
        @Expose
        private String couponCode;
        /**
         * Gson builds this list from the JSON array, one Charge per element in array order; it is
         * null, not empty, when the key is missing.
         */
        @SerializedName("charges")
        @Expose
        private List<Charge> charges;

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhoto() {
            return driverPhoto;
        }

        public String getAmountPay() {
            return amountPay;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getFinishAddress() {
            return finishAddress;
        }

        public String getTripId() {
            return tripId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getDistance() {
            return distance;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getDriver2consumerRating() {
            return driver2consumerRating;
        }

        public String getPerMinFare() {
            return perMinFare;
        }

        public Boolean getIsMinimum() {
            return isMinimum;
        }

        public String getMinimumFare() {
            return minimumFare;
        }

        public String getPerKmFare() {
            return perKmFare;
        }

        public String getBaseFare() {
            return baseFare;
        }

        public String getTimeString() {
            return timeString;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getDiscount() {
            return discount;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public List<Charge> getCharges() {
            return charges;
        }
    }

    /**
     * An extra charge on the trip, such as "Toll Tax Charge" or "Parking Charge".
     */
    public static class Charge {

        @SerializedName("title")
        @Expose
        private String title;
        /**
         * A string like the other fares; summing the charges needs each one parsed, and a null
         * amount fails that parse.
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }
    }
}
