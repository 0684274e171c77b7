// Stand-in for the app's REST server (not the real one): JDK HttpServer + Gson, state kept in memory.
package stub.server;

import com.google.gson.*;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST server (not the real one). Serves the routes of RetrofitUserService
 * under /api/v1.1 on 127.0.0.1; every answer is computed from in-memory state.
 */
public final class StubServer implements HttpHandler {

    private static final String BASE_PATH = "/api/v1.1";
    private static final String DEFAULT_SEED = "stubs/server/contents.json";
    /** Same pattern as the app's Config.DATE_FORMAT, read in UTC. */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final int PAGE_SIZE = 10;

    /** A registered user. Password and codes live in separate maps and never reach JSON. */
    private static final class User {
        String id, jabberId, phone, name;
        boolean verified;
        final Set<String> contacts = new LinkedHashSet<String>();
    }

    /** Ends a request with a ValidationResponse-shaped body {code, message}. */
    private static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One parsed request. */
    private static final class Req {
        HttpExchange exchange;
        String method, path; // path: decoded segments after /api/v1.1, joined by "/"
        String[] parts;
        Map<String, String> query, form;
        User user;

        /** Method and path match; "*" matches any single segment. */
        boolean is(String m, String pattern) {
            return method.equals(m) && path.matches(pattern.replace("*", "[^/]+"));
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final String idPrefix = String.format("%08x", System.currentTimeMillis() / 1000L);
    private long idCounter;

    private final Map<String, User> users = new LinkedHashMap<String, User>();      // id -> user
    private final Map<String, String> passwords = new HashMap<String, String>();    // user id -> password
    private final Map<String, String> sessions = new HashMap<String, String>();     // sid -> user id
    private final Map<String, String> verifyCodes = new HashMap<String, String>();  // user id -> code
    private final Map<String, String> resetCodes = new HashMap<String, String>();   // phone -> code
    private final Map<String, String> lastCodes = new HashMap<String, String>();    // phone -> last code sent
    private final List<JsonObject> contents = new ArrayList<JsonObject>();
    private final Map<String, List<JsonObject>> replies = new HashMap<String, List<JsonObject>>(); // by content id

    private HttpServer server;
    private ExecutorService executor;

    private StubServer() {
    }

    /** Starts on 127.0.0.1; port 0 picks a free port; seedFile null uses stubs/server/contents.json. */
    public static StubServer start(int port, String seedFile) throws IOException {
        StubServer stub = new StubServer();
        stub.loadSeed(new File(seedFile == null ? DEFAULT_SEED : seedFile));
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        stub.server.createContext("/", stub);
        stub.executor = Executors.newFixedThreadPool(4);
        stub.server.setExecutor(stub.executor);
        stub.server.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + BASE_PATH;
    }

    /** The last verification or reset code "sent by SMS" to that phone, or null. */
    public synchronized String lastCode(String phone) {
        return phone == null ? null : lastCodes.get(phone.trim());
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Args: [port] [seedFile]. Prints the base URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stub = start(port, args.length > 1 ? args[1] : null);
        System.out.println(stub.getBaseUrl());
    }

    // ---- plumbing ----

    private void loadSeed(File file) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonReader reader = new JsonReader(in);
            reader.setLenient(true); // lets the seed file carry a leading // comment
            JsonArray items = new JsonParser().parse(reader).getAsJsonArray();
            for (JsonElement item : items) {
                JsonObject c = item.getAsJsonObject();
                if (!c.has("_id")) {
                    c.addProperty("_id", newId());
                }
                JsonObject stats = c.has("stats") ? c.getAsJsonObject("stats") : new JsonObject();
                c.add("stats", stats);
                for (String key : new String[] {"like", "share"}) {
                    JsonArray arr = stats.has(key) ? stats.getAsJsonArray(key) : new JsonArray();
                    stats.add(key, arr);
                    stats.addProperty("_" + key + "Count", arr.size());
                }
                if (!c.has("_repliesCount")) {
                    c.addProperty("_repliesCount", 0);
                }
                contents.add(c);
                replies.put(c.get("_id").getAsString(), new ArrayList<JsonObject>());
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject body;
        try {
            Req req = parse(exchange);
            synchronized (this) {
                req.user = sessionUser(exchange);
                body = route(req);
            }
        } catch (Refusal e) {
            status = e.status;
            body = refusal(e.status, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = refusal(500, String.valueOf(e));
        }
        byte[] out;
        synchronized (this) { // bodies share the stored JsonObjects, so serialize under the lock too
            out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Req parse(HttpExchange exchange) throws IOException, Refusal {
        Req req = new Req();
        req.exchange = exchange;
        req.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        if (!path.equals(BASE_PATH) && !path.startsWith(BASE_PATH + "/")) {
            throw new Refusal(404, "no route for " + req.method + " " + path);
        }
        List<String> parts = new ArrayList<String>();
        for (String seg : path.substring(BASE_PATH.length()).split("/")) {
            if (!seg.isEmpty()) {
                parts.add(decode(seg.replace("+", "%2B")));
            }
        }
        req.parts = parts.toArray(new String[0]);
        req.path = String.join("/", parts);
        req.query = decodeForm(exchange.getRequestURI().getRawQuery());
        req.form = decodeForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return req;
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    map.put(decode(eq < 0 ? pair : pair.substring(0, eq)),
                            eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    /** User behind the sid cookie; the Cookie header may hold several name=value pairs. */
    private User sessionUser(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String pair : header.split(";")) {
                    String p = pair.trim();
                    if (p.startsWith("sid=") && sessions.containsKey(p.substring(4))) {
                        return users.get(sessions.get(p.substring(4)));
                    }
                }
            }
        }
        return null;
    }

    private User signIn(Req req, User user) {
        String sid = randomHex(16);
        sessions.put(sid, user.id);
        req.exchange.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
        return user;
    }

    // ---- routes ----

    private JsonObject route(Req r) throws Refusal {
        if (r.is("PUT", "user")) {
            return wrap("user", userJson(createUser(r)));
        } else if (r.is("POST", "login")) {
            return wrap("user", userJson(login(r)));
        } else if (r.is("GET", "user/search")) {
            String phone = required(r.query, "phone");
            JsonArray found = new JsonArray();
            for (User u : users.values()) {
                if (u.phone.contains(phone)) {
                    found.add(userJson(u));
                }
            }
            return wrap("users", found);
        } else if (r.is("GET", "user/*") && !r.parts[1].equals("update")) {
            User u = users.get(r.parts[1]);
            if (u == null) {
                throw new Refusal(404, "no user with id " + r.parts[1]);
            }
            return wrap("user", userJson(u));
        } else if (r.is("PUT", "account/reset")) {
            User u = byPhone(required(r.form, "phone"));
            if (u == null) {
                throw new Refusal(400, "no account with that phone number");
            }
            resetCodes.put(u.phone, sendCode(u.phone, "reset"));
            return wrap("user", userJson(u));
        } else if (r.is("POST", "account/reset")) {
            return wrap("message", new JsonPrimitive(resetPassword(r)));
        } else if (r.is("GET", "content/list")) {
            return wrap("contents", contentPage(r));
        }
        // Everything below needs a signed-in user.
        User me = r.user;
        if (me == null && !isKnownRoute(r)) {
            throw new Refusal(404, "no route for " + r.method + " /" + r.path);
        } else if (me == null) {
            throw new Refusal(401, "sign in first");
        }
        if (r.is("GET", "user")) {
            return wrap("user", userJson(me));
        } else if (r.is("POST", "user/update")) {
            me.name = required(r.form, "name");
            return wrap("user", userJson(me));
        } else if (r.is("PUT", "account/verify")) {
            verifyCodes.put(me.id, sendCode(me.phone, "verification"));
            return wrap("user", userJson(me));
        } else if (r.is("POST", "account/verify")) {
            String code = required(r.form, "code");
            if (!code.equals(verifyCodes.get(me.id))) {
                throw new Refusal(400, "wrong verification code");
            }
            verifyCodes.remove(me.id);
            me.verified = true;
            return wrap("message", new JsonPrimitive("account verified"));
        } else if (r.is("POST", "account/change")) {
            User u = byPhone(required(r.form, "phone"));
            String password = required(r.form, "password");
            if (u == null || !passwords.get(u.id).equals(field(r.form, "oldPassword"))) {
                throw new Refusal(400, "wrong phone number or old password");
            }
            passwords.put(u.id, password);
            return wrap("message", new JsonPrimitive("password changed"));
        } else if (r.is("POST", "user/contact/sync")) {
            Set<String> synced = new HashSet<String>();
            for (String phone : field(r.form, "contacts").split(",")) {
                User u = byPhone(phone.trim());
                if (u != null && u != me) {
                    synced.add(u.id);
                }
            }
            me.contacts.addAll(synced);
            return wrap("message", new JsonPrimitive(synced.size() + " contacts synced"));
        } else if (r.is("PUT", "friend")) {
            User u = users.get(field(r.form, "userId"));
            if (u == null || u == me) {
                throw new Refusal(400, u == null ? "no user with that id" : "you cannot add yourself");
            }
            me.contacts.add(u.id);
            return wrap("user", userJson(u));
        } else if (r.is("POST", "friend/remove")) {
            String jid = field(r.form, "jid");
            for (String id : me.contacts) {
                if (users.get(id).jabberId.equals(jid)) {
                    me.contacts.remove(id);
                    return wrap("user", userJson(users.get(id)));
                }
            }
            throw new Refusal(400, "not in your contacts");
        } else if (r.is("POST", "content/*/like") || r.is("POST", "content/*/remove/like")) {
            JsonObject c = content(r.parts[1]);
            JsonObject stats = c.getAsJsonObject("stats");
            Set<String> likes = new LinkedHashSet<String>();
            for (JsonElement e : stats.getAsJsonArray("like")) {
                likes.add(e.getAsString());
            }
            if (r.parts.length == 3) {
                likes.add(me.id);
            } else {
                likes.remove(me.id);
            }
            JsonArray arr = new JsonArray();
            for (String id : likes) {
                arr.add(new JsonPrimitive(id));
            }
            stats.add("like", arr);
            stats.addProperty("_likeCount", arr.size());
            return wrap("content", c);
        } else if (r.is("PUT", "reply/*")) {
            JsonObject c = content(r.parts[1]);
            String now = dateFormat().format(new Date());
            JsonObject reply = new JsonObject();
            reply.addProperty("_id", newId());
            reply.addProperty("comment", required(r.form, "comment"));
            reply.add("user", userJson(me));
            reply.addProperty("dateCreated", now);
            reply.addProperty("dateModified", now);
            replies.get(r.parts[1]).add(reply);
            c.addProperty("_repliesCount", c.get("_repliesCount").getAsInt() + 1);
            return wrap("reply", reply);
        } else if (r.is("GET", "reply/*")) {
            content(r.parts[1]);
            List<JsonObject> all = replies.get(r.parts[1]);
            JsonArray page = new JsonArray();
            for (int i = skip(r); i < all.size(); i++) {
                page.add(all.get(i));
            }
            return wrap("replies", page);
        }
        throw new Refusal(404, "no route for " + r.method + " /" + r.path);
    }

    /** Session-only routes, so a signed-out call to them gets 401 rather than 404. */
    private static boolean isKnownRoute(Req r) {
        for (String route : ("GET user|POST user/update|PUT account/verify|POST account/verify"
                + "|POST account/change|POST user/contact/sync|PUT friend|POST friend/remove|POST content/*/like"
                + "|POST content/*/remove/like|PUT reply/*|GET reply/*").split("\\|")) {
            if (r.is(route.split(" ")[0], route.split(" ")[1])) {
                return true;
            }
        }
        return false;
    }

    private User createUser(Req r) throws Refusal {
        String phone = required(r.form, "phone");
        String name = required(r.form, "name");
        String password = required(r.form, "password");
        if (byPhone(phone) != null) {
            throw new Refusal(400, "phone number already registered");
        }
        User u = new User();
        u.id = newId();
        u.jabberId = u.id + "@chat";
        u.phone = phone;
        u.name = name;
        users.put(u.id, u);
        passwords.put(u.id, password);
        return signIn(r, u);
    }

    private User login(Req r) throws Refusal {
        User u = byPhone(required(r.form, "phone"));
        String password = required(r.form, "password");
        if (u == null || !passwords.get(u.id).equals(password)) {
            throw new Refusal(403, "wrong phone number or password");
        }
        return signIn(r, u);
    }

    private String resetPassword(Req r) throws Refusal {
        String phone = required(r.form, "phone");
        User u = byPhone(phone);
        String code = resetCodes.get(phone);
        if (u == null || code == null || !code.equals(field(r.form, "code"))) {
            throw new Refusal(400, "wrong reset code");
        }
        resetCodes.remove(phone);
        String password = randomHex(4);
        passwords.put(u.id, password);
        System.out.println("[stub-server] SMS to " + phone + ": your new password is " + password);
        return "a new password was sent to " + phone;
    }

    /** Newest first by pubContentTime; publishedBefore keeps strictly older items; then skip, 10 per page. */
    private JsonArray contentPage(Req r) throws Refusal {
        String before = field(r.query, "publishedBefore");
        Date limit = before.isEmpty() ? null : parseDate(before);
        if (!before.isEmpty() && limit == null) {
            throw new Refusal(400, "publishedBefore must look like " + DATE_FORMAT);
        }
        List<JsonObject> sorted = new ArrayList<JsonObject>(contents);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(pubTime(b), pubTime(a));
            }
        });
        JsonArray page = new JsonArray();
        int toSkip = skip(r);
        for (JsonObject c : sorted) {
            if (limit != null && pubTime(c) >= limit.getTime()) {
                continue;
            } else if (toSkip > 0) {
                toSkip--;
            } else if (page.size() < PAGE_SIZE) {
                page.add(c);
            }
        }
        return page;
    }

