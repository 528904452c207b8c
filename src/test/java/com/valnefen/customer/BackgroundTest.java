/*
 * Drives the app's two background services under Robolectric and checks what comes out of them.
 * The messaging service is started with hand-built intents that carry either a push payload or a
 * new token. The test then reads back its local broadcast, its notification, its package-addressed
 * broadcast and the stored token. The location service is taken from the services Home started and
 * given a simulated fix, and its broadcasts are checked before and after Home goes away. Both
 * tests collect local broadcasts through listen, which must be registered before the service runs.
 */
package com.valnefen.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valnefen.customer.notifications.MyFirebaseMessagingService;
import com.valnefen.customer.services.LocationMonitoringService;
import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.view.SplashActivity;
import com.valnefen.customer.view.home.HomePageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** Push messages and location updates. */
public class BackgroundTest extends RiderTestBase {

    /**
     * Registers a receiver for one action on the app's local broadcast manager and returns the
     * live list that receiver appends to. Nothing here unregisters it, so the list keeps filling
     * for the rest of the test, and callers clear it when they want only later broadcasts.
     */
    private List<Intent> listen(String action) {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { received.add(intent); }
        }, new IntentFilter(action));
        return received;
    }

    @Test
    public void pushShowsANotificationHandsTheTripStateOnAndANewTokenIsStored() {
        // Listening starts before the push is delivered, because a local broadcast sent before a
        // receiver is registered is not delivered to it afterwards.
        List<Intent> tripStates = listen("MyData");
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        // The payload is a JSON string under the data extra. Its type is expected back as the
        // pushtype extra, and its message as the notification text.
        push.putExtra("data", "{\"message\":\"Your driver is on the way\",\"type\":\"Accepted\"}");
        // startCommand(0, 1) passes flags 0 and start id 1; later starts in this test use ids 3
        // and 2.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        settle();

        assertEquals(1, tripStates.size());
        assertEquals("Accepted", tripStates.get(0).getStringExtra("pushtype"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals(app.getString(R.string.app_name_notification), shadowOf(notification).getContentTitle().toString());
        assertEquals("Your driver is on the way", shadowOf(notification).getContentText().toString());
        // The channel id on the notification must name a channel that exists in the manager.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // The PendingIntent behind a tap must open the splash screen and must be immutable.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(new ComponentName(app, SplashActivity.class), tap.getComponent());
        assertTrue(shadowOf(notification.contentIntent).isImmutable());

        // The push's data goes to this app alone.
        Intent data = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> (app.getPackageName() + "_broadcast").equals(i.getAction())).findFirst().get();
        // The stream filters on the action only, so this check is what shows the broadcast is
        // addressed to this package. If no such broadcast was sent, get() fails the test first.
        assertEquals(app.getPackageName(), data.getPackage());

        // A push with no trip type is still shown, and hands no trip state on.
        push.putExtra("data", "{\"message\":\"Ride receipt sent\"}");
        // The same intent object is reused with its data extra replaced.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 3);
        settle();
        assertEquals("Ride receipt sent", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText().toString());
        // Still one: a payload with no type sends no trip-state broadcast.
        assertEquals(1, tripStates.size());

        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "device-token-1");
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 2);
        // No settle comes before this read, so the token must already be in the preferences when
        // startCommand returns.
        assertEquals("device-token-1", AppPrefrence.getInstance(app).getString("FCM_TOKEN"));
    }

    @Test
    public void homeStartsLocationUpdatesBroadcastForALoggedInRiderAndTheyStopWithHome() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomePageActivity home = startAsRider();
        Intent started = null;
        // Drains the queue of started services and keeps the last one. If none was started,
        // started stays null and the next line throws.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) started = next;
        assertEquals(LocationMonitoringService.class.getName(), started.getComponent().getClassName());

        List<Intent> locations = listen(LocationMonitoringService.ACTION_LOCATION_BROADCAST);
        // The service is built from the very intent Home sent.
        ServiceController<LocationMonitoringService> service = Robolectric.buildService(LocationMonitoringService.class, started).create().startCommand(0, 1);
        settle();
        // Drops broadcasts sent while the service starts up, so the count below counts only the
        // simulated fix.
        locations.clear();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(3.1500);
        moved.setLongitude(101.7000);
        moved.setTime(System.currentTimeMillis());
        moved.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(moved);
        settle();
        assertEquals(1, locations.size());
        // The extras are strings: 3.1500 comes back as "3.15" and 101.7000 as "101.7", the
        // shortest form of each double.
        assertEquals("3.15", locations.get(0).getStringExtra(LocationMonitoringService.EXTRA_LATITUDE));
        assertEquals("101.7", locations.get(0).getStringExtra(LocationMonitoringService.EXTRA_LONGITUDE));

        // Home going away stops the service, and a stopped service asks for no more updates.
        destroy(home);
        assertEquals(LocationMonitoringService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The controller's instance is destroyed by hand so its own teardown runs before the next
        // fix is simulated.
        service.destroy();
        locations.clear();
        // Past the service's 3 s fastest interval, so the device would deliver it to a listener.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        moved.setLatitude(3.1600);
        moved.setTime(System.currentTimeMillis());
        moved.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(moved);
        settle();
        // Any location listener still registered would have broadcast this fix, so the cleared
        // list must stay empty.
        assertTrue(locations.isEmpty());
    }
}
