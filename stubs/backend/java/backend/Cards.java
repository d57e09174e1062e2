/*
 * Part of the backend stand-in (see Backend): dollar cards (virtual and gift) with their balances,
 * status and transactions, paid for from and paid back to the wallet through the Ledger; saved
 * (tokenized) payment cards with the auto-charge setting; linked US bank accounts with the local
 * page that links one.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.error;
import static backend.Backend.generic;
import static backend.Backend.json;

public final class Cards {
    /** What one US dollar costs in each wallet currency (the server's card rate). */
    static final Map<String, Double> PER_USD = Map.of("USD", 1.0, "NGN", 750.0, "GHS", 12.0, "KES", 140.0,
            "UGX", 3700.0, "GBP", 0.8, "EUR", 0.92);
    /** The code the app reads as "insufficient funds" (insufficientBalanceCode). */
    static final String INSUFFICIENT = "97";

    public static final class Card {
        public final String id = UUID.randomUUID().toString(), pan, cvv, expiryMonth, expiryYear;
        public final Accounts.Account owner;
        public final String name, color, type, group;
        public String status = "active";
        public double balance;
        public boolean migrated = true;
        public final List<JsonObject> transactions = new ArrayList<>();

        Card(Accounts.Account owner, String name, String color, String type, String group) {
            this.owner = owner;
            this.name = name;
            this.color = color;
            this.type = type;
            this.group = group;
            StringBuilder digits = new StringBuilder("539983");
            while (digits.length() < 16) digits.append(RANDOM.nextInt(10));
            pan = digits.toString();
            // The security code here is just a random three-digit number with no tie to the card
            // number or expiry, whereas a real issuer derives a card's CVV from those values with
            // its own keys.
            cvv = String.format("%03d", RANDOM.nextInt(1000));
            Calendar expiry = Calendar.getInstance();
            expiry.add(Calendar.YEAR, 3);
            expiryMonth = String.format("%02d", expiry.get(Calendar.MONTH) + 1);
            expiryYear = String.valueOf(expiry.get(Calendar.YEAR));
        }
    }

    /** A payment card saved (tokenized) by a card payment. */
    public static final class SavedCard {
        public final String id = UUID.randomUUID().toString(), maskedPan;
        public boolean isDefault;

        SavedCard(String maskedPan) {
            this.maskedPan = maskedPan;
        }
    }

    /** A US bank account linked through the link page. */
    public static final class LinkedAccount {
        public final String id = UUID.randomUUID().toString(), bankName, accountName, mask;

        LinkedAccount(String bankName, String accountName, String mask) {
            this.bankName = bankName;
            this.accountName = accountName;
            this.mask = mask;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private Backend backend;
    private final List<Card> cards = new ArrayList<>();
    private final Map<Accounts.Account, List<SavedCard>> savedCards = new HashMap<>();
    private final Map<Accounts.Account, Boolean> autoCharge = new HashMap<>();
    private final Map<Accounts.Account, List<LinkedAccount>> linked = new HashMap<>();

    void register(Backend b) {
        backend = b;
        b.route("GET", "/cards", true, c -> json(list(c.account)));
        b.route("POST", "/cards/create", true, this::create);
        b.route("POST", "/cards/fund", true, this::fund);
        b.route("GET", "/cards/status/{op}/{id}", true, this::status);
        b.route("POST", "/cards/transactions", true, this::transactions);
        b.route("POST", "/cards/transactions/links", true, this::links);
        b.route("POST", "/cards/terminate/confirm/{id}", true, this::terminateRate);
        b.route("POST", "/cards/terminate/{id}", true, this::terminate);
        b.route("POST", "/cards/migrate", true, this::migrate);
        b.route("POST", "/request/partial-withdrawal", true, this::withdraw);
        b.route("GET", "/card/tokenized/get", true, this::savedCards);
        b.route("POST", "/cards/tokenized/default", true, c -> savedCardAction(c, true));
        b.route("POST", "/cards/tokenized/remove", true, c -> savedCardAction(c, false));
        b.route("POST", "/request/auto-charge-settings", true, this::autoCharge);
        b.route("GET", "/us/linked/account", true, this::linkedAccounts);
        b.route("POST", "/us/linked/account/delete/{id}", true, this::deleteLinked);
        b.route("GET", "/us-bank-link", false, this::linkPage);
        b.route("GET", "/us-bank-link/complete", false, this::linkComplete);
    }

    // ---- what tests and the standalone server may read

    public synchronized List<Card> of(Accounts.Account account) {
        List<Card> mine = new ArrayList<>();
        for (Card card : cards) if (card.owner == account) mine.add(card);
        return mine;
    }

    public synchronized List<SavedCard> savedCards(Accounts.Account account) {
        return savedCards.computeIfAbsent(account, a -> new ArrayList<>());
    }

    public synchronized boolean autoCharge(Accounts.Account account) {
        return autoCharge.getOrDefault(account, false);
    }

    public synchronized List<LinkedAccount> linkedAccounts(Accounts.Account account) {
        return linked.computeIfAbsent(account, a -> new ArrayList<>());
    }

    /** A virtual card bought earlier from the wallet, as cards/create buys one (null when the wallet holds too little). */
    public synchronized Card issue(Accounts.Account account, String name, double usd) {
        Object paid = pay(account, usd, null, name, "Virtual card " + name);
        if (!(paid instanceof Ledger.Entry)) return null;
        Card card = new Card(account, name, "#121212", "virtual", null);
        card.balance = usd;
        cards.add(card);
        record(card, "Card funding", usd, "C", ((Ledger.Entry) paid).reference);
        return card;
    }

    /** A card payment that asks to keep the card saves it (the payment service tokenizes it). */
    public synchronized SavedCard saveCard(Accounts.Account account, String pan) {
        SavedCard card = new SavedCard(pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4));
        card.isDefault = savedCards(account).isEmpty();
        savedCards(account).add(card);
        return card;
    }

    /** The link page's form: the bank account the user linked. */
    public synchronized LinkedAccount link(Accounts.Account account, String bankName, String accountName, String number) {
        LinkedAccount a = new LinkedAccount(bankName, accountName, number.substring(Math.max(0, number.length() - 4)));
        linkedAccounts(account).add(a);
        return a;
    }

    // ---- cards

    private Card card(Accounts.Account account, String id) {
        for (Card card : cards) if (card.owner == account && card.id.equals(id)) return card;
        return null;
    }

    private static double rate(String currency) {
        Double rate = PER_USD.get(currency);
        if (rate == null) throw new IllegalArgumentException("No card rate for " + currency);
        return rate;
    }

    /** What a dollar fetches on the parallel market, against the card rate [rate]. */
    static double market(double rate) {
        return rate * 1.05;
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text.replace(",", "").replace("$", ""));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private synchronized JsonObject list(Accounts.Account account) {
        JsonArray data = new JsonArray();
        for (Card card : of(account)) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", card.id);
            o.addProperty("Pan", card.pan);
            o.addProperty("Cvv", card.cvv);
            o.addProperty("LastFour", card.pan.substring(12));
            o.addProperty("Bin", card.pan.substring(0, 6));
            o.addProperty("ExpiryYear", card.expiryYear);
            o.addProperty("ExpiryMonth", card.expiryMonth);
            o.addProperty("Brand", "MASTERCARD");
            o.addProperty("Status", card.status);
            o.addProperty("Address", "333 Fremont Street");
            o.addProperty("City", "San Francisco");
            o.addProperty("State", "CA");
            o.addProperty("ZipCode", "94105");
            o.addProperty("CardType", card.type);
            o.addProperty("Name", card.name);
            o.addProperty("IsVirtual", true);
            o.addProperty("CardGroup", card.group);
            o.addProperty("CardColor", card.color);
            o.addProperty("MigrationStatus", card.migrated);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("AvailableBalance", money(card.balance));
            wallet.addProperty("CurrencyId", "2");
            JsonArray wallets = new JsonArray();
            wallets.add(wallet);
            o.add("Wallet", wallets);
            data.add(o);
        }
        JsonObject body = generic(data.size() == 0 ? "You have no cards yet" : "Successful");
        body.add("Data", data);
        body.addProperty("Pos", 0);
        return body;
    }

    private void record(Card card, String product, double amount, String indicator, String reference) {
        JsonObject tx = new JsonObject();
        tx.addProperty("Id", UUID.randomUUID().toString());
        tx.addProperty("TransactionAmount", money(amount));
        tx.addProperty("Fee", "0.00");
        tx.addProperty("ProductName", product);
        tx.addProperty("UniqueReferenceDetails", card.name);
        tx.addProperty("UserId", card.owner.id);
        tx.addProperty("TransactionReference", reference);
        tx.addProperty("Status", "successful");
        tx.addProperty("StatusName", "Successful");
        tx.addProperty("ProductId", "card");
        tx.addProperty("Narration", product + " - " + card.name);
        tx.addProperty("UniqueReference", reference);
        tx.addProperty("DateCreated", Requests.now());
        tx.addProperty("PaymentReference", reference);
        tx.addProperty("Currency", "USD");
        tx.addProperty("Indicator", indicator);
        tx.addProperty("itemType", "tx");
        card.transactions.add(0, tx);
    }

    /** Takes a dollar amount's worth from the wallet in `currency`; an error reply when it can't. */
    private Object pay(Accounts.Account account, double usd, String currency, String counterparty, String narration) {
        if (usd <= 0) return error(400, "400", "Enter a valid amount");
        String debit = currency == null ? Accounts.currencyOf(account.country) : currency;
        Ledger.Entry entry = backend.ledger.debit(account, "card", usd * rate(debit), 0, debit, counterparty, narration);
        if (entry == null) return error(400, INSUFFICIENT, "You do not have enough funds in your " + debit + " balance");
        return entry;
    }

    private Backend.Reply create(Backend.Call c) {
        Backend.Reply pin = Ledger.checkPin(c.account, c.str("TransactionPin"));
        if (pin != null) return pin;
        double usd = amount(c.str("FundAmount"));
        boolean gift = "gift".equals(c.str("CardType"));
        Accounts.Account owner = c.account;
        if (gift) {
            owner = backend.accounts.find(c.str("RecipientEmail"));
            if (owner == null) return error(400, "400", "The recipient has no account yet");
        }
        String name = gift ? "Gift Card" : c.str("CardName");
        synchronized (this) {
            Object paid = pay(c.account, usd, c.str("DebitCurrency"), name, gift ? "Gift card for " + c.str("RecipientName") : "Virtual card " + name);
            if (paid instanceof Backend.Reply) return (Backend.Reply) paid;
            Card card = new Card(owner, name, c.str("CardColor"), gift ? "gift" : "virtual", gift ? "Gift Card" : null);
            card.balance = usd;
            cards.add(card);
            record(card, gift ? "Gift card funding" : "Card funding", usd, "C", ((Ledger.Entry) paid).reference);
            JsonObject body = generic(gift ? "Your gift card has been sent" : "Your card has been created");
            body.addProperty("Reference", ((Ledger.Entry) paid).reference);
            return json(body);
        }
    }

    private synchronized Backend.Reply fund(Backend.Call c) {
        Card card = card(c.account, c.str("CardId"));
        if (card == null || "terminated".equals(card.status)) return error(404, "404", "Card not found");
        double usd = amount(c.str("FundAmount"));
        Object paid = pay(c.account, usd, c.str("DebitCurrency"), card.name, "Card funding " + card.name);
        if (paid instanceof Backend.Reply) return (Backend.Reply) paid;
        card.balance += usd;
        record(card, "Card funding", usd, "C", ((Ledger.Entry) paid).reference);
        return json(generic("Your card has been funded with $" + money(usd)));
    }

    private synchronized Backend.Reply withdraw(Backend.Call c) {
        Backend.Reply pin = Ledger.checkPin(c.account, c.str("TransactionPin"));
        if (pin != null) return pin;
        Card card = card(c.account, c.str("Id"));
        if (card == null) return error(404, "404", "Card not found");
        double usd = amount(c.str("WithdrawalAmount"));
        if (usd <= 0) return error(400, "400", "Enter a valid amount");
        if (usd > card.balance) return error(400, INSUFFICIENT, "Your card holds only $" + money(card.balance));
        card.balance -= usd;
        String currency = Accounts.currencyOf(c.account.country);
        String reference = "BTR" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
        backend.ledger.receive(c.account, "card", usd * rate(currency), currency, card.name, "Withdrawal from card " + card.name, reference);
        record(card, "Card withdrawal", usd, "D", reference);
        return json(generic("$" + money(usd) + " has been withdrawn to your wallet"));
    }

    private synchronized Backend.Reply status(Backend.Call c) {
        Card card = card(c.account, c.param("id"));
        if (card == null || "terminated".equals(card.status)) return error(404, "404", "Card not found");
        switch (c.param("op")) {
            case "block":
                card.status = "blocked";
                return json(generic("Your card has been frozen"));
            case "unblock":
                card.status = "active";
                return json(generic("Your card has been unfrozen"));
            default:
                return error(400, "400", "Unknown card operation " + c.param("op"));
        }
    }

    private synchronized Backend.Reply transactions(Backend.Call c) {
        Card card = card(c.account, c.str("CardId"));
        if (card == null) return error(404, "404", "Card not found");
        JsonArray txs = new JsonArray();
        card.transactions.forEach(txs::add);
        JsonObject body = generic("Successful");
        body.add("Transactions", txs);
        return json(body);
    }

    /** The merchants the card has paid (none: the stand-in card pays no merchant). */
    private synchronized Backend.Reply links(Backend.Call c) {
        if (card(c.account, c.str("CardId")) == null) return error(404, "404", "Card not found");
        JsonObject body = generic("Successful");
        body.add("Transactions", new JsonArray());
        return json(body);
    }

    private synchronized Backend.Reply terminateRate(Backend.Call c) {
        Card card = card(c.account, c.param("id"));
        if (card == null) return error(404, "404", "Card not found");
        String currency = Accounts.currencyOf(c.account.country);
        JsonObject body = generic("Successful");
        body.addProperty("Amount", money(card.balance * rate(currency)));
        body.addProperty("Rate", money(rate(currency)));
        body.addProperty("Currency", currency);
        body.addProperty("ParallelRate", money(market(rate(currency))));
        return json(body);
    }

    private synchronized Backend.Reply terminate(Backend.Call c) {
        Card card = card(c.account, c.param("id"));
        if (card == null) return error(404, "404", "Card not found");
        String currency = Accounts.currencyOf(c.account.country);
        if (card.balance > 0) {
            String reference = "BTR" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
            backend.ledger.receive(c.account, "card", card.balance * rate(currency), currency, card.name,
                    "Balance of terminated card " + card.name, reference);
        }
        card.balance = 0;
        cards.remove(card);
        return json(generic("Your card has been terminated"));
    }

    private synchronized Backend.Reply migrate(Backend.Call c) {
        boolean all = c.body.has("MigrateAll") && c.body.get("MigrateAll").getAsBoolean();
        int moved = 0;
        for (Card card : of(c.account)) {
            if (!card.migrated && (all || card.id.equals(c.str("CardId")))) {
                card.migrated = true;
                moved++;
            }
        }
        if (moved == 0) return error(400, "400", "No card to move");
        return json(generic(moved == 1 ? "Your card has been moved" : moved + " cards have been moved"));
    }

    // ---- saved (tokenized) cards and auto-charge

    private synchronized Backend.Reply savedCards(Backend.Call c) {
        JsonArray data = new JsonArray();
        for (SavedCard card : savedCards(c.account)) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", card.id);
            o.addProperty("MaskedPan", card.maskedPan);
            o.addProperty("Source", "Card");
            o.addProperty("IsDefault", card.isDefault);
            data.add(o);
        }
        JsonObject body = generic("Successful");
        body.add("Data", data);
        return json(body);
    }

    /** Default: Action "set" or "unset" (no PIN asked); remove: the transaction PIN. */
    private synchronized Backend.Reply savedCardAction(Backend.Call c, boolean makeDefault) {
        if (!makeDefault) {
            Backend.Reply pin = Ledger.checkPin(c.account, c.str("TransactionPin"));
            if (pin != null) return pin;
        }
        List<SavedCard> mine = savedCards(c.account);
        SavedCard card = mine.stream().filter(s -> s.id.equals(c.str("CardId"))).findFirst().orElse(null);
        if (card == null) return error(404, "404", "Card not found");
        String lastFour = card.maskedPan.substring(card.maskedPan.length() - 4);
        if (makeDefault && "unset".equals(c.str("Action"))) {
            card.isDefault = false;
            return json(generic("Card ending in " + lastFour + " is no longer your default card"));
        }
        if (makeDefault) {
            mine.forEach(s -> s.isDefault = s == card);
            return json(generic("Card ending in " + lastFour + " is now your default card"));
        }
        mine.remove(card);
        return json(generic("Card removed"));
    }

    private synchronized Backend.Reply autoCharge(Backend.Call c) {
        boolean on = Boolean.parseBoolean(c.query.get("settings"));
        autoCharge.put(c.account, on);
        return json(generic(on ? "Auto-charge is on" : "Auto-charge is off"));
    }

    // ---- linked US bank accounts

    private synchronized Backend.Reply linkedAccounts(Backend.Call c) {
        JsonArray data = new JsonArray();
        for (LinkedAccount a : linkedAccounts(c.account)) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", a.id);
            o.addProperty("LinkId", a.id);
            o.addProperty("AccountNumber", a.mask);
            o.addProperty("Name", a.accountName);
            o.addProperty("OfficialName", a.bankName);
            o.addProperty("Subtype", "checking");
            o.addProperty("AccountType", "depository");
            data.add(o);
        }
        JsonObject body = generic("Successful");
        body.add("Data", data);
        return json(body);
    }

    /** The link page the app's web screen opens (?id=user id): a form for the bank account. */
    private Backend.Reply linkPage(Backend.Call c) {
        String id = c.query.getOrDefault("id", "").replaceAll("[^\\w-]", "");
        String html = "<html><body><h1>Link your US bank account</h1>"
                + "<form method=\"get\" action=\"/us-bank-link/complete\">"
                + "<input type=\"hidden\" name=\"id\" value=\"" + id + "\">"
                + "<input name=\"bank\" placeholder=\"Bank\"><input name=\"name\" placeholder=\"Account name\">"
                + "<input name=\"number\" placeholder=\"Account number\"><button>Link</button></form></body></html>";
        return new Backend.Reply(200, html, "text/html");
    }

    /** The form's answer: links the account and lands on a page whose address says "complete". */
    private synchronized Backend.Reply linkComplete(Backend.Call c) {
        Accounts.Account account = backend.accounts.byId(c.query.get("id"));
        String bank = c.query.get("bank"), name = c.query.get("name"), number = c.query.get("number");
        if (account == null || bank == null || name == null || number == null || !number.matches("\\d{4,17}")) {
            return new Backend.Reply(400, "<html><body>Linking failed: error</body></html>", "text/html");
        }
        link(account, bank, name, number);
        return new Backend.Reply(200, "<html><body>Account linked</body></html>", "text/html");
    }

    private synchronized Backend.Reply deleteLinked(Backend.Call c) {
        if (!linkedAccounts(c.account).removeIf(a -> a.id.equals(c.param("id")))) {
            return error(404, "404", "Account not found");
        }
        return json(generic("Account removed"));
    }
}
