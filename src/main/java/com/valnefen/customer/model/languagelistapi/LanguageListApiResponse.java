/*
 * Wraps the language list reply in a status string and a list of Datum entries. getData returns
 * null when the data key is missing, so check it before iterating.
 */
package com.valnefen.customer.model.languagelistapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the list of app languages.
 */
public class LanguageListApiResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }
}
