/*
 * Lists the customer's saved cards and lets the user delete one after confirming. onViewCreated
 * binds the views, installs a CardListAdapter and loads the cards with getCardList. The adapter's
 * callback stores the tapped card id and opens dialogDeleteCard; its yes button calls deleteCard,
 * and a successful delete reloads the list. Each non-error list response also writes preference
 * values: the stripe profile id when data arrives, and an empty stripe_card_id with
 * is_card_data_available set to false whenever the list ends up hidden. onResume turns the
 * toolbar's right icon into a shortcut to AddCardFragment, the same screen the add image in the
 * layout opens.
 */
package com.valnefen.customer.view.card_manage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CardListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CardListFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.rvCardList)
    RecyclerView rvCardList;
    @BindView(R.id.imgAddCard)
    ImageView imgAddCard;
    @BindView(R.id.tvNoTripHistory)
    TextView tvNoTripHistory;

    CardListAdapter cardListAdapter;
    /**
     * Raw list holding the last loaded cards; refreshList copies it into the adapter, so the two
     * lists are separate objects.
     */
    ArrayList cardList = new ArrayList();

    /**
     * Set from each list response that carries data and sent with every delete request; it stays
     * empty until such a response arrives.
     */
    String stripe_profile_id = "";
    /**
     * Id of the card the user last tapped; the adapter callback sets it before the confirm dialog
     * opens, and deleteCard reads it.
     */
    String stripe_card_id = "";
    /**
     * The list and delete requests, cleared when the view is destroyed so no answer reaches a
     * screen that is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public CardListFragment() {
        // Required empty public constructor
    }

    public static CardListFragment newInstance(String param1, String param2) {
        CardListFragment fragment = new CardListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_card_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Title, icon and right-icon action are set again on every resume rather than once, so
        // this screen's toolbar comes back whenever the fragment resumes.
        base.setToolbar(Utility.getStringSharedPreferences(base, "LBL_CARD"), false);
        base.showRightIcon();

        base.imgRight.setImageResource(R.drawable.ic_plus_white);
        base.setRightIconListner(new BaseActivity.OnRightIconClick() {
            @Override
            public void righticonEvent() {
                base.setFragment(new AddCardFragment("add_card"), true, false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cleared request ends without its callbacks, so its loader is hidden here.
        compositeDisposable.clear();
        hideLoading();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before any use of rvCardList, imgAddCard or tvNoTripHistory below.
        ButterKnife.bind(this, view);

        tvNoTripHistory.setText(Utility.getStringSharedPreferences(base, "LBL_NO_ANY_CARD_ADDED_YET_PLEASE_ADD_CARD"));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(base, RecyclerView.VERTICAL, false);
        rvCardList.setLayoutManager(mLayoutManager);
        // The adapter starts empty and stays that way until a list response calls refreshList.
        cardListAdapter = new CardListAdapter();

        rvCardList.setAdapter(cardListAdapter);
        cardListAdapter.notifyDataSetChanged();

        getCardList(true);

        // The type argument is not checked, so every callback stores the card id and opens the
        // confirm dialog. Because the list is refreshed only with isShowDelete true, only icon
        // taps reach this point.
        cardListAdapter.setInterFace(new CardListAdapter.ItemClick() {
            @Override
            public void itemclick(String type, String stripe_card_id, String stripeProfileId, int position) {
                CardListFragment.this.stripe_card_id = stripe_card_id;
                dialogDeleteCard();
            }
        });

        imgAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                base.setFragment(new AddCardFragment("add_card"), true, false);
            }
        });


    }


    /**
     * Yes runs deleteCard for the stored stripe_card_id; Cancel only dismisses, and the list stays
     * as it is.
     */
    private void dialogDeleteCard() {


        AlertDialog.Builder builder = new AlertDialog.Builder(base);
        builder.setMessage(
                Utility.getStringSharedPreferences(getContext(), "LBL_ARE_YOU_SURE_DELETE_CARD"));
        String yesBtlLbl = Utility.getStringSharedPreferences(getContext(), "LBL_YES");
        String noBtnLbl = Utility.getStringSharedPreferences(getContext(), "LBL_CANCEL");

        builder.setPositiveButton(yesBtlLbl,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteCard();
                    }
                }).setNegativeButton(noBtnLbl, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.create();
        builder.show();


    }


    /**
     * Loads the customer's cards; offline, it only hides the loader. Passing false for
     * isLoadingShow lets a caller that already shows the loader keep it, without a second one.
     */
    private void getCardList(Boolean isLoadingShow) {
        if (!isOnline()) {
            hideLoading();
            return;
        }

        // The request is keyed by the customer_id preference; the call runs on the io scheduler
        // and results are handled on the main thread, where the views are changed.
        NetworkManager.createRetrofit().create(ApiService.class).getCard(appPrefrence.getString("customer_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CardApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        if (isLoadingShow)
                            showLoading();
                    }

                    @Override
                    public void onNext(Response<CardApiResponse> response) {
                        // Only a 200 can fill the list; each nested check below treats a null
                        // body, null data or a null card list like an empty result, hiding the
                        // list and showing the empty text.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getData() != null) {
                                    // The profile id is written to both Utility's preferences and
                                    // appPrefrence.
                                    stripe_profile_id = response.body().getData().getStripeProfileId();
                                    Utility.setStringSharedPreference(base, "stripe_profile_id", stripe_profile_id);
                                    appPrefrence.putString("stripe_profile_id", stripe_profile_id);

                                    if (response.body().getData().getData() != null) {

                                        // A non-empty list is copied in with isShowDelete true, so
                                        // the adapter shows delete icons rather than radio
                                        // buttons.
                                        if (response.body().getData().getData().size() != 0) {

                                            hideLoading();
                                            cardList.clear();
                                            cardList.addAll(response.body().getData().getData());
                                            cardListAdapter.refreshList(cardList, true);
                                            rvCardList.setVisibility(View.VISIBLE);
                                            tvNoTripHistory.setVisibility(View.GONE);
                                            Log.e("CardListFragment", "stripe_card_id = "+stripe_card_id);
                                            Log.e("CardListFragment", "stripe_card_id = "+appPrefrence.getString("stripe_profile_id"));

                                        } else {

                                            // With no cards, the stored card id is blanked and
                                            // is_card_data_available is set to false, while
                                            // stripe_profile_id keeps the value just saved.
                                            Utility.setStringSharedPreference(base, "stripe_card_id","");
                                            appPrefrence.putString("stripe_card_id", "");
                                            appPrefrence.putBoolean("is_card_data_available", false);

                                            hideLoading();
                                            rvCardList.setVisibility(View.GONE);
                                            tvNoTripHistory.setVisibility(View.VISIBLE);

                                            cardList.clear();
                                        }

                                    } else {

                                        Utility.setStringSharedPreference(base, "stripe_card_id","");
                                        appPrefrence.putString("stripe_card_id", "");
                                        appPrefrence.putBoolean("is_card_data_available", false);

                                        hideLoading();
                                        rvCardList.setVisibility(View.GONE);
                                        tvNoTripHistory.setVisibility(View.VISIBLE);
                                        cardList.clear();

                                    }

                                } else {

                                    // A null data object leaves stripe_profile_id unchanged,
                                    // unlike the branches above.
                                    Utility.setStringSharedPreference(base, "stripe_card_id","");
                                    appPrefrence.putString("stripe_card_id", "");
                                    appPrefrence.putBoolean("is_card_data_available", false);

                                    hideLoading();
                                    rvCardList.setVisibility(View.GONE);
                                    tvNoTripHistory.setVisibility(View.VISIBLE);

                                }
                            } else {

                                Utility.setStringSharedPreference(base, "stripe_card_id","");
                                appPrefrence.putString("stripe_card_id", "");
                                appPrefrence.putBoolean("is_card_data_available", false);

                                hideLoading();
                                rvCardList.setVisibility(View.GONE);
                                tvNoTripHistory.setVisibility(View.VISIBLE);

                            }
                        } else if (response.code() == 502) {
                            // Status 502, 500 and other failures clear only appPrefrence's card
                            // values, not Utility's; a 502 also shows no message.
                            hideLoading();
                            rvCardList.setVisibility(View.GONE);
                            tvNoTripHistory.setVisibility(View.VISIBLE);
                            appPrefrence.putString("stripe_card_id", "");
                            appPrefrence.putBoolean("is_card_data_available", false);

                        } else if (response.code() == 500) {

                            appPrefrence.putString("stripe_card_id", "");
                            appPrefrence.putBoolean("is_card_data_available", false);

                            hideLoading();
                            rvCardList.setVisibility(View.GONE);
                            tvNoTripHistory.setVisibility(View.VISIBLE);
                            // A 500 shows the text stored under the internal server error label
                            // key.
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {

                            appPrefrence.putString("stripe_card_id", "");
                            appPrefrence.putBoolean("is_card_data_available", false);

                            hideLoading();
                            rvCardList.setVisibility(View.GONE);
                            tvNoTripHistory.setVisibility(View.VISIBLE);

                            // 412 and 509 get no message; other codes show the message parsed from
                            // the error body as an ErrorResponse, and if parsing fails the
                            // exception is only logged.
                            if (response.code() != 412 && response.code() != 509) {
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
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures only hide the loader; the list and the stored
                        // preference values stay as they were.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void deleteCard() {
        // Offline, the delete is dropped without a loader or a message.
        if (!isOnline())
            return;

        // Both ids come from fields, so a delete needs a prior tap and an earlier list load that
        // carried data.
        NetworkManager.createRetrofit().create(ApiService.class).callDeleteCard(stripe_card_id,stripe_profile_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<DeleteCardApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<DeleteCardApiResponse> response) {
                        if (response.code() == 200) {

                            // The loader from onSubscribe stays up until the reload hides it: each
                            // of the reload's result branches and its onError call hideLoading,
                            // and offline getCardList hides it at once.
                            getCardList(false);

                        } else if (response.code() == 500) {
                            // A failed delete leaves the list as displayed, and the user is told
                            // only through a 500 message or a parsed error message.
                            hideLoading();
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {
                            hideLoading();
                            try {
                                // Same rule as the list request: 412 and 509 stay silent.
                                if (response.code() != 412 && response.code() != 509) {
                                    hideLoading();
                                    ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    base.showMsg(errorResponse.getError().getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only hides the loader; the list is not reloaded.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
