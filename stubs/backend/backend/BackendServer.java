package backend;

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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.State.arr;
import static backend.State.b;
import static backend.State.d;
import static backend.State.find;
import static backend.State.obj;
import static backend.State.round;
import static backend.State.s;

/**
 * Stands in for the app's own server (the "market" backend the app reaches at {@code api/market/app/},
 * {@code api/market/app/public/}, {@code market/app/}, {@code v1/app/} and {@code api/v1/bucket/}):
 * a plain HTTP server on 127.0.0.1 answering the endpoints the app calls, in the shapes its models read,
 * from the in-memory {@link State} seeded from stubs/backend/seed.json. Errors are answered with a 4xx
 * status and the body {code, title, message, description, data} that {@code network.ChatMessageWrapper} reads.
 * It also answers the Algolia search REST call the app's search client makes ({@code 1/indexes/{index}/query}, see {@link AlgoliaSearch}).
 * Start alone: {@code java -cp <gson.jar>:<classes> backend.BackendServer [port]} (default 8765).
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 8765;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] PREFIXES = {"api/market/app/", "market/app/", "v1/app/", "api/v1/"};

    private final int requestedPort;
    private final State state;
    private final AlgoliaSearch search;
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() throws IOException {
        this(DEFAULT_PORT);
    }

    /** A server on 127.0.0.1:port (0 takes a free port), seeded from the seed file. */
    public BackendServer(int port) throws IOException {
        this(port, State.loadSeed());
    }

    public BackendServer(int port, JsonObject seed) {
        this.requestedPort = port;
        this.state = new State(seed);
        this.search = new AlgoliaSearch(state);
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public int port() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    /** The base URL to give the app ({@code dorrotro.baseUrl}). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Test hook: the verification code last sent to the phone number (the app's answer model has no field for it). */
    public String verificationCode(String phoneNumber) {
        synchronized (state) {
            return state.codes.get(phoneNumber);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        s.start();
        System.out.println("Backend stand-in listening on " + s.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw);
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            String html = path.startsWith("checkout/") ? gatewayPage(path) // the payment gateway's own pages
                    : path.startsWith("pages/") && state.pages.has(path.substring(6)) ? state.pages.get(path.substring(6)).getAsString() : null;
            if (html != null) { // the web pages the app links to: FAQ, terms, privacy, the profile's web views
                byte[] page = html.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, page.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(page); }
                return;
            }
            String route = null;
            for (String p : PREFIXES) if ((path + "/").startsWith(p)) { route = path.length() > p.length() ? path.substring(p.length()) : ""; break; }
            // No Algolia application id or API key header is checked here, unlike Algolia, which
            // refuses a request that lacks valid credentials.
            if (path.matches("1/indexes/[^/]+/query")) route = "algolia/" + path.split("/")[2];
            // The key parameter is never read, unlike Google's place search, which answers
            // REQUEST_DENIED when no valid key is given.
            if (path.matches("maps/api/place/(autocomplete|details)/json")) route = "places/" + path.split("/")[3];
            if (route == null) throw new State.Fail(404, "Not found", "No endpoint " + path);
            synchronized (state) {
                out = route(ex, ex.getRequestMethod(), route, body);
            }
        } catch (State.Fail f) {
            status = f.status;
            out = error(f.status, f.title, f.getMessage(), f.data);
        } catch (com.google.gson.JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            status = 400;
            out = error(400, "Bad request", "Unreadable request: " + e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            out = error(500, "Server error", String.valueOf(e), null);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        if (Boolean.getBoolean("backend.log")) System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The gateway's hosted checkout (as Areeba's): the pay page of a card session or an order ends on its receipt page. */
    private static String gatewayPage(String path) {
        String id = path.substring(path.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9-]", "");
        return path.startsWith("checkout/pay/")
                ? "<html><body><form action=\"/checkout/receipt/" + id + "\"><input name=\"cardNumber\" placeholder=\"Card number\">"
                + "<input name=\"expiry\" placeholder=\"MM/YY\"><input name=\"cvv\" placeholder=\"CVV\"><button class=\"submitButton\">Pay</button>"
                + "</form><div class=\"checkoutFooter\"></div></body></html>"
                : "<html><body>Payment " + id + " accepted</body></html>";
    }

    private static JsonObject error(int code, String title, String description, JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("title", title);
        e.addProperty("message", "invalid");
        e.addProperty("description", description);
        e.add("data", data == null ? JsonNull.INSTANCE : data);
        return e;
    }

    private static JsonObject valid(String description) {
        JsonObject r = new JsonObject();
        r.addProperty("message", "valid");
        r.addProperty("description", description);
        r.addProperty("lastUpdated", System.currentTimeMillis());
        return r;
    }

    private JsonObject user(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        String uid = state.tokens.get(h.substring(7).trim());
        return uid == null ? null : state.users.get(uid);
    }

    private JsonObject need(HttpExchange ex) {
        JsonObject u = user(ex);
        if (u == null) throw new State.Fail(401, "Sign in", "Sign in first");
        return u;
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            String[] p = kv.split("=", 2);
            if (p[0].equals(key)) return p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "";
        }
        return null;
    }

    private static String required(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.isBlank()) throw new State.Fail(400, "Missing " + k, "The request needs " + k);
        return v.trim();
    }

    // ---- routes ----

    private JsonElement route(HttpExchange ex, String method, String route, JsonElement bodyEl) {
        JsonObject body = bodyEl.isJsonObject() ? bodyEl.getAsJsonObject() : new JsonObject();
        String[] seg = route.split("/");
        String arg = seg.length > 1 ? route.substring(route.indexOf('/') + 1) : null;
        switch (seg[0]) {
            // home, stores, catalogue
            case "checkCredibility": return credibility(user(ex), body);
            case "public": return publicRoute(ex, route.substring(Math.min(route.length(), 7)), body);
            case "services": return "services/store".equals(route) ? storeDetails(user(ex), body) : home(user(ex), body);
            case "inventory": return inventory(body);
            case "bannerDetails": return banner(arg);
            case "validateItems": return validateItems(body);
            case "validateMarketProductCustomizationItems": return validateCustomizations(bodyEl);
            case "worldcup": { JsonObject r = valid("Today's matches"); r.add("data", state.matches); return r; }
            case "exchangeRate": return exchangeRate();
            // basket, promo, orders
            case "calculateBasket": return state.price(body, user(ex));
            case "calculatePromiseTime": return promiseTime(body);
            case "checkDailyOrderCount": return dailyOrderCount(body);
            case "validatePromoCode": return validatePromo(user(ex), body);
            case "checkPermanentPromo": return permanentPromo(user(ex), body);
            case "placeOrderNew": return placeOrder(need(ex), body);
            case "getOrderDetails": return order(need(ex), arg);
            case "workerLocation": return workerLocation(order(need(ex), arg));
            case "getOrderHistory": return orderHistory(need(ex), Integer.MAX_VALUE, false);
            case "orders": return orderHistory(need(ex), seg.length > 2 ? Integer.parseInt(seg[2]) : 20, true);
            case "cancelOrder": return cancelOrder(need(ex), arg, body);
            case "orderFeedback": return pendingFeedback(need(ex));
            case "getOrderFeedback": return feedbackFor(order(need(ex), arg));
            case "rateOrder": return rateOrder(need(ex), body);
            case "customerFeedback": case "suggestProduct": return customerFeedback(user(ex), seg[0], body);
            case "generateOrderPaymentLink": return paymentLink(need(ex), arg);
            case "makeOrderPayment": return makePayment(need(ex), body);
            case "authenticatePayer": { need(ex); JsonObject r = valid("Payer authenticated"); r.addProperty("data", "AUTHENTICATED"); return r; }
            // account
            case "send-verification-code": return sendCode(body);
            case "users": return "users/invite".equals(route) ? invite(need(ex)) : profile(need(ex));
            case "updateUserDetails": return updateUserDetails(need(ex), body);
            case "updateFullName": case "updateEmail": case "updateGender": case "updateBirthdate": case "updateBirthDate":
                return updateField(need(ex), seg[0], body);
            case "billingInfo": { JsonObject u = need(ex); u.addProperty("vatNumber", required(body, "vatNumber")); u.addProperty("companyName", required(body, "companyName")); return valid("Billing info saved"); }
            case "deleteUser": return deleteUser(need(ex));
            case "saveAddress": return saveAddress(need(ex), body);
            case "addToFavorites": return favoriteProduct(need(ex), body);
            case "clearRecentlyOrdered": { need(ex).add("recentlyOrdered", new JsonArray()); return valid("Cleared"); }
            case "notifications": return notifications(need(ex), method, body);
            case "vouchers": return vouchers(need(ex), seg.length > 2 ? Integer.parseInt(seg[2]) : 1000);
            // payment
            case "addCreditCardSession": return cardSession(need(ex), body);
            case "addCreditCard": return addCard(need(ex), body);
            case "deleteCreditCard": return deleteCard(need(ex), arg);
            case "paymentSession": return paymentSession(need(ex), arg);
            case "3D": return redirectUrl(need(ex), seg[seg.length - 1], body);
            // promotions
            case "promotions": return campaign(need(ex));
            case "dailyGiftConfig": return route.startsWith("dailyGiftConfig/fetchWithPromoCodes") ? dailyGift() : saveGift(need(ex), body);
            case "pmi": return pmiRegister(need(ex));
            case "bucket": return blob(query(ex, "fileName"));
            case "algolia": return search.query(arg, body);
            case "places": return places(arg, query(ex, "input"), query(ex, "place_id"));
            default: throw new State.Fail(404, "Not found", "No endpoint " + route);
        }
    }

    private JsonElement publicRoute(HttpExchange ex, String sub, JsonObject body) {
        switch (sub) {
            case "": return home(user(ex), body);
            case "send-verification-code": return sendCode(body);
            case "authenticate": return authenticate(body);
            case "users": return profile(need(ex));
            case "addStoreToFavorite": return favoriteStore(need(ex), body);
            case "uploadDocument": return uploadDocument(need(ex), body);
            case "saveSupportChatRestorationId": need(ex).addProperty("supportChatRestorationId", required(body, "restorationId")); return valid("Saved");
            default: throw new State.Fail(404, "Not found", "No endpoint public/" + sub);
        }
    }

    // ---- home and catalogue ----

    private JsonObject currency() {
        return state.country.getAsJsonObject("currency");
    }

    private JsonObject credibility(JsonObject user, JsonObject body) {
        JsonObject r = state.settings.deepCopy();
        r.remove("paymentGateways");
        r.addProperty("message", "valid");
        JsonObject gateways = obj(state.settings, "paymentGateways");
        JsonObject names = new JsonObject();
        for (String k : gateways.keySet()) names.add(k, gateways.get(k));
        r.add("paymentGatewayNames", names);
        r.add("paymentGatewayConfigMap", new JsonObject());
        if (!gateways.keySet().isEmpty()) {
            String first = gateways.keySet().iterator().next();
            JsonObject pg = new JsonObject();
            pg.addProperty("name", first);
            pg.addProperty("paymentGatewayDisplayText", gateways.get(first).getAsString());
            r.add("paymentGateway", pg);
        }
        r.addProperty("tenantCurrency", s(currency(), "iso"));
        r.addProperty("tenantCurrencySymbol", s(currency(), "symbol"));
        r.addProperty("tenantCurrencyHideDecimals", b(currency(), "hideDecimals"));
        r.addProperty("exchangeRate", d(obj(state.country, "localCurrency"), "exchangeRate", 1));
        r.addProperty("onlinePaymentPercentage", 100.0);
        r.addProperty("hasCustomFields", false);
        for (String k : new String[]{"faqUrl", "privacyPolicyUrl", "termsUrl"}) r.addProperty(k, baseUrl() + s(r, k)); // pages on this server
        for (JsonElement v : arr(r, "profileWebViews")) v.getAsJsonObject().addProperty("url", baseUrl() + s(v.getAsJsonObject(), "url"));
        r.addProperty("forceUpdate", false);
        r.addProperty("shouldUpdateApp", false);
        r.addProperty("locale", s(body, "locale"));
        JsonArray wallets = new JsonArray(), addresses = new JsonArray();
        if (user != null) {
            if (s(body, "pushToken") != null) user.addProperty("pushToken", s(body, "pushToken"));
            JsonObject w = new JsonObject();
            w.addProperty("currencyIso", s(currency(), "iso"));
            w.addProperty("currencySymbol", s(currency(), "symbol"));
            w.addProperty("amount", d(user, "walletAmount", 0));
            w.addProperty("hideDecimals", b(currency(), "hideDecimals"));
            w.addProperty("isPrimaryWallet", true);
            wallets.add(w);
            for (JsonElement e : arr(user, "addresses")) {
                JsonObject a = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("code", s(a, "eddressCode"));
                o.addProperty("lat", d(obj(a, "coordinates"), "lat", 0));
                o.addProperty("lon", d(obj(a, "coordinates"), "lon", 0));
                for (String k : new String[]{"building", "locality", "city", "street", "addressDetails"}) o.addProperty(k, s(a, k));
                o.addProperty("additionalInfo", s(a, "notes"));
                o.addProperty("phoneNumber", s(user, "phoneNumber"));
                addresses.add(o);
            }
            r.addProperty("authProvider", s(user, "authProvider"));
            r.addProperty("supportChatRestorationId", s(user, "supportChatRestorationId"));
            r.addProperty("isPMIUser", b(user, "pmiUser"));
            r.addProperty("billingName", s(user, "companyName"));
            r.addProperty("billingVat", s(user, "vatNumber"));
        }
        r.addProperty("amountInWallet", user == null ? 0 : d(user, "walletAmount", 0));
        r.add("wallets", wallets);
        r.add("userStapCodeReserveBean", addresses);
        r.add("creditCards", user == null ? new JsonArray() : arr(user, "cards").deepCopy());
        return r;
    }

    /** A product as MenuItemObject, with the user's favourite flag. */
    private JsonObject productView(JsonObject p, JsonObject user) {
        JsonObject o = p.deepCopy();
        JsonObject store = state.stores.get(s(p, "storeId"));
        o.addProperty("serviceSlug", s(store, "slug"));
        o.addProperty("isFavorite", user != null && arr(user, "favoriteProducts").contains(new JsonPrimitive(s(p, "id"))));
        if (!b(store, "hasInventory")) o.remove("stock");
        return o;
    }

    private JsonArray categoriesOf(JsonObject store) {
        JsonArray out = new JsonArray();
        int order = 0;
        for (JsonElement ce : arr(store, "categories")) {
            JsonObject c = ce.getAsJsonObject().deepCopy();
            c.addProperty("name", s(c, "label"));
            c.addProperty("sortOrder", order++);
            JsonArray subs = new JsonArray();
            for (JsonElement se : arr(c, "subcategories")) {
                JsonObject sub = se.getAsJsonObject().deepCopy();
                sub.addProperty("name", s(sub, "label"));
                sub.addProperty("parentId", s(c, "id"));
                JsonArray items = new JsonArray();
                int i = 0;
                for (JsonElement pid : arr(sub, "items")) {
                    JsonObject mp = new JsonObject();
                    mp.addProperty("id", pid.getAsString());
                    mp.addProperty("sortOrder", i++);
                    items.add(mp);
                }
                sub.add("items", items);
                subs.add(sub);
            }
            c.add("subcategories", subs);
            out.add(c);
        }
        return out;
    }

    /** A store as ServiceObject. */
    private JsonObject storeView(JsonObject store, JsonObject user, Double lat, Double lon) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "label", "slug", "serviceDescription", "serviceProviderUid", "thirdPartyUid", "imageUrl", "storeTags", "tipOptions"})
            o.add(k, store.get(k));
        o.addProperty("serviceName", s(store, "name"));
        o.add("currency", currency());
        o.addProperty("timeZone", "Asia/Beirut");
        o.addProperty("rating", d(store, "rating", 0));
        o.addProperty("reviews", (int) d(store, "reviews", 0));
        o.addProperty("eta", (int) d(store, "eta", 0));
        o.addProperty("showEta", true);
        o.addProperty("hasInventory", b(store, "hasInventory"));
        o.addProperty("isFavoriteStore", user != null && arr(user, "favoriteStores").contains(new JsonPrimitive(s(store, "id"))));
        if (lat != null && lon != null) o.addProperty("distanceLabel", String.format("%.1f km", State.km(d(store, "lat", 0), d(store, "lon", 0), lat, lon)));
        JsonArray schedule = new JsonArray();
        for (int day = 1; day <= 7; day++) { // Monday 1 to Sunday 7, as the time picker reads them
            JsonObject sc = new JsonObject();
            sc.addProperty("dayOfWeek", day);
            sc.addProperty("isActive", true);
            sc.addProperty("timeOpen", 0);
            sc.addProperty("timeClosed", 24L * 3600 * 1000 - 1);
            sc.addProperty("dailyOrderLimit", (int) d(store, "dailyOrderLimit", 0));
            schedule.add(sc);
        }
        o.add("schedule", schedule);
        o.add("categories", categoriesOf(store));
        return o;
    }

    private JsonObject collectionGroups(JsonObject user) {
        JsonObject g = new JsonObject();
        g.add("favorites", user == null ? new JsonArray() : arr(user, "favoriteProducts").deepCopy());
        g.add("recentlyOrdered", user == null ? new JsonArray() : arr(user, "recentlyOrdered").deepCopy());
        JsonArray donations = new JsonArray(); // the breast-cancer-awareness products
        for (JsonObject p : state.products.values()) if (b(p, "donation")) donations.add(s(p, "id"));
        g.add("donations", donations);
        return g;
    }

    /** {@code public} / {@code services}: the stores near the point (nearest first), with the catalogue. */
    private JsonObject home(JsonObject user, JsonObject body) {
        JsonObject c = obj(obj(body, "locality"), "coordinates");
        Double lat = c.has("lat") ? d(c, "lat", 0) : null, lon = c.has("lon") ? d(c, "lon", 0) : null;
        List<JsonObject> list = new ArrayList<>(state.stores.values());
        double area = d(state.country, "serviceAreaKm", Double.MAX_VALUE); // the market serves points this near one of its stores
        if (lat != null && lon != null) list.removeIf(st -> State.km(d(st, "lat", 0), d(st, "lon", 0), lat, lon) > area);
        if (lat != null && lon != null)
            list.sort((a, b2) -> Double.compare(State.km(d(a, "lat", 0), d(a, "lon", 0), lat, lon), State.km(d(b2, "lat", 0), d(b2, "lon", 0), lat, lon)));
        JsonArray stores = new JsonArray(), items = new JsonArray();
        for (JsonObject st : list) stores.add(storeView(st, user, lat, lon));
        for (JsonObject p : state.products.values()) items.add(productView(p, user));
        JsonObject r = valid("Services");
        r.add("stores", stores);
        r.add("items", items);
        r.add("collectionGroups", collectionGroups(user));
        r.add("dealsAndDiscounts", state.deals); // the markets' deals and discounts
        // the home page: one block of the markets and stores, nearest first
        JsonObject block = new JsonObject();
        block.addProperty("id", "stores");
        block.addProperty("label", "Markets and stores");
        block.addProperty("type", "STORES");
        block.addProperty("layout", "VERTICAL");
        block.addProperty("sortOrder", 0);
        JsonArray blockItems = new JsonArray();
        for (JsonElement se : stores) {
            JsonObject st = se.getAsJsonObject(), item = new JsonObject();
            item.addProperty("itemId", s(st, "id"));
            item.addProperty("type", "STORE");
            item.addProperty("label", s(st, "name"));
            item.addProperty("description", s(st, "serviceDescription"));
            item.addProperty("imageUrl", s(st, "imageUrl"));
            item.addProperty("sortOrder", blockItems.size());
            blockItems.add(item);
        }
        block.add("items", blockItems);
        JsonArray homePage = new JsonArray();
        homePage.add(block);
        JsonObject tags = new JsonObject(); // a block of the market's tags
        tags.addProperty("id", "tags");
        tags.addProperty("label", "Cuisines");
        tags.addProperty("type", "TAGS");
        tags.addProperty("layout", "HORIZONTAL");
        tags.addProperty("sortOrder", 1);
        JsonArray tagItems = new JsonArray();
        for (JsonElement te : state.tags) {
            JsonObject item = new JsonObject();
            item.addProperty("itemId", s(te.getAsJsonObject(), "id"));
            item.addProperty("label", s(te.getAsJsonObject(), "name"));
            item.addProperty("imageUrl", s(te.getAsJsonObject(), "imageUrl"));
            tagItems.add(item);
        }
        tags.add("items", tagItems);
        homePage.add(tags);
        r.add("tags", state.tags);
        r.add("defaultLocations", state.defaultLocations);
        r.add("homePage", homePage);
        r.add("banners", state.banners); // shown above the home page's blocks
        r.add("welcomeMessage", state.settings.get("welcomeMessage")); // home's welcome text
        return r;
    }

    /** {@code services/store}: one store with its sections and products. */
    private JsonObject storeDetails(JsonObject user, JsonObject body) {
        JsonObject store = state.stores.get(required(body, "storeId"));
        if (store == null) throw new State.Fail(404, "Unknown store", "No store " + s(body, "storeId"));
        JsonObject view = storeView(store, user, body.has("lat") ? d(body, "lat", 0) : null, body.has("lon") ? d(body, "lon", 0) : null);
        JsonArray sections = new JsonArray(), items = new JsonArray();
        for (JsonElement ce : arr(view, "categories")) {
            JsonObject cat = ce.getAsJsonObject(), coll = new JsonObject();
            coll.addProperty("id", s(cat, "id"));
            coll.addProperty("label", s(cat, "label"));
            coll.addProperty("imageUrl", s(cat, "imageUrl"));
            coll.addProperty("sortOrder", (int) d(cat, "sortOrder", 0));
            JsonArray ci = new JsonArray();
            for (JsonElement se : arr(cat, "subcategories")) ci.addAll(arr(se.getAsJsonObject(), "items"));
            coll.add("items", ci);
            JsonObject section = new JsonObject();
            section.add("collection", coll);
            section.addProperty("sortOrder", (int) d(cat, "sortOrder", 0));
            sections.add(section);
        }
        view.add("marketStoreSections", sections);
        for (JsonObject p : state.products.values()) if (s(store, "id").equals(s(p, "storeId"))) items.add(productView(p, user));
        JsonObject r = valid("Store");
        r.add("stores", new JsonArray());
        r.getAsJsonArray("stores").add(view);
        r.add("items", items);
        r.add("collectionGroups", collectionGroups(user));
        return r;
    }

    private JsonObject inventory(JsonObject body) {
        JsonObject inv = new JsonObject();
        String storeId = null;
        for (JsonElement id : arr(body, "serviceIds")) {
            JsonObject store = state.stores.get(id.getAsString());
            if (store == null || !b(store, "hasInventory")) continue;
            storeId = s(store, "id");
            for (JsonObject p : state.products.values()) if (storeId.equals(s(p, "storeId"))) inv.addProperty(s(p, "id"), (int) d(p, "stock", 0));
        }
        JsonObject r = valid("Inventory");
        r.addProperty("storeId", storeId);
        r.add("inventory", inv);
        return r;
    }

    private JsonObject banner(String id) {
        JsonObject b = find(state.banners, "id", id);
        if (b == null) throw new State.Fail(404, "Unknown banner", "No banner " + id);
        return b;
    }

    private JsonObject validateItems(JsonObject body) {
        JsonObject items = new JsonObject();
        for (JsonElement id : arr(body, "items")) {
            JsonObject p = state.products.get(id.getAsString());
            items.addProperty(id.getAsString(), p != null && (!b(state.stores.get(s(p, "storeId")), "hasInventory") || d(p, "stock", 0) > 0));
        }
        JsonObject r = new JsonObject();
        r.add("items", items);
        return r;
    }

    /** The group and choice ids of order lines that the catalogue no longer offers (empty when all can be ordered again). */
    private JsonArray validateCustomizations(JsonElement body) {
        JsonArray gone = new JsonArray();
        if (!body.isJsonArray()) throw new State.Fail(400, "Bad request", "A list of order lines is expected");
        for (JsonElement le : body.getAsJsonArray()) {
            JsonObject line = le.getAsJsonObject();
            JsonObject p = state.products.get(s(line, "marketProductItemId") != null ? s(line, "marketProductItemId") : s(line, "id"));
            for (JsonElement ge : arr(line, "customizationItems")) {
                JsonObject g = ge.getAsJsonObject();
                JsonObject group = p == null ? null : find(arr(p, "customizationItems"), "id", s(g, "id"));
                if (group == null) { gone.add(s(g, "id")); continue; }
                for (JsonElement ie : arr(g, "items"))
                    if (find(arr(group, "items"), "id", s(ie.getAsJsonObject(), "id")) == null) gone.add(s(g, "id") + ":" + s(ie.getAsJsonObject(), "id"));
            }
        }
        return gone;
    }

    private JsonObject exchangeRate() {
        JsonObject local = obj(state.country, "localCurrency");
        JsonObject data = new JsonObject();
        data.add("baseCurrency", local.deepCopy());
        data.add("quoteCurrency", currency().deepCopy());
        data.addProperty("exchangeRate", d(local, "exchangeRate", 1));
        JsonObject r = valid("Exchange rate");
        r.add("data", data);
        return r;
    }

    // ---- basket, promo, orders ----

    private JsonObject promiseTime(JsonObject body) {
        JsonObject store = state.stores.get(required(body, "storeId"));
        if (store == null) throw new State.Fail(404, "Unknown store", "No store " + s(body, "storeId"));
        JsonObject c = obj(body, "coord");
        double km = c.has("lat") && c.has("lon") && !c.get("lat").isJsonNull() ? State.km(d(store, "lat", 0), d(store, "lon", 0), d(c, "lat", 0), d(c, "lon", 0)) : 0;
        JsonObject r = valid("Promise time");
        r.addProperty("promiseTime", (int) d(store, "eta", 30) + (int) Math.round(km * 3));
        return r;
    }

    private JsonObject dailyOrderCount(JsonObject body) {
        String storeId = required(body, "storeId");
        if (!state.stores.containsKey(storeId)) throw new State.Fail(404, "Unknown store", "No store " + storeId);
        LocalDate day = LocalDate.now(ZoneId.systemDefault());
        String date = s(body, "deliveryDate");
        if (date != null && !date.isBlank()) {
            try {
                day = date.matches("\\d{9,}") ? java.time.Instant.ofEpochMilli(Long.parseLong(date)).atZone(ZoneId.systemDefault()).toLocalDate()
                        : LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
            } catch (RuntimeException e) {
                throw new State.Fail(400, "Bad date", "deliveryDate must be yyyy-MM-dd or milliseconds");
            }
        }
        int count = 0;
        for (JsonObject o : state.orders.values()) {
            long when = (long) d(o, "scheduledTime", d(o, "createdOn", 0));
            if (storeId.equals(s(o, "storeId")) && !s(o, "status").contains("CANCELED")
                    && java.time.Instant.ofEpochMilli(when).atZone(ZoneId.systemDefault()).toLocalDate().equals(day)) count++;
        }
        JsonObject r = valid("Orders of the day");
        r.addProperty("ordersCount", count);
        r.addProperty("dailyOrderLimit", (int) d(state.stores.get(storeId), "dailyOrderLimit", 0));
        r.addProperty("date", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return r;
    }

    private JsonObject validatePromo(JsonObject user, JsonObject body) {
        String code = required(body, "promo");
        String storeId = s(body, "serviceUid");
        JsonObject promo = state.promoByCode(code);
        if (promo == null) {
            JsonObject data = new JsonObject();
            data.addProperty("promoCode", code);
            throw new State.Fail(400, "Invalid promo code", code + " is not a valid promo code", data);
        }
        state.usablePromo(promo, user, storeId);
        String below = state.belowMinimum(promo, state.pricedSubtotals.get(State.s(user, "uid") + "/" + storeId)); // the basket the checkout priced
        if (below != null) throw new State.Fail(400, "Invalid promo code", below, state.promoResult(promo, storeId));
        return state.promoResult(promo, storeId);
    }

    /** The permanent promo of the store, or {"message":"invalid"} when it has none. */
    private JsonObject permanentPromo(JsonObject user, JsonObject body) {
        String storeId = required(body, "storeId");
        for (JsonObject p : state.promos.values()) {
            if (!b(p, "permanent")) continue;
            try {
                state.usablePromo(p, user, storeId);
                return state.promoResult(p, storeId);
            } catch (State.Fail ignored) {
                // not for this store or user
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("message", "invalid");
        r.addProperty("description", "No permanent promo for this store");
        return r;
    }

    private JsonObject placeOrder(JsonObject user, JsonObject body) {
        JsonObject priced = state.price(body, user);
        JsonObject store = state.stores.get(s(priced, "storeId"));
        JsonObject r = new JsonObject();
        JsonArray missing = new JsonArray();
        for (JsonElement le : arr(priced, "lines")) {
            JsonObject line = le.getAsJsonObject(), p = state.products.get(s(line, "marketProductItemId"));
            int qty = (int) d(line, "quantity", 0);
            if (b(store, "hasInventory") && d(p, "stock", 0) < qty) {
                JsonObject m = new JsonObject();
                m.addProperty("id", s(p, "id"));
                m.addProperty("label", s(p, "label"));
                m.addProperty("imageUrl", s(p, "imageUrl"));
                m.addProperty("remainingQuantity", (int) d(p, "stock", 0));
                missing.add(m);
            }
        }
        if (missing.size() > 0) {
            r.addProperty("message", "invalid");
            r.addProperty("description", "Some items are no longer available in the quantity asked");
            r.add("missingItems", missing);
            return r;
        }
        String invalid = !b(priced, "isPricingValid") ? s(priced, "pricingDescription")
                : s(body, "promoCodeUid") != null && s(priced, "promoUid") == null ? s(priced, "discountDescription") : null;
        if (invalid != null) {
            r.addProperty("message", "invalid");
            r.addProperty("description", invalid);
            return r;
        }
        if (s(body, "addressUid") != null && find(arr(user, "addresses"), "eddressCode", s(body, "addressUid")) == null)
            throw new State.Fail(404, "Unknown address", "No saved address " + s(body, "addressUid"));
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("uid", "ord-" + Long.toHexString(now) + "-" + Integer.toHexString(state.random.nextInt(0xfff)));
        o.addProperty("orderUid", String.valueOf(++state.sequence));
        o.addProperty("userUid", s(user, "uid"));
        o.addProperty("storeId", s(store, "id"));
        o.addProperty("storeName", s(store, "name"));
        o.addProperty("serviceSlug", s(store, "slug"));
        o.addProperty("providerUid", s(store, "serviceProviderUid"));
        o.addProperty("providerName", s(store, "name"));
        o.addProperty("promoCodeUid", s(priced, "promoUid"));
        o.add("items", priced.get("lines"));
        o.addProperty("status", "NEW");
        o.addProperty("orderStatus", "NEW");
        o.addProperty("createdOn", now);
        o.addProperty("etaMins", (int) d(store, "eta", 30));
        o.addProperty("promiseDate", now + (long) d(store, "eta", 30) * 60000);
        for (String k : new String[]{"addressUid", "specialInstructions", "paymentOptionUid", "paymentCurrency"}) o.addProperty(k, s(body, k));
        if (body.has("scheduledTime") && !body.get("scheduledTime").isJsonNull()) o.addProperty("scheduledTime", (long) d(body, "scheduledTime", 0));
        o.addProperty("orderHasDelivery", !body.has("orderHasDelivery") || b(body, "orderHasDelivery"));
        for (String k : new String[]{"subtotalPrice", "discount", "deliveryPrice", "tip", "totalPrice", "amountDue", "deductionFromWalletInServiceCurrency", "itemCount"})
            o.add(k, priced.get(k));
        o.addProperty("currency", s(currency(), "iso"));
        o.addProperty("paymentVerificationStep", 0);
        String paid = s(body, "paymentOptionUid");
        if (paid != null && (paid.startsWith("credit") || paid.startsWith("mobileMoney"))) // paid online: the gateway's page for it
            o.addProperty("orderCheckoutUrl", baseUrl() + "checkout/pay/" + s(o, "uid"));
        if (s(body, "voiceNote") != null) { // the recording is kept as a file the order names
            state.blobs.put(s(o, "uid") + "-voice-note", s(body, "voiceNote"));
            o.addProperty("voiceNote", s(o, "uid") + "-voice-note");
        }
        // effects: stock, wallet, promo use, vouchers, recently ordered
        JsonArray recent = arr(user, "recentlyOrdered");
        for (JsonElement le : arr(priced, "lines")) {
            JsonObject line = le.getAsJsonObject(), p = state.products.get(s(line, "marketProductItemId"));
            int qty = (int) d(line, "quantity", 0);
            if (b(store, "hasInventory")) p.addProperty("stock", (int) d(p, "stock", 0) - qty);
            if (!recent.contains(new JsonPrimitive(s(p, "id")))) recent.add(s(p, "id"));
            if (b(p, "isGiftVoucher")) for (int i = 0; i < qty; i++) {
                JsonObject v = new JsonObject();
                v.addProperty("voucherCode", Long.toString(Math.abs(state.random.nextLong()) % 1_0000_0000_0000L));
                v.addProperty("serialNumber", "SN" + (state.sequence * 100 + i));
                v.addProperty("orderId", s(o, "uid"));
                v.addProperty("productId", s(p, "id"));
                v.addProperty("userId", s(user, "uid"));
                v.addProperty("receivedOn", LocalDate.now().toString());
                v.addProperty("expiryDate", LocalDate.now().plusYears(1).toString());
                arr(user, "vouchers").add(v);
            }
        }
        user.addProperty("walletAmount", round(d(user, "walletAmount", 0) - d(priced, "deductionFromWalletInServiceCurrency", 0)));
        if (s(priced, "promoUid") != null) {
            JsonObject uses = obj(user, "promoUses");
            uses.addProperty(s(priced, "promoUid"), (int) d(uses, s(priced, "promoUid"), 0) + 1);
            user.add("promoUses", uses);
        }
        state.orders.put(s(o, "uid"), o);
        r.addProperty("message", "valid");
        r.addProperty("description", "Order " + s(o, "orderUid") + " placed");
        r.add("data", o);
        return r;
    }

    private JsonObject order(JsonObject user, String id) {
        JsonObject o = state.orders.get(id);
        if (o == null) for (JsonObject x : state.orders.values()) if (String.valueOf(id).equals(s(x, "orderUid"))) o = x;
        if (o == null || !s(user, "uid").equals(s(o, "userUid"))) throw new State.Fail(404, "Unknown order", "No order " + id);
        return o;
    }

    /** WorkerLocationBean: where the driver delivering the order is (404 while no driver has it). */
    private JsonObject workerLocation(JsonObject o) {
        if (!o.has("workerLocation")) throw new State.Fail(404, "No driver", "No driver has order " + s(o, "orderUid") + " yet");
        return o.getAsJsonObject("workerLocation");
    }

    /** RecentOrdersDto list (newest first), or the PurchaseOrderObject list of {@code getOrderHistory}. */
    private JsonArray orderHistory(JsonObject user, int limit, boolean recent) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : state.orders.values()) if (s(user, "uid").equals(s(o, "userUid"))) mine.add(o);
        Collections.reverse(mine);
        JsonArray out = new JsonArray();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm").withZone(ZoneId.systemDefault());
        for (JsonObject o : mine.subList(0, Math.min(limit, mine.size()))) {
            if (!recent) { out.add(o); continue; }
            JsonObject r = new JsonObject();
            r.addProperty("merchantName", s(o, "storeName"));
            r.addProperty("sequence", s(o, "orderUid"));
            r.addProperty("orderStatus", s(o, "status"));
            r.addProperty("statusLabel", s(o, "status").replace('_', ' ').toLowerCase());
            r.addProperty("currencyIso", s(currency(), "iso"));
            r.addProperty("currencyHideDecimals", b(currency(), "hideDecimals"));
            r.addProperty("orderUid", s(o, "uid"));
            JsonObject address = find(arr(user, "addresses"), "eddressCode", s(o, "addressUid"));
            r.addProperty("addressName", address == null ? null : s(address, "building"));
            r.addProperty("etaLabel", (int) d(o, "etaMins", 0) + " min");
            r.addProperty("createdOn", (long) d(o, "createdOn", 0));
            r.addProperty("createdOnLabel", f.format(java.time.Instant.ofEpochMilli((long) d(o, "createdOn", 0))));
            r.addProperty("promiseDate", (long) d(o, "promiseDate", 0));
            r.addProperty("etaMins", (long) d(o, "etaMins", 0));
            r.addProperty("numberOfItems", (int) d(o, "itemCount", 0));
            r.addProperty("subtotal", d(o, "subtotalPrice", 0));
            r.addProperty("storeId", s(o, "storeId"));
            r.addProperty("storeName", s(o, "storeName"));
            r.addProperty("total", String.valueOf(d(o, "totalPrice", 0)));
            JsonArray items = new JsonArray();
            for (JsonElement le : arr(o, "items")) {
                JsonObject line = le.getAsJsonObject();
                JsonObject p = state.products.get(s(line, "marketProductItemId"));
                JsonObject m = p == null ? new JsonObject() : productView(p, user);
                m.addProperty("itemsOrdered", (int) d(line, "quantity", 0));
                m.addProperty("price", d(line, "price", 0));
                items.add(m);
            }
            r.add("items", items);
            r.addProperty("description", (int) d(o, "itemCount", 0) + " items from " + s(o, "storeName"));
            out.add(r);
        }
        return out;
    }

    private JsonObject cancelOrder(JsonObject user, String id, JsonObject body) {
        JsonObject o = order(user, id);
        String status = s(o, "status");
        if (!status.equals("NEW") && !status.equals("CONFIRMED") && !status.equals("PAYMENT_PENDING"))
            throw new State.Fail(400, "Can't cancel", "Order " + s(o, "orderUid") + " is " + status + " and can't be cancelled");
        JsonObject store = state.stores.get(s(o, "storeId"));
        for (JsonElement le : arr(o, "items")) {
            JsonObject p = state.products.get(s(le.getAsJsonObject(), "marketProductItemId"));
            if (p != null && b(store, "hasInventory")) p.addProperty("stock", (int) d(p, "stock", 0) + (int) d(le.getAsJsonObject(), "quantity", 0));
        }
        user.addProperty("walletAmount", round(d(user, "walletAmount", 0) + d(o, "deductionFromWalletInServiceCurrency", 0)));
        o.addProperty("status", "NEW_CANCELED");
        o.addProperty("orderStatus", "NEW_CANCELED");
        o.addProperty("cancelationReason", s(body, "cancelationReason"));
        return o;
    }

    /** FeedbackDto of an order. */
    private JsonObject feedbackFor(JsonObject o) {
        JsonObject r = valid("Feedback");
        r.addProperty("orderUid", s(o, "uid"));
        r.addProperty("storeId", s(o, "storeId"));
        r.addProperty("storeName", s(o, "storeName"));
        JsonArray items = new JsonArray();
        for (JsonElement le : arr(o, "items")) {
            JsonObject line = le.getAsJsonObject(), i = new JsonObject();
            i.addProperty("id", s(line, "marketProductItemId"));
            i.addProperty("label", s(line, "label"));
            i.addProperty("imageUrl", s(line, "imageUrl"));
            items.add(i);
        }
        r.add("items", items);
        r.add("questionnaire", new JsonArray());
        for (String kind : new String[]{"positive", "negative"}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(state.feedbackOptions, kind)) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("isSelected", false);
                list.add(f);
            }
            r.add(kind + "Feedback", list);
        }
        r.addProperty("ratingType", "STARS");
        r.addProperty("showQuestionnaire", false);
        if (o.has("rating")) r.add("rating", o.get("rating"));
        return r;
    }

    /** The feedback asked for the user's latest delivered order not yet rated (404 when there is none). */
    private JsonObject pendingFeedback(JsonObject user) {
        for (JsonElement e : orderHistory(user, Integer.MAX_VALUE, false)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("rating") && s(o, "status").matches("DONE|COMPLETE")) return feedbackFor(o);
        }
        throw new State.Fail(404, "No feedback", "No order waits for a rating");
    }

    private JsonObject rateOrder(JsonObject user, JsonObject body) {
        JsonObject o = order(user, required(body, "orderUid"));
        double rating = d(body, "rating", 0);
        if (rating < 1 || rating > 5) throw new State.Fail(400, "Bad rating", "Rating must be between 1 and 5");
        o.addProperty("rating", rating);
        o.addProperty("storeComments", s(body, "storeComments"));
        for (String k : new String[]{"positiveFeedbackItems", "negativeFeedbackItems", "selectedComments"}) if (body.has(k)) o.add(k, body.get(k));
        return valid("Thank you for rating order " + s(o, "orderUid"));
    }

    private JsonObject customerFeedback(JsonObject user, String kind, JsonObject body) {
        JsonObject f = new JsonObject();
        f.addProperty("kind", kind);
        f.addProperty("userUid", s(user, "uid"));
        f.addProperty("feedback", required(body, "feedback"));
        state.feedback.add(f);
        return valid("Thank you");
    }

    private JsonObject paymentLink(JsonObject user, String uid) {
        JsonObject o = order(user, uid);
        JsonObject data = new JsonObject();
        data.addProperty("orderCheckoutUrl", baseUrl() + "v1/app/pay/" + s(o, "uid"));
        o.addProperty("status", "PAYMENT_PENDING");
        JsonObject r = valid("Checkout link");
        r.add("data", data);
        return r;
    }

    private JsonObject makePayment(JsonObject user, JsonObject body) {
        JsonObject o = order(user, required(body, "orderUid"));
        o.addProperty("paymentStatus", "PAID");
        if ("PAYMENT_PENDING".equals(s(o, "status"))) o.addProperty("status", "NEW");
        return valid("Order " + s(o, "orderUid") + " paid");
    }

    // ---- account ----

    private JsonObject sendCode(JsonObject body) {
        String phone = required(body, "phoneNumber");
        if (!phone.matches("\\+?\\d{7,15}")) throw new State.Fail(400, "Invalid phone number", phone + " is not a valid phone number");
        String code = state.issueCode(phone);
        System.out.println("[backend] verification code for " + phone + ": " + code);
        JsonObject r = valid("A verification code was sent to " + phone);
        r.addProperty("data", phone);
        return r;
    }

    /** {@code public/authenticate}: a phone number with its code, or a sign-in provider's user; answers ActivateUserResponseBean. */
    private JsonObject authenticate(JsonObject body) {
        String phone = s(body, "e164");
        String provider = s(body, "authProvider") == null ? "phone" : s(body, "authProvider");
        JsonObject user;
        if ("phone".equals(provider) || s(body, "verificationCode") != null) {
            if (phone == null) throw new State.Fail(400, "Missing e164", "The phone number is missing");
            state.checkCode(phone, s(body, "verificationCode"));
            user = state.userByPhone(phone);
        } else {
            String authUid = required(body, "authUid");
            user = null;
            for (JsonObject u : state.users.values()) if (authUid.equals(s(u, "authUid"))) user = u;
            if (user == null && phone != null) user = state.userByPhone(phone);
        }
        if (user == null) user = state.newUser(phone);
        for (String k : new String[]{"email", "fullName", "pushToken", "authUid"}) if (s(body, k) != null && !s(body, k).isBlank() && s(user, k) == null) user.addProperty(k, s(body, k));
        user.addProperty("authProvider", provider);
        String token = state.issueToken(user);
        JsonObject r = valid("Signed in");
        for (String k : new String[]{"uid", "fullName", "phoneNumber", "birthdate", "email", "gender", "vatNumber", "companyName", "supportChatRestorationId"}) r.addProperty(k, s(user, k));
        r.addProperty("jwtToken", token);
        r.addProperty("data", token);
        return r;
    }

    /** ProfileResponse. */
    private JsonObject profile(JsonObject user) {
        JsonObject r = valid("Profile");
        for (String k : new String[]{"uid", "fullName", "phoneNumber", "email", "gender"}) r.addProperty(k, s(user, k));
        r.addProperty("birthDate", s(user, "birthdate"));
        r.addProperty("birthdate", s(user, "birthdate"));
        return r;
    }

    private JsonObject invite(JsonObject user) {
        if (s(user, "referralCode") == null) user.addProperty("referralCode", "INV" + s(user, "uid").replaceAll("[^A-Za-z0-9]", "").toUpperCase());
        JsonObject r = new JsonObject();
        r.addProperty("promoCode", s(user, "referralCode"));
        r.addProperty("inviteLink", baseUrl() + "invite/" + s(user, "referralCode"));
        return r;
    }

    private JsonObject updateUserDetails(JsonObject user, JsonObject body) {
        String phone = s(body, "phoneNumber");
        if (phone != null && !phone.equals(s(user, "phoneNumber"))) {
            state.checkCode(phone, s(body, "verificationCode"));
            JsonObject other = state.userByPhone(phone);
            if (other != null && other != user) throw new State.Fail(409, "Number in use", phone + " belongs to another account");
            user.addProperty("phoneNumber", phone);
        }
        if (s(body, "fullName") != null) updateField(user, "updateFullName", body);
        if (s(body, "email") != null) updateField(user, "updateEmail", body);
        if (body.has("doubleOptIn") && !body.get("doubleOptIn").isJsonNull()) user.addProperty("doubleOptIn", b(body, "doubleOptIn"));
        return valid("Profile updated");
    }

    private JsonObject updateField(JsonObject user, String endpoint, JsonObject body) {
        switch (endpoint) {
            case "updateFullName": {
                String name = required(body, "fullName");
                if (name.length() < 3) throw new State.Fail(400, "Invalid name", "The name is too short");
                user.addProperty("fullName", name);
                return valid(name); // the app stores the answer's description as the name
            }
            case "updateEmail": {
                String email = required(body, "email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new State.Fail(400, "Invalid email", email + " is not a valid email address");
                user.addProperty("email", email);
                break;
            }
            case "updateGender": {
                String g = required(body, "gender").toLowerCase();
                if (!g.matches("m|f|o")) throw new State.Fail(400, "Invalid gender", "Gender must be m, f or o"); // the app's codes for male, female and other
                user.addProperty("gender", g);
                break;
            }
            default: {
                String raw = required(body, body.has("birthdate") ? "birthdate" : "birthDate").replace(" ", "").replace('/', '-');
                LocalDate date;
                try {
                    date = raw.matches("\\d{4}-\\d{1,2}-\\d{1,2}") ? LocalDate.parse(raw, DateTimeFormatter.ofPattern("yyyy-M-d"))
                            : LocalDate.parse(raw, DateTimeFormatter.ofPattern("d-M-yyyy"));
                } catch (RuntimeException e) {
                    throw new State.Fail(400, "Invalid birthdate", raw + " is not a date");
                }
                if (date.isAfter(LocalDate.now())) throw new State.Fail(400, "Invalid birthdate", "The birthdate is in the future");
                user.addProperty("birthdate", date.toString());
            }
        }
        return valid("Saved");
    }

    private JsonObject deleteUser(JsonObject user) {
        state.users.remove(s(user, "uid"));
        state.tokens.values().remove(s(user, "uid"));
        return valid("Account deleted");
    }

    /** {@code saveAddress}: saves the address (new code when it has none) and answers AddressResponse. */
    private JsonObject saveAddress(JsonObject user, JsonObject body) {
        JsonObject a = (body.has("address") && body.get("address").isJsonObject() ? body.getAsJsonObject("address") : body).deepCopy();
        JsonObject c = obj(a, "coordinates");
        if (!c.has("lat") || !c.has("lon") || c.get("lat").isJsonNull()) throw new State.Fail(400, "Invalid address", "The address has no coordinates");
        if (s(a, "building") == null || s(a, "building").isBlank()) throw new State.Fail(400, "Invalid address", "The building is required");
        JsonArray list = arr(user, "addresses");
        JsonObject old = find(list, "eddressCode", s(a, "eddressCode"));
        if (old != null) list.remove(old);
        else a.addProperty("eddressCode", "ADR-" + (++state.sequence));
        list.add(a);
        JsonObject r = new JsonObject();
        r.add("address", a);
        return r;
    }

    private JsonObject favoriteProduct(JsonObject user, JsonObject body) {
        String id = required(body, "productId");
        if (!state.products.containsKey(id)) throw new State.Fail(404, "Unknown product", "No product " + id);
        JsonArray fav = arr(user, "favoriteProducts");
        fav.remove(new JsonPrimitive(id));
        if (b(body, "addItem")) fav.add(id);
        return valid(b(body, "addItem") ? "Added to favourites" : "Removed from favourites");
    }

    private JsonObject favoriteStore(JsonObject user, JsonObject body) {
        String id = required(body, "storeId");
        if (!state.stores.containsKey(id)) throw new State.Fail(404, "Unknown store", "No store " + id);
        JsonArray fav = arr(user, "favoriteStores");
        fav.remove(new JsonPrimitive(id));
        if (b(body, "isFavorite") || b(body, "favorite")) fav.add(id);
        return valid("Saved");
    }

    private JsonObject notifications(JsonObject user, String method, JsonObject body) {
        JsonArray list = arr(user, "notifications");
        if ("POST".equals(method)) {
            for (JsonElement e : arr(body, "notifications")) {
                JsonObject n = e.getAsJsonObject();
                JsonObject old = find(list, "id", s(n, "id"));
                if (old != null) list.remove(old);
                list.add(n);
            }
            int limit = (int) d(state.settings, "notificationStorageLimit", 50);
            while (list.size() > limit) list.remove(0);
            return valid(list.size() + " notifications kept");
        }
        JsonObject data = new JsonObject();
        data.add("notifications", list.deepCopy());
        JsonObject r = valid("Notifications");
        r.add("data", data);
        return r;
    }

    private JsonArray vouchers(JsonObject user, int range) {
        JsonArray all = arr(user, "vouchers"), out = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && out.size() < range; i--) out.add(all.get(i));
        return out;
    }

    // ---- payment ----

    private JsonObject cardSession(JsonObject user, JsonObject body) {
        String session = "SESSION" + Long.toHexString(state.random.nextLong()).toUpperCase();
        arr(user, "cardSessions").add(session);
        JsonObject r = valid("Card session");
        r.addProperty("data", session);
        return r;
    }

    /** {@code addCreditCard}: a card number (Luhn and expiry checked) or a card session's token; answers CreditCardBean. */
    private JsonObject addCard(JsonObject user, JsonObject body) {
        String number = s(body, "cardNumber"), token = s(body, "token");
        String masked;
        String type = "CARD";
        if (number != null) {
            number = number.replaceAll("[\\s-]", "");
            if (!number.matches("\\d{12,19}") || !luhn(number)) throw new State.Fail(400, "Invalid card", "The card number is not valid");
            int month = (int) d(body, "expiryMonth", 0), year = (int) d(body, "expiryYear", 0);
            if (year < 100) year += 2000;
            LocalDate now = LocalDate.now();
            if (month < 1 || month > 12 || year < now.getYear() || (year == now.getYear() && month < now.getMonthValue()))
                throw new State.Fail(400, "Invalid card", "The card has expired");
            masked = "**** " + number.substring(number.length() - 4);
            type = number.startsWith("4") ? "VISA" : number.matches("5[1-5].*|2[2-7].*") ? "MASTERCARD" : number.matches("3[47].*") ? "AMEX" : "CARD";
        } else if (token != null && arr(user, "cardSessions").contains(new JsonPrimitive(token))) {
            masked = "**** " + token.substring(token.length() - 4);
        } else {
            throw new State.Fail(400, "Invalid card", "No card number or card session");
        }
        JsonObject card = new JsonObject();
        card.addProperty("uid", "card-" + Integer.toHexString(state.random.nextInt()));
        card.addProperty("cardNumber", masked);
        card.addProperty("cardType", type);
        card.addProperty("paymentGateway", s(body, "paymentGateway") != null ? s(body, "paymentGateway")
                : obj(state.settings, "paymentGateways").keySet().stream().findFirst().orElse(null));
        card.addProperty("paymentCurrency", s(body, "paymentCurrency") != null ? s(body, "paymentCurrency") : s(currency(), "iso"));
        arr(user, "cards").add(card);
        return card;
    }

    private static boolean luhn(String n) {
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int digit = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) { digit *= 2; if (digit > 9) digit -= 9; }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private JsonObject deleteCard(JsonObject user, String uid) {
        JsonObject card = find(arr(user, "cards"), "uid", uid);
        if (card == null) throw new State.Fail(404, "Unknown card", "No saved card " + uid);
        arr(user, "cards").remove(card);
        return valid("Card removed");
    }

    private void knownGateway(String gateway) {
        if (gateway == null || !obj(state.settings, "paymentGateways").has(gateway))
            throw new State.Fail(404, "Unknown gateway", "No payment gateway " + gateway);
    }

    private JsonObject paymentSession(JsonObject user, String gateway) {
        knownGateway(gateway);
        JsonObject data = new JsonObject();
        data.addProperty("gateway", gateway);
        data.addProperty("sessionId", "SESSION" + Long.toHexString(state.random.nextLong()).toUpperCase());
        arr(user, "cardSessions").add(s(data, "sessionId"));
        JsonObject r = valid("Payment session");
        r.add("data", data);
        return r;
    }

    private JsonObject redirectUrl(JsonObject user, String gateway, JsonObject body) {
        knownGateway(gateway);
        String token = required(body, "token");
        if (d(body, "amount", 0) <= 0) throw new State.Fail(400, "Bad amount", "The amount must be positive");
        JsonObject data = new JsonObject();
        data.addProperty("redirectUrl", baseUrl() + "v1/app/3ds/" + gateway + "?token=" + token + "&amount=" + d(body, "amount", 0));
        JsonObject r = valid("Redirect");
        r.add("data", data);
        return r;
    }

    // ---- promotions, documents ----

    private JsonObject campaign(JsonObject user) {
        double spent = 0;
        long reachedOn = 0; // when the orders, oldest first, reached the target: the reward's date
        JsonObject info = state.campaign.deepCopy();
        JsonArray history = orderHistory(user, Integer.MAX_VALUE, false);
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject o = history.get(i).getAsJsonObject();
            if (!s(o, "status").contains("CANCELED")) spent += d(o, "totalPrice", 0);
            if (reachedOn == 0 && spent >= d(info, "targetSpending", Double.MAX_VALUE)) reachedOn = (long) d(o, "createdOn", 0);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", s(user, "uid"));
        data.addProperty("campaignId", s(info, "campaignId"));
        data.addProperty("campaignCycleCounter", "1");
        data.addProperty("campaignTotalSpend", round(spent));
        data.addProperty("campaignTotalPoint", String.valueOf((int) spent));
        JsonArray rewards = new JsonArray();
        if (spent >= d(info, "targetSpending", Double.MAX_VALUE)) {
            JsonObject rp = new JsonObject();
            rp.addProperty("rewardCode", "REWARD-" + s(user, "uid"));
            rp.addProperty("createdAt", java.time.Instant.ofEpochMilli(reachedOn).atZone(ZoneId.systemDefault()).toLocalDate().toString());
            rp.addProperty("userId", s(user, "uid"));
            rp.addProperty("isActive", true);
            rewards.add(rp);
        }
        data.add("rewardPoints", rewards);
        data.add("campaignDetail", info);
        data.add("activeCampaign", info);
        JsonObject r = new JsonObject();
        r.addProperty("rspstat", "OK");
        r.add("data", data);
        return r;
    }

    private JsonObject dailyGift() {
        JsonObject data = state.dailyGift.deepCopy();
        JsonArray codes = new JsonArray();
        for (JsonObject p : state.promos.values()) {
            if (!b(p, "dailyGift")) continue;
            JsonObject g = new JsonObject();
            g.addProperty("id", s(p, "uid"));
            g.addProperty("code", s(p, "code"));
            g.addProperty("description", s(p, "description"));
            g.addProperty("minBasketAmount", d(p, "minBasket", 0));
            codes.add(g);
        }
        data.add("promoCodes", codes);
        JsonObject r = valid("Daily gift");
        r.add("data", data);
        return r;
    }

    private JsonObject saveGift(JsonObject user, JsonObject body) {
        String id = required(body, "promoCodeId");
        JsonObject promo = state.promos.get(id);
        if (promo == null || !b(promo, "dailyGift")) throw new State.Fail(404, "Unknown gift", "No gift promo " + id);
        JsonObject g = new JsonObject();
        g.addProperty("promoCodeId", id);
        g.addProperty("status", s(body, "status"));
        g.addProperty("isRedeemed", b(body, "isRedeemed"));
        g.addProperty("date", LocalDate.now().toString());
        arr(user, "gifts").add(g);
        return valid("win".equals(s(body, "status")) ? "You won " + s(promo, "code") : "Saved");
    }

    /** {@code pmi/registerUser}: marks the user as registered; the eligibility of each product flagged isPmiItem. */
    private JsonObject pmiRegister(JsonObject user) {
        user.addProperty("pmiUser", true);
        JsonObject data = new JsonObject();
        for (JsonObject p : state.products.values()) {
            if (!b(p, "isPmiItem")) continue;
            JsonObject e = new JsonObject();
            e.addProperty("productRefId", s(p, "id"));
            e.addProperty("eligibility", !b(p, "requiresLegalAge") || s(user, "birthdate") != null);
            data.add(s(p, "id"), e);
        }
        JsonObject r = valid("Registered");
        r.add("data", data);
        return r;
    }

    /**
     * Stands in for Google's place search ({@code maps/api/place/autocomplete|details/json}): the seed places whose name or
     * area hold every word of {@code input}, or the place {@code place_id} with its location.
     */
    private JsonObject places(String kind, String input, String placeId) {
        JsonObject r = new JsonObject();
        if ("details".equals(kind)) {
            JsonObject p = find(state.places, "placeId", placeId);
            // An unknown place_id gives HTTP 404 with the app's error body, whereas Google answers
            // HTTP 200 with a status such as NOT_FOUND or INVALID_REQUEST.
            if (p == null) throw new State.Fail(404, "Unknown place", "No place " + placeId);
            r.add("result", p);
            return r;
        }
        JsonArray found = new JsonArray();
        String[] words = String.valueOf(input).toLowerCase().trim().split("\\s+");
        for (JsonElement e : state.places) {
            String text = (s(e.getAsJsonObject(), "name") + " " + s(e.getAsJsonObject(), "area")).toLowerCase();
            // A missing or blank input gives an empty prediction list, while Google answers a
            // request without input with the INVALID_REQUEST status.
            boolean all = !words[0].isEmpty();
            for (String w : words) all &= text.contains(w);
            // Predictions are the seed place objects themselves, matched by substring on name and
            // area. Google's predictions instead carry fields such as description and place_id.
            if (all) found.add(e);
        }
        // No status field is added, while Google's answers always carry one, such as OK or
        // ZERO_RESULTS.
        r.add("predictions", found);
        return r;
    }

    /** {@code public/uploadDocument}: keeps the document (documentPath: base64 content or a name) and answers its URL. */
    private JsonObject uploadDocument(JsonObject user, JsonObject body) {
        String content = required(body, "documentPath");
        String name = s(user, "uid") + "-" + (s(body, "documentType") == null ? "document" : s(body, "documentType")) + "-" + (++state.sequence);
        state.blobs.put(name, content.matches("[A-Za-z0-9+/=\\s]+") ? content : Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8)));
        JsonObject r = new JsonObject();
        r.addProperty("documentURL", baseUrl() + "api/v1/bucket/fetch/blob?fileName=" + name);
        return r;
    }

    /** {@code api/v1/bucket/fetch/blob?fileName=}: a kept file (document, or an address's voice note) as base64 under "voiceNote". */
    private JsonObject blob(String name) {
        String content = name == null ? null : state.blobs.get(name);
        if (content == null) for (JsonObject u : state.users.values())
            for (JsonElement a : arr(u, "addresses"))
                if (name != null && name.equals(s(a.getAsJsonObject(), "voiceNote"))) content = s(a.getAsJsonObject(), "voiceNoteData");
        if (content == null) throw new State.Fail(404, "Unknown file", "No file " + name);
        JsonObject data = new JsonObject();
        data.addProperty("voiceNote", content);
        JsonObject r = valid("File");
        r.add("data", data);
        return r;
    }
}
