/*
 * Part of the backend stand-in (see Backend): sending money (to app users, phone numbers, banks and
 * abroad), rates, banks and countries, beneficiaries, transfer tags and wallet funding, with the
 * money moved through the Ledger.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.error;
import static backend.Backend.generic;
import static backend.Backend.json;

public final class Transfers {
    /** Units of each currency one US dollar buys. */
    static final Map<String, Double> PER_USD = new LinkedHashMap<>();

    static {
        PER_USD.put("USD", 1.0);
        PER_USD.put("NGN", 410.0);
        PER_USD.put("GHS", 6.0);
        PER_USD.put("KES", 110.0);
        PER_USD.put("GBP", 0.8);
        PER_USD.put("EUR", 0.9);
        PER_USD.put("ZAR", 15.0);
    }

    private Backend backend;

    void register(Backend b) {
        backend = b;
        b.route("POST", "/people/resolve", true, c -> resolvePerson(c.str("identifier"), "0", null));
        b.route("POST", "/send/money/people/resolve", true, c -> resolvePerson(c.str("identifier"), c.str("amount"), c.account));
        b.route("POST", "/people/resolve/simple", false, this::resolveSimple);
        b.route("POST", "/send/money", true, this::sendMoney);
    }

    static double rate(String from, String to) {
        Double f = PER_USD.get(from), t = PER_USD.get(to);
        if (f == null || t == null) return 1;
        return t / f;
    }

    static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    static JsonObject person(Accounts.Account a) {
        JsonObject p = new JsonObject();
        p.addProperty("Avatar", "");
        p.addProperty("FirstName", a.firstName);
        p.addProperty("LastName", a.lastName);
        p.addProperty("MobileNumber", a.mobile);
        p.addProperty("Country", a.country);
        p.addProperty("Username", a.username);
        return p;
    }

    /** PeopleRateData of a user, with what [amount] in the caller's currency comes to in theirs. */
    private Backend.Reply resolvePerson(String identifier, String amount, Accounts.Account caller) {
        Accounts.Account a = backend.accounts.find(identifier);
        if (a == null) return error(400, "100", "No user found with " + identifier);
        String currency = Accounts.currencyOf(a.country);
        String from = caller == null ? currency : Accounts.currencyOf(caller.country);
        double r = rate(from, currency);
        JsonObject data = person(a);
        data.addProperty("Currency", currency);
        data.addProperty("Amount", String.valueOf(number(amount) > 0 ? number(amount) * r : r));
        data.addProperty("SellRate", String.valueOf(r));
        data.addProperty("BuyRate", String.valueOf(1 / r));
        JsonObject body = generic("Successful");
        body.add("Data", data);
        return json(body);
    }

    private Backend.Reply resolveSimple(Backend.Call c) {
        Accounts.Account a = backend.accounts.find(c.str("identifier"));
        if (a == null) return error(400, "100", "This person is not on the app yet");
        JsonObject body = generic("Successful");
        JsonArray people = new JsonArray();
        people.add(person(a));
        body.add("People", people);
        return json(body);
    }

    private static JsonObject obj(Backend.Call c, String field) {
        JsonElement e = c.body.get(field);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * SendMoneyBody: Barter (an app user, credited at once), NonBarter (a phone number not on the
     * app) or Account (a bank account). The sender pays in DebitCurrency (else Currency) what the
     * amount in Currency comes to.
     */
    private Backend.Reply sendMoney(Backend.Call c) {
        Backend.Reply pin = Ledger.checkPin(c.account, c.str("TransactionPin"));
        if (pin != null) return pin;
        double amount = number(c.str("TransactionAmount"));
        if (amount <= 0) return error(400, "400", "Enter a valid amount");
        String currency = c.str("Currency") == null ? Accounts.currencyOf(c.account.country) : c.str("Currency");
        String debitCurrency = c.str("DebitCurrency") == null ? currency : c.str("DebitCurrency");
        double debit = amount * rate(currency, debitCurrency);
        String narration = c.str("Remarks");
        JsonObject barter = obj(c, "Barter"), nonBarter = obj(c, "NonBarter"), account = obj(c, "Account");
        Accounts.Account recipient = null;
        String counterparty;
        if (barter != null) {
            recipient = backend.accounts.find(str(barter, "MobileNumber"));
            if (recipient == null) return error(400, "100", "No user found with " + str(barter, "MobileNumber"));
            if (recipient == c.account) return error(400, "400", "You cannot send money to yourself");
            counterparty = recipient.firstName + " " + recipient.lastName;
        } else if (nonBarter != null) {
            recipient = backend.accounts.find(str(nonBarter, "MobileNumber"));
            counterparty = str(nonBarter, "CustomerName") + " " + str(nonBarter, "MobileNumber");
        } else if (account != null) {
            if (str(account, "AccountNumber") == null || str(account, "AccountNumber").isEmpty())
                return error(400, "400", "Enter the account number");
            counterparty = str(account, "BeneficiaryName") + " " + str(account, "AccountNumber");
        } else {
            return error(400, "400", "No recipient");
        }
        Ledger.Entry entry = backend.ledger.debit(c.account, "transfer", debit, 0, debitCurrency, counterparty, narration);
        if (entry == null) return error(400, "97", "Insufficient funds in your " + debitCurrency + " wallet");
        if (recipient != null) {
            backend.ledger.receive(recipient, "transfer", amount, currency,
                    c.account.firstName + " " + c.account.lastName, narration, entry.reference);
        }
        if (account != null) saveBeneficiary(c.account, account, currency);
        JsonObject body = generic("You sent " + currency + " " + money(amount) + " to " + counterparty.trim());
        body.addProperty("Reference", entry.reference);
        return json(body);
    }

    // ---- beneficiaries (bank accounts paid before)

    static final class Beneficiary {
        final String id = java.util.UUID.randomUUID().toString();
        final Accounts.Account owner;
        final JsonObject account;
        final String currency;

        Beneficiary(Accounts.Account owner, JsonObject account, String currency) {
            this.owner = owner;
            this.account = account;
            this.currency = currency;
        }
    }

    final List<Beneficiary> beneficiaries = new ArrayList<>();

    private synchronized void saveBeneficiary(Accounts.Account owner, JsonObject account, String currency) {
        for (Beneficiary b : beneficiaries) {
            if (b.owner == owner && String.valueOf(str(b.account, "AccountNumber")).equals(str(account, "AccountNumber"))) return;
        }
        beneficiaries.add(new Beneficiary(owner, account, currency));
    }
}
