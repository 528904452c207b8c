/*
 * Maps a trip reply that carries the assigned driver and vehicle: a status string and a data
 * object with trip state, booking type and schedule, driver contact details, vehicle details,
 * route, distance, duration, fare and payment type. Every value arrives as a string, so any
 * arithmetic on distance, duration or fare parses it first. A missing key leaves its field null,
 * and a missing data key leaves getData() null.
 */
package com.valnefen.customer.model.acceptedtripresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a trip with its driver and vehicle.
 */
public class AcceptedTripResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * distance is in metres and duration in seconds, both as strings.
     */
    public static class Data {

        @SerializedName("trip_id")
        @Expose
        private String tripId;
        /**
         * A string, so state checks need equals rather than ==; a missing key leaves it null.
         */
        @SerializedName("trip_status")
        @Expose
        private String tripStatus;
        @SerializedName("book_type")
        @Expose
        private String bookType;
        /**
         * Kept as the server's string; no parsing or time zone handling happens here.
         */
        @SerializedName("schedule_datetime")
        @Expose
        private String scheduleDatetime;
        @SerializedName("driver_name")
        @Expose
        private String driverName;
        /**
         * Image address strings; loading them is left to the screen, and a null value means the
         * key was absent.
         */
        @SerializedName("driver_photo")
        @Expose
        private String driverPhoto;
        @SerializedName("driver_rating")
        @Expose
        private String driverRating;
        /**
         * The number and its country code are separate strings; a dialable number needs the
         * country code placed before this number, and the class does no joining.
         */
        @SerializedName("driver_mobile")
        @Expose
        private String driverMobile;
        @SerializedName("driver_mobile_country_code")
        @Expose
        private String driverMobileCountryCode;
        @SerializedName("vehicle_type")
        @Expose
        private String vehicleType;
        @SerializedName("vehicle_number")
        @Expose
        private String vehicleNumber;
        @SerializedName("vehicle_brand_model")
        @Expose
        private String vehicleBrandModel;
        /**
         * Kept as received; no date check runs here.
         */
        @SerializedName("licence_expiry_date")
        @Expose
        private String licenceExpiryDate;
        @SerializedName("vehicle_image")
        @Expose
        private String vehicleImage;
        @SerializedName("start_address")
        @Expose
        private String startAddress;
        @SerializedName("finish_address")
        @Expose
        private String finishAddress;
        /**
         * Worked example: "3200" metres reads 3.2 km after parsing and dividing by 1000.
         */
        @SerializedName("distance")
        @Expose
        private String distance;
        /**
         * Worked example: "900" seconds is 15 minutes after parsing and dividing by 60.
         */
        @SerializedName("duration")
        @Expose
        private String duration;
        /**
         * The fare to pay, as a display string; it is not derived from distance or duration here.
         */
        @SerializedName("amount_pay")
        @Expose
        private String amountPay;
        @SerializedName("payment_type")
        @Expose
        private String paymentType;

        public String getTripId() {
            return tripId;
        }

        public String getTripStatus() {
            return tripStatus;
        }

        public String getBookType() {
            return bookType;
        }

        public String getScheduleDatetime() {
            return scheduleDatetime;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhoto() {
            return driverPhoto;
        }

        public String getDriverRating() {
            return driverRating;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public String getDriverMobileCountryCode() {
            return driverMobileCountryCode;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getVehicleBrandModel() {
            return vehicleBrandModel;
        }

        public String getLicenceExpiryDate() {
            return licenceExpiryDate;
        }

        public String getVehicleImage() {
            return vehicleImage;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getFinishAddress() {
            return finishAddress;
        }

        public String getDistance() {
            return distance;
        }

        public String getDuration() {
            return duration;
        }

        public String getAmountPay() {
            return amountPay;
        }

        public String getPaymentType() {
            return paymentType;
        }
    }
}
