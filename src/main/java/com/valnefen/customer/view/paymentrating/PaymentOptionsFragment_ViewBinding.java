/*
 * Binds PaymentOptionsFragment's payment option views, including the rvCard list, from the
 * inflated layout. Clicks on five views go to the single target OnClick method, which receives the
 * clicked view: the wallet, cash and molpay selectors, the credit card label and the add-card
 * button. Every lookup is required, so a missing id or a wrong widget type aborts the constructor
 * with an IllegalStateException. unbind nulls the fields, detaches all five listeners, and may run
 * only once.
 */
package com.valnefen.customer.view.paymentrating;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class PaymentOptionsFragment_ViewBinding implements Unbinder {
  private PaymentOptionsFragment target;

  /**
   * One saved view per clickable id, because unbind nulls the target's typed fields before it
   * detaches listeners and needs these views to reach them.
   */
  private View tvSelectedWalletView;

  private View tvSelectedCashView;

  private View tvCreditCardLBLView;

  private View btnAddNewCardView;

  private View tvSelectedmolpayView;

  public PaymentOptionsFragment_ViewBinding(PaymentOptionsFragment target, View source) {
    this.target = target;

    View view;
    target.llWalletBalance = Utils.findRequiredViewAsType(source, R.id.llWalletBalance, "field 'llWalletBalance'", LinearLayout.class);
    target.tvWalletBalanceLBL = Utils.findRequiredViewAsType(source, R.id.tvWalletBalanceLBL, "field 'tvWalletBalanceLBL'", TextView.class);
    target.tvPriceRM = Utils.findRequiredViewAsType(source, R.id.tvPriceRM, "field 'tvPriceRM'", TextView.class);
    // tvSelectedWallet is a TextView that is also clickable, so it takes the two-step lookup: find
    // the view, then cast it, keeping the raw view for the listener.
    view = Utils.findRequiredView(source, R.id.tvSelectedWallet, "field 'tvSelectedWallet' and method 'OnClick'");
    target.tvSelectedWallet = Utils.castView(view, R.id.tvSelectedWallet, "field 'tvSelectedWallet'", TextView.class);
    tvSelectedWalletView = view;
    // All five listeners call the same OnClick, and the view passed in is its only way to tell
    // them apart. Because the debouncing flag is shared, a tap on one option briefly blocks taps
    // on the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llCash = Utils.findRequiredViewAsType(source, R.id.llCash, "field 'llCash'", LinearLayout.class);
    target.tvCashLBL = Utils.findRequiredViewAsType(source, R.id.tvCashLBL, "field 'tvCashLBL'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectedCash, "field 'tvSelectedCash' and method 'OnClick'");
    target.tvSelectedCash = Utils.castView(view, R.id.tvSelectedCash, "field 'tvSelectedCash'", TextView.class);
    tvSelectedCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llCreditCard = Utils.findRequiredViewAsType(source, R.id.llCreditCard, "field 'llCreditCard'", LinearLayout.class);
    // The credit card label carries the click handler; its row llCreditCard has none.
    view = Utils.findRequiredView(source, R.id.tvCreditCardLBL, "field 'tvCreditCardLBL' and method 'OnClick'");
    target.tvCreditCardLBL = Utils.castView(view, R.id.tvCreditCardLBL, "field 'tvCreditCardLBL'", TextView.class);
    tvCreditCardLBLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rvCard, "field 'rvCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAddNewCard, "field 'btnAddNewCard' and method 'OnClick'");
    target.btnAddNewCard = Utils.castView(view, R.id.btnAddNewCard, "field 'btnAddNewCard'", Button.class);
    btnAddNewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ivCurveBg = Utils.findRequiredViewAsType(source, R.id.ivCurveBg, "field 'ivCurveBg'", ImageView.class);
    target.tvmolpayLBL = Utils.findRequiredViewAsType(source, R.id.tvmolpayLBL, "field 'tvmolpayLBL'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectedmolpay, "field 'tvSelectedmolpay' and method 'OnClick'");
    target.tvSelectedmolpay = Utils.castView(view, R.id.tvSelectedmolpay, "field 'tvSelectedmolpay'", TextView.class);
    tvSelectedmolpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llmolpay = Utils.findRequiredViewAsType(source, R.id.llmolpay, "field 'llmolpay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentOptionsFragment target = this.target;
    // A second call throws. Because this.target is nulled before any field, a failure later in
    // unbind still leaves the binding marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWalletBalance = null;
    target.tvWalletBalanceLBL = null;
    target.tvPriceRM = null;
    target.tvSelectedWallet = null;
    target.llCash = null;
    target.tvCashLBL = null;
    target.tvSelectedCash = null;
    target.llCreditCard = null;
    target.tvCreditCardLBL = null;
    target.rvCard = null;
    target.btnAddNewCard = null;
    target.ivCurveBg = null;
    target.tvmolpayLBL = null;
    target.tvSelectedmolpay = null;
    target.llmolpay = null;

    // Listeners are removed after the fields are nulled, using the saved views, so each captured
    // target reference is released.
    tvSelectedWalletView.setOnClickListener(null);
    tvSelectedWalletView = null;
    tvSelectedCashView.setOnClickListener(null);
    tvSelectedCashView = null;
    tvCreditCardLBLView.setOnClickListener(null);
    tvCreditCardLBLView = null;
    btnAddNewCardView.setOnClickListener(null);
    btnAddNewCardView = null;
    tvSelectedmolpayView.setOnClickListener(null);
    tvSelectedmolpayView = null;
  }
}
