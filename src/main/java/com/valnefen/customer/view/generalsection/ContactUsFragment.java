/*
 * Lets the user type a message to customer care and send it to the server. onViewCreated binds the
 * views, attaches a watcher that keeps the remaining-character count up to date, and fills every
 * label from shared-preference strings. The send button trims the text and rejects it if empty;
 * otherwise contactUs posts it through Retrofit, doing the network work on an io thread and
 * handling the result on the main thread. Each subscription goes into compositeDisposable, which
 * onDestroyView clears. A 200 reply with a body shows a toast and goes back; any other code is
 * parsed as an ErrorResponse and its message is shown.
 */
package com.valnefen.customer.view.generalsection;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.contactusresponse.ContactUsApiResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ContactUsFragment extends BaseFragment {

    View view;

    @BindView(R.id.tvNeedhelpDescLBL)
    TextView tvNeedhelpDescLBL;

    @BindView(R.id.tvNeedhelpLBL)
    TextView tvNeedhelpLBL;

    @BindView(R.id.edtQuery)
    EditText edtQuery;

    @BindView(R.id.tvCounter)
    TextView tvCounter;

    @BindView(R.id.btnSend)
    Button btnSend;

    /**
     * Base for the number shown in tvCounter. With 480 characters typed, the counter reads 20.
     * Only the displayed count is derived from it.
     */
    int counter = 500;
    /**
     * Collects the send subscriptions added in onSubscribe, so that onDestroyView can drop them
     * all at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    public ContactUsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the next two calls, because both use the bound view fields, which are
        // null until binding.
        ButterKnife.bind(this, view);
        edtQueryEventListner();
        setlable();
    }

    private void setlable() {
        // Each label is looked up by key in shared preferences, so the screen shows whatever text
        // is stored under these keys.
        tvNeedhelpLBL.setText(Utility.getStringSharedPreferences(base, "LBL_NEED_HELP"));
        tvNeedhelpDescLBL.setText(Utility.getStringSharedPreferences(base, "LBL_OUR_CUSTOMER_CARE_TEAM_WILL_BE_IN_TOUCH_WITH_YOU_WITHIN_THE_NEXT_12_HOURS"));
        btnSend.setText(Utility.getStringSharedPreferences(base, "LBL_SEND"));
        edtQuery.setHint(Utility.getStringSharedPreferences(base, "LBL_TYPE_YOUR_MESSAGE_HERE"));
    }

    @OnClick(R.id.btnSend)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                // Trimming makes a whitespace-only message count as empty and shows the prompt.
                // The trimmed text is also what gets sent, so "  hi " is sent as "hi".
                if (TextUtils.isEmpty(edtQuery.getText().toString().trim())) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "LBL_PLEASE_ENTER_MESSAGE"));
                } else
                    contactUs(edtQuery.getText().toString().trim());
                break;
        }
    }

    private void edtQueryEventListner() {

        edtQuery.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows how many characters are still left
                int minus = counter - s.length();
                tvCounter.setText(minus + "");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A send still in flight is dropped with the view, so its answer never reaches a screen
        // that is gone.
        compositeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is restored when the user comes back to this
        // screen from another one.
        base.setToolbar(Utility.getStringSharedPreferences(base, "LBL_CONTACT_US"), false);
    }

    private void contactUs(String message) {
        // When offline, the method returns before any loader or request, and the user sees nothing
        // from this method.
        if (!isOnline()) {
            //no internet
            return;
        }

        ApiService service = NetworkManager.createRetrofit().create(ApiService.class);
        // The request carries the stored customer_id, the fixed string "consumer" and the trimmed
        // message.
        Observable<Response<ContactUsApiResponse>> observable = service.callContactUsAPI(appPrefrence.getString("customer_id"), "consumer", message);
        // The request runs on an io thread, while the callbacks run on the main thread so they can
        // touch views, toasts and navigation.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ContactUsApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        // The loader is shown when the call starts. onNext, onError and onComplete
                        // each hide it, so it is cleared on every outcome the screen still gets.
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<ContactUsApiResponse> contactUsResponse) {
                        hideLoading();


                        // Only a 200 reply with a non-null body counts as success. A 200 with no
                        // body just hides the loader and stays on the screen.
                        if (contactUsResponse.code() == 200) {

                            if (contactUsResponse.body() != null) {

                                Toast.makeText(base, Utility.getStringSharedPreferences(base, "LBL_YOUR_MESSAGE_SUBMITTED_SUCCESSFULLY"), Toast.LENGTH_SHORT).show();
                                // After a successful send, the screen is closed.
                                base.onBackPressed();
                            }
                        } else {
                            try {

                                hideLoading();
                                Gson gson = new Gson();
                                // For any other status, the error body is read as a string and
                                // parsed as an ErrorResponse. A missing body, bad JSON or a null
                                // error inside it lands in the catch below, which only logs and
                                // shows the user nothing.
                                ErrorResponse errorResponse = gson.fromJson(contactUsResponse.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + contactUsResponse.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport or parsing failures rather than HTTP error codes,
                        // which arrive in onNext. The user gets a generic try-again message.
                        hideLoading();
                        base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_TRY_AGAIN_LATER"));
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
