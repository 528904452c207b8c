/*
 * Binds the login screen's views from a layout into fields of a LoginActivity and sends clicks on
 * the llDone view to the activity's OnClick method. The constructor looks up each view in the
 * source hierarchy and stores it on the target. unbind later nulls those fields and detaches the
 * listener. Binding needs the layout to be in place already, and unbind may run only once.
 */
package com.valnefen.customer.view.introtohomepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.valnefen.customer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, so a second unbind call is detected and
   * rejected.
   */
  private LoginActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View llDoneClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent from source or the
    // view has a different type.
    target.tvLoginTitleLBL = Utils.findRequiredViewAsType(source, R.id.tvLoginTitleLBL, "field 'tvLoginTitleLBL'", TextView.class);
    target.tvLoginDescriptionLBL = Utils.findRequiredViewAsType(source, R.id.tvLoginDescriptionLBL, "field 'tvLoginDescriptionLBL'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
    // llDone is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.llDone, "field 'llDone' and method 'OnClick'");
    target.llDone = Utils.castView(view, R.id.llDone, "field 'llDone'", LinearLayout.class);
    llDoneClickView = view;
    // The debouncing listener drops repeated taps until it resets, so a fast double tap reaches
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.ivDone, "field 'ivDone'", ImageView.class);
    target.txtsignup = Utils.findRequiredViewAsType(source, R.id.txtsignup, "field 'txtsignup'", TextView.class);
    target.txtsignupdesc = Utils.findRequiredViewAsType(source, R.id.txtsignupdesc, "field 'txtsignupdesc'", TextView.class);
    target.tvGuestUser = Utils.findRequiredViewAsType(source, R.id.tvGuestUser, "field 'tvGuestUser'", TextView.class);
    target.llContinueWithFBLogin = Utils.findRequiredViewAsType(source, R.id.llContinueWithFBLoginss, "field 'llContinueWithFBLogin'", CardView.class);
    target.imgvLoginWithFB = Utils.findRequiredViewAsType(source, R.id.imgvLoginWithFB, "field 'imgvLoginWithFB'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Checking and clearing target first makes a second unbind fail at once instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginTitleLBL = null;
    target.tvLoginDescriptionLBL = null;
    target.ccp = null;
    target.edtPhoneNumber = null;
    target.llDone = null;
    target.tvDone = null;
    target.ivDone = null;
    target.txtsignup = null;
    target.txtsignupdesc = null;
    target.tvGuestUser = null;
    target.llContinueWithFBLogin = null;
    target.imgvLoginWithFB = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    llDoneClickView.setOnClickListener(null);
    llDoneClickView = null;
  }
}
