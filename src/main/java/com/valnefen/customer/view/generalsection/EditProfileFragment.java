/*
 * Shows and edits the signed-in customer's profile. When the view is created, it loads the profile
 * from the server into the form and into the home activity's drawer views. The update button posts
 * the edited names, mobile, email and country code back to the server. Tapping the photo opens an
 * image picker, and the chosen file is uploaded as multipart form data. Changing the mobile number
 * runs a two-dialog flow: sendOtp requests a code, dialogeVerification collects it under a
 * 60-second resend countdown, and verifyOtp confirms it. Every request runs on the io scheduler,
 * delivers on the main thread and registers its Disposable in one CompositeDisposable, and each
 * successful write calls GetProfileApi again.
 */
package com.valnefen.customer.view.generalsection;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.SendOtpApiResponses.SendOtpApiResponse;
import com.valnefen.customer.model.VerifyOtpApiResponses.VerifyOtpApiResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.signinapiresponse.SignInApiResponse;
import com.valnefen.customer.model.updateprofile.UpdateApiResponse;
import com.valnefen.customer.utils.ImagePicker;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.utils.Validate;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.home.HomePageActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Relies on base, appPrefrence, isOnline, showLoading and hideLoading, which are neither declared
 * nor imported here and so come from BaseFragment; the preference key customer_id identifies the
 * customer in every request this class sends.
 */
