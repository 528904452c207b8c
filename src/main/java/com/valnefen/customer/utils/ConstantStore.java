/*
 * Gathers, in one class with no methods, the text keys, header names, request codes and status
 * words the customer app shares across its classes. Most members are public static final String
 * fields whose value is the key itself, so code that writes a value and code that reads it back
 * agree only when both use the same constant. Several fields are not final and act as process-wide
 * state: any class may reassign them, and every other class then sees the new value. Keys match by
 * exact, case-sensitive text, so fields that differ only in case, such as OTP and otp, name
 * different keys.
 */
package com.valnefen.customer.utils;

/**
 * Every field but ChefLikeUpdate is static, so callers reach them as ConstantStore.NAME without
 * creating an instance; ChefLikeUpdate alone needs an object.
 */
public class ConstantStore
{
    /**
     * ISLOGIN holds "IS_LOGIN", the same text as Constants.IS_LOGIN, so either constant addresses
     * the same stored value; in the rest of this upper-case block each value repeats its field
     * name exactly.
     */
    public static final String ISLOGIN = "IS_LOGIN";
    public static final String BASE_URL = "BASE_URL";
    /**
     * CUSTOMERID and the lower-case customer_id further down hold different text, so a value
     * written under one is not found under the other.
     */
    public static final String CUSTOMERID = "CUSTOMERID";
    public static final String LANGUAGE_ID = "LANGUAGE_ID";
    public static final String LANGUAGENAME = "LANGUAGENAME";
    public static final String LOGINTYPE = "LOGINTYPE";
    public static final String VERSIONCODE = "VERSIONCODE";
    public static final String VERSIONNAME = "VERSIONNAME";
    public static final String DEVICEID = "DEVICEID";
    public static final String NAME = "NAME";
    public static final String EMAIL = "EMAIL";
    public static final String MOBILE = "MOBILE";
    public static final String MOBILECOUNTRYCODE = "MOBILECOUNTRYCODE";
    public static final String IDNO = "IDNO";
    public static final String DOB = "DOB";
    public static final String GENDER = "GENDER";
    public static final String PHOTO = "PHOTO";
    public static final String IDPROOF = "IDPROOF";
    public static final String LANGUAGE_DEFAULT_CODE = "LANGUAGE_DEFAULT_CODE";
    public static final String ISPUSHNOTIFICATION = "ISPUSHNOTIFICATION";
    public static final String EMAILVERIFY = "EMAILVERIFY";
    public static final String MOBILEVERIFY = "MOBILEVERIFY";
    public static final String STATUS = "STATUS";
    public static final String SOCIAL = "SOCIAL";
    public static final String BOOKLATERDATE = "BOOKLATERDATE";
    public static final String DISPLAYDATE = "DISPLAYDATE";
    public static final String INVITECODE = "INVITECODE";
    public static final String WALLETBALANCE = "WALLETBALANCE";
    public static final String SUPPORTNUMBER = "SUPPORTNUMBER";
    /**
     * Unlike its neighbours this key is lower case; lookups compare text exactly, so "ISPAYMENT"
     * would not find it.
     */
    public static final String ispayment = "ispayment";
    /**
     * The three *INTENT keys sit together; COUNTRYDODEINTENT is spelled this way in both field and
     * value, so matching code must use the constant rather than retyped text.
     */
    public static final String MOBILENUMBERINTENT = "MOBILENUMBERINTENT";
    public static final String COUNTRYDODEINTENT = "COUNTRYDODEINTENT";
    public static final String FULLNUMBERINTENT = "FULLNUMBERINTENT";

    /**
     * Mutable shared flag, false until some class sets it, and it lasts only as long as the
     * process holding the static field. Being a boxed Boolean it can also hold null, and testing a
     * null value in an if statement throws NullPointerException.
     */
    public static Boolean logedOut = false ;
    /**
     * A separate key text, "logout"; nothing in this class links it to the logedOut flag above.
     */
    public static final String KEY_Logout = "logout";

    public static final String BR_MANAGEADDRESS = "manageAddress";

