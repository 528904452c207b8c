/*
 * Wraps the scheduled trips reply; getData returns the parsed list, or null when the reply has no
 * data key.
 */
package com.valnefen.customer.model.ScheduleJobListApiResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the scheduled trips list.
 */
public class ScheduleJobListApiResponse {

    @SerializedName("data")
    @Expose
    private List<Datum_ScheduleJobListApiResponse> data;

    public List<Datum_ScheduleJobListApiResponse> getData() {
        return data;
    }
}
