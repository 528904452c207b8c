package com.valnefen.customer;


import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valnefen.customer.notifications.MyFirebaseMessagingService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.robolectric.Robolectric;

/**
 * The host's part in the trip tests beyond RiderTestBase: the rider's earlier bookings and the driver's moves on the
 * backend replacement, the pushes the backend sends, and a look at what the backend keeps.
 */
public abstract class TripTestBase extends RiderTestBase {

    protected String cardId = "";

    /** The rider's earlier booking, which a driver has accepted. */
    protected String bookAndAccept(String paymentType, LocalDateTime pickup) throws Exception {
        String tripId = book(paymentType, pickup);
        server.acceptTrip(tripId);
        return tripId;
    }

    /**
     * The rider's earlier booking (for now, or for a local time), sent to the backend as the app sends it, from KL
     * Sentral to the Twin Towers. A card ride gets a saved card first.
     */
    protected String book(String paymentType, LocalDateTime pickup) throws Exception {
        String consumer = server.consumerId(RIDER_MOBILE);
        if (paymentType.equals("Card") && cardId.isEmpty()) {
            call("POST", "card/add-card", "consumer_id", consumer, "card_name", "Demo Rider", "card_number", "4242424242424242",
                    "exp_month", "12", "exp_year", "2035", "cvc", "123");
            cardId = new JsonParser().parse(call("GET", "card/" + consumer)).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        }
        data(call("POST", "trip/create-trip", "consumer_id", consumer, "vehicle_type_id", "1",
                "start_address", "KL Sentral, Jalan Stesen Sentral", "start_latitude", "3.134", "start_longitude", "101.6869",
                "finish_address", "Petronas Twin Towers, Kuala Lumpur City Centre", "finish_latitude", "3.1579", "finish_longitude", "101.7116",
                "payment_type", paymentType, "stripe_card_id", paymentType.equals("Card") ? cardId : "",
                "book_type", pickup == null ? "NOW" : "LATER",
                "schedule_datetime", pickup == null ? "" : pickup.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        return server.lastTripId();
    }

    /** The trip as the backend keeps it. */
    protected JsonObject trip(String tripId) throws Exception {
        return data(call("POST", "trip/get-trip-details", "trip_id", tripId, "language_id", "1"));
    }

    /** The push the backend sends the rider's device about the trip, delivered to the app's messaging service. */
    protected void push(String type) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent.putExtra("data", "{\"message\":\"Trip " + type + "\",\"type\":\"" + type + "\"}");
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        settle();
    }

    protected static <T extends Fragment> T dialog(Fragment host, Class<T> type) {
        if (host == null) return null;
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }
}
