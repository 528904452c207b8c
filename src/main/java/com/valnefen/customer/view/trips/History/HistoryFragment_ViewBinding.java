/*
 * Connects HistoryFragment's bound views and its date-row click. The constructor finds and casts
 * each view by id, failing if one is missing or of the wrong type. Clicks on the ll_date row reach
 * OnClick through a debouncing listener that drops repeat taps made before the first one is
 * handled. unbind throws if it is called twice, then nulls the fields and removes the click
 * listener, so the released views hold no reference back to the fragment.
 */
package com.valnefen.customer.view.trips.History;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * The date row is kept here so unbind can remove its click listener after the fragment's fields
   * are cleared.
   */
  private View llDateView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.tvNoTripHistory = Utils.findRequiredViewAsType(source, R.id.tvNoTripHistory, "field 'tvNoTripHistory'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'OnClick'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.tvNoTripHistory = null;
    target.txtDate = null;
    target.llDate = null;

    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
