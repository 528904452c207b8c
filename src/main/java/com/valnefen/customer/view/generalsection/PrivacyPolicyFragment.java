/*
 * Shows the privacy policy page in a WebView, loading the URL stored in preferences under
 * "PRIVACY_POLICY" once the views are bound. JavaScript is on, the page is scaled to the screen
 * width with zoom controls hidden, and a loader covers the page load. The toolbar title is set
 * again on every resume.
 */
package com.valnefen.customer.view.generalsection;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;

public class PrivacyPolicyFragment extends BaseFragment {


    @BindView(R.id.webview_privacy_policy)
    WebView webview_privacy_policy;
    String LANGUAGE_DEFAULT_CODE;
    View view;

    String Url="";
    public PrivacyPolicyFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initiliase();
    }

    private void initiliase() {
        // The language code is read and logged only. The URL below is loaded as stored.
        LANGUAGE_DEFAULT_CODE =appPrefrence.getString("LANGUAGE_DEFAULT_CODE");
        Log.e("language_id", "PrivacyPolicyFragment>>" + LANGUAGE_DEFAULT_CODE);


        WebSettings webSettings = webview_privacy_policy.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes the page zoom out to fit the view's
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        Url = appPrefrence.getString("PRIVACY_POLICY");

        Log.e("language_id", "Url>>" + Url);
        webview_privacy_policy.loadUrl(Url);

        // The loader is shown when a page starts loading and hidden when it finishes. This pairing
        // also covers links followed inside the view. A load error shows its description as a
        // short toast.
        webview_privacy_policy.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                hideLoading();

                webview_privacy_policy.getUrl();

            }


        });

    }

    @Override
    public void onResume() {
        super.onResume();
        base.setToolbar(Utility.getStringSharedPreferences(base, "LBL_PRIVACY_POLICY"), false);

    }


}
