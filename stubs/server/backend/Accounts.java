/*
 * Backend replacement (stubs/server) for the app's backend, which can't be had: riders' accounts, OTPs, profiles,
 * notifications and emergency contacts.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.State.obj;
import static backend.State.str;

/**
 * Riders' accounts, keyed by mobile number: sign-up, sign-in
 * with a fresh 4-digit OTP (handed back in verification_code, since no SMS goes out), social sign-in, profile and
 * photo, change of number by OTP, the account's status as the service's admin sets it, its notifications and its
 * emergency contacts.
 */
final class Accounts {

    static final class Notice {
        String id;
        String type;
        String message;
        Instant at;
    }

    static final class Contact {
        String id;
        String name;
        String mobile;
        String countryCode;
        boolean isDefault;
    }

    static final class Account {
        String id;
        String firstName = "";
        String lastName = "";
        String email = "";
        String mobile = "";
        String countryCode = "";
        String inviteCode = "";
        String profilePicture = "";
        String loginType = "Normal";
        /** active, inactive, banned or deleted. */
        String status = "active";
        String nricNo = "";
        String passportNo = "";
        String nricPhoto = "";
        String passportPhoto = "";
        String socialId = "";
        String languageId = "1";
        String deviceId = "";
        String deviceToken = "";
        String notificationStatus = "On";
        String otp;
        String newMobile;
        String newCountryCode;
        String newMobileOtp;
        /** The drivers' ratings of this rider. */
        double ratingSum;
        int ratingCount;
        final List<Notice> notices = new ArrayList<>();
        final List<Contact> contacts = new ArrayList<>();

        boolean active() {
            return status.equals("active");
        }
    }

    private final State state;
    private final SecureRandom random = new SecureRandom();
    final Map<String, Account> consumers = new LinkedHashMap<>();
    /** The last OTP sent to each mobile number. */
    final Map<String, String> lastOtp = new HashMap<>();
    /** Set once the wallet exists: a referral credits the referrer's wallet. */
    Wallet wallet;

    Accounts(State state) {
        this.state = state;
        for (JsonElement e : state.seed.getAsJsonArray("consumers")) {
            JsonObject c = e.getAsJsonObject();
            Account a = newAccount();
            a.firstName = str(c, "first_name");
            a.lastName = str(c, "last_name");
            a.email = str(c, "email");
            a.mobile = str(c, "mobile");
            a.countryCode = str(c, "mobile_country_code");
            a.inviteCode = inviteCode(a);
        }
    }

    /** The account of a consumer id; a 401 answer when there is none (or it was deleted). */
    Account consumer(String id) {
        Account a = consumers.get(id);
        if (a == null || a.status.equals("deleted")) {
            throw new ApiError(401, "Consumer does not exist");
        }
        return a;
    }

    /** The consumer id of the account with this mobile number, or null. */
    String idOfMobile(String mobile) {
        Account a = byMobile(digits(mobile));
        return a == null ? null : a.id;
    }

