// Stand-in for the app's server (its backend is not public): a small working replacement in plain
// Java (JDK HttpServer + Gson) that keeps users, tokens, OTP codes and each user's data in memory
// and answers the endpoints of app.call.ApiService with the JSON the app's screens parse.
// Start: see README ("Stub server"); from a test: int port = new StubServer(0).start().
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * One handler method per path, registered in the constructor with {@code route("path", this::m)}
 * ("path/*" takes any rest, read with {@link Request#rest}). A handler reads {@link Request#field},
 * {@link Request#user()} (the token's user, or null) and returns {@link #ok} or {@link #fail}.
 */
public class StubServer {
    /** Handles one path. */
    public interface Handler {
        Reply handle(Request request);
    }

    /** An answer: HTTP status and a JSON body. */
    public static final class Reply {
        final int status;
        final Map<String, Object> body;

        Reply(int status, Map<String, Object> body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A signed-up user and what the server keeps for them. */
    public static final class User {
        public final String uniqueCode = "U" + Long.toString(Math.abs(RANDOM.nextLong()), 36);
        public String email;
        public String phone;
        public String password;
        public String country;
        public String credit = "0";
        public String currency = "EUR";
        public String symbol = "€";
        public final String sipPassword = UUID.randomUUID().toString().substring(0, 12);
        /** The user's virtual numbers (AvailableDid fields) and the uniquecode of the default one. */
        public final List<Map<String, Object>> numbers = new ArrayList<>();
        public String defaultNumber;
        public int numberLimit = 3;

        /** The fields of app.model.UserDetail. */
        Map<String, Object> toJson(String token) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("uniquecode", uniqueCode);
            json.put("phone", phone);
            json.put("email", email);
            json.put("country", country);
            json.put("credit", credit);
            if (token != null) json.put("access_token", token);
            json.put("sipUsername", uniqueCode);
            json.put("sipDomain", "127.0.0.1");
            json.put("sipPassword", sipPassword);
            json.put("sipPort", "5060");
            json.put("sipTransport", "udp");
            json.put("currency", currency);
            json.put("symbol", symbol);
            json.put("zeyi_pay", false);
            return json;
        }
    }

    /** One request: method, path, form and query fields, and the user its token names. */
    public final class Request {
        public final String method;
        public final String path;
        /** What "path/*" matched after the prefix. */
        public String rest = "";
        final Map<String, String> fields;
        final String token;

        Request(String method, String path, Map<String, String> fields, String token) {
            this.method = method;
            this.path = path;
            this.fields = fields;
            this.token = token;
        }

        public String field(String name) {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        public User user() {
            String code = token == null ? null : tokens.get(token);
            return code == null ? null : users.get(code);
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();

    private final int port;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;

    /** By uniquecode. */
    protected final Map<String, User> users = new ConcurrentHashMap<>();
    /** Access token to uniquecode. */
    protected final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Phone to the last OTP code sent to it. */
    protected final Map<String, String> otps = new ConcurrentHashMap<>();
    private volatile boolean paymentsPaid;

    public StubServer(int port) {
        this.port = port;
        route("register", this::register);
        route("login", this::login);
        route("check-user", this::checkUser);
        route("send-otp", this::sendOtp);
        route("forgot-password", this::forgotPassword);
        route("reset-password", this::resetPassword);
        route("social-login", this::socialLogin);
        route("profile", this::profile);
        route("did-default-number", this::defaultNumber);
        route("payment-verify", this::verifyPayment);
        route("did-default", this::defaultNumber);
        route("update-callerId", this::updateCallerId);
        route("appVersion", this::appVersion);
        route("check-balance", this::checkBalance);
        onSocket("con", (client, args) -> client.userId = args.get(0).getAsJsonObject().get("id").getAsString());
    }

    public static void main(String[] args) throws IOException {
        int port = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Stub server: http://127.0.0.1:" + port + "/");
    }

    protected void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on 127.0.0.1 (port 0: a free one) and returns the port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last OTP code sent to phone (what the SMS would carry), or null. */
    public String otpFor(String phone) {
        return otps.get(phone);
    }

    /** Store payments answer unpaid unless a test sets this. */
    public void setPaymentsPaid(boolean paid) {
        paymentsPaid = paid;
    }

    public static Reply ok(String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", true);
        body.put("message", message);
        if (data != null) body.put("data", data);
        return new Reply(200, body);
    }

    /** success false with the message; status 200 when the request was fine but refused. */
    public static Reply fail(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", false);
        body.put("message", message);
        return new Reply(status, body);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> fields = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8), fields);
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        Request request = new Request(exchange.getRequestMethod(), path, fields, token);
        if (path.startsWith("socket.io")) {
            socketIo(exchange, fields.get("sid"), new String(raw, StandardCharsets.UTF_8));
            return;
        }

        Reply reply;
        Handler handler = routes.get(path);
        if (handler == null) {
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                String prefix = route.getKey();
                if (prefix.endsWith("/*") && path.startsWith(prefix.substring(0, prefix.length() - 1))) {
                    request.rest = path.substring(prefix.length() - 1);
                    handler = route.getValue();
                    break;
                }
            }
        }
        try {
            reply = handler == null ? fail(404, "Not found: " + path) : handler.handle(request);
        } catch (RuntimeException e) {
            reply = fail(500, String.valueOf(e.getMessage()));
        }
        byte[] out = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // Users

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    /** The user with this email, or whose phone is this one (with or without country code). */
    protected User findUser(String emailOrPhone) {
        if (emailOrPhone == null) return null;
        String wanted = digits(emailOrPhone);
        for (User user : users.values()) {
            if (emailOrPhone.equalsIgnoreCase(user.email)) return user;
            String phone = digits(user.phone);
            if (wanted.length() >= 6 && !phone.isEmpty() && (phone.equals(wanted) || phone.endsWith(wanted))) return user;
        }
        return null;
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.uniqueCode);
        return token;
    }

    /** A fresh OTP for phone, kept until used; printed as the SMS would carry it. */
    protected String sendCode(String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        otps.put(phone, code);
        System.out.println("OTP for " + phone + ": " + code);
        return code;
    }

    private boolean useCode(String phone, String code) {
        return code != null && phone != null && otps.remove(phone, code);
    }

    // Endpoints

    Reply register(Request r) {
        String email = r.field("email"), phone = r.field("phone"), password = r.field("password");
        if (email == null || phone == null || password == null) return fail(422, "Email, phone and password are required");
        if (findUser(email) != null || findUser(phone) != null) return fail(409, "An account with this email or phone already exists");
        if (!useCode(phone, r.field("otp"))) return fail(422, "The OTP code is not valid");
        User user = new User();
        user.email = email;
        user.phone = phone;
        user.password = password;
        user.country = r.field("country");
        users.put(user.uniqueCode, user);
        return ok("Account created", user.toJson(newToken(user)));
    }

    Reply login(Request r) {
        User user = findUser(r.field("email"));
        if (user == null || !user.password.equals(r.field("password"))) return fail(401, "Invalid email, phone number or password");
        return ok("Logged in", user.toJson(newToken(user)));
    }

    Reply checkUser(Request r) {
        if (findUser(r.field("email")) != null || findUser(r.field("phone")) != null) {
            return fail(200, "An account with this email or phone already exists");
        }
        return ok("You can register with these details", null);
    }

    Reply sendOtp(Request r) {
        String phone = r.field("phone");
        if (phone == null) return fail(422, "Phone is required");
        sendCode(phone);
        return ok("An OTP code was sent to " + phone, null);
    }

    Reply forgotPassword(Request r) {
        User user = findUser(r.field("phone"));
        if (user == null) return fail(404, "No account uses this phone number");
        sendCode(user.phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uniquecode", user.uniqueCode);
        data.put("email", user.email);
        return ok("An OTP code was sent to your phone", data);
    }

    Reply resetPassword(Request r) {
        User user = r.field("uniquecode") != null ? users.get(r.field("uniquecode")) : null;
        if (user == null) user = findUser(r.field("email") != null ? r.field("email") : r.field("phone"));
        if (user == null) return fail(404, "No such account");
        String password = r.field("password");
        if (password == null) return fail(422, "Password is required");
        if (!useCode(user.phone, r.field("otp"))) return fail(422, "The OTP code is not valid");
        user.password = password;
        tokens.values().removeIf(user.uniqueCode::equals);
        return ok("Your password was changed", null);
    }

    Reply socialLogin(Request r) {
        User user = r.field("email") == null ? null : findUser(r.field("email"));
        if (user == null) return fail(200, "No account uses this email, please register");
        return ok("Logged in", user.toJson(newToken(user)));
    }

    Reply profile(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> data = user.toJson(null);
        data.put("did_numbers", user.numbers);
        data.put("did_limit", user.numberLimit);
        return ok("Profile", data);
    }

    Reply defaultNumber(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        for (Map<String, Object> number : user.numbers) {
            if (number.get("uniquecode").equals(user.defaultNumber)) return ok("Default number", number);
        }
        return ok("No default number", null);
    }

    Reply verifyPayment(Request r) {
        if (r.user() == null) return fail(401, "Unauthenticated");
        return paymentsPaid ? ok("Payment verified", null) : fail(200, "The payment was not completed");
    }

    /** The app version range appVersion reports for Android (a test may change it). */
    public volatile String minVersion = "1.0.0";
    public volatile String maxVersion = "1.4.13";

    /** is_callerId 1: the user's number uniquecode becomes the caller ID (default number); 0: the SIM again. */
    Reply updateCallerId(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        if (!"1".equals(r.field("is_callerId"))) {
            user.defaultNumber = null;
            return ok("Caller ID cleared", null);
        }
        for (Map<String, Object> number : user.numbers) {
            if (number.get("uniquecode").equals(r.field("uniquecode"))) {
                user.defaultNumber = r.field("uniquecode");
                return ok("Caller ID updated", null);
            }
        }
        return fail(404, "No such number");
    }

    Reply appVersion(Request r) {
        Map<String, Object> android = new LinkedHashMap<>();
        android.put("minVersion", minVersion);
        android.put("MaxVersion", maxVersion);
        android.put("updateURL", "market://details?id=com.obvilor");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Android", android);
        return ok("App version", data);
    }

    Reply checkBalance(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("credit", user.credit);
        data.put("currency", user.currency);
        return ok("Balance", data);
    }

    // Socket.IO at /socket.io/ (Engine.IO 4 long-polling, no upgrade to websocket)

    /** One connected socket: packets waiting for its next poll, and the user id its "con" event named. */
    public static final class SocketClient {
        final String sid = UUID.randomUUID().toString();
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        public volatile String userId;

        /** Sends event with its arguments (each turned to JSON) to this socket. */
        public void emit(String event, Object... args) {
            List<Object> packet = new ArrayList<>();
            packet.add(event);
            for (Object arg : args) packet.add(arg);
            out.add("42" + GSON.toJson(packet));
        }
    }

    /** Handles one event the app emits; args are the event's arguments. */
    public interface SocketHandler {
        void handle(SocketClient client, JsonArray args);
    }

    protected final Map<String, SocketClient> sockets = new ConcurrentHashMap<>();
    private final Map<String, SocketHandler> socketHandlers = new ConcurrentHashMap<>();

    protected void onSocket(String event, SocketHandler handler) {
        socketHandlers.put(event, handler);
    }

    /** The connected sockets whose "con" named this user id (phone). */
    public List<SocketClient> socketsOf(String userId) {
        List<SocketClient> found = new ArrayList<>();
        for (SocketClient client : sockets.values()) if (userId != null && userId.equals(client.userId)) found.add(client);
        return found;
    }

    private void socketIo(HttpExchange exchange, String sid, String body) throws IOException {
        String reply;
        int status = 200;
        SocketClient client = sid == null ? null : sockets.get(sid);
        if (sid == null) {
            client = new SocketClient();
            sockets.put(client.sid, client);
            Map<String, Object> open = new LinkedHashMap<>();
            open.put("sid", client.sid);
            open.put("upgrades", new ArrayList<>());
            open.put("pingInterval", 25000);
            open.put("pingTimeout", 20000);
            open.put("maxPayload", 1000000);
            reply = "0" + GSON.toJson(open);
        } else if (client == null) {
            status = 400;
            reply = "{\"code\":1,\"message\":\"Session ID unknown\"}";
        } else if ("POST".equals(exchange.getRequestMethod())) {
            for (String packet : body.split("\u001e")) socketPacket(client, packet);
            reply = "ok";
        } else {
            List<String> packets = new ArrayList<>();
            try {
                String first = client.out.poll(25, TimeUnit.SECONDS);
                packets.add(first != null ? first : "2");
            } catch (InterruptedException e) {
                packets.add("6");
            }
            client.out.drainTo(packets);
            reply = String.join("\u001e", packets);
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** "40" connects the namespace, "42[event, args...]" is an event, "1"/"41" closes; pongs need nothing. */
    private void socketPacket(SocketClient client, String packet) {
        if (packet.startsWith("40")) {
            client.out.add("40" + GSON.toJson(Map.of("sid", client.sid)));
        } else if (packet.startsWith("42")) {
            JsonArray args = JsonParser.parseString(packet.substring(packet.indexOf('['))).getAsJsonArray();
            SocketHandler handler = socketHandlers.get(args.remove(0).getAsString());
            if (handler != null) handler.handle(client, args);
        } else if (packet.equals("1") || packet.startsWith("41")) {
            sockets.remove(client.sid);
        }
    }
}
