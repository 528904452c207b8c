/*
 * Connects an OnGoingTripAdapter.OnGoingTripViewHolder to the views of one listrow_trips row. Each
 * id is looked up in the row and written into the holder field of the same name, and taps on
 * btnTrackNow and llMainTrip are sent to the holder's OnClick. Unlike the history row binding,
 * ivInfo and tvConfirm get no click listener here. unbind clears every field and both listeners,
 * and must be called at most once.
 */
package com.valnefen.customer.view.trips.OnGoing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class OnGoingTripAdapter$OnGoingTripViewHolder_ViewBinding implements Unbinder {
  private OnGoingTripAdapter.OnGoingTripViewHolder target;

  /**
   * Kept apart from the holder fields so unbind can still reach the two clickable views to detach
   * their listeners.
   */
  private View btnTrackNowView;

  private View llMainTripView;

  public OnGoingTripAdapter$OnGoingTripViewHolder_ViewBinding(
      final OnGoingTripAdapter.OnGoingTripViewHolder target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a row without the id, or with a view of another type, throws
    // IllegalStateException naming the field.
    target.tvBookingIDLBL = Utils.findRequiredViewAsType(source, R.id.tvBookingIDLBL, "field 'tvBookingIDLBL'", TextView.class);
    target.tvBooking = Utils.findRequiredViewAsType(source, R.id.tvBooking, "field 'tvBooking'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.ivPickDropLine = Utils.findRequiredViewAsType(source, R.id.ivPickDropLine, "field 'ivPickDropLine'", ImageView.class);
    target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tvPickUpAddress, "field 'tvPickUpAddress'", TextView.class);
    target.tvDropoffAddress = Utils.findRequiredViewAsType(source, R.id.tvDropoffAddress, "field 'tvDropoffAddress'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    // The view is fetched untyped, then cast for the holder field and saved for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.btnTrackNow, "field 'btnTrackNow' and method 'OnClick'");
    target.btnTrackNow = Utils.castView(view, R.id.btnTrackNow, "field 'btnTrackNow'", Button.class);
    btnTrackNowView = view;
    // Debouncing means a quick double tap on track-now reaches OnClick once, so the listener is
    // called once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llRMConfirm = Utils.findRequiredViewAsType(source, R.id.llRMConfirm, "field 'llRMConfirm'", LinearLayout.class);
    target.tvVehicleRM = Utils.findRequiredViewAsType(source, R.id.tvVehicleRM, "field 'tvVehicleRM'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.llCancelRideEditTime = Utils.findRequiredViewAsType(source, R.id.llCancelRideEditTime, "field 'llCancelRideEditTime'", LinearLayout.class);
    target.btnCancelRide = Utils.findRequiredViewAsType(source, R.id.btnCancelRide, "field 'btnCancelRide'", Button.class);
    target.btnEditPickUPTime = Utils.findRequiredViewAsType(source, R.id.btnEditPickUPTime, "field 'btnEditPickUPTime'", Button.class);
    view = Utils.findRequiredView(source, R.id.llMainTrip, "field 'llMainTrip' and method 'OnClick'");
    target.llMainTrip = Utils.castView(view, R.id.llMainTrip, "field 'llMainTrip'", LinearLayout.class);
    llMainTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnGoingTripAdapter.OnGoingTripViewHolder target = this.target;
    // target doubles as the unbound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookingIDLBL = null;
    target.tvBooking = null;
    target.tvDateTime = null;
    target.llAddress = null;
    target.ivPickDropLine = null;
    target.tvPickUpAddress = null;
    target.tvDropoffAddress = null;
    target.ivInfo = null;
    target.btnTrackNow = null;
    target.llRMConfirm = null;
    target.tvVehicleRM = null;
    target.tvConfirm = null;
    target.llCancelRideEditTime = null;
    target.btnCancelRide = null;
    target.btnEditPickUPTime = null;
    target.llMainTrip = null;

    // Detaching the listeners ends the views' hold on the anonymous listeners, which reference the
    // holder.
    btnTrackNowView.setOnClickListener(null);
    btnTrackNowView = null;
    llMainTripView.setOnClickListener(null);
    llMainTripView = null;
  }
}
