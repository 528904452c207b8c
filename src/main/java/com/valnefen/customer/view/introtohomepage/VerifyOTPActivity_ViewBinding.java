/*
 * Binds VerifyOTPActivity to its layout for ButterKnife. The constructor finds each required view
 * by id, casts it and stores it in the matching activity field. It gives the three clickable views
 * a listener that forwards to the activity's OnClick, and keeps those three views so that unbind
 * can remove the listeners. unbind then sets every bound field to null. Construction needs the
 * layout to be inflated already, and unbind can succeed only once.
 */
package com.valnefen.customer.view.introtohomepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class VerifyOTPActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a second call.
   */
  private VerifyOTPActivity target;

  /**
   * These click views are kept only so that unbind can clear their listeners.
   */
  private View imgMenuClickView;

  private View tvResendClickView;

  private View ivNextClickView;

  public VerifyOTPActivity_ViewBinding(VerifyOTPActivity target) {
    // Uses the window's decor view as the root of the search, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyOTPActivity_ViewBinding(final VerifyOTPActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout or the view has another type,
    // so a layout change fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imgMenu, "field 'imgMenu' and method 'OnClick'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuClickView = view;
    // The debouncing listener drops a rapid repeat click and then calls the activity's single
    // OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // toolbar and imgRight are bound as fields but get no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.tvVerifyMobileLBL = Utils.findRequiredViewAsType(source, R.id.tvVerifyMobileLBL, "field 'tvVerifyMobileLBL'", TextView.class);
    target.tvVerifyDescriptionLBL = Utils.findRequiredViewAsType(source, R.id.tvVerifyDescriptionLBL, "field 'tvVerifyDescriptionLBL'", TextView.class);
    target.ivEdtOne = Utils.findRequiredViewAsType(source, R.id.ivEdtOne, "field 'ivEdtOne'", ImageView.class);
    target.ivEdtTwo = Utils.findRequiredViewAsType(source, R.id.ivEdtTwo, "field 'ivEdtTwo'", ImageView.class);
    target.ivEdtThree = Utils.findRequiredViewAsType(source, R.id.ivEdtThree, "field 'ivEdtThree'", ImageView.class);
    target.ivEdtFour = Utils.findRequiredViewAsType(source, R.id.ivEdtFour, "field 'ivEdtFour'", ImageView.class);
    target.edtNum1 = Utils.findRequiredViewAsType(source, R.id.edt_num1, "field 'edtNum1'", EditText.class);
    target.edtNum2 = Utils.findRequiredViewAsType(source, R.id.edt_num2, "field 'edtNum2'", EditText.class);
    target.edtNum3 = Utils.findRequiredViewAsType(source, R.id.edt_num3, "field 'edtNum3'", EditText.class);
    target.edtNum4 = Utils.findRequiredViewAsType(source, R.id.edt_num4, "field 'edtNum4'", EditText.class);
    target.tvDidntOtpLBL = Utils.findRequiredViewAsType(source, R.id.tvDidntOtpLBL, "field 'tvDidntOtpLBL'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvResendCode, "field 'tvResendCode' and method 'OnClick'");
    target.tvResendCode = Utils.castView(view, R.id.tvResendCode, "field 'tvResendCode'", TextView.class);
    tvResendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'OnClick'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    ivNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyOTPActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgMenu = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvVerifyMobileLBL = null;
    target.tvVerifyDescriptionLBL = null;
    target.ivEdtOne = null;
    target.ivEdtTwo = null;
    target.ivEdtThree = null;
    target.ivEdtFour = null;
    target.edtNum1 = null;
    target.edtNum2 = null;
    target.edtNum3 = null;
    target.edtNum4 = null;
    target.tvDidntOtpLBL = null;
    target.tvResendCode = null;
    target.ivNext = null;

    // The listeners are removed so these views no longer reach the activity through them.
    imgMenuClickView.setOnClickListener(null);
    imgMenuClickView = null;
    tvResendClickView.setOnClickListener(null);
    tvResendClickView = null;
    ivNextClickView.setOnClickListener(null);
    ivNextClickView = null;
  }
}
