/*
 * Runs the four-digit OTP screen. The user types one digit per box and focus moves along the
 * boxes; the next button joins the boxes and posts the code together with the stored mobile
 * number. A 60-second countdown drives the resend link: isResend stays true while it runs, so
 * resend clicks are ignored, and a successful resend starts it again. On a 200 reply with a body,
 * the code writes the device id and status to the Firebase Realtime Database and marks the user
 * logged in. It then either closes this screen for a guest or opens the home screen as a new task.
 */
package com.valnefen.customer.view.introtohomepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.UserModel;
import com.valnefen.customer.model.commonapiresponse.CommanApiResposne;
import com.valnefen.customer.model.commonapiresponse.SuccessResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.utils.Validate;
import com.valnefen.customer.view.BaseActivity;
import com.valnefen.customer.view.home.HomePageActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class VerifyOTPActivity extends BaseActivity {

    /**
     * The view fields below are filled by VerifyOTPActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and its unbind sets them back to null.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvVerifyMobileLBL)
    TextView tvVerifyMobileLBL;
    @BindView(R.id.tvVerifyDescriptionLBL)
    TextView tvVerifyDescriptionLBL;
    /**
     * One placeholder image per digit box; dotVisibleManage shows each image only while its box is
     * empty.
     */
    @BindView(R.id.ivEdtOne)
    ImageView ivEdtOne;
    @BindView(R.id.ivEdtTwo)
    ImageView ivEdtTwo;
    @BindView(R.id.ivEdtThree)
    ImageView ivEdtThree;
    @BindView(R.id.ivEdtFour)
    ImageView ivEdtFour;
    /**
     * The four digit boxes; the next button reads them in order 1 to 4 to build the code.
     */
    @BindView(R.id.edt_num1)
    EditText edtNum1;
    @BindView(R.id.edt_num2)
    EditText edtNum2;
    @BindView(R.id.edt_num3)
    EditText edtNum3;
    @BindView(R.id.edt_num4)
    EditText edtNum4;
    @BindView(R.id.tvDidntOtpLBL)
    TextView tvDidntOtpLBL;
    /**
     * Shows the running countdown, and then the resend label once the timer ends; a click here is
     * acted on only when isResend is false.
     */
    @BindView(R.id.tvResendCode)
    TextView tvResendCode;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    CharSequence pastText;
    /**
     * True while the countdown runs, which blocks resend clicks; onFinish sets it false and a
     * successful resend sets it true again.
     */
    boolean isResend = false;

    /**
     * Name of the Firebase node that updateFirebasedata writes under.
     */
    String userdata = "userdata";
    String username = "user_name";
    /**
     * Child keys used in the Firebase update map.
     */
    String user_status = "status";
    String userdeviceID = "user_deviceID";
    /**
     * Reused across calls: each update puts the same two keys again, so the map never holds more
     * than those two.
     */
    HashMap<String, Object> updates = new HashMap<>();
    String otp;
    /**
     * Kept so that onDestroy can cancel it; counterMethod replaces it each time a countdown
     * starts.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        // Must follow setContentView, because it looks up views in the inflated layout, and must
        // come before every call below, since they all use the bound fields.
        ButterKnife.bind(this);

        //Initialize FirebaseApp
        FirebaseApp.initializeApp(getApplicationContext());

        // Wires the focus, text and key listeners on the four boxes before the user can type.
        TextChangeEvents();

        // Set before the timer starts, so a resend click made before the first tick is also
        // ignored.
        isResend = true;
        counterMethod();

        // Fills the fixed labels once; the title is set in onResume instead, so it is set again
        // each time the screen comes back.
        setlable();
        setOtp();
    }

    /**
     * Builds the description as the sent label, a line break, the country code, a space, the
     * mobile number, a space and the please-enter label, all read from stored preferences.
     */
    private void setlable() {
        tvVerifyMobileLBL.setText(Utility.getStringSharedPreferences(this, "LBL_VERIFY_MOBILE_NUMBER"));
        tvDidntOtpLBL.setText(Utility.getStringSharedPreferences(this, "LBL_DIDNT_RECEIVE_OTP"));
        tvVerifyDescriptionLBL.setText(Utility.getStringSharedPreferences(this, "LBL_OTP_HAS_BEEN_SENT_TO_YOUR") +
                "\n" + appPrefrence.getString("mobile_country_code") + " " +
                appPrefrence.getString("mobile") + " " + Utility.getStringSharedPreferences(this, "LBL_PLEASE_ENTER_IT"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.setText(Utility.getStringSharedPreferences(this, "LBL_OTP_VERIFICATION"));

    }

    //**************************Counter Clock **************************
    private void counterMethod() {
        // 60000 ms in total with a tick every 1000 ms, so onTick runs about once a second and
        // onFinish runs once when the minute is up.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millis) {

                // The label is wrapped in underline and font tags and then parsed by Html.fromHtml
                // below.
                String unpressedtext = "<u>" +
                        "<font color=#040405>" + Utility.getStringSharedPreferences(VerifyOTPActivity.this, "LBL_RESEND_CODE_IN") + "</font> " +
                        "</u>";

                // Set again on every tick, so the resend link stays blocked for the whole minute.
                isResend = true;

                Spanned spn = Html.fromHtml(unpressedtext);

                // Appends the remaining time as minutes, a colon, then the seconds left after
                // whole minutes are removed. With millis 45000 this gives 0 and 45, shown as "
                // 0:45". Because %2d pads to two places with spaces, 5000 shows as " 0: 5", and
                // the first tick at 60000 shows as " 1: 0".
                SpannableString content = new SpannableString(spn + String.format("%2d:%2d",
                        TimeUnit.MILLISECONDS.toMinutes(millis),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));

                tvResendCode.setText(content);
            }

            @Override
            public void onFinish() {

                // When time is up, the hint line is hidden and resend is unlocked.
                tvDidntOtpLBL.setVisibility(View.GONE);

                isResend = false;

                String unpressedtext = "<u>" +
                        "<font color=#040405>" + Utility.getStringSharedPreferences(VerifyOTPActivity.this, "LBL_RESEND_CODE") + "</font> " +
                        "</u>";

                Spanned spn = Html.fromHtml(unpressedtext);

                SpannableString content = new SpannableString(spn);
                tvResendCode.setText(content);
            }
        }.start();
    }

    /**
     * Each box gets three listeners: a focus change refreshes the placeholder images, a text
     * change moves focus, and the back key steps back one box.
     */
    private void TextChangeEvents() {
        edtNum1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dotVisibleManage();
            }
        });

        edtNum2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dotVisibleManage();
            }
        });
        edtNum3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dotVisibleManage();
            }
        });
        edtNum4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dotVisibleManage();
            }
        });

        // Box 1: a single character moves focus to box 2. An empty box, or more than one
        // character, keeps focus here and sets the input type again.
        edtNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = edtNum1.getText().toString();

                if (TextUtils.isEmpty(txt)) {
                    edtNum1.requestFocus();
                    edtNum1.setInputType(195);
                } else {
                    if (txt.length() == 1) {
                        edtNum2.requestFocus();
                    } else {
                        edtNum1.requestFocus();
                        edtNum1.setInputType(195);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Boxes 2 and 3 follow one pattern: a single character moves focus forward, an empty box
        // moves it back one box, and more than one character keeps it here.
        edtNum2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = edtNum2.getText().toString();

                if (TextUtils.isEmpty(txt)) {
                    edtNum1.requestFocus();
                } else {
                    if (txt.length() == 1) {
                        edtNum3.requestFocus();
                    } else {
                        edtNum2.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtNum3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = edtNum3.getText().toString();

                if (TextUtils.isEmpty(txt)) {
                    edtNum2.requestFocus();
                } else {
                    if (txt.length() == 1) {
                        edtNum4.requestFocus();
                    } else {
                        edtNum3.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Box 4 is the last box, so a single digit keeps focus here and hides its placeholder at
        // once instead of waiting for a focus change.
        edtNum4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = edtNum4.getText().toString();

                if (TextUtils.isEmpty(txt)) {
                    edtNum3.requestFocus();
                } else {
                    if (txt.length() == 1) {
                        edtNum4.requestFocus();
                        ivEdtFour.setVisibility(View.INVISIBLE);
                    } else {
                        edtNum4.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Reacts to KEYCODE_BACK on key release, not to the delete key. Returning true consumes
        // the event, so it is not passed on while a box has focus. Box 1 clears its own text and
        // gives up focus.
        edtNum1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    edtNum1.setText("");
                    edtNum1.clearFocus();
                    dotVisibleManage();
                    return true;
                }
                return false;
            }
        });

        // Boxes 2 to 4 only move focus back one box; the text they hold is kept.
        edtNum2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    edtNum1.requestFocus();
                    dotVisibleManage();
                    return true;
                }
                return false;
            }
        });

        edtNum3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    edtNum2.requestFocus();
                    dotVisibleManage();
                    return true;
                }
                return false;
            }
        });

        edtNum4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    edtNum3.requestFocus();
                    dotVisibleManage();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Shows a box's placeholder image while that box is empty and hides it once the box has text;
     * the four checks are independent, so any mix of filled and empty boxes gets the right images.
     */
    public void dotVisibleManage() {


        if (edtNum1.getText().toString().length() == 0) {
            ivEdtOne.setVisibility(View.VISIBLE);
        } else {
            ivEdtOne.setVisibility(View.INVISIBLE);
        }


        if (edtNum2.getText().toString().length() == 0) {
            ivEdtTwo.setVisibility(View.VISIBLE);
        } else {
            ivEdtTwo.setVisibility(View.INVISIBLE);
        }

        if (edtNum3.getText().toString().length() == 0) {
            ivEdtThree.setVisibility(View.VISIBLE);
        } else {
            ivEdtThree.setVisibility(View.INVISIBLE);
        }
        if (edtNum4.getText().toString().length() == 0) {
            ivEdtFour.setVisibility(View.VISIBLE);
        } else {
            ivEdtFour.setVisibility(View.INVISIBLE);
        }


    }

    @OnClick({R.id.tvResendCode, R.id.ivNext, R.id.imgMenu})
    public void OnClick(View view) {
        switch (view.getId()) {

            // The toolbar's left icon closes this screen.
            case R.id.imgMenu:
                finish();
                break;

            case R.id.tvResendCode:
                // Ignored while the countdown runs. The hint line is hidden at once, before any
                // reply comes back; a successful reply starts the timer again.
                if (!isResend) {
                    ResendOtpApi();
                    tvDidntOtpLBL.setVisibility(View.GONE);
                }
                break;

            case R.id.ivNext:
                // Joined in box order, so boxes "1", "", "3" and "4" give "134"; its length is 3,
                // so the user gets the four-digit message instead of a request.
                String otp = edtNum1.getText().toString() +
                        edtNum2.getText().toString() +
                        edtNum3.getText().toString() +
                        edtNum4.getText().toString();

                if (!Validate.isNotNull(otp)) {
                    showMsg(Utility.getStringSharedPreferences(this, "LBL_ENTER_OTP"));
                } else if (otp.length() < 4) {
                    showMsg(Utility.getStringSharedPreferences(this, "LBL_ENTER_4_DIGIT_OTP"));
                } else {
                    verificationOtpApi(otp);
                }
                break;
        }
    }

    private void setOtp() {

    }

    //***************************VERIFY OTP****************************************
    private void verificationOtpApi(String otp) {

        // isOnline comes from BaseActivity; when it returns false, the method returns without
        // sending a request.
        if (!isOnline()) {
            return;
        }
        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // can update views.
        NetworkManager.createRetrofit().create(ApiService.class).callOTPVerify(
                appPrefrence.getString("mobile"),
                otp
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SuccessResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loader is shown on subscribe; onNext, onError and onComplete each
                        // hide it.
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<SuccessResponse> response) {
                        hideLoading();
                        // Only a 200 reply with a body logs the user in; a 200 reply with a null
                        // body does nothing more.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // The Firebase write is started before the login flags change;
                                // updateChildren is not waited on here.
                                updateFirebasedata();

                                appPrefrence.putBoolean("IS_LOGIN", true);
                                Log.e("FirebaseListiner", "1234 - IS_GUEST_USER = " + appPrefrence.getBoolean("IS_GUEST_USER"));
                                // Both branches clear the guest flag. A guest goes back to the
                                // screen that opened this one. Anyone else gets HomePageActivity
                                // as a fresh task, and finishAffinity closes the remaining
                                // activities of this task.
                                if (appPrefrence.getBoolean("IS_GUEST_USER")) {
                                    appPrefrence.putBoolean("IS_GUEST_USER", false);
                                    finish();

                                } else {
                                    appPrefrence.putBoolean("IS_GUEST_USER", false);
                                    Intent iHome = new Intent(VerifyOTPActivity.this, HomePageActivity.class);
                                    iHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    iHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    iHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(iHome);
                                    finishAffinity();
                                }
                            }

                        } else if (response.code() == 402) {
                            // 402, 401 and 500 map to fixed labels; any other code falls through
                            // to parsing the error body.
                            showMsg(Utility.getStringSharedPreferences(VerifyOTPActivity.this, "LBL_INVALID_OTP"));
                        } else if (response.code() == 401) {
                            showMsg(Utility.getStringSharedPreferences(VerifyOTPActivity.this, "LBL_CONSUMER_NOT_EXISTS"));
                        } else if (response.code() == 500) {
                            showMsg(Utility.getStringSharedPreferences(VerifyOTPActivity.this, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {
                            // Parses the error body as ErrorResponse JSON. A null body, malformed
                            // JSON or a missing error object throws, and the exception is only
                            // logged.
                            try {
                                hideLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and stream failures end here: a log line is written, the loader
                        // is hidden, and the user sees no message.
                        Log.e("Complateeeeeer", "Error==>" + e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });

    }

    //***************************RESEND OTP****************************************
    private void ResendOtpApi() {
        // Same offline check as verification: no request is sent when isOnline returns false.
        if (!isOnline()) {
            return;
        }
        // Resend is keyed by the stored customer_id, while verification uses the stored mobile
        // number.
        NetworkManager.createRetrofit().create(ApiService.class).callResendOTP(
                appPrefrence.getString("customer_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CommanApiResposne>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<CommanApiResposne> response) {
                        hideLoading();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // Starts a fresh countdown that blocks resends for another minute.
                                // The earlier timer has already finished, because resend clicks
                                // only go through after its onFinish.
                                showMsg(response.body().getData().getMessage());
                                isResend = true;
                                counterMethod();
                            }
                        } else {
                            try {
                                hideLoading();
                                // Same error-body handling as verification: any failure while
                                // parsing is only logged.
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only hides the loader; isResend stays false, so the user can
                        // try again.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }


    /**
     * Writes the device id and the status "active" under userdata/<customer_id>. updateChildren
     * writes only these two keys, so any other fields stored under it stay.
     */
    public void updateFirebasedata() {

        DatabaseReference mRef = FirebaseDatabase.getInstance().getReference(userdata);
        UserModel userModel = new UserModel(appPrefrence.getString("DEVICE_ID"),
                "active");

        // Both keys go into the shared map, which updateChildren sends under the customer_id child
        // of userdata.
        updates.put(userdeviceID, userModel.getUser_deviceID());
        updates.put(user_status, userModel.getStatus());
        mRef.child(appPrefrence.getString("customer_id")).updateChildren(updates);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses the foreground.
        BaseActivity.hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating tvResendCode after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

}
