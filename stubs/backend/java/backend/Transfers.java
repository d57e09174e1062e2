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

/**
 * Registers the payment routes with the Backend and answers each one from in-memory tables: fixed
 * per-dollar rates, countries, banks, branches and a directory of bank account holders. register
 * must run before any route is called, because it sets the backend field that every handler reads.
 * sendMoney checks the PIN and converts the amount from Currency into the paying currency using
 * rate, which divides the two per-dollar figures (NGN to USD is 1/410) and falls back to 1 when
 * either currency is unknown. It then debits the sender through the ledger, charging a fee of 25
 * only on bank transfers paid from naira, and credits the recipient when the number belongs to an
 * app user. Wallet funding takes two calls: fundStart stores a Funding under a new FND reference,
 * and fundEnd credits it once, and only for the account that started it. Each bank transfer saves
 * at most one beneficiary per owner and account number, listed as local when the account's Country
 * matches the owner's.
 */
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

    /** The app's RecurringTypeId is the position of its frequency in the amount screen's menu. */
    static final String[] FREQUENCIES = {"One time", "Daily", "Weekly", "Monthly"};

    private Backend backend;

    void register(Backend b) {
        backend = b;
        b.route("POST", "/people/resolve", true, c -> resolvePerson(c.str("identifier"), "0", null));
        b.route("POST", "/send/money/people/resolve", true, c -> resolvePerson(c.str("identifier"), c.str("amount"), c.account));
        b.route("POST", "/people/resolve/simple", false, this::resolveSimple);
        b.route("POST", "/send/money", true, this::sendMoney);
        b.route("GET", "/countries", true, c -> countries());
        b.route("GET", "/banks/{country}", true, c -> banks(c.param("country")));
        b.route("GET", "/banks/branches/{bankCode}", true, c -> branches(c.param("bankCode")));
        b.route("POST", "/send/money/account/resolve", true, this::resolveAccount);
        b.route("GET", "/validate-min-max-values/{country}", true, c -> ranges(c.param("country")));
        b.route("POST", "/send/money/rates/convert", true, this::convert);
        b.route("POST", "/send/money/rates/convert/credit", true, this::convert);
        b.route("GET", "/spendings/tags", true, c -> tags());
        b.route("GET", "/send/money/beneficiaries/{type}", true, c -> beneficiaries(c.account, c.param("type"), null));
        b.route("GET", "/send/money/beneficiaries/get-recent/{currency}/{type}", true,
                c -> beneficiaries(c.account, c.param("type"), c.param("currency")));
        b.route("GET", "/send/money/beneficiaries/delete/{id}", true, this::deleteBeneficiary);
        b.route("GET", "/wallets/fund/{amountMinor}/{onBoarding}", true, this::fundStart);
        b.route("POST", "/wallets/fund/end/{reference}", true, this::fundEnd);
        b.route("GET", "/request/onboarding-amount", true, this::onboardingAmount);
        b.route("POST", "/spendings/transaction/tag", true, this::tagTransaction);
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
        // Naira users pay other currencies from their dollar wallet, as the app debits them.
        if ("NGN".equals(from) && !"NGN".equals(currency)) from = "USD";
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
     * app) or Account (a bank account, recorded as a bank transfer with its bank's name). The sender
     * pays in DebitCurrency (else Currency) what the amount in Currency comes to.
     */
    private Backend.Reply sendMoney(Backend.Call c) {
        Backend.Reply pin = Ledger.checkPin(c.account, c.str("TransactionPin"));
        if (pin != null) return pin;
        double amount = number(c.str("TransactionAmount"));
        if (amount <= 0) return error(400, "400", "Enter a valid amount");
        String currency = c.str("Currency") == null ? Accounts.currencyOf(c.account.country) : c.str("Currency");
        String debitCurrency = c.str("DebitCurrency") == null ? currency : c.str("DebitCurrency");
        JsonObject abroad = obj(c, "Account");
        // an account abroad (or in another currency) is paid from the sender's own wallet
        if (c.str("DebitCurrency") == null && abroad != null && (!currency.equals(Accounts.currencyOf(c.account.country))
                || str(abroad, "Country") != null && !str(abroad, "Country").equals(c.account.country))) debitCurrency = Accounts.currencyOf(c.account.country);
        double debit = amount * rate(currency, debitCurrency);
        String narration = c.str("Remarks");
        JsonObject barter = obj(c, "Barter"), nonBarter = obj(c, "NonBarter"), account = obj(c, "Account");
        Accounts.Account recipient = null;
        String counterparty, bank = null;
        if (barter != null) {
            recipient = backend.accounts.find(str(barter, "MobileNumber"));
            if (recipient == null) return error(400, "100", "No user found with " + str(barter, "MobileNumber"));
            if (recipient == c.account) return error(400, "400", "You cannot send money to yourself");
            counterparty = recipient.firstName + " " + recipient.lastName + " " + recipient.mobile;
        } else if (nonBarter != null) {
            recipient = backend.accounts.find(str(nonBarter, "MobileNumber"));
            counterparty = str(nonBarter, "CustomerName") + " " + str(nonBarter, "MobileNumber");
        } else if (account != null) {
            String number = str(account, "AccountNumber"), code = str(account, "BankCode");
            if (number == null || number.isEmpty()) return error(400, "400", "Enter the account number");
            // a retry from history names the account by its number only
            if (code == null) for (String known : bankAccounts.keySet()) if (known.endsWith("/" + number)) code = known.substring(0, known.indexOf('/'));
            String holder = bankAccounts.get(code + "/" + number);
            if (holder == null && code != null && bankName(code) != null)
                return error(400, "400", "We could not find this account at " + bankName(code));
            bank = bankName(code) != null ? bankName(code) : str(account, "BeneficiaryBankName");
            counterparty = (str(account, "BeneficiaryName") != null ? str(account, "BeneficiaryName") : holder) + " " + number;
        } else {
            return error(400, "400", "No recipient");
        }
        double fee = account != null ? bankFee(debitCurrency) : 0;
        Ledger.Entry entry = backend.ledger.debit(c.account, account != null ? "bank" : "transfer", debit, fee, debitCurrency, counterparty, narration);
        if (entry == null) return error(400, "97", "Insufficient funds in your " + debitCurrency + " wallet");
        entry.bankName = bank;
        if (recipient != null) {
            backend.ledger.receive(recipient, "transfer", amount, currency,
                    c.account.firstName + " " + c.account.lastName, narration, entry.reference);
        }
        if (account != null) saveBeneficiary(c.account, account, currency);
        int recurring = (int) number(c.str("RecurringTypeId"));
        if (recurring > 0 && recurring < FREQUENCIES.length) backend.spendings.subscribe(entry, FREQUENCIES[recurring]);
        JsonObject body = generic("You sent " + currency + " " + money(amount) + " to " + counterparty.trim());
        body.addProperty("Reference", entry.reference);
        return json(body);
    }

    // ---- countries, banks, branches and the banks' account directory

    static final String[][] COUNTRIES = {{"Nigeria", "NG"}, {"Ghana", "GH"}, {"Kenya", "KE"},
            {"United States", "US"}, {"United Kingdom", "GB"}, {"South Africa", "ZA"}};

    /** country, bank code, bank name */
    static final String[][] BANKS = {{"NG", "044", "Access Bank"}, {"NG", "058", "GTBank"}, {"NG", "057", "Zenith Bank"},
            {"GH", "GH280100", "Stanbic Bank Ghana"}, {"GH", "GH010100", "Bank of Ghana"}, {"GH", "MTNGH", "MTN Mobile Money", "mobile money"}, {"KE", "KE01", "KCB Bank"},
            {"US", "021000021", "Chase"}, {"GB", "GB040004", "Barclays"}, {"ZA", "ZA632005", "ABSA"}};

    /** bank code, branch code, branch name */
    static final String[][] BRANCHES = {{"GH280100", "GH280101", "Accra Main"}, {"GH280100", "GH280102", "Kumasi"},
            {"GH010100", "GH010101", "Head Office"}};

    /** The account holders the banks know: "bankCode/accountNumber" -> name. */
    final Map<String, String> bankAccounts = new LinkedHashMap<>();

    {
        bankAccounts.put("044/0690000031", "Tunde Bakare");
        bankAccounts.put("058/0123456789", "Ngozi Eze");
        bankAccounts.put("057/2211334455", "Emeka Obi");
        bankAccounts.put("GH280100/1234567890", "Kwame Mensah");
        bankAccounts.put("MTNGH/0241234567", "Ama Owusu");
        bankAccounts.put("KE01/1100223344", "Wanjiru Kamau");
        bankAccounts.put("021000021/000123456789", "John Smith");
        bankAccounts.put("GB040004/12345678", "Jane Brown");
    }

    private Backend.Reply countries() {
        JsonArray data = new JsonArray();
        for (String[] c : COUNTRIES) {
            JsonObject o = new JsonObject();
            o.addProperty("Name", c[0]);
            o.addProperty("ShortName", c[1]);
            data.add(o);
        }
        JsonObject body = generic("Successful");
        body.add("Data", data);
        return json(body);
    }

    /** The banks of a country, named by its code or (the abroad screens) by its currency. */
    private Backend.Reply banks(String country) {
        JsonArray list = new JsonArray();
        for (String[] b : BANKS) {
            if (!b[0].equalsIgnoreCase(country) && !Accounts.currencyOf(b[0]).equalsIgnoreCase(country)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Id", b[1]);
            o.addProperty("Code", b[1]);
            o.addProperty("Name", b[2]);
            // the bank's SWIFT/BIC: four letters of its name, its country and a location code
            o.addProperty("SwiftCode", (b[2].replaceAll("[^A-Za-z]", "").toUpperCase() + "XXXX").substring(0, 4) + b[0] + "XX");
            if (b.length > 3) o.addProperty("IsMobileVerified", true);
            list.add(o);
        }
        JsonObject body = generic("Successful");
        body.add("Banks", list);
        return json(body);
    }

    private Backend.Reply branches(String bankCode) {
        JsonArray list = new JsonArray();
        for (String[] b : BRANCHES) {
            if (!b[0].equals(bankCode)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("BranchCode", b[1]);
            o.addProperty("BranchName", b[2]);
            list.add(o);
        }
        JsonObject body = generic("Successful");
        body.add("Data", list);
        return json(body);
    }

    static String bankName(String code) {
        for (String[] b : BANKS) if (b[1].equals(code)) return b[2];
        return null;
    }

    /** AccountResolveResponse: the holder of AccountNumber at AccountBank. */
    private Backend.Reply resolveAccount(Backend.Call c) {
        String number = c.str("AccountNumber");
        if (number == null || number.isEmpty()) return error(400, "400", "Enter the account number");
        String name = bankAccounts.get(c.str("AccountBank") + "/" + number);
        if (name == null) return error(400, "400", "We could not find this account at " + bankName(c.str("AccountBank")));
        JsonObject body = new JsonObject();
        body.addProperty("accountnumber", number);
        body.addProperty("accountname", name);
        return json(body);
    }

    /** ValidAmountsResponse: send-money (SM) limits in the country's currency, card limits (CF, CC) in dollars. */
    private Backend.Reply ranges(String country) {
        double perUsd = PER_USD.getOrDefault(Accounts.currencyOf(country), 1.0);
        JsonArray list = new JsonArray();
        String[][] limits = {{"SM", money(perUsd * 0.25), money(perUsd * 5000)}, {"CF", "5.00", "2500.00"}, {"CC", "5.00", "2500.00"}};
        for (String[] l : limits) {
            JsonObject o = new JsonObject();
            o.addProperty("Type", l[0]);
            o.addProperty("MinimumAmount", l[1]);
            o.addProperty("MaximumAmount", l[2]);
            list.add(o);
        }
        JsonObject body = generic("Successful");
        body.add("Ranges", list);
        return json(body);
    }

    /** The fee of a bank transfer paid from a wallet in [currency]. */
    static double bankFee(String currency) {
        return "NGN".equals(currency) ? 25 : 0;
    }

    /**
     * RatesConvertResponse: Amount of FromCurrency in ToCurrency, the rate and the fee. With IsCard, the card
     * rate that cards/create and cards/fund charge (no fee) and the market rate to compare it with; else the
     * transfer rate and the fee send/money charges the paying wallet: the caller's of the two (the abroad
     * quote names it second).
     */
    private Backend.Reply convert(Backend.Call c) {
        String from = c.str("FromCurrency") == null ? Accounts.currencyOf(c.account.country) : c.str("FromCurrency");
        String to = c.str("ToCurrency") == null ? from : c.str("ToCurrency");
        boolean card = "true".equals(c.str("IsCard"));
        Map<String, Double> table = card ? Cards.PER_USD : PER_USD;
        if (!table.containsKey(from) || !table.containsKey(to)) return error(400, "400", "We do not convert " + from + " to " + to);
        double amount = number(c.str("Amount")), r = table.get(to) / table.get(from);
        double fee = card ? 0 : bankFee(c.account.balances.containsKey(from) ? from : to);
        JsonObject body = generic("Successful");
        body.addProperty("FromAmount", money(amount));
        body.addProperty("ToAmount", money(amount * r));
        body.addProperty("ToCurrencyShortName", to);
        body.addProperty("ToCurrencyName", to);
        body.addProperty("Rate", String.valueOf(r));
        body.addProperty("Fee", money(fee));
        body.addProperty("BaseFee", money(fee));
        if (card) body.addProperty("ParallelRate", money(Cards.market(r)));
        body.addProperty("Markup", "0");
        body.addProperty("BasePercentage", "0");
        return json(body);
    }

    // ---- wallet funding: a reference for the payment screen, credited once the app reports it paid

    static final class Funding {
        final Accounts.Account account;
        final double amount;
        final String currency;
        boolean completed;

        Funding(Accounts.Account account, double amount, String currency) {
            this.account = account;
            this.amount = amount;
            this.currency = currency;
        }
    }

    final Map<String, Funding> fundings = new LinkedHashMap<>();

    private synchronized Backend.Reply fundStart(Backend.Call c) {
        double amount = number(c.param("amountMinor")) / 100;
        if (amount <= 0) return error(400, "400", "Enter a valid amount");
        String reference = "FND" + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
        fundings.put(reference, new Funding(c.account, amount, Accounts.currencyOf(c.account.country)));
        JsonObject body = generic("Funding started");
        body.addProperty("Reference", reference);
        return json(body);
    }

    private synchronized Backend.Reply fundEnd(Backend.Call c) {
        Funding f = fundings.get(c.param("reference"));
        if (f == null || f.account != c.account) return error(404, "404", "No such funding");
        if (f.completed) return error(400, "400", "This funding is already complete");
        f.completed = true;
        backend.ledger.receive(f.account, "funding", f.amount, f.currency, "Card", "Wallet funding", c.param("reference"));
        JsonObject body = generic("Your wallet was funded with " + f.currency + " " + money(f.amount));
        body.addProperty("Reference", c.param("reference"));
        return json(body);
    }

    /** The first funding suggested to a new user: the dollar-equivalent of 10 in the country's currency. */
    private Backend.Reply onboardingAmount(Backend.Call c) {
        String country = c.query.getOrDefault("country", c.account.country);
        JsonObject body = generic("Successful");
        body.addProperty("OnboardingAmount", money(10 * PER_USD.getOrDefault(Accounts.currencyOf(country), 1.0)));
        return json(body);
    }

    // ---- transfer tags

    static final String[] TAGS = {"Food", "Transport", "Family", "Bills", "Shopping", "Rent", "Gifts", "Others"};

    private Backend.Reply tags() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < TAGS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", String.valueOf(i + 1));
            o.addProperty("Name", TAGS[i]);
            o.addProperty("ImageUrl", "");
            list.add(o);
        }
        JsonObject body = generic("Successful");
        body.add("Data", list);
        return json(body);
    }

    /** TagTxBody: tags the caller's entries of a payment (Id = its reference, or an entry's Tx2 Id) with the tag TagId. */
    private Backend.Reply tagTransaction(Backend.Call c) {
        int index = (int) number(c.str("TagId")) - 1;
        if (index < 0 || index >= TAGS.length) return error(400, "400", "No such tag");
        int tagged = 0;
        for (Ledger.Entry e : backend.ledger.of(c.account)) {
            if (e.reference.equals(c.str("Id")) || String.valueOf(backend.ledger.entries.indexOf(e) + 1).equals(c.str("Id"))) {
                e.tag = TAGS[index];
                tagged++;
            }
        }
        if (tagged == 0) return error(404, "404", "No such transaction");
        return json(generic("Transaction tagged " + TAGS[index]));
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

    private static boolean local(Beneficiary b) {
        return String.valueOf(str(b.account, "Country")).equals(b.owner.country);
    }

    /** BeneficiaryResponse: the caller's saved accounts; type L = in their country, I = abroad. */
    private synchronized Backend.Reply beneficiaries(Accounts.Account owner, String type, String currency) {
        JsonArray list = new JsonArray();
        for (Beneficiary b : beneficiaries) {
            if (b.owner != owner) continue;
            if ("L".equalsIgnoreCase(type) && !local(b) || "I".equalsIgnoreCase(type) && local(b)) continue;
            if (currency != null && !currency.equalsIgnoreCase(b.currency)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Id", b.id);
            o.addProperty("Name", str(b.account, "BeneficiaryName"));
            o.addProperty("Country", str(b.account, "Country"));
            o.addProperty("BankCode", str(b.account, "BankCode"));
            o.addProperty("AccountNumber", str(b.account, "AccountNumber"));
            o.addProperty("BankName", str(b.account, "BeneficiaryBankName"));
            o.addProperty("BankShortName", str(b.account, "BeneficiaryBankName"));
            o.addProperty("BranchCode", str(b.account, "BranchCode"));
            o.addProperty("RoutingNumber", str(b.account, "RoutingNumber"));
            o.addProperty("SwiftCode", str(b.account, "SwiftCode"));
            o.addProperty("BankAddress", str(b.account, "BankAddress"));
            o.addProperty("BankType", local(b) ? "LOCAL" : "INTERNATIONAL");
            o.addProperty("BeneficiaryAddress", str(b.account, "BeneficiaryAddress"));
            list.add(o);
        }
        JsonObject body = generic("Successful");
        body.add("Beneficiaries", list);
        return json(body);
    }

    private synchronized Backend.Reply deleteBeneficiary(Backend.Call c) {
        boolean removed = beneficiaries.removeIf(b -> b.owner == c.account && b.id.equals(c.param("id")));
        if (!removed) return error(404, "404", "No such beneficiary");
        return beneficiaries(c.account, null, null);
    }
}
