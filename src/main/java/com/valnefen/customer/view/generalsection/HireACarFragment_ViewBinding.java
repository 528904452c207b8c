/*
 * Looks up the WebView by id, stores it in HireACarFragment's field, and clears that field on
 * unbind; a missing id or a wrong type throws.
 */
package com.valnefen.customer.view.generalsection;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class HireACarFragment_ViewBinding implements Unbinder {
    private HireACarFragment target;

    @UiThread
    public HireACarFragment_ViewBinding(HireACarFragment target, View source) {
        this.target = target;

        target.webviewTermsCondition = Utils.findRequiredViewAsType(source, R.id.webviewTermsCondition, "field 'webviewTermsCondition'", WebView.class);
    }

    @Override
    public void unbind() {
        HireACarFragment target = this.target;
        // target is cleared on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webviewTermsCondition = null;
    }
}
