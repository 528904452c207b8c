package com.valnefen.customer.model.EmergencyConatctsApiResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the emergency contacts list (returned by every contact action).
 */
public class EmergencyConatctsApiResponse {

    @SerializedName("data")
    @Expose
    private List<Datum_EmergencyConatctsApiResponse> data;

    public List<Datum_EmergencyConatctsApiResponse> getData() {
        return data;
    }
}
