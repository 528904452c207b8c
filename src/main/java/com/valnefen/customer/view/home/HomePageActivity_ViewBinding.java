/*
 * Connects HomePageActivity's fields to views in its layout, attaches click handlers, and releases
 * both again in unbind. The constructor looks up each required id under a source view and casts it
 * to the field's type; a missing or mismatched view makes the lookup throw. The refer-friend row
 * and the customer profile image send clicks through debouncing listeners to target.OnClick. Their
 * View references are kept in fields so unbind can detach those listeners after clearing every
 * target field. unbind may run only once per binding.
 */
package com.valnefen.customer.view.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being populated; set to null in unbind so that a second unbind can be detected.
   */
  private HomePageActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View llReferFriendView;

  /**
   * The profile image is bound for clicks only and gets no field on the target, so this is the
   * only reference unbind can use to detach its listener.
   */
  private View ivCustomerProfileView;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    target.tvReferFriend = Utils.findRequiredViewAsType(source, R.id.tvReferFriend, "field 'tvReferFriend'", TextView.class);
    target.tvCopyRight = Utils.findRequiredViewAsType(source, R.id.tvCopyRight, "field 'tvCopyRight'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDrawerLogig = Utils.findRequiredViewAsType(source, R.id.tvDrawerLogig, "field 'tvDrawerLogig'", TextView.class);
    target.tvDrawerSignUp = Utils.findRequiredViewAsType(source, R.id.tvDrawerSignUp, "field 'tvDrawerSignUp'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.framMain = Utils.findRequiredViewAsType(source, R.id.framMain, "field 'framMain'", FrameLayout.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rl_drawer, "field 'rlDrawer'", RelativeLayout.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.llCustomer, "field 'llCustomer'", LinearLayout.class);
    target.llCustomerDetails = Utils.findRequiredViewAsType(source, R.id.llCustomerDetails, "field 'llCustomerDetails'", LinearLayout.class);
    target.llGuestUser = Utils.findRequiredViewAsType(source, R.id.llGuestUser, "field 'llGuestUser'", LinearLayout.class);
    target.listDrawer = Utils.findRequiredViewAsType(source, R.id.listDrawer, "field 'listDrawer'", RecyclerView.class);
    target.btnBecomeDriver = Utils.findRequiredViewAsType(source, R.id.btnBecomeDriver, "field 'btnBecomeDriver'", Button.class);
    // The description names both the field and the handler, so a missing view produces an error
    // message that points to both uses.
    view = Utils.findRequiredView(source, R.id.llReferFriend, "field 'llReferFriend' and method 'OnClick'");
    target.llReferFriend = Utils.castView(view, R.id.llReferFriend, "field 'llReferFriend'", LinearLayout.class);
    llReferFriendView = view;
    // The debouncing listener ignores rapid repeat taps, so OnClick is not run several times for
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivReferFriend = Utils.findRequiredViewAsType(source, R.id.ivReferFriend, "field 'ivReferFriend'", ImageView.class);
    // Only a click handler is bound here; no target field receives this view.
    view = Utils.findRequiredView(source, R.id.ivCustomerProfile, "method 'OnClick'");
    ivCustomerProfileView = view;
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
    HomePageActivity target = this.target;
    // Guards against a double unbind, since the fields and listeners below would already be
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity even if a later
    // step fails.
    this.target = null;

    target.tvReferFriend = null;
    target.tvCopyRight = null;
    target.drawer = null;
    target.toolbar = null;
    target.imgMenu = null;
    target.tvTitle = null;
    target.tvDrawerLogig = null;
    target.tvDrawerSignUp = null;
    target.imgRight = null;
    target.framMain = null;
    target.rlDrawer = null;
    target.llCustomer = null;
    target.llCustomerDetails = null;
    target.llGuestUser = null;
    target.listDrawer = null;
    target.btnBecomeDriver = null;
    target.llReferFriend = null;
    target.ivReferFriend = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer keep the activity reachable through them.
    llReferFriendView.setOnClickListener(null);
    llReferFriendView = null;
    ivCustomerProfileView.setOnClickListener(null);
    ivCustomerProfileView = null;
  }
}
