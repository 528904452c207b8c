/*
 * Lets the user pick one location on a Google map, either by dragging the map under a fixed centre
 * pin, by choosing a Places autocomplete suggestion, or by jumping to the device's GPS position,
 * and hands the result back to a target fragment. Each of these paths ends by storing the point in
 * mLatitude/mLongitude and the readable text in address and the address field. On start, a
 * permission check, then a GPS check, then an optional system location-settings dialog run in
 * turn, and each ends in iniMap. Pressing Apply sets isApply and closes the screen; onDestroyView
 * then sends ADDRESS, LATITUDE and LONGITUDE to the target fragment's onActivityResult. The heart
 * toggles the address as a server-side favourite, and the id the server returns is kept so the
 * same heart can remove it.
 */
package com.valnefen.customer.view.home.favouritescreen;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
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

/**
 * Registered with the map for ready, load, camera-idle and camera-move-start events, with Google
 * API client connection events, and with the autocomplete adapter for suggestion clicks; the
 * connection callbacks below have empty bodies.
 */
public class SetLocationFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnMapLoadedCallback, GoogleMap.OnCameraMoveStartedListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, PlacesAutoCompleteAdapter.ClickListener {

    @BindView(R.id.edtLocationAddress)
    EditText edtLocationAddress;
    @BindView(R.id.ivCurrentLocation)
    ImageView ivCurrentLocation;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.btnApply)
    Button btnApply;

    @BindView(R.id.ivAddressLike)
    ImageView ivAddressLike;
    /**
     * Set in onMapReady; setMarker and onMapLoaded check it for null because location results can
     * arrive before the map is ready.
     */
    GoogleMap map;
    SupportMapFragment mapFragment;
    View view;
    LatLng latLng;
    Geocoder geocoder;
    List<Address> addresses;
    /**
     * This fragment's own tracker, separate from base.gpsTracker, which is the one buildApiClient
     * reads.
     */
    GPSTracker gpsTracker;
    /**
     * Id returned by the server when the address was added as a favourite; sent back when the
     * heart is toggled off.
     */
    String addressId;
    CountDownTimer countDownTimer;
    ProgressDialog gpsPrg;

    @BindView(R.id.imgMarker)
    ImageView imgMarker;
    @BindView(R.id.ivLocationType)
    ImageView ivLocationType;
    /**
     * Empty unless the ADDRESSTYPE argument is given; only "PICKADDRESS" (any case) selects the
     * pickup look, and anything else selects drop-off.
     */
    String addressType = "";
    /**
     * True only between a user drag starting and the next camera-idle event, so only moves made by
     * the user's finger trigger reverse geocoding.
     */
    boolean gesture = false;
    /**
     * 0.0 in either coordinate means no usable point yet; Apply refuses to close the screen while
     * that holds.
     */
    Double mLatitude = 0.0, mLongitude = 0.0;
    /*Google Map With Autofill Google Place API Code*/
    RecyclerView recyclerView;
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;
    private static final int GOOGLE_API_CLIENT_ID = 1;
    private static LatLngBounds BOUNDS_INDIA = new LatLngBounds(new LatLng(0, 0), new LatLng(0, 0));
    private String address = "";
    /**
     * Local state of the heart icon; it starts false on every new fragment, whatever the server
     * holds.
     */
    private boolean isLikeAddress = false;
    /*Google Map With Autofill Google Place API Code*/

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_set_location, container, false);
        gpsTracker = new GPSTracker(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Places is set up with the app key before the views are bound and init builds the
        // autocomplete adapter.
        Places.initialize(base, base.getResources().getString(R.string.google_api_key_str));
        // Binding must come before setTopView and init, which both use the bound views.
        ButterKnife.bind(this, view);
        setTopView();
        init();
        btnApply.setText(Utility.getStringSharedPreferences(base, "LBL_APPLY"));
    }

    private void setTopView () {
        Bundle bundle = getArguments();
        if (bundle!=null) {
            if (bundle.containsKey("ADDRESSTYPE")) {
                addressType = bundle.getString("ADDRESSTYPE");
            }
        }
        Log.e("addressType", "SetLocationOnMapFrag=>" + addressType);
        // The hint from shared preferences is set last, so it is the one shown, replacing the
        // literal text.
        if (addressType.equalsIgnoreCase("PICKADDRESS")) {
            edtLocationAddress.setHint("Your pickup location?");
            ivLocationType.setImageResource(R.drawable.ic_black_dot);
            edtLocationAddress.setHint(Utility.getStringSharedPreferences(base, "LBL_SUPERCAR_PICS_YOU_UP_WHERE"));
        } else {
            ivLocationType.setImageResource(R.drawable.ic_pink_dot);
            edtLocationAddress.setHint("Your drop off location?");
            edtLocationAddress.setHint(Utility.getStringSharedPreferences(base, "LBL_ARRIVE_IN_STYLE_WHERE"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with setToolbar("", true) in onDestroyView, so the toolbar changes only while
        // this screen is showing.
        base.setToolbar("",false);
    }

    private void init() {
        recyclerView = view.findViewById(R.id.places_recycler_view);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_frag);
        // Loads the map asynchronously; onMapReady receives it later, while the steps below go on
        // without a map.
        mapFragment.getMapAsync(this);
        /*Google Map With Autofill Google Place API Code*/
        buildApiClient();
        /*Google Map With Autofill Google Place API Code*/
        checkLocationPemisison();
        edtLocationAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the pin and Apply while the user types, so the address cannot be applied
                // during a search; click or a finished drag shows them again. Returning false lets
                // the EditText still take focus and place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imgMarker.setVisibility(View.GONE);
                    btnApply.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    /*Google Map With Autofill Google Place API Code*/
    private void buildApiClient() {
        // A tracker reading of 0.0 is treated as "no fix". The retry below repeats every 300 ms
        // with no limit until a fix arrives or the view is gone. The text watcher is attached only
        // here, after the adapter exists, because the watcher dereferences mAutoCompleteAdapter.
        if ((base.gpsTracker.getLatitude() != 0.0 && base.gpsTracker.getLongitude() != 0.0)) {
            // Suggestions are biased around the current fix, so a fix is needed before the adapter
            // can be built.
            mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(base, new LatLng(base.gpsTracker.getLatitude(), base.gpsTracker.getLongitude()));
            recyclerView.setLayoutManager(new LinearLayoutManager(base));
            mAutoCompleteAdapter.setClickListener(this);
            recyclerView.setAdapter(mAutoCompleteAdapter);
            mAutoCompleteAdapter.notifyDataSetChanged();
            edtLocationAddress.addTextChangedListener(filterTextWatcher);
        } else {
            // No position yet: start the tracker and try again shortly
            base.initGpstracker();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        buildApiClient();
                    }
                }
            }, 300);
        }
    }

    /**
     * Searches only for text of 1 to 19 characters: "Main St" (7) filters and shows the list,
     * while an empty field or a full address of 20 or more characters hides it, so a filled-in
     * address does not reopen the list.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            Log.e("edtLocationAddress", "edtLocationAddress.length = " + edtLocationAddress.getText().toString().length());
            if ((edtLocationAddress.getText().toString().length() < 20) && (edtLocationAddress.getText().toString().length() > 0)) {
                mAutoCompleteAdapter.getFilter().filter(s.toString());
                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    };

    /**
     * Great-circle destination on a sphere of radius 6371, so dist is in kilometres and brng in
     * degrees clockwise from north. Example: from (0, 0) with bearing 90 and dist 10007.5 (a
     * quarter of the circumference), the angle is π/2, so lat2 = asin(0) = 0 and lon2 = atan2(1,
     * 0) = π/2, giving (0, 90). Returns null if the maths yields NaN.
     */
    private LatLng getDestinationPoint(LatLng source, double brng, double dist) {
        dist = dist / 6371;
        brng = Math.toRadians(brng);
        double lat1 = Math.toRadians(source.latitude), lon1 = Math.toRadians(source.longitude);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(dist) + Math.cos(lat1) * Math.sin(dist) * Math.cos(brng));
        double lon2 = lon1 + Math.atan2(Math.sin(brng) * Math.sin(dist) * Math.cos(lat1), Math.cos(dist) - Math.sin(lat1) * Math.sin(lat2));
        if (Double.isNaN(lat2) || Double.isNaN(lon2)) {
            return null;
        }
        return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lon2));
    }

    @OnClick({R.id.btnApply, R.id.ivCurrentLocation, R.id.ivAddressLike, R.id.ivLocationType})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivCurrentLocation:
                getCurrentLocation();
                break;
            case R.id.ivAddressLike:
                // Favourites need some address text; after that each tap flips the heart and sends
                // add or remove.
                if (TextUtils.isEmpty(edtLocationAddress.getText().toString().trim())) {
                    Toast.makeText(base, "", Toast.LENGTH_SHORT).show();
                }else if(isLikeAddress){
                    isLikeAddress = false;
                    ivAddressLike.setImageResource(R.drawable.ic_like);
                    // Removal uses the id saved from the last add response; if none came back,
                    // addressId is still null.
                    GetFavrioutPlaceApi("remove",addressId);
                }else {
                    isLikeAddress= true;
                    ivAddressLike.setImageResource(R.drawable.ic_like_fill);
                    GetFavrioutPlaceApi("add","");
                }
                break;
            case R.id.btnApply:
                if (!edtLocationAddress.getText().toString().isEmpty()) {
                    // Both coordinates must be non-zero; the onCameraIdle paths that find no
                    // address reset them to 0.0, which blocks Apply here.
                    if (mLatitude != 0.0 && mLongitude != 0.0) {
                        isApply = true;
                        // Closing the screen runs onDestroyView, which sends the result because
                        // isApply is now true.
                        base.onBackPressed();
                    } else
                        base.showMsg(Utility.getStringSharedPreferences(base, Label.LBL_PLEASE_SELECT_ADDRESS_PROPERLY));
                } else {
                    Toast.makeText(base, Utility.getStringSharedPreferences(base, Label.LBL_PLEASE_ENTER_ADDRESS), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onMapLoaded() {
        // When the map has loaded, takes the tracker's fix as the selected point without moving
        // the camera; if there is no fix or the tracker cannot locate, asks for location settings
        // instead.
        if (null != map) {
            if (gpsTracker.canGetLocation()) {
                if (gpsTracker.getLatitude() != 0.0 && gpsTracker.getLongitude() != 0.0) {
                    if (null != gpsTracker) {
                        LatLng latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                        mLatitude = latLng.latitude;
                        mLongitude = latLng.longitude;
                    }
                } else {
                    displayLocationSettingsRequest(getActivity());
                }
            } else {
                displayLocationSettingsRequest(getActivity());
            }
        }
    }

    /**
     * Read only in onDestroyView; set only by a successful Apply, so leaving any other way sends
     * no result.
     */
    boolean isApply = false;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnCameraIdleListener(this);
        map.setOnMapLoadedCallback(this);
        map.setOnCameraIdleListener(this);
        // The move-start listener sets the gesture flag and the idle listener acts on it, so both
        // must be registered for drag-to-select to work.
        map.setOnCameraMoveStartedListener(this);

        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                    getActivity(), R.raw.custommap));
            if (!success) {
                Log.e("ContentValues", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("ContentValues", "Can't find style. NoServicesArea_Error: ", e);
        }

    }

    private void getCurrentLocation() {
        // Without fine-location permission this only asks for it; the user must tap the button
        // again once it is granted.
        if (isLocationAllowed()) {
            // Reads the tracker after 500 ms; Apply then takes this position with its address.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != gpsTracker) {
                         latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                         mLatitude = latLng.latitude;
                         mLongitude = latLng.longitude;
                         setMarker(latLng);
                         address = getAddreeByLatLong(base, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                         // setText runs the text watcher; an address of 1 to 19 characters will
                         // open the suggestion list.
                         edtLocationAddress.setText("" + address);
                         edtLocationAddress.clearFocus();
                    }
                }
            }, 500);
        } else {
            requestLocationPermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the settings dialog centres the map; any other result, including a return
        // from the app-details screen, shows the settings request again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHECK_SETTINGS) {
                iniMap();
            }
        } else {
            displayLocationSettingsRequest(base);
        }
    }

    @Override
    public void onCameraIdle() {
        // Camera moves started by code, such as setMarker's moveCamera, report other reasons and
        // leave the flag false, so they are not geocoded here.
        if (gesture) {
            gesture = false;
            map.getCameraPosition();
            latLng = map.getCameraPosition().target;
            Log.e("Lat == Long", latLng.latitude + " = " + latLng.longitude);
            geocoder = new Geocoder(base, Locale.getDefault());
            if (latLng.longitude != 0.0 && latLng.longitude != 0.0) {
                try {
                    addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    // One result is asked for. If there is one, its first line becomes the address
                    // and the camera target becomes the point; if there is none, both the text and
                    // the coordinates are cleared.
                    if (addresses.size() != 0) {
                        mLatitude = latLng.latitude;
                        mLongitude = latLng.longitude;

                        address= addresses.get(0).getAddressLine(0);
                        edtLocationAddress.setText(address);
                    } else {
                        edtLocationAddress.setText("");
                        mLatitude = 0.0;
                        mLongitude = 0.0;
                    }
                    // Shows the pin and Apply again after a typing session hid them; if geocoding
                    // throws, these lines are skipped and both keep their current visibility.
                    imgMarker.setVisibility(View.VISIBLE);
                    btnApply.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                edtLocationAddress.setText("");
                mLatitude = 0.0;
                mLongitude = 0.0;
            }
        }
    }

    /**
     * Centres the map on the tracker's position and fills the address field from it. In the else
     * branch at least one coordinate is 0.0, so the stored point still fails Apply's check until
     * the user picks another.
     */
    private void iniMap() {
        Log.e("ALLOWLOCATION", "lat=" + gpsTracker.getLatitude());
        Log.e("ALLOWLOCATION", "long=" + gpsTracker.getLongitude());
        if ((gpsTracker.getLatitude() != 0.0 && gpsTracker.getLongitude() != 0.0)) {
            latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            setMarker(latLng);
            address = getAddreeByLatLong(getActivity(), latLng.latitude, latLng.longitude);
            edtLocationAddress.setText(address);
        } else {
            if (gpsTracker != null) {
                latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                mLatitude = latLng.latitude;
                mLongitude = latLng.longitude;
                setMarker(latLng);
                address = getAddreeByLatLong(getActivity(), latLng.latitude, latLng.longitude);
                edtLocationAddress.setText(address);
            }
        }
    }

    /**
     * Used both for the permission request and for opening the app-details settings screen.
     */
    private static int LOCATION_PERMISSION_CODE = 40;
    protected static final int REQUEST_CHECK_SETTINGS = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == LOCATION_PERMISSION_CODE) {
            // Only the first result is checked for a grant; the request made here asks for fine
            // location alone.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (checkGPSStatus()) {
                    iniMap();
                } else {
                    displayLocationSettingsRequest(getActivity());
                }
            } else {
                for (int i = 0; i < permissions.length; i++) {
                    String str = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // No rationale to show (the user chose never to ask again, or the device
                        // is older than Marshmallow): the system will not ask again, so the app's
                        // settings page opens for a manual grant.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? !shouldShowRequestPermissionRationale(str) : true) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivityForResult(intent, LOCATION_PERMISSION_CODE);
                        } else {
                            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(str)) {
                                // After a plain denial, checks again after 2000 ms and asks again
                                // if the permission is still missing, so the prompt repeats until
                                // it is granted or blocked for good.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("LocationUpdatye0", ":111111111111111111111111");
                                        if (isLocationAllowed()) {
                                            iniMap();
                                        } else {
                                            requestLocationPermission();
                                        }
                                    }
                                }, 2000);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears all overlays and puts latLng at the centre at zoom 17, the same point onCameraIdle
     * later reads back as the camera target; it does nothing before the map is ready.
     */
    public void setMarker(LatLng latLng) {
        Log.e("SetLocationFragment", "marker");
        if (null != map) {
            map.clear();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(latLng.latitude, latLng.longitude));
            CameraUpdate location = CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(latLng, 17));
            map.moveCamera(location);
        }
    }

    public boolean checkGPSStatus() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; a device with network location alone returns false and
        // gets the settings request.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isLocationAllowed() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        //And finally ask for the permission
        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
    }

    /**
     * Joins every address line of the first result with no separator, so lines "A" and "B" give
     * "AB". Any exception is logged and leaves the result as "".
     */
    private static String getAddreeByLatLong(Context context, double lat, double lng) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("");
                }
                strAdd = strReturnedAddress.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strAdd;
    }

    public LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng latLng = null;
        try {
            // Asks for up to five matches but uses only the first; returns null when there are
            // none or on an IOException.
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return null;
            }
            Address location = address.get(0);
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return latLng;
    }

    private void checkLocationPemisison() {
        // With permission held, the decision on Marshmallow and later also depends on
        // Utility.isPermissionNotGranted: a false result asks again, otherwise GPS is checked and
        // the map centred or settings requested.
        if (isLocationAllowed()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION};
                boolean isNotGranted = Utility.isPermissionNotGranted(getActivity(), permission);
                if (!isNotGranted) {
                    Log.e("Permission Before", "" + Utility.isPermissionNotGranted(getActivity(), permission));
                    requestPermissions((permission), LOCATION_PERMISSION_CODE);
                    Log.e("Permission After", "" + Utility.isPermissionNotGranted(getActivity(), permission));
                } else {
                    if (checkGPSStatus()) {
                        iniMap();
                    } else {
                        displayLocationSettingsRequest(getActivity());
                    }
                }
            } else {
                if (checkGPSStatus()) {
                    iniMap();
                } else {
                    displayLocationSettingsRequest(getActivity());
                }
            }
        } else {
            requestLocationPermission();
        }
    }

    public void displayLocationSettingsRequest(Context context) {
        // A short-lived client used only for this settings check; it is disconnected as soon as
        // the result comes in.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for high accuracy with updates every 10000 ms and no faster than every 5000 ms;
        // setAlwaysShow keeps the dialog from offering a "never" choice.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(10000 / 2);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                googleApiClient.disconnect();
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location requests here.
                        Log.i("ContentValues", "All location settings are satisfied.");
                        iniMap();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        Log.i("ContentValues", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult((Activity) context, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("ContentValues", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        Log.i("ContentValues", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only a user drag arms the flag; the other reasons are only logged.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            gesture = true;
            Log.e("ContentValues", "onCameraMoveStarted: REASON_GESTURE");
        } else if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION) {
            Log.e("ContentValues", "onCameraMoveStarted: REASON_API_ANIMATION");
        } else if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
            Log.e("ContentValues", "onCameraMoveStarted: REASON_DEVELOPER_ANIMATION");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        base.setToolbar("", true);
        hideKeyboard();
        // Sends the result only after Apply. An empty address is sent as RESULT_CANCELED with the
        // same extras; otherwise RESULT_OK. Nothing is sent without a target fragment.
        if (isApply) {
            Intent i = new Intent();
            i.putExtra("ADDRESS", address);
            Log.e("SetLocationFragment", "lat==>" + mLatitude);
            Log.e("SetLocationFragment", "mLongitude==>" + mLongitude);
            Log.e("SetLocationFragment", "onDestroyView - send<< == >>" + address + "<< == >>");
            Log.e("SetLocationFragment", "setLoc - LATLONG- send==>" + mLatitude + "," + mLongitude);
            i.putExtra("LATITUDE", mLatitude);
            i.putExtra("LONGITUDE", mLongitude);
            if (getTargetFragment() != null) {
                if (address.isEmpty())
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, i);
                else
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
            }
        }
    }

    private void GetFavrioutPlaceApi(String apiType,String addressId) {
        // When offline, no request is made, though the heart icon has already been flipped.
        if (isOnline()) {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            // The place type is always "Home", and the text and coordinates are taken at the time
            // of the call.
            Observable<Response<FacrioutPlaceApiResponse>> favrioutPlaceApiResponeObservable = apiService.callFavrioutAddress(
                    appPrefrence.getString("customer_id"),
                    apiType,
                    "Home",
                    edtLocationAddress.getText().toString().trim(),
                    mLatitude,
                    mLongitude,
                    "",
                    addressId
            );
            favrioutPlaceApiResponeObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<FacrioutPlaceApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading();
                        }

                        @Override
                        public void onNext(Response<FacrioutPlaceApiResponse> response) {
                            hideLoading();
                            // On success the first returned record's addressId is kept for a later
                            // remove; a body with empty data keeps the old id.
                            if (response.code() == 200) {
                                if (response.body() != null && !response.body().getData().isEmpty()) {
                                   SetLocationFragment.this.addressId = (response.body().getData().get(0).getAddressId());
                                }
                            } else {
                                try {
                                    hideLoading();
                                    // Other status codes are parsed from the error body as
                                    // ErrorResponse and its message shown; a parse failure is only
                                    // logged.
                                    ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                    base.showMsg(error.getError().getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                        }
                    });
        }
    }

    @Override
    public void click(Place place) {
        BaseActivity.hideKeyboard(base);
        // Takes coordinates and address from the chosen suggestion, so Apply can use them without
        // geocoding.
        latLng = place.getLatLng();
        mLatitude = latLng.latitude;
        mLongitude = latLng.longitude;
        setMarker(latLng);
        address=place.getAddress().toString();
        edtLocationAddress.setText(place.getAddress().toString());
        imgMarker.setVisibility(View.VISIBLE);
        btnApply.setVisibility(View.VISIBLE);
        // Runs after setText because setText fires the text watcher, which would reopen the list
        // for an address shorter than 20 characters.
        recyclerView.setVisibility(View.GONE);
    }
}
