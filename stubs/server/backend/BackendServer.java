/*
 * Backend replacement (stubs/server) for the app's backend, which can't be had: the HTTP server, its routes and
 * the host API.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.State.obj;

/**
 * A small working replacement serving exactly the ApiService endpoints the app calls (paths below /api/, the
 * app's BASE_URL), with its state in memory, seeded from backend/seed.json. Every answer is computed from the
 * request and that state. Success is {"status":"200","data":...}; an error is the HTTP status code the app's
 * screens branch on with {"status":"<code>","error":{"message":"..."}}. It also serves the directions and place-search paths, the files
 * uploaded to it and the CMS pages it links to, and what the driver's app and the service's admin would do (paths
 * under /api/driver/ and /api/admin/, and the same as Java methods here).
 *
 * <pre>
 *   BackendServer server = BackendServer.start();   // 127.0.0.1, a free port
 *   String base = server.baseUrl();                 // "http://127.0.0.1:PORT/api/"
 *   server.stop();
 * </pre>
 */
public final class BackendServer {

    /** An answer sent as it is, without the envelope. */
    static final class Raw {
        final String contentType;
        final byte[] body;

        Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }

        static Raw json(Object value) {
            return new Raw("application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Raw html(String page) {
            return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    @FunctionalInterface
    interface Handler {
        Object handle(Request request);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, Handler> routes = new HashMap<>();
    /** Every request and host call runs while holding this lock, one at a time. */
    private final State state;
    private final Accounts accounts;
    private final Trips trips;

    private BackendServer(int port) throws IOException {
        state = State.fromClasspath();
        accounts = new Accounts(state);
        Wallet wallet = new Wallet(state, accounts);
        accounts.wallet = wallet;
        Content content = new Content(state, accounts);
        Places places = new Places(state, accounts);
        trips = new Trips(state, accounts, wallet, places);

        // start
        route("POST", "language/get-language", content::languages);
        route("POST", "language/get-label", content::labels);
        route("POST", "cms/get-cms-link", content::cmsLinks);
        route("GET", "pages/*", content::page);
        route("POST", "setting/get-setting", content::settings);
        // accounts
        route("POST", "consumer/consumer-authentication", accounts::authenticate);
        route("POST", "consumer/consumer-authentication-social", accounts::authenticateSocial);
        route("POST", "consumer/otp-verification", accounts::verifyOtp);
        route("POST", "consumer/resend-otp", accounts::resendOtp);
        route("POST", "common/upload-image", accounts::uploadImage);
        route("GET", "uploads/*", this::upload);
        route("POST", "common/logout", accounts::logout);
        route("POST", "consumer/get-consumer-profile", accounts::getProfile);
        route("POST", "consumer/update-consumer", accounts::updateProfile);
        route("POST", "consumer/update-consumer-profile", accounts::updatePhoto);
        route("POST", "common/send-otp", accounts::sendNewNumberOtp);
        route("POST", "common/verify-otp", accounts::verifyNewNumber);
        route("POST", "consumer/update-notification-status", accounts::notificationStatus);
        route("POST", "common/notification", accounts::notifications);
        route("POST", "common/delete-notification", accounts::deleteNotification);
        // booking and trips
        route("POST", "consumer/favourite-place", places::favourite);
        route("POST", "consumer/recent-place", trips::recentPlaces);
        route("POST", "vehicle/get-vehicle-type-consumer", trips::vehicles);
        route("POST", "common/verify-coupon", trips::verifyCoupon);
        route("POST", "trip/check-trip-status", trips::checkStatus);
        route("POST", "trip/create-trip", trips::create);
        route("POST", "trip/cancel-consumer-trip", trips::cancel);
        route("POST", "trip/trip-start-or-not", trips::tripStartOrNot);
        route("POST", "trip/accepted-trip-driver", trips::accepted);
        route("POST", "consumer/send-msg", trips::sos);
        route("POST", "trip/update-trip-time", trips::updateTime);
        route("POST", "trip/get-trip-details", trips::details);
        route("POST", "trip/make-payment", trips::makePayment);
        route("POST", "trip/rating-trip", trips::rate);
        route("POST", "trip/get-consumer-trips", trips::history);
        route("POST", "trip/get-consumer-schedule-trips", trips::scheduled);
        route("POST", "common/list-payment-types", wallet::paymentTypes);
        route("GET", "maps/api/directions/json", places::directions);
        route("GET", "maps/api/place/autocomplete/json", places::autocomplete);
        route("GET", "maps/api/place/details/json", places::details);
        // wallet and cards
        route("POST", "consumer/get-wallet", wallet::getBalance);
        route("POST", "consumer/wallet-history", wallet::history);
        route("GET", "common/get-suggestion-amount-list", wallet::suggestedAmounts);
        route("POST", "consumer/add-wallet", wallet::addMoney);
        route("GET", "card/*", wallet::listCards);
        route("POST", "card/add-card", wallet::addCard);
        route("DELETE", "card/delete-card", wallet::deleteCard);
        // help and safety
        route("POST", "faq/get-faq-categories", content::faqCategories);
        route("POST", "faq/get-faqs", content::faqs);
        route("POST", "common/contact-us", content::contactUs);
        route("POST", "consumer/support", accounts::support);
        // the driver's app and the service's admin
        route("POST", "driver/accept-trip", r -> trips.accept(r.require("trip_id", "Please give trip_id"), r.get("driver_id")));
        route("POST", "driver/arrive-trip", r -> arrive(r.require("trip_id", "Please give trip_id")));
        route("POST", "driver/start-trip", r -> start(r.require("trip_id", "Please give trip_id")));
        route("POST", "driver/finish-trip", r -> trips.finish(r.require("trip_id", "Please give trip_id"), optional(r, "toll_charge"),
                optional(r, "parking_charge"), optional(r, "rating")));
        route("POST", "admin/consumer-status", r -> accounts.setStatus(r.get("consumer_id"), r.require("status", "Please give status")));

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        state.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** Starts a server on 127.0.0.1 at a free port, seeded from backend/seed.json. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    /** The app's BASE_URL for this server, e.g. "http://127.0.0.1:PORT/api/". */
    public String baseUrl() {
        return state.baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server by hand: java backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // ---- host API: what the driver's app and the service's admin do (each throws ApiError when it can't) ----

    /** A driver of the trip's vehicle type accepts a waiting trip; answers the driver's id. */
    public String acceptTrip(String tripId) {
        return acceptTrip(tripId, null);
    }

    public String acceptTrip(String tripId, String driverId) {
        synchronized (state) {
            return (String) trips.accept(tripId, driverId).get("driver_id");
        }
    }

    public void arriveTrip(String tripId) {
        synchronized (state) {
            arrive(tripId);
        }
    }

    public void startTrip(String tripId) {
        synchronized (state) {
            start(tripId);
        }
    }

    public void finishTrip(String tripId) {
        finishTrip(tripId, 0, 0, 0);
    }

    /** Finishes a started trip with toll and parking charges and the driver's rating of the rider (0 = none). */
    public void finishTrip(String tripId, double tollCharge, double parkingCharge, double riderRating) {
        synchronized (state) {
            trips.finish(tripId, tollCharge, parkingCharge, riderRating);
        }
    }

    /** Sets a consumer's status: active, inactive, banned or deleted. */
    public void setConsumerStatus(String consumerId, String status) {
        synchronized (state) {
            accounts.setStatus(consumerId, status);
        }
    }

    /** The last OTP sent to a mobile number (sign-in or change of number), or null. */
    public String lastOtp(String mobile) {
        synchronized (state) {
            return accounts.lastOtp.get(mobile.replaceAll("[^0-9]", ""));
        }
    }

    /** The consumer id of the account with this mobile number, or null. */
    public String consumerId(String mobile) {
        synchronized (state) {
            return accounts.idOfMobile(mobile);
        }
    }

    /** The id of the trip booked last, or null. */
    public String lastTripId() {
        synchronized (state) {
            return trips.trips.isEmpty() ? null : trips.trips.get(trips.trips.size() - 1).id;
        }
    }

    private Object arrive(String tripId) {
        return trips.advance(tripId, List.of(Trips.ACCEPTED), Trips.ARRIVED, "Driver arrived", "Your driver has arrived for trip #.");
    }

    private Object start(String tripId) {
        return trips.advance(tripId, List.of(Trips.ACCEPTED, Trips.ARRIVED), Trips.STARTED, "Trip started", "Trip # has started.");
    }

    private static double optional(Request r, String name) {
        return r.get(name).isEmpty() ? 0 : r.number(name, name + " must be a number");
    }

    // ---- HTTP plumbing ----

    private void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** GET uploads/{name}: a file uploaded to this server. */
    private Object upload(Request r) {
        Request.Upload file = state.uploads.get(r.path.substring(r.path.lastIndexOf('/') + 1));
        if (file == null) {
            throw new ApiError(404, "File not found");
        }
        return new Raw(file.contentType, file.bytes);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Raw answer;
        try {
            String uri = exchange.getRequestURI().getPath();
            if (!uri.startsWith("/api/")) {
                throw new ApiError(404, "Not found");
            }
            Request request = Request.read(exchange, uri.substring("/api/".length()));
            String method = request.method;
            Handler handler = routes.get(method + " " + request.path);
            if (handler == null && request.path.contains("/")) {
                handler = routes.get(method + " " + request.path.substring(0, request.path.lastIndexOf('/')) + "/*");
            }
            if (handler == null) {
                throw new ApiError(404, "Not found: " + method + " " + request.path);
            }
            Object data;
            synchronized (state) {
                data = handler.handle(request);
            }
            answer = data instanceof Raw ? (Raw) data : Raw.json(obj("status", "200", "data", data));
        } catch (ApiError e) {
            code = e.code;
            answer = Raw.json(obj("status", String.valueOf(e.code), "error", obj("message", e.getMessage())));
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            answer = Raw.json(obj("status", "500", "error", obj("message", "Internal server error: " + e)));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(code, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }
}
