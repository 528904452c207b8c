/*
 * Wires a HistoryTripAdapter.HistoryViewHolder to the views inside one inflated trip row. The
 * constructor looks up each id in the row, stores the view in the holder's field of the same name,
 * and sends taps on ivInfo, tvConfirm and llMainTrip to the holder's OnClick. unbind reverses this
 * by clearing the holder fields and the three click listeners, and it may run only once for each
 * binding object.
 */
package com.valnefen.customer.view.trips.History;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class HistoryTripAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HistoryTripAdapter.HistoryViewHolder target;

  /**
   * The three clickable views are kept apart from the holder fields so unbind can still detach
   * their listeners after those fields are cleared.
   */
  private View ivInfoView;

  private View tvConfirmView;

  private View llMainTripView;

  public HistoryTripAdapter$HistoryViewHolder_ViewBinding(
      final HistoryTripAdapter.HistoryViewHolder target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: if the row layout lacks the id, or the view has another type,
    // it throws IllegalStateException naming the field. A renamed id therefore fails when the
    // holder is built rather than at first use.
    target.tvBookingIDLBL = Utils.findRequiredViewAsType(source, R.id.tvBookingIDLBL, "field 'tvBookingIDLBL'", TextView.class);
    target.tvBooking = Utils.findRequiredViewAsType(source, R.id.tvBooking, "field 'tvBooking'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.ivPickDropLine = Utils.findRequiredViewAsType(source, R.id.ivPickDropLine, "field 'ivPickDropLine'", ImageView.class);
    target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tvPickUpAddress, "field 'tvPickUpAddress'", TextView.class);
    target.tvDropoffAddress = Utils.findRequiredViewAsType(source, R.id.tvDropoffAddress, "field 'tvDropoffAddress'", TextView.class);
    // Clickable views are fetched untyped first, so the same object can be cast into the holder
    // field and also saved for listener removal.
    view = Utils.findRequiredView(source, R.id.ivInfo, "field 'ivInfo' and method 'OnClick'");
    target.ivInfo = Utils.castView(view, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    ivInfoView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a quick
    // double tap reaches OnClick once; OnClick then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.btnTrackNow = Utils.findRequiredViewAsType(source, R.id.btnTrackNow, "field 'btnTrackNow'", Button.class);
    target.llRMConfirm = Utils.findRequiredViewAsType(source, R.id.llRMConfirm, "field 'llRMConfirm'", LinearLayout.class);
    target.tvVehicleRM = Utils.findRequiredViewAsType(source, R.id.tvVehicleRM, "field 'tvVehicleRM'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'OnClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    HistoryTripAdapter.HistoryViewHolder target = this.target;
    // The target field doubles as the unbound flag, so calling unbind twice throws instead of
    // quietly doing nothing.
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

    // Listeners are removed through the saved references after the holder fields are nulled, so
    // the views stop holding the anonymous listeners that point back at the holder.
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llMainTripView.setOnClickListener(null);
    llMainTripView = null;
  }
}
