/*
 * Drives the rider app through a trip from a driver's acceptance to the finished trip's invoice,
 * payment and rating. Each test books a trip, or has one booked and accepted before the app
 * starts. It has the test server move the trip through accept, arrive, start and finish, and sends
 * the matching push after each server step. It then waits until Home's current fragment shows the
 * new state and checks it against the trip the server reports. The trip id read from the server is
 * what ties the server's steps to the booking the screen shows. The private helpers book through
 * Home's own widgets, finish a shown trip and submit a star rating.
 */
package com.valnefen.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valnefen.customer.view.home.DilogSchedule;
import com.valnefen.customer.view.home.HomeFragment;
import com.valnefen.customer.view.home.HomePageActivity;
import com.valnefen.customer.view.introtohomepage.WebActivity;
import com.valnefen.customer.view.paymentrating.DialogRatingDriver;
import com.valnefen.customer.view.paymentrating.DilogPaymentDone;
import com.valnefen.customer.view.paymentrating.InvoiceFragment;
import com.valnefen.customer.view.triprouting.CurrentTripFragment;
import com.valnefen.customer.view.triprouting.DialogCancelRide;
import com.valnefen.customer.view.triprouting.DialogSearchDriver;

import java.time.Duration;
import java.time.LocalDateTime;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The current trip after a driver accepts, and the finished trip's invoice, payment and rating. */
public class CurrentTripTest extends TripTestBase {

    @Test
    public void aDriverAcceptsAndTheCurrentTripFollowsArriveAndStartAndComesBackAfterARestart() throws Exception {
        // Starts signed in as the rider; the trip is then booked through Home's widgets rather
        // than through the server.
        HomePageActivity home = startAsRider();
        bookThroughHome(home);
        // The id of the trip just booked, used for every server step and screen check below.
        String tripId = server.lastTripId();
        // A screen opened over Home and closed again leaves Home loading the trip's pictures itself.
        destroy(launch(WebActivity.class, new Intent(app, WebActivity.class).putExtra("key", "terms")));

        // The server accepts first and the push follows, so the trip is already accepted when the
        // app reacts to the push.
        server.acceptTrip(tripId);
        push("Accepted");
        // A non-empty driver name is taken as the sign that the current trip screen has been
        // filled in.
        waitFor("the current trip", () -> text(home, R.id.tvDriverName).length() > 0);
        assertTrue(current(home) instanceof CurrentTripFragment);
        assertEquals(tripId, text(home, R.id.tvBookingID));
        assertTrue(text(home, R.id.tvDropoffAddress).startsWith("Petronas Twin Towers"));
        assertEquals(label("LBL_EN_ROUTE"), text(home, R.id.tvTitle));
        JsonObject trip = trip(tripId);
        assertEquals(trip.get("driver_name").getAsString(), text(home, R.id.tvDriverName));
        assertEquals(trip.get("vehicle_type").getAsString(), text(home, R.id.tvVehicleType));
        assertEquals(trip.get("vehicle_number").getAsString(), text(home, R.id.tvVehicleNumber));
        // The price is what the rider pays, after the type's promotion.
        assertEquals(trip.get("amount_pay").getAsString(), text(home, R.id.tvPriceRM));
        assertTrue(text(home, R.id.tvPickUpAddress).startsWith("KL Sentral"));
        // The ride was booked for now, so there is no pickup time to edit; the scheduled ride in a
        // later test shows the opposite.
        assertEquals(View.GONE, home.findViewById(R.id.btnEditPickUpTime).getVisibility());

        server.arriveTrip(tripId);
        push("Pickedup");
        // The "Pickedup" push is the driver arriving at the pickup, so the title is the
        // arriving-now label, not the on-trip one.
        waitFor("the driver at the pickup", () -> text(home, R.id.tvTitle).equals(label("LBL_ARRIVING_NOW")));
        server.startTrip(tripId);
        push("Started");
        waitFor("the ride under way", () -> text(home, R.id.tvTitle).equals(label("LBL_ON_TRIP")));
        // Once the ride has started, cancelling is no longer offered.
        assertEquals(View.GONE, home.findViewById(R.id.btnCancelRide).getVisibility());

        // Reopened during the ride, the app shows it again.
        home.finish();
        // A fresh activity with no push sent after it starts, so it can only find the ride under
        // way by loading it itself.
        HomePageActivity again = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        waitFor("the trip after a restart", () -> current(again) instanceof CurrentTripFragment
                && text(again, R.id.tvBookingID).equals(tripId));
        assertEquals(label("LBL_ON_TRIP"), text(again, R.id.tvTitle));
    }

