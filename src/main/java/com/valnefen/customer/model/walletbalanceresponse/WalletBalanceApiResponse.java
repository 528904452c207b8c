/*
 * Parses the balance reply into a status and a Data object holding the balance.
 */
package com.valnefen.customer.model.walletbalanceresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the wallet balance.
 */
public class WalletBalanceApiResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("wallet_balance")
        @Expose
        private String walletBalance;

        /**
         * The balance stays the string the server sent, so it can be shown as is. Sums need
         * parsing first, for example new BigDecimal("12.50").
         */
        public String getWalletBalance() {
            return walletBalance;
        }
    }
}
