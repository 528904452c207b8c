/*
 * Backend replacement (stubs/server) for the app's backend, which can't be had: vehicle types, fares, coupons and
 * trips.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.State.amount;
import static backend.State.obj;
import static backend.State.round2;
import static backend.State.str;

/**
 * Booking and trips: vehicle types with their fares for a route,
 * coupons, trips now or scheduled and their states (a new trip waits for a driver; what the driver's app does -
 * accept, arrive, start, finish - comes from the host through BackendServer), cancelling, SOS, payment, rating, the
 * rider's history and scheduled trips, and the recent places taken from past trips.
 */
final class Trips {

    /** The one currency sign fare texts carry; the vehicle adapters strip one leading character, DialogVehicle "$". */
    static final String FARE = "$";

    static final String PENDING = "Pending";
    static final String SCHEDULED = "Scheduled";
    static final String ACCEPTED = "Accepted";
    static final String ARRIVED = "Arrived";
    static final String STARTED = "Started";
    static final String COMPLETED = "Completed";
    static final String CANCELLED = "Cancelled";

    static final class VehicleType {
        String id;
        String name;
        String icon;
        String capacity;
        double baseFare;
        double perKmFare;
        double perMinFare;
        double minKm;
        double minimumFare;
        boolean isDiscount;
        String discountType;
        double discountValue;
    }

    static final class Driver {
        String id;
        String name;
        String mobile;
        String countryCode;
        String photo;
        String vehicleTypeId;
        String vehicleNumber;
        String brandModel;
        String licenceExpiry;
        String vehicleImage;
        double ratingSum;
        int ratingCount;
    }

    /** A fare from a vehicle type's rules and a route's distance and duration. */
    static final class Fare {
        double km;
        double minutes;
        double baseFare;
        double perKm;
        double perMin;
        double minimumFare;
        boolean isMinimum;
        /** The fare before discounts. */
        double fare;
        /** The vehicle type's promotion. */
        double promo;
        double coupon;
        double toll;
        double parking;

        double discount() {
            return round2(promo + coupon);
        }

        /** What the rider pays. */
        double total() {
            return round2(fare - promo - coupon + toll + parking);
        }
    }

    static final class Trip {
        String id;
        String consumerId;
        String vehicleTypeId;
        String driverId = "";
        String status;
        boolean later;
        String paymentType;
        String cardId;
        String note;
        String couponCode = "";
        String startAddress;
        String finishAddress;
        double startLat;
        double startLng;
        double finishLat;
        double finishLng;
        double distance;
        double duration;
        Instant bookedAt;
        /** When the rider is picked up: now, or the scheduled time. */
        Instant pickupAt;
        Fare fare;
        boolean paid;
        /** The rider's rating of the driver, and the driver's of the rider (0 = none). */
        double consumerToDriver;
        String feedback = "";
        double driverToConsumer;
    }

    private final State state;
    private final Accounts accounts;
    private final Wallet wallet;
    private final Places places;
    final Map<String, VehicleType> vehicleTypes = new LinkedHashMap<>();
    final Map<String, Driver> drivers = new LinkedHashMap<>();
    final List<Trip> trips = new ArrayList<>();
    /** SOS messages sent: consumer_id, trip_id, the contacts' numbers and the time. */
    final List<Map<String, Object>> sosLog = new ArrayList<>();

    Trips(State state, Accounts accounts, Wallet wallet, Places places) {
        this.state = state;
        this.accounts = accounts;
        this.wallet = wallet;
        this.places = places;
        for (JsonElement e : state.seed.getAsJsonArray("vehicle_types")) {
            JsonObject o = e.getAsJsonObject();
            VehicleType v = new VehicleType();
            v.id = str(o, "id");
            v.name = str(o, "name");
            v.icon = str(o, "icon");
            v.capacity = str(o, "capacity");
            v.baseFare = State.num(o, "base_fare");
            v.perKmFare = State.num(o, "per_km_fare");
            v.perMinFare = State.num(o, "per_min_fare");
            v.minKm = State.num(o, "min_km");
            v.minimumFare = State.num(o, "minimum_fare");
            v.isDiscount = o.has("is_discount") && o.get("is_discount").getAsBoolean();
            v.discountType = str(o, "discount_type");
            v.discountValue = State.num(o, "discount_value");
            vehicleTypes.put(v.id, v);
        }
        for (JsonElement e : state.seed.getAsJsonArray("drivers")) {
            JsonObject o = e.getAsJsonObject();
            Driver d = new Driver();
            d.id = str(o, "id");
            d.name = str(o, "name");
            d.mobile = str(o, "mobile");
            d.countryCode = str(o, "mobile_country_code");
            d.photo = str(o, "photo");
            d.vehicleTypeId = str(o, "vehicle_type_id");
            d.vehicleNumber = str(o, "vehicle_number");
            d.brandModel = str(o, "brand_model");
            d.licenceExpiry = str(o, "licence_expiry_date");
            d.vehicleImage = str(o, "vehicle_image");
            d.ratingCount = (int) State.num(o, "rating_count");
            d.ratingSum = State.num(o, "rating") * d.ratingCount;
            drivers.put(d.id, d);
        }
    }

