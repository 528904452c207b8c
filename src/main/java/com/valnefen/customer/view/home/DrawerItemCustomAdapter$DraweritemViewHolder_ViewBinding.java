/*
 * Binds a drawer row holder to its row view. Five views are looked up by id into the holder's
 * fields, and debounced clicks on the llNav container go to the holder's OnClick. unbind may run
 * at most once; it nulls the fields and then detaches that single listener.
 */
package com.valnefen.customer.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class DrawerItemCustomAdapter$DraweritemViewHolder_ViewBinding implements Unbinder {
    private DrawerItemCustomAdapter.DraweritemViewHolder target;

    /**
     * Only llNav gets a listener, so it is the only view this class keeps for unbind to detach.
     */
    private View llNavView;

    public DrawerItemCustomAdapter$DraweritemViewHolder_ViewBinding(final DrawerItemCustomAdapter.DraweritemViewHolder target, View source) {
        this.target = target;

        View view;
        // llNav is looked up and cast in two steps so the uncast view can be saved above and given
        // the listener.
        view = Utils.findRequiredView(source, R.id.llNav, "field 'llNav' and method 'OnClick'");
        target.llNav = Utils.castView(view, R.id.llNav, "field 'llNav'", LinearLayout.class);
        llNavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ivNavItem = Utils.findRequiredViewAsType(source, R.id.ivNavItem, "field 'ivNavItem'", ImageView.class);
        target.tvNavItem = Utils.findRequiredViewAsType(source, R.id.tvNavItem, "field 'tvNavItem'", TextView.class);
        target.ivNavArrow = Utils.findRequiredViewAsType(source, R.id.ivNavArrow, "field 'ivNavArrow'", ImageView.class);
        // viewDivider is fetched as a plain View with no cast; the adapter only changes its
        // visibility.
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    }

    @Override
    public void unbind() {
        DrawerItemCustomAdapter.DraweritemViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNav = null;
        target.ivNavItem = null;
        target.tvNavItem = null;
        target.ivNavArrow = null;
        target.viewDivider = null;

        llNavView.setOnClickListener(null);
        llNavView = null;
    }
}
