/*
 * Connects BookingFragment's bound fields to its layout. The constructor looks up each view by id
 * and casts it, failing when a view is missing or of the wrong type. unbind nulls the fields and
 * the target, so the fragment holds no views afterwards.
 */
package com.valnefen.customer.view.trips;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valnefen.customer.R;

public class BookingFragment_ViewBinding implements Unbinder {
  private BookingFragment target;

  @UiThread
  public BookingFragment_ViewBinding(BookingFragment target, View source) {
    this.target = target;

    target.tabBookings = Utils.findRequiredViewAsType(source, R.id.tabBookings, "field 'tabBookings'", TabLayout.class);
    target.pagerBookings = Utils.findRequiredViewAsType(source, R.id.pagerBookings, "field 'pagerBookings'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBookings = null;
    target.pagerBookings = null;
  }
}
