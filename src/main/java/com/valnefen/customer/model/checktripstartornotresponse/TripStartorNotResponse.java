/*
 * Reads the current trip check: a status string and a data object holding only the trip id and
 * trip status. Because getData() can be null, calling getTripId() or getTripStatus() on it needs a
 * null check first.
 */
package com.valnefen.customer.model.checktripstartornotresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the consumer's current trip. data is null when there is none.
 */
public class TripStartorNotResponse {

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

    public static class Data {

        @SerializedName("trip_id")
        @Expose
        private String tripId;
        @SerializedName("trip_status")
        @Expose
        private String tripStatus;

        public String getTripId() {
            return tripId;
        }

        public String getTripStatus() {
            return tripStatus;
        }
    }
}
