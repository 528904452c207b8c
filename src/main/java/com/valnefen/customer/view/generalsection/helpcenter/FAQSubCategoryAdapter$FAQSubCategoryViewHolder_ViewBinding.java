/*
 * Binds a FAQSubCategoryViewHolder's row views: the clickable llmain container, the title text,
 * the icon and the divider. Clicks on llmain are forwarded to the holder's OnClick. unbind nulls
 * those fields and detaches the listener, and a second call throws IllegalStateException.
 */
package com.valnefen.customer.view.generalsection.helpcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class FAQSubCategoryAdapter$FAQSubCategoryViewHolder_ViewBinding implements Unbinder {
  private FAQSubCategoryAdapter.FAQSubCategoryViewHolder target;

  private View llmainView;

  public FAQSubCategoryAdapter$FAQSubCategoryViewHolder_ViewBinding(
      final FAQSubCategoryAdapter.FAQSubCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // llmain is looked up first and kept in llmainView so unbind can clear its listener later. The
    // message names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.llmain, "field 'llmain' and method 'OnClick'");
    target.llmain = Utils.castView(view, R.id.llmain, "field 'llmain'", LinearLayout.class);
    llmainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each required lookup fails with an exception naming the field if the row layout lacks the id
    // or holds another view type.
    target.tvFaqTitle = Utils.findRequiredViewAsType(source, R.id.tvFaqTitle, "field 'tvFaqTitle'", TextView.class);
    target.ivFaqTitle = Utils.findRequiredViewAsType(source, R.id.ivFaqTitle, "field 'ivFaqTitle'", ImageView.class);
    // ViewDivider is kept as a plain View, so no type cast is checked for it.
    target.ViewDivider = Utils.findRequiredView(source, R.id.ViewDivider, "field 'ViewDivider'");
  }

  @Override
  public void unbind() {
    FAQSubCategoryAdapter.FAQSubCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llmain = null;
    target.tvFaqTitle = null;
    target.ivFaqTitle = null;
    target.ViewDivider = null;

    llmainView.setOnClickListener(null);
    llmainView = null;
  }
}
