/*
 * Background service that follows the device location through Google Play services and passes
 * fixes to in-process receivers as local broadcasts. onStartCommand builds and connects a
 * GoogleApiClient, and onConnected requests updates once connected if a location permission is
 * granted. onLocationChanged stores each fix, reads the customer id and vehicle model from
 * preferences and, when the id is non-empty, broadcasts latitude and longitude. The Firebase
 * Realtime Database writers under "drivers" use driverid and modelid, which onLocationChanged
 * fills. createForeground promotes the service to the foreground with an ongoing notification.
 */
package com.valnefen.customer.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.core.GeoHash;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valnefen.customer.R;
import com.valnefen.customer.model.LocationModel;
import com.valnefen.customer.model.UserModel;
import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.utils.ConstantStore;
import com.valnefen.customer.utils.Utility;

import java.util.Arrays;
import java.util.HashMap;

public class LocationMonitoringService extends Service implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = LocationMonitoringService.class.getSimpleName();
    GoogleApiClient mLocationClient;
    LocationRequest mLocationRequest = new LocationRequest();
    /**
     * Actions are the full class name plus a suffix with no separator, e.g.
     * "com.valnefen.customer.services.LocationMonitoringServiceLocationBroadcast"; receivers must
     * register with these constants.
     */
    public static final String ACTION_LOCATION_BROADCAST = LocationMonitoringService.class.getName() + "LocationBroadcast";
    public static final String ACTION_USER_BROADCAST = LocationMonitoringService.class.getName() + "UserBroadcast";
    public static final String EXTRA_LATITUDE = "extra_latitude";
    public static final String EXTRA_LONGITUDE = "extra_longitude";
    public static final String EXTRA_USERNAME = "extra_username";
    public static final String EXTRA_DEVICEID = "extra_deviceid";
    public static final String EXTRA_STATUS = "extra_status";
    Location location;
    double latitude;
    double longitude;
    AppPrefrence appPrefrence;
    String modelid = "";
    String driverid = "";
    GeoFire geoFire = null;
    /**
     * One map reused across initGeoFire calls, so a key written once, such as "g", stays in every
     * later write.
     */
    HashMap<String, Object> updates = new HashMap<String, Object>();
    Context context;
    /**
     * Built from the first location passed to initGeoFire and then kept, so the stored "g" hash
     * reflects that first position.
     */
    GeoHash geoHash;
    DatabaseReference tripRef1;
    ValueEventListener valueEventListener;
    DatabaseReference.CompletionListener completionListener;
    /**
     * While true the userdata listener stays attached; once false, its next non-null snapshot
     * detaches it.
     */
    boolean running = true;
    /**
     * Firebase node and child names used by setLocationUpdate.
     */
    String mDRIVER = "drivers";
    String mDRIVERIDlbl = "driver_id";
    String mLATITUDElbl = "latitude";
    String mLONGITUDElbl = "longitude";

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate: ");
        context = getApplicationContext();
        appPrefrence = new AppPrefrence();
        Log.e(TAG, "onCreate: ");
    }

    /**
     * Shows an ongoing, minimum-priority notification with the app name under id 2, distinct from
     * the push notifications' id 0. Below Android 8.0 the builder gets an empty channel id, which
     * those versions ignore.
     */
    public void createForeground() {
        Notification notification;
        NotificationCompat.Builder notificationBuilder = null;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel(notificationManager);
            notificationBuilder = new NotificationCompat.Builder(this, channelId);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this, channelId);
        }
        notification = notificationBuilder
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_app_icons)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getApplicationContext().getResources().getColor(R.color.white));
        }
        int mNotificationId = 2;
        startForeground(mNotificationId, notification);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(NotificationManager notificationManager) {
        String channelName = "DRIVER_CHANNEL";
        String channelId = "DRIVER_ID";
        NotificationChannel chan = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH);
        // The channel is built as high importance and then lowered to IMPORTANCE_NONE before
        // registration, so the system records it with no importance.
        chan.setImportance(NotificationManager.IMPORTANCE_NONE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(chan);
        return channelId;
    }

    /**
     * The first start command builds the client; every start command connects it. Updates arrive
     * every 5 s, no faster than every 3 s, and only after at least 2 m of movement. START_STICKY
     * lets the system recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand: ");
        if (this.mLocationClient == null)
            this.mLocationClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mLocationRequest.setInterval(ConstantStore.LOCATION_INTERVAL);
        mLocationRequest.setFastestInterval(ConstantStore.FASTEST_LOCATION_INTERVAL);
        mLocationRequest.setSmallestDisplacement(2);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            // Repeated start commands call connect again; a client already connected or connecting
            // ignores the call.
            if (mLocationClient != null)
                mLocationClient.connect();
        } catch (Exception e) {
            Log.e(TAG, "onStartCommand : mLocationClient.connect()= " + e.getLocalizedMessage());
            e.printStackTrace();
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        try {
            // Updates are removed and the client disconnected only while it is connected; a client
            // still connecting is left as it is.
            if (mLocationClient != null && mLocationClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
                mLocationClient.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "onDestroy: Exception= " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onConnected(Bundle bundle) {
        // Updates are requested only when fine or coarse location permission is granted; otherwise
        // the method returns after a log line.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "== Error On onConnected() Permission not granted");
            return;
        }
        try {
            if (mLocationClient != null && mLocationClient.isConnected())
                LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest, this);
        } catch (Exception e) {
            Log.e(TAG, "onConnected : requestLocationUpdates= " + e.getLocalizedMessage());
            e.printStackTrace();
        }

        Log.d(TAG, "Connected to Google API");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d(TAG, "Failed to connect to Google API");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "Connection suspended");
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG, "Location changed");
        if (location != null) {
            this.location = location;
            Log.d(TAG, "== location != null");
            if (appPrefrence != null) {

                // The "" + prefix turns a null preference value into the text "null", which passes
                // the isEmpty check below.
                driverid = "" + appPrefrence.getString("customer_id");
                modelid =  Utility.getStringSharedPreferences(this, ConstantStore.VEHICLEMODEL);
                // With no stored customer id the fix is kept in location but not broadcast.
                if (!TextUtils.isEmpty(driverid)) {
                    sendMessageToUI(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                }
            }
        }
    }

    /**
     * Coordinates travel as strings, so receivers parse them back into numbers;
     * LocalBroadcastManager keeps the intent inside this process.
     */
    private void sendMessageToUI(String lat, String lng) {
        Log.d(TAG, "Sending info...");
        Intent intent = new Intent(ACTION_LOCATION_BROADCAST);
        intent.putExtra(EXTRA_LATITUDE, lat);
        intent.putExtra(EXTRA_LONGITUDE, lng);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Same local delivery on ACTION_USER_BROADCAST, with name, device id and status as string
     * extras.
     */
    private void sendUserDataToUI(String username, String userdatadriverID, String status) {
        Log.d(TAG, "Sending info...");
        Log.e(TAG, userdatadriverID);
        Intent intent = new Intent(ACTION_USER_BROADCAST);
        intent.putExtra(EXTRA_USERNAME, username);
        intent.putExtra(EXTRA_DEVICEID, userdatadriverID);
        intent.putExtra(EXTRA_STATUS, status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * Writes this driver's position map under "drivers/<driverid>", with "fleet_type" set to the
     * vehicle model, or "none" when no model is stored. On the first call only the completion
     * listener is created and nothing is written; each later call replaces the node with the whole
     * updates map.
     */
    private void initGeoFire(Location location) {
        final DatabaseReference ref = FirebaseDatabase.getInstance().getReference("drivers");
        if (TextUtils.isEmpty(modelid)) {
            modelid = "none";
        }
        LocationModel model = new LocationModel(driverid, modelid, location.getLatitude(), location.getLongitude(), location.getBearing());
        GeoLocation geoLocation = new GeoLocation(location.getLatitude(), location.getLongitude());
        // "g" and "l" follow GeoFire's layout of a geohash string and a [latitude, longitude]
        // list; "l" is refreshed below on every call, "g" only here.
        if (geoHash == null) {
            geoHash = new GeoHash(geoLocation);
            updates.put("g", geoHash.getGeoHashString());
            updates.put("l", Arrays.asList(location.getLatitude(), location.getLongitude()));
        }
        updates.put("latitude", model.getLat());
        updates.put("longitude", model.getLng());
        updates.put("fleet_type", model.getModelid());
        updates.put("bearing", model.getBearing());
        updates.put("l", Arrays.asList(location.getLatitude(), location.getLongitude()));
        if (completionListener == null) {
            completionListener = new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(@Nullable DatabaseError error, @NonNull DatabaseReference ref1) {
                    // Whenever this listener is passed to a write, each completion starts a
                    // further write of the same map with the geohash as node priority, then logs
                    // any error.
                    ref.child("" + driverid).setValue(updates, geoHash.getGeoHashString(), completionListener);
                    if (error != null)
                        Log.e(TAG, "onComplete: " + error.getMessage());
                }
            };
        } else {
            ref.child("" + driverid).setValue(updates);
        }

    }

    /**
     * Returns the latest fix's latitude and caches it; before any fix it is 0.0, the field's
     * default.
     */
    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }
        return latitude;
    }

    /**
     * Same as getLatitude for longitude; 0.0 before the first fix.
     */
    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }
        return longitude;
    }


    /**
     * Watches "userdata/<provider id>" from preferences and parses each snapshot into a UserModel
     * that is only logged; a cancelled read is only logged too.
     */
    private void setFirebaseListiner() {
        tripRef1 = FirebaseDatabase.getInstance().getReference("userdata/" + Utility.getStringSharedPreferences(this, ConstantStore.PROVIDERID));
        Log.e(TAG, "subscribeToUpdates: ");
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e(TAG, "Data: " + dataSnapshot);
                Log.e(TAG, "Data: " + dataSnapshot);
                // getValue returns null when the node does not exist, so missing user data skips
                // everything below, including the detach check.
                UserModel model = dataSnapshot.getValue(UserModel.class);
                if (model != null) {
                    Log.e(TAG, "getUser_deviceId==>" + model.getUser_deviceID());
                    Log.e(TAG, "USERdata: " + model.toString());
                    Log.e(TAG, "" + running);
                    if (running == false) {
                        tripRef1.removeEventListener(valueEventListener);
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(TAG, "Failed to read value " + databaseError.toException());
            }
        };
        tripRef1.addValueEventListener(valueEventListener);

    }


    /**
     * Sets the driver's position under the "drivers" node. The first call creates the GeoFire
     * wrapper and stores the location through it; when GeoFire reports completion, driver_id,
     * latitude and longitude children are added under the returned key. Later calls write only
     * those three children, so GeoFire's own location entries keep the first position.
     */
    public void setLocationUpdate(Location location) {
        final DatabaseReference ref = FirebaseDatabase.getInstance().getReference(mDRIVER);
        if (geoFire == null) {
            geoFire = new GeoFire(ref);
            geoFire.setLocation(driverid, new GeoLocation(location.getLatitude(), location.getLongitude()), new GeoFire.CompletionListener() {
                @Override
                public void onComplete(String key, DatabaseError error) {
                    // The error argument is not checked, so these three writes run whether or not
                    // GeoFire's write succeeded.
                    ref.child("" + key).child(mDRIVERIDlbl).setValue(driverid);
                    ref.child("" + key).child(mLATITUDElbl).setValue(location.getLatitude());
                    ref.child("" + key).child(mLONGITUDElbl).setValue(location.getLongitude());
                }
            });
        } else {
            ref.child("" + driverid).child(mDRIVERIDlbl).setValue(driverid);
            ref.child("" + driverid).child(mLATITUDElbl).setValue(location.getLatitude());
            ref.child("" + driverid).child(mLONGITUDElbl).setValue(location.getLongitude());
        }
    }

}
