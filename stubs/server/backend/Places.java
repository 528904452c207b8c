/*
 * Backend replacement (stubs/server) for the app's backend, which can't be had: saved places, place search and
 * straight-line directions.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.State.obj;
import static backend.State.str;

/**
 * Places and routes: the rider's saved (favourite) places, the
 * place search over the seeded named places, in the shape of the public Google Places web service, and straight-line
 * routes in the shape of the public Google Directions web service (distance by the haversine formula, duration from
 * an average speed).
 */
final class Places {

    static final class Favourite {
        String id;
        String consumerId;
        /** Home, Work, None... */
        String type;
        String address;
        String title;
        double latitude;
        double longitude;
    }

    private final State state;
    private final Accounts accounts;
    final List<Favourite> favourites = new ArrayList<>();

    Places(State state, Accounts accounts) {
        this.state = state;
        this.accounts = accounts;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Driving time in seconds at the seed's average speed. */
    double seconds(double metres) {
        double kmh = State.num(state.seed.getAsJsonObject("routing"), "average_speed_kmh");
        return metres / (kmh * 1000 / 3600);
    }

    /** maps/api/directions/json?origin=lat,lng&destination=lat,lng: a straight-line route. */
    Object directions(Request r) {
        double[] from = latLng(r.get("origin"));
        double[] to = latLng(r.get("destination"));
        if (from == null || to == null) {
            return BackendServer.Raw.json(obj("status", "INVALID_REQUEST", "routes", List.of()));
        }
        long distance = Math.round(metres(from[0], from[1], to[0], to[1]));
        long duration = Math.round(seconds(distance));
        Map<String, Object> leg = obj(
                "distance", obj("text", distance < 1000 ? distance + " m" : String.format(Locale.US, "%.1f km", distance / 1000.0), "value", distance),
                "duration", obj("text", durationText(duration), "value", duration),
                "start_location", obj("lat", from[0], "lng", from[1]),
                "end_location", obj("lat", to[0], "lng", to[1]),
                "steps", List.of());
        Map<String, Object> route = obj("summary", "Straight line", "legs", List.of(leg),
                "overview_polyline", obj("points", encode(from) + encode(to, from)));
        return BackendServer.Raw.json(obj("status", "OK", "routes", List.of(route)));
    }

    private static double[] latLng(String text) {
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        String mins = (minutes % 60) + ((minutes % 60) == 1 ? " min" : " mins");
        return minutes < 60 ? mins : (minutes / 60) + ((minutes / 60) == 1 ? " hour " : " hours ") + mins;
    }

    /** The encoded-polyline text of a point, as a difference from the previous point (none for the first). */
    private static String encode(double[] point, double[]... previous) {
        double[] before = previous.length == 0 ? new double[]{0, 0} : previous[0];
        return encodeValue(Math.round(point[0] * 1e5) - Math.round(before[0] * 1e5))
                + encodeValue(Math.round(point[1] * 1e5) - Math.round(before[1] * 1e5));
    }

    /** One value of the encoded-polyline format: zig-zag sign, then 5-bit chunks, each plus 63, low chunk first. */
    private static String encodeValue(long value) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        StringBuilder out = new StringBuilder();
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        return out.append((char) (v + 63)).toString();
    }

    /**
     * maps/api/place/autocomplete/json?input=...[&location=lat,lng]: the seeded places whose name and address hold
     * every word typed, nearest to the location first when one is given (location bias only orders; nothing is
     * filtered out by radius or country).
     */
    Object autocomplete(Request r) {
        String[] words = r.get("input").toLowerCase(Locale.ROOT).split("[\\s,]+");
        double[] near = latLng(r.get("location"));
        List<JsonObject> seeded = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("places")) {
            seeded.add(e.getAsJsonObject());
        }
        if (near != null) {
            seeded.sort(Comparator.comparingDouble(p -> metres(near[0], near[1], State.num(p, "lat"), State.num(p, "lng"))));
        }
        List<Object> predictions = new ArrayList<>();
        for (JsonObject p : seeded) {
            String text = (str(p, "name") + " " + str(p, "address")).toLowerCase(Locale.ROOT);
            boolean all = !r.get("input").isEmpty();
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                predictions.add(obj("place_id", str(p, "place_id"), "description", str(p, "name") + ", " + str(p, "address"),
                        "structured_formatting", obj("main_text", str(p, "name"), "secondary_text", str(p, "address"))));
            }
        }
        return BackendServer.Raw.json(obj("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions));
    }

    /** maps/api/place/details/json?place_id=...: one seeded place. */
    Object details(Request r) {
        for (JsonElement e : state.seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "place_id").equals(r.get("place_id"))) {
                return BackendServer.Raw.json(obj("status", "OK", "result", obj("place_id", str(p, "place_id"),
                        "name", str(p, "name"), "formatted_address", str(p, "name") + ", " + str(p, "address"),
                        "geometry", obj("location", obj("lat", State.num(p, "lat"), "lng", State.num(p, "lng"))))));
            }
        }
        return BackendServer.Raw.json(obj("status", "NOT_FOUND"));
    }

    /**
     * consumer/favourite-place: type get, add (409 when the address is already saved; a new Home or Work replaces the
     * old one) or remove (by address_id). Every answer is the rider's saved places, newest first.
     */
    Object favourite(Request r) {
        String consumerId = accounts.consumer(r.get("consumer_id")).id;
        switch (r.get("type").toLowerCase(Locale.ROOT)) {
            case "get":
                break;
            case "add": {
                Favourite f = new Favourite();
                f.address = r.require("address", "Please enter address");
                f.latitude = r.number("latitude", "Please enter valid address");
                f.longitude = r.number("longitude", "Please enter valid address");
                f.type = r.get("address_type").isEmpty() ? "None" : r.get("address_type");
                f.title = r.get("title");
                for (Favourite old : favourites) {
                    if (old.consumerId.equals(consumerId) && old.address.equalsIgnoreCase(f.address)) {
                        throw new ApiError(409, "Address already exist in record");
                    }
                }
                if (f.type.equalsIgnoreCase("Home") || f.type.equalsIgnoreCase("Work")) {
                    favourites.removeIf(old -> old.consumerId.equals(consumerId) && old.type.equalsIgnoreCase(f.type));
                }
                f.id = state.nextId("address", 1);
                f.consumerId = consumerId;
                favourites.add(f);
                break;
            }
            case "remove":
                if (!favourites.removeIf(f -> f.consumerId.equals(consumerId) && f.id.equals(r.get("address_id")))) {
                    throw new ApiError(404, "Address not found");
                }
                break;
            default:
                throw new ApiError(400, "Unknown type");
        }
        List<Object> list = new ArrayList<>();
        for (int i = favourites.size() - 1; i >= 0; i--) {
            Favourite f = favourites.get(i);
            if (f.consumerId.equals(consumerId)) {
                list.add(obj("address_id", f.id, "address_type", f.type, "address", f.address, "title", f.title,
                        "latitude", f.latitude, "longitude", f.longitude));
            }
        }
        return list;
    }
}
