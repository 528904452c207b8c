/*
 * Finds the WebView by id in the inflated layout and assigns it to the fragment, failing if it is
 * absent or has another type. unbind clears it and the target, so a repeated call throws
 * IllegalStateException.
 */
package com.valnefen.customer.view.generalsection;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {
  private PrivacyPolicyFragment target;

  public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment target, View source) {
    this.target = target;

    target.webview_privacy_policy = Utils.findRequiredViewAsType(source, R.id.webview_privacy_policy, "field 'webview_privacy_policy'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_privacy_policy = null;
  }
}
