/*
 * Backend replacement (stubs/server) for the app's backend, which can't be had: the state and formats every area
 * shares.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What every area shares: the seed data read from
 * backend/seed.json, the server's own address (for the links and file URLs it hands out), id counters, the uploaded
 * files it serves back, and the formats of times and money.
 */
final class State {

    /** created_at and the wallet entries' times, in UTC, as the app's adapters parse them. */
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** Trip times the app sends and gets back (trip_datetime, schedule_datetime), in this machine's zone. */
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    /** The date the history screens ask for. */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
    /** Dates shown in lists (display_date, time_string). */
    static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH).withZone(ZoneId.systemDefault());

    final JsonObject seed;
    /** e.g. "http://127.0.0.1:PORT/api/", set once the server is bound. */
    String baseUrl = "";
    final Map<String, Request.Upload> uploads = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    State(JsonObject seed) {
        this.seed = seed;
    }

    static State fromClasspath() {
        InputStream in = State.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json is not on the classpath");
        }
        return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The next id of a kind ("consumer", "trip", ...), counting from the given first value. */
    String nextId(String kind, int first) {
        int id = counters.merge(kind, first, (old, unused) -> old + 1);
        return String.valueOf(id);
    }

    /** Keeps an uploaded file and answers the URL this server serves it at. */
    String store(Request.Upload upload) {
        String name = "f" + nextId("upload", 1) + extension(upload.fileName);
        uploads.put(name, upload);
        return baseUrl + "uploads/" + name;
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
    }

    /** A seed member as a string ("" when absent). */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** A JSON object in the order given: key, value, key, value... */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Amounts as the app shows them: two decimals, a dot whatever the machine's locale. */
    static String amount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String iso(Instant time) {
        return ISO.format(time);
    }
}
