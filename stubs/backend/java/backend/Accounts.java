/*
 * Part of the backend stand-in (see Backend): accounts, passwords, devices, one-time codes and bearer
 * tokens, with the sign-up, sign-in and password endpoints of the start and sign-in jobs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Backend.error;
import static backend.Backend.generic;
import static backend.Backend.json;

public final class Accounts {
    /** Wrong passwords in a row before a login needs a texted code (320), and before a lock. */
    static final int ATTEMPTS_BEFORE_OTP = 3, ATTEMPTS_BEFORE_LOCK = 5;

    public static final class Account {
        final String id = UUID.randomUUID().toString(), customerId = "CUS" + (100000 + RANDOM.nextInt(900000));
        public String firstName, lastName, email, mobile, country, username;
        String passwordSalt, passwordHash, pinHash;
        public boolean mobileVerified, passwordChangeRequired, locked, blocked;
        public int failedAttempts;
        /** What the app's PIN lock compares with: the first 40 hex digits of the PIN's SHA-256. */
        String virtualKey;
        String magicToken;
        public final Set<String> devices = new HashSet<>();
        String dateOfBirth, avatar;
        final String nuban = String.valueOf(9_000_000_000L + RANDOM.nextInt(1_000_000_000));
        boolean showBalance = true;
        String subscriptionId, subscriptionCycle;
        String planId = Profile.PLANS[0][0];
        public String bvn;
        String verificationStatus, verificationScan;
        final Map<String, Double> balances = new HashMap<>();
    }

    /** A merchant account of the payment company (its own system; the app signs in to it at login/rave). */
    public static final class RaveMerchant {
        final String barterId = UUID.randomUUID().toString(), encryptionKey = UUID.randomUUID().toString().replace("-", "");
        String email, businessName, passwordSalt, passwordHash;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private final List<RaveMerchant> raveMerchants = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private Backend backend;

    void register(Backend backend) {
        this.backend = backend;
        backend.route("POST", "/login/check", false, this::check);
        backend.route("POST", "/signup", false, this::signUp);
        backend.route("POST", "/otp/resend", false, c -> sendOtp(c.str("Identifier")));
        backend.route("POST", "/otp/voice/request", false, c -> sendOtp(c.str("identifier")));
        backend.route("POST", "/login/initiate/otp-verify-password", false, c -> sendOtp(c.str("Identifier")));
        backend.route("POST", "/signupV2/confirm-mobile-number", false, c -> confirmMobile(c, false));
        backend.route("POST", "/signup/confirm-mobile-number", false, c -> confirmMobile(c, true));
        backend.route("POST", "/signupV2/confirm-account", false, this::confirmAccount);
        backend.route("POST", "/login", false, c -> login(c, false));
        backend.route("POST", "/login/re-attempt", false, c -> login(c, true));
        backend.route("POST", "/magic-link-login", false, this::magicLinkLogin);
        backend.route("POST", "/signup/change-password", false, this::setPasswordWithOtp);
        backend.route("POST", "/profile/forgot-password", false, c -> sendOtp(c.str("Identifier")));
        backend.route("POST", "/profile/forgot-password/complete", false, this::setPasswordWithOtp);
        backend.route("GET", "/profile/me", true, c -> json(loginResponse(c.account, null)));
        backend.route("POST", "/profile/pin", true, this::pin);
        backend.route("POST", "/login/rave", false, this::raveLogin);
    }

    // ---- what tests and the standalone server may read: the codes a real server would send by SMS/e-mail

    /** The last one-time code sent for an identifier (a real server texts it). */
    public synchronized String lastOtp(String identifier) {
        Account account = find(identifier);
        return otps.get(account == null ? identifier : account.id);
    }

    /** The device-verification token e-mailed in the magic link (a real server e-mails it). */
    public synchronized String magicToken(String identifier) {
        Account account = find(identifier);
        return account == null ? null : account.magicToken;
    }

    /** Opens a merchant account in the payment company's system (outside this app's sign-up). */
    public synchronized RaveMerchant addRaveMerchant(String email, String password, String businessName) {
        RaveMerchant m = new RaveMerchant();
        m.email = email;
        m.businessName = businessName;
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        m.passwordSalt = java.util.Base64.getEncoder().encodeToString(salt);
        m.passwordHash = hash(m.passwordSalt, password);
        raveMerchants.add(m);
        return m;
    }

    private RaveMerchant raveMerchant(String identifier) {
        Account a = find(identifier);
        for (RaveMerchant m : raveMerchants) {
            if (m.email.equalsIgnoreCase(String.valueOf(identifier)) || (a != null && m.email.equalsIgnoreCase(a.email))) return m;
        }
        return null;
    }

    public synchronized Account find(String identifier) {
        if (identifier == null || identifier.isEmpty()) return null;
        String digits = identifier.replaceAll("\\D", "").replaceFirst("^0+", "");
        for (Account a : accounts) {
            if (identifier.equalsIgnoreCase(a.email) || identifier.equalsIgnoreCase(a.username)) return a;
            String mobile = a.mobile == null ? "" : a.mobile.replaceAll("\\D", "");
            if (digits.length() >= 7 && !mobile.isEmpty() && (mobile.endsWith(digits) || digits.endsWith(mobile))) return a;
        }
        return null;
    }

    synchronized Account byId(String id) {
        for (Account a : accounts) if (a.id.equals(id)) return a;
        return null;
    }

    synchronized Account byBvn(String bvn) {
        for (Account a : accounts) if (bvn.equals(a.bvn)) return a;
        return null;
    }

    /** The bearer token the last authorised call sent. */
    public volatile String lastBearer;

    public synchronized Account byBearer(String authorization) {
        if (authorization == null) return null;
        lastBearer = authorization.replaceFirst("^Bearer\\s+", "").trim();
        return tokens.get(lastBearer);
    }

    // ---- endpoints

    private synchronized Backend.Reply check(Backend.Call c) {
        String identifier = c.str("Identifier");
        Account a = find(identifier);
        if (a != null && !a.mobileVerified) {
            issueOtp(a.id, a.mobile);
            return error(400, "1100", "Please verify your phone number to continue");
        }
        if (a != null && a.passwordChangeRequired) issueOtp(a.id, a.mobile);
        JsonObject body = generic(a == null ? "New user" : "Existing user");
        body.addProperty("Exist", a != null);
        body.addProperty("RequireMobile", a == null && identifier != null && identifier.contains("@"));
        body.addProperty("SocialLogin", false);
        body.addProperty("CurrentlyMigrated", false);
        body.addProperty("FirstName", a == null ? null : a.firstName);
        body.addProperty("LastName", a == null ? null : a.lastName);
        body.addProperty("Reference", a == null ? "" : a.customerId);
        body.addProperty("HasARaveAccount", raveMerchant(identifier) == null ? "N" : "Y");
        body.addProperty("RequirePasswordChange", a != null && a.passwordChangeRequired);
        return json(body);
    }

    private synchronized Backend.Reply signUp(Backend.Call c) {
        String email = c.str("EmailAddress"), mobile = c.str("MobileNumber");
        if (email == null || email.isBlank() || mobile == null || mobile.isBlank()) {
            return error(400, "400", "Email address and mobile number are required");
        }
        Account existing = find(email) != null ? find(email) : find(mobile);
        if (existing != null && existing.mobileVerified) {
            return error(400, "400", "An account with this email address or phone number already exists");
        }
        Account a = existing != null ? existing : new Account();
        if (existing == null) accounts.add(a);
        // the referral code is the referrer's handle (the one their invite link carries)
        Account referrer = existing == null ? find(c.str("ReferralCode")) : null;
        if (referrer != null) backend.programmes.refer(referrer, a);
        a.email = email;
        a.mobile = mobile;
        a.country = c.str("Country") == null ? "NG" : c.str("Country");
        a.firstName = c.str("FirstName");
        a.lastName = c.str("LastName");
        if (c.str("Password") != null && !c.str("Password").isEmpty()) setPassword(a, c.str("Password"));
        addDevice(a, c.body.getAsJsonObject("DeviceInfo"));
        issueOtp(a.id, mobile);
        JsonObject body = generic("Please enter the 6-digit code we sent to " + mobile);
        body.addProperty("Reference", a.customerId);
        return json(body);
    }

    private synchronized Backend.Reply sendOtp(String identifier) {
        Account a = find(identifier);
        if (a == null) return error(400, "400", "No account was found for " + identifier);
        issueOtp(a.id, a.mobile);
        return json(generic("A new code has been sent to " + a.mobile));
    }

    private synchronized Backend.Reply confirmMobile(Backend.Call c, boolean signIn) {
        Account a = find(c.str("MobileNumber"));
        if (a == null) return error(400, "400", "No sign-up was started for this phone number");
        if (!useOtp(a, c.str("Otp"))) return error(400, "400", "The code you entered is incorrect or has expired");
        a.mobileVerified = true;
        if (signIn && a.passwordHash != null) return json(loginResponse(a, newToken(a)));
        return json(generic("Phone number confirmed"));
    }

    private synchronized Backend.Reply confirmAccount(Backend.Call c) {
        Account a = find(c.str("MobileNumber"));
        if (a == null || !a.mobileVerified) return error(400, "400", "Please confirm your phone number first");
        String password = c.str("Password");
        if (password == null || password.length() < 6) return error(400, "400", "Password must have at least 6 characters");
        a.firstName = c.str("Firstname");
        a.lastName = c.str("Lastname");
        if (a.username == null) a.username = newHandle(a);
        setPassword(a, password);
        return json(loginResponse(a, newToken(a)));
    }

    private synchronized Backend.Reply login(Backend.Call c, boolean withOtp) {
        Account a = find(c.str("Identifier"));
        if (a == null || a.passwordHash == null) return error(400, "400", "Invalid login details");
        if (a.locked) return error(400, "400", "Your account has been locked after too many failed attempts. Reset your password to unlock it");
        if (!a.mobileVerified) {
            issueOtp(a.id, a.mobile);
            return error(400, "150", "Please enter the 6-digit code we sent to " + a.mobile);
        }
        // after several wrong passwords only a login with a texted code (login/re-attempt) goes on
        if (!withOtp && a.failedAttempts >= ATTEMPTS_BEFORE_OTP) {
            return error(400, "320", "Too many failed attempts. Enter the code we sent to " + a.mobile);
        }
        if (withOtp && !useOtp(a, c.str("Otp"))) return error(400, "400", "The code you entered is incorrect or has expired");
        if (!hash(a.passwordSalt, c.str("Password")).equals(a.passwordHash)) {
            a.failedAttempts++;
            if (a.failedAttempts >= ATTEMPTS_BEFORE_LOCK) {
                a.locked = true;
                return error(400, "400", "Your account has been locked after too many failed attempts. Reset your password to unlock it");
            }
            return error(400, "400", "Incorrect password");
        }
        String device = deviceId(c.body.getAsJsonObject("Device"));
        if (!withOtp && device != null && !a.devices.isEmpty() && !a.devices.contains(device)) {
            // a new device: first the phone number on the account (460), then a link e-mailed to its owner (900)
            String mobile = c.str("MobileNumber");
            if (mobile == null || mobile.isEmpty()) {
                return error(400, "460", "This is a new device. Confirm the phone number on your account to continue");
            }
            if (find(mobile) != a) return error(400, "400", "This phone number does not match your account");
            a.magicToken = UUID.randomUUID().toString();
            // the app takes the link's whole query as the token
            System.out.println("backend: device verification link for " + a.email + ": https://links.example/magic-link-login?" + a.magicToken);
            return error(400, "900", "We sent a link to " + a.email + " to verify this device");
        }
        if (withOtp) addDevice(a, c.body.getAsJsonObject("Device"));
        a.failedAttempts = 0;
        return json(loginResponse(a, newToken(a)));
    }

    /** RaveLoginResponse: status, message, data (business_name, confluence_email, barter_id, encryption_key). */
    private synchronized Backend.Reply raveLogin(Backend.Call c) {
        RaveMerchant m = raveMerchant(c.str("email"));
        if (m == null || !hash(m.passwordSalt, c.str("password")).equals(m.passwordHash)) {
            return error(400, "400", "Invalid merchant login details");
        }
        JsonObject data = new JsonObject();
        data.addProperty("business_name", m.businessName);
        data.addProperty("confluence_email", m.email);
        data.addProperty("barter_id", m.barterId);
        data.addProperty("encryption_key", m.encryptionKey);
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("message", "Login successful");
        body.add("data", data);
        return json(body);
    }

    private synchronized Backend.Reply magicLinkLogin(Backend.Call c) {
        Account a = find(c.str("Identifier"));
        if (a == null || a.magicToken == null || !a.magicToken.equals(c.str("Token"))) {
            return error(400, "400", "This link is invalid or has expired");
        }
        a.magicToken = null;
        addDevice(a, c.body.getAsJsonObject("Device"));
        return json(generic("Device verified"));
    }

    private synchronized Backend.Reply setPasswordWithOtp(Backend.Call c) {
        Account a = find(c.str("Identifier"));
        if (a == null) return error(400, "400", "No account was found for " + c.str("Identifier"));
        String password = c.str("Password");
        if (password == null || password.length() < 6) return error(400, "400", "Password must have at least 6 characters");
        if (!useOtp(a, c.str("Otp"))) return error(400, "400", "The code you entered is incorrect or has expired");
        setPassword(a, password);
        a.passwordChangeRequired = false;
        a.locked = false;
        a.failedAttempts = 0;
        return json(generic("Your password has been changed"));
    }

    /** Type 1 sets the first PIN, 3 changes it (Pin the old one, Pin2 the new), "2" resets it with a texted code. */
    private synchronized Backend.Reply pin(Backend.Call c) {
        Account a = c.account;
        String type = c.str("Type"), pin = c.str("Pin"), pin2 = c.str("Pin2");
        if ("2".equals(type)) {
            if (!useOtp(a, c.str("Otp"))) return error(400, "400", "The code you entered is incorrect or has expired");
        } else if ("3".equals(type)) {
            Backend.Reply wrong = Ledger.checkPin(a, pin);
            if (wrong != null) return wrong;
            pin = pin2;
        } else if (a.pinHash != null) {
            return error(400, "400", "You already have a transaction PIN");
        }
        if (pin == null || !pin.matches("\\d{4}")) return error(400, "400", "Your PIN must be 4 digits");
        a.pinHash = hash(a.id, pin);
        a.virtualKey = hex(pin).substring(0, 40).toLowerCase();
        return json(loginResponse(a, null));
    }

    // ---- helpers

    private void issueOtp(String key, String mobile) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        otps.put(key, otp);
        System.out.println("backend: code for " + mobile + ": " + otp);
    }

    private boolean useOtp(Account a, String otp) {
        return otp != null && otp.equals(otps.get(a.id)) && otps.remove(a.id) != null;
    }

    private static void setPassword(Account a, String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        a.passwordSalt = java.util.Base64.getEncoder().encodeToString(salt);
        a.passwordHash = hash(a.passwordSalt, password);
    }

    static String hash(String salt, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(String.valueOf(salt).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return java.util.Base64.getEncoder().encodeToString(
                    digest.digest(String.valueOf(secret).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(String secret) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(secret.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String deviceId(JsonObject device) {
        return device == null || !device.has("DeviceId") || device.get("DeviceId").isJsonNull() ? null : device.get("DeviceId").getAsString();
    }

    private static void addDevice(Account a, JsonObject device) {
        String id = deviceId(device);
        if (id != null) a.devices.add(id);
    }

    /** A handle from the account's name (letters and digits), with a number added when another account has it. */
    private String newHandle(Account a) {
        String base = ((a.firstName == null ? "" : a.firstName) + (a.lastName == null ? "" : a.lastName)).toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9]", "");
        if (base.length() < 3) base = "user" + base;
        String handle = base;
        for (int n = 2; find(handle) != null; n++) handle = base + n;
        return handle;
    }

    private String newToken(Account a) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, a);
        return token;
    }

    static String currencyOf(String country) {
        switch (country == null ? "" : country) {
            case "GH": return "GHS";
            case "KE": return "KES";
            case "US": return "USD";
            case "GB": return "GBP";
            case "ZA": return "ZAR";
            default: return "NGN";
        }
    }

    /** LoginResponse (also the answer of profile/me): the user, wallets and, after a sign-in, the token. */
    JsonObject loginResponse(Account a, String token) {
        a.balances.putIfAbsent(currencyOf(a.country), 0.0);
        JsonObject user = new JsonObject();
        user.addProperty("Id", a.id);
        user.addProperty("CustomerId", a.customerId);
        user.addProperty("MobileNumber", a.mobile);
        user.addProperty("EmailAddress", a.email);
        user.addProperty("IsPinSet", a.pinHash != null);
        user.addProperty("TransactionPin", a.pinHash == null ? null : "****");
        user.addProperty("Username", a.username);
        JsonArray users = new JsonArray();
        users.add(user);
        JsonObject data = new JsonObject();
        data.add("User", users);
        data.addProperty("Country", a.country);
        data.addProperty("MobileNumber", a.mobile);
        data.addProperty("EmailAddress", a.email);
        data.addProperty("FirstName", a.firstName == null ? "" : a.firstName);
        data.addProperty("LastName", a.lastName == null ? "" : a.lastName);
        data.addProperty("MiddleName", "");
        data.addProperty("BusinessName", "");
        data.addProperty("Gender", "");
        data.addProperty("ShowBalanceOnHome", a.showBalance);
        data.addProperty("AutoChargeCard", backend.cards.autoCharge(a));
        data.addProperty("DateofBirth", a.dateOfBirth);
        data.addProperty("Avatar", a.avatar);
        data.addProperty("Username", a.username);
        data.addProperty("StatusId", a.blocked ? "3" : "1");
        data.addProperty("RequireVerification", !"NG".equals(a.country) && a.verificationStatus == null);
        JsonArray wallets = new JsonArray();
        a.balances.forEach((currency, balance) -> {
            JsonObject w = new JsonObject();
            w.addProperty("Id", a.id + "-" + currency);
            w.addProperty("NickName", currency + " wallet");
            w.addProperty("AvailableBalance", String.format("%.2f", balance));
            w.addProperty("LedgerBalance", String.format("%.2f", balance));
            w.addProperty("CurrencyId", currency);
            w.addProperty("Currency", currency);
            w.addProperty("ShortName", currency);
            w.addProperty("isDefault", currency.equals(currencyOf(a.country)));
            wallets.add(w);
        });
        JsonObject body = generic("Successful");
        body.add("data", data);
        body.add("Wallets", wallets);
        JsonArray bvns = new JsonArray();
        if (a.bvn != null) {
            JsonObject bvn = new JsonObject();
            bvn.addProperty("Bvn", a.bvn);
            bvns.add(bvn);
        }
        body.add("UserBvns", bvns);
        JsonArray verifications = new JsonArray();
        if (a.verificationStatus != null) {
            JsonObject verification = new JsonObject();
            verification.addProperty("Status", a.verificationStatus);
            verification.add("IdUrl", null);
            verifications.add(verification);
        }
        body.add("UserVerifications", verifications);
        for (String list : new String[]{"CustomerProperties", "UserBankAccounts",
                "MixPanelData", "BarterFintechPartners"}) {
            body.add(list, new JsonArray());
        }
        body.addProperty("TotalDollarCards", 0);
        // cards/create (Cards.create) takes a new card's dollar amount and no creation fee, for any amount above $0
        JsonObject cardPrice = new JsonObject();
        cardPrice.addProperty("Currency", currencyOf(a.country));
        cardPrice.addProperty("Amount", "0.00");
        cardPrice.addProperty("ConvertedAmount", "0.00");
        body.add("VirtualCardPrice", cardPrice);
        body.add("GiftCardPrice", cardPrice);
        body.addProperty("CardCreationMinimum", "$0.01");
        body.addProperty("IsAnAmbassador", backend.programmes.hasInvitees(a));
        body.addProperty("VirtualKey", a.virtualKey);
        body.add("UserPlan", Profile.userPlan(a));
        if (a.subscriptionId != null) {
            JsonObject subscription = new JsonObject();
            subscription.addProperty("Id", a.subscriptionId);
            subscription.addProperty("Status", "active");
            subscription.addProperty("Cycle", a.subscriptionCycle);
            subscription.addProperty("CurrencyId", "NGN");
            subscription.addProperty("AmountPaid", String.format("%.2f", Profile.PREMIUM_FEES.get(a.subscriptionCycle)));
            body.add("Subscription", subscription);
        }
        if ("NG".equals(a.country)) {
            body.addProperty("Nuban", a.nuban);
            body.addProperty("BankName", "Partner Bank");
        }
        if (token != null) {
            JsonObject t = new JsonObject();
            t.addProperty("access_token", token);
            t.addProperty("refresh_token", UUID.randomUUID().toString());
            body.add("Token", t);
        }
        return body;
    }
}
