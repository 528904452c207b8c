/*
 * Gson model of a response listing the payment types on offer. It holds a status string, an error
 * of any JSON shape and a nested data object with three Boolean flags. Gson fills the fields by
 * reflection through the @SerializedName keys, and the accessors only pass values through.
 */
package com.valnefen.customer.model.paymenttypeoptionresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentTypeResponse {

    /**
     * Typed as Object, so Gson builds whatever shape "error" has, such as a map for a JSON object
     * or a Double for a number.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("data")
    @Expose
    private PaymentTypeResponseData data;
    @SerializedName("status")
    @Expose
    private String status;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public PaymentTypeResponseData getData() {
        return data;
    }

    public void setData(PaymentTypeResponseData data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Boolean wrappers stay null when a key is absent, so unboxing a getter result to boolean
     * needs a null check first.
     */
    public class PaymentTypeResponseData {

        @SerializedName("is_cash")
        @Expose
        private Boolean isCash;
        @SerializedName("is_wallet")
        @Expose
        private Boolean isWallet;
        @SerializedName("is_molpay")
        @Expose
        private Boolean isMolpay;

        public Boolean getIsCash() {
            return isCash;
        }

        public void setIsCash(Boolean isCash) {
            this.isCash = isCash;
        }

        public Boolean getIsWallet() {
            return isWallet;
        }

        public void setIsWallet(Boolean isWallet) {
            this.isWallet = isWallet;
        }

        public Boolean getIsMolpay() {
            return isMolpay;
        }

        public void setIsMolpay(Boolean isMolpay) {
            this.isMolpay = isMolpay;
        }
    }
}
