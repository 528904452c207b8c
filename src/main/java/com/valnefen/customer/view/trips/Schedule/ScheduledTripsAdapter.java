/*
 * Shows scheduled trips as rows with booking id, display date, pickup and drop-off addresses, and
 * forwards taps on a row's cancel button, edit-time button or body to an OnSelectListner as the
 * row's adapter position. The list passed to the constructor is kept as the same instance, so the
 * caller's list is what the rows show. Row labels are read from shared preferences once, when a
 * holder is created.
 */
package com.valnefen.customer.view.trips.Schedule;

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
import com.valnefen.customer.model.ScheduleJobListApiResponses.Datum_ScheduleJobListApiResponse;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

import java.util.ArrayList;

public class ScheduledTripsAdapter extends RecyclerView.Adapter<ScheduledTripsAdapter.ScheduledTripsViewHolder> {
    Context mContext;
    /**
     * May be null; until setListener is called every tap is ignored.
     */
    OnSelectListner listner;
    /**
     * The initial empty list is replaced by the constructor's argument.
     */
    ArrayList<Datum_ScheduleJobListApiResponse> alScheduledTrips = new ArrayList<>();

    public ScheduledTripsAdapter(Context mContext, ArrayList<Datum_ScheduleJobListApiResponse> alScheduledTrips) {
        this.mContext = mContext;
        this.alScheduledTrips = alScheduledTrips;
    }

    @Override
    public ScheduledTripsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, as RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_trips, parent, false);
        return new ScheduledTripsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduledTripsViewHolder holder, int position) {
        // Only these four views get trip data; the other row views keep their layout or holder
        // state.
        holder.tvBooking.setText(alScheduledTrips.get(position).getTripId());
        holder.tvDateTime.setText(alScheduledTrips.get(position).getDisplayDate());
        holder.tvPickUpAddress.setText(alScheduledTrips.get(position).getStartAddress());
        holder.tvDropoffAddress.setText(alScheduledTrips.get(position).getFinishAddress());
    }

    @Override
    public int getItemCount() {
        // Row count follows the list, so valid positions run from 0 to size minus 1.
        return alScheduledTrips.size();
    }

    public void setListener(OnSelectListner listner) {
        this.listner = listner;
    }

    /**
     * Every method receives the position from getAdapterPosition at the moment of the tap.
     */
    public interface OnSelectListner {
        void selectedItem(int position);

        void EditPickUpTimeRide(int position);

        void CancelRide(int position);
    }

    /**
     * Inner, not static, so holders read the adapter's mContext for labels and listner for clicks.
     */
    public class ScheduledTripsViewHolder extends RecyclerView.ViewHolder {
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

        public ScheduledTripsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The cancel and edit-time row is made visible for every scheduled trip.
            llCancelRideEditTime.setVisibility(View.VISIBLE);
            // Runs after binding because it writes to the bound buttons and label.
            setLabel();

        }

        @OnClick({R.id.btnCancelRide, R.id.btnEditPickUPTime, R.id.llMainTrip})
        public void OnClick(View view) {
            // The three ids match the annotation above; any other id does nothing.
            switch (view.getId()) {
                case R.id.btnCancelRide:
                    if (listner == null)
                        return;
                    listner.CancelRide(getAdapterPosition());
                    break;
                case R.id.btnEditPickUPTime:
                    if (listner == null)
                        return;
                    listner.EditPickUpTimeRide(getAdapterPosition());
                    break;
                case R.id.llMainTrip:
                    if (listner == null)
                        return;
                    listner.selectedItem(getAdapterPosition());
                    break;
            }

        }

        /**
         * Labels are set once per holder rather than per bind, since they do not depend on the
         * trip.
         */
        public void setLabel() {
            tvBookingIDLBL.setText(Utility.getStringSharedPreferences(mContext, Label.LBL_BOOKING_ID));
            btnCancelRide.setText(Utility.getStringSharedPreferences(mContext, Label.LBL_CANCEL_RIDE));
            btnEditPickUPTime.setText(Utility.getStringSharedPreferences(mContext, Label.LBL_EDIT_PICKUP_TIME));
        }
    }
}
