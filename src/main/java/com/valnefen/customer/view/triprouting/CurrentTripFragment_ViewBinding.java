/*
 * Wires CurrentTripFragment to its inflated layout. The constructor looks up each required view in
 * source by id, checks its class and stores it in the matching fragment field. Six of those views
 * also get a debouncing click listener that forwards every click to the fragment's single
 * OnClick(View) handler. Those six views are kept in this object's own fields so unbind can detach
 * their listeners. The fragment's view fields are usable from construction until unbind, which
 * nulls them all and may run only once.
 */
package com.valnefen.customer.view.triprouting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CurrentTripFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, and unbind treats that
   * null as its sign that bindings were already cleared.
   */
  private CurrentTripFragment target;

  /**
   * Each of these six fields keeps one clickable view: the bottom sheet, panic, call, cancel,
   * call-schedule and edit-pickup-time views, in the order below. Unbind can still reach them to
   * remove their listeners after it has nulled the fragment's own fields.
   */
  private View view7f09023a;

  private View view7f090226;

  private View view7f09019f;

  private View view7f0900ab;

  private View view7f0901a0;

  private View view7f0900b3;

  /**
   * All lookups run at once, in field order. If an id is absent from source or a view has the
   * wrong class, ButterKnife throws IllegalStateException, and the message quotes the field from
   * the description string, so the layout must contain every id. target is final because the
   * anonymous listeners below capture it.
   */
  public CurrentTripFragment_ViewBinding(final CurrentTripFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the class check in one call, for fields that need
    // no listener.
    target.coordinatorTripDetail = Utils.findRequiredViewAsType(source, R.id.coordinatorTripDetail, "field 'coordinatorTripDetail'", CoordinatorLayout.class);
    // A view that also gets a click handler is fetched untyped first. The same reference can then
    // be cast for the field, saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.llTripDetailBottomSheet, "field 'llTripDetailBottomSheet' and method 'OnClick'");
    target.llTripDetailBottomSheet = Utils.castView(view, R.id.llTripDetailBottomSheet, "field 'llTripDetailBottomSheet'", LinearLayout.class);
    view7f09023a = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts to the
    // main thread has run. A burst of clicks handled in the same pass therefore reaches OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so all six listeners can share one fragment method that tells
        // them apart by the view it receives.
        target.OnClick(p0);
      }
    });
    target.llBottomTripDetail = Utils.findRequiredViewAsType(source, R.id.llBottomTripDetail, "field 'llBottomTripDetail'", LinearLayout.class);
    target.llDriverDetails = Utils.findRequiredViewAsType(source, R.id.llDriverDetails, "field 'llDriverDetails'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llPanic, "field 'llPanic' and method 'OnClick'");
    target.llPanic = Utils.castView(view, R.id.llPanic, "field 'llPanic'", LinearLayout.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llTopTripDetail = Utils.findRequiredViewAsType(source, R.id.llTopTripDetail, "field 'llTopTripDetail'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.ivTopArrow = Utils.findRequiredViewAsType(source, R.id.ivTopArrow, "field 'ivTopArrow'", ImageView.class);
    target.ivDriverProfile = Utils.findRequiredViewAsType(source, R.id.ivDriverProfile, "field 'ivDriverProfile'", CircleImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.ivRatingStar = Utils.findRequiredViewAsType(source, R.id.ivRatingStar, "field 'ivRatingStar'", ImageView.class);
    target.tvRatingCount = Utils.findRequiredViewAsType(source, R.id.tvRatingCount, "field 'tvRatingCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'OnClick'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
    target.llRideDetail = Utils.findRequiredViewAsType(source, R.id.llRideDetail, "field 'llRideDetail'", LinearLayout.class);
    target.tvVehicleNumberLBL = Utils.findRequiredViewAsType(source, R.id.tvVehicleNumberLBL, "field 'tvVehicleNumberLBL'", TextView.class);
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tvVehicleNumber, "field 'tvVehicleNumber'", TextView.class);
    target.tvBookingIDLBL = Utils.findRequiredViewAsType(source, R.id.tvBookingIDLBL, "field 'tvBookingIDLBL'", TextView.class);
    target.tvBookingID = Utils.findRequiredViewAsType(source, R.id.tvBookingID, "field 'tvBookingID'", TextView.class);
    target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tvPickUpAddress, "field 'tvPickUpAddress'", TextView.class);
    target.tvDropoffAddress = Utils.findRequiredViewAsType(source, R.id.tvDropoffAddress, "field 'tvDropoffAddress'", TextView.class);
    target.tvDistanceLBL = Utils.findRequiredViewAsType(source, R.id.tvDistanceLBL, "field 'tvDistanceLBL'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvTimeLBL = Utils.findRequiredViewAsType(source, R.id.tvTimeLBL, "field 'tvTimeLBL'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPriceLBL = Utils.findRequiredViewAsType(source, R.id.tvPriceLBL, "field 'tvPriceLBL'", TextView.class);
    target.tvPriceRM = Utils.findRequiredViewAsType(source, R.id.tvPriceRM, "field 'tvPriceRM'", TextView.class);
    target.tvPriceLBLSec = Utils.findRequiredViewAsType(source, R.id.tvPriceLBLSec, "field 'tvPriceLBLSec'", TextView.class);
    target.tvPanic = Utils.findRequiredViewAsType(source, R.id.tvPanic, "field 'tvPanic'", TextView.class);
    target.tvPriceRMSec = Utils.findRequiredViewAsType(source, R.id.tvPriceRMSec, "field 'tvPriceRMSec'", TextView.class);
    target.llPriceView = Utils.findRequiredViewAsType(source, R.id.llPriceView, "field 'llPriceView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancelRide, "field 'btnCancelRide' and method 'OnClick'");
    target.btnCancelRide = Utils.castView(view, R.id.btnCancelRide, "field 'btnCancelRide'", Button.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ivCurveBg, viewDevicer1 and viewDevider2 use the untyped lookup, so any View satisfies them
    // and no class check runs.
    target.ivCurveBg = Utils.findRequiredView(source, R.id.ivCurveBg, "field 'ivCurveBg'");
    view = Utils.findRequiredView(source, R.id.ivCallSchedule, "field 'ivCallSchedule' and method 'OnClick'");
    target.ivCallSchedule = Utils.castView(view, R.id.ivCallSchedule, "field 'ivCallSchedule'", ImageView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEditPickUpTime, "field 'btnEditPickUpTime' and method 'OnClick'");
    target.btnEditPickUpTime = Utils.castView(view, R.id.btnEditPickUpTime, "field 'btnEditPickUpTime'", Button.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.imgvVehicleImage = Utils.findRequiredViewAsType(source, R.id.imgvVehicleImage, "field 'imgvVehicleImage'", ImageView.class);
    // Here and for llDriverData below, the layout id differs from the field name. The description
    // string quotes the field name, which is what a failure message would show.
    target.tvVehicleBrandModelLBL = Utils.findRequiredViewAsType(source, R.id.tvVehicleBrand_ModelLBL, "field 'tvVehicleBrandModelLBL'", TextView.class);
    target.tvbrandModelName = Utils.findRequiredViewAsType(source, R.id.tvbrand_modelName, "field 'tvbrandModelName'", TextView.class);
    target.tvLicenceDateLBL = Utils.findRequiredViewAsType(source, R.id.tvLicenceDateLBL, "field 'tvLicenceDateLBL'", TextView.class);
    target.tvLicenceDateD = Utils.findRequiredViewAsType(source, R.id.tvLicenceDateD, "field 'tvLicenceDateD'", TextView.class);
    target.llDriverData = Utils.findRequiredViewAsType(source, R.id.ll_driver_data, "field 'llDriverData'", LinearLayout.class);
    target.llExpiryDate = Utils.findRequiredViewAsType(source, R.id.llExpiryDate, "field 'llExpiryDate'", LinearLayout.class);
    target.llBrandModel = Utils.findRequiredViewAsType(source, R.id.llBrandModel, "field 'llBrandModel'", LinearLayout.class);
    target.llVehileNumebr = Utils.findRequiredViewAsType(source, R.id.llVehileNumebr, "field 'llVehileNumebr'", LinearLayout.class);
    target.viewDevicer1 = Utils.findRequiredView(source, R.id.viewDevicer1, "field 'viewDevicer1'");
    target.viewDevider2 = Utils.findRequiredView(source, R.id.viewDevider2, "field 'viewDevider2'");
  }

  @Override
  public void unbind() {
    CurrentTripFragment target = this.target;
    // A second call finds target already null and fails with IllegalStateException instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so any later call hits the check above.
    this.target = null;

    // Nulling every field keeps the fragment from holding on to the old view tree. Fragment code
    // that reads these fields after unbind gets null.
    target.coordinatorTripDetail = null;
    target.llTripDetailBottomSheet = null;
    target.llBottomTripDetail = null;
    target.llDriverDetails = null;
    target.llTime = null;
    target.llPanic = null;
    target.llTopTripDetail = null;
    target.llAddress = null;
    target.ivTopArrow = null;
    target.ivDriverProfile = null;
    target.tvDriverName = null;
    target.ivRatingStar = null;
    target.tvRatingCount = null;
    target.ivCall = null;
    target.tvVehicleType = null;
    target.llRideDetail = null;
    target.tvVehicleNumberLBL = null;
    target.tvVehicleNumber = null;
    target.tvBookingIDLBL = null;
    target.tvBookingID = null;
    target.tvPickUpAddress = null;
    target.tvDropoffAddress = null;
    target.tvDistanceLBL = null;
    target.tvDistance = null;
    target.tvTimeLBL = null;
    target.tvTime = null;
    target.tvPriceLBL = null;
    target.tvPriceRM = null;
    target.tvPriceLBLSec = null;
    target.tvPanic = null;
    target.tvPriceRMSec = null;
    target.llPriceView = null;
    target.btnCancelRide = null;
    target.ivCurveBg = null;
    target.ivCallSchedule = null;
    target.btnEditPickUpTime = null;
    target.imgvVehicleImage = null;
    target.tvVehicleBrandModelLBL = null;
    target.tvbrandModelName = null;
    target.tvLicenceDateLBL = null;
    target.tvLicenceDateD = null;
    target.llDriverData = null;
    target.llExpiryDate = null;
    target.llBrandModel = null;
    target.llVehileNumebr = null;
    target.viewDevicer1 = null;
    target.viewDevider2 = null;

    // The listeners capture target, so they must also be removed from the views. Otherwise the
    // views would still reach the fragment through them. Each saved view is then dropped as well.
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
  }
}
