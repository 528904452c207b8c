/*
 * Collects the details for a new customer account, uploads optional ID images, and submits either
 * a manual sign-up or a Facebook-based social sign-up to the backend. onCreate reads the device
 * identifiers and any phone number and country code passed in, fetches the terms and privacy
 * links, and wires the click handlers. A picked image goes through imagePicker into
 * callComanUploadAPi, and the returned URL lands in nric_image_url or passport_image_url depending
 * on isNRICImage. The register button runs checkvalidation, which fills the shared string fields
 * and calls SignUpApi; a Facebook login runs through facebookLogin, getUserProfile and
 * SignUpApiSocial. Each result is written to appPrefrence, and the next screen is chosen from the
 * HTTP status code.
 */
package com.valnefen.customer.view.introtohomepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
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
import com.valnefen.customer.model.CommanUploadResponse;
import com.valnefen.customer.model.UserModel;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.signinapiresponse.SignInApiResponse;
import com.valnefen.customer.utils.GlobalMethods;
import com.valnefen.customer.utils.ImagePicker;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.utils.Validate;
import com.valnefen.customer.view.BaseActivity;
import com.valnefen.customer.view.home.HomePageActivity;
import com.valnefen.customer.view.home.response.GetCMSApiResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Response;

/**
 * Form values, uploaded image URLs and device identifiers live in instance fields so the
 * validation, upload and network callbacks can share them between taps and asynchronous responses.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.llFrontNRIC)
    LinearLayout llFrontNRIC;
    @BindView(R.id.llFrontPassport)
    LinearLayout llFrontPassport;
    @BindView(R.id.edtFirstname)
    EditText edtFirstname;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.edtEmailAddress)
    EditText edtEmailAddress;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    @BindView(R.id.edtNRIC)
    EditText edtNRIC;
    @BindView(R.id.edtPassportNo)
    EditText edtPassportNo;
    @BindView(R.id.tvFrontNRIC)
    TextView tvFrontNRIC;
    @BindView(R.id.tvFrontPassport)
    TextView tvFrontPassport;
    @BindView(R.id.edtReferralCode)
    EditText edtReferralCode;
    @BindView(R.id.tvCreateAccountLBL)
    TextView tvCreateAccountLBL;
    @BindView(R.id.tvBelowfieldsOptionalLBL)
    TextView tvBelowfieldsOptionalLBL;
    @BindView(R.id.tvReferralCodeLabel)
    TextView tvReferralCodeLabel;
    @BindView(R.id.checkbox_agree)
    CheckBox checkboxAgree;
    @BindView(R.id.imgFrontNRIC)
    ImageView imgFrontNRIC;
    @BindView(R.id.imgFrontPassport)
    ImageView imgFrontPassport;
    @BindView(R.id.tvtermsandcondition)
    TextView tvtermsandcondition;
    @BindView(R.id.tvprivicypolicy)
    TextView tvprivicypolicy;
    @BindView(R.id.ivFirstName)
    ImageView ivFirstName;
    @BindView(R.id.ivLastName)
    ImageView ivLastName;
    @BindView(R.id.ivEmailAddress)
    ImageView ivEmailAddress;
    @BindView(R.id.ivNRIC)
    ImageView ivNRIC;
    @BindView(R.id.ivPassportNo)
    ImageView ivPassportNo;
    private final int CAMERA_REQUEST = 1;
    private final int GALLARY_IMAGE = 2;
    @BindView(R.id.tvOrContinueWithLBL)
    TextView tvOrContinueWithLBL;
    @BindView(R.id.imgvRegisterWithFB)
    ImageView imgvRegisterWithFB;
    @BindView(R.id.llContinueWithFBLoginss)
    CardView llContinueWithFBSignUp;
    @BindView(R.id.cvFrontPassword)
    CardView cvFrontPassword;

    /**
     * Receives Facebook login results once onActivityResult forwards them, which is what fires the
     * callback registered in facebookLogin.
     */
    CallbackManager callbackManager;

    String code;
    String number;
    String countrycode;
    String email;
    String firstname;
    String lastname;
    String nric;
    String passport;
    String refferal_code;
    /**
     * Starts empty, so a sign-up made without uploading an NRIC image sends an empty string for
     * it; passport_image_url below works the same way.
     */
    String nric_image_url = "";
    String passport_image_url = "";
    /**
     * Chooses which image the next upload result fills. The NRIC tap sets it to true and the
     * passport tap sets it to false before the picker opens, and callComanUploadAPi reads it only
     * when the response arrives.
     */
    private boolean isNRICImage = true;
    String device_type;
    String device_id;
    String device_name;
    String device_token;
    /**
     * Holds the most recently picked image as a multipart part; the NRIC and passport uploads both
     * go through this one field.
     */
    MultipartBody.Part file_profilepic = null;

    /**
     * Created lazily by imagePicker on the first tap and reused afterwards, so its listener is
     * attached only once.
     */
    ImagePicker picker;
    Uri uri;
    MultipartBody.Part file_NRICUpload = null;
    MultipartBody.Part file_PassportUpload = null;
    /**
     * Filled from the Graph "id" field in getUserProfile before SignUpApiSocial sends it, and
     * stays empty for manual sign-ups.
     */
    String socialmedia_id = "";
    String signup_with = "facebook";
    RequestBody useridbody;
    /**
     * Node and child key names used by updateFirebasedata when it writes the user's device record
     * to the realtime database.
     */
    String userdata = "userdata";
    String username = "user_name";
    String user_status = "status";
    String userdeviceID = "user_deviceID";
    String mobile_country_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        changeStatusbarColor(this, R.color.colorPrimary);
        // Firebase is initialised here so that FirebaseDatabase.getInstance in updateFirebasedata
        // has an app to attach to after a social sign-up.
        FirebaseApp.initializeApp(getApplicationContext());

        device_type = "android";
        // The platform's ANDROID_ID is used as the device id; it is stored in preferences and sent
        // with both sign-up calls.
        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        device_name = GlobalMethods.getDeviceName();
        // The push token is read from preferences written elsewhere and is forwarded unchanged as
        // device_token in the sign-up requests.
        device_token = appPrefrence.getString("FCM_TOKEN");
        // Fetched at start-up so the terms and privacy links are saved to preferences before the
        // user can tap those labels.
        getCmsApi();

        // The SDK must be initialised before the CallbackManager is created and before
        // LoginManager is used further down.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this.getApplication());
        callbackManager = CallbackManager.Factory.create();
        try {
            // Any earlier Facebook session is cleared so a login from this screen asks again. The
            // call sits in a try block so a failure only logs and does not stop the screen from
            // opening.
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent i = getIntent();
        if (i != null) {
            // A number passed by the calling screen prefills the phone field and also stays in the
            // number field, which the social sign-up later sends as the mobile.
            number = i.getStringExtra("number");
            if (!TextUtils.isEmpty(number)) {
                edtPhoneNumber.setText(number);
            }
            code = i.getStringExtra("code");
            // The code extra has to be numeric, for example "60", to select that dial code in the
            // picker; a non-numeric value would make Integer.parseInt throw here.
            if (!TextUtils.isEmpty(code)) {
                ccp.setCountryForPhoneCode(Integer.parseInt(code));
            }
        }

        // The passport tap clears isNRICImage before the picker opens, so the upload result is
        // shown in imgFrontPassport; the NRIC tap is handled in OnClick instead.
        llFrontPassport.setOnClickListener(v -> {
            isNRICImage = false;
            imagePicker();
            picker.show(getSupportFragmentManager(), "");
            Log.e("Register", "OnClick:  Passport");
        });

        // The card forwards its tap to the Facebook image, so both views end up in facebookLogin.
        llContinueWithFBSignUp.setOnClickListener(v -> {
            imgvRegisterWithFB.performClick();
        });

        imgvRegisterWithFB.setOnClickListener(view -> {
            facebookLogin();
        });

        // Labels are applied after ButterKnife has bound the views, because setlable writes to
        // those views.
        setlable();
    }

    /**
     * Starts Facebook login with the email, public_profile and user_friends read permissions and
     * registers the handler for the outcome. The outcome comes back through onActivityResult and
     * callbackManager, not as a return value.
     */
    public void facebookLogin() {
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("email", "public_profile", "user_friends")
        );

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // A profile is requested only when a current access token is present after
                        // a successful login; cancel and error outcomes are only logged.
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
     * Runs an asynchronous Graph "me" request for the fields set below. The callback takes the
     * names, email and id and then calls SignUpApiSocial with the number field as the mobile, an
     * empty country code, and empty NRIC, passport, image and referral values. A null profile
     * object returns without signing up.
     */
    private void getUserProfile(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, (object, response) -> {
                    if (object == null) {
                        return;
                    }
                    Log.d("TAG", object.toString());
                    try {
                        String first_name = object.getString("first_name");
                        String last_name = object.getString("last_name");
                        // getString throws JSONException when a key is absent, for example when no
                        // email comes back; the catch below then logs it and no sign-up is made.
                        // This local email hides the email field.
                        String email = object.getString("email");
                        // Stored in the field rather than a local because SignUpApiSocial reads
                        // socialmedia_id directly when it builds the request.
                        socialmedia_id = object.getString("id");
                        String fbPictureUrlWorking = "https://graph.facebook.com/" + socialmedia_id + "/picture?type=normal";
                        String pictureUrl = object.getJSONObject("picture").getJSONObject("data").getString("url");
                        Log.e("getUserFBProfile", socialmedia_id + " - " + first_name + " - " + last_name + " - " + email + " - " + fbPictureUrlWorking);
                        Log.e("getUserFBProfile", " - " + pictureUrl);
                        SignUpApiSocial(first_name, last_name, email, number, "", "Normal", appPrefrence.getString("LANGUAGE_ID"), device_id, device_token, device_name, device_type, "", "", "", "", "");
                        // The session is logged out after the sign-up call starts, so the next
                        // Facebook tap begins a new login.
                        LoginManager.getInstance().logOut();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("getUserFBProfile", "JSONException=>" + e.getMessage());
                    }
                });
        Bundle parameters = new Bundle();
        // The requested fields must include every key read in the callback above; a key left out
        // here would make getString throw.
        parameters.putString("fields", "first_name,last_name,email,id,picture.width(512)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("facebookLogin", requestCode + ">>>>>>" + resultCode);
        // Forwarding the result to callbackManager is what delivers the Facebook login outcome to
        // the callback registered in facebookLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the picker only once. Its listener gets the chosen file path, wraps the file as a
     * multipart part named "photo", and uploads it at once, so each pick triggers one upload.
     */
    private void imagePicker() {
        if (picker == null) {
            picker = new ImagePicker();
            picker.setListener(new ImagePicker.onUpdate() {
                @Override
                public void set(String name) {
                    uri = Uri.fromFile(new File(name));
                    File file = new File(name);
                    // The file is sent as the body of the part with the multipart/form-data media
                    // type; the absolute path on the next line becomes the part's filename.
                    RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    file_profilepic = MultipartBody.Part.createFormData("photo", file.getAbsolutePath(), mFile);
                    callComanUploadAPi(file_profilepic);
                }
            });
        }
    }

    /**
     * Fills every hint and label from strings stored in shared preferences under the given keys,
     * so the screen shows whatever text those keys hold for the chosen language.
     */
    private void setlable() {
        edtFirstname.setHint(Utility.getStringSharedPreferences(this, "LBL_FIRST_NAME"));
        edtLastName.setHint(Utility.getStringSharedPreferences(this, "LBL_LAST_NAME"));
        edtEmailAddress.setHint(Utility.getStringSharedPreferences(this, "LBL_YOUR_EMAIL_ADDRESS"));
        edtPhoneNumber.setHint(Utility.getStringSharedPreferences(this, "LBL_YOUR_NUMBER"));
        btnRegister.setText(Utility.getStringSharedPreferences(this, "LBL_REGISTER"));
        tvOrContinueWithLBL.setText(Utility.getStringSharedPreferences(this, "LBL_OR_CONTINUE_WITH"));
        tvCreateAccountLBL.setText(Utility.getStringSharedPreferences(this, "LBL_CREATE_AN_ACCOUNT"));
        checkboxAgree.setText(Utility.getStringSharedPreferences(this, "LBL_I_AGREE_TO_THE"));
        edtNRIC.setHint(Utility.getStringSharedPreferences(this, "LBL_NRIC_MALAYSIAN_ONLY"));
        edtPassportNo.setHint(Utility.getStringSharedPreferences(this, "LBL_PASSPORT_NO_FOR_NON_MALAYSIAN_ONLY"));
        tvFrontNRIC.setText(Utility.getStringSharedPreferences(this, "LBL_NRIC_IMAGE"));
        tvFrontPassport.setText(Utility.getStringSharedPreferences(this, "LBL_PASSPORT_IMAGE"));
        tvReferralCodeLabel.setText(Utility.getStringSharedPreferences(this, "LBL_I_HAVE_REFERRAL_CODE_OPTIONAL"));
        edtReferralCode.setHint(Utility.getStringSharedPreferences(this, "LBL_ENTER_REFERRAL_CODE"));
        tvBelowfieldsOptionalLBL.setText(Utility.getStringSharedPreferences(this, "LBL_BELOW_FIELDS_ARE_OPTIONAL"));
        tvtermsandcondition.setText(Utility.getStringSharedPreferences(this, Label.LBL_TERMS_AND_CONDITIONS));
        tvprivicypolicy.setText(Utility.getStringSharedPreferences(this, "LBL_PRIVACY_POLICY"));

        // The underline is applied after setText, using the same preference string, so the terms
        // and privacy labels show as underlined links.
        GlobalMethods.underlinetext(tvtermsandcondition, Utility.getStringSharedPreferences(this, Label.LBL_TERMS_AND_CONDITIONS));
        GlobalMethods.underlinetext(tvprivicypolicy, Utility.getStringSharedPreferences(this, "LBL_PRIVACY_POLICY"));
    }

    /**
     * ButterKnife binds this handler to the listed view ids; a case whose id is not in that list
     * never runs through this handler.
     */
    @OnClick({R.id.imgFrontNRIC, R.id.llFrontNRIC, R.id.tvtermsandcondition, R.id.tvprivicypolicy, R.id.btnRegister})
    public void OnClick(View v) {
        switch (v.getId()) {
            // Marks the NRIC as the upload target before the picker is shown, so the result goes
            // to nric_image_url and imgFrontNRIC.
            case R.id.llFrontNRIC:
                isNRICImage = true;
                imagePicker();
                picker.show(getSupportFragmentManager(), "");
                break;
            case R.id.imgBackRegister:
                finish();
                break;
            case R.id.tvtermsandcondition:
                // WebActivity gets a "key" extra, "terms" here and "policy" below, to pick which
                // document to show.
                Intent terms = new Intent(this, WebActivity.class);
                terms.putExtra("key", "terms");
                startActivity(terms);
                break;

            case R.id.tvprivicypolicy:
                Intent ns = new Intent(this, WebActivity.class);
                ns.putExtra("key", "policy");
                startActivity(ns);
                break;
            case R.id.btnRegister:
                // Registration is sent only through checkvalidation, which makes the network call
                // only if every check passes.
                checkvalidation();
                break;
        }
    }

    /**
     * Uploads the picked image together with a plain-text part set to "consumer". When the HTTP
     * code is 200 and the body status is "200", the body's data string is taken as the image URL,
     * stored, and loaded into the matching ImageView. When offline it returns without uploading,
     * and the previous URL stays in place.
     */
    private void callComanUploadAPi(MultipartBody.Part file_profilepic) {
        if (!isOnline()) {
            return;
        }
        RequestBody useridbody = RequestBody.create(MediaType.parse("text/plain"), "consumer");
        NetworkManager.createRetrofit().create(ApiService.class).CommanuploadApi(useridbody, file_profilepic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CommanUploadResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator is shown when the request subscribes; onNext,
                        // onError and onComplete each hide it, so it clears on every outcome.
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<CommanUploadResponse> response) {
                        hideLoading();
                        // Success is checked at two levels, the HTTP code and then the status
                        // string inside the body; a 200 whose body status is not "200" changes
                        // nothing.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equalsIgnoreCase("200")) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        // The flag is read when the response arrives, not when the
                                        // image was picked, so the target is whichever tap
                                        // happened last.
                                        if (isNRICImage) {
                                            nric_image_url = response.body().getData();
                                            Glide.with(getApplicationContext()).load(response.body().getData()).into(imgFrontNRIC);
                                        } else {
                                            passport_image_url = response.body().getData();
                                            Glide.with(getApplicationContext()).load(response.body().getData()).into(imgFrontPassport);
                                        }
                                    }
                                }

                            }
                        } else if (response.code() == 500) {
                            // A 500 shows the generic server-error message stored in preferences
                            // instead of trying to parse the error body.
                            showMsg(Utility.getStringSharedPreferences(RegisterActivity.this, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {
                            try {
                                hideLoading();
                                Gson gson = new Gson();
                                // Any other code parses the error body as an ErrorResponse and
                                // shows its message; a missing or malformed body throws, and the
                                // exception is only logged.
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                            }
                        }
                    }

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
     * Copies the trimmed form values into the fields, then checks in order: first name present,
     * mobile present, mobile at least 6 characters, terms box ticked, and email valid if one is
     * given. Only the first failing check shows a message. For example, "12345" has length 5 and
     * is rejected, while "123456" passes. Last name, NRIC, passport and referral code are not
     * checked.
     */
    private void checkvalidation() {
        // The picker returns the dial code without a plus sign, so "60" becomes "+60" before it is
        // sent and stored.
        countrycode = "+" + ccp.getSelectedCountryCode();
        number = edtPhoneNumber.getText().toString().trim();
        email = edtEmailAddress.getText().toString().trim();
        firstname = edtFirstname.getText().toString().trim();
        lastname = edtLastName.getText().toString().trim();
        nric = edtNRIC.getText().toString().trim();
        passport = edtPassportNo.getText().toString().trim();
        refferal_code = edtReferralCode.getText().toString().trim();

        Log.e("checkvalidation", "countrycode - number===>" + countrycode + "-" + number);
        Log.e("checkvalidation", "email===>" + email);
        Log.e("checkvalidation", "refferal_code===>" + refferal_code);
        Log.e("checkvalidation", "nric_image_url===>" + nric_image_url);
        Log.e("checkvalidation", "passport_image_url===>" + passport_image_url);
        if (!Validate.isNotNull(firstname)) {
            showMsg(Utility.getStringSharedPreferences(this, "LBL_PLEASE_ENTER_FIRST_NAME"));
            edtFirstname.requestFocus();
        }
        else if (!Validate.isNotNull(number)) {
            showMsg(Utility.getStringSharedPreferences(this, "LBL_PLEASE_ENTER_MOBILE_NUMBER"));
            edtPhoneNumber.requestFocus();
        } else if (number.length() < 6) {
            showMsg(Utility.getStringSharedPreferences(this, "LBL_PLEASE_ENTER_VALID_MOBILE_NUMBER"));
            edtPhoneNumber.requestFocus();
        }
        else if (!checkboxAgree.isChecked()) {
            showMsg(Utility.getStringSharedPreferences(this, "LBL_AGREE_TERMSAND_CONDITION"));
        }
        else
        {

            // Email is optional: an empty value skips the format check, and only a non-empty value
            // that Validate.validate rejects stops the sign-up.
            if (Validate.isNotNull(email) && !Validate.validate(email)) {
                showMsg(Utility.getStringSharedPreferences(this, "LBL_PLEASE_ENTER_VALID_EMAIL_ID"));
                edtEmailAddress.requestFocus();
            } else {
                Log.e("checkvalidation", countrycode);
                Log.e("checkvalidation", appPrefrence.getString("LANGUAGE_ID"));
                // The device values are saved to preferences before the request, so later screens
                // can read them whatever the response turns out to be.
                appPrefrence.putString("DEVICE_ID", device_id);
                appPrefrence.putString("DEVICE_NAME", device_name);
                appPrefrence.putString("DEVICE_TOCKEN", device_token);
                SignUpApi(firstname, lastname, email, number, countrycode, "Normal", appPrefrence.getString("LANGUAGE_ID"), device_id, device_token, device_name, device_type, nric, passport, nric_image_url, passport_image_url, refferal_code);
            }
        }


    }

    /**
     * Posts the manual sign-up form and routes by status code. A 200 with body status "200" saves
     * the profile and opens OTP verification. A 409 sends the number on to login, 405 and 500 show
     * stored messages, a 201 opens the almost-there screen, and any other code shows the server's
     * error message.
     */
    private void SignUpApi(String first_name, String last_name, String email, String mobile, String countrycode, String login_type, String language_id, String device_id, String device_token, String device_name, String device_type, String nric, String passport, String nric_image_url, String passport_image_url, String refferal_code) {
        if (!isOnline()) {
            return;
        }
        // The saved mobile and country code from an earlier 409 are cleared before each attempt,
        // so only the latest conflict leaves them set.
        appPrefrence.putString("temp_mobile_country_code", "");
        appPrefrence.putString("temp_mobile", "");


        NetworkManager.createRetrofit().create(ApiService.class).callSignUPAPI("signup", first_name, last_name, email, mobile, countrycode, login_type, language_id, device_id, device_token, device_name, device_type, nric, passport, nric_image_url, passport_image_url, refferal_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SignInApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<SignInApiResponse> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equalsIgnoreCase("200")) {
                                    // Profile data from the response is cached in preferences for
                                    // later screens, while IS_LOGIN is set to false and the
                                    // verification code goes to VerifyOTPActivity as the "otp"
                                    // extra.
                                    appPrefrence.putString("customer_id", response.body().getData().getConsumerId());
                                    appPrefrence.putString("name", response.body().getData().getFirstName() + " " + response.body().getData().getLastName());
                                    appPrefrence.putString("email", response.body().getData().getEmail());
                                    appPrefrence.putString("mobile", response.body().getData().getMobile());
                                    appPrefrence.putString("mobile_country_code", response.body().getData().getMobileCountryCode());
                                    appPrefrence.putString("invitecode", response.body().getData().getInvite_code());
                                    appPrefrence.putBoolean("IS_LOGIN", false);
                                    appPrefrence.putString("PHOTO", response.body().getData().getProfilePicture());
                                    Intent i = new Intent(RegisterActivity.this, VerifyOTPActivity.class);
                                    i.putExtra("otp", response.body().getData().getVerificationCode());
                                    startActivity(i);

                                    Log.e("FirebaseListiner", "1233 - IS_GUEST_USER = "+appPrefrence.getBoolean("IS_GUEST_USER"));
                                    Log.e("FirebaseListiner", "1233 - ISLOGIN = "+appPrefrence.getBoolean("IS_LOGIN"));
                                    // A guest user only closes this screen and returns to the
                                    // stack beneath it; otherwise finishAffinity closes every
                                    // activity below this one in the task, leaving the OTP screen.
                                    if (appPrefrence.getBoolean("IS_GUEST_USER")){
                                        finish();
                                    }
                                    else{
                                        finishAffinity();
                                    }
                                }
                            }
                        } else if (response.code() == 409) {
                            // Number already registered: remember it and go to login
                            hideLoading();
                            // The conflicting number is kept both in preferences and as extras so
                            // the login screen can prefill it.
                            appPrefrence.putString("temp_mobile_country_code", countrycode);
                            appPrefrence.putString("temp_mobile", mobile);

                            temp_mobile_country_code = countrycode;
                            temp_mobile = mobile;
                            Intent i = new Intent(RegisterActivity.this, LoginActivity.class);
                            i.putExtra("countryCode", countrycode);
                            i.putExtra("mobile", mobile);
                            startActivity(i);
                            finish();
                        } else if (response.code() == 405) {
                            hideLoading();
                            // A 405 is read as a rejected referral code and shows that stored
                            // message, leaving the form open for editing.
                            showMsg(Utility.getStringSharedPreferences(RegisterActivity.this, Label.MSG_INVALID_REFERRAL_CODE));
                        } else if (response.code() == 500) {
                            hideLoading();
                            showMsg(Utility.getStringSharedPreferences(RegisterActivity.this, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {
                            hideLoading();
                            // A 201 opens AlmostThereActivity in a new, cleared task; the
                            // error-body parsing below runs only for codes not handled earlier.
                            if (response.code() == 201) {
                                Intent i = new Intent(RegisterActivity.this, AlmostThereActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            } else {
                                try {
                                    hideLoading();
                                    Gson gson = new Gson();
                                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    showMsg(errorResponse.getError().getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                                }
                            }
                        }
                    }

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
     * Sends the same sign-up call with the Facebook id and a "social" type added. A 200 with body
     * status "200" logs the user in at once by setting IS_LOGIN to true, with no OTP step, and
     * records the device in the realtime database.
     */
    private void SignUpApiSocial(String first_name, String last_name, String email, String mobile, String countrycode, String login_type, String language_id, String device_id, String device_token, String device_name, String device_type, String nric, String passport, String nric_image_url, String passport_image_url, String refferal_code) {
        if (!isOnline()) {
            return;
        }

        NetworkManager.createRetrofit().create(ApiService.class).callSignUPAPISocial("signup", first_name, last_name, email, mobile, countrycode, login_type, language_id, device_id, device_token, device_name, device_type, nric, passport, nric_image_url, passport_image_url, refferal_code, socialmedia_id, "social")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SignInApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<SignInApiResponse> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equalsIgnoreCase("200")) {
                                    appPrefrence.putString("customer_id", response.body().getData().getConsumerId());
                                    // customer_id and DEVICE_ID must be saved before
                                    // updateFirebasedata, because that method reads both from
                                    // preferences to build the database path and value.
                                    appPrefrence.putString("DEVICE_ID", device_id);
                                    updateFirebasedata();
                                    appPrefrence.putString("name", response.body().getData().getFirstName() + " " + response.body().getData().getLastName());
                                    appPrefrence.putString("email", response.body().getData().getEmail());
                                    appPrefrence.putString("mobile", response.body().getData().getMobile());
                                    appPrefrence.putString("mobile_country_code", response.body().getData().getMobileCountryCode());
                                    appPrefrence.putString("invitecode", response.body().getData().getInvite_code());
                                    appPrefrence.putString("PHOTO", response.body().getData().getProfilePicture());
                                    appPrefrence.putBoolean("IS_LOGIN", true);
                                    // A guest user has the guest flag cleared and returns to the
                                    // previous screen; otherwise the home page opens in a new task
                                    // that replaces the back stack.
                                    if (appPrefrence.getBoolean("IS_GUEST_USER")){
                                        appPrefrence.putBoolean("IS_GUEST_USER", false);
                                        finish();
                                    }else{

                                        appPrefrence.putBoolean("IS_GUEST_USER", false);
                                        Intent i = new Intent(RegisterActivity.this, HomePageActivity.class);
                                        i.putExtra("otp", response.body().getData().getVerificationCode());
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        finishAffinity();
                                    }

                                }
                            }
                        } else if (response.code() == 409) {
                            // Unlike the manual flow, a 409 here only shows the already-exists
                            // message and stays on this screen.
                            hideLoading();
                            showMsg(Utility.getStringSharedPreferences(RegisterActivity.this, Label.MSG_EMAIL_OR_MOBILE_ALREADY_EXIST));
                        } else if (response.code() == 405) {
                            hideLoading();
                            showMsg(Utility.getStringSharedPreferences(RegisterActivity.this, Label.MSG_INVALID_REFERRAL_CODE));
                        } else if (response.code() == 500) {
                            hideLoading();
                            showMsg(Utility.getStringSharedPreferences(RegisterActivity.this, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {
                            hideLoading();
                            if (response.code() == 201) {
                                Intent i = new Intent(RegisterActivity.this, AlmostThereActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            } else {
                                try {
                                    hideLoading();
                                    Gson gson = new Gson();
                                    ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                    showMsg(errorResponse.getError().getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                                }
                            }
                        }
                    }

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
     * Reused on every call; the same two keys are overwritten each time, so it never grows past
     * two entries.
     */
    HashMap<String, Object> updates = new HashMap<>();

    /**
     * Writes the stored device id and the status "active" under userdata/<customer_id>.
     * updateChildren sets only these two children, so other data under that node is left as it is.
     */
    public void updateFirebasedata() {
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference(userdata);
        UserModel us = new UserModel(appPrefrence.getString("DEVICE_ID"), "active");
        updates.put(userdeviceID, us.getUser_deviceID());
        updates.put(user_status, us.getStatus());
        myRef.child(appPrefrence.getString("customer_id")).updateChildren(updates);
    }


    /**
     * Fetches the CMS entries for the stored language and saves the links whose code is
     * TERM_CONDITION or PRIVACY_POLICY to preferences. When the same code appears twice, the later
     * entry overwrites the earlier one.
     */
    private void getCmsApi() {
        if (!isOnline()) {
            return;
        }
        Log.e("getCmsApi", "LANGUAGE_ID" + appPrefrence.getString("LANGUAGE_ID"));
        NetworkManager.createRetrofit().create(ApiService.class).getCms(appPrefrence.getString("LANGUAGE_ID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GetCMSApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<GetCMSApiResponse> response) {
                        hideLoading();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // An empty consumer list stores nothing, so any links saved
                                // earlier stay in preferences.
                                if (response.body().getData().getConsumer().size() != 0) {
                                    for (int i = 0; i < response.body().getData().getConsumer().size(); i++) {
                                        if (response.body().getData().getConsumer().get(i).getCode().equalsIgnoreCase("TERM_CONDITION")) {
                                            appPrefrence.putString("TERMS_AND_CONDITION", response.body().getData().getConsumer().get(i).getLink());
                                        }

                                        if (response.body().getData().getConsumer().get(i).getCode().equalsIgnoreCase("PRIVACY_POLICY")) {
                                            appPrefrence.putString("PRIVACY_POLICY", response.body().getData().getConsumer().get(i).getLink());
                                        }
                                    }
                                }

                            }
                        } else if (response.code() != 500 && response.code() != 412 && response.code() != 509) {
                            try {
                                hideLoading();
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                            }
                        }
                    }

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
}
