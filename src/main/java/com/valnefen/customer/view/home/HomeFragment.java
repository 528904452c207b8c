/*
 * Booking state lives in fields that every callback shares: the pickup and drop-off text,
 * coordinates and saved-place ids, the vehicle list with selectedVehicle, and the coupon, note,
 * payment and schedule values that createTrip sends. Addresses come from the device position, the
 * location broadcast or a picker answer in onActivityResult. Each one goes through setPickup or
 * setDrop and then onAddressChanged, which asks for the route and the vehicle list once both ends
 * are set; the vehicle answer switches to vehicle mode. A ride for now runs book, checkTripStatus
 * and createTrip, then loops between the search and cancel dialogs until an Accepted push or a
 * cancel. Each server call subscribes on the io scheduler, answers on the main thread and shows
 * the loader from subscription until its answer or error.
 */
package com.valnefen.customer.view.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.checktripstartornotresponse.TripStartorNotResponse;
import com.valnefen.customer.model.checktripstatus.CheckTripStatusResponse;
import com.valnefen.customer.model.commonapiresponse.SuccessResponse;
import com.valnefen.customer.model.coupencoderesponse.CoupenCodeResponse;
import com.valnefen.customer.model.createtripresponse.CreateTripApiResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.favrioutplacesresponse.FacrioutPlaceApiResponse;
import com.valnefen.customer.model.getvehicleresponse.Datum;
import com.valnefen.customer.model.getvehicleresponse.GetVehicleListApiResponse;
import com.valnefen.customer.model.map_poliline.Result;
import com.valnefen.customer.services.LocationMonitoringService;
import com.valnefen.customer.utils.ConstantStore;
import com.valnefen.customer.utils.Constants;
import com.valnefen.customer.utils.DateTimeHelper;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.home.adapter.VehicleListAdapter;
import com.valnefen.customer.view.home.adapter.VehicleListPagerAdapter;
import com.valnefen.customer.view.home.favouritescreen.FavouriteFragment;
import com.valnefen.customer.view.paymentrating.PaymentOptionsFragment;
import com.valnefen.customer.view.triprouting.CurrentTripFragment;
import com.valnefen.customer.view.triprouting.DialogCancelRide;
import com.valnefen.customer.view.triprouting.DialogSearchDriver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * The booking screen. In address mode the map shows the rider's position with the pickup (filled
 * from the device's location) and the drop-off. Once both are set it turns to vehicle mode: the
 * route's distance and duration, the vehicle types with their fares, promo code, note to the
 * driver, payment choice and schedule, and Book, which creates the trip and waits for a driver.
 * Views are bound by HomeFragment_ViewBinding, which also routes the fifteen clickable views to
 * OnClick.
 */
