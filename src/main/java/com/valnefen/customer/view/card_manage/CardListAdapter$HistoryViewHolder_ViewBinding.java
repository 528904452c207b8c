/*
 * Connects a CardListAdapter.HistoryViewHolder to its row views and later disconnects it. The
 * constructor finds the card number text, holder name text and delete image in the source view and
 * stores them in the holder's fields; unbind clears those fields and the stored target.
 */
package com.valnefen.customer.view.card_manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class CardListAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
    private CardListAdapter.HistoryViewHolder target;

    public CardListAdapter$HistoryViewHolder_ViewBinding(CardListAdapter.HistoryViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type.
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
        target.tvCardHolderName = Utils.findRequiredViewAsType(source, R.id.tvCardHolderName, "field 'tvCardHolderName'", TextView.class);
        target.imgvDeleteCard = Utils.findRequiredViewAsType(source, R.id.imgvDeleteCard, "field 'imgvDeleteCard'", ImageView.class);
    }

    @Override
    public void unbind() {
        CardListAdapter.HistoryViewHolder target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardNumber = null;
        target.tvCardHolderName = null;
        target.imgvDeleteCard = null;
    }
}
