/*
 * Tests the rider's help and account screens reached from Home's drawer and settings: FAQ
 * navigation, contact us, the terms and privacy pages, emergency contacts, inviting friends and
 * the hire-a-car page. Each test opens a screen by drawer index or settings row, acts on its
 * widgets, and checks the fragment on top, the texts shown, the intents started or the message the
 * server's answer produces. Several stop the server mid-test to check that a failed call is
 * reported and clears the loader. withoutCrash turns an uncaught exception on the main thread into
 * a test failure. DeviceContacts is registered as the contacts authority so the invite screen
 * reads three fixed rows.
 */
package com.valnefen.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.view.emergency_contact.EmergencyContactsFragment;
import com.valnefen.customer.view.generalsection.ContactUsFragment;
import com.valnefen.customer.view.generalsection.HireACarFragment;
import com.valnefen.customer.view.generalsection.InviteFriendFragment;
import com.valnefen.customer.view.generalsection.PrivacyPolicyFragment;
import com.valnefen.customer.view.generalsection.SettingsFragment;
import com.valnefen.customer.view.generalsection.TermsConditionFragment;
import com.valnefen.customer.view.generalsection.helpcenter.FAQListFragment;
import com.valnefen.customer.view.generalsection.helpcenter.FaqDetailFragment;
import com.valnefen.customer.view.generalsection.helpcenter.FaqSubcategoryFragment;
import com.valnefen.customer.view.home.HomePageActivity;
import com.valnefen.customer.view.introtohomepage.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Help centre, contact us, terms and privacy, emergency contacts, invite friends, hire a car. */
public class HelpTest extends RiderTestBase {

    @Test
    public void faqCategoriesLeadToQuestionsAndTheirAnswer() {
        HomePageActivity home = startAsGuest();
        // For a guest, drawer item 1 opens the FAQ categories.
        selectDrawerItem(home, 1);
        RecyclerView categories = home.findViewById(R.id.rvFaqList);
        // The server returns exactly three categories, and the second is the one opened below.
        waitFor("the FAQ categories", () -> categories.getAdapter() != null && categories.getChildCount() == 3);
        assertEquals("Payments and wallet", ((TextView) categories.getChildAt(1).findViewById(R.id.tvFaqTitle)).getText().toString());

        // The row's llmain layout is what takes the click.
        click(categories.getChildAt(1).findViewById(R.id.llmain));
        assertTrue(current(home) instanceof FaqSubcategoryFragment);
        assertEquals("Payments and wallet", text(home, R.id.tvPopularQuestionsLBL));
        RecyclerView questions = home.findViewById(R.id.rvFaqSubCategoryList);
        waitFor("the questions", () -> questions.getAdapter() != null && questions.getChildCount() == 2);

        click(questions.getChildAt(0).findViewById(R.id.llmain));
        assertTrue(current(home) instanceof FaqDetailFragment);
        assertEquals("Which payment methods can I use?", text(home, R.id.tvQuestionsLBL));
        assertEquals("Cash, your wallet or a saved card.", text(home, R.id.tvAnswerLBL));

        // The answer page's load error comes in after the rider has gone back.
        WebView page = home.findViewById(R.id.webviewFaq);
        // The web client is kept before going back, because the page's view leaves with its
        // fragment.
        WebViewClient client = shadowOf(page).getWebViewClient();
        home.onBackPressed();
        settle();
        // The error reaches the client of a page the rider has left; the screen must stay on the
        // question list rather than react to it.
        client.onReceivedError(page, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "net::ERR_UNKNOWN_URL_SCHEME", page.getUrl());
        assertTrue(current(home) instanceof FaqSubcategoryFragment);

        // Back to the categories; a guest's Contact us goes to Login.
        home.onBackPressed();
        settle();
        assertTrue(current(home) instanceof FAQListFragment);
        click(home, R.id.btnContactUS);
        // A guest has no account to contact from, so the click starts Login; the intent is read
        // from the application's shadow.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactUsCountsSendsAndGoesBack() {
        HomePageActivity home = openSettings();
        click(home, R.id.llContactUs);
        assertTrue(current(home) instanceof ContactUsFragment);
        EditText query = home.findViewById(R.id.edtQuery);
        query.setText("   ");
        // The counter is 500 minus the length typed: three spaces leave 497, and blank input is
        // still rejected on send.
        assertEquals("497", text(home, R.id.tvCounter));
        click(home, R.id.btnSend);
        assertEquals(label("LBL_PLEASE_ENTER_MESSAGE"), shownMessage(home));
        dismissMessage(home);

        query.setText("My driver was great");
        // "My driver was great" is 19 characters, so 500 − 19 = 481.
        assertEquals("481", text(home, R.id.tvCounter));
        click(home, R.id.btnSend);
        // A successful send returns to Settings.
        waitFor("the message to be sent", () -> current(home) instanceof SettingsFragment);
        assertEquals(label("LBL_YOUR_MESSAGE_SUBMITTED_SUCCESSFULLY"), latestToast());

        // The service can't be reached: the rider is told, and the message stays to send again.
        server.stop();
        click(home, R.id.llContactUs);
        ((EditText) home.findViewById(R.id.edtQuery)).setText("Lost my umbrella");
        click(home, R.id.btnSend);
        assertEquals(label("MSG_PLEASE_TRY_AGAIN_LATER"), takeMessage(home));
        // The loader is cleared, the screen stays and the typed text is kept for another try.
        assertFalse(loaderShowing(home));
        assertTrue(current(home) instanceof ContactUsFragment);
        assertEquals("Lost my umbrella", text(home, R.id.edtQuery));
    }