    // ---- fares and vehicle types ----

    Fare quote(VehicleType v, double metres, double seconds) {
        Fare f = new Fare();
        f.km = metres / 1000;
        f.minutes = seconds / 60;
        f.baseFare = v.baseFare;
        f.perKm = round2(v.perKmFare * f.km);
        f.perMin = round2(v.perMinFare * f.minutes);
        f.minimumFare = v.minimumFare;
        double metered = f.baseFare + f.perKm + f.perMin;
        f.isMinimum = f.km <= v.minKm || metered < v.minimumFare;
        f.fare = round2(f.isMinimum ? v.minimumFare : metered);
        if (v.isDiscount) {
            f.promo = round2(v.discountType.equalsIgnoreCase("percentage") ? f.fare * v.discountValue / 100 : Math.min(v.discountValue, f.fare));
        }
        return f;
    }

    private VehicleType vehicleType(String id) {
        VehicleType v = vehicleTypes.get(id);
        if (v == null) {
            throw new ApiError(400, "Please select vehicle");
        }
        return v;
    }

    private boolean busy(Driver d) {
        for (Trip t : trips) {
            if (t.driverId.equals(d.id) && List.of(ACCEPTED, ARRIVED, STARTED).contains(t.status)) {
                return true;
            }
        }
        return false;
    }

    /** 1: a driver of this type is free; 3: all of them are on trips; 2: the type has no driver. */
    int availability(VehicleType v) {
        int flag = 2;
        for (Driver d : drivers.values()) {
            if (d.vehicleTypeId.equals(v.id)) {
                if (!busy(d)) {
                    return 1;
                }
                flag = 3;
            }
        }
        return flag;
    }

    /** vehicle/get-vehicle-type-consumer: every vehicle type with its fare for the straight-line route between the points. */
    Object vehicles(Request r) {
        double metres = Places.metres(r.number("start_latitude", "Please enter pickup address"), r.number("start_longitude", "Please enter pickup address"),
                r.number("finish_latitude", "Please enter drop off address"), r.number("finish_longitude", "Please enter drop off address"));
        double seconds = places.seconds(metres);
        List<Object> list = new ArrayList<>();
        for (VehicleType v : vehicleTypes.values()) {
            Fare f = quote(v, metres, seconds);
            list.add(obj("id", v.id, "name", v.name, "icon", v.icon, "capacity", v.capacity,
                    "base_fare", FARE + amount(v.baseFare), "per_km_fare", FARE + amount(v.perKmFare),
                    "per_min_fare", FARE + amount(v.perMinFare), "min_km", amount(v.minKm),
                    "minimum_fare", FARE + amount(v.minimumFare), "is_minimum", f.isMinimum,
                    "distance", String.valueOf(Math.round(metres)), "duration", Math.round(seconds), "flag", availability(v),
                    "is_discount", v.isDiscount, "discount_type", v.discountType, "discount_value", amount(v.discountValue),
                    "total_price", FARE + amount(f.fare), "final_total", FARE + amount(f.fare - f.promo)));
        }
        return list;
    }

    /** trip/check-trip-status: the availability flag of the chosen vehicle type (see availability). */
    Object checkStatus(Request r) {
        return obj("flag", availability(vehicleType(r.get("vehicle_type_id"))));
    }

