/*
 * Connects each InviteFriendAdapter row holder to its views. The constructor stores the friend
 * image and the tick image in the holder's fields, throwing if either id is missing or has the
 * wrong type. It also gives the friend image a debouncing click listener that forwards to the
 * holder's OnClick. unbind nulls both fields, removes the listener and can run only once.
 */
package com.valnefen.customer.view.generalsection;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;
import com.valnefen.customer.widgets.RoundRectCornerImageView;

public class InviteFriendAdapter$InviteFriendViewHolder_ViewBinding implements Unbinder {
    private InviteFriendAdapter.InviteFriendViewHolder target;

    /**
     * Holds the friend image so that unbind can remove its click listener.
     */
    private View view2131296700;

    @UiThread
    public InviteFriendAdapter$InviteFriendViewHolder_ViewBinding(InviteFriendAdapter.InviteFriendViewHolder target,
                                                                  View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivFriendImage, "field 'ivFriendImage' and method 'OnClick'");
        target.ivFriendImage = Utils.castView(view, R.id.ivFriendImage, "field 'ivFriendImage'", RoundRectCornerImageView.class);
        view2131296700 = view;
        // Rapid repeat taps on the image are collapsed into one OnClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ivTickInviteFriend = Utils.findRequiredViewAsType(source, R.id.ivTickInviteFriend, "field 'ivTickInviteFriend'", ImageView.class);
    }

    @Override
    public void unbind() {
        InviteFriendAdapter.InviteFriendViewHolder target = this.target;
        // target is cleared on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFriendImage = null;
        target.ivTickInviteFriend = null;

        view2131296700.setOnClickListener(null);
        view2131296700 = null;
    }
}
