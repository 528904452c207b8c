/*
 * Binds a MessageDialog's two text views and two buttons from a source view and routes both button
 * clicks to the dialog's OnClick. unbind clears those fields and listeners and may run only once
 * per binding.
 */
package com.valnefen.customer.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View btCancelView;
  private View btOkView;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target, View source) {
    this.target = target;

    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvMsgInfo = Utils.findRequiredViewAsType(source, R.id.tvMsgInfo, "field 'tvMsgInfo'", TextView.class);
    // A required lookup throws, naming the field and method in its message, if the id is absent
    // from the source view.
    view = Utils.findRequiredView(source, R.id.btCancel, "field 'btCancel' and method 'OnClick'");
    target.btCancel = Utils.castView(view, R.id.btCancel, "field 'btCancel'", Button.class);
    // Kept so unbind can remove this listener later.
    btCancelView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOk, "field 'btOk' and method 'OnClick'");
    target.btOk = Utils.castView(view, R.id.btOk, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvMsgInfo = null;
    target.btCancel = null;
    target.btOk = null;

    // Detaching the listeners drops their hold on the dialog, letting it be released.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
