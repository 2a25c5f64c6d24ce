// Stand-in for the app's server (its backend is not public): a small working replacement in plain
// Java (JDK HttpServer + Gson) that keeps users, tokens, OTP codes and each user's data in memory
// and answers the endpoints of app.call.ApiService with the JSON the app's screens parse.
// Start: see README ("Stub server"); from a test: int port = new StubServer(0).start().
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
        /** Whether the account may pay on the payment web page (UserDetail "zeyi_pay"). */
        public boolean webPay;
        /** Numbers the user blocked, and the user's calls (number, name, date, type), oldest first. */
        public final List<String> blocked = new ArrayList<>();
        public final List<Map<String, Object>> calls = new ArrayList<>();
        public final List<Map<String, Object>> bundles = new ArrayList<>();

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
            json.put("zeyi_pay", webPay);
            return json;
        }
    }

    /** One request: method, path, form and query fields, and the user its token names. */
    public final class Request {
        public final String path;
        /** What "path/*" matched after the prefix. */
        public String rest = "";
        final Map<String, String> fields;
        final String token;
        /** Files of a multipart body: field name to {file name, bytes}. */
        final Map<String, Object[]> files = new HashMap<>();

        Request(String path, Map<String, String> fields, String token) {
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
        numberRoutes();
        messagingRoutes();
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
        Request request = new Request(path, fields, token);
        if (type != null && type.startsWith("multipart/form-data")) parseMultipart(type, raw, fields, request.files);
        if (path.startsWith("socket.io")) {
            socketIo(exchange, fields.get("sid"), new String(raw, StandardCharsets.UTF_8));
            return;
        }
        byte[] file = path.startsWith("media/") ? media.get(path.substring(6)) : null;
        if (file != null) {
            String fileType = java.net.URLConnection.guessContentTypeFromName(path);
            send(exchange, 200, fileType != null ? fileType : "application/octet-stream", file);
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
        send(exchange, reply.status, "application/json; charset=utf-8", GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(body);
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
        User user = findUser(r.field("email"));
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
        Map<String, Object> number = numberOf(user, user.defaultNumber);
        return number != null ? ok("Default number", number) : ok("No default number", null);
    }

    Reply verifyPayment(Request r) {
        if (r.user() == null) return fail(401, "Unauthenticated");
        return fail(200, "The payment was not completed");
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
        if (numberOf(user, r.field("uniquecode")) == null) return fail(404, "No such number");
        user.defaultNumber = r.field("uniquecode");
        return ok("Caller ID updated", null);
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

    // Calls, contacts, numbers and credits (helper ui-b)

    /** Numbers on sale by country (name, nameCode, dial code, states → cities → numbers, or cities; prices). */
    protected final List<Map<String, Object>> catalog = new ArrayList<>();
    /** France's numbers (DidNumber fields) and plans (FrancePlanDuration fields). */
    protected final List<Map<String, Object>> franceNumbers = new ArrayList<>();
    protected final List<Map<String, Object>> francePlans = new ArrayList<>();
    /** Per-minute and per-SMS rates by destination prefix (longest prefix wins). */
    protected final Map<String, String[]> rates = new LinkedHashMap<>();
    /** Top-up packages (amount of credit and the store product that buys it). */
    protected final List<Map<String, Object>> topUps = new ArrayList<>();
    /** Minutes and SMS bundles by country (bradelin.Country / Bundle2 fields). */
    protected final List<Map<String, Object>> bundleCatalog = new ArrayList<>();
    /** Reserved orders by sku_id: the number, its country and dial code. */
    protected final Map<String, Map<String, Object>> reserved = new ConcurrentHashMap<>();
    /** Payment tokens issued (token → amount, currency, order id); the stub never completes one. */
    public final Map<String, Map<String, String>> paymentTokens = new ConcurrentHashMap<>();
    /** Uploaded files by name. */
    protected final Map<String, byte[]> media = new ConcurrentHashMap<>();

    private void numberRoutes() {
        route("call-list", this::callList);
        route("call-list/delete", this::deleteCalls);
        route("block-number", this::blockNumber);
        route("unblock-number", this::unblockNumber);
        route("block-number-list", this::blockedList);
        route("rate-list", this::rateList);
        route("did-number/*", this::numberDetail);
        route("did-number/setting", this::numberSetting);
        route("did-number/delete", this::deleteNumber);
        route("update-did-profile", this::updateNumberProfile);
        route("did-renew/*", this::renewPrices);
        route("did-number-renew", this::renewNumber);
        route("did-country-list", this::countryList);
        route("france-number-list", this::franceNumberList);
        route("did-reserve-order", this::reserveNumber);
        route("did-create-order", this::createOrder);
        route("did-create-request", this::createOrder);
        route("media-upload", this::uploadMedia);
        route("proof_types/*", this::proofTypes);
        route("topup/", this::topUpList);
        route("payment-token", this::paymentToken);
        route("bundle", this::bundleList);
        route("user-bundle", this::userBundles);

        List<Object> gbPrices = List.of(price(1, "4.00", "com.obvilor.usd.4"), price(3, "10.00", "com.obvilor.usd.10"));
        catalog.add(country("United Kingdom", "GB", 44, gbPrices, List.of(
                state("1", "England", city("London", "LON", "+442071234567", "+442071234568"), city("Manchester", "MAN", "+441611234567")),
                state("2", "Scotland", city("Edinburgh", "EDI", "+441311234567"))), null));
        catalog.add(country("Spain", "ES", 34, List.of(price(1, "3.00", "com.obvilor.usd.3")), null,
                List.of(city("Madrid", "MAD", "+34911234567", "+34911234568"))));
        catalog.add(country("France", "FR", 33, null, null, null));
        for (String number : new String[]{"+33170123456", "+33170123457"}) {
            Map<String, Object> did = new LinkedHashMap<>();
            did.put("didID", 100 + franceNumbers.size());
            did.put("did_number", number);
            did.put("city_id", 1);
            did.put("did_status", "free");
            franceNumbers.add(did);
        }
        francePlans.add(plan(1, 1, "5.00", "com.obvilor.eur.5"));
        francePlans.add(plan(2, 6, "25.00", "com.obvilor.eur.25"));
        rates.put("1", new String[]{"0.02", "0.01"});
        rates.put("33", new String[]{"0.05", "0.04"});
        rates.put("44", new String[]{"0.04", "0.03"});
        rates.put("", new String[]{"0.15", "0.10"});
        for (String amount : new String[]{"5", "10", "20"}) {
            Map<String, Object> topUp = new LinkedHashMap<>();
            topUp.put("id", topUps.size() + 1);
            topUp.put("amount", amount);
            topUp.put("product_id", "com.obvilor.credit." + amount);
            topUps.add(topUp);
        }
        bundleCatalog.add(bundleCountry(1, "United Kingdom", "GB", "44", bundle(1, "CALL", "100", "5.00"), bundle(2, "SMS", "50", "3.00")));
        bundleCatalog.add(bundleCountry(2, "France", "FR", "33", bundle(3, "CALL", "200", "8.00"), bundle(4, "SMS", "100", "4.00")));
    }

    private static Map<String, Object> price(int period, String amount, String productId) {
        return new LinkedHashMap<>(Map.of("period", period, "amount", amount, "product_id", productId));
    }

    private static Map<String, Object> plan(int id, int period, String cost, String productId) {
        return new LinkedHashMap<>(Map.of("planID", id, "period", period, "cost", cost, "currency", "EUR", "product_id", productId));
    }

    private static Map<String, Object> city(String name, String code, String... numbers) {
        List<Object> list = new ArrayList<>();
        for (String number : numbers) list.add(new LinkedHashMap<>(Map.of("number", number)));
        return new LinkedHashMap<>(Map.of("name", name, "nameCode", code, "numbers", list));
    }

    @SafeVarargs
    private static Map<String, Object> state(String id, String name, Map<String, Object>... cities) {
        return new LinkedHashMap<>(Map.of("id", id, "type", "state", "name", name, "cities", new ArrayList<>(List.of(cities))));
    }

    private static Map<String, Object> country(String name, String code, int dial, List<Object> prices, List<Object> states, List<Object> cities) {
        Map<String, Object> country = new LinkedHashMap<>();
        country.put("name", name);
        country.put("nameCode", code);
        country.put("dial_code", dial);
        if (states != null) country.put("states", new ArrayList<>(states));
        if (cities != null) country.put("cities", new ArrayList<>(cities));
        if (prices != null) country.put("prices", new ArrayList<>(prices));
        return country;
    }

    private static Map<String, Object> bundle(int id, String type, String amount, String cost) {
        return new LinkedHashMap<>(Map.of("bundleID", id, "bundle_type", type, "bundle", amount, "cost", cost, "currency", "EUR", "period", 30, "status", 1));
    }

    @SafeVarargs
    private static Map<String, Object> bundleCountry(int id, String name, String alpha2, String prefix, Map<String, Object>... bundles) {
        return new LinkedHashMap<>(Map.of("id", id, "countryname", name, "alpha2code", alpha2, "countrycode", alpha2,
                "countryprefix", prefix, "currency", "EUR", "bundles", List.of(bundles)));
    }

    /** A call of user (what the SIP side would log); date is ISO-8601 UTC. */
    public Map<String, Object> addCall(User user, String number, String type, String date) {
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("number", number);
        call.put("type", type);
        call.put("date", date);
        user.calls.add(call);
        return call;
    }

    private static boolean sameNumber(String a, String b) {
        String x = digits(a), y = digits(b);
        return !x.isEmpty() && !y.isEmpty() && (x.endsWith(y) || y.endsWith(x)) && Math.min(x.length(), y.length()) >= 6;
    }

    private static boolean isBlocked(User user, String number) {
        for (String blocked : user.blocked) if (sameNumber(blocked, number)) return true;
        return false;
    }

    private static java.math.BigDecimal money(String value) {
        try {
            return new java.math.BigDecimal(value == null ? "0" : value.trim());
        } catch (NumberFormatException e) {
            return java.math.BigDecimal.ZERO;
        }
    }

    /** Takes amount from the user's credit; false (and no change) when the credit is short. */
    private static boolean charge(User user, String amount) {
        java.math.BigDecimal left = money(user.credit).subtract(money(amount));
        if (left.signum() < 0) return false;
        user.credit = left.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        return true;
    }

    private Map<String, Object> numberOf(User user, String uniqueCode) {
        for (Map<String, Object> number : user.numbers) if (number.get("uniquecode").equals(uniqueCode)) return number;
        return null;
    }

    /** The catalog country of a number (by dial code), or null. */
    private Map<String, Object> countryOf(Map<String, Object> number) {
        for (Map<String, Object> country : catalog) {
            if (country.get("dial_code").equals(number.get("caller_id_type"))) return country;
        }
        return null;
    }

    /** The renewal prices of a number's country, or of the first catalog country when it has none. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> pricesOf(Map<String, Object> number) {
        Map<String, Object> country = countryOf(number);
        return (List<Map<String, Object>>) (country != null && country.get("prices") != null ? country.get("prices") : catalog.get(0).get("prices"));
    }

    private static String inMonths(String from, int months) {
        java.time.LocalDate start;
        try {
            start = java.time.LocalDate.parse(from);
        } catch (RuntimeException e) {
            start = java.time.LocalDate.now();
        }
        if (start.isBefore(java.time.LocalDate.now())) start = java.time.LocalDate.now();
        return start.plusMonths(months).toString();
    }

    Reply callList(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        // One number's history whenever "phone" is sent; an empty one (a withheld caller) matches calls with no number.
        String phone = r.fields.get("phone");
        List<Map<String, Object>> calls = new ArrayList<>();
        for (int i = user.calls.size() - 1; i >= 0; i--) {
            Map<String, Object> call = user.calls.get(i);
            String number = (String) call.get("number");
            if (phone != null && !(phone.isEmpty() ? digits(number).isEmpty() : sameNumber(number, phone))) continue;
            Map<String, Object> row = new LinkedHashMap<>(call);
            row.putIfAbsent("name", call.get("number"));
            row.put("block_status", isBlocked(user, number) ? 1 : 0);
            calls.add(row);
        }
        int lastPage = 1;
        if (phone == null) {
            int page = r.field("page") == null ? 1 : Integer.parseInt(r.field("page"));
            lastPage = Math.max(1, (calls.size() + 9) / 10);
            calls = calls.subList(Math.min(calls.size(), (page - 1) * 10), Math.min(calls.size(), page * 10));
        }
        Reply reply = ok("Calls", new ArrayList<>(calls));
        reply.body.put("lastPage", lastPage);
        return reply;
    }

    Reply deleteCalls(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        if (r.field("phone") == null) return fail(422, "Phone is required");
        user.calls.removeIf(call -> sameNumber((String) call.get("number"), r.field("phone")));
        return ok("Call history deleted", null);
    }

    Reply blockNumber(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        String phone = r.field("phone");
        if (digits(phone).length() < 6) return fail(422, "Please enter a valid number");
        if (isBlocked(user, phone)) return fail(200, "This number is already blocked");
        user.blocked.add(phone.trim());
        return ok("Number blocked", null);
    }

    Reply unblockNumber(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        if (!user.blocked.removeIf(number -> sameNumber(number, r.field("phone")))) return fail(404, "This number is not blocked");
        return ok("Number unblocked", null);
    }

    Reply blockedList(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        List<Object> list = new ArrayList<>();
        for (String number : user.blocked) list.add(Map.of("number", number));
        return ok("Blocked numbers", list);
    }

    Reply rateList(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        String destination = digits(r.field("destination"));
        String best = "";
        for (String prefix : rates.keySet()) if (destination.startsWith(prefix) && prefix.length() > best.length()) best = prefix;
        Map<String, Object> rate = new LinkedHashMap<>();
        rate.put("call_rate", rates.get(best)[0]);
        rate.put("sms_rate", rates.get(best)[1]);
        rate.put("status", isBlocked(user, r.field("destination")) ? 1 : 0);
        return ok("Rates", List.of(rate));
    }

    /** did-number/{uniquecode}: the number with the detail fields SettingsFragment reads. */
    Reply numberDetail(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> number = numberOf(user, r.rest);
        if (number == null) return fail(404, "No such number");
        Map<String, Object> data = new LinkedHashMap<>(number);
        data.put("did_number", number.get("number"));
        data.put("did_name", number.get("name"));
        data.put("did_status", number.get("status"));
        data.putIfAbsent("expired_at", inMonths(null, 1));
        data.putIfAbsent("availability", 1);
        data.put("voicemail", greetingOf(number));
        return ok("Number", data);
    }

    Reply numberSetting(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> number = numberOf(user, r.field("uniquecode"));
        if (number == null) return fail(404, "No such number");
        if (r.field("availability") != null) number.put("availability", Integer.parseInt(r.field("availability")));
        if (r.field("greeting") != null) greetingOf(number).put("voicemail_status", Integer.parseInt(r.field("greeting")));
        if (r.field("greeting_status") != null) greetingOf(number).put("type", r.field("greeting_status"));
        return ok(r.field("availability") != null ? "Availability saved" : "Voicemail setting saved", null);
    }

    Reply deleteNumber(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> number = numberOf(user, r.field("uniquecode"));
        if (number == null) return fail(404, "No such number");
        String digits = digits((String) number.get("number"));
        if (!digits.substring(Math.max(0, digits.length() - 4)).equals(r.field("last_digit"))) {
            return fail(200, "The last 4 digits do not match this number");
        }
        user.numbers.remove(number);
        if (number.get("uniquecode").equals(user.defaultNumber)) user.defaultNumber = null;
        return ok("Your number was deleted", null);
    }

    Reply updateNumberProfile(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> number = numberOf(user, r.field("uniquecode"));
        if (number == null) return fail(404, "No such number");
        if (r.field("did_name") != null) number.put("name", r.field("did_name"));
        Object[] picture = r.files.get("app_picture");
        // An empty app_picture keeps the picture the number has.
        if (picture != null) number.put("profile_picture", storeMedia(picture));
        return ok("Number updated", null);
    }

    /** did-renew/{uniquecode}: the renewal prices of the number's country. */
    Reply renewPrices(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> number = numberOf(user, r.rest);
        if (number == null) return fail(404, "No such number");
        return ok("Renewal prices", Map.of("price", pricesOf(number)));
    }

    /** Pays the renewal of the chosen period and moves the expiry on by it. */
    Reply renewNumber(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> number = numberOf(user, r.field("uniquecode"));
        if (number == null) return fail(404, "No such number");
        int period = Integer.parseInt(r.field("period"));
        String amount = null;
        for (Map<String, Object> price : pricesOf(number)) if (price.get("period").equals(period)) amount = (String) price.get("amount");
        if (amount == null) return fail(422, "No such period");
        if (!"Credit".equals(r.field("type"))) return fail(200, "The payment was not completed");
        if (!charge(user, amount)) return fail(200, "Insufficient credit");
        number.put("expired_at", inMonths((String) number.get("expired_at"), period));
        return ok("Your number was renewed", null);
    }

    Reply countryList(Request r) {
        if (r.user() == null) return fail(401, "Unauthenticated");
        return ok("Countries", catalog);
    }

    Reply franceNumberList(Request r) {
        if (r.user() == null) return fail(401, "Unauthenticated");
        return ok("France numbers", Map.of("numbers", franceNumbers, "plans", francePlans));
    }

    /** Holds an available number for the user's order; the order names it by sku_id. */
    Reply reserveNumber(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        String wanted = r.field("did_number");
        for (Map<String, Object> country : catalog) {
            if (!country.get("nameCode").equals(r.field("country"))) continue;
            Object didId = null;
            if ("FR".equals(country.get("nameCode"))) {
                for (Map<String, Object> did : franceNumbers) if (did.get("did_number").equals(wanted)) didId = did.get("didID");
            } else if (wanted != null && GSON.toJson(country).contains("\"" + wanted + "\"")) {
                didId = digits(wanted);
            }
            if (didId == null) break;
            for (Map<String, Object> order : reserved.values()) {
                if (order.get("number").equals(wanted)) return fail(200, "This number is no longer available");
            }
            String sku = "SKU-" + UUID.randomUUID().toString().substring(0, 8);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("number", wanted);
            order.put("dial_code", country.get("dial_code"));
            order.put("user", user.uniqueCode);
            reserved.put(sku, order);
            return ok("Number reserved", Map.of("sku_id", sku, "did_id", String.valueOf(didId)));
        }
        return fail(200, "This number is no longer available");
    }

    /** did-create-order / did-create-request: pays the reserved number by credit and gives it to the user. */
    Reply createOrder(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> order = r.field("sku_id") == null ? null : reserved.get(r.field("sku_id"));
        if (order == null || !user.uniqueCode.equals(order.get("user"))) return fail(404, "No such order");
        if (!"Credit".equals(r.field("wallet_type"))) return fail(200, "The payment was not completed");
        if (!charge(user, r.field("amount"))) return fail(200, "Insufficient credit");
        reserved.remove(r.field("sku_id"));
        String number = (String) order.get("number");
        // The number leaves the catalog.
        franceNumbers.removeIf(did -> did.get("did_number").equals(number));
        for (Map<String, Object> country : catalog) removeNumber(country, number);
        boolean request = r.path.equals("did-create-request");
        Map<String, Object> did = new LinkedHashMap<>();
        did.put("uniquecode", "N" + digits(number));
        did.put("name", r.field("did_name"));
        did.put("number", number);
        did.put("type", request ? "P" : "A");
        did.put("status", request ? "P" : "A");
        did.put("caller_id_type", order.get("dial_code"));
        did.put("expired_at", inMonths(null, r.field("period") == null ? 1 : Integer.parseInt(r.field("period"))));
        did.put("availability", 1);
        Object[] picture = r.files.get("app_picture");
        if (picture != null) did.put("profile_picture", storeMedia(picture));
        user.numbers.add(did);
        if (user.defaultNumber == null) user.defaultNumber = (String) did.get("uniquecode");
        return ok(request ? "Your documents were sent for verification" : "Your number is ready", null);
    }

    @SuppressWarnings("unchecked")
    private static void removeNumber(Object node, String number) {
        if (node instanceof Map) {
            for (Object value : ((Map<String, Object>) node).values()) removeNumber(value, number);
        } else if (node instanceof List) {
            ((List<Object>) node).removeIf(item -> item instanceof Map && number.equals(((Map<String, Object>) item).get("number")));
            for (Object item : (List<Object>) node) removeNumber(item, number);
        }
    }

    private String storeMedia(Object[] file) {
        String name = UUID.randomUUID().toString().substring(0, 8) + "-" + file[0];
        media.put(name, (byte[]) file[1]);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/media/" + name;
    }

    Reply uploadMedia(Request r) {
        if (r.user() == null) return fail(401, "Unauthenticated");
        Object[] file = r.files.get("media");
        if (file == null) return fail(422, "No file");
        return ok("Uploaded", storeMedia(file));
    }

    /** proof_types/{Address|Business|Personal}. */
    Reply proofTypes(Request r) {
        String[] names;
        switch (r.rest) {
            case "Address": names = new String[]{"Utility bill", "Bank statement"}; break;
            case "Business": names = new String[]{"Company registration", "Tax certificate"}; break;
            case "Personal": names = new String[]{"Passport", "ID card", "Driving licence"}; break;
            default: return fail(404, "No such proof type");
        }
        List<Object> list = new ArrayList<>();
        for (String name : names) list.add(Map.of("id", r.rest.charAt(0) + String.valueOf(list.size() + 1), "attributes", Map.of("name", name)));
        return ok("Proof types", list);
    }

    Reply topUpList(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> topUp : topUps) {
            Map<String, Object> item = new LinkedHashMap<>(topUp);
            item.put("currency", user.currency);
            list.add(item);
        }
        return ok("Top-up packages", list);
    }

    /** Issues a payment token for a top-up or order; the payment page / store never completes it here. */
    Reply paymentToken(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        String orderId = r.field("order_id");
        if (orderId != null) {
            for (Map<String, String> payment : paymentTokens.values()) {
                if (orderId.equals(payment.get("order_id"))) return fail(200, "Order id already exists.");
            }
        }
        String token = UUID.randomUUID().toString();
        Map<String, String> payment = new HashMap<>();
        payment.put("amount", r.field("amount"));
        payment.put("currency", r.field("currency"));
        if (orderId != null) payment.put("order_id", orderId);
        paymentTokens.put(token, payment);
        return ok("Payment token", Map.of("token", token, "msisdn", user.phone, "currency", r.field("currency") == null ? user.currency : r.field("currency")));
    }

    /** bundle {bundle_type}: the countries with their bundles of that kind ("sms" → SMS, else CALL). */
    @SuppressWarnings("unchecked")
    Reply bundleList(Request r) {
        if (r.user() == null) return fail(401, "Unauthenticated");
        String type = "sms".equalsIgnoreCase(r.field("bundle_type")) ? "SMS" : "CALL";
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> country : bundleCatalog) {
            Map<String, Object> item = new LinkedHashMap<>(country);
            List<Object> bundles = new ArrayList<>();
            for (Map<String, Object> bundle : (List<Map<String, Object>>) country.get("bundles")) {
                if (type.equals(bundle.get("bundle_type"))) bundles.add(bundle);
            }
            item.put("bundles", bundles);
            list.add(item);
        }
        return ok("Bundles", list);
    }

    Reply userBundles(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        return ok("Your bundles", user.bundles);
    }

    /** Text parts go to fields, file parts to files (name → {file name, bytes}). */
    private static void parseMultipart(String type, byte[] raw, Map<String, String> fields, Map<String, Object[]> files) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) files.put(name.group(1), new Object[]{file.group(1), bytes});
            else fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // Messaging: SMS between numbers, voicemails and the greeting, and the chat socket (helper ui-c)

    /** Every SMS sent: id, from, to (numbers as sent), text, created_at. */
    protected final List<Map<String, Object>> smsStore = new ArrayList<>();
    /** SMS id to the uniquecodes of the users who deleted it from their conversation. */
    private final Map<Object, List<String>> smsDeletedBy = new ConcurrentHashMap<>();
    /** Voicemails by cdr_uuid (app.model.AudioModel fields, plus "did": the number they were left on). */
    protected final Map<String, Map<String, Object>> voicemails = new LinkedHashMap<>();
    /** Each user's copy of a chat, "<user digits>|<other digits>" to its messages, oldest first. */
    private final Map<String, List<JsonObject>> chats = new ConcurrentHashMap<>();
    /** The other party of each chat as the app names it, by the same key. */
    private final Map<String, String> chatPeers = new ConcurrentHashMap<>();

    private void messagingRoutes() {
        route("sms-list", this::smsList);
        route("send-sms", this::sendSms);
        route("sms-list/delete", this::deleteSmsList);
        route("voicemail-list/", this::voicemailList);
        route("voicemail/*", this::voicemail);
        route("v1/file_upload", this::uploadGreeting);
        onSocket("chat", this::chat);
        onSocket("chat-history", (client, args) -> client.emit("chat-history", chatOf(args)));
        onSocket("chat-list", this::chatList);
        onSocket("chat-list-delete", (client, args) -> {
            JsonObject request = args.get(0).getAsJsonObject();
            for (JsonElement rid : request.getAsJsonArray("rid")) chats.remove(chatKey(request.get("sid").getAsString(), rid.getAsString()));
        });
    }

    /** The numbers (digits) of user's virtual numbers. */
    private static List<String> numbersOf(User user) {
        List<String> numbers = new ArrayList<>();
        for (Map<String, Object> number : user.numbers) numbers.add(digits((String) number.get("number")));
        return numbers;
    }

    /** An SMS as the user sees it (models.CallLog / models.Message2 fields). */
    private Map<String, Object> smsRow(User user, Map<String, Object> sms) {
        boolean out = numbersOf(user).contains(digits((String) sms.get("from")));
        String other = (String) sms.get(out ? "to" : "from");
        Map<String, Object> row = new LinkedHashMap<>(sms);
        row.put("direction", out ? "Outbound" : "Inbound");
        row.put("caller_number", other);
        row.put("block_status", user.blocked.stream().anyMatch(b -> digits(b).equals(digits(other))) ? 1 : 0);
        return row;
    }

    /** page (from 1) of rows, 20 a page, with lastPage. */
    private static Reply page(String message, List<?> rows, String page) {
        int size = 20, number = page == null ? 1 : Integer.parseInt(page);
        Reply reply = ok(message, rows.subList(Math.min(rows.size(), (number - 1) * size), Math.min(rows.size(), number * size)));
        reply.body.put("lastPage", Math.max(1, (rows.size() + size - 1) / size));
        return reply;
    }

    /** With "phone": that conversation, newest first; without: the last SMS of each conversation. */
    Reply smsList(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        List<String> mine = numbersOf(user);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> others = new ArrayList<>();
        for (int i = smsStore.size() - 1; i >= 0; i--) {
            Map<String, Object> sms = smsStore.get(i);
            if (smsDeletedBy.getOrDefault(sms.get("id"), List.of()).contains(user.uniqueCode)) continue;
            if (!mine.contains(digits((String) sms.get("from"))) && !mine.contains(digits((String) sms.get("to")))) continue;
            Map<String, Object> row = smsRow(user, sms);
            String other = digits((String) row.get("caller_number"));
            if (r.field("phone") != null ? other.equals(digits(r.field("phone"))) : !others.contains(other)) rows.add(row);
            others.add(other);
        }
        return page("SMS", rows, r.field("page"));
    }

    Reply sendSms(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        if (r.field("text") == null || r.field("text").trim().isEmpty()) return fail(422, "The message is empty");
        if (r.field("to") == null || !numbersOf(user).contains(digits(r.field("from")))) return fail(422, "Send from one of your numbers");
        return ok("Message sent", smsRow(user, addSms(r.field("from"), r.field("to"), r.field("text"))));
    }

    /** Keeps an SMS from one number to another (also one that reaches a virtual number from outside). */
    public synchronized Map<String, Object> addSms(String from, String to, String text) {
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("id", smsStore.size() + 1);
        sms.put("from", from);
        sms.put("to", to);
        sms.put("text", text);
        sms.put("created_at", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now()));
        smsStore.add(sms);
        return sms;
    }

    Reply deleteSmsList(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        for (Map<String, Object> sms : smsStore) {
            if (digits((String) smsRow(user, sms).get("caller_number")).equals(digits(r.field("phone")))) {
                smsDeletedBy.computeIfAbsent(sms.get("id"), id -> new ArrayList<>()).add(user.uniqueCode);
            }
        }
        return ok("Conversation deleted", null);
    }

    /** A voicemail left on number (a virtual number) by caller: the audio is kept as media. */
    public Map<String, Object> addVoicemail(String number, String caller, byte[] audio, int seconds) {
        Map<String, Object> voicemail = new LinkedHashMap<>();
        String uuid = UUID.randomUUID().toString();
        voicemail.put("cdr_uuid", uuid);
        voicemail.put("did", number);
        voicemail.put("caller_id_number", caller);
        voicemail.put("direction", "Inbound");
        voicemail.put("startdate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        voicemail.put("billsec", String.valueOf(seconds));
        voicemail.put("recording_file", uuid + ".wav");
        voicemail.put("url", storeMedia(new Object[]{uuid + ".wav", audio}));
        voicemails.put(uuid, voicemail);
        return voicemail;
    }

    /** The voicemails of the user's number "uniquecode", newest first. */
    Reply voicemailList(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> number = numberOf(user, r.field("uniquecode"));
        if (number == null) return fail(404, "No such number");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> voicemail : voicemails.values()) {
            if (digits((String) voicemail.get("did")).equals(digits((String) number.get("number")))) rows.add(0, voicemail);
        }
        return page("Voicemails", rows, r.field("page"));
    }

    /** voicemail/{cdr_uuid}, for one of the user's numbers. */
    Reply voicemail(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> voicemail = voicemails.get(r.rest);
        if (voicemail == null || !numbersOf(user).contains(digits((String) voicemail.get("did")))) return fail(404, "No such voicemail");
        return ok("Voicemail", voicemail);
    }

    /** The greeting recorded for number "uniquecode" becomes its custom greeting (models.Voicemail). */
    Reply uploadGreeting(Request r) {
        User user = r.user();
        if (user == null) return fail(401, "Unauthenticated");
        Map<String, Object> number = numberOf(user, r.field("uniquecode"));
        Object[] file = r.files.get("recording_filename");
        if (number == null || file == null) return fail(422, "A number and a recording are required");
        greetingOf(number).put("url", storeMedia(file));
        greetingOf(number).put("type", "Custom");
        return ok("Your greeting was saved", null);
    }

    /** The number's voicemail setting (voicemail_status, type, url), made on first use. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> greetingOf(Map<String, Object> number) {
        return (Map<String, Object>) number.computeIfAbsent("voicemail", k -> new LinkedHashMap<>(Map.of("voicemail_status", 0, "type", "Default")));
    }

    // Chat: "chat" {sid, rid: [ids], msg, msg_type, ...} goes to both sides' sockets and into both copies of the chat.

    private static String chatKey(String user, String other) {
        return digits(user) + "|" + digits(other);
    }

    /** The messages of {sid, rid: [ids]} in the sid's copy. */
    private JsonArray chatOf(JsonArray args) {
        JsonObject request = args.get(0).getAsJsonObject();
        JsonArray messages = new JsonArray();
        for (JsonElement rid : request.getAsJsonArray("rid")) {
            chats.getOrDefault(chatKey(request.get("sid").getAsString(), rid.getAsString()), List.of()).forEach(messages::add);
        }
        return messages;
    }

    private void chat(SocketClient client, JsonArray args) {
        JsonObject message = args.get(0).getAsJsonObject().deepCopy();
        String sid = message.get("sid").getAsString();
        JsonArray rids = message.remove("rid").getAsJsonArray();
        message.remove("token");
        message.addProperty("timestamp", System.currentTimeMillis());
        for (JsonElement rid : rids) {
            String other = rid.getAsString();
            for (String[] side : new String[][]{{sid, other}, {other, sid}}) {
                chats.computeIfAbsent(chatKey(side[0], side[1]), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(message);
                chatPeers.put(chatKey(side[0], side[1]), side[1]);
            }
            for (SocketClient socket : sockets.values()) {
                String id = digits(socket.userId);
                if (!id.isEmpty() && (id.equals(digits(sid)) || id.equals(digits(other)))) socket.emit("chat", message);
            }
        }
    }

    /** "chat-list" {sid}: one row per chat of sid (app.model.MessageModel: id, msg, timestamp), newest first. */
    private void chatList(SocketClient client, JsonArray args) {
        String prefix = digits(args.get(0).getAsJsonObject().get("sid").getAsString()) + "|";
        List<JsonObject> rows = new ArrayList<>();
        chats.forEach((key, messages) -> {
            if (!key.startsWith(prefix) || messages.isEmpty()) return;
            JsonObject last = messages.get(messages.size() - 1);
            JsonObject row = new JsonObject();
            row.addProperty("id", chatPeers.get(key));
            row.addProperty("msg", last.has("msg") ? last.get("msg").getAsString() : last.has("address") ? last.get("address").getAsString() : "");
            row.add("timestamp", last.get("timestamp"));
            rows.add(row);
        });
        rows.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        client.emit("chat-list", list);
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
            // Every argument becomes JSON text in a "42" packet, so a byte array arrives as an
            // array of numbers. Socket.IO would send it as a binary attachment instead.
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
                // Unlike an Engine.IO server, this stub does not send a ping every pingInterval or
                // close a session whose client stops answering with pongs. The only ping is the
                // "2" sent when a GET poll waits 25 seconds and nothing is queued, and a session
                // ends only on a close packet.
                String first = client.out.poll(25, TimeUnit.SECONDS);
                packets.add(first != null ? first : "2");
            } catch (InterruptedException e) {
                packets.add("6");
            }
            client.out.drainTo(packets);
            reply = String.join("\u001e", packets);
        }
        send(exchange, status, "text/plain; charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    /** "40" connects the namespace, "42[event, args...]" is an event, "1"/"41" closes; pongs need nothing. */
    private void socketPacket(SocketClient client, String packet) {
        // Any "40" packet gets this reply whatever namespace it names, and events are looked up by
        // event name alone. Socket.IO instead keeps each namespace's connection and listeners
        // apart.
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
