/*
 * Fills a WalletMainViewHolder's date label and nested RecyclerView from a row's view tree by id,
 * failing with an exception naming the field if either is missing or of another type. unbind nulls
 * both fields, and a second call throws IllegalStateException because the target reference is
 * already cleared.
 */
package com.valnefen.customer.view.Wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class WalletMainAdapter$WalletMainViewHolder_ViewBinding implements Unbinder {
  private WalletMainAdapter.WalletMainViewHolder target;

  @UiThread
  public WalletMainAdapter$WalletMainViewHolder_ViewBinding(
      WalletMainAdapter.WalletMainViewHolder target, View source) {
    this.target = target;

    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tvDateDay, "field 'tvDateDay'", TextView.class);
    target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rvWallet, "field 'rvWallet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMainAdapter.WalletMainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateDay = null;
    target.rvWallet = null;
  }
}
