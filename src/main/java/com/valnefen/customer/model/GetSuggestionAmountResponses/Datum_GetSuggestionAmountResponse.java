/*
 * Pairs one suggested top-up amount, kept as the string Gson reads, with a selection flag that the
 * screen toggles.
 */
package com.valnefen.customer.model.GetSuggestionAmountResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggested top-up amount.
 */
public class Datum_GetSuggestionAmountResponse {

    @SerializedName("amount")
    @Expose
    private String amount;
    /** Client-side flag, not part of the JSON. */
    private boolean selected;

    public String getAmount() {
        return amount;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this row's flag; nothing here clears the other amounts, so keeping a single
     * selection is up to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
