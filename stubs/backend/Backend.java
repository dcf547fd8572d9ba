// Stand-in for the app's own servers (app API, search, images, H5 pages and the car cloud), which can't be had:
// a JDK HTTP server on loopback that keeps what it is sent in memory and answers from that.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Routes are keyed by path (the part after the host setting's prefix); each part registers the endpoints its
 * screens call in its own XxxRoutes class. Lists, details and counts are answered from {@link #table}.
 */
public final class Backend {

    /** What a route gets: the path, the query and form or JSON body parameters, the raw body and the headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String body;
        public final Map<String, String> headers;
        /** The body's bytes as sent (a file in a multipart upload). */
        public final byte[] raw;

        Request(String method, String path, Map<String, String> params, String body, byte[] raw, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.headers = headers;
            this.raw = raw;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The body as JSON (Retrofit endpoints), or null. */
        public JsonElement json() {
            try {
                return body == null || body.isEmpty() ? null : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    public interface Route {
        /** Returns the whole response body (built with one of the envelope helpers), a String sent as it is, or a picture's bytes. */
        Object answer(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** Every request received, in order: "METHOD path". */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public Backend() {
        BaseRoutes.register(this);
        ServiceRoutes.register(this);
        CarRoutes.register(this);
        MallRoutes.register(this);
        CommunityRoutes.register(this);
        HomeRoutes.register(this);
    }

    public Backend route(String path, Route route) {
        routes.put(path, route);
        return this;
    }

    /** The rows stored under a name; created empty on first use. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Stores a row with a fresh "id" (unless it has one) and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.putIfAbsent("id", ids.incrementAndGet());
        table(table).add(copy);
        return copy;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** The row whose field equals the value (compared as text), or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        synchronized (table(table)) {
            for (Map<String, Object> row : table(table))
                if (String.valueOf(row.get(field)).equals(String.valueOf(value))) return row;
        }
        return null;
    }

    /** Starts on a free loopback port and returns the base URL, e.g. http://127.0.0.1:41234 */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Starts the server and points the app's host settings at it: the app server by address, the car cloud by
     * the name "localhost" (the app tells the two apart by host), under /car.
     */
    public String startAndConfigure() throws IOException {
        String base = start();
        System.setProperty("solsarix.api.host", base);
        System.setProperty("solsarix.car.host", "http://localhost:" + port() + "/car");
        return base;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) parseForm(body, params);
        else if (type != null && type.contains("json")) {
            try {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject())
                    json.getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(),
                            e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            } catch (RuntimeException ignored) {
            }
        }
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        received.add(exchange.getRequestMethod() + " " + path);
        // Everything under the image host (IMAGE_HOST is /img/) is answered by one route.
        Route route = routes.get(path.startsWith("/img/") ? "/img/" : path);
        int status = 200;
        byte[] out;
        String contentType = "application/json;charset=UTF-8";
        try {
            if (route == null) {
                status = 404;
                out = GSON.toJson(Map.of("success", false, "code", "404", "message", "no such path: " + path, "msg", "no such path: " + path))
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer = route.answer(new Request(exchange.getRequestMethod(), path, params, body, raw, headers));
                if (answer instanceof byte[]) {
                    contentType = "image/png";
                    out = (byte[]) answer;
                } else if (answer instanceof String) {
                    String s = (String) answer;
                    if (s.startsWith("<")) contentType = "text/html;charset=UTF-8";
                    out = s.getBytes(StandardCharsets.UTF_8);
                } else out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(Map.of("success", false, "code", "500", "message", String.valueOf(e), "msg", String.valueOf(e)))
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    // ------------------------------------------------------------ the envelopes the app's parsers read

    /** ZZApi / JsonCallback (ZZData): success flag, code "200", message and the payload under "data". */
    public static Map<String, Object> zz(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("code", "200");
        m.put("message", "ok");
        m.put("data", data);
        return m;
    }

    /** A refusal in the ZZData shape: success false, the given code and message. */
    public static Map<String, Object> zzFail(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** Retrofit BaseResponse (BaseRepository): code "000000", payload under "data". */
    public static Map<String, Object> car(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("requestId", String.valueOf(System.nanoTime()));
        m.put("time", String.valueOf(System.currentTimeMillis()));
        m.put("code", "000000");
        m.put("data", data);
        m.put("msg", "ok");
        return m;
    }

    public static Map<String, Object> carFail(String code, String msg) {
        Map<String, Object> m = car(null);
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** Retrofit BaseResponse2 (BaseRepository2): success true, payload under "value". */
    public static Map<String, Object> value(Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("message", "ok");
        m.put("code", "0000000");
        m.put("value", value);
        return m;
    }

    public static Map<String, Object> valueFail(String code, String message) {
        Map<String, Object> m = value(null);
        m.put("success", false);
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** Retrofit BaseResponse3 (BaseRepository3): success true, payload under "resp". */
    public static Map<String, Object> resp(Object resp) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("msg", "ok");
        m.put("msgCode", "0");
        m.put("resp", resp);
        return m;
    }

    /** A page of rows: {"list": [...], "total": n} for 1-based page numbers. */
    public static Map<String, Object> page(List<Map<String, Object>> rows, int page, int size) {
        List<Map<String, Object>> copy;
        synchronized (rows) {
            copy = new ArrayList<>(rows);
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", from >= copy.size() ? List.of() : copy.subList(from, Math.min(copy.size(), from + size)));
        m.put("total", copy.size());
        return m;
    }

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend();
        System.out.println(backend.startAndConfigure());
        Thread.currentThread().join();
    }
}
