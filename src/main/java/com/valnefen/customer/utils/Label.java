/*
 * Holds a large set of string constants, most equal to their own field names, and a method that
 * turns a label list stored as JSON in app preferences into a code-to-text map. getLabelList reads
 * the stored list, parses it with Gson into label objects, and copies each one's code and value
 * into the static map lngList, which it also returns. lngList, the language id it was built for
 * and the preferences instance are static, so one copy serves the whole process and any call may
 * clear and refill it. The list must already be stored under the preference key the method reads;
 * while it is empty and nothing is cached, the method returns null.
 */
package com.valnefen.customer.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnefen.customer.model.languageapiresponse.LanguageLableList;
import com.valnefen.customer.view.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Apart from its keys, the class holds only getLabelList and the static state that method uses; no
 * BaseActivity method is overridden. Label is a top-level class with no static imports, so the
 * bare appContext in the appPrefrence initializer can only resolve to a static field inherited
 * through BaseActivity. That superclass therefore has to keep providing that field for this class
 * to compile.
 */
public class Label extends BaseActivity {
    /**
     * Tag passed to every Log call in getLabelList, so all of that method's output can be filtered
     * under this one name.
     */
    public static final String TAG = "Label";
    /**
     * A key's value is a plain string, and HashMap lookups compare strings with equals, so case
     * and punctuation must match exactly. A stored label whose code is "account_not_activate" is
     * not found under this key. A key with no matching code in the stored list yields null from
     * Map.get, not the key text itself, so display code has to choose its own fallback.
     */
    public static final String ACCOUNT_NOT_ACTIVATE = "ACCOUNT_NOT_ACTIVATE";
    public static final String ACCOUNT_SETTING = "ACCOUNT_SETTING";
    /**
     * Unlike the final keys, this field is not a constant variable, so its value is read from the
     * field at run time and any code in the process may assign it. Nothing in the shown code does.
     * If some code did, every later lookup through this field would reach a different map entry,
     * for all callers at once.
     */
    public static String ADDED_BY_COMPANY = "ADDED_BY_COMPANY";
    public static String ADDED_BY_REFERRAL_CODE = "ADDED_BY_REFERRAL_CODE";
    public static String ADDED_BY_YOU = "ADDED_BY_YOU";
    /**
     * Being static, final and initialized with a literal, this is a compile-time constant. Classes
     * compiled against it hold their own copy of the string, so editing the literal here reaches
     * them only after they are recompiled too. Reading such a constant also does not trigger
     * initialization of Label.
     */
    public static final String ADDRESS_ADDED_SUCCESSFULLY = "ADDRESS_ADDED_SUCCESSFULLY";
    public static final String AGREE_TERMS_INFO_DRIVER = "AGREE_TERMS_INFO_DRIVER";
    public static final String AGREE_TERM_ALSO_INFO_DRIVER = "AGREE_TERM_ALSO_INFO_DRIVER";
    public static final String BTN_JOIN_HERE = "BTN_JOIN_HERE";
    /**
     * BTN_NO and BTN_YES are different keys from the final LBL_NO and LBL_YES declared further
     * down. A map built from a stored list may hold either pair, both pairs or neither, and each
     * lookup returns text only for the exact code it names.
     */
    public static String BTN_NO = "BTN_NO";
    public static String BTN_YES = "BTN_YES";
    public static final String CALL_CONSUMER = "CALL_CONSUMER";
    /**
     * CANCEL_RIDE and LBL_CANCEL_RIDE are separate codes, because the prefix is part of the key
     * string. A stored list that defines only one of them gives text through that field alone, and
     * the other lookup returns null.
     */
    public static final String CANCEL_RIDE = "CANCEL_RIDE";
    public static final String CANT_GET_DISTANCE = "CANT_GET_DISTANCE";
    public static final String CANT_GET_LOCATION = "CANT_GET_LOCATION";
    public static final String CARD_ADDED_SUCCESSFULLY = "CARD_ADDED_SUCCESSFULLY";
    public static final String CONSUMER_INFO = "CONSUMER_INFO";
    public static final String CREDIT_BALANCE = "CREDIT_BALANCE";
    public static final String CUSTOMER_WILL_USE_PHOTO_TO_IDENTIFY_YOU = "CUSTOMER_WILL_USE_PHOTO_TO_IDENTIFY_YOU";
    public static String DEDUCT_BY_COMPANY = "DEDUCT_BY_COMPANY";
    public static String DEDUCT_FOR_TRIP_BOOKING = "DEDUCT_FOR_TRIP_BOOKING";
    public static final String DRIVER_ACCEPTED_NOTIFICATION = "DRIVER_ACCEPTED_NOTIFICATION";
    public static final String DRIVER_ARRIVED_NOTIFICATION = "DRIVER_ARRIVED_NOTIFICATION";
    public static final String DRIVER_FINISH_TRIP_NOTIFICATION = "DRIVER_FINISH_TRIP_NOTIFICATION";
    public static final String DRIVER_START_TRIP_NOTIFICATION = "DRIVER_START_TRIP_NOTIFICATION";
    public static final String EMPTY_ADDRESS = "EMPTY_ADDRESS";
    public static final String ENTER_EMAIL = "ENTER_EMAIL";
    public static final String GO_ONLINE_ACCEPT_JOB = "GO_ONLINE_ACCEPT_JOB";
    public static final String HELP_TO_SERVER_BETTER = "HELP_TO_SERVER_BETTER";
    public static final String HOW_WAS_EXPERIENCE = "HOW_WAS_EXPERIENCE";
    public static final String INVITE_CODE_OPTIONAL = "INVITE_CODE_OPTIONAL";
    public static final String LABEL_INPROGRESS = "LABEL_INPROGRESS";
    public static final String LBL_ACCEPT = "LBL_ACCEPT";
    public static final String LBL_ACCEPT_RIDE = "LBL_ACCEPT_RIDE";
    public static final String LBL_ACCOUNT_AND_TRIPS = "LBL_ACCOUNT_AND_TRIPS";
    public static final String LBL_ACCOUNT_BANNED_MESSAGE = "LBL_ACCOUNT_BANNED_MESSAGE";
    public static final String LBL_ACCOUNT_INACTIVE_MESSAGE = "LBL_ACCOUNT_INACTIVE_MESSAGE";
    public static String LBL_ADD = "LBL_ADD";
    /**
     * LBL_ADDHOME and LBL_ADD_HOME, and likewise LBL_ADDWORK and LBL_ADD_WORK, differ only by an
     * underscore. HashMap treats them as unrelated keys, so which field a screen uses decides
     * which stored code must exist.
     */
    public static String LBL_ADDHOME = "LBL_ADDHOME";
    public static String LBL_ADDITIONAL_CHARGES = "LBL_ADDITIONAL_CHARGES";
    public static String LBL_ADDITIONAL_TOLL_CHARGES_NOTE = "LBL_ADDITIONAL_TOLL_CHARGES_NOTE";
    public static String LBL_ADDRESS = "LBL_ADDRESS";
    public static String LBL_ADDWORK = "LBL_ADDWORK";
    public static String LBL_ADD_ADDRESS = "LBL_ADD_ADDRESS";
    public static String LBL_ADD_AMOUNT = "LBL_ADD_AMOUNT";
    public static String LBL_ADD_BALANCE = "LBL_ADD_BALANCE";
    public static String LBL_ADD_CARD = "LBL_ADD_CARD";
    public static final String LBL_ADD_CONTACT = "LBL_ADD_CONTACT";
    public static final String LBL_ADD_HOME = "LBL_ADD_HOME";
    public static String LBL_ADD_MONEY = "LBL_ADD_MONEY";
    public static String LBL_ADD_NEW = "LBL_ADD_NEW";
    public static String LBL_ADD_NEW_CARD = "LBL_ADD_NEW_CARD";
    public static String LBL_ADD_PROMO_CODE = "LBL_ADD_PROMO_CODE";
    public static final String LBL_ADD_WORK = "LBL_ADD_WORK";
    public static final String LBL_AGREE_TERMSAND_CONDITION = "LBL_AGREE_TERMSAND_CONDITION";
    public static final String LBL_ALMOST_THERE = "LBL_ALMOST_THERE";
    public static final String LBL_APPLY = "LBL_APPLY";
    public static final String LBL_APPROX_DISTANCE = "LBL_APPROX_DISTANCE";
    public static final String LBL_APPROX_DURATION = "LBL_APPROX_DURATION";
    public static final String LBL_ARE_YOU_SURE_DELETE_ADDRESS = "LBL_ARE_YOU_SURE_DELETE_ADDRESS";
    public static final String LBL_ARE_YOU_SURE_DELETE_CARD = "LBL_ARE_YOU_SURE_DELETE_CARD";
    public static final String LBL_ARE_YOU_SURE_WANT_TO_LOGOUT = "LBL_ARE_YOU_SURE_WANT_TO_LOGOUT";
    public static String LBL_ARE_YOU_SURE_YOU_DELETE_NOTIFICATION = "LBL_ARE_YOU_SURE_YOU_DELETE_NOTIFICATION";
    public static String LBL_ARE_YOU_SURE_YOU_WANT_TO_DELETE = "LBL_ARE_YOU_SURE_YOU_WANT_TO_DELETE";
    public static final String LBL_ARRIVE = "LBL_ARRIVE";
    public static final String LBL_ARRIVED = "LBL_ARRIVED";
    public static final String LBL_ARRIVE_IN_STYLE_WHERE = "LBL_ARRIVE_IN_STYLE_WHERE";
    public static final String LBL_ARRIVING_NOW = "LBL_ARRIVING_NOW";
    public static final String LBL_AT = "LBL_AT";
    public static final String LBL_BACK_TO_SIGN_IN = "LBL_BACK_TO_SIGN_IN";
    public static String LBL_BASE_FARE = "LBL_BASE_FARE";
    public static final String LBL_BELOW_FIELDS_ARE_OPTIONAL = "LBL_BELOW_FIELDS_ARE_OPTIONAL";
    public static final String LBL_BOOK = "LBL_BOOK";
    public static String LBL_BOOKING_FEE = "LBL_BOOKING_FEE";
    public static String LBL_BOOKING_ID = "LBL_BOOKING_ID";
    public static String LBL_BRAND_AND_MODEL = "LBL_BRAND_AND_MODEL";
    public static final String LBL_BROWSE_HELP_TOPICS = "LBL_BROWSE_HELP_TOPICS";
    public static final String LBL_CALL = "LBL_CALL";
    public static final String LBL_CALL_DRIVER = "LBL_CALL_DRIVER";
    public static final String LBL_CANCEL = "LBL_CANCEL";
    public static final String LBL_CANCELLED = "LBL_CANCELLED";
    public static String LBL_CANCEL_RIDE = "LBL_CANCEL_RIDE";
    public static String LBL_CANCEL_TRIP = "LBL_CANCEL_TRIP";
    public static final String LBL_CARD = "LBL_CARD";
    public static final String LBL_CARD_DETAILS = "LBL_CARD_DETAILS";
    public static final String LBL_CARD_HOLDER_NAME = "LBL_CARD_HOLDER_NAME";
    public static final String LBL_CARD_NUMBER = "LBL_CARD_NUMBER";
    public static final String LBL_CAR_NUMBER = "LBL_CAR_NUMBER";
    public static final String LBL_CASH = "LBL_CASH";
    public static final String LBL_CHE = "LBL_CHE";
    public static final String LBL_CHOOSE_LANGUAGE = "LBL_CHOOSE_LANGUAGE";
    public static final String LBL_CHOOSE_VEHICLE = "LBL_CHOOSE_VEHICLE";
    public static final String LBL_CITY = "LBL_CITY";
    public static final String LBL_COMPLETE = "LBL_COMPLETE";
    public static final String LBL_COMPLETEED = "LBL_COMPLETEED";
    public static final String LBL_CONFIRM = "LBL_CONFIRM";
    public static final String LBL_CONFIRM_PAYMENT = "LBL_CONFIRM_PAYMENT";
    public static final String LBL_CONFIRM_YOUR_DRIVER = "LBL_CONFIRM_YOUR_DRIVER";
    public static final String LBL_CONFIRM_YOUR_DRIVER_DESC = "LBL_CONFIRM_YOUR_DRIVER_DESC";
    public static final String LBL_CONSUMER_NOT_EXISTS = "LBL_CONSUMER_NOT_EXISTS";
    public static final String LBL_CONTACT = "LBL_CONTACT";
    public static final String LBL_CONTACT_US = "LBL_CONTACT_US";
    public static final String LBL_CONTINUE = "LBL_CONTINUE";
    public static final String LBL_CONTINUE_WITH_FACEBOOK = "LBL_CONTINUE_WITH_FACEBOOK";
    public static final String LBL_CONTROL_WHAT_MESSAGE_YOU_RECEIVE_FROM_CHE = "LBL_CONTROL_WHAT_MESSAGE_YOU_RECEIVE_FROM_CHE";
    public static final String LBL_COPYRIGHT = "LBL_COPYRIGHT";
    public static final String LBL_COPYRIGHT_FETCH = "LBL_COPYRIGHT_FETCH";
    public static String LBL_COUPNE_EXPIRED = "LBL_COUPNE_EXPIRED";
    public static String LBL_COUPNE_NOT_ACTIVE = "LBL_COUPNE_NOT_ACTIVE";
    public static String LBL_COUPNE_NOT_EXISTS = "LBL_COUPNE_NOT_EXISTS";
    public static final String LBL_CREATE_AN_ACCOUNT = "LBL_CREATE_AN_ACCOUNT";
    public static String LBL_CREDIT_CARD = "LBL_CREDIT_CARD";
    public static final String LBL_CVV = "LBL_CVV";
    public static final String LBL_DELETE = "LBL_DELETE";
    public static final String LBL_DELETE_SINGLE_NOTIFICATION = "LBL_DELETE_SINGLE_NOTIFICATION";
    public static final String LBL_DELETE_YOUR_ACCOUNT = "LBL_DELETE_YOUR_ACCOUNT";
    public static final String LBL_DIDNT_RECEIVE_OTP = "LBL_DIDNT_RECEIVE_OTP";
    public static final String LBL_DISCOUNT = "LBL_DISCOUNT";
    public static final String LBL_DISCOUNT_AND_NEWS = "LBL_DISCOUNT_AND_NEWS";
    public static String LBL_DISTANCE = "LBL_DISTANCE";
    public static final String LBL_DONE = "LBL_DONE";
    public static final String LBL_DRIVER = "LBL_DRIVER";
    public static final String LBL_DRIVERS_LICENSE = "LBL_DRIVERS_LICENSE";
    public static final String LBL_DRIVERS_LICENSE_BACKSIDE = "LBL_DRIVERS_LICENSE_BACKSIDE";
    public static final String LBL_DRIVER_CONTACT_NOT_FOUND = "LBL_DRIVER_CONTACT_NOT_FOUND";
    public static String LBL_DRIVER_NOT_AVAILABLE_FOR_THIS_VEHICLE = "LBL_DRIVER_NOT_AVAILABLE_FOR_THIS_VEHICLE";
    public static String LBL_DRIVING_LICENCE_EXPIRY_DATE = "LBL_DRIVING_LICENCE_EXPIRY_DATE";
    public static final String LBL_DROP_ADDRESS = "LBL_DROP_ADDRESS";
    public static String LBL_DUPLICATE_USER_IN_DATABASE = "LBL_DUPLICATE_USER_IN_DATABASE";
    public static String LBL_DURATION = "LBL_DURATION";
    public static final String LBL_EARNED = "LBL_EARNED";
    public static final String LBL_EDIT_PICKUP = "LBL_EDIT_PICKUP";
    public static String LBL_EDIT_PICKUP_TIME = "LBL_EDIT_PICKUP_TIME";
    public static final String LBL_EDIT_PROFILE = "LBL_EDIT_PROFILE";
    public static final String LBL_EMAIL = "LBL_EMAIL";
    public static final String LBL_EMAIL_ADDRESS = "LBL_EMAIL_ADDRESS";
    public static final String LBL_EMERGENCY_CONTACT = "LBL_EMERGENCY_CONTACT";
    public static final String LBL_EMERGENCY_CONTACT_STRING = "LBL_EMERGENCY_CONTACT_STRING";
    public static final String LBL_ENTER_4_DIGIT_OTP = "LBL_ENTER_4_DIGIT_OTP";
    public static String LBL_ENTER_AMOUNT = "LBL_ENTER_AMOUNT";
    public static final String LBL_ENTER_EMAIL_ADDRESS = "LBL_ENTER_EMAIL_ADDRESS";
    public static final String LBL_ENTER_FULL_NAME = "LBL_ENTER_FULL_NAME";
    public static final String LBL_ENTER_MOBILE_NUMBER = "LBL_ENTER_MOBILE_NUMBER";
    public static final String LBL_ENTER_OTP = "LBL_ENTER_OTP";
    public static String LBL_ENTER_PROMO_CODE = "LBL_ENTER_PROMO_CODE";
    public static final String LBL_ENTER_REFERRAL_CODE = "LBL_ENTER_REFERRAL_CODE";
    public static final String LBL_ENTER_THE_FOUR_DIGIT_CODE_SENT_TO_YOU_AT = "LBL_ENTER_THE_FOUR_DIGIT_CODE_SENT_TO_YOU_AT";
    public static final String LBL_ENTER_VALID_OTP = "LBL_ENTER_VALID_OTP";
    public static final String LBL_EN_ROUTE = "LBL_EN_ROUTE";
    public static String LBL_ESTIMATED_SURCHARGES = "LBL_ESTIMATED_SURCHARGES";
    public static final String LBL_EXP_DATE = "LBL_EXP_DATE";
    public static final String LBL_FANTASTIC_ARE_YOU_READY_TO_GET_FETCHED = "LBL_FANTASTIC_ARE_YOU_READY_TO_GET_FETCHED";
    /**
     * The value keeps the lower-case "s" of the field name. Because map lookups are
     * case-sensitive, a stored code of "LBL_FAQS" would not match this key.
     */
    public static final String LBL_FAQs = "LBL_FAQs";
    public static final String LBL_FARE = "LBL_FARE";
    public static final String LBL_FAVORITE_PLACES = "LBL_FAVORITE_PLACES";
    public static String LBL_FAVOURITES = "LBL_FAVOURITES";
    public static String LBL_FAVOURITE_PLACE = "LBL_FAVOURITE_PLACE";
    public static final String LBL_FIRST_NAME = "LBL_FIRST_NAME";
    public static final String LBL_FORGOT_PASSWORD = "LBL_FORGOT_PASSWORD";
    public static final String LBL_FREE_RIDES = "LBL_FREE_RIDES";
    public static final String LBL_FROM_ADDRESS = "LBL_FROM_ADDRESS";
    public static final String LBL_FROM_CAMERA = "LBL_FROM_CAMERA";
    public static final String LBL_FROM_GALLERY = "LBL_FROM_GALLERY";
    public static String LBL_FULL_NAME_AS_APPEARS_ON_THE_CARD = "LBL_FULL_NAME_AS_APPEARS_ON_THE_CARD";
    public static final String LBL_GET_STARTED = "LBL_GET_STARTED";
    public static final String LBL_GIVE_YOUR_RATE = "LBL_GIVE_YOUR_RATE";
    public static final String LBL_GOT_IT = "LBL_GOT_IT";
    public static final String LBL_GUEST_LOGIN = "LBL_GUEST_LOGIN";
    public static final String LBL_GUEST_USER = "LBL_GUEST_USER";
    public static final String LBL_HELP = "LBL_HELP";
    public static final String LBL_HELP_CENTER = "LBL_HELP_CENTER";
    /**
     * A later instance field uses "LBL_History", which differs from this value only in letter
     * case. The two are distinct map keys, so the stored list may define either, both, or neither.
     */
    public static final String LBL_HISTORY = "LBL_HISTORY";
    public static String LBL_HOME = "LBL_HOME";
    public static final String LBL_HOW_INVITES_WORK = "LBL_HOW_INVITES_WORK";
    public static String LBL_INEFFICENT_BALANCE_IN_YOUR_WALLET = "LBL_INEFFICENT_BALANCE_IN_YOUR_WALLET";
    public static final String LBL_INVALID_OTP = "LBL_INVALID_OTP";
    public static String LBL_INVITE = "LBL_INVITE";
    public static String LBL_INVITE_FRIENDS = "LBL_INVITE_FRIENDS";
    public static String LBL_INVITE_FRIENDS_NOTE_1 = "LBL_INVITE_FRIENDS_NOTE_1";
    public static String LBL_INVITE_FRIENDS_NOTE_2 = "LBL_INVITE_FRIENDS_NOTE_2";
    public static final String LBL_IN_TH_PITS = "LBL_IN_TH_PITS";
    public static final String LBL_ITS_EXCELLENT = "LBL_ITS_EXCELLENT";
    public static final String LBL_I_AGREE_TO_THE = "LBL_I_AGREE_TO_THE";
    public static final String LBL_I_AM_GETTING_COLD_FEET = "LBL_I_AM_GETTING_COLD_FEET";
    public static final String LBL_I_HAVE_REFERRAL_CODE_OPTIONAL = "LBL_I_HAVE_REFERRAL_CODE_OPTIONAL";
    public static String LBL_KM = "LBL_KM";
    public static String LBL_LANGUAGE = "LBL_LANGUAGE";
    public static final String LBL_LAST_NAME = "LBL_LAST_NAME";
    public static final String LBL_LATER = "LBL_LATER";
    public static final String LBL_LEGAL = "LBL_LEGAL";
    public static final String LBL_LETS_GO = "LBL_LETS_GO";
    public static final String LBL_LOCATION = "LBL_LOCATION";
    public static final String LBL_LOCATION_USES = "LBL_LOCATION_USES";
    public static final String LBL_LOGOUT = "LBL_LOGOUT";
    public static final String LBL_LOOKING_THE_RIDER_APP = "LBL_LOOKING_THE_RIDER_APP";
    public static String LBL_MIN = "LBL_MIN";
    public static String LBL_MINIMUM_FARE = "LBL_MINIMUM_FARE";
    public static String LBL_MINS = "LBL_MINS";
    public static String LBL_MIN_FARE = "LBL_MIN_FARE";
    public static String LBL_MIN_KM = "LBL_MIN_KM";
    public static String LBL_MM_YY = "LBL_MM_YY";
    public static String LBL_MOLPAY = "LBL_MOLPAY";
    public static String LBL_MORE_PLACE = "LBL_MORE_PLACE";
    public static final String LBL_MORE_SAVED_PLACES = "LBL_MORE_SAVED_PLACES";
    public static final String LBL_MY_JOBS = "LBL_MY_JOBS";
    public static String LBL_MY_WALLET = "LBL_MY_WALLET";
    public static final String LBL_NEED_HELP = "LBL_NEED_HELP";
    public static final String LBL_NEW = "LBL_NEW";
    public static final String LBL_NEXT = "LBL_NEXT";
    public static final String LBL_NO = "LBL_NO";
    public static String LBL_NOTE_TO_DRIVER = "LBL_NOTE_TO_DRIVER";
    public static String LBL_NOTE_TRIP_INVOICE = "LBL_NOTE_TRIP_INVOICE";
    public static final String LBL_NOTIFICATION = "LBL_NOTIFICATION";
    public static final String LBL_NOTIFICATIONS = "LBL_NOTIFICATIONS";
    public static final String LBL_NOW = "LBL_NOW";
    public static final String LBL_NO_ANY_CARD_ADDED_YET_PLEASE_ADD_CARD = "LBL_NO_ANY_CARD_ADDED_YET_PLEASE_ADD_CARD";
    public static String LBL_NO_ANY_TRIPS_YET = "LBL_NO_ANY_TRIPS_YET";
    public static String LBL_NO_ANY_WALLET_HISTORY_YET = "LBL_NO_ANY_WALLET_HISTORY_YET";
    public static final String LBL_NO_DATA_FOUND = "LBL_NO_DATA_FOUND";
    public static String LBL_NO_HISTORY_AVAILABLE_YET = "LBL_NO_HISTORY_AVAILABLE_YET";
    public static String LBL_NO_NOTIFICATION_YET = "LBL_NO_NOTIFICATION_YET";
    public static final String LBL_NO_THANKS = "LBL_NO_THANKS";
    public static String LBL_NO_TOP_UP_VALUE = "LBL_NO_TOP_UP_VALUE";
    public static final String LBL_NO_VEHICAL_LIST_FIND = "LBL_NO_VEHICAL_LIST_FIND";
    public static final String LBL_NRIC_IMAGE = "LBL_NRIC_IMAGE";
    public static final String LBL_NRIC_MALAYSIAN_ONLY = "LBL_NRIC_MALAYSIAN_ONLY";
    public static final String LBL_OK = "LBL_OK";
    public static final String LBL_ONLINE = "LBL_ONLINE";
    public static String LBL_OPTION = "LBL_OPTION";
    public static final String LBL_OR_CONNECT_WITH_SOCIAL = "LBL_OR_CONNECT_WITH_SOCIAL";
    public static final String LBL_OR_CONTINUE_WITH = "LBL_OR_CONTINUE_WITH";
    public static final String LBL_OTP_HAS_BEEN_SENT_TO_YOUR = "LBL_OTP_HAS_BEEN_SENT_TO_YOUR";
    public static final String LBL_OTP_VERIFICATION = "LBL_OTP_VERIFICATION";
    public static final String LBL_OTP_VERIFIED_SUCCESSFULLY = "LBL_OTP_VERIFIED_SUCCESSFULLY";
    public static final String LBL_OUR_CUSTOMER_CARE_TEAM_WILL_BE_IN_TOUCH_WITH_YOU_WITHIN_THE_NEXT_12_HOURS = "LBL_OUR_CUSTOMER_CARE_TEAM_WILL_BE_IN_TOUCH_WITH_YOU_WITHIN_THE_NEXT_12_HOURS";
    public static String LBL_PARKING_CHARGES = "LBL_PARKING_CHARGES";
    public static final String LBL_PASSPORT_IMAGE = "LBL_PASSPORT_IMAGE";
    public static final String LBL_PASSPORT_NO_FOR_NON_MALAYSIAN_ONLY = "LBL_PASSPORT_NO_FOR_NON_MALAYSIAN_ONLY";
    public static final String LBL_PASSWORD = "LBL_PASSWORD";
    public static final String LBL_PAST = "LBL_PAST";
    public static String LBL_PAY = "LBL_PAY";
    public static String LBL_PAYBLE_AMOUNT = "LBL_PAYBLE_AMOUNT";
    public static final String LBL_PAYMENT = "LBL_PAYMENT";
    public static final String LBL_PAYMENT_DONE = "LBL_PAYMENT_DONE";
    public static String LBL_PAYMENT_OPTIONS = "LBL_PAYMENT_OPTIONS";
    public static String LBL_PAYMENT_TYPE = "LBL_PAYMENT_TYPE";
    public static final String LBL_PAY_BY_CASH = "LBL_PAY_BY_CASH";
    public static String LBL_PER_KM = "LBL_PER_KM";
    public static String LBL_PER_KM_FARE = "LBL_PER_KM_FARE";
    public static String LBL_PER_MIN = "LBL_PER_MIN";
    public static String LBL_PER_MINIMUM_KM = "LBL_PER_MINIMUM_KM";
    public static final String LBL_PHONE = "LBL_PHONE";
    public static final String LBL_PHONE_NUMBER = "LBL_PHONE_NUMBER";
    public static final String LBL_PICKUP_ADDRESS = "LBL_PICKUP_ADDRESS";
    public static final String LBL_PICKUP_AND_DROPOFF_LOCATIONS_ARE_NOT_SAME = "LBL_PICKUP_AND_DROPOFF_LOCATIONS_ARE_NOT_SAME";
    public static final String LBL_PICK_UP_TIME = "LBL_PICK_UP_TIME";
    public static String LBL_PLEASE_ENTER_ADDRESS = "LBL_PLEASE_ENTER_ADDRESS";
    public static final String LBL_PLEASE_ENTER_EMAIL_ID = "LBL_PLEASE_ENTER_EMAIL_ID";
    public static final String LBL_PLEASE_ENTER_FIRST_NAME = "LBL_PLEASE_ENTER_FIRST_NAME";
    public static final String LBL_PLEASE_ENTER_FULL_NAME = "LBL_PLEASE_ENTER_FULL_NAME";
    public static final String LBL_PLEASE_ENTER_IT = "LBL_PLEASE_ENTER_IT";
    public static final String LBL_PLEASE_ENTER_LAST_NAME = "LBL_PLEASE_ENTER_LAST_NAME";
    public static final String LBL_PLEASE_ENTER_MESSAGE = "LBL_PLEASE_ENTER_MESSAGE";
    public static final String LBL_PLEASE_ENTER_MOBILE_NUMBER = "LBL_PLEASE_ENTER_MOBILE_NUMBER";
    public static String LBL_PLEASE_ENTER_NOTE = "LBL_PLEASE_ENTER_NOTE";
    public static final String LBL_PLEASE_ENTER_NRIC_NUMBER = "LBL_PLEASE_ENTER_NRIC_NUMBER";
    public static final String LBL_PLEASE_ENTER_OTP = "LBL_PLEASE_ENTER_OTP";
    public static final String LBL_PLEASE_ENTER_PASSPORT_NUMBER = "LBL_PLEASE_ENTER_PASSPORT_NUMBER";
    public static final String LBL_PLEASE_ENTER_VALID_EMAIL_ID = "LBL_PLEASE_ENTER_VALID_EMAIL_ID";
    public static final String LBL_PLEASE_ENTER_VALID_MOBILE_NUMBER = "LBL_PLEASE_ENTER_VALID_MOBILE_NUMBER";
    public static final String LBL_PLEASE_ENTER_YOUR_NUMBER = "LBL_PLEASE_ENTER_YOUR_NUMBER";
    public static String LBL_PLEASE_SELECT_ADDRESS_PROPERLY = "LBL_PLEASE_SELECT_ADDRESS_PROPERLY";
    public static String LBL_PLEASE_SELECT_AMOUNT = "LBL_PLEASE_SELECT_AMOUNT";
    public static String LBL_PLEASE_SELECT_ANY_LANGUAGE = "LBL_PLEASE_SELECT_ANY_LANGUAGE";
    public static final String LBL_PLEASE_SELECT_PICKUP_AND_DROPOFF_LOCATION = "LBL_PLEASE_SELECT_PICKUP_AND_DROPOFF_LOCATION";
    public static final String LBL_PLEASE_UPLOAD_NRIC_PHOTO = "LBL_PLEASE_UPLOAD_NRIC_PHOTO";
    public static final String LBL_PLEASE_UPLOAD_PASSPORT_PHOTO = "LBL_PLEASE_UPLOAD_PASSPORT_PHOTO";
    public static final String LBL_PRESS_CLICK_BACK_AGAIN_TO_EXIT = "LBL_PRESS_CLICK_BACK_AGAIN_TO_EXIT";
    public static String LBL_PRICE = "LBL_PRICE";
    public static final String LBL_PRIVACY_POLICY = "LBL_PRIVACY_POLICY";
    public static final String LBL_PRIVACY_SETTINGS = "LBL_PRIVACY_SETTINGS";
    public static final String LBL_PROFILE = "LBL_PROFILE";
    public static String LBL_PROFILE_PHOTO_UPDATED_SUCCESSFULLY = "LBL_PROFILE_PHOTO_UPDATED_SUCCESSFULLY";
    public static final String LBL_PROMO = "LBL_PROMO";
    public static String LBL_PROMO_CODE = "LBL_PROMO_CODE";
    public static final String LBL_PUSH_NOTIFICATIONS = "LBL_PUSH_NOTIFICATIONS";
    public static final String LBL_RATE_TO_DRIVER = "LBL_RATE_TO_DRIVER";
    public static final String LBL_RATE_US = "LBL_RATE_US";
    public static final String LBL_RATING_UPDATED = "LBL_RATING_UPDATED";
    public static final String LBL_READY_IN_34MINS = "LBL_READY_IN_34MINS";
    public static String LBL_REALLY_YOU_WANT_CANCEL_TRIP = "LBL_REALLY_YOU_WANT_CANCEL_TRIP";
    public static final String LBL_RECEIPT = "LBL_RECEIPT";
    public static final String LBL_RECENTLY_VISITED_PLACES = "LBL_RECENTLY_VISITED_PLACES";
    public static String LBL_RECENTS = "LBL_RECENTS";
    public static final String LBL_REFER_A_FRIEND = "LBL_REFER_A_FRIEND";
    public static final String LBL_REGISTER = "LBL_REGISTER";
    public static final String LBL_RENT_A_SUPER_CAR = "LBL_RENT_A_SUPER_CAR";
    public static final String LBL_REQUEST_RIDE = "LBL_REQUEST_RIDE";
    public static final String LBL_REQUEST_RIDE_DESC = "LBL_REQUEST_RIDE_DESC";
    public static final String LBL_REQUIRED = "LBL_REQUIRED";
    public static final String LBL_RESEND_CODE = "LBL_RESEND_CODE";
    public static final String LBL_RESEND_CODE_IN = "LBL_RESEND_CODE_IN";
    public static final String LBL_RIDE_SCHEDULED = "LBL_RIDE_SCHEDULED";
    public static String LBL_RM = "LBL_RM";
    public static final String LBL_SAVE = "LBL_SAVE";
    public static String LBL_SAVED_PLACES = "LBL_SAVED_PLACES";
    public static final String LBL_SAVE_AND_CONTINUE = "LBL_SAVE_AND_CONTINUE";
    public static final String LBL_SAVE_CARD = "LBL_SAVE_CARD";
    public static final String LBL_SCHEDULE = "LBL_SCHEDULE";
    public static final String LBL_SCHEDULED = "LBL_SCHEDULED";
    public static String LBL_SCHEDULE_A_RIDE = "LBL_SCHEDULE_A_RIDE";
    public static String LBL_SEARCH = "LBL_SEARCH";
    public static String LBL_SEATER = "LBL_SEATER";
    public static String LBL_SELECT = "LBL_SELECT";
    public static String LBL_SELECTED = "LBL_SELECTED";
    public static String LBL_SELECT_LANGUAGE = "LBL_SELECT_LANGUAGE";
    public static final String LBL_SELECT_SOURCE = "LBL_SELECT_SOURCE";
    public static final String LBL_SEND = "LBL_SEND";
    public static final String LBL_SEND_OTP = "LBL_SEND_OTP";
    public static final String LBL_SEND_YOUR_FRIENDS_FREE_RIDES = "LBL_SEND_YOUR_FRIENDS_FREE_RIDES";
    public static final String LBL_SENT_TO = "LBL_SENT_TO";
    public static final String LBL_SETTING = "LBL_SETTING";
    /**
     * The singular LBL_SETTING and plural LBL_SETTINGS keys, like LBL_NOTIFICATION and
     * LBL_NOTIFICATIONS, are independent entries. A lookup under one never falls back to the
     * other.
     */
    public static final String LBL_SETTINGS = "LBL_SETTINGS";
    public static final String LBL_SET_LOCATION_ON_MAP = "LBL_SET_LOCATION_ON_MAP";
    public static final String LBL_SHARE_FRIENDS_FREE_RIDES = "LBL_SHARE_FRIENDS_FREE_RIDES";
    public static final String LBL_SHARE_YOUR_INVITE_CODE = "LBL_SHARE_YOUR_INVITE_CODE";
    public static final String LBL_SIGNUP = "LBL_SIGNUP";
    public static final String LBL_SIGNUP_GUEST = "LBL_SIGNUP_GUEST";
    public static final String LBL_SIGN_IN = "LBL_SIGN_IN";
    public static final String LBL_SIGN_UP = "LBL_SIGN_UP";
    public static final String LBL_SKIP = "LBL_SKIP";
    public static final String LBL_SMS = "LBL_SMS";
    public static final String LBL_SOS = "LBL_SOS";
    public static final String LBL_START_TRIP = "LBL_START_TRIP";
    public static final String LBL_SUBMIT = "LBL_SUBMIT";
    public static String LBL_SUCCESSFULLY_GIVEN_RATING = "LBL_SUCCESSFULLY_GIVEN_RATING";
    public static final String LBL_SUPERCAR_PICS_YOU_UP_WHERE = "LBL_SUPERCAR_PICS_YOU_UP_WHERE";
    public static final String LBL_TAKE_PHOTO = "LBL_TAKE_PHOTO";
    public static String LBL_TALL_TAX_CHARGES = "LBL_TALL_TAX_CHARGES";
    public static final String LBL_TAP_TO_SELECT_FROM_THE_MAP = "LBL_TAP_TO_SELECT_FROM_THE_MAP";
    public static final String LBL_TERMS_1 = "LBL_TERMS_1";
    public static final String LBL_TERMS_2 = "LBL_TERMS_2";
    public static final String LBL_TERMS_3 = "LBL_TERMS_3";
    public static final String LBL_TERMS_4 = "LBL_TERMS_4";
    public static String LBL_TERMS_AND_CONDITIONS = "LBL_TERMS_AND_CONDITIONS";
    /**
     * The field name has no ampersand, but the key does: the value is "LBL_TERMS_&_CONDITIONS". It
     * is therefore a different key from LBL_TERMS_AND_CONDITIONS just above, and a stored code
     * must contain the ampersand to match it.
     */
    public static final String LBL_TERMS_CONDITIONS = "LBL_TERMS_&_CONDITIONS";
    public static final String LBL_TEXT_MESSAGE = "LBL_TEXT_MESSAGE";
    public static final String LBL_THANK_YOU_FOR_YOUR_INTEREST = "LBL_THANK_YOU_FOR_YOUR_INTEREST";
    public static String LBL_THERE_ARE_NOT_ANY_TRIP_AVAILABLE = "LBL_THERE_ARE_NOT_ANY_TRIP_AVAILABLE";
    public static final String LBL_THE_4_DIGIT_VERIFICATION_CODE_SENT_TO = "LBL_THE_4_DIGIT_VERIFICATION_CODE_SENT_TO";
    public static String LBL_TIME = "LBL_TIME";
    public static String LBL_TITLE = "LBL_TITLE";
    public static final String LBL_TOTAL_COST = "LBL_TOTAL_COST";
    public static String LBL_TOTAL_DISTANCE = "LBL_TOTAL_DISTANCE";
    public static final String LBL_TOTAL_FARE = "LBL_TOTAL_FARE";
    public static final String LBL_TO_ADDRESS = "LBL_TO_ADDRESS";
    public static final String LBL_TRACK_YOUR_RIDE = "LBL_TRACK_YOUR_RIDE";
    public static final String LBL_TRACK_YOUR_RIDE_DESC = "LBL_TRACK_YOUR_RIDE_DESC";
    public static final String LBL_TRIP_DETAIL = "LBL_TRIP_DETAIL";
    public static String LBL_TRIP_DETAILS = "LBL_TRIP_DETAILS";
    public static String LBL_TRIP_INVOICE = "LBL_TRIP_INVOICE";
    public static final String LBL_TURN_ON = "LBL_TURN_ON";
    public static final String LBL_TYPE_YOUR_MESSAGE_HERE = "LBL_TYPE_YOUR_MESSAGE_HERE";
    public static String LBL_UNAUTHORIZED_ACCESS_TO_RESOURCE = "LBL_UNAUTHORIZED_ACCESS_TO_RESOURCE";
    public static final String LBL_UPCOMING = "LBL_UPCOMING";
    public static final String LBL_UPDATE = "LBL_UPDATE";
    public static String LBL_UPDATE_PROFILE_SUCCESSFULLY = "LBL_UPDATE_PROFILE_SUCCESSFULLY";
    public static String LBL_VEHICAL_CATEGORY = "LBL_VEHICAL_CATEGORY";
    public static final String LBL_VEHICLE = "LBL_VEHICLE";
    public static String LBL_VEHICLE_IMAGE = "LBL_VEHICLE_IMAGE";
    public static String LBL_VEHICLE_NUMBER = "LBL_VEHICLE_NUMBER";
    public static final String LBL_VEHICLE_REGISTRATION = "LBL_VEHICLE_REGISTRATION";
    public static final String LBL_VEHICLE_REGISTRATION_BACKSIDE = "LBL_VEHICLE_REGISTRATION_BACKSIDE";
    public static final String LBL_VERIFICATION = "LBL_VERIFICATION";
    public static final String LBL_VERIFIED = "LBL_VERIFIED";
    public static final String LBL_VERIFY_MOBILE_NUMBER = "LBL_VERIFY_MOBILE_NUMBER";
    /**
     * The field name is mixed case while its value is all upper case, so lookups use
     * "LBL_VERIFY_OTP". Code that builds a key from the field name's spelling instead of reading
     * the field would miss.
     */
    public static final String LBL_Verify_OTP = "LBL_VERIFY_OTP";
    public static String LBL_WAITING_FOR_DRIVER = "LBL_WAITING_FOR_DRIVER";
    public static final String LBL_WALLET = "LBL_WALLET";
    public static String LBL_WALLET_BALANCE = "LBL_WALLET_BALANCE";
    public static final String LBL_WANT_TO_RENT_A_SUPERCAR = "LBL_WANT_TO_RENT_A_SUPERCAR";
    public static final String LBL_WE_ARE_FAST = "LBL_WE_ARE_FAST";
    public static final String LBL_WHERE_TO = "LBL_WHERE_TO";
    public static String LBL_WORK = "LBL_WORK";
    public static final String LBL_YES = "LBL_YES";
    public static String LBL_YES_CANCEL = "LBL_YES_CANCEL";
    public static String LBL_YOUR_BALANCE = "LBL_YOUR_BALANCE";
    public static final String LBL_YOUR_CREDIT = "LBL_YOUR_CREDIT";
    public static final String LBL_YOUR_CREDIT_BALANCE = "LBL_YOUR_CREDIT_BALANCE";
    public static final String LBL_YOUR_DROP_OFF_LOCATION = "LBL_YOUR_DROP_OFF_LOCATION";
    public static final String LBL_YOUR_EMAIL_ADDRESS = "LBL_YOUR_EMAIL_ADDRESS";
    public static String LBL_YOUR_FEEDBACK = "LBL_YOUR_FEEDBACK";
    public static final String LBL_YOUR_MESSAGE_SUBMITTED_SUCCESSFULLY = "LBL_YOUR_MESSAGE_SUBMITTED_SUCCESSFULLY";
    public static final String LBL_YOUR_NUMBER = "LBL_YOUR_NUMBER";
    public static final String LBL_YOUR_PAYMENT_HAS_BEEN_SUCCESSFULLY_DONE = "LBL_YOUR_PAYMENT_HAS_BEEN_SUCCESSFULLY_DONE";
    public static String LBL_YOUR_PAYMENT_INFO_IS_STORED_SECURELY = "LBL_YOUR_PAYMENT_INFO_IS_STORED_SECURELY";
    public static final String LBL_YOUR_PICKUP_LOCATION = "LBL_YOUR_PICKUP_LOCATION";
    /**
     * The field name stops at "SCHEDULED_", but the key is the full long string in the literal.
     * The stored list's code has to equal that whole value for a lookup through this field to
     * succeed.
     */
    public static final String LBL_YOUR_RIDE_HAS_BEEN_SCHEDULED_ = "LBL_YOUR_RIDE_HAS_BEEN_SCHEDULED_DRIVER_DETAILS_WILL_BE_SHARED_FEW_MIN_BEFORE_YOUR_PICKUP_TIME";
    public static final String LBL_YOUR_TRIPS = "LBL_YOUR_TRIPS";
    public static final String LBL_YOU_DONT_HAVE_AN_ACCOUNT = "LBL_YOU_DONT_HAVE_AN_ACCOUNT";
    public static final String LBL_YOU_HAVE_NOT_ADDED_ANY_CARD_PLEASE_ADD_ANY_CARD = "LBL_YOU_HAVE_NOT_ADDED_ANY_CARD_PLEASE_ADD_ANY_CARD";
    public static final String LBL_YOU_HAVE_NOT_SELECT_ANY_CARD = "LBL_YOU_HAVE_NOT_SELECT_ANY_CARD";
    public static String LBL_YOU_PAYMENT_INFO_IS_STORED_SECURELY = "LBL_YOU_PAYMENT_INFO_IS_STORED_SECURELY";
    public static String MSG_ADDRESS_ALREADY_EXIST_IN_RECORD = "MSG_ADDRESS_ALREADY_EXIST_IN_RECORD";
    public static String MSG_ADDRESS_CAN_NOT_BE_EMPTY = "MSG_ADDRESS_CAN_NOT_BE_EMPTY";
    public static final String MSG_ADDRESS_DELETED = "MSG_ADDRESS_DELETED";
    public static String MSG_ADDRESS_TITLE_CAN_NOT_BE_EMPTY = "MSG_ADDRESS_TITLE_CAN_NOT_BE_EMPTY";
    public static final String MSG_BACKGROUND_LOCATION_PERMISSION = "MSG_BACKGROUND_LOCATION_PERMISSION";
    /**
     * The value ends in three dots and the next key ends in one, neither of which appears in the
     * field name. A stored code without that trailing punctuation does not match.
     */
    public static final String MSG_CALCULATING_ARRIVAL = "MSG_CALCULATING_ARRIVAL...";
    public static final String MSG_CONNECTING_YOU_TO_NEAR_BY_DRIVER = "MSG_CONNECTING_YOU_TO_NEAR_BY_DRIVER.";
    public static final String MSG_EMAIL_ALREADY_EXISTS = "MSG_EMAIL_ALREADY_EXISTS";
    public static final String MSG_EMAIL_DOES_NOT_EXISTS = "MSG_EMAIL_DOES_NOT_EXISTS";
    public static String MSG_EMAIL_OR_MOBILE_ALREADY_EXIST = "MSG_EMAIL_OR_MOBILE_ALREADY_EXIST";
    public static String MSG_ENTER_VALID_ADDRESS = "MSG_ENTER_VALID_ADDRESS";
    public static String MSG_GO_TO_THE_MAP_AND_SELECT_THE = "MSG_GO_TO_THE_MAP_AND_SELECT_THE";
    public static String MSG_INTERNAL_SERVER_ERROR = "MSG_INTERNAL_SERVER_ERROR";
    public static final String MSG_INVALID_OTP = "MSG_INVALID_OTP";
    public static String MSG_INVALID_REFERRAL_CODE = "MSG_INVALID_REFERRAL_CODE";
    public static final String MSG_MOBILE_NUMBER_ALREADY_EXIST = "MSG_MOBILE_NUMBER_ALREADY_EXIST";
    public static final String MSG_MOBILE_NUMBER_VERIFIED_SUCCESSFULLY = "MSG_MOBILE_NUMBER_VERIFIED_SUCCESSFULLY";
    public static final String MSG_NO_ANY_UPCOMING_TRIP_AVAILABLE = "MSG_NO_ANY_UPCOMING_TRIP_AVAILABLE";
    public static final String MSG_NO_CARD_ADDED_ADD_AT_LEAST_ONE_CARD = "MSG_NO_CARD_ADDED_ADD_AT_LEAST_ONE_CARD";
    public static final String MSG_NO_DRIVER_AVAILABLE_NOW_PLEASE__TRY_AGAIN = "MSG_NO_DRIVER_AVAILABLE_NOW_PLEASE__TRY_AGAIN";
    public static String MSG_NO_HISTORY_AVAILABLE_YET = "MSG_NO_HISTORY_AVAILABLE_YET";
    public static final String MSG_OTP_DOESN_T_MATCH = "MSG_OTP_DOESN_T_MATCH";
    public static final String MSG_OTP_SEND_SUCCESSFULLY = "MSG_OTP_SEND_SUCCESSFULLY";
    public static final String MSG_PLEASE_CHECK_YOUR_INTERNET_CONNECTION = "MSG_PLEASE_CHECK_YOUR_INTERNET_CONNECTION";
    public static final String MSG_PLEASE_ENTER_CARD_HOLDER_NAME = "MSG_PLEASE_ENTER_CARD_HOLDER_NAME";
    public static final String MSG_PLEASE_ENTER_CARD_NUMBER = "MSG_PLEASE_ENTER_CARD_NUMBER";
    public static String MSG_PLEASE_ENTER_COUPON_CODE = "MSG_PLEASE_ENTER_COUPON_CODE";
    public static final String MSG_PLEASE_ENTER_CVV_CODE = "MSG_PLEASE_ENTER_CVV_CODE";
    public static final String MSG_PLEASE_ENTER_EMAIL_ADDRESS = "MSG_PLEASE_ENTER_EMAIL_ADDRESS";
    public static final String MSG_PLEASE_ENTER_EXPIRY_DATE = "MSG_PLEASE_ENTER_EXPIRY_DATE";
    public static final String MSG_PLEASE_ENTER_FIRST_NAME = "MSG_PLEASE_ENTER_FIRST_NAME";
    public static final String MSG_PLEASE_ENTER_LAST_NAME = "MSG_PLEASE_ENTER_LAST_NAME";
    public static final String MSG_PLEASE_ENTER_MOBILE_NUMBER = "MSG_PLEASE_ENTER_MOBILE_NUMBER";
    public static final String MSG_PLEASE_ENTER_PASSWORD = "MSG_PLEASE_ENTER_PASSWORD";
    public static final String MSG_PLEASE_ENTER_VALID_CARD_NUMBER = "MSG_PLEASE_ENTER_VALID_CARD_NUMBER";
    public static final String MSG_PLEASE_ENTER_VALID_CVV_CODE = "MSG_PLEASE_ENTER_VALID_CVV_CODE";
    public static final String MSG_PLEASE_ENTER_VALID_EMAIL_ADDRESS = "MSG_PLEASE_ENTER_VALID_EMAIL_ADDRESS";
    public static final String MSG_PLEASE_ENTER_VALID_EXPIRY_DATE = "MSG_PLEASE_ENTER_VALID_EXPIRY_DATE";
    public static final String MSG_PLEASE_ENTER_VALID_MOBILE_NUMBER = "MSG_PLEASE_ENTER_VALID_MOBILE_NUMBER";
    public static final String MSG_PLEASE_ENTER_VALID_PASSWORD = "MSG_PLEASE_ENTER_VALID_PASSWORD";
    public static final String MSG_PLEASE_ENTER_VEHICLE_NUMBER = "MSG_PLEASE_ENTER_VEHICLE_NUMBER";
    public static final String MSG_PLEASE_SELECT_VEHICLE = "MSG_PLEASE_SELECT_VEHICLE";
    public static final String MSG_PLEASE_TRY_AGAIN_LATER = "MSG_PLEASE_TRY_AGAIN_LATER";
    public static final String MSG_PROFILE_UPDATED_SUCCESSFULLY = "MSG_PROFILE_UPDATED_SUCCESSFULLY";
    /**
     * The value keeps the mixed case of the field name. It is therefore a different key from any
     * upper-case spelling of the same words.
     */
    public static final String MSG_Passwords_do_not_match = "MSG_Passwords_do_not_match";
    public static String MSG_SAVED_SUCCESSFULLY = "MSG_SAVED_SUCCESSFULLY";
    public static final String MSG_THERE_ARE_NOT_ANY_JOB_WITH_THIS_TRIP = "MSG_THERE_ARE_NOT_ANY_JOB_WITH_THIS_TRIP";
    public static final String MSG_TRIP_ALREADY_CANCELLED_BY_CUSTOMER = "MSG_TRIP_ALREADY_CANCELLED_BY_CUSTOMER";
    public static String MSG_TRIP_CANCELLED_SUCCESSFULLY = "MSG_TRIP_CANCELLED_SUCCESSFULLY";
    public static final String MSG_TRIP_IS_ALREADY_CANCELLED = "MSG_TRIP_IS_ALREADY_CANCELLED";
    public static final String MSG_TRIP_NOT_EXISTS = "MSG_TRIP_NOT_EXISTS";
    public static final String MSG_TRIP_SUCCESSFULLY_CANCELLED = "MSG_TRIP_SUCCESSFULLY_CANCELLED";
    public static final String MSG_UPDATE_SUCESSFULLY = "MSG_UPDATE_SUCESSFULLY";
    public static final String MSG_VALID_MONTH = "MSG_VALID_MONTH";
    public static final String MSG_VALID_YEAR = "MSG_VALID_YEAR";
    public static String MSG_WALLET_HISTORY_NOT_AVAILABLE = "MSG_WALLET_HISTORY_NOT_AVAILABLE";
    public static final String MSG_WE_HAVE_SENT_YOU_LINK_TO_YOUR_EMAIL_ADDRESS = "MSG_WE_HAVE_SENT_YOU_LINK_TO_YOUR_EMAIL_ADDRESS";
    public static final String MSG_YOUR_PROFILE_SUCCESSFULLY_UPDATE = "MSG_YOUR_PROFILE_SUCCESSFULLY_UPDATE";
    public static final String MSG_YOU_HAVE_AN_UNSUFFICIENT_BALANCE = "MSG_YOU_HAVE_AN_UNSUFFICIENT_BALANCE";
    public static final String MSG_YOU_HAVE_NOT_SUFFICIENT_BALANCE = "MSG_YOU_HAVE_NOT_SUFFICIENT_BALANCE";
    public static final String NOT_REGISTERED = "NOT_REGISTERED";
    public static String NO_ANY_SCHEDULED_TRIPS_YET = "NO_ANY_SCHEDULED_TRIPS_YET";
    public static final String NO_DRIVER_FOR_TRIP = "NO_DRIVER_FOR_TRIP";
    public static final String NO_JOB_AVAILABLE_FOR_YOU = "NO_JOB_AVAILABLE_FOR_YOU";
    public static final String NO_LANGUAGE_SELECTED = "NO_LANGUAGE_SELECTED";
    public static final String NO_NEARBY_JOB_AVAILABLE = "NO_NEARBY_JOB_AVAILABLE";
    public static final String NO_TRIP_AVAILABLE = "NO_TRIP_AVAILABLE";
    public static final String PAID_AMOUNT = "PAID_AMOUNT";
    public static final String PASSWORD_INFO = "PASSWORD_INFO";
    public static final String PASSWORD_SHOULD_BE_ALPHA_NUMERIC = "PASSWORD_SHOULD_BE_ALPHA_NUMERIC";
    public static final String PHOTO_REQUIREMENT = "PHOTO_REQUIREMENT";
    public static final String PICK_UP = "PICK_UP";
    public static final String PICK_UP_TIME = "PICK_UP_TIME";
    public static final String PLEASE_ADD = "PLEASE_ADD";
    public static final String PLEASE_UPLOAD_DOCUMENT_BY_TAKING_PICTURE = "PLEASE_UPLOAD_DOCUMENT_BY_TAKING_PICTURE";
    public static final String PLEASE_UPLOAD_VEHICLE_DOCUMNET = "PLEASE_UPLOAD_VEHICLE_DOCUMNET";
    public static final String PLEASE_UPLOAD_YOUR_PERSONAL_DOCUMENT = "PLEASE_UPLOAD_YOUR_PERSONAL_DOCUMENT";
    public static final String PROFILE_PHOTO = "PROFILE_PHOTO";
    public static final String RETAKE_PHOTO = "RETAKE_PHOTO";
    public static final String SAME_ADDRESS = "SAME_ADDRESS";
    public static final String SELECT_RIDE_INFO = "SELECT_RIDE_INFO";
    public static final String SELECT_VEHICLE_INFO = "SELECT_VEHICLE_INFO";
    public static final String SERVER_ERROR = "SERVER_ERROR";
    public static final String SHOW_YOUR_WHOLE_FACE_AND_TOP = "SHOW_YOUR_WHOLE_FACE_AND_TOP";
    public static final String SOMETHING_WENT_WRONG = "SOMETHING_WENT_WRONG";
    public static final String SPECIFY_IN_DETAIL = "SPECIFY_IN_DETAIL";
    public static final String TAKE_A_PHOTO_OF_YOUR_PROFILE = "TAKE_A_PHOTO_OF_YOUR_PROFILE";
    public static final String TAKE_PHOTO_OF_YOUR_DOCUMENT = "TAKE_PHOTO_OF_YOUR_DOCUMENT";
    public static final String TAKE_YOUR_PHOTO_IN_A_WLL_PLACE = "TAKE_YOUR_PHOTO_IN_A_WLL_PLACE";
    public static final String TAKE_YOUR_SUNGLASS_HAT_OFF = "TAKE_YOUR_SUNGLASS_HAT_OFF";
    public static final String TODAY = "TODAY";
    public static final String TOTAL_EARN = "TOTAL_EARN";
    public static final String TRIP_FARE = "TRIP_FARE";
    public static final String UNDEFINED_DISTANCE = "UNDEFINED_DISTANCE";
    public static final String UPDATING_CURRENT_LOCATION = "UPDATING_CURRENT_LOCATION";
    public static final String VEHICLE_COLOR = "VEHICLE_COLOR";
    public static final String VEHICLE_MODEL = "VEHICLE_MODEL";
    public static final String YOUR_MSG_OPTIONAL = "YOUR_MSG_OPTIONAL";
    public static final String YOUR_TRIP_CANCELLED_BY_YOU = "YOUR_TRIP_CANCELLED_BY_YOU";
    public static final String YOUR_VERIFICATION_PENDING_WE_WILL_INFORM_ONCE_VERIFY = "YOUR_VERIFICATION_PENDING_WE_WILL_INFORM_ONCE_VERIFY";
    public static final String YOU_ARE_OFFLINE = "YOU_ARE_OFFLINE";
    public static final String YOU_HAVE_NEW_RIDE_PLEASE_CHK_IT = "YOU_HAVE_NEW_RIDE_PLEASE_CHK_IT";
    /**
     * One map for the whole process, filled by getLabelList. It is public and static, so any code
     * can read or change it. getLabelList treats any non-empty content as a valid cache whenever
     * the language id matches the saved one and the one it was filled for, whatever it holds.
     */
    public static Map<String, String> lngList = new HashMap<>();
    /**
     * The saved language id when getLabelList last filled lngList.
     */
    private static String lngListLanguageId;
    /**
     * Evaluated once, when Label is first initialized, for example by the first call to
     * getLabelList or the first read of lngList or of a non-final key. Whatever appContext holds
     * at that moment is what the shared instance receives, and later changes to appContext are not
     * seen here. Reading only the final string constants does not trigger this initializer.
     */
    static AppPrefrence appPrefrence = AppPrefrence.getInstance(appContext);
    /**
     * The fields from here on are instance fields, not static ones. Each Label object carries its
     * own copy of the same strings, and none of them can be reached without an instance of this
     * class or a subclass. Because Label extends BaseActivity, that means an activity object.
     * getLabelList, being static, uses none of them.
     */
    public final String MSG_PLEASE_SELECT_LANGUAGE = "MSG_PLEASE_SELECT_LANGUAGE";
    public final String MSG_PLEASE_ENTER_10_DIGITS_VALID_MOBILE_NUMBER = "MSG_PLEASE_ENTER_10_DIGITS_VALID_MOBILE_NUMBER";
    public final String MSG_CHOOSE_ACCOUNT_FOR_XLCABV1_CONSUMER = "MSG_CHOOSE_ACCOUNT_FOR_XLCABV1_CONSUMER";
    public final String MSG_GET_OTP_SUCCESFULLY = "MSG_GET_OTP_SUCCESFULLY";
    /**
     * This key is spelled without the final "S" of the static MSG_EMAIL_ALREADY_EXISTS. The two
     * are separate map entries, and a stored code matches only one of them.
     */
    public final String MSG_EMAIL_ALREADY_EXIST = "MSG_EMAIL_ALREADY_EXIST";
    public final String MSG_PLEASE_ENTER_OTP = "MSG_PLEASE_ENTER_OTP";
    public final String MSG_PLEASE_ENTER_DROP_OFF_ADDRESS = "MSG_PLEASE_ENTER_DROP_OFF_ADDRESS";
    public final String MSG_PLEASE_ENTER_PICKUP_ADDRESS = "MSG_PLEASE_ENTER_PICKUP_ADDRESS";
    public final String MSG_PICKUP_ADDRESS_AND_DROP_OFF_ADDRESS_ARE_NOT_BE_SAME = "MSG_PICKUP_ADDRESS_AND_DROP_OFF_ADDRESS_ARE_NOT_BE_SAME";
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_ACCEPT_THIS_RIDE = "MSG_ARE_YOU_SURE_YOU_WANT_TO_ACCEPT_THIS_RIDE";
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_START_THIS_RIDE = "MSG_ARE_YOU_SURE_YOU_WANT_TO_START_THIS_RIDE";
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_FINISH_THIS_RIDE = "MSG_ARE_YOU_SURE_YOU_WANT_TO_FINISH_THIS_RIDE";
    /**
     * This key has "YOU_" before "WANT", which the static LBL_ARE_YOU_SURE_WANT_TO_LOGOUT lacks,
     * so they are two different codes. Which text a logout prompt shows depends on which field it
     * reads and which code the stored list defines.
     */
    public final String LBL_ARE_YOU_SURE_YOU_WANT_TO_LOGOUT = "LBL_ARE_YOU_SURE_YOU_WANT_TO_LOGOUT";
    public final String MSG_PASSWORD_MUST_BE_6_CHERACTER_LONG = "MSG_PASSWORD_MUST_BE_6_CHERACTER_LONG";
    public final String MSG_PLEASE_SELECT_CITY = "MSG_PLEASE_SELECT_CITY";
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_DELETE_YOUR_ACCOUNT = "MSG_ARE_YOU_SURE_YOU_WANT_TO_DELETE_YOUR_ACCOUNT";
    public final String MSG_YOUR_PROFILE_UPDATED_SUCCESSFULLY = "MSG_YOUR_PROFILE_UPDATED_SUCCESSFULLY";
    public final String MSG_THANK_YOU_FOR_YOUR_FEEDBACK = "MSG_THANK_YOU_FOR_YOUR_FEEDBACK";
    /**
     * This key and the static MSG_UPDATE_SUCESSFULLY differ by one letter. HashMap compares the
     * whole string, so each finds only its own entry.
     */
    public final String MSG_UPDATE_SUCCESSFULLY = "MSG_UPDATE_SUCCESSFULLY";
    public final String MSG_THANK_YOU_FOR_ACCEPTING_TRIP = "MSG_THANK_YOU_FOR_ACCEPTING_TRIP";
    public final String MSG_TRIP_START_SUCCESSFULLY = "MSG_TRIP_START_SUCCESSFULLY";
    public final String MSG_TRIP_FINISHED_SUCCESSFULLY = "MSG_TRIP_FINISHED_SUCCESSFULLY";
    public final String LBL_REGISTERED_SUCCESSFULLY = "LBL_REGISTERED_SUCCESSFULLY";
    public final String MSG_LOGOUT_SUCCESSFULLY = "MSG_LOGOUT_SUCCESSFULLY";
    public final String MSG_MAIL_SENT_TO_YOUR_EMAIL_ID_CHECK_YOUR_EMAIL = "MSG_MAIL_SENT_TO_YOUR_EMAIL_ID_CHECK_YOUR_EMAIL";
    public final String LBL_CONSUMER_SIDE = "LBL_CONSUMER_SIDE";
    public final String MSG_THANKS_FOR_BOOKING_TRIP_AT_PICKCAB = "MSG_THANKS_FOR_BOOKING_TRIP_AT_PICKCAB";
    public final String MSG_HAVE_ACCEPTED_TRIP = "MSG_HAVE_ACCEPTED_TRIP";
    public final String MSG_HAS_FINISHED_YOUR_TRIP_SUCCESSFULLY = "MSG_HAS_FINISHED_YOUR_TRIP_SUCCESSFULLY";
    public final String LBL_DRIVER_SIDE = "LBL_DRIVER_SIDE";
    public final String LBL_PICKUP_NEW_TRIP = "LBL_PICKUP_NEW_TRIP";
    public final String MSG_YOUR_TRIP_FINISH_SUCCESSFULLY = "MSG_YOUR_TRIP_FINISH_SUCCESSFULLY";
    public final String MSG_SORRY_SOME_TECHNICAL_ISSUE_WE_CANT_CONFIRM_TRIP = "MSG_SORRY_SOME_TECHNICAL_ISSUE_WE_CANT_CONFIRM_TRIP";
    public final String LBL_TIMEOUT_3_MINUT_OVER = "LBL_TIMEOUT_3_MINUT_OVER";
    public final String MSG_TRIP_NOT_EXIST = "MSG_TRIP_NOT_EXIST";
    public final String LBL_OTHER_PAGE = "LBL_OTHER_PAGE";
    public final String LBL_DRIVER_APPLICATION_CONSUMER_APPLICATION = "LBL_DRIVER_APPLICATION_CONSUMER_APPLICATION";
    public final String LBL_RIDE_PASSES = "LBL_RIDE_PASSES";
    public final String MSG_HOW_CAN_I_CANCEL_MY_SHARE_PASS = "MSG_HOW_CAN_I_CANCEL_MY_SHARE_PASS";
    public final String MSG_HOW_CAN_I_APPLY_MY_SHARE_PASS = "MSG_HOW_CAN_I_APPLY_MY_SHARE_PASS";
    public final String LBL_CAB_OPTIONS = "LBL_CAB_OPTIONS";
    public final String MSG_WHAT_IS_PRIME_PLAY = "MSG_WHAT_IS_PRIME_PLAY";
    public final String MSG_WHAT_ARE_THE_CARS_AVAILABLE_IN_MICRO_AND_MINI = "MSG_WHAT_ARE_THE_CARS_AVAILABLE_IN_MICRO_AND_MINI";
    public final String MSG_FREQUENTLY_ASKED_QUESTIONS = "MSG_FREQUENTLY_ASKED_QUESTIONS";
    public final String MSG_SORRY_DUE_TO_SOME_TECHNICAL_ERROR_WE_CAN_NOT_SEND_MAIL = "MSG_SORRY_DUE_TO_SOME_TECHNICAL_ERROR_WE_CAN_NOT_SEND_MAIL";
    public final String MSG_HOW_CAN_I_CHECK_THE_TOTAL_FARE_FOR_MY_RIDE = "MSG_HOW_CAN_I_CHECK_THE_TOTAL_FARE_FOR_MY_RIDE";
    public final String MSG_HOW_CAN_I_REQUEST_A_CANCELLATION_FEE_WAIVER = "MSG_HOW_CAN_I_REQUEST_A_CANCELLATION_FEE_WAIVER";
    public final String LBL_CHOOSE_AN_ACCOUNT = "LBL_CHOOSE_AN_ACCOUNT";
    public final String MSG_OLD_PASSWORD_DOES_NOT_MATCH = "MSG_OLD_PASSWORD_DOES_NOT_MATCH";
    public final String LBL_VERSION = "LBL_VERSION";
    public final String MSG_PASSWORD_CHANGED_SUCCESSFULLY = "MSG_PASSWORD_CHANGED_SUCCESSFULLY";
    public final String MSG_USER_NOT_EXISTS = "MSG_USER_NOT_EXISTS";
    public final String LBL_CAPACITY = "LBL_CAPACITY";
    public final String LBL_SUCCESS = "LBL_SUCCESS";
    public final String MSG_NOTE_THIS_IS_AN_APPROXIMATE_ESTIMATE_ACTUAL_FARES_MAY_VARY_SLIGHTY_BASED_ON_TRAFFIC = "MSG_NOTE_THIS_IS_AN_APPROXIMATE_ESTIMATE_ACTUAL_FARES_MAY_VARY_SLIGHTY_BASED_ON_TRAFFIC";
    public final String MSG_LOGIN_SUCCESSFULLY = "MSG_LOGIN_SUCCESSFULLY";
    public final String MSG_YOUR_PASSWORD_IS_NOT_VALID = "MSG_YOUR_PASSWORD_IS_NOT_VALID";
    public final String MSG_READ_PHONE_STATE_PERMISSION_IS_NECESSARY = "MSG_READ_PHONE_STATE_PERMISSION_IS_NECESSARY";
    public final String MSG_YOUR_ACCOUNT_IS_INACTIVE_CONTACT_TO_SUPPORT_TEAM = "MSG_YOUR_ACCOUNT_IS_INACTIVE_CONTACT_TO_SUPPORT_TEAM";
    public final String MSG_TRIP_UPDATED_SUCCESSFULLY = "MSG_TRIP_UPDATED_SUCCESSFULLY";
    public final String LBL_FOR_AUTOMATIC_VARIFICATION = "LBL_FOR_AUTOMATIC_VARIFICATION";
    public final String MSG_A_TEXT_MESSAGE_WITH_YOUR_CONFIRMATION_CODE_HAS_BEEN_SENT_TO = "MSG_A_TEXT_MESSAGE_WITH_YOUR_CONFIRMATION_CODE_HAS_BEEN_SENT_TO";
    /**
     * This key and the later LBL_CONFIRMATION_CODE differ by one letter. They are looked up
     * independently, and a stored list that defines one does not supply the other.
     */
    public final String LBL_COMFIRMATION_CODE = "LBL_COMFIRMATION_CODE";
    public final String LBL_ADD_OR_CHANGE = "LBL_ADD_OR_CHANGE";
    public final String LBL_E_G_JOHN_S_HOME = "LBL_E_G_JOHN_S_HOME";
    public final String MSG_YOU_MAY_BE_PARTIALLY_CHARGED_FOR_THIS_RIDE_SINCE_ITS_ALREADY_IN_PROGRESS = "MSG_YOU_MAY_BE_PARTIALLY_CHARGED_FOR_THIS_RIDE_SINCE_ITS_ALREADY_IN_PROGRESS";
    public final String LBL_WRONG_PICKUP_LOCATION = "LBL_WRONG_PICKUP_LOCATION";
    public final String LBL_HERT_STREET = "LBL_HERT_STREET";
    public final String LBL_MY_LOCATION = "LBL_MY_LOCATION";
    public final String LBL_CANCELLING_YOUR_SCHEDULED_RIDE_WILL_REMOVE_IT_FROM_YOUR_UPCOMING_TRIP = "LBL_CANCELLING_YOUR_SCHEDULED_RIDE_WILL_REMOVE_IT_FROM_YOUR_UPCOMING_TRIP";
    public final String LBL_CANCEL_SCHEDULED_RIDE = "LBL_CANCEL_SCHEDULED_RIDE";
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_CANCEL_THIS_RIDE = "MSG_ARE_YOU_SURE_YOU_WANT_TO_CANCEL_THIS_RIDE";
    public final String LBL_DRIVER_NAME = "LBL_DRIVER_NAME";
    public final String MSG_HAS_FINISHED_YOUR_TRIP = "MSG_HAS_FINISHED_YOUR_TRIP";
    public final String LBL_CONTACT_NUMBER = "LBL_CONTACT_NUMBER";
    public final String MSG_NO_INTERNET_CONNECTION = "MSG_NO_INTERNET_CONNECTION";
    /**
     * Compare the static MSG_OTP_DOESN_T_MATCH. The words differ, so these are two separate codes,
     * and neither lookup returns the other's text.
     */
    public final String MSG_OTP_DOSE_NOT_MATCH = "MSG_OTP_DOSE_NOT_MATCH";
    public final String MSG_HAS_STARTED_YOUR_TRIP = "MSG_HAS_STARTED_YOUR_TRIP";
    public final String MSG_PLEASE_ENTER_TITLE = "MSG_PLEASE_ENTER_TITLE";
    public final String MSG_PLEASE_ENTER_ADDRESS = "MSG_PLEASE_ENTER_ADDRESS";
    public final String MSG_DEVICE_NOT_SUPPORT_CAMERA = "MSG_DEVICE_NOT_SUPPORT_CAMERA";
    public final String MSG_UPDATING = "MSG_UPDATING";
    public final String LBL_START_LOCATION = "LBL_START_LOCATION";
    public final String LBL_ALERT = "LBL_ALERT";
    /**
     * This block has two sign-out keys that differ by one letter, plus MSG_LOGOUT_SUCCESSFULLY.
     * Each is its own map key. A lookup returns text only for the exact spelling present in the
     * stored list.
     */
    public final String MSG_SIGN_OUT_SUCESSFULLY = "MSG_SIGN_OUT_SUCESSFULLY";
    public final String MSG_YOU_MAY_BE_CHARGED_FOR_THIS_RIDE_SINCE_ITS_ALREADY_IN_PROGRESS = "MSG_YOU_MAY_BE_CHARGED_FOR_THIS_RIDE_SINCE_ITS_ALREADY_IN_PROGRESS";
    public final String MSG_SHARE_THE_XLCabV1_LOVE_AND_GIVE_FRIENDS_FREE_RIDES_TO_TRY_XLCabV1_WORTH_UP_TO_25_EACH = "MSG_SHARE_THE_XLCabV1_LOVE_AND_GIVE_FRIENDS_FREE_RIDES_TO_TRY_XLCabV1_WORTH_UP_TO_25_EACH";
    public final String MSG_YOUR_CURRENT_TRIPS = "MSG_YOUR_CURRENT_TRIPS";
    public final String MSG_ACTUAL_ESTIMATE_TO_BE_PROVIDED_PRIOR_TO_XLCabV1 = "MSG_ACTUAL_ESTIMATE_TO_BE_PROVIDED_PRIOR_TO_XLCabV1";
    public final String LBL_CHANGE = "LBL_CHANGE";
    public final String MSG_PLEASE_ENTER_XLCABV1_ADDRESS = "MSG_PLEASE_ENTER_XLCABV1_ADDRESS";
    public final String LBL_SET_PICKUP_WINDOW = "LBL_SET_PICKUP_WINDOW";
    public final String MSG_EXIT_PICKUP_TIME = "MSG_EXIT_PICKUP_TIME";
    public final String MSG_SOMETING_WENT_WRONG_PLEASE_TRY_AGAIN = "MSG_SOMETING_WENT_WRONG_PLEASE_TRY_AGAIN";
    public final String LBL_YOU_ARE_HERE = "LBL_YOU_ARE_HERE";
    public final String LBL_GPS_IS_SETTINGS = "LBL_GPS_IS_SETTINGS";
    public final String MSG_GPS_IS_NOT_ENABLED_DO_YOU_WANT_TO_GO_TO_SETTINGS_MENU = "MSG_GPS_IS_NOT_ENABLED_DO_YOU_WANT_TO_GO_TO_SETTINGS_MENU";
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_EXIT = "MSG_ARE_YOU_SURE_YOU_WANT_TO_EXIT";
    public final String LBL_5_3_2018 = "LBL_5_3_2018";
    public final String LBL_CAMBODIAN = "LBL_CAMBODIAN";
    public final String LBL_ENGLISH = "LBL_ENGLISH";
    public final String MSG_THIS_TRIP_ALREADY_ACCEPTED_BY_DRIVER = "MSG_THIS_TRIP_ALREADY_ACCEPTED_BY_DRIVER";
    public final String MSG_DRIVER_DOESNOT_HAVE_THIS_TYPE_TRIP = "MSG_DRIVER_DOESNOT_HAVE_THIS_TYPE_TRIP";
    public final String MSG_SORRY_DUE_TO_TECHNICAL_ERROR_WE_CANNOT_ACCEPT = "MSG_SORRY_DUE_TO_TECHNICAL_ERROR_WE_CANNOT_ACCEPT";
    public final String MSG_FARES_MAY_VERY_DUE_TO_TRAFFIC = "MSG_FARES_MAY_VERY_DUE_TO_TRAFFIC";
    public final String MSG_SUCCESSFULLY_DONE = "MSG_SUCCESSFULLY_DONE";
    public final String MSG_TRIP_REJECTED = "MSG_TRIP_REJECTED";
    /**
     * MSG_ACC_DELETED and MSG_ACCOUNT_DELETED_SCUESSFULLY, declared later, are further keys of the
     * same kind. All three are distinct entries, and none is derived from another.
     */
    public final String MSG_ACCOUNT_DELETED_SUCCESSFULLY = "MSG_ACCOUNT_DELETED_SUCCESSFULLY";
    public final String MSG_THIS_TRIP_IS_ALREADY_REJECTED_BY_DRIVER = "MSG_THIS_TRIP_IS_ALREADY_REJECTED_BY_DRIVER";
    public final String MSG_NO_SERVICE_AVAILABLE_AT_THIS_TIME_PLEASE_TRY_AGAIN_LATER = "MSG_NO_SERVICE_AVAILABLE_AT_THIS_TIME_PLEASE_TRY_AGAIN_LATER";
    public final String MSG_SORRY_TRIP_IS_COMPLETED = "MSG_SORRY_TRIP_IS_COMPLETED";
    public final String MSG_HAS_CANCELLED_TRIP = "MSG_HAS_CANCELLED_TRIP";
    public final String MSG_DRIVER_IS_COMING_IN = "MSG_DRIVER_IS_COMING_IN";
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_DELETE_ACCOUNT = "MSG_ARE_YOU_SURE_YOU_WANT_TO_DELETE_ACCOUNT";
    public final String MSG_ACTUAL_ESTIMATE_TO_BE_PROVIDED_PRIOR_TO_PICKUP = "MSG_ACTUAL_ESTIMATE_TO_BE_PROVIDED_PRIOR_TO_PICKUP";
    public final String MSG_DO_NOT_HAVE_AN_ACCOUNT_SIGN_UP = "MSG_DO_NOT_HAVE_AN_ACCOUNT_SIGN_UP";
    public final String MSG_MAKE_AS_MUCH_AS_YOU_WANT = "MSG_MAKE_AS_MUCH_AS_YOU_WANT";
    public final String MSG_YOU_DECIDE_HOW_MANY_HOURS_YOU_WANT_TO_WORK = "MSG_YOU_DECIDE_HOW_MANY_HOURS_YOU_WANT_TO_WORK";
    public final String MSG_DRIVER_IS_REACHED_YOUR_LOCATION = "MSG_DRIVER_IS_REACHED_YOUR_LOCATION";
    public final String MSG_ENTER_MOBILE_NUMBER = "MSG_ENTER_MOBILE_NUMBER";
    public final String MSG_ENTER_LOCATION_LATER = "MSG_ENTER_LOCATION_LATER";
    public final String MSG_ENTER_YOUR_MOBILE_NUMBER = "MSG_ENTER_YOUR_MOBILE_NUMBER";
    public final String MSG_ENTER_YOUR_EMAIL = "MSG_ENTER_YOUR_EMAIL";
    public final String LBL_SURE = "LBL_SURE";
    public final String MSG_SET_YOUR_OWN_SCHEDULE = "MSG_SET_YOUR_OWN_SCHEDULE";
    public final String LBL_PICK_UP_LOCATION = "LBL_PICK_UP_LOCATION";
    public final String LBL_TEXI = "LBL_TEXI";
    public final String LBL_SEVEN_SEAT = "LBL_SEVEN_SEAT";
    public final String LBL_TUK_TUK = "LBL_TUK_TUK";
    public final String MSG_TAKE_A_PHOTO_YOUR_VEHICLE_REGISTRATION = "MSG_TAKE_A_PHOTO_YOUR_VEHICLE_REGISTRATION";
    public final String LBL_DETAIL = "LBL_DETAIL";
    public final String MSG_MAKE_SURE_YOU_VEHICLE_REGISTRATION_PHOTO = "MSG_MAKE_SURE_YOU_VEHICLE_REGISTRATION_PHOTO";
    public final String MSG_VAMD_STATE_INSPECTION_CERTIFICATE = "MSG_VAMD_STATE_INSPECTION_CERTIFICATE";
    public final String MSG_TAKE_A_PHOTO_OF_YOUR_VAMD_STATE_INSPECTION_CERTIFICATE = "MSG_TAKE_A_PHOTO_OF_YOUR_VAMD_STATE_INSPECTION_CERTIFICATE";
    public final String MSG_TO_DRIVER_IN_YOUR_AREA_ALL_xlcabv1_PARTNERS_ARE_REQUIRED_TO_COMPLETE_A_VEHICLE = "MSG_TO_DRIVER_IN_YOUR_AREA_ALL_xlcabv1_PARTNERS_ARE_REQUIRED_TO_COMPLETE_A_VEHICLE";
    public final String MSG_TAKE_A_PHOTO_OF_YOUR_INSURANCE_ID_CARD = "MSG_TAKE_A_PHOTO_OF_YOUR_INSURANCE_ID_CARD";
    public final String LBL_SHARE_STATUS = "LBL_SHARE_STATUS";
    public final String MSG_MAKE_SURE_YOUR_NAME_VIN_INSURANCE_COMPANY_AND_EXPIRATION_DATE_ARE_CLEAR_AND_VISIBLE = "MSG_MAKE_SURE_YOUR_NAME_VIN_INSURANCE_COMPANY_AND_EXPIRATION_DATE_ARE_CLEAR_AND_VISIBLE";
    public final String MSG_ADD_A_BANK_ACCOUNT_TO_DIRECTLY_YOUR_EARNING_INTO = "MSG_ADD_A_BANK_ACCOUNT_TO_DIRECTLY_YOUR_EARNING_INTO";
    public final String MSG_RE_ENTER_ACCOUNT_NUMBER = "MSG_RE_ENTER_ACCOUNT_NUMBER";
    public final String MSG_CASH_COMPLETED = "MSG_CASH_COMPLETED";
    public final String MSG_REVIEW_DISCLOSURE_AND_AUTHORIZATION = "MSG_REVIEW_DISCLOSURE_AND_AUTHORIZATION";
    public final String MSG_VDMD_STATE_INSPECTION_CERTIFICATION = "MSG_VDMD_STATE_INSPECTION_CERTIFICATION";
    public final String MSG_PLEASE_WAIT = "MSG_PLEASE_WAIT";
    public final String LBL_PRIVACY = "LBL_PRIVACY";
    public final String LBL_TERMS = "LBL_TERMS";
    public final String MSG_PERMISSION_NECESSARY = "MSG_PERMISSION_NECESSARY";
    public final String LBL_CREATE_PASSWORD = "LBL_CREATE_PASSWORD";
    public final String LBL_INVITE_CODE = "LBL_INVITE_CODE";
    public final String LBL_WELCOME = "LBL_WELCOME";
    public final String LBL_DISCLOSURE = "LBL_DISCLOSURE";
    public final String LBL_RETAKE = "LBL_RETAKE";
    public final String LBL_BANKING_INFO = "LBL_BANKING_INFO";
    public final String LBL_BANK_NAME = "LBL_BANK_NAME";
    public final String LBL_BANK_ACCOUNT_NUMBER = "LBL_BANK_ACCOUNT_NUMBER";
    public final String LBL_RIDES = "LBL_RIDES";
    public final String LBL_SOON = "LBL_SOON";
    public final String LBL_RIDE_DETAIL = "LBL_RIDE_DETAIL";
    public final String LBL_CUSTOMER_NAME = "LBL_CUSTOMER_NAME";
    public final String LBL_CONTACT_NO = "LBL_CONTACT_NO";
    public final String MSG_SIGN_OUT_SUCCESSFULLY = "MSG_SIGN_OUT_SUCCESSFULLY";
    public final String MSG_YOU_MAY_BE_CHANGED_FOR_THIS_RIDE_SINCE = "MSG_YOU_MAY_BE_CHANGED_FOR_THIS_RIDE_SINCE";
    public final String LBL_EDIT_ACCOUNT = "LBL_EDIT_ACCOUNT";
    public final String MSG_SHARE_FRIEND_FREE_RIDES_XLCABV1 = "MSG_SHARE_FRIEND_FREE_RIDES_XLCABV1";
    public final String MSG_ACTUAL_ESTIMATE_TO_BE_PROVIDED_PORIR_TO_PICKUP_FARES = "MSG_ACTUAL_ESTIMATE_TO_BE_PROVIDED_PORIR_TO_PICKUP_FARES";
    public final String LBL_REMAINING_WORD = "LBL_REMAINING_WORD";
    public final String MSG_NO_ANY_RECORD_FOUND = "MSG_NO_ANY_RECORD_FOUND";
    public final String LBL_USE_THIS_CODE = "LBL_USE_THIS_CODE";
    public final String MSG_Closing_Application = "MSG_Closing_Application";
    public final String LBL_FREE_RIDES_SMS = "LBL_FREE_RIDES_SMS";
    public final String MSG_NO_ANY_SERVICE_AVAILABLE = "MSG_NO_ANY_SERVICE_AVAILABLE";
    public final String LBL_WHERE_FROM = "LBL_WHERE_FROM";
    public final String LBL_MOBILE_NUMBER = "LBL_MOBILE_NUMBER";
    public final String MSG_THIS_IS_ALREADY_ACCEPTED_BY_DRIVER = "MSG_THIS_IS_ALREADY_ACCEPTED_BY_DRIVER";
    public final String MSG_DRIVER_DONOT_HAVE_THIS_TYPE_TRIP = "MSG_DRIVER_DONOT_HAVE_THIS_TYPE_TRIP";
    public final String MSG_ESTIMATE_DOSE_NOT_INCLUDE_DISCOUNTS = "MSG_ESTIMATE_DOSE_NOT_INCLUDE_DISCOUNTS";
    public final String MSG_ACC_DELETED = "MSG_ACC_DELETED";
    public final String MSG_THIS_TRIP_ALREADY_REJECTED_BY_DRIVER = "MSG_THIS_TRIP_ALREADY_REJECTED_BY_DRIVER";
    public final String MSG_NO_SERVICE_AVAILABLE_PLEASE_TRY_AGAIN_LATER = "MSG_NO_SERVICE_AVAILABLE_PLEASE_TRY_AGAIN_LATER";
    public final String MSG_PLEASE_ENTER_PHONE_NUMBER = "MSG_PLEASE_ENTER_PHONE_NUMBER";
    public final String MSG_PLEASE_ENTER_SIX_DIGITS_PASSWORD_WITH_SPECIAL_CHARACTER_AND_ALPHABET = "MSG_PLEASE_ENTER_SIX_DIGITS_PASSWORD_WITH_SPECIAL_CHARACTER_AND_ALPHABET";
    public final String MSG_PLEASE_ENTER_TEN_DIGIT_PHONE_NUMBER = "MSG_PLEASE_ENTER_TEN_DIGIT_PHONE_NUMBER";
    public final String MSG_PLEASE_SELECT_DISCLOSURE = "MSG_PLEASE_SELECT_DISCLOSURE";
    public final String LBL_CHINESE = "LBL_CHINESE";
    public final String MSG_PARTIALLY_CHARGED_RIDE_ALREADY_IN_PROCESS = "MSG_PARTIALLY_CHARGED_RIDE_ALREADY_IN_PROCESS";
    public final String MSG_CONFIRMATION_CODE_SENT = "MSG_CONFIRMATION_CODE_SENT";
    public final String LBL_GET_HELP = "LBL_GET_HELP";
    public final String MSG_PROFILE_UPDATED = "MSG_PROFILE_UPDATED";
    public final String LBL_HAVING_TROUBLE = "LBL_HAVING_TROUBLE";
    public final String MSG_PLEASE_CHECK_PICKUP_OR_DROPOFF_ADDRESS = "MSG_PLEASE_CHECK_PICKUP_OR_DROPOFF_ADDRESS";
    public final String LBL_DONT_HAVE_AN_ACCOUNT = "LBL_DONT_HAVE_AN_ACCOUNT";
    public final String MSG_NO_SERVICE_AVAILABLE = "MSG_NO_SERVICE_AVAILABLE";
    public final String MSG_SORRY_SOME_TECHNICAL_ISSUE_WE_CANT_CONFIRM_RIDE = "MSG_SORRY_SOME_TECHNICAL_ISSUE_WE_CANT_CONFIRM_RIDE";
    public final String MSG_YOU_HAVE_NO_UPCOMING_RIDE = "MSG_YOU_HAVE_NO_UPCOMING_RIDE";
    public final String LBL_START_RIDE = "LBL_START_RIDE";
    /**
     * This key and LBL_FINISH_RIDE a few fields below differ by the order of two letters. They are
     * separate entries, so swapping one field for the other changes which stored code is needed.
     */
    public final String LBL_FINSIH_RIDE = "LBL_FINSIH_RIDE";
    public final String MSG_YOU_HAVE_NO_PAST_RIDES = "MSG_YOU_HAVE_NO_PAST_RIDES";
    public final String MSG_YOUR_ACCOUNT_IS_INACTIVE = "MSG_YOUR_ACCOUNT_IS_INACTIVE";
    public final String MSG_EMAIL_VERIFIED_SUCCESSFULLY = "MSG_EMAIL_VERIFIED_SUCCESSFULLY";
    public final String MSG_TRIP_ALREADY_CANCELLED = "MSG_TRIP_ALREADY_CANCELLED";
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_ACCEPT_THIS_JOB = "MSG_ARE_YOU_SURE_YOU_WANT_TO_ACCEPT_THIS_JOB";
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_REJECT_THIS_JOB = "MSG_ARE_YOU_SURE_YOU_WANT_TO_REJECT_THIS_JOB";
    public final String LBL_FINISH_RIDE = "LBL_FINISH_RIDE";
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_START_THIS_JOB = "MSG_ARE_YOU_SURE_YOU_WANT_TO_START_THIS_JOB";
    public final String MSG_PLEASE_ENTER_OLD_PASSWORD = "MSG_PLEASE_ENTER_OLD_PASSWORD";
    public final String MSG_PLEASE_ENTER_NEW_PASSWORD = "MSG_PLEASE_ENTER_NEW_PASSWORD";
    public final String LBL_CANCEL_SCHEDULED_RIDE_NOTE = "LBL_CANCEL_SCHEDULED_RIDE_NOTE";
    public final String LBL_REQUESTING = "LBL_REQUESTING";
    public final String MSG_PLEASE_ENTER_CONFIRM_PASSWORD = "MSG_PLEASE_ENTER_CONFIRM_PASSWORD";
    public final String LBL_CANCEL_TRIP_BTN = "LBL_CANCEL_TRIP_BTN";
    public final String MSG_PLEASE_ENTER_SIX_DIGITS_NEW_PASSWORD_WITH_SPECIAL_CHARACTER_AND_ALPHABET = "MSG_PLEASE_ENTER_SIX_DIGITS_NEW_PASSWORD_WITH_SPECIAL_CHARACTER_AND_ALPHABET";
    public final String LBL_ON_TRIP = "LBL_ON_TRIP";
    public final String MSG_PLEASE_ENTER_SIX_DIGITS_OLD_PASSWORD_WITH_SPECIAL_CHARACTER_AND_ALPHABET = "MSG_PLEASE_ENTER_SIX_DIGITS_OLD_PASSWORD_WITH_SPECIAL_CHARACTER_AND_ALPHABET";
    public final String LBL_HAVE_AN_ACCOUNT = "LBL_HAVE_AN_ACCOUNT";
    public final String MSG_PLEASE_ENTER_SIX_DIGITS_CONFIRM_PASSWORD_WITH_SPECIAL_CHARACTER_AND_ALPHABET = "MSG_PLEASE_ENTER_SIX_DIGITS_CONFIRM_PASSWORD_WITH_SPECIAL_CHARACTER_AND_ALPHABET";
    public final String LBL_I_AGREE_ACKNOWLEDGE = "LBL_I_AGREE_ACKNOWLEDGE";
    public final String MSG_NEW_PASSWORD_AND_CONFIRM_PASSWORD_NOT_MATCHED = "MSG_NEW_PASSWORD_AND_CONFIRM_PASSWORD_NOT_MATCHED";
    public final String LBL_OLD_PASSWORD = "LBL_OLD_PASSWORD";
    public final String LBL_AUTOMATIC_VERIFICATION = "LBL_AUTOMATIC_VERIFICATION";
    public final String MSG_HAS_STARTED_TRIP = "MSG_HAS_STARTED_TRIP";
    public final String LBL_CHANGE_PASSWORD = "LBL_CHANGE_PASSWORD";
    public final String MSG_HAS_FINISH_TRIP = "MSG_HAS_FINISH_TRIP";
    public final String LBL_NEW_PASSWORD = "LBL_NEW_PASSWORD";
    public final String LBL_CONFIRM_PASSWORD = "LBL_CONFIRM_PASSWORD";
    public final String MSG_SURE_CANCEL_RIDE = "MSG_SURE_CANCEL_RIDE";
    public final String MSG_REMOVE_UPCOMING_TRIPS = "MSG_REMOVE_UPCOMING_TRIPS";
    public final String LBL_ENTER_CODE = "LBL_ENTER_CODE";
    public final String MSG_ACCOUNT_INACTIVE = "MSG_ACCOUNT_INACTIVE";
    public final String MSG_PASSWORD_INVALID = "MSG_PASSWORD_INVALID";
    public final String MSG_EMAIL_NOT_EXISTS = "MSG_EMAIL_NOT_EXISTS";
    public final String LBL_UPCOMING_RIDE_SET = "LBL_UPCOMING_RIDE_SET";
    public final String MSG_PASSWORD_CHANGED = "MSG_PASSWORD_CHANGED";
    /**
     * LBL_ADD_OR_CHARGE and the earlier LBL_ADD_OR_CHANGE differ by one letter. They are
     * independent keys with no link between them in the map.
     */
    public final String LBL_ADD_OR_CHARGE = "LBL_ADD_OR_CHARGE";
    public final String MSG_MAIL_NOT_SENT = "MSG_MAIL_NOT_SENT";
    public final String MSG_MAIL_SENT = "MSG_MAIL_SENT";
    public final String LBL_DRIVE_WITH_XLCABV1 = "LBL_DRIVE_WITH_XLCABV1";
    public final String LBL_BANK_ACCOUNT_INFORMATION = "LBL_BANK_ACCOUNT_INFORMATION";
    public final String MSG_HAVING_TROUBLE_GET_HELP = "MSG_HAVING_TROUBLE_GET_HELP";
    public final String LBL_INSURANCE_ID_CARD = "LBL_INSURANCE_ID_CARD";
    public final String MSG_NO_OFFICE_NO_BOSS_DRIVE_AT_TIMES_THAT_WORK_FOR_YOU = "MSG_NO_OFFICE_NO_BOSS_DRIVE_AT_TIMES_THAT_WORK_FOR_YOU";
    public final String LBL_NOTE_APPROXIMATE_ASTIMATE = "LBL_NOTE_APPROXIMATE_ASTIMATE";
    public final String MSG_HAVE_AN_ACCOUNT_LOG_IN = "MSG_HAVE_AN_ACCOUNT_LOG_IN";
    public final String MSG_PLEASE_CHOOSE_YOUR_WOULD_LIKE_TO_PARTNER_WITH_XLCABV1 = "MSG_PLEASE_CHOOSE_YOUR_WOULD_LIKE_TO_PARTNER_WITH_XLCABV1";
    public final String MSG_PLEASE_CHOOSE_YOUR_WOULD_LIKE_TO_PARTNER_WITH_JUSTGO = "MSG_PLEASE_CHOOSE_YOUR_WOULD_LIKE_TO_PARTNER_WITH_JUSTGO";
    public final String MSG_TAKE_A_PHOTO_OF_YOUR_DRIVERS_LICENSE = "MSG_TAKE_A_PHOTO_OF_YOUR_DRIVERS_LICENSE";
    public final String MSG_MAKE_SURE_YOUR_DRIVERS_LICENSE_IS_READABLE = "MSG_MAKE_SURE_YOUR_DRIVERS_LICENSE_IS_READABLE";
    public final String LBL_TECHNICAL_ERROR = "LBL_TECHNICAL_ERROR";
    public final String LBL_SELECT_IMAGE = "LBL_SELECT_IMAGE";
    public final String LBL_IN_PROGRESS = "LBL_IN_PROGRESS";
    public final String LBL_SET_DESTINATION_LOCATION = "LBL_SET_DESTINATION_LOCATION";
    public final String LBL_CHOOSE_ACCOUNT = "LBL_CHOOSE_ACCOUNT";
    public final String LBL_CONFIRMATION_CODE = "LBL_CONFIRMATION_CODE";
    public final String LBL_LOG_OUT = "LBL_LOG_OUT";
    public final String MSG_TRIP_FINISH_SUCCESSFULLY = "MSG_TRIP_FINISH_SUCCESSFULLY";
    public final String MSG_OLD_PWD_NOT_MATCH = "MSG_OLD_PWD_NOT_MATCH";
    public final String LBL_VEHICLE_TYPE = "LBL_VEHICLE_TYPE";
    public final String LBL_ROUTING_NUMBER = "LBL_ROUTING_NUMBER";
    public final String LBL_NEW_RIDE = "LBL_NEW_RIDE";
    public final String LBL_ENTER_LOCATION = "LBL_ENTER_LOCATION";
    public final String LBL_PER_KILOMITER_WAIT_TIME = "LBL_PER_KILOMITER_WAIT_TIME";
    public final String LBL_BASE_AMOUNT = "LBL_BASE_AMOUNT";
    public final String LBL_PICKUP_LOCATION = "LBL_PICKUP_LOCATION";
    public final String LBL_FAVOURITE = "LBL_FAVOURITE";
    public final String LBL_UPDATE_TIME = "LBL_UPDATE_TIME";
    public final String LBL_RIDE_DETAILS = "LBL_RIDE_DETAILS";
    public final String LBL_LOG_IN = "LBL_LOG_IN";
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_FINISH_THIS_JOB = "MSG_ARE_YOU_SURE_YOU_WANT_TO_FINISH_THIS_JOB";
    public final String MSG_NO_ANY_NEW_TRIP_AVAILABLE = "MSG_NO_ANY_NEW_TRIP_AVAILABLE";
    public final String MSG_NO_ANY_PAST_TRIP_AVAILABLE = "MSG_NO_ANY_PAST_TRIP_AVAILABLE";
    public final String MSG_NO_ANY_INPROGRESS_TRIP_AVAILABLE = "MSG_NO_ANY_INPROGRESS_TRIP_AVAILABLE";
    public final String MSG_OOPS_YOU_JUST_DENIED_THE_PERMISSION = "MSG_OOPS_YOU_JUST_DENIED_THE_PERMISSION";
    /**
     * Both this value and the next contain exclamation marks that the field names omit, and the
     * next one also has "!_" in the middle. A stored code must include these characters to match.
     */
    public final String MSG_PLEASE_CHECK_STORAGE = "MSG_PLEASE_CHECK_STORAGE!";
    public final String MSG_PLEASE_CHECK_STORAGE_IMAGE_SHOT_IS_IMPOSSIBLE = "MSG_PLEASE_CHECK_STORAGE!_IMAGE_SHOT_IS_IMPOSSIBLE!";
    public final String MSG_FAILED_TO_LOAD = "MSG_FAILED_TO_LOAD";
    public final String MSG_INVALID_EMAIL = "MSG_INVALID_EMAIL";
    /**
     * The value ends with a full stop that the field name cannot carry. Lookups through this field
     * need the stored code to end with that dot as well.
     */
    public final String MSG_YOU_NEED_TO_HAVE_MOBILE_DATA_OR_WIFI_TO_ACCESS_THIS = "MSG_YOU_NEED_TO_HAVE_MOBILE_DATA_OR_WIFI_TO_ACCESS_THIS.";
    public final String MSG_CODE_IS_EXPIRED_PLEASE_USE_RECEND_CODE = "MSG_CODE_IS_EXPIRED_PLEASE_USE_RECEND_CODE";
    /**
     * The value ends with a question mark, so it is a different key from the static
     * LBL_ARE_YOU_SURE_YOU_WANT_TO_DELETE and from any spelling without the mark.
     */
    public final String MSG_ARE_YOU_SURE_YOU_WANT_TO_DELETE = "MSG_ARE_YOU_SURE_YOU_WANT_TO_DELETE?";
    public final String MSG_THERE_ARE_NOT_AVAILABLE_ANY_TRIP = "MSG_THERE_ARE_NOT_AVAILABLE_ANY_TRIP";
    public final String MSG_ACCOUNT_DELETED_SCUESSFULLY = "MSG_ACCOUNT_DELETED_SCUESSFULLY";
    public final String MSG_TRIP_ADDED_SUCCESSFULLY = "MSG_TRIP_ADDED_SUCCESSFULLY";
    public final String LBL_DATE_PICKER = "LBL_DATE_PICKER";
    public final String LBL_DROP_OFF_LOCATION = "LBL_DROP_OFF_LOCATION";
    public final String MSG_TURN_ON_LOCATION_SERVICE = "MSG_TURN_ON_LOCATION_SERVICE";
    public final String MSG_THIS_DEVICE_IS_NOT_SUPPORTED = "MSG_THIS_DEVICE_IS_NOT_SUPPORTED.";
    public final String LBL_DRIVER_WITH_XLCABV1 = "LBL_DRIVER_WITH_XLCABV1";
    public final String LBL_VEHICLE_INFORMATION = "LBL_VEHICLE_INFORMATION";
    public final String MSG_TELL_US_ABOUT_YOUR_VEHICLE = "MSG_TELL_US_ABOUT_YOUR_VEHICLE";
    public final String LBL_NAVIGATION = "LBL_NAVIGATION";
    /**
     * The value uses spaces where the field name uses underscores. Map lookups therefore need a
     * stored code with those exact spaces.
     */
    public final String LBL_BACKGROUND_CHECK_DISCLOSURE = "LBL_BACKGROUND CHECK DISCLOSURE";
    public final String MSG_PLEASE_AGREE_DISCLOSURE = "MSG_PLEASE_AGREE_DISCLOSURE";
    public final String MSG_MAKE_SURE_YOUR_PHOTO_IS_READABLE = "MSG_MAKE_SURE_YOUR_PHOTO_IS_READABLE";
    public final String LBL_COMPLETE_TRIP = "LBL_COMPLETE_TRIP";
    /**
     * The key contains a hyphen, "LBL_PICK-UP". It is unrelated to the static PICK_UP and to
     * LBL_PICK_UP_TIME, whose values use underscores.
     */
    public final String LBL_PICK_UP = "LBL_PICK-UP";
    public final String LBL_DESTINATION_LOCATION = "LBL_DESTINATION_LOCATION";
    public final String LBL_WAIT_FOR_RIDER = "LBL_WAIT_FOR_RIDER";
    /**
     * The value contains ",_" after "BALANCE", which the field name leaves out. It is therefore a
     * different key from the static MSG_YOU_HAVE_AN_UNSUFFICIENT_BALANCE.
     */
    public final String MSG_YOU_HAVE_AN_UNSUFFICIENT_BALANCE_PLEASE_CREDIT_YOUR_BALANCE = "MSG_YOU_HAVE_AN_UNSUFFICIENT_BALANCE,_PLEASE_CREDIT_YOUR_BALANCE";
    public final String LBL_DID_YOU_ENTER_THE_CORRECT_MOBILE_NUMBER = "LBL_DID_YOU_ENTER_THE_CORRECT_MOBILE_NUMBER";
    public final String MSG_CARD_ALREADY_EXIST = "MSG_CARD_ALREADY_EXIST";
    public final String MSG_NOT_FOUND = "MSG_NOT_FOUND";
    public final String MSG_YOU_CAN_NOT_DELETE_THIS_CARD = "MSG_YOU_CAN_NOT_DELETE_THIS_CARD";
    public final String MSG_DEFAULT_CARD_SET_SUCESSFULLY = "MSG_DEFAULT_CARD_SET_SUCESSFULLY";
    public final String LBL_CREDIT_CARD_NUMBER = "LBL_CREDIT_CARD_NUMBER";
    public final String LBL_CREDIT_CARD_SCAN = "LBL_CREDIT_CARD_SCAN";
    public final String LBL_CREDIT_CARD_NAME = "LBL_CREDIT_CARD_NAME";
    public final String LBL_CREDIT_CARD_INTRO = "LBL_CREDIT_CARD_INTRO";
    public final String LBL_DEFAULT = "LBL_DEFAULT";
    /**
     * This key and the next one differ from keys declared earlier in this block only by letter
     * case. A HashMap holds all four as separate entries, so each field finds text only if the
     * stored list uses its exact case.
     */
    public final String LBL_Drive_With_XLCabV1 = "LBL_Drive_With_XLCabV1";
    public final String MSG_PLEASE_CHOOSE_YOUR_WOULD_LIKE_TO_PARTNER_WITH_XLCabV1 = "MSG_PLEASE_CHOOSE_YOUR_WOULD_LIKE_TO_PARTNER_WITH_XLCabV1";
    public final String xlcabv1driver = "xlcabv1driver";
    public final String LBL_FIND_AGAIN = "LBL_FIND_AGAIN";
    public final String LBL_CONFIRM_TOTAL = "LBL_CONFIRM_TOTAL";
    /**
     * The value ends with "Language" appended to an existing key name. It does not match
     * MSG_PLEASE_ENTER_DROP_OFF_ADDRESS, and it needs its own stored code.
     */
    public final String MSG_PLEASE_ENTER_DROP_OFF_ADDRESSLanguage = "MSG_PLEASE_ENTER_DROP_OFF_ADDRESSLanguage";
    public final String MSG_PARAMETER_MISSING = "MSG_PARAMETER_MISSING";
    public final String LBL_PARAMETER_MISSING = "LBL_PARAMETER_MISSING";
    /**
     * This key differs from the static LBL_HISTORY only by case. It is a separate entry and never
     * returns that one's text.
     */
    public final String LBL_History = "LBL_History";
    public final String LBL_PICKCAB = "LBL_PICKCAB";
    public final String LBL_PLEASE_SELECT_CARD = "LBL_PLEASE_SELECT_CARD";
    /**
     * Like several static keys, this one has no LBL_ or MSG_ prefix. The prefix is only part of
     * the string, and the map treats every key the same way.
     */
    public final String PLEASE_SELECT_PAYMENT_METHOD = "PLEASE_SELECT_PAYMENT_METHOD";


