/*
 * Wires an AddWalletBalanceFragment to its inflated layout through ButterKnife. The constructor
 * looks up each required view in source, casts it and stores it on the fragment, and sends clicks
 * on the pay and add-card buttons to the fragment's OnClick. unbind reverses this: it nulls every
 * field, detaches both click listeners and drops the fragment reference. It must run after the
 * constructor and only once, since a second call throws IllegalStateException.
 */
package com.valnefen.customer.view.Wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class AddWalletBalanceFragment_ViewBinding implements Unbinder {
  private AddWalletBalanceFragment target;

  /**
   * Holds the btnPayAmount view so unbind can detach its click listener after the fragment's
   * fields have been cleared.
   */
  private View view7f0900b6;

  /**
   * Holds the btnCreditCardAdd view so unbind can detach its click listener after the fragment's
   * fields have been cleared.
   */
  private View view7f0900b0;

  @UiThread
  public AddWalletBalanceFragment_ViewBinding(final AddWalletBalanceFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view has another
    // type, so a layout change that drops or retypes any of these views fails here, at bind time,
    // rather than later on first use.
    target.txtYourBalance = Utils.findRequiredViewAsType(source, R.id.txt_your_balance, "field 'txtYourBalance'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtViewTransaction = Utils.findRequiredViewAsType(source, R.id.txt_view_transaction, "field 'txtViewTransaction'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivFirstName = Utils.findRequiredViewAsType(source, R.id.ivFirstName, "field 'ivFirstName'", ImageView.class);
    target.edtEnterAmount = Utils.findRequiredViewAsType(source, R.id.edt_enter_amount, "field 'edtEnterAmount'", EditText.class);
    // The view is found once and held in the local, so the same instance is cast into the field,
    // kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.btnPayAmount, "field 'btnPayAmount' and method 'OnClick'");
    target.btnPayAmount = Utils.castView(view, R.id.btnPayAmount, "field 'btnPayAmount'", Button.class);
    view7f0900b6 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable step
    // runs, so a rapid double tap reaches OnClick once; the tapped view is passed on so one
    // OnClick serves both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreditCardAdd, "field 'btnCreditCardAdd' and method 'OnClick'");
    target.btnCreditCardAdd = Utils.castView(view, R.id.btnCreditCardAdd, "field 'btnCreditCardAdd'", Button.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llCreditCardList = Utils.findRequiredViewAsType(source, R.id.llCreditCardList, "field 'llCreditCardList'", LinearLayout.class);
    target.rvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.rvPaymentAmount, "field 'rvPaymentAmount'", RecyclerView.class);
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rvCardList, "field 'rvCardList'", RecyclerView.class);
    target.txtPleaseSelectAMT = Utils.findRequiredViewAsType(source, R.id.txtPleaseSelectAMT, "field 'txtPleaseSelectAMT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWalletBalanceFragment target = this.target;
    // The null check turns a second unbind into an IllegalStateException instead of a silent
    // no-op, and target is cleared before the fields so the fragment can no longer be reached
    // through this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtYourBalance = null;
    target.txtAmount = null;
    target.txtViewTransaction = null;
    target.rlTop = null;
    target.ivFirstName = null;
    target.edtEnterAmount = null;
    target.btnPayAmount = null;
    target.btnCreditCardAdd = null;
    target.llMoney = null;
    target.llCreditCardList = null;
    target.rvPaymentAmount = null;
    target.rvCardList = null;
    target.txtPleaseSelectAMT = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners that call target.OnClick.
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