    @Test
    public void contactUsLeftWhileSendingLeavesTheGoneScreenAlone() {
        HomePageActivity home = openSettings();
        click(home, R.id.llContactUs);
        ((EditText) home.findViewById(R.id.edtQuery)).setText("My driver was great");
        // The rider sends and the screen goes away before the answer comes.
        home.findViewById(R.id.btnSend).performClick();
        // Destroying inside withoutCrash means that a late answer touching the gone screen fails
        // the test.
        withoutCrash(() -> destroy(home));
    }

    @Test
    public void settingsOpensTheTermsAndPrivacyPages() {
        HomePageActivity home = openSettings();
        click(home, R.id.llTermsCondition);
        assertTrue(current(home) instanceof TermsConditionFragment);
        assertEquals(label("LBL_TERMS_AND_CONDITIONS"), text(home, R.id.tvTitle));
        // The page URL is the server's base URL plus pages/TERM_CONDITION; privacy uses
        // pages/PRIVACY_POLICY.
        assertEquals(server.baseUrl() + "pages/TERM_CONDITION",
                shadowOf((WebView) home.findViewById(R.id.webviewTermsCondition)).getLastLoadedUrl());

        home.onBackPressed();
        settle();
        click(home, R.id.llPrivacyPolicy);
        assertTrue(current(home) instanceof PrivacyPolicyFragment);
        assertEquals(label("LBL_PRIVACY_POLICY"), text(home, R.id.tvTitle));
        assertEquals(server.baseUrl() + "pages/PRIVACY_POLICY",
                shadowOf((WebView) home.findViewById(R.id.webview_privacy_policy)).getLastLoadedUrl());
    }

