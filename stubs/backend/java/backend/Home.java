/*
 * Part of the backend stand-in (see Backend): what the main screen loads besides the wallet: featured
 * merchants (events with tickets), the request product types, loan eligibility, the people the user
 * paid lately, which phone numbers belong to users, and the identity-verification reference.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Backend.error;
import static backend.Backend.json;

public final class Home {
    private final Backend backend;
    private final Map<Accounts.Account, String> verifyReferences = new HashMap<>();

    Home(Backend backend) {
        this.backend = backend;
    }

    void register(Backend b) {
        b.route("GET", "/request/all-products", true, c -> json(productTypes()));
        b.route("GET", "/loan/eligibility/{amountminor}", true, this::loanEligibility);
        b.route("GET", "/contacts/recent", true, this::recentContacts);
        b.route("POST", "/people/find", true, this::find);
        b.route("GET", "/verify/reference", true, this::verifyReference);
    }

    private static JsonArray productTypes() {
        JsonArray types = new JsonArray();
        String[] names = {"Goods", "Services", "Rent", "School fees", "Other"};
        for (int i = 0; i < names.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("Id", String.valueOf(i + 1));
            t.addProperty("Name", names[i]);
            types.add(t);
        }
        return types;
    }

    /** Eligible for an amount up to twice what the user received in the last 90 days (minor units in the path). */
    private Backend.Reply loanEligibility(Backend.Call c) {
        double asked;
        try {
            asked = Double.parseDouble(c.param("amountminor")) / 100;
        } catch (NumberFormatException e) {
            return error(400, "400", "Please enter a valid amount");
        }
        double received = 0;
        long since = System.currentTimeMillis() - 90L * 24 * 3600 * 1000;
        for (Ledger.Entry e : backend.ledger.of(c.account)) if (e.credit && e.time >= since) received += e.amount;
        if (asked <= 0 || asked > 2 * received) {
            return error(400, "400", "You are not eligible for a loan of this amount yet");
        }
        JsonObject offer = new JsonObject();
        offer.addProperty("amount", String.format("%.2f", asked));
        offer.addProperty("interest", String.format("%.2f", asked * 0.05));
        offer.addProperty("total", String.format("%.2f", asked * 1.05));
        JsonObject inner = new JsonObject();
        inner.addProperty("term", "30");
        inner.add("offer", offer);
        JsonObject data = new JsonObject();
        data.add("data", inner);
        data.addProperty("code", "00");
        JsonObject body = Backend.generic("You are eligible");
        body.add("Data", data);
        body.add("Payload", data);
        return json(body);
    }

    /** Users this account paid or was paid by, newest first (from the ledger's counterparties). */
    private Backend.Reply recentContacts(Backend.Call c) {
        Set<Accounts.Account> seen = new LinkedHashSet<>();
        for (Ledger.Entry e : backend.ledger.of(c.account)) {
            Accounts.Account other = backend.accounts.find(e.counterparty);
            if (other != null && other != c.account) seen.add(other);
        }
        JsonArray people = new JsonArray();
        for (Accounts.Account a : seen) people.add(person(a, a.mobile));
        return json(peopleResponse(people));
    }

    /** The numbers among Contacts that belong to users, each answered under the number as sent. */
    private Backend.Reply find(Backend.Call c) {
        JsonArray people = new JsonArray();
        List<String> numbers = new ArrayList<>();
        if (c.body.has("Contacts") && c.body.get("Contacts").isJsonArray()) {
            c.body.getAsJsonArray("Contacts").forEach(n -> numbers.add(n.getAsString()));
        }
        for (String number : numbers) {
            Accounts.Account a = backend.accounts.find(number);
            if (a != null && a != c.account) people.add(person(a, number));
        }
        return json(peopleResponse(people));
    }

    private Backend.Reply verifyReference(Backend.Call c) {
        String reference;
        synchronized (this) {
            reference = verifyReferences.computeIfAbsent(c.account, a -> "VER" + UUID.randomUUID().toString().substring(0, 8).toUpperCase());
        }
        JsonObject body = Backend.generic("Verification reference");
        body.addProperty("Reference", reference);
        return json(body);
    }

    private static JsonObject person(Accounts.Account a, String number) {
        JsonObject p = new JsonObject();
        p.addProperty("Avatar", (String) null);
        p.addProperty("FirstName", a.firstName);
        p.addProperty("LastName", a.lastName);
        p.addProperty("MobileNumber", number);
        p.addProperty("Country", a.country);
        p.addProperty("Username", a.username);
        p.addProperty("currentlyOnBarter", true);
        return p;
    }

    private static JsonObject peopleResponse(JsonArray people) {
        JsonObject body = Backend.generic("Successful");
        body.add("People", people);
        return body;
    }
}
