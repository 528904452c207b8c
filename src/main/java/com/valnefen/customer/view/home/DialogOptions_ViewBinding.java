/*
 * Binds DialogOptions' four view fields by id under the given root and sends clicks on close and
 * confirm to the dialog's OnClick method through debouncing listeners. The constructor throws if a
 * required view is missing or has the wrong type. unbind clears the fields, detaches both
 * listeners and drops the stored views; calling it a second time throws.
 */
package com.valnefen.customer.view.home;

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

import com.valnefen.customer.R;

public class DialogOptions_ViewBinding implements Unbinder {
  private DialogOptions target;

  private View ivCloseView;

  /**
   * Kept, like ivCloseView, only so that unbind can detach the click listener from this view.
   */
  private View btnConfirmView;

  @UiThread
  public DialogOptions_ViewBinding(final DialogOptions target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener lets only one click through until clicks are re-enabled on the main
    // thread, then calls OnClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These two views take no clicks, so each is looked up and type-checked in one call and no
    // view reference is kept.
    target.tvOptionsLBL = Utils.findRequiredViewAsType(source, R.id.tvOptionsLBL, "field 'tvOptionsLBL'", TextView.class);
    target.edtNoteToDriver = Utils.findRequiredViewAsType(source, R.id.edtNoteToDriver, "field 'edtNoteToDriver'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'OnClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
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
    DialogOptions target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvOptionsLBL = null;
    target.edtNoteToDriver = null;
    target.btnConfirm = null;

    // Listeners are removed before the stored views are dropped, so the buttons no longer reach
    // the dialog after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
