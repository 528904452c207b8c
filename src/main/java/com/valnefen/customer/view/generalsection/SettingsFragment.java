/*
 * Shows the settings screen and acts on its rows: labels come from stored preference strings, and
 * each row either opens another screen or starts the logout flow. onViewCreated binds the views
 * with ButterKnife and only then fills labels and sets up the switch, because both steps read
 * bound fields. The notification switch starts from the "is_push_notification" preference and
 * sends each user toggle to the server through NotificationStatusUpdateApi, which puts the switch
 * back if the change fails. Logout asks for confirmation, then calls logoutAPI, which on success
 * signs out of social login, wipes preferences except a few kept keys, and restarts at
 * LoginActivity.
 */
package com.valnefen.customer.view.generalsection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.NotificationStatusAPIResponses.NotificationStatusAPIResponse;
import com.valnefen.customer.model.commonapiresponse.SuccessResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.card_manage.CardListFragment;
import com.valnefen.customer.view.generalsection.SavedPlaces.SavedPlacesFragment;
import com.valnefen.customer.view.home.HomePageActivity;
import com.valnefen.customer.view.introtohomepage.LoginActivity;
import com.valnefen.customer.view.languageselection.LanguageSelectionActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SettingsFragment extends BaseFragment {
    /**
     * Root view inflated in onCreateView; the bound fields below live inside it.
     */
    View view;
    @BindView(R.id.llNotifications)
    LinearLayout llNotifications;
    @BindView(R.id.tvNotificationsLBL)
    TextView tvNotificationsLBL;
    @BindView(R.id.swtichNotifications)
    SwitchCompat swtichNotifications;
    @BindView(R.id.llLanguage)
    LinearLayout llLanguage;
    @BindView(R.id.llSavedPlaces)
    LinearLayout llSavedPlaces;
    @BindView(R.id.tvLanguageLBL)
    TextView tvLanguageLBL;
    @BindView(R.id.tvSavedPlaces)
    TextView tvSavedPlaces;
    @BindView(R.id.ivLanguage)
    ImageView ivLanguage;
    @BindView(R.id.llTermsCondition)
    LinearLayout llTermsCondition;
    @BindView(R.id.tvTermsConditionLBL)
    TextView tvTermsConditionLBL;
    @BindView(R.id.ivTermsCondition)
    ImageView ivTermsCondition;
    @BindView(R.id.llPrivacyPolicy)
    LinearLayout llPrivacyPolicy;
    @BindView(R.id.tvPrivacyPolicyLBL)
    TextView tvPrivacyPolicyLBL;
    @BindView(R.id.ivPrivacyPolicy)
    ImageView ivPrivacyPolicy;
    @BindView(R.id.llContactUs)
    LinearLayout llContactUs;
    @BindView(R.id.tvContactUsLBL)
    TextView tvContactUsLBL;
    @BindView(R.id.ivContactUs)
    ImageView ivContactUs;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;
    @BindView(R.id.llManageCards)
    LinearLayout llManageCards;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.tvManageCards)
    TextView tvManageCards;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setLabel and initiliase, which dereference bound views and would throw
        // NullPointerException on unbound fields.
        ButterKnife.bind(this, view);
        setLabel();
        initiliase();
    }

    /**
     * Every visible text is read from shared preferences by key, some keys through Label constants
     * and some as literals. onResume calls this again so that values stored while the screen was
     * hidden show up when it returns.
     */
    private void setLabel() {
        tvNotificationsLBL.setText(Utility.getStringSharedPreferences(base,"LBL_NOTIFICATIONS"));
        tvLanguageLBL.setText(Utility.getStringSharedPreferences(base,Label.LBL_LANGUAGE));
        tvSavedPlaces.setText(Utility.getStringSharedPreferences(base,Label.LBL_SAVED_PLACES));
        tvTermsConditionLBL.setText(Utility.getStringSharedPreferences(base,Label.LBL_TERMS_AND_CONDITIONS));
        tvPrivacyPolicyLBL.setText(Utility.getStringSharedPreferences(base,"LBL_PRIVACY_POLICY"));
        tvContactUsLBL.setText(Utility.getStringSharedPreferences(base,"LBL_CONTACT_US"));
        tvLogout.setText(Utility.getStringSharedPreferences(base,"LBL_LOGOUT"));
        tvManageCards.setText(Utility.getStringSharedPreferences(base,"LBL_CARD"));
    }

    private void initiliase() {
        // The comparison ignores case, so "on" or "ON" also check the switch; any other stored
        // value leaves it unchecked.
        if(appPrefrence.getString("is_push_notification").equalsIgnoreCase("On")) {
            swtichNotifications.setChecked(true);
        } else {
            swtichNotifications.setChecked(false);
        }

        // A click listener is used rather than a checked-change listener, so the setChecked calls
        // in this class (initial state, offline and error reverts) never trigger a request; only a
        // user tap does. By the time onClick runs, the switch has already flipped, so isChecked
        // gives the state the user asked for.
        swtichNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swtichNotifications.isChecked()) {
                    NotificationStatusUpdateApi("On");
                } else {
                    NotificationStatusUpdateApi("Off");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title each time the screen resumes, because screens opened from here
        // set their own title.
        base.setToolbar(Utility.getStringSharedPreferences(base,"LBL_SETTINGS"),true);
        setLabel();
    }

    /**
     * The binder attaches this to all seven rows, and the switch on the view id decides what
     * happens; ids not listed here never reach it.
     */
    @OnClick({R.id.llLanguage, R.id.llSavedPlaces, R.id.llTermsCondition, R.id.llPrivacyPolicy, R.id.llContactUs, R.id.llLogout, R.id.llManageCards})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llLanguage:
                Intent languagesele = new Intent(base, LanguageSelectionActivity.class);
                languagesele.putExtra("statusback", "EDITPROFILE");
                startActivity(languagesele);
                break;
            case R.id.llSavedPlaces:
                // Saved places, terms, privacy policy, contact and card screens all go through the
                // hosting activity's setFragment with the same two flags.
                base.setFragment(new SavedPlacesFragment(),true,false);
                break;
            case R.id.llTermsCondition:
                base.setFragment(new TermsConditionFragment(),true,false);
                break;
            case R.id.llPrivacyPolicy:
                base.setFragment(new PrivacyPolicyFragment(),true,false);
                break;
            case R.id.llContactUs:
                base.setFragment(new ContactUsFragment(),true,false);
                break;
            case R.id.llLogout:
                // No request is sent here; logOut only shows a confirmation dialog.
                logOut();
                break;
            case R.id.llManageCards:
                base.setFragment(new CardListFragment(),true,false);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a Yes/No dialog whose texts come from preferences; only Yes goes on to logoutAPI, and
     * No just dismisses the dialog.
     */
    private void logOut() {
        {
            AlertDialog.Builder logoutdialog = new AlertDialog.Builder(base);
            logoutdialog.setMessage(Utility.getStringSharedPreferences(getContext(),"LBL_ARE_YOU_SURE_WANT_TO_LOGOUT"));
            logoutdialog.setPositiveButton(Utility.getStringSharedPreferences(getContext(),"LBL_YES"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    logoutAPI();
                }
            }).setNegativeButton(Utility.getStringSharedPreferences(getContext(),"LBL_NO"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            logoutdialog.create();
            logoutdialog.show();

        }
    }

    /**
     * Sends "On" or "Off" for the "notification" type. When offline it puts the switch back and
     * returns without sending anything.
     */
    private void NotificationStatusUpdateApi(String status) {
    // Because the tap has already flipped the switch, setting it to the opposite of the requested
    // status restores the old state. For example, a tap to turn notifications on while offline
    // gives status "On", so the switch is set back to false.
    if(!isOnline()){
        swtichNotifications.setChecked(!status.equalsIgnoreCase("On"));
        return;
    }

        Log.e("NotificationStatus",appPrefrence.getString("customer_id")+" - "+status+" - notification");
        Retrofit retrofit = NetworkManager.createRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        // The request runs on the io scheduler, and its callbacks come back on the main thread,
        // where the switch, the Toast and the loading overlay may be touched. onSubscribe shows
        // the loading overlay, and each terminal path hides it.
        apiService.NotificationStatusUpdateAPI(appPrefrence.getString("customer_id"), status, "notification").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Response<NotificationStatusAPIResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(Response<NotificationStatusAPIResponse> notificationStatusAPIResponseResponse) {
                hideLoading();
                Log.e("NotificationStatus","==> "+notificationStatusAPIResponseResponse.code());
                // The preference is written only on HTTP 200 with a body, so the stored value
                // changes only after the server accepts the change.
                if (notificationStatusAPIResponseResponse.code() == 200) {
                    if (notificationStatusAPIResponseResponse.body() != null) {
                        appPrefrence.putString("is_push_notification", status);
                        Toast.makeText(base, notificationStatusAPIResponseResponse.body().getData(), Toast.LENGTH_SHORT).show();
                    }
                } else  {
                    // Revert the switch since the server rejected the change
                    if (status.equalsIgnoreCase("On")) {
                        swtichNotifications.setChecked(false);
                    } else {
                        swtichNotifications.setChecked(true);
                    }
                    try {
                        hideLoading();
                        // The error body is parsed as an ErrorResponse JSON. If the body is
                        // missing, does not parse or lacks the error object, the exception is
                        // caught and only logged, and the user sees no message.
                        ErrorResponse errorResponse = new Gson().fromJson(notificationStatusAPIResponseResponse.errorBody().string(), ErrorResponse.class);
                        base.showMsg(errorResponse.getError().getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("HistoryListApi", "Error==>" + notificationStatusAPIResponseResponse.errorBody());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure reverts the switch with the same mapping as a rejected
                // response: a failed "On" goes back to unchecked, a failed "Off" back to checked.
                if (status.equalsIgnoreCase("On")) {
                    swtichNotifications.setChecked(false);
                } else {
                    swtichNotifications.setChecked(true);
                }
                Log.e("NotificationStatus","==> "+e.getLocalizedMessage());
                e.printStackTrace();
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    private void logoutAPI(){
        // When offline, the method returns without any request or message, and the user stays
        // logged in.
        if(!isOnline())return;


            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService apiService = retrofit.create(ApiService.class);
            // Sends the fixed user type "consumer", the stored customer id and the stored FCM
            // token, so the server can end this device's session.
            apiService.logout("consumer",appPrefrence.getString("customer_id"),appPrefrence.getString("FCM_TOKEN")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Response<SuccessResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(Response<SuccessResponse> logoutResponse) {
                    hideLoading();
                    if (logoutResponse.code() == 200) {
                        if (logoutResponse.body() != null) {
                            // Logout proceeds only if all three hold: HTTP 200, a non-null body,
                            // and a body status of "200". A 200 whose body status differs does
                            // nothing visible.
                            if (logoutResponse.body().getStatus().equalsIgnoreCase("200")) {
                                HomePageActivity.running = false;
                                Toast.makeText(base, logoutResponse.body().getData().toString(), Toast.LENGTH_SHORT).show();

                                // Preferences that survive the logout wipe
                                String Language_id = appPrefrence.getString("LANGUAGE_ID");
                                // These values must be read before appPrefrence.clear() below
                                // erases them; they are written back right after the wipe.
                                String firstTimeLogin = appPrefrence.getString("firstTimeLogin");
                                String languageCode = appPrefrence.getString("LANGUAGE_DEFAULT_CODE");
                                String base_url = appPrefrence.getString("BASE_URL");
                                String DEVICE_ID = appPrefrence.getString("DEVICE_ID");
                                // The social sign-out and cookie removal sit in a try block, so a
                                // failure there is only logged and the local wipe and redirect
                                // still happen.
                                try {
                                    LoginManager.getInstance().logOut();
                                    AccessToken.setCurrentAccessToken(null);
                                    // CookieSyncManager.createInstance is set up before
                                    // CookieManager is used, and removeSessionCookie drops the
                                    // WebView session cookies left by web-based login.
                                    CookieSyncManager.createInstance(getActivity());
                                    CookieManager.getInstance().removeSessionCookie();
                                } catch (Exception e) {
                                    Log.e("logoutAPI","Exception =>"+e.getLocalizedMessage());
                                }

                                // Clears every preference, then marks the user as logged out and
                                // restores the five kept values.
                                appPrefrence.clear();
                                appPrefrence.putBoolean("IS_LOGIN", false);
                                appPrefrence.putString("LANGUAGE_ID", Language_id);
                                appPrefrence.putString("firstTimeLogin", firstTimeLogin);
                                appPrefrence.putString("LANGUAGE_DEFAULT_CODE", languageCode);
                                appPrefrence.putString("BASE_URL", base_url);
                                appPrefrence.putString("DEVICE_ID", DEVICE_ID);

                                // NEW_TASK together with CLEAR_TASK makes LoginActivity the root
                                // of a fresh task, so Back cannot return to a logged-in screen;
                                // the current activity is also finished.
                                Intent intent = new Intent(base, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    } else {
                        try {
                            hideLoading();
                            // Same error-body handling as the notification call: a parse failure
                            // is only logged.
                            ErrorResponse errorResponse = new Gson().fromJson(logoutResponse.errorBody().string(), ErrorResponse.class);
                            base.showMsg(errorResponse.getError().getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Complateeeeeer", "Error==>" + logoutResponse.errorBody());
                        }


                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A network failure only hides the loading overlay; no message is shown and
                    // the session data stays as it was.
                    hideLoading();
                }

                @Override
                public void onComplete() {
                    hideLoading();
                }
            });
        }
}
