/*
 * Connects TermsConditionFragment to its layout: the constructor looks up the WebView by id and
 * stores it in the fragment; unbind nulls that field, and a second unbind throws.
 */
package com.valnefen.customer.view.generalsection;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class TermsConditionFragment_ViewBinding implements Unbinder {
  private TermsConditionFragment target;

  public TermsConditionFragment_ViewBinding(TermsConditionFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a WebView.
    target.webviewTermsCondition = Utils.findRequiredViewAsType(source, R.id.webviewTermsCondition, "field 'webviewTermsCondition'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsConditionFragment target = this.target;
    // The target reference is cleared on the first call, so a repeated call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewTermsCondition = null;
  }
}
