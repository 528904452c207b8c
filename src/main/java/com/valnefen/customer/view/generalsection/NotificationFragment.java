/*
 * Shows the signed-in customer's notifications in a vertical list and lets the user delete one or
 * all of them after a confirmation dialog. Once the view is bound, a "get" request is sent with
 * the customer id and the device time zone. Its response replaces alHistoryList, builds a new
 * adapter, and switches between the list and the empty-state text, showing or hiding the toolbar's
 * delete icon to match. Deleting all sends the same list request with action "delete", and its
 * response redraws the screen the same way. Deleting one calls a separate endpoint and then
 * reloads with "get". Every subscription goes into compositeDisposable, which is cleared when the
 * view is destroyed.
 */
package com.valnefen.customer.view.generalsection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.NotificationListApiResponses.Datum_NotificationListApiResponse;
import com.valnefen.customer.model.NotificationListApiResponses.NotificationDeleteApiResponse;
import com.valnefen.customer.model.NotificationListApiResponses.NotificationListApiResponse;
import com.valnefen.customer.model.NotificationModel;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseActivity;
import com.valnefen.customer.view.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Response;

public class NotificationFragment extends BaseFragment {

    @BindView(R.id.rvNotifications)
    RecyclerView rvNotifications;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    List<NotificationModel> notificationModelList;
    NotificationAdapter notificationAdapter;
    View view;
    /**
     * Rows currently shown, in adapter order: a single delete looks up the notification id here by
     * the adapter position. It is replaced by a new list on every 200 response that has a body.
     */
    ArrayList<Datum_NotificationListApiResponse> alHistoryList;
    /**
     * Holds the subscriptions of both requests. clear() disposes them but leaves the container
     * usable, so a recreated view can add new requests to it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The lists are created here so the size checks in the error branches work before any response
     * has arrived.
     */
    public NotificationFragment() {
        notificationModelList = new ArrayList<>();
        alHistoryList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setRecyclearView and the tvNoData call, because it fills those view
        // fields.
        ButterKnife.bind(this, view);
        setRecyclearView();
        tvNoData.setText(Utility.getStringSharedPreferences(base, Label.LBL_NO_NOTIFICATION_YET));
    }