    @Test
    public void emergencyContactsAddEditDefaultAndDelete() {
        HomePageActivity home = openEmergencyContacts();
        RecyclerView list = home.findViewById(R.id.rvEmergencyContact);
        // The rider starts with no emergency contacts.
        assertEquals(0, list.getAdapter().getItemCount());

        addContact(home, "0123456789", "Aina");
        waitFor("the first contact", () -> list.getChildCount() == 1);
        addContact(home, "0198765432", "Ben");
        waitFor("the second contact", () -> list.getChildCount() == 2);
        // The number is shown with a plus sign and country-code digits in front of what was typed.
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.txt_number)).getText().toString().matches("\\+\\d+0198765432"));
        // The first contact added becomes the default, and the later one does not.
        assertTrue(radio(list, 0).isChecked());
        assertFalse(radio(list, 1).isChecked());

        // Edit: the sheet comes prefilled with the contact.
        click(list.getChildAt(1).findViewById(R.id.img_edit));
        // The edit sheet is the latest dialog shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("0198765432", ((EditText) sheet.findViewById(R.id.edtPhoneNumber)).getText().toString());
        ((EditText) sheet.findViewById(R.id.edtFirstname)).setText("Ben Tan");
        click(sheet.findViewById(R.id.btnAddContact));
        // The sheet closing marks a successful save.
        waitFor("the edit", () -> !sheet.isShowing());
        assertEquals("Ben Tan", ((TextView) list.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());

        // Tapping the second row's radio area makes it the default and clears the first.
        click(list.getChildAt(1).findViewById(R.id.rl_radio));
        waitFor("the new default", () -> radio(list, 1).isChecked() && !radio(list, 0).isChecked());

        click(list.getChildAt(0).findViewById(R.id.img_delete));
        // btOk confirms the delete prompt.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btOk));
        waitFor("the delete", () -> list.getChildCount() == 1);
        assertEquals("Ben Tan", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void emergencyContactSheetChecksItsFieldsAndANumberAlreadyListed() {
        HomePageActivity home = openEmergencyContacts();
        RecyclerView list = home.findViewById(R.id.rvEmergencyContact);
        addContact(home, "0123456789", "Aina");
        waitFor("the first contact", () -> list.getChildCount() == 1);

        click(home, R.id.img_add);
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText phone = sheet.findViewById(R.id.edtPhoneNumber);
        EditText name = sheet.findViewById(R.id.edtFirstname);
        // Each case gives the phone, the name and the label key of the expected message, in order:
        // empty phone, short number, empty name, and a number already in the list.
        String[][] cases = {
                {"", "Ben", "LBL_ENTER_MOBILE_NUMBER"},
                {"123456", "Ben", "LBL_PLEASE_ENTER_VALID_MOBILE_NUMBER"},
                {"0198765432", "", "LBL_PLEASE_ENTER_FULL_NAME"},
                {"0123456789", "Ben", "MSG_MOBILE_NUMBER_ALREADY_EXIST"}};
        for (String[] c : cases) {
            phone.setText(c[0]);
            name.setText(c[1]);
            click(sheet.findViewById(R.id.btnAddContact));
            // Waits for any message, then checks it is the one expected for this case.
            waitFor(c[2], () -> shownMessage(home) != null);
            assertEquals(label(c[2]), shownMessage(home));
            dismissMessage(home);
        }
        // The sheet stays open with the rider's input, and the list is unchanged.
        assertTrue(sheet.isShowing());
        assertEquals(1, list.getAdapter().getItemCount());

        // A failed call clears the loader rather than locking the screen.
        server.stop();
        // A new number passes every check; the name is still "Ben" from the last case.
        phone.setText("0198765432");
        click(sheet.findViewById(R.id.btnAddContact));
        waitFor("the loader to clear", () -> !loaderShowing(home));
        assertEquals(label("MSG_PLEASE_TRY_AGAIN_LATER"), takeMessage(home));
        assertTrue(sheet.isShowing());
    }

    @Test
    public void inviteFriendsShowsTheCodeAndCommissionAndShares() {
        HomePageActivity home = startAsRider();
        openDrawer(home);
        click(home, R.id.llReferFriend);
        assertTrue(current(home) instanceof InviteFriendFragment);
        // The invite code comes from the app's saved preferences and must not be empty.
        String code = AppPrefrence.getInstance(app).getString("invitecode");
        assertFalse(code.isEmpty());
        assertEquals(code, text(home, R.id.tvInviteCode));
        // The commission, RM5.00, comes from the server and is appended to each note.
        waitFor("the commission", () -> text(home, R.id.tvInviteFriendNotw1).endsWith("RM5.00"));
        assertEquals(label("LBL_INVITE_FRIENDS_NOTE_2") + " RM5.00", text(home, R.id.tvInviteFriendNotw2));

        // The device holds three contacts, one outside its visible groups, and grants the screen's request.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        // Answers the screen's own permission request with a grant.
        grantLastRequest(home, Manifest.permission.READ_CONTACTS);
        RecyclerView friends = home.findViewById(R.id.rvInviteFriends);
        // Two rows: Aminah and Chong are visible, while Hidden has 0 for IN_VISIBLE_GROUP.
        waitFor("a row per visible contact", () -> friends.getChildCount() == 2);

        click(home, R.id.btnInvite);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is note 1, " RM5.00", note 2 with no space before it, " RM5.00", a
        // newline and the code.
        assertEquals(label("LBL_INVITE_FRIENDS_NOTE_1") + " RM5.00" + label("LBL_INVITE_FRIENDS_NOTE_2") + " RM5.00\n" + code,
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(current(home) instanceof InviteFriendFragment);

        // The rider turns contacts off in the device's settings and comes back: the screen asks again.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        // The denial and the rationale flag together set up a rider who has turned contacts off
        // after granting them.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        // The earlier request is kept so assertNotSame can prove that coming back made a new one.
        ShadowActivity.PermissionsRequest earlier = shadowOf(home).getLastRequestedPermission();
        home.onBackPressed();
        settle();
        openDrawer(home);
        click(home, R.id.llReferFriend);
        assertTrue(current(home) instanceof InviteFriendFragment);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertNotSame(earlier, asked);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);
        grantLastRequest(home, Manifest.permission.READ_CONTACTS);
        RecyclerView again = home.findViewById(R.id.rvInviteFriends);
        waitFor("the contacts again", () -> again.getChildCount() == 2);
    }

    @Test
    public void hireACarOpensItsPage() {
        HomePageActivity home = startAsGuest();
        selectDrawerItem(home, 2);
        assertTrue(current(home) instanceof HireACarFragment);
        assertEquals(label("LBL_RENT_A_SUPER_CAR"), text(home, R.id.tvTitle));
        // The hire-a-car page loads a fixed address into the web view that shares the terms page's
        // id.
        assertEquals("https://carhire.example/",
                shadowOf((WebView) home.findViewById(R.id.webviewTermsCondition)).getLastLoadedUrl());
    }

    private HomePageActivity openSettings() {
        HomePageActivity home = startAsRider();
        // For a signed-in rider, drawer item 6 is Settings.
        selectDrawerItem(home, 6);
        assertTrue(current(home) instanceof SettingsFragment);
        return home;
    }

    private HomePageActivity openEmergencyContacts() {
        HomePageActivity home = startAsRider();
        // Drawer item 7 is emergency contacts; waiting for the loader to clear means the list has
        // loaded.
        selectDrawerItem(home, 7);
        assertTrue(current(home) instanceof EmergencyContactsFragment);
        waitFor("the contact list", () -> !loaderShowing(home));
        return home;
    }

    /** Runs the step; an exception the main thread leaves uncaught, which ends the app on a device, fails it. */
    static void withoutCrash(Runnable step) {
        // The main thread's own handler is saved so it can be put back afterwards.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler device = main.getUncaughtExceptionHandler();
        // A one-slot array lets the lambda record the exception; a second crash would overwrite
        // the first.
        Throwable[] crash = new Throwable[1];
        main.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            step.run();
        } finally {
            // Restored in finally, so the handler is put back even when the step throws.
            main.setUncaughtExceptionHandler(device);
        }
        // Checked only after the handler is restored; any recorded crash becomes the failure's
        // cause.
        if (crash[0] != null) throw new AssertionError("the app crashed", crash[0]);
    }

    /** Opens the add sheet and fills it in. */
    private static void addContact(HomePageActivity home, String phone, String name) {
        // Only fills in and submits the sheet; callers wait for the list to change themselves.
        click(home, R.id.img_add);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edtPhoneNumber)).setText(phone);
        ((EditText) sheet.findViewById(R.id.edtFirstname)).setText(name);
        click(sheet.findViewById(R.id.btnAddContact));
    }

    private static RadioButton radio(RecyclerView list, int row) {
        // The radio button in a row, which shows whether that contact is the default.
        return list.getChildAt(row).findViewById(R.id.radio);
    }

    /** The device's contacts provider, as it answers a query for names and visibility. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Each entry is a name and its visible-group flag, 1 or 0.
         */
        private static final Object[][] CONTACTS = {{"Aminah", 1}, {"Hidden", 0}, {"Chong", 1}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Columns follow whatever projection is asked for; IN_VISIBLE_GROUP gets the flag and
            // every other column gets the name. Selection and sort order are not applied, so all
            // three rows are always returned.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] contact : CONTACTS) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = projection[i].equals(ContactsContract.Contacts.IN_VISIBLE_GROUP) ? contact[1] : contact[0];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups and writes change nothing: they answer null or zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
