/*
 * Connects SavedPlacesFragment's annotated fields to the views under a given root and sends clicks
 * on five of them to its OnClick method. The constructor looks up each view by id. If a view is
 * missing or has the wrong type, it fails with the field name in the message. The clickable views
 * are also kept in this object's own fields so unbind can detach their listeners. unbind clears
 * every bound field on the fragment, removes those listeners and may run only once.
 */
package com.valnefen.customer.view.generalsection.SavedPlaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class SavedPlacesFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks this binding as already released.
     */
    private SavedPlacesFragment target;

    private View view7f090244;

    private View view7f09017e;

    private View view7f09017f;

    private View view7f090461;

    private View view7f090245;

    /**
     * Each clickable view gets a DebouncingOnClickListener, so rapid repeated taps are filtered
     * before the fragment's OnClick runs.
     */
    public SavedPlacesFragment_ViewBinding(final SavedPlacesFragment target, View source) {
        this.target = target;

        View view;
        target.tvSavedPlaces = Utils.findRequiredViewAsType(source, R.id.tvSavedPlaces, "field 'tvSavedPlaces'", TextView.class);
        target.txt_lblFavourite = Utils.findRequiredViewAsType(source, R.id.txt_lblFavourite, "field 'txt_lblFavourite'", TextView.class);
        target.txt_lblHome = Utils.findRequiredViewAsType(source, R.id.txt_lblHome, "field 'txt_lblHome'", TextView.class);
        target.txt_DeleteHome = Utils.findRequiredViewAsType(source, R.id.txt_DeleteHome, "field 'txt_DeleteHome'", TextView.class);
        // Lookup and cast are separate steps here because the same view is both stored on the
        // fragment and given a listener. The message names the field and the method, so a missing
        // view shows which binding needed it.
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'OnClick'");
        target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
        view7f09017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete_work, "field 'img_delete_work' and method 'OnClick'");
        target.img_delete_work = Utils.castView(view, R.id.img_delete_work, "field 'img_delete_work'", ImageView.class);
        view7f09017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.txt_DeleteWork = Utils.findRequiredViewAsType(source, R.id.txt_DeleteWork, "field 'txt_DeleteWork'", TextView.class);
        target.txt_Home = Utils.findRequiredViewAsType(source, R.id.txt_Home, "field 'txt_Home'", TextView.class);
        target.txt_lblWork = Utils.findRequiredViewAsType(source, R.id.txt_lblWork, "field 'txt_lblWork'", TextView.class);
        target.txt_Work = Utils.findRequiredViewAsType(source, R.id.txt_Work, "field 'txt_Work'", TextView.class);
        target.txt_lbl_more_place = Utils.findRequiredViewAsType(source, R.id.txt_lbl_more_place, "field 'txt_lbl_more_place'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_AddMoewAdd, "field 'txt_AddMoewAdd' and method 'OnClick'");
        target.txt_AddMoewAdd = Utils.castView(view, R.id.txt_AddMoewAdd, "field 'txt_AddMoewAdd'", TextView.class);
        view7f090461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_address_home, "field 'll_add_address_home' and method 'OnClick'");
        target.ll_add_address_home = Utils.castView(view, R.id.ll_add_address_home, "field 'll_add_address_home'", LinearLayout.class);
        view7f090244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_address_work, "field 'll_add_address_work' and method 'OnClick'");
        target.ll_add_address_work = Utils.castView(view, R.id.ll_add_address_work, "field 'll_add_address_work'", LinearLayout.class);
        view7f090245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The list view takes no click handler, so a typed lookup is all it needs.
        target.rv_User_Address = Utils.findRequiredViewAsType(source, R.id.rv_User_Address, "field 'rv_User_Address'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before the cleanup below. Any
        // later unbind call therefore reaches the null check and throws.
        SavedPlacesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSavedPlaces = null;
        target.txt_lblFavourite = null;
        target.txt_lblHome = null;
        target.txt_DeleteHome = null;
        target.img_delete = null;
        target.img_delete_work = null;
        target.txt_DeleteWork = null;
        target.txt_Home = null;
        target.txt_lblWork = null;
        target.txt_Work = null;
        target.txt_lbl_more_place = null;
        target.txt_AddMoewAdd = null;
        target.ll_add_address_home = null;
        target.ll_add_address_work = null;
        target.rv_User_Address = null;

        // Detaching the listeners means the views no longer reach the fragment through them; the
        // order of these five steps does not matter.
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
        view7f090461.setOnClickListener(null);
        view7f090461 = null;
        view7f090244.setOnClickListener(null);
        view7f090244 = null;
        view7f090245.setOnClickListener(null);
        view7f090245 = null;
    }
}