    /**
     * DROPADDRESS and PICKADDRESS repeat the text of the same-named fields in Constants, so either
     * class can be used for these two keys.
     */
    public static final String DROPADDRESS = "DROPADDRESS";
    public static final String PICKADDRESS = "PICKADDRESS";
    public static final String BACKSTATUSINTENT = "BACKSTATUSINTENT";
    public static final String TERMS_AND_CONDITION = "TERMS_AND_CONDITION";
    public static final String PRIVACY_POLICY = "PRIVACY_POLICY";

    /**
     * HTTP header names: the first two are custom names, while Authorization and Content-Type are
     * standard HTTP headers. HTTP matches header names without regard to case, but these fields
     * still compare case-sensitively wherever Java code uses equals() on them.
     */
    public static final String KEY_ACCESS_TOKEN ="x-access-token";
    public static final String KEY_x_api_key ="x-api-key";
    public static final String Authorization ="Authorization";
    public static final String Content_Type ="Content-Type";

    /**
     * Not final, so this key text can be replaced at run time; every reader after the change uses
     * the new text.
     */
    public static String explor_selected_calander_date="explor_selected_calander_date" ;
    /**
     * The field says select_date but the value is "filler_selected_date"; the stored text is the
     * value, so anything matching the key literally must use "filler_selected_date".
     */
    public static final String filler_select_date="filler_selected_date" ;
    /**
     * Shared mutable int starting at -1, outside the range of any zero-based index; whatever sets
     * it changes it for every reader.
     */
    public static int filler_select_date_positon =-1 ;

    public static final String filler_select_time="filler_select_time" ;

    public static final String filler_select_time_id="filler_select_time_id" ;

    /**
     * order, basket_chef_name and minorder are not final, so unlike the final keys they are read
     * from the field at run time instead of being inlined at compile time, and reassigning one
     * affects every later reader.
     */
    public static   String order="order" ;
    public static final String Url="url" ;
    public static final String BookLater="BookLater" ;

    public static   String basket_chef_name="basket_chef_name" ;
    public static   String minorder="minorder" ;
    public static final String Noti_Id="Noti_Id" ;

    /**
     * REGISTRATION_COMPLETE and SHARED_PREF hold lower-case text that does not repeat their field
     * names; matching code sees only these values.
     */
    public static final String REGISTRATION_COMPLETE = "registration_complete";
    public static final String SHARED_PREF = "ah_firebase";
    public static final String Guest_verify_mobile = "Guest_verify_mobile";

    public static   String address_top_header_not="address_top_header_not" ;
    /**
     * PROVIDERID and VEHICLEMODEL, though upper case like the final keys, are not final and can be
     * reassigned.
     */
    public static String PROVIDERID ="PROVIDERID";
    public static String VEHICLEMODEL ="VEHICLEMODEL";
    /**
     * PERMISSION_CODE, CARD_ADDED_CODE_PAYMENT_FRAG and CARD_ADDED_CODE_WALLET_FRAG are distinct
     * ints (123, 243, 244); keeping them distinct is what lets a comparison against one of them
     * pick out a single case.
     */
    public static final int PERMISSION_CODE = 123;
    /**
     * Complete is "Complete" and New is "new", with different capitalisation; COMPLETED below is
     * "Completed" and Constants.TRIP.COMPLETE is "COMPLETE", and equals() treats all three as
     * different strings.
     */
    public static final String Complete = "Complete";
    public static final String New = "new";
    public static final int CARD_ADDED_CODE_PAYMENT_FRAG = 243;
    public static final int CARD_ADDED_CODE_WALLET_FRAG = 244;
    /**
     * The status words from here to STARTED are non-final statics with capitalised values, so
     * equals() of PAUSED against "paused" or "PAUSED" is false; compare against the field itself.
     */
    public static String PREPARED = "Prepared";
    public static String RESTARTED = "ReStarted";
    /**
     * Instance field, not static, so reading it needs a ConstantStore object; ChefPageUpdate on
     * the next line is static final and holds the lower-case "chefpageupdate".
     */
    public  String ChefLikeUpdate = "ChefLikeUpdate";
    public  static final String ChefPageUpdate = "chefpageupdate";
    public static String NOTSTARTED = "NotStarted";
    public static String PAUSED = "Paused";
    public static String COMPLETED = "Completed";
    public static String EXIT = "Exit";
    public static String STARTED = "Started";



