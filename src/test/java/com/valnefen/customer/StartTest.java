package com.valnefen.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.view.SplashActivity;
import com.valnefen.customer.view.home.HomePageActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** S1: the launcher reaches Home as a guest with the backend's labels. */
public class StartTest extends RiderTestBase {

    @Test
    public void splashStoresLanguageAndLabelsAndOpensHomeAsGuest() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(android.R.id.content));
        HomePageActivity home = follow(HomePageActivity.class);
        assertEquals("1", AppPrefrence.getInstance(app).getString("LANGUAGE_ID"));
        assertTrue(AppPrefrence.getInstance(app).getBoolean("IS_GUEST_USER"));
        assertFalse(label("LBL_HOME").isEmpty());
        assertEquals(label("LBL_GUEST_LOGIN"), text(home, R.id.tvDrawerLogig));
    }
}
