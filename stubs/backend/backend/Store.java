/*
 * Stub backend standing in for the ride service: the in-memory store that does the work behind
 * every REST endpoint (accounts, tokens, cards, rides, payments, places, drivers...). Tests read
 * and change its public fields and call its public methods directly.
 *
 * Seeded account: rider@example.com / password123 (state "completed", a default card).
 * Drivers come from /drivers.json (password123 each), places from /places.json, and the
 * other lists from the small files beside them in stubs/data.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public class Store {

    // ---------------------------------------------------------------- models (JSON keys come
    // from the field names through Gson's lower-case-with-underscores policy; transient fields
    // stay in the store only)

    public static class Address {
        public Double latitude;
        public Double longitude;
        public String displayAddress;

        public Address() {
        }

        public Address(double latitude, double longitude, String displayAddress) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.displayAddress = displayAddress;
        }
    }

    public static class Car {
        public long id;
        public String brand;
        public String model;
        public String year;
        public String licensePlateNumber;
    }

    public static class User {
        public long id;
        public String email;
        public String firstName;
        public String lastName;
        public String state;
        public String mobilePhone;
        public String prefixPhone;
        public String profilePictureUrl;
        public String googleId;
        public String facebookId;
        public String referralCode;
        public String birthdate;
        public float averageRating;
        public Boolean isOnline;
        // drivers only
        public Car car;
        public Address position;
        public String driverType;
        public String driverCurrentBalance;

        public transient String password;
        public transient boolean driver;
        public transient String mobileCode;
        public transient String referredBy;
        public transient int ratingCount;
    }

    public static class Problem {
        public String details;
        public long reasonId;
        public transient long rideId;
        public transient long userId;
    }

    public static class Ride {
        public long id;
        public String status;
        public Date estimatedArrivalTime;
        public Date estimatedDepartureTime;
        public String totalTime;
        public Float distance;
        public String estimatedPrice;
        public String cost;
        public Float costNumeric;
        public User driver;
        public User rider;
        public Address pickUpLocation;
        public Address dropOffLocation;
        public Boolean isCancelableForFree;
        public Boolean isFavorite;
        public Date plannedAt;
        public Problem problem;
        public String paymentMethod;
        public String driverType;
        public String note;
        public Long freeRideId;
        public String couponCode;
        public String driverId;
        public String riderMeterPrice;
        public String driverMeterPrice;

        public transient long riderId;
        public transient Date createdAt;
        public transient Date startedAt;
        public transient boolean metered;
        public transient boolean paid;
        public transient boolean awaitingCash;
        public transient boolean rated;
        public transient Integer score;
        public transient String comment;
        public transient String cancelReason;
        public transient double surgeRate = 1;
        public transient double discountPercent;
        public transient float tip;
    }

    public static class Card {
        public long id;
        public String brand;
        public String last4;
        public Integer expMonth;
        public Integer expYear;
        public boolean isDefault;
        public transient long userId;
        public transient String token;
    }

    public static class Transaction {
        public long id;
        public Ride ride;
        public String cost;
        public String transactionType;
        public transient long userId;
        public transient float amount;
        public transient String method;
        public transient Date createdAt;
    }

    public static class Place {
        public String placeId;
        public String name;
        public String address;
        public double latitude;
        public double longitude;

        public String displayAddress() {
            return name + ", " + address;
        }
    }

    public static class FreeRide {
        public long id;
        public String name;
        public String description;
        public String mainPictureUrl;
        public Date startedAt;
        public Date endedAt;
        public Address dropOffLocation;
    }

    public static class Coupon {
        public long id;
        public String code;
        public String discount;
        public double percent;
    }

    public static class Reason {
        public long id;
        public String description;
    }

    public static class Point {
        public double latitude;
        public double longitude;
    }

    public static class Area {
        public long id;
        public String name;
        public boolean isSurge;
        public double surgeRate;
        public List<Point> locations;
    }

    public static class Device {
        public long userId;
        public String token;
        public String udid;
        public String platform;
    }

    public static class Email {
        public String to;
        public String subject;
        public String body;
        public Date sentAt = new Date();
    }

    /** Thrown by store methods; the REST layer turns it into {"error":{title,error,type}}. */
    public static class ApiError extends RuntimeException {
        public final int status;
        public final String title;
        public final String type;

        public ApiError(int status, String title, String error, String type) {
            super(error);
            this.status = status;
            this.title = title;
            this.type = type;
        }
    }

    // ---------------------------------------------------------------- state

    public static final String TAXI = "dart_taxi";
    public static final String CAR = "dart_car";
    public static final String XL = "dart_xl";
    public static final float CANCEL_FEE = 5f;
    public static final double SEARCH_RADIUS_KM = 10;
    public static final int PAGE_SIZE = 10;

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    /** "facebook:&lt;token&gt;" or "google:&lt;token&gt;" to user id. */
    public final Map<String, Long> socialTokens = new HashMap<>();
    public final Map<Long, Ride> rides = new LinkedHashMap<>();
    public final Map<Long, Card> cards = new LinkedHashMap<>();
    public final List<Transaction> transactions = new ArrayList<>();
    public final List<Problem> problems = new ArrayList<>();
    public final Map<Long, Set<String>> favoritePlaces = new HashMap<>();
    public final List<Device> devices = new ArrayList<>();
    public final List<Email> emails = new ArrayList<>();
    /** Uploaded files by name, served under {@code <baseUrl>/files/<name>}. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final List<Place> places;
    public final List<FreeRide> freeRides;
    public final List<Coupon> coupons;
    public final List<Reason> reasons;
    public final List<Area> surgeAreas;
    public final JsonObject settings;

    /** Set by Backend so the store can push ride events. */
    SocketHub socket;
    /** Set by Backend so the store can look up cards the gateway stored. */
    Gateway gateway;
    String baseUrl = "";

    private long nextUserId = 1;
    private long nextId = 1;
    private final Random random = new Random();
    private final Gson gson = Backend.GSON;

    public Store() {
        places = load("/places.json", new TypeToken<List<Place>>() { }.getType());
        freeRides = load("/free_rides.json", new TypeToken<List<FreeRide>>() { }.getType());
        coupons = load("/coupons.json", new TypeToken<List<Coupon>>() { }.getType());
        reasons = load("/reasons.json", new TypeToken<List<Reason>>() { }.getType());
        surgeAreas = load("/surge_areas.json", new TypeToken<List<Area>>() { }.getType());
        settings = load("/settings.json", JsonObject.class);
        JsonArray drivers = load("/drivers.json", JsonArray.class);
        for (JsonElement e : drivers) {
            User d = gson.fromJson(e, User.class);
            d.password = e.getAsJsonObject().get("password").getAsString();
            d.driver = true;
            d.ratingCount = 10;
            d.driverCurrentBalance = "$0.00";
            users.put(d.id, d);
        }

        // The seeded rider: rider@example.com / password123, verified with a default card.
        User rider = newUser("rider@example.com", "password123");
        rider.firstName = "Ali";
        rider.lastName = "Hassan";
        rider.prefixPhone = "+673";
        rider.mobilePhone = "8123456";
        rider.state = "completed";
        addCard(rider, "seed-card-token", "4111111111111111", "Visa");
    }

    private <T> T load(String resource, java.lang.reflect.Type type) {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return gson.fromJson(r, type);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    static ApiError error(int status, String message) {
        String title = status == 401 ? "Unauthorized" : status == 404 ? "Not Found" : "Error";
        String type = status == 401 ? "unauthorized" : status == 404 ? "not_found" : "invalid";
        return new ApiError(status, title, message, type);
    }

    // ---------------------------------------------------------------- accounts

    private User newUser(String email, String password) {
        User u = new User();
        while (users.containsKey(nextUserId)) {
            nextUserId++;
        }
        u.id = nextUserId++;
        u.email = email;
        u.password = password;
        u.referralCode = "REF" + (1000 + u.id);
        users.put(u.id, u);
        return u;
    }

    public synchronized User findUserByEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A new session token for the user (what sign-in hands out in X-Dart-Token). */
    public synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    /** The 4-digit mobile validation code last sent to the user. */
    public synchronized String codeSentTo(String email) {
        User u = findUserByEmail(email);
        return u == null ? null : u.mobileCode;
    }

    /** Makes a social sign-in with this token ("facebook" or "google") sign the user in. */
    public synchronized void registerSocialToken(String type, String token, User user) {
        socialTokens.put(type + ":" + token, user.id);
        if ("facebook".equals(type)) {
            user.facebookId = token;
        } else {
            user.googleId = token;
        }
    }

    public synchronized User signIn(String type, String email, String password, String token) {
        if ("facebook".equals(type) || "google".equals(type)) {
            if (token == null || token.isEmpty()) {
                throw error(422, "Token is missing");
            }
            Long id = socialTokens.get(type + ":" + token);
            if (id != null) {
                return users.get(id);
            }
            User u = newUser(token.startsWith("email:") ? token.substring(6) : null, null);
            u.state = "unprocessed";
            registerSocialToken(type, token, u);
            return u;
        }
        User u = email == null ? null : findUserByEmail(email);
        if (u == null || u.password == null || !u.password.equals(password) || u.driver != "driver".equals(type)) {
            throw error(422, "Invalid email or password");
        }
        return u;
    }

    /** Sign-up, or the completion of an "unprocessed" social account (found by id or social id). */
    public synchronized User signUp(JsonObject in) {
        User existing = null;
        if (has(in, "id") && users.containsKey(in.get("id").getAsLong())) {
            existing = users.get(in.get("id").getAsLong());
        } else if (has(in, "facebook_id")) {
            existing = users.get(socialTokens.get("facebook:" + str(in, "facebook_id")));
        } else if (has(in, "google_id")) {
            existing = users.get(socialTokens.get("google:" + str(in, "google_id")));
        }
        if (existing != null && !"unprocessed".equals(existing.state)) {
            existing = null;
        }
        String email = str(in, "email");
        List<String> missing = new ArrayList<>();
        for (String key : new String[]{"email", "first_name", "last_name", "mobile_phone"}) {
            if (str(in, key) == null || str(in, key).trim().isEmpty()) {
                missing.add(key);
            }
        }
        if (existing == null && (str(in, "password") == null || str(in, "password").isEmpty())) {
            missing.add("password");
        }
        if (!missing.isEmpty()) {
            throw error(422, "Missing fields: " + String.join(", ", missing));
        }
        User other = findUserByEmail(email);
        if (other != null && other != existing) {
            throw error(422, "Email has already been taken");
        }
        User u = existing != null ? existing : newUser(email, null);
        u.email = email;
        if (str(in, "password") != null && !str(in, "password").isEmpty()) {
            u.password = str(in, "password");
        }
        u.firstName = str(in, "first_name");
        u.lastName = str(in, "last_name");
        u.mobilePhone = str(in, "mobile_phone");
        u.prefixPhone = str(in, "prefix_phone");
        u.birthdate = str(in, "birthdate");
        u.referredBy = str(in, "referral_code");
        u.state = "unverified";
        u.mobileCode = newCode();
        return u;
    }

    private String newCode() {
        return String.format(Locale.US, "%04d", random.nextInt(10000));
    }

    public synchronized User validate(User u, String code) {
        if (code == null || !code.equals(u.mobileCode)) {
            throw error(422, "Wrong validation code");
        }
        u.state = "verified";
        return u;
    }

    public synchronized String resendCode(User u) {
        u.mobileCode = newCode();
        return u.mobileCode;
    }

    public synchronized void resetPassword(String email) {
        User u = email == null ? null : findUserByEmail(email);
        if (u == null) {
            throw error(422, "Email not found");
        }
        Email mail = new Email();
        mail.to = u.email;
        mail.subject = "Reset your password";
        mail.body = "Follow the link to choose a new password: " + baseUrl + "/users/password/edit?token="
                + UUID.randomUUID();
        emails.add(mail);
    }

    public synchronized User updateUser(User u, JsonObject in) {
        String email = str(in, "email");
        if (email != null && email.trim().isEmpty()) {
            throw error(422, "Email can't be blank");
        }
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            if (findUserByEmail(email) != null) {
                throw error(422, "Email has already been taken");
            }
            u.email = email;
        }
        if (str(in, "password") != null && !str(in, "password").isEmpty()) {
            u.password = str(in, "password");
        }
        if (has(in, "first_name")) u.firstName = str(in, "first_name");
        if (has(in, "last_name")) u.lastName = str(in, "last_name");
        if (has(in, "mobile_phone")) u.mobilePhone = str(in, "mobile_phone");
        if (has(in, "prefix_phone")) u.prefixPhone = str(in, "prefix_phone");
        if (has(in, "birthdate")) u.birthdate = str(in, "birthdate");
        if (has(in, "accepting_ride")) u.isOnline = in.get("accepting_ride").getAsBoolean();
        return u;
    }

    public synchronized User setProfilePicture(User u, String fileName, byte[] content) {
        String name = "user_" + u.id + "_" + (nextId++) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, content);
        u.profilePictureUrl = baseUrl + "/files/" + name;
        return u;
    }

    public synchronized void registerDevice(User u, String token, String udid, String platform) {
        if (token == null || token.isEmpty()) {
            throw error(422, "Token is missing");
        }
        devices.removeIf(d -> d.userId == u.id && d.udid != null && d.udid.equals(udid));
        Device d = new Device();
        d.userId = u.id;
        d.token = token;
        d.udid = udid;
        d.platform = platform;
        devices.add(d);
    }

    // ---------------------------------------------------------------- cards

    public synchronized Card addCard(User u, String token, String number, String type) {
        if (token == null || token.isEmpty()) {
            throw error(422, "Card token is missing");
        }
        Card c = new Card();
        c.id = nextId++;
        c.userId = u.id;
        c.token = token;
        c.brand = type;
        c.last4 = number != null && number.length() >= 4 ? number.substring(number.length() - 4) : null;
        Gateway.StoredCard stored = gateway == null ? null : gateway.storedCard(token);
        if (stored != null) {
            // A card the gateway stored (its DpsBillingId as token): the gateway knows it in full.
            c.brand = c.brand != null ? c.brand : stored.brand;
            c.last4 = stored.number.substring(stored.number.length() - 4);
            c.expMonth = stored.expMonth;
            c.expYear = stored.expYear;
        }
        if (c.brand == null) {
            c.brand = "Card";
        }
        if (c.last4 == null) {
            c.last4 = "****";
        }
        if (c.expMonth == null) {
            // The expiry of a card known only by an opaque token is not told to the service.
            c.expMonth = 12;
            c.expYear = Calendar.getInstance().get(Calendar.YEAR) + 3;
        }
        c.isDefault = cardsOf(u).isEmpty();
        cards.put(c.id, c);
        if ("verified".equals(u.state)) {
            u.state = "completed";
        }
        return c;
    }

    public synchronized List<Card> cardsOf(User u) {
        List<Card> list = new ArrayList<>();
        for (Card c : cards.values()) {
            if (c.userId == u.id) {
                list.add(c);
            }
        }
        return list;
    }

    private Card card(User u, String id) {
        for (Card c : cardsOf(u)) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        throw error(404, "Card not found");
    }

    public synchronized void setDefaultCard(User u, String id) {
        Card chosen = card(u, id);
        for (Card c : cardsOf(u)) {
            c.isDefault = c == chosen;
        }
    }

    public synchronized void deleteCard(User u, String id) {
        Card c = card(u, id);
        cards.remove(c.id);
        List<Card> left = cardsOf(u);
        if (c.isDefault && !left.isEmpty()) {
            left.get(0).isDefault = true;
        }
    }

    public synchronized Card defaultCard(User u) {
        for (Card c : cardsOf(u)) {
            if (c.isDefault) {
                return c;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- geography and prices

    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static boolean inside(Area area, double lat, double lng) {
        boolean in = false;
        List<Point> p = area.locations;
        for (int i = 0, j = p.size() - 1; i < p.size(); j = i++) {
            if ((p.get(i).latitude > lat) != (p.get(j).latitude > lat)
                    && lng < (p.get(j).longitude - p.get(i).longitude) * (lat - p.get(i).latitude)
                    / (p.get(j).latitude - p.get(i).latitude) + p.get(i).longitude) {
                in = !in;
            }
        }
        return in;
    }

    /** The surge rate for a trip: the highest rate of the surging areas either point lies in. */
    public synchronized double surgeRate(double lat1, double lng1, double lat2, double lng2) {
        double rate = 1;
        for (Area a : surgeAreas) {
            if (a.isSurge && (inside(a, lat1, lng1) || inside(a, lat2, lng2))) {
                rate = Math.max(rate, a.surgeRate);
            }
        }
        return rate;
    }

    /** Base fare and rate per km of each car type, in dollars. */
    public static double price(String type, double km, double surge) {
        double base = XL.equals(type) ? 6.0 : CAR.equals(type) ? 4.0 : 3.0;
        double perKm = XL.equals(type) ? 2.0 : CAR.equals(type) ? 1.5 : 1.2;
        return Math.round((base + perKm * km) * surge * 100) / 100.0;
    }

    public static String money(double amount) {
        return String.format(Locale.US, "$%.2f", amount);
    }

    public static String rate(double surge) {
        return String.format(Locale.US, "%.1f", surge);
    }

    public synchronized Place nearestPlace(double lat, double lng) {
        Place best = null;
        for (Place p : places) {
            if (best == null || distanceKm(lat, lng, p.latitude, p.longitude) < distanceKm(lat, lng, best.latitude, best.longitude)) {
                best = p;
            }
        }
        return best;
    }

    public synchronized Place place(String placeId) {
        for (Place p : places) {
            if (p.placeId.equals(placeId)) {
                return p;
            }
        }
        throw error(404, "Place not found");
    }

    /** Places whose name or address holds every word of the query, nearest first. */
    public synchronized List<Place> searchPlaces(String q, Double lat, Double lng) {
        List<Place> found = new ArrayList<>();
        String[] words = q == null ? new String[0] : q.toLowerCase(Locale.US).trim().split("\\s+");
        for (Place p : places) {
            String text = (p.name + " " + p.address).toLowerCase(Locale.US);
            boolean all = true;
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all) {
                found.add(p);
            }
        }
        if (lat != null && lng != null) {
            found.sort(Comparator.comparingDouble(p -> distanceKm(lat, lng, p.latitude, p.longitude)));
        }
        return found;
    }

    public synchronized boolean isFavoritePlace(User u, String placeId) {
        return u != null && favoritePlaces.getOrDefault(u.id, Collections.emptySet()).contains(placeId);
    }

    public synchronized void favoritePlace(User u, String placeId, boolean favorite) {
        place(placeId);
        Set<String> set = favoritePlaces.computeIfAbsent(u.id, k -> new HashSet<>());
        if (favorite) {
            set.add(placeId);
        } else {
            set.remove(placeId);
        }
    }

    private boolean busy(User driver) {
        for (Ride r : rides.values()) {
            if (r.driver == driver && ("driver_approaching".equals(r.status) || "in_progress".equals(r.status))) {
                return true;
            }
        }
        return false;
    }

    /** Online, free drivers within SEARCH_RADIUS_KM of the point, nearest first. */
    public synchronized List<User> driversNear(double lat, double lng, String type) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u.driver && Boolean.TRUE.equals(u.isOnline) && u.position != null && !busy(u)
                    && (type == null || type.equals(u.driverType))
                    && distanceKm(lat, lng, u.position.latitude, u.position.longitude) <= SEARCH_RADIUS_KM) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparingDouble(u -> distanceKm(lat, lng, u.position.latitude, u.position.longitude)));
        return list;
    }

    /** When the nearest free driver of the type would reach the point at 30 km/h; null if none. */
    private Date arrivalOfNearest(double lat, double lng, String type) {
        List<User> near = driversNear(lat, lng, type);
        if (near.isEmpty()) {
            return null;
        }
        Address p = near.get(0).position;
        return eta(distanceKm(lat, lng, p.latitude, p.longitude));
    }

    private static Date eta(double km) {
        long minutes = Math.max(2, Math.round(km / 30.0 * 60));
        return new Date(System.currentTimeMillis() + minutes * 60_000);
    }

    /** The Cost JSON of GET /locations/estimate_price. */
    public synchronized JsonObject estimate(double lat1, double lng1, double lat2, double lng2) {
        double km = distanceKm(lat1, lng1, lat2, lng2);
        double surge = surgeRate(lat1, lng1, lat2, lng2);
        JsonObject prices = new JsonObject();
        for (String type : new String[]{TAXI, CAR, XL}) {
            JsonObject p = new JsonObject();
            p.addProperty("price", money(price(type, km, surge)));
            p.addProperty("surge_rate", rate(surge));
            p.addProperty("is_surge", surge > 1);
            Date eta = arrivalOfNearest(lat1, lng1, type);
            if (eta != null) {
                p.add("estimated_departure_time", gson.toJsonTree(eta));
            }
            prices.add(type, p);
        }
        // The top-level quote is the one the app shows for types without their own entry (XL).
        JsonObject cost = new JsonObject();
        for (Map.Entry<String, JsonElement> e : prices.getAsJsonObject(XL).entrySet()) {
            cost.add(e.getKey(), e.getValue());
        }
        cost.add("prices", prices);
        return cost;
    }

    // ---------------------------------------------------------------- rides

    private static final List<String> ACTIVE = Arrays.asList("waiting_for_driver", "driver_approaching", "in_progress");

    public synchronized Ride ride(long id) {
        Ride r = rides.get(id);
        if (r == null) {
            throw error(404, "Ride not found");
        }
        return r;
    }

    private Ride ownRide(User u, String id) {
        Ride r;
        try {
            r = rides.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            r = null;
        }
        if (r == null || (r.riderId != u.id && r.driver != u)) {
            throw error(404, "Ride not found");
        }
        return r;
    }

    /**
     * The rider's current ride: the newest one under way, else the newest completed one not yet
     * rated, else the newest planned one. A driver's current ride is the one they are driving.
     */
    public synchronized Ride currentRide(User u) {
        Ride done = null;
        Ride planned = null;
        List<Ride> list = new ArrayList<>(rides.values());
        Collections.reverse(list);
        for (Ride r : list) {
            if (u.driver) {
                if (r.driver == u && ("driver_approaching".equals(r.status) || "in_progress".equals(r.status))) {
                    return r;
                }
            } else if (r.riderId == u.id) {
                if (ACTIVE.contains(r.status)) {
                    return r;
                }
                if (done == null && "completed".equals(r.status) && !r.rated) {
                    done = r;
                }
                if (planned == null && "upcoming".equals(r.status)) {
                    planned = r;
                }
            }
        }
        return done != null ? done : planned;
    }

    private Ride requireCurrent(User u) {
        Ride r = currentRide(u);
        if (r == null) {
            throw error(404, "No current ride");
        }
        return r;
    }

    public synchronized Ride createRide(User u, JsonObject in) {
        Address pick = in.has("pick_up_location") ? gson.fromJson(in.get("pick_up_location"), Address.class) : null;
        Address drop = in.has("drop_off_location") ? gson.fromJson(in.get("drop_off_location"), Address.class) : null;
        Date planned;
        try {
            planned = has(in, "planned_at") ? gson.fromJson(in.get("planned_at"), Date.class) : null;
        } catch (RuntimeException e) {
            throw error(422, "Parameter Not Completed");
        }
        FreeRide offer = null;
        if (has(in, "free_ride_id")) {
            for (FreeRide f : freeRides) {
                if (f.id == in.get("free_ride_id").getAsLong()) {
                    offer = f;
                }
            }
            if (offer == null) {
                throw error(422, "Parameter Not Completed");
            }
            if (drop == null) {
                drop = offer.dropOffLocation;
            }
        }
        if (pick == null || pick.latitude == null || pick.longitude == null || drop == null || drop.latitude == null
                || drop.longitude == null || (planned != null && planned.before(new Date()))) {
            throw error(422, "Parameter Not Completed");
        }
        for (Ride r : rides.values()) {
            if (r.riderId == u.id && ACTIVE.contains(r.status) && planned == null) {
                throw error(422, "You already have a ride under way");
            }
        }
        Ride r = new Ride();
        r.id = nextId++;
        r.riderId = u.id;
        r.rider = u;
        r.createdAt = new Date();
        r.pickUpLocation = pick;
        r.dropOffLocation = drop;
        r.plannedAt = planned;
        r.note = str(in, "note");
        r.paymentMethod = str(in, "payment_method") != null ? str(in, "payment_method") : "credit";
        r.driverType = str(in, "driver_type") != null ? str(in, "driver_type") : TAXI;
        r.driverId = str(in, "driver_id");
        r.freeRideId = offer == null ? null : offer.id;
        r.couponCode = str(in, "coupon_code");
        Coupon coupon = r.couponCode == null ? null : coupon(r.couponCode);
        r.discountPercent = coupon == null ? 0 : coupon.percent;
        double km = distanceKm(pick.latitude, pick.longitude, drop.latitude, drop.longitude);
        r.distance = (float) (km * 0.621371);
        r.surgeRate = surgeRate(pick.latitude, pick.longitude, drop.latitude, drop.longitude);
        float price = fare(r, km);
        r.estimatedPrice = money(price);
        r.cost = money(price);
        r.costNumeric = price;
        r.isFavorite = false;
        r.isCancelableForFree = true;
        r.status = planned != null ? "upcoming" : "waiting_for_driver";
        r.estimatedArrivalTime = planned != null ? planned : arrivalOfNearest(pick.latitude, pick.longitude, r.driverType);
        r.estimatedDepartureTime = r.estimatedArrivalTime;
        rides.put(r.id, r);
        return r;
    }

    private float fare(Ride r, double km) {
        if (r.freeRideId != null) {
            return 0f;
        }
        double p = price(r.driverType, km, r.surgeRate) * (100 - r.discountPercent) / 100.0;
        return (float) (Math.round(p * 100) / 100.0);
    }

    public synchronized Coupon coupon(String code) {
        for (Coupon c : coupons) {
            if (c.code.equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    /** Rider cancels the current ride (404 when none); a driver cancelling gives the ride back. */
    public synchronized Ride cancelCurrent(User u, String reason) {
        Ride r = requireCurrent(u);
        if (!ACTIVE.contains(r.status) && !"upcoming".equals(r.status)) {
            throw error(404, "No ride to cancel");
        }
        if (u.driver) {
            return cancelByDriver(r.id, reason);
        }
        return cancel(r, reason);
    }

    public synchronized Ride cancelById(User u, String id, String reason) {
        Ride r = ownRide(u, id);
        if (!"upcoming".equals(r.status) && !ACTIVE.contains(r.status)) {
            throw error(422, "The ride cannot be canceled");
        }
        return cancel(r, reason);
    }

    private Ride cancel(Ride r, String reason) {
        if (!Boolean.TRUE.equals(r.isCancelableForFree)) {
            r.cost = money(CANCEL_FEE);
            r.costNumeric = CANCEL_FEE;
        }
        r.status = "canceled";
        r.cancelReason = reason;
        if (r.driver != null) {
            push(r, false, "ride_canceled", rideJson(r), cancelReasonJson(reason));
        }
        return r;
    }

    /**
     * The driver (or the service) drops the ride: it is canceled and the rider hears
     * {@code ride_canceled} with the reason.
     */
    public synchronized Ride cancelByDriver(long rideId, String reason) {
        Ride r = ride(rideId);
        r.status = "canceled";
        r.cancelReason = reason;
        push(r, true, "ride_canceled", rideJson(r), cancelReasonJson(reason));
        return r;
    }

    private JsonObject cancelReasonJson(String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("cancel_reason", reason == null ? "" : reason);
        return o;
    }

    /** The current ride with the cost of cancelling it now. */
    public synchronized JsonObject cacheCost(User u) {
        Ride r = requireCurrent(u);
        JsonObject ride = gson.toJsonTree(r).getAsJsonObject();
        float fee = Boolean.TRUE.equals(r.isCancelableForFree) ? 0f : CANCEL_FEE;
        ride.addProperty("cost", money(fee));
        ride.addProperty("cost_numeric", fee);
        return ride;
    }

    /** Driver accepts a waiting (or planned) ride. */
    public synchronized Ride acceptRide(User driver, long rideId) {
        Ride r = ride(rideId);
        if (!driver.driver) {
            throw error(422, "Only drivers accept rides");
        }
        if (!"waiting_for_driver".equals(r.status) && !"upcoming".equals(r.status)) {
            throw error(422, "The ride is not waiting for a driver");
        }
        if (r.driverId != null && !r.driverId.equals(String.valueOf(driver.id))) {
            throw error(422, "The ride asked for another driver");
        }
        if (busy(driver)) {
            throw error(422, "The driver is on another ride");
        }
        r.driver = driver;
        r.driverId = String.valueOf(driver.id);
        r.isCancelableForFree = false;
        if ("waiting_for_driver".equals(r.status)) {
            r.status = "driver_approaching";
            r.estimatedArrivalTime = eta(distanceKm(driver.position.latitude, driver.position.longitude,
                    r.pickUpLocation.latitude, r.pickUpLocation.longitude));
            r.estimatedDepartureTime = r.estimatedArrivalTime;
        }
        push(r, true, "status_updated", wrap(r));
        return r;
    }

    /** Driver has picked the rider up: the ride is under way. */
    public synchronized Ride arrive(User driver) {
        Ride r = requireCurrent(driver);
        if (!"driver_approaching".equals(r.status)) {
            throw error(422, "The driver is not approaching");
        }
        r.status = "in_progress";
        r.startedAt = new Date();
        push(r, true, "status_updated", wrap(r));
        return r;
    }

    private void meter(Ride r) {
        if (r.metered) {
            return;
        }
        double km = distanceKm(r.pickUpLocation.latitude, r.pickUpLocation.longitude,
                r.dropOffLocation.latitude, r.dropOffLocation.longitude);
        float price = fare(r, km) + r.tip;
        r.cost = money(price);
        r.costNumeric = price;
        r.riderMeterPrice = r.cost;
        r.driverMeterPrice = r.cost;
        long minutes = r.startedAt == null ? 0 : (System.currentTimeMillis() - r.startedAt.getTime()) / 60_000;
        r.totalTime = minutes + " min";
        r.metered = true;
    }

    /** Driver ends the ride: {@code calculate} the fare, then get paid by {@code credit} or {@code cash}. */
    public synchronized Ride endRide(User driver, String event) {
        Ride r = requireCurrent(driver);
        if (!"in_progress".equals(r.status)) {
            throw error(422, "The ride is not in progress");
        }
        if ("calculate".equals(event)) {
            meter(r);
            push(r, true, "status_updated", wrap(r));
        } else if ("credit".equals(event)) {
            meter(r);
            if (defaultCard(r.rider) == null) {
                push(r, true, "request_change_card_or_pay_by_cash");
            } else {
                charge(r, "credit");
                push(r, true, "status_updated", wrap(r));
            }
        } else if ("cash".equals(event)) {
            meter(r);
            charge(r, "cash");
            push(r, true, "driver_received", wrap(r));
        } else {
            throw error(422, "Unknown event");
        }
        return r;
    }

    private void charge(Ride r, String method) {
        r.paymentMethod = method;
        r.paid = true;
        r.awaitingCash = false;
        r.status = "completed";
        Transaction t = new Transaction();
        t.id = nextId++;
        t.ride = r;
        t.userId = r.riderId;
        t.amount = r.costNumeric;
        t.cost = r.cost;
        t.method = method;
        t.transactionType = "paid";
        t.createdAt = new Date();
        transactions.add(t);
        if (r.driver != null) {
            float balance = Float.parseFloat(r.driver.driverCurrentBalance.substring(1)) + r.costNumeric;
            r.driver.driverCurrentBalance = money(balance);
        }
    }

    /** Rider pays the current ride with the default card. */
    public synchronized Ride payByCard(User u) {
        Ride r = requireCurrent(u);
        if (r.paid || !"in_progress".equals(r.status)) {
            throw error(422, "The ride cannot be paid now");
        }
        if (defaultCard(u) == null) {
            throw new ApiError(422, "Payment failed", "No credit card", "payment");
        }
        meter(r);
        charge(r, "credit");
        push(r, false, "status_updated", wrap(r));
        return r;
    }

    /** Rider chooses cash: the ride waits for the driver to confirm the cash. */
    public synchronized Ride payByCash(User u) {
        Ride r = requireCurrent(u);
        if (r.paid || !"in_progress".equals(r.status)) {
            throw error(422, "The ride cannot be paid now");
        }
        meter(r);
        r.paymentMethod = "cash";
        r.awaitingCash = true;
        push(r, false, "status_updated", wrap(r));
        return r;
    }

    /** Driver confirms the cash: the ride is completed and the rider hears {@code driver_received}. */
    public synchronized Ride driverReceivedCash(User driver) {
        Ride r = requireCurrent(driver);
        if (!"in_progress".equals(r.status)) {
            throw error(422, "The ride is not in progress");
        }
        meter(r);
        charge(r, "cash");
        push(r, true, "driver_received", wrap(r));
        return r;
    }

    /** Rider completes the current ride with a tip. */
    public synchronized Ride complete(User u, String amount) {
        Ride r = requireCurrent(u);
        if (!"in_progress".equals(r.status) && !"completed".equals(r.status)) {
            throw error(422, "The ride is not in progress");
        }
        float tip;
        try {
            tip = amount == null || amount.isEmpty() ? 0f : Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            throw error(422, "Wrong amount");
        }
        if (!r.paid && "credit".equals(r.paymentMethod) && defaultCard(u) == null) {
            throw new ApiError(422, "Payment failed", "No credit card", "payment");
        }
        meter(r);
        r.tip += tip;
        r.costNumeric += tip;
        r.cost = money(r.costNumeric);
        r.riderMeterPrice = r.cost;
        if (!r.paid) {
            charge(r, r.paymentMethod);
        }
        push(r, false, "status_updated", wrap(r));
        return r;
    }

    public synchronized Ride rate(User u, String rideId, String score, String comment) {
        Ride r = rideId == null ? requireCurrent(u) : ownRide(u, rideId);
        int s;
        try {
            s = Integer.parseInt(score);
        } catch (Exception e) {
            s = 0;
        }
        if (s < 1 || s > 5) {
            throw error(422, "Score must be between 1 and 5");
        }
        if (!"completed".equals(r.status) || r.rated) {
            throw error(422, "The ride cannot be rated");
        }
        r.rated = true;
        r.score = s;
        r.comment = comment;
        if (r.driver != null) {
            User d = r.driver;
            d.averageRating = (d.averageRating * d.ratingCount + s) / (d.ratingCount + 1);
            d.ratingCount++;
        }
        return r;
    }

    public synchronized Ride favoriteRide(User u, String id, boolean favorite) {
        Ride r = ownRide(u, id);
        r.isFavorite = favorite;
        return r;
    }

    public synchronized Problem reportProblem(User u, String rideId, JsonObject in) {
        Ride r = ownRide(u, rideId);
        String details = str(in, "details");
        Reason reason = null;
        for (Reason x : reasons) {
            if (has(in, "reason_id") && String.valueOf(x.id).equals(str(in, "reason_id"))) {
                reason = x;
            }
        }
        if (details == null || details.trim().isEmpty() || reason == null) {
            throw error(422, "Details and a reason are needed");
        }
        Problem p = new Problem();
        p.details = details;
        p.reasonId = reason.id;
        p.rideId = r.id;
        p.userId = u.id;
        r.problem = p;
        problems.add(p);
        return p;
    }

    public synchronized List<Ride> history(User u) {
        List<Ride> list = new ArrayList<>();
        for (Ride r : rides.values()) {
            if ((r.riderId == u.id || r.driver == u) && ("completed".equals(r.status) || "canceled".equals(r.status))) {
                list.add(0, r);
            }
        }
        return list;
    }

    public synchronized List<Ride> upcoming(User u) {
        List<Ride> list = new ArrayList<>();
        for (Ride r : rides.values()) {
            if ((r.riderId == u.id || r.driver == u) && "upcoming".equals(r.status)) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing(r -> r.plannedAt));
        return list;
    }

    public synchronized List<Ride> favorites(User u) {
        List<Ride> list = new ArrayList<>();
        for (Ride r : rides.values()) {
            if (r.riderId == u.id && Boolean.TRUE.equals(r.isFavorite)) {
                list.add(0, r);
            }
        }
        return list;
    }

    public synchronized List<Transaction> payments(User u) {
        List<Transaction> list = new ArrayList<>();
        for (Transaction t : transactions) {
            if (t.userId == u.id || (t.ride.driver == u)) {
                list.add(0, t);
            }
        }
        return list;
    }

    /** A driver's earnings grouped by week (Monday to Sunday, UTC), newest week first. */
    public synchronized JsonArray weeklyStatements(User u) {
        Map<Long, Float> weeks = new LinkedHashMap<>();
        for (Transaction t : payments(u)) {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            c.setTime(t.createdAt);
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            weeks.merge(c.getTimeInMillis(), t.amount, Float::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, Float> w : weeks.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("id", w.getKey() / 1000);
            s.addProperty("cost", money(w.getValue()));
            s.add("week_started_at", gson.toJsonTree(new Date(w.getKey())));
            s.add("week_ended_at", gson.toJsonTree(new Date(w.getKey() + 7L * 24 * 3600_000 - 1000)));
            out.add(s);
        }
        return out;
    }

    /** E-mails the user the rides and payments between two dates. */
    public synchronized Email emailReport(User u, Date from, Date to) {
        if (from == null || to == null) {
            throw error(422, "Dates are needed");
        }
        StringBuilder body = new StringBuilder();
        float total = 0;
        for (Transaction t : payments(u)) {
            if (!t.createdAt.before(from) && !t.createdAt.after(to)) {
                body.append("Ride ").append(t.ride.id).append(": ").append(t.cost).append('\n');
                total += t.amount;
            }
        }
        body.append("Total: ").append(money(total)).append('\n');
        Email mail = new Email();
        mail.to = u.email;
        mail.subject = "Your payments report";
        mail.body = body.toString();
        emails.add(mail);
        return mail;
    }

    // ---------------------------------------------------------------- pushes for tests

    /** Moves a driver; the rider of the driver's current ride hears driver_position_did_update. */
    public synchronized void moveDriver(long driverId, double latitude, double longitude) {
        User d = users.get(driverId);
        Place near = nearestPlace(latitude, longitude);
        d.position = new Address(latitude, longitude, near == null ? null : near.displayAddress());
        Ride r = currentRide(d);
        if (r != null) {
            push(r, true, "driver_position_did_update", gson.toJsonTree(d.position));
        }
    }

    /** Sends info_message {"title","alert"} to the user's room. */
    public synchronized void sendInfoMessage(long userId, String title, String alert) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("alert", alert);
        if (socket != null) {
            socket.send(Collections.singletonList("rider_" + userId), "info_message", o);
        }
    }

    /** A planned ride starts: it waits for a driver and the rider hears future_ride_did_start. */
    public synchronized Ride startFutureRide(long rideId) {
        Ride r = ride(rideId);
        if (!"upcoming".equals(r.status)) {
            throw error(422, "The ride is not planned");
        }
        r.status = r.driver != null ? "driver_approaching" : "waiting_for_driver";
        JsonObject o = new JsonObject();
        o.addProperty("title", "Your ride");
        o.addProperty("alert", "Your planned ride from " + r.pickUpLocation.displayAddress + " is starting.");
        if (socket != null) {
            socket.send(Collections.singletonList("rider_" + r.riderId), "future_ride_did_start", o);
        }
        return r;
    }

    JsonObject wrap(Ride r) {
        JsonObject o = new JsonObject();
        o.add("ride", rideJson(r));
        return o;
    }

    JsonElement rideJson(Ride r) {
        return gson.toJsonTree(r);
    }

    /**
     * Sends a ride event: to the rider's rooms (ride_&lt;id&gt;, rider_&lt;riderId&gt;) when the
     * driver or the service made the change, else to the driver's room (driver_&lt;id&gt;) so the
     * rider's own app is not told twice.
     */
    private void push(Ride r, boolean toRider, String event, Object... args) {
        if (socket == null) {
            return;
        }
        if (toRider) {
            socket.send(Arrays.asList("ride_" + r.id, "rider_" + r.riderId), event, args);
        } else if (r.driver != null) {
            socket.send(Collections.singletonList("driver_" + r.driver.id), event, args);
        }
    }

    // ---------------------------------------------------------------- JSON input helpers

    static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    static String str(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : null;
    }

    static JsonObject parse(String json) {
        try {
            JsonElement e = new JsonParser().parse(json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }
}