    /**
     * A fixed English message; text built from this constant is the same whatever the device
     * language.
     */
    public static final String  MSG_Please_Turn_On_Internet = "Please Turn On Internet";
    /**
     * Of the two location intervals, the fastest one (3000) is the smaller, set below the regular
     * LOCATION_INTERVAL of 5000.
     */
    public static final int FASTEST_LOCATION_INTERVAL =  3000;
    public static final int LOCATION_INTERVAL =  5000;


    /**
     * Field names and values differ in this block, for example ORDER_TYPE holds
     * "notification_type" and ORDER_STATUS_CAPTION holds "order_caption"; matching code sees only
     * the value.
     */
    public static final String ORDER_STATUS_CAPTION = "order_caption";
    public static final String ORDER_API_REFRESH = "order_api_refresh";
    public static final String ORDER_TYPE = "notification_type";
    public static final String ORDER_SHOP_NAME = "order_shop_name";
    public static final String ORDER_DATE = "order_date";

    /**
     * Lower-case keys start here; language_id is a different string from LANGUAGE_ID above, and
     * the same holds for email and EMAIL, and for mobile and MOBILE.
     */
    public static final String language_id = "language_id";
    public static final String card_id = "card_id";
    public static final String customer_id = "customer_id";
    public static final String device_token = "device_token";
    /**
     * OTP holds "OTP" while otp further down holds "otp"; both exist and address different keys.
     */
    public static final String OTP = "OTP";
    public static final String temp_mobile = "temp_mobile";
    /**
     * temp_mobile_country_code and mobile_country_code differ only by the "temp_" prefix, so they
     * keep two separate values.
     */
    public static final String temp_mobile_country_code = "temp_mobile_country_code";
    public static final String mobile_country_code = "mobile_country_code";
    public static final String postal_code = "postal_code";
    public static final String nric_no = "nric_no";
    public static final String passport_no = "passport_no";
    public static final String apt_name = "apt_name";
    public static final String passport_photo = "passport_photo";
    public static final String nric_photo = "nric_photo";
    public static final String signup_with = "signup_with";
    public static final String email = "email";
    public static final String refferal_code = "refferal_code";
    public static final String device_id = "device_id";
    public static final String invitecode = "invitecode";
    public static final String photo = "photo";
    public static final String mobile = "mobile";
    /**
     * PASSWORD breaks the lower-case pattern of this block and holds upper-case text.
     */
    public static final String PASSWORD = "PASSWORD";


    public static final String is_card_data_available = "is_card_data_available";
    public static final String none = "none";
    public static final String ongoing = "ongoing";
    public static final String complaint = "complaint";

    public static final String RADIUS = "RADIUS";

