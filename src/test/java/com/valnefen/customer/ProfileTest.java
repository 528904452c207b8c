/*
 * End-to-end tests of the rider's profile: editing names, email and photo, changing the mobile
 * number by OTP, the notification switch and the notification list. Each test logs in the seeded
 * rider through startAsRider, drives real views and then checks three things. These are what the
 * screen shows, what the app kept in its preferences (read through prefs()) and what the backend
 * replacement holds (read back by profileOnServer). OTPs come from server.lastOtp, so no test ever
 * needs a real message. openProfile, sendOtpTo and confirm gather the steps the tests repeat.
 */
package com.valnefen.customer;

import static com.valnefen.customer.AccountTest.*;
import static com.valnefen.customer.HelpTest.withoutCrash;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.valnefen.customer.view.generalsection.EditProfileFragment;
import com.valnefen.customer.view.home.HomePageActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Edit profile and photo, change phone by OTP, the notification switch, the notification list. */
public class ProfileTest extends RiderTestBase {

    @Test
    public void editNameEmailAndPhotoReachTheDrawer() throws Exception {
        HomePageActivity home = startAsRider();
        openProfile(home);
        setText(home, R.id.edtFirstname, "Anna");
        setText(home, R.id.edtLasttname, "Lee");
        setText(home, R.id.edtEmailAddress, "anna.lee@example.com");
        click(home, R.id.btnUpdate);
        // The update is a background call, so the test waits for its toast before checking that
        // the reloaded name reaches the profile header.
        waitFor("the update", () -> label("LBL_UPDATE_PROFILE_SUCCESSFULLY").equals(latestToast()));
        waitFor("the reload", () -> text(home, R.id.tvUserName).equals("Anna Lee"));

        click(home, R.id.ivUserPrifilePhoto);
        pickFromGallery(home);
        waitFor("the photo upload", () -> label("LBL_PROFILE_PHOTO_UPDATED_SUCCESSFULLY").equals(latestToast()));
        // PNG and get come from AccountTest; the bytes behind the stored PHOTO value must match
        // the picked image.
        assertArrayEquals(PNG, get(prefs().getString("PHOTO")));

        JsonObject account = profileOnServer();
        assertEquals("Anna", account.get("first_name").getAsString());
        assertEquals("Lee", account.get("last_name").getAsString());
        assertEquals("anna.lee@example.com", account.get("email").getAsString());
        // The server's picture and the locally kept PHOTO value must be the same string, so both
        // refer to one upload.
        assertEquals(prefs().getString("PHOTO"), account.get("profile_picture").getAsString());
        // The rider leaves the app and comes back: the drawer header reads the stored name.
        bringBack(home);
        // After bringBack, the drawer header must read the new name from what was stored, not from
        // the edit form.
        assertEquals("Anna Lee", text(home, R.id.tvCustomerName));
    }

    @Test
    public void editProfileChecksTheNameAndRefusesAnotherAccountsEmail() throws Exception {
        // A second account is created first, so its email is already taken when the rider tries
        // it.
        post("consumer/consumer-authentication", "request_type", "signup", "first_name", "Ben",
                "email", "ben@example.com", "mobile", "187654321", "mobile_country_code", "+60");
        HomePageActivity home = startAsRider();
        openProfile(home);
        setText(home, R.id.edtFirstname, "");
        click(home, R.id.btnUpdate);
        assertEquals(label("LBL_PLEASE_ENTER_FIRST_NAME"), takeMessage(home));
        setText(home, R.id.edtFirstname, "Demo");
        setText(home, R.id.edtEmailAddress, "ben@example.com");
        click(home, R.id.btnUpdate);
        // The server's own text, not a stored label, so it reaches the dialog verbatim from the
        // answer.
        assertEquals("Email already exists", takeMessage(home));
        // The refused change leaves the seeded rider's email on the server untouched.
        assertEquals("demo.rider@example.com", profileOnServer().get("email").getAsString());

        // The rider updates and the screen goes away before the answer comes.
        setText(home, R.id.edtEmailAddress, "demo.rider@example.com");
        // performClick without settle leaves the update still in flight when the activity is
        // destroyed, and that destroy must go through withoutCrash.
        home.findViewById(R.id.btnUpdate).performClick();
        withoutCrash(() -> destroy(home));
    }