    /**
     * Returns either null or the shared lngList object itself, never a copy. A caller that keeps
     * the result therefore sees its contents replaced whenever a later call reparses. languageID
     * is the receiver of equalsIgnoreCase, so it must not be null; a null argument throws
     * NullPointerException before any cache or preference check. The map holds whatever codes the
     * stored list contains, so the key constants above find text only where codes match.
     */
    public static Map<String, String> getLabelList(String languageID) {
        // The stored list is fetched on every call, even when the cache is about to be used. On a
        // miss it is dereferenced by equalsIgnoreCase, so a null from getString would throw there
        // instead of producing the null return below.
        String list_label = appPrefrence.getString("LABEL_LIST");
        // Writes the entire stored JSON at error priority, ahead of the cache test. Every call,
        // including every cache hit, logs it again, so a long list produces one large log line per
        // call.
        Log.e(TAG, "Save String: " + list_label);
        // The requested id and the saved id are logged side by side, which shows why the test
        // below hits or misses. The saved id is read once more by that test, and once more on a
        // miss when the map is tagged.
        Log.e(TAG, "LanguageID: " + languageID);
        Log.e(TAG, "Saved LanguageID: " + appPrefrence.getLanguageId());
        // A cache hit needs three conditions: the requested id must equal the id now held in
        // preferences, ignoring case, the map must have been built for that id, and it must
        // already hold entries. After a language switch saves a new id, the map built for the
        // old one is therefore parsed again from the newly stored list. For example, with saved
        // id "en" and 300 entries built for "en", getLabelList("EN") returns the cache without
        // touching JSON. getLabelList("fr") reparses on every call, because "fr" never equals the
        // saved id. If the saved id is null, equalsIgnoreCase returns false and the cache is
        // skipped. An empty map never counts as cached, so a stored list of "[]" is parsed again
        // on each call. This check runs before the empty-string test, so a populated map is still
        // returned after the stored string has become empty.
        if (languageID.equalsIgnoreCase(appPrefrence.getLanguageId()) && languageID.equalsIgnoreCase(lngListLanguageId) && lngList.size() > 0) {
            // Cache hit: the existing map comes back without any JSON work. The string read and
            // logged above goes unused on this path.
            return lngList;
        } else if (list_label.equalsIgnoreCase("")) {
            // Reached only on a cache miss when the stored string has length zero;
            // equalsIgnoreCase against "" is true only then. A string of spaces goes on to the
            // parser instead. lngList and its tag are left unchanged, and callers must check for
            // null before calling get on the result.
            return null;
        } else {
            // The anonymous TypeToken subclass keeps the full generic type ArrayList of
            // LanguageLableList.Label at run time, despite erasure. With it, Gson builds Label
            // objects for each element instead of generic maps.
            Type type = new TypeToken<ArrayList<LanguageLableList.Label>>() {
            }.getType();
            // Parsing happens before anything is cleared. If the JSON is malformed, Gson throws
            // and both lngList and lngListLanguageId keep their previous contents. A new Gson
            // instance is created on each miss.
            ArrayList<LanguageLableList.Label> lstLabel = new Gson().fromJson(list_label, type);
            // Clearing in place keeps the same map object, so references returned by earlier calls
            // now see the refilled contents instead of a stale copy. Entries whose codes are
            // absent from the new list disappear for those holders as well.
            lngList.clear();
            // The tag comes from preferences, not from the argument. With saved id "en" and a call
            // for "fr", the map is built from the stored list and tagged "en". A following call
            // for "en" then hits the cache, returning the same entries without parsing again.
            lngListLanguageId = appPrefrence.getLanguageId();
            // Entries are inserted in list order. When two labels share a code, the later one
            // wins: codes A with value x, then A with value y, leave A mapped to y, and the map
            // ends up with fewer entries than the list.
            for (LanguageLableList.Label label : lstLabel) {
                // HashMap accepts null keys and values. A label without a code is stored under the
                // null key, and one without a value maps its code to null, which get cannot tell
                // apart from a missing code.
                lngList.put(label.getCode(), label.getValue());
            }
            // The freshly filled shared map is returned, the same object as on a cache hit.
            // Whether the next call reuses it depends on the three-part test above.
            return lngList;
        }
    }

}
