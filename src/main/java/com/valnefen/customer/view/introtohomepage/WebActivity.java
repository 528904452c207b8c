/*
 * Shows either the terms-and-conditions page or the privacy-policy page in a WebView, chosen by
 * the "key" string extra of the launching intent. onCreate binds the views, sets the title from a
 * shared-preferences label and then calls initiliase. initiliase reads the page URL from
 * appPrefrence, configures and loads the WebView, and attaches a client that shows a loading
 * indicator while a page loads. Views must be bound before they are used, and type must be set
 * before initiliase, which branches on it again.
 */
package com.valnefen.customer.view.introtohomepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseActivity;

public class WebActivity extends BaseActivity {

    String Url = "";

    @BindView(R.id.webview_privacy_policy)
    WebView webview_privacy_policy;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.tv_titile)
    TextView tvTitile;
    String LANGUAGE_DEFAULT_CODE;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wab);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("key");
            // The match ignores case, so "Terms" or "TERMS" also picks the terms title; any other
            // value falls through to the privacy-policy title.
            if (type.equalsIgnoreCase("terms")){
                tvTitile.setText(Utility.getStringSharedPreferences(WebActivity.this, Label.LBL_TERMS_AND_CONDITIONS));
            }else {
                tvTitile.setText(Utility.getStringSharedPreferences(WebActivity.this, "LBL_PRIVACY_POLICY"));
            }

        }

        initiliase();

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initiliase() {
        LANGUAGE_DEFAULT_CODE = appPrefrence.getString("LANGUAGE_DEFAULT_CODE");
        Log.e("language_id", "PrivacyPolicyFragment>>" + LANGUAGE_DEFAULT_CODE);
        webview_privacy_policy.getSettings().setJavaScriptEnabled(true);
        webview_privacy_policy.getSettings().setBuiltInZoomControls(true);
        // Wide viewport plus overview mode lays the page out at its own viewport width and zooms
        // it out to fit the screen, while built-in zoom lets the user pinch back in.
        webview_privacy_policy.getSettings().setUseWideViewPort(true);
        webview_privacy_policy.getSettings().setLoadWithOverviewMode(true);

        // This is the same test as the title choice in onCreate, so the heading and the loaded
        // page always agree.
        if (type.equalsIgnoreCase("terms")){
            Url = appPrefrence.getString("TERMS_AND_CONDITION");
        }else {
            Url = appPrefrence.getString("PRIVACY_POLICY");
        }


        Log.e("language_id", "Url>>" + Url);
        webview_privacy_policy.loadUrl(Url);

        webview_privacy_policy.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            // Paired with onPageFinished so the loading indicator stays up from the start to the
            // end of a page load.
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
}
