/*
 * Builds one ViewPager page per vehicle, using the same row layout and fare rules as the list
 * adapter. instantiateItem inflates and fills a page from one Datum and returns the page view as
 * its key, which isViewFromObject and destroyItem rely on. For a discounted vehicle, the price
 * loses its first character, is parsed and goes to applyPromocode, which reads the discount fields
 * that instantiateItem set just before. Tapping a page's info icon reports its position through a
 * listener held in a static field.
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
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.valnefen.customer.R;
import com.valnefen.customer.model.getvehicleresponse.Datum;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

import java.util.ArrayList;

public class VehicleListPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<Datum> velicleDetailList;
    /**
     * Because the field is static, setListener on any instance replaces the listener for every
     * instance.
     */
    public static OnItemClick onItemClick;
    String promocodeID = "";
    String discount = "";
    /**
     * These fields are set per page in instantiateItem and read by applyPromocode, so they hold
     * the values of the last page built.
     */
    Double promo_value = 0.0, promo_discount = 0.0;
    String discount_type;

    public interface OnItemClick {
        public void onVehicleClick(int position);

    }

    /**
     * Keeps the caller's list, so getCount follows that list's size.
     */
    public VehicleListPagerAdapter(Context context, ArrayList<Datum> VelicleDetailList) {
        this.context = context;
        this.velicleDetailList = VelicleDetailList;
    }

    /**
     * getItemPosition answers POSITION_NONE, so pages that already exist are rebuilt from the new
     * list.
     */
    public void refreshVehicleAdapter(ArrayList<Datum> velicleDetailList) {
        this.velicleDetailList = velicleDetailList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return velicleDetailList.size();
    }

    /**
     * Pages are keyed by their own view, so the match is an identity comparison.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        Boolean flag = false;
        if (view == o) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * object is the view that instantiateItem added, so removing it undoes that addView.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without attaching so that addView adds it exactly once, and the
        // same view is returned as the page key.
        View itemView = layoutInflater.inflate(R.layout.layout_vehicle_list, container, false);
        container.addView(itemView);

        TextView tvVehicleType = itemView.findViewById(R.id.tvVehicleType);
        TextView tvSeatCapacity = itemView.findViewById(R.id.tvSeatCapacity);
        TextView tvTripCharge = itemView.findViewById(R.id.tvTripCharge);
        ImageView ivVehicle = itemView.findViewById(R.id.ivVehicle);
        ImageView ivVehicleInfo = itemView.findViewById(R.id.ivVehicleInfo);

        tvVehicleType.setText(velicleDetailList.get(position).getName());
        tvSeatCapacity.setText("1-" + velicleDetailList.get(position).getCapacity() +
                " " + Utility.getStringSharedPreferences(context, Label.LBL_SEATER));

        String totalPrice = velicleDetailList.get(position).getTotalPrice();

        // These fields must be set before applyPromocode below. For a page without a discount,
        // promo_value becomes 0.0 and the discount value is never parsed.
        discount_type = velicleDetailList.get(position).getDiscount_type();
        promo_value = velicleDetailList.get(position).getIsDiscount() ? Double.valueOf(velicleDetailList.get(position).getDiscount_value()) : 0.0;

        // "$250" yields "250" and a fare of 250.0. An empty or one-character price leaves "",
        // which Double.valueOf rejects.
        if (velicleDetailList.get(position).getIsDiscount()){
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
            applyPromocode(velicleDetailList.get(position).getIsDiscount(),Double.valueOf(withoutSpecialCharecter),tvTripCharge);
        }else {
            tvTripCharge.setText(totalPrice);
        }

        Glide.with(context)
                .load(velicleDetailList.get(position).getIcon())
                .into(ivVehicle);

        // position is captured per page, and the tap goes to the static listener, which must be
        // set by then.
        ivVehicleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onVehicleClick(position);
            }
        });

        return itemView;
    }

    /**
     * Follows the same rules as in VehicleListAdapter but on this adapter's fields. With
     * "percentage" and 10, a fare of 300 shows 270.00 after a hard-coded currency sign. Otherwise
     * an amount of 50 on 300 leaves the net 250 in promo_discount and shows 250.00 after the rm
     * string, and an amount at or above the fare shows 0.
     */
    public void applyPromocode(Boolean isDiscount,Double original_fare,TextView textView) {
        Log.e("applyPromocode", "isApply=" + isDiscount + " -- original_fare=" + original_fare);

        if (isDiscount) {
            Double promoAmount = promo_value;
            promo_discount = 0.0;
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
                    textView.setText(context.getResources().getString(R.string.rm) + String.format("%.2f",promo_discount));
                }else {
                    promo_discount = 0.0;
                    discount = String.valueOf(original_fare);
                    textView.setText(context.getResources().getString(R.string.rm) + "0");
                }

            }

        }


    }


    /**
     * Writes the static field, so the last call on any instance wins.
     */
    public void setListener(OnItemClick clickListener) {
        onItemClick = clickListener;
    }
}
