/*
 * Fills the fragment's three bound view fields from a root view and clears them again on unbind.
 * Each lookup throws if the id is missing from the layout or the view has another type, so the
 * layout and the fields must match.
 */
package com.valnefen.customer.view.trips.Schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class ScheduledFragment_ViewBinding implements Unbinder {
  private ScheduledFragment target;

  @UiThread
  public ScheduledFragment_ViewBinding(ScheduledFragment target, View source) {
    this.target = target;

    target.rvScheduledTrips = Utils.findRequiredViewAsType(source, R.id.rvScheduledTrips, "field 'rvScheduledTrips'", RecyclerView.class);
    target.tvNoScheduleJob = Utils.findRequiredViewAsType(source, R.id.tvNoScheduleJob, "field 'tvNoScheduleJob'", TextView.class);
    target.imgvSchedule = Utils.findRequiredViewAsType(source, R.id.imgvSchedule, "field 'imgvSchedule'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduledFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScheduledTrips = null;
    target.tvNoScheduleJob = null;
    target.imgvSchedule = null;
  }
}
