/*
 * Part of the backend stand-in (see Backend): the signed-in user's own profile and security
 * (handle, date of birth, photo, password, e-mail and phone changes), plans and premium,
 * BVN and identity verification, and the help and terms texts (gists).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static backend.Backend.error;
import static backend.Backend.generic;
import static backend.Backend.json;

public final class Profile {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Backend backend;
    /** The premium plan's fee for each cycle the app offers, charged from the NGN wallet. */
    static final Map<String, Double> PREMIUM_FEES = Map.of("month", 500.0, "year", 5400.0);
    /** The plans catalogue: id, name, description, then benefit rows {BenefitId, Benefit, Value}; the first is everyone's at sign-up. */
    static final String[][] PLANS = {
            {"1", "Barter Classic", "Free everyday payments"},
            {"2", "Barter Plus", "Higher limits and lower fees for a monthly fee"}};
    private static final String[][][] BENEFITS = {
            {{"1", "Monthly Fee", "0"}, {"2", "Daily transfer limit", "50000"}, {"3", "Free transfers a month", "5"},
                    {"4", "Cashback", "0"}, {"5", "Card funding fee", "1.4"}},
            {{"1", "Monthly Fee", "500"}, {"2", "Daily transfer limit", "500000"}, {"3", "Free transfers a month", "20"},
                    {"4", "Cashback", "1"}, {"5", "Card funding fee", "0.7"}}};
    /** E-mail or phone changes waiting for their code: account id -> {type, new value, code}. */
    private final Map<String, String[]> pendingChanges = new HashMap<>();
    /** Uploaded profile photos by account id. */
    private final Map<String, byte[]> photos = new HashMap<>();

    Profile(Backend backend) {
        this.backend = backend;
    }

    void register(Backend b) {
        b.route("POST", "/profile/update/batch", true, this::updateBatch);
        b.route("POST", "/profile/photo/update", true, this::updatePhoto);
        b.route("GET", "/media/photos/{id}", false, this::servePhoto);
        b.route("POST", "/profile/change-password", true, this::changePassword);
        b.route("GET", "/gists/{id}", false, this::gist);
        b.route("POST", "/profile/initiate/update/email-and-phonenumber", true, this::initiateBioData);
        b.route("POST", "/profile/complete/update/email-and-phonenumber", true, this::completeBioData);
        b.route("GET", "/plans", true, this::plans);
        b.route("POST", "/plan/change", true, this::changePlan);
        b.route("POST", "/plan/subscribe", true, this::subscribe);
        b.route("POST", "/plan/downgrade", true, this::downgrade);
        b.route("POST", "/profile/bvn/validate", true, this::validateBvn);
        b.route("POST", "/profile/bvn/validate/complete", true, this::completeBvn);
        b.route("POST", "/verify/update", true, this::verifyUpdate);
    }

    // ---- what tests and the standalone server may read

    /** Whether [pin] is the transaction PIN the backend holds for the user. */
    public boolean pinIs(String identifier, String pin) {
        Accounts.Account a = backend.accounts.find(identifier);
        return a != null && a.pinHash != null && Ledger.checkPin(a, pin) == null;
    }

    /** Whether [password] is the password the backend holds for the user. */
    public boolean passwordIs(String identifier, String password) {
        Accounts.Account a = backend.accounts.find(identifier);
        return a != null && a.passwordHash != null && a.passwordHash.equals(Accounts.hash(a.passwordSalt, password));
    }

    /** The user's handle, date of birth and photo address as held. */
    public String handle(String identifier) {
        return backend.accounts.find(identifier).username;
    }

    public String dateOfBirth(String identifier) {
        return backend.accounts.find(identifier).dateOfBirth;
    }

    public String avatar(String identifier) {
        return backend.accounts.find(identifier).avatar;
    }

    /** The code sent to the new e-mail address or phone number of a pending change (a real server sends it). */
    public synchronized String changeCode(String identifier) {
        Accounts.Account a = backend.accounts.find(identifier);
        String[] pending = a == null ? null : pendingChanges.get(a.id);
        return pending == null ? null : pending[2];
    }

    /** The identity verification status ("P" under review), or null. */
    public String verification(String identifier) {
        return backend.accounts.find(identifier).verificationStatus;
    }

    /** The BVN verified for the user, or null. */
    public String bvn(String identifier) {
        return backend.accounts.find(identifier).bvn;
    }

    /** The user's premium subscription cycle, or null on the free plan. */
    public String subscription(String identifier) {
        return backend.accounts.find(identifier).subscriptionCycle;
    }

    // ---- endpoints

    /** A list of {Type, Value}: "handle" (unique, 3+ characters, not all digits) and "dob" (dd-MM-yyyy). */
    private Backend.Reply updateBatch(Backend.Call c) {
        JsonElement list = JsonParser.parseString(new String(c.raw, StandardCharsets.UTF_8));
        if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) return error(400, "400", "Nothing to update");
        synchronized (backend.accounts) {
            Accounts.Account a = c.account;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                String type = item.get("Type").getAsString(), value = item.get("Value").getAsString().trim();
                switch (type) {
                    case "handle":
                        if (value.length() < 3 || value.matches("\\d+")) return error(400, "400", "Please enter a valid handle");
                        Accounts.Account owner = backend.accounts.find(value);
                        if (owner != null && owner != a) return error(400, "400", "The handle @" + value + " is already taken");
                        a.username = value;
                        break;
                    case "dob":
                        if (!value.matches("\\d{2}-\\d{2}-\\d{4}")) return error(400, "400", "Please enter a valid date of birth");
                        String[] p = value.split("-");
                        a.dateOfBirth = p[2] + "-" + p[1] + "-" + p[0] + "T00:00:00";
                        break;
                    case "showbalanceonhome":
                        a.showBalance = "1".equals(value);
                        break;
                    default:
                        return error(400, "400", "Unknown profile field: " + type);
                }
            }
        }
        return json(generic("Profile updated"));
    }

    /** A multipart upload (part "picture"); the profile then names it as the user's photo (served at media/photos/{id}). */
    private Backend.Reply updatePhoto(Backend.Call c) {
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return error(400, "400", "Please choose a picture");
        byte[] image = part(c.raw, type.substring(at + 9).replace("\"", ""));
        if (image == null || image.length == 0) return error(400, "400", "Please choose a picture");
        String id = c.account.id + "-" + RANDOM.nextInt(1_000_000);
        synchronized (this) {
            photos.put(id, image);
        }
        c.account.avatar = "http://" + c.header("Host") + "/media/photos/" + id;
        return json(generic("Your photo has been updated"));
    }

    /** A profile photo (image bytes carried as ISO-8859-1 text; Backend sends image replies byte for byte). */
    private synchronized Backend.Reply servePhoto(Backend.Call c) {
        byte[] image = photos.get(c.param("id"));
        if (image == null) return error(404, "404", "No such photo");
        return new Backend.Reply(200, new String(image, StandardCharsets.ISO_8859_1), "image/png");
    }

    /** The photo last uploaded by the user (a real server keeps it in a file store). */
    public synchronized byte[] photo(String identifier) {
        Accounts.Account a = backend.accounts.find(identifier);
        return a == null || a.avatar == null ? null : photos.get(a.avatar.substring(a.avatar.lastIndexOf('/') + 1));
    }

    private Backend.Reply changePassword(Backend.Call c) {
        Accounts.Account a = c.account;
        String old = c.str("OldPassword"), password = c.str("NewPassword");
        synchronized (backend.accounts) {
            if (a.passwordHash == null || !a.passwordHash.equals(Accounts.hash(a.passwordSalt, old))) {
                return error(400, "400", "Your current password is incorrect");
            }
            if (password == null || password.length() < 6) return error(400, "400", "Password must have at least 6 characters");
            if (!password.equals(c.str("RetypePassword"))) return error(400, "400", "The passwords do not match");
            byte[] salt = new byte[16];
            RANDOM.nextBytes(salt);
            a.passwordSalt = java.util.Base64.getEncoder().encodeToString(salt);
            a.passwordHash = Accounts.hash(a.passwordSalt, password);
        }
        return json(generic("Your password has been changed"));
    }

    /** A gist: the help and terms texts shipped under resources/backend/gists (index.properties names each one's files). */
    private Backend.Reply gist(Backend.Call c) throws java.io.IOException {
        java.util.Properties index = new java.util.Properties();
        try (java.io.InputStream in = Profile.class.getResourceAsStream("gists/index.properties")) {
            index.load(in);
        }
        String names = index.getProperty(c.param("id"));
        if (names == null) return error(404, "404", "Not Found");
        String url = "http://" + c.header("Host") + "/gists/" + c.param("id");
        JsonObject files = new JsonObject();
        for (String name : names.split(",")) {
            try (java.io.InputStream in = Profile.class.getResourceAsStream("gists/" + name.trim())) {
                JsonObject file = new JsonObject();
                file.addProperty("raw_url", url + "/raw/" + name.trim());
                file.addProperty("content", new String(in.readAllBytes(), StandardCharsets.UTF_8));
                files.add(name.trim(), file);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("url", url);
        body.addProperty("html_url", url);
        body.add("files", files);
        return json(body);
    }

    /** identifierType "email" (emailAddress) or "phone" (mobileNumber): a code goes to the new address. */
    private Backend.Reply initiateBioData(Backend.Call c) {
        String type = c.str("identifierType");
        String value = "email".equals(type) ? c.str("emailAddress") : c.str("mobileNumber");
        if (value == null || value.isBlank()) return error(400, "400", "Enter a valid " + ("email".equals(type) ? "email" : "phone number"));
        if ("email".equals(type) && !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "400", "Enter a valid email");
        if ("phone".equals(type) && !value.replaceAll("\\D", "").matches("\\d{10,15}")) return error(400, "400", "Enter a valid phone number");
        Accounts.Account owner = backend.accounts.find(value);
        if (owner != null) return error(400, "400", (owner == c.account ? "This is already your " : "Another account uses this ")
                + ("email".equals(type) ? "email address" : "phone number"));
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (this) {
            pendingChanges.put(c.account.id, new String[]{type, value, code});
        }
        System.out.println("backend: code for " + value + ": " + code);
        return json(generic("We sent a code to " + value));
    }

    private Backend.Reply completeBioData(Backend.Call c) {
        String[] pending;
        synchronized (this) {
            pending = pendingChanges.get(c.account.id);
            String value = "email".equals(c.str("identifierType")) ? c.str("emailAddress") : c.str("mobileNumber");
            if (pending == null || !pending[0].equals(c.str("identifierType")) || !pending[1].equals(value)
                    || !pending[2].equals(c.str("otp"))) {
                return error(400, "400", "The code you entered is incorrect or has expired");
            }
            pendingChanges.remove(c.account.id);
        }
        synchronized (backend.accounts) {
            if ("email".equals(pending[0])) c.account.email = pending[1];
            else c.account.mobile = pending[1].startsWith("+") ? pending[1] : "+" + pending[1];
        }
        return json(generic("Your " + ("email".equals(pending[0]) ? "email address" : "phone number") + " has been changed"));
    }

    /** The user's plan as profile/me carries it (UserPlan). */
    static JsonObject userPlan(Accounts.Account a) {
        JsonObject plan = new JsonObject();
        for (String[] p : PLANS) {
            if (!p[0].equals(a.planId)) continue;
            plan.addProperty("Id", p[0]);
            plan.addProperty("Name", p[1]);
            plan.addProperty("Description", p[2]);
            plan.addProperty("Active", "1");
        }
        return plan;
    }

    /** The plan the user is on (its id). */
    public String plan(String identifier) {
        return backend.accounts.find(identifier).planId;
    }

    /** Every plan's benefits, one row per plan and benefit. */
    private Backend.Reply plans(Backend.Call c) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < PLANS.length; i++) {
            for (String[] benefit : BENEFITS[i]) {
                JsonObject row = new JsonObject();
                row.addProperty("PlanId", PLANS[i][0]);
                row.addProperty("Barterplan", PLANS[i][1]);
                row.addProperty("BenefitId", benefit[0]);
                row.addProperty("Benefit", benefit[1]);
                row.addProperty("Value", benefit[2]);
                rows.add(row);
            }
        }
        JsonObject body = generic("Successful");
        body.add("Plans", rows);
        body.addProperty("Reference", "PLANS-" + PLANS.length);
        return json(body);
    }

    /** NewPlanId with the TransactionPin: the new plan's monthly fee comes from the NGN wallet (code 97 when too low). */
    private Backend.Reply changePlan(Backend.Call c) {
        Accounts.Account a = c.account;
        String id = c.str("NewPlanId");
        int index = -1;
        for (int i = 0; i < PLANS.length; i++) if (PLANS[i][0].equals(id)) index = i;
        if (index < 0) return error(400, "400", "Unknown plan: " + id);
        if (id.equals(a.planId)) return error(400, "400", "You are already on " + PLANS[index][1]);
        Backend.Reply refused = Ledger.checkPin(a, c.str("TransactionPin"));
        if (refused != null) return refused;
        double fee = Double.parseDouble(BENEFITS[index][0][2]);
        if (fee > 0 && backend.ledger.debit(a, "plan", fee, 0, "NGN", PLANS[index][1], PLANS[index][1] + " monthly fee") == null) {
            return error(400, "97", "Your wallet balance is too low for " + PLANS[index][1] + ". Please fund your wallet");
        }
        a.planId = id;
        return json(generic("You are now on " + PLANS[index][1]));
    }

    /** Premium for a cycle: the fee comes from the NGN wallet; without enough there, code 97 (fund first). */
    private Backend.Reply subscribe(Backend.Call c) {
        Accounts.Account a = c.account;
        if (a.subscriptionCycle != null) return error(400, "400", "Your profile is already on the premium plan");
        String cycle = c.str("Cycle");
        if (!PREMIUM_FEES.containsKey(cycle)) return error(400, "400", "Unknown plan cycle: " + cycle);
        Ledger.Entry paid = backend.ledger.debit(a, "subscription", PREMIUM_FEES.get(cycle), 0, "NGN", "Premium plan", "Premium plan (" + cycle + ")");
        if (paid == null) return error(400, "97", "Your wallet balance is too low for the premium plan. Please fund your wallet");
        a.subscriptionCycle = cycle;
        a.subscriptionId = paid.reference;
        return json(generic("You are now on the premium plan"));
    }

    private Backend.Reply downgrade(Backend.Call c) {
        if (c.account.subscriptionCycle == null) return error(400, "400", "You are already on the free plan");
        c.account.subscriptionCycle = null;
        c.account.subscriptionId = null;
        return json(generic("You are now on the free plan"));
    }

    /**
     * BVN (11 digits) with the date of birth (yyyy-MM-dd; it must match the profile's when one is set):
     * a code goes to the phone number on the account; the answer names its last 4 digits.
     */
    private Backend.Reply validateBvn(Backend.Call c) {
        Accounts.Account a = c.account;
        String bvn = c.str("Bvn"), dob = c.str("DateOfBirth");
        if (bvn == null || !bvn.matches("\\d{11}")) return error(400, "400", "Enter a valid 11 digit bvn");
        if (dob == null || !dob.matches("\\d{4}-\\d{2}-\\d{2}")) return error(400, "400", "Enter a valid date of birth");
        if (a.dateOfBirth != null && !a.dateOfBirth.startsWith(dob)) return error(400, "400", "The date of birth does not match this BVN");
        if (backend.accounts.byBvn(bvn) != null && backend.accounts.byBvn(bvn) != a) return error(400, "400", "This BVN is linked to another account");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (this) {
            pendingChanges.put(a.id, new String[]{"bvn", bvn, code});
        }
        System.out.println("backend: code for " + a.mobile + ": " + code);
        String mobile = a.mobile == null ? "" : a.mobile;
        JsonObject body = generic("We sent a code to the phone number on your BVN");
        body.addProperty("MobileNumber", mobile.substring(Math.max(0, mobile.length() - 4)));
        body.addProperty("ExistingCustomer", "N");
        return json(body);
    }

    private Backend.Reply completeBvn(Backend.Call c) {
        synchronized (this) {
            String[] pending = pendingChanges.get(c.account.id);
            if (pending == null || !"bvn".equals(pending[0]) || !pending[1].equals(c.str("Bvn")) || !pending[2].equals(c.str("Otp"))) {
                return error(400, "400", "The code you entered is incorrect or has expired");
            }
            pendingChanges.remove(c.account.id);
        }
        c.account.bvn = c.str("Bvn");
        return json(generic("Your BVN has been verified"));
    }

    /**
     * The identity scan finished at the verification vendor: its scan reference, with the reference the
     * verification was started under, puts the user's verification under review ("P").
     */
    private Backend.Reply verifyUpdate(Backend.Call c) {
        String transaction = c.str("transactionreference"), scan = c.str("scanreference");
        if (scan == null || scan.isBlank()) return error(400, "400", "The identity scan did not finish. Please try again");
        if (transaction == null || transaction.isBlank()) return error(400, "400", "Please start the verification again");
        c.account.verificationStatus = "P";
        c.account.verificationScan = scan;
        return json(generic("Thanks, your documents are being reviewed"));
    }

    // ---- helpers

    /** The content of the first part of a multipart body. */
    private static byte[] part(byte[] raw, String boundary) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("--" + boundary);
        if (start < 0) return null;
        int head = text.indexOf("\r\n\r\n", start);
        int end = text.indexOf("\r\n--" + boundary, head);
        if (head < 0 || end < 0) return null;
        return text.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
