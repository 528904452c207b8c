/*
 * Lets the user pick an address on a map or from place suggestions and save it as Home, Work or a
 * titled entry through a Retrofit call. onViewCreated wires the views, starts the map and builds
 * the suggestion list once a GPS fix exists. onMapReady then centres the camera on the device
 * position. Each time the camera stops, onCameraIdle geocodes the centre into the address field
 * and the shared latitude/longitude fields. Typing in that field filters suggestions, and picking
 * one moves the camera, which runs the same geocoding. On save, the field text is geocoded forward
 * again and sent with the Status type, and success shows a toast and goes back.
 */
package com.valnefen.customer.view.generalsection;

import android.content.Context;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.favrioutplacesresponse.FacrioutPlaceApiResponse;
import com.valnefen.customer.utils.GPSTracker;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.PlacesAutoCompleteAdapter;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.utils.Validate;
import com.valnefen.customer.view.BaseActivity;
import com.valnefen.customer.view.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class AddAddressFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleApiClient.OnConnectionFailedListener, PlacesAutoCompleteAdapter.ClickListener {
    @BindView(R.id.txt_toolbar_title)
    TextView txt_toolbar_title;
    private AutoCompleteTextView tvSavePickupTitle;
    private EditText tvSavePickupAddress;
    private Button btnSaveAddress;
    Geocoder geocoder;
    private FrameLayout layoutSavePickupTitle;
    ImageView img_navigation;
    View view;
    /**
     * Last chosen position, written by the locate-me button, place picks and each finished camera
     * geocode; onCameraIdle sets both to 0.0 when the centre has no usable longitude.
     */
    Double latitude, longitude;
    LatLng latlng;
    /**
     * Main-thread handler that carries the initPlaceAutocomplete retries; onDestroyView clears
     * everything queued on it.
     */
    Handler handler = new Handler();
    /**
     * Handle on the running camera-centre geocode, kept so a newer camera stop or onDestroyView
     * can drop it.
     */
    Disposable geocodeDisposable;
    String addressfull;
    String startlats, startLons;
    List<Address> addresses;
    RecyclerView recyclerView;
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(new LatLng(23.63936, 68.14712), new LatLng(28.20453, 97.34466));
    GPSTracker gpsTracker;
    /**
     * A request object to store parameters for requests to the FusedLocationProviderApi.
     */
    public LocationRequest mLocationRequest;
    public Location mLastLocation;
    /**
     * Location request timings: UPDATE_INTERVAL and FATEST_INTERVAL are milliseconds (5 s and 1
     * s), DISPLACEMENT is metres.
     */
    public static int UPDATE_INTERVAL = 5000;
    public static int FATEST_INTERVAL = 1000;
    public static int DISPLACEMENT = 1;

    private static final int GOOGLE_API_CLIENT_ID = 0;
    private static final int GOOGLE_API_CLIENT_IDTWO = 1;
    private SupportMapFragment mapFragment;
    private ImageView imgvLocateMe;
    GoogleApiClient mGoogleApiClient;
    GoogleMap mGoogleMap;
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    String mUserId;
    /**
     * Address type sent to the server; "Home", "Work" and "None" get their own toast, and only
     * "None" shows and requires the title field.
     */
    String Status;
    /**
     * Stored by the constructor only; nothing in this class reads it.
     */
    int backStatus;

    public AddAddressFragment() {
    }

    /**
     * Status must be non-null. initView and onClick call equalsIgnoreCase on it. It is kept in the
     * arguments too, so the no-arg constructor the system uses to recreate the screen gets it back
     * in onViewCreated.
     */
    public AddAddressFragment(String status, int backStatus) {
        this.Status = status;
        this.backStatus = backStatus;
        Bundle arguments = new Bundle();
        arguments.putString("Status", status);
        setArguments(arguments);
    }


    @Override
    public void onResume() {
        super.onResume();
        base.setToolbar(Utility.getStringSharedPreferences(base, Label.LBL_ADD_ADDRESS), false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_address, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Status = getArguments().getString("Status");
        // Places is initialised here, before initPlaceAutocomplete builds the suggestion adapter
        // from it.
        Places.initialize(base, base.getResources().getString(R.string.google_api_key_str));

        recyclerView = view.findViewById(R.id.places_recycler_view);
        gpsTracker = new GPSTracker(getActivity());
        initView();
        // When Play Services is unavailable, both steps are skipped and mGoogleApiClient and
        // mLocationRequest stay null.
        if (checkPlayServices()) { // Building the GoogleApi client

            buildGoogleApiClient();

            createLocationRequest();
        }
        initPlaceAutocomplete();
        initView();


    }

    private void initPlaceAutocomplete() {
        // A coordinate of exactly 0.0 counts as no fix. For example, a tracker reading of (0.0,
        // 77.2) takes the retry branch.
        if (base.gpsTracker.getLatitude() != 0.0 && base.gpsTracker.getLongitude() != 0.0) {
            mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(base, new LatLng(base.gpsTracker.getLatitude()
                    , base.gpsTracker.getLongitude()));
            recyclerView.setLayoutManager(new LinearLayoutManager(base));
            mAutoCompleteAdapter.setClickListener(this);
            recyclerView.setAdapter(mAutoCompleteAdapter);
            mAutoCompleteAdapter.notifyDataSetChanged();
            // The watcher is attached only here, after the adapter exists, so afterTextChanged
            // never runs with a null adapter.
            tvSavePickupAddress.addTextChangedListener(filterTextWatcher);
        } else {
            // No location fix yet: retry shortly
            base.initGpstracker();
            // Retries every 300 ms with no limit until base.gpsTracker reports a fix, or until
            // onDestroyView removes the retry.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initPlaceAutocomplete();
                }
            }, 300);
        }
    }

    public void setLabel() {
        tvSavePickupAddress.setHint(Utility.getStringSharedPreferences(base, Label.LBL_SEARCH));
        tvSavePickupTitle.setHint(Utility.getStringSharedPreferences(base, Label.LBL_TITLE));

        txt_toolbar_title.setText(Utility.getStringSharedPreferences(base, Label.LBL_ADD_ADDRESS));
        btnSaveAddress.setText(Utility.getStringSharedPreferences(base, "LBL_SAVE"));
    }

    /**
     * Looks up the views and sets their click listeners. It reveals the title row for the "None"
     * type, requests the map asynchronously (onMapReady follows) and applies the labels. It needs
     * view from onCreateView and a non-null Status.
     */
    private void initView() {
        mUserId = appPrefrence.getString("customer_id");

        layoutSavePickupTitle = view.findViewById(R.id.layout_Save_Pickup_Title);
        tvSavePickupTitle = view.findViewById(R.id.tv_Save_Pickup_Title);
        tvSavePickupAddress = view.findViewById(R.id.tv_Save_PickupAddress);
        btnSaveAddress = view.findViewById(R.id.btn_Save_Address);
        imgvLocateMe = view.findViewById(R.id.imgv_LocateMe);
        img_navigation = view.findViewById(R.id.img_navigation);
        img_navigation.setOnClickListener(this);
        imgvLocateMe.setOnClickListener(this);
        btnSaveAddress.setOnClickListener(this);
        if (Status.equalsIgnoreCase("None")) {
            layoutSavePickupTitle.setVisibility(View.VISIBLE);
        }

        // A missing map fragment or a Maps initialisation failure is only logged; the form still
        // works, but onMapReady never runs.
        try {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapview_Save_Address);
            MapsInitializer.initialize(getActivity());
            mapFragment.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setLabel();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        if (geocodeDisposable != null) geocodeDisposable.dispose();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Save_Address:
                Log.e("StatusLog", "Status==>" + Status);
                // The typed address is geocoded forward before validation. Empty text returns
                // (0,0) without a lookup, and so does a failed or empty lookup, so a 0.0 in either
                // coordinate means the address was not found.
                LatLng latLng = getLocationFromAddress(getActivity(), tvSavePickupAddress.getText().toString());
                String title = tvSavePickupTitle.getText().toString();
                // The "None" type needs a non-empty title before the address checks. Home and Work
                // skip the title and send an empty one.
                if (Status.equalsIgnoreCase("None")) {


                    if (!Validate.isNotNull(title)) {
                        base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_ADDRESS_TITLE_CAN_NOT_BE_EMPTY));
                    } else if (!Validate.isNotNull(tvSavePickupAddress.getText().toString())) {
                        base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_ADDRESS_CAN_NOT_BE_EMPTY));
                    } else if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                        // Longitude comes before latitude to match the AddAddressApi parameter
                        // order, which swaps them back for the service call.
                        AddAddressApi("" + mUserId, "" + Status, "" + tvSavePickupAddress.getText().toString(), latLng.longitude, latLng.latitude, "add", title);
                    } else {
                        base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_ENTER_VALID_ADDRESS));
                    }
                } else {
                    if (!Validate.isNotNull(tvSavePickupAddress.getText().toString())) {
                        base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_ADDRESS_CAN_NOT_BE_EMPTY));
                    } else if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                        AddAddressApi("" + mUserId, "" + Status, "" + tvSavePickupAddress.getText().toString(), latLng.longitude, latLng.latitude, "add", "");
                    } else {
                        base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_ENTER_VALID_ADDRESS));
                    }
                }


                break;

            case R.id.img_navigation:
                base.onBackPressed();
                break;

            case R.id.imgv_LocateMe:
                // Without a usable location the button does nothing.
                if (gpsTracker.canGetLocation()) {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();

                    // The field gets every address line joined with "\n", so lines "A" and "B"
                    // become "A\nB\n". The camera move that follows replaces this with the first
                    // line only.
                    addressfull = getAddreeByLatLong(getActivity(), latitude, longitude);
                    tvSavePickupAddress.setText("" + addressfull);

                    setMarker(latitude, longitude, R.drawable.ic_marker);
                }

                break;

        }
    }


    /**
     * Posts the address to the favourite-address endpoint on the io scheduler and handles the
     * reply on the main thread. It returns at once when offline. The loading indicator shows on
     * subscribe and hides on every outcome.
     */
    private void AddAddressApi(String userId, String addressType, String address, Double longitude, Double latitude, String action, String title) {
        if (!isOnline()) return;
        Log.e("AddAddressApi", "" + userId + " - " + action + " - " + address + " - " + latitude + " - " + longitude + " - " + addressType);
        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        apiService.callFavrioutAddress(userId, action, addressType, address, latitude, longitude, title, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FacrioutPlaceApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<FacrioutPlaceApiResponse> facrioutPlaceApiResponse) {
                        hideLoading();
                        Log.e("AddAddressApi", "" + facrioutPlaceApiResponse.code());
                        // Success needs both HTTP 200 and a body status string of "200". An HTTP
                        // 200 whose body status differs leaves the screen open with no message.
                        if (facrioutPlaceApiResponse.code() == 200) {
                            if (facrioutPlaceApiResponse.body() != null && facrioutPlaceApiResponse.body().getStatus().equalsIgnoreCase("200")) {

                                // The toast joins three labels with spaces: type label, address
                                // label, saved label. The "None" type puts the user's title in
                                // place of the type label.
                                if (addressType.equalsIgnoreCase("Home")) {
                                    Toast.makeText(getActivity(), Utility.getStringSharedPreferences(base, Label.LBL_HOME) + " " + Utility.getStringSharedPreferences(base, Label.LBL_ADDRESS) + " " + Utility.getStringSharedPreferences(base, Label.MSG_SAVED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                                } else if (addressType.equalsIgnoreCase("Work")) {
                                    Toast.makeText(getActivity(), Utility.getStringSharedPreferences(base, Label.LBL_WORK) + " " + Utility.getStringSharedPreferences(base, Label.LBL_ADDRESS) + " " + Utility.getStringSharedPreferences(base, Label.MSG_SAVED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                                } else if (addressType.equalsIgnoreCase("None")) {
                                    Toast.makeText(getActivity(), title + " " + Utility.getStringSharedPreferences(base, Label.LBL_ADDRESS) + " " + Utility.getStringSharedPreferences(base, Label.MSG_SAVED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                                }
                                // After any successful save the screen closes; this includes an
                                // unrecognised type that showed no toast.
                                base.onBackPressed();
                            }
                        } else if (facrioutPlaceApiResponse.code() == 409) {
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_ADDRESS_ALREADY_EXIST_IN_RECORD));
                        } else if (facrioutPlaceApiResponse.code() == 500) {
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR));
                        } else {
                            // Any other status is read as an ErrorResponse JSON body, and its
                            // message is shown. A body that fails to parse is only logged.
                            try {

                                hideLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(facrioutPlaceApiResponse.errorBody().string(), ErrorResponse.class);
                                base.showMsg(errorResponse.getError().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("HistoryListApi", "Error==>" + facrioutPlaceApiResponse.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("AddAddressApi", "" + e.getLocalizedMessage());
                        hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();

                    }
                });


    }


    /**
     * Reports whether the GPS provider is switched on; getActivity must be attached, or the call
     * fails.
     */
    public boolean checkGPSStatus() {

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        mGoogleMap = googleMap;
        mGoogleMap.clear();
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Rotation and tilt gestures are turned off, so the camera target stays the point under
        // the map's centre.
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        mGoogleMap.getUiSettings().setCompassEnabled(true);
        mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
        mGoogleMap.getUiSettings().isMyLocationButtonEnabled();
        mGoogleMap.getUiSettings().isZoomControlsEnabled();
        // The idle listener is registered before setMarker below, so the first camera move already
        // triggers the centre geocode.
        mGoogleMap.setOnCameraIdleListener(this);
        mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);

        try {
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            getActivity(), R.raw.custommap));
            if (!success) {
                Log.e("ContentValues", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("ContentValues", "Can't find style. NoServicesArea_Error: ", e);
        }
        // If the tracker has no fix, this is (0,0). The camera then goes there and onCameraIdle
        // clears the field instead of geocoding.
        latlng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        addressfull = getAddreeByLatLong(getActivity(), latlng.latitude, latlng.longitude);
        tvSavePickupAddress.setText("" + addressfull);
        setMarker(gpsTracker.getLatitude(), gpsTracker.getLongitude(), R.drawable.ic_marker);

    }


    /**
     * Moves the camera, without animation, so the point is centred at zoom 17; no marker is added,
     * and icon_url is not read. Its end fires onCameraIdle, which geocodes the new centre.
     */
    public void setMarker(double latitude, double longitude, int icon_url) {
        LatLng position = new LatLng(latitude, longitude);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(latitude, longitude));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition
                .fromLatLngZoom(position, 17));
        mGoogleMap.moveCamera(cameraUpdate);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker behaviour of centring on it and opening
        // its info window.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }


    /**
     * Round trip: the centre is reverse-geocoded to its first address line, then that line is
     * geocoded forward. So latitude/longitude hold the address's position, not the exact centre.
     * No result clears the field and zeroes the coordinates. An IOException keeps the previous
     * values. Both lookups wait on the network, so they run on the io scheduler and the result is
     * applied on the main thread; a newer camera stop drops the older lookup's result.
     */
    @Override
    public void onCameraIdle() {

        CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
        latlng = mGoogleMap.getCameraPosition().target;
        Log.e("Lat == Long", "" + latlng.latitude + " = " + latlng.longitude);
        geocoder = new Geocoder(getActivity(), Locale.getDefault());
        if (latlng.longitude == 0.0 || latlng.longitude == 0.0) {
            tvSavePickupAddress.setText("");
            tvSavePickupAddress.setSelection(0);
            latitude = 0.0;
            longitude = 0.0;
        } else {
            Context context = getActivity();
            // The centre is copied into a local, so the background lookup uses this stop's
            // position even if latlng changes before it runs.
            LatLng centre = latlng;
            if (geocodeDisposable != null) geocodeDisposable.dispose();
            geocodeDisposable = Observable.fromCallable(() -> {
                // Both geocoder calls block on the network. Running them inside fromCallable keeps
                // them on the io thread, and the UI changes happen in the subscriber on the main
                // thread.
                List<Address> found = geocoder.getFromLocation(centre.latitude, centre.longitude, 1);
                if (found.size() != 0) {
                    String line = found.get(0).getAddressLine(0);
                    return Pair.create(line, getLocationFromAddress(context, line));
                } else {
                    return Pair.create("", new LatLng(0, 0));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(found -> {
                addressfull = found.first;
                latlng = found.second;
                latitude = latlng.latitude;
                longitude = latlng.longitude;
                Log.e("addressfull", "addressfull" + addressfull);
                Log.e("addressfull", "lat-long" + latlng.latitude + "-" + latlng.longitude);
                // Setting the text fires filterTextWatcher, which filters suggestions and shows
                // the list; the text here comes from the map, not from typing, so the list is
                // hidden again.
                tvSavePickupAddress.setText("" + addressfull);
                tvSavePickupAddress.setSelection(0);
                recyclerView.setVisibility(View.GONE);
            }, e -> e.printStackTrace());
        }

    }

    /**
     * Forward-geocodes free text, asks for up to five matches and keeps the first. Null or blank
     * text, no match and an IOException all give (0,0), which callers treat as not found. The call
     * blocks, and runs on the main thread from onClick and on the io thread from onCameraIdle.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = new LatLng(0, 0);
        if (strAddress != null && !strAddress.trim().equalsIgnoreCase("")) {

            try {
                address = coder.getFromLocationName(strAddress, 5);
                if (address == null || address.size() == 0) {
                    return p1;
                }
                Address location = address.get(0);

                p1 = new LatLng(location.getLatitude(), location.getLongitude());

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return p1;
    }

    private static String getAddreeByLatLong(Context context, double lat, double lng) {

        String address = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                address = strReturnedAddress.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Check if Google Play Services is available
     *
     * @return true if the device supports Google Play Services, false otherwise
     */
    private boolean checkPlayServices() {
        // Any result other than SUCCESS returns false. A user-recoverable one shows the Play
        // Services dialog, whose outcome comes back with request code
        // PLAY_SERVICES_RESOLUTION_REQUEST.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        // Google Play Services is missing, broken or needs an update
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
                GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(), PLAY_SERVICES_RESOLUTION_REQUEST).show();
            else {
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * A method to initialize the google api client
     */
    @SuppressWarnings("deprecation")
    protected synchronized void buildGoogleApiClient() {
        // The client is built with this fragment as both its connection and failure listener;
        // every one of those callbacks here is empty.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
    }


    /**
     * A method to create the Location request (for getting the Location updates)
     */
    protected void createLocationRequest() {

        // High-accuracy updates about every 5 s, never faster than every 1 s, and only after at
        // least 1 m of movement.
        mLocationRequest = new LocationRequest();
        // Setting the desired interval for active location updates. This interval is inexact. You may not receive updates at this rateif there are no Location sources available
        // or if you exceed the rate at which Location information is available from shared sources.
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        // Sets the fastest rate for active location updates. This interval is exact, and your application will never receive updates more frequently than this value
        mLocationRequest.setFastestInterval(FATEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Set the minimum displacement
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
    }


    @Override
    public void onCameraMove() {

    }

    @Override
    public void click(Place place) {

        Toast.makeText(base, place.getAddress() + ", " + place.getLatLng().latitude +
                place.getLatLng().longitude, Toast.LENGTH_SHORT).show();
        BaseActivity.hideKeyboard(base);
        BaseActivity.hideKeyboard(getActivity());
        LatLng latLng1 = place.getLatLng();
        latitude = latLng1.latitude;
        longitude = latLng1.longitude;
        Log.e("latlong", "lat" + latitude + "   ---Long---  " + longitude);

        // The camera move fires onCameraIdle, which replaces latitude/longitude and the field text
        // with geocoded values, and hides the list again after that text change.
        setMarker(latLng1.latitude, latLng1.longitude, R.drawable.ic_marker);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Drives the suggestion list from the address field. Non-empty text is passed to the adapter's
     * filter and the list is shown, and empty text hides it. Text set by code also triggers this,
     * which is why onCameraIdle hides the list afterwards.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!editable.toString().equals("")) {
                mAutoCompleteAdapter.getFilter().filter(editable.toString());
                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }

            }
        }
    };


    /**
     * Connection failures are ignored, like onConnected and onConnectionSuspended below, so the
     * client's state changes nothing on screen.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
