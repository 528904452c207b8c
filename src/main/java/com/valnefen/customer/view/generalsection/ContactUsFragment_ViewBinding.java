/*
 * Connects ContactUsFragment to its layout. The constructor looks up four text views and the send
 * button by id and stores them in the fragment's fields, then forwards send-button clicks to the
 * fragment's OnClick. The lookups throw if an id is missing or has the wrong type. unbind nulls
 * those fields and removes the click listener, and it can run only once.
 */
package com.valnefen.customer.view.generalsection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
    private ContactUsFragment target;

    /**
     * Keeps the send button so that unbind can remove its click listener.
     */
    private View view2131296443;

    @UiThread
    public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
        this.target = target;

        target.tvNeedhelpLBL = Utils.findRequiredViewAsType(source, R.id.tvNeedhelpLBL, "field 'tvNeedhelpLBL'", TextView.class);
        target.tvNeedhelpDescLBL = Utils.findRequiredViewAsType(source, R.id.tvNeedhelpDescLBL, "field 'tvNeedhelpDescLBL'", TextView.class);
        target.edtQuery = Utils.findRequiredViewAsType(source, R.id.edtQuery, "field 'edtQuery'", EditText.class);
        target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", TextView.class);
        View view;
        // The view is looked up once and then cast, so the same object can be both stored in the
        // field and given the listener.
        view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'OnClick'");
        target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
        view2131296443 = view;
        // The debouncing listener collapses rapid repeat taps, so a quick double tap on send
        // reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContactUsFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNeedhelpLBL = null;
        target.tvNeedhelpDescLBL = null;
        target.edtQuery = null;
        target.tvCounter = null;
        target.btnSend = null;

        view2131296443.setOnClickListener(null);
        view2131296443 = null;
    }
}
