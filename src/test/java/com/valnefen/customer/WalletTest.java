/*
 * Robolectric tests that start HomePageActivity as a rider and drive the wallet, add-money and
 * card screens against the test server from RiderTestBase. The server's state is shared with the
 * tests: its seed gives the opening RM 50.00 balance and the suggested amounts, one test edits
 * that seed by reflection, and another stops the server. Responses arrive asynchronously, so each
 * check polls with waitFor. saveCard reads whichever message the form shows. The caller must
 * dismiss that message before the next one, or a later saveCard would read the old text.
 */
package com.valnefen.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.valnefen.customer.view.Wallet.AddWalletBalanceFragment;
import com.valnefen.customer.view.Wallet.WalletFragment;
import com.valnefen.customer.view.card_manage.AddCardFragment;
import com.valnefen.customer.view.card_manage.CardListFragment;
import com.valnefen.customer.view.home.HomePageActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Wallet balance and history, adding money with a saved card, and the rider's cards. */
public class WalletTest extends RiderTestBase {

    /**
     * Evaluated once when the class loads, so every test compares against the same year.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so adding 1 gives the MM used in expiry strings: April is 3,
     * which becomes 4.
     */
    private static final int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /**
     * December of next year is later than any date in the current year, so this expiry passes
     * every date check on the form.
     */
    private static final String NEXT_YEAR = "12/" + (YEAR + 1);

