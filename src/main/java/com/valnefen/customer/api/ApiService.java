/*
 * Declares the Retrofit contract for the app's backend. Each abstract method maps one HTTP
 * endpoint: its form fields, multipart parts, query or path values, and the model type the reply
 * body is parsed into. Retrofit builds the implementation at runtime from these annotations and
 * resolves every relative path against the base URL the client was built with. Most methods return
 * Observable<Response<T>>, so a subscriber gets the status code, headers and parsed body together
 * and must check isSuccessful itself, while transport failures arrive through onError. Two methods
 * return a Single of a body type, and one returns a plain Call.
 */
package com.valnefen.customer.api;

import com.valnefen.customer.model.AcessTokenApiResponse;
import com.valnefen.customer.model.CallSOSApiResponses.CallSOSApiResponse;
import com.valnefen.customer.model.CommanUploadResponse;
import com.valnefen.customer.model.EmergencyConatctsApiResponses.EmergencyConatctsApiResponse;
import com.valnefen.customer.model.GetSuggestionAmountResponses.GetSuggestionAmountResponse;
import com.valnefen.customer.model.HistoryListApiResponses.HistoryListApiResponse;
import com.valnefen.customer.model.NotificationListApiResponses.NotificationDeleteApiResponse;
import com.valnefen.customer.model.NotificationListApiResponses.NotificationListApiResponse;
import com.valnefen.customer.model.NotificationStatusAPIResponses.NotificationStatusAPIResponse;
import com.valnefen.customer.model.ScheduleJobListApiResponses.ScheduleJobListApiResponse;
import com.valnefen.customer.model.SendOtpApiResponses.SendOtpApiResponse;
import com.valnefen.customer.model.TripDetailApiResponses.TripDetailApiResponse;
import com.valnefen.customer.model.VerifyOtpApiResponses.VerifyOtpApiResponse;
import com.valnefen.customer.model.acceptedtripresponse.AcceptedTripResponse;
import com.valnefen.customer.model.checktripstartornotresponse.TripStartorNotResponse;
import com.valnefen.customer.model.checktripstatus.CheckTripStatusResponse;
import com.valnefen.customer.model.commonapiresponse.CommanApiResposne;
import com.valnefen.customer.model.commonapiresponse.SuccessResponse;
import com.valnefen.customer.model.contactusresponse.ContactUsApiResponse;
import com.valnefen.customer.model.coupencoderesponse.CoupenCodeResponse;
import com.valnefen.customer.model.createtripresponse.CreateTripApiResponse;
import com.valnefen.customer.model.faqresponse.FAQApiResponse;
import com.valnefen.customer.model.favrioutplacesresponse.FacrioutPlaceApiResponse;
import com.valnefen.customer.model.getsetting.GetSetting;
import com.valnefen.customer.model.geturlresponse.GetURLResponse;
import com.valnefen.customer.model.getvehicleresponse.GetVehicleListApiResponse;
import com.valnefen.customer.model.languagelableresponse.LanguageLabelPayload;
import com.valnefen.customer.model.languagelistapi.LanguageListApiResponse;
import com.valnefen.customer.model.map_poliline.Result;
import com.valnefen.customer.model.paymenttypeoptionresponse.PaymentTypeResponse;
import com.valnefen.customer.model.recentplaceslistresponse.RecentPlacesApiResponse;
import com.valnefen.customer.model.signinapiresponse.SignInApiResponse;
import com.valnefen.customer.model.updateprofile.UpdateApiResponse;
import com.valnefen.customer.model.walletbalanceresponse.WalletBalanceApiResponse;
import com.valnefen.customer.model.wallethistoryresponse.WalletHistoryResponse;
import com.valnefen.customer.view.card_manage.CardApiResponse;
import com.valnefen.customer.view.card_manage.DeleteCardApiResponse;
import com.valnefen.customer.view.home.response.GetCMSApiResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

       /*Sign IN*/

    @FormUrlEncoded
    @POST("consumer/consumer-authentication")
    Observable<Response<SignInApiResponse>> callSignInAPI(@Field("request_type") String request_type,
                                                          @Field("mobile") String mobile,
                                                          @Field("mobile_country_code") String mobile_country_code,
                                                          @Field("type") String type,
                                                          @Field("language_id") String language_id,
                                                          @Field("device_id") String device_id,
                                                          @Field("device_token") String device_token,
                                                          @Field("device_name") String device_name,
                                                          @Field("device_type") String device_type);

    /*Sign UP*/
    @FormUrlEncoded
    @POST("consumer/consumer-authentication")
    Observable<Response<SignInApiResponse>> callSignUPAPI(@Field("request_type") String request_type,
                                                          @Field("first_name") String first_name,
                                                          @Field("last_name") String last_name,
                                                          @Field("email") String email,
                                                          @Field("mobile") String mobile,
                                                          @Field("mobile_country_code") String mobile_country_code,
                                                          @Field("type") String type,
                                                          @Field("language_id") String language_id,
                                                          @Field("device_id") String device_id,
                                                          @Field("device_token") String device_token,
                                                          @Field("device_name") String device_name,
                                                          @Field("device_type") String device_type,
                                                          @Field("nric_no") String nric_no,
                                                          @Field("passport_no") String passport_no,
                                                          @Field("nric_photo") String nric_photo,
                                                          @Field("passport_photo") String passport_photo,
                                                          @Field("refferal_code") String refferal_code);

    /**
     * Sends the same seventeen form fields as callSignUPAPI, in the same order, plus
     * socialmedia_id and signup_with. It posts to the separate consumer-authentication-social
     * endpoint, and the reply is still parsed as SignInApiResponse. Nothing ties the two
     * declarations together, so a field added to one sign-up request must be added to the other by
     * hand if both need it. Any argument passed as null, for example passport_photo, is left out
     * of the body rather than sent blank, so the server sees that field as absent.
     */
    @FormUrlEncoded
    @POST("consumer/consumer-authentication-social")
    Observable<Response<SignInApiResponse>> callSignUPAPISocial(@Field("request_type") String request_type,
                                                                @Field("first_name") String first_name,
                                                                @Field("last_name") String last_name,
                                                                @Field("email") String email,
                                                                @Field("mobile") String mobile,
                                                                @Field("mobile_country_code") String mobile_country_code,
                                                                @Field("type") String type,
                                                                @Field("language_id") String language_id,
                                                                @Field("device_id") String device_id,
                                                                @Field("device_token") String device_token,
                                                                @Field("device_name") String device_name,
                                                                @Field("device_type") String device_type,
                                                                @Field("nric_no") String nric_no,
                                                                @Field("passport_no") String passport_no,
                                                                @Field("nric_photo") String nric_photo,
                                                                @Field("passport_photo") String passport_photo,
                                                                @Field("refferal_code") String refferal_code,
                                                                @Field("socialmedia_id") String socialmedia_id,
                                                                @Field("signup_with") String signup_with);

    /*consumerVerify OTP*/
    @FormUrlEncoded
    @POST("consumer/otp-verification")
    Observable<Response<SuccessResponse>> callOTPVerify(@Field("mobile") String mobile,
                                                        @Field("verification_code") String verification_code);

    /*get Mapping API */
    @GET("maps/api/directions/json")
    Single<Result> getDirections(@Query("mode") String mode,
                                 @Query("transit_routing_preference") String tranmit_routing,
                                 @Query("origin") String from,
                                 @Query("destination") String to, @Query("key") String key);

    /*generate Token*/
    @FormUrlEncoded
    @POST("token/generate-token")
    Observable<Response<AcessTokenApiResponse>> getToken(@Field("Content-Type") String content_type,
                                                         @Field("user_id") String user_id);

    /**
     * Same endpoint and fields as getToken, but it returns a Retrofit Call instead of an
     * Observable. The caller can run it without RxJava, either synchronously with execute() on a
     * background thread or asynchronously with enqueue. A Call instance can be executed only once,
     * so a retry needs clone(). In both token methods, Content-Type is a form field of that name
     * placed in the body, not an HTTP header; the real request header is the form-encoding type
     * Retrofit sets. Non-2xx replies do not throw: execute returns a Response whose body() is null
     * and whose errorBody() holds the raw payload.
     */
    @FormUrlEncoded
    @POST("token/generate-token")
    Call<AcessTokenApiResponse> getTokens(@Field("Content-Type") String content_type,
                                         @Field("user_id") String user_id);

    /*getSettingApI*/
    @POST("setting/get-setting")
    Observable<Response<GetSetting>> getSetting();

    /*callCreate Trip API*/
    @FormUrlEncoded
    @POST("trip/create-trip")
    Observable<Response<CreateTripApiResponse>> callCreateTripAPI(@Field("consumer_id") String consumer_id,
                                                                  @Field("vehicle_type_id") String vehicle_type_id,
                                                                  @Field("trip_datetime") String trip_datetime,
                                                                  @Field("schedule_datetime") String schedule_datetime,
                                                                  @Field("start_address") String start_address,
                                                                  @Field("finish_address") String finish_address,
                                                                  @Field("start_latitude") Double start_latitude,
                                                                  @Field("start_longitude") Double start_longitude,
                                                                  @Field("finish_latitude") Double finish_latitude,
                                                                  @Field("finish_longitude") Double finish_longitude,
                                                                  @Field("total_price") String total_price,
                                                                  @Field("amount_pay") String amount_pay,
                                                                  @Field("card_id") String card_id,
                                                                  @Field("book_type") String book_type,
                                                                  @Field("payment_type") String payment_type,
                                                                  @Field("note") String note,
                                                                  @Field("coupon_id") String coupon_id,
                                                                  @Field("discount") String discount,
                                                                  @Field("coupon_code") String coupon_code,
                                                                  @Field("stripe_card_id") String stripe_card_id,
                                                                  @Field("stripe_profile_id") String stripe_profile_id);

    /*callUPdate Trip API*/
    @FormUrlEncoded
    @POST("trip/update-trip-time")
    Observable<Response<CommanApiResposne>> callUpdateTripTime(@Field("trip_id") String trip_id,
                                                               @Field("schedule_datetime") String schedule_datetime);

    /*cancelTrip API*/
    @FormUrlEncoded
    @POST("trip/cancel-consumer-trip")
    Observable<Response<SuccessResponse>> callCancelTrip(@Field("consumer_id") String consumer_id,
                                                         @Field("trip_id") String trip_id);
    /*getSuggestion amount*/

    @GET("common/get-suggestion-amount-list")
    Observable<Response<GetSuggestionAmountResponse>> AountListAPI();

    /*Apply CoupenCode */
    @FormUrlEncoded
    @POST("common/verify-coupon")
    Observable<Response<CoupenCodeResponse>> ApplyCopenCode(@Field("coupon_code") String coupen_code);

    /**
     * Latitude and longitude are boxed Doubles, so a null coordinate removes its field instead of
     * failing. Each value is written with Double.toString. Typical values become plain decimals,
     * so 3.1390 is sent as "3.139". Magnitudes below 0.001 switch to scientific notation, so a
     * longitude of 0.0005 is sent as "5.0E-4", and that is the text the server receives.
     * callgetVehiclelist, callCreateTripAPI and callFavrioutAddress take their coordinates as
     * Doubles the same way, so the same conversion applies to them.
     */
    @FormUrlEncoded
    @POST("trip/check-trip-status")
    Observable<Response<CheckTripStatusResponse>> callCheckTripStatus(@Field("start_latitude") Double start_latitude,
                                                                      @Field("start_longitude") Double start_longitude,
                                                                      @Field("finish_latitude") Double finish_latitude,
                                                                      @Field("finish_longitude") Double finish_longitude,
                                                                      @Field("vehicle_type_id") String vehicle_type_id);

    /**
     * Takes only consumer_id and parses the reply as TripStartorNotResponse. Because the return
     * type is Observable<Response<...>>, a 4xx or 5xx reply still arrives in onNext rather than
     * onError. Callers must therefore read isSuccessful before trusting the result, since body()
     * is null whenever the status is not 2xx and the payload then sits in errorBody(). A null
     * consumer_id is omitted, which leaves a form body with no fields at all.
     */
    @FormUrlEncoded
    @POST("trip/trip-start-or-not")
    Observable<Response<TripStartorNotResponse>> callChecktripstartornot(@Field("consumer_id") String consumer_id);

    /*getVehicle List */
    @FormUrlEncoded
    @POST("vehicle/get-vehicle-type-consumer")
    Observable<Response<GetVehicleListApiResponse>> callgetVehiclelist(@Field("start_latitude") Double start_latitude,
                                                                       @Field("start_longitude") Double start_longitude,
                                                                       @Field("finish_latitude") Double finish_latitude,
                                                                       @Field("finish_longitude") Double finish_longitude,
                                                                       @Field("language_id") String language_id,
                                                                       @Field("type") String type);

    /*getTrip Detail*/
    @FormUrlEncoded
    @POST("trip/get-trip-details")
    Observable<Response<TripDetailApiResponse>> TripDetailAPI(@Field("trip_id") String trip_id,
                                                              @Field("language_id") String language_id);

    /*HistoryAPi*/
    @FormUrlEncoded
    @POST("trip/get-consumer-trips")
    Observable<Response<HistoryListApiResponse>> HistoryListAPI(@Field("consumer_id") String consumer_id,
                                                                @Field("language_id") String language_id,
                                                                @Field("date") String date);

    /*Schedule Job List*/
    @FormUrlEncoded
    @POST("trip/get-consumer-schedule-trips")
    Observable<Response<ScheduleJobListApiResponse>> ScheduleJobListAPI(@Field("consumer_id") String consumer_id,
                                                                        @Field("language_id") String language_id);


    /*NotificationList*/
    @FormUrlEncoded
    @POST("common/notification")
    Observable<Response<NotificationListApiResponse>> NotificationListAPI(@Field("type") String type,
                                                                          @Field("user_id") String usr_id,
                                                                          @Field("timezone") String timezone);

    /*Notification Status Update API*/
    @FormUrlEncoded
    @POST("consumer/update-notification-status")
    Observable<Response<NotificationStatusAPIResponse>> NotificationStatusUpdateAPI(@Field("consumer_id") String consumer_id,
                                                                                    @Field("status") String status,
                                                                                    @Field("type") String type);

    /*Delete a single notification API*/
    @FormUrlEncoded
    @POST("common/delete-notification")
    Observable<Response<NotificationDeleteApiResponse>> singleNotificationDeleteAPI(@Field("notification_log_id") String notification_log_id);

    /*Get Consumer Profile*/

    @FormUrlEncoded
    @POST("consumer/get-consumer-profile")
    Observable<Response<SignInApiResponse>> callProfileAPI(@Field("consumer_id") String consumer_id);

    /*getFavrioutAPI */
    @FormUrlEncoded
    @POST("consumer/favourite-place")
    Observable<Response<FacrioutPlaceApiResponse>> callFavrioutAddress(@Field("consumer_id") String consumer_id,
                                                                       @Field("type") String type,
                                                                       @Field("address_type") String address_type,
                                                                       @Field("address") String address,
                                                                       @Field("latitude") Double latitude,
                                                                       @Field("longitude") Double longitude,
                                                                       @Field("title") String title,
                                                                       @Field("address_id") String address_id);

    /*ContactUs API*/
    @FormUrlEncoded
    @POST("common/contact-us")
    Observable<Response<ContactUsApiResponse>> callContactUsAPI(@Field("user_id") String user_id,
                                                                @Field("user_type") String user_type,
                                                                @Field("question") String question);

    /*Resend OTP*/

    @FormUrlEncoded
    @POST("consumer/resend-otp")
    Observable<Response<CommanApiResposne>> callResendOTP(@Field("consumer_id") String consumer_id);

    /*verify OTP for Edit profile*/
    @FormUrlEncoded
    @POST("common/verify-otp")
    Observable<Response<VerifyOtpApiResponse>> verifyOtp_API(@Field("user_type") String user_type,
                                                             @Field("user_id") String user_id,
                                                             @Field("otp") String otp,
                                                             @Field("mobile") String mobile,
                                                             @Field("mobile_country_code") String mobile_country_code);

    /*Update Profile */
    @FormUrlEncoded
    @POST("consumer/update-consumer")
    Observable<Response<UpdateApiResponse>> callUpdateProfile(@Field("consumer_id") String consumer_id,
                                                              @Field("first_name") String first_name,
                                                              @Field("last_name") String last_name,
                                                              @Field("mobile") String mobile,
                                                              @Field("email") String email,
                                                              @Field("mobile_country_code") String mobile_country_code);

    /*Send OTP for Edit Profile*/
    @FormUrlEncoded
    @POST("common/send-otp")
    Observable<Response<SendOtpApiResponse>> sendOtpEditProfile_API(@Field("mobile") String mobile_number,
                                                                    @Field("mobile_country_code") String mobile_country_code,
                                                                    @Field("language_id") String language_id,
                                                                    @Field("user_type") String user_type,
                                                                    @Field("user_id") String user_id);

    /**
     * Multipart upload with two parts. consumer_id travels as a named part whose content type
     * comes from the RequestBody the caller builds. The file part has no name in its annotation,
     * because a MultipartBody.Part already carries its own form name and filename, typically set
     * through MultipartBody.Part.createFormData. Retrofit rejects a part name in the annotation of
     * a MultipartBody.Part parameter, so that name must stay in the Part object. The reply reuses
     * UpdateApiResponse, the same type as the text-only callUpdateProfile.
     */
    @Multipart
    @POST("consumer/update-consumer-profile")
    Observable<Response<UpdateApiResponse>> callUpdateProfilePhotoApi(@Part("consumer_id") RequestBody consumer_id,
                                                                      @Part MultipartBody.Part file);

    /**
     * The rating is a primitive float, so unlike the String and Double fields it can never be null
     * and is always present in the body. It is written with Float.toString, so 4f becomes "4.0"
     * and 4.5f becomes "4.5". consumer2driver_feedback is a String and is dropped from the body
     * when null. A rating without feedback therefore still sends trip_id and the rating value.
     */
    @FormUrlEncoded
    @POST("trip/rating-trip")
    Observable<Response<CommanApiResposne>> callRatingAPI(@Field("trip_id") String trip_id,
                                                          @Field("consumer2driver_rating") float consumer2driver_rating,
                                                          @Field("consumer2driver_feedback") String consumer2driver_feedback);

    /*SOS API*/
    @FormUrlEncoded
    @POST("consumer/send-msg")
    Observable<Response<CallSOSApiResponse>> callSOS(@Field("consumer_id") String consumer_id,
                                                     @Field("language_id") String language_id);

    /*Add Wallet API*/
    @FormUrlEncoded
    @POST("consumer/add-wallet")
    Observable<Response<SuccessResponse>> calladdWalletAPI(@Field("consumer_id") String consumer_id,
                                                           @Field("amount") String amount,
                                                           @Field("stripe_card_id") String stripe_card_id);


    /**
     * Reads the wallet balance for one consumer using a single form field, parsed as
     * WalletBalanceApiResponse. calladdWalletAPI above takes amount as a String, so the caller
     * decides its formatting, for example "10.50" versus "10.5", and it is sent as given.
     * getWalletHistory further down pairs consumer_id with a date string for the history list.
     */
    @FormUrlEncoded
    @POST("consumer/get-wallet")
    Observable<Response<WalletBalanceApiResponse>> callgetWalletbalanceAPI(@Field("consumer_id") String consumer_id);

    /*Language labels*/
    @FormUrlEncoded
    @POST("language/get-label")
    Observable<Response<LanguageLabelPayload>> callgetLanguageLableSPLASHAPI(@Field("language_id") String language_id,
                                                                             @Field("type") String type);

    /*Language labels*/
    @FormUrlEncoded
    @POST("language/get-label")
    Observable<Response<LanguageLabelPayload>> callgetLanguageLableEDTPROFILEAPI(@Field("language_id") String language_id,
                                                                             @Field("consumer_id") String consumer_id,
                                                                             @Field("type") String type);


    /*get Recent Places*/
    @FormUrlEncoded
    @POST("consumer/recent-place")
    Observable<Response<RecentPlacesApiResponse>> callrecentPlacesAPI(@Field("consumer_id") String consumer_id);

    /*CmsApiResponse*/
    @FormUrlEncoded
    @POST("cms/get-cms-link")
    Observable<Response<GetCMSApiResponse>> getCms(@Field("language_id") String language_id);

    /*get Payment Types*/
    @POST("common/list-payment-types")
    Observable<Response<PaymentTypeResponse>> calllistpaymenttypes();

    //get URL for a project code
    @FormUrlEncoded
    @POST("project/get-url")
    Single<GetURLResponse> getURL(@Field("code") String code);

    /*Payementapipayment*/
    @FormUrlEncoded
    @POST("trip/make-payment")
    Observable<Response<SuccessResponse>> callmakepayment(@Field("trip_id") String trip_id);

    /*Emergency contact add*/
    @FormUrlEncoded
    @POST("consumer/support")
    Observable<Response<EmergencyConatctsApiResponse>> emergencyContactAddAPI(@Field("consumer_id") String consumer_id,
                                                                              @Field("support_id") String support_id,
                                                                              @Field("type") String type,
                                                                              @Field("mobile") String mobile,
                                                                              @Field("mobile_country_code") String mobile_country_code,
                                                                              @Field("name") String name);



    /*Emergency contact edit / delete*/
    @FormUrlEncoded
    @POST("consumer/support")
    Observable<Response<EmergencyConatctsApiResponse>> emergencyContactEditDeleteAPI(@Field("consumer_id") String consumer_id,
                                                                                     @Field("support_id") String support_id,
                                                                                     @Field("type") String type,
                                                                                     @Field("mobile") String mobile,
                                                                                     @Field("mobile_country_code") String mobile_country_code,
                                                                                     @Field("name") String name);


    /*FaqApiAPI*/
    @FormUrlEncoded
    @POST("faq/get-faq-categories")
    Observable<Response<FAQApiResponse>> callFAQAPI(@Field("language_id") String language_id,
                                                    @Field("role") String role);

    /*FaqCategoryAPI*/
    @FormUrlEncoded
    @POST("faq/get-faqs")
    Observable<Response<FAQApiResponse>> callFAQCategoryAPI(@Field("language_id") String language_id,
                                                            @Field("faq_category_id") String faq_category_id);

    /*get Language List API*/
    @POST("language/get-language")
    Observable<Response<LanguageListApiResponse>> getLanguageList();

    /*GetDetailTripApiResponseApi*/
    @FormUrlEncoded
    @POST("trip/accepted-trip-driver")
    Observable<Response<AcceptedTripResponse>> callAcceptedTripData(@Field("trip_id") String trip_id,
                                                                    @Field("language_id") String language_id);

    /**
     * Generic image upload built like callUpdateProfilePhotoApi. The type part is a named
     * RequestBody sent alongside the file. The file part supplies its own form name and filename,
     * so its annotation carries no name. The reply is parsed as CommanUploadResponse, a different
     * type from the profile-photo upload, so the two results are read differently by callers.
     */
    @Multipart
    @POST("common/upload-image")
    Observable<Response<CommanUploadResponse>> CommanuploadApi(@Part("type") RequestBody type,
                                                               @Part MultipartBody.Part file);
    //logout
    @FormUrlEncoded
    @POST("common/logout")
    Observable<Response<SuccessResponse>> logout(@Field("type") String type, @Field("user_id") String user_id, @Field("device_token") String device_token);

    /*AddCardAPI*/
    @FormUrlEncoded
    @POST("card/add-card")
    Observable<Response<CardApiResponse>> callAddCard(@Field("consumer_id") String consumer_id,
                                                      @Field("card_name") String card_name,
                                                      @Field("card_number") String card_number,
                                                      @Field("exp_month") String exp_month,
                                                      @Field("exp_year") String exp_year,
                                                      @Field("cvc") String cvc);

    // Get Card
    @GET("card/{consumer_id}")
    Observable<Response<CardApiResponse>> getCard(@Path("consumer_id") String consumer_id);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "card/delete-card", hasBody = true)
    Observable<Response<DeleteCardApiResponse>> callDeleteCard(@Field("stripe_card_id") String stripe_card_id,
                                                               @Field("stripe_profile_id") String stripe_profile_id);

    //wallet History
    @FormUrlEncoded
    @POST("consumer/wallet-history")
    Observable<Response<WalletHistoryResponse>> getWalletHistory(@Field("consumer_id") String consumer_id, @Field("date") String date);


    /**
     * Interface fields are implicitly public, static and final, so this is a compile-time constant
     * reachable as ApiService.language_id. Its value matches the form field name used by the
     * language-aware methods above. However, their annotations spell out the literal "language_id"
     * themselves, so changing this constant changes no request.
     */
    static final String language_id = "language_id";


}
