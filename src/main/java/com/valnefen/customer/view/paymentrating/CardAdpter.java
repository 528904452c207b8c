/*
 * Shows a list of saved cards in a RecyclerView and lets the user select one, keeping the choice
 * in each CardModel's clicked flag. A tap handled in the holder's OnClick changes those flags on
 * the shared list and calls notifyDataSetChanged, which reruns onBindViewHolder to restyle every
 * row from the flags. The selected row gets a filled label and shows its CVV section, while the
 * other rows get an outlined label and hide it. Selection and pay taps are reported through
 * OnSelectListner, which setListener must supply before any row is tapped.
 */
package com.valnefen.customer.view.paymentrating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnefen.customer.R;
import com.valnefen.customer.model.CardModel;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CardAdpter extends RecyclerView.Adapter<CardAdpter.CardViewHolder> {


    /**
     * The constructor replaces this empty list with the caller's own list instance, so both sides
     * see the same objects and flags.
     */
    List<CardModel> arrayList = new ArrayList<>();
    Context mContext;
    OnSelectListner listener;

    public CardAdpter(Context mContext, List<CardModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_credit_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {

        holder.ivCard.setImageResource(arrayList.get(position).getCardImage());
        // Concatenating with an empty string always gives a String, so setText takes it as text
        // and never as a resource id.
        holder.tvCardNumber.setText("" + arrayList.get(position).getCardNo());

        // Only the last row hides its divider. With three cards, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE. Both branches set it because a recycled holder keeps the
        // previous row's state.
        if (position == (arrayList.size() - 1)) {
            holder.ViewDivider.setVisibility(View.GONE);
        } else {
            holder.ViewDivider.setVisibility(View.VISIBLE);
        }


        // Each branch sets the same four properties, so a recycled holder never keeps the other
        // state's styling.
        if (arrayList.get(position).isClicked()) {

            holder.tvSelectedCard.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button));
            holder.tvSelectedCard.setText(Utility.getStringSharedPreferences(mContext, Label.LBL_SELECTED));
            holder.llCVV.setVisibility(View.VISIBLE);
            holder.tvSelectedCard.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            holder.tvSelectedCard.setBackground(mContext.getResources().getDrawable(R.drawable.curve_blue_border));
            holder.tvSelectedCard.setText(Utility.getStringSharedPreferences(mContext, Label.LBL_SELECT));
            holder.tvSelectedCard.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.llCVV.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Not static, so each holder reads the adapter's list and listener and can call
     * notifyDataSetChanged on it.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCard)
        ImageView ivCard;

        @BindView(R.id.tvCardNumber)
        TextView tvCardNumber;

        @BindView(R.id.tvSelectedCard)
        TextView tvSelectedCard;

        @BindView(R.id.llCVV)
        LinearLayout llCVV;

        @BindView(R.id.llCardMain)
        LinearLayout llCardMain;

        @BindView(R.id.edtEnterCVV)
        EditText edtEnterCVV;

        @BindView(R.id.ivCVV)
        ImageView ivCVV;

        @BindView(R.id.btnPayCost)
        Button btnPayCost;

        @BindView(R.id.ViewDivider)
        View ViewDivider;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tvSelectedCard, R.id.llCardMain, R.id.btnPayCost})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.btnPayCost:
                    listener.selectedPayCost(getAdapterPosition());
                    break;

                case R.id.tvSelectedCard:
                    // Select the tapped card, toggling it if already selected, and clear every other card
                    for (int i = 0; i < arrayList.size(); i++) {

                        // With cards 0 to 2 and card 1 selected, tapping card 2 clears card 1 and
                        // selects card 2. Tapping card 2 again leaves no card selected.
                        if (getAdapterPosition() == i) {
                            if (!arrayList.get(getAdapterPosition()).isClicked()) {
                                arrayList.get(getAdapterPosition()).setClicked(true);
                                // The listener hears only of a new selection; a deselection is not
                                // reported.
                                listener.selectedPosition(getAdapterPosition());
                            } else {
                                arrayList.get(getAdapterPosition()).setClicked(false);
                            }
                        } else {
                            arrayList.get(i).setClicked(false);
                        }
                    }
                    // Every row is rebound, since both the old and the new selection may have
                    // changed.
                    notifyDataSetChanged();
                    break;

                case R.id.llCardMain:
                    // Called directly: the debounced listener would drop a click made inside this one.
                    OnClick(tvSelectedCard);

                    break;

            }
        }
    }

    /**
     * selectedPosition gets the position of a newly selected card, and selectedPayCost gets that
     * of the row whose pay button was tapped.
     */
    public interface OnSelectListner {
        public void selectedPosition(int position);

        void selectedPayCost(int adapterPosition);
    }

    public void setListener(OnSelectListner listener) {
        this.listener = listener;
    }

}
