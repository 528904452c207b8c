/*
 * Connects InviteFriendFragment's view fields to the views with matching ids under a given root,
 * routes btnInvite clicks to the fragment's OnClick, and undoes all of this in unbind. Each lookup
 * throws if its view is missing or has the wrong type, naming the field in the message. unbind may
 * run only once per binding.
 */
package com.valnefen.customer.view.generalsection;

import android.view.View;
import android.widget.Button;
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

public class InviteFriendFragment_ViewBinding implements Unbinder {
  private InviteFriendFragment target;

  /**
   * Kept so unbind can still remove the click listener after target.btnInvite has been cleared.
   */
  private View btnInviteView;

  @UiThread
  public InviteFriendFragment_ViewBinding(final InviteFriendFragment target, View source) {
    this.target = target;

    target.ivInviteBack = Utils.findRequiredViewAsType(source, R.id.ivInviteBack, "field 'ivInviteBack'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    target.llInviteFriends = Utils.findRequiredViewAsType(source, R.id.llInviteFriends, "field 'llInviteFriends'", LinearLayout.class);
    target.tvInviteFriendsLBL = Utils.findRequiredViewAsType(source, R.id.tvInviteFriendsLBL, "field 'tvInviteFriendsLBL'", TextView.class);
    target.tvInviteFriendNotw1 = Utils.findRequiredViewAsType(source, R.id.tvInviteFriendNotw1, "field 'tvInviteFriendNotw1'", TextView.class);
    target.tvInviteFriendNotw2 = Utils.findRequiredViewAsType(source, R.id.tvInviteFriendNotw2, "field 'tvInviteFriendNotw2'", TextView.class);
    target.rvInviteFriends = Utils.findRequiredViewAsType(source, R.id.rvInviteFriends, "field 'rvInviteFriends'", RecyclerView.class);
    // The button is looked up once as a plain View and then cast, so the same view both fills the
    // field and carries the click listener.
    View view = Utils.findRequiredView(source, R.id.btnInvite, "field 'btnInvite' and method 'OnClick'");
    target.btnInvite = Utils.castView(view, R.id.btnInvite, "field 'btnInvite'", Button.class);
    btnInviteView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendFragment target = this.target;
    // The first unbind sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInviteBack = null;
    target.tvInviteCode = null;
    target.llInviteFriends = null;
    target.tvInviteFriendsLBL = null;
    target.tvInviteFriendNotw1 = null;
    target.tvInviteFriendNotw2 = null;
    target.rvInviteFriends = null;
    target.btnInvite = null;

    // Removing the listener stops the button from keeping the fragment reachable through the click
    // handler.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
  }
}
