package com.valnefen.customer.model.HistoryListApiResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the trip history of one day.
 */
public class HistoryListApiResponse {

    @SerializedName("data")
    @Expose
    private List<Datum_HistoryListApiResponse> data;

    public List<Datum_HistoryListApiResponse> getData() {
        return data;
    }
}
