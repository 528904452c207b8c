/*
 * Binds DialogCancelRide's five view fields from the view passed as source. Clicks on ivClose and
 * btnYesCancel are routed through debouncing listeners to the dialog's OnClick(View). The dialog's
 * ButterKnife.bind call in onViewCreated leads to this constructor. unbind clears the fields and
 * detaches both listeners, and may run only once.
 */
package com.valnefen.customer.view.triprouting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class DialogCancelRide_ViewBinding implements Unbinder {
  private DialogCancelRide target;

  /**
   * These two fields keep the clickable views so unbind can still detach their listeners after it
   * has nulled the dialog's fields.
   */
  private View view7f0901a6;

  private View view7f0900c1;

  /**
   * A missing id or a view of the wrong class throws IllegalStateException naming the quoted
   * field, so source must contain all five ids. Each listener passes the clicked view to the
   * dialog's OnClick.
   */
  public DialogCancelRide_ViewBinding(final DialogCancelRide target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivCloseRide = Utils.findRequiredViewAsType(source, R.id.ivCloseRide, "field 'ivCloseRide'", ImageView.class);
    target.tvCancelTripLBL = Utils.findRequiredViewAsType(source, R.id.tvCancelTripLBL, "field 'tvCancelTripLBL'", TextView.class);
    target.tvReallyCancelTripLBL = Utils.findRequiredViewAsType(source, R.id.tvReallyCancelTripLBL, "field 'tvReallyCancelTripLBL'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnYesCancel, "field 'btnYesCancel' and method 'OnClick'");
    target.btnYesCancel = Utils.castView(view, R.id.btnYesCancel, "field 'btnYesCancel'", Button.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogCancelRide target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivCloseRide = null;
    target.tvCancelTripLBL = null;
    target.tvReallyCancelTripLBL = null;
    target.btnYesCancel = null;

    // The listeners capture target. Removing them is what stops the two views from referencing the
    // dialog.
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
  }
}
