package com.valnefen.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.PicassoProvider;
import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.MessageDialog;
import com.valnefen.customer.view.SplashActivity;
import com.valnefen.customer.view.home.HomePageActivity;
import com.valnefen.customer.view.introtohomepage.LoginActivity;
import com.valnefen.customer.view.introtohomepage.VerifyOTPActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part in every test: the backend replacement on 127.0.0.1, the app's BASE_URL setting
 * pointed at it, the Places stand-in's server, the device's location and its geocoder (HostGeocoder), and helpers
 * that wait for the app's background calls by running the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public abstract class RiderTestBase {
    protected static final double LATITUDE = 3.1390, LONGITUDE = 101.6869;

    protected BackendServer server;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        server = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        AppPrefrence.getInstance(app).putString("BASE_URL", server.baseUrl());
        System.setProperty("places.server", server.baseUrl());
        FirebaseDatabase.getInstance().getReference().setValue(null);
        forgetEarlierSessionWatch();
        // The device creates the manifest's content providers at start; Robolectric does not (robolectric#8461).
        Robolectric.setupContentProvider(PicassoProvider.class);

        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @After
    public void stopHost() {
        server.stop();
    }

    /**
     * Home watches the session node through static fields, which outlive an earlier test's screens (no device
     * pauses them): that watch is dropped, as the device's onPause would have.
     */
    private static void forgetEarlierSessionWatch() {
        DatabaseReference ref = ReflectionHelpers.getStaticField(HomePageActivity.class, "tripRef1");
        ValueEventListener listener = ReflectionHelpers.getStaticField(HomePageActivity.class, "valueEventListener");
        if (ref != null && listener != null) {
            ref.removeEventListener(listener);
        }
        ReflectionHelpers.setStaticField(HomePageActivity.class, "tripRef1", null);
        ReflectionHelpers.setStaticField(HomePageActivity.class, "valueEventListener", null);
    }

    /** Runs the main looper, letting background calls post their answers, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Counted in real sleeps: the sandbox's clocks are Robolectric's, which only idleFor moves.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 1500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(10);
            met = condition.getAsBoolean();
        }
        assertTrue("timed out waiting for " + what, met);
    }

    /** Lets in-flight calls finish and the screen settle. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the activity the app asked for last, as the device would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertTrue("started " + next[0].getComponent(), next[0].getComponent().getClassName().equals(expected.getName()));
        return launch(expected, next[0]);
    }

    protected final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** Takes the activity through pause, stop and destroy, as the device does when it goes away. */
    protected void destroy(Activity activity) {
        controllers.get(activity).pause().stop().destroy();
        settle();
    }

    /** The rider the backend replacement is seeded with. */
    protected static final String RIDER_MOBILE = "123456789";

    /** Launches the app as a new guest and follows it to Home. */
    protected HomePageActivity startAsGuest() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return follow(HomePageActivity.class);
    }

    /**
     * Launches the app and logs the seeded rider in as a rider would: drawer Login, the number, the
     * OTP the backend sent (it returns it, since no SMS goes out), back to a logged-in Home.
     */
    protected HomePageActivity startAsRider() {
        HomePageActivity guestHome = startAsGuest();
        click(guestHome, R.id.tvDrawerLogig);
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtPhoneNumber)).setText(RIDER_MOBILE);
        ((CountryCodePicker) login.findViewById(R.id.ccp)).setCountryForPhoneCode(60);
        click(login, R.id.llDone);
        VerifyOTPActivity verify = follow(VerifyOTPActivity.class);
        enterOtp(verify, server.lastOtp(RIDER_MOBILE));
        click(verify, R.id.ivNext);
        // A guest's login returns to the Home underneath, which is rebuilt as the rider's.
        waitFor("the rider to be logged in", () -> AppPrefrence.getInstance(app).getBoolean("IS_LOGIN") && verify.isFinishing());
        guestHome.finish();
        return launch(HomePageActivity.class, new Intent(app, HomePageActivity.class));
    }

    protected static void enterOtp(Activity verify, String otp) {
        int[] boxes = {R.id.edt_num1, R.id.edt_num2, R.id.edt_num3, R.id.edt_num4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) verify.findViewById(boxes[i])).setText(i < otp.length() ? otp.substring(i, i + 1) : "");
        }
    }

    /** The device answers the app's last permission request (granted), through the activity as it would. */
    protected void grantLastRequest(Activity activity, String permission) {
        shadowOf(app).grantPermissions(permission);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                shadowOf(activity).getLastRequestedPermission().requestCode, Activity.RESULT_OK, answer);
        settle();
    }

    /** The row of Home's vehicle list at this position, scrolled into view. */
    protected static View vehicle(Activity home, int position) {
        RecyclerView list = home.findViewById(R.id.rvVehicleList);
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the toolbar's menu icon and draws frames until Home's drawer has slid open. */
    protected static void openDrawer(Activity home) {
        click(home, R.id.imgMenu);
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        // The drawer slides while the screen draws, and Robolectric draws nothing by itself.
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            home.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue("the drawer opens", drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Opens the drawer and taps its row at this position. */
    protected static void selectDrawerItem(Activity home, int position) {
        openDrawer(home);
        RecyclerView list = home.findViewById(R.id.listDrawer);
        list.scrollToPosition(position);
        waitFor("drawer row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llNav));
    }

    /** The label text the app stored for a code. */
    protected String label(String code) {
        return Utility.getStringSharedPreferences(app, code);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        settle();
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** The text of a view on the screen, "" while the screen has no such view. */
    protected static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the app's message dialog (BaseActivity.showMsg), or null when none shows. */
    protected static String shownMessage(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((TextView) ((DialogFragment) fragment).getDialog().findViewById(R.id.tvMsgInfo)).getText().toString();
            }
        }
        return null;
    }

    /** The app's message dialog: its text, after tapping its OK as the rider would. */
    protected static String takeMessage(FragmentActivity activity) {
        waitFor("a message", () -> shownMessage(activity) != null);
        String text = shownMessage(activity);
        dismissMessage(activity);
        return text;
    }

    /** Taps OK on the app's message dialog. */
    protected static void dismissMessage(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog && ((DialogFragment) fragment).getDialog() != null) {
                click(((DialogFragment) fragment).getDialog().findViewById(R.id.btOk));
            }
        }
    }

    /** The screen shown in Home's framMain. */
    protected static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.framMain);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** True while this screen's loader (its one dialog that can't be cancelled) shows. */
    protected static boolean loaderShowing(Activity activity) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context context = d.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && d.isShowing() && !shadowOf(d).isCancelable()) return true;
        }
        return false;
    }

    /** A form request to the backend replacement, as another of the rider's devices (or the host) would send it. */
    protected String call(String method, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (!method.equals("GET")) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A form POST to the backend replacement; its answer's JSON. */
    protected JsonObject post(String path, String... form) throws Exception {
        return JsonParser.parseString(call("POST", path, form)).getAsJsonObject();
    }

    /** The data of a successful answer from the backend replacement. */
    protected static JsonObject data(String answer) {
        JsonObject o = new JsonParser().parse(answer).getAsJsonObject();
        assertEquals(answer, "200", o.get("status").getAsString());
        return o.getAsJsonObject("data");
    }

    /** True when some visible view under root shows exactly this text. */
    protected static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
