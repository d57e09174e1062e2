/*
 * Part of the backend stand-in (see Backend): the ambassador programme (invitees, points,
 * leaderboard, redeeming points into the wallet), loans with their payout bank account, NFC cards
 * and wristbands, and merchants' events with ticket check-in.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.error;
import static backend.Backend.generic;
import static backend.Backend.json;

public final class Programmes {
    /** Points an ambassador earns for each invitee who signs up, and what one point is worth in dollars. */
    static final int POINTS_PER_INVITEE = 100;
    static final double USD_PER_POINT = 0.01;

    private Backend backend;
    private final Map<Accounts.Account, List<Accounts.Account>> invitees = new LinkedHashMap<>();
    private final Map<Accounts.Account, Integer> redeemed = new HashMap<>();
    /** NFC card or wristband id -> the account it pays from. */
    private final Map<String, Accounts.Account> bands = new LinkedHashMap<>();

    void register(Backend b) {
        backend = b;
        b.route("GET", "/barter/campaign/leader-board", true, this::leaderboard);
        b.route("GET", "/barter/campaign/details", true, this::invitees);
        b.route("GET", "/barter/campaign/get/point-value", true, this::pointValue);
        b.route("POST", "/barter/campaign/redeem-points/{point}", true, this::redeem);
        b.route("GET", "/nfc/customer/all", true, this::nfcList);
        b.route("POST", "/nfc/customer/updatecardid", true, this::nfcAdd);
        b.route("POST", "/nfc/customer/band/remove", true, this::nfcRemove);
        b.route("GET", "/nfc/customer/resolve/{id}", true, this::nfcResolve);
        b.route("POST", "/profile/account/add", true, this::addPayoutAccount);
        b.route("POST", "/loan/apply", true, this::applyLoan);
        b.route("GET", "/alpha/events/{merchantid}", false, this::events);
        b.route("POST", "/alpha/events/checkin", false, this::checkIn);
    }

    /** A merchant's event on the events platform, with its tickets (access code -> holder) and check-ins. */
    public static final class Event {
        public final String id = UUID.randomUUID().toString(), merchantId, name, address, startTime;
        public final int ticketsCreated;
        public final Map<String, String[]> tickets = new LinkedHashMap<>();
        public final List<String> checkedIn = new ArrayList<>();

        Event(String merchantId, String name, String address, String startTime, int ticketsCreated) {
            this.merchantId = merchantId;
            this.name = name;
            this.address = address;
            this.startTime = startTime;
            this.ticketsCreated = ticketsCreated;
        }
    }

    private final List<Event> events = new ArrayList<>();
    /** Loan offers (id -> principal) made by the eligibility check, and each account's payout bank account. */
    private final Map<String, Object[]> offers = new HashMap<>();
    private final Map<Accounts.Account, JsonObject> payoutAccounts = new HashMap<>();

    // ---- what tests and the standalone server may read

    /** A loan offer the eligibility check made the account (loan/eligibility answers it with this id). */
    public synchronized void offer(Accounts.Account account, String id, double principal) {
        offers.put(id, new Object[]{account, principal});
    }

    /** The bank account loans are paid out to (profile/account/add), or null. */
    public synchronized JsonObject payoutAccount(Accounts.Account account) {
        return payoutAccounts.get(account);
    }

    /** An event the merchant set up on the events platform (it is created there, not in the app). */
    public synchronized Event addEvent(String merchantId, String name, String address, String startTime, int tickets) {
        Event e = new Event(merchantId, name, address, startTime, tickets);
        events.add(e);
        return e;
    }

    /** A ticket bought for the event: its access code, holder's names, mobile and ticket type. */
    public synchronized void sellTicket(Event e, String accessCode, String firstName, String lastName, String mobile, String type) {
        e.tickets.put(accessCode, new String[]{firstName, lastName, mobile, type});
    }

    /** An invitee signed up with the ambassador's referral code (sign-up records it). */
    public synchronized void refer(Accounts.Account ambassador, Accounts.Account invitee) {
        invitees.computeIfAbsent(ambassador, a -> new ArrayList<>()).add(invitee);
    }

    /** Whether anyone signed up with the account's referral code (the More tab then offers the ambassador programme). */
    public synchronized boolean hasInvitees(Accounts.Account account) {
        return invitees.containsKey(account);
    }

    public synchronized int points(Accounts.Account account) {
        return invitees.getOrDefault(account, List.of()).size() * POINTS_PER_INVITEE - redeemed.getOrDefault(account, 0);
    }

    public synchronized List<String> bands(Accounts.Account account) {
        List<String> mine = new ArrayList<>();
        bands.forEach((id, owner) -> { if (owner == account) mine.add(id); });
        return mine;
    }

    // ---- NFC cards and wristbands

    private synchronized Backend.Reply nfcList(Backend.Call c) {
        JsonArray data = new JsonArray();
        for (String id : bands(c.account)) {
            JsonObject band = new JsonObject();
            band.addProperty("Bands", id);
            band.addProperty("NfcType", id.toUpperCase(Locale.US).startsWith("W") ? "wristband" : "card");
            JsonObject o = new JsonObject();
            o.add("Wristband", band);
            data.add(o);
        }
        JsonObject body = generic(data.size() == 0 ? "You have no NFC cards yet" : "Successful");
        body.add("Data", data);
        return json(body);
    }

    private synchronized Backend.Reply nfcAdd(Backend.Call c) {
        String id = c.str("cardid");
        if (id == null || !id.matches("[A-Za-z0-9]{6,20}")) return error(400, "400", "Enter a valid NFC card number");
        Accounts.Account owner = bands.get(id);
        if (owner != null) {
            return error(400, "400", owner == c.account ? "This NFC card is already on your account" : "This NFC card belongs to another account");
        }
        bands.put(id, c.account);
        return json(generic("Your NFC card " + id + " has been added"));
    }

    private synchronized Backend.Reply nfcRemove(Backend.Call c) {
        Backend.Reply pin = Ledger.checkPin(c.account, c.str("TransactionPin"));
        if (pin != null) return pin;
        String id = c.str("band");
        if (id == null || bands.get(id) != c.account) return error(404, "404", "NFC card not found");
        bands.remove(id);
        return json(generic("Your NFC card " + id + " has been removed"));
    }

    // ---- loans and their payout bank account

    private synchronized Backend.Reply addPayoutAccount(Backend.Call c) {
        String number = c.str("AccountNumber");
        if (number == null || !number.matches("\\d{10}") || c.str("BankCode") == null) {
            return error(400, "400", "Enter a valid bank account");
        }
        payoutAccounts.put(c.account, c.body.deepCopy());
        return json(generic("Your bank account has been added"));
    }

    /** Pays the offer's principal into the wallet; without a payout bank account the app is asked for one (803). */
    private synchronized Backend.Reply applyLoan(Backend.Call c) {
        Backend.Reply pin = Ledger.checkPin(c.account, c.str("TransactionPin"));
        if (pin != null) return pin;
        Object[] offer = offers.get(c.str("OfferId"));
        if (offer == null || offer[0] != c.account) return error(400, "400", "This loan offer has expired, please check your eligibility again");
        if (c.body.has("LoanAccount") && c.body.get("LoanAccount").isJsonObject()) {
            payoutAccounts.put(c.account, c.body.getAsJsonObject("LoanAccount").deepCopy());
        }
        if (payoutAccounts.get(c.account) == null) return error(400, "803", "Add the bank account your loan is paid back from");
        offers.remove(c.str("OfferId"));
        double principal = (Double) offer[1];
        String currency = Accounts.currencyOf(c.account.country);
        String reference = "BTR" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
        backend.ledger.receive(c.account, "loan", principal, currency, "Loan", "Loan " + c.str("OfferId"), reference);
        return json(generic(String.format(Locale.US, "Your loan of %s %,.2f has been paid into your wallet", currency, principal)));
    }

    // ---- event check-in (merchant users; these calls carry no bearer token)

    private synchronized Backend.Reply events(Backend.Call c) {
        JsonArray items = new JsonArray();
        for (Event e : events) {
            if (!e.merchantId.equals(c.param("merchantid"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Id", e.id);
            o.addProperty("Name", e.name);
            o.addProperty("Address", e.address);
            o.addProperty("StartDate", e.startTime);
            o.addProperty("FinishDate", e.startTime);
            o.addProperty("StartTime", e.startTime);
            o.addProperty("FinishTime", e.startTime);
            o.addProperty("TicketsSold", String.valueOf(e.tickets.size()));
            o.addProperty("TicketsCreated", String.valueOf(e.ticketsCreated));
            o.addProperty("CorporateId", e.merchantId);
            o.addProperty("Info", "");
            o.addProperty("EpisodeStatus", "1");
            o.addProperty("EpisodeStatusText", "Live");
            JsonObject summary = new JsonObject();
            summary.addProperty("Info", "");
            summary.addProperty("MinPrice", "0");
            summary.addProperty("MaxPrice", "0");
            summary.addProperty("Currency", "NGN");
            summary.add("Image", null);
            o.add("SummaryJSON", summary);
            items.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("CurrentPage", 1);
        result.addProperty("TotalPages", 1);
        result.addProperty("TotalItems", items.size());
        result.addProperty("ItemsPerPage", Math.max(items.size(), 1));
        result.add("Items", items);
        JsonObject body = new JsonObject();
        body.add("SearchResult", result);
        body.addProperty("Code", "00");
        body.addProperty("Message", "Successful");
        return json(body);
    }

    private synchronized Backend.Reply checkIn(Backend.Call c) {
        Event e = events.stream().filter(x -> x.id.equals(c.str("EventId"))).findFirst().orElse(null);
        if (e == null) return error(404, "404", "Event not found");
        String code = c.str("AccessCode");
        String[] holder = code == null ? null : e.tickets.get(code);
        if (holder == null) return error(400, "400", "This ticket is not for " + e.name);
        if (e.checkedIn.contains(code)) return error(400, "400", "This ticket has already been checked in");
        e.checkedIn.add(code);
        JsonObject body = new JsonObject();
        body.addProperty("AccessCode", code);
        body.addProperty("FirstName", holder[0]);
        body.addProperty("LastName", holder[1]);
        body.addProperty("Mobile", holder[2]);
        body.addProperty("EpisodeId", e.id);
        body.addProperty("TicketTypeName", holder[3]);
        body.addProperty("TicketTypePrice", "0");
        body.addProperty("EpisodeName", e.name);
        body.addProperty("PurchaseDate", e.startTime);
        body.addProperty("Code", "00");
        body.addProperty("Message", holder[0] + " " + holder[1] + " has been checked in");
        return json(body);
    }

    /** Whose card or wristband an id is (no data: a band nobody has claimed yet). */
    private synchronized Backend.Reply nfcResolve(Backend.Call c) {
        Accounts.Account owner = bands.get(c.param("id"));
        JsonObject body = generic(owner == null ? "This NFC card is not on any account yet" : "Successful");
        if (owner == null) {
            body.add("Data", null);
            return json(body);
        }
        JsonObject user = new JsonObject();
        user.addProperty("FirstName", owner.firstName);
        user.addProperty("LastName", owner.lastName);
        user.add("Avatar", null);
        user.addProperty("NfcCardId", c.param("id"));
        user.addProperty("MobileNumber", owner.mobile);
        body.add("Data", user);
        return json(body);
    }

    // ---- ambassador programme

    private static String name(Accounts.Account a) {
        return ((a.firstName == null ? "" : a.firstName) + " " + (a.lastName == null ? "" : a.lastName)).trim();
    }

    private synchronized Backend.Reply leaderboard(Backend.Call c) {
        List<Accounts.Account> ranked = new ArrayList<>(invitees.keySet());
        ranked.sort((x, y) -> Integer.compare(invitees.get(y).size(), invitees.get(x).size()));
        JsonArray data = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            Accounts.Account a = ranked.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("Username", a.username);
            o.addProperty("Fullname", name(a));
            o.addProperty("TotalBarterPoints", String.valueOf(points(a)));
            o.addProperty("TotalInvitees", String.valueOf(invitees.get(a).size()));
            o.addProperty("Position", String.valueOf(i + 1));
            data.add(o);
        }
        JsonObject body = generic("Successful");
        body.add("Data", data);
        return json(body);
    }

    private synchronized Backend.Reply invitees(Backend.Call c) {
        JsonArray data = new JsonArray();
        for (Accounts.Account a : invitees.getOrDefault(c.account, List.of())) {
            JsonObject o = new JsonObject();
            o.addProperty("Fullname", name(a));
            o.addProperty("SignedUp", true);
            o.addProperty("VerifiedAccount", a.mobileVerified);
            o.addProperty("Transacted", !backend.ledger.of(a).isEmpty());
            o.addProperty("TotalPoints", String.valueOf(POINTS_PER_INVITEE));
            data.add(o);
        }
        JsonObject body = generic("Successful");
        body.add("Data", data);
        return json(body);
    }

    private synchronized Backend.Reply pointValue(Backend.Call c) {
        JsonObject body = generic("Successful");
        body.addProperty("BpPoint", "1");
        body.addProperty("BpAmount", String.format(Locale.US, "%.2f", USD_PER_POINT));
        body.addProperty("Currency", "USD");
        body.addProperty("RedeemablePoint", String.valueOf(points(c.account)));
        return json(body);
    }

    /** Points become wallet money at the point value and the card rate of the wallet's currency. */
    private synchronized Backend.Reply redeem(Backend.Call c) {
        Backend.Reply pin = Ledger.checkPin(c.account, c.str("TransactionPin"));
        if (pin != null) return pin;
        int point;
        try {
            point = Integer.parseInt(c.param("point"));
        } catch (NumberFormatException e) {
            return error(400, "400", "Enter the points to redeem");
        }
        if (point <= 0 || point > points(c.account)) {
            return error(400, "400", "You have only " + points(c.account) + " points to redeem");
        }
        redeemed.merge(c.account, point, Integer::sum);
        String currency = Accounts.currencyOf(c.account.country);
        double amount = point * USD_PER_POINT * Cards.PER_USD.getOrDefault(currency, 1.0);
        String reference = "BTR" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
        backend.ledger.receive(c.account, "points", amount, currency, "Ambassador programme", point + " points redeemed", reference);
        JsonObject body = generic(point + " points have been redeemed into your wallet");
        body.addProperty("BpPoint", String.valueOf(point));
        body.addProperty("BpAmount", String.format(Locale.US, "%.2f", amount));
        body.addProperty("Currency", currency);
        return json(body);
    }
}
