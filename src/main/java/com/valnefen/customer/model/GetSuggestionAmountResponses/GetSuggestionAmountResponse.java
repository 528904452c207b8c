/*
 * Wraps the status string and the list of suggested top-up amounts that Gson reads from one reply;
 * data stays null, not empty, when the key is missing.
 */
package com.valnefen.customer.model.GetSuggestionAmountResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the suggested top-up amounts.
 */
public class GetSuggestionAmountResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Datum_GetSuggestionAmountResponse> data;

    public String getStatus() {
        return status;
    }

    public List<Datum_GetSuggestionAmountResponse> getData() {
        return data;
    }
}
