/*
 * Adapter for the ongoing trips list. Rows use the same listrow_trips layout as the history list,
 * and the track-now button and info icon are made visible when each holder is created. Taps on the
 * track-now button or on the whole row reach the OnSelectListner set through setListener, along
 * with the adapter position. If no listener is set, the tap is ignored.
 */
package com.valnefen.customer.view.trips.OnGoing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnefen.customer.R;

public class OnGoingTripAdapter extends RecyclerView.Adapter<OnGoingTripAdapter.OnGoingTripViewHolder> {
    Context mContext;
    OnSelectListner listner;


    public OnGoingTripAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public OnGoingTripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listrow_trips, parent, false);
        return new OnGoingTripViewHolder(view);
    }

    /**
     * Both methods receive getAdapterPosition(), which is RecyclerView.NO_POSITION (-1) once the
     * row is no longer in the adapter.
     */
    public interface OnSelectListner {
        void selectedItem(int position);

        void selectedTrackNowTrip(int positon);
    }

    public void setListener(OnSelectListner listner) {
        this.listner = listner;
    }

    @Override
    public void onBindViewHolder(OnGoingTripViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 6;
    }

    public class OnGoingTripViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBookingIDLBL)
        TextView tvBookingIDLBL;
        @BindView(R.id.tvBooking)
        TextView tvBooking;
        @BindView(R.id.tvDateTime)
        TextView tvDateTime;
        @BindView(R.id.llAddress)
        LinearLayout llAddress;
        @BindView(R.id.ivPickDropLine)
        ImageView ivPickDropLine;
        @BindView(R.id.tvPickUpAddress)
        TextView tvPickUpAddress;
        @BindView(R.id.tvDropoffAddress)
        TextView tvDropoffAddress;
        @BindView(R.id.ivInfo)
        ImageView ivInfo;
        @BindView(R.id.btnTrackNow)
        Button btnTrackNow;
        @BindView(R.id.llRMConfirm)
        LinearLayout llRMConfirm;
        @BindView(R.id.tvVehicleRM)
        TextView tvVehicleRM;
        @BindView(R.id.tvConfirm)
        TextView tvConfirm;
        @BindView(R.id.llCancelRideEditTime)
        LinearLayout llCancelRideEditTime;
        @BindView(R.id.btnCancelRide)
        Button btnCancelRide;
        @BindView(R.id.btnEditPickUPTime)
        Button btnEditPickUPTime;
        @BindView(R.id.llMainTrip)
        LinearLayout llMainTrip;

        public OnGoingTripViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Visibility is set once per holder, so every recycled row keeps both views visible.
            btnTrackNow.setVisibility(View.VISIBLE);
            ivInfo.setVisibility(View.VISIBLE);
        }

        @OnClick({R.id.btnTrackNow, R.id.llMainTrip})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.btnTrackNow:
                    if (listner == null) {
                        return;
                    }
                    listner.selectedTrackNowTrip(getAdapterPosition());
                    break;

                case R.id.llMainTrip:
                    if (listner == null) {
                        return;
                    }
                    listner.selectedItem(getAdapterPosition());
                    break;
            }
        }
    }
}
