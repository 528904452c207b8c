/*
 * Reads the id of the trip the server created from the nested data object, next to the reply's
 * status string. getData() is null when data is absent, so getData().getTripId() then throws.
 */
package com.valnefen.customer.model.createtripresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the create-trip reply.
 */
public class CreateTripApiResponse {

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

        public String getTripId() {
            return tripId;
        }
    }
}
