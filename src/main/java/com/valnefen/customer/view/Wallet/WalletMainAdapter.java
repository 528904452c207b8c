/*
 * Shows one row per MainWalletModel in the listrow_main_wallet layout, filling only the row's date
 * label. The adapter holds the list passed to its constructor and reads it at bind time, so its
 * size and order decide the rows. Each row's views are bound in the holder's constructor, and
 * OnSelect is the callback type kept by setListener.
 */
package com.valnefen.customer.view.Wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.model.MainWalletModel;

import java.util.ArrayList;
import java.util.List;

public class WalletMainAdapter extends RecyclerView.Adapter<WalletMainAdapter.WalletMainViewHolder> {
    List<MainWalletModel> arrayList = new ArrayList<>();
    Context context;
    WalletAdapter walletAdapdater;
    OnSelect listner;



    public WalletMainAdapter(Context context, List<MainWalletModel> arrayList) {
        this.context = context;
        // The caller's list is stored, not copied, so later changes to it show after the adapter
        // is notified.
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public WalletMainViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Replaced by the parent's context so inflation uses the RecyclerView's theme, whatever
        // context was passed to the constructor.
        context = viewGroup.getContext();
        LayoutInflater li = LayoutInflater.from(context);
        View view = li.inflate(R.layout.listrow_main_wallet, viewGroup, false);
        return new WalletMainViewHolder(view);

      }

    public void setListener(OnSelect listner) {
        this.listner = listner;
    }

    @Override
    public void onBindViewHolder(@NonNull WalletMainViewHolder holder, int i) {
        // Adding "" turns getDateDay's value into text, so a number is shown as digits rather than
        // read as a string resource id.
        holder.tvDateDay.setText(arrayList.get(i).getDateDay()+"");
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; the list must not be null, since size is called on it
        // directly.
        return arrayList.size();
    }

    public class WalletMainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDateDay)
        TextView tvDateDay;
        @BindView(R.id.rvWallet)
        RecyclerView rvWallet;
        public WalletMainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnSelect
    {
        void selectedposition(int position);
    }
}
