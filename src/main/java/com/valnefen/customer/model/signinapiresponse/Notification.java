/*
 * Gson model of the two notification preference values in a sign-in response. Both are read as
 * strings, not booleans, and stay null when their key is missing.
 */
package com.valnefen.customer.model.signinapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("account_trip_updates")
    @Expose
    private String accountTripUpdates;
    @SerializedName("discount_news_updates")
    @Expose
    private String discountNewsUpdates;

    public String getAccountTripUpdates() {
        return accountTripUpdates;
    }

    public void setAccountTripUpdates(String accountTripUpdates) {
        this.accountTripUpdates = accountTripUpdates;
    }

    public String getDiscountNewsUpdates() {
        return discountNewsUpdates;
    }

    public void setDiscountNewsUpdates(String discountNewsUpdates) {
        this.discountNewsUpdates = discountNewsUpdates;
    }
}
