package com.valnefen.customer.model.recentplaceslistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the places of the consumer's recent trips.
 */
public class RecentPlacesApiResponse {

    @SerializedName("data")
    @Expose
    private List<RecentPlacesApiResponseData> data;

    public List<RecentPlacesApiResponseData> getData() {
        return data;
    }
}
