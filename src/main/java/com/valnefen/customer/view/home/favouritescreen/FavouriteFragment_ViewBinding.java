package com.valnefen.customer.view.home.favouritescreen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

/**
 * Connects FavouriteFragment's fields to views in fragment_favourite and routes taps on llTapMap
 * and ivAddressLike to OnClick. unbind reverses both steps.
 */
public class FavouriteFragment_ViewBinding implements Unbinder {
    private FavouriteFragment target;

    /**
     * Each clickable view is kept here so unbind can detach its listener.
     */
    private View llTapMapView;

    private View ivAddressLikeView;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or has
     * another type. The layout must therefore contain every id bound here.
     */
    public FavouriteFragment_ViewBinding(final FavouriteFragment target, View source) {
        this.target = target;

        View view;
        target.cardPlaces = Utils.findRequiredViewAsType(source, R.id.cardPlaces, "field 'cardPlaces'", CardView.class);
        view = Utils.findRequiredView(source, R.id.llTapMap, "field 'llTapMap' and method 'OnClick'");
        target.llTapMap = Utils.castView(view, R.id.llTapMap, "field 'llTapMap'", LinearLayout.class);
        llTapMapView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.rvFavouritePlace = Utils.findRequiredViewAsType(source, R.id.rvFavouritePlace, "field 'rvFavouritePlace'", RecyclerView.class);
        target.rvRecentPlace = Utils.findRequiredViewAsType(source, R.id.rvRecentPlace, "field 'rvRecentPlace'", RecyclerView.class);
        target.tvFavouritePlaceLBL = Utils.findRequiredViewAsType(source, R.id.tvFavouritePlaceLBL, "field 'tvFavouritePlaceLBL'", TextView.class);
        target.tvRecentPlaceLBL = Utils.findRequiredViewAsType(source, R.id.tvRecentPlaceLBL, "field 'tvRecentPlaceLBL'", TextView.class);
        target.tvTapMapLBL = Utils.findRequiredViewAsType(source, R.id.tvTapMapLBL, "field 'tvTapMapLBL'", TextView.class);
        target.ivTapMap = Utils.findRequiredViewAsType(source, R.id.ivTapMap, "field 'ivTapMap'", ImageView.class);
        target.ivLocationType = Utils.findRequiredViewAsType(source, R.id.ivLocationType, "field 'ivLocationType'", ImageView.class);
        target.edtLocationAddress = Utils.findRequiredViewAsType(source, R.id.edtLocationAddress, "field 'edtLocationAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivAddressLike, "field 'ivAddressLike' and method 'OnClick'");
        target.ivAddressLike = Utils.castView(view, R.id.ivAddressLike, "field 'ivAddressLike'", ImageView.class);
        ivAddressLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FavouriteFragment target = this.target;
        // Calling unbind a second time throws instead of failing later on a null field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardPlaces = null;
        target.llTapMap = null;
        target.rvFavouritePlace = null;
        target.rvRecentPlace = null;
        target.tvFavouritePlaceLBL = null;
        target.tvRecentPlaceLBL = null;
        target.tvTapMapLBL = null;
        target.ivTapMap = null;
        target.ivLocationType = null;
        target.edtLocationAddress = null;
        target.ivAddressLike = null;

        llTapMapView.setOnClickListener(null);
        llTapMapView = null;
        ivAddressLikeView.setOnClickListener(null);
        ivAddressLikeView = null;
    }
}
