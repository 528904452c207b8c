/*
 * Binds the fragment's rvOnGoing field to the RecyclerView in its inflated layout and clears it
 * again on unbind. A missing or wrongly typed id throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package com.valnefen.customer.view.trips.OnGoing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class OnGoingFragment_ViewBinding implements Unbinder {
  private OnGoingFragment target;

  public OnGoingFragment_ViewBinding(OnGoingFragment target, View source) {
    this.target = target;

    target.rvOnGoing = Utils.findRequiredViewAsType(source, R.id.rvOnGoing, "field 'rvOnGoing'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnGoingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOnGoing = null;
  }
}
