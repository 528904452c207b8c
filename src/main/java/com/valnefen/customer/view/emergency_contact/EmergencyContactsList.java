package com.valnefen.customer.view.emergency_contact;

/**
 * One emergency contact held on the client: id, name, mobile number, country code and whether it
 * is the default contact.
 */
public class EmergencyContactsList {

    private int id;
    private String name;
    private String mobile;
    private String mobileCountryCode;
    private boolean isDefault;

    public EmergencyContactsList(int id, String name, String mobile, String mobileCountryCode, boolean isDefault) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.mobileCountryCode = mobileCountryCode;
        this.isDefault = isDefault;
    }
}
