package cn.bradafen.stages.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's servers, which can't be had here: one small HTTP server on 127.0.0.1 that
 * answers the app's requests on in-memory data. Each of the app's hosts is a path prefix (see
 * {@link #base(String)}); the system property {@code stages.server} points the app at it. Started by
 * the start command and by the tests.
 */
public final class StandInServer {

    /** One endpoint: reads the request and answers with the object to send back. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A request as the handlers see it: its query and form or JSON body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        /** The body as a JSON object (an empty one where the body is not JSON). */
        public JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** A parameter from the query, the form body or the JSON body. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            Map<String, String> form = parseQuery(body);
            if (form.containsKey(name)) {
                return form.get(name);
            }
            JsonElement value = json().get(name);
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }

    /** An answer whose body is sent as it is, with this status. */
    public static final class Raw {
        final int status;
        final String body;
        /** Sent instead of body where set (e.g. an image). */
        byte[] bytes;
        /** Added to the answer's headers, e.g. Set-Cookie. */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public Raw(int status, byte[] bytes) {
            this(status, "");
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new Gson();

    private static StandInServer shared;

    /**
     * The one server of this class loader, started on first use. The app reads its base URLs once,
     * so every test in a run talks to the same server, each on fresh data.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = new StandInServer().start();
        } else {
            shared.reset();
        }
        System.setProperty("stages.server", shared.url());
        return shared;
    }

    private HttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    public WebData web;
    public HomeData home;
    public MallData mall;
    public UserData user;
    public CardData card;
    public CartData cart;
    public MallGoodsData goods;
    public GatewayData gateway;
    public PaymentData pay;
    public OrderData order;
    public MemberData member;
    public DfpData dfp;

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        reset();
    }

    /** Starts every endpoint again on fresh data, as the server has it when it starts. */
    public void reset() {
        routes.clear();
        mall = new MallData();
        mall.register(this);
        user = new UserData();
        user.register(this);
        card = new CardData(user);
        card.register(this);
        cart = new CartData(user);
        cart.register(this);
        goods = new MallGoodsData();
        goods.register(this);
        home = new HomeData(goods);
        home.register(this);
        gateway = new GatewayData();
        gateway.register(this);
        pay = new PaymentData(cart);
        pay.register(this);
        order = new OrderData(cart);
        order.register(this);
        web = new WebData();
        web.register(this);
        member = new MemberData(user);
        member.register(this);
        (dfp = new DfpData()).register(this);
    }

    /** Starts the server and points the app's base URLs at it. */
    public StandInServer start() {
        server.start();
        System.setProperty("stages.server", url());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Stops answering: requests meet a closed port until {@link #resume()}. */
    public void pause() {
        server.stop(0);
    }

    /** Answers again, on the same port. */
    public void resume() throws IOException {
        int port = server.getAddress().getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The prefix under which the server answers for one of the app's hosts, e.g. "mall". */
    public static String base(String host) {
        return "/" + host;
    }

    /** Adds an endpoint, e.g. on("GET", "/mall/uc-api/protocol/private", handler). */
    public void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Request request = new Request(exchange.getRequestMethod(), path, body);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k, v.isEmpty() ? "" : v.get(0)));
        request.query.putAll(parseQuery(exchange.getRequestURI().getRawQuery()));
        Handler handler = routes.get(request.method + " " + path);
        int status = 200;
        String answer;
        Raw raw = null;
        try {
            if (handler == null) {
                status = 404;
                answer = "{\"code\":\"404\",\"msg\":\"no such endpoint: " + path + "\"}";
            } else {
                Object result = handler.handle(request);
                if (result instanceof Raw) {
                    raw = (Raw) result;
                    status = ((Raw) result).status;
                    answer = ((Raw) result).body;
                } else {
                    answer = result instanceof String ? (String) result : GSON.toJson(result);
                }
            }
        } catch (Exception e) {
            status = 500;
            answer = "{\"code\":\"500\",\"msg\":\"" + e + "\"}";
        }
        byte[] bytes = raw != null && raw.bytes != null ? raw.bytes : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw != null && raw.bytes != null ? "image/png" : answer.startsWith("<!DOCTYPE html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        if (raw != null) {
            raw.headers.forEach(exchange.getResponseHeaders()::add);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty() || raw.trim().startsWith("{")) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
