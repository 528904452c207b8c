/*
 * Connects a DialogRatingDriver to the views of its layout and sends taps on its close icon and
 * submit button to the dialog's OnClick, which tells them apart by view id. Each view is looked up
 * under the source view and must exist with the expected class, or the constructor throws. unbind
 * clears every bound field and both listeners, and may run only once.
 */
package com.valnefen.customer.view.paymentrating;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valnefen.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogRatingDriver_ViewBinding implements Unbinder {
  private DialogRatingDriver target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the dialog's
   * fields are already null.
   */
  private View ivCloseClickView;

  private View btnSubmitClickView;

  @UiThread
  public DialogRatingDriver_ViewBinding(final DialogRatingDriver target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, so the same view fills ivClose and gets the listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivDriverProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ivDriverProfilePhoto, "field 'ivDriverProfilePhoto'", CircleImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.tvDriverLBL = Utils.findRequiredViewAsType(source, R.id.tvDriverLBL, "field 'tvDriverLBL'", TextView.class);
    target.tvRateUsLBL = Utils.findRequiredViewAsType(source, R.id.tvRateUsLBL, "field 'tvRateUsLBL'", TextView.class);
    // The lookup also checks that the view is a SimpleRatingBar, the type OnClick reads the rating
    // from.
    target.ratingbarDriver = Utils.findRequiredViewAsType(source, R.id.ratingbarDriver, "field 'ratingbarDriver'", SimpleRatingBar.class);
    target.edtYourFeedback = Utils.findRequiredViewAsType(source, R.id.edtYourFeedback, "field 'edtYourFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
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
    DialogRatingDriver target = this.target;
    // A cleared target marks a spent binding, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivDriverProfilePhoto = null;
    target.tvDriverName = null;
    target.tvDriverLBL = null;
    target.tvRateUsLBL = null;
    target.ratingbarDriver = null;
    target.edtYourFeedback = null;
    target.btnSubmit = null;

    // Removing the listeners drops each view's reference to the dialog captured by its anonymous
    // listener.
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
