/*
 * Part of the backend stand-in (see Backend): contacts a user has blocked (the list, the money
 * moved between them, unblocking) and invitations to people not yet on the app.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static backend.Backend.error;
import static backend.Backend.generic;
import static backend.Backend.json;

public final class Contacts {
    /** [by] blocked [blocked]: [blocked]'s requests no longer reach [by]. */
    static final class Block {
        final Accounts.Account by, blocked;
        final long time = System.currentTimeMillis();

        Block(Accounts.Account by, Accounts.Account blocked) {
            this.by = by;
            this.blocked = blocked;
        }
    }

    private Backend backend;
    final List<Block> blocks = new ArrayList<>();
    /** Phone numbers (digits only) each user has invited, by the inviter's account id. */
    final java.util.Map<String, Set<String>> invited = new java.util.HashMap<>();

    void register(Backend b) {
        backend = b;
        b.route("GET", "/request/view-blacklisted-requests", true, this::blocked);
        b.route("GET", "/request/view-blacklisted-requests-history/{blockedId}", true, this::history);
        b.route("GET", "/request/unblock/blacklisted-contact/{blockedId}", true, this::unblock);
        b.route("POST", "/contacts/invitations", true, this::invitations);
        b.route("POST", "/contacts/invite", true, this::invite);
    }

    /** The user of [byMobile] blocks the user of [blockedMobile] (the app sends no block of its own). */
    public synchronized void block(String byMobile, String blockedMobile) {
        blocks.add(new Block(backend.accounts.find(byMobile), backend.accounts.find(blockedMobile)));
    }

    /** Whether the user of [byMobile] still blocks the user of [blockedMobile]. */
    public synchronized boolean blocks(String byMobile, String blockedMobile) {
        return find(backend.accounts.find(byMobile), backend.accounts.find(blockedMobile).id) != null;
    }

    /** Phone numbers the user of [mobile] has invited. */
    public synchronized Set<String> invitedBy(String mobile) {
        return invited.getOrDefault(backend.accounts.find(mobile).id, new LinkedHashSet<>());
    }

    private Block find(Accounts.Account by, String blockedId) {
        for (Block k : blocks) if (k.by == by && k.blocked.id.equals(blockedId)) return k;
        return null;
    }

    private static String fullName(Accounts.Account a) {
        return (a.firstName + " " + a.lastName).trim();
    }

    private static String date(long time) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(time));
    }

    /** FetchBlockedBarterContactsRequestBody: Data holds BlockedContact entries. */
    private synchronized Backend.Reply blocked(Backend.Call c) {
        JsonArray data = new JsonArray();
        for (Block k : blocks) {
            if (k.by != c.account) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Fullname", fullName(k.blocked));
            o.addProperty("MobileNumber", k.blocked.mobile);
            o.addProperty("UserId", k.by.id);
            o.addProperty("BlackListedUserId", k.blocked.id);
            o.addProperty("DateCreated", date(k.time));
            o.addProperty("AvatarUrl", (String) null);
            o.addProperty("BarterPremium", "0");
            data.add(o);
        }
        JsonObject body = generic("Successful");
        body.add("Data", data);
        return json(body);
    }

    /** TxResponse2: the caller's ledger entries with the blocked user as counterparty. */
    private synchronized Backend.Reply history(Backend.Call c) {
        Block k = find(c.account, c.param("blockedId"));
        if (k == null) return error(404, "404", "This contact is not blocked");
        String name = fullName(k.blocked);
        JsonArray list = new JsonArray();
        for (Ledger.Entry e : backend.ledger.of(c.account)) {
            if (e.counterparty == null || !e.counterparty.startsWith(name)) continue;
            JsonObject t = new JsonObject();
            t.addProperty("Id", e.id);
            t.addProperty("TransactionAmount", String.format(Locale.US, "%.2f", e.amount));
            t.addProperty("Fee", String.format(Locale.US, "%.2f", e.fee));
            t.addProperty("ProductName", Spendings.productName(e));
            t.addProperty("ProductId", Spendings.productId(e));
            t.addProperty("TransactionType", Spendings.transactionType(e));
            t.addProperty("UniqueReferenceDetails", e.counterparty);
            t.addProperty("UniqueReference", e.counterparty);
            t.addProperty("TransactionTypeDetails", Spendings.party(e)[0]);
            t.addProperty("TransactionTypeReference", Spendings.party(e)[1]);
            t.addProperty("TransactionReference", e.reference);
            t.addProperty("PaymentReference", e.reference);
            t.addProperty("UserId", e.account.id);
            t.addProperty("Status", e.status);
            t.addProperty("StatusName", e.status);
            t.addProperty("Narration", e.narration);
            t.addProperty("DateCreated", date(e.time));
            t.addProperty("Direction", e.credit ? "C" : "D");
            t.addProperty("TransactionCurrency", e.currency);
            t.addProperty("WalletCurrency", e.currency);
            t.addProperty("itemType", "tx");
            list.add(t);
        }
        JsonObject body = generic("Transactions fetched");
        body.add("Token", null);
        body.add("Transactions", list);
        return json(body);
    }

    private synchronized Backend.Reply unblock(Backend.Call c) {
        Block k = find(c.account, c.param("blockedId"));
        if (k == null) return error(404, "404", "This contact is not blocked");
        blocks.remove(k);
        return json(generic("You unblocked " + fullName(k.blocked)));
    }

    private static String digits(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    /** InvitedContactsResponse: each number sent, as sent, sorted into on the app / invited / not invited. */
    private synchronized Backend.Reply invitations(Backend.Call c) {
        JsonArray onApp = new JsonArray(), already = new JsonArray(), not = new JsonArray();
        Set<String> mine = invited.getOrDefault(c.account.id, new LinkedHashSet<>());
        if (c.body.has("Contacts") && c.body.get("Contacts").isJsonArray()) {
            for (com.google.gson.JsonElement n : c.body.getAsJsonArray("Contacts")) {
                String number = n.getAsString();
                if (backend.accounts.find(number) != null) onApp.add(number);
                else if (mine.contains(digits(number))) already.add(number);
                else not.add(number);
            }
        }
        JsonObject body = generic("Successful");
        body.add("AlreadyInvited", already);
        body.add("AlreadyOnBarter", onApp);
        body.add("NotInvited", not);
        body.addProperty("Reference", c.account.id);
        return json(body);
    }

    private synchronized Backend.Reply invite(Backend.Call c) {
        String number = c.str("MobileNumber");
        if (digits(number).isEmpty()) return error(400, "400", "Enter a phone number to invite");
        if (backend.accounts.find(number) != null) return error(400, "400", number + " is already on the app");
        invited.computeIfAbsent(c.account.id, k -> new LinkedHashSet<>()).add(digits(number));
        return json(generic("We sent your invitation to " + number));
    }
}
