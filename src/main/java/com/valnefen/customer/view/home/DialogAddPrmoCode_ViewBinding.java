/*
 * Finds the six views of DialogAddPrmoCode by id under the given root, stores them in the dialog's
 * fields, and routes clicks on close, cancel and apply to the dialog's OnClick method. The
 * constructor throws if any required view is missing or has the wrong type. unbind reverses all of
 * this: it clears the fields, removes the three click listeners and drops the stored views, and it
 * may run only once.
 */
package com.valnefen.customer.view.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class DialogAddPrmoCode_ViewBinding implements Unbinder {
  private DialogAddPrmoCode target;

  /**
   * The three clickable views are kept here, apart from the dialog's fields, so unbind can still
   * remove their listeners after clearing those fields.
   */
  private View ivCloseView;

  private View tvCancelView;

  private View btnApplyView;

  @UiThread
  public DialogAddPrmoCode_ViewBinding(final DialogAddPrmoCode target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error about a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // A debouncing listener drops further clicks until the main thread re-enables clicking, so a
    // quick double tap reaches OnClick only once. The tapped view is passed on so OnClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivPromoCode = Utils.findRequiredViewAsType(source, R.id.ivPromoCode, "field 'ivPromoCode'", ImageView.class);
    target.tvAddPromoCodeLBL = Utils.findRequiredViewAsType(source, R.id.tvAddPromoCodeLBL, "field 'tvAddPromoCodeLBL'", TextView.class);
    target.edtPromoCode = Utils.findRequiredViewAsType(source, R.id.edtPromoCode, "field 'edtPromoCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'OnClick'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAddPrmoCode target = this.target;
    // Once target is nulled below, a second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivPromoCode = null;
    target.tvAddPromoCodeLBL = null;
    target.edtPromoCode = null;
    target.tvCancel = null;
    target.btnApply = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the dialog through the anonymous listeners.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
