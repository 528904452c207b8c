/*
 * Parses one day of wallet history into a status and a list of transactions. Each transaction is a
 * flat record of strings read straight from the JSON.
 */
package com.valnefen.customer.model.wallethistoryresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the wallet transactions of one day.
 */
public class WalletHistoryResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<WalletHistoryResponseData> data;

    public String getStatus() {
        return status;
    }

    public List<WalletHistoryResponseData> getData() {
        return data;
    }

    /**
     * One wallet transaction. type "substraction" is a debit; code tells where it came from
     * (ADDED_BY_YOU, ADDED_BY_COMPANY, DEDUCT_BY_COMPANY, ADDED_BY_REFERRAL_CODE, DEDUCT_FOR_TRIP_BOOKING).
     */
    public static class WalletHistoryResponseData {

        @SerializedName("transaction_id")
        @Expose
        private String transactionId;
        @SerializedName("wallet_id")
        @Expose
        private String walletId;
        /**
         * Null whenever the JSON entry has no trip_id key.
         */
        @SerializedName("trip_id")
        @Expose
        private String trip_id;
        /**
         * The timestamp as the server formats it, so parse it with a matching pattern before
         * sorting or grouping.
         */
        @SerializedName("created_at")
        @Expose
        private String created_at;
        /**
         * Compare the exact spelling "substraction" with equals; any other value, null included,
         * is not that debit.
         */
        @SerializedName("type")
        @Expose
        private String type;
        /**
         * Parse before summing; with type "substraction", an amount of "20" counts as a debit of
         * 20.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        /**
         * Compare with equals, and still handle a code outside the list above or a missing key,
         * which gives null.
         */
        @SerializedName("code")
        @Expose
        private String code;

        public String getTransactionId() {
            return transactionId;
        }

        public String getWalletId() {
            return walletId;
        }

        public String getTrip_id() {
            return trip_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getCode() {
            return code;
        }
    }
}
