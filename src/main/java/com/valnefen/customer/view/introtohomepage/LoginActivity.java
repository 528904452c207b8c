/*
 * Runs the phone-number login screen and a Facebook-based signup. The entered number and selected
 * country code go through checkvalidation to SignInApi. The server reply then opens OTP
 * verification, registration or a waiting screen. A Facebook login result goes through
 * onActivityResult to the registered callback, then a Graph profile request, then SignUpApiSocial,
 * which stores the returned profile in preferences and writes the device id and status to the
 * Firebase realtime database. Shared preference keys such as temp_mobile, IS_GUEST_USER and
 * customer_id carry state between this screen and the others, and the isSignInCall flag lets only
 * one login request run at a time.
 */
package com.valnefen.customer.view.introtohomepage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.UserModel;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.signinapiresponse.SignInApiResponse;
import com.valnefen.customer.utils.GlobalMethods;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.utils.Validate;
import com.valnefen.customer.view.BaseActivity;
import com.valnefen.customer.view.home.HomePageActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The preference store appPrefrence and the showLoading, hideLoading, showMsg and isOnline helpers
 * used throughout are inherited from BaseActivity, so each API call here depends on them for its
 * network check and feedback.
 */
public class LoginActivity extends BaseActivity {


    /**
     * The selected code is read in checkvalidation and prefixed with a plus sign, and onCreate
     * sets it from the stored temp_mobile_country_code so a returning user sees the same country.
     */
    @BindView(R.id.ccp)
    com.hbb20.CountryCodePicker ccp;
    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    /**
     * The card only forwards its click to imgvLoginWithFB, so both views start the same Facebook
     * login.
     */
    @BindView(R.id.llContinueWithFBLoginss)
    CardView llContinueWithFBLogin;
    @BindView(R.id.tvGuestUser)
    TextView tvGuestUser;
    @BindView(R.id.imgvLoginWithFB)
    ImageView imgvLoginWithFB;

    /**
     * Created in onCreate and fed by onActivityResult; facebookLogin registers its callback on it,
     * so it must exist before the Facebook button can be used.
     */
    CallbackManager callbackManager;

