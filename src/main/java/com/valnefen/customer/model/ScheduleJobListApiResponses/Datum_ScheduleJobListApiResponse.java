/*
 * Carries one scheduled trip as Gson reads it: its id, the date string shown to the user and the
 * start and finish addresses.
 */
package com.valnefen.customer.model.ScheduleJobListApiResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One scheduled trip.
 */
public class Datum_ScheduleJobListApiResponse {

    @SerializedName("trip_id")
    @Expose
    private String tripId;
    /**
     * Kept exactly as the server formats it; no parsing happens here, so the list shows it as
     * received.
     */
    @SerializedName("display_date")
    @Expose
    private String displayDate;
    @SerializedName("start_address")
    @Expose
    private String startAddress;
    @SerializedName("finish_address")
    @Expose
    private String finishAddress;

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
}
