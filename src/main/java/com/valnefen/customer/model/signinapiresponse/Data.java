/*
 * Holds the consumer fields that Gson reads from the data object of the account replies. Each
 * getter returns the parsed value, and nothing changes it afterwards.
 */
package com.valnefen.customer.model.signinapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The consumer account in the sign-in and profile replies. isregistered tells a known mobile
 * number from a new one.
 */
public class Data {

    @SerializedName("consumer_id")
    @Expose
    private String consumerId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Kept apart from the country code, which arrives under its own key.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("mobile_country_code")
    @Expose
    private String mobileCountryCode;
    @SerializedName("invite_code")
    @Expose
    private String invite_code;
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;
    /**
     * Holds whatever code the server put in this reply, and is null in replies that leave the key
     * out.
     */
    @SerializedName("verification_code")
    @Expose
    private String verificationCode;
    /**
     * Primitive boolean, so a reply without isregistered parses as false and reads like a new
     * number.
     */
    @SerializedName("isregistered")
    @Expose
    private boolean isregistered;
    /**
     * A string although it is a rating, so parse it before comparing; for example
     * Float.parseFloat("4.5") gives 4.5.
     */
    @SerializedName("customer_ratting")
    @Expose
    private String customer_ratting;
    /**
     * Null when login_type is absent. This class does not limit the values it can take.
     */
    @SerializedName("login_type")
    @Expose
    private String loginType;

    public String getConsumerId() {
        return consumerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public boolean isIsregistered() {
        return isregistered;
    }

    public String getCustomer_ratting() {
        return customer_ratting;
    }

    public String getLoginType() {
        return loginType;
    }
}
