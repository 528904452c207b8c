/*
 * Walks a rider through booking a ride on Home with the real screens under Robolectric, against
 * the server object the base class holds. A place is found through the picker or the map, and a
 * vehicle and its fare are chosen. A promo code, note, payment method or schedule is then added,
 * and Book opens the search for a driver. Most tests then read the booked trip back through
 * lastTrip, so they check what the server received, not only what the screen shows. Home's screens
 * sit in the fragment at framMain, and its dialogs are child fragments of that fragment; top and
 * dialog rely on both.
 */
package com.valnefen.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valnefen.customer.model.getvehicleresponse.Datum;
import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.view.home.DialogAddPrmoCode;
import com.valnefen.customer.view.home.DialogOptions;
import com.valnefen.customer.view.home.DialogVehicle;
import com.valnefen.customer.view.home.DilogSchedule;
import com.valnefen.customer.view.home.HomeFragment;
import com.valnefen.customer.view.home.HomePageActivity;
import com.valnefen.customer.view.home.RideScheduleLaterFragment;
import com.valnefen.customer.view.home.adapter.VehicleListPagerAdapter;
import com.valnefen.customer.view.home.favouritescreen.FavouriteFragment;
import com.valnefen.customer.view.home.favouritescreen.SetLocationFragment;
import com.valnefen.customer.view.paymentrating.PaymentOptionsFragment;
import com.valnefen.customer.view.card_manage.AddCardFragment;
import com.valnefen.customer.view.triprouting.DialogCancelRide;
import com.valnefen.customer.view.triprouting.DialogSearchDriver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Booking a ride on Home, from the places to the search for a driver, and the rules under it. */
public class BookingTest extends RiderTestBase {
    /**
     * The device's place: the pickup Home fills in on start, and the place "locate me" returns to.
     */
    private static final String SENTRAL = "KL Sentral, Jalan Stesen Sentral, 50470 Kuala Lumpur";
    /**
     * The first suggestion for "petronas"; the route from SENTRAL to it is 3.5 km.
     */
    private static final String TOWERS = "Petronas Twin Towers, Kuala Lumpur City Centre, 50088 Kuala Lumpur";
    /**
     * Where the drag in pickOnMap leaves the pin; the route from it to TOWERS is 2.3 km.
     */
    private static final String MERDEKA = "Merdeka Square, Jalan Raja, 50050 Kuala Lumpur";

