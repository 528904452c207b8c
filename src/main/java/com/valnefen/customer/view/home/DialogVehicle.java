/*
 * Shows one vehicle's fare card in a full-screen dialog with a transparent background, and passes
 * a tap on its close icon to a callback the caller supplies. onViewCreated reads the chosen entry
 * once. It shows either the minimum-fare row or the base, per-km and per-minute rows, rounds each
 * amount to a whole number and fills the captions from shared-preference text. The binding class
 * injects the views, and the Unbinder kept from onCreateView is released in onDestroyView.
 */
package com.valnefen.customer.view.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.valnefen.customer.R;
import com.valnefen.customer.model.getvehicleresponse.Datum;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the fare breakdown for the vehicle at `position` in `vehicleList`. Values are only held in
 * fields, so `position` must be a valid index into a non-empty list by the time the view is
 * created. A dialog the framework recreates through the empty constructor has an empty list and
 * closes at once.
 */
public class DialogVehicle extends DialogFragment {


    @BindView(R.id.ivVehicle)
    ImageView ivVehicle;
    @BindView(R.id.tvVehicleType)
    TextView tvVehicleType;
    @BindView(R.id.tvVehicleCapacity)
    TextView tvVehicleCapacity;
    @BindView(R.id.tvRMLBL)
    TextView tvRMLBL;
    @BindView(R.id.tvVehicleRM)
    TextView tvVehicleRM;
    @BindView(R.id.tvBaseFareLBL)
    TextView tvBaseFareLBL;
    @BindView(R.id.tvBaseFare)
    TextView tvBaseFare;
    @BindView(R.id.tvBookingFeeLBL)
    TextView tvBookingFeeLBL;
    @BindView(R.id.tvBookingFee)
    TextView tvBookingFee;
    @BindView(R.id.tvPerKMLBL)
    TextView tvPerKMLBL;
    @BindView(R.id.tvPerKM)
    TextView tvPerKM;
    @BindView(R.id.tvPerMinLBL)
    TextView tvPerMinLBL;
    @BindView(R.id.tvPerMin)
    TextView tvPerMin;
    @BindView(R.id.tvEstimatedChargesLBL)
    TextView tvEstimatedChargesLBL;
    @BindView(R.id.tvDistanceKM)
    TextView tvDistanceKM;
    @BindView(R.id.tvEstimatedCharges)
    TextView tvEstimatedCharges;
    @BindView(R.id.tvVehicleDescription)
    TextView tvVehicleDescription;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * Index into vehicleList of the entry shown; it stays 0 unless the two-argument constructor
     * sets it.
     */
    int position = 0;
    /**
     * Receives the close tap and is set through setListener. The click handler calls it with no
     * null check, so it must be set before the dialog is shown.
     */
    OnClick listner ;

    @BindView(R.id.llPermin)
    LinearLayout llPermin;
    @BindView(R.id.llBaseFare)
    LinearLayout llBaseFare;
    @BindView(R.id.llPerKmFare)
    LinearLayout llPerKmFare;
    @BindView(R.id.llMinimumKmFare)
    LinearLayout llMinimumKmFare;


    @BindView(R.id.tvDistanceKMLBL)
    TextView tvDistanceKMLBL;
    @BindView(R.id.tvminimunLBL)
    TextView tvminimunLBL;
    @BindView(R.id.tvminimumFareKM)
    TextView tvminimumFareKM;
    @BindView(R.id.tvminKMLBL)
    TextView tvminKMLBL;
    @BindView(R.id.tvminkmFare)
    TextView tvminkmFare;



    @BindView(R.id.tvDurationLBL)
    TextView tvDurationLBL;
    @BindView(R.id.tvDurationFare)
    TextView tvDurationFare;

    /**
     * Kept from the bind in onCreateView so that onDestroyView can release those bindings.
     */
    Unbinder unbinder;
    View view;
    /**
     * Starts empty, so a dialog built with the no-argument constructor takes the dismiss branch in
     * onViewCreated instead of calling get on an empty list.
     */
    List<Datum> vehicleList = new ArrayList<>();

    public DialogVehicle() {
    }

