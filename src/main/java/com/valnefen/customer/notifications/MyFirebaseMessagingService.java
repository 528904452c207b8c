/*
 * Receives Firebase Cloud Messaging data pushes and turns each into a system notification plus
 * in-app broadcasts. onMessageReceived parses the data map as JSON, and setMessageData takes
 * "message" and "type" from its nested "data" object. sendNotification then posts the
 * notification, and sendBroadcast hands the full data to the app's own receivers. broadcastManager
 * is set in onCreate and must exist before sendNotification runs. onNewToken keeps each new
 * registration token in preferences.
 */
package com.valnefen.customer.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.valnefen.customer.R;
import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.view.SplashActivity;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    String msg1, jobtype;
    LocalBroadcastManager broadcastManager;
    private AppPrefrence appPrefrence;
    public static int notify_id = 0;
    /**
     * Extra key under which sendBroadcast puts the push type; receivers read it with this same
     * constant.
     */
    public static final String tripStatusType = "tripStatusType";

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "From: " + remoteMessage.getFrom());
        Log.e(TAG, "From: " + new Gson().toJson(remoteMessage.getNotification()));
        Log.e(TAG, "From: " + remoteMessage.getMessageType());
        Log.e(TAG, "From: " + remoteMessage.getData());
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Notification  Payload: " + remoteMessage.getData().toString());
            try {
                // The data map's toString form, such as {data={"type":"Started"}}, is parsed as
                // JSON, relying on the parser accepting '=' between a name and its value. A parse
                // failure, or a push with no object under "data" (setMessageData then dereferences
                // null), ends in the catch below with only a log line.
                JSONObject jsonObject = new JSONObject(remoteMessage.getData().toString());
                setMessageData(getApplicationContext(), jsonObject);
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e(TAG, "DeviceTocken==>" + s);
        // appPrefrence is assigned only here, so sendRegistrationToServer must run after this
        // line.
        appPrefrence = AppPrefrence.getInstance(getApplicationContext());
        sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        appPrefrence.putString("FCM_TOKEN", refreshedToken);
        Log.e(TAG, "sendRegistrationToServer: " + appPrefrence.getString("FCM_TOKEN"));
    }

    public void setMessageData(Context context, JSONObject message) {
        JSONObject data = message.optJSONObject("data");
        Log.e(TAG, "Data: " + data.toString());

        // optString gives "" when "message" is missing, while type becomes null when "type" is
        // missing; a null type is harmless because every equalsIgnoreCase call is made on a
        // literal.
        String title = data.optString("message");
        String type = data.optString("type", null);
        sendNotification(context, title, type);
        sendBroadcast(context, data, type);
    }

    public void sendNotification(Context context, String body, String type) {

        // Trip-progress pushes (Pickedup, Started, Accepted, Finished, in any letter case) also go
        // out as an in-process "MyData" broadcast carrying the type under "pushtype".
        if ("Pickedup".equalsIgnoreCase(type) || "Started".equalsIgnoreCase(type) || "Accepted".equalsIgnoreCase(type) || "Finished".equalsIgnoreCase(type)) {
            Intent intent1 = new Intent("MyData");
            intent1.putExtra("pushtype", type);
            broadcastManager.sendBroadcast(intent1);
        }
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Tapping restarts the app at SplashActivity in a fresh task; the fixed request code 0
        // means every notification carries the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_app_icons)
                        .setContentTitle(context.getString(R.string.app_name_notification))
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setSound(defaultSoundUri);
        // From Android 8.0 a notification needs a channel; its id is the app_name_notification
        // string plus "_CHANNEl_ID", registered again on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelName = context.getString(R.string.app_name_notification);
            NotificationChannel channel = new NotificationChannel(channelName + "_CHANNEl_ID", channelName + "_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
            mBuilder.setChannelId(channelName + "_CHANNEl_ID");
            mNotificationManager.createNotificationChannel(channel);
        }
        // The fixed id 0 makes each push replace the notification shown before it, including one
        // from MyNotificationHelper, which uses the same id and channel.
        mNotificationManager.notify(0, mBuilder.build());
    }

    private String setMessage(JSONObject val) {
        return Label.lngList.get("YOU_HAVE_NEW_RIDE_PLEASE_CHK_IT");
    }

    /**
     * Broadcast on "<package>_broadcast", delivered to this app only. It carries the raw data JSON
     * under "data" and the trip type under tripStatusType.
     */
    private void sendBroadcast(Context context, JSONObject data, String type) {
        Log.e(TAG, "Send Broadcast " + data.toString());
        Intent intent = new Intent(context.getPackageName() + "_broadcast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", data.toString());
        intent.putExtra(tripStatusType, type);
        context.sendBroadcast(intent);
    }


}