    @Test
    public void pickupAndDropFromSearchSavedPlacesAndTheMapSwapClearAndLike() throws Exception {
        HomePageActivity home = startAsRider();
        // The pickup is filled in some time after start, so the test waits for it instead of
        // reading it at once.
        waitFor("the pickup", () -> text(home, R.id.tvPickUpAddress).equals(SENTRAL));
        search(home, R.id.tvDropoffAddress, "petronas");
        assertEquals(TOWERS, text(home, R.id.tvDropoffAddress));
        assertEquals("3.5 km", text(home, R.id.tvApproxDistance));

        // Liked, cleared, and chosen again from the saved places.
        click(home, R.id.ivDropOffLike);
        click(home, R.id.img_clear);
        assertEquals("", text(home, R.id.tvDropoffAddress));
        // With no drop, the confirm panel is gone.
        assertEquals(View.GONE, home.findViewById(R.id.llConfirm).getVisibility());
        click(home, R.id.tvDropoffAddress);
        // The saved list belongs to the place picker and holds only the drop liked above.
        RecyclerView saved = top(home).getView().findViewById(R.id.rvFavouritePlace);
        waitFor("the saved place", () -> saved.getChildCount() == 1);
        click(saved.getChildAt(0));
        waitFor("the drop", () -> text(home, R.id.tvDropoffAddress).equals(TOWERS));
        // The drop's heart fills again only once Home has the place, so it is waited for too.
        waitFor("the liked drop", () -> liked(home, R.id.ivDropOffLike));

        // The map picker: a drag picks the place under the pin, Apply takes it.
        pickOnMap(home, R.id.tvPickUpAddress, false);
        assertEquals(MERDEKA, text(home, R.id.tvPickUpAddress));
        // The route is fetched again after the pickup changes, so the new distance is waited for.
        waitFor("the new route", () -> text(home, R.id.tvApproxDistance).equals("2.3 km"));

        // Swapped, the liked place is the pickup; "locate me" brings back the device's place.
        click(home, R.id.ivChangeAddress);
        assertEquals(TOWERS, text(home, R.id.tvPickUpAddress));
        assertEquals(MERDEKA, text(home, R.id.tvDropoffAddress));
        // The drag sets the drop to Merdeka, then "locate me" brings it back to the device's
        // place.
        pickOnMap(home, R.id.tvDropoffAddress, true);
        assertEquals(SENTRAL, text(home, R.id.tvDropoffAddress));
        waitFor("the route to the device", () -> text(home, R.id.tvApproxDistance).equals("3.5 km"));

        // Unliked, it is no longer among the saved places.
        assertTrue(liked(home, R.id.ivPickUpLike));
        click(home, R.id.ivPickUpLike);
        assertFalse(liked(home, R.id.ivPickUpLike));
        click(home, R.id.tvPickUpAddress);
        // With nothing saved, the saved-places list is hidden rather than shown empty.
        waitFor("the saved places", () -> top(home).getView().findViewById(R.id.rvFavouritePlace).getVisibility() == View.GONE);

        // On the map, the place liked and unliked again while it is the only one saved: the heart empties, the
        // place stays and the picker goes on (an uncaught error would close the app on a device).
        SetLocationFragment picker = openMap(home);
        ImageView heart = picker.getView().findViewById(R.id.ivAddressLike);
        // Errors that would reach the thread's handler are collected here instead. The original
        // handler is put back before any assert.
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler device = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        click(heart);
        click(heart);
        Thread.currentThread().setUncaughtExceptionHandler(device);
        assertEquals(List.of(), uncaught);
        // ic_like is the empty heart; liked() looks for ic_like_fill.
        assertEquals(R.drawable.ic_like, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals(SENTRAL, text(picker.getView(), R.id.edtLocationAddress));
        // The picker is still the fragment on top, so it was neither replaced nor closed.
        assertSame(picker, top(home));
    }

    @Test
    public void vehicleTypesWithFaresInListAndPagerAndTheFareBreakdown() throws Exception {
        HomePageActivity home = startAsRider();
        search(home, R.id.tvDropoffAddress, "petronas");
        RecyclerView list = home.findViewById(R.id.rvVehicleList);
        // For the petronas route, row 0 is Economy at $7.32, and the list holds three types.
        assertEquals("Economy", ((TextView) vehicle(home, 0).findViewById(R.id.tvVehicleType)).getText().toString());
        assertEquals("$7.32", ((TextView) vehicle(home, 0).findViewById(R.id.tvTripCharge)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        // Tapping a row chooses it, and the chosen panel and the estimated fare follow.
        click(vehicle(home, 0));
        assertEquals("Economy", chosen(home, R.id.tvVehicleType));
        assertEquals("Trip fare: $7.32", text(home, R.id.tvEstimatedfare));
        // Paging to a vehicle chooses it.
        click(home, R.id.imgvRightVehicle);
        // Two pages right from Economy is Family, the same order as the list: Economy, Comfort,
        // Family.
        click(home, R.id.imgvRightVehicle);
        assertEquals("Family", chosen(home, R.id.tvVehicleType));

        // Economy's breakdown shows whole amounts with the unit joined on, such as 3km, and no
        // minimum-fare row.
        click(vehicle(home, 0).findViewById(R.id.ivVehicleInfo));
        Dialog info = dialog(home, DialogVehicle.class);
        assertEquals("$3", text(info, R.id.tvBaseFare));
        assertEquals("$1", text(info, R.id.tvPerKM));
        assertEquals("$7", text(info, R.id.tvVehicleRM));
        assertEquals("3km", text(info, R.id.tvDistanceKM));
        assertEquals("7min", text(info, R.id.tvDurationFare));
        assertEquals(View.GONE, info.findViewById(R.id.llMinimumKmFare).getVisibility());
        click(info.findViewById(R.id.ivClose));
        // After close, dialog() returns null because no DialogVehicle is showing.
        assertNull(dialog(home, DialogVehicle.class));

        // Pages already shown take a new list (here the same vehicles in reverse) when it is handed in.
        ViewPager pager = home.findViewById(R.id.viewPagerVehicleList);
        // Reads the adapter's list by reflection under its field name and copies it, so reversing
        // the copy leaves the adapter's list alone until refreshVehicleAdapter.
        ArrayList<Datum> reversed = new ArrayList<>(ReflectionHelpers.<ArrayList<Datum>>getField(pager.getAdapter(), "velicleDetailList"));
        Collections.reverse(reversed);
        ((VehicleListPagerAdapter) pager.getAdapter()).refreshVehicleAdapter(reversed);
        settle();
        // Economy is now last in the list the pager was given, and a page must still show it.
        assertTrue(shows(pager, "Economy"));
    }

    @Test
    public void promoCodeEmptyUnknownAndValid() throws Exception {
        HomePageActivity home = startAsRider();
        search(home, R.id.tvDropoffAddress, "petronas");
        click(vehicle(home, 0));

        click(home, R.id.llPromo);
        Dialog promo = dialog(home, DialogAddPrmoCode.class);
        click(promo.findViewById(R.id.btnApply));
        // An empty code is refused with a toast. The unknown code below is refused with a message
        // whose text is a literal, not one of the app's labels.
        assertEquals(label("MSG_PLEASE_ENTER_COUPON_CODE"), latestToast());
        ((EditText) promo.findViewById(R.id.edtPromoCode)).setText("NOPE");
        click(promo.findViewById(R.id.btnApply));
        assertEquals("Invalid coupon code", takeMessage(home));
        ((EditText) promo.findViewById(R.id.edtPromoCode)).setText("welcome10");
        click(promo.findViewById(R.id.btnApply));
        assertNull(dialog(home, DialogAddPrmoCode.class));
        // The code typed in lower case shows in upper case. -$0.73 is 10% of $7.32 rounded to
        // cents, and $7.32 − $0.73 = $6.59.
        assertEquals("WELCOME10 -$0.73", text(home, R.id.tvPromoLBL));
        assertEquals("Trip fare: $6.59", text(home, R.id.tvEstimatedfare));

        book(home);
        // The trip the server stored carries the code as shown and the discounted amount as a
        // formatted string.
        assertEquals("WELCOME10", lastTrip().get("coupon_code").getAsString());
        assertEquals("$6.59", lastTrip().get("amount_pay").getAsString());
    }

    @Test
    public void noteToTheDriverGoesWithTheTrip() throws Exception {
        HomePageActivity home = startAsRider();
        search(home, R.id.tvDropoffAddress, "petronas");
        click(vehicle(home, 0));

        click(home, R.id.llOptions);
        Dialog options = dialog(home, DialogOptions.class);
        click(options.findViewById(R.id.btnConfirm));
        // Confirm with an empty note is refused with a toast.
        assertEquals(label("LBL_PLEASE_ENTER_NOTE"), latestToast());
        ((EditText) options.findViewById(R.id.edtNoteToDriver)).setText("Gate B, blue shirt");
        click(options.findViewById(R.id.btnConfirm));
        assertNull(dialog(home, DialogOptions.class));

        book(home);
        assertEquals("Gate B, blue shirt", lastTrip().get("note").getAsString());
    }

    @Test
    public void paymentByCashWalletWithItsBalanceOrASavedCard() throws Exception {
        HomePageActivity home = startAsRider();
        // Before any choice, Home shows cash.
        assertEquals(label("LBL_CASH"), text(home, R.id.tvCashLBL));
        search(home, R.id.tvDropoffAddress, "airport");
        click(vehicle(home, 0));

        // Nothing chosen yet: cash is the default. The wallet (RM 50.00) does not cover this ride.
        View payment = openPayment(home);
        assertEquals(label("LBL_SELECTED"), ((TextView) payment.findViewById(R.id.tvSelectedCash)).getText().toString());
        click(payment.findViewById(R.id.tvSelectedWallet));
        // btnAddNewCard is this screen's confirm button, as its use throughout these tests shows.
        // After the wallet is refused, confirming keeps cash.
        assertEquals(label("LBL_INEFFICENT_BALANCE_IN_YOUR_WALLET"), takeMessage(home));
        click(payment.findViewById(R.id.btnAddNewCard));
        assertEquals(label("LBL_CASH"), text(home, R.id.tvCashLBL));

        // It covers a short one.
        search(home, R.id.tvDropoffAddress, "petronas");
        click(vehicle(home, 0));
        payment = openPayment(home);
        click(payment.findViewById(R.id.tvSelectedWallet));
        click(payment.findViewById(R.id.btnAddNewCard));
        assertEquals(label("LBL_WALLET"), text(home, R.id.tvCashLBL));

        // A card must be added, then chosen.
        payment = openPayment(home);
        // tvSelectedmolpay is the card row; confirming it with no card saved is refused.
        click(payment.findViewById(R.id.tvSelectedmolpay));
        click(payment.findViewById(R.id.btnAddNewCard));
        assertEquals(label("LBL_YOU_HAVE_NOT_ADDED_ANY_CARD_PLEASE_ADD_ANY_CARD"), takeMessage(home));
        // tvCreditCardLBL opens the add-card form.
        click(payment.findViewById(R.id.tvCreditCardLBL));
        View card = top(home).getView();
        assertTrue(top(home) instanceof AddCardFragment);
        ((EditText) card.findViewById(R.id.edtCardHolderName)).setText("Demo Rider");
        ((EditText) card.findViewById(R.id.edt_first_card_number)).setText("4242 4242 4242 4242");
        ((EditText) card.findViewById(R.id.edtExpiryDate)).setText("12/2099");
        ((EditText) card.findViewById(R.id.edtCVV)).setText("123");
        click(card.findViewById(R.id.btnSaveCard));
        // Saving the card returns to the payment options, which then list the new card.
        waitFor("the card", () -> top(home) instanceof PaymentOptionsFragment);
        assertEquals(label("CARD_ADDED_SUCCESSFULLY"), takeMessage(home));
        RecyclerView cards = top(home).getView().findViewById(R.id.rvCard);
        waitFor("the saved card", () -> cards.getChildCount() == 1);
        chooseTheCard(home, top(home).getView(), cards);

        // On another of the rider's devices that card is removed and another added: it is no longer the chosen one.
        call("POST", "card/add-card", "consumer_id", server.consumerId(RIDER_MOBILE), "card_name", "Demo Rider",
                "card_number", "5555555555554444", "exp_month", "12", "exp_year", "2099", "cvc", "123");
        // Then it deletes the card the app stored as stripe_card_id, which is the one chosen
        // above.
        call("DELETE", "card/delete-card", "stripe_card_id", AppPrefrence.getInstance(app).getString("stripe_card_id"));
        View again = openPayment(home);
        RecyclerView other = again.findViewById(R.id.rvCard);
        waitFor("the other card", () -> other.getChildCount() == 1);
        // Reopened, the options list only the remaining card, and confirming before choosing it is
        // refused again.
        chooseTheCard(home, again, other);

        book(home);
        assertEquals("Card", lastTrip().get("payment_type").getAsString());
    }

    @Test
    public void scheduleForLaterRefusesTooSoonThenBooksAndReturnsHome() throws Exception {
        HomePageActivity home = startAsRider();
        search(home, R.id.tvDropoffAddress, "petronas");
        click(vehicle(home, 0));

        click(home, R.id.ivSchedule);
        Dialog schedule = dialog(home, DilogSchedule.class);
        Calendar now = Calendar.getInstance();
        click(schedule.findViewById(R.id.tvTimeSlot));
        // The date is left as the dialog opens it, and the current hour and minute are refused as
        // too soon.
        pickTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        assertEquals(label("LBL_WE_ARE_FAST"), takeMessage(home));

        Calendar tomorrow = pickTomorrowAt2105(schedule);
        // 21:05 shows in 12-hour form as 09:05 PM.
        assertEquals("09:05 PM", text(schedule, R.id.tvTimeSlot));
        click(schedule.findViewById(R.id.btnConfirmSchedule));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llScheduleConfirm).getVisibility());
        assertEquals("09:05 PM", text(home, R.id.tvScheduleTime));

        // The server gets tomorrow at 21:05. "Got it" then returns to Home with the drop cleared.
        bookScheduledFor(home, tomorrow);
        assertEquals("Scheduled", lastTrip().get("trip_status").getAsString());
        click(home, R.id.txt_got_it);
        assertTrue(top(home) instanceof HomeFragment);
        assertEquals("", text(home, R.id.tvDropoffAddress));
    }

    /** A device whose locale writes AM/PM in its own words; the notice's close icon also returns Home. */
    @Test
    public void scheduleForLaterInAnotherLocaleAndCloseTheNotice() throws Exception {
        Locale device = Locale.getDefault();
        // The default locale is changed for this test only; the finally block restores the
        // device's locale even if an assert fails.
        Locale.setDefault(Locale.KOREA);
        try {
            HomePageActivity home = startAsRider();
            search(home, R.id.tvDropoffAddress, "petronas");
            click(vehicle(home, 0));
            click(home, R.id.ivSchedule);
            Dialog schedule = dialog(home, DilogSchedule.class);
            Calendar tomorrow = pickTomorrowAt2105(schedule);
            click(schedule.findViewById(R.id.btnConfirmSchedule));
            // Only the schedule strip's visibility is checked here, not its time text.
            assertEquals(View.VISIBLE, home.findViewById(R.id.llScheduleConfirm).getVisibility());

            // The server must still get the US-formatted date and 21:05:00 under a Korean default
            // locale.
            bookScheduledFor(home, tomorrow);
            // img_close is the notice's close icon.
            click(home, R.id.img_close);
            assertTrue(top(home) instanceof HomeFragment);
        } finally {
            Locale.setDefault(device);
        }
    }

    /** The screen is recreated (the device turned) while the fare breakdown, then the schedule, shows: Home comes back. */
    @Test
    public void homeIsRecreatedWhileItsDialogsShow() throws Exception {
        HomePageActivity home = startAsRider();
        search(home, R.id.tvDropoffAddress, "petronas");
        click(vehicle(home, 0).findViewById(R.id.ivVehicleInfo));
        assertNotNull(dialog(home, DialogVehicle.class));
        // recreate itself checks that the new Home shows its own fragment and neither dialog.
        HomePageActivity again = recreate(home);

        // The search and vehicle choice are done again on the new Home before the schedule dialog
        // is opened.
        search(again, R.id.tvDropoffAddress, "petronas");
        click(vehicle(again, 0));
        click(again, R.id.ivSchedule);
        assertNotNull(dialog(again, DilogSchedule.class));
        recreate(again);
    }

    @Test
    public void bookNowChecksTheChoiceSearchesAndCancels() throws Exception {
        HomePageActivity home = startAsRider();
        waitFor("the pickup", () -> text(home, R.id.tvPickUpAddress).equals(SENTRAL));
        search(home, R.id.tvDropoffAddress, "sentral");
        click(home, R.id.btnBook);
        // A drop at "sentral" makes both ends the same place, which Book refuses.
        assertEquals(label("MSG_PICKUP_ADDRESS_AND_DROP_OFF_ADDRESS_ARE_NOT_BE_SAME"), takeMessage(home));
        search(home, R.id.tvDropoffAddress, "petronas");
        click(home, R.id.btnBook);
        // With a drop but no vehicle chosen, Book asks for a vehicle.
        assertEquals(label("MSG_PLEASE_SELECT_VEHICLE"), takeMessage(home));

        click(vehicle(home, 0));
        book(home);
        // A booked ride starts as Pending.
        assertEquals("Pending", lastTrip().get("trip_status").getAsString());
        // The cancel dialog's close goes back to the search; its yes cancels the trip.
        click(dialog(home, DialogSearchDriver.class).findViewById(R.id.btnCancel));
        // Close leaves the search dialog showing, as the next line needs.
        click(dialog(home, DialogCancelRide.class).findViewById(R.id.ivClose));
        click(dialog(home, DialogSearchDriver.class).findViewById(R.id.llCancelTrip));
        click(dialog(home, DialogCancelRide.class).findViewById(R.id.btnYesCancel));
        // The cancel completes later, and the cancel dialog is gone once it has.
        waitFor("the cancel", () -> dialog(home, DialogCancelRide.class) == null);
        assertEquals(label("MSG_TRIP_CANCELLED_SUCCESSFULLY"), latestToast());
        assertEquals("Cancelled", lastTrip().get("trip_status").getAsString());
        assertEquals("", text(home, R.id.tvDropoffAddress));

        // The ride's pickup is now a recent place.
        click(home, R.id.tvPickUpAddress);
        RecyclerView recent = top(home).getView().findViewById(R.id.rvRecentPlace);
        waitFor("the recent place", () -> recent.getChildCount() == 1);
        // The only recent place is the cancelled ride's pickup.
        assertEquals(SENTRAL, ((TextView) recent.getChildAt(0).findViewById(R.id.tvAddress)).getText().toString());
    }

    @Test
    public void minimumFareForAShortRideAndAFlatCouponOnIt() throws Exception {
        HomePageActivity home = startAsRider();
        search(home, R.id.tvDropoffAddress, "merdeka");
        // The short merdeka ride costs Economy its minimum fare of $6.00.
        assertEquals("$6.00", ((TextView) vehicle(home, 0).findViewById(R.id.tvTripCharge)).getText().toString());
        // The vehicle types' own promotions: 10% off Comfort's $8.00, $2 off Family's $10.00.
        assertTrue(((TextView) vehicle(home, 1).findViewById(R.id.tvTripCharge)).getText().toString().endsWith("7.20"));
        // $10.00 less $2 is $8.00; only the end of the text is checked.
        assertTrue(((TextView) vehicle(home, 2).findViewById(R.id.tvTripCharge)).getText().toString().endsWith("8.00"));

        click(vehicle(home, 0).findViewById(R.id.ivVehicleInfo));
        Dialog info = dialog(home, DialogVehicle.class);
        // For a minimum-fare ride, the breakdown shows the minimum row and hides the base fare.
        assertEquals(View.VISIBLE, info.findViewById(R.id.llMinimumKmFare).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.llBaseFare).getVisibility());
        assertEquals("$6", text(info, R.id.tvminimumFareKM));
        click(info.findViewById(R.id.ivClose));

        click(vehicle(home, 0));
        click(home, R.id.llPromo);
        ((EditText) dialog(home, DialogAddPrmoCode.class).findViewById(R.id.edtPromoCode)).setText("RIDE5");
        click(dialog(home, DialogAddPrmoCode.class).findViewById(R.id.btnApply));
        // RIDE5 takes a flat $5 off the $6.00 minimum, which leaves $1.00.
        assertEquals("Trip fare: $1.00", text(home, R.id.tvEstimatedfare));
        book(home);
        assertEquals("$1.00", lastTrip().get("amount_pay").getAsString());
    }

