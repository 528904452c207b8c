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
import com.valnefen.customer.model.recentplaceslistresponse.RecentPlacesApiResponseData;

import java.util.List;

/**
 * Shows the start addresses of recent trips in the favourite row layout, with a clock icon and no
 * delete icon. A row tap is passed as its adapter position to the registered OnSelectListner.
 */
public class RecentPlaceAdapter extends RecyclerView.Adapter<RecentPlaceAdapter.RecentPlaceViewHolder> {
    Context mContext;
    List<RecentPlacesApiResponseData> arrayList;
    OnSelectListner listner;

    public RecentPlaceAdapter(Context mContext, List<RecentPlacesApiResponseData> recentPlaceList) {
        this.mContext = mContext;
        // Keeps the caller's list itself, so positions passed to the listener index that list.
        this.arrayList = recentPlaceList;
    }

    @Override
    public RecentPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_favourite, parent, false);
        return new RecentPlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentPlaceViewHolder holder, int position) {
        holder.tvAddress.setText(arrayList.get(position).getStartAddress());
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
    }

    public class RecentPlaceViewHolder extends RecyclerView.ViewHolder {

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

        public RecentPlaceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A recent place has only an address and cannot be deleted.
            ivHeart.setImageResource(R.drawable.ic_history_clock);
            tvAddressDescrition.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }

        /**
         * Clicks before setListener() are dropped.
         */
        @OnClick(R.id.llMain)
        public void OnClick(View v) {
            if (null != listner) {
                listner.selectedPosition(getAdapterPosition());
            }
        }
    }
}
