/*
 * Part of the backend stand-in (see Backend): the deals shop: products in pages, each account's bag,
 * the checkout information and the payment, which moves money through the Ledger and turns the bag's
 * items into purchased ones (one delivery batch per payment).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.error;
import static backend.Backend.json;

public final class Shop {
    /** Item states the app reads: 2 in the bag, 1 paid (4 and 5 are later delivery states). */
    static final int IN_BAG = 2, PAID = 1;

    /** One product: id, name, description, unit price, discount price, limit per user, delivery cost. */
    private final List<Object[]> products = new ArrayList<>();

    /** One line of an account's bag or purchases. */
    static final class Item {
        final String id = UUID.randomUUID().toString();
        final Object[] product;
        int quantity, flag = IN_BAG;
        String batchId, datePaid, address, fullname, phone;
        double paid;

        Item(Object[] product) {
            this.product = product;
        }
    }

    private final Map<Accounts.Account, List<Item>> bags = new HashMap<>();
    private final Backend backend;

    Shop(Backend backend) {
        this.backend = backend;
        products.add(new Object[]{1, "Wireless earbuds", "Bluetooth earbuds with charging case", 25000.0, 18000.0, 3, 1500.0});
        products.add(new Object[]{2, "Smart watch", "Fitness tracker with heart-rate monitor", 40000.0, 32000.0, 2, 1500.0});
        products.add(new Object[]{3, "Power bank", "20,000 mAh, two USB ports", 15000.0, 12000.0, 5, 1000.0});
    }

    void register(Backend b) {
        b.route("GET", "/ecommerce/get-products", true, this::products);
        b.route("POST", "/ecommerce/add-to-bag", true, c -> change(c, +1));
        b.route("POST", "/ecommerce/decrease-item-from-bag", true, c -> change(c, -1));
        b.route("POST", "/ecommerce/remove-from-bag", true, c -> change(c, 0));
        b.route("GET", "/ecommerce/checkout-information", true, c -> json(cart(c.account)));
        b.route("POST", "/ecommerce/make-payment", true, this::pay);
    }

    private synchronized Backend.Reply products(Backend.Call c) {
        int page = parse(c.query.get("page"), 1), size = Math.max(1, parse(c.query.get("size"), 20));
        int pages = (products.size() + size - 1) / size;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(products.size(), page * size); i++) {
            Object[] p = products.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("Id", (Integer) p[0]);
            o.addProperty("ProductName", (String) p[1]);
            o.addProperty("Description", (String) p[2]);
            o.addProperty("UnitPrice", money((Double) p[3]));
            o.addProperty("DiscountPrice", money((Double) p[4]));
            o.addProperty("ExpiryDate", "2027-12-31T00:00:00");
            o.addProperty("CurrencyId", "NGN");
            o.addProperty("Status", "active");
            o.addProperty("ProductNumber", "P" + p[0]);
            o.addProperty("LimitPerUser", String.valueOf(p[5]));
            o.addProperty("LimitPerQuantity", String.valueOf(p[5]));
            JsonArray images = new JsonArray();
            JsonObject image = new JsonObject();
            image.addProperty("Images", "product" + p[0] + ".jpg");
            image.addProperty("IsCover", true);
            images.add(image);
            o.add("Images", images);
            o.addProperty("OverallQuantity", "100");
            o.addProperty("Threshold", "5");
            items.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("CurrentPage", page);
        body.addProperty("TotalPages", pages);
        body.addProperty("TotalItems", products.size());
        body.add("Items", items);
        return json(body);
    }

    /** Adds (+1), takes away (-1) QuantityPurchased of a product in the bag, or removes it (0). */
    private synchronized Backend.Reply change(Backend.Call c, int direction) {
        Object[] product = null;
        for (Object[] p : products) if (String.valueOf(p[0]).equals(c.str("MerchantProductId"))) product = p;
        if (product == null) return error(400, "400", "This product is no longer available");
        List<Item> bag = bags.computeIfAbsent(c.account, a -> new ArrayList<>());
        Item line = null;
        for (Item i : bag) if (i.flag == IN_BAG && i.product == product) line = i;
        int quantity = parse(c.str("QuantityPurchased"), 0);
        if (direction > 0) {
            if (quantity <= 0) return error(400, "400", "Please choose how many you want");
            int had = line == null ? 0 : line.quantity;
            if (had + quantity > (Integer) product[5]) {
                return error(400, "400", "You can buy at most " + product[5] + " of " + product[1]);
            }
            if (line == null) {
                line = new Item(product);
                bag.add(line);
            }
            line.quantity = had + quantity;
        } else if (line != null) {
            if (direction == 0 || quantity <= 0 || line.quantity - quantity <= 0) bag.remove(line);
            else line.quantity -= quantity;
        }
        return json(cart(c.account));
    }

    /** CartResponse: the bag and the purchases, with the delivery details the account has. */
    private synchronized JsonObject cart(Accounts.Account a) {
        JsonArray data = new JsonArray();
        String lastAddress = "";
        for (Item i : bags.getOrDefault(a, new ArrayList<>())) {
            Object[] p = i.product;
            JsonObject o = new JsonObject();
            o.addProperty("Id", i.id);
            o.addProperty("ProductName", (String) p[1]);
            o.addProperty("Description", (String) p[2]);
            o.addProperty("Currency", "NGN");
            o.addProperty("CoverImage", "product" + p[0] + ".jpg");
            o.addProperty("MerchantProductId", String.valueOf(p[0]));
            o.addProperty("QuantityPurchased", String.valueOf(i.quantity));
            o.addProperty("LimitPerQuantity", String.valueOf(p[5]));
            o.addProperty("UnitPrice", money((Double) p[4]));
            o.addProperty("Flag", String.valueOf(i.flag));
            o.addProperty("DeliveryCost", money((Double) p[6]));
            if (i.batchId != null) {
                JsonObject d = new JsonObject();
                d.addProperty("BatchId", i.batchId);
                d.addProperty("TotalAmountPaid", money(i.paid));
                d.addProperty("DateBought", i.datePaid);
                d.addProperty("Fullname", i.fullname);
                d.addProperty("PhoneNumber", i.phone);
                d.addProperty("Address", i.address);
                o.add("DeliveryInformation", d);
                lastAddress = i.address;
            }
            data.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("Address", lastAddress);
        body.addProperty("PhoneNumber", a.mobile);
        body.addProperty("EmailAddress", a.email);
        body.addProperty("Fullname", (a.firstName + " " + a.lastName).trim());
        body.addProperty("DeliveryCost", (String) null);
        body.addProperty("TotalAmountPaid", (String) null);
        body.addProperty("TransactionPin", (String) null);
        body.addProperty("Total", (String) null);
        return body;
    }

    /** Pays for everything in the bag (prices and delivery as the server has them) to the given address. */
    private Backend.Reply pay(Backend.Call c) {
        Backend.Reply wrongPin = Ledger.checkPin(c.account, c.str("TransactionPin"));
        if (wrongPin != null) return wrongPin;
        String address = c.str("Address");
        if (address == null || address.isBlank()) return error(400, "400", "Please enter a delivery address");
        List<Item> lines = new ArrayList<>();
        double total = 0, delivery = 0;
        synchronized (this) {
            for (Item i : bags.getOrDefault(c.account, new ArrayList<>())) {
                if (i.flag != IN_BAG) continue;
                lines.add(i);
                total += (Double) i.product[4] * i.quantity;
                delivery += (Double) i.product[6];
            }
        }
        if (lines.isEmpty()) return error(400, "400", "Your bag is empty");
        StringBuilder names = new StringBuilder();
        for (Item i : lines) names.append(names.length() == 0 ? "" : ", ").append(i.quantity).append(" x ").append(i.product[1]);
        Ledger.Entry entry = backend.ledger.debit(c.account, "shop", total, delivery, "NGN", "Deals", names.toString());
        if (entry == null) return error(400, "400", "Insufficient balance in your NGN wallet");
        synchronized (this) {
            for (Item i : lines) {
                i.flag = PAID;
                i.batchId = entry.reference;
                i.paid = total + delivery;
                i.datePaid = Requests.now();
                i.address = address.trim();
                i.fullname = (c.account.firstName + " " + c.account.lastName).trim();
                i.phone = c.account.mobile;
            }
        }
        JsonObject body = Backend.generic("Your order of " + names + " is on its way to " + address.trim());
        body.addProperty("Reference", entry.reference);
        return json(body);
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }
}
