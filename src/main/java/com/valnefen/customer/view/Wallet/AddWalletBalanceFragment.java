/*
 * Lets the user top up a wallet balance by picking a suggested amount and a saved card, then
 * posting the top-up to the server. onViewCreated starts two independent requests, one for the
 * suggested amounts and one for the saved cards. They may finish in either order, so each response
 * checks the other's list (alAmount, cardList) before showing the card list, the pay button and
 * the add-card button. Tapping an amount sets selectedAmount and tapping a card sets
 * stripe_card_id. The pay button needs both before it calls the add-wallet API. Adding a card
 * opens AddCardFragment with request code 244, and that result reloads the cards; request code
 * 9999 handles a MOLPay checkout result.
 */
package com.valnefen.customer.view.Wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.molpay.molpayxdk.MOLPayActivity;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.GetSuggestionAmountResponses.Datum_GetSuggestionAmountResponse;
import com.valnefen.customer.model.GetSuggestionAmountResponses.GetSuggestionAmountResponse;
import com.valnefen.customer.model.commonapiresponse.SuccessResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.card_manage.AddCardFragment;
import com.valnefen.customer.view.card_manage.CardApiResponse;
import com.valnefen.customer.view.card_manage.CardListAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AddWalletBalanceFragment extends BaseFragment {

    View view;
    @BindView(R.id.ivFirstName)
    ImageView ivFirstName;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.txt_your_balance)
    TextView txtYourBalance;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_view_transaction)
    TextView txtViewTransaction;
    @BindView(R.id.txtPleaseSelectAMT)
    TextView txtPleaseSelectAMT;
    @BindView(R.id.rvPaymentAmount)
    RecyclerView rvPaymentAmount;

    @BindView(R.id.edt_enter_amount)
    EditText edtEnterAmount;

    /**
     * Becomes true once an amount is tapped, but the pay handler checks selectedAmount, not this
     * flag.
     */
    Boolean isAmountSelect = false;
    @BindView(R.id.btnCreditCardAdd)
    Button btnCreditCardAdd;
    @BindView(R.id.btnPayAmount)
    Button btnPayAmount;

    SuggestionAmountAdapter adapter;
    /**
     * Starts empty so that the size checks in getCardList behave correctly if cards arrive before
     * amounts; each successful amount load replaces it with a new list.
     */
    ArrayList<Datum_GetSuggestionAmountResponse> alAmount = new ArrayList<>();
    /**
     * Stays empty until a card row is tapped. An empty value blocks payment in OnClick, and
     * makeLocalePayment sends this value as the payment id.
     */
    String stripe_card_id = "";
    /**
     * Comes from the card response, not from the row tap, and is also written to both preference
     * stores.
     */
    String stripe_profile_id = "";
    @BindView(R.id.rvCardList)
    RecyclerView rvCardList;
    /**
     * The same instance is kept for the fragment's life; it is cleared and refilled, so the
     * adapter always receives this one list object.
     */
    ArrayList<CardApiResponse.Data.Data_2> cardList = new ArrayList<>();
    CardListAdapter cardListAdapter;
    @BindView(R.id.llCreditCardList)
    LinearLayout llCreditCardList;

    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    /**
     * Null until an amount is tapped; TextUtils.isEmpty treats null as empty, so pressing pay
     * before choosing shows the select-amount prompt.
     */
    String selectedAmount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_add_wallet_balance, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before setLabel and the RecyclerView setup, because both read the
        // bound views.
        ButterKnife.bind(this, view);
        base.setToolbar(Utility.getStringSharedPreferences(base, Label.LBL_ADD_BALANCE), false, false);
        setLabel();

        // Both loaders start network calls here without waiting for each other, which is why their
        // callbacks check each other's list.
        setRecyclearView();
        setRecyclearCardView();
    }

    private void setLabel() {
        edtEnterAmount.setHint(Utility.getStringSharedPreferences(base, Label.LBL_ENTER_AMOUNT));
        btnCreditCardAdd.setText(Utility.getStringSharedPreferences(base, Label.LBL_ADD_CARD));
        btnPayAmount.setText(Utility.getStringSharedPreferences(base, Label.LBL_PAY));
        txtPleaseSelectAMT.setText(Utility.getStringSharedPreferences(base, Label.LBL_PLEASE_SELECT_AMOUNT));
    }

    /**
     * GetAmountList runs before the adapter is created. This works because observeOn(mainThread)
     * posts onNext to a later main-thread pass, and by then the adapter field below has been
     * assigned.
     */
    private void setRecyclearView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(base, RecyclerView.HORIZONTAL, false);
        rvPaymentAmount.setLayoutManager(mLayoutManager);
        rvPaymentAmount.setItemAnimator(new DefaultItemAnimator());
        GetAmountList();
        adapter = new SuggestionAmountAdapter(base);

        adapter.setListener(new SuggestionAmountAdapter.OnSelectListner() {
            @Override
            public void selectedItem(int position) {
                // The position indexes alAmount, so the list handed to the adapter and alAmount
                // must stay in the same order.
                String getedAmount = alAmount.get(position).getAmount();
                // keep digits and the decimal point
                selectedAmount = getedAmount.replaceAll("[^0-9.]", "");
                Log.e("getedAmount", getedAmount + "=Selected=>>" + selectedAmount);
                isAmountSelect = true;
                // The card list appears only if cards have already loaded; otherwise the add-card
                // button stays as getCardList left it.
                if (cardList.size() != 0) {
                    llCreditCardList.setVisibility(View.VISIBLE);
                    btnCreditCardAdd.setVisibility(View.GONE);
                }
            }
        });

    }

    public void GetAmountList() {
        // When offline it returns without a message, and alAmount stays as it was.
        if (!isOnline()) {
            return;
        }
        Log.e("GetAmountList", "parameters=> " + appPrefrence.getString("customer_id") + " - " + appPrefrence.getString("LANGUAGE_ID") + " - ");
        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        apiService.AountListAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GetSuggestionAmountResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<GetSuggestionAmountResponse> response) {
                        Log.e("GetAmountList", "response.code()=> " + response.code());
                        hideLoading();
                        // Success needs both HTTP 200 and a body status string of "200"; any other
                        // status inside a 200 response only hides the card list.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equalsIgnoreCase("200")) {
                                    // A new list is built instead of clearing the old one; it is
                                    // then pushed to the adapter through refreshList.
                                    alAmount = new ArrayList<>();
                                    alAmount.addAll(response.body().getData());
                                    if (alAmount.size() != 0) {
                                        rvPaymentAmount.setVisibility(View.VISIBLE);
                                        adapter.refreshList(alAmount);
                                        rvPaymentAmount.setAdapter(adapter);
                                        txtPleaseSelectAMT.setText(Utility.getStringSharedPreferences(base, Label.LBL_PLEASE_SELECT_AMOUNT));

                                        // alAmount is non-empty in this branch, so only cardList
                                        // decides which controls show.
                                        if (cardList.size() != 0 && alAmount.size() != 0) {
                                            // With cards present the pay button shows, but the
                                            // card list stays hidden until an amount is tapped.
                                            llCreditCardList.setVisibility(View.GONE);
                                            btnPayAmount.setVisibility(View.VISIBLE);
                                            btnCreditCardAdd.setVisibility(View.GONE);
                                        } else {
                                            llCreditCardList.setVisibility(View.GONE);
                                            btnPayAmount.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // An empty amount list swaps the prompt for the no-top-up
                                        // message and hides both the amounts and the cards.
                                        txtPleaseSelectAMT.setText(Utility.getStringSharedPreferences(base, Label.LBL_NO_TOP_UP_VALUE));
                                        llCreditCardList.setVisibility(View.GONE);
                                        rvPaymentAmount.setVisibility(View.GONE);
                                    }
                                } else {
                                    llCreditCardList.setVisibility(View.GONE);
                                }
                            } else {
                                llCreditCardList.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 500) {
                            llCreditCardList.setVisibility(View.GONE);
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {
                            llCreditCardList.setVisibility(View.GONE);
                            // Any other code reads the error body as ErrorResponse JSON. A null
                            // body or a parse failure ends in the catch and is only logged.
                            try {
                                hideLoading();
                                ErrorResponse data = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                base.showMsg(data.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or conversion failures only log; no message is shown to the
                        // user.
                        llCreditCardList.setVisibility(View.GONE);
                        hideLoading();
                        Log.e("GetAmountList", "eXCEPTION=> " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // onComplete hides the card list and the loader again each time the stream
                        // completes.
                        llCreditCardList.setVisibility(View.GONE);
                        hideLoading();
                    }
                });
    }

    //<!--  Add Card View -->
    private void setRecyclearCardView() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false);
        rvCardList.setLayoutManager(layoutmanager);
        // The adapter is attached empty so the list can render at once; getCardList fills it later
        // through refreshList.
        cardListAdapter = new CardListAdapter();
        rvCardList.setAdapter(cardListAdapter);
        cardListAdapter.notifyDataSetChanged();
        getCardList(false);
        // The listener is set after the request starts. That is fine because responses arrive
        // later on the main thread.
        cardListAdapter.setInterFace(new CardListAdapter.ItemClick() {
            @Override
            public void itemclick(String type, String stripeCardId, String stripeProfileId, int position) {
                Log.e("cardListAdapter", "selectedStripe_card_id=" + stripeCardId + " - selectedStripe_profile_id=" + stripeProfileId);
                // Only the card id is kept; the profile id passed here is logged, and the field is
                // filled from the card response instead.
                stripe_card_id = stripeCardId;
            }
        });
    }

    /**
     * isLoadingShow is false on the first load, when the amount request already shows the loader,
     * and true for the reload after a card is added.
     */
    private void getCardList(Boolean isLoadingShow) {
        if (!isOnline()) {
            return;
        }

        ApiService mApiService = NetworkManager.createRetrofit().create(ApiService.class);
        mApiService.getCard(appPrefrence.getString("customer_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CardApiResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (isLoadingShow) {
                            showLoading();
                        }
                    }

                    @Override
                    public void onNext(@NonNull Response<CardApiResponse> response) {
                        // Both controls are hidden first so that each branch below starts from the
                        // same state.
                        llCreditCardList.setVisibility(View.GONE);
                        btnCreditCardAdd.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getData() != null && response.body().getData().getData() != null) {
                                if (response.body().getData().getData().size() != 0) {
                                    cardList.clear();
                                    isCardVisible(true);
                                    // The profile id is saved both through Utility's shared
                                    // preferences and through appPrefrence.
                                    stripe_profile_id = response.body().getData().getStripeProfileId();
                                    Utility.setStringSharedPreference(base, "stripe_profile_id", stripe_profile_id);
                                    appPrefrence.putString("stripe_profile_id", stripe_profile_id);
                                    appPrefrence.putBoolean("is_card_data_available", true);
                                    cardList.addAll(response.body().getData().getData());
                                    hideLoading();
                                    cardListAdapter.refreshList(cardList, false);
                                    // Same rule as in GetAmountList: both lists must have entries.
                                    // If cards arrive first with alAmount still empty, the list is
                                    // hidden and the add-card button shows until the amount
                                    // response changes it.
                                    if (cardList.size() != 0 && alAmount.size() != 0) {
                                        llCreditCardList.setVisibility(View.VISIBLE);
                                        btnPayAmount.setVisibility(View.VISIBLE);
                                        btnCreditCardAdd.setVisibility(View.GONE);
                                    } else {
                                        llCreditCardList.setVisibility(View.GONE);
                                        btnPayAmount.setVisibility(View.GONE);
                                        btnCreditCardAdd.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // An empty card list clears the stored card id and marks card
                                    // data as unavailable, then shows the add-card button.
                                    hideLoading();
                                    appPrefrence.putString("stripe_card_id", "");
                                    appPrefrence.putBoolean("is_card_data_available", false);
                                    isCardVisible(false);
                                }
                            } else {
                                hideLoading();
                                appPrefrence.putString("stripe_card_id", "");
                                appPrefrence.putBoolean("is_card_data_available", false);
                                isCardVisible(false);
                            }

                        } else if (response.code() == 502) {
                            hideLoading();
                            isCardVisible(false);
                            appPrefrence.putString("stripe_card_id", "");
                            appPrefrence.putBoolean("is_card_data_available", false);
                        } else if (response.code() == 500) {
                            hideLoading();
                            appPrefrence.putString("stripe_card_id", "");
                            appPrefrence.putBoolean("is_card_data_available", false);
                            isCardVisible(false);
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {
                            hideLoading();
                            appPrefrence.putString("stripe_card_id", "");
                            appPrefrence.putBoolean("is_card_data_available", false);
                            isCardVisible(false);
                            // 412 and 509 only reset the card state silently; other codes show the
                            // server's error message if the body parses.
                            if (response.code() == 412 || response.code() == 509) {
                            } else {
                                try {
                                    hideLoading();
                                    ErrorResponse data = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    base.showMsg(data.getError().getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the card list and hides the add-card button, or does the reverse; it never touches the
     * pay button.
     */
    void isCardVisible(Boolean isCardVisible) {
        if (isCardVisible) {
            llCreditCardList.setVisibility(View.VISIBLE);
            btnCreditCardAdd.setVisibility(View.GONE);
        } else {
            llCreditCardList.setVisibility(View.GONE);
            btnCreditCardAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the MOLPay payment map and opens MOLPayActivity with request code 9999, which
     * onActivityResult handles.
     */
    private void makepayment(String amount) {
        // A random UUID is 36 characters; removing its four hyphens leaves a 32-character hex
        // order id, unique for each call.
        String mampaymentId = UUID.randomUUID().toString().replaceAll("-", "");
        Log.e("sdfjjkhsdfjksdf", mampaymentId);
        HashMap<String, Object> paymentDetails = new HashMap<>();
        paymentDetails.put("mp_dev_mode", false);
        paymentDetails.put("mp_username", "YOUR_MOLPAY_USERNAME");
        paymentDetails.put("mp_password", "YOUR_MOLPAY_PASSWORD");
        paymentDetails.put("mp_merchant_ID", "YOUR_MOLPAY_MERCHANT_ID");
        paymentDetails.put("mp_verification_key", "YOUR_MOLPAY_VERIFICATION_KEY");
        paymentDetails.put("mp_app_name", "YOUR_MOLPAY_APP_NAME");

        // This will be the amount that will appear in the MOLPay Payment Checkout Page
        paymentDetails.put("mp_amount", amount);

        paymentDetails.put("mp_order_ID", mampaymentId);

        paymentDetails.put("mp_currency", "MYR");
        paymentDetails.put("mp_country", "MY");

        // The map travels as a Serializable extra under the key "paymentDetails".
        Intent in = new Intent(base, MOLPayActivity.class);
        in.putExtra("paymentDetails", paymentDetails);
        startActivityForResult(in, 9999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("AddWalletbal", "onActivityResult - requestCode=" + requestCode + ", resultCode" + resultCode);
        // Only RESULT_OK is handled; cancelled or failed results are ignored for both request
        // codes.
        if (resultCode == Activity.RESULT_OK) {
            // 244 is the code set in addNewCard; it reloads the cards with the loader shown.
            if (requestCode == 244) {
                getCardList(true);
            }
            if (requestCode == 9999) {
                Log.d("MOLPAY", "MOLPayresult====>" + data.getStringExtra("transactionResult"));
                Log.d("MOLPAY", "MOLPayresult====>" + data.getStringExtra("mp_transaction_id"));
                JSONObject obj;
                try {
                    // The result extra is parsed as JSON. A status_code of "00" credits the wallet
                    // with the amount chosen before checkout and the returned txn_ID.
                    obj = new JSONObject(data.getStringExtra("transactionResult"));
                    if (obj.has("status_code")) {
                        String status = obj.getString("status_code");
                        Log.e("jfdhjgfdgsdsg", status);
                        if (status.equalsIgnoreCase("00")) {
                            AddwalletBalanced(selectedAmount, obj.getString("txn_ID"));
                        } else if (!TextUtils.isEmpty(obj.getString("err_desc"))) {
                            base.showMsg(obj.getString("err_desc"));
                        } else {
                            base.showMsg("Tranaction not found");
                        }
                    }
                    // This check is separate from the status_code one, so a result carrying both
                    // keys can show two messages.
                    if (obj.has("error_message")) {
                        if (!TextUtils.isEmpty(obj.getString("error_message"))) {
                            base.showMsg(obj.getString("error_message"));
                        } else {
                            base.showMsg("Tranaction not found");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts the customer id, the amount and the given id. On success it shows the server's data
     * text as a toast and closes the screen.
     */
    private void AddwalletBalanced(String amounted, String mampaymentId) {
        Log.e("GetAmountList", "AddwalletBalanced=> ");
        if (!isOnline()) {
            return;
        }
        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        apiService.calladdWalletAPI(appPrefrence.getString("customer_id"), amounted, mampaymentId)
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
                        if (response.code() == 200) {
                            // A 200 whose body status is not "200", or whose body is null, shows
                            // nothing.
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                Toast.makeText(base, response.body().getData(), Toast.LENGTH_SHORT).show();
                                // Leaving the screen with onBackPressed happens only after the
                                // server confirms the top-up.
                                base.onBackPressed();
                            }
                        } else {
                            try {
                                hideLoading();
                                ErrorResponse data = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                base.showMsg(data.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        Log.e("Exceptionnnn", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }


    /**
     * One handler serves both buttons and dispatches on the view id.
     */
    @OnClick({R.id.btnPayAmount, R.id.btnCreditCardAdd})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnCreditCardAdd:
                addNewCard();
                break;
            case R.id.btnPayAmount:
                // This online check goes through base, unlike the fragment-level isOnline used by
                // the loaders.
                if (!base.isOnline()) {
                    return;
                }
                // Amount is checked before card, so with neither chosen only the amount prompt
                // appears.
                if (TextUtils.isEmpty(selectedAmount)) {
                    base.showMsg(Utility.getStringSharedPreferences(base, Label.LBL_PLEASE_SELECT_AMOUNT));
                } else if (TextUtils.isEmpty(stripe_card_id)) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "LBL_YOU_HAVE_NOT_SELECT_ANY_CARD"));
                } else {
                    makeLocalePayment();
                }
                break;

            default:
                break;
        }
    }


    private void addNewCard() {
        // Any open message dialog is dismissed and cleared before the add-card screen is pushed.
        if (base.msgDialog != null) {
            base.msgDialog.dismiss();
            base.msgDialog = null;
        }

        // Target code 244 matches the branch in onActivityResult that reloads the card list.
        Fragment fragment = new AddCardFragment("add_card_on_book_job");
        fragment.setTargetFragment(this, 244);
        base.addFragment(fragment, true, false);
    }

    /**
     * Calls the add-wallet API directly with selectedAmount and the selected card id as the
     * payment id, with no MOLPay step.
     */
    private void makeLocalePayment() {
        AddwalletBalanced(selectedAmount, stripe_card_id);
    }

}
