/*
 * Binds DialogSearchDriver's five view fields from the view passed as source. Clicks on
 * llCancelTrip and btnCancel are routed through debouncing listeners to the dialog's
 * OnClick(View). The dialog's ButterKnife.bind call in onViewCreated leads to this constructor.
 * unbind clears the fields and detaches both listeners, and may run only once.
 */
package com.valnefen.customer.view.triprouting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogSearchDriver_ViewBinding implements Unbinder {
  private DialogSearchDriver target;

  /**
   * These two fields keep the clickable views so unbind can detach their listeners after nulling
   * the dialog's fields.
   */
  private View view7f090204;

  private View view7f0900aa;

  /**
   * Every lookup is required. A missing id or a wrong view class throws IllegalStateException
   * naming the quoted field.
   */
  public DialogSearchDriver_ViewBinding(final DialogSearchDriver target, View source) {
    this.target = target;

    View view;
    target.tvConfirmingRideLBL = Utils.findRequiredViewAsType(source, R.id.tvConfirmingRideLBL, "field 'tvConfirmingRideLBL'", TextView.class);
    target.ivCarRide = Utils.findRequiredViewAsType(source, R.id.ivCarRide, "field 'ivCarRide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCancelTrip, "field 'llCancelTrip' and method 'OnClick'");
    target.llCancelTrip = Utils.castView(view, R.id.llCancelTrip, "field 'llCancelTrip'", LinearLayout.class);
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The class check requires a CircleImageView here, so a plain ImageView with this id would
    // fail.
    target.ivCancelMap = Utils.findRequiredViewAsType(source, R.id.ivCancelMap, "field 'ivCancelMap'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'OnClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogSearchDriver target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmingRideLBL = null;
    target.ivCarRide = null;
    target.llCancelTrip = null;
    target.ivCancelMap = null;
    target.btnCancel = null;

    // The listeners capture target, so they are removed before the saved views are dropped. This
    // stops the views from referencing the dialog.
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
