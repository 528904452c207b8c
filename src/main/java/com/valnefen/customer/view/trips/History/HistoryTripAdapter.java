/*
 * Shows a list of past trips in a RecyclerView. Each row is inflated from listrow_trips and bound
 * to one Datum_HistoryListApiResponse from alHistoryList, with label text read through
 * Utility.getStringSharedPreferences. The holder's constructor binds its views and sets the fixed
 * booking-id label once, while onBindViewHolder fills the per-trip fields each time a row is
 * reused. Taps on the row, the status text or the info icon are passed with the adapter position
 * to an OnSelectListner registered through setListener; until one is registered, taps do nothing.
 */
package com.valnefen.customer.view.trips.History;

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
import com.valnefen.customer.model.HistoryListApiResponses.Datum_HistoryListApiResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

import java.util.ArrayList;

public class HistoryTripAdapter extends RecyclerView.Adapter<HistoryTripAdapter.HistoryViewHolder> {
    Context mContext;
    OnSelectListner listner;
    /**
     * Starts empty, so getItemCount returns 0 when the no-argument constructor is used.
     */
    ArrayList<Datum_HistoryListApiResponse> alHistoryList  =new ArrayList<>();

    public HistoryTripAdapter() {
    }

    public HistoryTripAdapter(Context mContext,ArrayList<Datum_HistoryListApiResponse> list) {
        this.mContext = mContext;
        // The caller's list is kept by reference, not copied, so later edits to it show in the
        // rows once the caller notifies the adapter.
        this.alHistoryList=list;
    }


    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listrow_trips, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {

        Datum_HistoryListApiResponse model = alHistoryList.get(position);

        holder.tvBooking.setText(model.getTripId());
        holder.tvDateTime.setText(model.getDisplayDate());
        // The empty-string prefix makes setText receive a String whatever type the getter returns;
        // a null value is shown as the text null.
        holder.tvPickUpAddress.setText("" + model.getStartAddress());
        holder.tvDropoffAddress.setText("" + model.getFinishAddress());
        holder.tvVehicleRM.setText("" + model.getTotalPrice());
        // Status is matched ignoring case, so Complete, COMPLETE and complete all show the info
        // icon and the completed label. Cancel hides ivInfo, so it cannot be tapped on a cancelled
        // trip.
        if(model.getStatus().equalsIgnoreCase("Complete")){
            holder.ivInfo.setVisibility(View.VISIBLE);
            holder.tvConfirm.setText(""+Utility.getStringSharedPreferences(mContext,"LBL_COMPLETEED"));
        } else if(model.getStatus().equalsIgnoreCase("Cancel")){
            holder.ivInfo.setVisibility(View.GONE);
            holder.tvConfirm.setText(""+Utility.getStringSharedPreferences(mContext,"LBL_CANCELLED"));
        }
    }

    /**
     * Each callback receives the adapter position of the tapped row. That position is
     * RecyclerView.NO_POSITION (-1) while the row is being removed.
     */
    public interface OnSelectListner {
        void selectedItem(int position);

        void rmPriceRide(int position);

        void confirmRide(int position);
    }

    public void setListener(OnSelectListner listner) {
        this.listner = listner;
    }

    @Override
    public int getItemCount() {
        return alHistoryList.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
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

        public HistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // llRMConfirm is made visible once, when the holder is created, and binding never
            // changes it afterwards.
            llRMConfirm.setVisibility(View.VISIBLE);
            setLabel();
        }

        public void setLabel() {
            // Reads the outer adapter's mContext, so the adapter must be built with the
            // two-argument constructor before any row is created.
            tvBookingIDLBL.setText(Utility.getStringSharedPreferences(mContext, Label.LBL_BOOKING_ID));
        }

        @OnClick({R.id.llMainTrip, R.id.tvConfirm, R.id.ivInfo})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.llMainTrip:
                    if (listner == null) {
                        return;
                    }
                    listner.selectedItem(getAdapterPosition());
                    break;
                case R.id.tvConfirm:
                    if (listner == null) {
                        return;
                    }
                    listner.confirmRide(getAdapterPosition());
                    break;
                case R.id.ivInfo:
                    if (listner == null) {
                        return;
                    }
                    listner.rmPriceRide(getAdapterPosition());
                    break;
            }
        }
    }
}
