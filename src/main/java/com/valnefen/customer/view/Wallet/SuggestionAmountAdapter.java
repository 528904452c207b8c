/*
 * Shows suggested top-up amounts as a single-choice list of tappable rows. refreshList replaces
 * the backing list and redraws it, and each row shows the amount after a label read from shared
 * preferences, styled by the item's selected flag. A tap marks only the tapped item as selected,
 * reports its adapter position to the listener set through setListener, then redraws every row, so
 * setListener must be called before the first tap.
 */
package com.valnefen.customer.view.Wallet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.model.GetSuggestionAmountResponses.Datum_GetSuggestionAmountResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAmountAdapter extends RecyclerView.Adapter<SuggestionAmountAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before refreshList runs; refreshList keeps the
     * caller's list itself, so selection flags are written onto the caller's objects.
     */
    List<Datum_GetSuggestionAmountResponse> arraylist = new ArrayList<>();
    Context mContext;

    OnSelectListner listner;

    public SuggestionAmountAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void refreshList(List<Datum_GetSuggestionAmountResponse> contentlist) {
        this.arraylist = contentlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_suggestion_amount, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String getedAmount = arraylist.get(position).getAmount();

        // Keeps digits and the decimal point, so "12.50" is shown as 12.50 and any currency text
        // in the amount is dropped.
        String amountDigits=getedAmount.replaceAll("[^0-9.]", "");

        Log.e("getedAmount",getedAmount +"==>>"+amountDigits);

        // The text is the label stored under Label.LBL_RM, a space, then the filtered digits; a
        // stored label L and an amount of "12.50" give "L 12.50".
        holder.tvSuggestionAmount.setText(Utility.getStringSharedPreferences(mContext, Label.LBL_RM) + " " + amountDigits);
        // Both branches set the background and the text colour, because a recycled holder
        // otherwise keeps the previous row's style.
        if (arraylist.get(position).isSelected()) {
            holder.tvSuggestionAmount.setBackgroundResource(R.drawable.black_btn);
            holder.tvSuggestionAmount.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tvSuggestionAmount.setBackgroundResource(R.drawable.curv_gray_border);
            holder.tvSuggestionAmount.setTextColor(mContext.getResources().getColor(R.color.colorPrimary_black));

        }

    }

    public void setListener(OnSelectListner listner) {
        this.listner = listner;
    }

    public interface OnSelectListner {
        void selectedItem(int position);
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSuggestionAmount)
        TextView tvSuggestionAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvSuggestionAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Every item is visited so that at most one stays selected: the tapped
                    // position is set and all others are cleared.
                    for (int i = 0; i < arraylist.size(); i++) {
                        if (getAdapterPosition() == i) {
                            arraylist.get(getAdapterPosition()).setSelected(true);
                        } else {
                            arraylist.get(i).setSelected(false);
                        }
                    }

                    // The position is read when the click happens, not captured at bind time, so
                    // it stays correct after items move.
                    listner.selectedItem(getAdapterPosition());

                    // A full redraw is needed because the previously selected row must be restyled
                    // as well as the new one.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
