/*
 * Connects a CardListFragment to its layout. The constructor looks up the card list, the
 * empty-history text and the add-card image by id and stores them in the fragment's fields, and
 * unbind clears them again.
 */
package com.valnefen.customer.view.card_manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class CardListFragment_ViewBinding implements Unbinder {
  private CardListFragment target;

  public CardListFragment_ViewBinding(CardListFragment target, View source) {
    this.target = target;

    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rvCardList, "field 'rvCardList'", RecyclerView.class);
    target.tvNoTripHistory = Utils.findRequiredViewAsType(source, R.id.tvNoTripHistory, "field 'tvNoTripHistory'", TextView.class);
    target.imgAddCard = Utils.findRequiredViewAsType(source, R.id.imgAddCard, "field 'imgAddCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardList = null;
    target.tvNoTripHistory = null;
    target.imgAddCard = null;
  }
}
