/*
 * Stands in for Android's Geocoder under Robolectric, answering from the "places" array of
 * /backend/seed.json on the test classpath. places() parses that resource on first use and caches
 * it in a static list that every instance and test shares. Each lookup picks and orders seed
 * entries, then addresses() turns at most maxResults of them into Address objects whose first line
 * is "name, address". Reverse lookups rank every place by distance; name lookups keep places that
 * match the text by substring in either direction.
 */
package com.valnefen.customer;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder, the host's part in tests and the start: it knows the named places the
 * backend replacement is seeded with (backend/seed.json). Reverse lookups answer the nearest place,
 * name lookups the places whose name and address hold the text.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
    /**
     * Parsed seed entries, filled once by places(); each entry must carry "name", "address", "lat"
     * and "lng" or the lookups throw.
     */
    private static List<JsonObject> places;

    /**
     * Always reports a geocoder, so app code that checks first goes on to call the lookups.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // A copy, so sorting never reorders the cached list that later calls reuse.
        List<JsonObject> nearest = new ArrayList<>(places());
        // Plain Euclidean distance on raw degrees, which is enough to rank nearby seed points: a
        // place 0.003 off in latitude and 0.004 in longitude scores 0.005. The sort is stable, so
        // ties keep seed order.
        nearest.sort(Comparator.comparingDouble(p -> Math.hypot(p.get("lat").getAsDouble() - latitude, p.get("lng").getAsDouble() - longitude)));
        return addresses(nearest, maxResults);
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<JsonObject> found = new ArrayList<>();
        String wanted = name.toLowerCase(Locale.ROOT).trim();
        for (JsonObject p : places()) {
            String line = line(p).toLowerCase(Locale.ROOT);
            // The query matches when it lies inside "name, address", or when it contains the
            // place's name, so "bukit bintang kl" finds "Bukit Bintang". A blank query finds
            // nothing.
            if (!wanted.isEmpty() && (line.contains(wanted) || wanted.contains(p.get("name").getAsString().toLowerCase(Locale.ROOT)))) {
                found.add(p);
            }
        }
        return addresses(found, maxResults);
    }

    private static String line(JsonObject place) {
        return place.get("name").getAsString() + ", " + place.get("address").getAsString();
    }

    private static List<Address> addresses(List<JsonObject> found, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        // Math.min keeps a maxResults above the match count from overrunning; 0 gives an empty
        // list, and a negative value makes subList throw.
        for (JsonObject p : found.subList(0, Math.min(maxResults, found.size()))) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, line(p));
            address.setLatitude(p.get("lat").getAsDouble());
            address.setLongitude(p.get("lng").getAsDouble());
            addresses.add(address);
        }
        return addresses;
    }

    /**
     * Synchronized, so first calls from several background threads parse the seed only once.
     */
    private static synchronized List<JsonObject> places() {
        if (places == null) {
            places = new ArrayList<>();
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                    HostGeocoder.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("places")) {
                places.add(e.getAsJsonObject());
            }
        }
        return places;
    }
}