    @Test
    public void theRiderCallsTheDriverSendsAnSosAndCancelsTheRide() throws Exception {
        // Cash, with no schedule time, is a ride for now; it is accepted before the app starts, so
        // Home opens straight onto it.
        String tripId = bookAndAccept("Cash", null);
        JsonObject trip = trip(tripId);
        HomePageActivity home = startAsRider();
        waitFor("the current trip", () -> text(home, R.id.tvBookingID).equals(tripId));

        // The permission is granted first so the click can place the call, and the started intent
        // is then read from the activity's shadow.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(home, R.id.ivCall);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The country code is joined directly to the number, with no separator.
        assertEquals("tel:" + trip.get("driver_mobile_country_code").getAsString() + trip.get("driver_mobile").getAsString(),
                call.getDataString());

        // SOS goes to the rider's emergency contacts: none yet, then one.
        click(home, R.id.llPanic);
        waitFor("the SOS answer", () -> "Please add an emergency contact first".equals(shownMessage(home)));
        dismissMessage(home);
        // Adds the contact directly through the API under the rider's consumer id, so the second
        // SOS has one contact to reach.
        call("POST", "consumer/support", "consumer_id", server.consumerId(RIDER_MOBILE), "type", "add", "name", "Siti",
                "mobile", "122334455", "mobile_country_code", "+60");
        click(home, R.id.llPanic);
        waitFor("the SOS answer", () -> "Emergency message sent to 1 contact(s)".equals(shownMessage(home)));
        dismissMessage(home);

        click(home, R.id.btnCancelRide);
        // Finds the cancel dialog shown by the fragment now on top.
        DialogCancelRide cancel = dialog(current(home), DialogCancelRide.class);
        click(cancel.getView().findViewById(R.id.btnYesCancel));
        waitFor("Home", () -> current(home) instanceof HomeFragment);
        assertEquals(label("MSG_TRIP_CANCELLED_SUCCESSFULLY"), latestToast());
        // The server's own record confirms the cancel, not just the screen going back to Home.
        assertEquals("Cancelled", trip(tripId).get("trip_status").getAsString());
    }

