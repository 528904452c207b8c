/*
 * Binds the registration screen's views into fields of a RegisterActivity and sends clicks from
 * five views to its single OnClick method, which must tell them apart by the view passed in. The
 * constructor resolves the views from the source hierarchy in one pass. Each clickable view is
 * also kept in a private field so unbind can detach its listener. unbind nulls the activity fields
 * and listeners and may run only once per binding.
 */
package com.valnefen.customer.view.introtohomepage;

import android.view.View;
import android.widget.CheckBox;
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses it to detect a repeated call.
   */
  private RegisterActivity target;

  /**
   * Each ClickView field holds a view that received a listener, so unbind can clear it without a
   * second lookup.
   */
  private View btnRegisterClickView;

  private View llFrontNRICClickView;

  private View tvtermsandconditionClickView;

  private View tvprivicypolicyClickView;

  /**
   * imgBackRegister has no matching activity field, so this reference is the only one the binding
   * keeps to it.
   */
  private View imgBackRegisterClickView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in a fixed order. The first missing or wrongly typed view throws and leaves
    // every field after it unassigned.
    target.tvCreateAccountLBL = Utils.findRequiredViewAsType(source, R.id.tvCreateAccountLBL, "field 'tvCreateAccountLBL'", TextView.class);
    target.ivFirstName = Utils.findRequiredViewAsType(source, R.id.ivFirstName, "field 'ivFirstName'", ImageView.class);
    target.edtFirstname = Utils.findRequiredViewAsType(source, R.id.edtFirstname, "field 'edtFirstname'", EditText.class);
    target.ivLastName = Utils.findRequiredViewAsType(source, R.id.ivLastName, "field 'ivLastName'", ImageView.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.ivEmailAddress = Utils.findRequiredViewAsType(source, R.id.ivEmailAddress, "field 'ivEmailAddress'", ImageView.class);
    target.imgvRegisterWithFB = Utils.findRequiredViewAsType(source, R.id.imgvRegisterWithFB, "field 'imgvRegisterWithFB'", ImageView.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edtEmailAddress, "field 'edtEmailAddress'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // reused for its listener. The local view is overwritten by each such block.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'OnClick'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    btnRegisterClickView = view;
    // Debounced, so repeated taps on Register before the listener resets reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvOrContinueWithLBL = Utils.findRequiredViewAsType(source, R.id.tvOrContinueWithLBL, "field 'tvOrContinueWithLBL'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.llContinueWithFBSignUp = Utils.findRequiredViewAsType(source, R.id.llContinueWithFBLoginss, "field 'llContinueWithFBSignUp'", CardView.class);
    target.ivNRIC = Utils.findRequiredViewAsType(source, R.id.ivNRIC, "field 'ivNRIC'", ImageView.class);
    target.edtNRIC = Utils.findRequiredViewAsType(source, R.id.edtNRIC, "field 'edtNRIC'", EditText.class);
    target.ivPassportNo = Utils.findRequiredViewAsType(source, R.id.ivPassportNo, "field 'ivPassportNo'", ImageView.class);
    target.edtPassportNo = Utils.findRequiredViewAsType(source, R.id.edtPassportNo, "field 'edtPassportNo'", EditText.class);
    target.imgFrontNRIC = Utils.findRequiredViewAsType(source, R.id.imgFrontNRIC, "field 'imgFrontNRIC'", ImageView.class);
    target.tvFrontNRIC = Utils.findRequiredViewAsType(source, R.id.tvFrontNRIC, "field 'tvFrontNRIC'", TextView.class);
    target.imgFrontPassport = Utils.findRequiredViewAsType(source, R.id.imgFrontPassport, "field 'imgFrontPassport'", ImageView.class);
    target.tvFrontPassport = Utils.findRequiredViewAsType(source, R.id.tvFrontPassport, "field 'tvFrontPassport'", TextView.class);
    target.tvReferralCodeLabel = Utils.findRequiredViewAsType(source, R.id.tvReferralCodeLabel, "field 'tvReferralCodeLabel'", TextView.class);
    target.edtReferralCode = Utils.findRequiredViewAsType(source, R.id.edtReferralCode, "field 'edtReferralCode'", EditText.class);
    target.llFrontPassport = Utils.findRequiredViewAsType(source, R.id.llFrontPassport, "field 'llFrontPassport'", LinearLayout.class);
    // llFrontNRIC is clickable, while llFrontPassport above is bound only as a field, so taps on
    // the passport layout do not reach OnClick through this binding.
    view = Utils.findRequiredView(source, R.id.llFrontNRIC, "field 'llFrontNRIC' and method 'OnClick'");
    target.llFrontNRIC = Utils.castView(view, R.id.llFrontNRIC, "field 'llFrontNRIC'", LinearLayout.class);
    llFrontNRICClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cvFrontPassword = Utils.findRequiredViewAsType(source, R.id.cvFrontPassword, "field 'cvFrontPassword'", CardView.class);
    target.checkboxAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'checkboxAgree'", CheckBox.class);
    // The terms and privacy text views share OnClick with the form controls, each through its own
    // listener instance.
    view = Utils.findRequiredView(source, R.id.tvtermsandcondition, "field 'tvtermsandcondition' and method 'OnClick'");
    target.tvtermsandcondition = Utils.castView(view, R.id.tvtermsandcondition, "field 'tvtermsandcondition'", TextView.class);
    tvtermsandconditionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvprivicypolicy, "field 'tvprivicypolicy' and method 'OnClick'");
    target.tvprivicypolicy = Utils.castView(view, R.id.tvprivicypolicy, "field 'tvprivicypolicy'", TextView.class);
    tvprivicypolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvBelowfieldsOptionalLBL = Utils.findRequiredViewAsType(source, R.id.tvBelowfieldsOptionalLBL, "field 'tvBelowfieldsOptionalLBL'", TextView.class);
    // Only the method is bound here, so the view is never cast and the activity gets no field for
    // it. The error text names just the method.
    view = Utils.findRequiredView(source, R.id.imgBackRegister, "method 'OnClick'");
    imgBackRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading into a local and nulling this.target before the fields are cleared means a second
    // call throws IllegalStateException at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in binding order. imgBackRegister is absent here because it was never
    // assigned to the activity.
    target.tvCreateAccountLBL = null;
    target.ivFirstName = null;
    target.edtFirstname = null;
    target.ivLastName = null;
    target.edtLastName = null;
    target.ivEmailAddress = null;
    target.imgvRegisterWithFB = null;
    target.edtEmailAddress = null;
    target.btnRegister = null;
    target.tvOrContinueWithLBL = null;
    target.ccp = null;
    target.edtPhoneNumber = null;
    target.llContinueWithFBSignUp = null;
    target.ivNRIC = null;
    target.edtNRIC = null;
    target.ivPassportNo = null;
    target.edtPassportNo = null;
    target.imgFrontNRIC = null;
    target.tvFrontNRIC = null;
    target.imgFrontPassport = null;
    target.tvFrontPassport = null;
    target.tvReferralCodeLabel = null;
    target.edtReferralCode = null;
    target.llFrontPassport = null;
    target.llFrontNRIC = null;
    target.cvFrontPassword = null;
    target.checkboxAgree = null;
    target.tvtermsandcondition = null;
    target.tvprivicypolicy = null;
    target.tvBelowfieldsOptionalLBL = null;

    // Each listener captures the activity, so removing all five cuts the views' references to it
    // before the ClickView fields are dropped.
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;
    llFrontNRICClickView.setOnClickListener(null);
    llFrontNRICClickView = null;
    tvtermsandconditionClickView.setOnClickListener(null);
    tvtermsandconditionClickView = null;
    tvprivicypolicyClickView.setOnClickListener(null);
    tvprivicypolicyClickView = null;
    imgBackRegisterClickView.setOnClickListener(null);
    imgBackRegisterClickView = null;
  }
}
