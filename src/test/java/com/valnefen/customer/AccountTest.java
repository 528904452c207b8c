/*
 * Drives the app's account screens end to end under Robolectric, tapping through activities as a
 * user would and checking shown labels, stored preferences, the test server's records and the
 * account's session node under userdata/<id> in Firebase. Most tests start from a guest or
 * logged-in home screen and follow each activity the app opens. A @Before fixes the device ID the
 * app reads, and an @After clears the system property the tests use to set the Facebook account.
 * Static helpers at the end wrap typing, lifecycle steps, session writes and one-shot database
 * reads.
 */
package com.valnefen.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.valnefen.customer.api.NetworkManager;
import com.valnefen.customer.utils.AppPrefrence;
import com.valnefen.customer.utils.ImagePicker;
import com.valnefen.customer.view.home.HomePageActivity;
import com.valnefen.customer.view.introtohomepage.AlmostThereActivity;
import com.valnefen.customer.view.introtohomepage.IntroActivity;
import com.valnefen.customer.view.introtohomepage.LoginActivity;
import com.valnefen.customer.view.introtohomepage.RegisterActivity;
import com.valnefen.customer.view.introtohomepage.VerifyOTPActivity;
import com.valnefen.customer.view.introtohomepage.WebActivity;
import com.valnefen.customer.view.languageselection.LanguageSelectionActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Log in by OTP, guest, register, Facebook, terms, inactive/banned, one device, log out, language, intro. */
public class AccountTest extends RiderTestBase {
    /** This phone's ANDROID_ID, which the app sends and records as the device of the session. */
    static final String DEVICE = "5f2c9a01d7e4b388";
    /** A 1x1 PNG: the picture the gallery app hands back. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /**
     * A number the tests expect to have no account, so Login sends it to registration and Register
     * can create an account for it.
     */
    static final String NEW_MOBILE = "198765432";

