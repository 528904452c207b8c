/*
 * Backend replacement (stubs/server) for the app's backend, which can't be had: wallet ledger, saved cards,
 * payment types and top-up amounts.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import static backend.State.obj;
import static backend.State.str;

/**
 * Each rider's wallet as a ledger (the balance is its sum), the
 * rider's saved cards (name, last four digits and expiry; no card network is reached, so a saved card is charged by
 * recording the charge), the payment types on offer and the suggested top-up amounts.
 */
final class Wallet {

    static final class Entry {
        String id;
        String consumerId;
        String tripId;
        /** "addition" or "substraction" (the app's spelling). */
        String type;
        /** ADDED_BY_YOU, ADDED_BY_COMPANY, ADDED_BY_REFERRAL_CODE, DEDUCT_BY_COMPANY or DEDUCT_FOR_TRIP_BOOKING. */
        String code;
        double amount;
        Instant at;
    }

    static final class Card {
        String id;
        String consumerId;
        String name;
        String last4;
        int expMonth;
        int expYear;
    }

    private final State state;
    private final Accounts accounts;
    final List<Entry> ledger = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();

    Wallet(State state, Accounts accounts) {
        this.state = state;
        this.accounts = accounts;
        for (JsonElement e : state.seed.getAsJsonArray("consumers")) {
            JsonObject c = e.getAsJsonObject();
            if (State.num(c, "wallet_balance") > 0) {
                credit(accounts.idOfMobile(str(c, "mobile")), State.num(c, "wallet_balance"), "ADDED_BY_COMPANY", "");
            }
        }
    }

    double balance(String consumerId) {
        double sum = 0;
        for (Entry e : ledger) {
            if (e.consumerId.equals(consumerId)) {
                sum += e.type.equals("substraction") ? -e.amount : e.amount;
            }
        }
        return State.round2(sum);
    }

    void credit(String consumerId, double amount, String code, String tripId) {
        record(consumerId, amount, "addition", code, tripId);
    }

    /** Takes the amount from the wallet; a 402 answer when the balance does not cover it. */
    void debit(String consumerId, double amount, String code, String tripId) {
        if (balance(consumerId) < amount) {
            throw new ApiError(402, "Insufficient balance in your wallet");
        }
        record(consumerId, amount, "substraction", code, tripId);
    }

    private void record(String consumerId, double amount, String type, String code, String tripId) {
        Entry e = new Entry();
        e.id = state.nextId("transaction", 1001);
        e.consumerId = consumerId;
        e.amount = State.round2(amount);
        e.type = type;
        e.code = code;
        e.tripId = tripId;
        e.at = Instant.now();
        ledger.add(e);
    }

    /** A saved card of the rider that has not expired, or null. */
    Card card(String consumerId, String cardId) {
        for (Card c : cards) {
            if (c.consumerId.equals(consumerId) && c.id.equals(cardId) && !YearMonth.of(c.expYear, c.expMonth).isBefore(YearMonth.now())) {
                return c;
            }
        }
        return null;
    }

    /** Wallet amounts in the settings' currency, e.g. "RM 12.50". */
    String money(double amount) {
        return str(state.seed.getAsJsonObject("settings"), "currency") + " " + State.amount(amount);
    }

    private static String profileId(String consumerId) {
        return "cus_" + consumerId;
    }

    /** common/list-payment-types. */
    Object paymentTypes(Request r) {
        return state.seed.getAsJsonObject("payment_types");
    }

    /** common/get-suggestion-amount-list. */
    Object suggestedAmounts(Request r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("suggested_amounts")) {
            list.add(obj("amount", e.getAsString()));
        }
        return list;
    }

    /** consumer/get-wallet. */
    Object getBalance(Request r) {
        String id = accounts.consumer(r.get("consumer_id")).id;
        return obj("wallet_balance", money(balance(id)));
    }

    /** consumer/wallet-history: the entries of one day (yyyy-MM-dd, this machine's zone), newest first. */
    Object history(Request r) {
        String id = accounts.consumer(r.get("consumer_id")).id;
        List<Object> list = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            Entry e = ledger.get(i);
            if (e.consumerId.equals(id) && (r.get("date").isEmpty() || State.DAY.format(e.at).equals(r.get("date")))) {
                list.add(obj("transaction_id", "TXN" + e.id, "wallet_id", "W" + id, "trip_id", e.tripId,
                        "created_at", State.iso(e.at), "type", e.type, "amount", money(e.amount), "code", e.code));
            }
        }
        return list;
    }

    /** consumer/add-wallet: charges the chosen saved card and adds the amount. */
    Object addMoney(Request r) {
        Accounts.Account a = accounts.consumer(r.get("consumer_id"));
        double amount = r.number("amount", "Please select amount");
        if (amount <= 0) {
            throw new ApiError(400, "Please select amount");
        }
        if (card(a.id, r.get("stripe_card_id")) == null) {
            throw new ApiError(402, "Please select a valid card");
        }
        credit(a.id, amount, "ADDED_BY_YOU", "");
        accounts.notify(a, "Wallet", money(amount) + " has been added to your wallet.");
        return money(amount) + " added to your wallet successfully";
    }

    /** GET card/{consumer_id}: the rider's saved cards. */
    Object listCards(Request r) {
        String id = accounts.consumer(r.path.substring(r.path.lastIndexOf('/') + 1)).id;
        List<Object> list = new ArrayList<>();
        for (Card c : cards) {
            if (c.consumerId.equals(id)) {
                list.add(obj("id", c.id, "object", "card", "name", c.name, "last4", c.last4,
                        "exp_month", c.expMonth, "exp_year", c.expYear));
            }
        }
        return obj("stripe_profile_id", profileId(id), "data", list);
    }

    /** card/add-card: keeps the card's name, last four digits and expiry (402 for a number, expiry or CVC that cannot be right). */
    Object addCard(Request r) {
        String id = accounts.consumer(r.get("consumer_id")).id;
        String name = r.require("card_name", "Please enter card holder name");
        String number = r.get("card_number").replaceAll("[ -]", "");
        if (!number.matches("[0-9]{12,19}")) {
            throw new ApiError(402, "Your card number is incorrect");
        }
        int month;
        int year;
        try {
            month = Integer.parseInt(r.get("exp_month"));
            year = Integer.parseInt(r.get("exp_year"));
        } catch (NumberFormatException e) {
            throw new ApiError(402, "Your card's expiration date is incorrect");
        }
        year = year < 100 ? 2000 + year : year;
        if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
            throw new ApiError(402, "Your card's expiration date is incorrect");
        }
        if (!r.get("cvc").matches("[0-9]{3,4}")) {
            throw new ApiError(402, "Your card's security code is incorrect");
        }
        Card c = new Card();
        c.id = "card_" + state.nextId("card", 1);
        c.consumerId = id;
        c.name = name;
        c.last4 = number.substring(number.length() - 4);
        c.expMonth = month;
        c.expYear = year;
        cards.add(c);
        return obj("stripe_profile_id", profileId(id));
    }

    /** DELETE card/delete-card (form body stripe_card_id, stripe_profile_id). */
    Object deleteCard(Request r) {
        String cardId = r.get("stripe_card_id");
        String profile = r.get("stripe_profile_id");
        for (Card c : cards) {
            if (c.id.equals(cardId) && (profile.isEmpty() || profileId(c.consumerId).equals(profile))) {
                cards.remove(c);
                return obj("deleted", true, "id", c.id, "object", "card");
            }
        }
        throw new ApiError(404, "No such card: " + cardId);
    }
}
