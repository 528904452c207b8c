/*
 * Shows the help-center topic list and fetches its data. Once the view exists, it binds views,
 * gives the RecyclerView a vertical layout and requests FAQ topics for the stored language id with
 * the fixed audience "consumer". The response is handled on the main thread, where a FaqAdapter is
 * built over its data. Tapping a topic opens FaqSubcategoryFragment with that topic's id and
 * value. The contact button opens ContactUsFragment, or LoginActivity for guest users, and all
 * label text comes from SharedPreferences keys. The request's subscription sits in one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.valnefen.customer.view.generalsection.helpcenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.valnefen.customer.model.faqresponse.Datum;
import com.valnefen.customer.model.faqresponse.FAQApiResponse;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.generalsection.ContactUsFragment;
import com.valnefen.customer.view.introtohomepage.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Relies on BaseFragment for base, appPrefrence, isOnline and the loader methods.
 */
public class FAQListFragment extends BaseFragment {

    @BindView(R.id.cardFaqList)
    CardView cardFaqList;
    @BindView(R.id.tvBrowseHelpTopicsLBL)
    TextView tvBrowseHelpTopicsLBL;
    @BindView(R.id.rvFaqList)
    RecyclerView rvFaqList;
    @BindView(R.id.btnContactUS)
    Button btnContactUS;

    /**
     * Holds the inflated root; onViewCreated receives the same view as a parameter, which shadows
     * this field inside that method.
     */
    View view;
    FaqAdapter faqAdapter;

    /**
     * Starts empty and is replaced by the response's data list on each successful fetch. The click
     * listener reads this field when a row is tapped, so a tapped position indexes the list the
     * current adapter shows.
     */
    List<Datum> faqList = new ArrayList<>();
    /**
     * Collects the request's Disposable in onSubscribe. clear() in onDestroyView disposes it so a
     * late response does not touch views that are gone, and it leaves the container usable if the
     * view is created again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faqlist, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before setRecyclearView and the setText calls, which dereference the
        // bound fields.
        ButterKnife.bind(this, view);
        // Also starts the FAQ request, so each newly created view fetches the list again.
        setRecyclearView();

        // Button and header text are looked up by key in SharedPreferences, not taken from string
        // resources.
        btnContactUS.setText(Utility.getStringSharedPreferences(base,"LBL_CONTACT_US"));
        tvBrowseHelpTopicsLBL.setText(Utility.getStringSharedPreferences(base,"LBL_BROWSE_HELP_TOPICS"));
    }

    /**
     * Gives rvFaqList a vertical, non-reversed layout manager before any adapter is attached, then
     * fetches the data.
     */
    private void setRecyclearView() {
        LinearLayoutManager llm1 = new LinearLayoutManager(base, RecyclerView.VERTICAL, false);
        rvFaqList.setLayoutManager(llm1);
        GetFAQApi();
    }

    @OnClick({R.id.btnContactUS})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnContactUS:
                // IS_LOGIN is checked first, so a logged-in user gets ContactUsFragment even if
                // IS_GUEST_USER is also set. When neither flag is true, the tap does nothing.
                if(appPrefrence.getBoolean("IS_LOGIN")) {
                    base.setFragment(new ContactUsFragment(), true, false);
                } else  if(appPrefrence.getBoolean("IS_GUEST_USER")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // FaqDetailFragment sets the toolbar in its own onResume with a different flag, so setting
        // it on every resume here restores this screen's toolbar when it becomes visible again.
        base.setToolbar(Utility.getStringSharedPreferences(base,"LBL_HELP_CENTER"), true);

    }
    /*
     * GET FAQ API
     * */
    private void GetFAQApi() {

        // When offline, the method returns before showing the loader or subscribing, which leaves
        // the list without an adapter.
        if (!isOnline())
            return;

        Log.e("Parmsssss", appPrefrence.getString("LANGUAGE_ID"));
        Log.e("Parmsssss", "consumer");

        // The request runs on the io scheduler and its callbacks arrive on the main thread, which
        // the view updates in onNext require.
        NetworkManager.createRetrofit().create(ApiService.class)
                .callFAQAPI(appPrefrence.getString("LANGUAGE_ID"), "consumer")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FAQApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                        // The loader shown here is hidden on every terminal path: onNext, onError
                        // and onComplete. A request still in flight when the view goes is dropped.
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<FAQApiResponse> response) {
                        hideLoading();
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, goes to the error branch.
                        if (response.code() == 200) {

                            // A 200 response with a null body leaves the previous list and adapter
                            // untouched.
                            if (response.body() != null) {
                                faqList = new ArrayList<>();
                                FAQApiResponse faqApiResponse = response.body();
                                faqList = faqApiResponse.getData();
                                // A new adapter is attached for each response instead of the old
                                // one being updated.
                                faqAdapter = new FaqAdapter(faqList, base);
                                rvFaqList.setAdapter(faqAdapter);
                                faqAdapter.setListener(new FaqAdapter.OnSelectListner() {

                                    @Override
                                    public void selectedPosition(int position) {

                                        // id and title are passed joined by a separator token
                                        base.setFragment(new FaqSubcategoryFragment(), true, false, true, "id", faqList.get(position).getId() +"KORVEN" +faqList.get(position).getValue());
                                    }
                                });

                            }
                        } else {
                            // Parses the error body as ErrorResponse JSON and shows its message. A
                            // missing body, malformed JSON or a null error object lands in the
                            // catch, which only logs, so the user sees no message.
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
                        // Transport errors hide the loader and tell the user.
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
