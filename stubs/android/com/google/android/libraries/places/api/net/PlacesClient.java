/*
 * Stand-in for the Places SDK's PlacesClient (com.google.android.libraries.places.api.net), whose
 * old API is no longer served. Searches go over HTTP to the place search of the backend
 * replacement, in the shape of the public Places web service:
 *   GET <server>maps/api/place/autocomplete/json?input=<text>[&location=<lat>,<lng>&radius=<m>]
 *       [&components=country:<cc>][&types=<type>]
 *   GET <server>maps/api/place/details/json?place_id=<id>
 * <server> is the Java system property "places.server", a base URL ending in "/", read at each
 * search. Without it every search finds nothing (and a place cannot be fetched).
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.maps.android.SphericalUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlacesClient {
    public static final String SERVER_PROPERTY = "places.server";

    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "places-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    public PlacesClient() {
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(final FindAutocompletePredictionsRequest request) {
        return run(() -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            String server = System.getProperty(SERVER_PROPERTY);
            // With no server property or an empty query, the stub answers with no suggestions and
            // sends no request, whereas the SDK sends each search to Google's Places service.
            if (server == null || server.isEmpty() || request.getQuery() == null || request.getQuery().isEmpty()) {
                return new FindAutocompletePredictionsResponse(predictions);
            }
            StringBuilder url = new StringBuilder(server).append("maps/api/place/autocomplete/json?input=")
                    .append(encode(request.getQuery()));
            if (request.getLocationBias() instanceof RectangularBounds) {
                RectangularBounds bounds = (RectangularBounds) request.getLocationBias();
                LatLng sw = bounds.getSouthwest();
                LatLng ne = bounds.getNortheast();
                // The stub turns a rectangular bias into the web service's circle, unlike the SDK,
                // whose bias is the rectangle. The centre is the mean of the corners and the
                // radius is half the corner-to-corner distance, so (0,0)-(0.02,0.02) gives
                // location 0.01,0.01 and a radius of about 1572 metres.
                url.append("&location=").append((sw.latitude + ne.latitude) / 2).append(',').append((sw.longitude + ne.longitude) / 2)
                        .append("&radius=").append(Math.round(SphericalUtil.computeDistanceBetween(sw, ne) / 2));
            }
            if (request.getCountry() != null) {
                url.append("&components=").append(encode("country:" + request.getCountry().toLowerCase(Locale.ROOT)));
            }
            if (request.getTypeFilter() != null) {
                url.append("&types=").append(request.getTypeFilter().name().toLowerCase(Locale.ROOT));
            }
            JSONObject answer = get(url.toString());
            JSONArray found = answer.optJSONArray("predictions");
            for (int i = 0; found != null && i < found.length(); i++) {
                JSONObject prediction = found.getJSONObject(i);
                String description = prediction.optString("description");
                JSONObject formatting = prediction.optJSONObject("structured_formatting");
                String mainText = formatting != null ? formatting.optString("main_text", description) : description;
                String secondaryText = formatting != null ? formatting.optString("secondary_text") : "";
                predictions.add(new AutocompletePrediction(prediction.getString("place_id"), mainText, secondaryText, description));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    /**
     * The place has only the asked-for fields; the others are null.
     */
    public Task<FetchPlaceResponse> fetchPlace(final FetchPlaceRequest request) {
        return run(() -> {
            String server = System.getProperty(SERVER_PROPERTY);
            if (server == null || server.isEmpty()) {
                // Without a server, fetching fails with an IOException, whereas the SDK fetches
                // the place from Google's Places service.
                throw new IOException("No place search is set (system property " + SERVER_PROPERTY + ")");
            }
            JSONObject answer = get(server + "maps/api/place/details/json?place_id=" + encode(request.getPlaceId()));
            JSONObject result = answer.getJSONObject("result");
            List<Place.Field> fields = request.getPlaceFields();
            LatLng latLng = null;
            if (fields.contains(Place.Field.LAT_LNG)) {
                JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
                latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
            }
            return new FetchPlaceResponse(new Place(
                    fields.contains(Place.Field.ID) ? result.optString("place_id", request.getPlaceId()) : null,
                    fields.contains(Place.Field.NAME) ? result.optString("name", null) : null,
                    fields.contains(Place.Field.ADDRESS) ? result.optString("formatted_address", null) : null,
                    latLng));
        });
    }

    private static <T> Task<T> run(final Callable<T> work) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        NETWORK.execute(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        });
        return source.getTask();
    }

    /**
     * Reads a JSON answer; an HTTP error or a status other than OK and ZERO_RESULTS is an
     * IOException.
     */
    private static JSONObject get(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Place search answered HTTP " + code);
            }
            JSONObject answer;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                answer = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
            String status = answer.optString("status", "OK");
            if (!"OK".equals(status) && !"ZERO_RESULTS".equals(status)) {
                throw new IOException("Place search answered " + status + ": " + answer.optString("error_message"));
            }
            return answer;
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
