/*
 * Shows and manages the rider's ongoing trip. onViewCreated binds the views, sets the labels,
 * opens the bottom sheet and calls CheckTripApi. That call asks the server for the rider's trip id
 * and passes it to AcceptedTripApi, which fills the screen through setTripData. setTripData also
 * derives statusText and driverNumber, which later toolbar updates and call taps read. OnClick
 * starts the SOS, cancel and pickup-time requests, and these reuse the stored tripId. Each request
 * shows the loading view while it runs, and a failed answer goes through showError.
 */
package com.valnefen.customer.view.triprouting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.CallSOSApiResponses.CallSOSApiResponse;
import com.valnefen.customer.model.acceptedtripresponse.AcceptedTripResponse;
import com.valnefen.customer.model.checktripstartornotresponse.TripStartorNotResponse;
import com.valnefen.customer.model.commonapiresponse.CommanApiResposne;
import com.valnefen.customer.model.commonapiresponse.SuccessResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.utils.Constants;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.home.DilogSchedule;
import com.valnefen.customer.view.home.HomeFragment;
import com.valnefen.customer.view.home.HomePageActivity;
import com.valnefen.customer.view.paymentrating.InvoiceFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import retrofit2.Response;

/**
 * The rider's current trip: driver, vehicle, booking id, addresses, distance, time and price.
 * The trip is looked up on the server (trip-start-or-not), so the screen needs no trip id from
 * its opener. While resumed it listens for the trip-state pushes ("MyData"): arrive and start
 * reload the trip, and a finished trip opens its invoice.
 */
public class CurrentTripFragment extends BaseFragment {
    CoordinatorLayout coordinatorTripDetail;
    LinearLayout llTripDetailBottomSheet;
    LinearLayout llBottomTripDetail;
    LinearLayout llDriverDetails;
    LinearLayout llTime;
    LinearLayout llPanic;
    LinearLayout llTopTripDetail;
    LinearLayout llAddress;
    ImageView ivTopArrow;
    CircleImageView ivDriverProfile;
    TextView tvDriverName;
    ImageView ivRatingStar;
    TextView tvRatingCount;
    ImageView ivCall;
    TextView tvVehicleType;
    LinearLayout llRideDetail;
    TextView tvVehicleNumberLBL;
    TextView tvVehicleNumber;
    TextView tvBookingIDLBL;
    TextView tvBookingID;
    TextView tvPickUpAddress;
    TextView tvDropoffAddress;
    TextView tvDistanceLBL;
    TextView tvDistance;
    TextView tvTimeLBL;
    TextView tvTime;
    TextView tvPriceLBL;
    TextView tvPriceRM;
    TextView tvPriceLBLSec;
    TextView tvPanic;
    TextView tvPriceRMSec;
    LinearLayout llPriceView;
    Button btnCancelRide;
    View ivCurveBg;
    ImageView ivCallSchedule;
    Button btnEditPickUpTime;
    ImageView imgvVehicleImage;
    TextView tvVehicleBrandModelLBL;
    TextView tvbrandModelName;
    TextView tvLicenceDateLBL;
    TextView tvLicenceDateD;
    LinearLayout llDriverData;
    LinearLayout llExpiryDate;
    LinearLayout llBrandModel;
    LinearLayout llVehileNumebr;
    View viewDevicer1;
    View viewDevider2;

    /**
     * The inflated fragment_current_trip layout, kept from onCreateView.
     */
    View view;
    /**
     * "OngoingTrip" when opened from the bookings list, which adds it to the back stack; the
     * toolbar then shows a back arrow instead of the menu.
     */
    String from = "";
    /**
     * Stays empty until CheckTripApi finds a trip. CancelTripApi, UpdateTripTimeApi and
     * openInvoice all send whatever value it holds at the time.
     */
    String tripId = "";
    /**
     * The country code followed by the mobile number, rebuilt on every load. While it is empty,
     * both call buttons show a not-found message instead of dialling.
     */
    String driverNumber = "";
    /**
     * The status line shown as the toolbar title; empty until the trip is loaded.
     */
    String statusText = "";
    /**
     * Starts true to match the expanded sheet that setBottomSheet sets up. The
     * llTripDetailBottomSheet tap toggles its value.
     */
    boolean isDetailShown = true;
    /**
     * Both dialogs are kept in fields so the API callbacks can dismiss them after the server
     * accepts the change.
     */
    DialogCancelRide cancelDialog;
    DilogSchedule scheduleDialog;

