/*
 * Parses the settings reply into a status string and a list of Setting objects. Each Setting
 * carries the SOS phone number, the currency and the invite commission, all as strings.
 */
package com.valnefen.customer.model.getsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the app settings reply.
 */
public class GetSetting {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Setting> data;

    public String getStatus() {
        return status;
    }

    public List<Setting> getData() {
        return data;
    }

    /**
     * A key that is absent from the JSON leaves its field null, so a caller reading the currency
     * or the SOS number must handle null. getData is null when the reply has no data key.
     */
    public static class Setting {

        @SerializedName("sos_customer_number")
        @Expose
        private String sosCustomerNumber;
        @SerializedName("currency")
        @Expose
        private String currency;
        @SerializedName("invite_friend_commission")
        @Expose
        private String invite_friend_commission;

        public String getSosCustomerNumber() {
            return sosCustomerNumber;
        }

        public String getCurrency() {
            return currency;
        }

        public String getInvite_friend_commission() {
            return invite_friend_commission;
        }
    }
}