    /**
     * Sets a vertical, non-reversed layout and then starts the first "get" load with the loader
     * shown.
     */
    private void setRecyclearView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false);
        rvNotifications.setLayoutManager(linearLayoutManager);
        NotificationListListApi("get", true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still in flight are dropped with the view and toolbar icon they would update.
        compositeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied again on every resume: the right icon becomes a delete icon whose click asks to
        // delete all notifications.
        base.setToolbar(Utility.getStringSharedPreferences(base, "LBL_NOTIFICATIONS"), true);
        base.showRightIcon();
        base.imgRight.setImageResource(R.drawable.ic_delete_white);
        base.setRightIconListner(new BaseActivity.OnRightIconClick() {
            @Override
            public void righticonEvent() {
                dialogDeleteConfirmation("all", 0);
            }
        });
    }

    /**
     * Returns the device's default time zone ID in the form "Area/City". If the lookup throws, it
     * returns the empty string.
     */
    public static String GetDefaultTimeZone() {
        TimeZone tz;
        String time_zone = "";
        try {
            tz = TimeZone.getDefault();
            time_zone = "" + tz.getID();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time_zone;
    }

    /**
     * action is "get" for a fetch or "delete" to clear everything, and the server replies with the
     * resulting list in both cases. When offline nothing is sent and no callback runs, so the
     * loader is never shown. Each call builds a new Retrofit service.
     */
    private void NotificationListListApi(String action, Boolean isShowLoading) {
        if (!isOnline())
            return;

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);

        Log.d("Default time zone", GetDefaultTimeZone());

        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can touch views directly.
        apiService.NotificationListAPI(action, appPrefrence.getString("customer_id"), GetDefaultTimeZone()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<NotificationListApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                        if (isShowLoading)

                            showLoading();

                    }

                    @Override
                    public void onNext(Response<NotificationListApiResponse> response) {

                        hideLoading();
                        // Only status 200 redraws the list. Any other code keeps the current rows
                        // and shows the server's error message.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // The list is rebuilt from scratch each time. A 200 with an empty
                                // data array takes the else branch: the "no notifications" text
                                // appears and the delete icon is disabled and hidden.
                                alHistoryList = new ArrayList<>();
                                alHistoryList.addAll(response.body().getData());
                                Log.e("HistoryListApi", alHistoryList.size() + "");
                                if (alHistoryList.size() != 0) {
                                    // A new adapter is made on every load. The click listener is
                                    // attached right after it, so each adapter gets one.
                                    notificationAdapter = new NotificationAdapter(alHistoryList, base);
                                    rvNotifications.setAdapter(notificationAdapter);
                                    notificationAdapter.notifyDataSetChanged();
                                    base.imgRight.setEnabled(true);
                                    rvNotifications.setVisibility(View.VISIBLE);
                                    tvNoData.setVisibility(View.GONE);
                                    base.showRightIcon();
                                    notificationAdapter.setInterFace(new NotificationAdapter.ItemClick() {
                                        @Override
                                        public void itemclick(String action, int pos) {

                                            // Only the "delete" action is handled. pos is the
                                            // adapter position, which indexes alHistoryList.
                                            if (action.equalsIgnoreCase("delete")) {
                                                dialogDeleteConfirmation("Single", pos);
                                            }
                                        }
                                    });
                                } else {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    rvNotifications.setVisibility(View.GONE);
                                    base.imgRight.setEnabled(false);
                                    base.hideRightIcon();
                                }
                            } else {
                                // A 200 with no body leaves the list and views unchanged. Only the
                                // icon follows whatever list was last loaded.
                                if (alHistoryList.size() != 0) {
                                    base.showRightIcon();
                                } else {
                                    base.hideRightIcon();
                                }
                            }


                        } else {
                            // The icon follows the last loaded list. The error body is then parsed
                            // as ErrorResponse, and any failure to read, parse or reach the
                            // message is caught and only logged.
                            if (alHistoryList.size() != 0) {
                                base.showRightIcon();
                            } else {
                                base.hideRightIcon();
                            }

                            try {
                                hideLoading();
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("HistoryListApi", "Error==>" + response.errorBody());

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        // A network failure only hides the loader. The list, the empty-state text
                        // and the icon keep their current state.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();

                    }
                });
    }

    /**
     * "all" (in any case) chooses the delete-all message and action. Any other value, such as
     * "Single", deletes the item at pos. Both messages and the button texts come from stored
     * labels.
     */
    private void dialogDeleteConfirmation(String action, int pos) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(base);
        if (action.equalsIgnoreCase("all")) {
            alertDialogBuilder.setMessage(Utility.getStringSharedPreferences(getContext(), Label.LBL_ARE_YOU_SURE_YOU_DELETE_NOTIFICATION));
        } else {
            alertDialogBuilder.setMessage(Utility.getStringSharedPreferences(getContext(), "LBL_DELETE_SINGLE_NOTIFICATION"));
        }
        alertDialogBuilder.setPositiveButton(Utility.getStringSharedPreferences(getContext(), "LBL_YES"),
                (arg0, arg1) -> {

                    if (action.equalsIgnoreCase("all")) {

                        NotificationListListApi("delete", true);
                        // Hidden at once. The list response that follows makes it visible again
                        // only when items remain. Offline nothing is sent, so the list stays.
                        if (isOnline())
                            rvNotifications.setVisibility(View.GONE);
                    } else {
                        // Takes the server id of the row the user tapped from alHistoryList at the
                        // adapter position.
                        singleNotificationDeleteApi(alHistoryList.get(pos).getNotificationLogId());
                    }
                });

        alertDialogBuilder.setNegativeButton(Utility.getStringSharedPreferences(getContext(), "LBL_NO"), (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * Deletes one notification by its log id and shows the loader as soon as the request is
     * subscribed.
     */
    private void singleNotificationDeleteApi(String id) {
        if (!isOnline())
            return;

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);


        apiService.singleNotificationDeleteAPI(id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<NotificationDeleteApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<NotificationDeleteApiResponse> response) {
                        if (response.code() == 200) {
                            // Reload the list; its response hides the loader
                            NotificationListListApi("get", false);

                        } else {

                            // A failed delete hides the loader, sets the icon from the current
                            // list and tries to show the server's error message.
                            hideLoading();
                            if (alHistoryList.size() != 0) {
                                base.showRightIcon();
                            } else {
                                base.hideRightIcon();
                            }

                            try {
                                hideLoading();
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("HistoryListApi", "Error==>" + response.errorBody());

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network failure only hides the loader. The list is not reloaded.
                        hideLoading();

                    }

                    // Left empty, so after a successful delete the loader stays up until the
                    // reload's own callbacks hide it.
                    @Override
                    public void onComplete() {

                    }
                });
    }


}
