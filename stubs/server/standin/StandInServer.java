/*
 * Stand-in for the liquor store's backend, which can't be had here (GetApi.BASE_URL names a placeholder
 * host). A small working server on 127.0.0.1: the JDK's HttpServer and Gson, serving APIInterface's paths
 * under /Bcapi/api/. Its state lives in memory, seeded from stubs/server/standin-data.json; every answer is
 * computed from the request and that state. Tests and the start command run it in-process on a free port;
 * `main` runs it alone.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    public static final String API = "Bcapi/api/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The seed's address of the plain placeholder picture (stubs/server/placeholder.png); replies carry it under this server's URL. */
    static final String PLACEHOLDER = "/Images/placeholder.png";

    /** One request as a route sees it. */
    public static class Call {
        public String path;
        public String method;
        public JsonObject body;
        public byte[] raw;
        /** The raw query string ("" when none) and the request headers. */
        public String query;
        public com.sun.net.httpserver.Headers headers;
        /** The caller's session: UserId (0 for a guest), StoreId. Null on routes open to all. */
        public JsonObject session;
    }

    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** A reply other than 200 JSON. */
    public static class Reply {
        final int code;
        final String type;
        final byte[] body;
        String location;

        public Reply(int code, String type, String body) {
            this(code, type, body.getBytes(StandardCharsets.UTF_8));
        }

        public Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        /** A 302 to another page, as web pages answer a form. */
        static Reply redirect(String url) {
            Reply reply = new Reply(302, "text/html; charset=utf-8", "");
            reply.location = url;
            return reply;
        }
    }

    public static class SessionExpired extends RuntimeException {
    }

    final JsonObject db;
    /** The billing stand-ins decline every payment; only code among the tests sets this to approve them. */
    public volatile boolean approvePayments;
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Route> openRoutes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private HttpServer http;

    public StandInServer() throws IOException {
        try (Reader in = new InputStreamReader(openData(), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(in).getAsJsonObject();
        }
        AccountApi.register(this);
        CatalogApi.register(this);
        CartApi.register(this);
        RewardsApi.register(this);
        OrdersApi.register(this);
        BillingApi.register(this);
        open(PLACEHOLDER, call -> new Reply(200, "image/png", Files.readAllBytes(new File("stubs/server/placeholder.png").toPath())));
    }

    private static InputStream openData() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/standin-data.json");
        if (in != null) {
            return in;
        }
        File file = new File("stubs/server/standin-data.json");
        return Files.newInputStream(file.toPath());
    }

    /** A route that needs a known SessionId. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route open without a session (sign-in, store list...). */
    public void open(String path, Route route) {
        openRoutes.put(path, route);
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String apiUrl() {
        return baseUrl() + API;
    }

    /** Every session is forgotten, as after a server restart: the next call gets the 401. */
    public void forgetSessions() {
        sessions.clear();
    }

    /** How many live sessions the user has. */
    public int sessionsOf(int userId) {
        int n = 0;
        for (JsonObject session : sessions.values()) {
            n += num(session, "UserId") == userId ? 1 : 0;
        }
        return n;
    }

    public JsonObject data() {
        return db;
    }

    String newSession(int userId, int storeId) {
        String id = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("UserId", userId);
        session.addProperty("StoreId", storeId);
        sessions.put(id, session);
        return id;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (SessionExpired e) {
            reply = json(401, error("Invalid Session."));
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, error(String.valueOf(e)));
        }
        byte[] bytes = reply.body;
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.raw = readAll(exchange.getRequestBody());
        call.query = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
        call.headers = exchange.getRequestHeaders();
        String name = path.startsWith("/" + API) ? path.substring(API.length() + 1) : path;
        call.path = name;
        Route route = openRoutes.get(name);
        boolean needsSession = route == null;
        if (route == null) {
            route = routes.get(name);
        }
        if (route == null) {
            return json(404, error("No such path: " + path));
        }
        String text = new String(call.raw, StandardCharsets.UTF_8).trim();
        call.body = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
        if (needsSession) {
            call.session = sessions.get(str(call.body, "SessionId"));
            if (call.session == null) {
                throw new SessionExpired();
            }
        }
        Object answer = route.answer(call);
        if (answer instanceof Reply) {
            return (Reply) answer;
        }
        String reply = answer instanceof String ? (String) answer : GSON.toJson((JsonElement) answer);
        return json(200, reply.replace("\"" + PLACEHOLDER, "\"" + baseUrl().replaceFirst("/$", "") + PLACEHOLDER));
    }

    private static Reply json(int code, JsonObject body) {
        return json(code, GSON.toJson(body));
    }

    private static Reply json(int code, String body) {
        return new Reply(code, "application/json; charset=utf-8", body);
    }

    static JsonObject error(String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorDetail", detail);
        error.addProperty("ErrorMessage", detail);
        error.addProperty("MessageType", "E");
        return error;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- small helpers shared by the routes ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return 0;
        }
        return (int) e.getAsDouble();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject find(String list, String key, int id) {
        for (JsonElement e : list(list)) {
            if (num(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    int nextId(String list, String key) {
        int max = 0;
        for (JsonElement e : list(list)) {
            max = Math.max(max, num(e.getAsJsonObject(), key));
        }
        return max + 1;
    }

    /** The envelope every backend reply carries. */
    static JsonObject message(String type, String title, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("MessageType", type);
        reply.addProperty("MessageTitle", title);
        reply.addProperty(type.equals("E") ? "ErrorMessage" : "SuccessMessage", text);
        reply.addProperty(type.equals("E") ? "SuccessMessage" : "ErrorMessage", "");
        return reply;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer().start(port);
        System.out.println("Stand-in backend at " + server.apiUrl());
    }
}
