/*
 * Static version of the messaging service's push handling that takes the push already as a
 * JSONObject and needs no service instance. setMessageData reads "message" and "type" from the
 * nested "data" object and sends a local "MyData" broadcast for trip-progress types. It then posts
 * a notification with the message text and finally broadcasts the raw data to the app's own
 * receivers.
 */
package com.valnefen.customer.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.Label;

import org.json.JSONObject;

public class MyNotificationHelper {

    private static String TAG = "MyNotificationHelper";

    public static void setMessageData(Context context, JSONObject message) {
        // message must hold a JSON object under "data"; otherwise data is null and the log line
        // below throws, with no catch in this method.
        JSONObject data = message.optJSONObject("data");
        Log.e(TAG, "Data: " + data.toString());

        String title = data.optString("message");
        String type = data.optString("type", null);
        // Unlike the messaging service, "Accepted" is not in this list, so an accepted-trip push
        // handled here sends no "MyData" broadcast.
        if ("Pickedup".equalsIgnoreCase(type) || "Started".equalsIgnoreCase(type) || "Finished".equalsIgnoreCase(type)) {
            Intent intent1 = new Intent("MyData");
            intent1.putExtra("pushtype", type);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
        }

        sendNotification(context, title);
        sendBroadcast(context, data);
    }

    public static void sendNotification(Context context, String body) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Unlike the messaging service this sets no content intent, but it uses the same title,
        // channel id and notification id 0, so the two replace each other's notifications.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_app_icons)
                        .setContentTitle(context.getString(R.string.app_name_notification))
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelName = context.getString(R.string.app_name_notification);
            NotificationChannel channel = new NotificationChannel(channelName + "_CHANNEl_ID", channelName + "_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
            mBuilder.setChannelId(channelName + "_CHANNEl_ID");
            mNotificationManager.createNotificationChannel(channel);
        }
        mNotificationManager.notify(0, mBuilder.build());
    }

    private static String setMessage(JSONObject val) {
        return Label.lngList.get("YOU_HAVE_NEW_RIDE_PLEASE_CHK_IT");
    }

    /**
     * Same "<package>_broadcast" action as the messaging service, delivered to this app only, but
     * with no tripStatusType extra. Receivers must handle that extra being absent.
     */
    private static void sendBroadcast(Context context, JSONObject data) {
        Log.e(TAG, "Send Broadcast " + data.toString());
        Intent intent = new Intent(context.getPackageName() + "_broadcast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", data.toString());
        context.sendBroadcast(intent);
    }


}
