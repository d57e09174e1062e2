/*
 * Part of the backend stand-in (see Backend): what the main screen loads besides the wallet: featured
 * merchants (events with tickets), the request product types, loan eligibility, the people the user
 * paid lately, which phone numbers belong to users, and the identity-verification reference; and the
 * merchants: look-up by merchant ID, payments to a merchant (tickets included) and the recent ones.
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
    /** The interest on a loan for its term, in percent (the offer's "fee", which the app shows as "at 5% interest"). */
    static final int LOAN_INTEREST_PERCENT = 5;
    private final Backend backend;
    private final Map<Accounts.Account, String> verifyReferences = new HashMap<>();
    /** Merchants by ID: name, fee percent and whether the merchant bears the fee. */
    private final Map<String, Object[]> merchants = new java.util.LinkedHashMap<>();
    /** Featured merchants (events): id, merchant id, title, type, date, location, description, tickets {id, title, price}. */
    private final List<Object[]> featured = new ArrayList<>();
    /** Merchant payments: the ledger entry and the merchant id. */
    private final List<Object[]> merchantPayments = new ArrayList<>();

    Home(Backend backend) {
        this.backend = backend;
        merchants.put("M1001", new Object[]{"MAMA PUT KITCHEN", 1.5, true});
        merchants.put("M1002", new Object[]{"QUICK PHARMACY", 1.0, false});
        merchants.put("M2001", new Object[]{"LAGOS JAZZ NIGHT", 0.0, true});
        merchants.put("M3001", new Object[]{"WOMEN AT RISK FOUNDATION", 0.0, true});
        featured.add(new Object[]{"F1", "M2001", "Lagos Jazz Night", "Buy ticket", "2027-02-14T19:00:00",
                "Eko Hotel, Victoria Island", "An evening of live jazz",
                new String[][]{{"T1", "Regular", "5000"}, {"T2", "VIP", "20000"}}});
    }

    void register(Backend b) {
        b.route("GET", "/request/all-products", true, c -> json(Spendings.productTypes()));
        b.route("GET", "/loan/eligibility/{amountminor}", true, this::loanEligibility);
        b.route("GET", "/contacts/recent", true, this::recentContacts);
        b.route("POST", "/people/find", true, this::find);
        b.route("GET", "/verify/reference", true, this::verifyReference);
        b.route("GET", "/merchants/featured", true, c -> json(featuredMerchants()));
        b.route("GET", "/pay/merchant/resolve/{merchantId}", true, this::resolveMerchant);
        b.route("GET", "/pay/merchant/recent", true, this::recentMerchants);
        b.route("POST", "/pay/merchant", true, this::payMerchant);
        b.route("GET", "/causes/campaign", true, c -> json(causes()));
        b.route("POST", "/pay/merchant/mvisa", true, this::payScannedMerchant);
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
        String id = UUID.randomUUID().toString();
        offer.addProperty("principal", String.format("%.2f", asked));
        offer.addProperty("fee", String.valueOf(LOAN_INTEREST_PERCENT));
        offer.addProperty("id", id);
        offer.addProperty("term", "30");
        backend.programmes.offer(c.account, id, asked);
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

    /** The causes of the campaign against gender-based violence; donations go to the cause's merchant. */
    private synchronized JsonObject causes() {
        JsonArray data = new JsonArray();
        JsonObject cause = new JsonObject();
        cause.addProperty("Id", 1);
        cause.addProperty("CampaignName", "Women at Risk Foundation");
        cause.addProperty("Cause", "Shelter and legal aid for survivors");
        cause.addProperty("Description", "Shelter, counselling and legal aid for survivors of gender-based violence");
        cause.addProperty("Image", "warif.png");
        cause.addProperty("IsRaveMerchant", true);
        cause.addProperty("IsSentToAccount", false);
        cause.addProperty("RaveMerchantId", "M3001");
        cause.addProperty("RaveMerchantName", (String) merchants.get("M3001")[0]);
        cause.addProperty("AccountNumber", (String) null);
        cause.addProperty("BankCode", (String) null);
        cause.addProperty("BeneficiaryName", (String) null);
        cause.addProperty("SocialMedia", "@warifng");
        cause.addProperty("Status", "active");
        cause.addProperty("DateCreated", "2026-01-01T00:00:00");
        cause.addProperty("DateUpdated", "2026-01-01T00:00:00");
        data.add(cause);
        JsonObject body = Backend.generic("Successful");
        body.add("Data", data);
        return body;
    }

    // ---- merchants

    private synchronized JsonObject featuredMerchants() {
        JsonArray data = new JsonArray();
        for (Object[] f : featured) {
            JsonObject o = new JsonObject();
            String[][] tickets = (String[][]) f[7];
            o.addProperty("Id", (String) f[0]);
            o.addProperty("MerchantId", (String) f[1]);
            o.addProperty("MerchantName", (String) merchants.get(f[1])[0]);
            o.addProperty("Title", (String) f[2]);
            o.addProperty("FeatureType", (String) f[3]);
            o.addProperty("EventDate", (String) f[4]);
            o.addProperty("Location", (String) f[5]);
            o.addProperty("Description", (String) f[6]);
            o.addProperty("Photo", f[0] + ".jpg");
            o.addProperty("Amount", tickets[0][2]);
            o.addProperty("CurrencyId", "1");
            o.addProperty("CurrencyName", "NGN");
            JsonArray items = new JsonArray();
            for (String[] t : tickets) {
                JsonObject i = new JsonObject();
                i.addProperty("Id", t[0]);
                i.addProperty("FeaturedMerchantId", (String) f[0]);
                i.addProperty("Title", t[1]);
                i.addProperty("EventNumber", (String) f[0]);
                i.addProperty("categoryId", "1");
                i.addProperty("Price", t[2]);
                i.addProperty("DiscountedPrice", t[2]);
                i.addProperty("CurrencyId", "1");
                i.addProperty("Discount", "0");
                items.add(i);
            }
            o.add("FeaturedMerchantItems", items);
            data.add(o);
        }
        JsonObject body = Backend.generic("Successful");
        body.add("Data", data);
        return body;
    }

    private synchronized Backend.Reply resolveMerchant(Backend.Call c) {
        Object[] m = merchants.get(c.param("merchantId").trim().toUpperCase());
        if (m == null) return error(400, "400", "No merchant has the ID " + c.param("merchantId"));
        JsonObject data = new JsonObject();
        data.addProperty("MerchantName", (String) m[0]);
        data.addProperty("FeePercent", String.valueOf(m[1]));
        data.addProperty("MerchantBearsFee", (Boolean) m[2]);
        JsonObject body = Backend.generic("Merchant found");
        body.add("Data", data);
        return json(body);
    }

    private synchronized Backend.Reply recentMerchants(Backend.Call c) {
        JsonArray data = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (int i = merchantPayments.size() - 1; i >= 0; i--) {
            Object[] p = merchantPayments.get(i);
            if (((Ledger.Entry) p[0]).account != c.account || !seen.add((String) p[1])) continue;
            JsonObject o = new JsonObject();
            o.addProperty("merchantid", (String) p[1]);
            o.addProperty("merchantname", (String) merchants.get(p[1])[0]);
            data.add(o);
        }
        JsonObject body = Backend.generic("Successful");
        body.add("Data", data);
        return json(body);
    }

    /** Pays a merchant; with TicketRequests the amount is the tickets' price times quantity. */
    private Backend.Reply payMerchant(Backend.Call c) {
        Backend.Reply wrongPin = Ledger.checkPin(c.account, c.str("TransactionPin"));
        if (wrongPin != null) return wrongPin;
        String id = c.str("MerchantId") == null ? "" : c.str("MerchantId").trim().toUpperCase();
        Object[] m;
        double amount = 0;
        StringBuilder tickets = new StringBuilder();
        synchronized (this) {
            m = merchants.get(id);
            if (m == null) return error(400, "400", "No merchant has the ID " + c.str("MerchantId"));
            if (c.body.has("TicketRequests") && c.body.get("TicketRequests").isJsonArray()
                    && c.body.getAsJsonArray("TicketRequests").size() > 0) {
                for (com.google.gson.JsonElement e : c.body.getAsJsonArray("TicketRequests")) {
                    JsonObject t = e.getAsJsonObject();
                    String[] ticket = ticket(id, t.get("Id").getAsString());
                    if (ticket == null) return error(400, "400", "This ticket is no longer available");
                    int quantity = Integer.parseInt(t.get("Quantity").getAsString().replaceAll("\\D", ""));
                    amount += Double.parseDouble(ticket[2]) * quantity;
                    tickets.append(quantity).append(" x ").append(ticket[1]).append(' ');
                }
            } else {
                try {
                    amount = Double.parseDouble(String.valueOf(c.str("TransactionAmount")).replace(",", ""));
                } catch (NumberFormatException e) {
                    return error(400, "400", "Please enter a valid amount");
                }
            }
        }
        double fee = (Boolean) m[2] ? 0 : Math.round(amount * (Double) m[1]) / 100.0;
        String currency = c.str("Currency") == null ? Accounts.currencyOf(c.account.country) : c.str("Currency");
        String narration = tickets.length() > 0 ? tickets.toString().trim() : c.str("Remarks");
        Ledger.Entry entry = backend.ledger.debit(c.account, "merchant", amount, fee, currency, (String) m[0], narration);
        if (entry == null) return error(400, "400", "Insufficient balance in your " + currency + " wallet");
        synchronized (this) {
            merchantPayments.add(new Object[]{entry, id});
        }
        JsonObject body = Backend.generic("You paid " + m[0] + " " + currency + " " + String.format("%,.2f", amount));
        body.addProperty("Reference", entry.reference);
        return json(body);
    }

    /** Pays the merchant a scanned QR code names (its PAN, name and city come from the code). */
    private Backend.Reply payScannedMerchant(Backend.Call c) {
        Backend.Reply wrongPin = Ledger.checkPin(c.account, c.str("TransactionPin"));
        if (wrongPin != null) return wrongPin;
        if (c.str("MerchantPan") == null || c.str("MerchantPan").isBlank()) return error(400, "400", "Invalid QR code");
        double amount, fee;
        try {
            amount = Double.parseDouble(String.valueOf(c.str("Amount")).replace(",", ""));
            fee = c.str("TransactionFee") == null ? 0 : Double.parseDouble(c.str("TransactionFee"));
        } catch (NumberFormatException e) {
            return error(400, "400", "Please enter a valid amount");
        }
        String currency = Accounts.currencyOf(c.account.country);
        String name = c.str("MerchantName") == null ? c.str("MerchantPan") : c.str("MerchantName");
        Ledger.Entry entry = backend.ledger.debit(c.account, "merchant", amount, fee, currency, name, c.str("Purpose"));
        if (entry == null) return error(400, "400", "Insufficient balance in your " + currency + " wallet");
        JsonObject body = Backend.generic("You paid " + name + " " + currency + " " + String.format("%,.2f", amount));
        body.addProperty("Reference", entry.reference);
        return json(body);
    }

    private String[] ticket(String merchantId, String ticketId) {
        for (Object[] f : featured) {
            if (!f[1].equals(merchantId)) continue;
            for (String[] t : (String[][]) f[7]) if (t[0].equals(ticketId)) return t;
        }
        return null;
    }
}