    /**
     * From here to wallet the fields run in alphabetical order, and each value equals its field
     * name except for the two int codes alert and success, for customer and for defaults.
     */
    public static final String access_token = "access_token";
    public static final String account = "account";
    public static final String action = "action";
    public static final String action_select = "action_select";
    public static final String action_show_info = "action_show_info";
    public static final String add = "add";
    public static final String add_card = "add_card";
    public static final String add_card_on_book_job = "add_card_on_book_job";
    public static final String add_contact_no = "add_contact_no";
    public static final String address = "address";
    public static final String address_details = "address_details";
    public static final String address_id = "address_id";
    public static final String address_type = "address_type";
    public static final String admin = "admin";
    /**
     * alert and success further down are the ints 1 and 2 set among string keys; they compare only
     * with ints, not with key text.
     */
    public static final int alert = 1;
    public static final String allergic_to = "allergic_to";
    public static final String amount = "amount";
    public static final String amount_pay = "amount_pay";
    public static final String android = "android";
    public static final String app_settings = "app_settings";
    public static final String banner_array = "banner_array";
    public static final String basket = "basket";
    public static final String basket_from_chef = "basket_from_chef";
    public static final String book_job_json = "book_job_json";
    public static final String book_type = "book_type";
    public static final String booking_request = "booking_request";
    public static final String booking_requestforfriends = "booking_requestforfriends";
    public static final String buzzer_name = "buzzer_name";
    public static final String cache = "cache";
    public static final String cancel = "cancel";
    public static final String cancellation_reason = "cancellation_reason";
    public static final String card_name = "card_name";
    public static final String card_number = "card_number";
    public static final String change_language = "change_language";
    public static final String chef_Id = "chef_Id";
    public static final String chef_name = "chef_name";
    public static final String chef_page_show_item = "chef_page_show_item";
    public static final String code = "code";
    public static final String consumer = "consumer";
    public static final String consumer2driver_feedback = "consumer2driver_feedback";
    public static final String consumer2driver_rating = "consumer2driver_rating";
    public static final String consumer_cards = "consumer_cards";
    public static final String consumer_id = "consumer_id";
    public static final String contactUs = "contactUs";
    public static final String coupon_code = "coupon_code";
    public static final String coupon_id = "coupon_id";
    public static final String credit = "credit";
    public static final String cuisine_dislike_id = "cuisine_dislike_id";
    public static final String cuisine_id_list = "cuisine_id_list";
    public static final String cuisine_like_id = "cuisine_like_id";
    public static final String currency_id = "currency_id";
    /**
     * customer holds "consumer", the same text as consumer above, so both constants address one
     * key.
     */
    public static final String customer = "consumer";
    public static final String customer_rating = "customer_rating";
    public static final String cvc = "cvc";
    public static final String date = "date";
    public static final String default_card = "default_card";
    public static final String default_vehicle = "default_vehicle";
    /**
     * default is a reserved word in Java and cannot name a field, so the constant is named
     * defaults while its value is "default".
     */
    public static final String defaults = "default";
    public static final String delete = "delete";
    public static final String delivery_address = "delivery_address";
    public static final String device_name = "device_name";
    public static final String device_type = "device_type";
    public static final String diet_id_list = "diet_id_list";
    public static final String diet_type_id = "diet_type_id";
    public static final String discount = "discount";
    public static final String discount_percentage = "discount_percentage";
    public static final String discount_type = "discount_type";
    public static final String discount_value = "discount_value";
    public static final String drop_off_location = "drop_off_location";
    public static final String drop_off_location_latitude = "drop_off_location_latitude";
    public static final String drop_off_location_longitude = "drop_off_location_longitude";
    public static final String edit = "edit";
    public static final String edit_basket = "edit_basket";
    public static final String edit_basket_delivery_address = "edit_basket_delivery_address";
    public static final String edit_delivery_address = "edit_delivery_address";
    public static final String end_date = "end_date";
    public static final String exp_month = "exp_month";
    public static final String exp_year = "exp_year";
    public static final String facebook = "facebook";
    public static final String family_country_code = "family_country_code";
    public static final String family_name = "family_name";
    public static final String family_number = "family_number";
    public static final String faq_category_id = "faq_category_id";
    public static final String favourite_chefs = "favourite_chefs";
    public static final String finish_address = "finish_address";
    public static final String finish_latitude = "finish_latitude";
    public static final String finish_longitude = "finish_longitude";
    public static final String firstTimeLogin = "firstTimeLogin";
    public static final String firstTimeLoginDone = "firstTimeLoginDone";
    public static final String first_name = "first_name";
    public static final String fleet_type_id = "fleet_type_id";
    public static final String food_settings = "food_settings";
    public static final String food_settings_list = "food_settings_list";
    public static final String from_user_id = "from_user_id";
    public static final String from_user_type = "from_user_type";
    public static final String guest_login = "guest_login";
    public static final String help = "help";
    public static final String inprogress = "inprogress";
    public static final String invite_url = "invite_url";
    public static final String is_announcement_promotions_email = "is_announcement_promotions_email";
    public static final String is_chef_available = "is_chef_available";
    public static final String is_email_verified = "is_email_verified";
    public static final String is_exploring_chefsy_email = "is_exploring_chefsy_email";
    public static final String is_favourite = "is_favourite";
    public static final String is_mobile_push_notification = "is_mobile_push_notification";
    public static final String is_mobile_verification = "is_mobile_verification";
    public static final String is_push_notification = "is_push_notification";
    public static final String is_sms_announcement_promotion = "is_sms_announcement_promotion";
    public static final String is_sms_delivery_notification = "is_sms_delivery_notification";
    public static final String is_sms_order_confirmation = "is_sms_order_confirmation";
    public static final String job_date_time = "job_date_time";
    public static final String job_id = "job_id";
    public static final String language_labels = "language_labels";
    public static final String language_title = "language_title";
    public static final String languages = "languages";
    public static final String last_name = "last_name";
    public static final String latitude = "latitude";
    public static final String list = "list";
    public static final String longitude = "longitude";
    public static final String main = "main";
    public static final String message = "message";
    public static final String min_order_value = "min_order_value";
    public static final String name = "name";
    public static final String note = "note";
    public static final String notification_log_id = "notification_log_id";
    public static final String order_above_amount = "order_above_amount";
    public static final String order_placed = "order_placed";
    public static final String otp = "otp";
    public static final String parent_code = "parent_code";
    public static final String payment_type = "payment_type";
    public static final String pick_up_location_latitude = "pick_up_location_latitude";
    public static final String pick_up_location_longitude = "pick_up_location_longitude";
    public static final String pickedup = "pickedup";
    public static final String pickup = "pickup";
    public static final String pickup_location = "pickup_location";
    public static final String placed_order_delivery_date = "placed_order_delivery_date";
    public static final String placed_order_delivery_time = "placed_order_delivery_time";
    public static final String placed_order_delivery_time_id = "placed_order_delivery_time_id";
    public static final String placed_order_id = "placed_order_id";
    public static final String promocode = "promocode";
    public static final String promocode_discount = "promocode_discount";
    public static final String promocode_id = "promocode_id";
    public static final String provider_id = "provider_id";
    public static final String provider_name = "provider_name";
    public static final String provider_photo = "provider_photo";
    public static final String question = "question";
    public static final String rating = "rating";
    public static final String register_type = "register_type";
    public static final String request_type = "request_type";
    public static final String role = "role";
    public static final String schedule_datetime = "schedule_datetime";
    public static final String search = "search";
    public static final String select = "select";
    public static final String select_on_map = "select_on_map";
    public static final String selected_sort = "selected_sort";
    public static final String setAddress = "setAddress";
    public static final String setAddressLat = "setAddressLat";
    public static final String setAddressLng = "setAddressLng";
    public static final String social = "social";
    public static final String social_id = "social_id";
    public static final String socialmedia_id = "socialmedia_id";
    public static final String start_address = "start_address";
    public static final String start_date = "start_date";
    public static final String start_latitude = "start_latitude";
    public static final String start_longitude = "start_longitude";
    public static final String status = "status";
    public static final String stripe_card_id = "stripe_card_id";
    public static final String stripe_profile_id = "stripe_profile_id";
    public static final int success = 2;
    public static final String support_id = "support_id";
    public static final String timezone = "timezone";
    public static final String tips = "tips";
    public static final String title = "title";
    public static final String to_user_id = "to_user_id";
    public static final String to_user_type = "to_user_type";
    public static final String total_price = "total_price";
    public static final String transaction_id = "transaction_id";
    public static final String trip_datetime = "trip_datetime";
    public static final String trip_id = "trip_id";
    public static final String trip_option = "trip_option";
    public static final String trip_types = "trip_types";
    public static final String try_Address = "try_Address";
    public static final String type = "type";
    public static final String user_id = "user_id";
    public static final String user_type = "user_type";
    public static final String vehicle_name = "vehicle_name";
    public static final String vehicle_plate = "vehicle_plate";
    public static final String vehicle_type_id = "vehicle_type_id";
    public static final String verification_code = "verification_code";
    public static final String version = "version";
    public static final String wallet = "wallet";

    /**
     * These three key fields are not final, so their text can change at run time; "develry" is
     * spelled the same in name and value.
     */
    public static String instruction_chef_develry_info = "instruction_chef_develry_info";
    public static String instruction_driver_develry_info = "instruction_driver_develry_info";
    public static String contact_develry_info = "contact_develry_info";

}