    @Test
    public void walletShowsBalanceAndTodaysHistoryAndAnotherDayWithoutEntries() {
        HomePageActivity home = startAsRider();
        selectDrawerItem(home, 1);
        assertTrue(current(home) instanceof WalletFragment);
        waitFor("the balance", () -> text(home, R.id.tvRMPrice).equals("RM 50.00"));
        SimpleDateFormat shown = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        // Before any date is picked, the header shows today in the English "MMM dd, yyyy" format.
        assertEquals(shown.format(Calendar.getInstance().getTime()), text(home, R.id.txt_date));
        RecyclerView history = home.findViewById(R.id.rvWallet);
        // One row means one entry for today, the company credit from the seed.
        waitFor("today's history", () -> history.getChildCount() == 1);
        assertEquals("+RM 50.00", text(history.getChildAt(0), R.id.tvPrice));
        assertEquals(label("ADDED_BY_COMPANY"), text(history.getChildAt(0), R.id.tvdesc));

        // Yesterday, picked in the date picker, has no entries.
        click(home, R.id.ll_date);
        // The picker is a framework fragment, so it is looked up through getFragmentManager under
        // its tag.
        DatePickerDialog picker = (DatePickerDialog) home.getFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar.add rolls over month and year boundaries, so on the 1st this picks the last day
        // of the previous month. The month passed stays 0-based.
        picker.onDayOfMonthSelected(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // Choosing a day applies nothing until OK is tapped.
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        assertEquals(shown.format(yesterday.getTime()), text(home, R.id.txt_date));
        waitFor("the empty day's message", () -> home.findViewById(R.id.txt_notrip).getVisibility() == View.VISIBLE);
        assertEquals(label("MSG_WALLET_HISTORY_NOT_AVAILABLE"), text(home, R.id.txt_notrip));
        // When the empty-day message shows, the list is hidden rather than left empty.
        assertEquals(View.GONE, history.getVisibility());

        // The service cannot be reached when another day is picked: the rider is told so.
        server.stop();
        // The server is already stopped, so the history request for today fails. The failure shows
        // up as a message instead of a list.
        click(home, R.id.ll_date);
        picker = (DatePickerDialog) home.getFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar today = Calendar.getInstance();
        picker.onDayOfMonthSelected(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        assertEquals(label("MSG_PLEASE_CHECK_YOUR_INTERNET_CONNECTION"), takeMessage(home));
    }

    @Test
    public void addMoneyWithACardAddedOnTheWay() {
        HomePageActivity home = startAsRider();
        selectDrawerItem(home, 1);
        waitFor("the balance", () -> text(home, R.id.tvRMPrice).equals("RM 50.00"));
        click(home, R.id.ivCoinPink);
        assertTrue(current(home) instanceof AddWalletBalanceFragment);
        RecyclerView amounts = home.findViewById(R.id.rvPaymentAmount);
        // The seed offers four amounts, and row 1 holds 20.
        waitFor("the suggested amounts", () -> amounts.getChildCount() == 4);
        assertEquals(label("LBL_RM") + " 20", text(amounts.getChildAt(1), R.id.tvSuggestionAmount));
        // No saved card yet: only Add card is offered, and it opens the card form over this screen.
        waitFor("Add card", () -> home.findViewById(R.id.btnCreditCardAdd).getVisibility() == View.VISIBLE);
        // Pay stays hidden until at least one saved card exists.
        assertEquals(View.GONE, home.findViewById(R.id.btnPayAmount).getVisibility());
        click(home, R.id.btnCreditCardAdd);
        assertTrue(current(home) instanceof AddCardFragment);
        assertEquals(label("CARD_ADDED_SUCCESSFULLY"), saveCard(home, "Aina Rider", "4111 1111 1111 1111", NEXT_YEAR, "123"));
        dismissMessage(home);
        // A card added from the add-money screen returns there, not to the card list.
        assertTrue(current(home) instanceof AddWalletBalanceFragment);

        // Pay asks for an amount first, then for a card.
        waitFor("Pay", () -> home.findViewById(R.id.btnPayAmount).getVisibility() == View.VISIBLE);
        click(home, R.id.btnPayAmount);
        // With neither an amount nor a card chosen, the amount is checked first.
        assertEquals(label("LBL_PLEASE_SELECT_AMOUNT"), shownMessage(home));
        dismissMessage(home);
        click(amounts.getChildAt(1).findViewById(R.id.tvSuggestionAmount));
        click(home, R.id.btnPayAmount);
        assertEquals(label("LBL_YOU_HAVE_NOT_SELECT_ANY_CARD"), shownMessage(home));
        dismissMessage(home);
        RecyclerView cards = home.findViewById(R.id.rvCardList);
        // Only the last four digits are shown; the rest are masked with X.
        assertEquals("XXXX XXXX XXXX 1111", text(cards.getChildAt(0), R.id.tvCardNumber));
        click(cards.getChildAt(0));
        click(home, R.id.btnPayAmount);

        waitFor("the wallet again", () -> current(home) instanceof WalletFragment);
        assertEquals("RM 20.00 added to your wallet successfully", latestToast());
        // 50.00 plus the 20.00 top-up gives 70.00.
        waitFor("the new balance", () -> text(home, R.id.tvRMPrice).equals("RM 70.00"));
        RecyclerView history = home.findViewById(R.id.rvWallet);
        // The newest entry is first, so the top-up sits at index 0 above the company credit.
        waitFor("the top-up in the history", () -> history.getChildCount() == 2);
        assertEquals("+RM 20.00", text(history.getChildAt(0), R.id.tvPrice));
        assertEquals(label("ADDED_BY_YOU"), text(history.getChildAt(0), R.id.tvdesc));

        // The service now suggests an amount with cents: it is shown and added as it is.
        JsonObject seed = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "state"), "seed");
        // Only the next fetch sees the new fourth amount. The balance then goes from 70.00 plus
        // 12.50 to 82.50.
        seed.getAsJsonArray("suggested_amounts").set(3, new JsonPrimitive("12.50"));
        click(home, R.id.ivCoinPink);
        RecyclerView again = home.findViewById(R.id.rvPaymentAmount);
        waitFor("the suggested amounts", () -> again.getChildCount() == 4);
        assertEquals(label("LBL_RM") + " 12.50", text(again.getChildAt(3), R.id.tvSuggestionAmount));
        click(again.getChildAt(3).findViewById(R.id.tvSuggestionAmount));
        // This add-money screen is a new one. The card saved earlier is still on the server, so
        // the list loads that single card.
        RecyclerView savedCards = home.findViewById(R.id.rvCardList);
        waitFor("the saved card", () -> savedCards.getChildCount() == 1);
        click(savedCards.getChildAt(0));
        click(home, R.id.btnPayAmount);
        waitFor("the wallet again", () -> current(home) instanceof WalletFragment);
        waitFor("the new balance", () -> text(home, R.id.tvRMPrice).equals("RM 82.50"));
    }

