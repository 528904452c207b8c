/*
 * Connects each vehicle row's views to the fields of a VehicleAdapter.VehicleViewHolder. It sends
 * taps on the row container and on the info icon to the holder's OnClick. Lookups search the row
 * view passed as source. Both clickable views are also assigned to fields and get debouncing
 * listeners, and their View references are kept here so unbind can detach them. unbind clears
 * every field and both listeners, and a second call throws IllegalStateException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class VehicleAdapter$VehicleViewHolder_ViewBinding implements Unbinder {
  private VehicleAdapter.VehicleViewHolder target;

  /**
   * Held separately so the listener can be removed in unbind even after target.llMain is nulled.
   */
  private View llMainView;

  private View ivVehicleRMView;

  @UiThread
  public VehicleAdapter$VehicleViewHolder_ViewBinding(final VehicleAdapter.VehicleViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split, so the same view can be stored as a field and also wired
    // as a click source.
    view = Utils.findRequiredView(source, R.id.llMain, "field 'llMain' and method 'OnClick'");
    target.llMain = Utils.castView(view, R.id.llMain, "field 'llMain'", LinearLayout.class);
    llMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // CircleImageView is required; a row layout with a different view type under this id fails the
    // cast.
    target.ivVehicle = Utils.findRequiredViewAsType(source, R.id.ivVehicle, "field 'ivVehicle'", CircleImageView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
    target.tvVehicleRM = Utils.findRequiredViewAsType(source, R.id.tvVehicleRM, "field 'tvVehicleRM'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivVehicleRM, "field 'ivVehicleRM' and method 'OnClick'");
    target.ivVehicleRM = Utils.castView(view, R.id.ivVehicleRM, "field 'ivVehicleRM'", ImageView.class);
    ivVehicleRMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSeatCapacity = Utils.findRequiredViewAsType(source, R.id.tvSeatCapacity, "field 'tvSeatCapacity'", TextView.class);
    target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tvEstimatedTime, "field 'tvEstimatedTime'", TextView.class);
    // Bound as a plain View, so no cast or type check applies.
    target.ViewDivider = Utils.findRequiredView(source, R.id.ViewDivider, "field 'ViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleAdapter.VehicleViewHolder target = this.target;
    // Rejects a second unbind on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.ivVehicle = null;
    target.tvVehicleType = null;
    target.tvVehicleRM = null;
    target.ivVehicleRM = null;
    target.tvSeatCapacity = null;
    target.tvEstimatedTime = null;
    target.ViewDivider = null;

    // Detaching the listeners stops a recycled row from calling OnClick on a holder whose fields
    // are now null.
    llMainView.setOnClickListener(null);
    llMainView = null;
    ivVehicleRMView.setOnClickListener(null);
    ivVehicleRMView = null;
  }
}
