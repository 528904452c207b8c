/*
 * Connects an AddNewCardFragment to the views of its inflated layout and sends taps on the save
 * button to the fragment's OnClick, then undoes this in unbind. The constructor looks up each view
 * by id under the given source view, and a missing view or one of the wrong class throws at once
 * with a message naming the field. unbind may run only once for each binding, after construction.
 */
package com.valnefen.customer.view.paymentrating;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class AddNewCardFragment_ViewBinding implements Unbinder {
  private AddNewCardFragment target;

  /**
   * Held apart from target.btnSaveCard because unbind clears the fragment's fields before it
   * detaches this view's listener.
   */
  private View btnSaveCardClickView;

  @UiThread
  public AddNewCardFragment_ViewBinding(final AddNewCardFragment target, View source) {
    this.target = target;

    View view;
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edtCardNumber, "field 'edtCardNumber'", EditText.class);
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edtFullName, "field 'edtFullName'", EditText.class);
    target.edtExpiryDate = Utils.findRequiredViewAsType(source, R.id.edtExpiryDate, "field 'edtExpiryDate'", EditText.class);
    target.edtCVV = Utils.findRequiredViewAsType(source, R.id.edtCVV, "field 'edtCVV'", EditText.class);
    // Looked up once and then cast, so the very same view fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSaveCard, "field 'btnSaveCard' and method 'OnClick'");
    target.btnSaveCard = Utils.castView(view, R.id.btnSaveCard, "field 'btnSaveCard'", Button.class);
    btnSaveCardClickView = view;
    // The debouncing listener ignores a click that comes before the previous debounced click's
    // re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llInfoSecurely = Utils.findRequiredViewAsType(source, R.id.llInfoSecurely, "field 'llInfoSecurely'", LinearLayout.class);
    target.ivInfoSecurely = Utils.findRequiredViewAsType(source, R.id.ivInfoSecurely, "field 'ivInfoSecurely'", ImageView.class);
    target.tvInfoSecurely = Utils.findRequiredViewAsType(source, R.id.tvInfoSecurely, "field 'tvInfoSecurely'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewCardFragment target = this.target;
    // Clearing target just below is what marks the binding as spent, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCardNumber = null;
    target.edtFullName = null;
    target.edtExpiryDate = null;
    target.edtCVV = null;
    target.btnSaveCard = null;
    target.llInfoSecurely = null;
    target.ivInfoSecurely = null;
    target.tvInfoSecurely = null;

    // Removing the listener drops the view's hold on the anonymous listener, which captures the
    // fragment.
    btnSaveCardClickView.setOnClickListener(null);
    btnSaveCardClickView = null;
  }
}