    @Test
    public void aScheduledRideMovesItsPickupTime() throws Exception {
        // Scheduled three hours ahead, which makes it a scheduled ride rather than one for now.
        String tripId = bookAndAccept("Cash", LocalDateTime.now().plusHours(3));
        HomePageActivity home = startAsRider();
        waitFor("the scheduled trip", () -> text(home, R.id.tvBookingID).equals(tripId));
        // The title shows the pickup label, a space, and the server's schedule_datetime exactly as
        // stored.
        assertEquals(label("LBL_PICK_UP_TIME") + " " + trip(tripId).get("schedule_datetime").getAsString(), text(home, R.id.tvTitle));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivCallSchedule).getVisibility());

        // The schedule dialog offers half an hour from now.
        click(home, R.id.btnEditPickUpTime);
        DilogSchedule schedule = dialog(current(home), DilogSchedule.class);
        // Confirmed without touching the pickers, so the dialog's default time is what gets sent.
        click(schedule.getView().findViewById(R.id.btnConfirmSchedule));
        waitFor("the update", () -> "Pickup time updated successfully".equals(shownMessage(home)));
        String moved = trip(tripId).get("schedule_datetime").getAsString();
        // The server writes a space between date and time; swapping it for 'T' gives the ISO form
        // LocalDateTime.parse reads. toMinutes truncates, so a half-hour default seen a few
        // seconds later gives 29, under the bound of 31.
        assertTrue(moved, Duration.between(LocalDateTime.now(), LocalDateTime.parse(moved.replace(' ', 'T'))).toMinutes() < 31);
        // The new time must reach the title, not only the server.
        waitFor("the new time", () -> text(home, R.id.tvTitle).equals(label("LBL_PICK_UP_TIME") + " " + moved));
    }

    @Test
    public void theFinishedRideIsPaidByCardAndTheDriverRated() throws Exception {
        String tripId = bookAndAccept("Card", null);
        HomePageActivity home = startAsRider();
        waitFor("the current trip", () -> text(home, R.id.tvBookingID).equals(tripId));
        server.startTrip(tripId);
        // Finished through the overload with extra arguments; the invoice below is checked against
        // the charges the server then reports.
        server.finishTrip(tripId, 2, 0, 0);
        push("Finished");
        waitFor("the invoice", () -> current(home) instanceof InvoiceFragment && text(home, R.id.tvBookingID).equals(tripId));
        JsonObject trip = trip(tripId);
        assertEquals(trip.get("amount_pay").getAsString(), text(home, R.id.tvPriceRM));
        // The first charge's amount is shown with a leading plus sign.
        assertEquals("+" + trip.getAsJsonArray("charges").get(0).getAsJsonObject().get("amount").getAsString(), text(home, R.id.tvtalltaxFare));

        click(home, R.id.btnDone);
        // The payment dialog appearing after Done is the sign that the card was charged.
        waitFor("the payment", () -> dialog(current(home), DilogPaymentDone.class) != null);
        assertEquals("Payment done successfully", latestToast());
        click(dialog(current(home), DilogPaymentDone.class).getView().findViewById(R.id.btnOk));
        rate(home, 4);
        waitFor("Home", () -> current(home) instanceof HomeFragment);
        assertEquals(label("LBL_SUCCESSFULLY_GIVEN_RATING"), shownMessage(home));
        trip = trip(tripId);
        assertEquals("Paid", trip.get("payment_status").getAsString());
        // A four-star rating is stored by the server as "4.00".
        assertEquals("4.00", trip.get("consumer2driver_rating").getAsString());
    }

    @Test
    public void aWalletRideIsSettledAtTheFinishAndARefusedRatingOrCardShowsWhy() throws Exception {
        // A wallet ride is debited when the driver finishes, so Done goes straight to the rating.
        String tripId = bookAndAccept("Wallet", null);
        HomePageActivity home = startAsRider();
        waitFor("the current trip", () -> text(home, R.id.tvBookingID).equals(tripId));
        // Starts and finishes the ride, then waits for the invoice.
        finish(home, tripId);
        click(home, R.id.btnDone);
        // Checked right after the click: a wallet ride gets no payment dialog.
        assertNull(dialog(current(home), DilogPaymentDone.class));
        // No stars is no rating: the server says so and Done asks again.
        rate(home, 0);
        waitFor("the refusal", () -> "Please give a rating".equals(shownMessage(home)));
        dismissMessage(home);
        click(home, R.id.btnDone);
        rate(home, 5);
        waitFor("Home", () -> current(home) instanceof HomeFragment);
        // Keeps only digits and the dot, so a currency prefix is dropped; "RM12.50" becomes 12.5.
        double fare = Double.parseDouble(trip(tripId).get("amount_pay").getAsString().replaceAll("[^0-9.]", ""));
        JsonObject wallet = data(call("POST", "consumer/get-wallet", "consumer_id", server.consumerId(RIDER_MOBILE)));
        // The wallet must have lost exactly the fare from the 50 this test expects it to start
        // with; 0.001 absorbs floating-point error.
        assertEquals(50 - fare, Double.parseDouble(wallet.get("wallet_balance").getAsString().replaceAll("[^0-9.]", "")), 0.001);

        // A card ride whose card was removed before the finish: the server's refusal is shown.
        String cardTrip = bookAndAccept("Card", null);
        // The card is deleted after the booking, so the trip is still a card trip when it is
        // finished.
        call("DELETE", "card/delete-card", "stripe_card_id", cardId);
        // A second activity for the card trip, built while the first one still exists.
        HomePageActivity again = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        waitFor("the current trip", () -> text(again, R.id.tvBookingID).equals(cardTrip));
        finish(again, cardTrip);
        click(again, R.id.btnDone);
        waitFor("the refusal", () -> "No saved card to charge for this trip".equals(shownMessage(again)));
        assertNull(dialog(current(again), DilogPaymentDone.class));
    }

    // ---- host and rider helpers ----

    /**
     * Books a Family ride (the type has a promotion) for now from the device's place to the Twin Towers on Home, as a
     * rider does.
     */
    private void bookThroughHome(HomePageActivity home) {
        // Waits for the pickup to be filled in from the device's place before anything else is
        // touched.
        waitFor("the pickup address", () -> text(home, R.id.tvPickUpAddress).startsWith("KL Sentral"));
        click(home, R.id.tvDropoffAddress);
        ((EditText) home.findViewById(R.id.edtLocationAddress)).setText("Petronas");
        RecyclerView places = home.findViewById(R.id.places_recycler_view);
        waitFor("place suggestions", () -> places.getChildCount() > 0);
        click(places.getChildAt(0));
        RecyclerView vehicles = home.findViewById(R.id.rvVehicleList);
        waitFor("the vehicle types", () -> vehicles.isShown() && vehicles.getChildCount() > 0);
        click(vehicle(home, 2));
        click(home, R.id.btnBook);
        // Booking counts as done when the search-for-a-driver dialog appears, not when a driver is
        // found.
        waitFor("the search for a driver", () -> dialog(current(home), DialogSearchDriver.class) != null);
    }

    /** The driver starts and finishes the ride shown on the current trip, and the rider's invoice opens. */
    private void finish(HomePageActivity home, String tripId) {
        server.startTrip(tripId);
        // The single-argument finish, without the extra charge arguments.
        server.finishTrip(tripId);
        push("Finished");
        waitFor("the invoice", () -> current(home) instanceof InvoiceFragment && text(home, R.id.tvBookingID).equals(tripId));
    }

    /**
     * Waits for the rating dialog, sets the stars and submits; zero stars submits no rating at
     * all.
     */
    private void rate(HomePageActivity home, float stars) {
        waitFor("the rating", () -> dialog(current(home), DialogRatingDriver.class) != null);
        View rating = dialog(current(home), DialogRatingDriver.class).getView();
        ((SimpleRatingBar) rating.findViewById(R.id.ratingbarDriver)).setRating(stars);
        click(rating.findViewById(R.id.btnSubmit));
    }
}