    /**
     * Request code passed with every location permission request made by this screen.
     */
    private static int LOCATION_PERMISSION_CODE = 60;
    /**
     * Trimmed phone text written by checkvalidation and read later by the sign-in result handler
     * and the Facebook signup; it stays null until checkvalidation has run at least once.
     */
    String number;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.txtsignup)
    TextView txtsignup;
    /**
     * Only socialmedia_id gets an initial value, an empty string. The Graph callback overwrites it
     * before SignUpApiSocial reads it. The device fields are filled at the end of onCreate, and
     * mobile_country_code holds the plus-prefixed code, for example "+65".
     */
    String mobile_country_code, device_id, device_name, device_token, device_type, socialmedia_id = "";
    @BindView(R.id.tvLoginTitleLBL)
    TextView tvLoginTitleLBL;
    @BindView(R.id.tvLoginDescriptionLBL)
    TextView tvLoginDescriptionLBL;
    @BindView(R.id.txtsignupdesc)
    TextView txtsignupdesc;
    @BindView(R.id.llDone)
    LinearLayout llDone;

    @BindView(R.id.ivDone)
    ImageView ivDone;
    /**
     * Node and child key names used by updateFirebasedata, which writes under userdata, then the
     * customer id, then the user_deviceID and status keys.
     */
    String userdata = "userdata";
    String username = "user_name";
    String user_status = "status";
    String userdeviceID = "user_deviceID";
    /**
     * One map reused by every updateFirebasedata call; its two keys are overwritten each time, so
     * it never grows beyond them.
     */
    HashMap<String, Object> updates = new HashMap<String, Object>();

    /**
     * Reset to 0 in onResume each time the screen returns to the foreground.
     */
    int _iscalledactivity = 0;
    /**
     * Set when a sign-in request starts and cleared on each response branch, on error and on
     * destroy, so repeated taps on the done button do not send parallel requests.
     */
    boolean isSignInCall = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the annotated views can be found, and must come
        // before any code below touches those fields.
        ButterKnife.bind(this);
        changeStatusbarColor(LoginActivity.this, R.color.white);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Firebase is initialised here so FirebaseDatabase.getInstance in updateFirebasedata has
        // an app to use after a successful signup.
        FirebaseApp.initializeApp(getApplicationContext());

        Log.e("LoginActivity", "temp_mobile_country_code = " + appPrefrence.getString("temp_mobile_country_code"));
        Log.e("LoginActivity", "temp_mobile = " + appPrefrence.getString("temp_mobile"));

        // Prefills the form from numbers saved by other screens. The stored country code is parsed
        // as an integer, so it must hold digits only, such as "65"; any other text throws
        // NumberFormatException here.
        if (!TextUtils.isEmpty(appPrefrence.getString("temp_mobile")))
            edtPhoneNumber.setText(appPrefrence.getString("temp_mobile"));
        if (!TextUtils.isEmpty(appPrefrence.getString("temp_mobile_country_code")))
            ccp.setCountryForPhoneCode(Integer.parseInt(appPrefrence.getString("temp_mobile_country_code")));

        // After the SDK starts, any cached Facebook session is logged out so each login begins
        // fresh. A failure of that logout is only printed and does not stop the screen from
        // opening.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(getApplication());
        callbackManager = CallbackManager.Factory.create();
        try {
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setLable();

        // Guest entry clears the temporary number, marks the user as guest and opens the home
        // page. finishAffinity removes this screen and the ones below it from the task, so back
        // does not return to login.
        tvGuestUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appPrefrence.putString("temp_mobile_country_code", "");
                appPrefrence.putString("temp_mobile", "");
                appPrefrence.putBoolean("IS_GUEST_USER", true);
                Intent intent = new Intent(LoginActivity.this, HomePageActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        });

        // Signup clears the temporary number before opening RegisterActivity. This screen is
        // finished only for guests; otherwise it stays in the back stack under registration.
        txtsignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPrefrence.putString("temp_mobile_country_code", "");
                appPrefrence.putString("temp_mobile", "");
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                Log.e("FirebaseListiner", "1232 - IS_GUEST_USER = " + appPrefrence.getBoolean("IS_GUEST_USER"));
                if (appPrefrence.getBoolean("IS_GUEST_USER")) {
                    finish();
                }
            }
        });

        llContinueWithFBLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgvLoginWithFB.performClick();
            }
        });

        imgvLoginWithFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookLogin();
            }
        });

        // ANDROID_ID identifies the device, and the push token comes from whatever FCM_TOKEN
        // preference is stored at this point. These values are sent with every login and signup
        // request.
        device_type = "android";
        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        device_name = GlobalMethods.getDeviceName();
        device_token = appPrefrence.getString("FCM_TOKEN");
    }

    /**
     * When background location is already granted and the device runs Marshmallow or later, the
     * three location permissions are requested under the Utility check shown. Below Marshmallow
     * only the GPS state is queried. When background location is not granted,
     * requestLocationPermission asks for it.
     */
    private void checkLocationPemisison() {
        if (isLocationAllowed()) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permission = {Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                if (!Utility.isPermissionNotGranted(this, permission)) {
                    Log.e("Permission Before", "" + Utility.isPermissionNotGranted(this, permission));
                    requestPermissions(permission, LOCATION_PERMISSION_CODE);
                    Log.e("Permission After", "" + Utility.isPermissionNotGranted(this, permission));
                }
            } else checkGPSStatus();
        } else
            requestLocationPermission();
    }


    /**
     * Reports only whether the GPS provider is switched on, not whether any location permission
     * has been granted.
     */
    public boolean checkGPSStatus() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The rationale result is not read. Only the background location permission is requested, with
     * the shared request code.
     */
    private void requestLocationPermission() {
        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, LOCATION_PERMISSION_CODE);
    }

    /**
     * True only when ACCESS_BACKGROUND_LOCATION is granted; the fine and coarse permissions are
     * not checked here.
     */
    private boolean isLocationAllowed() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows a dialog whose message and button labels come from the stored label preferences. The
     * positive handler does nothing itself, so the dialog closes on the platform's default button
     * handling.
     */
    private void backgroundLocationPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(Utility.getStringSharedPreferences(this, "MSG_BACKGROUND_LOCATION_PERMISSION"));
        builder.setPositiveButton(Utility.getStringSharedPreferences(this, "LBL_OK"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton(Utility.getStringSharedPreferences(this, "LBL_CANCEL"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        builder.create();
        builder.show();
    }

    /**
     * Every visible text comes from label strings kept in shared preferences, not from resources.
     * The underline flag is ORed in so the view's existing paint flags are kept.
     */
    private void setLable() {
        tvLoginTitleLBL.setText(Utility.getStringSharedPreferences(this, "LBL_FANTASTIC_ARE_YOU_READY_TO_GET_FETCHED"));
        tvLoginDescriptionLBL.setText(Utility.getStringSharedPreferences(this, "LBL_PLEASE_ENTER_YOUR_NUMBER"));
        edtPhoneNumber.setHint(Utility.getStringSharedPreferences(this, "LBL_YOUR_NUMBER"));
        txtsignupdesc.setText(Utility.getStringSharedPreferences(this, "LBL_YOU_DONT_HAVE_AN_ACCOUNT"));
        txtsignup.setText(Utility.getStringSharedPreferences(this, "BTN_JOIN_HERE"));
        txtsignup.setPaintFlags(txtsignup.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvDone.setText(Utility.getStringSharedPreferences(this, "LBL_LETS_GO"));
        tvGuestUser.setText(Utility.getStringSharedPreferences(this, "LBL_GUEST_USER"));
    }

    /**
     * The annotation binds only llDone, so the done button runs checkvalidation, which validates
     * the number and may start SignInApi.
     */
    @OnClick(R.id.llDone)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgMenu:
                finish();
                break;
            case R.id.llDone:
                checkvalidation();
                break;
        }
    }

    /**
     * Passing the result to callbackManager is what delivers the Facebook login outcome to the
     * callback registered in facebookLogin; without it neither onSuccess, onCancel nor onError
     * would run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("facebookLogin", requestCode + ">>>>>>" + resultCode);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the Facebook login with the email, profile and friends permissions, then registers
     * the callback. The result arrives later through onActivityResult, so the callback is in place
     * before it is needed.
     */
    public void facebookLogin() {
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("email", "public_profile", "user_friends"));

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The current token is checked again and the profile is fetched only when a
                // session exists.
                boolean loggedOut = AccessToken.getCurrentAccessToken() == null;
                Log.d("getUserFBProfile", "loggedOut=>" + loggedOut);
                if (!loggedOut) {
                    getUserProfile(AccessToken.getCurrentAccessToken());
                }
            }

            @Override
            public void onCancel() {
                Log.e("facebookLogin", "Facebook onCancel.");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("facebookLogin", "Facebook error" + error.toString());
            }
        });
    }

    /**
     * Builds a Graph request for the logged-in user and runs it asynchronously, so SignUpApiSocial
     * starts from the callback after this method has returned. getString throws JSONException for
     * any missing field, for example an account without an email. That exception is caught and
     * logged, and no signup is sent.
     */
    private void getUserProfile(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object == null)
                            return;
                        Log.d("TAG", object.toString());
                        try {
                            String first_name = object.getString("first_name");
                            String last_name = object.getString("last_name");
                            String email = object.getString("email");
                            // Kept in the field rather than passed on, because SignUpApiSocial
                            // reads socialmedia_id directly when building the request.
                            socialmedia_id = object.getString("id");
                            String image_url = "https://graph.facebook.com/" + socialmedia_id + "/picture?type=normal";

                            String profile_picture = object.getJSONObject("picture").getJSONObject("data").getString("url");
                            Log.e("getUserFBProfile", socialmedia_id + " - " + first_name + " - " + last_name + " - " + email + " - " + image_url);
                            Log.e("getUserFBProfile", " - " + profile_picture);
                            // Sends the Facebook name and email with the phone held in number, an
                            // empty country code, login type Normal and blank identity and
                            // referral fields. It then logs out of Facebook so the next attempt
                            // asks again.
                            SignUpApiSocial(first_name, last_name, email, number, "", "Normal", appPrefrence.getString("LANGUAGE_ID"),
                                    device_id, device_token, device_name, device_type, "", "", "", "", "");
                            LoginManager.getInstance().logOut();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("getUserFBProfile", "JSONException=>" + e.getMessage());
                        }
                    }
                });

        // We set parameters to the GraphRequest using a Bundle.
        Bundle parameters = new Bundle();
        // The fields parameter limits the response to the values parsed in the callback and asks
        // for a picture at least 512 pixels wide.
        parameters.putString("fields", "first_name,last_name,email,id,picture.width(512)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Returns silently when offline. Otherwise it posts a signup request carrying the social media
     * id and the "social" marker. The work runs on the IO scheduler and results are observed on
     * the main thread so the callbacks can update views.
     */
    private void SignUpApiSocial(String first_name, String last_name, String email,
                                 String phone, String mobile_country_code, String loginType, String language_id, String device_id,
                                 String device_token, String device_name, String device_type, String nric, String passport, String nric_image_url, String passport_image_url, String refferal_code) {

        if (!isOnline())
            return;

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);

        Observable<Response<SignInApiResponse>> call = apiService.callSignUPAPISocial("signup", first_name, last_name, email, phone,
                mobile_country_code, loginType, language_id, device_id, device_token, device_name, device_type,
                nric, passport, nric_image_url, passport_image_url, refferal_code, socialmedia_id, "social");

        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SignInApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loader shown here is hidden by onComplete or onError, which covers
                        // the success path that does not hide it itself.
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<SignInApiResponse> value) {
                        // Success needs both HTTP 200 and a body status string equal to "200"; any
                        // other body status leaves the screen as it is.
                        if (value.code() == 200) {
                            if (value.body() != null) {
                                if (value.body().getStatus().equalsIgnoreCase("200")) {
                                    // customer_id and DEVICE_ID must be stored before
                                    // updateFirebasedata, which reads both back from preferences
                                    // to build the database path and value.
                                    appPrefrence.putString("customer_id", value.body().getData().getConsumerId());
                                    appPrefrence.putString("DEVICE_ID", device_id);
                                    updateFirebasedata();
                                    appPrefrence.putString("name", value.body().getData().getFirstName() + " " + value.body().getData().getLastName());
                                    appPrefrence.putString("email", value.body().getData().getEmail());
                                    appPrefrence.putString("mobile", value.body().getData().getMobile());
                                    appPrefrence.putString("mobile_country_code", value.body().getData().getMobileCountryCode());
                                    appPrefrence.putString("invitecode", value.body().getData().getInvite_code());
                                    appPrefrence.putString("PHOTO", value.body().getData().getProfilePicture());
                                    appPrefrence.putBoolean("IS_LOGIN", true);


                                    Log.e("IS_GUEST_USER", "=" + appPrefrence.getBoolean("IS_GUEST_USER"));
                                    // A guest who signs up just closes this screen and returns to
                                    // where they came from. Other users open the home page with
                                    // the verification code, with clear-task flags and
                                    // finishAffinity so no login screens stay behind.
                                    if (appPrefrence.getBoolean("IS_GUEST_USER")) {
                                        appPrefrence.putBoolean("IS_GUEST_USER", false);
                                        finish();
                                    } else {
                                        appPrefrence.putBoolean("IS_GUEST_USER", false);
                                        Intent intent = new Intent(LoginActivity.this, HomePageActivity.class);
                                        intent.putExtra("otp", value.body().getData().getVerificationCode());
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finishAffinity();
                                    }
                                }
                            }
                        } else if (value.code() == 409) {
                            hideLoading();
                            showMsg(Utility.getStringSharedPreferences(LoginActivity.this, Label.MSG_EMAIL_OR_MOBILE_ALREADY_EXIST));
                        } else if (value.code() == 405) {
                            hideLoading();
                            showMsg(Utility.getStringSharedPreferences(LoginActivity.this, Label.MSG_INVALID_REFERRAL_CODE));
                        } else if (value.code() == 500) {
                            hideLoading();
                            showMsg(Utility.getStringSharedPreferences(LoginActivity.this, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {
                            hideLoading();

                            // Code 201 opens AlmostThereActivity in a cleared task. Any other code
                            // is parsed from the error body as an ErrorResponse, and any failure
                            // there, such as an empty or malformed body, is caught and only
                            // logged.
                            if (value.code() == 201) {
                                Intent i = new Intent(LoginActivity.this, AlmostThereActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            } else {
                                try {
                                    hideLoading();
                                    ErrorResponse errorResponse = new Gson().fromJson(value.errorBody().string(),
                                            ErrorResponse.class);
                                    showMsg(errorResponse.getError().getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("Complateeeeeer", "Error==>" + value.errorBody());
                                }
                            }
                        }
                    }

                    // A network or parsing failure only hides the loader; no message is shown.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        hideLoading();

                    }
                });
    }

    /**
     * Writes the stored device id and status "active" under userdata and the stored customer id.
     * updateChildren changes only those two keys and leaves the customer's other children alone.
     * customer_id must already be saved, as SignUpApiSocial does just before calling this.
     */
    public void updateFirebasedata() {

        DatabaseReference mFirebaseDatabase = FirebaseDatabase.getInstance().getReference(userdata);
        UserModel info = new UserModel(appPrefrence.getString("DEVICE_ID"), "active");
        updates.put(userdeviceID, info.getUser_deviceID());
        updates.put(user_status, info.getStatus());
        mFirebaseDatabase.child(appPrefrence.getString("customer_id")).updateChildren(updates);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Rejects an empty number and any number shorter than six characters after trimming: "12345"
     * fails, "123456" passes. A valid number has its country code prefixed with a plus, for
     * example 65 becomes "+65", and the device details are stored before SignInApi is called.
     */
    private void checkvalidation() {
        number = edtPhoneNumber.getText().toString().trim();
        if (!Validate.isNotNull(number)) {
            showMsg(Utility.getStringSharedPreferences(LoginActivity.this, "LBL_PLEASE_ENTER_MOBILE_NUMBER"));
            edtPhoneNumber.requestFocus();
        } else if (number.length() < 6) {
            showMsg(Utility.getStringSharedPreferences(LoginActivity.this, "LBL_PLEASE_ENTER_VALID_MOBILE_NUMBER"));
            edtPhoneNumber.requestFocus();
        } else {
            mobile_country_code = "+" + ccp.getSelectedCountryCode();
            appPrefrence.putString("DEVICE_ID", device_id);
            appPrefrence.putString("DEVICE_NAME", device_name);
            appPrefrence.putString("DEVICE_TOCKEN", device_token);
            SignInApi(number, mobile_country_code,
                    "Normal", appPrefrence.getString("LANGUAGE_ID"),
                    device_id, device_token, device_name, device_type);
        }
    }


    /**
     * Clearing the flag here means a new instance of this screen never starts out blocked by a
     * request from a destroyed one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isSignInCall = false;
    }

    /**
     * The offline check comes before the flag is set, so a tap made while offline leaves the next
     * tap free to retry. The temporary number is cleared once a request is actually sent.
     */
    private void SignInApi(String mobile, String mobile_country_code, String loginType, String language_id, String device_id, String device_token, String device_name, String device_type) {

        // Ignore taps while a login request is already running
        if (isSignInCall)
            return;

        if (!isOnline())
            return;

        isSignInCall = true;

        appPrefrence.putString("temp_mobile_country_code", "");
        appPrefrence.putString("temp_mobile", "");

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);

        Observable<Response<SignInApiResponse>> call = apiService.callSignInAPI("login", mobile, mobile_country_code, loginType, language_id,
                device_id, device_token, device_name, device_type);

        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SignInApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<SignInApiResponse> value) {
                        Log.e("SignInApi", "code=>" + value.code());

                        // HTTP 200 with body status "200" splits on the registered flag. A
                        // registered user has their profile stored and goes to VerifyOTPActivity
                        // with the code. An unregistered number goes to RegisterActivity. Codes
                        // 202 and 201 open AlmostThereActivity, 401 and 500 show messages, and any
                        // other code only resets the state.
                        if (value.code() == 200) {
                            Log.e("SignInApi", "Body=>" + value.body());
                            if (value.body() != null) {
                                Log.e("SignInApi", "Status=>" + value.body().getStatus());
                                if (value.body().getStatus().equalsIgnoreCase("200")) {
                                    // Each branch of onNext clears the flag, so once a response
                                    // arrives the user can submit again.
                                    isSignInCall = false;
                                    Log.e("SignInApi", "Isregistered=>" + value.body().getData().isIsregistered());
                                    Log.e("SignInApi", "ConsumerId=>" + value.body().getData().getConsumerId());
                                    if (value.body().getData().isIsregistered()) {
                                        hideLoading();
                                        appPrefrence.putString("customer_id", value.body().getData().getConsumerId());


                                        appPrefrence.putString("customer_id", value.body().getData().getConsumerId());
                                        appPrefrence.putString("name", value.body().getData().getFirstName() + " " + value.body().getData().getLastName());
                                        appPrefrence.putString("email", value.body().getData().getEmail());
                                        appPrefrence.putString("mobile", value.body().getData().getMobile());
                                        appPrefrence.putString("mobile_country_code", value.body().getData().getMobileCountryCode());
                                        appPrefrence.putString("invitecode", value.body().getData().getInvite_code());
                                        appPrefrence.putString("customer_rating", value.body().getData().getCustomer_ratting());
                                        Intent intent = new Intent(LoginActivity.this, VerifyOTPActivity.class);
                                        intent.putExtra("otp", value.body().getData().getVerificationCode());
                                        startActivity(intent);
                                        // Guests close this screen behind the OTP screen; other
                                        // users can come back to it.
                                        if (appPrefrence.getBoolean("IS_GUEST_USER")) {
                                            finish();
                                        }
                                    } else {
                                        hideLoading();
                                        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                                        intent.putExtra("number", number);
                                        // Here mobile_country_code is the method parameter, which
                                        // always starts with the plus sign added in
                                        // checkvalidation, so substring(1) turns "+65" into "65";
                                        // number is the field written by that same validation.
                                        intent.putExtra("code", mobile_country_code.substring(1));
                                        startActivity(intent);
                                    }
                                } else {
                                    isSignInCall = false;
                                    hideLoading();
                                    Log.e("responsecode", "Dsfgdsgd");
                                }
                            } else {
                                isSignInCall = false;
                                hideLoading();
                            }
                        } else if (value.code() == 202) {
                            isSignInCall = false;
                            hideLoading();
                            Intent intent = new Intent(LoginActivity.this, AlmostThereActivity.class);
                            startActivity(intent);
                        } else if (value.code() == 401) {
                            isSignInCall = false;
                            hideLoading();
                            showMsg(Utility.getStringSharedPreferences(LoginActivity.this, Label.LBL_UNAUTHORIZED_ACCESS_TO_RESOURCE));
                        } else if (value.code() == 500) {
                            isSignInCall = false;
                            hideLoading();
                            showMsg(Utility.getStringSharedPreferences(LoginActivity.this, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {
                            isSignInCall = false;
                            hideLoading();

                            if (value.code() == 201) {
                                Intent intent = new Intent(LoginActivity.this, AlmostThereActivity.class);
                                startActivity(intent);
                            }
                        }
                    }

                    // Clears the flag and hides the loader so the form can be used again after a
                    // network failure.
                    @Override
                    public void onError(Throwable e) {
                        isSignInCall = false;
                        hideLoading();
                        Log.e("SignInApi", e.getMessage());

                    }

                    // Nothing is needed on completion, because each onNext branch and onError
                    // already hide the loader and clear the flag.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resets _iscalledactivity whenever the screen becomes active again, including when it returns
     * from the OTP or registration screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        _iscalledactivity = 0;
    }
}
