/*
 * Runs the customer home screen: a left navigation drawer and a main frame into which each drawer
 * choice places a fragment. The drawer's rows depend on whether stored preferences mark the user
 * as logged in or as a guest. onCreate binds views, fills the drawer, loads the home fragment and
 * fetches CMS links into preferences. onResume rebuilds the drawer, starts the location service
 * and, for logged-in users, attaches a Firebase listener on the user's record, which onPause
 * removes. When that record shows another device ID or an inactive, deleted or banned status,
 * logoutAPI calls the server, wipes preferences except four keys, and restarts at the login or
 * almost-there screen.
 */
package com.valnefen.customer.view.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.api.ApiService;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.model.DataModel;
import com.valnefen.customer.model.UserModel;
import com.valnefen.customer.model.commonapiresponse.SuccessResponse;
import com.valnefen.customer.model.errorresponse.ErrorResponse;
import com.valnefen.customer.model.getsetting.GetSetting;
import com.valnefen.customer.services.LocationMonitoringService;
import com.valnefen.customer.utils.ConstantStore;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseActivity;
import com.valnefen.customer.view.Wallet.WalletFragment;
import com.valnefen.customer.view.emergency_contact.EmergencyContactsFragment;
import com.valnefen.customer.view.generalsection.EditProfileFragment;
import com.valnefen.customer.view.generalsection.HireACarFragment;
import com.valnefen.customer.view.generalsection.InviteFriendFragment;
import com.valnefen.customer.view.generalsection.NotificationFragment;
import com.valnefen.customer.view.generalsection.SettingsFragment;
import com.valnefen.customer.view.generalsection.helpcenter.FAQListFragment;
import com.valnefen.customer.view.home.response.GetCMSApiResponse;
import com.valnefen.customer.view.introtohomepage.AlmostThereActivity;
import com.valnefen.customer.view.introtohomepage.LoginActivity;
import com.valnefen.customer.view.introtohomepage.RegisterActivity;
import com.valnefen.customer.view.trips.History.HistoryFragment;
import com.valnefen.customer.view.trips.Schedule.ScheduledFragment;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class HomePageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.listDrawer)
    RecyclerView listDrawer;
    @BindView(R.id.framMain)
    FrameLayout framMain;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.llCustomer)
    LinearLayout llCustomer;
    @BindView(R.id.btnBecomeDriver)
    Button btnBecomeDriver;
    @BindView(R.id.rl_drawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivReferFriend)
    ImageView ivReferFriend;
    @BindView(R.id.tvReferFriend)
    public TextView tvReferFriend;
    @BindView(R.id.llReferFriend)
    LinearLayout llReferFriend;
    /**
     * Public static and assigned with findViewById in onCreate rather than by ButterKnife, which
     * does not bind static fields; each new instance overwrites them, and the lint warning about
     * views held in static fields is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static CircleImageView ivCustomerProfile;
    @SuppressLint("StaticFieldLeak")
    public static TextView tvCustomerName, tvCustomerContactNo, tvCustomerRating;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llRating;
    @BindView(R.id.tvCopyRight)
    public TextView tvCopyRight;
    @BindView(R.id.llGuestUser)
    LinearLayout llGuestUser;
    @BindView(R.id.tvDrawerLogig)
    TextView tvDrawerLogig;
    @BindView(R.id.tvDrawerSignUp)
    TextView tvDrawerSignUp;
    @BindView(R.id.llCustomerDetails)
    LinearLayout llCustomerDetails;
    /**
     * Rebuilt by setDrawerLabel: nine rows for a logged-in user, three for a guest; the row index
     * is what selectItem switches on.
     */
    DataModel[] drawerItem;
    DrawerItemCustomAdapter drawerItemCustomAdapter;

    /**
     * Static flag cleared by onDestroy and by a successful logoutAPI; in this class it is
     * otherwise only written to the log by the Firebase listener.
     */
    public static boolean running = true;
    /**
     * Counts back presses at the root of the back stack; onBackPressed exits when it is already 1,
     * and a delayed task resets it to 0 after 2000 ms.
     */
    int exitCount = 0;
    /**
     * English defaults that setDrawerLabel replaces with localized labels from shared preferences;
     * being static they keep their values across instances, and the guest branch reloads only the
     * home, help center and rent labels.
     */
    public static String mHome = "Home", mWallet = "Wallet", mHistory = "History",
            mScheduled = "Scheduled", mNotifications = "Notifications", mHelpCenter = "Help Center"
            , mSettings = "Settings", mEmergencyContact = "EmergencyContact", mRentASupercar = "Rent a Supercar!";

    String TAG = "FirebaseDatabase";
    /**
     * Static pair for the one active Firebase subscription, static so the static logoutAPI can
     * detach it; a non-null tripRef1 means "already subscribed" to setFirebaseListiner, and
     * onPause clears both.
     */
    static ValueEventListener valueEventListener;
    static DatabaseReference tripRef1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the flag that a successful logoutAPI sets to true.
        ConstantStore.logedOut = false;
        setContentView(R.layout.activity_home_page);

        // Firebase is initialized before setFirebaseListiner, reached from onResume, calls
        // FirebaseDatabase.getInstance().
        FirebaseApp.initializeApp(getApplicationContext());

        // Binding has to happen before setDrawerLabel and init, which read the bound fields.
        ButterKnife.bind(this);
        ivCustomerProfile = findViewById(R.id.ivCustomerProfile);
        tvCustomerName = findViewById(R.id.tvCustomerName);

        llRating = findViewById(R.id.llRating);
        tvCustomerContactNo = findViewById(R.id.tvCustomerContactNo);
        tvCustomerRating = findViewById(R.id.tvCustomerRating);

        // The user cannot swipe the drawer open; it opens only through the left toolbar icon set
        // in init, since DrawerLayout still allows openDrawer calls in code while locked closed.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setDrawerLabel();
        init();

        // For a guest these lines overwrite the guest label that setDrawerLabel just wrote;
        // onResume runs setDrawerLabel again and restores it.
        tvCustomerName.setText(appPrefrence.getString("name"));
        tvCustomerContactNo.setText(appPrefrence.getString("mobile_country_code") + " " + appPrefrence.getString("mobile"));
        tvCustomerRating.setText(appPrefrence.getString("customer_rating") + "");
        // Both guest-panel links clear the temp_mobile preferences before starting their screen,
        // the same step isLogedIn takes for guests.
        tvDrawerLogig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPrefrence.putString("temp_mobile_country_code", "");
                appPrefrence.putString("temp_mobile", "");
                Intent i = new Intent(HomePageActivity.this, LoginActivity.class);
                startActivity(i);
            }
        });

        tvDrawerSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPrefrence.putString("temp_mobile_country_code", "");
                appPrefrence.putString("temp_mobile", "");
                Intent i = new Intent(HomePageActivity.this, RegisterActivity.class);
                startActivity(i);
            }
        });

        // The photo is loaded only when a PHOTO value is stored, and any exception thrown while
        // setting up the Glide load is caught and printed.
        if (!TextUtils.isEmpty(appPrefrence.getString("PHOTO"))) {
            try {
                Glide.with(this)
                        .load(appPrefrence.getString("PHOTO")).into(ivCustomerProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stores the terms and privacy links in preferences; skipped when offline.
        getCmsApi();
    }

    /**
     * Gate used before member-only screens: returns true only when IS_LOGIN is set. For a guest it
     * clears the temp_mobile fields, opens the login screen and returns false; with neither flag
     * set it returns false without navigating.
     */
    public boolean isLogedIn() {
        boolean logedIn = false;
        if (appPrefrence.getBoolean("IS_LOGIN")) {
            logedIn = true;
        } else if (appPrefrence.getBoolean("IS_GUEST_USER")) {
            appPrefrence.putString("temp_mobile_country_code", "");
            appPrefrence.putString("temp_mobile", "");
            startActivity(new Intent(HomePageActivity.this, LoginActivity.class));
        }
        return logedIn;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkManager.getClient().dispatcher().cancelAll();
        running = false;
        stopService(new Intent(HomePageActivity.this, LocationMonitoringService.class));
    }

    /**
     * The profile picture opens edit profile only for logged-in users, and closes the drawer only
     * then; the refer-a-friend row always closes the drawer and hides the keyboard, then opens the
     * invite screen only if isLogedIn passes.
     */
    @OnClick({R.id.llReferFriend, R.id.ivCustomerProfile})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivCustomerProfile:
                if (isLogedIn()) {
                    drawer.closeDrawer(Gravity.LEFT);
                    BaseActivity.hideKeyboard(this);
                    setFragment(new EditProfileFragment(), false, false);
                }
                break;
            case R.id.llReferFriend:
                drawer.closeDrawer(Gravity.LEFT);
                BaseActivity.hideKeyboard(this);
                if (isLogedIn()) {
                    setFragment(new InviteFriendFragment(), true, true);
                }
                break;
        }
    }

    /**
     * Loads the home fragment and makes the left toolbar icon do double duty: with entries on the
     * back stack it pops one, as back would, and with none it opens the drawer.
     */
    private void init() {
        setFragment(new HomeFragment(), false, false);
        setLeftIconListner(new OnLeftIconClick() {
            @Override
            public void leftIconEvent() {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    BaseActivity.hideKeyboard(HomePageActivity.this);
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("PageOPen", "OnStart");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("PageOPen", "onAttachedToWindow");
    }

    /**
     * Called from onCreate and every onResume, so header text and drawer rows follow the current
     * login state, for instance after returning from the login screen. Labels are read from shared
     * preferences by key; if neither IS_LOGIN nor IS_GUEST_USER is set, drawerItem keeps its
     * previous value, which on an instance's first call is null.
     */
    public void setDrawerLabel() {
        tvReferFriend.setText(Utility.getStringSharedPreferences(this, "LBL_REFER_A_FRIEND"));
        tvCopyRight.setText(Utility.getStringSharedPreferences(this, "LBL_COPYRIGHT_FETCH"));
        tvDrawerLogig.setText(Utility.getStringSharedPreferences(this, "LBL_GUEST_LOGIN"));
        tvDrawerSignUp.setText(Utility.getStringSharedPreferences(this, "LBL_SIGNUP_GUEST"));

        if (appPrefrence.getBoolean("IS_LOGIN")) {
            // The header views are static fields assigned in onCreate, so this check guards
            // against using them before that.
            if (tvCustomerName != null) {
                llRating.setVisibility(View.VISIBLE);
                tvCustomerContactNo.setVisibility(View.VISIBLE);
                tvCustomerName.setText(appPrefrence.getString("name"));
                tvCustomerContactNo.setText(appPrefrence.getString("mobile_country_code") + " " + appPrefrence.getString("mobile"));
                tvCustomerRating.setText(appPrefrence.getString("customer_rating") + "");
            }
            mHome = Utility.getStringSharedPreferences(this, Label.LBL_HOME);
            mWallet = Utility.getStringSharedPreferences(this, "LBL_WALLET");
            mHistory = Utility.getStringSharedPreferences(this, "LBL_HISTORY");
            mScheduled = Utility.getStringSharedPreferences(this, "LBL_SCHEDULED");
            mNotifications = Utility.getStringSharedPreferences(this, "LBL_NOTIFICATIONS");
            mHelpCenter = Utility.getStringSharedPreferences(this, "LBL_HELP_CENTER");
            mSettings = Utility.getStringSharedPreferences(this, "LBL_SETTINGS");
            mEmergencyContact = Utility.getStringSharedPreferences(this, "LBL_EMERGENCY_CONTACT");
            mRentASupercar = Utility.getStringSharedPreferences(this, "LBL_RENT_A_SUPER_CAR");
            Log.e("getLabel", mHome + " - " + mWallet + " - " + mHistory + " - " + mScheduled + " - " + mHistory);

            // Order matters: index 0 to 8 here matches cases 0 to 8 in selectItem.
            drawerItem = new DataModel[9];
            drawerItem[0] = new DataModel(R.drawable.ic_home_white, mHome);
            drawerItem[1] = new DataModel(R.drawable.ic_wallet, mWallet);
            drawerItem[2] = new DataModel(R.drawable.ic_history_clock, mHistory);
            drawerItem[3] = new DataModel(R.drawable.ic_calendar, mScheduled);
            drawerItem[4] = new DataModel(R.drawable.ic_notification, mNotifications);
            drawerItem[5] = new DataModel(R.drawable.ic_info_white, mHelpCenter);
            drawerItem[6] = new DataModel(R.drawable.ic_setting, mSettings);
            drawerItem[7] = new DataModel(R.drawable.ic_call_white, mEmergencyContact);
            drawerItem[8] = new DataModel(R.drawable.ic_car_on_rent, mRentASupercar);

        } else if (appPrefrence.getBoolean("IS_GUEST_USER")) {
            if (tvCustomerName != null) {
                llRating.setVisibility(View.INVISIBLE);
                tvCustomerContactNo.setVisibility(View.INVISIBLE);
                tvCustomerName.setText(Utility.getStringSharedPreferences(this, "LBL_GUEST_USER"));
            }
            mHome = Utility.getStringSharedPreferences(this, Label.LBL_HOME);
            mHelpCenter = Utility.getStringSharedPreferences(this, "LBL_HELP_CENTER");
            mRentASupercar = Utility.getStringSharedPreferences(this, "LBL_RENT_A_SUPER_CAR");
            Log.e("getLabel", mHome + " - " + mWallet + " - " + mHistory + " - " + mScheduled + " - " + mHistory);

            // Guest rows are home, help center and rent; selectItem maps guest positions 1 and 2
            // through its non-login branches to these same screens.
            drawerItem = new DataModel[3];
            drawerItem[0] = new DataModel(R.drawable.ic_home_white, mHome);
            drawerItem[1] = new DataModel(R.drawable.ic_info_white, mHelpCenter);
            drawerItem[2] = new DataModel(R.drawable.ic_car_on_rent, mRentASupercar);
        }

        // A new layout manager and adapter are created on each call, replacing the old ones, so
        // the row count can change between nine and three.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        listDrawer.setLayoutManager(mLayoutManager);
        drawerItemCustomAdapter = new DrawerItemCustomAdapter(this, R.layout.listrow_drawer, drawerItem);
        listDrawer.setAdapter(drawerItemCustomAdapter);
        // The adapter reports the tapped row index, which selectItem turns into a fragment.
        drawerItemCustomAdapter.setListener(new DrawerItemCustomAdapter.OnSelectListner() {
            @Override
            public void selectedPosition(int position) {
                selectItem(position);
            }
        });
        if (drawerItemCustomAdapter != null) {
            Log.e("getLabel", "Page ReOpen=>> " + mHome + " - " + mWallet + " - " + mHistory + " - " + mScheduled + " - " + mHistory);
            drawerItemCustomAdapter.refresh(drawerItem);
        }
    }

    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }

    /**
     * Position meaning depends on which list is showing. A guest tapping row 1 (help center)
     * reaches case 1, where IS_LOGIN is false, so FAQListFragment opens; row 2 (rent) reaches case
     * 2 and opens HireACarFragment. Cases 3 to 8 exist only in the nine-row list. Every case ends
     * by hiding the keyboard and closing the drawer.
     */
    public void selectItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:// Home
                // A new HomeFragment is set when the frame holds nothing, or when the current
                // fragment's class name differs from the fixed name compared against.
                fragment = getSupportFragmentManager().findFragmentById(R.id.framMain);
                if (fragment != null) {
                    if (!fragment.getClass().getName().equalsIgnoreCase("com.fetch.fetch.fragments.HomeFrag")) {
                        setFragment(new HomeFragment(), false, false);
                    }
                } else {
                    setFragment(new HomeFragment(), false, false);
                }
                break;
            case 1: // Wallet
                if (appPrefrence.getBoolean("IS_LOGIN")) {
                    setFragment(new WalletFragment(), false, false);
                } else {
                    setFragment(new FAQListFragment(), false, false);
                }
                break;
            case 2://History
                if (appPrefrence.getBoolean("IS_LOGIN")) {
                    setFragment(new HistoryFragment(), false, false);
                } else {
                    // The rent screen receives its localized title from preferences, both here and
                    // in case 8.
                    setFragment(new HireACarFragment(Utility.getStringSharedPreferences(this, "LBL_RENT_A_SUPER_CAR")), true, false);
                }
                break;
            case 3://Schedule Request
                // For a guest, isLogedIn opens the login screen instead; with neither flag set
                // nothing opens.
                if (isLogedIn()) {
                    setFragment(new ScheduledFragment(), false, false);
                }
                break;
            case 4:// Notifications
                if (isLogedIn()) {
                    setFragment(new NotificationFragment(), false, false);
                }
                break;

            case 5:// HelpCenter
                setFragment(new FAQListFragment(), false, false);
                break;
            case 6:// Settings
                if (isLogedIn()) {
                    setFragment(new SettingsFragment(), false, false);
                }
                break;
            case 7:// Emargency Contact
                if (isLogedIn()) {
                    setFragment(new EmergencyContactsFragment(), false, false);
                }
                break;
            case 8:// Rent A Supercars
                setFragment(new HireACarFragment(Utility.getStringSharedPreferences(this, "LBL_RENT_A_SUPER_CAR")), true, false);
                break;
        }

        BaseActivity.hideKeyboard(this);
        drawer.closeDrawer(Gravity.LEFT);
    }

    /**
     * Back first pops fragments. At the root, presses within two seconds exit: press at t=0 shows
     * the toast and sets exitCount to 1; a press at t=1500 ms finishes and ends the process; a
     * press at t=2500 ms instead finds the count reset to 0 and toasts again.
     */
    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        hideKeyboard();
        if (count > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (exitCount == 1) {
                finish();
                System.exit(0);
            } else {
                Toast.makeText(this, Utility.getStringSharedPreferences(this, "LBL_PRESS_CLICK_BACK_AGAIN_TO_EXIT"), Toast.LENGTH_SHORT).show();
                exitCount++;
            }
            // Each root press posts its own reset, so the window starts from the press that
            // scheduled it.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Reset exit counter
                    exitCount = 0;
                }
            }, 2000);
        }
    }


    /**
     * Closes the drawer when it is visible and not locked open; otherwise opens it unless locked
     * closed, so with the LOCKED_CLOSED mode set in onCreate the open branch does not run.
     */
    private void toggle() {
        int lockMode = drawer.getDrawerLockMode(GravityCompat.START);
        if (drawer.isDrawerVisible(GravityCompat.START)
                && (lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume so a login or logout made on another screen shows up in the
        // drawer.
        setDrawerLabel();
        Log.e("FirebaseListiner", "Data: 111");
        if (appPrefrence.getBoolean("IS_LOGIN")) {
            Log.e("FirebaseListiner", "Data: 222");
            // Subscribes only for logged-in users; repeated resumes do not add listeners because
            // setFirebaseListiner returns when tripRef1 is set.
            setFirebaseListiner();
        }
        if (llGuestUser != null) {
            if (appPrefrence.getBoolean("IS_GUEST_USER")) {
                llGuestUser.setVisibility(View.VISIBLE);
            } else {
                llGuestUser.setVisibility(View.GONE);
            }
        }
        // Started on every resume; for an already running service Android delivers another start
        // command, and onDestroy stops it.
        startService(new Intent(HomePageActivity.this, LocationMonitoringService.class));
        Log.e("PageOPen", "OnResume");
    }

    /**
     * Detaching and nulling both fields lets the next onResume subscribe afresh; without clearing
     * tripRef1, setFirebaseListiner would return early and no listener would be attached.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (tripRef1 != null && valueEventListener != null) {
            tripRef1.removeEventListener(valueEventListener);
            tripRef1 = null;
            valueEventListener = null;
        }
    }

    /**
     * Listens on userdata/<customer_id>; Firebase calls onDataChange once with the current value
     * on attach and again on each change, so a record that already demands logout acts at once.
     */
    public void setFirebaseListiner() {
        if (tripRef1 != null)
            return;

        tripRef1 = FirebaseDatabase.getInstance().getReference("userdata/" + appPrefrence.getString("customer_id"));
        Log.e(TAG, "subscribeToUpdates: ");
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e(TAG, "Data: " + dataSnapshot);
                Log.e("FirebaseListiner", "Data: " + dataSnapshot);
                Log.e("FirebaseListiner", "" + running);

                // An empty path maps to null and is ignored.
                UserModel user = dataSnapshot.getValue(UserModel.class);
                if (user == null) {
                    return;
                }

                // Checks run in order and only the first match acts. Example: stored DEVICE_ID
                // "A", record device "B" and status "banned" gives logoutAPI("logout") and the
                // login screen, because the device check wins. An empty device ID skips that
                // check; status matching ignores case, and "delete" is sent as "logout".
                if (!TextUtils.isEmpty(user.getUser_deviceID()) || !TextUtils.isEmpty(user.getStatus())) {
                    Log.e("FirebaseListiner", "getUser_deviceId==>" + user.getUser_deviceID());
                    Log.e("FirebaseListiner", "getUser_deviceId==>" + appPrefrence.getString("DEVICE_ID"));
                    if (!TextUtils.isEmpty(user.getUser_deviceID()) && !user.getUser_deviceID().equalsIgnoreCase(appPrefrence.getString("DEVICE_ID"))) {
                        Log.e("FirebaseListiner", "11 logoutAPI");
                        logoutAPI("logout", HomePageActivity.this);
                    } else if ("inactive".equalsIgnoreCase(user.getStatus())) {
                        Log.e("FirebaseListiner", "22 logoutAPI");
                        logoutAPI("inactive", HomePageActivity.this);

                    } else if ("delete".equalsIgnoreCase(user.getStatus())) {
                        Log.e("FirebaseListiner", "33 logoutAPI");
                        logoutAPI("logout", HomePageActivity.this);

                    } else if ("banned".equalsIgnoreCase(user.getStatus())) {
                        Log.e("FirebaseListiner", "44 logoutAPI");
                        logoutAPI("banned", HomePageActivity.this);
                    }
                    Log.e(TAG, "USERdata: " + user.toString());
                }


            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Read failures are only logged; the listener stays registered until onPause
                // removes it.
                Log.e(TAG, "Failed to read value " + error.toException());
            }
        };
        tripRef1.addValueEventListener(valueEventListener);
    }





    /**
     * Fetches settings and, if the first entry has an SOS customer number and CALL_PHONE is
     * granted, dials it at once. Without permission, isCallPermissionGranted asks for it and
     * returns false, and this request ends without calling; the permission result is only
     * forwarded to fragments.
     */
    private void getSOSContact() {
        if (!isOnline()) {
            return;
        }
        NetworkManager.createRetrofit().create(ApiService.class).getSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GetSetting>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator is shown on subscribe and hidden in onNext,
                        // onError and onComplete, so it closes on every outcome.
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<GetSetting> response) {
                        hideLoading();
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                if (!TextUtils.isEmpty(response.body().getData().get(0).getSosCustomerNumber())) {
                                    if (isCallPermissionGranted()) {
                                        call_action(response.body().getData().get(0).getSosCustomerNumber() + "");
                                    }
                                }
                            }
                        } else {
                            try {
                                hideLoading();
                                // For a non-200 code the raw error body text is shown to the user
                                // as is.
                                String json = response.errorBody().string();
                                showMsg(json);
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

    /**
     * ACTION_CALL dials without user confirmation and needs CALL_PHONE; without it the method
     * returns silently instead of letting startActivity throw a SecurityException.
     */
    public void call_action(String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    /**
     * On API 23 and above permission is checked at run time, and when missing a request with
     * request code 1 is started and false is returned at once, before the user answers.
     */
    public boolean isCallPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(android.Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("call_action", "Permission is granted");
                return true;
            } else {

                Log.v("call_action", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            Log.v("call_action", "Permission is granted");
            return true;
        }
    }

    /*Logout api functionalities*/
    public static void logoutAPI(String status, Context context) {
        // Posts a consumer logout with the stored customer ID and FCM token. context must be a
        // HomePageActivity, since a successful response casts it to start the next screen and
        // finish; exceptions thrown while building the request are caught here, but those thrown
        // later inside onNext are not.
        try {
            NetworkManager.createRetrofit().create(ApiService.class).logout("consumer",
                    appPrefrence.getString("customer_id"), appPrefrence.getString("FCM_TOKEN"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<SuccessResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<SuccessResponse> response) {
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // Cancels other calls still pending and detaches the Firebase
                                    // listener; tripRef1 itself is left set until onPause clears
                                    // it.
                                    NetworkManager.getClient().dispatcher().cancelAll();
                                    if (tripRef1 != null) {
                                        tripRef1.removeEventListener(valueEventListener);
                                    }
                                    ConstantStore.logedOut = true;
                                    if (status.equalsIgnoreCase("inactive")) {
                                    } else if (status.equalsIgnoreCase("delete")) {
                                    } else if (status.equalsIgnoreCase("banned")) {
                                    } else {
                                    }

                                    running = false;
                                    // These four values are read before clear() because clear()
                                    // erases them; they are written back right after, so language,
                                    // server address and device ID survive logout.
                                    String language_id = appPrefrence.getString("LANGUAGE_ID");
                                    String language_default_code = appPrefrence.getString("LANGUAGE_DEFAULT_CODE");
                                    String base_url = appPrefrence.getString("BASE_URL");
                                    String mDeviceId = appPrefrence.getString("DEVICE_ID");

                                    appPrefrence.clear();
                                    appPrefrence.putBoolean("IS_LOGIN", false);
                                    appPrefrence.putString("LANGUAGE_ID", language_id);
                                    appPrefrence.putString("LANGUAGE_DEFAULT_CODE", language_default_code);
                                    appPrefrence.putString("BASE_URL", base_url);
                                    appPrefrence.putString("DEVICE_ID", mDeviceId);
                                    Log.e("FirebaseListiner", "logout api - getUser_deviceId==>" + appPrefrence.getString("DEVICE_ID"));
                                    // Routing by status: "logout" opens LoginActivity, "banned"
                                    // opens AlmostThereActivity with extra banned="true", and any
                                    // other value, including "inactive", opens AlmostThereActivity
                                    // without it. NEW_TASK with CLEAR_TASK starts a fresh task, so
                                    // back cannot return to the home screen.
                                    if (status.equalsIgnoreCase("logout")) {
                                        running = false;
                                        appPrefrence.putBoolean("IS_LOGIN", false);
                                        Intent intent1 = new Intent(context, LoginActivity.class);
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        ((HomePageActivity) context).startActivity(intent1);
                                        ((HomePageActivity) context).finish();
                                    } else if (status.equalsIgnoreCase("banned")) {
                                        running = false;
                                        appPrefrence.putBoolean("IS_LOGIN", false);
                                        Intent almost = new Intent(context, AlmostThereActivity.class);
                                        almost.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        almost.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        almost.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        almost.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        almost.putExtra("banned", "true");
                                        ((HomePageActivity) context).startActivity(almost);
                                        ((HomePageActivity) context).finish();
                                    } else {
                                        running = false;
                                        appPrefrence.putBoolean("IS_LOGIN", false);

                                        Intent almost = new Intent(context, AlmostThereActivity.class);
                                        almost.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        almost.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        almost.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        almost.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        ((HomePageActivity) context).startActivity(almost);
                                        ((HomePageActivity) context).finish();
                                    }

                                }
                            } else {
                                try {
                                    // A non-200 reply is parsed into an ErrorResponse but nothing
                                    // is shown; only parse failures are logged.
                                    String json = response.errorBody().string();
                                    ErrorResponse err = new Gson().fromJson(json, ErrorResponse.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("Complateeeeeer", "Error==>" + response.errorBody());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests CMS pages for the stored LANGUAGE_ID, skipped when offline. Each consumer entry
     * whose code matches TERM_CONDITION or PRIVACY_POLICY, ignoring case, has its link saved; if a
     * code appears twice, the later entry's link overwrites the earlier.
     */
    private void getCmsApi() {
        if (!isOnline()) {
            return;
        }
        Log.e("getCmsApi", "countrycode" + appPrefrence.getString("LANGUAGE_ID"));
        NetworkManager.createRetrofit().create(ApiService.class).getCms(appPrefrence.getString
                ("LANGUAGE_ID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GetCMSApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Response<GetCMSApiResponse> response) {
                        hideLoading();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getData().getConsumer().size() != 0) {
                                    for (int i = 0; i < response.body().getData().getConsumer().size(); i++) {
                                        if (response.body().getData().getConsumer().get(i).getCode().equalsIgnoreCase("TERM_CONDITION")) {
                                            appPrefrence.putString("TERMS_AND_CONDITION", response.body().getData().getConsumer().get(i).getLink());
                                        }
                                        if (response.body().getData().getConsumer().get(i).getCode().equalsIgnoreCase("PRIVACY_POLICY")) {
                                            appPrefrence.putString("PRIVACY_POLICY", response.body().getData().getConsumer().get(i).getLink());
                                        }
                                    }
                                }

                            }
                        } else if (response.code() == 500) {
                        } else if (response.code() == 412) {
                        } else if (response.code() == 509) {

                        } else {
                            try {
                                hideLoading();
                                String json = response.errorBody().string();
                                ErrorResponse err = new Gson().fromJson(json, ErrorResponse.class);
                                showMsg(err.getError().getMessage());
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

    /**
     * Every fragment in the manager receives each activity result, whichever fragment started the
     * request, so each fragment must check requestCode itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("onActivityResult", "HomePageAct - onActivityResult=> requestCode - " + requestCode + " - resultCode -" + resultCode + " - data " + data);
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Permission results, including request code 1 from isCallPermissionGranted, are passed to
     * every fragment in the same way; the activity takes no action of its own.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.e("onActivityResult", "HomePageAct - PermissionsResult => requestCode - " + requestCode + " - permissions -" + permissions + " - grantResults " + grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