    /**
     * Trip-state pushes from MyFirebaseMessagingService. Accepted, Pickedup and Started change
     * what the trip shows, so it is reloaded; Finished leaves for the invoice.
     */
    BroadcastReceiver tripReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String pushtype = intent.getStringExtra("pushtype");
            Log.e("CurrentTripFragment", "pushtype==>" + pushtype);
            // A push without a pushtype extra is ignored.
            if (TextUtils.isEmpty(pushtype)) {
                return;
            }
            // The match ignores case, so "finished" also opens the invoice. Push types other than
            // the four listed do nothing here.
            if (pushtype.equalsIgnoreCase("Finished")) {
                openInvoice();
            } else if (pushtype.equalsIgnoreCase("Accepted") || pushtype.equalsIgnoreCase("Pickedup") || pushtype.equalsIgnoreCase("Started")) {
                // Reruns the full lookup, so the trip id is fetched again before the details
                // reload.
                CheckTripApi();
            }
        }
    };

    public CurrentTripFragment() {
    }

    public CurrentTripFragment(String from) {
        // Only the value "OngoingTrip" changes behaviour; any other value is treated like the
        // default empty string.
        this.from = from;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_current_trip, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must run before setLabel and setBottomSheet, because both write to the bound
        // views.
        ButterKnife.bind(this, view);
        setLabel();
        setBottomSheet();
        CheckTripApi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen restores either the loaded
        // status line or the generic trip-details label. The flag is false only when the fragment
        // was opened as "OngoingTrip".
        base.setToolbar(TextUtils.isEmpty(statusText) ? Utility.getStringSharedPreferences(base, Label.LBL_TRIP_DETAILS) : statusText, !"OngoingTrip".equalsIgnoreCase(from));
        // Registering here and unregistering in onPause means pushes are handled only while the
        // screen is resumed. The two calls must stay paired on the same receiver.
        LocalBroadcastManager.getInstance(base).registerReceiver(tripReceiver, new IntentFilter("MyData"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(base).unregisterReceiver(tripReceiver);
    }

    /**
     * Label texts are read from shared preferences under Label keys, not from string resources.
     */
    private void setLabel() {
        tvVehicleNumberLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_VEHICLE_NUMBER));
        tvVehicleBrandModelLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_BRAND_AND_MODEL));
        tvLicenceDateLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_DRIVING_LICENCE_EXPIRY_DATE));
        tvBookingIDLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_BOOKING_ID));
        tvDistanceLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_DISTANCE));
        tvTimeLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_TIME));
        tvPriceLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_PRICE));
        tvPriceLBLSec.setText(Utility.getStringSharedPreferences(base, Label.LBL_PAYMENT_TYPE));
        tvPanic.setText(Utility.getStringSharedPreferences(base, Label.LBL_SOS));
        btnCancelRide.setText(Utility.getStringSharedPreferences(base, Label.LBL_CANCEL_RIDE));
        btnEditPickUpTime.setText(Utility.getStringSharedPreferences(base, Label.LBL_EDIT_PICKUP_TIME));
    }

    /**
     * The sheet starts expanded with the details shown; a tap on it collapses it to the driver
     * row and the next tap opens it again. The arrow points down while the details are shown.
     */
    private void setBottomSheet() {
        // BottomSheetBehavior.from throws if llTripDetailBottomSheet has no bottom-sheet behaviour
        // inside a CoordinatorLayout.
        BottomSheetBehavior<LinearLayout> behavior = BottomSheetBehavior.from(llTripDetailBottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the settled expanded and collapsed states update the flag. Dragging,
                // settling and hidden states leave isDetailShown at its last value.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    showDetail(true);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    showDetail(false);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // Sets the arrow for the initial expanded state directly, without waiting for a state
        // callback.
        showDetail(true);
    }

    private void showDetail(boolean show) {
        isDetailShown = show;
        if (ivTopArrow != null) {
            // For example, collapsing the sheet turns the arrow to 90 degrees, and expanding it
            // turns the arrow back to 270.
            ivTopArrow.setRotation(show ? 270 : 90);
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llTripDetailBottomSheet:
                // The next state is derived from the flag, not read from the behaviour. From shown
                // (true), a tap collapses the sheet, and the callback later repeats
                // showDetail(false), which has no further effect.
                boolean show = !isDetailShown;
                BottomSheetBehavior.from(llTripDetailBottomSheet).setState(show ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
                showDetail(show);
                break;

            case R.id.ivCall:
            case R.id.ivCallSchedule:
                // Both call buttons share this path. A call is placed only when the host is
                // HomePageActivity and isCallPermissionGranted returns true; otherwise the tap
                // does nothing more here.
                if (TextUtils.isEmpty(driverNumber)) {
                    base.showMsg(Utility.getStringSharedPreferences(base, Label.LBL_DRIVER_CONTACT_NOT_FOUND));
                } else if (base instanceof HomePageActivity) {
                    HomePageActivity homePageActivity = (HomePageActivity) base;
                    if (homePageActivity.isCallPermissionGranted()) {
                        homePageActivity.call_action(driverNumber);
                    }
                }
                break;

            case R.id.llPanic:
                SOSApi();
                break;

            case R.id.btnCancelRide:
                // The dialog stays open until the cancel succeeds, which dismisses it.
                cancelDialog = new DialogCancelRide();
                cancelDialog.setCancelable(false);
                cancelDialog.setListener(new DialogCancelRide.OnClick() {
                    @Override
                    public void setDismiss() {
                        cancelDialog.dismiss();
                    }

                    @Override
                    public void setCancelRide() {
                        CancelTripApi();
                    }
                });
                cancelDialog.show(getChildFragmentManager(), "");
                break;

            case R.id.btnEditPickUpTime:
                scheduleDialog = new DilogSchedule(base);
                scheduleDialog.setCancelable(false);
                scheduleDialog.setListener(new DilogSchedule.OnClick() {
                    @Override
                    public void set(boolean flag, String date, String time, String pickUpTime) {
                        if (!flag) {
                            scheduleDialog.dismiss();
                        } else {
                            UpdateTripTimeApi(pickUpTime);
                        }
                    }
                });
                scheduleDialog.show(getChildFragmentManager(), "");
                break;
        }
    }

    /**
     * Empty back stack and the invoice with an empty backstack argument, which is the one that
     * runs its pay and rate path.
     */
    private void openInvoice() {
        base.clearBackStack();
        base.setFragment(new InvoiceFragment("", tripId), false, false, true, "tripID", tripId);
    }

    /**
     * Clears the back stack and then shows a new HomeFragment; used after a successful cancel.
     */
    private void backToHome() {
        base.clearBackStack();
        base.setFragment(new HomeFragment(), false, false);
    }

    /**
     * Finds the rider's current trip, then loads it.
     */
    private void CheckTripApi() {
        // When offline, no request is made and the screen keeps what it already shows. The same
        // check opens every API method in this class.
        if (!isOnline()) {
            return;
        }

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        // The lookup sends only the customer_id stored in preferences.
        apiService.callChecktripstartornot(appPrefrence.getString("customer_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<TripStartorNotResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown on subscribe and hidden in onNext, onError and
                        // onComplete. A successful request therefore calls hideLoading twice, so
                        // hideLoading must accept repeated calls.
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<TripStartorNotResponse> response) {
                        hideLoading();
                        // Success needs HTTP 200, a body, and a body status equal to "200". Any
                        // other answer goes to showError.
                        if (response.code() == 200 && response.body() != null && "200".equalsIgnoreCase(response.body().getStatus())) {
                            // If the answer carries no trip id, the rider sees the no-trip message
                            // and tripId keeps its earlier value.
                            if (response.body().getData() != null && !TextUtils.isEmpty(response.body().getData().getTripId())) {
                                tripId = response.body().getData().getTripId();
                                AcceptedTripApi(tripId);
                            } else {
                                base.showMsg(Utility.getStringSharedPreferences(base, Label.LBL_THERE_ARE_NOT_ANY_TRIP_AVAILABLE));
                            }
                        } else {
                            showError(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure only hides the loading view; no message is
                        // shown.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void AcceptedTripApi(String trip_id) {
        if (!isOnline()) {
            return;
        }

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        // Sends the trip id together with the LANGUAGE_ID stored in preferences.
        apiService.callAcceptedTripData(trip_id, appPrefrence.getString("LANGUAGE_ID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AcceptedTripResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<AcceptedTripResponse> response) {
                        hideLoading();
                        if (response.code() == 200 && response.body() != null && "200".equalsIgnoreCase(response.body().getStatus())) {
                            // The view may be gone if the rider left before the answer came.
                            if (response.body().getData() != null && tvDriverName != null) {
                                setTripData(response.body().getData());
                            }
                        } else {
                            showError(response);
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

    private void setTripData(AcceptedTripResponse.Data data) {
        tvDriverName.setText(data.getDriverName());
        tvRatingCount.setText(data.getDriverRating());
        // Glide shows ic_user_place while the photo loads and also when it fails.
        Glide.with(base).load(data.getDriverPhoto())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_user_place).error(R.drawable.ic_user_place))
                .into(ivDriverProfile);
        base.loadImage(data.getVehicleImage(), imgvVehicleImage);
        tvVehicleType.setText(data.getVehicleType());
        tvVehicleNumber.setText(data.getVehicleNumber());
        tvbrandModelName.setText(data.getVehicleBrandModel());
        tvLicenceDateD.setText(data.getLicenceExpiryDate());
        tvBookingID.setText(data.getTripId());
        tvPickUpAddress.setText(data.getStartAddress());
        tvDropoffAddress.setText(data.getFinishAddress());
        // distance comes in metres and duration in seconds.
        if (!TextUtils.isEmpty(data.getDistance())) {
            // Locale.US keeps the decimal point regardless of device locale. For example, "12345"
            // metres becomes 12.345 and is shown as "12.35 " followed by the km label.
            tvDistance.setText(String.format(Locale.US, "%.2f ", Double.parseDouble(data.getDistance()) / 1000.0)
                    + Utility.getStringSharedPreferences(base, Label.LBL_KM));
        }
        if (!TextUtils.isEmpty(data.getDuration())) {
            // For example, "1530" seconds is 25.5 minutes, which Math.round turns into 26 before
            // the min label is added.
            tvTime.setText(Math.round(Double.parseDouble(data.getDuration()) / 60.0) + " "
                    + Utility.getStringSharedPreferences(base, Label.LBL_MIN));
        }
        tvPriceRM.setText(data.getAmountPay());
        tvPriceRMSec.setText(data.getPaymentType());

        // Cleared first, so a reload with no driver mobile also drops any earlier number.
        driverNumber = "";
        if (!TextUtils.isEmpty(data.getDriverMobile())) {
            // A null country code counts as empty. For example, code "91" and mobile "9876543210"
            // give "919876543210".
            driverNumber = (data.getDriverMobileCountryCode() == null ? "" : data.getDriverMobileCountryCode()) + data.getDriverMobile();
        }

        // trip_status: Accepted, then Arrived (the driver is at the pickup), then Started.
        String status = data.getTripStatus() == null ? "" : data.getTripStatus();
        // A null status becomes an empty string, which matches none of the known states and falls
        // through to the scheduled check or the generic label.
        boolean isStarted = status.equalsIgnoreCase("Started");
        boolean isArrived = status.equalsIgnoreCase("Arrived");
        // A trip counts as scheduled when its book type matches either Constants.TRIP.LATER or
        // Constants.TRIP.SCHEDULE, ignoring case.
        boolean isScheduled = Constants.TRIP.LATER.equalsIgnoreCase(data.getBookType())
                || Constants.TRIP.SCHEDULE.equalsIgnoreCase(data.getBookType());

        // A scheduled trip whose driver has not come yet can move its pickup time; its call
        // button sits beside that control.
        btnEditPickUpTime.setVisibility(isScheduled && !isArrived && !isStarted ? View.VISIBLE : View.GONE);
        // Exactly one of the two call buttons is visible at any time.
        ivCallSchedule.setVisibility(isScheduled ? View.VISIBLE : View.GONE);
        ivCall.setVisibility(isScheduled ? View.GONE : View.VISIBLE);
        // Once the ride has started it can no longer be cancelled.
        btnCancelRide.setVisibility(isStarted ? View.GONE : View.VISIBLE);

        // The checks run in this order: Started, Arrived, scheduled, Accepted. A scheduled trip
        // whose status is Accepted therefore shows the pickup-time line, not the en-route text.
        if (isStarted) {
            statusText = Utility.getStringSharedPreferences(base, "LBL_ON_TRIP");
        } else if (isArrived) {
            statusText = Utility.getStringSharedPreferences(base, Label.LBL_ARRIVING_NOW);
        } else if (isScheduled) {
            statusText = Utility.getStringSharedPreferences(base, Label.LBL_PICK_UP_TIME) + " " + data.getScheduleDatetime();
        } else if (status.equalsIgnoreCase("Accepted")) {
            statusText = Utility.getStringSharedPreferences(base, Label.LBL_EN_ROUTE);
        } else {
            statusText = Utility.getStringSharedPreferences(base, Label.LBL_TRIP_DETAILS);
        }
        // When the fragment is not resumed, the toolbar is left alone, and onResume applies
        // statusText later.
        if (isResumed()) {
            base.setToolbar(statusText, !"OngoingTrip".equalsIgnoreCase(from));
        }
    }

    private void SOSApi() {
        if (!isOnline()) {
            return;
        }

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        // The SOS request sends the customer id and language id. On success, the text in the
        // answer's data field is shown to the rider.
        apiService.callSOS(appPrefrence.getString("customer_id"), appPrefrence.getString("LANGUAGE_ID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CallSOSApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<CallSOSApiResponse> response) {
                        hideLoading();
                        if (response.code() == 200 && response.body() != null && "200".equalsIgnoreCase(response.body().getStatus())) {
                            base.showMsg(response.body().getData());
                        } else {
                            showError(response);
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

    private void CancelTripApi() {
        if (!isOnline()) {
            return;
        }

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        // The request sends the stored customer id and the current tripId.
        apiService.callCancelTrip(appPrefrence.getString("customer_id"), tripId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SuccessResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<SuccessResponse> response) {
                        hideLoading();
                        if (response.code() == 200 && response.body() != null && "200".equalsIgnoreCase(response.body().getStatus())) {
                            // Dismisses the dialog that btnCancelRide opened before the screen
                            // moves on to home.
                            cancelDialog.dismiss();
                            Toast.makeText(base, Utility.getStringSharedPreferences(base, Label.MSG_TRIP_CANCELLED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                            backToHome();
                        } else {
                            showError(response);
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

    private void UpdateTripTimeApi(String pickUpTime) {
        if (!isOnline()) {
            return;
        }

        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        apiService.callUpdateTripTime(tripId, pickUpTime)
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
                        // Success here needs only HTTP 200 and a body; the body's status is not
                        // checked. The server's message is shown only when data is present.
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body().getData() != null) {
                                base.showMsg(response.body().getData().getMessage());
                            }
                            scheduleDialog.dismiss();
                            // Calls AcceptedTripApi directly, because tripId is already known, so
                            // the new pickup time and status line reload.
                            AcceptedTripApi(tripId);
                        } else {
                            showError(response);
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
     * Shows the server's error message from a non-success answer.
     */
    private void showError(Response<?> response) {
        try {
            // The error body is parsed as ErrorResponse. A missing body, unparseable JSON or a
            // missing error object all end in the catch, which logs and shows nothing.
            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
            base.showMsg(errorResponse.getError().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CurrentTripFragment", "Error==>" + response.errorBody());
        }
    }
}
