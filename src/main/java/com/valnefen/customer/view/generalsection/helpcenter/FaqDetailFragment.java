/*
 * Shows one FAQ answer. The "answer" argument is split into an answer and a question; the question
 * goes into tvQuestionsLBL, and the answer is rendered as HTML in tvAnswerLBL and also loaded into
 * the WebView as a URL. A WebViewClient shows the loader while a page loads and turns load errors
 * into toasts. Views are bound in onCreateView and released in onDestroyView through the stored
 * Unbinder.
 */
package com.valnefen.customer.view.generalsection.helpcenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;

public class FaqDetailFragment extends BaseFragment {
    @BindView(R.id.tvQuestionsLBL)
    TextView tvQuestionsLBL;
    @BindView(R.id.tvDescriptionLBL)
    TextView tvDescriptionLBL;
    @BindView(R.id.tvAnswerLBL)
    TextView tvAnswerLBL;
    @BindView(R.id.webviewFaq)
    WebView webviewFaq;
    /**
     * Set from the binding made in onCreateView; onDestroyView uses it to null the view fields.
     */
    Unbinder unbinder;
    View view;
    String answer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faq_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // argument holds the answer and the question joined by a separator token
        answer = getArguments().getString("answer");
        String [] parts = answer.split("RUPERT");
        answer = parts[0];
        String question = parts[1];
        tvQuestionsLBL.setText(question);
        tvAnswerLBL.setText(Html.fromHtml(answer));
        // Passing true also deletes the disk cache, so each visit reloads the content rather than
        // showing a cached copy.
        webviewFaq.clearCache(true);
        WebSettings webSettings = webviewFaq.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webviewFaq.getSettings().setBuiltInZoomControls(true);
        // A wide viewport together with overview mode scales the page to fit the screen width, and
        // the built-in zoom controls let the user zoom in.
        webviewFaq.getSettings().setUseWideViewPort(true);
        webviewFaq.getSettings().setLoadWithOverviewMode(true);
        Log.e("language_id", "Url>>"+answer);

        webviewFaq.loadUrl(answer);
        // The loader is shown when a page starts and hidden when it finishes. Load errors appear
        // as a toast with the WebView's description, unless the screen has been left.
        webviewFaq.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showToast(description);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();

                String urlss=webviewFaq.getUrl();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Passes false as the second toolbar argument where FAQListFragment passes true. Each
        // screen sets the toolbar on resume, so it matches whichever screen is visible.
        base.setToolbar(Utility.getStringSharedPreferences(base,"LBL_HELP_CENTER"),false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling unbind again on the same Unbinder throws.
        unbinder.unbind();
    }

}
