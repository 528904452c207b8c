/*
 * Lets the user choose a location in one of four ways: typing into an autocomplete search, tapping
 * a saved favourite, tapping a recently visited place, or opening a map picker. After
 * onViewCreated starts Places, init binds the views and loads favourites for logged-in users only.
 * A successful favourites response then starts the recent-places request. buildApiClient connects
 * the autocomplete adapter to the search field once a GPS fix exists. Each in-screen choice stores
 * address, mLatitude and mLongitude and then pops the fragment. onDestroyView then sends those
 * fields in an Intent to the target fragment's onActivityResult.
 */
package com.valnefen.customer.view.home.favouritescreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.favrioutplacesresponse.Datum;
import com.valnefen.customer.model.favrioutplacesresponse.FacrioutPlaceApiResponse;
import com.valnefen.customer.model.recentplaceslistresponse.RecentPlacesApiResponse;
import com.valnefen.customer.model.recentplaceslistresponse.RecentPlacesApiResponseData;
import com.valnefen.customer.utils.PlacesAutoCompleteAdapter;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseActivity;
import com.valnefen.customer.view.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Of the interface methods implemented here, only the autocomplete click callback has a body.
 */
public class FavouriteFragment extends BaseFragment implements
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks,
        PlacesAutoCompleteAdapter.ClickListener {

    @BindView(R.id.cardPlaces)
    CardView cardPlaces;
    @BindView(R.id.llTapMap)
    LinearLayout llTapMap;
    @BindView(R.id.rvFavouritePlace)
    RecyclerView rvFavouritePlace;
    @BindView(R.id.rvRecentPlace)
    RecyclerView rvRecentPlace;
    Geocoder geocoder;
    List<Address> addresses;
    @BindView(R.id.tvFavouritePlaceLBL)
    TextView tvFavouritePlaceLBL;
    @BindView(R.id.tvRecentPlaceLBL)
    TextView tvRecentPlaceLBL;
    @BindView(R.id.tvTapMapLBL)
    TextView tvTapMapLBL;
    /**
     * The root view is inflated in onCreateView. init binds views against it, so it must be set
     * before onViewCreated runs.
     */
    View view;
    FavouriteAdapter favouriteAdapter;
    RecentPlaceAdapter recentPlaceAdapter;
    /**
     * Comes from the ADDRESSTYPE argument and selects the pickup or destination styling in
     * setTopView. It is also passed on unchanged to SetLocationFragment.
     */
    String addressType = "";
    @BindView(R.id.ivTapMap)
    ImageView ivTapMap;
    @BindView(R.id.ivLocationType)
    ImageView ivLocationType;
    @BindView(R.id.edtLocationAddress)
    EditText edtLocationAddress;
    RecyclerView recyclerView;

    private static final int GOOGLE_API_CLIENT_ID = 0;
    LatLng latLng;
    /**
     * Stays empty until a selection is made, and while it is empty onDestroyView reports
     * RESULT_CANCELED. mLatitude and mLongitude stay null until then and are put into the result
     * Intent as they are.
     */
    String address = "";
    Double mLatitude, mLongitude;
    @BindView(R.id.ivAddressLike)
    ImageView ivAddressLike;
    /**
     * The request code given to SetLocationFragment. That fragment's result goes to this
     * fragment's own target, not to this fragment.
     */
    int REQ_CODE = 2;
    /**
     * Each favourites response replaces this whole list, and the row listeners index into
     * whichever list is current when they are tapped.
     */
    List<Datum> favouriteAddressList = new ArrayList<Datum>();
    List<RecentPlacesApiResponseData> recentAddressList = new ArrayList<>();
    private static LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(0, 0), new LatLng(0, 0));
    /**
     * Toggled by taps on ivAddressLike to switch between the outline and filled like icons.
     */
    boolean isLikeAddress = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_favourite, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Places must be set up before buildApiClient, which init calls next, creates the
        // autocomplete adapter.
        Places.initialize(base, base.getResources().getString(R.string.google_api_key_str));
        init();
        setlable();
    }

    /**
     * Drives the autocomplete. Non-empty text filters mAutoCompleteAdapter and shows the
     * suggestion list, and empty text hides the list. The watcher is added only after
     * buildApiClient creates the adapter, so typing before a GPS fix shows no suggestions.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            if (!s.toString().equals("")) {
                mAutoCompleteAdapter.getFilter().filter(s.toString());

                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } else {

                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
            }

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    private void setlable() {
        // Label texts are read from shared preferences by key rather than from string resources.
        tvFavouritePlaceLBL.setText(Utility.getStringSharedPreferences(base, "LBL_FAVORITE_PLACES"));
        tvTapMapLBL.setText(Utility.getStringSharedPreferences(base, "LBL_TAP_TO_SELECT_FROM_THE_MAP"));
        tvRecentPlaceLBL.setText(Utility.getStringSharedPreferences(base, "LBL_RECENTLY_VISITED_PLACES"));
    }

    private void init() {
        // Binding has to happen before anything below touches the @BindView fields.
        // places_recycler_view has no binding, so it is looked up by hand.
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.places_recycler_view);




        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("ADDRESSTYPE")) {
                addressType = bundle.getString("ADDRESSTYPE");
            }
        }
        // Favourites are fetched only for logged-in users. Because the recent-places request
        // starts from the favourites response, guests see neither list.
        if (appPrefrence.getBoolean("IS_LOGIN")) {
            setFavouriteRV();
        }
        buildApiClient();
        setTopView();
        setRecentRV();
        edtLocationAddress.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        base.setToolbar("", false);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard up on every resume so the user can type at once, and onPause
        // hides it again.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        base.setToolbar("", true);
        hideKeyboardForcefully();

    }




    /**
     * Stays null until buildApiClient finds a GPS fix.
     */
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;

    // Sets up place autocomplete around the current GPS position, retrying until a fix is available
    private void buildApiClient() {
        // A latitude or longitude of exactly 0.0 counts as no fix. The method then re-polls every
        // 300 ms with no retry limit while the view exists.
        if (base.gpsTracker.getLatitude() != 0.0 && base.gpsTracker.getLongitude() != 0.0) {
            // The adapter is built once with the position at this moment and is not rebuilt if the
            // position changes later.
            mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(base, new LatLng(base.gpsTracker.getLatitude(), base.gpsTracker.getLongitude()));
            recyclerView.setLayoutManager(new LinearLayoutManager(base));
            mAutoCompleteAdapter.setClickListener(this);
            recyclerView.setAdapter(mAutoCompleteAdapter);
            mAutoCompleteAdapter.notifyDataSetChanged();
            // The watcher is added only on this branch, after the adapter exists, so
            // filterTextWatcher never runs against a null adapter.
            edtLocationAddress.addTextChangedListener(filterTextWatcher);
        } else {
            base.initGpstracker();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Ends the retry loop once the fragment's view is gone, so a closed screen
                    // stops polling.
                    if (getView() != null) {
                        buildApiClient();
                    }
                }
            }, 300);
        }

    }

    // Point reached from source after travelling distance km along bearing (degrees)
    private LatLng getDestinationPoint(LatLng source, double bearing, double distance) {
        double Radius = 6371;  // radius of earth in Km
        double lat1 = source.latitude;
        double lon1 = source.longitude;
        double lat2 = Math.asin(Math.sin(Math.toRadians(lat1)) * Math.cos(distance / Radius) +
                Math.cos(Math.toRadians(lat1)) * Math.sin(distance / Radius)
                        * Math.cos(Math.toRadians(bearing)));
        double lon2 = Math.toRadians(lon1) + Math.atan2(Math.sin(Math.toRadians(bearing)) * Math.sin(distance / Radius)
                * Math.cos(Math.toRadians(lat1)), Math.cos(distance / Radius) - Math.sin(Math.toRadians(lat1)) *
                Math.sin(lat2));
        if (Double.isNaN(lat2) || Double.isNaN(lon2)) {
            return null;
        }
        return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lon2));
    }

    private void setTopView() {
        Log.e("addressType", "FavouriteFrag=>" + addressType);
        // Pickup mode uses the black dot and the pickup hint. Every other address type, including
        // the empty default, gets the pink dot and the destination hint.
        if (addressType.equalsIgnoreCase("PICKADDRESS")) {

            edtLocationAddress.setHint(Utility.getStringSharedPreferences(base, "LBL_SUPERCAR_PICS_YOU_UP_WHERE"));
            ivLocationType.setImageResource(R.drawable.ic_black_dot);
        } else {
            ivLocationType.setImageResource(R.drawable.ic_pink_dot);
            edtLocationAddress.setHint(Utility.getStringSharedPreferences(base, "LBL_ARRIVE_IN_STYLE_WHERE"));
        }
    }

    private void setFavouriteRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false);
        rvFavouritePlace.setLayoutManager(linearLayoutManager);
        // The "get" action with an empty address id requests the whole favourites list.
        // deletePosition calls the same method with "remove".
        GetFavrioutPlaceApi("get", "");
    }

    private void setRecentRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false);
        // Only the layout manager is set here. The adapter is attached when the recent-places
        // response arrives.
        rvRecentPlace.setLayoutManager(linearLayoutManager);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideKeyboard();
        // Every exit from this screen passes through here, so the selection, or the lack of one,
        // is handed back at this point by calling the target fragment directly.
        Intent intent = new Intent();
        intent.putExtra("ADDRESS", address);
        intent.putExtra("LATITUDE", mLatitude);
        intent.putExtra("LONGITUDE", mLongitude);
        Log.e("FavouriteFragment", "onDestroyView - send<< == >>" + address + "<< == >>");
        Log.e("FavouriteFragment", "Fav - LATLONG- send==>" + mLatitude + "," + mLongitude);
        // If no selection path ran, address keeps its initial value and the target gets
        // RESULT_CANCELED with null coordinates. Tapping a favourite, a recent place or a
        // suggestion sets all three fields and produces RESULT_OK.
        if (address.isEmpty()) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, intent);
        } else {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }

    }

    @OnClick({R.id.llTapMap, R.id.ivAddressLike})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ivAddressLike:
                if (isLikeAddress) {
                    isLikeAddress = false;
                    ivAddressLike.setImageResource(R.drawable.ic_like);
                } else {
                    isLikeAddress = true;
                    ivAddressLike.setImageResource(R.drawable.ic_like_fill);
                }
                break;
            case R.id.llTapMap:
                // The map picker receives the same address type and is aimed at this fragment's
                // target with REQ_CODE, so its result goes straight to that target.
                Fragment setLocationFragment = new SetLocationFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ADDRESSTYPE", addressType);
                setLocationFragment.setArguments(bundle);
                setLocationFragment.setTargetFragment(getTargetFragment(), REQ_CODE);
                base.addFragment(setLocationFragment, true, true);
                break;
        }
    }

    /**
     * Handles both loading and deleting. "get" fetches the list, and "remove" with an address id
     * deletes one entry. In both cases the response body is treated as the current list and gets a
     * fresh adapter. The call does nothing when offline.
     */
    private void GetFavrioutPlaceApi(String action, String addressId) {
        if (!isOnline()) {
            return;
        }

        ApiService api = NetworkManager
                .createRetrofit().create(ApiService.class);
        // Only the customer id, the action and the address id vary. The remaining fields are sent
        // as empty strings and zero coordinates.
        Observable<Response<FacrioutPlaceApiResponse>> mFavouriteRespo = api.callFavrioutAddress(appPrefrence.getString("customer_id"), action,
                "", "", 0.0, 0.0, "",addressId);
        mFavouriteRespo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FacrioutPlaceApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<FacrioutPlaceApiResponse> responseBodyResponse) {
                        hideLoading();
                        if (responseBodyResponse.code() == 200) {
                            if (responseBodyResponse.body() != null) {
                                // Recent places are requested again on every successful favourites
                                // response, including after a removal, so they load only once
                                // favourites have succeeded.
                                GetRecentPlacesApi();
                                favouriteAddressList = responseBodyResponse.body().getData();
                                // An empty list hides the favourites section and returns early,
                                // without creating an adapter.
                                if (favouriteAddressList.size() == 0) {
                                    tvFavouritePlaceLBL.setVisibility(View.GONE);
                                    rvFavouritePlace.setVisibility(View.GONE);
                                    tvFavouritePlaceLBL.setVisibility(View.INVISIBLE);
                                    return;
                                } else {
                                    tvFavouritePlaceLBL.setVisibility(View.VISIBLE);
                                }
                                // A fresh adapter is made for each response. The listener below
                                // reads favouriteAddressList at tap time, and at that point it
                                // holds this response's list.
                                favouriteAdapter = new FavouriteAdapter(base, favouriteAddressList);
                                rvFavouritePlace.setAdapter(favouriteAdapter);
                                favouriteAdapter.setListener(new FavouriteAdapter.OnSelectListner() {
                                    @Override
                                    public void selectedPosition(int position) {
                                        address = favouriteAddressList.get(position).getAddress();
                                        Log.e("getedAddress", "Clicked<< == >>" + address + "<< == >>");
                                        mLatitude = favouriteAddressList.get(position).getLatitude();
                                        mLongitude = favouriteAddressList.get(position).getLongitude();
                                        edtLocationAddress.setText(favouriteAddressList.get(position).getAddress());
                                        // Popping the fragment leads to onDestroyView, which
                                        // returns the address and coordinates set above.
                                        base.onBackPressed();
                                    }

                                    @Override
                                    public void deletePosition(int position) {
                                        // Deleting calls this method again with "remove", which
                                        // shows the loader and rebuilds the list from that
                                        // response.
                                        GetFavrioutPlaceApi("remove", favouriteAddressList.get(position).getAddressId());
                                    }
                                });
                            }
                        } else {
                            try {
                                hideLoading();
                                Gson gson = new Gson();
                                // A non-200 body is parsed as ErrorResponse and its message is
                                // shown. A missing body or unexpected JSON lands in the catch,
                                // which only logs.
                                ErrorResponse mErrormodel = gson.fromJson(responseBodyResponse.errorBody().string(), ErrorResponse.class);
                                base.showMsg(mErrormodel.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + responseBodyResponse.errorBody());
                            }
                        }
                        // Focus goes back to the search field after each response so the user can
                        // keep typing.
                        edtLocationAddress.requestFocus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        edtLocationAddress.requestFocus();
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        edtLocationAddress.requestFocus();
                        hideLoading();
                    }
                });
    }


    /**
     * Loads the customer's recent places and is skipped when offline. A non-empty list shows the
     * section with a new RecentPlaceAdapter, and an empty list hides both the list and its label.
     */
    private void GetRecentPlacesApi() {
        if (!isOnline()) {
            return;
        }

        ApiService api = NetworkManager
                .createRetrofit().create(ApiService.class);
        Observable<Response<RecentPlacesApiResponse>> mRecentRespo = api.callrecentPlacesAPI(appPrefrence.getString("customer_id"));
        mRecentRespo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<RecentPlacesApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<RecentPlacesApiResponse> responseBodyResponse) {
                        hideLoading();
                        if (responseBodyResponse.code() == 200) {
                            if (responseBodyResponse.body() != null) {
                                recentAddressList = responseBodyResponse.body().getData();
                                if (recentAddressList.size() > 0) {
                                    rvRecentPlace.setVisibility(View.VISIBLE);
                                    tvRecentPlaceLBL.setText(Utility.getStringSharedPreferences(base, "LBL_RECENTLY_VISITED_PLACES"));
                                    tvRecentPlaceLBL.setVisibility(View.VISIBLE);
                                    recentPlaceAdapter = new RecentPlaceAdapter(base, recentAddressList);
                                    rvRecentPlace.setAdapter(recentPlaceAdapter);
                                    recentPlaceAdapter.setListener(new RecentPlaceAdapter.OnSelectListner() {
                                        @Override
                                        public void selectedPosition(int position) {
                                            // Recent places carry their coordinates as strings.
                                            // For example, "12.97" parses, while a null value or
                                            // non-numeric text makes parseDouble throw.
                                            mLatitude = Double.parseDouble(recentAddressList.get(position).getStartLatitude());
                                            mLongitude = Double.parseDouble(recentAddressList.get(position).getStartLongitude());
                                            // Only the trip's start address and start coordinates
                                            // are used as the chosen place.
                                            address = recentAddressList.get(position).getStartAddress();
                                            edtLocationAddress.setText(recentAddressList.get(position).getStartAddress());
                                            base.onBackPressed();
                                        }
                                    });
                                } else {
                                    rvRecentPlace.setVisibility(View.GONE);
                                    tvRecentPlaceLBL.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            try {
                                hideLoading();
                                Gson gson = new Gson();
                                ErrorResponse mErrormodel = gson.fromJson(responseBodyResponse.errorBody().string(), ErrorResponse.class);
                                base.showMsg(mErrormodel.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("Complateeeeeer", "Error==>" + responseBodyResponse.errorBody());
                            }
                        }
                        edtLocationAddress.requestFocus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        edtLocationAddress.requestFocus();
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        edtLocationAddress.requestFocus();
                        hideLoading();
                    }
                });
    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }



    @Override
    public void click(Place place) {
        BaseActivity.hideKeyboard(base);
        latLng = place.getLatLng();
        mLatitude = latLng.latitude;
        mLongitude = latLng.longitude;
        address = place.getAddress().toString();
        edtLocationAddress.setText(place.getAddress().toString());
        base.onBackPressed();
    }
}
