/*
 * Maps the coupon check reply: a status string and a data object with the coupon's id, code,
 * discount type and discount value, all kept as strings.
 */
package com.valnefen.customer.model.coupencoderesponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the coupon check.
 */
public class CoupenCodeResponse {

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

    /**
     * discount_type is "percentage" or "flat".
     */
    public static class Data {

        /**
         * The id and the code are both strings; a key missing from the reply leaves its field
         * null.
         */
        @SerializedName("coupon_id")
        @Expose
        private String couponId;
        @SerializedName("coupon_code")
        @Expose
        private String couponCode;
        @SerializedName("discount_type")
        @Expose
        private String discountType;
        /**
         * Kept as a string whose unit depends on discount_type; any arithmetic on it needs parsing
         * first, and a null value makes that parse fail.
         */
        @SerializedName("discount_value")
        @Expose
        private String discountValue;

        public String getCouponId() {
            return couponId;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getDiscountValue() {
            return discountValue;
        }
    }
}
