/*
 * Connects a card row's views to the fields of a CardAdpter.CardViewHolder and sends taps on three
 * of them to the holder's single OnClick, which tells them apart by view id. The three are the row
 * container, the select label and the pay button. Each lookup happens under the row's root view
 * and throws at once if a view is missing or of another class. unbind clears the fields, then
 * removes the three listeners, and may run only once.
 */
package com.valnefen.customer.view.paymentrating;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class CardAdpter$CardViewHolder_ViewBinding implements Unbinder {
  private CardAdpter.CardViewHolder target;

  /**
   * Each clickable view is kept in its own field because unbind nulls the holder's fields before
   * it detaches the listeners.
   */
  private View llCardMainClickView;

  private View tvSelectedCardClickView;

  private View btnPayCostClickView;

  @UiThread
  public CardAdpter$CardViewHolder_ViewBinding(final CardAdpter.CardViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llCardMain, "field 'llCardMain' and method 'OnClick'");
    target.llCardMain = Utils.castView(view, R.id.llCardMain, "field 'llCardMain'", LinearLayout.class);
    llCardMainClickView = view;
    // p0 is the tapped view itself, so for this listener OnClick sees the id R.id.llCardMain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.ivCard, "field 'ivCard'", ImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectedCard, "field 'tvSelectedCard' and method 'OnClick'");
    target.tvSelectedCard = Utils.castView(view, R.id.tvSelectedCard, "field 'tvSelectedCard'", TextView.class);
    tvSelectedCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llCVV = Utils.findRequiredViewAsType(source, R.id.llCVV, "field 'llCVV'", LinearLayout.class);
    target.edtEnterCVV = Utils.findRequiredViewAsType(source, R.id.edtEnterCVV, "field 'edtEnterCVV'", EditText.class);
    target.ivCVV = Utils.findRequiredViewAsType(source, R.id.ivCVV, "field 'ivCVV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnPayCost, "field 'btnPayCost' and method 'OnClick'");
    target.btnPayCost = Utils.castView(view, R.id.btnPayCost, "field 'btnPayCost'", Button.class);
    btnPayCostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound as a plain View, so no cast or class check is made.
    target.ViewDivider = Utils.findRequiredView(source, R.id.ViewDivider, "field 'ViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdpter.CardViewHolder target = this.target;
    // Reading and clearing target first makes a second unbind call fail here rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCardMain = null;
    target.ivCard = null;
    target.tvCardNumber = null;
    target.tvSelectedCard = null;
    target.llCVV = null;
    target.edtEnterCVV = null;
    target.ivCVV = null;
    target.btnPayCost = null;
    target.ViewDivider = null;

    // Each view loses its listener, which captures the holder, before this binding forgets the
    // view.
    llCardMainClickView.setOnClickListener(null);
    llCardMainClickView = null;
    tvSelectedCardClickView.setOnClickListener(null);
    tvSelectedCardClickView = null;
    btnPayCostClickView.setOnClickListener(null);
    btnPayCostClickView = null;
  }
}
