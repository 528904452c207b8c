/*
 * Shows a list of favourite-place Datum items in a RecyclerView, with one listrow_favourite row
 * for each item, and reports taps through an optional OnSelectListner. onBindViewHolder puts the
 * title or the address type into tvAddress and the address into tvAddressDescrition. The holder's
 * OnClick turns a tap on the row or on the delete icon into selectedPosition or deletePosition,
 * using the holder's adapter position. The listener is read at click time, so setListener may be
 * called after the adapter is attached, and taps are ignored while no listener is set.
 */
package com.valnefen.customer.view.home.favouritescreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnefen.customer.R;
import com.valnefen.customer.model.favrioutplacesresponse.Datum;

import java.util.ArrayList;
import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {
    Context mContext;
    List<Datum> arrayList = new ArrayList<>();
    OnSelectListner listner;

    public FavouriteAdapter(Context mContext, List<Datum> requestListArrayList) {
        this.mContext = mContext;
        // The caller's list object itself is stored, not a copy, so the adapter reads whatever the
        // caller later puts into it.
        this.arrayList = requestListArrayList;
    }


    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_favourite, parent, false);
        return new FavouriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, int position) {
        // The check ignores case. For example, address type "Home" shows "Home", while type "NONE"
        // shows the item's title instead.
        if (arrayList.get(position).getAddressType().equalsIgnoreCase("None")) {
            holder.tvAddress.setText(arrayList.get(position).getTitle());
        } else {
            holder.tvAddress.setText(arrayList.get(position).getAddressType());
        }
        holder.tvAddressDescrition.setText(arrayList.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public void setListener(OnSelectListner listner1) {
        listner = listner1;
    }

    public interface OnSelectListner {
        public void selectedPosition(int position);

        public void deletePosition(int position);

    }

    public class FavouriteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.ivHeart)
        ImageView ivHeart;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvAddressDescrition)
        TextView tvAddressDescrition;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        public FavouriteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.llMain, R.id.ivDelete})
        public void OnClick(View v) {

            switch (v.getId()) {
                case R.id.llMain:
                    if (null != listner) {
                        // getAdapterPosition may return RecyclerView.NO_POSITION (-1) while the
                        // row is being removed, and that value reaches the listener unchanged.
                        listner.selectedPosition(getAdapterPosition());
                    }
                    break;
                case R.id.ivDelete:
                    if (null != listner) {
                        listner.deletePosition(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
