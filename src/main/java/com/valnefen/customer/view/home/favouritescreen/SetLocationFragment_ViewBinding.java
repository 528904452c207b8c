/*
 * Builds the binding once the fragment's view exists: each view is found by id in source, cast to
 * the field's type and stored on the target fragment. Four of them also get a click listener that
 * forwards to the fragment's single OnClick, which has to tell the taps apart by the view it is
 * given. Those four views are also kept in this binding's fields, so unbind can remove their
 * listeners after it has cleared the fragment's fields.
 */
package com.valnefen.customer.view.home.favouritescreen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

/**
 * Connects SetLocationFragment's fields to views in fragment_set_location and routes taps on
 * btnApply, ivCurrentLocation, ivAddressLike and ivLocationType to OnClick. unbind reverses both
 * steps.
 */
public class SetLocationFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the record that the bindings are gone, so a
     * second unbind throws.
     */
    private SetLocationFragment target;

    private View ivCurrentLocationView;

    private View btnApplyView;

    private View ivAddressLikeView;

    private View ivLocationTypeView;

    public SetLocationFragment_ViewBinding(final SetLocationFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: the lookup, the cast, the saved reference and the
        // listener all use it before the next lookup replaces it.
        View view;
        target.edtLocationAddress = Utils.findRequiredViewAsType(source, R.id.edtLocationAddress, "field 'edtLocationAddress'", EditText.class);
        // A required lookup fails with this description when source has no such id, so a layout
        // missing any bound id fails while binding rather than at first use.
        view = Utils.findRequiredView(source, R.id.ivCurrentLocation, "field 'ivCurrentLocation' and method 'OnClick'");
        target.ivCurrentLocation = Utils.castView(view, R.id.ivCurrentLocation, "field 'ivCurrentLocation'", ImageView.class);
        ivCurrentLocationView = view;
        // The debouncing listener ignores a tap that comes while an earlier tap is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'OnClick'");
        target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
        btnApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAddressLike, "field 'ivAddressLike' and method 'OnClick'");
        target.ivAddressLike = Utils.castView(view, R.id.ivAddressLike, "field 'ivAddressLike'", ImageView.class);
        ivAddressLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // imgMarker has no click method, so only its field is set.
        target.imgMarker = Utils.findRequiredViewAsType(source, R.id.imgMarker, "field 'imgMarker'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivLocationType, "field 'ivLocationType' and method 'OnClick'");
        target.ivLocationType = Utils.castView(view, R.id.ivLocationType, "field 'ivLocationType'", ImageView.class);
        ivLocationTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local before the field is cleared, so the lines below can still reach the
        // fragment.
        SetLocationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtLocationAddress = null;
        target.ivCurrentLocation = null;
        target.llAddress = null;
        target.btnApply = null;
        target.ivAddressLike = null;
        target.imgMarker = null;
        target.ivLocationType = null;

        // Removing the listeners stops these views from holding listeners that capture the
        // fragment.
        ivCurrentLocationView.setOnClickListener(null);
        ivCurrentLocationView = null;
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
        ivAddressLikeView.setOnClickListener(null);
        ivAddressLikeView = null;
        ivLocationTypeView.setOnClickListener(null);
        ivLocationTypeView = null;
    }
}
