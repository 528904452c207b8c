/*
 * Collects more shared key text: top-level preference keys and fixed values, a password regular
 * expression, and two nested groups of constants reached as Constants.Prefrence.X and
 * Constants.TRIP.X. Several keys repeat text found in ConstantStore, such as IS_LOGIN, PICKADDRESS
 * and DROPADDRESS, so both classes address the same stored values.
 */
package com.valnefen.customer.utils;

public class Constants {

    public static final int DELAY_MINUTES = 30;
    public static final String ROLE = "Driver";
    public static final String DEVICE_TYPE = "Android";


    //Pref keys
    public static final String FCM_TOKEN = "FCM_TOKEN";
    public static final String DEVICE_NAME = "DEVICE_NAME";
    public static final String ADDRESS = "ADDRESS";
    public static final String DEVICE_TOCKEN = "DEVICE_TOCKEN";
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String PAYMENTTYPE = "PAYMENTTYPE";
    public static final String PICKADDRESS = "PICKADDRESS";
    public static final String IS_GUEST_USER = "IS_GUEST_USER";
    public static final String USER_EXIST = "USER_EXIST";
    public static final String LANGUAGE_LIST = "LANGUAGE_LIST";
    public static final String LABEL_LIST = "LABEL_LIST";
    public static final String ADDRESSTYPE = "ADDRESSTYPE";
    public static final String DROPADDRESS = "DROPADDRESS";


    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";

    /**
     * Each lookahead scans the whole input: it needs a digit, a lower-case and an upper-case
     * letter, one of @#$%^&+=, no whitespace, and at least 4 characters overall. "aB3@" matches,
     * "aB3!" fails because ! is not in the set, and "aB3 @" fails on the space.
     */
    public static final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";


    /**
     * Although Prefrence and TRIP are inner, non-static classes, their compile-time constants are
     * read without any instance.
     */
    public class Prefrence {
        public static final String FIRST_NAME = "LAST_NAME";
        public static final String LAST_NAME = "FIRST_NAME";
        public static final String RATING = "RATING";
        public static final String EMAIL_ID = "EMAIL_ID";
        public static final String MOBILE = "MOBILE";
        public static final String PROFILE_IMAGE = "PROFILE_IMAGE";
        public static final String EARNED = "EARNED";
        public static final String ENB_NOTIFICATION = "ENB_NOTIFICATION";
        public static final String CURRENT_TRIP = "CURRENT_TRIP";
        public static final String IS_ONLINE = "IS_ONLINE";
        public static final String USER_ID = "USER_ID";
        public static final String LANGUAGE_ID = "LANGUAGE_ID";
    }

    public class TRIP {
        public static final String NEW = "NEW";
        public static final String NOW = "NOW";
        public static final String LATER = "LATER";
        public static final String SCHEDULE = "SCHEDULE";

        //Trip Status
        public static final String INPROGRESS = "INPROGRESS";
        public static final String ONGOING = "ONGOING";
        public static final String COMPLETE = "COMPLETE";
        public static final String CANCEL = "CANCEL";
    }
}
