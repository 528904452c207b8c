/*
 * Binds the views of DialogVehicle's layout into that fragment's fields and sends taps on the
 * close icon to its OnClick method. The constructor looks up each id in source and throws if a
 * view is missing or of the wrong type, so the layout must contain every one of them. unbind nulls
 * the same fields, detaches the click listener and drops its target, so a second unbind throws.
 */
package com.valnefen.customer.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

/**
 * Each instance serves one bind of one view and holds the fragment until unbind, so that it can
 * clear the fragment's fields.
 */
public class DialogVehicle_ViewBinding implements Unbinder {
  private DialogVehicle target;

  /**
   * Kept apart from the fragment's field so that unbind can still remove the click listener after
   * that field has been nulled.
   */
  private View ivCloseView;

  @UiThread
  public DialogVehicle_ViewBinding(final DialogVehicle target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view has this id; the text passed in is
    // used only in that message.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and sets it again
    // on the main thread's next pass. A rapid second tap, on this view or any other debounced
    // view, is therefore ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each remaining field is looked up and cast in a single call, which throws if the id is
    // missing or the view is not of the given class.
    target.ivVehicle = Utils.findRequiredViewAsType(source, R.id.ivVehicle, "field 'ivVehicle'", ImageView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
    target.tvVehicleCapacity = Utils.findRequiredViewAsType(source, R.id.tvVehicleCapacity, "field 'tvVehicleCapacity'", TextView.class);
    target.tvRMLBL = Utils.findRequiredViewAsType(source, R.id.tvRMLBL, "field 'tvRMLBL'", TextView.class);
    target.tvVehicleRM = Utils.findRequiredViewAsType(source, R.id.tvVehicleRM, "field 'tvVehicleRM'", TextView.class);
    target.tvBaseFareLBL = Utils.findRequiredViewAsType(source, R.id.tvBaseFareLBL, "field 'tvBaseFareLBL'", TextView.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.tvBaseFare, "field 'tvBaseFare'", TextView.class);
    target.tvBookingFeeLBL = Utils.findRequiredViewAsType(source, R.id.tvBookingFeeLBL, "field 'tvBookingFeeLBL'", TextView.class);
    target.tvBookingFee = Utils.findRequiredViewAsType(source, R.id.tvBookingFee, "field 'tvBookingFee'", TextView.class);
    target.tvPerKMLBL = Utils.findRequiredViewAsType(source, R.id.tvPerKMLBL, "field 'tvPerKMLBL'", TextView.class);
    target.tvPerKM = Utils.findRequiredViewAsType(source, R.id.tvPerKM, "field 'tvPerKM'", TextView.class);
    target.tvPerMinLBL = Utils.findRequiredViewAsType(source, R.id.tvPerMinLBL, "field 'tvPerMinLBL'", TextView.class);
    target.tvPerMin = Utils.findRequiredViewAsType(source, R.id.tvPerMin, "field 'tvPerMin'", TextView.class);
    target.tvEstimatedChargesLBL = Utils.findRequiredViewAsType(source, R.id.tvEstimatedChargesLBL, "field 'tvEstimatedChargesLBL'", TextView.class);
    target.tvDistanceKM = Utils.findRequiredViewAsType(source, R.id.tvDistanceKM, "field 'tvDistanceKM'", TextView.class);
    target.tvEstimatedCharges = Utils.findRequiredViewAsType(source, R.id.tvEstimatedCharges, "field 'tvEstimatedCharges'", TextView.class);
    target.tvVehicleDescription = Utils.findRequiredViewAsType(source, R.id.tvVehicleDescription, "field 'tvVehicleDescription'", TextView.class);
    target.llPermin = Utils.findRequiredViewAsType(source, R.id.llPermin, "field 'llPermin'", LinearLayout.class);
    target.llBaseFare = Utils.findRequiredViewAsType(source, R.id.llBaseFare, "field 'llBaseFare'", LinearLayout.class);
    target.llPerKmFare = Utils.findRequiredViewAsType(source, R.id.llPerKmFare, "field 'llPerKmFare'", LinearLayout.class);
    target.llMinimumKmFare = Utils.findRequiredViewAsType(source, R.id.llMinimumKmFare, "field 'llMinimumKmFare'", LinearLayout.class);
    target.tvDistanceKMLBL = Utils.findRequiredViewAsType(source, R.id.tvDistanceKMLBL, "field 'tvDistanceKMLBL'", TextView.class);
    target.tvminimunLBL = Utils.findRequiredViewAsType(source, R.id.tvminimunLBL, "field 'tvminimunLBL'", TextView.class);
    target.tvminimumFareKM = Utils.findRequiredViewAsType(source, R.id.tvminimumFareKM, "field 'tvminimumFareKM'", TextView.class);
    target.tvminKMLBL = Utils.findRequiredViewAsType(source, R.id.tvminKMLBL, "field 'tvminKMLBL'", TextView.class);
    target.tvminkmFare = Utils.findRequiredViewAsType(source, R.id.tvminkmFare, "field 'tvminkmFare'", TextView.class);
    target.tvDurationLBL = Utils.findRequiredViewAsType(source, R.id.tvDurationLBL, "field 'tvDurationLBL'", TextView.class);
    target.tvDurationFare = Utils.findRequiredViewAsType(source, R.id.tvDurationFare, "field 'tvDurationFare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the null check and the clearing work on the same value.
    DialogVehicle target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the fragment be garbage-collected even while this binder is
    // still held.
    this.target = null;

    // Each bound field is set back to null so the fragment keeps no view once its view is
    // destroyed.
    target.ivClose = null;
    target.ivVehicle = null;
    target.tvVehicleType = null;
    target.tvVehicleCapacity = null;
    target.tvRMLBL = null;
    target.tvVehicleRM = null;
    target.tvBaseFareLBL = null;
    target.tvBaseFare = null;
    target.tvBookingFeeLBL = null;
    target.tvBookingFee = null;
    target.tvPerKMLBL = null;
    target.tvPerKM = null;
    target.tvPerMinLBL = null;
    target.tvPerMin = null;
    target.tvEstimatedChargesLBL = null;
    target.tvDistanceKM = null;
    target.tvEstimatedCharges = null;
    target.tvVehicleDescription = null;
    target.llPermin = null;
    target.llBaseFare = null;
    target.llPerKmFare = null;
    target.llMinimumKmFare = null;
    target.tvDistanceKMLBL = null;
    target.tvminimunLBL = null;
    target.tvminimumFareKM = null;
    target.tvminKMLBL = null;
    target.tvminkmFare = null;
    target.tvDurationLBL = null;
    target.tvDurationFare = null;

    // Detaching the listener removes the view's path back to the fragment through the click
    // callback.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
