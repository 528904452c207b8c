/*
 * Shows the languages the server offers in a vertical list and lets the user pick one. It then
 * downloads that language's UI labels and stores each one in shared preferences under its label
 * code. onCreate binds the views, reads the "statusback" extra and starts the list request. The
 * list callback preselects the stored LANGUAGE_ID and wires an adapter listener that keeps
 * languafeId and languafe_default_CODE current. The select button sends one of two label requests,
 * chosen by whether statusback is "SPLASH"; the matching flag blocks a repeat request while one is
 * in flight, and every request's Disposable goes into compositeDisposable, which onDestroy
 * disposes.
 */
package com.valnefen.customer.view.languageselection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.commonapiresponse.SuccessResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.languagelableresponse.Datum;
import com.valnefen.customer.model.languagelableresponse.LanguageLabelPayload;
import com.valnefen.customer.model.languagelistapi.LanguageListApiResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseActivity;
import com.valnefen.customer.view.introtohomepage.AlmostThereActivity;
import com.valnefen.customer.view.introtohomepage.IntroActivity;
import com.valnefen.customer.view.introtohomepage.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * appPrefrence, isOnline, showLoading, hideLoading, showMsg and changeStatusbarColor are not
 * declared here and come from BaseActivity.
 */
public class LanguageSelectionActivity extends BaseActivity {

    @BindView(R.id.tvSelectLangaugeLBL)
    TextView tvSelectLangaugeLBL;
    @BindView(R.id.rvLanguage)
    RecyclerView rvLanguage;
    @BindView(R.id.btnSelect)
    Button btnSelect;
    @BindView(R.id.ivBackArrow)
    ImageView ivBackArrow;

    /**
     * Caller mode read from the "statusback" extra. "SPLASH" in any letter case hides the back
     * arrow and sends the select button to the splash label request; any other value, including
     * this empty default, takes the edit-profile request.
     */
    String statusback = "";
    /**
     * Labels from the most recent successful label response; each such response replaces the list.
     */
    private List<Datum> arrayList_language_label;
    LanguageAdapter languageAdapter;
    /**
     * Replaced by the server list on success; the adapter is built on that same list, so an
     * adapter position indexes directly into it.
     */
    List<com.valnefen.customer.model.languagelistapi.Datum> languageList = new ArrayList<>();

    /**
     * Id and code of the chosen language. Both stay empty until a stored preference matches a list
     * entry or the user taps a row, and an empty id makes the select button show a prompt instead
     * of calling the server.
     */
    String languafeId = "";
    String languafe_default_CODE = "";
    /**
     * Guard flags for the two label requests: each is set when its request starts and cleared on
     * its response or error, so taps in between do nothing.
     */
    boolean isApicallSplash=false;
    boolean isEditProfile=false;
    /**
     * Collects the subscription of every request started here, so onDestroy can dispose them
     * together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        // White status bar; the light-status-bar flag below switches its icons to dark so they
        // stay visible.
        changeStatusbarColor(this, R.color.white);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // init must run before setLabel, because ButterKnife.bind inside init is what fills the
        // view fields that setLabel writes to.
        init();
        setLabel();

    }

    /**
     * Reads the localized strings saved by a label download under their Label keys and falls back
     * to English text when a key is empty or absent. The label callbacks call it again after
     * saving new labels, so the title and button switch to the new language at once.
     */
    public void setLabel() {
        String selectLanguageLabel = Utility.getStringSharedPreferences(this, Label.LBL_SELECT_LANGUAGE);
        String selectLabel = Utility.getStringSharedPreferences(this, Label.LBL_SELECT);

        if (!TextUtils.isEmpty(selectLanguageLabel)) {
            tvSelectLangaugeLBL.setText(selectLanguageLabel);
        }else {
            tvSelectLangaugeLBL.setText("Select Language");
        }
        if (!TextUtils.isEmpty(selectLabel)) {
            btnSelect.setText(selectLabel);
        }else {
            btnSelect.setText("Select");
        }
    }

