/*
 * Lists the customer's trips for one day and lets the user pick another day. When the view is
 * created, it shows today's date and the empty-state text, then requests today's trips. Picking a
 * date in the dialog turns it into yyyy-MM-dd and sends the same request again. Each request runs
 * on an io thread, answers on the main thread, and is held in compositeDisposable so onDestroyView
 * can cancel it. A 200 answer with entries installs a new HistoryTripAdapter and its listener, and
 * tapping the price of a completed trip opens its invoice.
 */
package com.valnefen.customer.view.trips.History;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.HistoryListApiResponses.Datum_HistoryListApiResponse;
import com.valnefen.customer.model.HistoryListApiResponses.HistoryListApiResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.utils.DateTimeConverter;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.paymentrating.InvoiceFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Response;

/*
Screen listing the trip history for a selected date.
 */
public class HistoryFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.tvNoTripHistory)
    TextView tvNoTripHistory;
    View view;
    /**
     * Replaced by a new list on each successful answer. The adapter gets that same list, so the
     * listener's positions index the rows the adapter shows.
     */
    ArrayList<Datum_HistoryListApiResponse> alHistoryList = new ArrayList<>();
    /**
     * date_selected holds the picked day as yyyy-MM-dd.
     */
    String consumer_id, language_id, date_selected;

    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    /**
     * English is used both to format and to parse, so "MMM" month names stay readable by the
     * converter whatever the device language is.
     */
    Locale locale;
    /**
     * Today in the display form "MMM dd, yyyy", also shown in txtDate.
     */
    String today_date;
    /**
     * The history requests, cleared when the view is destroyed so no answer reaches a screen that
     * is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    public void onResume() {
        super.onResume();
        // The title comes from a stored label rather than a literal, and it is set on every
        // resume.
        base.setToolbar(Utility.getStringSharedPreferences(base, "LBL_HISTORY"), true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_history, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        locale = Locale.ENGLISH;
        today_date = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(new Date());
        // Input and output locales are both English, so the "MMM" text written on the line above
        // parses back into the server form yyyy-MM-dd.
        String serverDate = new DateTimeConverter().formatToServerDateTimeDefaults(today_date, today_date, "MMM dd, yyyy", "yyyy-MM-dd",locale,locale);
        Log.e("HistoryFragment",serverDate);
        txtDate.setText(today_date);
        // The empty-state text stays visible until an answer with at least one trip arrives.
        rvHistory.setVisibility(View.GONE);
        tvNoTripHistory.setVisibility(View.VISIBLE);
        setLabel();
        // HistoryListApi reads the customer and language ids from appPrefrence itself, so it does
        // not use the two fields assigned below.
        HistoryListApi(serverDate);
        consumer_id = appPrefrence.getString("customer_id");
        language_id = appPrefrence.getString("LANGUAGE_ID");
    }

    private void setLabel() {

        tvNoTripHistory.setText(Utility.getStringSharedPreferences(base, Label.LBL_NO_ANY_TRIPS_YET));
    }

    /**
     * Attaches the row listener to the adapter built in the latest answer. It is only called right
     * after that adapter is created, so the listener always reads the list that adapter holds.
     */
    private void setRecyclearView() {
        historyTripAdapter.setListener(new HistoryTripAdapter.OnSelectListner() {
            @Override
            public void confirmRide(int position) {

            }

            @Override
            public void rmPriceRide(int position) {
                // Only a trip whose status is "Complete", in any letter case, opens its invoice.
                // Price taps on any other status do nothing.
                if (alHistoryList.get(position).getStatus().equalsIgnoreCase("Complete")) {
                    base.setFragment(new InvoiceFragment("HistoryTrip", alHistoryList.get(position).getTripId()), true, false, true, "tripID", alHistoryList.get(position).getTripId());
                }
            }

            @Override
            public void selectedItem(int position) {

            }
        });
    }

    HistoryTripAdapter historyTripAdapter;

    /**
     * The layout manager is set again on each call, including on the offline early return.
     * Offline, no request is sent and the current list or empty text stays as it is.
     */
    private void HistoryListApi(String date) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false);
        rvHistory.setLayoutManager(linearLayoutManager);
        Log.e("HistoryListApi", "Data=>" + appPrefrence.getString("customer_id") + " - " + appPrefrence.getString("LANGUAGE_ID")+ " - " + date);
        if (!isOnline()) {
            return;
        }
        NetworkManager.createRetrofit().create(ApiService.class)
                .HistoryListAPI(appPrefrence.getString("customer_id"), appPrefrence.getString("LANGUAGE_ID"), date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HistoryListApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept before any answer, so onDestroyView can cancel a
                        // request that is still in flight.
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<HistoryListApiResponse> response) {

                        Log.e("HistoryListApi","response.code()="+response.code());
                        hideLoading();
                        // A 200 answer with a null body changes nothing on screen beyond hiding
                        // the loader.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                alHistoryList = new ArrayList<Datum_HistoryListApiResponse>();
                                alHistoryList.addAll(response.body().getData());
                                Log.e("HistoryListApi","alHistoryList.size()="+alHistoryList.size());
                                // A non-empty list gets a fresh adapter and shows the list. An
                                // empty one hides the list and shows the empty text, so a day with
                                // no trips never shows the previous day's rows.
                                if (alHistoryList.size() != 0) {
                                    historyTripAdapter = new HistoryTripAdapter(base, alHistoryList);

                                    rvHistory.setAdapter(historyTripAdapter);
                                    historyTripAdapter.notifyDataSetChanged();
                                    rvHistory.setVisibility(View.VISIBLE);
                                    tvNoTripHistory.setVisibility(View.GONE);

                                    setRecyclearView();
                                } else {
                                    rvHistory.setVisibility(View.GONE);
                                    tvNoTripHistory.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // On any other status code the empty text is shown, and the error body
                            // is read as an ErrorResponse to show its message. A body that cannot
                            // be read or parsed is only logged.
                            rvHistory.setVisibility(View.GONE);
                            tvNoTripHistory.setVisibility(View.VISIBLE);
                            try {
                                hideLoading();
                                ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                base.showMsg(error.getError().getMessage());

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("HistoryListApi", "Error==>" + response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure only hides the loader and leaves whatever
                        // the list showed before.
                        Log.e("HistoryListApi","Exception()="+e.getLocalizedMessage());
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }


    @OnClick(R.id.ll_date)
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.ll_date:

                Calendar now = Calendar.getInstance();
                // The fragment is its own OnDateSetListener, so a chosen date arrives in
                // onDateSet. Cancelling only logs.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        this,
                        now.get(Calendar.YEAR), // Initial year selection
                        now.get(Calendar.MONTH), // Initial month selection
                        now.get(Calendar.DAY_OF_MONTH) // Inital day selection
                );

                // The lower bound is the first day of 2019. The upper
                // bound is the current day.
                Calendar minDate = Calendar.getInstance();
                minDate.set(Calendar.MONTH,Calendar.JANUARY);
                minDate.set(Calendar.DAY_OF_MONTH,1);
                minDate.set(Calendar.YEAR,2019);
                dpd.setMaxDate(now);
                dpd.setMinDate(minDate);
                dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.d("DatePicker", "Dialog was cancelled");
                    }
                });
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {

        String dayS, monthS = "";
        if (day < 10) {
            dayS = "0" + day;
        } else {
            dayS = day + "";
        }
        int month1 = month + 1;
        if (month1 < 10) {
            monthS = "0" + month1;
        } else {
            monthS = month1 + "";
        }
        date_selected = year + "-" + monthS + "-" + dayS;
        // The label shows the picked day in the same "MMM dd, yyyy" form as today's date.
        txtDate.setText(new DateTimeConverter().formatToServerDateTimeDefaults(date_selected, date_selected, "yyyy-MM-dd", "MMM dd, yyyy",locale,locale));

        // Input and output patterns match, so serverDate keeps the yyyy-MM-dd form of
        // date_selected.
        String serverDate = new DateTimeConverter().formatToServerDateTimeDefaults(date_selected, date_selected, "yyyy-MM-dd", "yyyy-MM-dd",locale,locale);
        Log.e("HistoryFragment",serverDate);
        Log.e("HistoryFragment", date_selected);

        HistoryListApi(serverDate);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cleared request ends without its callbacks, so its loader is hidden here.
        compositeDisposable.clear();
        hideLoading();
    }
}
