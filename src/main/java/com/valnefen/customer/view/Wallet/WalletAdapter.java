/*
 * Lists wallet transactions in a RecyclerView, one row per entry of a list handed in at
 * construction. onBindViewHolder fills each row from its entry: an identifier, an optional trip
 * id, the creation time as a 12-hour clock, a signed and coloured amount, and a description label
 * looked up in shared preferences by the entry's code. Text, colour and visibility are set in both
 * branches of each condition, so a recycled row shows none of an earlier entry's values.
 */
package com.valnefen.customer.view.Wallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.model.wallethistoryresponse.WalletHistoryResponse;
import com.valnefen.customer.utils.DateTimeConverter;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder> {

    List<WalletHistoryResponse.WalletHistoryResponseData> arraylist = new ArrayList<>();
    Context mContext;
    OnSelectListner listner;

    public WalletAdapter(Context mContext, List<WalletHistoryResponse.WalletHistoryResponseData> WalletHistoryResponseDatalist) {
        this.mContext = mContext;
        // The list is kept by reference, not copied, so changes to it appear only after the caller
        // notifies the adapter.
        this.arraylist = WalletHistoryResponseDatalist;

    }

    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_wallet, parent, false);
        return new WalletViewHolder(view);

    }

    @Override
    public void onBindViewHolder(WalletViewHolder holder, final int position) {
        // Falls back to the wallet id when the transaction id is null or empty, since
        // TextUtils.isEmpty treats both the same.
        if (TextUtils.isEmpty(arraylist.get(position).getTransactionId())) {
            holder.tvTransactionId.setText(arraylist.get(position).getWalletId());
        } else {
            holder.tvTransactionId.setText(arraylist.get(position).getTransactionId());
        }

        String tripNumberid = arraylist.get(position).getTrip_id();
        String orgdate = arraylist.get(position).getCreated_at();
        // The input pattern expects an ISO-8601 timestamp with milliseconds and a literal Z, and
        // the output pattern hh:mm a gives a 12-hour time such as "02:05 PM" in the holder's
        // English locale.
        String convertedtime = new DateTimeConverter().formatToServerDateTimeDefaults(orgdate, orgdate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm a", holder.locale, holder.locale);

        Log.e("convertedtime", orgdate + "<== date =>" + convertedtime);

        holder.tvTime.setText(convertedtime);

        // tvDayTime shows the trip id and is set to GONE when there is none, so the row takes no
        // space for it.
        if (!TextUtils.isEmpty(tripNumberid)) {
            holder.tvDayTime.setVisibility(View.VISIBLE);
            holder.tvDayTime.setText(arraylist.get(position).getTrip_id());
        } else {
            holder.tvDayTime.setVisibility(View.GONE);
        }

        // Only the type "substraction", in any case, counts as a debit with a minus sign and black
        // text; any other type is shown as a credit with a plus sign in the primary colour, so an
        // amount of 5.00 becomes "-5.00" or "+5.00".
        if (arraylist.get(position).getType().equalsIgnoreCase("substraction")) {
            holder.tvPrice.setText("-" + arraylist.get(position).getAmount());
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary_black));
        } else {
            holder.tvPrice.setText("+" + arraylist.get(position).getAmount());
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

        // The divider is hidden under the last row only; with 3 entries, positions 0 and 1 show it
        // and position 2 does not.
        if (position == arraylist.size() - 1) {
            holder.ViewDivider.setVisibility(View.GONE);
        } else {
            holder.ViewDivider.setVisibility(View.VISIBLE);
        }

        // Codes are matched ignoring case. A code outside these five clears tvdesc, so a recycled
        // row keeps no earlier entry's text.
        if (arraylist.get(position).getCode().equalsIgnoreCase("ADDED_BY_YOU")) {
            holder.tvdesc.setText(Utility.getStringSharedPreferences(mContext, Label.ADDED_BY_YOU));
        } else if (arraylist.get(position).getCode().equalsIgnoreCase("ADDED_BY_COMPANY")) {
            holder.tvdesc.setText(Utility.getStringSharedPreferences(mContext, Label.ADDED_BY_COMPANY));
        } else if (arraylist.get(position).getCode().equalsIgnoreCase("DEDUCT_BY_COMPANY")) {
            holder.tvdesc.setText(Utility.getStringSharedPreferences(mContext, Label.DEDUCT_BY_COMPANY));
        } else if (arraylist.get(position).getCode().equalsIgnoreCase("ADDED_BY_REFERRAL_CODE")) {
            holder.tvdesc.setText(Utility.getStringSharedPreferences(mContext, Label.ADDED_BY_REFERRAL_CODE));
        } else if (arraylist.get(position).getCode().equalsIgnoreCase("DEDUCT_FOR_TRIP_BOOKING")) {
            holder.tvdesc.setText(Utility.getStringSharedPreferences(mContext, Label.DEDUCT_FOR_TRIP_BOOKING));
        } else {
            holder.tvdesc.setText("");
        }


    }

    public void setListener(OnSelectListner listner) {
        this.listner = listner;
    }

    public interface OnSelectListner {
        void selectedPosition(int postion);
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public class WalletViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivWallet)
        ImageView ivWallet;

        @BindView(R.id.tvTransactionId)
        TextView tvTransactionId;
        @BindView(R.id.tvDayTime)
        TextView tvDayTime;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        @BindView(R.id.tvdesc)
        TextView tvdesc;

        @BindView(R.id.ViewDivider)
        View ViewDivider;

        /**
         * Fixed to English so the formatted time does not change with the device language.
         */
        Locale locale;

        public WalletViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            locale = Locale.ENGLISH;
        }
    }
}
