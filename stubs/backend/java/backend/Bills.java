/*
 * Part of the backend stand-in (see Backend): the bill catalogue (categories, products and their
 * customer fields), customer look-ups, fees and bill payments (airtime included), which move money
 * through the Ledger and are kept per account for the recent-bills and beneficiary lists.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.error;
import static backend.Backend.json;

public final class Bills {
    /** One product of the catalogue: what it is, its price and the customer field it asks for. */
    static final class Product {
        final String id, category, group, name, itemCode, billerCode, amount, field, fieldType, fieldRegex;
        final boolean fixed, resolvable;

        Product(String id, String category, String group, String name, String itemCode, String billerCode,
                String amount, boolean fixed, String field, String fieldType, String fieldRegex, boolean resolvable) {
            this.id = id;
            this.category = category;
            this.group = group;
            this.name = name;
            this.itemCode = itemCode;
            this.billerCode = billerCode;
            this.amount = amount;
            this.fixed = fixed;
            this.field = field;
            this.fieldType = fieldType;
            this.fieldRegex = fieldRegex;
            this.resolvable = resolvable;
        }
    }

    /** One paid bill: the ledger entry and what was paid for. */
    static final class Paid {
        final Ledger.Entry entry;
        final Product product;
        final String customer, customerName;

        Paid(Ledger.Entry entry, Product product, String customer, String customerName) {
            this.entry = entry;
            this.product = product;
            this.customer = customer;
            this.customerName = customerName;
        }
    }

    /** Categories by name: id, description and the fee added to each payment. */
    private final Map<String, Object[]> categories = new LinkedHashMap<>();
    final List<Product> products = new ArrayList<>();
    /** The customers each biller knows: biller code -> customer reference -> name. */
    final Map<String, Map<String, String>> customers = new HashMap<>();
    final List<Paid> paid = new ArrayList<>();
    private final Backend backend;

    Bills(Backend backend) {
        this.backend = backend;
        categories.put("Electricity", new Object[]{2, "Prepaid and postpaid meters", "100"});
        categories.put("Cable TV", new Object[]{3, "TV subscriptions", "100"});
        categories.put("Airtime", new Object[]{1, "Airtime for any network", "0"});
        categories.put("Schools", new Object[]{4, "School fees", "0"});
        products.add(new Product("1001", "Airtime", "Airtime", "AIRTIME", "AT099", "BIL099", "0", false,
                "Phone Number", "digits", "^\\+?\\d{10,14}$", false));
        products.add(new Product("2001", "Electricity", "Ikeja Electric", "IKEJA ELECTRIC PREPAID", "UB157", "BIL112", "0",
                false, "Meter Number", "digits", "^\\d{11}$", true));
        products.add(new Product("2002", "Electricity", "Eko Electric", "EKO ELECTRIC PREPAID", "UB159", "BIL113", "0",
                false, "Meter Number", "digits", "^\\d{11}$", true));
        products.add(new Product("3001", "Cable TV", "DSTV", "DSTV COMPACT", "CB141", "BIL119", "10500", true,
                "Smartcard Number", "digits", "^\\d{10}$", true));
        products.add(new Product("4001", "Schools", "Schools", "GREENFIELD ACADEMY", "SC101", "BIL201", "0", false,
                "Student ID", "text", "^[A-Za-z0-9-]{3,}$", true));
        products.add(new Product("4002", "Schools", "Schools", "ROYAL COLLEGE", "SC102", "BIL202", "0", false,
                "Student ID", "text", "^[A-Za-z0-9-]{3,}$", true));
        customer("BIL112", "45700000001", "NGOZI EZE");
        customer("BIL113", "45700000002", "EMEKA OBI");
        customer("BIL119", "7012345678", "TUNDE BELLO");
        customer("BIL201", "GFA-001", "CHIDI OKAFOR");
        customer("BIL202", "RC-042", "AMAKA NWOSU");
    }

    /** A customer a biller knows (tests and the standalone server may add more). */
    public synchronized void customer(String billerCode, String reference, String name) {
        customers.computeIfAbsent(billerCode, k -> new HashMap<>()).put(reference, name);
    }

    void register(Backend b) {
        b.route("GET", "/bills/categories", true, c -> json(categoryResponse(null)));
        b.route("GET", "/bills/categories/featured", true, c -> json(categoryResponse(4)));
        b.route("GET", "/bills/products/{id}", true, this::product);
        b.route("GET", "/bills/recent", true, this::recent);
        b.route("GET", "/bills/resolve/{productcode}/{billercode}", true, this::resolve);
        b.route("POST", "/bills/resolve", true, this::fee);
        b.route("GET", "/bills/history/{billercode}", true, this::history);
        b.route("POST", "/bills/pay", true, this::pay);
    }

    // ---- endpoints

    private synchronized JsonObject categoryResponse(Integer onlyId) {
        JsonArray data = new JsonArray();
        int position = 1;
        for (Map.Entry<String, Object[]> category : categories.entrySet()) {
            Object[] info = category.getValue();
            if (onlyId != null && !onlyId.equals(info[0])) continue;
            JsonObject c = new JsonObject();
            c.addProperty("Id", (Integer) info[0]);
            c.addProperty("Name", category.getKey());
            c.addProperty("Description", (String) info[1]);
            c.addProperty("Active", "Y");
            c.addProperty("Feeable", "0".equals(info[2]) ? "N" : "Y");
            c.addProperty("Fee", (String) info[2]);
            c.addProperty("Image", category.getKey().toLowerCase().replace(' ', '_') + ".png");
            c.addProperty("ModelName", category.getKey());
            c.addProperty("HasDeals", false);
            c.addProperty("DealMessage", (String) null);
            c.addProperty("Country", "NG");
            c.addProperty("Position", position++);
            JsonArray list = new JsonArray();
            for (Product p : products) if (p.category.equals(category.getKey())) list.add(productJson(p));
            c.addProperty("HasProducts", list.size() > 0);
            c.add("Products", list);
            data.add(c);
        }
        JsonObject body = Backend.generic("Successful");
        body.add("Data", data);
        return body;
    }

    private JsonObject productJson(Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", p.id);
        o.addProperty("LifestyleCategoryId", String.valueOf(categories.get(p.category)[0]));
        o.addProperty("Image", p.itemCode.toLowerCase() + ".png");
        o.addProperty("Name", p.name);
        o.addProperty("Description", p.name);
        o.addProperty("GroupName", p.group);
        o.addProperty("GroupImage", p.group.toLowerCase().replace(' ', '_') + ".png");
        o.addProperty("ModelName", p.category);
        o.addProperty("Amount", p.amount);
        o.addProperty("IsPriceFixed", p.fixed);
        o.addProperty("ItemCode", p.itemCode);
        o.addProperty("BillerCode", p.billerCode);
        o.addProperty("Fee", (String) categories.get(p.category)[2]);
        o.addProperty("Currency", "NGN");
        JsonArray fields = new JsonArray();
        fields.add(field(p, p.field, p.fieldType, p.fieldRegex, 1, p.resolvable));
        fields.add(field(p, "Amount", "money", "^\\d+(\\.\\d{1,2})?$", 2, false));
        o.add("ProductFields", fields);
        return o;
    }

    private static JsonObject field(Product p, String name, String type, String regex, int position, boolean resolvable) {
        JsonObject f = new JsonObject();
        f.addProperty("Id", p.id + "-" + position);
        f.addProperty("ModelId", p.id);
        f.addProperty("ModelName", p.category);
        f.addProperty("CustomerReferenceName", name);
        f.addProperty("CustomerReferenceType", type);
        f.addProperty("CustomerReferenceRegex", regex);
        f.addProperty("ResolvePath", resolvable ? "bills/resolve" : "");
        f.addProperty("Resolvable", resolvable);
        f.addProperty("Position", position);
        f.addProperty("Lookupable", false);
        f.addProperty("LookupPath", (String) null);
        f.addProperty("IsRequired", true);
        return f;
    }

    private synchronized Backend.Reply product(Backend.Call c) {
        Product p = byId(c.param("id"));
        if (p == null) return error(404, "404", "No such bill product");
        JsonArray data = new JsonArray();
        data.add(productJson(p));
        JsonObject body = Backend.generic("Successful");
        body.add("Data", data);
        return json(body);
    }

    private synchronized Backend.Reply recent(Backend.Call c) {
        JsonArray data = new JsonArray();
        for (int i = paid.size() - 1; i >= 0; i--) {
            Paid bill = paid.get(i);
            if (bill.entry.account != c.account) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", bill.entry.reference);
            o.addProperty("billercode", bill.product.billerCode);
            o.addProperty("itemcode", bill.product.itemCode);
            o.addProperty("image", bill.product.itemCode.toLowerCase() + ".png");
            o.addProperty("groupimage", bill.product.group.toLowerCase().replace(' ', '_') + ".png");
            o.addProperty("description", bill.product.name);
            o.addProperty("ispricefixed", bill.product.fixed);
            o.addProperty("groupname", bill.product.group);
            o.addProperty("customername", bill.customerName);
            o.addProperty("customerreference", bill.customer);
            o.addProperty("transactionamount", String.format("%.2f", bill.entry.amount));
            data.add(o);
        }
        JsonObject body = Backend.generic("Successful");
        body.add("Data", data);
        return json(body);
    }

    private synchronized Backend.Reply resolve(Backend.Call c) {
        Product p = byCodes(c.param("productcode"), c.param("billercode"));
        if (p == null) return error(400, "400", "No such biller");
        String customer = c.query.get("customer");
        String name = nameOf(p, customer);
        if (name == null) return error(400, "400", "We could not find " + p.field.toLowerCase() + " " + customer);
        JsonObject info = new JsonObject();
        info.addProperty("name", name);
        info.addProperty("customer_id", customer);
        info.addProperty("tag", "");
        JsonObject inner = new JsonObject();
        inner.add("data", info);
        JsonObject body = Backend.generic("Successful");
        body.add("Data", inner);
        return json(body);
    }

    private synchronized Backend.Reply fee(Backend.Call c) {
        Product p = byCodes(c.str("productcode"), c.str("billercode"));
        if (p == null) return error(400, "400", "No such biller");
        String name = nameOf(p, c.str("customer"));
        if (name == null) return error(400, "400", "We could not find " + p.field.toLowerCase() + " " + c.str("customer"));
        JsonObject info = new JsonObject();
        info.addProperty("fee", (String) categories.get(p.category)[2]);
        info.addProperty("name", name);
        info.addProperty("customer_id", c.str("customer"));
        JsonObject inner = new JsonObject();
        inner.add("data", info);
        JsonObject body = Backend.generic("Successful");
        body.add("Data", inner);
        return json(body);
    }

    private synchronized Backend.Reply history(Backend.Call c) {
        JsonArray bills = new JsonArray();
        List<String> seen = new ArrayList<>();
        String productCode = c.query.get("productcode");
        for (int i = paid.size() - 1; i >= 0; i--) {
            Paid bill = paid.get(i);
            if (bill.entry.account != c.account || !bill.product.billerCode.equals(c.param("billercode"))) continue;
            if (productCode != null && !productCode.isEmpty() && !bill.product.itemCode.equals(productCode)) continue;
            if (seen.contains(bill.customer)) continue;
            seen.add(bill.customer);
            JsonObject o = new JsonObject();
            o.addProperty("Id", bill.entry.id);
            o.addProperty("TransactionId", bill.entry.reference);
            o.addProperty("CustomerId", bill.customer);
            o.addProperty("ProductCode", bill.product.itemCode);
            o.addProperty("FullBillerCode", bill.product.billerCode);
            o.addProperty("ProductName", bill.product.name);
            o.addProperty("FullProductCode", bill.product.itemCode);
            o.addProperty("CategoryName", bill.product.category);
            o.addProperty("CustomerName", bill.customerName);
            bills.add(o);
        }
        JsonObject body = Backend.generic("Successful");
        body.add("Bills", bills);
        return json(body);
    }

    /**
     * Pays a bill from the wallet of the account's country (the app sends the country as Currency).
     * Airtime for the account's own number is bought without the PIN (the app sends none for it).
     */
    private Backend.Reply pay(Backend.Call c) {
        Accounts.Account a = c.account;
        String pin = c.str("TransactionPin");
        boolean ownAirtime = "true".equals(c.str("Airtime")) && (pin == null || pin.isEmpty())
                && backend.accounts.find(c.str("CustomerId")) == a;
        Backend.Reply wrongPin = ownAirtime ? null : Ledger.checkPin(a, pin);
        if (wrongPin != null) return wrongPin;
        Product p;
        String name;
        synchronized (this) {
            p = byCodes(c.str("ItemCode"), c.str("BillerCode"));
            if (p == null) return error(400, "400", "No such biller");
            name = p.resolvable ? nameOf(p, c.str("CustomerId")) : c.str("CustomerId");
        }
        if (name == null) return error(400, "400", "We could not find " + p.field.toLowerCase() + " " + c.str("CustomerId"));
        double amount;
        try {
            amount = Double.parseDouble(p.fixed ? p.amount : String.valueOf(c.str("Amount")));
        } catch (NumberFormatException e) {
            return error(400, "400", "Please enter a valid amount");
        }
        if (amount <= 0) return error(400, "400", "Please enter a valid amount");
        String sent = c.str("Currency");
        String currency = sent == null || sent.length() == 2 ? Accounts.currencyOf(sent == null ? a.country : sent) : sent;
        double fee = Double.parseDouble((String) categories.get(p.category)[2]);
        Ledger.Entry entry = backend.ledger.debit(a, "bill", amount, fee, currency, p.name + " " + c.str("CustomerId"),
                p.name);
        if (entry == null) return error(400, "97", "Insufficient balance in your " + currency + " wallet");
        synchronized (this) {
            paid.add(new Paid(entry, p, c.str("CustomerId"), name));
        }
        String token = p.category.equals("Electricity") ? String.format("%020d", Math.abs(entry.reference.hashCode()) * 7919L) : null;
        JsonObject extra = new JsonObject();
        extra.addProperty("customer_name", name);
        extra.addProperty("customer_id", c.str("CustomerId"));
        extra.addProperty("token", token);
        JsonObject body = new JsonObject();
        body.addProperty("Status", "success");
        body.addProperty("Message", "Your " + p.name.toLowerCase() + " payment was successful");
        body.addProperty("TransactionReference", entry.reference);
        body.addProperty("PaymentReference", entry.reference);
        body.addProperty("TransactionAmount", String.format("%.2f", amount));
        body.addProperty("Fee", String.format("%.2f", fee));
        body.addProperty("Currency", currency);
        body.add("Extra", extra);
        return json(body);
    }

    // ---- helpers

    /** A paid bill's UniqueReference in history, "reference|item code|biller code|customer", which the app's retry splits. */
    synchronized String uniqueReference(Ledger.Entry e) {
        for (Paid bill : paid) {
            if (bill.entry == e) return e.reference + "|" + bill.product.itemCode + "|" + bill.product.billerCode + "|" + bill.customer;
        }
        return e.counterparty;
    }

    private Product byId(String id) {
        for (Product p : products) if (p.id.equals(id)) return p;
        return null;
    }

    private Product byCodes(String itemCode, String billerCode) {
        for (Product p : products) if (p.itemCode.equals(itemCode) && p.billerCode.equals(billerCode)) return p;
        return null;
    }

    private String nameOf(Product p, String customer) {
        Map<String, String> known = customers.get(p.billerCode);
        return known == null || customer == null ? null : known.get(customer.trim());
    }
}
