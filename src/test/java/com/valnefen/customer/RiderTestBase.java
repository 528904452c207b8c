package com.valnefen.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.MessageDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part in every test: the backend replacement on 127.0.0.1, the app's BASE_URL setting
 * pointed at it, the Places stand-in's server, the device's location and its geocoder, and helpers
 * that wait for the app's background calls by running the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RiderTestBase {
    protected static final double LATITUDE = 3.1390, LONGITUDE = 101.6869;
    protected static final String DEVICE_ADDRESS = "Jalan Sultan Ismail, Kuala Lumpur";

    protected BackendServer server;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        server = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        AppPrefrence.getInstance(app).putString("BASE_URL", server.baseUrl());
        System.setProperty("places.server", server.baseUrl());
        FirebaseDatabase.getInstance().getReference().setValue(null);

        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, DEVICE_ADDRESS);
        address.setLatitude(LATITUDE);
        address.setLongitude(LONGITUDE);
        shadowOf(new android.location.Geocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    @After
    public void stopHost() {
        server.stop();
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
        T activity = Robolectric.buildActivity(expected, next[0]).setup().get();
        settle();
        return activity;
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

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