    @Before
    public void device() {
        // Runs before every test, so the app reads DEVICE as ANDROID_ID and the session node
        // assertions can compare against it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    @After
    public void signOutOfFacebook() {
        // Runs after every test, so a Facebook account set by one test does not carry into the
        // next one.
        System.clearProperty("facebook.account");
    }

    @Test
    public void logInWithPhoneAndOtpResentAfterTheCountdown() {
        HomePageActivity home = startAsGuest();
        click(home, R.id.tvDrawerLogig);
        LoginActivity login = follow(LoginActivity.class);
        typeNumber(login, RIDER_MOBILE);
        click(login, R.id.llDone);
        VerifyOTPActivity verify = follow(VerifyOTPActivity.class);
        assertTrue(text(verify, R.id.tvVerifyDescriptionLBL).contains("+60 " + RIDER_MOBILE));

        // The first code is kept to show that tapping resend during the countdown does not issue a
        // new one.
        String first = server.lastOtp(RIDER_MOBILE);
        click(verify, R.id.tvResendCode);
        assertEquals("no resend while counting down", first, server.lastOtp(RIDER_MOBILE));
        // Advances the main looper's clock by 60 seconds, so the countdown ends and the resend
        // label comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(label("LBL_RESEND_CODE"), text(verify, R.id.tvResendCode).trim());
        click(verify, R.id.tvResendCode);
        assertEquals("OTP has been sent to +60 " + RIDER_MOBILE, takeMessage(verify));

        // The account's session node holds another field already: the login keeps it.
        String id = server.consumerId(RIDER_MOBILE);
        // An extra field written before login shows the login merges into the session node instead
        // of replacing it.
        FirebaseDatabase.getInstance().getReference("userdata/" + id + "/user_name").setValue("Demo Rider");
        enterOtp(verify, server.lastOtp(RIDER_MOBILE));
        click(verify, R.id.ivNext);
        waitFor("the OTP screen to close", verify::isFinishing);
        assertEquals("Demo Rider", firebase("userdata/" + id + "/user_name"));
        assertEquals(DEVICE, firebase("userdata/" + id + "/user_deviceID"));
        // Home was covered by Login and the OTP screen; resuming it makes it show the logged-in
        // rider.
        bringBack(home);
        assertEquals("Demo Rider", text(home, R.id.tvCustomerName));
        assertEquals("+60 " + RIDER_MOBILE, text(home, R.id.tvCustomerContactNo));
        assertEquals("0.0", text(home, R.id.tvCustomerRating));
        // A logged-in rider's drawer has 9 entries, against 3 for a guest.
        assertEquals(9, ((RecyclerView) home.findViewById(R.id.listDrawer)).getAdapter().getItemCount());
    }

    @Test
    public void loginChecksTheNumberAndTheOtp() {
        HomePageActivity home = startAsGuest();
        click(home, R.id.tvDrawerLogig);
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.llDone);
        // Checks run in order: an empty number is reported before a too short one.
        assertEquals(label("LBL_PLEASE_ENTER_MOBILE_NUMBER"), takeMessage(login));
        typeNumber(login, "12345");
        click(login, R.id.llDone);
        assertEquals(label("LBL_PLEASE_ENTER_VALID_MOBILE_NUMBER"), takeMessage(login));

        // A number the service does not know goes on to registration with the number filled in.
        typeNumber(login, NEW_MOBILE);
        click(login, R.id.llDone);
        RegisterActivity register = follow(RegisterActivity.class);
        // The unknown number is carried over into Register's phone field.
        assertEquals(NEW_MOBILE, text(register, R.id.edtPhoneNumber));

        // Login is still under Register, so the same Login screen is used again for a known
        // number.
        typeNumber(login, RIDER_MOBILE);
        click(login, R.id.llDone);
        VerifyOTPActivity verify = follow(VerifyOTPActivity.class);
        click(verify, R.id.ivNext);
        assertEquals(label("LBL_ENTER_OTP"), takeMessage(verify));
        enterOtp(verify, "12");
        click(verify, R.id.ivNext);
        assertEquals(label("LBL_ENTER_4_DIGIT_OTP"), takeMessage(verify));
        // Picks whichever of 0000 and 1111 differs from the real code, so the entry is four digits
        // yet surely wrong.
        enterOtp(verify, server.lastOtp(RIDER_MOBILE).equals("0000") ? "1111" : "0000");
        click(verify, R.id.ivNext);
        assertEquals(label("LBL_INVALID_OTP"), takeMessage(verify));
        // A rejected OTP leaves the app logged out.
        assertFalse(prefs().getBoolean("IS_LOGIN"));
    }

