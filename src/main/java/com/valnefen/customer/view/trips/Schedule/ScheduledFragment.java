/*
 * Shows the customer's scheduled trips from the server and lets them cancel a trip or change its
 * pickup time. onViewCreated binds the views and fetches the list; a successful fetch replaces
 * alScheduledTrips and builds a new adapter over it, or shows the empty message when no trips come
 * back. A tap in a row reaches this fragment as an adapter position, which opens a dialog whose
 * confirm action sends the request for the trip at that position in alScheduledTrips. A successful
 * cancel or reschedule dismisses its dialog and fetches the list again, and every request shows
 * the loader on subscribe and hides it in onNext, onError and onComplete.
 */
package com.valnefen.customer.view.trips.Schedule;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.ScheduleJobListApiResponses.Datum_ScheduleJobListApiResponse;
import com.valnefen.customer.model.ScheduleJobListApiResponses.ScheduleJobListApiResponse;
import com.valnefen.customer.model.commonapiresponse.CommanApiResposne;
import com.valnefen.customer.model.commonapiresponse.SuccessResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.home.DilogSchedule;
import com.valnefen.customer.view.triprouting.DialogCancelRide;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Response;

public class ScheduledFragment extends BaseFragment {
    @BindView(R.id.rvScheduledTrips)
    RecyclerView rvScheduledTrips;
    /**
     * Replaced by a new instance on each fetch that returns trips, so it wraps the list of the
     * latest non-empty fetch.
     */
    ScheduledTripsAdapter scheduledTripsAdapter;
    /**
     * Set each time the cancel dialog opens; CancelTrip dismisses it on success, which relies on
     * CancelTrip being started from that dialog's confirm action.
     */
    DialogCancelRide dialog;
    /**
     * Set each time the pickup-time dialog opens; ReSchedualAPI dismisses it after the server
     * accepts the new time.
     */
    DilogSchedule scheduledialog;

    @BindView(R.id.tvNoScheduleJob)
    TextView tvNoScheduleJob;
    @BindView(R.id.imgvSchedule)
    ImageView imgvSchedule;

    /**
     * Replaced by a new list on each successful fetch; the adapter holds the list it was built
     * with, and row positions are looked up here when a dialog is confirmed. When a fetch returns
     * no trips the list is replaced but the adapter is not rebuilt; the recycler is hidden
     * instead.
     */
    ArrayList<Datum_ScheduleJobListApiResponse> alScheduledTrips = new ArrayList<>();

