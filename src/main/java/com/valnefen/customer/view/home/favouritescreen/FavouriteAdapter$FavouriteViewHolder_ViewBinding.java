/*
 * Wires a FavouriteAdapter.FavouriteViewHolder to its row views. The constructor looks up each
 * required view by id under the source view, stores it in the holder's fields, and sends clicks on
 * llMain and ivDelete to the holder's OnClick through debouncing listeners. The two clickable
 * views are also kept here so unbind can later detach their listeners. unbind clears the holder's
 * fields and may run only once.
 */
package com.valnefen.customer.view.home.favouritescreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class FavouriteAdapter$FavouriteViewHolder_ViewBinding implements Unbinder {
  private FavouriteAdapter.FavouriteViewHolder target;

  private View llMainClickView;

  private View ivDeleteClickView;

  public FavouriteAdapter$FavouriteViewHolder_ViewBinding(
      FavouriteAdapter.FavouriteViewHolder target, View source) {
    // The holder is kept so unbind can clear its fields, and a null target later means the
    // bindings are already gone.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llMain, "field 'llMain' and method 'OnClick'");
    target.llMain = Utils.castView(view, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // The row view is kept so unbind can remove the click listener that is set just below.
    llMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.ivHeart, "field 'ivHeart'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAddressDescrition = Utils.findRequiredViewAsType(source, R.id.tvAddressDescrition, "field 'tvAddressDescrition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'OnClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FavouriteAdapter.FavouriteViewHolder target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.ivHeart = null;
    target.tvAddress = null;
    target.tvAddressDescrition = null;
    target.ivDelete = null;

    llMainClickView.setOnClickListener(null);
    llMainClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
  }
}