    @Test
    public void continueAsGuestFromLogin() {
        HomePageActivity home = startAsGuest();
        click(home, R.id.tvDrawerLogig);
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.tvGuestUser);
        HomePageActivity guestHome = follow(HomePageActivity.class);
        // Choosing guest closes Login after opening the guest home.
        assertTrue(login.isFinishing());
        assertTrue(prefs().getBoolean("IS_GUEST_USER"));
        assertEquals(label("LBL_GUEST_USER"), text(guestHome, R.id.tvCustomerName));
        assertEquals(3, ((RecyclerView) guestHome.findViewById(R.id.listDrawer)).getAdapter().getItemCount());
    }

    @Test
    public void registerWithIdPhotoAndReferralCodeThenOtp() throws Exception {
        HomePageActivity home = startAsGuest();
        click(home, R.id.tvDrawerSignUp);
        RegisterActivity register = follow(RegisterActivity.class);
        click(register, R.id.llFrontNRIC);
        pickFromGallery(register);
        // Waits until the upload stores a URL in the activity's private nric_image_url field, read
        // by reflection; registering earlier would send no photo.
        waitFor("the NRIC photo upload", () -> !ReflectionHelpers.<String>getField(register, "nric_image_url").isEmpty());

        fillRegistration(register, "Ana", "Lim", "ana.lim@example.com", NEW_MOBILE);
        // The code is expected to belong to the RIDER_MOBILE account, whose wallet is checked at
        // the end.
        setText(register, R.id.edtReferralCode, "DEMO001");
        click(register, R.id.btnRegister);
        VerifyOTPActivity verify = follow(VerifyOTPActivity.class);
        enterOtp(verify, server.lastOtp(NEW_MOBILE));
        click(verify, R.id.ivNext);
        waitFor("the OTP screen to close", verify::isFinishing);
        bringBack(home);
        assertEquals("Ana Lim", text(home, R.id.tvCustomerName));

        // Reads the new account's profile straight from the server to check what registration
        // sent.
        JsonObject account = post("consumer/get-consumer-profile", "consumer_id", server.consumerId(NEW_MOBILE)).getAsJsonObject("data");
        assertEquals("Lim", account.get("last_name").getAsString());
        // The server keeps a URL for the photo; downloading it must give back exactly the bytes
        // the gallery returned.
        assertArrayEquals(PNG, get(account.get("nric_photo").getAsString()));
        // The referral code's owner earns the invite commission.
        assertEquals("RM 55.00", post("consumer/get-wallet", "consumer_id", server.consumerId(RIDER_MOBILE))
                .getAsJsonObject("data").get("wallet_balance").getAsString());
    }

    @Test
    public void registerChecksItsFieldsAndTheServersRefusals() {
        HomePageActivity home = startAsGuest();
        click(home, R.id.tvDrawerSignUp);
        RegisterActivity register = follow(RegisterActivity.class);
        ((CountryCodePicker) register.findViewById(R.id.ccp)).setCountryForPhoneCode(60);
        // Each tap fixes only the field just reported, which pins the order of checks: first name,
        // mobile, mobile length, terms box, email, referral code.
        click(register, R.id.btnRegister);
        assertEquals(label("LBL_PLEASE_ENTER_FIRST_NAME"), takeMessage(register));
        setText(register, R.id.edtFirstname, "Ana");
        click(register, R.id.btnRegister);
        assertEquals(label("LBL_PLEASE_ENTER_MOBILE_NUMBER"), takeMessage(register));
        setText(register, R.id.edtPhoneNumber, "12345");
        click(register, R.id.btnRegister);
        assertEquals(label("LBL_PLEASE_ENTER_VALID_MOBILE_NUMBER"), takeMessage(register));
        setText(register, R.id.edtPhoneNumber, NEW_MOBILE);
        click(register, R.id.btnRegister);
        assertEquals(label("LBL_AGREE_TERMSAND_CONDITION"), takeMessage(register));
        ((CheckBox) register.findViewById(R.id.checkbox_agree)).setChecked(true);
        setText(register, R.id.edtEmailAddress, "ana@");
        click(register, R.id.btnRegister);
        assertEquals(label("LBL_PLEASE_ENTER_VALID_EMAIL_ID"), takeMessage(register));
        setText(register, R.id.edtEmailAddress, "ana.lim@example.com");
        setText(register, R.id.edtReferralCode, "NOPE42");
        click(register, R.id.btnRegister);
        assertEquals(label("MSG_INVALID_REFERRAL_CODE"), takeMessage(register));

        // A number that has an account already (409) goes to Login with the number filled in.
        setText(register, R.id.edtReferralCode, "");
        setText(register, R.id.edtPhoneNumber, RIDER_MOBILE);
        click(register, R.id.btnRegister);
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(register.isFinishing());
        assertEquals(RIDER_MOBILE, text(login, R.id.edtPhoneNumber));

        // The number of an account the service set inactive (201): the notice.
        server.setConsumerStatus(server.consumerId(RIDER_MOBILE), "inactive");
        click(home, R.id.tvDrawerSignUp);
        RegisterActivity again = follow(RegisterActivity.class);
        // An empty last name and email pass validation.
        fillRegistration(again, "Ana", "", "", RIDER_MOBILE);
        click(again, R.id.btnRegister);
        AlmostThereActivity notice = follow(AlmostThereActivity.class);
        assertEquals(label("LBL_ACCOUNT_INACTIVE_MESSAGE"), text(notice, R.id.txt_desc));
    }

    @Test
    public void facebookSignUpFromRegisterThenSignInFromLogin() {
        // The Facebook account the sign-in returns: an id, names and an email.
        System.setProperty("facebook.account", "{\"id\":\"880011\",\"first_name\":\"Ana\",\"last_name\":\"Lim\",\"email\":\"ana.lim@example.com\"}");
        HomePageActivity home = startAsGuest();
        click(home, R.id.tvDrawerSignUp);
        RegisterActivity register = follow(RegisterActivity.class);
        // The first tap fails at the profile request, so Register must stay open.
        failFacebookProfile(register);
        assertFalse(register.isFinishing());
        click(register, R.id.llContinueWithFBLoginss);
        // A second tap with the account unchanged completes the sign-up and closes Register.
        waitFor("the Facebook sign-up", register::isFinishing);
        bringBack(home);
        assertEquals("Ana Lim", text(home, R.id.tvCustomerName));
        String id = prefs().getString("customer_id");
        // The whole session node is compared, so it holds exactly the device and an active status.
        assertEquals(session(DEVICE, "active"), firebase("userdata/" + id));

        LoginActivity login = logOutThroughSettings(home);
        failFacebookProfile(login);
        assertFalse(login.isFinishing());
        click(login, R.id.llContinueWithFBLoginss);
        HomePageActivity riderHome = follow(HomePageActivity.class);
        // Signing in with the same account finds the customer created above rather than a new one.
        assertEquals(id, prefs().getString("customer_id"));
        assertEquals("Ana Lim", text(riderHome, R.id.tvCustomerName));
        assertEquals(session(DEVICE, "active"), firebase("userdata/" + id));
    }

    @Test
    public void termsAndPrivacyPagesFromRegister() throws Exception {
        HomePageActivity home = startAsGuest();
        click(home, R.id.tvDrawerSignUp);
        RegisterActivity register = follow(RegisterActivity.class);
        waitFor("the page links", () -> !prefs().getString("PRIVACY_POLICY").isEmpty());

        click(register, R.id.tvtermsandcondition);
        WebActivity terms = follow(WebActivity.class);
        assertEquals(label("LBL_TERMS_AND_CONDITIONS"), text(terms, R.id.tv_titile));
        String url = shadowOf((WebView) terms.findViewById(R.id.webview_privacy_policy)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "pages/TERM_CONDITION", url);
        assertTrue(new String(get(url), StandardCharsets.UTF_8).contains("Terms and conditions"));
        click(terms, R.id.imgMenu);
        assertTrue(terms.isFinishing());

        click(register, R.id.tvprivicypolicy);
        WebActivity policy = follow(WebActivity.class);
        assertEquals(label("LBL_PRIVACY_POLICY"), text(policy, R.id.tv_titile));
        url = shadowOf((WebView) policy.findViewById(R.id.webview_privacy_policy)).getLastLoadedUrl();
        assertTrue(new String(get(url), StandardCharsets.UTF_8).contains("Privacy policy"));
    }

    @Test
    public void bannedAccountGetsTheNoticeWithTheSupportNumberToCall() {
        HomePageActivity home = startAsRider();
        String id = server.consumerId(RIDER_MOBILE);
        // The service's admin bans the rider, in its records and in the account's session node.
        server.setConsumerStatus(id, "banned");
        // Home watches this node; a banned status makes it log out and show the notice.
        setSession(id, DEVICE, "banned");
        AlmostThereActivity notice = follow(AlmostThereActivity.class);
        assertTrue(home.isFinishing());
        assertFalse(prefs().getBoolean("IS_LOGIN"));
        assertEquals(label("LBL_ACCOUNT_BANNED_MESSAGE"), text(notice, R.id.txt_desc));
        assertEquals(View.GONE, notice.findViewById(R.id.tv_title).getVisibility());
        // The support number arrives after the notice opens, so the text is polled until it
        // appears.
        waitFor("the support number", () -> text(notice, R.id.txt_contactUs).equals(label("LBL_CONTACT_US") + ":+60320001000"));

        // With CALL_PHONE granted, tapping the number must start a call intent.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(notice, R.id.txt_contactUs);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+60320001000", call.getDataString());

        click(notice, R.id.btngotIt);
        LoginActivity login = follow(LoginActivity.class);
        // The account may not log in again (202): the notice for an account that is not active.
        typeNumber(login, RIDER_MOBILE);
        click(login, R.id.llDone);
        AlmostThereActivity again = follow(AlmostThereActivity.class);
        assertEquals(label("LBL_ACCOUNT_INACTIVE_MESSAGE"), text(again, R.id.txt_desc));
        // Unlike the banned notice, whose title is hidden, the inactive notice shows its title.
        assertEquals(label("LBL_ALMOST_THERE"), text(again, R.id.tv_title));
    }

    @Test
    public void loginOnAnotherDeviceLogsThisOneOut() {
        HomePageActivity home = startAsRider();
        String id = server.consumerId(RIDER_MOBILE);
        assertEquals(session(DEVICE, "active"), firebase("userdata/" + id));
        // The rider logs in on another phone, whose app records that phone in the session node.
        setSession(id, "9b1e77c0a4d2f613", "active");
        follow(LoginActivity.class);
        assertTrue(home.isFinishing());
        assertFalse(prefs().getBoolean("IS_LOGIN"));
        // Logging out this way also clears the stored customer id.
        assertEquals("", prefs().getString("customer_id"));
    }

    @Test
    public void statusChangesLogThisDeviceOut() {
        HomePageActivity home = startAsRider();
        String id = server.consumerId(RIDER_MOBILE);
        server.setConsumerStatus(id, "inactive");
        setSession(id, DEVICE, "inactive");
        AlmostThereActivity notice = follow(AlmostThereActivity.class);
        // Pauses home, which the notice now covers, as the device would.
        leave(home);
        assertEquals(label("LBL_ACCOUNT_INACTIVE_MESSAGE"), text(notice, R.id.txt_desc));
        assertFalse(prefs().getBoolean("IS_LOGIN"));

        // Active again, the rider logs in; then the admin deletes the account.
        server.setConsumerStatus(id, "active");
        click(notice, R.id.btngotIt);
        LoginActivity login = follow(LoginActivity.class);
        typeNumber(login, RIDER_MOBILE);
        click(login, R.id.llDone);
        VerifyOTPActivity verify = follow(VerifyOTPActivity.class);
        enterOtp(verify, server.lastOtp(RIDER_MOBILE));
        click(verify, R.id.ivNext);
        HomePageActivity riderHome = follow(HomePageActivity.class);
        server.setConsumerStatus(id, "deleted");
        // The node uses the status "delete" while the server's record says "deleted"; either way
        // the rider is logged out.
        setSession(id, DEVICE, "delete");
        follow(LoginActivity.class);
        assertTrue(riderHome.isFinishing());
        assertFalse(prefs().getBoolean("IS_LOGIN"));
    }

    @Test
    public void logOutFromSettingsKeepsLanguageAndAddressSettings() {
        HomePageActivity home = startAsRider();
        LoginActivity login = logOutThroughSettings(home);
        // Logout clears the session values but keeps the language, backend address and device ID,
        // and labels still resolve in the chosen language.
        assertEquals("Logout successfully", latestToast());
        assertFalse(prefs().getBoolean("IS_LOGIN"));
        assertEquals("", prefs().getString("customer_id"));
        assertEquals("", prefs().getString("name"));
        assertEquals("1", prefs().getString("LANGUAGE_ID"));
        assertEquals(server.baseUrl(), prefs().getString("BASE_URL"));
        assertEquals(DEVICE, prefs().getString("DEVICE_ID"));
        assertEquals("Home", label("LBL_HOME"));

        // Logging in again, the rider goes back from the OTP screen: Login is not left behind its loader.
        typeNumber(login, RIDER_MOBILE);
        click(login, R.id.llDone);
        click(follow(VerifyOTPActivity.class), R.id.imgMenu);
        // Looks at every dialog shown so far; a dialog's context wraps its activity, so
        // getBaseContext finds the ones opened on Login.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a loader left on Login", ((ContextWrapper) dialog.getContext()).getBaseContext() == login && dialog.isShowing());
        }
    }

    @Test
    public void changeLanguageFromSettings() {
        HomePageActivity home = startAsRider();
        // Drawer position 6, counted from zero, opens the settings page holding the language and
        // logout rows.
        selectDrawerItem(home, 6);
        click(home, R.id.llLanguage);
        LanguageSelectionActivity languages = follow(LanguageSelectionActivity.class);
        RecyclerView list = languages.findViewById(R.id.rvLanguage);
        // Both language rows must be bound before the second can be tapped.
        waitFor("the languages", () -> list.getChildCount() == 2);
        // The second row is the language with ID 2 and code ms.
        click(list.getChildAt(1).findViewById(R.id.llMainLanguage));
        click(languages, R.id.btnSelect);
        waitFor("the labels to load", languages::isFinishing);
        assertEquals("2", prefs().getString("LANGUAGE_ID"));
        assertEquals("ms", prefs().getString("LANGUAGE_DEFAULT_CODE"));

        bringBack(home);
        // Home now shows its labels in the newly chosen language.
        assertEquals("Tetapan", text(home, R.id.tvTitle));
        assertEquals("Bahasa", text(home, R.id.tvLanguageLBL));
    }

    @Test
    public void introSlidesFromFirstRunLanguageSelection() {
        // The first-run path, which nothing in the app starts today, as the host would start it.
        Intent firstRun = new Intent(app, LanguageSelectionActivity.class).putExtra("statusback", "SPLASH");
        // setup runs the activity through create, start and resume with the first-run extra.
        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class, firstRun).setup().get();
        // On the first-run path there is no screen to go back to, so the back arrow is hidden.
        assertEquals(View.GONE, languages.findViewById(R.id.ivBackArrow).getVisibility());
        RecyclerView list = languages.findViewById(R.id.rvLanguage);
        waitFor("the languages", () -> list.getChildCount() == 2);
        click(languages, R.id.btnSelect);
        // Selecting with no language chosen is refused with a message.
        assertEquals("Please select a language", takeMessage(languages));
        click(list.getChildAt(0).findViewById(R.id.llMainLanguage));
        click(languages, R.id.btnSelect);

        IntroActivity intro = follow(IntroActivity.class);
        assertEquals("1", prefs().getString("LANGUAGE_ID"));
        // The server chooser, OK with no server picked: the backend address stays.
        String baseUrl = NetworkManager.BASE_URL;
        intro.setBaseUrl();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(baseUrl, NetworkManager.BASE_URL);
        // The first slide shows the ride request label.
        assertTrue(shows(intro.findViewById(R.id.viewPagerIntro), label("LBL_REQUEST_RIDE")));
        click(intro, R.id.tvNext);
        // Two taps on Next reach index 2, the last slide, where Skip and Next hide and Get Started
        // shows.
        click(intro, R.id.tvNext);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) intro.findViewById(R.id.viewPagerIntro)).getCurrentItem());
        assertEquals(View.GONE, intro.findViewById(R.id.llSkipNext).getVisibility());
        assertEquals(label("LBL_GET_STARTED"), text(intro, R.id.tvGetStarted));
        click(intro, R.id.tvGetStarted);
        follow(LoginActivity.class);
    }

    // ---- helpers (ProfileTest uses them too) ----

    static AppPrefrence prefs() {
        // The same preference singleton the app uses, taken from the Robolectric application.
        return AppPrefrence.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    }

    static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void typeNumber(Activity login, String mobile) {
        // Sets the number and then country code 60; both Login and Register read the two together.
        setText(login, R.id.edtPhoneNumber, mobile);
        ((CountryCodePicker) login.findViewById(R.id.ccp)).setCountryForPhoneCode(60);
    }

    static void fillRegistration(Activity register, String first, String last, String email, String mobile) {
        setText(register, R.id.edtFirstname, first);
        setText(register, R.id.edtLastName, last);
        setText(register, R.id.edtEmailAddress, email);
        typeNumber(register, mobile);
        ((CheckBox) register.findViewById(R.id.checkbox_agree)).setChecked(true);
    }

    /** Drawer Settings, Log out, Yes: the Login screen the app opens. */
    LoginActivity logOutThroughSettings(HomePageActivity home) {
        selectDrawerItem(home, 6);
        click(home, R.id.llLogout);
        // The confirmation is the most recently shown alert dialog.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(label("LBL_ARE_YOU_SURE_WANT_TO_LOGOUT"), shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(home.isFinishing());
        // Home has finished; pausing it runs what the device would when it leaves the front.
        leave(home);
        return login;
    }

    /** Taps the Facebook button; the account changes before the profile request, which then fails. */
    static void failFacebookProfile(Activity activity) {
        // The property must be set before this is called, since the saved value is written back at
        // the end and a null value cannot be set.
        String account = System.getProperty("facebook.account");
        activity.findViewById(R.id.llContinueWithFBLoginss).performClick();
        // A different account id set before the pending work runs makes the profile request fail.
        System.setProperty("facebook.account", "{\"id\":\"880012\"}");
        settle();
        // Restoring the saved account lets the next tap succeed.
        System.setProperty("facebook.account", account);
    }

    /** Taps Gallery in the app's picker and answers as the gallery app would, with a picture file. */
    static void pickFromGallery(FragmentActivity activity) throws Exception {
        // A one-element array lets the polling lambda hand the found fragment back.
        ImagePicker[] picker = new ImagePicker[1];
        waitFor("the picker", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only a picker whose dialog exists counts, so a fragment that is added but not
                // yet shown is skipped.
                if (f instanceof ImagePicker && ((ImagePicker) f).getDialog() != null) picker[0] = (ImagePicker) f;
            }
            return picker[0] != null;
        });
        click(picker[0].getDialog().findViewById(R.id.btnGallery));
        // The gallery tap asks for content through a result request started from the activity.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Takes the same intent off the application's queue, so a later getNextStartedActivity
        // does not return it.
        shadowOf(activity.getApplication()).getNextStartedActivity();
        // Writes the PNG to a cache file and answers with its file URI, as a gallery app would.
        File picture = new File(activity.getCacheDir(), "gallery-picture.png");
        Files.write(picture.toPath(), PNG);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
    }

    /** The device takes a screen off the front (another covers it, or it finished). */
    static void leave(Activity activity) {
        // Calls Activity's hidden performPause by reflection, then settle runs the work it queued.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        settle();
    }

    /** The screen under one that finished comes back to the front. */
    static void bringBack(Activity activity) {
        leave(activity);
        // Calls the hidden performResume with false and the reason "back"; pausing first keeps the
        // lifecycle order pause then resume.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        settle();
    }

    static Map<String, Object> session(String device, String status) {
        // The map is used both to write nodes and to compare with what Firebase returns, by map
        // equality.
        Map<String, Object> node = new HashMap<>();
        node.put("user_deviceID", device);
        node.put("status", status);
        return node;
    }

    /** Writes the account's session node, as another device's app or the service's admin does. */
    static void setSession(String consumerId, String device, String status) {
        // setValue replaces the whole node, so fields such as user_name are dropped.
        FirebaseDatabase.getInstance().getReference("userdata/" + consumerId).setValue(session(device, status));
        settle();
    }

    static Object firebase(String path) {
        // One-element arrays let the anonymous listener write its result back.
        Object[] value = {null};
        boolean[] read = {false};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                read[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read still ends the wait, and the value stays null.
                read[0] = true;
            }
        });
        // Polls until one of the two callbacks has run.
        waitFor("the database", () -> read[0]);
        return value[0];
    }

    static byte[] get(String url) throws Exception {
        // try-with-resources closes the stream; readAllBytes reads the body until the end.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
