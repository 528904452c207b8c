/*
 * Carries one past trip of the history list as Gson reads it: its id, display date, both
 * addresses, total price and status, all kept as strings.
 */
package com.valnefen.customer.model.HistoryListApiResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One past trip. status is "Complete" or "Cancel".
 */
public class Datum_HistoryListApiResponse {

    @SerializedName("trip_id")
    @Expose
    private String tripId;
    @SerializedName("display_date")
    @Expose
    private String displayDate;
    @SerializedName("start_address")
    @Expose
    private String startAddress;
    @SerializedName("finish_address")
    @Expose
    private String finishAddress;
    /**
     * The price stays the server's string, so any sum or comparison has to parse it first.
     */
    @SerializedName("total_price")
    @Expose
    private String totalPrice;
    /**
     * A status key missing from the reply leaves this null, which matches neither of the two
     * expected values.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getTripId() {
        return tripId;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getFinishAddress() {
        return finishAddress;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getStatus() {
        return status;
    }
}
