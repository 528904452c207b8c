/*
 * Binds LanguageSelectionActivity's four view fields by id and forwards clicks on the select
 * button and the back arrow to its OnClick method. It keeps both clickable views so that unbind
 * can remove their listeners and null every bound field.
 */
package com.valnefen.customer.view.languageselection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
  private LanguageSelectionActivity target;

  private View btnSelectView;

  private View ivBackArrowView;

  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target) {
    // Binds against the activity's window decor view, so every lookup searches the whole content
    // of the window.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageSelectionActivity_ViewBinding(final LanguageSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSelectLangaugeLBL = Utils.findRequiredViewAsType(source, R.id.tvSelectLangaugeLBL, "field 'tvSelectLangaugeLBL'", TextView.class);
    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rvLanguage, "field 'rvLanguage'", RecyclerView.class);
    // Required lookups fail with an exception naming the field when the id is not in the layout,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'btnSelect' and method 'OnClick'");
    target.btnSelect = Utils.castView(view, R.id.btnSelect, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'OnClick'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageView.class);
    ivBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LanguageSelectionActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectLangaugeLBL = null;
    target.rvLanguage = null;
    target.btnSelect = null;
    target.ivBackArrow = null;

    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
  }
}