    @Test
    public void theServerRefusesAWalletRideItDoesNotCoverAndACancelOnceStarted() throws Exception {
        HomePageActivity home = startAsRider();
        search(home, R.id.tvDropoffAddress, "petronas");
        click(vehicle(home, 0));
        View payment = openPayment(home);
        click(payment.findViewById(R.id.tvSelectedWallet));
        // The wallet is chosen while it covers the petronas ride.
        click(payment.findViewById(R.id.btnAddNewCard));
        // A longer ride after the wallet was chosen.
        search(home, R.id.tvDropoffAddress, "airport");
        click(vehicle(home, 0));
        click(home, R.id.btnBook);
        // The wallet is still chosen for the airport ride, and Book is refused with a message
        // worded by the server.
        assertEquals("Insufficient balance in your wallet", takeMessage(home));

        // The driver starts the ride before the rider cancels it.
        click(home, R.id.llCash);
        // llCash opens the payment options, where cash is chosen and confirmed.
        click(top(home).getView().findViewById(R.id.tvSelectedCash));
        click(top(home).getView().findViewById(R.id.btnAddNewCard));
        book(home);
        server.acceptTrip(server.lastTripId());
        // The server accepts and starts the trip itself while the search dialog is still open.
        server.startTrip(server.lastTripId());
        click(dialog(home, DialogSearchDriver.class).findViewById(R.id.btnCancel));
        click(dialog(home, DialogCancelRide.class).findViewById(R.id.btnYesCancel));
        // The server refuses the cancel and names the trip by its id, and the trip stays Started.
        assertEquals("Trip #" + server.lastTripId() + " has already started", takeMessage(home));
        assertEquals("Started", lastTrip().get("trip_status").getAsString());
    }

