/*
 * Drives the app from its launcher through the backend replacement and device state that
 * RiderTestBase prepares, and checks what the splash stores and where each start leads. The tests
 * cover a guest start, an offline start whose dialog checks again once Wi-Fi returns, and a start
 * while the backend is stopped. They also cover the guest's Home map and drawer, and the double
 * back press that exits. All of them rely on the shared server field and the base helpers
 * (startAsGuest, follow, waitFor, click, label, text). One test replaces that field with a fresh
 * server and points BASE_URL at it.
 */
package com.valnefen.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.view.SplashActivity;
import com.valnefen.customer.view.generalsection.helpcenter.FAQListFragment;
import com.valnefen.customer.view.home.HomeFragment;
import com.valnefen.customer.view.home.HomePageActivity;

import java.security.Permission;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The launcher reaches Home, offline start, the Home screen and leaving it. */
public class StartTest extends RiderTestBase {

    @Test
    public void splashStoresLanguageAndLabelsAndOpensHomeAsGuest() {
        HomePageActivity home = startAsGuest();
        // The splash leaves language id 1 and the guest flag in the app's preferences. The drawer
        // entry and title then show the labels for that language, which label() looks up for
        // comparison.
        assertEquals("1", AppPrefrence.getInstance(app).getString("LANGUAGE_ID"));
        assertTrue(AppPrefrence.getInstance(app).getBoolean("IS_GUEST_USER"));
        assertEquals(label("LBL_GUEST_LOGIN"), text(home, R.id.tvDrawerLogig));
        assertEquals(label("LBL_HOME"), text(home, R.id.tvTitle));

        // A guest who comes back goes straight to Home after the splash, without asking the backend.
        server.stop();
        // The server is already stopped, so reaching Home here shows that the returning guest's
        // path does not depend on it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        follow(HomePageActivity.class);
    }

    @Test
    public void offlineStartShowsTheDialogWhoseButtonChecksAgain() {
        // Airplane mode: both radios there, neither connected.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network together with DISCONNECTED entries for both mobile and Wi-Fi means
        // a check of either radio finds no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The dialog is read as soon as setup returns, with no waitFor, so it must already be
        // showing by then.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please check your internet connection", ((android.widget.TextView) dialog.findViewById(R.id.txt_dialog_msg)).getText().toString());

        // Wi-Fi is restored both as the TYPE_WIFI entry and as the active network before OK is
        // pressed, so the second check finds a connection and the splash goes on to Home.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        click(dialog.findViewById(R.id.txt_dialog_ok));
        follow(HomePageActivity.class);
    }

    @Test
    public void aStartWhoseBackendCannotBeReachedOffersToCheckAgain() throws Exception {
        // Connectivity is left as the base sets it and only the backend is stopped. The dialog
        // comes after the failed request, so it is waited for rather than read at once.
        server.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("the offline dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please check your internet connection", ((android.widget.TextView) dialog.findViewById(R.id.txt_dialog_msg)).getText().toString());

        // The fresh server's base URL is stored before OK so the retry goes to it and not to the
        // stopped one.
        server = BackendServer.start();
        AppPrefrence.getInstance(app).putString("BASE_URL", server.baseUrl());
        click(dialog.findViewById(R.id.txt_dialog_ok));
        follow(HomePageActivity.class);
    }

    @Test
    public void homeShowsTheMapAtTheDeviceWithItsAddressAndTheGuestDrawer() {
        HomePageActivity home = startAsGuest();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.framMain) instanceof HomeFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgMenu).getVisibility());
        // The field first holds nothing or the pickup placeholder label, so the wait ends only
        // when a resolved address replaces both. For the base's device location, that address
        // begins with KL Sentral.
        waitFor("the pickup address", () -> !text(home, R.id.tvPickUpAddress).isEmpty()
                && !text(home, R.id.tvPickUpAddress).equals(label("LBL_PICKUP_LOCATION")));
        assertTrue(text(home, R.id.tvPickUpAddress), text(home, R.id.tvPickUpAddress).startsWith("KL Sentral"));

        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.framMain);
        SupportMapFragment mapFragment = (SupportMapFragment) homeFragment.getChildFragmentManager().findFragmentById(R.id.map_frag);
        // A one-element array lets the callback store the map, since a lambda can only capture
        // effectively final locals. getMapAsync may deliver later, hence the wait.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        waitFor("the map", () -> map[0] != null);
        LatLng target = map[0].getCameraPosition().target;
        // A tolerance of 1e-4 degrees, about 11 m of latitude, allows for rounding of the camera
        // target against the base's LATITUDE and LONGITUDE.
        assertEquals(LATITUDE, target.latitude, 1e-4);
        assertEquals(LONGITUDE, target.longitude, 1e-4);

        // The menu icon opens the guest drawer: Home, Help centre, Rent a supercar, then Login and Sign up.
        openDrawer(home);
        RecyclerView list = home.findViewById(R.id.listDrawer);
        // The adapter holds only the three navigation entries, and Login and Sign up live in the
        // separate llGuestUser layout. Row 1 is Help centre, which replaces Home with
        // FAQListFragment.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llGuestUser).getVisibility());
        click(list.getChildAt(1).findViewById(R.id.llNav));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.framMain) instanceof FAQListFragment);
    }

    @Test
    public void backTwiceAtHomeLeavesTheApp() {
        HomePageActivity home = startAsGuest();
        home.onBackPressed();
        assertEquals(label("LBL_PRESS_CLICK_BACK_AGAIN_TO_EXIT"), latestToast());
        assertFalse(home.isFinishing());

        // The second press calls System.exit. A SecurityManager whose checkExit records the status
        // and throws keeps the test JVM alive. Its empty checkPermission lets installing it and
        // every other permission check pass, and finally puts the previous manager back even when
        // an assertion fails.
        SecurityManager before = System.getSecurityManager();
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            home.onBackPressed();
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals(0, exitStatus[0]);
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(home.isFinishing());
    }
}
