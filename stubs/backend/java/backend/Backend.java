/*
 * Stand-in for the app's server (which can't be had): a small HTTP server on this machine that serves
 * the ApiService endpoints the app calls (paths under /api/v1/barter, and /gists/{id}) with real
 * behaviour over in-memory state. Tests start it in-process on a free loopback port; `main` starts
 * it on its own (see README).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    static final String API = "/api/v1/barter";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One call: its path parameters, headers, query and JSON body. */
    public static final class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        final JsonObject body;
        /** The body as sent (a JSON array, a multipart upload). */
        byte[] raw;
        Accounts.Account account;

        Call(HttpExchange exchange, JsonObject body) {
            this.exchange = exchange;
            this.body = body;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        String str(String field) {
            JsonElement value = body == null ? null : body.get(field);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** An answer: HTTP status and a JSON (or plain text) body. */
    public static final class Reply {
        final int status;
        final String body;
        final String type;

        Reply(int status, String body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean authorised;
        final Handler handler;

        Route(String method, String path, boolean authorised, Handler handler) {
            this.method = method;
            this.authorised = authorised;
            this.handler = handler;
            names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    public final Accounts accounts = new Accounts();
    public final Ledger ledger = new Ledger();
    public final Spendings spendings = new Spendings();
    public final Cards cards = new Cards();
    public final Profile profile = new Profile(this);
    public final Programmes programmes = new Programmes();
    public final Contacts contacts = new Contacts();
    public final Bills bills = new Bills(this);

    public Backend() {
        accounts.register(this);
        spendings.register(this);
        bills.register(this);
        new Home(this).register(this);
        cards.register(this);
        profile.register(this);
        new Transfers().register(this);
        new Shop(this).register(this);
        new Requests().register(this);
        programmes.register(this);
        contacts.register(this);
    }

    /** Registers an endpoint; `path` is relative to /api/v1/barter unless it starts with /gists, /media (files) or /us-bank-link. */
    void route(String method, String path, boolean authorised, Handler handler) {
        boolean own = path.startsWith("/gists") || path.startsWith("/media") || path.startsWith("/us-bank-link");
        routes.add(new Route(method, own ? path : API + path, authorised, handler));
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) and returns the base URL the app should use. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            reply = error(500, "500", "Server error: " + e);
        }
        byte[] bytes = reply.body.getBytes(reply.type.startsWith("image/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "/");
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(exchange.getRequestMethod()) || !m.matches()) continue;
            byte[] raw = exchange.getRequestBody().readAllBytes();
            Call call = new Call(exchange, readBody(new java.io.ByteArrayInputStream(raw)));
            call.raw = raw;
            for (int i = 0; i < route.names.size(); i++) {
                call.params.put(route.names.get(i), java.net.URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    call.query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            if (path.startsWith(API) && !signed(call)) {
                return error(400, "400", "Invalid request signature");
            }
            if (route.authorised) {
                call.account = accounts.byBearer(call.header("Authorization"));
                if (call.account == null) return error(401, "401", "Your session has expired. Please log in again.");
            }
            return route.handler.handle(call);
        }
        return error(404, "404", "No such endpoint: " + exchange.getRequestMethod() + " " + path);
    }

    /** The app signs each call: Hash = upper-case hex SHA-256 of CustomerReference + UserId + the API secret. */
    static final String API_SECRET = "YOUR_API_SECRET";

    private static boolean signed(Call call) {
        String ref = call.header("CustomerReference"), key = call.header("UserId"), hash = call.header("Hash");
        if (ref == null || key == null || hash == null) return false;
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                    .digest((ref + key + API_SECRET).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02X", b));
            return hex.toString().equals(hash);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{")) return new JsonObject();
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static Reply json(Object body) {
        return new Reply(200, GSON.toJson(body), "application/json");
    }

    /** The error body the app parses (ErrorBody: Status, Message, Code). */
    static Reply error(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("Status", "error");
        body.addProperty("Message", message);
        body.addProperty("Code", code);
        return new Reply(status, GSON.toJson(body), "application/json");
    }

    /** GenericResponse: Status, Message, Token, Reference. */
    static JsonObject generic(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("Status", "success");
        body.addProperty("Message", message);
        return body;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = new Backend();
        System.out.println("backend listening at " + backend.start(port));
    }
}
