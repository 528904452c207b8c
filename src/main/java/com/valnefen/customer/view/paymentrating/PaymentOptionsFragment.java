/*
 * Lets the user choose how to pay (cash, wallet or a saved card, the molpay row) and hands that
 * choice back to the fragment that opened this screen. When the view is created, it binds the
 * views, fills the labels, and starts two server requests: one for the enabled payment types
 * (which may go on to fetch the wallet balance) and one for the saved cards. Results arrive later
 * on the main thread. Three selection flags hold the current choice, and each handler that changes
 * them leaves exactly one set. The confirm button checks the choice, stores it in preferences,
 * sends it to the target fragment's onActivityResult, and then goes back.
 */
package com.valnefen.customer.view.paymentrating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.paymenttypeoptionresponse.PaymentTypeResponse;
import com.valnefen.customer.model.walletbalanceresponse.WalletBalanceApiResponse;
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

import retrofit2.Response;

/**
 * Relies on BaseFragment for base, appPrefrence, isOnline and the loading helpers. A caller that
 * expects a result must set a target fragment, because confirming calls getTargetFragment() with
 * no null check.
 */
public class PaymentOptionsFragment extends BaseFragment {

    View view;
    @BindView(R.id.ivCurveBg)
    ImageView ivCurveBg;
    @BindView(R.id.tvWalletBalanceLBL)
    TextView tvWalletBalanceLBL;
    @BindView(R.id.tvSelectedWallet)
    TextView tvSelectedWallet;
    @BindView(R.id.llWalletBalance)
    LinearLayout llWalletBalance;
    @BindView(R.id.tvPriceRM)
    TextView tvPriceRM;
    @BindView(R.id.tvCashLBL)
    TextView tvCashLBL;
    @BindView(R.id.tvSelectedCash)
    TextView tvSelectedCash;
    @BindView(R.id.llCash)
    LinearLayout llCash;
    @BindView(R.id.rvCard)
    RecyclerView rvCard;
    @BindView(R.id.llCreditCard)
    LinearLayout llCreditCard;
    @BindView(R.id.btnAddNewCard)
    Button btnAddNewCard;
    @BindView(R.id.llmolpay)
    LinearLayout llmolpay;
    @BindView(R.id.tvSelectedmolpay)
    TextView tvSelectedmolpay;

    /**
     * Created in setRecyclearView. getCardList refills it through refreshList after each
     * successful card load.
     */
    CardListAdapter cardListAdapter;
    /**
     * The current choice. Cash starts selected. onViewCreated replaces these flags from the stored
     * "paymenttype" value, and the click handlers replace them again. The confirm button reads
     * them to decide what to return.
     */
    boolean isWalletClicked = false;
    boolean isCashClicked = true;
    boolean isMolpayClicked = false;
    /**
     * Id of the chosen card, kept in step with the stripe_card_id preference. An empty string
     * means no card is chosen, and card confirmation is then refused.
     */
    String stripe_card_id = "";
    /**
     * Taken from the card list response and returned with the card id when the card option is
     * confirmed.
     */
    String stripe_profile_id = "";

    /**
     * Filled only by a card response that is successful and non-empty. Its size decides whether
     * the card list and the card "Selected" badge can be shown.
     */
    ArrayList<CardApiResponse.Data.Data_2> cardList = new ArrayList<>();

    @BindView(R.id.tvCreditCardLBL)
    TextView tvCreditCardLBL;
    @BindView(R.id.tvmolpayLBL)
    TextView tvmolpayLBL;
    /**
     * Set only when confirm is pressed, to "Wallet", "Cash" or "Card", and then stored and
     * returned under the "paymenttype" key.
     */
    String paymenttype = "";
    CardAdpter cardAdpter;


    /**
     * Read from preferences in onDestroyView to decide whether the toolbar stays hidden after this
     * screen closes.
     */
    Boolean isVehicleSelection = false;
    String status;
    /**
     * Leaves status null. Only the one-argument constructor sets it.
     */
    public PaymentOptionsFragment() {
    }