    @Test
    public void changePhoneByOtpResentAfterTheCountdown() {
        HomePageActivity home = startAsRider();
        openProfile(home);
        Dialog verify = sendOtpTo(home, "198765432");
        // Remembered to show that a tap during the countdown sends no new code.
        String first = server.lastOtp("198765432");
        TextView resend = verify.findViewById(R.id.tvResendOTPLBLs);
        click(resend);
        assertEquals("no resend while counting down", first, server.lastOtp("198765432"));
        // Moves Robolectric's clock on 60 seconds so the countdown ends without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(label("LBL_RESEND_CODE"), resend.getText().toString().trim());
        click(resend);
        // A resend after the countdown restarts it, so the label takes the countdown prefix again.
        assertTrue(resend.getText().toString().startsWith(label("LBL_RESEND_CODE_IN")));

        ((EditText) verify.findViewById(R.id.edt_otp)).setText(server.lastOtp("198765432"));
        // Uses the newest code, the one sent by the resend.
        click(verify.findViewById(R.id.btnVerifyOtp));
        assertEquals(label("MSG_MOBILE_NUMBER_VERIFIED_SUCCESSFULLY"), takeMessage(home));
        assertFalse(verify.isShowing());
        // The reload runs in the background; the stored mobile changes only once it answers.
        waitFor("the reload", () -> "198765432".equals(prefs().getString("mobile")));
        // The stored customer id switches to the one the server keys under the new number.
        assertEquals(server.consumerId("198765432"), prefs().getString("customer_id"));
        assertEquals("+60 198765432", text(home, R.id.tvCustomerContactNo));
    }

    @Test
    public void changePhoneChecksTheNumberAndTheOtp() throws Exception {
        // This account's number is the one the rider later tries and gets refused.
        post("consumer/consumer-authentication", "request_type", "signup", "first_name", "Ben",
                "mobile", "187654321", "mobile_country_code", "+60");
        HomePageActivity home = startAsRider();
        openProfile(home);
        click(home, R.id.llUpdateMobile);
        Dialog enter = ShadowDialog.getLatestDialog();
        click(enter.findViewById(R.id.btnSendOtp));
        // An empty number is refused before any OTP is sent.
        assertEquals(label("LBL_PLEASE_ENTER_MOBILE_NUMBER"), takeMessage(home));
        ((EditText) enter.findViewById(R.id.edt_mobile)).setText("187654321");
        ((CountryCodePicker) enter.findViewById(R.id.ccps)).setCountryForPhoneCode(60);
        click(enter.findViewById(R.id.btnSendOtp));
        assertEquals(label("MSG_MOBILE_NUMBER_ALREADY_EXIST"), takeMessage(home));

        Dialog verify = sendOtpTo(home, "198765432");
        EditText otp = verify.findViewById(R.id.edt_otp);
        // Two digits are too short and give the "valid OTP" message, not the "invalid OTP" one.
        otp.setText("12");
        click(verify.findViewById(R.id.btnVerifyOtp));
        assertEquals(label("LBL_ENTER_VALID_OTP"), takeMessage(home));
        // Picks a four-digit code sure to differ from the one sent: "1111" if the real code is
        // "0000", otherwise "0000".
        otp.setText(server.lastOtp("198765432").equals("0000") ? "1111" : "0000");
        click(verify.findViewById(R.id.btnVerifyOtp));
        assertEquals(label("MSG_INVALID_OTP"), takeMessage(home));
        // Failed attempts keep the rider logged in under the old number and id.
        assertEquals(RIDER_MOBILE, prefs().getString("mobile"));
        assertEquals(server.consumerId(RIDER_MOBILE), prefs().getString("customer_id"));
    }

    @Test
    public void notificationSwitchIsSentAndKeptAndPutBackOnFailure() throws Exception {
        HomePageActivity home = startAsRider();
        selectDrawerItem(home, 6);
        SwitchCompat notifications = home.findViewById(R.id.swtichNotifications);
        // Off for the seeded rider at the start.
        assertFalse(notifications.isChecked());
        click(notifications);
        waitFor("the answer", () -> "Notifications turned on".equals(latestToast()));
        assertEquals("On", prefs().getString("is_push_notification"));
        // The server keeps the switch under notification.account_trip_updates as "On" or "Off".
        assertEquals("On", profileOnServer().getAsJsonObject("notification").get("account_trip_updates").getAsString());
        click(notifications);
        waitFor("the answer", () -> "Notifications turned off".equals(latestToast()));
        assertEquals("Off", profileOnServer().getAsJsonObject("notification").get("account_trip_updates").getAsString());

        click(notifications);
        waitFor("the answer", () -> "Notifications turned on".equals(latestToast()));
        // Reopening rebuilds the settings view, so the switch is looked up again and must show the
        // kept state.
        selectDrawerItem(home, 6);
        SwitchCompat reopened = home.findViewById(R.id.swtichNotifications);
        assertTrue(reopened.isChecked());

        // The service cannot be reached: the switch goes back to the state that was kept.
        server.stop();
        // The server was stopped just above, so this tap's request fails and the switch must
        // spring back to on.
        click(reopened);
        waitFor("the switch to go back", reopened::isChecked);
        // The failed change leaves the kept preference at "On".
        assertEquals("On", prefs().getString("is_push_notification"));
    }