    private JsonObject coupon(String code) {
        for (JsonElement e : state.seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "code").equalsIgnoreCase(code) || str(c, "id").equals(code)) {
                return c;
            }
        }
        throw new ApiError(404, "Invalid coupon code");
    }

    /** common/verify-coupon: a percentage or flat coupon; 404 with a message for an unknown code. */
    Object verifyCoupon(Request r) {
        JsonObject c = coupon(r.require("coupon_code", "Please enter coupon code"));
        return obj("coupon_id", str(c, "id"), "coupon_code", str(c, "code"), "discount_type", str(c, "discount_type"),
                "discount_value", amount(State.num(c, "discount_value")));
    }

    // ---- trips ----

    Trip trip(String id) {
        for (Trip t : trips) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw new ApiError(404, "Trip not found");
    }

    /** The rider's trip under way (waiting for a driver, accepted, driver arrived or started), or null. */
    Trip current(String consumerId) {
        for (int i = trips.size() - 1; i >= 0; i--) {
            Trip t = trips.get(i);
            if (t.consumerId.equals(consumerId) && List.of(PENDING, ACCEPTED, ARRIVED, STARTED).contains(t.status)) {
                return t;
            }
        }
        return null;
    }

    private static Instant parseLocal(String text) {
        try {
            return Instant.from(State.LOCAL.parse(text));
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "Please select a valid pickup time");
        }
    }

    /**
     * trip/create-trip: book_type "NOW" (or empty) books for now, any other value books for schedule_datetime
     * ("yyyy-MM-dd HH:mm:ss", in the future). The fare is the server's own, from the route; a coupon_code or coupon_id
     * takes its discount. A wallet trip needs the balance, a card trip a saved card (402 otherwise).
     */
    Object create(Request r) {
        Accounts.Account a = accounts.consumer(r.get("consumer_id"));
        if (!a.active()) {
            throw new ApiError(401, "Your account is " + a.status);
        }
        Trip t = new Trip();
        t.consumerId = a.id;
        t.vehicleTypeId = vehicleType(r.get("vehicle_type_id")).id;
        t.startAddress = r.require("start_address", "Please enter pickup address");
        t.finishAddress = r.require("finish_address", "Please enter drop off address");
        t.startLat = r.number("start_latitude", "Please enter pickup address");
        t.startLng = r.number("start_longitude", "Please enter pickup address");
        t.finishLat = r.number("finish_latitude", "Please enter drop off address");
        t.finishLng = r.number("finish_longitude", "Please enter drop off address");
        t.bookedAt = Instant.now();
        t.later = !r.get("book_type").isEmpty() && !r.get("book_type").equalsIgnoreCase("NOW");
        t.pickupAt = t.bookedAt;
        if (t.later) {
            t.pickupAt = parseLocal(r.require("schedule_datetime", "Please select pickup time"));
            if (t.pickupAt.isBefore(t.bookedAt)) {
                throw new ApiError(400, "Please select a future pickup time");
            }
        } else if (current(a.id) != null) {
            throw new ApiError(409, "You already have a trip in progress");
        }
        t.paymentType = r.get("payment_type").isEmpty() ? "Cash" : r.get("payment_type");
        t.cardId = r.get("stripe_card_id").isEmpty() ? r.get("card_id") : r.get("stripe_card_id");
        t.note = r.get("note");
        t.distance = Places.metres(t.startLat, t.startLng, t.finishLat, t.finishLng);
        t.duration = places.seconds(t.distance);
        t.fare = quote(vehicleTypes.get(t.vehicleTypeId), t.distance, t.duration);
        String code = r.get("coupon_code").isEmpty() ? r.get("coupon_id") : r.get("coupon_code");
        if (!code.isEmpty()) {
            JsonObject c = coupon(code);
            double left = t.fare.fare - t.fare.promo;
            t.couponCode = str(c, "code");
            t.fare.coupon = round2(str(c, "discount_type").equalsIgnoreCase("percentage")
                    ? left * State.num(c, "discount_value") / 100 : Math.min(State.num(c, "discount_value"), left));
        }
        if (t.paymentType.equalsIgnoreCase("Wallet") && wallet.balance(a.id) < t.fare.total()) {
            throw new ApiError(402, "Insufficient balance in your wallet");
        }
        if (isCard(t) && wallet.card(a.id, t.cardId) == null) {
            throw new ApiError(402, "Please select a card");
        }
        t.id = state.nextId("trip", 1001);
        t.status = t.later ? SCHEDULED : PENDING;
        trips.add(t);
        accounts.notify(a, t.later ? "Trip scheduled" : "Trip booked", "Trip #" + t.id + " from " + t.startAddress
                + (t.later ? " is scheduled for " + State.DISPLAY.format(t.pickupAt) + "." : " is waiting for a driver."));
        return json(t);
    }

    private static boolean isCard(Trip t) {
        return !t.paymentType.equalsIgnoreCase("Cash") && !t.paymentType.equalsIgnoreCase("Wallet");
    }

    /** Every trip answer: the trip, its fare breakdown, and its driver and vehicle once accepted. */
    Map<String, Object> json(Trip t) {
        VehicleType v = vehicleTypes.get(t.vehicleTypeId);
        Fare f = t.fare;
        List<Object> charges = new ArrayList<>();
        if (f.toll > 0) {
            charges.add(obj("title", "Toll Tax Charge", "amount", FARE + amount(f.toll)));
        }
        if (f.parking > 0) {
            charges.add(obj("title", "Parking Charge", "amount", FARE + amount(f.parking)));
        }
        Map<String, Object> m = obj("trip_id", t.id, "trip_status", t.status, "book_type", t.later ? "LATER" : "NOW",
                "trip_datetime", State.LOCAL.format(t.bookedAt), "schedule_datetime", t.later ? State.LOCAL.format(t.pickupAt) : "",
                "display_date", State.DISPLAY.format(t.pickupAt), "time_string", State.DISPLAY.format(t.pickupAt),
                "start_address", t.startAddress, "finish_address", t.finishAddress,
                "start_latitude", t.startLat, "start_longitude", t.startLng, "finish_latitude", t.finishLat, "finish_longitude", t.finishLng,
                "vehicle_type_id", v.id, "vehicle_type", v.name, "vehicle_name", v.name, "vehicle_icon", v.icon,
                "distance", String.valueOf(Math.round(t.distance)), "duration", Math.round(t.duration),
                "base_fare", FARE + amount(f.baseFare), "per_km_fare", FARE + amount(f.perKm), "per_min_fare", FARE + amount(f.perMin),
                "minimum_fare", FARE + amount(f.minimumFare), "is_minimum", f.isMinimum,
                "total_price", FARE + amount(f.fare), "discount", amount(f.discount()), "coupon_code", t.couponCode,
                "charges", charges, "amount_pay", FARE + amount(f.total()),
                "payment_type", t.paymentType, "payment_status", t.paid ? "Paid" : "Pending", "note", t.note,
                "consumer2driver_rating", amount(t.consumerToDriver), "consumer2driver_feedback", t.feedback,
                "driver2consumer_rating", amount(t.driverToConsumer), "driver_id", t.driverId);
        Driver d = drivers.get(t.driverId);
        if (d != null) {
            m.put("driver_name", d.name);
            m.put("driver_mobile", d.mobile);
            m.put("driver_mobile_country_code", d.countryCode);
            m.put("driver_photo", d.photo);
            m.put("driver_rating", String.format(Locale.US, "%.1f", d.ratingCount == 0 ? 0 : d.ratingSum / d.ratingCount));
            m.put("vehicle_number", d.vehicleNumber);
            m.put("vehicle_brand_model", d.brandModel);
            m.put("licence_expiry_date", d.licenceExpiry);
            m.put("vehicle_image", d.vehicleImage);
        }
        return m;
    }

    /** trip/cancel-consumer-trip: a trip of the rider that has not started (409 once it has); 401 when there is no such trip. */
    Object cancel(Request r) {
        Accounts.Account a = accounts.consumer(r.get("consumer_id"));
        for (Trip t : trips) {
            if (t.id.equals(r.get("trip_id")) && t.consumerId.equals(a.id) && t.status.equals(STARTED)) {
                throw new ApiError(409, "Trip #" + t.id + " has already started");
            }
            if (t.id.equals(r.get("trip_id")) && t.consumerId.equals(a.id) && List.of(PENDING, SCHEDULED, ACCEPTED, ARRIVED).contains(t.status)) {
                t.status = CANCELLED;
                accounts.notify(a, "Trip cancelled", "Trip #" + t.id + " has been cancelled.");
                return "Trip cancelled successfully";
            }
        }
        throw new ApiError(401, "There are not any trip available");
    }

    /** trip/trip-start-or-not: the rider's trip under way, or data null when there is none. */
    Object tripStartOrNot(Request r) {
        Trip t = current(accounts.consumer(r.get("consumer_id")).id);
        return t == null ? null : json(t);
    }

    /** trip/accepted-trip-driver: an accepted trip with its driver and vehicle (404 before a driver accepts it). */
    Object accepted(Request r) {
        Trip t = trip(r.get("trip_id"));
        if (t.driverId.isEmpty()) {
            throw new ApiError(404, "No driver has accepted this trip yet");
        }
        return json(t);
    }

    /** trip/get-trip-details. */
    Object details(Request r) {
        return json(trip(r.get("trip_id")));
    }

    /** consumer/send-msg: SOS to the rider's emergency contacts (400 when there are none). */
    Object sos(Request r) {
        Accounts.Account a = accounts.consumer(r.get("consumer_id"));
        if (a.contacts.isEmpty()) {
            throw new ApiError(400, "Please add an emergency contact first");
        }
        List<String> numbers = new ArrayList<>();
        for (Accounts.Contact c : a.contacts) {
            numbers.add(c.countryCode + c.mobile);
        }
        Trip t = current(a.id);
        sosLog.add(obj("consumer_id", a.id, "trip_id", t == null ? "" : t.id, "contacts", numbers, "created_at", State.iso(Instant.now())));
        accounts.notify(a, "SOS", "Emergency message sent to " + numbers.size() + " contact(s).");
        return "Emergency message sent to " + numbers.size() + " contact(s)";
    }

    /** trip/update-trip-time: a new pickup time for a scheduled trip that has not started. */
    Object updateTime(Request r) {
        Trip t = trip(r.get("trip_id"));
        if (!t.later || !List.of(SCHEDULED, ACCEPTED).contains(t.status)) {
            throw new ApiError(400, "The pickup time of this trip can not be changed");
        }
        Instant pickup = parseLocal(r.require("schedule_datetime", "Please select pickup time"));
        if (pickup.isBefore(Instant.now())) {
            throw new ApiError(400, "Please select a future pickup time");
        }
        t.pickupAt = pickup;
        accounts.notify(accounts.consumer(t.consumerId), "Trip updated", "Pickup time of trip #" + t.id + " is now " + State.DISPLAY.format(pickup) + ".");
        return obj("message", "Pickup time updated successfully");
    }

    /**
     * Settles a finished trip: cash is collected by the driver, a wallet trip is debited (402 when the balance falls
     * short), a card trip is charged to its saved card (402 when there is none).
     */
    private void settle(Trip t) {
        if (t.paymentType.equalsIgnoreCase("Wallet")) {
            wallet.debit(t.consumerId, t.fare.total(), "DEDUCT_FOR_TRIP_BOOKING", t.id);
        } else if (isCard(t) && wallet.card(t.consumerId, t.cardId) == null) {
            throw new ApiError(402, "No saved card to charge for this trip");
        }
        t.paid = true;
        accounts.notify(accounts.consumer(t.consumerId), "Payment", "Payment of " + FARE + amount(t.fare.total()) + " for trip #" + t.id + " received.");
    }

    /** trip/make-payment. */
    Object makePayment(Request r) {
        Trip t = trip(r.get("trip_id"));
        if (!t.status.equals(COMPLETED)) {
            throw new ApiError(400, "Trip is not finished yet");
        }
        if (t.paid) {
            return "Payment already done";
        }
        settle(t);
        return "Payment done successfully";
    }

    /** trip/rating-trip: the rider rates the driver of a finished trip, once, with one to five stars. */
    Object rate(Request r) {
        Trip t = trip(r.get("trip_id"));
        double rating = r.number("consumer2driver_rating", "Please give a rating");
        if (!t.status.equals(COMPLETED)) {
            throw new ApiError(400, "Trip is not finished yet");
        }
        if (rating <= 0 || rating > 5) {
            throw new ApiError(400, "Please give a rating");
        }
        if (t.consumerToDriver > 0) {
            throw new ApiError(409, "You have already rated this trip");
        }
        t.consumerToDriver = rating;
        t.feedback = r.get("consumer2driver_feedback");
        Driver d = drivers.get(t.driverId);
        d.ratingSum += rating;
        d.ratingCount++;
        return obj("message", "Thank you for your rating");
    }

    /** trip/get-consumer-trips: the rider's finished and cancelled trips of a day (yyyy-MM-dd), newest first. */
    Object history(Request r) {
        String consumerId = accounts.consumer(r.get("consumer_id")).id;
        List<Object> list = new ArrayList<>();
        for (int i = trips.size() - 1; i >= 0; i--) {
            Trip t = trips.get(i);
            if (t.consumerId.equals(consumerId) && (t.status.equals(COMPLETED) || t.status.equals(CANCELLED))
                    && (r.get("date").isEmpty() || State.DAY.format(t.pickupAt).equals(r.get("date")))) {
                list.add(obj("trip_id", t.id, "display_date", State.DISPLAY.format(t.pickupAt), "start_address", t.startAddress,
                        "finish_address", t.finishAddress, "total_price", FARE + amount(t.fare.total()),
                        "status", t.status.equals(COMPLETED) ? "Complete" : "Cancel"));
            }
        }
        return list;
    }

    /** trip/get-consumer-schedule-trips: the rider's scheduled trips that have not started, soonest first. */
    Object scheduled(Request r) {
        String consumerId = accounts.consumer(r.get("consumer_id")).id;
        List<Trip> found = new ArrayList<>();
        for (Trip t : trips) {
            if (t.consumerId.equals(consumerId) && t.later && List.of(SCHEDULED, ACCEPTED).contains(t.status)) {
                found.add(t);
            }
        }
        found.sort((x, y) -> x.pickupAt.compareTo(y.pickupAt));
        List<Object> list = new ArrayList<>();
        for (Trip t : found) {
            list.add(obj("trip_id", t.id, "display_date", State.DISPLAY.format(t.pickupAt), "schedule_datetime", State.LOCAL.format(t.pickupAt),
                    "start_address", t.startAddress, "finish_address", t.finishAddress, "trip_status", t.status));
        }
        return list;
    }

    /** consumer/recent-place: the pickup places of the rider's trips, newest first, each once. */
    Object recentPlaces(Request r) {
        String consumerId = accounts.consumer(r.get("consumer_id")).id;
        List<Object> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = trips.size() - 1; i >= 0 && list.size() < 10; i--) {
            Trip t = trips.get(i);
            if (t.consumerId.equals(consumerId) && !seen.contains(t.startAddress.toLowerCase(Locale.ROOT))) {
                seen.add(t.startAddress.toLowerCase(Locale.ROOT));
                list.add(obj("start_address", t.startAddress, "start_latitude", String.valueOf(t.startLat), "start_longitude", String.valueOf(t.startLng)));
            }
        }
        return list;
    }

    // ---- what the driver's app does (host paths) ----

    /** A driver accepts a waiting trip: the given one, or the first free driver of the trip's vehicle type. */
    Map<String, Object> accept(String tripId, String driverId) {
        Trip t = trip(tripId);
        if (!t.status.equals(PENDING) && !t.status.equals(SCHEDULED)) {
            throw new ApiError(409, "Trip #" + t.id + " is " + t.status);
        }
        Driver chosen = null;
        for (Driver d : drivers.values()) {
            boolean wanted = driverId == null || driverId.isEmpty() ? d.vehicleTypeId.equals(t.vehicleTypeId) : d.id.equals(driverId);
            if (wanted && !busy(d) && chosen == null) {
                chosen = d;
            }
        }
        if (chosen == null) {
            throw new ApiError(409, "No driver available");
        }
        t.driverId = chosen.id;
        t.status = ACCEPTED;
        accounts.notify(accounts.consumer(t.consumerId), "Trip accepted", chosen.name + " accepted trip #" + t.id + " ("
                + chosen.brandModel + ", " + chosen.vehicleNumber + ").");
        return json(t);
    }

    /** The driver moves the trip on: from one of the states to the next, with a notification to the rider. */
    Map<String, Object> advance(String tripId, List<String> from, String to, String type, String message) {
        Trip t = trip(tripId);
        if (!from.contains(t.status)) {
            throw new ApiError(409, "Trip #" + t.id + " is " + t.status);
        }
        t.status = to;
        accounts.notify(accounts.consumer(t.consumerId), type, message.replace("#", "#" + t.id));
        return json(t);
    }

    /** The driver finishes a started trip, adding toll and parking charges and rating the rider (0 = no rating). */
    Map<String, Object> finish(String tripId, double toll, double parking, double riderRating) {
        Trip t = trip(tripId);
        if (!t.status.equals(STARTED)) {
            throw new ApiError(409, "Trip #" + t.id + " is " + t.status);
        }
        t.fare.toll = round2(toll);
        t.fare.parking = round2(parking);
        advance(tripId, List.of(STARTED), COMPLETED, "Trip finished", "Trip # has finished. Amount: " + FARE + amount(t.fare.total()) + ".");
        if (riderRating > 0) {
            t.driverToConsumer = riderRating;
            Accounts.Account a = accounts.consumer(t.consumerId);
            a.ratingSum += riderRating;
            a.ratingCount++;
        }
        if (!isCard(t)) {
            try {
                settle(t);
            } catch (ApiError e) {
                accounts.notify(accounts.consumer(t.consumerId), "Payment", "Payment of trip #" + t.id + " is pending: " + e.getMessage() + ".");
            }
        }
        return json(t);
    }
}
