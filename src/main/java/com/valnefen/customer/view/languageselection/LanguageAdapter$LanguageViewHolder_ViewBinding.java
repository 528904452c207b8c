/*
 * Binds a LanguageViewHolder's row views and routes clicks on the llMainLanguage container to the
 * holder's OnClick method. The clicked view is also kept in its own field, so unbind can still
 * remove its listener after the holder's fields are cleared.
 */
package com.valnefen.customer.view.languageselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class LanguageAdapter$LanguageViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.LanguageViewHolder target;

  private View llMainLanguageView;

  public LanguageAdapter$LanguageViewHolder_ViewBinding(
      final LanguageAdapter.LanguageViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tvLanguageName, "field 'tvLanguageName'", TextView.class);
    target.ivLanguage = Utils.findRequiredViewAsType(source, R.id.ivLanguage, "field 'ivLanguage'", ImageView.class);
    // The container is fetched untyped first because the same view is both a typed field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.llMainLanguage, "field 'llMainLanguage' and method 'OnClick'");
    target.llMainLanguage = Utils.castView(view, R.id.llMainLanguage, "field 'llMainLanguage'", LinearLayout.class);
    llMainLanguageView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap runs OnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    LanguageAdapter.LanguageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguageName = null;
    target.ivLanguage = null;
    target.llMainLanguage = null;
    target.divider = null;

    // Detaching the listener stops the row from calling into a holder whose fields are now null.
    llMainLanguageView.setOnClickListener(null);
    llMainLanguageView = null;
  }
}