    public DialogVehicle(int position, List<Datum> vehicleList) {
        // The caller's list is stored as the same object, not copied; its entries are read only
        // later, in onViewCreated.
        this.vehicleList = vehicleList;
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment itself puts the returned view into its
        // dialog.
        view = inflater.inflate(R.layout.dialog_vehicle, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so that the MaterialDialogSheet style
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.MaterialDialogSheet);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Returning right after dismiss skips every get(position) below, so an empty list never
        // reaches them.
        if (vehicleList.isEmpty()) {
            dismiss();
            return;
        }

        // A minimum-fare vehicle shows only the minimum-km row; any other shows the base, per-km
        // and per-minute rows. Both branches set all four rows, so the result does not depend on
        // the layout's defaults.
        if(vehicleList.get(position).getIsMinimum()){
            llPermin.setVisibility(View.GONE);
            llBaseFare.setVisibility(View.GONE);
            llPerKmFare.setVisibility(View.GONE);
            llMinimumKmFare.setVisibility(View.VISIBLE);
        }else {
            llPermin.setVisibility(View.VISIBLE);
            llBaseFare.setVisibility(View.VISIBLE);
            llPerKmFare.setVisibility(View.VISIBLE);
            llMinimumKmFare.setVisibility(View.GONE);
        }

        tvVehicleType.setText(vehicleList.get(position).getName());
        // Each amount drops any '$', parses as a double and rounds half up to a whole number:
        // '$12.50' gives 12.5, then 13, shown as '$13'. Text that still does not parse throws
        // NumberFormatException and stops the rest of this setup.
        tvBaseFare.setText("$" + Math.round(Double.parseDouble(vehicleList.get(position).getBaseFare().replace("$", ""))));
        tvPerKM.setText("$" + Math.round(Double.parseDouble(vehicleList.get(position).getPerKmFare().replace("$", ""))));
        tvPerMin.setText("$" + Math.round(Double.parseDouble(vehicleList.get(position).getPerMinFare().replace("$", ""))));
        tvVehicleRM.setText("$" + Math.round(Double.parseDouble(vehicleList.get(position).getFinal_total().replace("$", ""))));
        // Minimum km is parsed without stripping '$' and is shown with the km label instead of a
        // currency sign.
        tvminkmFare.setText(Math.round(Double.parseDouble(vehicleList.get(position).getMin_km())) + Utility.getStringSharedPreferences(getActivity(), Label.LBL_KM));
        tvminimumFareKM.setText("$" + Math.round(Double.parseDouble(vehicleList.get(position).getMinimum_fare().replace("$",""))));

        // Distance is divided by 1000 and duration by 60 before rounding. For example, 2500 gives
        // 2.5, shown as 3 with the km label, and 450 gives 7.5, shown as 8 with the min label.
        Double tDistance = Double.parseDouble(vehicleList.get(position).getDistance()) / 1000.0;
        Double tDuration = vehicleList.get(position).getDuration() / 60.0;

        tvDurationFare.setText(Math.round(tDuration) + Utility.getStringSharedPreferences(getContext(), Label.LBL_MIN));
        tvDistanceKM.setText(Math.round(tDistance) + Utility.getStringSharedPreferences(getContext(), Label.LBL_KM));
        // Capacity is shown as a range from one, such as '1-4', followed by the seater label.
        tvVehicleCapacity.setText("1-" + vehicleList.get(position).getCapacity() + " " + Utility.getStringSharedPreferences(getContext(), Label.LBL_SEATER));
        // Glide loads the icon into ivVehicle, with the request tied to the host activity's
        // lifecycle.
        Glide.with(getActivity()).load(vehicleList.get(position).getIcon()).into(ivVehicle);

        // Captions are refilled from shared preferences each time the view is built.
        setLabel();

    }

    /**
     * Fills the fixed captions with the shared-preference text stored under each Label key, shown
     * exactly as stored.
     */
    private void setLabel() {
        tvBaseFareLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_BASE_FARE));
        tvBookingFeeLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_BOOKING_FEE));
        tvPerKMLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_PER_KM_FARE));
        tvPerMinLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_PER_MIN));
        tvEstimatedChargesLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_ESTIMATED_SURCHARGES));
        tvVehicleDescription.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_ADDITIONAL_TOLL_CHARGES_NOTE));
        tvDistanceKMLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_DISTANCE));
        tvminKMLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_PER_MINIMUM_KM));
        tvminimunLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_MINIMUM_FARE));
        tvDurationLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_DURATION));
    }

    @butterknife.OnClick({R.id.ivClose})
    public void OnClick( View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                listner.set(true);
                break;
        }
    }

    public void setListener(OnClick listener) {
        this.listner = listener;
    }

    /**
     * Callback for the close icon; every call made here passes closed as true.
     */
    public interface OnClick {
        void set(boolean closed);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, after which the view fields are null.
        unbinder.unbind();
    }

}
