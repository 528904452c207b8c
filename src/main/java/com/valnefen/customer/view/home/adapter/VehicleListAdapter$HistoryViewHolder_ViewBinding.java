/*
 * Binds and releases the views of one VehicleListAdapter row holder. The constructor looks up six
 * views by id in the inflated row and stores each in the holder's fields. unbind clears those
 * fields and drops the holder, and it may run only once.
 */
package com.valnefen.customer.view.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class VehicleListAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private VehicleListAdapter.HistoryViewHolder target;

  /**
   * Each lookup throws if the row lacks the id or the view there has another type, and the quoted
   * field name goes into the message.
   */
  @UiThread
  public VehicleListAdapter$HistoryViewHolder_ViewBinding(VehicleListAdapter.HistoryViewHolder target,
      View source) {
    this.target = target;

    target.ivVehicle = Utils.findRequiredViewAsType(source, R.id.ivVehicle, "field 'ivVehicle'", ImageView.class);
    target.ivVehicleInfo = Utils.findRequiredViewAsType(source, R.id.ivVehicleInfo, "field 'ivVehicleInfo'", ImageView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
    target.tvSeatCapacity = Utils.findRequiredViewAsType(source, R.id.tvSeatCapacity, "field 'tvSeatCapacity'", TextView.class);
    target.tvTripCharge = Utils.findRequiredViewAsType(source, R.id.tvTripCharge, "field 'tvTripCharge'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleListAdapter.HistoryViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVehicle = null;
    target.ivVehicleInfo = null;
    target.tvVehicleType = null;
    target.tvSeatCapacity = null;
    target.tvTripCharge = null;
    target.ivFlag = null;
  }
}
