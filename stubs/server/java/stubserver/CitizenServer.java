package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the app's own server (the REST API under /api/v1/ that network/WebService calls)
 * and for the outside services the app reads (weather, distance matrix, news feed, smart parking,
 * traffic, parking, property tax, birth/death/marriage records, certificates, public toilets).
 * It is not the real server: it answers on loopback from a small seed (resources
 * stubserver/seed.json) that it keeps in memory and changes with what the app sends; nothing is
 * written to disk. Verification codes, which an SMS gateway would deliver, are printed to stdout
 * and can be read with {@link #lastCode(String)} or GET /sms/{mobile}.
 * <p>
 * Start: {@code new CitizenServer(port).start()} / {@code stop()}, or {@link #main} (port 8089).
 */
public class CitizenServer {
    public static final int PORT = 8089;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Object[]> routes = new ArrayList<>();
    /** The data: collections of JSON objects, first read from seed.json. */
    final JsonObject db;
    /** auth_token -> [user id, expiry millis]. */
    final Map<String, Object[]> sessions = new HashMap<>();
    /** mobile number -> last verification code sent to it (the SMS gateway's outbox). */
    final Map<String, String> sms = new HashMap<>();
    /** upload id -> bytes of a file sent by the app (complaint photos, avatars, documents). */
    final Map<String, byte[]> uploads = new HashMap<>();
    long sessionMillis = 24L * 3600 * 1000;
    private long seq;

    public CitizenServer(int port) throws IOException {
        try (InputStream in = CitizenServer.class.getResourceAsStream("seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // The seed's complaints keep their spacing but are dated relative to the server's start, the newest an hour ago.
        int newest = 0;
        for (JsonElement e : all("issues")) newest = Math.max(newest, e.getAsJsonObject().get("created_at").getAsInt());
        shiftDates(all("issues"), now() - 3600 - newest);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        new AppApi(this).register();
        new Outside(this).register();
    }

    public void start() {
        http.start();
        System.out.println("CitizenServer on http://localhost:" + http.getAddress().getPort() + "/");
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        new CitizenServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT).start();
    }

    /** The last verification code sent to this mobile number, or null. */
    public synchronized String lastCode(String mobile) {
        return sms.get(mobile);
    }

    /** The server's live data (collections and "config"), for tests to read what was stored or to set a case up. */
    public JsonObject data() {
        return db;
    }

    /**
     * Stand-in for the payment provider's record of captured payments: a payment id counts as
     * paid only once it is added here (tests add the id the payment service would have captured);
     * any other id stays unpaid.
     */
    public final java.util.Set<String> capturedPayments = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /** A copy of one collection of the in-memory data (e.g. "orders", "bookings"), for tests to read. */
    public synchronized JsonArray records(String coll) {
        return all(coll).deepCopy();
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer the app reads as an error: HTTP 200 with {success:false, error:{code, message}}. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply that is not JSON: a content type and its bytes. */
    static class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        Raw(String type, byte[] bytes) {
            this(200, type, bytes);
        }
    }

    /**
     * Adds a route. The template is "[METHOD ]path" with {name} parts, e.g. "POST api/v1/issues/{id}/votes";
     * without a method any method matches.
     */
    void route(String template, Handler h) {
        String[] mp = template.contains(" ") ? template.split(" ", 2) : new String[]{null, template};
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(mp[1]);
        StringBuffer re = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(re, "([^/]+)");
        }
        m.appendTail(re);
        routes.add(new Object[]{mp[0], Pattern.compile("/?" + re + "/?"), names, h});
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange x) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = new Req(this, x);
            Object[] hit = null;
            for (Object[] rt : routes) {
                Matcher m = ((Pattern) rt[1]).matcher(r.path);
                if ((rt[0] == null || rt[0].equals(r.method)) && m.matches()) {
                    List<String> names = (List<String>) rt[2];
                    for (int i = 0; i < names.size(); i++) r.put(names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                    hit = rt;
                    break;
                }
            }
            if (hit == null) {
                status = 404;
                out = "no such path: " + r.method + " " + r.path;
            } else {
                synchronized (this) {
                    try {
                        out = ((Handler) hit[3]).handle(r);
                    } catch (ApiError e) {
                        out = error(e.code, e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e);
        }
        String type = "text/plain; charset=utf-8";
        byte[] body;
        if (out instanceof Raw) {
            type = ((Raw) out).type;
            body = ((Raw) out).bytes;
            status = ((Raw) out).status;
        } else if (out instanceof JsonElement) {
            type = "application/json; charset=utf-8";
            body = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
        } else {
            String s = String.valueOf(out);
            if (s.startsWith("<?xml")) type = "application/xml; charset=utf-8";
            else if (s.startsWith("<")) type = "text/html; charset=utf-8";
            body = s.getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (var os = x.getResponseBody()) {
            os.write(body);
        }
    }

    static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.add("error", e);
        return o;
    }

    // ---------------------------------------------------------------- requests

    /** One request: its path, its parameters (query, form, multipart or JSON body) and files. */
    static class Req {
        final CitizenServer srv;
        final String method, path, base;
        final Map<String, List<String>> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject body;

        Req(CitizenServer srv, HttpExchange x) throws IOException {
            this.srv = srv;
            method = x.getRequestMethod().toUpperCase();
            path = x.getRequestURI().getPath().replaceAll("/+", "/");
            String host = x.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "localhost:" + x.getLocalAddress().getPort());
            form(x.getRequestURI().getRawQuery());
            byte[] in = x.getRequestBody().readAllBytes();
            String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (ct.startsWith("multipart/")) multipart(in, ct);
            else if (ct.contains("json") || (in.length > 0 && in[0] == '{')) json(new String(in, StandardCharsets.UTF_8));
            else form(new String(in, StandardCharsets.UTF_8));
            String auth = x.getRequestHeaders().getFirst("auth_token");
            if (auth != null && s("auth_token") == null) put("auth_token", auth);
        }

        void put(String k, String v) {
            if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
            p.computeIfAbsent(k, n -> new ArrayList<>()).add(v);
        }

        private void form(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void json(String s) {
            if (s.isBlank()) return;
            body = JsonParser.parseString(s).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonArray()) {
                    p.put(e.getKey(), new ArrayList<>());
                    for (JsonElement a : v.getAsJsonArray()) put(e.getKey(), a.isJsonPrimitive() ? a.getAsString() : a.toString());
                } else if (!v.isJsonNull()) put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }

        private void multipart(byte[] in, String ct) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (!bm.find()) return;
            byte[] sep = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(in, sep, 0);
            while (at >= 0) {
                int start = at + sep.length;
                if (start + 1 < in.length && in[start] == '-' && in[start + 1] == '-') break;
                int next = indexOf(in, sep, start);
                if (next < 0) break;
                int hEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(in, start, hEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(in, hEnd + 4, next - 2);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                String name = n.find() ? n.group(1) : "";
                if (head.contains("filename=")) files.put(name.endsWith("[]") ? name.substring(0, name.length() - 2) : name, data);
                else put(name, new String(data, StandardCharsets.UTF_8));
                at = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        String s(String k) {
            List<String> v = p.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null || v.isEmpty() || v.equals("null") ? def : v;
        }

        /** The first of these parameters that is set. */
        String any(String... ks) {
            for (String k : ks) if (s(k, null) != null) return s(k);
            return null;
        }

        String need(String k) {
            String v = s(k, null);
            if (v == null || v.isBlank()) throw new ApiError(422, k + " is required");
            return v.trim();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (Exception e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k));
            } catch (Exception e) {
                return def;
            }
        }

        boolean b(String k) {
            String v = s(k, "");
            return v.equals("true") || v.equals("1");
        }

        /** Values of a list parameter: repeated, "a,b" or a JSON array. */
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            for (String v : p.getOrDefault(k, List.of())) {
                if (v.startsWith("[")) {
                    for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
                } else if (v.startsWith("{")) out.add(v);
                else for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
            }
            return out;
        }

        /** The signed-in user, or null. */
        JsonObject user() {
            Object[] s = srv.sessions.get(s("auth_token", ""));
            if (s == null || (long) s[1] < System.currentTimeMillis()) return null;
            return srv.find("users", "_id", (String) s[0]);
        }

        /** The signed-in user; a missing, unknown or expired auth_token is error 302. */
        JsonObject me() {
            JsonObject u = user();
            if (u == null) throw new ApiError(302, "Your session has expired, please log in again");
            return u;
        }
    }

    // ---------------------------------------------------------------- data helpers

    JsonArray all(String coll) {
        if (!db.has(coll)) db.add(coll, new JsonArray());
        return db.getAsJsonArray(coll);
    }

    JsonObject find(String coll, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : all(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    synchronized String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++seq);
    }

    /** Moves every created_at inside e (an item and what it holds: votes, comments...) by the given seconds. */
    private static void shiftDates(JsonElement e, int by) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) shiftDates(x, by);
        else if (e.isJsonObject())
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                if (kv.getKey().equals("created_at")) kv.setValue(new JsonPrimitive(kv.getValue().getAsLong() + by));
                else shiftDates(kv.getValue(), by);
            }
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static double num(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    static JsonObject ok(String message) {
        JsonObject o = ok();
        o.addProperty("message", message);
        return o;
    }

    /** Puts the given page of items under key, with page, per_page, total_count and total_pages. */
    static JsonObject page(JsonObject out, String key, List<? extends JsonElement> items, int page, int perPage) {
        int pages = Math.max(1, (items.size() + perPage - 1) / perPage);
        JsonArray a = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * perPage; i < Math.min(items.size(), Math.max(page, 1) * perPage); i++) a.add(items.get(i));
        out.add(key, a);
        out.addProperty("page", Math.max(page, 1));
        out.addProperty("per_page", perPage);
        out.addProperty("total_count", items.size());
        out.addProperty("total_pages", pages);
        return out;
    }

    /** Great-circle distance in kilometres (haversine). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Keeps an uploaded file and gives its {thumb, medium, original} URLs. */
    JsonObject upload(Req r, byte[] data) {
        String id = newId();
        uploads.put(id, data);
        return image(r, id);
    }

    static JsonObject image(Req r, String uploadId) {
        JsonObject o = new JsonObject();
        String url = uploadId == null ? null : r.base + "/uploads/" + uploadId;
        o.addProperty("thumb", url);
        o.addProperty("medium", url);
        o.addProperty("original", url);
        return o;
    }

    /** A JSON object from key, value pairs (String, Number, Boolean, JsonElement or null). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return JsonNull.INSTANCE;
    }
}