    // ---- the rider's steps ----

    private static Fragment top(HomePageActivity home) {
        // Home shows its screens in framMain, so this is whichever screen is showing now.
        return home.getSupportFragmentManager().findFragmentById(R.id.framMain);
    }

    /** Opens the place picker from one of Home's address fields and takes the first suggestion for the words typed. */
    private static void search(HomePageActivity home, int field, String words) {
        click(home, field);
        View picker = top(home).getView();
        // Either address field opens the same place picker.
        assertTrue(top(home) instanceof FavouriteFragment);
        ((EditText) picker.findViewById(R.id.edtLocationAddress)).setText(words);
        RecyclerView suggestions = picker.findViewById(R.id.places_recycler_view);
        // Suggestions arrive some time after typing, so the test waits for them.
        waitFor("suggestions", () -> suggestions.getChildCount() > 0);
        click(suggestions.getChildAt(0));
        waitFor("Home", () -> top(home) instanceof HomeFragment);
        // Waiting for vehicle rows lets callers use vehicle(home, 0) straight after.
        waitFor("the vehicles", () -> ((RecyclerView) home.findViewById(R.id.rvVehicleList)).getChildCount() > 0);
    }

    /**
     * From an address field through the place picker to the map: the device answers the location permission, a
     * drag moves the pin north-east of the device (Merdeka Square), "locate me" optionally brings it back, and Apply.
     */
    private void pickOnMap(HomePageActivity home, int field, boolean locateMe) {
        click(home, field);
        SetLocationFragment picker = openMap(home);
        EditText address = picker.getView().findViewById(R.id.edtLocationAddress);
        View map = picker.getChildFragmentManager().findFragmentById(R.id.map_frag).getView();
        // One gesture with a single down time moves from (800, 100) to (100, 800) over 150 ms. The
        // content is dragged down and left, so the pin ends up north-east of where it started.
        long down = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 800, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 400, 300, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, 100, 800, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, 100, 800, 0));
        settle();
        // settle runs first so the address shown is the one for the new pin.
        assertEquals(MERDEKA, address.getText().toString());
        if (locateMe) {
            click(picker.getView().findViewById(R.id.ivCurrentLocation));
            waitFor("the device's place", () -> address.getText().toString().equals(SENTRAL));
        }
        // Apply hands the place to Home and closes the picker.
        click(picker.getView().findViewById(R.id.btnApply));
        waitFor("Home", () -> top(home) instanceof HomeFragment);
    }

    /** From the place picker to its map, where the device answers the location permission (granted). */
    private SetLocationFragment openMap(HomePageActivity home) {
        click(top(home).getView().findViewById(R.id.llTapMap));
        SetLocationFragment picker = (SetLocationFragment) top(home);
        // The map asks for fine location when it opens. grantLastRequest answers that request as
        // granted, and the map then shows the device's place.
        grantLastRequest(home, Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(SENTRAL, text(picker.getView(), R.id.edtLocationAddress));
        return picker;
    }

    /** The device recreates Home (as when it turns); the new Home shows without the old one's dialogs. */
    private HomePageActivity recreate(HomePageActivity home) {
        // controllers maps each activity to its controller. The recreated instance is stored under
        // itself so later calls on it find the same controller.
        ActivityController<?> controller = controllers.get(home);
        controller.recreate();
        settle();
        HomePageActivity again = (HomePageActivity) controller.get();
        controllers.put(again, controller);
        assertNotSame(home, again);
        waitFor("Home", () -> top(again) instanceof HomeFragment);
        assertNull(dialog(again, DialogVehicle.class));
        assertNull(dialog(again, DilogSchedule.class));
        return again;
    }

    private static View openPayment(HomePageActivity home) {
        // Opens the payment options from Home, then waits for this rider's wallet balance of RM
        // 50.00, so wallet checks see the loaded balance.
        click(home, R.id.llCash);
        assertTrue(top(home) instanceof PaymentOptionsFragment);
        View payment = top(home).getView();
        waitFor("the wallet balance", () -> "RM 50.00".equals(((TextView) payment.findViewById(R.id.tvPriceRM)).getText().toString()));
        return payment;
    }

    /** Card payment needs a card: confirming with none chosen is refused, then the listed card is chosen. */
    private void chooseTheCard(HomePageActivity home, View options, RecyclerView cards) {
        click(options.findViewById(R.id.tvSelectedmolpay));
        click(options.findViewById(R.id.btnAddNewCard));
        assertEquals(label("LBL_YOU_HAVE_NOT_SELECT_ANY_CARD"), takeMessage(home));
        // The first row is the only card listed.
        click(cards.getChildAt(0));
        click(options.findViewById(R.id.btnAddNewCard));
        assertEquals(label("LBL_CARD"), text(home, R.id.tvCashLBL));
    }

    /** Picks tomorrow, then 9:05 PM, in the schedule dialog; returns the day picked. */
    private static Calendar pickTomorrowAt2105(Dialog schedule) {
        Calendar tomorrow = Calendar.getInstance();
        // add on DAY_OF_MONTH rolls into the next month or year at the end of one.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        click(schedule.findViewById(R.id.tvDateDay));
        // The date picker is the latest dialog shown anywhere, as read from the shadow.
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a month from 0, which is what Calendar.MONTH already gives.
        datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(schedule.findViewById(R.id.tvTimeSlot));
        pickTime(21, 5);
        return tomorrow;
    }

    /** Books the ride scheduled in the dialog; the backend gets that day at 21:05 and the notice shows. */
    private void bookScheduledFor(HomePageActivity home, Calendar day) throws Exception {
        click(home, R.id.btnBook);
        waitFor("the scheduled ride", () -> top(home) instanceof RideScheduleLaterFragment);
        // The expected date is formatted with Locale.US, so its digits stay ASCII whatever the
        // default locale is, as in the Korean test.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()) + " 21:05:00",
                lastTrip().get("schedule_datetime").getAsString());
    }

    private static void pickTime(int hour, int minute) {
        // Sets the latest time picker to an hour from 0 to 23 and a minute, then presses its OK
        // button.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Book, as the rider chose: the search for a driver opens. */
    private static void book(HomePageActivity home) {
        click(home, R.id.btnBook);
        // Booking is done once the search-for-a-driver dialog shows.
        waitFor("the search for a driver", () -> dialog(home, DialogSearchDriver.class) != null);
    }

    /** The showing dialog of Home's dialog fragment of this type, or null. */
    private static Dialog dialog(HomePageActivity home, Class<? extends DialogFragment> type) {
        // Home's dialogs are children of the fragment at framMain. A dialog fragment whose dialog
        // is null or hidden counts as not showing.
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.framMain);
        for (Fragment fragment : homeFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    private static boolean liked(HomePageActivity home, int heart) {
        // A heart counts as liked when its drawable was created from ic_like_fill.
        return shadowOf(((ImageView) home.findViewById(heart)).getDrawable()).getCreatedFromResId() == R.drawable.ic_like_fill;
    }

    /** A text of the chosen vehicle's panel (the list rows use the same ids). */
    private static String chosen(HomePageActivity home, int id) {
        // The lookup is scoped to llVehicleMain so it does not find a list row with the same id.
        return ((TextView) home.findViewById(R.id.llVehicleMain).findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The trip the app booked last, as the backend replacement keeps it. */
    private JsonObject lastTrip() throws Exception {
        return data(call("POST", "trip/get-trip-details", "language_id", "1", "trip_id", server.lastTripId()));
    }
}
