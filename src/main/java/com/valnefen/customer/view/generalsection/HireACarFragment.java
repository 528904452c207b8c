/*
 * Shows a fixed web page inside a WebView, reusing the fragment_terms_condition layout. After
 * binding, initiliase reads the stored language code, sets up the WebView's JavaScript and zoom
 * options, and loads the page. It then installs a client that shows the loader when a page starts,
 * hides it when the page finishes, and shows any load error as a toast. The toolbar title comes
 * from the constructor argument and is applied in onResume.
 */
package com.valnefen.customer.view.generalsection;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.view.BaseFragment;

public class HireACarFragment extends BaseFragment {

    View view;
    String LANGUAGE_DEFAULT_CODE;
    @BindView(R.id.webviewTermsCondition)
    WebView webviewTermsCondition;

    String PAGE_TITLE;
    String Url="";

    public HireACarFragment() {
        // Required empty public constructor
    }

    /**
     * The title is kept only in this field, and onResume reads it from there.
     */
    public HireACarFragment(String PAGE_TITLE) {
        this.PAGE_TITLE = PAGE_TITLE;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_terms_condition, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initiliase();
    }

    private void initiliase() {
        // The language code is read and logged here, but it plays no part in the URL that is
        // loaded.
        LANGUAGE_DEFAULT_CODE = appPrefrence.getString("LANGUAGE_DEFAULT_CODE");
        Log.e("language_id", "PrivacyPolicyFragment>>" + LANGUAGE_DEFAULT_CODE);
        webviewTermsCondition.getSettings().setJavaScriptEnabled(true);
        webviewTermsCondition.getSettings().setUseWideViewPort(true);
        // Wide viewport together with overview mode makes the page open zoomed out to fit the
        // screen width, while the zoom controls stay hidden.
        webviewTermsCondition.getSettings().setLoadWithOverviewMode(true);
        webviewTermsCondition.getSettings().setBuiltInZoomControls(false);
        webviewTermsCondition.getSettings().setDisplayZoomControls(false);

        Url =  "https://carhire.example/";
        Log.e("language_id", "Url>>" + Url);
        webviewTermsCondition.loadUrl(Url);


        webviewTermsCondition.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The WebView's own description text is shown to the user as-is.
                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // showLoading here and hideLoading in onPageFinished bracket each page load,
                // including links followed inside the WebView.
                showLoading();
            }

            public void onPageFinished(WebView view, String url) {
                hideLoading();
                String currentUrls = webviewTermsCondition.getUrl();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the no-argument constructor, PAGE_TITLE stays null, and that null is what reaches
        // setToolbar.
        base.setToolbar(PAGE_TITLE, false);
    }

}
