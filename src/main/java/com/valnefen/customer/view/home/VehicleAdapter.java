/*
 * Shows a list of vehicle Datum entries in a RecyclerView, one row each, and reports row taps to a
 * listener. onBindViewHolder loads the icon with Glide and fills in the name, total price and seat
 * range. It tints the icon when the entry is flagged as clicked and hides the divider on the last
 * row. The holder's OnClick sends info-icon taps to viewInfoPosition. A row tap flags that entry
 * as selected, clears the flag on every other entry, reports the position, and redraws all rows.
 * The adapter keeps the caller's list reference, so these flags change the caller's Datum objects.
 */
package com.valnefen.customer.view.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valnefen.customer.R;
import com.valnefen.customer.model.getvehicleresponse.Datum;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder> {

    Context mContext;
    /**
     * This initial empty list is replaced by the constructor's argument.
     */
    List<Datum> arrayList = new ArrayList<>();
    /**
     * Null until setListener is called.
     */
    OnSelectListner listner;

    public VehicleAdapter(Context mContext, List<Datum> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_vehicle, parent, false);
        return new VehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        {
            Log.e("getedUrl", "==> " + arrayList.get(position).getIcon());
            Glide.with(mContext).load(arrayList.get(position).getIcon()).into(holder.ivVehicle);
            holder.tvVehicleType.setText(arrayList.get(position).getName());
            holder.tvVehicleRM.setText(arrayList.get(position).getTotalPrice());
            // The seat text is built as a range starting at one: capacity 4 gives "1-4 " followed
            // by the stored seater label.
            holder.tvSeatCapacity.setText("1-" + arrayList.get(position).getCapacity() + " " + Utility.getStringSharedPreferences(mContext, Label.LBL_SEATER));
            // The flag is written by the row-tap handler, so at most one entry is tinted after a
            // tap.
            if (arrayList.get(position).isClicked()) {
                holder.ivVehicle.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary));
            } else {
                holder.ivVehicle.setColorFilter(ContextCompat.getColor(mContext, R.color.transparent));
            }

            // The divider is hidden only under the final row: with 3 entries, position 2 hides it
            // and positions 0 and 1 show it.
            if (position == arrayList.size() - 1) {
                holder.ViewDivider.setVisibility(View.GONE);
            } else {
                holder.ViewDivider.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public long getItemId(int position) {
        // Keeps the base behaviour, so there are no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the base behaviour, so every row has the same view type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();

    }

    public void setListener(OnSelectListner listner) {
        this.listner = listner;
    }

    /**
     * Callbacks receive the holder's adapter position at the time of the tap.
     */
    public interface OnSelectListner {
        void selectedPosition(int adapterPosition);

        void viewInfoPosition(int adapterPosition);

        void dismiss(int adapterPosition);
    }


    public class VehicleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivVehicle)
        CircleImageView ivVehicle;
        @BindView(R.id.tvVehicleType)
        TextView tvVehicleType;
        @BindView(R.id.tvVehicleRM)
        TextView tvVehicleRM;
        @BindView(R.id.ivVehicleRM)
        ImageView ivVehicleRM;
        @BindView(R.id.tvSeatCapacity)
        TextView tvSeatCapacity;
        @BindView(R.id.tvEstimatedTime)
        TextView tvEstimatedTime;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.ViewDivider)
        View ViewDivider;

        public VehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields and registers the @OnClick handler for this row.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ivVehicleRM, R.id.llMain})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.ivVehicleRM:
                    // Without a listener, info-icon taps are ignored.
                    if (listner == null) {
                        return;
                    }
                    listner.viewInfoPosition(getAdapterPosition());
                    break;
                case R.id.llMain:
                    // For a 3-entry list with row 1 tapped, entries 0 and 2 are set to false and
                    // entry 1 to true, and selectedPosition(1) is called once; if the holder has
                    // no position (-1), no index matches and every entry is cleared.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (getAdapterPosition() == i) {
                            arrayList.get(getAdapterPosition()).setClicked(true);
                            listner.selectedPosition(getAdapterPosition());
                        } else {
                            arrayList.get(i).setClicked(false);
                        }
                    }
                    // A full refresh is needed because the previously selected row must also lose
                    // its tint.
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
