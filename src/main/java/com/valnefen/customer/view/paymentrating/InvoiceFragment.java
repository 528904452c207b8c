/*
 * Shows the invoice for one trip and runs the payment and driver-rating steps that follow it.
 * onViewCreated takes the trip ID from the constructor or the arguments and calls TripDetailApi.
 * Its response fills the fare rows and stores the driver name, driver photo and payment type in
 * fields that later clicks rely on. The Done button either opens DialogRatingDriver straight away
 * for cash or wallet trips, or calls makePayment, whose success shows DilogPaymentDone and then
 * the same rating dialog. RatingAPI ends the flow by popping the back stack and switching to
 * HomeFragment, while makepayment and onActivityResult form a gateway path through MOLPayActivity
 * that also ends in makePayment.
 */
package com.valnefen.customer.view.paymentrating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.molpay.molpayxdk.MOLPayActivity;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.TripDetailApiResponses.TripDetailApiResponse;
import com.valnefen.customer.model.commonapiresponse.CommanApiResposne;
import com.valnefen.customer.model.commonapiresponse.SuccessResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.home.HomeFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Relies on BaseFragment for base, appPrefrence, isOnline, showLoading and hideLoading; each
 * network method here returns without sending a request when isOnline() is false.
 */
public class InvoiceFragment extends BaseFragment {
    /**
     * Every view field below is injected by ButterKnife.bind in onViewCreated, so all of them are
     * null inside onCreateView and before that call.
     */
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.tvPickUpAddress)
    TextView tvPickUpAddress;
    @BindView(R.id.tvDropoffAddress)
    TextView tvDropoffAddress;
    @BindView(R.id.ivPickDropLine)
    ImageView ivPickDropLine;
    @BindView(R.id.tvSummaryDetailsLBL)
    TextView tvSummaryDetailsLBL;
    @BindView(R.id.tvPriceRM)
    TextView tvPriceRM;
    @BindView(R.id.ratingbarCustomer)
    SimpleRatingBar ratingbarCustomer;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvBookingIDLBL)
    TextView tvBookingIDLBL;
    @BindView(R.id.tvBookingID)
    TextView tvBookingID;
    @BindView(R.id.ivCurveBg)
    ImageView ivCurveBg;
    @BindView(R.id.tvVehivleCategoryLBL)
    TextView tvVehivleCategoryLBL;
    @BindView(R.id.tvVehivleCategory)
    TextView tvVehivleCategory;
    @BindView(R.id.tvTotalDistanceLBL)
    TextView tvTotalDistanceLBL;
    @BindView(R.id.tvTotalDistance)
    TextView tvTotalDistance;
    @BindView(R.id.tvTotalFareLBL)
    TextView tvTotalFareLBL;
    @BindView(R.id.tvTotalFare)
    TextView tvTotalFare;
    @BindView(R.id.tvDiscountLBL)
    TextView tvDiscountLBL;
    @BindView(R.id.tvDiscountFare)
    TextView tvDiscountFare;
    @BindView(R.id.tvPaymemttypeLBL)
    TextView tvPaymemttypeLBL;
    @BindView(R.id.tvPaymemttype)
    TextView tvPaymemttype;
    @BindView(R.id.txt_note)
    TextView txtNote;
    @BindView(R.id.tvpromeLBL)
    TextView tvpromeLBL;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_promo)
    LinearLayout llPromo;
    @BindView(R.id.ll_talltax)
    LinearLayout llTalltax;
    @BindView(R.id.ll_parkingcharge)
    LinearLayout llParkingcharge;
    @BindView(R.id.tvpromename)
    TextView tvpromename;
    @BindView(R.id.tvtalltaxFare)
    TextView tvtalltaxFare;
    @BindView(R.id.tvparkingFare)
    TextView tvparkingFare;
    @BindView(R.id.tvBaseFareLBL)
    TextView tvBaseFareLBL;
    @BindView(R.id.tvBaseFare)
    TextView tvBaseFare;
    @BindView(R.id.tvPerMinFareLBL)
    TextView tvPerMinFareLBL;
    @BindView(R.id.tvPerMinFare)
    TextView tvPerMinFare;
    @BindView(R.id.tvParMINFareLBL)
    TextView tvParMINFareLBL;
    @BindView(R.id.tvParMINFare)
    TextView tvParMINFare;
    @BindView(R.id.ll_PerMinfare)
    LinearLayout ll_PerMinfare;
    @BindView(R.id.tvParKMFareLBL)
    TextView tvParKMFareLBL;
    @BindView(R.id.tvParKMFare)
    TextView tvParKMFare;
    @BindView(R.id.ll_basefare)
    LinearLayout llBasefare;
    @BindView(R.id.ll_perminfare)
    LinearLayout llPerminfare;
    @BindView(R.id.ll_parkmfare)
    LinearLayout llParkmfare;
    @BindView(R.id.tvPaybleAmountLBL)
    TextView tvPaybleAmountLBL;
    @BindView(R.id.tvwaitingLBL)
    TextView tvwaitingLBL;
    @BindView(R.id.tvwaitingFare)
    TextView tvwaitingFare;
    @BindView(R.id.tvMinFareLBL)
    TextView tvMinFareLBL;
    @BindView(R.id.tvMinFare)
    TextView tvMinFare;
    @BindView(R.id.tvtalltaxLBL)
    TextView tvtalltaxLBL;
    @BindView(R.id.tvparkingchargeLBL)
    TextView tvparkingchargeLBL;
    @BindView(R.id.tvAditionalcharges)
    TextView tvAditionalcharges;
    @BindView(R.id.ll_Minfare)
    LinearLayout ll_Minfare;
    @BindView(R.id.ll_waitingtax)
    LinearLayout llWaitingtax;
    Double parkingcharge, talltexcharge;
    View view;
    /**
     * An empty backstack means the invoice follows a live trip and Done leads to payment or
     * rating; "HistoryTrip" makes the screen read-only. paymenttype stays "none" until the trip
     * details arrive.
     */
    String backstack = "", paymenttype = "none";
    /**
     * Replaced by the response's charge list, but the charge rows are filled by reading the
     * response directly, not from this field.
     */
    List<TripDetailApiResponse.Charge> chargeList = new ArrayList<>();
    /**
     * drivername and driverpic are filled only by TripDetailApi's response, so a Done click before
     * it arrives passes nulls to the dialogs.
     */
    String tripID, drivername;
    /**
     * Holds the payment-done dialog created in makePayment so that RatingAPI can dismiss it later
     * when its ptype is "molpay".
     */
    DilogPaymentDone dialog;
    String driverpic;

    /**
     * Values given here live only in fields, so after the system recreates the fragment through
     * the no-argument constructor, backstack is empty again and tripID must come from the
     * arguments Bundle.
     */
    public InvoiceFragment(String backstack, String tripID) {
        this.tripID = tripID;
        this.backstack = backstack;
    }

    public InvoiceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_invoice, container, false);
        // The view must be focusable and hold focus, or the key listener below never receives the
        // back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of the back key is consumed by returning true, which stops the
                // back press from leaving the invoice while this view has focus; every other key
                // event returns false and passes on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Log.e("InvoiceFragment", "KEYCODE_BACK");
                        return true;
                    } else {
                        Log.e("InvoiceFragment", "ELSE");
                    }
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // When opened from trip history, Done is hidden, so the invoice can only be left through
        // the toolbar or another navigation path.
        if (!TextUtils.isEmpty(backstack)) {
            if (backstack.equalsIgnoreCase("HistoryTrip")) {
                btnDone.setText(Utility.getStringSharedPreferences(getContext(), "LBL_LETS_GO"));
                btnDone.setVisibility(View.GONE);
            }
        }
        // A "tripID" argument overrides the value from the constructor; with neither of them
        // present, no request is made and the rows keep their layout defaults.
        if (getArguments() != null && getArguments().containsKey("tripID")) {
            tripID = getArguments().getString("tripID");
        }
        if (!TextUtils.isEmpty(tripID)) {
            TripDetailApi(tripID);
        }
    }

    @OnClick({R.id.btnDone})
    public void OnClick(View view) {
        if (view.getId() == R.id.btnDone) {
            // Any non-empty backstack other than "HistoryTrip" makes Done do nothing.
            if (!TextUtils.isEmpty(backstack)) {
                if (backstack.equalsIgnoreCase("HistoryTrip")) {
                    base.onBackPressed();
                }
            } else {
                // Matching ignores case. Before the trip details load, paymenttype is "none", so a
                // click at that point takes the makePayment branch.
                if (paymenttype.equalsIgnoreCase("Cash") || paymenttype.equalsIgnoreCase("Wallet")) {
                    openDriverRatingDialog(driverpic, drivername);
                } else {
                    // Calls the payment endpoint directly with a fixed transaction string, without
                    // going through the gateway activity.
                    makePayment(tripID, "TRNCTN7873459", "success");
                }
            }
        }
    }

    /**
     * The dialog is not cancelable, so only its dismiss or submit callbacks close it. Submit
     * always sends ptype "cash", so RatingAPI does not dismiss the payment-done dialog on this
     * path.
     */
    public void openDriverRatingDialog(String driverPic, String driverName) {
        DialogRatingDriver dialog = new DialogRatingDriver(driverPic, driverName);
        dialog.setCancelable(false);
        dialog.setListener(new DialogRatingDriver.OnClick() {
            @Override
            public void setDismissEvent() {
                dialog.dismiss();
            }

            @Override
            public void setSubmitEvent(float rating, String feedback) {
                Log.e("InvoiceFragment", "rating==>" + rating);
                Log.e("InvoiceFragment", "feedback==>" + feedback);
                RatingAPI(tripID, rating, feedback, "cash");
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // setLabel runs on every resume, so the localized labels follow any language change made
        // while the fragment was paused.
        base.setToolbar(Utility.getStringSharedPreferences(base, Label.LBL_TRIP_INVOICE), false);
        setLabel();
    }

    /**
     * Reads each label text from shared preferences by key. It also resets btnDone to the LBL_DONE
     * text, so a resume after the trip details loaded replaces a "Pay" text set there.
     */
    private void setLabel() {
        tvBookingIDLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_BOOKING_ID));
        tvVehivleCategoryLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_VEHICAL_CATEGORY));
        tvTotalDistanceLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_TOTAL_DISTANCE));
        tvTotalFareLBL.setText(Utility.getStringSharedPreferences(getContext(), "LBL_TOTAL_FARE"));
        tvDiscountLBL.setText(Utility.getStringSharedPreferences(getContext(), "LBL_DISCOUNT"));
        tvpromeLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_PROMO_CODE));
        tvPaymemttypeLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_PAYMENT_TYPE));
        txtNote.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_NOTE_TRIP_INVOICE));
        btnDone.setText(Utility.getStringSharedPreferences(getContext(), "LBL_DONE"));
        tvBaseFareLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_BASE_FARE));
        tvParKMFareLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_PER_KM_FARE));
        tvPaybleAmountLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_PAYBLE_AMOUNT));
        tvAditionalcharges.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_ADDITIONAL_CHARGES));
        tvtalltaxLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_TALL_TAX_CHARGES));
        tvparkingchargeLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_PARKING_CHARGES));
        tvMinFareLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_MIN_FARE));
        tvPerMinFareLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_PER_MIN));
    }

    /**
     * Fetches the trip details and fills the invoice on the main thread. The loading indicator is
     * shown on subscribe and hidden in onNext, onError and onComplete, so hideLoading can run more
     * than once per call.
     */
    private void TripDetailApi(final String tripID) {
        if (!isOnline()) {
            return;
        }

        Log.e("tripIDtripID", "tripID==>" + tripID);
        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        // The stored language ID goes with the request, which lets the server localize the
        // returned texts.
        apiService.TripDetailAPI(tripID, appPrefrence.getString("LANGUAGE_ID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<TripDetailApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<TripDetailApiResponse> responseResponse) {
                        hideLoading();

                        // Only HTTP 200 with a non-null body fills the views; any other code goes
                        // to the error-body branch below.
                        if (responseResponse.code() == 200) {
                            if (responseResponse.body() != null) {
                                tvSummaryDetailsLBL.setText(responseResponse.body().getData().getDriverName());
                                drivername = responseResponse.body().getData().getDriverName();
                                driverpic = responseResponse.body().getData().getDriverPhoto();
                                tvPriceRM.setText(responseResponse.body().getData().getAmountPay());
                                tvPickUpAddress.setText(responseResponse.body().getData().getStartAddress());
                                tvDropoffAddress.setText(responseResponse.body().getData().getFinishAddress());
                                tvBookingID.setText(responseResponse.body().getData().getTripId());
                                tvVehivleCategory.setText(responseResponse.body().getData().getVehicleName());
                                Log.e("geteddistances", "1  distance = " + responseResponse.body().getData().getDistance());
                                // The distance string is taken as metres and shown in kilometres
                                // to two decimals: "12345" becomes 12.345 and is shown as "12.35
                                // KM". An empty distance leaves the row unchanged.
                                if (!TextUtils.isEmpty(responseResponse.body().getData().getDistance())) {
                                    Double diss = Double.valueOf(responseResponse.body().getData().getDistance());
                                    Log.e("geteddistances", "4  diss = " + String.format("%.2f KM", diss / 1000.0));
                                    tvTotalDistance.setText(String.format("%.2f KM", diss / 1000.0));
                                }
                                tvTotalFare.setText(responseResponse.body().getData().getTotalPrice());

                                String rating = responseResponse.body().getData().getDriver2consumerRating();
                                // The driver's rating of the customer is shown only for history
                                // trips. The strings "0", "0.0" and "0.00" count as no rating and
                                // keep the bar hidden; a value such as "4.5" is parsed and shown
                                // as 4.5 stars in indicator mode.
                                if (backstack.equalsIgnoreCase("HistoryTrip")) {
                                    if (!TextUtils.isEmpty(rating)) {
                                        if (!rating.equalsIgnoreCase("0") && !rating.equalsIgnoreCase("0.0") && !rating.equalsIgnoreCase("0.00")) {
                                            float rat = Float.parseFloat(rating);
                                            ratingbarCustomer.setVisibility(View.VISIBLE);
                                            ratingbarCustomer.setIndicator(true);
                                            ratingbarCustomer.setRating(rat);
                                        }
                                    }
                                }
                                tvParMINFare.setText(responseResponse.body().getData().getPerMinFare());

                                // A minimum-fare trip shows only the minimum fare row and hides
                                // the base, per-km and per-minute rows; otherwise those three rows
                                // are shown and the minimum row is hidden. The minimum label here
                                // replaces the one setLabel set.
                                if (responseResponse.body().getData().getIsMinimum()) {

                                    ll_Minfare.setVisibility(View.VISIBLE);
                                    ll_PerMinfare.setVisibility(View.GONE);
                                    llBasefare.setVisibility(View.GONE);
                                    llParkmfare.setVisibility(View.GONE);

                                    tvMinFareLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_MINIMUM_FARE));
                                    tvMinFare.setText(responseResponse.body().getData().getMinimumFare());

                                } else {
                                    ll_Minfare.setVisibility(View.GONE);
                                    ll_PerMinfare.setVisibility(View.VISIBLE);
                                    llBasefare.setVisibility(View.VISIBLE);
                                    llParkmfare.setVisibility(View.VISIBLE);
                                    tvPerMinFare.setText(responseResponse.body().getData().getPerMinFare());
                                    tvParKMFare.setText(responseResponse.body().getData().getPerKmFare());
                                    tvBaseFare.setText(responseResponse.body().getData().getBaseFare());
                                }

                                tvDate.setText(responseResponse.body().getData().getTimeString());
                                // The raw payment type is kept in the field for the Done click.
                                // "Molpay" is replaced by the localized credit-card label, both
                                // for display and in the field.
                                paymenttype = responseResponse.body().getData().getPaymentType();

                                if (paymenttype.equalsIgnoreCase("Molpay")) {
                                    paymenttype = Utility.getStringSharedPreferences(base, Label.LBL_CREDIT_CARD);
                                }
                                tvPaymemttype.setText(paymenttype);
                                // Discount and promo rows appear only when the discount parses to
                                // more than zero, shown with a leading "- ": "5.00" is shown as "-
                                // 5.00". A zero or empty discount leaves both rows in their layout
                                // state.
                                if (!TextUtils.isEmpty(responseResponse.body().getData().getDiscount())) {
                                    Double discount = Double.parseDouble(responseResponse.body().getData().getDiscount());
                                    if (discount > 0) {
                                        llDiscount.setVisibility(View.VISIBLE);
                                        llPromo.setVisibility(View.VISIBLE);
                                        tvpromename.setText(responseResponse.body().getData().getCouponCode());
                                        tvDiscountFare.setText("- " + responseResponse.body().getData().getDiscount());
                                    }
                                }


                                // Only charges titled "Toll Tax Charge" or "Parking Charge"
                                // (ignoring case) are shown, each prefixed with "+" and with the
                                // additional-charges header made visible. Other titles are
                                // skipped, and if a title repeats, the last amount wins.
                                chargeList = responseResponse.body().getData().getCharges();
                                if (responseResponse.body().getData().getCharges().size() > 0) {
                                    for (int i = 0; i < responseResponse.body().getData().getCharges().size(); i++) {
                                        if (!TextUtils.isEmpty(responseResponse.body().getData().getCharges().get(i).getTitle())) {
                                            if (responseResponse.body().getData().getCharges().get(i).getTitle().equalsIgnoreCase("Toll Tax Charge")) {
                                                llTalltax.setVisibility(View.VISIBLE);
                                                tvAditionalcharges.setVisibility(View.VISIBLE);
                                                tvtalltaxFare.setText("+" + responseResponse.body().getData().getCharges().get(i).getAmount());

                                            } else if (responseResponse.body().getData().getCharges().get(i).getTitle().equalsIgnoreCase("Parking Charge")) {
                                                llParkingcharge.setVisibility(View.VISIBLE);
                                                tvAditionalcharges.setVisibility(View.VISIBLE);
                                                tvparkingFare.setText("+" + responseResponse.body().getData().getCharges().get(i).getAmount());
                                            }
                                        }
                                    }
                                }
                                // Compared against the value after the "Molpay" replacement above,
                                // so the button text changes only when paymenttype still reads
                                // "molpay" at this point.
                                if (paymenttype.equalsIgnoreCase("molpay")) {
                                    btnDone.setText("Pay");
                                }
                            }
                        } else {
                            // A non-200 reply carries its message in the error body, which is
                            // parsed with Gson into ErrorResponse; any failure while reading or
                            // parsing it is caught and only logged.
                            try {
                                hideLoading();
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(responseResponse.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("HistoryListApi", "Error==>" + responseResponse.errorBody());

                            }
                        }
                    }

                    // A network or parsing failure only hides the loading indicator and shows no
                    // message.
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
     * Sends the rating and feedback for the trip. On success the invoice is left for HomeFragment.
     * ptype decides only whether the payment-done dialog is dismissed first.
     */
    private void RatingAPI(String tripID, float rating, String feedback, final String ptype) {
        if (!isOnline()) {
            return;
        }
        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        apiService.callRatingAPI(tripID, rating, feedback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CommanApiResposne>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<CommanApiResposne> responseResponse) {
                        hideLoading();
                        if (responseResponse.code() == 200) {
                            if (responseResponse.body() != null) {
                                // Only the payment path stores a dialog, so this dismiss runs only
                                // when ptype is "molpay".
                                if (ptype.equalsIgnoreCase("molpay")) {
                                    dialog.dismiss();
                                }
                                // Pops one back-stack entry before HomeFragment is set without
                                // adding to the back stack. The success label is shown twice,
                                // through showMsg and through a Toast.
                                removeAllFragments(base.getSupportFragmentManager());
                                base.showMsg(Utility.getStringSharedPreferences(base, Label.LBL_SUCCESSFULLY_GIVEN_RATING));
                                Toast.makeText(base, Utility.getStringSharedPreferences(base, Label.LBL_SUCCESSFULLY_GIVEN_RATING), Toast.LENGTH_SHORT).show();
                                base.setFragment(new HomeFragment(), false, false);
                            }
                        } else {
                            // Same error-body handling as in TripDetailApi: show the server's
                            // message, or log if the body cannot be read.
                            try {
                                hideLoading();
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(responseResponse.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + responseResponse.errorBody());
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
     * Starts the MOLPay gateway for the given amount, paid in MYR in country MY. The result comes
     * back in onActivityResult under request code 9999, which must match the code checked there.
     */
    private void makepayment(String amount) {
        // A random UUID without its hyphens gives a 32-character hex order ID, so each launch has
        // a new order ID.
        String id = UUID.randomUUID().toString().replaceAll("-", "");
        Log.e("sdfjjkhsdfjksdf", id);
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The parameter map goes to MOLPayActivity as a single Serializable extra under
        // "paymentDetails".
        params.put("mp_dev_mode", false);
        params.put("mp_username", "YOUR_MOLPAY_USERNAME");
        params.put("mp_password", "YOUR_MOLPAY_PASSWORD");
        params.put("mp_merchant_ID", "YOUR_MERCHANT_ID");
        params.put("mp_verification_key", "YOUR_VERIFICATION_KEY");
        params.put("mp_app_name", "YOUR_APP_NAME");
        params.put("mp_amount", amount);
        params.put("mp_order_ID", id);
        params.put("mp_currency", "MYR");
        params.put("mp_country", "MY");
        Intent intent = new Intent(base, MOLPayActivity.class);
        intent.putExtra("paymentDetails", params);
        startActivityForResult(intent, 9999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            Log.d("MOLPAY", "MOLPayresult====>" + intent.getStringExtra("transactionResult"));
            Log.d("MOLPAY", "MOLPayresult====>" + intent.getStringExtra("mp_transaction_id"));

            try {
                JSONObject object = new JSONObject(intent.getStringExtra("transactionResult"));
                if (object.has("status_code")) {
                    String status = object.getString("status_code");
                    Log.e("jfdhjgfdgsdsg", status);
                    // Status code "00" counts as a successful transaction and passes its txn_ID on
                    // to makePayment. Any other code shows the gateway's err_desc instead.
                    if (status.equalsIgnoreCase("00")) {
                        makePayment(tripID, object.getString("txn_ID"), "success");
                    } else {
                        base.showMsg(object.getString("err_desc"));
                    }
                }
                // Checked on its own, so an "error_message" is shown even when a status code was
                // also present. A missing key read by getString throws a JSONException, which is
                // caught and only logged.
                if (object.has("error_message")) {
                    base.showMsg(object.getString("error_message"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports the payment for the trip to the server. On success it shows the server's text as a
     * Toast and opens the payment-done dialog, whose ok leads on to rating.
     */
    private void makePayment(String tripID, String transID, String stats) {
        if (!isOnline()) {
            return;
        }
        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        apiService.callmakepayment(tripID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SuccessResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<SuccessResponse> responseResponse) {
                        hideLoading();
                        if (responseResponse.code() == 200) {
                            if (responseResponse.body() != null) {
                                Toast.makeText(base, responseResponse.body().getData(), Toast.LENGTH_SHORT).show();
                                // Stored in the field rather than a local variable so that
                                // RatingAPI can dismiss it later when its ptype is "molpay".
                                dialog = new DilogPaymentDone(driverpic, drivername);
                                dialog.setCancelable(false);
                                dialog.setListener(new DilogPaymentDone.OnClicks() {

                                    @Override
                                    public void ok() {
                                        openDriverRatingDialog(driverpic, drivername);
                                    }

                                    // Cancel does nothing, so the non-cancelable dialog stays open
                                    // until ok is pressed.
                                    @Override
                                    public void cancel() {

                                    }
                                });
                                dialog.show(getChildFragmentManager(), "");

                            }
                        } else {
                            // hideLoading already ran at the top of onNext, so this branch only
                            // reports the server's error message or logs the failure.
                            try {
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(responseResponse.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + responseResponse.errorBody());

                            }
                        }
                    }

                    // Unlike the other two requests, a failure here is also logged with its
                    // message.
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
     * Despite its name it pops at most one back-stack entry, the top one, and does so immediately;
     * with an empty back stack it does nothing.
     */
    private static void removeAllFragments(FragmentManager fragmentManager) {
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount > 0)
            fragmentManager.popBackStackImmediate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
