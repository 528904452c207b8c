/*
 * Binds FaqSubcategoryFragment's two view fields to the views with matching ids under the given
 * root, and clears them on unbind. findRequiredViewAsType throws if a view is missing or has the
 * wrong type, so the layout must contain both ids.
 */
package com.valnefen.customer.view.generalsection.helpcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class FaqSubcategoryFragment_ViewBinding implements Unbinder {
  private FaqSubcategoryFragment target;

  @UiThread
  public FaqSubcategoryFragment_ViewBinding(FaqSubcategoryFragment target, View source) {
    this.target = target;

    target.tvPopularQuestionsLBL = Utils.findRequiredViewAsType(source, R.id.tvPopularQuestionsLBL, "field 'tvPopularQuestionsLBL'", TextView.class);
    target.rvFaqSubCategoryList = Utils.findRequiredViewAsType(source, R.id.rvFaqSubCategoryList, "field 'rvFaqSubCategoryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqSubcategoryFragment target = this.target;
    // Unbinding is allowed only once; target is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopularQuestionsLBL = null;
    target.rvFaqSubCategoryList = null;
  }
}
