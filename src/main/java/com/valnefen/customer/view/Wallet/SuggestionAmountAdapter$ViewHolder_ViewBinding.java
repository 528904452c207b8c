/*
 * Binds and unbinds the single tvSuggestionAmount TextView of a SuggestionAmountAdapter row. The
 * constructor looks it up by id in the row view and fails if it is missing or not a TextView, and
 * unbind nulls it, throwing if it is called a second time.
 */
package com.valnefen.customer.view.Wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class SuggestionAmountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestionAmountAdapter.ViewHolder target;

  @UiThread
  public SuggestionAmountAdapter$ViewHolder_ViewBinding(SuggestionAmountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSuggestionAmount = Utils.findRequiredViewAsType(source, R.id.tvSuggestionAmount, "field 'tvSuggestionAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionAmountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestionAmount = null;
  }
}
