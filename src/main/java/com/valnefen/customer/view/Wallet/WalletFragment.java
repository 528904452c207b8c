/*
 * Shows the customer's wallet balance and the wallet history for one chosen day. onViewCreated
 * binds the views, shows today's date, turns it into the yyyy-MM-dd form the server takes, asks
 * for that day's history, sets the labels and the list layout, then asks for the balance. Tapping
 * the date row opens a date picker limited to past days; a picked day comes back through
 * onDateSet, which builds the same yyyy-MM-dd form and reloads the history. Tapping the coin icon
 * opens AddWalletBalanceFragment. Both requests run on the io scheduler and update views on the
 * main thread.
 */
package com.valnefen.customer.view.Wallet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.valnefen.customer.model.MainWalletModel;
import com.valnefen.customer.model.WalletModel;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.walletbalanceresponse.WalletBalanceApiResponse;
import com.valnefen.customer.model.wallethistoryresponse.WalletHistoryResponse;
import com.valnefen.customer.utils.DateTimeConverter;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Response;

public class WalletFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {
    View view;
    @BindView(R.id.tvYourBalanceLBL)
    TextView tvYourBalanceLBL;
    @BindView(R.id.tvRMPrice)
    TextView tvRMPrice;
    @BindView(R.id.ivCoinPink)
    ImageView ivCoinPink;
    @BindView(R.id.tvAddLBL)
    TextView tvAddLBL;
    @BindView(R.id.tvRecentsLBL)
    TextView tvRecentsLBL;
    @BindView(R.id.rvWallet)
    RecyclerView rvWallet;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.txt_notrip)
    TextView txtNotrip;
    List<WalletModel> walletList = new ArrayList<>();
    List<MainWalletModel> walletMainList = new ArrayList<>();
    WalletMainAdapter walletMainAdapter;
    /**
     * date_selected keeps the last picked day in yyyy-MM-dd form, while today_date keeps today in
     * the display form "MMM dd, yyyy".
     */
    String date_selected, today_date;
    /**
     * Set to English in onViewCreated and used as both source and target locale for every date
     * conversion here, so month names parse the same way on any device language.
     */
    Locale locale;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wallet, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any field marked @BindView is read, since until then those fields are
        // null.
        ButterKnife.bind(this, view);
        locale = Locale.ENGLISH;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        today_date = simpleDateFormat.format(new Date());
        // The display string is converted back to a server date ("yyyy-MM-dd") rather than
        // formatting new Date() directly, so the request and the label come from the same value.
        String serverDate = new DateTimeConverter().formatToServerDateTimeDefaults(today_date, today_date, "MMM dd,yyyy", "yyyy-MM-dd", locale, locale);
        Log.e("WalletFragment", serverDate);
        txtDate.setText(today_date);
        // The response is handed to the main thread after this method returns, so setRecyclearView
        // below has already given rvWallet its layout manager when the list is filled.
        getwallethistory(appPrefrence.getString("customer_id"), serverDate);
        setLabels();
        setRecyclearView();
        getwalletBalanced();
    }


    private void setLabels() {
        Log.e("walledLabels", "=>" + Utility.getStringSharedPreferences(base, Label.LBL_NO_ANY_WALLET_HISTORY_YET));
        Log.e("walledLabels", "=>" + Utility.getStringSharedPreferences(base, Label.MSG_NO_HISTORY_AVAILABLE_YET));
        // This text is the empty state shown when a day has no history entries.
        txtNotrip.setText(Utility.getStringSharedPreferences(base, Label.MSG_WALLET_HISTORY_NOT_AVAILABLE));
        tvYourBalanceLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_YOUR_BALANCE));
        tvAddLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_ADD));
        tvRecentsLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_RECENTS));
    }


    private void setRecyclearView() {

        // Vertical, not reversed: entries are drawn top to bottom in the order the server returns
        // them.
        LinearLayoutManager llm = new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false);
        rvWallet.setLayoutManager(llm);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, not only on creation, so the title comes back after returning from
        // a fragment such as AddWalletBalanceFragment that changed the toolbar.
        base.setToolbar(Utility.getStringSharedPreferences(base, "LBL_WALLET"), true);
    }

    @OnClick({R.id.ivCoinPink, R.id.ll_date})
    public void OnClick(View v) {
        // Both bound views share this handler, so the view id decides the action.
        int id = v.getId();
        if (id == R.id.ivCoinPink) {
            base.setFragment(new AddWalletBalanceFragment(), true, false);
        } else if (id == R.id.ll_date) {
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    this,
                    now.get(Calendar.YEAR), // Initial year selection
                    now.get(Calendar.MONTH), // Initial month selection
                    now.get(Calendar.DAY_OF_MONTH) // Initial day selection
            );
            // The earliest allowed day is the first of January of the fixed year set below; with
            // setMaxDate(now) the picker offers nothing after today.
            Calendar min = Calendar.getInstance();
            min.set(Calendar.MONTH, Calendar.JANUARY);
            min.set(Calendar.DAY_OF_MONTH, 1);
            min.set(Calendar.YEAR, 2019);
            dpd.setMaxDate(now);
            dpd.setMinDate(min);
            dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Log.d("DatePicker", "Dialog was cancelled");
                }
            });
            dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
        }
    }

    /**
     * Returns without a request or message when offline. The loader is shown on subscribe and
     * hidden in onNext, onError and onComplete, so it closes whichever way the call ends.
     */
    private void getwalletBalanced() {
        if (!isOnline()) {
            return;
        }

        Observable<Response<WalletBalanceApiResponse>> observable = NetworkManager.createRetrofit().create(ApiService.class).callgetWalletbalanceAPI(appPrefrence.getString("customer_id"));

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<WalletBalanceApiResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull Response<WalletBalanceApiResponse> response) {
                        hideLoading();
                        // Success needs both HTTP 200 and a body status of "200"; with any other
                        // body status the balance text keeps its old value.
                        if (response.code() == HttpsURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                WalletBalanceApiResponse walletBalanceApiResponse = response.body();
                                if (walletBalanceApiResponse.getStatus().equalsIgnoreCase("200")) {
                                    // Concatenating with "" turns the balance into a string, so
                                    // setText takes it as text and not as a resource id.
                                    tvRMPrice.setText("" + walletBalanceApiResponse.getData().getWalletBalance());
                                }
                            }
                        } else {
                            // A non-200 response carries a JSON error body parsed as
                            // ErrorResponse, and its message is shown. A null body, malformed JSON
                            // or missing error object throws, is caught and only logged, so the
                            // user sees nothing.
                            try {
                                hideLoading();
                                String s = response.errorBody().string();
                                Gson gson = new Gson();
                                ErrorResponse apiResponse = gson.fromJson(s, ErrorResponse.class);
                                base.showMsg(apiResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoading();
                        Log.e("Exceptionnnn", "" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();

                    }
                });
    }


    /**
     * Called by the picker with a zero-based month. For monthOfYear 2 and dayOfMonth 7 the steps
     * below give month "03" and dayy "07", so the string reads year-03-07.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String dayy, month;
        if (dayOfMonth < 10) {
            dayy = "0" + dayOfMonth;
        } else {
            dayy = "" + dayOfMonth;
        }
        if ((monthOfYear + 1) < 10) {
            month = "0" + (monthOfYear + 1);
        } else {
            month = "" + (monthOfYear + 1);
        }
        date_selected = year + "-" + month + "-" + dayy;
        // The label is rebuilt from date_selected in the "MMM dd, yyyy" display form, so it always
        // matches the day sent to the server.
        txtDate.setText(new DateTimeConverter().formatToServerDateTimeDefaults(date_selected, date_selected, "yyyy-MM-dd", "MMM dd, yyyy", locale, locale));
        Log.e("WalletFragment", date_selected);
        getwallethistory(appPrefrence.getString("customer_id"), date_selected);
    }

    /**
     * Shows no loader and does no online check. A failed request leaves the previous list or empty
     * message on screen and shows the connection message.
     */
    public void getwallethistory(String customer_id, String date_selected) {
        NetworkManager.createRetrofit().create(ApiService.class).getWalletHistory(customer_id, date_selected).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<WalletHistoryResponse>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Response<WalletHistoryResponse> walletHistoryResponseResponse) {
                if (walletHistoryResponseResponse.code() == HttpsURLConnection.HTTP_OK) {
                    if (walletHistoryResponseResponse.body() != null) {

                        WalletHistoryResponse walletHistoryResponse = walletHistoryResponseResponse.body();
                        // As with the balance call, a body status other than "200" changes no
                        // view, so the previous list or empty message stays.
                        if (walletHistoryResponse.getStatus().equalsIgnoreCase("200")) {

                            List<WalletHistoryResponse.WalletHistoryResponseData> list = walletHistoryResponse.getData();
                            // A non-empty list shows rvWallet and hides the empty message; an
                            // empty list does the reverse, so exactly one of the two is visible
                            // after a successful response.
                            if(list.size()>0)
                            {
                                txtNotrip.setVisibility(View.GONE);
                                rvWallet.setVisibility(View.VISIBLE);
                                // A new adapter is created for each response. The walletMainAdapter
                                // field is left unchanged.
                                WalletAdapter walletAdapter = new WalletAdapter(base, list);
                                rvWallet.setAdapter(walletAdapter);
                                walletAdapter.setListener(new WalletAdapter.OnSelectListner() {
                                    @Override
                                    public void selectedPosition(int position) {

                                    }
                                });
                            }else
                            {
                                txtNotrip.setVisibility(View.VISIBLE);
                                rvWallet.setVisibility(View.GONE);

                            }
                        }
                    }
                }  else {
                    try {
                        hideLoading();
                        // Same error-body handling as the balance call: the server message is
                        // shown, and any parse failure is only logged.
                        String s = walletHistoryResponseResponse.errorBody().string();
                        Gson gson = new Gson();
                        ErrorResponse apiResponse = gson.fromJson(s, ErrorResponse.class);
                        base.showMsg(apiResponse.getError().getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Complateeeeeer", "Error==>" + walletHistoryResponseResponse.errorBody());
                    }

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_PLEASE_CHECK_YOUR_INTERNET_CONNECTION));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
