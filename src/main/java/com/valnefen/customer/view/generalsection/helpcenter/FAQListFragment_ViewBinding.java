/*
 * Connects FAQListFragment's four annotated fields to their views in the given root and sends
 * clicks on the contact button to the fragment's OnClick. unbind reverses this: it nulls the
 * fields and removes the listener, and it can run only once per binding object.
 */
package com.valnefen.customer.view.generalsection.helpcenter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class FAQListFragment_ViewBinding implements Unbinder {
  private FAQListFragment target;

  private View btnContactUSView;

  public FAQListFragment_ViewBinding(final FAQListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name appears in the message.
    target.cardFaqList = Utils.findRequiredViewAsType(source, R.id.cardFaqList, "field 'cardFaqList'", CardView.class);
    target.tvBrowseHelpTopicsLBL = Utils.findRequiredViewAsType(source, R.id.tvBrowseHelpTopicsLBL, "field 'tvBrowseHelpTopicsLBL'", TextView.class);
    target.rvFaqList = Utils.findRequiredViewAsType(source, R.id.rvFaqList, "field 'rvFaqList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnContactUS, "field 'btnContactUS' and method 'OnClick'");
    target.btnContactUS = Utils.castView(view, R.id.btnContactUS, "field 'btnContactUS'", Button.class);
    btnContactUSView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main loop, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FAQListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardFaqList = null;
    target.tvBrowseHelpTopicsLBL = null;
    target.rvFaqList = null;
    target.btnContactUS = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which the
    // button would otherwise keep after target is nulled.
    btnContactUSView.setOnClickListener(null);
    btnContactUSView = null;
  }
}