    // ---- helpers ----

    private static long pubTime(JsonObject c) {
        JsonElement e = c.get("pubContentTime");
        Date d = e == null || e.isJsonNull() ? null : parseDate(e.getAsString());
        return d == null ? 0L : d.getTime();
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        f.setLenient(false);
        return f;
    }

    private static Date parseDate(String s) {
        try {
            return dateFormat().parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    private static int skip(Req r) throws Refusal {
        String s = field(r.query, "skip");
        try {
            return s.isEmpty() ? 0 : Math.max(0, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "skip must be a number");
        }
    }

    private static String field(Map<String, String> map, String name) {
        String v = map.get(name);
        return v == null ? "" : v.trim();
    }

    private static String required(Map<String, String> map, String name) throws Refusal {
        String v = field(map, name);
        if (v.isEmpty()) {
            throw new Refusal(400, name + " is required");
        }
        return v;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject content(String id) throws Refusal {
        for (JsonObject c : contents) {
            if (c.get("_id").getAsString().equals(id)) {
                return c;
            }
        }
        throw new Refusal(404, "no content with id " + id);
    }

    /** Makes a 6-digit code, remembers it for lastCode and prints it as the "SMS". */
    private String sendCode(String phone, String kind) {
        String code = String.format("%06d", random.nextInt(1000000));
        lastCodes.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + ": your " + kind + " code is " + code);
        return code;
    }

    private String newId() {
        return idPrefix + String.format("%016x", ++idCounter);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("jabberId", u.jabberId);
        o.addProperty("phone", u.phone);
        o.addProperty("name", u.name);
        o.addProperty("verified", u.verified);
        return o;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject refusal(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return o;
    }
}
