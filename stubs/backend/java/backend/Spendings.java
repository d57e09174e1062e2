/*
 * Part of the backend stand-in (see Backend): the transaction history read from the Ledger
 * (spendings, details, notes, related payments, tag summary, filters), recurring payments,
 * statements, spending limits and the year in review.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.Backend.error;
import static backend.Backend.generic;
import static backend.Backend.json;

public final class Spendings {
    /** What a user may spend in a day and in a month, and receive (wallet currency), before a limit upgrade. */
    static final double DAILY_LIMIT = 200000, MONTHLY_LIMIT = 5000000, RECEIVE_LIMIT = 10000000;

    /**
     * A payment that repeats: the entry it repeats, how often, and its state: "active", "stopped"
     * (paused; the app offers to resume it) or "cancelled" (no longer listed).
     */
    public static final class Subscription {
        public final Ledger.Entry entry;
        public final String frequency;
        public String status = "active";

        Subscription(Ledger.Entry entry, String frequency) {
            this.entry = entry;
            this.frequency = frequency;
        }
    }

    /** A statement asked for: the account, its period and how many entries it holds. */
    public static final class Statement {
        public final Accounts.Account account;
        public final String type, from, to;
        public final int entries;

        Statement(Accounts.Account account, String type, String from, String to, int entries) {
            this.account = account;
            this.type = type;
            this.from = from;
            this.to = to;
            this.entries = entries;
        }
    }

    public final List<Subscription> subscriptions = new ArrayList<>();
    public final List<Statement> statements = new ArrayList<>();
    private Ledger ledger;
    private Bills bills;

    void register(Backend b) {
        ledger = b.ledger;
        bills = b.bills;
        b.route("POST", "/spendings/new", true, c -> json(txs(c.account, between(c.str("FromDate"), c.str("ToDate")))));
        b.route("POST", "/spendings/new/related", true, this::related);
        b.route("POST", "/spendings/new/recurring", true, this::recurring);
        b.route("POST", "/spendings/new/recurring/action", true, this::subscriptionAction);
        b.route("POST", "/spendings/note/manage", true, this::note);
        b.route("GET", "/spendings/tag/summary", true, this::tagSummary);
        b.route("POST", "/spendings/{id}", true, this::details);
        b.route("POST", "/filter/spendings", true, this::filter);
        b.route("POST", "/request/download-statement", true, this::statement);
        b.route("GET", "/profile/spend-limits", true, this::limits);
        b.route("GET", "/profile/me/yearinview", true, this::yearInView);
    }

    /** Makes a paid entry repeat (what a payment sent with a recurring type stores). */
    public synchronized Subscription subscribe(Ledger.Entry entry, String frequency) {
        Subscription subscription = new Subscription(entry, frequency);
        subscriptions.add(subscription);
        return subscription;
    }

    // ---- history ----

    interface Match {
        boolean test(Ledger.Entry e);
    }

    private static Instant instant(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return Instant.parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    private static Match between(String from, String to) {
        Instant start = instant(from), end = instant(to);
        return e -> (start == null || e.time >= start.toEpochMilli()) && (end == null || e.time <= end.toEpochMilli());
    }

    private List<Ledger.Entry> entries(Accounts.Account account, Match match) {
        List<Ledger.Entry> mine = new ArrayList<>();
        for (Ledger.Entry e : ledger.of(account)) if (match.test(e)) mine.add(e);
        return mine;
    }

    private JsonObject txs(Accounts.Account account, Match match) {
        JsonArray list = new JsonArray();
        for (Ledger.Entry e : entries(account, match)) list.add(tx(e, null));
        JsonObject body = generic("Transactions fetched");
        body.add("Token", null);
        body.add("Transactions", list);
        return body;
    }

    /** The app's product id of an entry's type (TxDetailsViewModel reads it to title the details). */
    static String productId(Ledger.Entry e) {
        switch (e.type) {
            case "transfer": case "request": return e.credit ? "13" : "12";
            case "bank": return "8";
            case "bill": case "airtime": return "10";
            case "merchant": return "31";
            case "card": return "27";
            case "funding": return "7";
            default: return "0";
        }
    }

    /** request/all-products: the products that history entries are filed under (ProductType: Id, Name). */
    static JsonArray productTypes() {
        JsonArray types = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (String type : new String[]{"transfer", "bank", "bill", "merchant", "card", "funding"}) {
            for (boolean credit : new boolean[]{false, true}) {
                Ledger.Entry e = new Ledger.Entry(null, type, credit, 0, 0, null, null, null, null);
                if (!seen.add(productId(e))) continue;
                JsonObject t = new JsonObject();
                t.addProperty("Id", productId(e));
                t.addProperty("Name", productName(e));
                types.add(t);
            }
        }
        return types;
    }

    static String productName(Ledger.Entry e) {
        switch (e.type) {
            case "transfer": return e.credit ? "Receive Money" : "Send Money";
            case "request": return "Money Request";
            case "bank": return "Bank Transfer";
            case "bill": case "airtime": return "Bills Payment";
            case "merchant": return "Merchant Payment";
            case "card": return "Card Funding";
            case "funding": return "Wallet Funding";
            default: return e.type;
        }
    }

    static String transactionType(Ledger.Entry e) {
        switch (e.type) {
            case "transfer": return e.credit ? "Receive Money" : "Send Money";
            case "airtime": return "Airtime";
            case "bill": return "airtime".equalsIgnoreCase(e.narration) ? "Airtime" : "Bills";
            default: return productName(e);
        }
    }

    private String id(Ledger.Entry e) {
        synchronized (ledger) {
            return String.valueOf(ledger.entries.indexOf(e) + 1);
        }
    }

    private Ledger.Entry byId(Accounts.Account account, String id) {
        for (Ledger.Entry e : ledger.of(account)) if (id(e).equals(id)) return e;
        return null;
    }

    private static String date(long time) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(time));
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** One ledger entry as the app's Tx2. */
    private JsonObject tx(Ledger.Entry e, Subscription sub) {
        JsonObject t = new JsonObject();
        t.addProperty("Id", id(e));
        t.addProperty("TransactionAmount", money(e.amount));
        t.addProperty("Fee", money(e.fee));
        t.addProperty("ProductName", productName(e));
        t.addProperty("UniqueReferenceDetails", e.counterparty);
        t.addProperty("UserId", e.account.id);
        t.addProperty("ProviderResponseMessage", e.status);
        t.addProperty("TransactionReference", e.reference);
        t.addProperty("TransactionTypeReference", party(e)[1]);
        t.addProperty("NextRecurringRun", sub == null ? null : date(next(sub)));
        t.addProperty("Status", e.status);
        t.addProperty("Tag", e.tag);
        t.addProperty("BankName", e.bankName);
        t.addProperty("StatusName", e.status);
        t.addProperty("ProductId", productId(e));
        t.addProperty("Narration", e.narration);
        t.addProperty("UniqueReference", "bank".equals(e.type) ? party(e)[1] : "bill".equals(e.type) ? bills.uniqueReference(e) : e.counterparty == null ? "" : e.counterparty);
        t.addProperty("RecurringStatus", sub == null ? null : sub.status);
        t.addProperty("DateCreated", date(e.time));
        t.addProperty("PaymentReference", e.reference);
        t.addProperty("TransactionTypeDetails", party(e)[0]);
        t.addProperty("TransactionType", transactionType(e));
        t.addProperty("FriendAvatar", (String) null);
        t.addProperty("Direction", e.credit ? "C" : "D");
        t.addProperty("Note", e.note);
        t.addProperty("Frequency", sub == null ? "One Time" : sub.frequency);
        t.addProperty("RequeryDone", true);
        t.addProperty("TransactionCurrency", e.currency);
        t.addProperty("Country", (String) null);
        t.addProperty("WalletCurrency", e.currency);
        t.addProperty("itemType", "tx");
        t.addProperty("CurrentBalance", money(ledger.balance(e.account, e.currency)));
        return t;
    }

    /**
     * The counterparty as name and reference: payments record "name number" (a phone, account or
     * customer number last), so a last word holding a digit is the reference; else both are the whole.
     */
    static String[] party(Ledger.Entry e) {
        String c = e.counterparty == null ? "" : e.counterparty.trim();
        int space = c.lastIndexOf(' ');
        if (space > 0 && c.substring(space + 1).matches(".*\\d.*")) return new String[]{c.substring(0, space), c.substring(space + 1)};
        return new String[]{c, c};
    }

    private Backend.Reply related(Backend.Call c) {
        String reference = c.str("Reference");
        return json(txs(c.account, e -> reference != null && reference.equals(party(e)[1])));
    }

    private Backend.Reply details(Backend.Call c) {
        Ledger.Entry e = byId(c.account, c.param("id"));
        if (e == null) return error(404, "404", "Transaction not found");
        JsonObject body = txs(c.account, x -> x == e);
        return json(body);
    }

    private Backend.Reply note(Backend.Call c) {
        Ledger.Entry e = byId(c.account, c.str("Id"));
        if (e == null) return error(404, "404", "Transaction not found");
        e.note = c.str("Note");
        return json(generic("Your note has been saved"));
    }

    /** Money out per tag this month (entries tagged through spendings/transaction/tag). */
    private Backend.Reply tagSummary(Backend.Call c) {
        Map<String, double[]> byTag = new LinkedHashMap<>();
        LocalDate month = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1);
        for (Ledger.Entry e : ledger.of(c.account)) {
            if (e.credit || e.tag == null) continue;
            if (Instant.ofEpochMilli(e.time).atZone(ZoneOffset.UTC).toLocalDate().isBefore(month)) continue;
            double[] sum = byTag.computeIfAbsent(e.tag, k -> new double[2]);
            sum[0]++;
            sum[1] += e.amount;
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, double[]> tag : byTag.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", tag.getKey());
            item.addProperty("Name", tag.getKey());
            item.addProperty("CountSpent", String.valueOf((int) tag.getValue()[0]));
            item.addProperty("TotalSpent", money(tag.getValue()[1]));
            item.addProperty("MonthlyBudget", "0.00");
            item.addProperty("ImageUrl", "");
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("Message", "Tag summary fetched");
        body.add("Data", data);
        return json(body);
    }

    /** Filters: the product ids (request/all-products) to keep; none keeps all. */
    private Backend.Reply filter(Backend.Call c) {
        Set<String> products = new HashSet<>();
        JsonElement filters = c.body.get("Filters");
        if (filters != null && filters.isJsonArray()) for (JsonElement f : filters.getAsJsonArray()) products.add(f.getAsString());
        Match dates = between(c.str("FromDate"), c.str("ToDate"));
        return json(txs(c.account, e -> dates.test(e) && (products.isEmpty() || products.contains(productId(e)))));
    }

    // ---- recurring payments ----

    private static long next(Subscription sub) {
        long day = 24L * 60 * 60 * 1000, now = System.currentTimeMillis(), step;
        switch (sub.frequency.toLowerCase(Locale.US)) {
            case "hourly": step = day / 24; break;
            case "weekly": step = 7 * day; break;
            case "monthly": step = 30 * day; break;
            default: step = day;
        }
        long next = sub.entry.time + step;
        while (next <= now) next += step;
        return next;
    }

    private synchronized Backend.Reply recurring(Backend.Call c) {
        Match dates = between(c.str("FromDate"), c.str("ToDate"));
        JsonArray list = new JsonArray();
        for (Subscription s : subscriptions) {
            if (s.entry.account == c.account && !"cancelled".equals(s.status) && dates.test(s.entry)) list.add(tx(s.entry, s));
        }
        JsonObject body = generic("Recurring payments fetched");
        body.add("Token", null);
        body.add("Transactions", list);
        return json(body);
    }

    private synchronized Backend.Reply subscriptionAction(Backend.Call c) {
        String action = c.str("Action"), id = c.str("TransactionId");
        for (Subscription s : subscriptions) {
            if (s.entry.account != c.account || !id(s.entry).equals(id) || "cancelled".equals(s.status)) continue;
            switch (action == null ? "" : action) {
                case "stop": s.status = "cancelled"; return json(generic("Your recurring payment has been cancelled"));
                case "pause": s.status = "stopped"; return json(generic("Your recurring payment has been paused"));
                case "start": s.status = "active"; return json(generic("Your recurring payment has been restarted"));
                default: return error(400, "400", "Unknown action");
            }
        }
        return error(404, "404", "Recurring payment not found");
    }

    // ---- statements, limits, year in review ----

    private synchronized Backend.Reply statement(Backend.Call c) {
        String from = c.str("StartDate"), to = c.str("EndDate"), type = c.str("StatementType");
        Instant start = day(from, false), end = day(to, true);
        if (start == null || end == null) return error(400, "400", "Please choose a start and an end date");
        if (start.isAfter(end)) return error(400, "400", "The start date must come before the end date");
        int count = entries(c.account, e -> e.time >= start.toEpochMilli() && e.time <= end.toEpochMilli()).size();
        statements.add(new Statement(c.account, type, from, to, count));
        return json(generic("Your statement with " + count + " transaction" + (count == 1 ? "" : "s")
                + " has been sent to " + c.account.email));
    }

    /** A statement date: ISO instant, or a plain day (yyyy-MM-dd) taken from its start or to its end. */
    private static Instant day(String text, boolean endOfDay) {
        if (text == null || text.isEmpty()) return null;
        Instant at = instant(text);
        if (at != null) return at;
        try {
            LocalDate d = LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
            return endOfDay ? d.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().minusMillis(1)
                    : d.atStartOfDay(ZoneOffset.UTC).toInstant();
        } catch (Exception e) {
            return null;
        }
    }

    private Backend.Reply limits(Backend.Call c) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        double day = 0, month = 0;
        for (Ledger.Entry e : ledger.of(c.account)) {
            if (e.credit) continue;
            LocalDate on = Instant.ofEpochMilli(e.time).atZone(ZoneOffset.UTC).toLocalDate();
            if (on.equals(today)) day += e.amount + e.fee;
            if (on.getYear() == today.getYear() && on.getMonth() == today.getMonth()) month += e.amount + e.fee;
        }
        JsonObject body = generic("Spending limits fetched");
        body.addProperty("Receive", money(RECEIVE_LIMIT));
        body.addProperty("DailyLimit", money(DAILY_LIMIT));
        body.addProperty("MonthlyLimit", money(MONTHLY_LIMIT));
        body.addProperty("DailyLeftToSpend", money(Math.max(0, DAILY_LIMIT - day)));
        body.addProperty("MonthLeftToSpend", money(Math.max(0, MONTHLY_LIMIT - month)));
        return json(body);
    }

    private Backend.Reply yearInView(Backend.Call c) {
        int year = LocalDate.now(ZoneOffset.UTC).getYear();
        int total = 0, sent = 0, received = 0, funding = 0, dollars = 0, airtime = 0, bills = 0, requests = 0;
        double spent = 0, got = 0, funded = 0, dollarAmount = 0, airtimeAmount = 0, billAmount = 0, fees = 0;
        double[] byMonth = new double[12];
        Map<String, Double> toWhom = new LinkedHashMap<>(), billers = new LinkedHashMap<>();
        for (Ledger.Entry e : ledger.of(c.account)) {
            java.time.ZonedDateTime at = Instant.ofEpochMilli(e.time).atZone(ZoneOffset.UTC);
            if (at.getYear() != year) continue;
            total++;
            fees += e.fee;
            if ("USD".equals(e.currency)) { dollars++; dollarAmount += e.amount; }
            if ("request".equals(e.type)) requests++;
            if ("funding".equals(e.type)) { funding++; funded += e.amount; }
            else if (e.credit) { received++; got += e.amount; byMonth[at.getMonthValue() - 1] += e.amount; }
            else {
                sent++;
                spent += e.amount;
                if (e.counterparty != null) toWhom.merge(e.counterparty, e.amount, Double::sum);
                if ("airtime".equals(e.type)) { airtime++; airtimeAmount += e.amount; }
                if ("bill".equals(e.type)) { bills++; billAmount += e.amount; if (e.counterparty != null) billers.merge(e.counterparty, e.amount, Double::sum); }
            }
        }
        int best = 0;
        for (int m = 1; m < 12; m++) if (byMonth[m] > byMonth[best]) best = m;
        String recipient = top(toWhom), topBill = top(billers);
        JsonObject body = new JsonObject();
        body.addProperty("Firstname", c.account.firstName);
        body.addProperty("Lastname", c.account.lastName);
        body.addProperty("Totaltransactions", total);
        body.addProperty("Totalsent", sent);
        body.addProperty("Amountspent", spent);
        body.addProperty("Totalreceived", received);
        body.addProperty("Amountreceived", got);
        body.addProperty("Totalfunding", funding);
        body.addProperty("Amountfunded", funded);
        body.addProperty("Totaldollartransaction", dollars);
        body.addProperty("Amountdollartransactions", dollarAmount);
        body.addProperty("Totalairtime", airtime);
        body.addProperty("Amountairtime", airtimeAmount);
        body.addProperty("Totalbillspayment", bills);
        body.addProperty("Amountbillspayment", billAmount);
        body.addProperty("Totalmoneyrequested", requests);
        body.addProperty("Transactionfeeincurred", fees);
        body.addProperty("Cashmoneymonth", java.time.Month.of(best + 1).getDisplayName(java.time.format.TextStyle.FULL, Locale.US));
        body.addProperty("Totalamountcashmonth", byMonth[best]);
        body.addProperty("Recipient", recipient);
        body.addProperty("Percentagereceived", got + spent == 0 ? 0 : Math.round(got * 100 / (got + spent)));
        body.addProperty("Topbill", topBill);
        body.addProperty("Billdetails", topBill.isEmpty() ? "" : money(billers.get(topBill)));
        body.addProperty("BillersName", topBill);
        body.addProperty("BillersImage", "https://assets.example/images/billers/"
                + (topBill.isEmpty() ? "default" : topBill.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-")) + ".png");
        body.add("TopFiveAvatar", new JsonArray());
        body.addProperty("IsPremiumStatus", 0);
        return json(body);
    }

    private static String top(Map<String, Double> amounts) {
        String best = "";
        double most = -1;
        for (Map.Entry<String, Double> a : amounts.entrySet()) if (a.getValue() > most) { best = a.getKey(); most = a.getValue(); }
        return best;
    }
}