    private void init() {
        ButterKnife.bind(this);
        // Extras may be null when the screen is started without any; statusback then keeps its
        // empty default and the edit-profile behaviour applies.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("statusback")) {
                this.statusback = extras.getString("statusback");
            }
        }
        if (statusback.equalsIgnoreCase("SPLASH")) {
            ivBackArrow.setVisibility(View.GONE);
        } else {
            ivBackArrow.setVisibility(View.VISIBLE);
        }
        Log.e("statusBack","statusback=>"+statusback);
        // Sets up the list, which in turn starts the language list request.
        setRecyclearView();
    }

    /**
     * Only the layout manager is set here; the adapter is attached later, in the list callback,
     * once data has arrived.
     */
    private void setRecyclearView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvLanguage.setLayoutManager(layoutManager);
        getLanguageList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the request guards and disposes the requests still running, so no response
        // reaches the closed screen.
        isApicallSplash=false;
        isEditProfile=false;
        compositeDisposable.dispose();
    }

    @OnClick({R.id.btnSelect, R.id.ivBackArrow})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnSelect:
                // With no language chosen, shows the localized "please select" label if one is
                // stored, or the English fallback.
                if (TextUtils.isEmpty(languafeId)) {
                    if (!TextUtils.isEmpty(Utility.getStringSharedPreferences(this, Label.LBL_PLEASE_SELECT_ANY_LANGUAGE))) {
                        showMsg(Utility.getStringSharedPreferences(this, Label.LBL_PLEASE_SELECT_ANY_LANGUAGE));
                    }else {
                        showMsg("Please select a language");
                    }
                } else {
                   // The chosen language's labels come from the splash request or the edit-profile
                   // request depending on the caller; the guard flag skips the call while the same
                   // request is still running.
                   if (statusback.equalsIgnoreCase("SPLASH")){
                       Log.e("LableFromSplash", "select = languafeId=> "+languafeId);
                       if (!isApicallSplash){
                           getLanguageLableFromSplash(languafeId);
                       }
                   }else {
                       Log.e("LableFromEditProfile", "select = languafeId=> "+languafeId);
                       if (!isEditProfile){
                           getLanguageLableFromEditProfile(languafeId);
                       }
                   }
                }
                break;

            case R.id.ivBackArrow:
                finish();
                break;
        }
    }

    /**
     * When offline it returns at once, so no list, adapter or preselection appears.
     */
    private void getLanguageList() {

        if (!isOnline()) {
            return;
        }
        Observable<Response<LanguageListApiResponse>> languageListObservable = NetworkManager.createRetrofit().create(ApiService.class)
                .getLanguageList();
        languageListObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LanguageListApiResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onNext(Response<LanguageListApiResponse> languageListResponseResponse) {
                hideLoading();
                // A list is shown only when both the HTTP code is 200 and the body's status string
                // equals "200"; any other body status leaves the screen empty without a message.
                if (languageListResponseResponse.code() == 200) {
                    if (languageListResponseResponse.body() != null) {
                        if (languageListResponseResponse.body().getStatus().equalsIgnoreCase("200")) {
                            languageList = languageListResponseResponse.body().getData();

                            // Preselect the language stored in preferences
                            if (!TextUtils.isEmpty(appPrefrence.getString("LANGUAGE_ID"))) {
                                // Each entry whose id matches the stored LANGUAGE_ID, ignoring
                                // case, is marked clicked and copied into languafeId and
                                // languafe_default_CODE. For example, a stored id "3" preselects
                                // the entry with id "3" so the user can press Select without
                                // tapping a row; if several entries match, the last one's values
                                // remain.
                                for (int i = 0;i < languageList.size();i++){
                                    if (appPrefrence.getString("LANGUAGE_ID").equalsIgnoreCase(languageList.get(i).getId())){
                                        languageList.get(i).setClicked(true);
                                        languafeId = languageList.get(i).getId();
                                        languafe_default_CODE =  languageList.get(i).getCode();
                                    }
                                }
                            }
                            languageAdapter = new LanguageAdapter(LanguageSelectionActivity.this, languageList);
                            rvLanguage.setAdapter(languageAdapter);
                            // Each row tap overwrites the chosen id and code with those of the
                            // tapped position, replacing any preselection.
                            languageAdapter.setListener(new LanguageAdapter.OnSelectListner() {
                                @Override
                                public void selectedPosition(int position) {
                                    languafeId = languageList.get(position).getId();

                                    languafe_default_CODE =  languageList.get(position).getCode();

                                    Log.e("selectedPosition",languafeId);
                                }
                            });
                        }
                    }
                } else {
                    // A non-200 response is parsed as an ErrorResponse to show its message; any
                    // failure while reading or parsing the body is caught and only logged.
                    try {
                        hideLoading();
                        ErrorResponse errors = new Gson().fromJson(languageListResponseResponse.errorBody().string(), ErrorResponse.class);
                        showMsg(errors.getError().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e("Complateeeeeer", "Error==>" + languageListResponseResponse.errorBody());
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
     * The online check comes before the guard is set, so an offline tap leaves isApicallSplash
     * false and a later tap can try again. The request sends the language id with the fixed type
     * "consumer".
     */
    private void getLanguageLableFromSplash(String languageId) {

        if (!isOnline()) {
            return;
        }
        isApicallSplash=true;
        Log.e("LableFromSplash", languageId+" - consumer");
        Observable<Response<LanguageLabelPayload>> labelObservable =
                NetworkManager.createRetrofit().create(ApiService.class).callgetLanguageLableSPLASHAPI(languageId,"consumer");
        labelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LanguageLabelPayload>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onNext(Response<LanguageLabelPayload> languageLabelPayloadResponse) {
                hideLoading();
                if (languageLabelPayloadResponse.code() == 200) {
                    if (languageLabelPayloadResponse.body() != null) {
                            arrayList_language_label = languageLabelPayloadResponse.body().getData();

                        Log.e("LableFromSplash", ""+arrayList_language_label.size());
                            // Store every label under its code
                            Observable.just(arrayList_language_label).flatMap(Observable::fromIterable).subscribe(data -> {
                                Log.e("LableFromSplash", data.getValue());
                                Utility.setStringSharedPreference(LanguageSelectionActivity.this, data.getCode(), data.getValue());
                            });

                        isApicallSplash=false;
                    // Saves the chosen id and code, then routes by "firstTimeLogin":
                    // "firstTimeLoginDone" in any letter case opens LoginActivity, while any other
                    // value, empty or absent, opens IntroActivity. This screen stays in the back
                    // stack in each of these cases.
                    if (statusback.equalsIgnoreCase("SPLASH")){
                        String checkLoginCount = appPrefrence.getString("firstTimeLogin");
                        Log.e("chelckLoginCount","chelckLoginCount=>"+checkLoginCount);
                       if (!TextUtils.isEmpty(checkLoginCount)){
                           if (checkLoginCount.equalsIgnoreCase("firstTimeLoginDone")){
                               Log.e("LableFromSplash", languafeId);
                               appPrefrence.putString("LANGUAGE_ID",languafeId);
                               appPrefrence.putString("LANGUAGE_DEFAULT_CODE",languafe_default_CODE);
                               Intent message = new Intent(LanguageSelectionActivity.this, LoginActivity.class);
                               startActivity(message);
                           }else {
                               Log.e("LableFromSplash", languafeId);
                               appPrefrence.putString("LANGUAGE_ID",languafeId);
                               appPrefrence.putString("LANGUAGE_DEFAULT_CODE",languafe_default_CODE);
                               Intent message = new Intent(LanguageSelectionActivity.this, IntroActivity.class);
                               startActivity(message);
                           }
                       }else {
                           Log.e("LableFromSplash", languafeId);
                           appPrefrence.putString("LANGUAGE_ID",languafeId);
                           appPrefrence.putString("LANGUAGE_DEFAULT_CODE",languafe_default_CODE);
                           Intent message = new Intent(LanguageSelectionActivity.this, IntroActivity.class);
                           startActivity(message);
                       }
                    }else {
                        // Outside the splash mode the choice is saved and the screen closes,
                        // returning to whoever opened it.
                        appPrefrence.putString("LANGUAGE_DEFAULT_CODE",languafe_default_CODE);
                        appPrefrence.putString("LANGUAGE_ID",languafeId);
                        finish();
                    }
                    } else {
                        // An empty body still clears the guard, and setLabel below runs in both
                        // cases.
                        isApicallSplash=false;
                    }
                    setLabel();
                } else {
                    // The guard is cleared before error handling, so a failed request never blocks
                    // later taps.
                    isApicallSplash=false;
                    try {
                        hideLoading();
                        ErrorResponse errors = new Gson().fromJson(languageLabelPayloadResponse.errorBody().string(), ErrorResponse.class);
                        showMsg(errors.getError().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e("LableFromSplash", "Error==>" + languageLabelPayloadResponse.errorBody());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("LableFromSplash", ""+e.getLocalizedMessage());
                // Clearing the guard here lets the user retry after a network failure.
                hideLoading();
                isApicallSplash=false;
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Sends a logout for the stored customer_id and FCM_TOKEN with type "consumer". On success it
     * resets preferences and opens a screen chosen by status: "logout" opens LoginActivity,
     * "banned" opens AlmostThereActivity with the extra banned="true", and any other value opens
     * AlmostThereActivity without it.
     */
    public void logoutAPI(String status) {
        if (!isOnline()) {
            return;
        }
        Observable<Response<SuccessResponse>> logoutObservable = NetworkManager.createRetrofit().create(ApiService.class).
                logout("consumer", appPrefrence.getString("customer_id"), appPrefrence.getString("FCM_TOKEN"));
        logoutObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<SuccessResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onNext(Response<SuccessResponse> logoutResponselResponse) {
                hideLoading();
                if (logoutResponselResponse.code() == 200) {
                    if (logoutResponselResponse.body() != null) {
                        if (logoutResponselResponse.body().getStatus().equalsIgnoreCase("200")) {
                            if (status.equalsIgnoreCase("inactive")) {
                                Toast.makeText(LanguageSelectionActivity.this, "", Toast.LENGTH_SHORT).show();
                            } else if (status.equalsIgnoreCase("delete")) {

                            } else if (status.equalsIgnoreCase("banned")) {

                            }
                            // Keep language and base URL across the preference reset
                            String languageId = appPrefrence.getString("LANGUAGE_ID");
                            String languageDefaultCode = appPrefrence.getString("LANGUAGE_DEFAULT_CODE");
                            String base_url = appPrefrence.getString("BASE_URL");
                            appPrefrence.clear();
                            appPrefrence.putBoolean("IS_LOGIN", false);
                            appPrefrence.putString("LANGUAGE_ID",languageId);
                            appPrefrence.putString("LANGUAGE_DEFAULT_CODE",languageDefaultCode);
                            appPrefrence.putString("BASE_URL",base_url);
                            if (status.equalsIgnoreCase("logout")) {
                                appPrefrence.putBoolean("IS_LOGIN", false);
                                Intent intent = new Intent(LanguageSelectionActivity.this, LoginActivity.class);
                                // The new-task and clear-task flags empty the back stack, so Back
                                // cannot return to screens from the signed-in session.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finish();

                            } else if (status.equalsIgnoreCase("banned")) {
                                appPrefrence.putBoolean("IS_LOGIN", false);
                                Intent intent = new Intent(LanguageSelectionActivity.this, AlmostThereActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("banned", "true");
                                startActivity(intent);
                                finish();
                            } else {
                                appPrefrence.putBoolean("IS_LOGIN", false);
                                Intent intent = new Intent(LanguageSelectionActivity.this, AlmostThereActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                } else {
                    // Same error-body handling as the other requests: it shows the server message,
                    // or only logs if parsing fails.
                    try {
                        hideLoading();
                        ErrorResponse errors = new Gson().fromJson(logoutResponselResponse.errorBody().string(), ErrorResponse.class);
                        showMsg(errors.getError().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e("Complateeeeeer", "Error==>" + logoutResponselResponse.errorBody());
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
     * Like the splash request, but it also sends the stored customer_id, and it sets its guard
     * only after the online check.
     */
    private void getLanguageLableFromEditProfile(String languageId) {

        if (!isOnline()) {
            return;
        }
        isEditProfile=true;
        Log.e("LableFromEditProfile", languageId+" - "+appPrefrence.getString("customer_id")+" - consumer");
        Observable<Response<LanguageLabelPayload>> labelObservable =
                NetworkManager.createRetrofit().create(ApiService.class).callgetLanguageLableEDTPROFILEAPI(languageId,appPrefrence.getString("customer_id"),"consumer");
        labelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LanguageLabelPayload>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onNext(Response<LanguageLabelPayload> languageLabelPayloadResponse) {
                hideLoading();
                if (languageLabelPayloadResponse.code() == 200) {
                    if (languageLabelPayloadResponse.body() != null) {
                        isEditProfile=false;
                        // Labels are saved synchronously on the main thread, exactly as in the
                        // splash callback, before navigation and setLabel.
                        arrayList_language_label = languageLabelPayloadResponse.body().getData();

                        Log.e("LableFromEditProfile", ""+arrayList_language_label.size());
                        // Store every label under its code
                        Observable.just(arrayList_language_label).flatMap(Observable::fromIterable).subscribe(data -> {
                            Log.e("LableFromEditProfile", data.getValue());
                            Utility.setStringSharedPreference(LanguageSelectionActivity.this, data.getCode(), data.getValue());
                        });

                        isEditProfile=false;
                        // In the splash mode it saves the choice and opens IntroActivity;
                        // otherwise it saves the choice and finishes, returning to the caller.
                        if (statusback.equalsIgnoreCase("SPLASH")){
                            Log.e("LableFromEditProfile", languafeId);
                            appPrefrence.putString("LANGUAGE_ID",languafeId);
                            appPrefrence.putString("LANGUAGE_DEFAULT_CODE",languafe_default_CODE);
                            Intent message = new Intent(LanguageSelectionActivity.this, IntroActivity.class);
                            startActivity(message);
                        }else {
                            appPrefrence.putString("LANGUAGE_DEFAULT_CODE",languafe_default_CODE);
                            appPrefrence.putString("LANGUAGE_ID",languafeId);
                            finish();
                        }
                    } else {
                        isEditProfile=false;
                    }
                    setLabel();
                } else {
                    // Any non-200 code clears the guard so the user can press Select again.
                    isEditProfile=false;
                    try {
                        hideLoading();
                        ErrorResponse errors = new Gson().fromJson(languageLabelPayloadResponse.errorBody().string(), ErrorResponse.class);
                        showMsg(errors.getError().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e("LableFromEditProfile", "Error==>" + languageLabelPayloadResponse.errorBody());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.e("LableFromEditProfile", ""+e.getLocalizedMessage());
                hideLoading();
                // Clears the guard after a network failure so the request can be retried.
                isEditProfile=false;
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }
}