    /**
     * Root view from onCreateView, kept so init can bind the fields against it.
     */
    View view;
    /**
     * The list, cancel and reschedule requests, cleared when the view is destroyed so no answer
     * reaches a screen that is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Android recreates fragments through a public no-argument constructor, so no state is passed
     * in here.
     */
    public ScheduledFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_scheduled, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init must run before setLabel, which writes to tvNoScheduleJob and needs it bound.
        init();
        setLabel();

    }

    private void setLabel() {
        // The empty-state text joins two localized strings read from shared preferences, separated
        // by blank lines.
        tvNoScheduleJob.setText(Utility.getStringSharedPreferences(base, Label.NO_ANY_SCHEDULED_TRIPS_YET) + " \n\n "
                + Utility.getStringSharedPreferences(base, Label.MSG_GO_TO_THE_MAP_AND_SELECT_THE));
    }

    private void init() {
        // Views must be bound before ScheduleJobListApi, which uses rvScheduledTrips straight away.
        ButterKnife.bind(this, view);
        // The list is fetched once per view creation and afterwards only after a successful cancel
        // or reschedule; onResume does not fetch again.
        ScheduleJobListApi();

        imgvSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Builds a fresh adapter over the current alScheduledTrips. It is called only when a fetch
     * returns at least one trip.
     */
    private void setRecycearView() {
        // The adapter keeps this list instance, so a later fetch that assigns a new list needs a
        // new adapter to show it.
        scheduledTripsAdapter = new ScheduledTripsAdapter(base, alScheduledTrips);
        rvScheduledTrips.setAdapter(scheduledTripsAdapter);

        // The adapter passes only positions; each handler below turns a position into a trip id
        // from alScheduledTrips.
        scheduledTripsAdapter.setListener(new ScheduledTripsAdapter.OnSelectListner() {
            @Override
            public void selectedItem(int position) {

            }

            @Override
            public void EditPickUpTimeRide(int position) {
                // A new dialog per tap; it is not cancelable, so it closes only through its own
                // callback or after a successful update.
                scheduledialog = new DilogSchedule(base);
                scheduledialog.setCancelable(false);
                scheduledialog.setListener(new DilogSchedule.OnClick() {
                    @Override
                    public void set(boolean flag, String dates, String time, String pickUpTime) {
                        // flag false closes the dialog; flag true leaves it open and sends the new
                        // pickup time, so after a failed request it is still on screen.
                        if (!flag) {
                            scheduledialog.dismiss();
                        } else {
                            Log.e("ScheduledFragment", pickUpTime);
                            // The position is read when the user confirms, against the list that
                            // is current at that moment.
                            ReSchedualAPI(alScheduledTrips.get(position).getTripId(), pickUpTime);
                        }
                    }
                });
                // Shown with the child fragment manager so the dialog belongs to this fragment.
                scheduledialog.show(getChildFragmentManager(), "");
            }

            @Override
            public void CancelRide(int position) {
                // Same pattern as the pickup dialog: not cancelable, closed by setDismiss or by a
                // successful cancel request.
                dialog = new DialogCancelRide();
                dialog.setCancelable(false);
                dialog.setListener(new DialogCancelRide.OnClick() {
                    @Override
                    public void setDismiss() {
                        dialog.dismiss();
                    }

                    @Override
                    public void setCancelRide() {
                        CancelTrip(alScheduledTrips.get(position).getTripId());
                    }
                });
                dialog.show(getChildFragmentManager(), "");


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is read again from shared preferences each time the fragment resumes.
        base.setToolbar(Utility.getStringSharedPreferences(base, "LBL_SCHEDULED"), true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cleared request ends without its callbacks, so its loader is hidden here.
        compositeDisposable.clear();
        hideLoading();
    }

    /**
     * Requests this customer's scheduled trips in the stored language and updates either the list
     * or the empty state from the answer.
     */
    private void ScheduleJobListApi() {
        // The layout manager is set before the online check, so the recycler has one even when no
        // request is sent; each call installs a new one.
        rvScheduledTrips.setLayoutManager(new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false));

        // When offline nothing is requested and the views keep their current state.
        if (!isOnline()) {
            return;
        }

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        // The call runs on the IO scheduler and its callbacks on the main thread, where the views
        // below may be touched.
        apiService.ScheduleJobListAPI(appPrefrence.getString("customer_id"), appPrefrence.getString("LANGUAGE_ID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ScheduleJobListApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is added before the loader is shown, so onDestroyView can
                        // cancel a request still in flight.
                        compositeDisposable.add(d);

                        showLoading();
                    }

                    @Override
                    public void onNext(Response<ScheduleJobListApiResponse> response) {
                        hideLoading();

                        // Only 200 counts as success; any other code is read as an error body.
                        if (response.code() == 200) {

                            // A 200 with no body changes nothing on screen.
                            if (response.body() != null) {
                                // Example: three trips give a list of size 3, a new adapter, a
                                // visible recycler and a hidden empty message; zero trips show the
                                // message and hide the recycler.
                                alScheduledTrips = new ArrayList<>();
                                alScheduledTrips.addAll(response.body().getData());
                                if (alScheduledTrips.size() != 0) {
                                    setRecycearView();
                                    rvScheduledTrips.setVisibility(View.VISIBLE);
                                    tvNoScheduleJob.setVisibility(View.GONE);
                                } else {
                                    tvNoScheduleJob.setVisibility(View.VISIBLE);

                                    rvScheduledTrips.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            try {
                                hideLoading();
                                // Any failure while reading or parsing the error body, or a
                                // missing error object, is caught and only logged, so no message
                                // is shown.
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("ScheduleJobListApi", "Error==>" + response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A transport or conversion failure only hides the loader; nothing is
                        // shown to the user and the views stay as they were.
                        hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        // After a response the stream completes, so the loader is hidden both in
                        // onNext and here.
                        hideLoading();

                    }
                });
    }

    /**
     * Cancels the given trip for the stored customer id; it is reached from the cancel dialog's
     * confirm action.
     */
    private void CancelTrip(String trip_id) {

        if (!isOnline()) {
            return;
        }

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        apiService.callCancelTrip(appPrefrence.getString("customer_id"), trip_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SuccessResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);

                        showLoading();
                    }

                    @Override
                    public void onNext(Response<SuccessResponse> response) {
                        hideLoading();

                        // 200 with a body is success; 401 and 500 get fixed localized messages,
                        // and any other code is read as an error body.
                        if (response.code() == 200) {

                            if (response.body() != null) {
                                // The dialog stays open while the request runs and after any
                                // failure; only success closes it.
                                dialog.dismiss();
                                Toast.makeText(base, Utility.getStringSharedPreferences(base, Label.MSG_TRIP_CANCELLED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                                // The list is fetched again so the screen matches the server after
                                // the cancel.
                                ScheduleJobListApi();

                            }
                        } else if (response.code() == 401) {
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.LBL_THERE_ARE_NOT_ANY_TRIP_AVAILABLE));
                        } else if (response.code() == 500) {
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {
                            try {
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        hideLoading();
                        Log.e("Complateeeeeer", "Error==>" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();

                    }
                });
    }

    /**
     * Sends the new pickup time for one trip; unlike CancelTrip, no customer id is passed.
     */
    private void ReSchedualAPI(String trip_id, String pickuptime) {

        if (!isOnline()) {
            return;
        }

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        apiService.callUpdateTripTime(trip_id, pickuptime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CommanApiResposne>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<CommanApiResposne> response) {
                        hideLoading();

                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // The success message is the text the server returns, not a local
                                // label.
                                base.showMsg(response.body().getData().getMessage());
                                // The pickup dialog is closed only now, after the server accepted
                                // the change.
                                scheduledialog.dismiss();
                                ScheduleJobListApi();
                            }
                        } else {
                            try {
                                hideLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the pickup dialog open and shows no message.
                        hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        hideLoading();

                    }
                });
    }
}
