/*
 * Exercises the rider's trip screens against the backend replacement. Trips are booked, accepted,
 * started, finished or cancelled through TripTestBase helpers and direct backend calls, either
 * before a screen opens or while it is showing. Each test then checks the rows, statuses, dialogs
 * and messages the app displays. History is reached through drawer item 2 and scheduled trips
 * through item 3, while the bookings screen is placed directly with setFragment. The private
 * helpers at the end find scheduled-trip rows by child position and confirm the edit-time or
 * cancel dialog at once.
 */
package com.valnefen.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valnefen.customer.view.home.DilogSchedule;
import com.valnefen.customer.view.home.HomePageActivity;
import com.valnefen.customer.view.paymentrating.InvoiceFragment;
import com.valnefen.customer.view.trips.BookingFragment;
import com.valnefen.customer.view.trips.History.HistoryFragment;
import com.valnefen.customer.view.triprouting.CurrentTripFragment;
import com.valnefen.customer.view.triprouting.DialogCancelRide;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Trip history by date with past invoices, scheduled trips, and the bookings tabs. */
public class TripsTest extends TripTestBase {

    @Test
    public void historyShowsTheDaysTripsAndACompletedTripsInvoice() throws Exception {
        // One trip runs to completion, and the 4 passed to finishTrip is the rating the invoice
        // later shows. A second trip is cancelled through the same endpoint the app calls.
        String done = bookAndAccept("Cash", null);
        server.startTrip(done);
        server.finishTrip(done, 0, 0, 4);
        String cancelled = book("Cash", null);
        call("POST", "trip/cancel-consumer-trip", "consumer_id", server.consumerId(RIDER_MOBILE), "trip_id", cancelled);
        HomePageActivity home = startAsRider();
        // On a Wi-Fi-only tablet: no mobile network at all.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity changes only after login: Wi-Fi is active and the TYPE_MOBILE entry is
        // null, and the history must still load.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        selectDrawerItem(home, 2);
        RecyclerView list = home.findViewById(R.id.rvHistory);
        // Exactly two rows must appear: the cancelled trip, booked second, is child 0, and the
        // completed one is child 1.
        waitFor("today's trips", () -> list.isShown() && list.getChildCount() == 2);
        View cancelledRow = list.getChildAt(0), doneRow = list.getChildAt(1);
        assertEquals(cancelled, text(cancelledRow, R.id.tvBooking));
        assertEquals(label("LBL_CANCELLED"), text(cancelledRow, R.id.tvConfirm));
        // Only the completed row shows the info icon. Its amount is compared with the backend's
        // amount_pay string exactly, so any formatting difference fails the test.
        assertEquals(View.GONE, cancelledRow.findViewById(R.id.ivInfo).getVisibility());
        assertEquals(done, text(doneRow, R.id.tvBooking));
        assertEquals(label("LBL_COMPLETEED"), text(doneRow, R.id.tvConfirm));
        assertEquals(trip(done).get("amount_pay").getAsString(), text(doneRow, R.id.tvVehicleRM));

        // The completed trip's invoice is read-only: the driver's rating of the rider, no Done.
        click(doneRow.findViewById(R.id.ivInfo));
        // The wait checks the booking id as well as the fragment type, so a stale invoice for
        // another trip is not accepted.
        waitFor("the invoice", () -> current(home) instanceof InvoiceFragment && text(home, R.id.tvBookingID).equals(done));
        SimpleRatingBar rating = home.findViewById(R.id.ratingbarCustomer);
        assertTrue(rating.isShown());
        assertEquals(4f, rating.getRating(), 0);
        assertEquals(View.GONE, home.findViewById(R.id.btnDone).getVisibility());
        // From the invoice, imgMenu leads back to HistoryFragment, whose list must be reloaded
        // with both rows before the date is changed.
        click(home, R.id.imgMenu);
        waitFor("the history again", () -> current(home) instanceof HistoryFragment && list(home, R.id.rvHistory).getChildCount() == 2);

        // Another day, through the date picker: yesterday had no trips.
        click(home, R.id.ll_date);
        // The picker is found by tag in the framework fragment manager, not the support one. The
        // day is selected and then OK is pressed, as a user would. Calendar.add rolls across month
        // and year boundaries, so yesterday is correct on the first of a month.
        DatePickerDialog picker = (DatePickerDialog) home.getFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        picker.onDayOfMonthSelected(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        waitFor("the empty day", () -> home.findViewById(R.id.tvNoTripHistory).isShown());
        assertEquals(label("LBL_NO_ANY_TRIPS_YET"), text(home, R.id.tvNoTripHistory));
        // The date label uses an English month abbreviation, a two-digit day and a four-digit
        // year, so the expected text is built with the same pattern rather than written out.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(yesterday.getTime()), text(home, R.id.txt_date));
    }

    @Test
    public void scheduledTripsAreListedMovedAndCancelled() throws Exception {
        HomePageActivity home = startAsRider();
        selectDrawerItem(home, 3);
        waitFor("the empty list", () -> home.findViewById(R.id.tvNoScheduleJob).isShown());
        // The empty-list text is the two labels joined by a space, two newlines and a space.
        assertEquals(label("NO_ANY_SCHEDULED_TRIPS_YET") + " \n\n " + label("MSG_GO_TO_THE_MAP_AND_SELECT_THE"), text(home, R.id.tvNoScheduleJob));

        // The pickups are 3 and 5 hours ahead, and the list orders rows by pickup time, so soon is
        // row 0.
        String soon = book("Cash", LocalDateTime.now().plusHours(3));
        String later = book("Cash", LocalDateTime.now().plusHours(5));
        selectDrawerItem(home, 3);
        waitFor("the scheduled trips", () -> list(home, R.id.rvScheduledTrips).getChildCount() == 2);
        assertEquals(soon, text(row(home, 0), R.id.tvBooking));
        assertEquals(trip(later).get("display_date").getAsString(), text(row(home, 1), R.id.tvDateTime));

        // The later trip moves to the half hour from now the schedule dialog offers, so it comes first.
        editPickupTime(home, 1);
        // Half an hour ahead is earlier than soon's 3 hours, so after the update later becomes row
        // 0. Its shown date must then match the backend's new display_date.
        waitFor("the update", () -> "Pickup time updated successfully".equals(shownMessage(home)));
        waitFor("the new order", () -> text(row(home, 0), R.id.tvBooking).equals(later));
        assertEquals(trip(later).get("display_date").getAsString(), text(row(home, 0), R.id.tvDateTime));
        dismissMessage(home);

        // Row 0 is now later, so only that trip is cancelled. The backend status is read
        // afterwards to confirm it rather than trusting the row count alone.
        cancelRide(home, 0);
        waitFor("the list without it", () -> list(home, R.id.rvScheduledTrips).getChildCount() == 1);
        assertEquals(label("MSG_TRIP_CANCELLED_SUCCESSFULLY"), latestToast());
        assertEquals(soon, text(row(home, 0), R.id.tvBooking));
        assertEquals("Cancelled", trip(later).get("trip_status").getAsString());

        // The other is cancelled too, and the app is closed as the answer comes: the gone screen takes no answer (one
        // that throws would reach RxJava's error handler, which ends the app on the device).
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected instead. The handler is reset
        // before the final assertion so later tests get the default back.
        RxJavaPlugins.setErrorHandler(crashes::add);
        click(row(home, 0).findViewById(R.id.btnCancelRide));
        dialog(current(home), DialogCancelRide.class).getView().findViewById(R.id.btnYesCancel).performClick();
        // The loop polls the backend every 20 ms until soon is cancelled there. The activity is
        // then destroyed half a second later while the app handles the answer, and an empty list
        // afterwards means no error reached the handler.
        while (!"Cancelled".equals(trip(soon).get("trip_status").getAsString())) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        destroy(home);
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aScheduledTripThatStartedOrWasCancelledElsewhereIsRefused() throws Exception {
        // Both trips exist before the list opens and are changed on the backend only after their
        // rows show, so every action below works on a row the backend no longer accepts.
        String started = book("Cash", LocalDateTime.now().plusHours(3));
        String gone = book("Cash", LocalDateTime.now().plusHours(5));
        HomePageActivity home = startAsRider();
        selectDrawerItem(home, 3);
        waitFor("the scheduled trips", () -> list(home, R.id.rvScheduledTrips).getChildCount() == 2);
        server.acceptTrip(started);
        server.startTrip(started);
        call("POST", "trip/cancel-consumer-trip", "consumer_id", server.consumerId(RIDER_MOBILE), "trip_id", gone);

        // Row 0 is the started trip. The refusal names its id, and the cancel dialog stays open
        // until ivClose is pressed.
        cancelRide(home, 0);
        waitFor("the refusal", () -> ("Trip #" + started + " has already started").equals(shownMessage(home)));
        dismissMessage(home);
        click(dialog(current(home), DialogCancelRide.class).getView().findViewById(R.id.ivClose));

        // Row 1 is the trip already cancelled elsewhere. The schedule dialog stays open after the
        // refusal and is closed with its own cancel button.
        editPickupTime(home, 1);
        waitFor("the refusal", () -> "The pickup time of this trip can not be changed".equals(shownMessage(home)));
        dismissMessage(home);
        click(dialog(current(home), DilogSchedule.class).getView().findViewById(R.id.btnCancelSchedule));

        // Cancelling that same cancelled trip yields the no-trip label instead of a trip-specific
        // message.
        cancelRide(home, 1);
        waitFor("the refusal", () -> label("LBL_THERE_ARE_NOT_ANY_TRIP_AVAILABLE").equals(shownMessage(home)));
    }

    @Test
    public void bookingsTabsLeadFromAnOnGoingRowToTheCurrentTrip() throws Exception {
        HomePageActivity home = startAsRider();
        // Nothing opens the bookings screen; it is placed as a menu entry would place it.
        home.setFragment(new BookingFragment(), true, false);
        settle();
        // The tab titles are fixed strings, not labels, so they are compared literally.
        TabLayout tabs = home.findViewById(R.id.tabBookings);
        assertEquals("On Going", tabs.getTabAt(0).getText().toString());
        assertEquals("History", tabs.getTabAt(1).getText().toString());

        // With no trip under way, the current trip says so.
        waitFor("the on-going rows", () -> list(home, R.id.rvOnGoing).getChildCount() > 0);
        // The on-going list has rows before any trip is booked, so its first row's Track Now can
        // be pressed at once.
        click(list(home, R.id.rvOnGoing).getChildAt(0).findViewById(R.id.btnTrackNow));
        waitFor("no trip", () -> label("LBL_THERE_ARE_NOT_ANY_TRIP_AVAILABLE").equals(shownMessage(home)));
        dismissMessage(home);
        click(home, R.id.imgMenu);

        // The trip is booked while the bookings screen is open. Tapping the row body (llMainTrip)
        // rather than Track Now opens CurrentTripFragment, and the wait checks that it shows this
        // trip's id.
        String tripId = bookAndAccept("Cash", null);
        waitFor("the bookings again", () -> current(home) instanceof BookingFragment && list(home, R.id.rvOnGoing).getChildCount() > 0);
        click(list(home, R.id.rvOnGoing).getChildAt(0).findViewById(R.id.llMainTrip));
        waitFor("the current trip", () -> current(home) instanceof CurrentTripFragment && text(home, R.id.tvBookingID).equals(tripId));
        click(home, R.id.imgMenu);
        waitFor("the bookings again", () -> current(home) instanceof BookingFragment);

        // Selecting tab 1 must move the pager to page 1, where the history page shows its
        // empty-state text.
        home.<TabLayout>findViewById(R.id.tabBookings).getTabAt(1).select();
        settle();
        assertEquals(1, home.<ViewPager>findViewById(R.id.pagerBookings).getCurrentItem());
        waitFor("the history page", () -> home.findViewById(R.id.tvNoTripHistory).isShown());
    }

    /**
     * The schedule dialog is confirmed without changing anything, so the new pickup is whatever
     * time the dialog starts with.
     */
    private void editPickupTime(HomePageActivity home, int position) {
        click(row(home, position).findViewById(R.id.btnEditPickUPTime));
        click(dialog(current(home), DilogSchedule.class).getView().findViewById(R.id.btnConfirmSchedule));
    }

    /**
     * dialog() searches the current fragment's child fragments and returns null when none matches,
     * so the cancel dialog must be attached there before its Yes is clicked.
     */
    private void cancelRide(HomePageActivity home, int position) {
        click(row(home, position).findViewById(R.id.btnCancelRide));
        click(dialog(current(home), DialogCancelRide.class).getView().findViewById(R.id.btnYesCancel));
    }

    private static RecyclerView list(HomePageActivity home, int id) {
        return home.findViewById(id);
    }

    /**
     * The position is a child index among the rows laid out on screen, not an adapter position;
     * these lists are short enough for the two to coincide.
     */
    private static View row(HomePageActivity home, int position) {
        return list(home, R.id.rvScheduledTrips).getChildAt(position);
    }

}
