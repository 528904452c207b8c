/*
 * Pairs the reply status string with the consumer Data object. getData returns null when the reply
 * has no data key, so check it before reading the account.
 */
package com.valnefen.customer.model.signinapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the sign-in, sign-up and profile replies.
 */
public class SignInApiResponse {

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
}
