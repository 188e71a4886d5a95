// Backend stand-in: a small working replacement of the recruiting platform's REST backend (no server
// of the platform can be had). One JDK HttpServer; each request is routed by its path to a handler
// of one area (Accounts, Jobs, Resumes, Deliveries, Talents, Money, Policies, Study) that computes
// the reply from the State and the request. Replies are {"code":0,"message":...,"data":...};
// a refusal carries code != 0 and a message.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One endpoint: computes the reply's data from the request (or throws a Refusal). */
    public interface Handler {
        Object handle(Req req);
    }

    /** A reply sent as it is (not in the envelope): the application key, web pages, files. */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, String body) {
            this(contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Paths reached before logging in: a stale token sent to them is not refused. */
    private static final java.util.Set<String> OPEN = new java.util.HashSet<>(java.util.Arrays.asList(
            "application/key", "login/password", "register/checkAccountExists", "register/message",
            "register/checkCodeMessage", "register/doRegister", "register/resetPassword", "account/queryMobile"));

    private final HttpServer http;
    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        Accounts.register(this);
        Jobs.register(this);
        Resumes.register(this);
        Deliveries.register(this);
        Talents.register(this);
        Money.register(this);
        Policies.register(this);
        Study.register(this);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(http, new State());
            http.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "backend");
                thread.setDaemon(true);
                return thread;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("backend stand-in on port " + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    /** Routes a path (without the leading '/') to a handler; the verb is not part of the key. */
    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Object reply;
        try {
            Req req = new Req(state, exchange.getRequestMethod(), path, exchange);
            Handler handler = routes.get(path);
            if (handler == null) {
                handler = Pages.handler(path);
            }
            if (handler == null) {
                send(exchange, 404, "text/plain; charset=utf-8",
                        ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!req.token.isEmpty() && !OPEN.contains(path) && state.accountByToken(req.token) == null) {
                throw new Refusal(401, "登录已失效，请重新登录");
            }
            synchronized (state) {
                reply = envelope(0, "操作成功", handler.handle(req));
            }
        } catch (Refusal refusal) {
            reply = envelope(refusal.code, refusal.getMessage(), null);
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            reply = envelope(1, "请求有误：" + e, null);
        }
        if (reply instanceof Raw) {
            send(exchange, 200, ((Raw) reply).contentType, ((Raw) reply).body);
        } else {
            send(exchange, 200, "application/json; charset=utf-8",
                    GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object envelope(int code, String message, Object data) {
        if (data instanceof Raw) {
            return data;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("message", message);
        out.put("data", data);
        return out;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A refusal: code != 0 and a message for the app. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its params (query and form fields), its JSON body, its token. */
    public static class Req {
        final State state;
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final JsonObject json;
        final String token;
        final String host;
        /** The request body as sent (an object stored by PUT). */
        final byte[] bytes;

        Req(State state, String method, String path, HttpExchange exchange) throws IOException {
            this.state = state;
            this.method = method;
            this.path = path;
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            this.bytes = readBytes(exchange.getRequestBody());
            String body = new String(bytes, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject parsed = null;
            if (type != null && type.contains("octet-stream")) {
                body = "";
            }
            if (type != null && type.contains("json") && !body.trim().isEmpty()) {
                JsonElement element = JsonParser.parseString(body);
                parsed = element.isJsonObject() ? element.getAsJsonObject() : null;
            } else {
                parseForm(body, params);
            }
            this.json = parsed;
            String t = exchange.getRequestHeaders().getFirst("token");
            if (t == null || t.isEmpty()) {
                t = params.get("token");
            }
            this.token = t == null ? "" : t;
            String h = exchange.getRequestHeaders().getFirst("Host");
            this.host = h != null ? h : "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }

        /** The base URL this request came to (http://host:port/). */
        public String baseUrl() {
            return "http://" + host + "/";
        }

        /** A param or JSON field as text, null when absent or JSON null. */
        public String str(String key) {
            if (json != null && json.has(key)) {
                JsonElement e = json.get(key);
                if (e.isJsonNull()) {
                    return null;
                }
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return params.get(key);
        }

        /** Like str, but refuses a request without the field. */
        public String need(String key) {
            String value = str(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal(1, "缺少参数：" + key);
            }
            return value.trim();
        }

        /** A whole-number field; null when absent, empty or not a number. */
        public Integer integer(String key) {
            String value = str(key);
            if (value == null) {
                return null;
            }
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public int integer(String key, int fallback) {
            Integer value = integer(key);
            return value == null ? fallback : value;
        }

        public int needInt(String key) {
            Integer value = integer(key);
            if (value == null) {
                throw new Refusal(1, "缺少参数：" + key);
            }
            return value;
        }

        public boolean bool(String key) {
            return "true".equalsIgnoreCase(str(key));
        }

        public JsonElement jsonField(String key) {
            return json == null ? null : json.get(key);
        }

        /** The logged-in account of this request's token (refused without a valid token). */
        public Rec user() {
            Rec account = state.accountByToken(token);
            if (account == null) {
                throw new Refusal(401, token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
            }
            return account;
        }

        /** The account of the token if one is given; refuses an unknown token, null without one. */
        public Rec optionalUser() {
            return token.isEmpty() ? null : user();
        }

        private static byte[] readBytes(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }

        private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(key, value);
            }
        }
    }
}
