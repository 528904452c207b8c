/*
 * Reads the OTP from the nested data object of the send-OTP reply; getData() is null when the data
 * key is absent, so getData().getOtp() would then throw.
 */
package com.valnefen.customer.model.SendOtpApiResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the send-OTP reply.
 */
public class SendOtpApiResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("otp")
        @Expose
        private String otp;

        public String getOtp() {
            return otp;
        }
    }
}