    @Test
    public void notificationListDeleteOneThenAll() {
        HomePageActivity home = startAsRider();
        String id = server.consumerId(RIDER_MOBILE);
        // Two account changes by the service's admin, each recorded as a notification.
        server.setConsumerStatus(id, "active");
        server.setConsumerStatus(id, "active");
        selectDrawerItem(home, 4);
        RecyclerView list = home.findViewById(R.id.rvNotifications);
        waitFor("the list", () -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("Account", ((TextView) row.findViewById(R.id.tvNotificationsTitle)).getText().toString());
        assertEquals("Your account is now active.", ((TextView) row.findViewById(R.id.tvNotificationsDec)).getText().toString());
        String date = ((TextView) row.findViewById(R.id.tvNotificationsDate)).getText().toString();
        // Today's date as "dd MMM yyyy" in the default locale, then a 12-hour time such as "09:05
        // PM"; the text is the failure message.
        assertTrue(date, date.matches(LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy")) + " \\d\\d:\\d\\d [AP]M"));

        click(row.findViewById(R.id.imgvDeleteNotification));
        // A single delete asks its own question, different from the delete-all one.
        confirm(label("LBL_DELETE_SINGLE_NOTIFICATION"));
        waitFor("one left", () -> list.getChildCount() == 1);

        // The toolbar's right icon deletes every notification.
        click(home, R.id.imgRight);
        confirm(label("LBL_ARE_YOU_SURE_YOU_DELETE_NOTIFICATION"));
        waitFor("the empty list", () -> home.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(label("LBL_NO_NOTIFICATION_YET"), text(home, R.id.tvNoData));
        // With nothing left, the delete-all icon is hidden; GONE or INVISIBLE both pass.
        assertNotEquals(View.VISIBLE, home.findViewById(R.id.imgRight).getVisibility());
    }

    // ---- helpers ----

    /** The drawer header's photo opens the profile, loaded from the service. */
    private void openProfile(HomePageActivity home) {
        // The photo in the drawer header opens the profile; the drawer must be open first.
        openDrawer(home);
        click(home, R.id.ivCustomerProfile);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.framMain) instanceof EditProfileFragment);
        // The form fills in asynchronously; "Demo" is the seeded rider's first name.
        waitFor("the profile", () -> text(home, R.id.edtFirstname).equals("Demo"));
    }

    /** Change of number: the new number sent, the dialog where its OTP goes. */
    private Dialog sendOtpTo(HomePageActivity home, String mobile) {
        click(home, R.id.llUpdateMobile);
        Dialog enter = ShadowDialog.getLatestDialog();
        ((EditText) enter.findViewById(R.id.edt_mobile)).setText(mobile);
        ((CountryCodePicker) enter.findViewById(R.id.ccps)).setCountryForPhoneCode(60);
        click(enter.findViewById(R.id.btnSendOtp));
        // A new dialog, by identity rather than equality, that is showing means the OTP was sent
        // and its entry dialog replaced.
        waitFor("the OTP dialog", () -> ShadowDialog.getLatestDialog() != enter && ShadowDialog.getLatestDialog().isShowing());
        // The number-entry dialog must close once the OTP dialog opens.
        assertFalse(enter.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the platform AlertDialog, not the app's MessageDialog fragment, checks its question
     * and taps the positive button.
     */
    private static void confirm(String question) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * The "data" object of the profile answer for the seeded rider, read straight from the server.
     */
    private JsonObject profileOnServer() throws Exception {
        return post("consumer/get-consumer-profile", "consumer_id", server.consumerId(RIDER_MOBILE)).getAsJsonObject("data");
    }
}
