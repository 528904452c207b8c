/*
 * Looks up FaqDetailFragment's three labels and its WebView in the given root, and throws with the
 * field name if one is missing or of the wrong type. No click handlers are attached, so unbind
 * only nulls the fields, and it throws if called twice.
 */
package com.valnefen.customer.view.generalsection.helpcenter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class FaqDetailFragment_ViewBinding implements Unbinder {
  private FaqDetailFragment target;

  public FaqDetailFragment_ViewBinding(FaqDetailFragment target, View source) {
    this.target = target;

    target.tvQuestionsLBL = Utils.findRequiredViewAsType(source, R.id.tvQuestionsLBL, "field 'tvQuestionsLBL'", TextView.class);
    target.tvDescriptionLBL = Utils.findRequiredViewAsType(source, R.id.tvDescriptionLBL, "field 'tvDescriptionLBL'", TextView.class);
    target.tvAnswerLBL = Utils.findRequiredViewAsType(source, R.id.tvAnswerLBL, "field 'tvAnswerLBL'", TextView.class);
    target.webviewFaq = Utils.findRequiredViewAsType(source, R.id.webviewFaq, "field 'webviewFaq'", WebView.class);
  }

  @Override
  public void unbind() {
    FaqDetailFragment target = this.target;
    // A null target marks a binding that has already been cleared, so a repeated unbind fails with
    // IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionsLBL = null;
    target.tvDescriptionLBL = null;
    target.tvAnswerLBL = null;
    target.webviewFaq = null;
  }
}
