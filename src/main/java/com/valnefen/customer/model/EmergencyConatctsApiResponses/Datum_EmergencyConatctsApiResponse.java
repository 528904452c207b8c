/*
 * Holds one emergency contact as Gson reads it from the contacts list: every field is a string
 * except the default flag, and a key missing from the JSON leaves its field null.
 */
package com.valnefen.customer.model.EmergencyConatctsApiResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One emergency contact. mobile_country_code carries its plus sign, for example "+60".
 */
public class Datum_EmergencyConatctsApiResponse {

    @SerializedName("support_id")
    @Expose
    private String supportId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("mobile_country_code")
    @Expose
    private String mobileCountryCode;
    /**
     * A Boolean object rather than a boolean, so it stays null when is_default is absent, and
     * unboxing it then throws NullPointerException.
     */
    @SerializedName("is_default")
    @Expose
    private Boolean isDefault;

    public String getSupportId() {
        return supportId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }
}
