/*
 * Binds a HomeFragment to its layout. The constructor looks up each view by id into the fragment's
 * fields and attaches a debounced click listener to fifteen of them, all forwarding to the
 * fragment's single OnClick. Labels, the vehicle pager and tabs, and the two RecyclerViews only
 * get a field. unbind must follow the constructor and may run only once; it nulls all 43 fragment
 * fields and then detaches each listener through the views this class keeps.
 */
package com.valnefen.customer.view.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valnefen.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value means the bindings are already gone.
     */
    private HomeFragment target;

    /**
     * There is one saved view per clicked view, including tvPickUpAddress, which has no fragment
     * field. unbind uses these to remove listeners after the fragment's own fields have been
     * nulled.
     */
    private View llScheduleConfirmView;
    private View tvDropoffAddressView;
    private View ivChangeAddressView;
    private View ivPickUpLikeView;
    private View ivDropOffLikeView;
    private View ivCurrentLocationView;
    private View imgClearView;
    private View ivScheduleView;
    private View llVehicleMainView;
    private View llCashView;
    private View llPromoView;
    private View llOptionsView;
    private View ivBackArrowBlackView;
    private View btnBookView;
    private View pickUpAddressView;

    /**
     * Lookups run in a fixed order. If an id is missing or a view has the wrong class, the lookup
     * throws at that point, and fields assigned before it stay set on the fragment.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // This single local is reused for every clicked view. It holds the found view through the
        // cast, the save for unbind and the listener setup.
        View view;
        // findRequiredViewAsType finds and casts in one call, which is enough for views that need
        // no listener.
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        target.llConfirm = Utils.findRequiredViewAsType(source, R.id.llConfirm, "field 'llConfirm'", LinearLayout.class);
        // For clicked views the lookup and the cast are split, so the uncast View can be both
        // stored and given a listener.
        view = Utils.findRequiredView(source, R.id.llScheduleConfirm, "field 'llScheduleConfirm' and method 'OnClick'");
        target.llScheduleConfirm = Utils.castView(view, R.id.llScheduleConfirm, "field 'llScheduleConfirm'", LinearLayout.class);
        llScheduleConfirmView = view;
        // All these listeners extend DebouncingOnClickListener, whose enabled flag is shared by
        // every instance. A tap on one view therefore also blocks taps on any other debounced view
        // until the main thread runs the posted re-enable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tvSchedule, "field 'tvSchedule'", TextView.class);
        target.tvScheduleTime = Utils.findRequiredViewAsType(source, R.id.tvScheduleTime, "field 'tvScheduleTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvDropoffAddress, "field 'tvDropoffAddress' and method 'OnClick'");
        target.tvDropoffAddress = Utils.castView(view, R.id.tvDropoffAddress, "field 'tvDropoffAddress'", TextView.class);
        tvDropoffAddressView = view;
        // OnClick gets only the clicked view, so the fragment has to tell these fifteen sources
        // apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivChangeAddress, "field 'ivChangeAddress' and method 'OnClick'");
        target.ivChangeAddress = Utils.castView(view, R.id.ivChangeAddress, "field 'ivChangeAddress'", ImageView.class);
        ivChangeAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPickUpLike, "field 'ivPickUpLike' and method 'OnClick'");
        target.ivPickUpLike = Utils.castView(view, R.id.ivPickUpLike, "field 'ivPickUpLike'", ImageView.class);
        ivPickUpLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDropOffLike, "field 'ivDropOffLike' and method 'OnClick'");
        target.ivDropOffLike = Utils.castView(view, R.id.ivDropOffLike, "field 'ivDropOffLike'", ImageView.class);
        ivDropOffLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCurrentLocation, "field 'ivCurrentLocation' and method 'OnClick'");
        target.ivCurrentLocation = Utils.castView(view, R.id.ivCurrentLocation, "field 'ivCurrentLocation'", ImageView.class);
        ivCurrentLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The fragment field is named img_clear while the saved view is imgClearView; both refer
        // to R.id.img_clear.
        view = Utils.findRequiredView(source, R.id.img_clear, "field 'img_clear' and method 'OnClick'");
        target.img_clear = Utils.castView(view, R.id.img_clear, "field 'img_clear'", ImageView.class);
        imgClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSchedule, "field 'ivSchedule' and method 'OnClick'");
        target.ivSchedule = Utils.castView(view, R.id.ivSchedule, "field 'ivSchedule'", ImageView.class);
        ivScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvEstimatedfare = Utils.findRequiredViewAsType(source, R.id.tvEstimatedfare, "field 'tvEstimatedfare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llVehicleMain, "field 'llVehicleMain' and method 'OnClick'");
        target.llVehicleMain = Utils.castView(view, R.id.llVehicleMain, "field 'llVehicleMain'", LinearLayout.class);
        llVehicleMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The vehicle image is cast to CircleImageView, so the layout element must be that class
        // or a subclass, or the constructor throws.
        target.ivVehicle = Utils.findRequiredViewAsType(source, R.id.ivVehicle, "field 'ivVehicle'", CircleImageView.class);
        target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
        target.tvSeatCapacity = Utils.findRequiredViewAsType(source, R.id.tvSeatCapacity, "field 'tvSeatCapacity'", TextView.class);
        target.tvTripCharge = Utils.findRequiredViewAsType(source, R.id.tvTripCharge, "field 'tvTripCharge'", TextView.class);
        target.tvApproxDurationLBL = Utils.findRequiredViewAsType(source, R.id.tvApproxDurationLBL, "field 'tvApproxDurationLBL'", TextView.class);
        target.tvApproxDuration = Utils.findRequiredViewAsType(source, R.id.tvApproxDuration, "field 'tvApproxDuration'", TextView.class);
        target.tvApproxDistanceLBL = Utils.findRequiredViewAsType(source, R.id.tvApproxDistanceLBL, "field 'tvApproxDistanceLBL'", TextView.class);
        target.tvApproxDistance = Utils.findRequiredViewAsType(source, R.id.tvApproxDistance, "field 'tvApproxDistance'", TextView.class);
        // ViewDivider is taken as a plain View with no cast, so any View subclass in the layout is
        // accepted.
        target.ViewDivider = Utils.findRequiredView(source, R.id.ViewDivider, "field 'ViewDivider'");
        view = Utils.findRequiredView(source, R.id.llCash, "field 'llCash' and method 'OnClick'");
        target.llCash = Utils.castView(view, R.id.llCash, "field 'llCash'", LinearLayout.class);
        llCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The pager and tab layout are only stored here; this class does not link the tabs to the
        // pager.
        target.viewPagerVehicleList = Utils.findRequiredViewAsType(source, R.id.viewPagerVehicleList, "field 'viewPagerVehicleList'", ViewPager.class);
        target.tabVehicleList = Utils.findRequiredViewAsType(source, R.id.tabVehicleList, "field 'tabVehicleList'", TabLayout.class);
        target.ivCash = Utils.findRequiredViewAsType(source, R.id.ivCash, "field 'ivCash'", ImageView.class);
        target.tvCashLBL = Utils.findRequiredViewAsType(source, R.id.tvCashLBL, "field 'tvCashLBL'", TextView.class);
        target.tvNoVehicleListLBL = Utils.findRequiredViewAsType(source, R.id.tvNoVehicleListLBL, "field 'tvNoVehicleListLBL'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llPromo, "field 'llPromo' and method 'OnClick'");
        target.llPromo = Utils.castView(view, R.id.llPromo, "field 'llPromo'", LinearLayout.class);
        llPromoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ivPromo = Utils.findRequiredViewAsType(source, R.id.ivPromo, "field 'ivPromo'", ImageView.class);
        target.tvPromoLBL = Utils.findRequiredViewAsType(source, R.id.tvPromoLBL, "field 'tvPromoLBL'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llOptions, "field 'llOptions' and method 'OnClick'");
        target.llOptions = Utils.castView(view, R.id.llOptions, "field 'llOptions'", LinearLayout.class);
        llOptionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ivOptions = Utils.findRequiredViewAsType(source, R.id.ivOptions, "field 'ivOptions'", ImageView.class);
        // Despite its prefix, ivBgCurve is taken as a plain View and is not cast to ImageView.
        target.ivBgCurve = Utils.findRequiredView(source, R.id.ivBgCurve, "field 'ivBgCurve'");
        view = Utils.findRequiredView(source, R.id.ivBackArrowBlack, "field 'ivBackArrowBlack' and method 'OnClick'");
        target.ivBackArrowBlack = Utils.castView(view, R.id.ivBackArrowBlack, "field 'ivBackArrowBlack'", ImageView.class);
        ivBackArrowBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.imgvLeftVehicle = Utils.findRequiredViewAsType(source, R.id.imgvLeftVehicle, "field 'imgvLeftVehicle'", ImageView.class);
        target.imgvRightVehicle = Utils.findRequiredViewAsType(source, R.id.imgvRightVehicle, "field 'imgvRightVehicle'", ImageView.class);
        target.tvOptionsLBL = Utils.findRequiredViewAsType(source, R.id.tvOptionsLBL, "field 'tvOptionsLBL'", TextView.class);
        target.tvLBL_WANT_TO_RENT_A_SUPERCAR = Utils.findRequiredViewAsType(source, R.id.tvLBL_WANT_TO_RENT_A_SUPERCAR, "field 'tvLBL_WANT_TO_RENT_A_SUPERCAR'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnBook, "field 'btnBook' and method 'OnClick'");
        target.btnBook = Utils.castView(view, R.id.btnBook, "field 'btnBook'", Button.class);
        btnBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Both RecyclerViews are only stored; no adapter or layout manager is set here.
        target.rvVehicle = Utils.findRequiredViewAsType(source, R.id.rvVehicle, "field 'rvVehicle'", RecyclerView.class);
        target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rvVehicleList, "field 'rvVehicleList'", RecyclerView.class);
        // tvPickUpAddress is needed only for its click. The description names just the method, and
        // no fragment field receives the view, so pickUpAddressView is the only reference this
        // class keeps to it.
        view = Utils.findRequiredView(source, R.id.tvPickUpAddress, "method 'OnClick'");
        pickUpAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind throw here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment object itself lives
        // on; fragment code that reads these fields after unbind sees null.
        target.llAddress = null;
        target.llConfirm = null;
        target.llScheduleConfirm = null;
        target.tvSchedule = null;
        target.tvScheduleTime = null;
        target.tvDropoffAddress = null;
        target.ivChangeAddress = null;
        target.ivPickUpLike = null;
        target.ivDropOffLike = null;
        target.ivCurrentLocation = null;
        target.img_clear = null;
        target.ivSchedule = null;
        target.tvEstimatedfare = null;
        target.llVehicleMain = null;
        target.ivVehicle = null;
        target.tvVehicleType = null;
        target.tvSeatCapacity = null;
        target.tvTripCharge = null;
        target.tvApproxDurationLBL = null;
        target.tvApproxDuration = null;
        target.tvApproxDistanceLBL = null;
        target.tvApproxDistance = null;
        target.ViewDivider = null;
        target.llCash = null;
        target.viewPagerVehicleList = null;
        target.tabVehicleList = null;
        target.ivCash = null;
        target.tvCashLBL = null;
        target.tvNoVehicleListLBL = null;
        target.llPromo = null;
        target.ivPromo = null;
        target.tvPromoLBL = null;
        target.llOptions = null;
        target.ivOptions = null;
        target.ivBgCurve = null;
        target.ivBackArrowBlack = null;
        target.imgvLeftVehicle = null;
        target.imgvRightVehicle = null;
        target.tvOptionsLBL = null;
        target.tvLBL_WANT_TO_RENT_A_SUPERCAR = null;
        target.btnBook = null;
        target.rvVehicle = null;
        target.rvVehicleList = null;

        // Listeners are removed through the saved views rather than the fragment fields, which are
        // already null at this point. This breaks the reference each anonymous listener holds to
        // the fragment.
        llScheduleConfirmView.setOnClickListener(null);
        llScheduleConfirmView = null;
        tvDropoffAddressView.setOnClickListener(null);
        tvDropoffAddressView = null;
        ivChangeAddressView.setOnClickListener(null);
        ivChangeAddressView = null;
        ivPickUpLikeView.setOnClickListener(null);
        ivPickUpLikeView = null;
        ivDropOffLikeView.setOnClickListener(null);
        ivDropOffLikeView = null;
        ivCurrentLocationView.setOnClickListener(null);
        ivCurrentLocationView = null;
        imgClearView.setOnClickListener(null);
        imgClearView = null;
        ivScheduleView.setOnClickListener(null);
        ivScheduleView = null;
        llVehicleMainView.setOnClickListener(null);
        llVehicleMainView = null;
        llCashView.setOnClickListener(null);
        llCashView = null;
        llPromoView.setOnClickListener(null);
        llPromoView = null;
        llOptionsView.setOnClickListener(null);
        llOptionsView = null;
        ivBackArrowBlackView.setOnClickListener(null);
        ivBackArrowBlackView = null;
        btnBookView.setOnClickListener(null);
        btnBookView = null;
        // pickUpAddressView is cleared like the others even though no fragment field mirrors it;
        // skipping it would leave the listener holding the fragment.
        pickUpAddressView.setOnClickListener(null);
        pickUpAddressView = null;
    }
}