    private Account byMobile(String mobile) {
        for (Account a : consumers.values()) {
            if (!a.status.equals("deleted") && !mobile.isEmpty() && a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    private Account byEmail(String email) {
        for (Account a : consumers.values()) {
            if (!a.status.equals("deleted") && !email.isEmpty() && a.email.equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    private Account newAccount() {
        Account a = new Account();
        a.id = state.nextId("consumer", 1);
        consumers.put(a.id, a);
        return a;
    }

    /** Up to four letters of the first name and the id, e.g. "ANNA007". */
    private static String inviteCode(Account a) {
        String letters = a.firstName.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        return (letters.isEmpty() ? "RIDE" : letters.substring(0, Math.min(4, letters.length()))) + String.format("%03d", Integer.parseInt(a.id));
    }

    private String issueOtp(Account a) {
        a.otp = String.format("%04d", random.nextInt(10000));
        lastOtp.put(a.mobile, a.otp);
        return a.otp;
    }

    /** Records a notification for the rider (shown by the notifications screen). */
    void notify(Account a, String type, String message) {
        Notice n = new Notice();
        n.id = state.nextId("notification", 1);
        n.type = type;
        n.message = message;
        n.at = Instant.now();
        a.notices.add(n);
    }

    /** The account as the sign-in, profile and update answers carry it. */
    Map<String, Object> profile(Account a) {
        return obj("consumer_id", a.id, "first_name", a.firstName, "last_name", a.lastName, "email", a.email,
                "mobile", a.mobile, "mobile_country_code", a.countryCode, "invite_code", a.inviteCode,
                "profile_picture", a.profilePicture,
                "customer_ratting", String.format(Locale.US, "%.1f", a.ratingCount == 0 ? 0 : a.ratingSum / a.ratingCount),
                "login_type", a.loginType, "status", a.status, "nric_no", a.nricNo, "passport_no", a.passportNo,
                "nric_photo", a.nricPhoto, "passport_photo", a.passportPhoto, "language_id", a.languageId,
                "isregistered", true,
                "notification", obj("account_trip_updates", a.notificationStatus, "discount_news_updates", a.notificationStatus));
    }

    private static String digits(String mobile) {
        return mobile.replaceAll("[^0-9]", "");
    }

    /**
     * consumer/consumer-authentication. request_type "login": a known number gets a fresh OTP (202 when the account is
     * not active); an unknown one answers isregistered false. "signup": a new account and its OTP (409 when the number
     * is taken, 201 when it belongs to an account that is not active, 405 for an unknown referral code).
     */
    Object authenticate(Request r) {
        String mobile = digits(r.require("mobile", "Please enter mobile number"));
        Account a = byMobile(mobile);
        if (r.get("request_type").equalsIgnoreCase("login")) {
            if (a == null) {
                return obj("isregistered", false, "mobile", mobile, "mobile_country_code", r.get("mobile_country_code"));
            }
            if (!a.active()) {
                throw new ApiError(202, "Your account is " + a.status);
            }
        } else if (r.get("request_type").equalsIgnoreCase("signup")) {
            if (a != null) {
                throw a.active() ? new ApiError(409, "Mobile number already exists") : new ApiError(201, "Your account is " + a.status);
            }
            if (byEmail(r.get("email")) != null) {
                throw new ApiError(409, "Email already exists");
            }
            a = create(r, mobile, r.get("type").isEmpty() ? "Normal" : r.get("type"));
        } else {
            throw new ApiError(400, "Unknown request type");
        }
        a.deviceId = r.get("device_id");
        a.deviceToken = r.get("device_token");
        if (!r.get("language_id").isEmpty()) {
            a.languageId = r.get("language_id");
        }
        Map<String, Object> data = profile(a);
        data.put("verification_code", issueOtp(a));
        return data;
    }

    /**
     * consumer/consumer-authentication-social: finds the account by its social id, else by email, else creates it;
     * no OTP step. 409 when the email or mobile belongs to another account.
     */
    Object authenticateSocial(Request r) {
        String socialId = r.require("socialmedia_id", "Social sign-in failed");
        String email = r.get("email");
        String mobile = digits(r.get("mobile"));
        Account a = null;
        for (Account x : consumers.values()) {
            if (!x.status.equals("deleted") && x.socialId.equals(socialId)) {
                a = x;
            }
        }
        if (a == null) {
            a = byEmail(email);
        }
        Account emailOwner = byEmail(email);
        Account mobileOwner = byMobile(mobile);
        if ((emailOwner != null && emailOwner != a) || (mobileOwner != null && mobileOwner != a)) {
            throw new ApiError(409, "Email or mobile number already exists");
        }
        if (a == null) {
            a = create(r, mobile, "Social");
        } else if (!a.active()) {
            throw new ApiError(201, "Your account is " + a.status);
        }
        a.socialId = socialId;
        a.deviceId = r.get("device_id");
        a.deviceToken = r.get("device_token");
        return profile(a);
    }

    /** A new account from the sign-up fields; a valid referral code earns its owner the invite commission. */
    private Account create(Request r, String mobile, String loginType) {
        Account referrer = referrer(r.get("refferal_code"));
        Account a = newAccount();
        a.firstName = r.get("first_name");
        a.lastName = r.get("last_name");
        a.email = r.get("email");
        a.mobile = mobile;
        a.countryCode = r.get("mobile_country_code");
        a.loginType = loginType;
        a.nricNo = r.get("nric_no");
        a.passportNo = r.get("passport_no");
        a.nricPhoto = r.get("nric_photo");
        a.passportPhoto = r.get("passport_photo");
        a.inviteCode = inviteCode(a);
        if (referrer != null) {
            double commission = Double.parseDouble(str(state.seed.getAsJsonObject("settings"), "invite_friend_commission"));
            wallet.credit(referrer.id, commission, "ADDED_BY_REFERRAL_CODE", "");
            notify(referrer, "Referral", a.firstName + " joined with your invite code.");
        }
        notify(a, "Welcome", "Welcome " + a.firstName + ", your account has been created.");
        return a;
    }

    /** The account whose invite code was given (null when none was); 405 for an unknown code. */
    private Account referrer(String code) {
        if (code.isEmpty()) {
            return null;
        }
        for (Account a : consumers.values()) {
            if (a.active() && a.inviteCode.equalsIgnoreCase(code)) {
                return a;
            }
        }
        throw new ApiError(405, "Invalid referral code");
    }

    /** consumer/otp-verification: the sign-in OTP of the account with this mobile number (402 wrong, 401 no account). */
    Object verifyOtp(Request r) {
        Account a = byMobile(digits(r.get("mobile")));
        if (a == null) {
            throw new ApiError(401, "Consumer does not exist");
        }
        if (a.otp == null || !a.otp.equals(r.get("verification_code"))) {
            throw new ApiError(402, "Invalid OTP");
        }
        a.otp = null;
        return "OTP verified successfully";
    }

    /** consumer/resend-otp: a new sign-in OTP. */
    Object resendOtp(Request r) {
        Account a = consumer(r.get("consumer_id"));
        issueOtp(a);
        return obj("message", "OTP has been sent to " + a.countryCode + " " + a.mobile);
    }

    /** common/upload-image: keeps the "photo" file and answers its URL. */
    Object uploadImage(Request r) {
        Request.Upload photo = r.files.get("photo");
        if (photo == null || photo.bytes.length == 0) {
            throw new ApiError(400, "Please select an image");
        }
        return state.store(photo);
    }

    /** common/logout: the device stops getting this rider's pushes (a deleted account may log out too). */
    Object logout(Request r) {
        Account a = consumers.get(r.get("user_id"));
        if (a == null) {
            throw new ApiError(401, "Consumer does not exist");
        }
        a.deviceToken = "";
        return "Logout successfully";
    }

    /** consumer/get-consumer-profile. */
    Object getProfile(Request r) {
        return profile(consumer(r.get("consumer_id")));
    }

    /** consumer/update-consumer: name and email (the number changes only through send-otp / verify-otp). */
    Object updateProfile(Request r) {
        Account a = consumer(r.get("consumer_id"));
        String firstName = r.require("first_name", "Please enter first name");
        Account emailOwner = byEmail(r.get("email"));
        if (emailOwner != null && emailOwner != a) {
            throw new ApiError(409, "Email already exists");
        }
        a.firstName = firstName;
        a.lastName = r.get("last_name");
        a.email = r.get("email");
        notify(a, "Profile", "Your profile has been updated.");
        return profile(a);
    }

    /** consumer/update-consumer-profile: multipart consumer_id + file "profile_picture". */
    Object updatePhoto(Request r) {
        Account a = consumer(r.get("consumer_id"));
        Request.Upload photo = r.files.get("profile_picture");
        if (photo == null || photo.bytes.length == 0) {
            throw new ApiError(400, "Please select an image");
        }
        a.profilePicture = state.store(photo);
        notify(a, "Profile", "Your profile photo has been updated.");
        return profile(a);
    }

    /** common/send-otp: an OTP to a new number (504 when another account has it). */
    Object sendNewNumberOtp(Request r) {
        Account a = consumer(r.get("user_id"));
        String mobile = digits(r.require("mobile", "Please enter mobile number"));
        Account owner = byMobile(mobile);
        if (owner != null && owner != a) {
            throw new ApiError(504, "Mobile number already exists");
        }
        a.newMobile = mobile;
        a.newCountryCode = r.get("mobile_country_code");
        a.newMobileOtp = String.format("%04d", random.nextInt(10000));
        lastOtp.put(mobile, a.newMobileOtp);
        return obj("otp", a.newMobileOtp, "message", "OTP has been sent to " + a.newCountryCode + " " + mobile);
    }

    /** common/verify-otp: the right OTP for the number it was sent to changes the account's number (404 otherwise). */
    Object verifyNewNumber(Request r) {
        Account a = consumer(r.get("user_id"));
        if (a.newMobileOtp == null || !a.newMobileOtp.equals(r.get("otp")) || !a.newMobile.equals(digits(r.get("mobile")))) {
            throw new ApiError(404, "Invalid OTP");
        }
        a.mobile = a.newMobile;
        a.countryCode = r.get("mobile_country_code").isEmpty() ? a.newCountryCode : r.get("mobile_country_code");
        a.newMobile = a.newMobileOtp = a.newCountryCode = null;
        notify(a, "Profile", "Your mobile number has been changed to " + a.countryCode + " " + a.mobile + ".");
        return obj("message", "Mobile number verified successfully");
    }

    /** consumer/update-notification-status: status "On" or "Off". */
    Object notificationStatus(Request r) {
        Account a = consumer(r.get("consumer_id"));
        String status = r.get("status");
        if (!status.equalsIgnoreCase("On") && !status.equalsIgnoreCase("Off")) {
            throw new ApiError(400, "Unknown status");
        }
        a.notificationStatus = status.equalsIgnoreCase("On") ? "On" : "Off";
        return "Notifications turned " + a.notificationStatus.toLowerCase(Locale.ROOT);
    }

    /** common/notification: type "get" lists the rider's notifications, newest first; "delete" deletes them all. */
    Object notifications(Request r) {
        Account a = consumer(r.get("user_id"));
        if (r.get("type").equalsIgnoreCase("delete")) {
            a.notices.clear();
        }
        ZoneId zone;
        try {
            zone = ZoneId.of(r.get("timezone"));
        } catch (RuntimeException e) {
            zone = ZoneId.systemDefault();
        }
        DateTimeFormatter time = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH).withZone(zone);
        List<Object> list = new ArrayList<>();
        for (int i = a.notices.size() - 1; i >= 0; i--) {
            Notice n = a.notices.get(i);
            list.add(obj("notification_log_id", n.id, "type", n.type, "message", n.message,
                    "created_at", State.iso(n.at), "formated_time", time.format(n.at)));
        }
        return list;
    }

    /** common/delete-notification. */
    Object deleteNotification(Request r) {
        String id = r.get("notification_log_id");
        for (Account a : consumers.values()) {
            if (a.notices.removeIf(n -> n.id.equals(id))) {
                return "Notification deleted successfully";
            }
        }
        throw new ApiError(404, "Notification not found");
    }

    /**
     * consumer/support: the rider's emergency contacts; type list, add, edit, delete or default. Every answer is the
     * whole list. A number already in the list is a 404 (the screen's "already exists" branch).
     */
    Object support(Request r) {
        Account a = consumer(r.get("consumer_id"));
        String type = r.get("type").toLowerCase(Locale.ROOT);
        Contact contact = null;
        if (!type.equals("list") && !type.equals("add")) {
            for (Contact c : a.contacts) {
                if (c.id.equals(r.get("support_id"))) {
                    contact = c;
                }
            }
            if (contact == null) {
                throw new ApiError(400, "Contact not found");
            }
        }
        switch (type) {
            case "list":
                break;
            case "add":
                contact = new Contact();
                saveContact(a, contact, r);
                contact.id = state.nextId("support", 1);
                contact.isDefault = a.contacts.isEmpty();
                a.contacts.add(contact);
                break;
            case "edit":
                saveContact(a, contact, r);
                break;
            case "delete":
                a.contacts.remove(contact);
                if (contact.isDefault && !a.contacts.isEmpty()) {
                    a.contacts.get(0).isDefault = true;
                }
                break;
            case "default":
                for (Contact c : a.contacts) {
                    c.isDefault = c == contact;
                }
                break;
            default:
                throw new ApiError(400, "Unknown type");
        }
        List<Object> list = new ArrayList<>();
        for (Contact c : a.contacts) {
            list.add(obj("support_id", c.id, "name", c.name, "mobile", c.mobile, "mobile_country_code", c.countryCode, "is_default", c.isDefault));
        }
        return list;
    }

    private static void saveContact(Account a, Contact contact, Request r) {
        String mobile = digits(r.require("mobile", "Please enter mobile number"));
        String name = r.require("name", "Please enter full name");
        for (Contact c : a.contacts) {
            if (c != contact && c.mobile.equals(mobile)) {
                throw new ApiError(404, "Mobile number already exists");
            }
        }
        contact.mobile = mobile;
        contact.name = name;
        contact.countryCode = r.get("mobile_country_code");
    }

    /** What the service's admin does: status active, inactive, banned or deleted. */
    Map<String, Object> setStatus(String consumerId, String status) {
        Account a = consumers.get(consumerId);
        if (a == null) {
            throw new ApiError(401, "Consumer does not exist");
        }
        String s = status.toLowerCase(Locale.ROOT);
        if (!List.of("active", "inactive", "banned", "deleted").contains(s)) {
            throw new ApiError(400, "Unknown status " + status);
        }
        a.status = s;
        notify(a, "Account", "Your account is now " + s + ".");
        return profile(a);
    }
}
