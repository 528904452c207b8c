/*
 * Routes the app at launch and loads the interface language on a first run. onCreate calls
 * checkInternet, which branches on the stored IS_LOGIN and IS_GUEST_USER flags. If either flag is
 * set, init opens the next screen after a delay. Otherwise getLanguageList saves the server's
 * first language, getLanguageLable stores that language's labels in shared preferences, and the
 * app marks the user as a guest and opens the home screen. A failed or empty request shows a
 * dialog whose button calls checkInternet again, so the user can retry. setBaseUrl and getURL can
 * also set the server address in NetworkManager.BASE_URL or the static BASE_URL.
 */
package com.valnefen.customer.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.geturlresponse.GetURLResponse;
import com.valnefen.customer.model.languagelableresponse.Datum;
import com.valnefen.customer.model.languagelableresponse.LanguageLabelPayload;
import com.valnefen.customer.model.languagelistapi.LanguageListApiResponse;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.utils.Validate;
import com.valnefen.customer.view.home.HomePageActivity;
import com.valnefen.customer.view.introtohomepage.LoginActivity;
import com.valnefen.customer.view.languageselection.LanguageSelectionActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Launch screen whose state lives mostly in appPrefrence keys (IS_LOGIN, IS_GUEST_USER,
 * LANGUAGE_ID) that later launches read back.
 */