public class HomeFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * llVehicleMain holds the chosen vehicle's summary and stays GONE until selectVehicle runs;
     * llConfirm is the vehicle-mode panel that setVehicleMode toggles; llScheduleConfirm is
     * visible only while a schedule is set.
     */
    LinearLayout llAddress, llConfirm, llScheduleConfirm, llVehicleMain, llCash, llPromo, llOptions;
    /**
     * showFare rewrites tvEstimatedfare and tvPromoLBL whenever the vehicle or the coupon changes;
     * tvApproxDistance and tvApproxDuration come from the first leg of the route answer.
     */
    TextView tvSchedule, tvScheduleTime, tvDropoffAddress, tvEstimatedfare, tvVehicleType, tvSeatCapacity,
            tvTripCharge, tvApproxDurationLBL, tvApproxDuration, tvApproxDistanceLBL, tvApproxDistance, tvCashLBL,
            tvNoVehicleListLBL, tvPromoLBL, tvOptionsLBL, tvLBL_WANT_TO_RENT_A_SUPERCAR;
    /**
     * ivPickUpLike and ivDropOffLike show the filled icon only while the matching saved-place id
     * is non-empty (see showLikes); img_clear is visible only while a drop-off is set.
     */
    ImageView ivChangeAddress, ivPickUpLike, ivDropOffLike, ivCurrentLocation, img_clear, ivSchedule, ivCash,
            ivPromo, ivOptions, ivBackArrowBlack, imgvLeftVehicle, imgvRightVehicle;
    CircleImageView ivVehicle;
    View ViewDivider, ivBgCurve;
    /**
     * The pager and rvVehicleList show the same vehicleList, and a page index equals the vehicle
     * index, so paging and tapping a row both end in selectVehicle.
     */
    ViewPager viewPagerVehicleList;
    TabLayout tabVehicleList;
    Button btnBook;
    RecyclerView rvVehicle, rvVehicleList;
    /**
     * Bound for its click only, so it is looked up here.
     */
    TextView tvPickUpAddress;

    /**
     * FavouriteFragment answers with the code it was given; its map picker (SetLocationFragment)
     * always answers with MAP_REQUEST, so addressType tells which address that answer is for.
     */
    private static final int PICKUP_REQUEST = 101, DROP_REQUEST = 102, PAYMENT_REQUEST = 103, MAP_REQUEST = 2;

    View view;
    /**
     * Null until onMapReady; every map call checks it, and onMapReady draws whatever route or
     * pickup was set before the map arrived.
     */
    GoogleMap map;
    /**
     * The address that the next MAP_REQUEST answer belongs to; openFavourite sets it before the
     * place list opens.
     */
    String addressType = ConstantStore.PICKADDRESS;
    /**
     * An empty string means not set; onAddressChanged, book and likeAddress test for it, and
     * callFavouritePlace compares these texts, ignoring case, with the saved places.
     */
    String pickAddress = "", dropAddress = "";
    /**
     * 0.0 also stands for unset: onMapReady centres on the pickup only when both of its values are
     * non-zero, and resetBooking sets the drop-off back to 0.0.
     */
    double pickLatitude = 0.0, pickLongitude = 0.0, dropLatitude = 0.0, dropLongitude = 0.0;
    /**
     * The saved-place id of each address once it is liked; "" while it is not.
     */
    String pickAddressId = "", dropAddressId = "";
    /**
     * The last position LocationMonitoringService reported (0.0 until it reports one).
     */
    double currentLatitude = 0.0, currentLongitude = 0.0;
    /**
     * The decoded points of the last route, kept so that onMapReady can draw a route whose answer
     * came before the map; resetBooking empties it.
     */
    List<LatLng> routePoints = new ArrayList<>();

    /**
     * Becomes true when a vehicle-list answer arrives. It picks the toolbar or the back arrow in
     * setToolbar and is stored as isVehicleSelection when payment options open.
     */
    boolean isVehicleMode = false;
    /**
     * Replaced by a new list on each vehicle answer and handed to new adapters in setVehicleList;
     * resetBooking empties it in place.
     */
    ArrayList<Datum> vehicleList = new ArrayList<>();
    /**
     * Index into vehicleList, -1 while no vehicle is chosen; getDiscount, getPayableText, showFare
     * and book test for a negative value before they index.
     */
    int selectedVehicle = -1;
    VehicleListAdapter vehicleListAdapter;
    VehicleListPagerAdapter vehicleListPagerAdapter;

    /**
     * What create-trip sends besides the addresses and the vehicle.
     */
    String couponId = "", couponCode = "", discountType = "", discountValue = "";
    /**
     * Changed only when the options dialog is confirmed; resetBooking empties it.
     */
    String note = "";
    /**
     * paymentType is "Cash", "Wallet" or any other value, which setPaymentLabel and createTrip
     * treat as a card; the card and profile ids are sent only for a card.
     */
    String paymentType = "", stripeCardId = "", stripeProfileId = "";
    /**
     * openScheduleDialog sets isSchedule and scheduleDateTime together, and the date-time is kept
     * only while isSchedule is true; createTrip sends LATER or NOW from the flag.
     */
    boolean isSchedule = false;
    String scheduleDateTime = "";
    /**
     * Comes from createTrip's answer, or from a pending trip found at start; cancelTrip sends it.
     */
    String tripId = "";

    /**
     * The dialogs are kept in fields so that their listeners and later events (an accepted coupon,
     * the Accepted push) can dismiss them; each open makes a new instance.
     */
    DialogSearchDriver searchDialog;
    DialogCancelRide cancelDialog;
    DialogAddPrmoCode promoDialog;
    DialogOptions optionsDialog;
    DilogSchedule scheduleDialog;
    DialogVehicle vehicleDialog;

    /**
     * The fragment framework re-creates fragments through a public no-argument constructor.
     */
    public HomeFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init and setLabel, which both touch bound views.
        ButterKnife.bind(this, view);
        tvPickUpAddress = view.findViewById(R.id.tvPickUpAddress);
        init();
        setLabel();
        // The map fragment is nested in this layout, so the child fragment manager finds it.
        // onMapReady arrives later, and by then showCurrentLocation below may already have set the
        // pickup.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_frag);
        mapFragment.getMapAsync(this);
        // Sets the pickup at once when a position is known; otherwise locationReceiver sets it on
        // the first report.
        showCurrentLocation();

        // Both receivers are registered here and unregistered in onDestroyView, so they live as
        // long as the view; "MyData" carries the trip-state pushes.
        LocalBroadcastManager.getInstance(base).registerReceiver(tripReceiver, new IntentFilter("MyData"));
        LocalBroadcastManager.getInstance(base).registerReceiver(locationReceiver,
                new IntentFilter(LocationMonitoringService.ACTION_LOCATION_BROADCAST));

        // A trip booked before the app was closed is picked up again.
        if (appPrefrence.getBoolean("IS_LOGIN")) {
            checkTripStartOrNot();
        }
    }

    private void init() {
        // The payment choice persists in the Utility store; an empty value falls back to "Cash".
        paymentType = Utility.getStringSharedPreferences(base, "paymenttype");
        if (TextUtils.isEmpty(paymentType)) {
            paymentType = "Cash";
        }
        // These ids matter only when paymentType is a card, and a payment answer carrying
        // stripe_card_id replaces them.
        stripeCardId = appPrefrence.getString("stripe_card_id");
        stripeProfileId = appPrefrence.getString("stripe_profile_id");

        rvVehicleList.setLayoutManager(new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false));
        // Hidden until a vehicle is selected.
        llVehicleMain.setVisibility(View.GONE);
        // Paging the vehicles selects the one shown.
        viewPagerVehicleList.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The guard ends the loop: selectVehicle sets selectedVehicle before it calls
                // setCurrentItem, so the page event this fires finds the same index and stops.
                // Pages past the list end are ignored too.
                if (position != selectedVehicle && position < vehicleList.size()) {
                    selectVehicle(position);
                }
            }
        });
        imgvLeftVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager keeps the index in range, so on the first page this arrow leaves the
                // page as it is.
                viewPagerVehicleList.setCurrentItem(viewPagerVehicleList.getCurrentItem() - 1);
            }
        });
        imgvRightVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same clamping applies on the last page.
                viewPagerVehicleList.setCurrentItem(viewPagerVehicleList.getCurrentItem() + 1);
            }
        });
    }

    private void setLabel() {
        // Every text here is read by key from the Utility string store rather than from resources.
        tvPickUpAddress.setHint(Utility.getStringSharedPreferences(base, "LBL_PICKUP_LOCATION"));
        tvDropoffAddress.setHint(Utility.getStringSharedPreferences(base, "LBL_WHERE_TO"));
        tvApproxDurationLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_APPROX_DURATION));
        tvApproxDistanceLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_APPROX_DISTANCE));
        tvPromoLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_PROMO));
        tvOptionsLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_OPTION));
        tvLBL_WANT_TO_RENT_A_SUPERCAR.setText(Utility.getStringSharedPreferences(base, Label.LBL_WANT_TO_RENT_A_SUPERCAR));
        tvNoVehicleListLBL.setText(Utility.getStringSharedPreferences(base, "MSG_NO_SERVICE_AVAILABLE_AT_THIS_TIME_PLEASE_TRY_AGAIN_LATER"));
        btnBook.setText(Utility.getStringSharedPreferences(base, Label.LBL_BOOK));
        // setPaymentLabel reads paymentType, so init has to run before setLabel.
        setPaymentLabel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts back the toolbar or the back arrow for the current mode after another screen has
        // changed it.
        setToolbar();
    }

    /**
     * Vehicle mode has its own back arrow (ivBackArrowBlack) in place of the toolbar.
     */
    private void setToolbar() {
        if (isVehicleMode) {
            base.hideToolbar();
        } else {
            base.setToolbar(Utility.getStringSharedPreferences(base, Label.LBL_HOME), true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(base).unregisterReceiver(tripReceiver);
        LocalBroadcastManager.getInstance(base).unregisterReceiver(locationReceiver);
    }

    /**
     * Trip-state pushes (MyFirebaseMessagingService): a driver accepting the trip opens the
     * current trip.
     */
    private BroadcastReceiver tripReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compared ignoring case; any type other than "Accepted" is only logged.
            String pushtype = intent.getStringExtra("pushtype");
            Log.e("HomeFragment", "pushtype=" + pushtype);
            if ("Accepted".equalsIgnoreCase(pushtype)) {
                openCurrentTrip();
            }
        }
    };

    /**
     * The rider's position from LocationMonitoringService (coordinates as strings). It also fills
     * the pickup when no location was known before.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The service sends the coordinates as strings; a missing or unparsable extra
                // makes parseDouble throw, and the update is dropped, leaving the last position in
                // place.
                currentLatitude = Double.parseDouble(intent.getStringExtra(LocationMonitoringService.EXTRA_LATITUDE));
                currentLongitude = Double.parseDouble(intent.getStringExtra(LocationMonitoringService.EXTRA_LONGITUDE));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Once a pickup exists, later positions only update currentLatitude and
            // currentLongitude, so the pickup the rider chose is not overwritten.
            if (TextUtils.isEmpty(pickAddress)) {
                showCurrentLocation();
            }
        }
    };

    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tvPickUpAddress:
                // The request code tells onActivityResult which address the list's answer is for.
                openFavourite(ConstantStore.PICKADDRESS, PICKUP_REQUEST);
                break;
            case R.id.tvDropoffAddress:
                openFavourite(ConstantStore.DROPADDRESS, DROP_REQUEST);
                break;
            case R.id.ivChangeAddress:
                swapAddresses();
                break;
            case R.id.ivPickUpLike:
                likeAddress(true);
                break;
            case R.id.ivDropOffLike:
                likeAddress(false);
                break;
            case R.id.ivCurrentLocation:
                // Makes the rider's position the pickup again and, with a drop-off set, reloads
                // the route and the vehicles.
                showCurrentLocation();
                break;
            case R.id.img_clear:
            // The clear icon and the vehicle-mode back arrow both drop the whole booking, not just
            // the drop-off.
            case R.id.ivBackArrowBlack:
                resetBooking();
                break;
            case R.id.llVehicleMain:
                // showVehicleInfo ignores -1, so a tap before any selection opens nothing.
                showVehicleInfo(selectedVehicle);
                break;
            case R.id.llPromo:
                openPromoDialog();
                break;
            case R.id.llOptions:
                openOptionsDialog();
                break;
            case R.id.llCash:
                openPaymentOptions();
                break;
            case R.id.ivSchedule:
            case R.id.llScheduleConfirm:
                // The clock icon and the shown schedule both open the dialog, which either
                // replaces the schedule or cancels it.
                openScheduleDialog();
                break;
            case R.id.btnBook:
                book();
                break;
        }
    }

    // ---- map and current location ----

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // A loaded route comes first, then a known pickup, then the device position; with none of
        // them the camera stays where the map starts.
        if (!routePoints.isEmpty()) {
            drawRoute();
        } else if (pickLatitude != 0.0 && pickLongitude != 0.0) {
            moveCamera(new LatLng(pickLatitude, pickLongitude));
        } else {
            LatLng current = getCurrentLatLng();
            if (current != null) {
                moveCamera(current);
            }
        }
    }

    private void moveCamera(LatLng latLng) {
        if (map != null) {
            // Zoom 15 centred on the point; before the map is ready the call does nothing, and
            // onMapReady moves the camera later.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    /**
     * The last position the location service reported, else the GPS tracker's; null without a fix.
     */
    private LatLng getCurrentLatLng() {
        // A zero in either coordinate is read as no position, and the GPS tracker is tried next.
        if (currentLatitude != 0.0 && currentLongitude != 0.0) {
            return new LatLng(currentLatitude, currentLongitude);
        }
        // With no fix yet, the activity's tracker is initialised again and then read again.
        if (base.gpsTracker.getLatitude() == 0.0 || base.gpsTracker.getLongitude() == 0.0) {
            base.initGpstracker();
        }
        if (base.gpsTracker.getLatitude() != 0.0 && base.gpsTracker.getLongitude() != 0.0) {
            return new LatLng(base.gpsTracker.getLatitude(), base.gpsTracker.getLongitude());
        }
        return null;
    }

    /**
     * Centres the map on the rider and makes that place the pickup.
     */
    private void showCurrentLocation() {
        LatLng latLng = getCurrentLatLng();
        // Without a fix nothing changes; locationReceiver calls this again once the service
        // reports a position.
        if (latLng == null) {
            return;
        }
        moveCamera(latLng);
        // getAddress calls the Geocoder synchronously on this thread.
        String address = getAddress(latLng.latitude, latLng.longitude);
        // An empty geocoder answer keeps the previous pickup, although the camera has already
        // moved.
        if (!TextUtils.isEmpty(address)) {
            setPickup(address, latLng.latitude, latLng.longitude);
            // setPickup cleared pickAddressId, so the saved places are read again to restore the
            // liked state for the new text.
            getFavouritePlaces();
            onAddressChanged();
        }
    }

    /**
     * The first address line the geocoder gives for the point, or "".
     */
    private String getAddress(double latitude, double longitude) {
        try {
            // Asks for at most one result.
            List<Address> addresses = new Geocoder(base, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() != 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            // An I/O failure ends in "", the same as an empty answer.
            e.printStackTrace();
        }
        return "";
    }

    // ---- pickup and drop-off ----

    private void openFavourite(String type, int requestCode) {
        // Set before the list opens, because map-picker answers carry MAP_REQUEST and depend on
        // this field.
        addressType = type;
        FavouriteFragment fragment = new FavouriteFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.ADDRESSTYPE, type);
        fragment.setArguments(bundle);
        // The chosen place comes back to onActivityResult with this requestCode.
        fragment.setTargetFragment(this, requestCode);
        base.addFragment(fragment, true, false);
    }

    /**
     * Results come from FavouriteFragment (its own code; RESULT_CANCELED with an empty address on
     * back and when it opens the map picker), SetLocationFragment (always MAP_REQUEST) and
     * PaymentOptionsFragment. The activity also forwards every activity result here, which these
     * codes and the ADDRESS extra tell apart.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other codes belong to the activity's own results and are ignored here.
        if (requestCode != PICKUP_REQUEST && requestCode != DROP_REQUEST && requestCode != MAP_REQUEST
                && requestCode != PAYMENT_REQUEST) {
            return;
        }
        // Without data there is nothing to read, and without a view the address views cannot be
        // updated.
        if (data == null || getView() == null) {
            return;
        }
        // The picker screens leave the toolbar with an empty title.
        setToolbar();
        // A cancelled answer has already had its toolbar put back above but changes nothing else.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == PAYMENT_REQUEST) {
            // The card ids are replaced only when the answer carries stripe_card_id, so choosing
            // Cash or Wallet keeps the previous card ids.
            paymentType = data.getStringExtra("paymenttype");
            if (data.hasExtra("stripe_card_id")) {
                stripeCardId = data.getStringExtra("stripe_card_id");
                stripeProfileId = data.getStringExtra("stripe_profile_id");
            }
            setPaymentLabel();
            return;
        }
        String address = data.getStringExtra("ADDRESS");
        // An empty address leaves both ends unchanged.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // Missing coordinates default to 0.0.
        double latitude = data.getDoubleExtra("LATITUDE", 0.0);
        double longitude = data.getDoubleExtra("LONGITUDE", 0.0);
        // Example: the pickup list was opened (addressType PICKADDRESS) and the rider picked on
        // the map, so MAP_REQUEST gives true; a choice made straight in the drop-off list comes
        // with DROP_REQUEST and gives false.
        boolean isPickup = requestCode == MAP_REQUEST ? addressType.equalsIgnoreCase(ConstantStore.PICKADDRESS)
                : requestCode == PICKUP_REQUEST;
        if (isPickup) {
            setPickup(address, latitude, longitude);
            // Only the pickup moves the camera; a drop-off waits for drawRoute.
            moveCamera(new LatLng(latitude, longitude));
        } else {
            setDrop(address, latitude, longitude);
        }
        // Refreshes the liked icons and, with both ends set, reloads the route and the vehicles.
        getFavouritePlaces();
        onAddressChanged();
    }

    /**
     * Each new pickup drops its saved-place id and shows the empty like icon until
     * getFavouritePlaces matches it again.
     */
    private void setPickup(String address, double latitude, double longitude) {
        pickAddress = address;
        pickLatitude = latitude;
        pickLongitude = longitude;
        pickAddressId = "";
        tvPickUpAddress.setText(address);
        ivPickUpLike.setImageResource(R.drawable.ic_like);
    }

    private void setDrop(String address, double latitude, double longitude) {
        dropAddress = address;
        dropLatitude = latitude;
        dropLongitude = longitude;
        dropAddressId = "";
        tvDropoffAddress.setText(address);
        ivDropOffLike.setImageResource(R.drawable.ic_like);
        // img_clear is shown only with a drop-off, so resetBooking's empty setDrop hides it.
        img_clear.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
    }

    /**
     * With both addresses the route and the vehicle types are loaded.
     */
    private void onAddressChanged() {
        // Both ends are needed; the route and the vehicle list are requested at once, and each
        // answer updates its own views independently.
        if (!TextUtils.isEmpty(pickAddress) && !TextUtils.isEmpty(dropAddress)) {
            getDirections();
            getVehicleList();
        }
    }

    private void swapAddresses() {
        // The pickup values are copied first, because setPickup overwrites them.
        String address = pickAddress, addressId = pickAddressId;
        double latitude = pickLatitude, longitude = pickLongitude;
        setPickup(dropAddress, dropLatitude, dropLongitude);
        // setPickup and setDrop both clear the ids, so each id is copied back after the call, and
        // showLikes then redraws both icons.
        pickAddressId = dropAddressId;
        setDrop(address, latitude, longitude);
        dropAddressId = addressId;
        showLikes();
        onAddressChanged();
    }

    /**
     * Back to the plain Home state: no drop-off, no vehicle, promo, note or schedule.
     */
    private void resetBooking() {
        // setDrop with an empty address also hides img_clear and empties the drop-off id; the
        // pickup stays as it is.
        setDrop("", 0.0, 0.0);
        vehicleList.clear();
        selectedVehicle = -1;
        couponId = couponCode = discountType = discountValue = "";
        note = "";
        isSchedule = false;
        scheduleDateTime = "";
        // Emptied so that a later cancel cannot send a trip that was already dealt with.
        tripId = "";
        llScheduleConfirm.setVisibility(View.GONE);
        llVehicleMain.setVisibility(View.GONE);
        // Puts the promo label back to its default text, since the coupon is gone.
        tvPromoLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_PROMO));
        tvApproxDistance.setText("");
        tvApproxDuration.setText("");
        routePoints.clear();
        if (map != null) {
            // Removes the route line and both markers.
            map.clear();
        }
        // Back to address mode, which brings the toolbar back as well.
        setVehicleMode(false);
    }

    private void setVehicleMode(boolean vehicleMode) {
        isVehicleMode = vehicleMode;
        llConfirm.setVisibility(vehicleMode ? View.VISIBLE : View.GONE);
        ivBackArrowBlack.setVisibility(vehicleMode ? View.VISIBLE : View.GONE);
        tvLBL_WANT_TO_RENT_A_SUPERCAR.setVisibility(vehicleMode ? View.GONE : View.VISIBLE);
        // setToolbar reads isVehicleMode, so the field is set before this call.
        setToolbar();
    }

    /**
     * Adds the address as a favourite place ("None" type, its first part as the title), or
     * removes it again when it is already liked.
     */
    private void likeAddress(final boolean isPickup) {
        final String address = isPickup ? pickAddress : dropAddress;
        if (TextUtils.isEmpty(address)) {
            base.showMsg(Utility.getStringSharedPreferences(base, isPickup ? "MSG_PLEASE_ENTER_PICKUP_ADDRESS" : "MSG_PLEASE_ENTER_DROP_OFF_ADDRESS"));
            return;
        }
        // When the rider is not logged in or offline, the tap does nothing more here.
        if (!((HomePageActivity) base).isLogedIn() || !isOnline()) {
            return;
        }
        String addressId = isPickup ? pickAddressId : dropAddressId;
        ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
        // A non-empty id means the address is liked, so the same tap removes it by id; otherwise
        // it is added with its coordinates and the text before the first comma as its title, e.g.
        // "12 Park Road, Leeds" gives "12 Park Road".
        callFavouritePlace(!TextUtils.isEmpty(addressId) ? apiService.callFavrioutAddress(appPrefrence.getString("customer_id"), "remove", "", "", 0.0, 0.0, "", addressId)
                : apiService.callFavrioutAddress(appPrefrence.getString("customer_id"), "add", "None", address,
                isPickup ? pickLatitude : dropLatitude, isPickup ? pickLongitude : dropLongitude, address.split(",")[0].trim(), ""));
    }

    /**
     * Looks the addresses up among the rider's saved places, so a saved one shows as liked.
     */
    private void getFavouritePlaces() {
        // Guests and offline devices skip the lookup, so their like icons keep what setPickup or
        // setDrop showed.
        if (appPrefrence.getBoolean("IS_LOGIN") && isOnline()) {
            callFavouritePlace(NetworkManager.createRetrofit().create(ApiService.class)
                    .callFavrioutAddress(appPrefrence.getString("customer_id"), "get", "", "", 0.0, 0.0, "", ""));
        }
    }

    /**
     * Every answer is the rider's whole list of saved places; an address is liked while it is in
     * the list, found there by its text.
     */
    private void callFavouritePlace(Observable<Response<FacrioutPlaceApiResponse>> call) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FacrioutPlaceApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<FacrioutPlaceApiResponse> response) {
                        hideLoading();
                        if (response.code() == 200) {
                            // The body carries its own status string "200" besides HTTP 200; any
                            // other body status is dropped without a message.
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                // Both ids are emptied before the scan, so an address no longer in
                                // the list loses its like; when several places match, the last one
                                // wins.
                                pickAddressId = dropAddressId = "";
                                for (com.valnefen.customer.model.favrioutplacesresponse.Datum place : response.body().getData()) {
                                    // The match is on text alone, ignoring case, so an address is
                                    // liked only when its text equals a saved place's text.
                                    if (place.getAddress().equalsIgnoreCase(pickAddress)) {
                                        pickAddressId = place.getAddressId();
                                    }
                                    if (place.getAddress().equalsIgnoreCase(dropAddress)) {
                                        dropAddressId = place.getAddressId();
                                    }
                                }
                                showLikes();
                            }
                        } else {
                            showError(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only hides the loader.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void showLikes() {
        ivPickUpLike.setImageResource(TextUtils.isEmpty(pickAddressId) ? R.drawable.ic_like : R.drawable.ic_like_fill);
        ivDropOffLike.setImageResource(TextUtils.isEmpty(dropAddressId) ? R.drawable.ic_like : R.drawable.ic_like_fill);
    }

    // ---- route and vehicle types ----

    /**
     * The backend serves maps/api/directions/json under its own address, so the app's Retrofit
     * reaches it.
     */
    private void getDirections() {
        if (!isOnline()) {
            return;
        }
        // Origin and destination go as "lat,lng" text, e.g. pickup 51.5 and -0.12 give
        // "51.5,-0.12"; the key comes from a string resource.
        NetworkManager.createRetrofit().create(ApiService.class)
                .getDirections("driving", "less_driving", pickLatitude + "," + pickLongitude,
                        dropLatitude + "," + dropLongitude, getString(R.string.google_api_key_str))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Result result) {
                        hideLoading();
                        // Only an "OK" status with at least one route is used; any other answer
                        // leaves the old texts and the old route as they were.
                        if ("OK".equalsIgnoreCase(result.getStatus()) && result.getRoutes() != null && result.getRoutes().size() != 0) {
                            Result.Route route = result.getRoutes().get(0);
                            if (route.getLegs() != null && route.getLegs().size() != 0) {
                                tvApproxDistance.setText(route.getLegs().get(0).getDistance().getText());
                                tvApproxDuration.setText(route.getLegs().get(0).getDuration().getText());
                            }
                            // The overview polyline is an encoded string that PolyUtil.decode
                            // turns into points; they are drawn now, or in onMapReady if the map
                            // is not ready yet.
                            routePoints = PolyUtil.decode(route.getOverviewPolyline().getPoints());
                            drawRoute();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        Log.e("getDirections", "Error==>" + e.getMessage());
                    }
                });
    }

    private void drawRoute() {
        if (map == null) {
            return;
        }
        // Clearing first keeps a redraw from stacking markers and lines.
        map.clear();
        map.addMarker(new MarkerOptions().position(new LatLng(pickLatitude, pickLongitude)).title(pickAddress));
        map.addMarker(new MarkerOptions().position(new LatLng(dropLatitude, dropLongitude)).title(dropAddress));
        map.addPolyline(new PolylineOptions().addAll(routePoints).width(8).color(ContextCompat.getColor(base, R.color.colorPrimary)));
        // The camera centres on the pickup at zoom 15 rather than fitting the whole route.
        moveCamera(new LatLng(pickLatitude, pickLongitude));
    }

    private void getVehicleList() {
        if (!isOnline()) {
            return;
        }
        NetworkManager.createRetrofit().create(ApiService.class)
                .callgetVehiclelist(pickLatitude, pickLongitude, dropLatitude, dropLongitude,
                        appPrefrence.getString("LANGUAGE_ID"), ConstantStore.customer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GetVehicleListApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<GetVehicleListApiResponse> response) {
                        hideLoading();
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                // A new list each time; setVehicleList then clears the selection.
                                vehicleList = new ArrayList<>();
                                if (response.body().getData() != null) {
                                    vehicleList.addAll(response.body().getData());
                                }
                                setVehicleList();
                                // Vehicle mode starts even for an empty list, which shows
                                // tvNoVehicleListLBL in place of the vehicles.
                                setVehicleMode(true);
                            }
                        } else {
                            showError(response);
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

    /**
     * The same vehicles as a list and as pages; choosing one in either selects it in both.
     */
    private void setVehicleList() {
        // The old index means nothing for a new list, so the selection, the summary and the fare
        // are cleared.
        selectedVehicle = -1;
        llVehicleMain.setVisibility(View.GONE);
        tvEstimatedfare.setText("");
        int visibility = vehicleList.size() == 0 ? View.GONE : View.VISIBLE;
        tvNoVehicleListLBL.setVisibility(vehicleList.size() == 0 ? View.VISIBLE : View.GONE);
        rvVehicleList.setVisibility(visibility);
        viewPagerVehicleList.setVisibility(visibility);
        tabVehicleList.setVisibility(visibility);
        // The arrows show only when there is more than one vehicle to page through.
        imgvLeftVehicle.setVisibility(vehicleList.size() > 1 ? View.VISIBLE : View.GONE);
        imgvRightVehicle.setVisibility(vehicleList.size() > 1 ? View.VISIBLE : View.GONE);

        vehicleListAdapter = new VehicleListAdapter(base, vehicleList);
        vehicleListAdapter.setListener(new VehicleListAdapter.OnSelectListner() {
            @Override
            public void selectedItem(int pos, String action) {
                if (action.equalsIgnoreCase(ConstantStore.action_show_info)) {
                    showVehicleInfo(pos);
                } else {
                    selectVehicle(pos);
                }
            }

            @Override
            public void showinfo(int pos) {
                showVehicleInfo(pos);
            }
        });
        rvVehicleList.setAdapter(vehicleListAdapter);

        vehicleListPagerAdapter = new VehicleListPagerAdapter(base, vehicleList);
        vehicleListPagerAdapter.setListener(new VehicleListPagerAdapter.OnItemClick() {
            @Override
            public void onVehicleClick(int position) {
                showVehicleInfo(position);
            }
        });
        viewPagerVehicleList.setAdapter(vehicleListPagerAdapter);
        // The tabs follow the pager, one per vehicle.
        tabVehicleList.setupWithViewPager(viewPagerVehicleList);
    }

    private void selectVehicle(int position) {
        // Set before setCurrentItem so that the page listener's guard sees the new index and does
        // not call back in.
        selectedVehicle = position;
        for (int i = 0; i < vehicleList.size(); i++) {
            // Each item's clicked flag drives the list highlight, and exactly one item is left
            // true.
            vehicleList.get(i).setClicked(i == position);
        }
        vehicleListAdapter.notifyDataSetChanged();
        if (viewPagerVehicleList.getCurrentItem() != position) {
            viewPagerVehicleList.setCurrentItem(position);
        }
        Datum vehicle = vehicleList.get(position);
        llVehicleMain.setVisibility(View.VISIBLE);
        tvVehicleType.setText(vehicle.getName());
        // A capacity of 4, for example, shows "1-4 " followed by the seater label.
        tvSeatCapacity.setText("1-" + vehicle.getCapacity() + " " + Utility.getStringSharedPreferences(base, Label.LBL_SEATER));
        Glide.with(base).load(vehicle.getIcon()).into(ivVehicle);
        // The trip charge shows the vehicle's fare before any promo; showFare works out what is
        // payable.
        tvTripCharge.setText(getFareText(vehicle));
        showFare();
    }

    private void showVehicleInfo(int position) {
        // Guards -1 and any index left over from an older list.
        if (position < 0 || position >= vehicleList.size()) {
            return;
        }
        vehicleDialog = new DialogVehicle(position, vehicleList);
        vehicleDialog.setListener(new DialogVehicle.OnClick() {
            @Override
            public void set(boolean closed) {
                vehicleDialog.dismiss();
            }
        });
        vehicleDialog.show(getChildFragmentManager(), "");
    }

    // ---- fares ----

    /**
     * The vehicle's fare after its own discount (final_total), else its total_price.
     */
    private String getFareText(Datum vehicle) {
        // TextUtils.isEmpty is true for null as well, so a missing final_total also falls back to
        // total_price.
        return TextUtils.isEmpty(vehicle.getFinal_total()) ? vehicle.getTotalPrice() : vehicle.getFinal_total();
    }

    /**
     * The number in a fare text such as "$12.50".
     */
    private static double amountOf(String text) {
        try {
            // Every character other than a digit or a dot is removed, e.g. "$12.50" becomes
            // "12.50", or 12.5. A text with no digits, or null, ends in the catch and gives 0.0.
            return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * The currency sign in front of a fare text such as "$12.50".
     */
    private static String currencyOf(String text) {
        int i = 0;
        // Takes everything before the first digit: "$12.50" gives "$" and "12.50" gives ""; a text
        // without any digit is returned whole.
        while (i < text.length() && !Character.isDigit(text.charAt(i))) {
            i++;
        }
        return text.substring(0, i);
    }

    private static String format(double amount) {
        // Always two decimals with a dot, whatever the device locale, e.g. 7.5 gives "7.50".
        return String.format(Locale.US, "%.2f", amount);
    }

    /**
     * The promo code's discount on the chosen vehicle's fare: a percentage of it, or a flat amount
     * up to the fare.
     */
    private double getDiscount() {
        // No coupon or no vehicle means no discount.
        if (TextUtils.isEmpty(couponId) || selectedVehicle < 0) {
            return 0.0;
        }
        double fare = amountOf(getFareText(vehicleList.get(selectedVehicle)));
        double value = amountOf(discountValue);
        // A percentage takes that share of the fare: fare 20.00 and value 15 give 3.00. A flat
        // value is capped at the fare: value 25 on fare 20 gives 20, so the payable amount does
        // not go below zero.
        double discount = discountType.equalsIgnoreCase("percentage") ? fare * value / 100 : Math.min(value, fare);
        // Rounds to cents, e.g. 2.3456 becomes 234.56, then 235, then 2.35.
        return Math.round(discount * 100) / 100.0;
    }

    /**
     * What the rider pays for the chosen vehicle, e.g. "$12.50".
     */
    private String getPayableText() {
        if (selectedVehicle < 0) {
            return "";
        }
        String fareText = getFareText(vehicleList.get(selectedVehicle));
        // Example: "$20.00" with a 15 percent coupon gives "$" plus format(20.0 - 3.0), which is
        // "$17.00".
        return currencyOf(fareText) + format(amountOf(fareText) - getDiscount());
    }

    private void showFare() {
        if (selectedVehicle < 0) {
            tvEstimatedfare.setText("");
        } else {
            tvEstimatedfare.setText(Utility.getStringSharedPreferences(base, "TRIP_FARE") + ": " + getPayableText());
        }
        // The promo label shows the default text without a coupon, the bare code before a vehicle
        // is chosen, and otherwise the code with its discount, e.g. "SAVE15 -$3.00".
        if (TextUtils.isEmpty(couponId)) {
            tvPromoLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_PROMO));
        } else if (selectedVehicle < 0) {
            tvPromoLBL.setText(couponCode);
        } else {
            tvPromoLBL.setText(couponCode + " -" + currencyOf(getFareText(vehicleList.get(selectedVehicle))) + format(getDiscount()));
        }
    }

    // ---- promo code ----

    private void openPromoDialog() {
        promoDialog = new DialogAddPrmoCode();
        promoDialog.setListener(new DialogAddPrmoCode.OnClick() {
            @Override
            public void apply(String code) {
                // The dialog stays open until the server accepts the code.
                applyCoupon(code);
            }

            @Override
            public void dismiss() {
                promoDialog.dismiss();
            }
        });
        promoDialog.show(getChildFragmentManager(), "");
    }

    private void applyCoupon(String code) {
        if (!isOnline()) {
            return;
        }
        NetworkManager.createRetrofit().create(ApiService.class).ApplyCopenCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CoupenCodeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<CoupenCodeResponse> response) {
                        hideLoading();
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                // The coupon is stored apart from any vehicle; the discount is
                                // computed later against whichever vehicle is selected, so
                                // changing the vehicle changes the discount through showFare.
                                couponId = response.body().getData().getCouponId();
                                couponCode = response.body().getData().getCouponCode();
                                discountType = response.body().getData().getDiscountType();
                                discountValue = response.body().getData().getDiscountValue();
                                promoDialog.dismiss();
                                showFare();
                            }
                        } else {
                            // An invalid code keeps the dialog open with the server's message.
                            showError(response);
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

    // ---- note to the driver ----

    private void openOptionsDialog() {
        optionsDialog = new DialogOptions();
        optionsDialog.setListener(new DialogOptions.OnClick() {
            @Override
            public void set(boolean confirm, String driverNote) {
                // Cancel keeps the previous note and only closes the dialog.
                if (confirm) {
                    note = driverNote;
                }
                optionsDialog.dismiss();
            }
        });
        optionsDialog.show(getChildFragmentManager(), "");
    }

    // ---- payment ----

    /**
     * PaymentOptionsFragment reads the amount to pay from the Utility store, and hides the toolbar
     * on its way out when isVehicleSelection is set.
     */
    private void openPaymentOptions() {
        if (!((HomePageActivity) base).isLogedIn()) {
            return;
        }
        // The stored amount is the payable text with its currency sign, e.g. "$17.00", or "" when
        // no vehicle is chosen.
        Utility.setStringSharedPreference(base, "paymentAmount", getPayableText());
        appPrefrence.putBoolean("isVehicleSelection", isVehicleMode);
        PaymentOptionsFragment fragment = new PaymentOptionsFragment();
        // The choice comes back to onActivityResult with PAYMENT_REQUEST.
        fragment.setTargetFragment(this, PAYMENT_REQUEST);
        base.addFragment(fragment, true, false);
    }

    private void setPaymentLabel() {
        // Any value other than Wallet or Cash shows the card label.
        if (paymentType.equalsIgnoreCase("Wallet")) {
            tvCashLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_WALLET));
        } else if (paymentType.equalsIgnoreCase("Cash")) {
            tvCashLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_CASH));
        } else {
            tvCashLBL.setText(Utility.getStringSharedPreferences(base, Label.LBL_CARD));
        }
    }

    // ---- schedule ----

    /**
     * Confirm books for the chosen time; Cancel goes back to booking for now.
     */
    private void openScheduleDialog() {
        scheduleDialog = new DilogSchedule(base);
        scheduleDialog.setListener(new DilogSchedule.OnClick() {
            @Override
            public void set(boolean flag, String date, String time, String dateTime) {
                // A false flag clears scheduleDateTime and hides the panel, though the date and
                // time texts are still written.
                isSchedule = flag;
                scheduleDateTime = flag ? dateTime : "";
                tvSchedule.setText(date);
                tvScheduleTime.setText(time);
                llScheduleConfirm.setVisibility(flag ? View.VISIBLE : View.GONE);
                scheduleDialog.dismiss();
            }
        });
        scheduleDialog.show(getChildFragmentManager(), "");
    }

    // ---- book ----

    private void book() {
        // The checks run in order, and the first one that fails shows its message and stops.
        if (TextUtils.isEmpty(pickAddress)) {
            base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_ENTER_PICKUP_ADDRESS"));
        } else if (TextUtils.isEmpty(dropAddress)) {
            base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_ENTER_DROP_OFF_ADDRESS"));
        } else if (pickAddress.equalsIgnoreCase(dropAddress)) {
            base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PICKUP_ADDRESS_AND_DROP_OFF_ADDRESS_ARE_NOT_BE_SAME"));
        } else if (selectedVehicle < 0) {
            base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_PLEASE_SELECT_VEHICLE));
        } else if (((HomePageActivity) base).isLogedIn()) {
            // A ride for now needs a free driver; a scheduled one does not yet.
            if (isSchedule) {
                createTrip();
            } else {
                checkTripStatus();
            }
        }
    }

    private void checkTripStatus() {
        if (!isOnline()) {
            return;
        }
        // Asks about the selected vehicle type between the two ends.
        NetworkManager.createRetrofit().create(ApiService.class)
                .callCheckTripStatus(pickLatitude, pickLongitude, dropLatitude, dropLongitude, vehicleList.get(selectedVehicle).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CheckTripStatusResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<CheckTripStatusResponse> response) {
                        hideLoading();
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                // Flag 1: a driver of this type is free (2: none, 3: all busy).
                                if (response.body().getData().getFlag() == 1) {
                                    createTrip();
                                } else {
                                    base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_NO_DRIVER_AVAILABLE_NOW_PLEASE__TRY_AGAIN));
                                }
                            }
                        } else {
                            showError(response);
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

    private void createTrip() {
        if (!isOnline()) {
            return;
        }
        Datum vehicle = vehicleList.get(selectedVehicle);
        // Any value other than Cash or Wallet counts as a card; the card id (sent in two places)
        // and the profile id go only for a card, "" otherwise.
        boolean isCard = !paymentType.equalsIgnoreCase("Cash") && !paymentType.equalsIgnoreCase("Wallet");
        // The undiscounted total_price and the payable text after the promo are both sent, along
        // with the discount as two-decimal text such as "3.00".
        NetworkManager.createRetrofit().create(ApiService.class)
                .callCreateTripAPI(appPrefrence.getString("customer_id"), vehicle.getId(), DateTimeHelper.getCurrent(),
                        scheduleDateTime, pickAddress, dropAddress, pickLatitude, pickLongitude, dropLatitude, dropLongitude,
                        vehicle.getTotalPrice(), getPayableText(), isCard ? stripeCardId : "",
                        isSchedule ? Constants.TRIP.LATER : Constants.TRIP.NOW, paymentType, note, couponId,
                        format(getDiscount()), couponCode, isCard ? stripeCardId : "", isCard ? stripeProfileId : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CreateTripApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<CreateTripApiResponse> response) {
                        hideLoading();
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                tripId = response.body().getData().getTripId();
                                if (isSchedule) {
                                    // A scheduled trip goes to RideScheduleLaterFragment instead
                                    // of waiting for a driver.
                                    base.setFragment(new RideScheduleLaterFragment(), false, false);
                                } else {
                                    // A ride for now waits in the search dialog until the Accepted
                                    // push arrives or the rider cancels.
                                    showSearchDialog();
                                }
                            }
                        } else {
                            showError(response);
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

    /**
     * Waiting for a driver. Both of its taps ask to cancel the search.
     */
    private void showSearchDialog() {
        searchDialog = new DialogSearchDriver();
        // Not cancelable, so back and outside taps cannot close it; only its buttons can, and both
        // lead to the cancel dialog.
        searchDialog.setCancelable(false);
        searchDialog.setListener(new DialogSearchDriver.OnClick() {
            @Override
            public void setNextScreen() {
                searchDialog.dismiss();
                showCancelDialog();
            }

            @Override
            public void setCancel() {
                searchDialog.dismiss();
                showCancelDialog();
            }
        });
        searchDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Closing it goes back to waiting; confirming cancels the trip.
     */
    private void showCancelDialog() {
        cancelDialog = new DialogCancelRide();
        cancelDialog.setCancelable(false);
        cancelDialog.setListener(new DialogCancelRide.OnClick() {
            @Override
            public void setDismiss() {
                cancelDialog.dismiss();
                // Shows a fresh search dialog, since the old one was dismissed.
                showSearchDialog();
            }

            @Override
            public void setCancelRide() {
                // The cancel dialog stays open until the server confirms the cancel.
                cancelTrip();
            }
        });
        cancelDialog.show(getChildFragmentManager(), "");
    }

    private void cancelTrip() {
        if (!isOnline()) {
            return;
        }
        NetworkManager.createRetrofit().create(ApiService.class).callCancelTrip(appPrefrence.getString("customer_id"), tripId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SuccessResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<SuccessResponse> response) {
                        hideLoading();
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                cancelDialog.dismiss();
                                Toast.makeText(base, Utility.getStringSharedPreferences(base, Label.MSG_TRIP_CANCELLED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                                // resetBooking also empties tripId and the drop-off and returns to
                                // address mode.
                                resetBooking();
                            }
                        } else if (response.code() == 401) {
                            // A 401 is shown with the no-trip label rather than the error body.
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.LBL_THERE_ARE_NOT_ANY_TRIP_AVAILABLE));
                        } else {
                            showError(response);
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

    // ---- the current trip ----

    private void openCurrentTrip() {
        // Either dialog may be attached when the push arrives; isAdded limits the dismiss to one
        // that is showing.
        if (searchDialog != null && searchDialog.isAdded()) {
            searchDialog.dismiss();
        }
        if (cancelDialog != null && cancelDialog.isAdded()) {
            cancelDialog.dismiss();
        }
        base.setFragment(new CurrentTripFragment(), false, false);
    }

    /**
     * A trip still waiting for a driver brings back the search; one a driver has taken opens the
     * current trip.
     */
    private void checkTripStartOrNot() {
        if (!isOnline()) {
            return;
        }
        NetworkManager.createRetrofit().create(ApiService.class).callChecktripstartornot(appPrefrence.getString("customer_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<TripStartorNotResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<TripStartorNotResponse> response) {
                        hideLoading();
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")
                                    && response.body().getData() != null) {
                                // "Pending" brings back the search with the trip id restored; any
                                // other non-empty status opens the current trip; an empty status
                                // stays on booking.
                                String status = response.body().getData().getTripStatus();
                                if ("Pending".equalsIgnoreCase(status)) {
                                    tripId = response.body().getData().getTripId();
                                    showSearchDialog();
                                } else if (!TextUtils.isEmpty(status)) {
                                    openCurrentTrip();
                                }
                            }
                        } else {
                            showError(response);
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

    private void showError(Response<?> response) {
        try {
            // The error body is parsed as ErrorResponse; a missing body, another JSON shape or a
            // null error ends in the catch and is only logged.
            ErrorResponse err = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
            base.showMsg(err.getError().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("HomeFragment", "Error==>" + response.errorBody());
        }
    }
}
