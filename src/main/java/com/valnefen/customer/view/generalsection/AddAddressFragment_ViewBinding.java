/*
 * ButterKnife binder for the fragment: the constructor finds the required toolbar title view in
 * the inflated layout and assigns it to the fragment's field, failing if the view is absent, and
 * unbind clears that field.
 */
package com.valnefen.customer.view.generalsection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class AddAddressFragment_ViewBinding implements Unbinder {
    private AddAddressFragment target;

    public AddAddressFragment_ViewBinding(AddAddressFragment target, View source) {
        this.target = target;

        target.txt_toolbar_title = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txt_toolbar_title'", TextView.class);
    }

    @Override
    public void unbind() {
        AddAddressFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_toolbar_title = null;
    }
}