public class EditProfileFragment extends BaseFragment {
    View view;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.edtEmailAddress)
    EditText edtEmailAddress;
    @BindView(R.id.edtFirstname)
    EditText edtFirstname;
    @BindView(R.id.edtLasttname)
    EditText edtLasttname;
    @BindView(R.id.edtMobileNumber)
    TextView edtMobileNumber;
    @BindView(R.id.ivCurveBg)
    ImageView ivCurveBg;
    @BindView(R.id.ivEmailAddressEdit)
    ImageView ivEmailAddressEdit;
    @BindView(R.id.ivFirstNameEdit)
    ImageView ivFirstNameEdit;
    @BindView(R.id.ivLastNameEdit)
    ImageView ivLastNameEdit;
    @BindView(R.id.ivMobileNumberEdit)
    ImageView ivMobileNumberEdit;
    @BindView((R.id.ivUserPrifilePhoto))
    CircleImageView ivUserPrifilePhoto;
    @BindView(R.id.ivimageEdit)
    ImageView ivimageEdit;
    @BindView(R.id.llUpdateMobile)
    LinearLayout llUpdateMobile;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    /**
     * Returned by the bind in onCreateView and released in onDestroyView; the annotated views
     * above are only usable between those two calls.
     */
    Unbinder unbinder;
    /**
     * Resend label of the most recent verification dialog; the countdown rewrites its text on each
     * tick, and dialogeVerification replaces it every time it opens a dialog.
     */
    TextView tvResendOTPLBLs;
    ApiService apiServiceVerifyOtp;
    /**
     * Number typed in the mobile dialog at the last Send OTP tap; the resend and verify handlers
     * read it from this field rather than from their own parameters.
     */
    String mobilenumber;
    /**
     * False while the countdown runs and true after onFinish; the resend label ignores taps while
     * it is false.
     */
    boolean resendotp = false;
    CountryCodePicker ccps;
    /**
     * countrycode is the mobile dialog's dial code with a leading plus, refreshed on country
     * change and again at Send OTP; name, mobileno and email hold what the update button last
     * read.
     */
    String countrycode, name, mobileno, email;
    Dialog dialogeVerify;
    /**
     * Both upload parts are built by the picker listener and passed straight to updateProfilePic.
     */
    RequestBody useridbody;
    MultipartBody.Part file_profilepic = null;
    /**
     * Local file of the last picked photo; after a successful upload Glide shows this file rather
     * than the server URL.
     */
    Uri uri;
    /**
     * Created once by imagePicker and reused for every later tap on the photo.
     */
    ImagePicker picker;
    /**
     * Mobile-entry dialog; sendOtp dismisses it on a 200 response before the verification dialog
     * opens.
     */
    AlertDialog dialogView;
    /**
     * Only one countdown is kept: otpCountDownTimer cancels the previous one before starting, and
     * onDestroyView cancels the current one.
     */
    CountDownTimer otpTimer;
    /**
     * Collects each request's Disposable in onSubscribe; clear() in onDestroyView disposes them so
     * late responses do not reach unbound views, and the container can still take new requests if
     * the view is created again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);

        ButterKnife.bind(this, itemView);
        // The request starts before the cached photo below is drawn; its response arrives later on
        // the main thread and overwrites the text fields and, if a URL is returned, the photo.
        GetProfileApi();


        // Shows the URL cached under PHOTO at once, with the placeholder while loading or on
        // error; any exception thrown by the Glide call is only printed.
        if (!TextUtils.isEmpty(appPrefrence.getString("PHOTO"))) {

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_placeholder);
            options.error(R.drawable.ic_placeholder);
            try {
                Glide.with(getActivity())
                        .load(appPrefrence.getString("PHOTO"))
                        .apply(RequestOptions
                                .placeholderOf(R.drawable.ic_placeholder)
                                .error(R.drawable.ic_placeholder))
                        .into(ivUserPrifilePhoto);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The mobile row does not edit in place; it opens the OTP flow, and the form shows the new
        // number only after verifyOtp succeeds.
        llUpdateMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogeMobileVerify();

            }
        });

        // Hints and the button text come from labels stored in shared preferences, so this runs
        // after the views are bound.
        setlable();
    }

    private void setlable() {


        edtFirstname.setHint(Utility.getStringSharedPreferences(base, "LBL_FIRST_NAME"));
        edtLasttname.setHint(Utility.getStringSharedPreferences(base, "LBL_LAST_NAME"));
        edtMobileNumber.setHint(Utility.getStringSharedPreferences(base, "LBL_ENTER_MOBILE_NUMBER"));
        edtEmailAddress.setHint(Utility.getStringSharedPreferences(base, "LBL_ENTER_EMAIL_ADDRESS"));
        btnUpdate.setText(Utility.getStringSharedPreferences(base, "LBL_UPDATE"));

    }


    @Override
    public void onResume() {
        super.onResume();

        // The toolbar title is set on every resume, so it shows the profile label again when the
        // user returns to this screen.
        base.setToolbar(Utility.getStringSharedPreferences(base, "LBL_PROFILE"), true);

    }

    /**
     * One handler serves both bound views and dispatches on the view id.
     */
    @OnClick({R.id.ivUserPrifilePhoto, R.id.btnUpdate})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnUpdate:

                // Input is trimmed before validation, so a field holding only spaces counts as
                // empty.
                name = edtFirstname.getText().toString().trim();
                String lastname = edtLasttname.getText().toString().trim();
                mobileno = edtMobileNumber.getText().toString().trim();
                email = edtEmailAddress.getText().toString().trim();


                // Checks stop at the first failure: first name, then whether a mobile number is
                // present, then a minimum of six characters; last name and email are not checked.
                // For example 12345 fails the length check, while 123456 reaches UpdateProfileApi.
                if (TextUtils.isEmpty(name)) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "LBL_PLEASE_ENTER_FIRST_NAME"));
                    edtFirstname.requestFocus();
                } else if (TextUtils.isEmpty(mobileno)) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "LBL_PLEASE_ENTER_MOBILE_NUMBER"));
                    edtMobileNumber.requestFocus();
                } else if (mobileno.length() < 6) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "LBL_PLEASE_ENTER_VALID_MOBILE_NUMBER"));
                    edtMobileNumber.requestFocus();
                } else {
                    // The main form's picker returns the code without a plus, so one is prepended;
                    // with India selected the code sent is +91.
                    UpdateProfileApi(name, lastname, mobileno, email, "+" + ccp.getSelectedCountryCode());
                }

                break;
            case R.id.ivUserPrifilePhoto:
                // imagePicker builds and wires the picker only on the first tap; the same instance
                // is shown each time.
                imagePicker();
                picker.show(getFragmentManager(), "");
                break;
        }
    }

    private void imagePicker() {
        if (picker == null) {
            picker = new ImagePicker();
            picker.setListener(new ImagePicker.onUpdate() {
                @Override
                public void set(String path) {

                    // Kept so that Glide can show the local file once the upload succeeds.
                    uri = Uri.fromFile(new File(path));

                    File file = new File(path);
                    // Builds a file part named profile_picture, using the absolute path as its
                    // file name, and a plain-text part holding customer_id.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    file_profilepic = MultipartBody.Part.createFormData("profile_picture", file.getAbsolutePath(), requestFile);
                    useridbody = RequestBody.create(MediaType.parse("text/plain"), appPrefrence.getString("customer_id"));

                    // The upload starts as soon as a path arrives; there is no separate confirm
                    // step after picking.
                    updateProfilePic(useridbody, file_profilepic);

                }
            });
        }
    }

    /**
     * Uploads the photo. On a body status of 200 it stores the returned picture URL under PHOTO,
     * shows the local file both here and in the home activity's avatar, then reloads the profile.
     */
    private void updateProfilePic(RequestBody userIdbody, MultipartBody.Part file_profilepic) {
        // When offline, the method returns without sending a request or showing a message.
        if (!isOnline()) return;
        Retrofit retrofit = NetworkManager.createRetrofit();
        ApiService service = retrofit.create(ApiService.class);
        Observable<Response<UpdateApiResponse>> call = service.callUpdateProfilePhotoApi(userIdbody, file_profilepic);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<UpdateApiResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                // Loading is shown on subscribe and hidden in onNext and in both terminal
                // callbacks, so a single request may hide it more than once.
                showLoading();
            }

            @Override
            public void onNext(Response<UpdateApiResponse> value) {
                hideLoading();
                // Two checks apply: the HTTP code must be 200 and the body's own status string
                // must equal 200; an HTTP 200 carrying any other body status changes nothing and
                // shows no message.
                if (value.code() == 200) {
                    if (value.body() != null) {
                        if (value.body().getStatus().equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), Utility.getStringSharedPreferences(base, Label.LBL_PROFILE_PHOTO_UPDATED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                            appPrefrence.putString("PHOTO", value.body().getData().getProfilePicture());
                            try {
                                Glide.with(base)
                                        .load(uri)
                                        .into(ivUserPrifilePhoto);

                                // The home avatar is reached through a static field of
                                // HomePageActivity; an exception while loading either image is
                                // caught and printed, and the profile reload still follows.
                                Glide.with(base).load(uri).into(HomePageActivity.ivCustomerProfile);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            GetProfileApi();
                        }
                    }
                } else if (value.code() == 500) {
                    base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR));
                } else {
                    // Other codes are expected to carry a JSON error body parsed into
                    // ErrorResponse; if reading or parsing fails, the exception is printed and no
                    // message is shown.
                    try {
                        hideLoading();
                        ErrorResponse error = new Gson().fromJson(value.errorBody().string(), ErrorResponse.class);
                        base.showMsg(error.getError().getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Complateeeeeer", "Error==>" + value.errorBody());
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                // A transport failure only hides the loading indicator, with no message to the
                // user.
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }


    /**
     * Fetches the profile by customer_id and spreads it over the form, the home activity's drawer
     * views and preferences; the response also decides whether the form is editable.
     */
    private void GetProfileApi() {

        if (!isOnline())
            return;

        Log.e("getProfile", "customer_id==>" + appPrefrence.getString("customer_id"));

        Retrofit retrofit = NetworkManager.createRetrofit();
        ApiService service = retrofit.create(ApiService.class);

        Observable<Response<SignInApiResponse>> callApi = service.callProfileAPI(appPrefrence.getString("customer_id"));
        callApi.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<SignInApiResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onNext(Response<SignInApiResponse> value) {
                hideLoading();
                // Only a 200 with a body fills the form; all updates run inside one try, so an
                // exception at any step skips the remaining steps, including the editability
                // decision.
                if (value.code() == 200) {
                    if (value.body() != null) {

                        try {
                            edtFirstname.setText(value.body().getData().getFirstName());
                            edtEmailAddress.setText(value.body().getData().getEmail());
                            edtMobileNumber.setText(value.body().getData().getMobile());

                            // Country code and mobile are stored first, because the drawer text
                            // below reads the code back from preferences.
                            appPrefrence.putString("mobile_country_code", value.body().getData().getMobileCountryCode());
                            appPrefrence.putString("mobile", value.body().getData().getMobile());

                            HomePageActivity.tvCustomerContactNo.setText(appPrefrence.getString("mobile_country_code") + " " + value.body().getData().getMobile());
                            HomePageActivity.tvCustomerName.setText(value.body().getData().getFirstName() + " " + value.body().getData().getLastName());
                            if (tvUserName != null) {
                                tvUserName.setText(value.body().getData().getFirstName() + " " + value.body().getData().getLastName());
                            }
                            edtLasttname.setText(value.body().getData().getLastName());
                            HomePageActivity.tvCustomerRating.setText("" + value.body().getData().getCustomer_ratting());
                            appPrefrence.putString("customer_rating", value.body().getData().getCustomer_ratting());

                            // The inner try keeps a country code that fails to parse from aborting
                            // the later updates; the exception is only logged.
                            try {
                                if (!TextUtils.isEmpty(value.body().getData().getMobileCountryCode())) {
                                    String orig = value.body().getData().getMobileCountryCode();
                                    Log.e("getProfile", "11 = " + orig);
                                    String subStr = orig.substring(1, orig.length());
                                    Log.e("getProfile", "22 = " + subStr);
                                    if (!TextUtils.isEmpty(value.body().getData().getMobileCountryCode())) {
                                        ccp.setCountryForPhoneCode(Integer.parseInt(value.body().getData().getMobileCountryCode()));
                                    }

                                }
                            } catch (Exception e) {
                                Log.e("getProfile", "getMobileCountryCode Exception= " + e.getLocalizedMessage());
                            }

                            // The picture is loaded only when a non-empty URL comes back;
                            // otherwise the cached image drawn in onViewCreated stays.
                            if (!TextUtils.isEmpty(value.body().getData().getProfilePicture())) {
                                Glide.with(base)
                                        .load(value.body().getData().getProfilePicture())
                                        .into(ivUserPrifilePhoto);

                                // The home activity's avatar can be null here, so it is checked
                                // before Glide loads into it.
                                if (HomePageActivity.ivCustomerProfile != null) {
                                    try {
                                        Glide.with(base)
                                                .load(value.body().getData().getProfilePicture())
                                                .into(HomePageActivity.ivCustomerProfile);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // admin-created accounts cannot edit their profile
                            if (value.body().getData().getLoginType().equalsIgnoreCase("admin")) {
                                setWidgetEnability(false);
                            } else {
                                setWidgetEnability(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                } else if (value.code() == 500) {
                    base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR));
                } else {
                    try {
                        hideLoading();
                        ErrorResponse error = new Gson().fromJson(value.errorBody().string(), ErrorResponse.class);
                        base.showMsg(error.getError().getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Complateeeeeer", "Error==>" + value.errorBody());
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
     * Toggles the photo, first name, mobile row and email; the last name field is not touched.
     * Passing true never makes the update button or the edit icons visible again, so once hidden
     * they stay hidden for this view.
     */
    private void setWidgetEnability(boolean b) {
        ivUserPrifilePhoto.setEnabled(b);
        edtFirstname.setEnabled(b);
        llUpdateMobile.setEnabled(b);
        edtEmailAddress.setEnabled(b);
        if (!b) {
            btnUpdate.setVisibility(View.GONE);
            ivimageEdit.setVisibility(View.GONE);
            ivMobileNumberEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Submits the edited profile with a country code that already carries a plus. On a 200 with a
     * body it updates the header name, the stored name and the drawer views from the submitted
     * values, then reloads from the server.
     */
    private void UpdateProfileApi(String firstName, String lastname, String mobile, String email, String countrycode) {
        if (!isOnline())
            return;

        Log.e("UpdateProfileApi", "firstName" + firstName);
        Log.e("UpdateProfileApi", "lastname" + lastname);
        Log.e("UpdateProfileApi", "mobile" + mobile);
        Log.e("UpdateProfileApi", "email" + email);
        Log.e("UpdateProfileApi", "countrycode" + countrycode);

        Retrofit retrofit = NetworkManager.createRetrofit();
        ApiService service = retrofit.create(ApiService.class);
        Observable<Response<UpdateApiResponse>> callApi = service
                .callUpdateProfile(appPrefrence.getString("customer_id")
                        , firstName, lastname, mobile, email, countrycode);
        callApi.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<UpdateApiResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onNext(Response<UpdateApiResponse> value) {
                hideLoading();
                if (value.code() == 200) {
                    if (value.body() != null) {

                        Toast.makeText(base, Utility.getStringSharedPreferences(base, Label.LBL_UPDATE_PROFILE_SUCCESSFULLY), Toast.LENGTH_SHORT).show();

                        tvUserName.setText(firstName+" "+lastname);
                        appPrefrence.putString("name", firstName + " " + lastname);
                        HomePageActivity.tvCustomerName.setText(firstName + " " + lastname);
                        HomePageActivity.tvCustomerContactNo.setText(countrycode + " " + mobile);
                        GetProfileApi();
                    }
                } else if (value.code() == 500) {
                    base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR));
                } else if (value.code() != 412 && value.code() != 509) {
                    try {
                        hideLoading();
                        ErrorResponse error = new Gson().fromJson(value.errorBody().string(), ErrorResponse.class);
                        base.showMsg(error.getError().getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Complateeeeeer", "Error==>" + value.errorBody());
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still in flight and the OTP countdown end with the view they update.
        compositeDisposable.clear();
        if (otpTimer != null) otpTimer.cancel();
        // Unbinding comes last, after the requests and the countdown that could still write to the
        // bound views have been stopped.
        unbinder.unbind();
    }

    /**
     * Builds a fresh mobile-entry dialog on every call; its country picker feeds countrycode, and
     * Send OTP requests a code with mode new.
     */
    public void dialogeMobileVerify() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(base);

        final View Viewlayout = getLayoutInflater().inflate(R.layout.dialog_mobile_verify, null);
        builder.setView(Viewlayout);
        dialogView = builder.create();
        final TextView lbl_enter_mobile = Viewlayout.findViewById(R.id.tv_lbl_enter_mobile);
        final EditText edt_mobile = Viewlayout.findViewById(R.id.edt_mobile);
        final Button btnSendOtp = Viewlayout.findViewById(R.id.btnSendOtp);
        final Button btnClose = Viewlayout.findViewById(R.id.btCancel);
        ccps = Viewlayout.findViewById(R.id.ccps);

        lbl_enter_mobile.setText(Utility.getStringSharedPreferences(base, "LBL_ENTER_MOBILE_NUMBER"));
        edt_mobile.setHint(Utility.getStringSharedPreferences(base, "LBL_YOUR_NUMBER"));
        btnSendOtp.setText(Utility.getStringSharedPreferences(base, "LBL_SEND_OTP"));
        btnClose.setText(Utility.getStringSharedPreferences(base, "LBL_CANCEL"));

        // Seeds countrycode with the picker's default so it is set even if the user never changes
        // country; the value includes the plus, for example +44.
        countrycode = ccps.getSelectedCountryCodeWithPlus();
        ccps.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countrycode = ccps.getSelectedCountryCodeWithPlus();
                Log.e("Countrycode is here", "country " + countrycode);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });

        btnSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is only checked through Validate.isNotNull; the six-character rule of
                // the update button does not apply here.
                mobilenumber = edt_mobile.getText().toString();
                if (!Validate.isNotNull(mobilenumber)) {
                    edt_mobile.requestFocus();
                    base.showMsg(Utility.getStringSharedPreferences(base, "LBL_PLEASE_ENTER_MOBILE_NUMBER"));
                } else {

                    if (!isOnline())
                        return;

                    // The code is read again from the picker at tap time, so the request uses the
                    // picker's current selection.
                    countrycode = ccps.getSelectedCountryCodeWithPlus();
                    // The dialog stays open until sendOtp gets a 200 and dismisses it, so on an
                    // error the user can correct the number and tap again.
                    sendOtp(appPrefrence.getString("customer_id"), countrycode, mobilenumber, appPrefrence.getString("LANGUAGE_ID"), "new");


                }
            }
        });

        dialogView.show();

    }


    /**
     * Opens the OTP dialog for the given number and starts the resend countdown; the dialog's
     * buttons then drive resend, cancel and verification.
     */
    private void dialogeVerification(final String countrycode, final String mobilenumber, String otp) {

        dialogeVerify = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        dialogeVerify.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogeVerify.getWindow().setGravity(Gravity.CENTER);
        dialogeVerify.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogeVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogeVerify.setContentView(R.layout.dialog_verify);
        // Neither back nor an outside tap closes it; only the cancel button or a 200 from
        // verifyOtp dismisses it.
        dialogeVerify.setCancelable(false);
        dialogeVerify.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final TextView lbl_enter_otp = dialogeVerify.findViewById(R.id.tv_lbl_enterotp);
        final EditText edt_otp = dialogeVerify.findViewById(R.id.edt_otp);
        tvResendOTPLBLs = dialogeVerify.findViewById(R.id.tvResendOTPLBLs);
        final Button btnVerifyOtp = dialogeVerify.findViewById(R.id.btnVerifyOtp);
        final Button btnCLose = dialogeVerify.findViewById(R.id.btCancel);

        edt_otp.setHint(Utility.getStringSharedPreferences(base, "LBL_ENTER_OTP"));
        btnVerifyOtp.setText(Utility.getStringSharedPreferences(base, "LBL_VERIFY_OTP"));
        tvResendOTPLBLs.setText(Utility.getStringSharedPreferences(base, "LBL_RESEND_CODE"));
        btnCLose.setText(Utility.getStringSharedPreferences(base, "LBL_CANCEL"));

        lbl_enter_otp.setText(Utility.getStringSharedPreferences(base, "LBL_THE_4_DIGIT_VERIFICATION_CODE_SENT_TO") + " " + countrycode + " " + mobilenumber);

        // The countdown starts only after tvResendOTPLBLs is assigned above, because every tick
        // writes to that label.
        otpCountDownTimer();

        tvResendOTPLBLs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resending is only allowed once the countdown has finished
                if (resendotp) {

                    if (!isOnline())
                        return;

                    // Resend reads the fragment fields, not this method's parameters. On success
                    // sendOtp restarts the countdown instead of opening another dialog.
                    sendOtp(appPrefrence.getString("customer_id"), EditProfileFragment.this.countrycode, EditProfileFragment.this.mobilenumber, appPrefrence.getString("LANGUAGE_ID"), "Resend");


                }
            }
        });

        btnCLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogeVerify.dismiss();
            }
        });
        btnVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String otp = edt_otp.getText().toString();
                if (!Validate.isNotNull(otp)) {
                    edt_otp.requestFocus();
                    base.showMsg(Utility.getStringSharedPreferences(base, "LBL_PLEASE_ENTER_OTP"));
                } else if (otp.length() < 4) {
                    edt_otp.requestFocus();
                    base.showMsg(Utility.getStringSharedPreferences(base, "LBL_ENTER_VALID_OTP"));
                } else {

                    if (!isOnline())
                        return;

                    // The code comes from this method's parameter and the number from the fragment
                    // field; both were set by the same Send OTP tap.
                    verifyOtp(appPrefrence.getString("customer_id"), otp, countrycode, EditProfileFragment.this.mobilenumber, edt_otp);
                }
            }
        });


        dialogeVerify.show();

    }

    /**
     * Counts 60 seconds in one-second ticks, rewriting the resend label on each tick and allowing
     * resend once it finishes.
     */
    public void otpCountDownTimer() {
        // A countdown of an earlier verification dialog stops, so only this one drives the label.
        if (otpTimer != null) otpTimer.cancel();
        otpTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {

                // Cleared on every tick, so a restarted countdown blocks resend again even after
                // an earlier one had finished.
                resendotp = false;
                // Remaining seconds are padded by hand: 45000 ms left gives 00:45, and 7000 ms
                // gives 00:07.
                long totalSecs = millisUntilFinished / 1000;
                if (totalSecs > 9) {
                    tvResendOTPLBLs.setText(Utility.getStringSharedPreferences(base, "LBL_RESEND_CODE_IN") + " 00:" + totalSecs);
                } else {
                    tvResendOTPLBLs.setText(Utility.getStringSharedPreferences(base, "LBL_RESEND_CODE_IN") + " 00:0" + totalSecs);
                }
            }

            public void onFinish() {
                resendotp = true;
                // Once finished, the label becomes underlined colored text rendered from HTML,
                // marking it as tappable.
                String html = "<u><font color=#25a26a>" + Utility.getStringSharedPreferences(base, "LBL_RESEND_CODE") + "</font> </u>";
                tvResendOTPLBLs.setText(Html.fromHtml(html));


            }
        }.start();
    }


    /**
     * Requests an OTP for the new number with user type consumer. The from argument picks the
     * follow-up: Resend restarts the countdown, and any other value opens the verification dialog.
     */
    private void sendOtp(String CustomerID, final String CountryCode, final String MobileNumber, String LANGUAGE_ID, final String from) {

        Log.e("sendOtp", CustomerID + " , " + CountryCode + " , " + MobileNumber + " , " + LANGUAGE_ID + " , " + "consumer" + " , " + from);

        Retrofit retrofit = NetworkManager.createRetrofit();
        ApiService service = retrofit.create(ApiService.class);
        // Argument order differs from this method's parameters: the service takes number, code,
        // language, type, then customer id.
        Observable<Response<SendOtpApiResponse>> call = service.sendOtpEditProfile_API(MobileNumber, CountryCode, LANGUAGE_ID, "consumer", CustomerID);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<SendOtpApiResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onNext(Response<SendOtpApiResponse> value) {
                hideLoading();
                Log.e("sendOtp", "Status:- " + value.code());
                // A 200 closes the entry dialog if present and moves on. A 504 shows the
                // number-already-exists message, 500, 502 and 503 show a server error, and any
                // other code asks the user to try again later.
                if (value.code() == 200) {
                    if (dialogView != null) {
                        dialogView.dismiss();
                    }
                    String OTP = "" + value.body().getData().getOtp();
                    if (from.equalsIgnoreCase("Resend")) {
                        otpCountDownTimer();
                    } else {
                        dialogeVerification(CountryCode, MobileNumber, OTP);
                    }
                } else if (value.code() == 504) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_MOBILE_NUMBER_ALREADY_EXIST"));
                } else if (value.code() == 500 || value.code() == 502 || value.code() == 503) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "SERVER_ERROR"));
                } else {
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_TRY_AGAIN_LATER"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure is logged and only hides loading; no message appears and the
                // entry dialog stays open.
                Log.e("sendOtp", "==========>>" + e.getMessage());
                e.printStackTrace();
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });

    }

    /**
     * Verifies the code. On a 200 it closes the OTP dialog, writes the code and number into the
     * form and the drawer, and reloads the profile.
     */
    private void verifyOtp(String CUSTOMER_ID, String otp, String countrycode, String mobilenumber, final EditText edt_otp) {

        Log.e("verifyOtp", CUSTOMER_ID + " , " + countrycode + " , " + mobilenumber);

        Retrofit retrofit = NetworkManager.createRetrofit();
        apiServiceVerifyOtp = retrofit.create(ApiService.class);
        Observable<Response<VerifyOtpApiResponse>> call = apiServiceVerifyOtp.verifyOtp_API("consumer", CUSTOMER_ID, otp, mobilenumber, countrycode);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onNext(Response<VerifyOtpApiResponse> value) {
                Log.e("verifyOtp", "Status:- " + value.code());
                hideLoading();
                if (value.code() == 200) {
                    dialogeVerify.dismiss();
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_MOBILE_NUMBER_VERIFIED_SUCCESSFULLY"));
                    // The form gets code and number joined without a space and the drawer gets
                    // them with one; the reload below then replaces the form field with the
                    // server's mobile value.
                    edtMobileNumber.setText(countrycode + mobilenumber);
                    HomePageActivity.tvCustomerContactNo.setText(countrycode + " " + mobilenumber);
                    GetProfileApi();

                } else if (value.code() == 500 || value.code() == 502) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "SERVER_ERROR"));
                    edt_otp.setText("");
                } else if (value.code() == 404) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_INVALID_OTP"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other requests in this class, a transport failure here also shows a
                // server error message.
                hideLoading();
                Log.e("verifyOtp", e.getLocalizedMessage());
                base.showMsg(Utility.getStringSharedPreferences(base, "SERVER_ERROR"));
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });


    }


}
