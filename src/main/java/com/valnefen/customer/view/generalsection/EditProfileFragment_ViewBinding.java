/*
 * Connects EditProfileFragment to its layout. The constructor looks up by id each view the
 * fragment uses and assigns it to the matching field. Lookups throw if an id is missing or the
 * view has the wrong type. The profile photo and the update button also get debouncing click
 * listeners that forward to the fragment's OnClick, so one method handles both and must tell them
 * apart by view id. unbind nulls every field, removes both listeners and can be called only once.
 */
package com.valnefen.customer.view.generalsection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.valnefen.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileFragment_ViewBinding implements Unbinder {
    private EditProfileFragment target;

    /**
     * Holds the profile photo view so that unbind can remove its listener.
     */
    private View view2131296734;

    /**
     * Holds the update button so that unbind can remove its listener.
     */
    private View view2131296447;

    @UiThread
    public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then cast, so the same object serves as both the field
        // value and the click target.
        view = Utils.findRequiredView(source, R.id.ivUserPrifilePhoto, "field 'ivUserPrifilePhoto' and method 'OnClick'");
        target.ivUserPrifilePhoto = Utils.castView(view, R.id.ivUserPrifilePhoto, "field 'ivUserPrifilePhoto'", CircleImageView.class);
        view2131296734 = view;
        // Rapid repeat taps are collapsed into one OnClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.edtFirstname = Utils.findRequiredViewAsType(source, R.id.edtFirstname, "field 'edtFirstname'", EditText.class);
        target.ivFirstNameEdit = Utils.findRequiredViewAsType(source, R.id.ivFirstNameEdit, "field 'ivFirstNameEdit'", ImageView.class);
        // Despite its field name, this view is looked up and cast as a TextView, so the layout may
        // hold any TextView subtype here.
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextView.class);
        target.llUpdateMobile = Utils.findRequiredViewAsType(source, R.id.llUpdateMobile, "field 'llUpdateMobile'", LinearLayout.class);
        target.ivMobileNumberEdit = Utils.findRequiredViewAsType(source, R.id.ivMobileNumberEdit, "field 'ivMobileNumberEdit'", ImageView.class);
        target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edtEmailAddress, "field 'edtEmailAddress'", EditText.class);
        target.ivEmailAddressEdit = Utils.findRequiredViewAsType(source, R.id.ivEmailAddressEdit, "field 'ivEmailAddressEdit'", ImageView.class);
        target.ivimageEdit = Utils.findRequiredViewAsType(source, R.id.ivimageEdit, "field 'ivimageEdit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'OnClick'");
        target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ivCurveBg = Utils.findRequiredViewAsType(source, R.id.ivCurveBg, "field 'ivCurveBg'", ImageView.class);
        target.edtLasttname = Utils.findRequiredViewAsType(source, R.id.edtLasttname, "field 'edtLasttname'", EditText.class);
        target.ivLastNameEdit = Utils.findRequiredViewAsType(source, R.id.ivLastNameEdit, "field 'ivLastNameEdit'", ImageView.class);
        // Bound as a CountryCodePicker from the hbb20 library, so the layout view with this id
        // must be that type or binding throws.
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    }

    @Override
    public void unbind() {
        EditProfileFragment target = this.target;
        // target is cleared on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserPrifilePhoto = null;
        target.tvUserName = null;
        target.edtFirstname = null;
        target.ivFirstNameEdit = null;
        target.edtMobileNumber = null;
        target.llUpdateMobile = null;
        target.ivMobileNumberEdit = null;
        target.edtEmailAddress = null;
        target.ivEmailAddressEdit = null;
        target.ivimageEdit = null;
        target.btnUpdate = null;
        target.ivCurveBg = null;
        target.edtLasttname = null;
        target.ivLastNameEdit = null;
        target.ccp = null;

        // Removing the listeners stops these views from calling back into a fragment whose fields
        // are now null.
        view2131296734.setOnClickListener(null);
        view2131296734 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
    }
}
