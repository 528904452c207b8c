/*
 * Shows the terms page in a WebView after ButterKnife binds it in onViewCreated. The address is
 * read from the "TERMS_AND_CONDITION" preference, and the page is loaded with JavaScript on and
 * scaled to fit the screen width. A WebViewClient shows the loading overlay when a page starts,
 * hides it when the page finishes, and shows load errors as a Toast. onResume sets the toolbar
 * title from a stored label.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;

public class TermsConditionFragment extends BaseFragment {
    View view;
    @BindView(R.id.webviewTermsCondition)
    WebView webviewTermsCondition;
    /**
     * Starts empty and is replaced by the stored address in initiliase before loading.
     */
    String Url = "";
    String LANGUAGE_DEFAULT_CODE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_terms_condition, container, false);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initiliase();
    }

    private void initiliase() {
        // Read here only for logging; the address loaded below does not depend on it.
        LANGUAGE_DEFAULT_CODE = appPrefrence.getString("LANGUAGE_DEFAULT_CODE");
        Log.e("language_id", "PrivacyPolicyFragment>>" + LANGUAGE_DEFAULT_CODE);
            webviewTermsCondition.getSettings().setJavaScriptEnabled(true);
            // A wide viewport together with overview mode zooms the page out to fit the screen
            // width, and both zoom control settings are turned off.
            webviewTermsCondition.getSettings().setUseWideViewPort(true);
            webviewTermsCondition.getSettings().setLoadWithOverviewMode(true);
            webviewTermsCondition.getSettings().setBuiltInZoomControls(false);
            webviewTermsCondition.getSettings().setDisplayZoomControls(false);
            Url = appPrefrence.getString("TERMS_AND_CONDITION");
            Log.e("language_id", "Url>>" + Url);
            webviewTermsCondition.loadUrl(Url);
       webviewTermsCondition.setWebViewClient(new WebViewClient() {
           @Override
           public void onReceivedError(WebView view, int errorCode, String description,
                                       String failingUrl) {

               // Shows the WebView's own error description; the overlay from onPageStarted is
               // hidden by onPageFinished.
               Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
           }

           @Override
           public void onPageStarted(WebView view, String url, Bitmap favicon) {
               // Redirects and sub-frame navigations can start more than one page, so the overlay
               // may be shown and hidden several times for a single load.
               showLoading();
           }

           @Override
           public void onPageFinished(WebView view, String url) {
               hideLoading();
               webviewTermsCondition.getUrl();
           }

       });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the terms label in the toolbar again each time the screen returns to the
        // foreground.
        base.setToolbar(Utility.getStringSharedPreferences(base,Label.LBL_TERMS_AND_CONDITIONS),false );
    }
}
