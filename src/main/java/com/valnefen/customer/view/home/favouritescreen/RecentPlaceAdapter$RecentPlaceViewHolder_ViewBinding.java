/*
 * Binds one recent-place row to its RecentPlaceViewHolder. The constructor looks up five views in
 * the row, stores them on the holder and sends taps on llMain to the holder's OnClick. unbind
 * reverses this: it clears the holder's fields, detaches the listener, and may run only once.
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

/**
 * Wires the recent-place holder's fields and its OnClick handler to views in the inflated row. A
 * missing or wrongly typed view fails here, when the holder is built.
 */
public class RecentPlaceAdapter$RecentPlaceViewHolder_ViewBinding implements Unbinder {
  private RecentPlaceAdapter.RecentPlaceViewHolder target;

  /**
   * unbind sets target.llMain to null before it detaches the listener, so this separate reference
   * is what still reaches the clicked view.
   */
  private View llMainClickView;

  public RecentPlaceAdapter$RecentPlaceViewHolder_ViewBinding(
      final RecentPlaceAdapter.RecentPlaceViewHolder target, View source) {
    this.target = target;

    View view;
    // llMain is looked up once as a plain View and then cast, so the holder's field and the click
    // listener refer to the same instance. The message names both the field and the method, so a
    // failure here points to both uses.
    view = Utils.findRequiredView(source, R.id.llMain, "field 'llMain' and method 'OnClick'");
    target.llMain = Utils.castView(view, R.id.llMain, "field 'llMain'", LinearLayout.class);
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
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecentPlaceAdapter.RecentPlaceViewHolder target = this.target;
    // Once target is cleared, a second unbind throws at once instead of dereferencing the nulled
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.ivHeart = null;
    target.tvAddress = null;
    target.tvAddressDescrition = null;
    target.ivDelete = null;

    // The anonymous listener holds the final target, so removing it lets go of the holder's
    // reference from the row view.
    llMainClickView.setOnClickListener(null);
    llMainClickView = null;
  }
}
