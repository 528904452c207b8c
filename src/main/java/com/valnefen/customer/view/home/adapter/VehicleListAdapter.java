/*
 * Shows vehicles as selectable rows and reports taps to a listener. Each bind fills a row from one
 * Datum: its name, seat range, Glide-loaded icon, flag colour, a tint that marks the selected row,
 * and a fare that applyPromocode reduces when the vehicle carries a discount. A row tap makes that
 * vehicle the only clicked one in the shared list, rebinds every row and tells the listener. The
 * info icon sends its own action. The discount type and amount sit in adapter fields that each
 * bind rewrites just before it computes the fare.
 */
package com.valnefen.customer.view.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.util.ArrayList;

public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.HistoryViewHolder> {

    /**
     * Must be set through setListener before any row is tapped, since both tap handlers call it
     * directly.
     */
    OnSelectListner listner;


    public interface OnSelectListner {
        public void selectedItem(int pos, String action);

        public void showinfo(int pos);
    }

    Context mContext;
    ArrayList<Datum> alHistoryList = new ArrayList<>();
    String promocodeID = "";
    String discount ="";
    /**
     * promo_value is rewritten by every bind and read by applyPromocode, which leaves its result
     * in promo_discount.
     */
    Double promo_value = 0.0, promo_discount = 0.0;
    String discount_type ;

    /**
     * Leaves mContext null and the list empty, so getItemCount is zero and no row is bound.
     */
    public VehicleListAdapter() {
    }

    /**
     * Keeps the caller's list itself, so taps change the clicked state of the caller's Datum
     * objects and the row count follows that list's size.
     */
    public VehicleListAdapter(Context mContext, ArrayList<Datum> alHistoryList) {
        this.mContext = mContext;
        this.alHistoryList = alHistoryList;
    }


    @NonNull
    @Override
    public VehicleListAdapter.HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // attachToRoot is false because RecyclerView adds the row view itself.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_vehicle_list, parent, false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleListAdapter.HistoryViewHolder holder, final int pos) {
        Datum vehicle = alHistoryList.get(pos);
        holder.tvVehicleType.setText(vehicle.getName());
        // Only flags 1, 2 and 3 set an image. Any other value clears what the recycled view showed
        // before.
        if( vehicle.getFlag() == 1){
            holder.ivFlag.setImageResource(R.color.colorGreen);
        }else if(vehicle.getFlag() == 2){
            holder.ivFlag.setImageResource(R.color.colorRed);
        }else if(vehicle.getFlag() == 3){
            holder.ivFlag.setImageResource(R.color.colorOrange);
        }else {
            holder.ivFlag.setImageDrawable(null);
        }
        // For a capacity of 4 this reads "1-4 ", followed by the label stored in shared
        // preferences under LBL_SEATER.
        holder.tvSeatCapacity.setText("1-" + vehicle.getCapacity() + " " + Utility.getStringSharedPreferences(mContext, Label.LBL_SEATER));
        Glide.with(mContext).load(vehicle.getIcon()).into(holder.ivVehicle);

        // Both fields must be set before applyPromocode runs below, because it reads them instead
        // of the vehicle.
        discount_type = vehicle.getDiscount_type();
        // Parsed only for a discounted row. There a null or non-numeric discount value throws.
        promo_value = vehicle.getIsDiscount() ? Double.valueOf(vehicle.getDiscount_value()) : 0.0;


        String totalPrice = vehicle.getTotalPrice();
        // Both branches set every colour, because a recycled row may still carry the tint of the
        // row it showed before.
        if (vehicle.isClicked()) {
            holder.ivVehicle.setImageTintList(ContextCompat.getColorStateList(mContext, R.color.colorPrimary));
            holder.ivVehicleInfo.setImageTintList(ContextCompat.getColorStateList(mContext, R.color.colorPrimary));

            holder.tvVehicleType.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.tvSeatCapacity.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.tvTripCharge.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            holder.ivVehicle.setImageTintList(null);
            holder.ivVehicleInfo.setImageTintList(ContextCompat.getColorStateList(mContext, R.color.grey_80));
            holder.tvVehicleType.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.tvSeatCapacity.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.tvTripCharge.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }



        // pos is fixed when the row is bound, and each bind installs a fresh listener with the
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped vehicle ends up clicked. notifyDataSetChanged then rebinds all
                // rows so that both the old and the new selection are repainted.
                for (int i = 0; i < alHistoryList.size(); i++) {
                    if (i == pos) {
                        alHistoryList.get(i).setClicked(true);
                    } else {
                        alHistoryList.get(i).setClicked(false);
                    }
                }
                notifyDataSetChanged();
                listner.selectedItem(pos, "action_select");
            }
        });

        holder.ivVehicleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.selectedItem(pos, "action_show_info");
            }
        });


        // A price such as "$250" becomes "250" and parses to 250.0. An empty or one-character
        // price leaves "", which Double.valueOf rejects.
        if (vehicle.getIsDiscount()){
            Log.e("applyPromocode", "getedTotalPrice=" + totalPrice);
            // drop the leading currency symbol before parsing the price
            String withoutSpecialCharecter = "";
            for (int i = 0; i < totalPrice.length(); i++) {
                if (i == 0) {
                    char c = totalPrice.charAt(i);
                } else {
                    char c = totalPrice.charAt(i);
                    withoutSpecialCharecter = withoutSpecialCharecter + c;
                }
                Log.e("applyPromocode", i + " = i =" + totalPrice.charAt(i));
            }
            applyPromocode(vehicle.getIsDiscount(),Double.valueOf(withoutSpecialCharecter),holder.tvTripCharge);
        }else {
            // Without a discount the price string is shown as received, symbol included.
            holder.tvTripCharge.setText(totalPrice);
        }




    }


    /**
     * Uses promo_value and discount_type as the latest bind left them. With "percentage" and 10, a
     * fare of 200 gives promo_discount 20 and shows 180.00 after a hard-coded currency sign, and a
     * discount of 100 or more shows 0.0. Any other type treats promo_value as an amount. A fare of
     * 200 less 50 stores the net 150 in promo_discount, keeps "50.0" in discount and shows 150.00
     * after the rm string. If the amount reaches the fare, 0 is shown and discount holds the fare.
     * Nothing is written when isDiscount is false.
     */
    public void applyPromocode(Boolean isDiscount,Double original_fare,TextView textView) {
        Log.e("applyPromocode", "isApply=" + isDiscount + " -- original_fare=" + original_fare);

        if (isDiscount) {
            Double promoAmount = promo_value;
            promo_discount = 0.0;
            // A null discount_type throws here.
            if (discount_type.equalsIgnoreCase("percentage")) {

                promo_discount = (original_fare * promo_value) / 100;

                Log.e("promo_discount=======", String.valueOf(promo_discount));
                discount = String.valueOf(promo_discount);
                if (original_fare - promo_discount > 0){

                    textView.setText("\u20B9"+  String.format("%.2f",original_fare - promo_discount));
                    Log.e("applyPromocode", "valueifff==>" + promo_discount);
                }else {
                    textView.setText("\u20B9"+  "0.0");
                    Log.e("applyPromocode", "value==>" + promo_discount);
                }

            }else{
                if ( original_fare > promoAmount ){
                    discount = String.valueOf(promoAmount);

                    promo_discount = original_fare - promoAmount;

                    Log.e("promoAmount=======", String.valueOf(promo_discount));
                    textView.setText(mContext.getResources().getString(R.string.rm) + String.format("%.2f",promo_discount));
                }else {
                    promo_discount = 0.0;
                    discount = String.valueOf(original_fare);
                    textView.setText(mContext.getResources().getString(R.string.rm) + "0");
                }

            }

        }


    }


    @Override
    public int getItemCount() {
        return alHistoryList.size();
    }


    /**
     * ButterKnife.bind fills these fields through the
     * VehicleListAdapter$HistoryViewHolder_ViewBinding class, which assigns them directly.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivVehicle)
        ImageView ivVehicle;
        @BindView(R.id.ivVehicleInfo)
        ImageView ivVehicleInfo;

        @BindView(R.id.tvVehicleType)
        TextView tvVehicleType;
        @BindView(R.id.tvSeatCapacity)
        TextView tvSeatCapacity;
        @BindView(R.id.tvTripCharge)
        TextView tvTripCharge;
        @BindView(R.id.ivFlag)
        ImageView ivFlag;


        public HistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            setLabel();
        }


        public void setLabel() {


        }


        @OnClick({})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.ivVehicleInfo:

                    break;

            }
        }

    }

    /**
     * Replaces any earlier listener. The handlers read this field only when a tap happens, so a
     * listener set after binding still gets the taps.
     */
    public void setListener(OnSelectListner listner) {
        this.listner = listner;
    }
}