    @Test
    public void cardsAreListedAddedAndDeletedAfterConfirming() {
        HomePageActivity home = startAsRider();
        RecyclerView cards = openCards(home);
        // The card list reuses the tvNoTripHistory view for its empty message.
        waitFor("the no-card message", () -> home.findViewById(R.id.tvNoTripHistory).getVisibility() == View.VISIBLE);
        assertEquals(label("LBL_NO_ANY_CARD_ADDED_YET_PLEASE_ADD_CARD"), text(home, R.id.tvNoTripHistory));

        click(home, R.id.imgAddCard);
        assertEquals(label("CARD_ADDED_SUCCESSFULLY"), saveCard(home, "Aina Rider", "5555 5555 5555 4444", NEXT_YEAR, "123"));
        dismissMessage(home);
        RecyclerView list = home.findViewById(R.id.rvCardList);
        // Waits for both the return to the list and the reload that brings in the new card.
        waitFor("the card in the list", () -> current(home) instanceof CardListFragment && list.getChildCount() == 1);
        assertEquals("XXXX XXXX XXXX 4444", text(list.getChildAt(0), R.id.tvCardNumber));
        assertEquals("Aina Rider", text(list.getChildAt(0), R.id.tvCardHolderName));
        assertEquals(View.GONE, home.findViewById(R.id.tvNoTripHistory).getVisibility());

        // Delete asks first: Cancel keeps the card, Yes deletes it.
        click(list.getChildAt(0).findViewById(R.id.imgvDeleteCard));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(label("LBL_ARE_YOU_SURE_DELETE_CARD"), shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        // The count is checked at once, so Cancel must leave the row in place without a reload.
        assertEquals(1, list.getChildCount());
        click(list.getChildAt(0).findViewById(R.id.imgvDeleteCard));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the no-card message again", () -> home.findViewById(R.id.tvNoTripHistory).getVisibility() == View.VISIBLE);
        // Once the last card is deleted, the empty list is hidden and the message shows.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void addCardChecksEachFieldInTurnAndShowsTheServersRefusal() {
        HomePageActivity home = startAsRider();
        openCards(home);
        click(home, R.id.imgRight);
        assertTrue(current(home) instanceof AddCardFragment);
        String card = "4111 1111 1111 1111";
        // The form reports only the first bad field. Each later case therefore fixes every earlier
        // field, and the order of these calls matches the form's check order.
        assertCheck(home, "MSG_PLEASE_ENTER_CARD_HOLDER_NAME", "", card, NEXT_YEAR, "123");
        assertCheck(home, "MSG_PLEASE_ENTER_CARD_NUMBER", "Aina", "", NEXT_YEAR, "123");
        // Fifteen digits is too short to be accepted.
        assertCheck(home, "MSG_PLEASE_ENTER_VALID_CARD_NUMBER", "Aina", "4111 1111 1111 111", NEXT_YEAR, "123");
        assertCheck(home, "MSG_PLEASE_ENTER_EXPIRY_DATE", "Aina", card, "", "123");
        // A two-digit year is rejected by the format check before any date comparison.
        assertCheck(home, "MSG_PLEASE_ENTER_VALID_EXPIRY_DATE", "Aina", card, "12/30", "123");
        // A correct format with last year fails the year check.
        assertCheck(home, "MSG_VALID_YEAR", "Aina", card, "12/" + (YEAR - 1), "123");
        // In January no earlier month of this year exists, so this case is skipped. In May it
        // sends "04/" followed by the current year.
        if (MONTH > 1) {
            assertCheck(home, "MSG_VALID_MONTH", "Aina", card, String.format(Locale.US, "%02d/%d", MONTH - 1, YEAR), "123");
        }
        assertCheck(home, "MSG_PLEASE_ENTER_CVV_CODE", "Aina", card, NEXT_YEAR, "");
        // A two-digit CVV is too short.
        assertCheck(home, "MSG_PLEASE_ENTER_VALID_CVV_CODE", "Aina", card, NEXT_YEAR, "12");

        // An expiry the form lets through but the server refuses (402): the server's message shows.
        assertEquals("Your card's expiration date is incorrect", saveCard(home, "Aina", card, "13/" + (YEAR + 1), "123"));
        // The server's refusal leaves the form open, so the next save runs on the same screen.
        dismissMessage(home);
        // A card is good through its expiry month.
        assertEquals(label("CARD_ADDED_SUCCESSFULLY"), saveCard(home, "Aina", card, String.format(Locale.US, "%02d/%d", MONTH, YEAR), "123"));
        // The current month of the current year is accepted. A successful save returns to the card
        // list.
        assertTrue(current(home) instanceof CardListFragment);
    }

    private void assertCheck(HomePageActivity home, String message, String name, String number, String expiry, String cvv) {
        // The key is used as the failure text, so a failed check names the case that broke.
        assertEquals(message, label(message), saveCard(home, name, number, expiry, cvv));
        // saveCard waits for any shown message, so one left open here would be read as the next
        // case's answer.
        dismissMessage(home);
    }

    /** Settings, then Manage cards: the card list. */
    private static RecyclerView openCards(HomePageActivity home) {
        // Drawer item 6 opens Settings.
        selectDrawerItem(home, 6);
        click(home, R.id.llManageCards);
        assertTrue(current(home) instanceof CardListFragment);
        return home.findViewById(R.id.rvCardList);
    }

    /** Fills AddCardFragment's form, taps Save card and answers the message that shows. */
    private static String saveCard(HomePageActivity home, String name, String number, String expiry, String cvv) {
        ((EditText) home.findViewById(R.id.edtCardHolderName)).setText(name);
        ((EditText) home.findViewById(R.id.edt_first_card_number)).setText(number);
        ((EditText) home.findViewById(R.id.edtExpiryDate)).setText(expiry);
        ((EditText) home.findViewById(R.id.edtCVV)).setText(cvv);
        // The fields are set directly, with no typing. The form's own checks run only when Save
        // card is tapped.
        click(home, R.id.btnSaveCard);
        waitFor("a message", () -> shownMessage(home) != null);
        // The message is left open. Every caller dismisses it, except at the end of a test.
        return shownMessage(home);
    }
}
