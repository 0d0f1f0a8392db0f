/*
 * Stub backend standing in for the ride service: REST at http://127.0.0.1:<port>/api/v1
 * (com.sun.net.httpserver + Gson), socket.io at http://127.0.0.1:<sport> (SocketHub) and the
 * card payment gateway over HTTPS (Gateway), all on free ports, backed by one in-memory Store.
 *
 * From a test:
 *   Backend backend = new Backend();
 *   backend.start();
 *   System.setProperty("dart.base.url", backend.baseUrl());
 *   System.setProperty("dart.socket.url", backend.socketUrl());
 *   System.setProperty("pxpay.url", backend.gateway.pxPayUrl());
 *   System.setProperty("pxpost.url", backend.gateway.pxPostUrl());
 *   ... backend.store.findUserByEmail("rider@example.com") ...
 *   backend.stop();
 */
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    /** Snake-case keys from field names, ISO-8601 dates, nulls left out. */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Date.class, new IsoDateAdapter())
            .create();
    /** Writes finished trees, keeping the explicit nulls they hold (e.g. next_page). */
    private static final Gson OUT = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    public final SocketHub socket = new SocketHub();
    public final Gateway gateway = new Gateway();
    private HttpServer mServer;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public void start() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(mExecutor);
        mServer.start();
        socket.start();
        gateway.start();
        store.socket = socket;
        store.gateway = gateway;
        store.baseUrl = baseUrl();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
        socket.stop();
        gateway.stop();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/api/v1";
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socket.port();
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: method, path segments after /api/v1, query, headers and body. */
    private static class Call {
        String method;
        String[] seg;
        Map<String, String> query;
        HttpExchange ex;
        byte[] body;
        String outToken;

        String contentType() {
            String t = ex.getRequestHeaders().getFirst("Content-Type");
            return t == null ? "" : t.toLowerCase(Locale.US);
        }

        /** The JSON body as an object; "" (Retrofit's empty body) and no body give {}. */
        JsonObject json() {
            return Store.parse(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, String> form() {
            return params(new String(body, StandardCharsets.UTF_8));
        }

        boolean is(String m, String... path) {
            if (!method.equals(m) || seg.length != path.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (!path[i].equals("*") && !path[i].equals(seg[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.ex = ex;
        c.method = ex.getRequestMethod();
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), "UTF-8");
            if (path.startsWith("/api/v1")) {
                path = path.substring(7);
            }
            while (path.endsWith("/") && path.length() > 1) {
                path = path.substring(0, path.length() - 1);
            }
            c.seg = path.substring(1).split("/");
            c.query = params(ex.getRequestURI().getRawQuery());
            c.body = readAll(ex.getRequestBody());
            if (c.seg.length == 2 && c.seg[0].equals("files") && c.method.equals("GET")) {
                byte[] file = store.files.get(c.seg[1]);
                if (file == null) {
                    throw Store.error(404, "File not found");
                }
                ex.getResponseHeaders().set("Content-Type", c.seg[1].endsWith(".png") ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            JsonElement result = route(c);
            if (result == null) {
                throw Store.error(404, "No route for " + c.method + " " + path);
            }
            if (c.outToken != null) {
                ex.getResponseHeaders().set("X-Dart-Token", c.outToken);
            }
            send(ex, 200, result);
        } catch (Store.ApiError e) {
            JsonObject err = new JsonObject();
            err.addProperty("title", e.title);
            err.addProperty("error", e.getMessage());
            err.addProperty("type", e.type);
            JsonObject o = new JsonObject();
            o.add("error", err);
            send(ex, e.status, o);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("title", "Server error");
            err.addProperty("error", String.valueOf(e));
            err.addProperty("type", "server");
            JsonObject o = new JsonObject();
            o.add("error", err);
            send(ex, 500, o);
        }
    }

    private Store.User auth(Call c) {
        Store.User u = store.userByToken(c.ex.getRequestHeaders().getFirst("X-Dart-Token"));
        if (u == null) {
            throw Store.error(401, "Invalid or missing token");
        }
        return u;
    }

    private JsonElement route(Call c) throws Exception {
        Store s = store;
        if (c.seg.length >= 2 && c.seg[0].equals("users") && c.seg[1].equals("me")) {
            return routeMe(c, auth(c));
        }
        if (c.is("POST", "users", "sign_in")) {
            JsonObject in = c.json();
            JsonObject user = in.has("user") && in.get("user").isJsonObject() ? in.getAsJsonObject("user") : new JsonObject();
            String type = Store.str(in, "type") == null ? "normal" : Store.str(in, "type");
            Store.User u = s.signIn(type, Store.str(user, "email"), Store.str(user, "password"), Store.str(in, "token"));
            c.outToken = s.issueToken(u);
            return user(u);
        }
        if (c.is("POST", "users", "sign_up")) {
            JsonObject in = c.json();
            Store.User u = s.signUp(in.has("user") && in.get("user").isJsonObject() ? in.getAsJsonObject("user") : new JsonObject());
            c.outToken = s.issueToken(u);
            return user(u);
        }
        if (c.is("POST", "users", "reset_password")) {
            JsonObject in = c.json();
            s.resetPassword(in.has("user") && in.get("user").isJsonObject() ? Store.str(in.getAsJsonObject("user"), "email") : null);
            return message("Reset instructions sent");
        }
        if (c.is("GET", "free_rides")) {
            List<Store.FreeRide> active = new ArrayList<>();
            for (Store.FreeRide f : s.freeRides) {
                if (f.endedAt == null || f.endedAt.after(new Date())) {
                    active.add(f);
                }
            }
            return page(c, "free_rides", active);
        }
        if (c.is("GET", "surge_areas")) {
            JsonObject o = new JsonObject();
            o.add("surge_areas", GSON.toJsonTree(s.surgeAreas));
            return o;
        }
        if (c.is("GET", "settings")) {
            return s.settings;
        }
        if (c.is("GET", "problems", "reasons")) {
            JsonObject o = new JsonObject();
            o.add("reasons", GSON.toJsonTree(s.reasons));
            return o;
        }
        if (c.is("GET", "coupons", "*", "check")) {
            Store.Coupon coupon = s.coupon(c.seg[1]);
            if (coupon == null) {
                throw Store.error(404, "Coupon not found");
            }
            JsonObject co = new JsonObject();
            co.addProperty("id", coupon.id);
            co.addProperty("discount", coupon.discount);
            JsonObject o = new JsonObject();
            o.add("coupon", co);
            return o;
        }
        if (c.is("GET", "locations")) {
            Store.User u = s.userByToken(c.ex.getRequestHeaders().getFirst("X-Dart-Token"));
            JsonArray list = new JsonArray();
            for (Store.Place p : s.searchPlaces(c.query.get("q"), dbl(c.query.get("latitude")), dbl(c.query.get("longitude")))) {
                JsonObject o = new JsonObject();
                o.addProperty("place_id", p.placeId);
                o.addProperty("display_address", p.displayAddress());
                o.addProperty("favorite", s.isFavoritePlace(u, p.placeId));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("locations", list);
            return o;
        }
        if (c.is("GET", "locations", "find")) {
            JsonObject loc = new JsonObject();
            if (c.query.get("place_id") != null) {
                Store.Place p = s.place(c.query.get("place_id"));
                loc.addProperty("place_id", p.placeId);
                loc.addProperty("display_address", p.displayAddress());
                loc.addProperty("latitude", p.latitude);
                loc.addProperty("longitude", p.longitude);
            } else {
                Double lat = dbl(c.query.get("latitude"));
                Double lng = dbl(c.query.get("longitude"));
                if (lat == null || lng == null) {
                    throw Store.error(422, "A place id or a position is needed");
                }
                Store.Place p = s.nearestPlace(lat, lng);
                loc.addProperty("place_id", p.placeId);
                loc.addProperty("display_address", p.displayAddress());
                loc.addProperty("latitude", lat);
                loc.addProperty("longitude", lng);
            }
            JsonObject o = new JsonObject();
            o.add("location", loc);
            return o;
        }
        if (c.is("POST", "locations", "*", "favorite") || c.is("POST", "locations", "*", "unfavorite")) {
            s.favoritePlace(auth(c), c.seg[1], c.seg[2].equals("favorite"));
            return new JsonObject();
        }
        if (c.is("GET", "locations", "estimate_price")) {
            Double lat1 = dbl(c.query.get("pick_up_location[latitude]"));
            Double lng1 = dbl(c.query.get("pick_up_location[longitude]"));
            Double lat2 = dbl(c.query.get("drop_off_location[latitude]"));
            Double lng2 = dbl(c.query.get("drop_off_location[longitude]"));
            if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) {
                throw Store.error(422, "Parameter Not Completed");
            }
            return s.estimate(lat1, lng1, lat2, lng2);
        }
        return null;
    }

    private JsonElement routeMe(Call c, Store.User u) throws Exception {
        Store s = store;
        Map<String, String> q = c.query;
        if (c.is("GET", "users", "me")) {
            return user(u);
        }
        if (c.is("PUT", "users", "me")) {
            if (c.contentType().startsWith("multipart/")) {
                Part file = multipart(c, "user[profile_picture_attributes][file]");
                if (file == null) {
                    throw Store.error(422, "The picture is missing");
                }
                return user(s.setProfilePicture(u, file.fileName == null ? "picture.jpg" : file.fileName, file.content));
            }
            JsonObject in = c.json();
            return user(s.updateUser(u, in.has("user") && in.get("user").isJsonObject() ? in.getAsJsonObject("user") : new JsonObject()));
        }
        if (c.is("POST", "users", "me", "validate")) {
            return user(s.validate(u, c.form().get("code")));
        }
        if (c.is("POST", "users", "me", "resend")) {
            s.resendCode(u);
            return message("Code sent");
        }
        if (c.is("GET", "users", "me", "check_balance")) {
            JsonObject o = new JsonObject();
            o.addProperty("driver_current_balance", u.driverCurrentBalance == null ? "$0.00" : u.driverCurrentBalance);
            o.addProperty("title", "Balance");
            o.addProperty("status", "ok");
            o.addProperty("message", "Your balance is " + (u.driverCurrentBalance == null ? "$0.00" : u.driverCurrentBalance));
            return o;
        }
        if (c.is("GET", "users", "me", "report")) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date to = date(f, q.get("ended_date"));
            s.emailReport(u, date(f, q.get("started_date")), to == null ? null : new Date(to.getTime() + 24 * 3600_000L - 1));
            return message("Report sent to " + u.email);
        }
        if (c.is("POST", "users", "me", "devices")) {
            s.registerDevice(u, q.get("token"), q.get("udid"), q.get("platform"));
            return new JsonObject();
        }
        if (c.is("GET", "users", "me", "cards")) {
            JsonObject o = new JsonObject();
            o.add("cards", GSON.toJsonTree(s.cardsOf(u)));
            return o;
        }
        if (c.is("POST", "users", "me", "cards")) {
            Map<String, String> f = c.form();
            JsonObject o = new JsonObject();
            o.add("card", GSON.toJsonTree(s.addCard(u, f.get("token"), f.get("credit_card_number"), f.get("credit_card_type"))));
            return o;
        }
        if (c.is("POST", "users", "me", "cards", "*", "default")) {
            s.setDefaultCard(u, c.seg[3]);
            return message("Default card set");
        }
        if (c.is("DELETE", "users", "me", "cards", "*")) {
            s.deleteCard(u, c.seg[3]);
            return message("Card deleted");
        }
        if (c.is("GET", "users", "me", "drivers")) {
            Double lat = dbl(q.get("latitude"));
            Double lng = dbl(q.get("longitude"));
            if (lat == null || lng == null) {
                throw Store.error(422, "A position is needed");
            }
            JsonObject o = new JsonObject();
            o.add("drivers", GSON.toJsonTree(s.driversNear(lat, lng, null)));
            return o;
        }
        if (c.seg.length < 3 || !c.seg[2].equals("rides")) {
            return null;
        }
        // ---- rides
        if (c.is("POST", "users", "me", "rides")) {
            JsonObject in = c.json();
            return ride(s.createRide(u, in.has("ride") && in.get("ride").isJsonObject() ? in.getAsJsonObject("ride") : new JsonObject()));
        }
        if (c.is("GET", "users", "me", "rides", "current") || c.is("GET", "users", "me", "rides", "current", "sync")) {
            Store.Ride r = s.currentRide(u);
            if (r == null) {
                throw Store.error(404, "No current ride");
            }
            return ride(r);
        }
        if (c.is("POST", "users", "me", "rides", "current", "cancel")) {
            return ride(s.cancelCurrent(u, q.get("reason")));
        }
        if (c.is("POST", "users", "me", "rides", "current", "cache_cost")) {
            JsonObject o = new JsonObject();
            o.add("ride", s.cacheCost(u));
            return o;
        }
        if (c.is("POST", "users", "me", "rides", "current", "arrive")) {
            return ride(s.arrive(u));
        }
        if (c.is("POST", "users", "me", "rides", "current", "end")) {
            return ride(s.endRide(u, q.get("event")));
        }
        if (c.is("POST", "users", "me", "rides", "current", "cash")) {
            return ride(s.payByCash(u));
        }
        if (c.is("POST", "users", "me", "rides", "current", "pay")) {
            // The same path serves the rider's card payment ("" body) and the driver's cash receipt
            // (DriverReceivedCashBody): the token's user tells them apart.
            return ride(u.driver ? s.driverReceivedCash(u) : s.payByCard(u));
        }
        if (c.is("POST", "users", "me", "rides", "current", "complete")) {
            return ride(s.complete(u, c.form().get("amount")));
        }
        if (c.is("POST", "users", "me", "rides", "current", "rate")) {
            Map<String, String> f = c.form();
            return ride(s.rate(u, null, f.get("score"), f.get("comment")));
        }
        if (c.is("POST", "users", "me", "rides", "*", "rate")) {
            Map<String, String> f = c.form();
            return ride(s.rate(u, c.seg[3], f.get("score"), f.get("comment")));
        }
        if (c.is("POST", "users", "me", "rides", "*", "cancel")) {
            return ride(s.cancelById(u, c.seg[3], q.get("reason")));
        }
        if (c.is("POST", "users", "me", "rides", "*", "accept")) {
            long id;
            try {
                id = Long.parseLong(c.seg[3]);
            } catch (NumberFormatException e) {
                throw Store.error(404, "Ride not found");
            }
            return ride(s.acceptRide(u, id));
        }
        if (c.is("PUT", "users", "me", "rides", "*", "favorite") || c.is("PUT", "users", "me", "rides", "*", "unfavorite")) {
            return ride(s.favoriteRide(u, c.seg[3], c.seg[4].equals("favorite")));
        }
        if (c.is("POST", "users", "me", "rides", "*", "problem")) {
            JsonObject in = c.json();
            JsonObject o = new JsonObject();
            o.add("problem", GSON.toJsonTree(s.reportProblem(u, c.seg[3],
                    in.has("problem") && in.get("problem").isJsonObject() ? in.getAsJsonObject("problem") : new JsonObject())));
            return o;
        }
        if (c.is("GET", "users", "me", "rides", "history")) {
            return page(c, "rides", s.history(u));
        }
        if (c.is("GET", "users", "me", "rides", "upcomings")) {
            return page(c, "rides", s.upcoming(u));
        }
        if (c.is("GET", "users", "me", "rides", "favorites")) {
            return page(c, "rides", s.favorites(u));
        }
        if (c.is("GET", "users", "me", "rides", "payments")) {
            return page(c, "transactions", s.payments(u));
        }
        if (c.is("GET", "users", "me", "rides", "payments", "weekly")) {
            JsonArray weeks = s.weeklyStatements(u);
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement w : weeks) {
                list.add(w);
            }
            return page(c, "transactions", list);
        }
        if (c.is("POST", "users", "me", "rides", "payments", "email")) {
            // The app sends both dates through Date.toString().
            SimpleDateFormat f = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
            Map<String, String> form = c.form();
            s.emailReport(u, date(f, form.get("start_date")), date(f, form.get("end_date")));
            return new JsonPrimitive("Email sent to " + u.email);
        }
        return null;
    }

    // ---------------------------------------------------------------- replies

    private static JsonObject user(Store.User u) {
        JsonObject o = new JsonObject();
        o.add("user", GSON.toJsonTree(u));
        return o;
    }

    private JsonObject ride(Store.Ride r) {
        return store.wrap(r);
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** {key: [page items], meta: {pagination: {...}}}, PAGE_SIZE items a page from ?page=1. */
    private static JsonObject page(Call c, String key, List<?> all) {
        int pageNo = 1;
        try {
            pageNo = Math.max(1, Integer.parseInt(c.query.get("page")));
        } catch (Exception ignored) {
        }
        int pages = Math.max(1, (all.size() + Store.PAGE_SIZE - 1) / Store.PAGE_SIZE);
        int from = Math.min(all.size(), (pageNo - 1) * Store.PAGE_SIZE);
        int to = Math.min(all.size(), from + Store.PAGE_SIZE);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", String.valueOf(all.size()));
        pagination.addProperty("current_page", String.valueOf(pageNo));
        pagination.addProperty("total_pages", String.valueOf(pages));
        pagination.add("next_page", pageNo < pages ? new JsonPrimitive(String.valueOf(pageNo + 1)) : JsonNull.INSTANCE);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject o = new JsonObject();
        o.add(key, GSON.toJsonTree(all.subList(from, to)));
        o.add("meta", meta);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = OUT.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- parsing

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Query or form pairs; names are decoded too, so pick_up_location%5Blatitude%5D works. */
    static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        try {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    private static Double dbl(String s) {
        try {
            return s == null ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Date date(SimpleDateFormat f, String s) {
        try {
            return s == null ? null : f.parse(s);
        } catch (ParseException e) {
            throw Store.error(422, "Wrong date: " + s);
        }
    }

    private static class Part {
        String fileName;
        byte[] content;
    }

    /** The named part of a multipart/form-data body (as Retrofit's @Multipart sends it). */
    private static Part multipart(Call c, String name) {
        String type = c.ex.getRequestHeaders().getFirst("Content-Type");
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = c.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd < 0 ? headStart : headEnd);
            if (headEnd < 0 || next < 0) {
                return null;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"" + name + "\"")) {
                Part p = new Part();
                int fn = head.indexOf("filename=\"");
                if (fn >= 0) {
                    p.fileName = head.substring(fn + 10, head.indexOf('"', fn + 10));
                }
                p.content = Arrays.copyOfRange(body, headEnd + 4, next);
                return p;
            }
            pos = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Writes "2026-12-12T10:00:00.000+0000" (UTC); reads any ISO-8601 form: with or without
     * milliseconds, zone as Z, +hh:mm or +hhmm (none means UTC), or a bare date.
     */
    static class IsoDateAdapter extends TypeAdapter<Date> {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            out.value(f.format(value));
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (in.peek() == JsonToken.NUMBER) {
                return new Date(in.nextLong());
            }
            return parse(in.nextString());
        }

        static Date parse(String s) {
            s = s.trim().replace(' ', 'T');
            if (s.matches(".*[+-]\\d{4}$")) {
                s = s.substring(0, s.length() - 2) + ":" + s.substring(s.length() - 2);
            }
            try {
                return Date.from(OffsetDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant());
            } catch (Exception notOffset) {
                try {
                    return Date.from(LocalDateTime.parse(s, DateTimeFormatter.ISO_LOCAL_DATE_TIME).toInstant(ZoneOffset.UTC));
                } catch (Exception notLocal) {
                    return Date.from(LocalDate.parse(s, DateTimeFormatter.ISO_LOCAL_DATE).atStartOfDay().toInstant(ZoneOffset.UTC));
                }
            }
        }
    }
}
