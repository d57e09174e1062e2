/*
 * Part of the backend stand-in (see Backend): money requests between users (ask, see, remind,
 * cancel, accept with the PIN, decline), with the money of an accepted request moved through the
 * Ledger (invitations and blocked contacts: Contacts).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static backend.Backend.error;
import static backend.Backend.generic;
import static backend.Backend.json;

public final class Requests {
    /** One money request: [requester] asks [from] for [amount] in the requester's currency. */
    static final class Request {
        final String id = UUID.randomUUID().toString();
        final Accounts.Account requester, from;
        final String mobile, name, amount, currency, reason, created = now();
        String status = "Pending", answer = "0", rejectReason, updated = created;
        int reminders;

        Request(Accounts.Account requester, Accounts.Account from, String mobile, String name, String amount,
                String currency, String reason) {
            this.requester = requester;
            this.from = from;
            this.mobile = mobile;
            this.name = name;
            this.amount = amount;
            this.currency = currency;
            this.reason = reason;
        }
    }

    /** The app's date form: 2026-12-15T21:38:12.123Z */
    static String now() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(java.time.ZoneOffset.UTC).format(Instant.now());
    }

    private Backend backend;
    final List<Request> requests = new ArrayList<>();

    void register(Backend b) {
        backend = b;
        b.route("POST", "/request/money", true, this::ask);
        b.route("GET", "/request/money/to-you", true, this::notifications);
        b.route("GET", "/request/money/resolve/{id}", true, this::details);
        b.route("POST", "/request/money/complete", true, this::complete);
        b.route("POST", "/request/money/remind/{id}", true, this::remind);
        b.route("POST", "/request/money/cancel/{id}", true, this::cancel);
    }

    /** Who is asked: the app user, or whoever has since joined with the number asked. */
    private Accounts.Account from(Request r) {
        return r.from != null ? r.from : backend.accounts.find(r.mobile);
    }

    private static String fullName(Accounts.Account a) {
        return (a.firstName + " " + a.lastName).trim();
    }

    private synchronized Request find(String id) {
        for (Request r : requests) if (r.id.equals(id)) return r;
        return null;
    }

    /** RequestMoneyBody: from an app user (MobileNumber or EmailAddress) or a phone number not on the app. */
    private synchronized Backend.Reply ask(Backend.Call c) {
        double amount = Transfers.number(c.str("Amount"));
        if (amount <= 0) return error(400, "400", "Enter a valid amount");
        String contact = c.str("MobileNumber") != null ? c.str("MobileNumber") : c.str("EmailAddress");
        if (contact == null) return error(400, "400", "Who are you requesting from?");
        Accounts.Account from = backend.accounts.find(contact);
        if (from == c.account) return error(400, "400", "You cannot request money from yourself");
        String name = from != null ? fullName(from)
                : ((c.str("FirstName") == null ? "" : c.str("FirstName")) + " " + (c.str("LastName") == null ? "" : c.str("LastName"))).trim();
        if (name.isEmpty()) name = contact;
        String currency = Accounts.currencyOf(c.account.country);
        requests.add(new Request(c.account, from, contact, name, Transfers.money(amount), currency, c.str("Reason")));
        return json(generic("Your request for " + currency + " " + Transfers.money(amount) + " was sent to " + name));
    }

    private JsonObject notification(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", r.id);
        o.addProperty("UserId", r.requester.id);
        o.addProperty("RequestedFrom", r.from == null ? r.mobile : r.from.id);
        o.addProperty("Amount", r.amount);
        o.addProperty("RequestedAmount", r.amount);
        o.addProperty("Reason", r.reason == null ? "" : r.reason);
        o.addProperty("RejectReason", r.rejectReason);
        o.addProperty("Answer", r.answer);
        o.addProperty("Status", r.status);
        o.addProperty("UserCurrencyId", r.currency);
        o.addProperty("RequestedCurrencyId", r.currency);
        o.addProperty("RequesterCurrency", r.currency);
        o.addProperty("RequestedFromCurrency", r.from == null ? r.currency : Accounts.currencyOf(r.from.country));
        o.addProperty("RequesterName", fullName(r.requester));
        o.addProperty("RequestedFromName", r.name);
        o.addProperty("RequstedFromName", r.name);
        o.addProperty("RequesterAvatar", "");
        o.addProperty("RequestedFromAvatar", "");
        o.addProperty("DateCreated", r.created);
        o.addProperty("DateUpdated", r.updated);
        return o;
    }

    /** NotificationsResponse: the caller's requests (Sent) and the pending ones made of them (Received). */
    private synchronized Backend.Reply notifications(Backend.Call c) {
        JsonArray sent = new JsonArray(), received = new JsonArray();
        for (int i = requests.size() - 1; i >= 0; i--) {
            Request r = requests.get(i);
            if (r.requester == c.account && !"Cancelled".equals(r.status)) sent.add(notification(r));
            if (from(r) == c.account && "Pending".equals(r.status)) received.add(notification(r));
        }
        JsonObject body = generic("Successful");
        body.add("Sent", sent);
        body.add("Received", received);
        body.add("OtherNotifications", new JsonArray());
        return json(body);
    }

    private synchronized Backend.Reply details(Backend.Call c) {
        Request r = find(c.param("id"));
        if (r == null || (from(r) != c.account && r.requester != c.account)) return error(404, "404", "No such request");
        JsonObject data = notification(r);
        JsonObject body = generic("Successful");
        body.add("Data", data);
        return json(body);
    }

    /** AcceptRequestMoneyCompleteBody: Answer "1" pays (with the PIN) and "2" declines. */
    private synchronized Backend.Reply complete(Backend.Call c) {
        Request r = find(c.str("RequestId"));
        if (r == null || from(r) != c.account) return error(404, "404", "No such request");
        if (!"Pending".equals(r.status)) return error(400, "400", "This request is already " + r.status.toLowerCase());
        if ("2".equals(c.str("Answer"))) {
            r.status = "Declined";
            r.answer = "2";
            r.rejectReason = c.str("DeclineReason");
            r.updated = now();
            return json(generic("You declined " + fullName(r.requester) + "'s request"));
        }
        if (!"1".equals(c.str("Answer"))) return error(400, "400", "Accept or decline the request");
        Backend.Reply pin = Ledger.checkPin(c.account, c.str("TransactionPin"));
        if (pin != null) return pin;
        double amount = c.str("AcceptedAmount") != null ? Transfers.number(c.str("AcceptedAmount")) : Transfers.number(r.amount);
        String payCurrency = Accounts.currencyOf(c.account.country);
        Ledger.Entry entry = backend.ledger.debit(c.account, "request", amount * Transfers.rate(r.currency, payCurrency), 0,
                payCurrency, fullName(r.requester), r.reason);
        if (entry == null) return error(400, "97", "Insufficient funds in your " + payCurrency + " wallet");
        backend.ledger.receive(r.requester, "request", amount, r.currency, fullName(c.account), r.reason, entry.reference);
        r.status = "Paid";
        r.answer = "1";
        r.updated = now();
        JsonObject body = generic("You paid " + fullName(r.requester) + " " + r.currency + " " + Transfers.money(amount));
        body.addProperty("Reference", entry.reference);
        return json(body);
    }

    private synchronized Backend.Reply remind(Backend.Call c) {
        Request r = find(c.param("id"));
        if (r == null || r.requester != c.account) return error(404, "404", "No such request");
        if (!"Pending".equals(r.status)) return error(400, "400", "This request is already " + r.status.toLowerCase());
        r.reminders++;
        return json(generic("We reminded " + r.name + " of your request"));
    }

    private synchronized Backend.Reply cancel(Backend.Call c) {
        Request r = find(c.param("id"));
        if (r == null || r.requester != c.account) return error(404, "404", "No such request");
        if (!"Pending".equals(r.status)) return error(400, "400", "This request is already " + r.status.toLowerCase());
        r.status = "Cancelled";
        r.updated = now();
        return json(generic("Your request to " + r.name + " was cancelled"));
    }
}