public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Address chosen in the setBaseUrl dialog; the dialog's OK button refuses to continue while
     * this is null or empty.
     */
    String url;
    /**
     * Static, so the address built by getURL from the lookup reply stays in place after this
     * activity is finished.
     */
    public static String BASE_URL = "";
    /**
     * Replaced wholesale by the list from the language-list response; only its first entry is
     * used.
     */
    List<com.valnefen.customer.model.languagelistapi.Datum> languageList = new ArrayList<>();
    String languafeId = "";
    String languafe_default_CODE = "";
    /**
     * Holds the label entries of the last successful label response.
     */
    private List<Datum> arrayList_language_label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printHashKey(this);
        setContentView(R.layout.activity_splash);
        changeStatusbarColor(this, R.color.colorPrimary);
        // Cleared on every launch, so a value saved in an earlier session never carries over.
        appPrefrence.putBoolean("isVehicleSelection", false);
        // Starts the routing; each later screen change begins from here or from a retry that calls
        // it again.
        checkInternet();
    }

    private void keyHash() {
        // For each signing certificate of the named package, logs the Base64 text of its SHA
        // digest; a missing package or digest algorithm is only logged.
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.fetch.customer", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "NameNotFoundException: " + e.getLocalizedMessage());
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "NoSuchAlgorithmException: " + e.getLocalizedMessage());
        }
    }

    private void init() {
        // The Handler is built on the main thread here, so the Runnable runs on the main thread
        // after a 3000 ms delay.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // A user who is neither logged in nor a guest goes to login if a language is
                // already saved, or to language selection if none is.
                if (!appPrefrence.getBoolean("IS_LOGIN") && !appPrefrence.getBoolean("IS_GUEST_USER")) {
                    if (!TextUtils.isEmpty(appPrefrence.getString("LANGUAGE_ID"))) {
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        // CLEAR_TASK with NEW_TASK removes every activity in the task, this one
                        // included, so no finish() call is needed on this path.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, LanguageSelectionActivity.class);
                        intent.putExtra("statusback", "SPLASH");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(SplashActivity.this, HomePageActivity.class);
                    startActivity(intent);
                    // finishAffinity closes this activity and those below it with the same
                    // affinity, so Back cannot return to the splash screen.
                    finishAffinity();
                }
            }
        }, 3000);
    }

    private void getLanguageList() {
        // Offline, this returns without a dialog, and no further routing happens from this call.
        if (!isOnline())
            return;

        Retrofit retrofit = NetworkManager.createRetrofit();

        ApiService apiService = retrofit.create(ApiService.class);

        Observable<Response<LanguageListApiResponse>> calllanguagelist = apiService.getLanguageList();
        calllanguagelist.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LanguageListApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<LanguageListApiResponse> response) {
                        // The first language is taken as the default only when all three checks
                        // pass: HTTP 200, a non-null body, and a body status of "200". For
                        // example, HTTP 200 with body status "500" skips the block and falls
                        // through to the offline dialog.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equalsIgnoreCase("200")) {
                                    languageList = response.body().getData();
                                    if (languageList.size() != 0) {
                                        languafeId = languageList.get(0).getId();
                                        languafe_default_CODE = languageList.get(0).getCode();
                                        Log.e(TAG, languafeId);
                                        appPrefrence.putString("LANGUAGE_ID", languafeId);
                                        appPrefrence.putString("LANGUAGE_DEFAULT_CODE", languafe_default_CODE);
                                        // The return keeps a successful path from reaching the
                                        // offline dialog below.
                                        getLanguageLable(languafeId);
                                        return;
                                    }
                                }
                            }
                            showOfflineDialog();
                        } else {
                            // A non-200 reply shows the server's own message, parsed from the
                            // error body; if the parse throws, the error is only logged and no
                            // dialog appears.
                            try {

                                hideLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                showMsg(errorResponse.getError().getMessage());


                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                    Log.e("Complateeeeeer", "Erroghfhghr==>" + response.errorBody());
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures such as a timeout land here, so the user gets the
                        // retry dialog.
                        hideLoading();
                        showOfflineDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void getLanguageLable(String lanId) {
        // Same offline early exit as getLanguageList; the language id saved just before this call
        // stays in preferences.
        if (!isOnline())
            return;
        Log.e("LableFromSplash", lanId + " - consumer");
        Retrofit retrofit = NetworkManager.createRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        // Asks for labels of the given language id with the fixed "consumer" argument.
        Observable<Response<LanguageLabelPayload>> callgetLanguageLable = apiService.callgetLanguageLableSPLASHAPI(lanId, "consumer");
        callgetLanguageLable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LanguageLabelPayload>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<LanguageLabelPayload> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                arrayList_language_label = response.body().getData();
                                Log.e("LableFromSplash", "" + arrayList_language_label.size());
                                // Store every label under its code
                                Observable.just(arrayList_language_label)
                                        .flatMap(file -> Observable.fromIterable(file)).subscribe(file -> {
                                    Log.e("LableFromSplash", file.getValue());
                                    Utility.setStringSharedPreference(SplashActivity.this, file.getCode(), file.getValue());
                                });

                                // Marks the user as a guest, so the next launch skips the language
                                // requests and goes through init.
                                appPrefrence.putBoolean("IS_GUEST_USER", true);
                                Intent intent = new Intent(SplashActivity.this, HomePageActivity.class);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                showOfflineDialog();
                            }
                        } else {
                            // Same error-body handling as in getLanguageList; a parse failure is
                            // only logged.
                            try {
                                hideLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("LableFromSplash", "Error==>" + response.errorBody());
                            }

                        }


                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.e("LableFromSplash", "" + e.getLocalizedMessage());
                        hideLoading();
                        showOfflineDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public void setBaseUrl() {
        // Lets the user pick the server address, then routes through init once OK is pressed.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Server");
        // Both boxes start unchecked. The listener runs on every toggle, including unchecking, and
        // looks only at the index.
        builder.setMultiChoiceItems(new String[]{"Live", "Local"}, new boolean[]{false, false},
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                        // Index 0 sets the fixed address at once; index 1 opens an editor
                        // prefilled with the current NetworkManager.BASE_URL.
                        if (i == 0) {
                            url = "http://api.live-server.example/api/";
                            NetworkManager.BASE_URL = "http://api.live-server.example/api/";
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                            builder.setCancelable(false);
                            final EditText edittext = new EditText(SplashActivity.this);
                            edittext.setText(NetworkManager.BASE_URL);
                            builder.setTitle("Verify Local Url");
                            builder.setView(edittext);
                            builder.setPositiveButton("Change", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both url and NetworkManager.BASE_URL take the edited text,
                                    // so OK in the outer dialog accepts it as the choice.
                                    url = "" + edittext.getText().toString();
                                    NetworkManager.BASE_URL = edittext.getText().toString();
                                    Log.e("builder", "alertonClick: " + url);
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    }
                });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // AlertDialog closes after a positive-button click, so with nothing chosen the
                // user sees the toast and the chooser is gone.
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(SplashActivity.this, "Please select url", Toast.LENGTH_SHORT).show();
                } else {
                    NetworkManager.BASE_URL = url;
                    Log.e("builder", "builderonClick: " + url);
                    init();

                }
            }
        });
        builder.create().show();
    }

    // Fetches the app's base url from the central lookup server
    private void getURL() {
        Log.e("getBASE_URL", "XLCab");
        // Builds its own Retrofit instance, with Gson and RxJava2 adapters, against a fixed lookup
        // host, separate from NetworkManager.createRetrofit.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://ap01-central.url-lookup.example/api/")
                .build();
        ApiService service = retrofit.create(ApiService.class);
        service.getURL("XLCab")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GetURLResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(GetURLResponse getURLResponse) {
                        // Appends "/api/" to the returned address, so a payload url "X" becomes
                        // "X/api/". The result is kept in the static field and in two preference
                        // stores.
                        BASE_URL = getURLResponse.getPayload().getUrl() + "/api/";
                        appPrefrence.putString("BASE_URL", BASE_URL);
                        Log.e("getBASE_URL", BASE_URL);
                        Utility.setStringSharedPreference(SplashActivity.this, "url", BASE_URL);
                        // Routes the same way as checkInternet: a user with neither flag set goes
                        // through init, anyone else goes straight to home.
                        if (!appPrefrence.getBoolean("IS_LOGIN") && !appPrefrence.getBoolean("IS_GUEST_USER")) {
                            init();
                        } else {
                            Intent intent = new Intent(SplashActivity.this, HomePageActivity.class);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }

                    // Failures are ignored here, so the splash screen stays up with no further
                    // routing.
                    @Override
                    public void onError(Throwable e) {

                    }


                });
    }


    public void checkInternet() {
        // Offline shows the retry dialog. Online, a logged-in or guest user goes to init, and
        // anyone else first loads languages.
        if (!Validate.internetConnectionCheckingTwo(this)) {
            showOfflineDialog();
        } else {
            if (appPrefrence.getBoolean("IS_LOGIN") || appPrefrence.getBoolean("IS_GUEST_USER"))
                init();
            else getLanguageList();
        }
    }

    /**
     * The offline dialog, whose button checks again. A start request that fails or brings no
     * language offers it too.
     */
    private void showOfflineDialog() {
        // Dialog text comes from stored labels and falls back to English when a label is empty, as
        // on a first run before any labels have been fetched.
        String title = Utility.getStringSharedPreferences(this, "MSG_PLEASE_CHECK_YOUR_INTERNET_CONNECTION");
        String btnText = Utility.getStringSharedPreferences(this, "LBL_OK");
        Dialog(this, TextUtils.isEmpty(title) ? "Please check your internet connection" : title, TextUtils.isEmpty(btnText) ? "ok" : btnText, 1);
    }

    public void Dialog(Context context, String message, String button_text, final int check_string) {
        // Builds the retry dialog from the dialog_message layout using the MaterialDialogSheet
        // style.
        final Dialog dialog = new Dialog(context, R.style.MaterialDialogSheet);
        dialog.setContentView(R.layout.dialog_message);
        // The window size is set after setContentView; this gives full width and content height.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // A transparent window background lets the layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txt_dialog_msg = dialog.findViewById(R.id.txt_dialog_msg);
        TextView txt_dialog_ok = dialog.findViewById(R.id.txt_dialog_ok);

        ImageView imgv_ImgHolder = dialog.findViewById(R.id.imgv_ImgHolder);
        imgv_ImgHolder.setVisibility(View.VISIBLE);
        // Glide loads the alert icon into the image view, which is made visible just above.
        Glide.with(this).load(R.drawable.ic_alert).into(imgv_ImgHolder);

        txt_dialog_msg.setText(message);
        txt_dialog_ok.setText(button_text);

        txt_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means a retry that fails again opens a single new dialog
                // instead of a second one on top.
                dialog.dismiss();
                checkInternet();
            }
        });
        dialog.show();
    }

}