    /**
     * Keeps status without its first two characters, so "ab123" becomes "123". The string must be
     * at least two characters long, or substring throws StringIndexOutOfBoundsException. status is
     * only logged when confirm is pressed.
     */
    @SuppressLint("ValidFragment")
    public PaymentOptionsFragment(String status) {
        Log.e("PaymentOptionsFragment", status);
        this.status = status;
        // the first two characters are dropped
        this.status = status.substring(2, status.length());
        Log.e("PaymentOptionsFragment", this.status);
    }
    /**
     * Wallet balance as a number, parsed by getwalletBalanced. It stays 0.0 until that response
     * arrives, so until then the wallet is refused for any positive amount to pay.
     */
    Double walletbalance = 0.0;
    /**
     * Raw balance text from the server, shown unchanged in tvPriceRM.
     */
    String fullWalletbalance = "";
    /**
     * The stored card id is read here, before any view is bound. getCardList later replaces it
     * with the matching id from the server list, or with an empty string.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_payment_options, container, false);
        stripe_card_id = appPrefrence.getString("stripe_card_id");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setLabel and every other view access below, because all
        // @BindView fields are null until this call.
        ButterKnife.bind(this, view);
        setLabel();

        // Both calls start asynchronous requests, so neither the payment types nor the cards are
        // known yet when the restore code below runs.
        getPaymentTypeResponse();
        setRecyclearView();


        // Holds the value that the confirm button last stored.
        String ModeOfPayment = Utility.getStringSharedPreferences(base, "paymenttype");
        Log.e("paymentmode", "paymentmode=> " + ModeOfPayment);

        // Wallet and Cash match without regard to case; nothing stored yet is cash, the default.
        // Any other stored value selects the card option.
        if (ModeOfPayment.equalsIgnoreCase("Wallet")) {
            isWalletClicked = true;
            isCashClicked = false;
            isMolpayClicked = false;

        } else if (ModeOfPayment.equalsIgnoreCase("Cash") || ModeOfPayment.isEmpty()) {
            isCashClicked = true;
            isMolpayClicked = false;
            isWalletClicked = false;
        } else  {
            isMolpayClicked = true;
            isCashClicked = false;
            isWalletClicked = false;

        }

        // cardList holds only what a card response has already delivered, so on a first load this
        // badge is usually left as setLabel made it. The card callback sets the badge again once a
        // saved card matches.
        if (cardList.size() != 0) {
            changeStatus(isMolpayClicked, tvSelectedmolpay);

        }

        // Calling changeStatus on both cash and wallet means exactly one of them, or neither when
        // the card option is restored, shows "Selected".
        changeStatus(isCashClicked, tvSelectedCash);
        changeStatus(isWalletClicked, tvSelectedWallet);


    }

    /**
     * Each label is read from shared preferences under a Label constant or a literal key. The
     * wallet badge starts as "Selected" and the others as "Select" until changeStatus runs.
     */
    private void setLabel() {

        tvWalletBalanceLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_WALLET_BALANCE));
        tvSelectedWallet.setText(Utility.getStringSharedPreferences(base, Label.LBL_SELECTED));
        tvSelectedCash.setText(Utility.getStringSharedPreferences(base, Label.LBL_SELECT));
        tvSelectedmolpay.setText(Utility.getStringSharedPreferences(base, Label.LBL_SELECT));
        tvCashLBL.setText(Utility.getStringSharedPreferences(base, "LBL_CASH"));
        tvCreditCardLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_ADD_CARD));
        // btnAddNewCard works as the confirm button: it shows the LBL_DONE text, and its click
        // case returns the choice.
        btnAddNewCard.setText(Utility.getStringSharedPreferences(base, "LBL_DONE"));
        tvmolpayLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_MOLPAY));
    }

    /**
     * Sets up the card list with an empty adapter, starts loading the cards, and listens for taps
     * on cards.
     */
    private void setRecyclearView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false);
        rvCard.setLayoutManager(layoutManager);
        cardListAdapter = new CardListAdapter();
        rvCard.setAdapter(cardListAdapter);
        cardListAdapter.notifyDataSetChanged();
        getCardList(true);

        cardListAdapter.setInterFace(new CardListAdapter.ItemClick() {
            @Override
            public void itemclick(String type, String selectedStripe_card_id, String selectedStripe_profile_id, int pos) {
                Log.e("cardListAdapter", "selectedStripe_card_id=" + selectedStripe_card_id + " - selectedStripe_profile_id=" + selectedStripe_profile_id);
                stripe_card_id = selectedStripe_card_id;
                appPrefrence.putString("stripe_card_id", stripe_card_id);
                if (cardList.size()!=0)
                    changeStatus(isMolpayClicked,tvSelectedmolpay);
            }
        });
    }

    /**
     * Loads the customer's saved cards. A non-empty 200 response shows the list and marks the
     * stored card. Every other outcome hides the list, shows the add-card label, clears the stored
     * card id and sets is_card_data_available to false. When offline it returns at once and
     * changes nothing.
     */
    private void getCardList(Boolean isLoadingShow) {
        if (!isOnline()) return;
        NetworkManager.createRetrofit().create(ApiService.class).getCard(appPrefrence.getString("customer_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CardApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Both callers pass true, so a spinner is shown for every card load.
                        if (isLoadingShow) showLoading();
                    }

                    @Override
                    public void onNext(Response<CardApiResponse> cardApiResponseResponse) {
                        // Starts from the "no cards" layout. Only the non-empty branch below
                        // switches to the list.
                        llCreditCard.setVisibility(View.GONE);
                        tvCreditCardLBL.setVisibility(View.VISIBLE);
                        if (cardApiResponseResponse.code() == 200) {
                            if (cardApiResponseResponse.body() != null) {
                                if (cardApiResponseResponse.body().getData() != null) {
                                    if (cardApiResponseResponse.body().getData().getData() != null) {
                                        if (cardApiResponseResponse.body().getData().getData().size() != 0) {
                                            hideLoading();
                                            cardList.clear();
                                            llCreditCard.setVisibility(View.VISIBLE);
                                            tvCreditCardLBL.setVisibility(View.GONE);
                                            // The profile id is written both through Utility and
                                            // through appPrefrence, under the same key.
                                            stripe_profile_id = cardApiResponseResponse.body().getData().getStripeProfileId();
                                            Utility.setStringSharedPreference(base, "stripe_profile_id", stripe_profile_id);
                                            appPrefrence.putString("stripe_profile_id", stripe_profile_id);

                                            appPrefrence.putBoolean("is_card_data_available", true);
                                            cardList.addAll(cardApiResponseResponse.body().getData().getData());
                                            // Only the card whose id matches the saved
                                            // stripe_card_id (ignoring case) is flagged as
                                            // clicked and kept as the chosen card. If no card
                                            // matches, all cards are unflagged and no card is
                                            // chosen.
                                            stripe_card_id = "";
                                            for (int i = 0; i < cardList.size(); i++) {
                                                if (cardList.get(i).getId().equalsIgnoreCase(appPrefrence.getString("stripe_card_id"))) {
                                                    stripe_card_id = cardList.get(i).getId();
                                                    cardList.get(i).setClicked(true);
                                                    // The changeStatus call just below overwrites this
                                                    // text. The badge ends as "Selected" only if the
                                                    // card option is the current choice, and as "Select"
                                                    // otherwise.
                                                    tvSelectedmolpay.setText(Utility.getStringSharedPreferences(base,
                                                            Label.LBL_SELECTED));
                                                    if (cardList.size()!=0)
                                                        changeStatus(isMolpayClicked,tvSelectedmolpay);

                                                } else {
                                                    cardList.get(i).setClicked(false);
                                                }

                                            }
                                            // Writes back the matched id, or an empty string when
                                            // the stored card is no longer in the list.
                                            appPrefrence.putString("stripe_card_id", stripe_card_id);
                                            cardListAdapter.refreshList(cardList, false);
                                        } else {
                                            // The body has data but the card list is empty, which
                                            // is handled like having no cards.
                                            hideLoading();
                                            tvSelectedmolpay.setText(Utility.getStringSharedPreferences(base,
                                                    Label.LBL_SELECT));
                                            appPrefrence.putString("stripe_card_id", "");
                                            appPrefrence.putBoolean("is_card_data_available", false);
                                            llCreditCard.setVisibility(View.GONE);
                                            tvCreditCardLBL.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        hideLoading();
                                        tvSelectedmolpay.setText(Utility.getStringSharedPreferences(base,
                                                Label.LBL_SELECT));
                                        appPrefrence.putString("stripe_card_id", "");
                                        appPrefrence.putBoolean("is_card_data_available", false);
                                        llCreditCard.setVisibility(View.GONE);
                                        tvCreditCardLBL.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    hideLoading();
                                    tvSelectedmolpay.setText(Utility.getStringSharedPreferences(base,
                                            Label.LBL_SELECT));
                                    appPrefrence.putString("stripe_card_id", "");
                                    appPrefrence.putBoolean("is_card_data_available", false);
                                    llCreditCard.setVisibility(View.GONE);
                                    tvCreditCardLBL.setVisibility(View.VISIBLE);
                                }
                            } else {
                                hideLoading();
                                tvSelectedmolpay.setText(Utility.getStringSharedPreferences(base,
                                        Label.LBL_SELECT));
                                appPrefrence.putString("stripe_card_id", "");
                                appPrefrence.putBoolean("is_card_data_available", false);
                                llCreditCard.setVisibility(View.GONE);
                                tvCreditCardLBL.setVisibility(View.VISIBLE);
                            }

                        } else if (cardApiResponseResponse.code() == 500) {

                            hideLoading();
                            appPrefrence.putString("stripe_card_id", "");
                            appPrefrence.putBoolean("is_card_data_available", false);
                            llCreditCard.setVisibility(View.GONE);
                            tvCreditCardLBL.setVisibility(View.VISIBLE);
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR));


                        } else if (cardApiResponseResponse.code() == 502) {
                            hideLoading();
                            llCreditCard.setVisibility(View.GONE);
                            tvCreditCardLBL.setVisibility(View.VISIBLE);
                            appPrefrence.putString("stripe_card_id", "");
                            appPrefrence.putBoolean("is_card_data_available", false);
                        } else {
                            hideLoading();
                            appPrefrence.putString("stripe_card_id", "");
                            appPrefrence.putBoolean("is_card_data_available", false);
                            llCreditCard.setVisibility(View.GONE);
                            tvCreditCardLBL.setVisibility(View.VISIBLE);
                            // For codes other than 412 and 509, the error body is parsed as
                            // ErrorResponse JSON and its message is shown. A body that fails to
                            // parse, or has no error object, is only logged.
                            if (cardApiResponseResponse.code() != 412 && cardApiResponseResponse.code() != 509) {
                                try {
                                    hideLoading();
                                    Gson gson;
                                    ErrorResponse errorResponse;
                                    gson = new Gson();
                                    errorResponse = gson.fromJson(cardApiResponseResponse.errorBody().string(), ErrorResponse.class);
                                    base.showMsg(errorResponse.getError().getMessage());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("Complateeeeeer", "Error==>" + cardApiResponseResponse.errorBody());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Clears the toolbar title on the way out. It hides the toolbar again when the
     * isVehicleSelection preference is true.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        base.setToolbar("", true);

        isVehicleSelection = appPrefrence.getBoolean("isVehicleSelection");
        Log.e("PaymentOptionsFragment","onAttach isVehicleSelection=>"+isVehicleSelection);

        if (isVehicleSelection)base.hideToolbar();
    }

    /**
     * Reloads the cards on any RESULT_OK, whatever the request code. addNewCard registers this
     * fragment as the target with code 243, so a newly added card shows up here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("addCard", "requestCode =" + requestCode + " - resultCode=" + resultCode + " - RESULT_OK=" + Activity.RESULT_OK);
        if (resultCode == Activity.RESULT_OK) {
            getCardList(true);
        }

    }


    /**
     * Handles the three selection badges, the add-card label and the confirm button.
     */
    @OnClick({R.id.tvSelectedWallet, R.id.tvSelectedCash, R.id.tvSelectedmolpay, R.id.btnAddNewCard, R.id.tvCreditCardLBL})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.tvSelectedWallet:

                // Only digits and the decimal point are collected from the stored amount. If there
                // are none, the amount stays 0.0.
                String amountToPay = Utility.getStringSharedPreferences(base, "paymentAmount");
                // Despite its name, this local holds the amount to pay. The field walletbalance
                // holds the balance.
                Double walletBalance = 0.0;
                StringBuilder number = new StringBuilder();
                // Example: "RM 12.50" keeps "12.50", which parses to 12.5. "1,200.00" becomes
                // 1200.0. Two decimal points, as in "1.2.3", make parseDouble throw
                // NumberFormatException.
                for (char c : amountToPay.toCharArray()) {

                    if (number.length() == 0 && "-".equals(c)) {
                        number.append(c);

                    } else if (Character.isDigit(c) || c == '.'
                    ) {
                        number.append(c);

                    }
                }

                if (!number.toString().isEmpty()) {
                    walletBalance = Double.parseDouble(number.toString());
                }

                Log.e("amountToPay", "amountToPay=>" + walletBalance + " - walletbalance => " + walletbalance);
                // With an amount of 12.5 and a balance of 10.0, the wallet is refused and the
                // flags stay unchanged. An amount equal to the balance is accepted.
                if (walletBalance > walletbalance) {
                    base.showMsg(Utility.getStringSharedPreferences(base, Label.LBL_INEFFICENT_BALANCE_IN_YOUR_WALLET));
                } else {
                    isMolpayClicked = false;
                    isCashClicked = false;
                    isWalletClicked = true;
                    // Choosing the wallet hides the card list, and all three badges are redrawn so
                    // only the wallet shows "Selected".
                    llCreditCard.setVisibility(View.GONE);
                    changeStatus(isMolpayClicked, tvSelectedmolpay);
                    changeStatus(isCashClicked, tvSelectedCash);
                    changeStatus(isWalletClicked, tvSelectedWallet);
                }

                break;
            // Cash has no precondition and is always accepted.
            case R.id.tvSelectedCash:
                llCreditCard.setVisibility(View.GONE);
                isMolpayClicked = false;
                isWalletClicked = false;
                isCashClicked = true;
                changeStatus(false, tvSelectedmolpay);

                changeStatus(isCashClicked, tvSelectedCash);
                changeStatus(isWalletClicked, tvSelectedWallet);
                break;
            // Opens the add-card screen. The result comes back through onActivityResult.
            case R.id.tvCreditCardLBL:
                addNewCard();
                break;
            // Sets the card flag even when no cards are loaded. The card badge turns "Selected"
            // only when a card id is stored and cards are loaded. Otherwise it keeps its previous
            // look, while the cash and wallet badges are cleared.
            case R.id.tvSelectedmolpay:
                isCashClicked = false;
                isWalletClicked = false;
                isMolpayClicked = true;

                if (cardList.size() != 0) {
                    llCreditCard.setVisibility(View.VISIBLE);
                    tvCreditCardLBL.setVisibility(View.GONE);
                } else {
                    llCreditCard.setVisibility(View.GONE);
                    tvCreditCardLBL.setVisibility(View.VISIBLE);
                }
                changeStatus(isCashClicked, tvSelectedCash);
                if (!TextUtils.isEmpty(appPrefrence.getString("stripe_card_id"))) {
                    if (cardList.size() != 0)
                        changeStatus(isMolpayClicked, tvSelectedmolpay);
                }
                changeStatus(isWalletClicked, tvSelectedWallet);
                break;
            case R.id.btnAddNewCard:
                // Only one flag is ever set, so exactly one of these assignments takes effect.
                if (isWalletClicked) paymenttype = "Wallet";
                if (isCashClicked) paymenttype = "Cash";
                if (isMolpayClicked) paymenttype = "Card";

                Log.e("PaymentOptionsFragment","isWalletClicked==>"+isWalletClicked);
                Log.e("PaymentOptionsFragment","isCashClicked==>"+isCashClicked);
                Log.e("PaymentOptionsFragment","isMolpayClicked==>"+isMolpayClicked);
                Log.e("PaymentOptionsFragment","status==>"+status);



                // The amount is parsed by the same rule as in the wallet case.
                String amountToPay1 = Utility.getStringSharedPreferences(base, "paymentAmount");
                // Parsed again here, because the stored amount may have changed since the wallet
                // badge was tapped.
                Double walletBalance1 = 0.0;
                StringBuilder number1 = new StringBuilder();
                for (char c : amountToPay1.toCharArray()) {

                    if (number1.length() == 0 && "-".equals(c)) {
                        number1.append(c);

                    } else if (Character.isDigit(c) || c == '.'
                    ) {
                        number1.append(c);

                    }
                }

                if (!number1.toString().isEmpty()) {
                    walletBalance1 = Double.parseDouble(number1.toString());
                }

                // Checks the balance a second time, with a different message key. A balance equal
                // to the amount passes. walletBalance1 + "" parses back to the same value.
                if (isWalletClicked && !isCashClicked && !isMolpayClicked){
                    if (walletbalance < Double.parseDouble(walletBalance1 + ""))
                        base.showMsg(Utility.getStringSharedPreferences(base, "MSG_YOU_HAVE_NOT_SUFFICIENT_BALANCE"));
                     else {
                        Utility.setStringSharedPreference(base, "paymenttype", paymenttype);
                        appPrefrence.putString("paymenttype", paymenttype);
                        Log.e("Paymenttypeeeee", paymenttype);
                        Intent intent = new Intent();
                        intent.putExtra("paymenttype", paymenttype);
                        // The result is delivered directly to the target fragment, then the
                        // toolbar is hidden and onBackPressed closes this screen. There must be a
                        // target fragment, or this line throws NullPointerException.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                        base.hideToolbar();
                        base.onBackPressed();
                    }



                } else if (isMolpayClicked) {
                    if (cardList.size() == 0)
                        base.showMsg(Utility.getStringSharedPreferences(base, "LBL_YOU_HAVE_NOT_ADDED_ANY_CARD_PLEASE_ADD_ANY_CARD"));
                    else if (TextUtils.isEmpty(stripe_card_id))
                        base.showMsg(Utility.getStringSharedPreferences(base, "LBL_YOU_HAVE_NOT_SELECT_ANY_CARD"));
                    else {
                        Utility.setStringSharedPreference(base, "paymenttype", paymenttype);
                        appPrefrence.putString("paymenttype", paymenttype);
                        appPrefrence.putString("stripe_card_id", stripe_card_id);
                        appPrefrence.putString("stripe_profile_id", stripe_profile_id);
                        Log.e("Paymenttypeeeee", paymenttype);
                        Intent intent = new Intent();
                        intent.putExtra("paymenttype", paymenttype);
                        intent.putExtra("stripe_card_id", stripe_card_id);
                        intent.putExtra("stripe_profile_id", stripe_profile_id);
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                        base.hideToolbar();
                        base.onBackPressed();

                    }

                } else {
                    Utility.setStringSharedPreference(base, "paymenttype", paymenttype);
                    appPrefrence.putString("paymenttype", paymenttype);
                    Log.e("Paymenttypeeeee", paymenttype);
                    Intent intent = new Intent();
                    intent.putExtra("paymenttype", paymenttype);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    base.hideToolbar();
                    base.onBackPressed();

                }
                break;
        }
    }


    /**
     * Dismisses any open message dialog on base first. AddCardFragment gets "add_card_on_book_job"
     * and this fragment as its target with request code 243.
     */
    private void addNewCard() {
        if (base.msgDialog != null) {
            base.msgDialog.dismiss();
            base.msgDialog = null;
        }

        Fragment fragment = new AddCardFragment("add_card_on_book_job");
        fragment.setTargetFragment(this, 243);
        base.addFragment(fragment, true, false);
    }


    /**
     * Each time this screen becomes visible, the toolbar title is set to the payment-options
     * label. onPause hides the toolbar again.
     */
    @Override
    public void onResume() {
        super.onResume();
        base.setToolbar(Utility.getStringSharedPreferences(base, Label.LBL_PAYMENT_OPTIONS),
                false);

    }

    @Override
    public void onPause() {
        super.onPause();

        base.hideToolbar();


    }

    /**
     * true draws the filled bg_button style with white "Selected" text. false draws the
     * curve_blue_border outline with black "Select" text. The text is replaced every time, so this
     * call decides what the badge says.
     */
    public void changeStatus(boolean status, TextView tvSelected) {
        if (status) {
            tvSelected.setBackground(base.getResources().getDrawable(R.drawable.bg_button));
            tvSelected.setText(Utility.getStringSharedPreferences(base, Label.LBL_SELECTED));
            tvSelected.setTextColor(base.getResources().getColor(R.color.white));
        } else {
            tvSelected.setBackground(base.getResources().getDrawable(R.drawable.curve_blue_border));
            tvSelected.setText(Utility.getStringSharedPreferences(base, Label.LBL_SELECT));
            tvSelected.setTextColor(base.getResources().getColor(R.color.black));
        }

    }

    /**
     * Fetches the wallet balance, parses it into walletbalance and, on success, makes the wallet
     * row opaque and enabled. It is called only after the payment-types response reports the
     * wallet as enabled.
     */
    private void getwalletBalanced() {
        if (!isOnline()) return;
        NetworkManager.createRetrofit().create(ApiService.class).callgetWalletbalanceAPI(appPrefrence.getString("customer_id")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<WalletBalanceApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(
                            Response<WalletBalanceApiResponse> receiveamountResponseResponse) {
                        hideLoading();
                        if (receiveamountResponseResponse.code() == 200) {
                            if (receiveamountResponseResponse.body() != null) {
                                // If the body's status text is not "200", nothing happens, so the
                                // wallet row stays dimmed and disabled.
                                if (receiveamountResponseResponse.body().getStatus().equalsIgnoreCase("200")) {



                                        String walletbalanced = receiveamountResponseResponse.body().getData().getWalletBalance();

                                         fullWalletbalance = receiveamountResponseResponse.body().getData().getWalletBalance();
                                    Log.e("amountToPay", "getwalletBalanced=>" + walletbalanced);
                                    StringBuffer strValue = new StringBuffer();
                                    StringBuffer num = new StringBuffer();
                                    StringBuffer SpeciaCharacter = new StringBuffer();
                                    Log.e("amountToPay", "11 special =" + SpeciaCharacter + " # strValue=" + strValue
                                            + " # num=" + num);
                                    // Digits go to num and letters to strValue. Only the first '.'
                                    // is kept. A '-' is moved to the front of num. Other
                                    // characters are set aside. Example: "RM -1,250.75" gives
                                    // "-1250.75", "12-" gives "-12", and "1.2.3" gives "1.23".
                                    for (int i = 0; i < walletbalanced.length(); i++) {

                                        //Checking if the given char is numeric
                                        if (Character.isDigit(walletbalanced.charAt(i))) {
                                            num.append(walletbalanced.charAt(i));
                                        }
                                        //Checking if the given char is alphabet
                                        else if (Character.isAlphabetic(walletbalanced.charAt(i))) {
                                            strValue.append(walletbalanced.charAt(i));
                                        } else {
                                            String str = walletbalanced.charAt(i) + "";
                                            String num2 = num + "";
                                            if (str.equalsIgnoreCase(".") && !num2.contains(".")) {
                                                num.append(str);

                                            } else if (str.equalsIgnoreCase("-") && !num2.contains("-")) {
                                                if (num.length() == 0) num.append(str);
                                                else num.insert(0, "-");

                                            } else {
                                                SpeciaCharacter.append(str);
                                            }
                                        }

                                    }
                                    // strValue and SpeciaCharacter are only printed and logged.
                                    // Only num feeds the balance.
                                    String temNum = num + "";

                                    System.out.println(strValue);
                                    System.out.println(num);
                                    System.out.println(SpeciaCharacter);
                                    Log.e("amountToPay", "22 specialChar =" + SpeciaCharacter + " # strValue=" + strValue
                                            + " # num=" + num);
                                    // If no digit was found, temNum is "" or "-" and parseDouble
                                    // throws NumberFormatException. The lines below then never
                                    // run, and the wallet row stays disabled.
                                    walletbalance = Double.parseDouble(temNum);
                                    Log.e("amountToPay", "getwalletBalanced - walletbalance =>" + walletbalance);
                                    tvPriceRM.setText("" + fullWalletbalance);
                                    llWalletBalance.setAlpha(1.0f);
                                    llWalletBalance.setEnabled(true);



                                }

                            }

                        } else {
                            // Non-200 codes show the message from the error body. If it cannot be
                            // parsed, the problem is only logged.
                            try {
                                hideLoading();
                                Gson gson;
                                ErrorResponse errorResponse;
                                gson = new Gson();
                                errorResponse = gson.fromJson(receiveamountResponseResponse.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + receiveamountResponseResponse.errorBody());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Sorts each character of str into digits, letters and everything else, then prints and logs
     * the three groups and returns nothing. Unlike the loop in getwalletBalanced, '.' and '-' go
     * with the other characters: "RM12.5" gives digits "125", letters "RM" and ".".
     */
    static void splitString(String str) {
        StringBuffer strValue = new StringBuffer();
        StringBuffer num = new StringBuffer();
        StringBuffer SpeciaCharacter = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {

            //Checking if the given char is numeric
            if (Character.isDigit(str.charAt(i))) {
                num.append(str.charAt(i));
            }
            //Checking if the given char is alphabet
            else if (Character.isAlphabetic(str.charAt(i))) {
                strValue.append(str.charAt(i));
            } else {
                SpeciaCharacter.append(str.charAt(i));
            }
        }
        System.out.println(strValue);
        System.out.println(num);
        System.out.println(SpeciaCharacter);
        Log.e("amountToPay", "splitString - specialChar =" + SpeciaCharacter + " # strValue=" + strValue
                + " # num=" + num);
    }

    /**
     * Asks the server which payment types are enabled and shows the card and wallet rows to match.
     * On a 200 response with a body, it always shows the confirm button. The cash flag is read but
     * not used, so the cash row's visibility is not changed here.
     */
    private void getPaymentTypeResponse() {
        if (!isOnline()) return;
        Log.e("getProfile", "customer_id==>" + appPrefrence.getString("customer_id"));
        NetworkManager.createRetrofit().create(ApiService.class).calllistpaymenttypes().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PaymentTypeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<PaymentTypeResponse> listpaymenttypes) {
                        hideLoading();
                        if (listpaymenttypes.code() == 200) {
                            if (listpaymenttypes.body() != null) {
                                boolean iscash = listpaymenttypes.body().getData().getIsCash();
                                boolean iswallet = listpaymenttypes.body().getData().getIsWallet();
                                Boolean ismolpay = listpaymenttypes.body().getData().getIsMolpay();
                                // The card row and add-card label are shown. The list itself
                                // appears only if cards are already loaded. Otherwise the card
                                // response shows it later.
                                if (ismolpay) {
                                    llmolpay.setVisibility(View.VISIBLE);
                                    if (cardList.size()!=0)llCreditCard.setVisibility(View.VISIBLE);
                                    tvCreditCardLBL.setVisibility(View.VISIBLE);
                                }
                                // The wallet row stays dimmed and disabled until getwalletBalanced
                                // parses a balance and enables it.
                                if (iswallet) {
                                    llWalletBalance.setVisibility(View.VISIBLE);
                                    llWalletBalance.setAlpha(0.5f);
                                    llWalletBalance.setEnabled(false);
                                    getwalletBalanced();
                                }
                                btnAddNewCard.setVisibility(View.VISIBLE);

                            }

                        } else if (listpaymenttypes.code() == 500) {
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR));


                        } else {
                            try {
                                hideLoading();
                                Gson gson;
                                ErrorResponse errorResponse;
                                gson = new Gson();
                                errorResponse = gson.fromJson(listpaymenttypes.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + listpaymenttypes.errorBody());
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

}
