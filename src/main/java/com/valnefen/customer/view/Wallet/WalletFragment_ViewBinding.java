/*
 * Connects WalletFragment's fields to the views in a layout root and routes taps to its OnClick
 * method. The constructor looks up each view by id and casts it to the field's type; a missing or
 * mistyped view fails here with an exception naming the field. The two clickable views, the coin
 * icon and the date row, get a debouncing click listener and are also kept in fields so unbind can
 * detach those listeners later. unbind nulls the fragment's view fields and this object's
 * reference to it.
 */
package com.valnefen.customer.view.Wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Kept only so unbind can remove the listener set on the coin icon.
   */
  private View view7f0a012b;

  /**
   * Kept only so unbind can remove the listener set on the date row.
   */
  private View view7f0a0221;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    target.tvYourBalanceLBL = Utils.findRequiredViewAsType(source, R.id.tvYourBalanceLBL, "field 'tvYourBalanceLBL'", TextView.class);
    target.tvRMPrice = Utils.findRequiredViewAsType(source, R.id.tvRMPrice, "field 'tvRMPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCoinPink, "field 'ivCoinPink' and method 'OnClick'");
    target.ivCoinPink = Utils.castView(view, R.id.ivCoinPink, "field 'ivCoinPink'", ImageView.class);
    view7f0a012b = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a double tap opens one screen or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvAddLBL = Utils.findRequiredViewAsType(source, R.id.tvAddLBL, "field 'tvAddLBL'", TextView.class);
    target.tvRecentsLBL = Utils.findRequiredViewAsType(source, R.id.tvRecentsLBL, "field 'tvRecentsLBL'", TextView.class);
    target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rvWallet, "field 'rvWallet'", RecyclerView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'OnClick'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view7f0a0221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.txtNotrip = Utils.findRequiredViewAsType(source, R.id.txt_notrip, "field 'txtNotrip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYourBalanceLBL = null;
    target.tvRMPrice = null;
    target.ivCoinPink = null;
    target.tvAddLBL = null;
    target.tvRecentsLBL = null;
    target.rvWallet = null;
    target.txtDate = null;
    target.llDate = null;
    target.txtNotrip = null;

    view7f0a012b.setOnClickListener(null);
    view7f0a012b = null;
    view7f0a0221.setOnClickListener(null);
    view7f0a0221 = null;
  }
}
