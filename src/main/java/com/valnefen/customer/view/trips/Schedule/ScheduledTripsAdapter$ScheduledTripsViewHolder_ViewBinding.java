/*
 * Fills the sixteen view fields of a ScheduledTripsViewHolder from its row view and sends clicks
 * on the cancel button, the edit-time button and the row body to the holder's OnClick. The
 * constructor runs on the UI thread and throws if any id is missing or its view has the wrong
 * type. unbind reverses both steps: it clears the fields, removes the three listeners and forbids
 * a second call.
 */
package com.valnefen.customer.view.trips.Schedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class ScheduledTripsAdapter$ScheduledTripsViewHolder_ViewBinding implements Unbinder {
  private ScheduledTripsAdapter.ScheduledTripsViewHolder target;

  /**
   * The three clickable views are kept here because unbind nulls the holder's fields first and
   * still needs the views to remove their listeners.
   */
  private View btnCancelRideView;

  private View btnEditPickUPTimeView;

  private View llMainTripView;

  @UiThread
  public ScheduledTripsAdapter$ScheduledTripsViewHolder_ViewBinding(final ScheduledTripsAdapter.ScheduledTripsViewHolder target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the cast field and the listener attach
    // to the same instance.
    View view;
    target.tvBookingIDLBL = Utils.findRequiredViewAsType(source, R.id.tvBookingIDLBL, "field 'tvBookingIDLBL'", TextView.class);
    target.tvBooking = Utils.findRequiredViewAsType(source, R.id.tvBooking, "field 'tvBooking'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.ivPickDropLine = Utils.findRequiredViewAsType(source, R.id.ivPickDropLine, "field 'ivPickDropLine'", ImageView.class);
    target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tvPickUpAddress, "field 'tvPickUpAddress'", TextView.class);
    target.tvDropoffAddress = Utils.findRequiredViewAsType(source, R.id.tvDropoffAddress, "field 'tvDropoffAddress'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    target.btnTrackNow = Utils.findRequiredViewAsType(source, R.id.btnTrackNow, "field 'btnTrackNow'", Button.class);
    target.llRMConfirm = Utils.findRequiredViewAsType(source, R.id.llRMConfirm, "field 'llRMConfirm'", LinearLayout.class);
    target.tvVehicleRM = Utils.findRequiredViewAsType(source, R.id.tvVehicleRM, "field 'tvVehicleRM'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.llCancelRideEditTime = Utils.findRequiredViewAsType(source, R.id.llCancelRideEditTime, "field 'llCancelRideEditTime'", LinearLayout.class);
    // The message names both the field and the method, since a missing view would break both.
    view = Utils.findRequiredView(source, R.id.btnCancelRide, "field 'btnCancelRide' and method 'OnClick'");
    target.btnCancelRide = Utils.castView(view, R.id.btnCancelRide, "field 'btnCancelRide'", Button.class);
    btnCancelRideView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method; OnClick tells them apart by view id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditPickUPTime, "field 'btnEditPickUPTime' and method 'OnClick'");
    target.btnEditPickUPTime = Utils.castView(view, R.id.btnEditPickUPTime, "field 'btnEditPickUPTime'", Button.class);
    btnEditPickUPTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The row body is clickable as well; in the holder its click maps to selectedItem.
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

  /**
   * May be called only once; afterwards the holder has no views and the views no longer call into
   * the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScheduledTripsAdapter.ScheduledTripsViewHolder target = this.target;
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

    // Listeners are removed through the kept references, since the holder's fields are already
    // null at this point.
    btnCancelRideView.setOnClickListener(null);
    btnCancelRideView = null;
    btnEditPickUPTimeView.setOnClickListener(null);
    btnEditPickUPTimeView = null;
    llMainTripView.setOnClickListener(null);
    llMainTripView = null;
  }
}
