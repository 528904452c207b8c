/*
 * Shows the questions of one help-center FAQ category as a vertical list and opens a detail screen
 * for the question the user taps. onViewCreated binds the views, splits the "id" argument into a
 * category id and a heading, shows the heading, then sets up the list and starts the request. The
 * request runs on an IO thread and its result arrives on the main thread. A 200 response with a
 * body replaces the list and installs a new adapter whose tap listener reads from that same list.
 * compositeDisposable holds the subscription and is cleared when the view is destroyed.
 */
package com.valnefen.customer.view.generalsection.helpcenter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valnefen.customer.model.faqresponse.Datum;
import com.valnefen.customer.model.faqresponse.FAQApiResponse;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FaqSubcategoryFragment extends BaseFragment {

    @BindView(R.id.tvPopularQuestionsLBL)
    TextView tvPopularQuestionsLBL;
    @BindView(R.id.rvFaqSubCategoryList)
    RecyclerView rvFaqSubCategoryList;

    View view;

    /**
     * Holds the whole argument at first, then only the part before the separator; that part is
     * sent as the category id in the request.
     */
    String faqid;
    String title;
    /**
     * Starts empty and is replaced, not appended to, by the data list of each successful response;
     * the tap listener indexes into whichever list is current at tap time.
     */
    List<Datum> faqSubCategoryList = new ArrayList<>();
    FAQSubCategoryAdapter faqSubCategoryAdapter;
    /**
     * Holds the request subscription so clearing it in onDestroyView stops results from being
     * delivered to a view that no longer exists.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_faq_subcategory, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The "id" argument carries the category id and its title joined by a separator
        faqid = getArguments().getString("id");
        // String.split takes a regular expression, but this separator has no special characters,
        // so it matches literally. For example, "12KORVENShipping" gives ["12", "Shipping"]. Any
        // pieces after the second are ignored.
        String[] split = faqid.split("KORVEN");

        faqid = split[0];
        title = split[1];

        tvPopularQuestionsLBL.setText(title);

        setRecyclearView();

    }

    /**
     * The layout manager is set before the request starts, so the adapter set later in onNext has
     * a layout to place its rows in.
     */
    private void setRecyclearView() {
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(base, RecyclerView.VERTICAL, false);
        rvFaqSubCategoryList.setLayoutManager(linearLayoutManager);
        GetFAQCategoryApi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the toolbar title is set again each time
        // this fragment becomes active.
        base.setToolbar("Help Center", false);
    }

    /**
     * Returns without a request, loader or message when isOnline reports no connection, so the
     * list stays empty. The request sends the language id from appPrefrence and the category id
     * split off in onViewCreated.
     */
    private void GetFAQCategoryApi() {
        if (!isOnline())
            return;
        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        apiService.callFAQCategoryAPI(appPrefrence.getString("LANGUAGE_ID"), faqid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FAQApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<FAQApiResponse> faqApiResponseResponse) {
                        hideLoading();
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, takes the error-body branch. A 200 response with a null body
                        // changes nothing on screen.
                        if (faqApiResponseResponse.code() == 200) {
                            if (faqApiResponseResponse.body() != null) {
                                faqSubCategoryList = faqApiResponseResponse.body().getData();
                                // A new adapter is built for each successful response instead of
                                // updating an existing one, and its tap listener is attached right
                                // after.
                                faqSubCategoryAdapter = new FAQSubCategoryAdapter(faqSubCategoryList, base);
                                rvFaqSubCategoryList.setAdapter(faqSubCategoryAdapter);
                                faqSubCategoryAdapter.setListener(new FAQSubCategoryAdapter.OnSelectListner() {
                                    @Override
                                    public void selectedPosition(int position) {
                                        // The detail fragment gets one "answer" argument holding
                                        // the answer, then the separator, then the question. Both
                                        // parts travel in one string, with the answer first.
                                        base.setFragment(new FaqDetailFragment(), true, false, true,
                                                "answer", faqSubCategoryList.get(position).getAnswer() + "RUPERT" + faqSubCategoryList.get(position).getQuestion());
                                    }
                                });
                            }
                        } else {
                            // Parses the error body as an ErrorResponse and shows its message. Any
                            // failure here, such as a null error body, malformed JSON or a missing
                            // error object, is caught and logged, and no message is shown.
                            try {
                                hideLoading();
                                Gson gson = new Gson();
                                ErrorResponse errorResponse = gson.fromJson(faqApiResponseResponse.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + faqApiResponseResponse.errorBody());
                            }
                        }
                    }

                    // onSubscribe showed the loader, so every terminal path hides it. On success
                    // it is hidden in both onNext and onComplete. A failure is told to the user.
                    @Override
                    public void onError(Throwable e) {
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
