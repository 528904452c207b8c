/*
 * Looks up the views of a DilogPaymentDone layout, stores them in the target's fields, and routes
 * clicks on the close icon and the OK button to the target's OnClick. unbind reverses all of it.
 * The constructor must run on the inflated source view before the target reads those fields.
 * unbind may run only once, because the first call clears the target reference.
 */
package com.valnefen.customer.view.paymentrating;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class DilogPaymentDone_ViewBinding implements Unbinder {
  private DilogPaymentDone target;

  /**
   * Kept here because unbind nulls target.ivClose before it needs this view again to detach its
   * listener.
   */
  private View ivCloseView;

  private View btnOkView;

  public DilogPaymentDone_ViewBinding(DilogPaymentDone target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The listener captures the constructor's target parameter, not the field, so it keeps the
    // target reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ivTickPaymentDone = Utils.findRequiredViewAsType(source, R.id.ivTickPaymentDone, "field 'ivTickPaymentDone'", ImageView.class);
    target.tvPaymentDoneLBL = Utils.findRequiredViewAsType(source, R.id.tvPaymentDoneLBL, "field 'tvPaymentDoneLBL'", TextView.class);
    target.tvPaymentDoneDesLBL = Utils.findRequiredViewAsType(source, R.id.tvPaymentDoneDesLBL, "field 'tvPaymentDoneDesLBL'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'OnClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DilogPaymentDone target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivTickPaymentDone = null;
    target.tvPaymentDoneLBL = null;
    target.tvPaymentDoneDesLBL = null;
    target.btnOk = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
