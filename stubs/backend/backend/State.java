package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stands in for the app's server data: the in-memory state of the backend stand-in (country, stores,
 * catalogue, promo codes, users, orders, verification codes), seeded from stubs/backend/seed.json,
 * and the basket pricing the server does (totals from the items sent, prices from the catalogue, promo rules).
 */
final class State {
    /** An answer the app reads as an error: the HTTP status and the body {code, title, message, description, data}. */
    static final class Fail extends RuntimeException {
        final int status;
        final String title;
        final JsonElement data;

        Fail(int status, String title, String description) {
            this(status, title, description, null);
        }

        Fail(int status, String title, String description, JsonElement data) {
            super(description);
            this.status = status;
            this.title = title;
            this.data = data;
        }
    }

    final JsonObject country, settings, feedbackOptions, dailyGift, campaign, pages;
    final JsonArray banners, matches, deals, tags, defaultLocations, places;
    final Map<String, JsonObject> stores = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> promos = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** jwt token -> user uid. */
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** phone number -> verification code last issued. */
    final Map<String, String> codes = new LinkedHashMap<>();
    /** file name -> base64 content (uploaded documents, voice notes). */
    final Map<String, String> blobs = new LinkedHashMap<>();
    /** The subtotal last priced for a user at a store ("uid/storeId"): the basket a promo code is checked against. */
    final Map<String, Double> pricedSubtotals = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Random random = new SecureRandom();
    int sequence = 1000;

    State(JsonObject seed) {
        country = seed.getAsJsonObject("country");
        settings = seed.getAsJsonObject("settings");
        feedbackOptions = obj(seed, "feedbackOptions");
        dailyGift = obj(seed, "dailyGift");
        campaign = obj(seed, "campaign");
        pages = obj(seed, "pages");
        banners = arr(seed, "banners");
        tags = arr(seed, "tags");
        defaultLocations = arr(seed, "defaultLocations");
        matches = arr(seed, "matches");
        deals = arr(seed, "deals");
        places = arr(seed, "places");
        for (JsonElement e : arr(seed, "stores")) stores.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : arr(seed, "products")) products.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : arr(seed, "promos")) promos.put(s(e.getAsJsonObject(), "uid"), e.getAsJsonObject());
        for (JsonElement e : arr(seed, "orders")) orders.put(s(e.getAsJsonObject(), "uid"), e.getAsJsonObject());
        for (JsonElement e : arr(seed, "users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(s(u, "uid"), u);
            if (s(u, "jwtToken") != null) tokens.put(s(u, "jwtToken"), s(u, "uid"));
        }
    }

    /** The seed: the file named by system property {@code dorrotro.seed}, else stubs/backend/seed.json, else the classpath's seed.json. */
    static JsonObject loadSeed() throws IOException {
        String named = System.getProperty("dorrotro.seed");
        Path path = Paths.get(named != null ? named : "stubs/backend/seed.json");
        if (Files.exists(path)) return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
        InputStream in = State.class.getResourceAsStream("/seed.json");
        if (in == null) in = State.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new IOException("seed.json not found (set -Ddorrotro.seed=<path>)");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- users ----

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (phone != null && phone.equals(s(u, "phoneNumber"))) return u;
        return null;
    }

    JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", "user-" + (users.size() + 1) + "-" + Integer.toHexString(random.nextInt(0xffff)));
        u.addProperty("phoneNumber", phone);
        u.addProperty("walletAmount", 0.0);
        users.put(s(u, "uid"), u);
        return u;
    }

    String issueToken(JsonObject user) {
        String token = "jwt-" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.values().remove(s(user, "uid"));
        tokens.put(token, s(user, "uid"));
        user.addProperty("jwtToken", token);
        return token;
    }

    String issueCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        return code;
    }

    /** Checks and uses up the code issued to the phone number. */
    void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone)))
            throw new Fail(400, "Wrong code", "The verification code is not valid for " + phone);
        codes.remove(phone);
    }

    // ---- promo codes ----

    JsonObject promoByCode(String code) {
        for (JsonObject p : promos.values()) if (code != null && code.trim().equalsIgnoreCase(s(p, "code"))) return p;
        return null;
    }

    /** The promo if it may be used by the user at the store; else fails with the reason. Minimum basket: belowMinimum. */
    JsonObject usablePromo(JsonObject promo, JsonObject user, String storeId) {
        if (promo == null) throw new Fail(400, "Invalid promo code", "This promo code does not exist");
        JsonArray only = arr(promo, "storeIds");
        if (storeId != null && only.size() > 0 && !only.contains(new com.google.gson.JsonPrimitive(storeId)))
            throw new Fail(400, "Invalid promo code", s(promo, "code") + " can't be used at this store", promoResult(promo, storeId));
        int max = (int) d(promo, "usesPerUser", 0);
        if (user != null && max > 0 && d(obj(user, "promoUses"), s(promo, "uid"), 0) >= max)
            throw new Fail(400, "Invalid promo code", "You have already used " + s(promo, "code") + " " + max + " times", promoResult(promo, storeId));
        return promo;
    }

    /** "Add $x more to use CODE" when [subtotal] is under the promo's minimum basket, else null. */
    String belowMinimum(JsonObject promo, Double subtotal) {
        double min = d(promo, "minBasket", 0);
        return subtotal != null && subtotal < min ? "Add " + money(min - subtotal) + " more to use " + s(promo, "code") : null;
    }

    /** A PromoResultBean. */
    JsonObject promoResult(JsonObject promo, String serviceUid) {
        JsonObject r = new JsonObject();
        r.addProperty("message", "valid");
        r.addProperty("uid", s(promo, "uid"));
        r.addProperty("promoCode", s(promo, "code"));
        r.addProperty("serviceUid", serviceUid);
        r.addProperty("description", s(promo, "description"));
        r.addProperty("currency", s(country.getAsJsonObject("currency"), "iso"));
        r.addProperty("permanent", b(promo, "permanent"));
        r.addProperty("walletTypePromo", false);
        r.addProperty("discountType", s(promo, "type"));
        r.addProperty("discountValue", d(promo, "value", 0));
        r.addProperty("minBasket", d(promo, "minBasket", 0));
        return r;
    }

    // ---- pricing ----

    /**
     * Prices a basket (CalculateBasketParam / PurchaseOrderParam): each line from the catalogue price plus its
     * selected customizations times the quantity; VAT included in prices; delivery; promo; tip; wallet.
     * Returns a CalculateBasketResponseBean, with "lines" (the priced order lines) and "promoUid" for the order.
     */
    JsonObject price(JsonObject param, JsonObject user) {
        JsonArray items = arr(param, "items");
        dealItems(param, items);
        if (items.size() == 0) throw new Fail(400, "Empty basket", "The basket has no items");
        String storeId = s(param, "serviceProviderId");
        JsonObject store = storeId == null ? null : stores.get(storeId);
        double subtotal = 0, itemsVat = 0;
        int count = 0;
        JsonArray priced = new JsonArray(), lines = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = products.get(s(item, "id"));
            if (product == null) throw new Fail(400, "Unknown product", "Product " + s(item, "id") + " is not in the catalogue");
            if (store == null) store = stores.get(s(product, "storeId"));
            if (!s(product, "storeId").equals(s(store, "id")))
                throw new Fail(400, "Wrong store", s(product, "label") + " is not sold by " + s(store, "name"));
            int qty = (int) d(item, "itemsOrdered", 0);
            if (qty <= 0) throw new Fail(400, "Bad quantity", "Quantity of " + s(product, "label") + " must be at least 1");
            JsonArray chosen = chosenCustomizations(product, arr(item, "customizationItems"));
            double unit = d(product, "price", 0);
            for (JsonElement g : chosen) for (JsonElement c : arr(g.getAsJsonObject(), "items")) {
                JsonObject ci = c.getAsJsonObject();
                unit += d(ci, "price", 0) * Math.max(1, (int) d(ci, "quantity", 0));
            }
            double total = round(unit * qty);
            double vat = b(product, "vatFree") ? 0 : d(product, "vatPercent", 0);
            itemsVat += total * vat / (100 + vat);
            subtotal += total;
            count += qty;
            JsonObject p = new JsonObject();
            p.addProperty("id", s(product, "id"));
            p.addProperty("label", s(product, "label"));
            p.addProperty("quantity", qty);
            p.addProperty("price", round(unit));
            p.addProperty("totalPrice", total);
            priced.add(p);
            JsonObject line = new JsonObject();
            line.addProperty("id", "line-" + (lines.size() + 1));
            line.addProperty("marketProductItemId", s(product, "id"));
            line.addProperty("label", s(product, "label"));
            line.addProperty("imageUrl", s(product, "imageUrl"));
            line.addProperty("thumbUrl", s(product, "thumbUrl"));
            line.addProperty("quantity", qty);
            line.addProperty("price", round(unit));
            line.addProperty("specialInstructions", s(item, "specialInstructions"));
            line.addProperty("currency", s(country.getAsJsonObject("currency"), "iso"));
            line.addProperty("hideDecimals", b(country.getAsJsonObject("currency"), "hideDecimals"));
            line.add("customizationItems", chosen);
            if (s(item, "dealId") != null) for (JsonObject o : new JsonObject[]{p, line}) o.addProperty("dealId", s(item, "dealId"));
            lines.add(line);
        }
        subtotal = round(subtotal - applyDeals(store, priced, lines));
        subtotal = round(subtotal - basketValueDeals(subtotal, priced, lines));

        boolean delivery = !param.has("orderHasDelivery") || param.get("orderHasDelivery").isJsonNull() || param.get("orderHasDelivery").getAsBoolean();
        double deliveryPrice = delivery ? d(store, "deliveryPrice", 0) : 0;
        Double deliveryDiscounted = null;
        double free = d(store, "freeDeliveryAbove", 0);
        if (delivery && free > 0 && subtotal >= free) deliveryDiscounted = 0.0;
        double deliveryDue = deliveryDiscounted != null ? deliveryDiscounted : deliveryPrice;
        JsonObject dyn = obj(param, "dynamicDeliveryParam");
        Double lat = coordinate(param, dyn, "deliveryLat"), lon = coordinate(param, dyn, "deliveryLon");
        double distance = lat == null || lon == null ? 0 : km(d(store, "lat", 0), d(store, "lon", 0), lat, lon);

        boolean valid = true;
        String pricing = "";
        if (subtotal < d(store, "minimumOrder", 0)) {
            valid = false;
            pricing = "The minimum order at " + s(store, "name") + " is " + money(d(store, "minimumOrder", 0));
        } else if (delivery && d(store, "maxDeliveryKm", 0) > 0 && distance > d(store, "maxDeliveryKm", 0)) {
            valid = false;
            pricing = s(store, "name") + " does not deliver that far (" + String.format("%.1f km", distance) + ")";
        }

        pricedSubtotals.put(s(user, "uid") + "/" + s(store, "id"), subtotal);
        double discount = 0;
        String discountDescription = "";
        String promoUid = null;
        JsonObject promo = null;
        String uid = s(param, "promoCodeUid");
        if (uid != null) promo = promos.get(uid);
        else if (s(obj(param, "promoCodeParam"), "promoCode") != null) promo = promoByCode(s(obj(param, "promoCodeParam"), "promoCode"));
        if (uid != null || promo != null) {
            try {
                usablePromo(promo, user, s(store, "id"));
                String below = belowMinimum(promo, subtotal);
                if (below != null) {
                    discountDescription = below;
                } else {
                    discount = "FIXED".equalsIgnoreCase(s(promo, "type")) ? Math.min(d(promo, "value", 0), subtotal)
                            : subtotal * d(promo, "value", 0) / 100;
                    if (d(promo, "maxDiscount", 0) > 0) discount = Math.min(discount, d(promo, "maxDiscount", 0));
                    discount = round(discount);
                    discountDescription = s(promo, "description");
                    promoUid = s(promo, "uid");
                }
            } catch (Fail f) {
                discountDescription = f.getMessage();
            }
        }
        double tip = Math.max(0, d(param, "tip", 0));
        double vatP = d(settings, "deliveryVatPercent", 0);
        double deliveryVat = round(deliveryDue * vatP / (100 + vatP));
        double total = round(subtotal + deliveryDue - discount + tip);
        double fromWallet = 0;
        if (user != null && param.has("payWithPrimaryWallet") && !param.get("payWithPrimaryWallet").isJsonNull())
            fromWallet = round(Math.min(d(user, "walletAmount", 0), total));

        JsonObject r = new JsonObject();
        r.addProperty("message", "valid");
        r.addProperty("subtotalPrice", subtotal);
        r.addProperty("surcharge", 0.0);
        r.addProperty("deliveryVatAmount", deliveryVat);
        r.addProperty("deliveryVatPercent", vatP);
        r.addProperty("discount", discount);
        r.addProperty("discountDescription", discountDescription);
        r.addProperty("totalPrice", total);
        r.addProperty("amountDue", round(total - fromWallet));
        r.addProperty("deductionFromWalletInServiceCurrency", fromWallet);
        r.addProperty("itemCount", count);
        r.addProperty("itemsVatAmount", round(itemsVat));
        r.addProperty("itemsVatPercent", subtotal == 0 ? 0 : round(100 * itemsVat / (subtotal - itemsVat)));
        r.addProperty("totalVatAmount", round(itemsVat + deliveryVat));
        r.addProperty("deliveryPrice", deliveryDue);
        r.addProperty("deliveryDistance", round(distance));
        r.addProperty("deliveryDistanceLabel", String.format("%.1f km", distance));
        r.addProperty("isPricingValid", valid);
        r.addProperty("pricingDescription", pricing);
        r.addProperty("exchangeRate", d(obj(country, "localCurrency"), "exchangeRate", 1));
        r.addProperty("tip", tip);
        r.add("items", priced);
        JsonObject charges = new JsonObject();
        charges.addProperty("actualPrice", deliveryPrice);
        if (deliveryDiscounted != null) charges.addProperty("discountedPrice", deliveryDiscounted);
        r.add("deliveryCharges", charges);
        r.add("lines", lines);
        r.addProperty("promoUid", promoUid);
        r.addProperty("storeId", s(store, "id"));
        return r;
    }

    /** The store's live product deals on the priced lines: each time the trigger products reach the deal's trigger quantity, up to
     *  its cap of its discounted products take its discount (a percentage, else an amount off each); such a line gets its
     *  discountedPrice. Returns what the deals take off. */
    double applyDeals(JsonObject store, JsonArray priced, JsonArray lines) {
        double saved = 0;
        for (JsonElement de : deals) {
            JsonObject deal = de.getAsJsonObject();
            boolean here = false;
            for (JsonElement st : arr(deal, "stores")) here |= s(store, "id").equals(s(st.getAsJsonObject(), "id"));
            if (!here || !b(deal, "isActive") || b(deal, "isDeleted")) continue;
            if ("BUNDLE".equals(s(deal, "appliedOn"))) for (int i = 0; i < priced.size(); i++) { // its lines: a subtotal bundle takes its percentage off
                JsonObject p = priced.get(i).getAsJsonObject();
                if (!s(deal, "id").equals(s(p, "dealId"))) continue;
                double cut = "SUBTOTAL".equals(s(deal, "discountType")) ? round(d(p, "totalPrice", 0) * d(deal, "discountValue", 0) / 100) : 0;
                for (JsonObject o : new JsonObject[]{p, lines.get(i).getAsJsonObject()}) o.addProperty("discountedPrice", round(d(p, "totalPrice", 0) - cut));
                saved += cut;
            }
            if (!"PRODUCT".equals(s(deal, "appliedOn"))) continue;
            int triggered = 0;
            for (JsonElement t : arr(deal, "triggerItems")) for (JsonElement pe : priced)
                if (s(t.getAsJsonObject(), "id").equals(s(pe.getAsJsonObject(), "id")) && !pe.getAsJsonObject().has("dealId")) triggered += (int) d(pe.getAsJsonObject(), "quantity", 0);
            int units = triggered / Math.max(1, (int) d(deal, "triggerQuantity", 1)) * Math.max(1, (int) d(deal, "discountProductCapLimit", 1));
            boolean tier = "LOWEST_PRICE".equals(s(deal, "discountType")); // a tier deal: the cheapest of its triggers take the discount
            java.util.List<Integer> discounted = new java.util.ArrayList<>();
            for (JsonElement di : arr(deal, tier ? "triggerItems" : "discountItems")) for (int i = 0; i < priced.size(); i++)
                if (s(di.getAsJsonObject(), "id").equals(s(priced.get(i).getAsJsonObject(), "id")) && !priced.get(i).getAsJsonObject().has("dealId")) discounted.add(i);
            if (tier) discounted.sort(java.util.Comparator.comparingDouble(i -> d(priced.get(i).getAsJsonObject(), "price", 0)));
            for (int i : discounted) {
                JsonObject p = priced.get(i).getAsJsonObject();
                if (units <= 0) continue;
                int n = Math.min(units, (int) d(p, "quantity", 0));
                units -= n;
                double unit = d(p, "price", 0), off = "PERCENTAGE".equals(s(deal, "discountValueType"))
                        ? unit * d(deal, "discountValue", 0) / 100 : Math.min(unit, d(deal, "discountValue", 0));
                double cut = round(off * n);
                p.addProperty("discountedPrice", round(d(p, "totalPrice", 0) - cut));
                lines.get(i).getAsJsonObject().addProperty("discountedPrice", round(d(p, "totalPrice", 0) - cut));
                saved += cut;
            }
        }
        return saved;
    }

    /** The deals the basket holds (its dealsAndDiscounts), as items of the order marked with the deal (dealId): a bundle taken whole,
     *  its products as the deal has them; a live basket-value deal, each picked discounted product up to its cap. */
    void dealItems(JsonObject param, JsonArray items) {
        for (JsonElement de : arr(param, "dealsAndDiscounts")) {
            JsonObject deal = find(deals, "id", s(de.getAsJsonObject(), "id"));
            if (deal != null && "BUNDLE".equals(s(deal, "appliedOn"))) for (JsonElement t : arr(deal, "triggerItems"))
                dealItem(items, s(t.getAsJsonObject(), "id"), d(t.getAsJsonObject(), "quantity", 1), deal);
            if (deal == null || !"BASKET_VALUE".equals(s(deal, "appliedOn")) || !b(deal, "isActive") || b(deal, "isDeleted")) continue;
            int cap = (int) d(deal, "discountProductCapLimit", 1);
            for (JsonElement pe : arr(de.getAsJsonObject(), "selectedDiscountedProducts")) {
                int qty = Math.min(cap, (int) d(pe.getAsJsonObject(), "quantity", 0));
                if (qty <= 0 || find(arr(deal, "discountItems"), "id", s(pe.getAsJsonObject(), "id")) == null) continue;
                cap -= qty;
                dealItem(items, s(pe.getAsJsonObject(), "id"), qty, deal);
            }
        }
    }

    private static void dealItem(JsonArray items, String id, double quantity, JsonObject deal) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("itemsOrdered", quantity);
        item.addProperty("dealId", s(deal, "id"));
        items.add(item);
    }

    /** The basket-value deals' lines: once the rest of the basket ([subtotal] without them) reaches the deal's basket value, each
     *  takes the deal's price (free, or its discount off: a percentage, else an amount off each); else they cost their full price.
     *  Returns what they take off. */
    double basketValueDeals(double subtotal, JsonArray priced, JsonArray lines) {
        double saved = 0;
        for (JsonElement de : deals) {
            JsonObject deal = de.getAsJsonObject();
            if (!"BASKET_VALUE".equals(s(deal, "appliedOn"))) continue;
            double own = 0;
            for (JsonElement pe : priced) if (s(deal, "id").equals(s(pe.getAsJsonObject(), "dealId"))) own += d(pe.getAsJsonObject(), "totalPrice", 0);
            if (own == 0 || subtotal - own < d(deal, "basketValue", 0)) continue;
            for (int i = 0; i < priced.size(); i++) {
                JsonObject p = priced.get(i).getAsJsonObject();
                if (!s(deal, "id").equals(s(p, "dealId"))) continue;
                double total = d(p, "totalPrice", 0), cut = "FREE_PRODUCT".equals(s(deal, "discountType")) ? total
                        : "PERCENTAGE".equals(s(deal, "discountValueType")) ? round(total * d(deal, "discountValue", 0) / 100)
                        : Math.min(total, d(deal, "discountValue", 0) * d(p, "quantity", 0));
                for (JsonObject o : new JsonObject[]{p, lines.get(i).getAsJsonObject()}) o.addProperty("discountedPrice", round(total - cut));
                saved += cut;
            }
        }
        return saved;
    }

    private static Double coordinate(JsonObject param, JsonObject dyn, String k) {
        if (param.has(k) && !param.get(k).isJsonNull()) return d(param, k, 0);
        if (dyn.has(k) && !dyn.get(k).isJsonNull()) return d(dyn, k, 0);
        return null;
    }

    /** The customizations selected in a line, checked against the product's groups, with catalogue prices. */
    JsonArray chosenCustomizations(JsonObject product, JsonArray sent) {
        JsonArray out = new JsonArray();
        for (JsonElement ge : arr(product, "customizationItems")) {
            JsonObject group = ge.getAsJsonObject();
            JsonObject sentGroup = null;
            for (JsonElement se : sent) if (s(group, "id").equals(s(se.getAsJsonObject(), "id"))) sentGroup = se.getAsJsonObject();
            JsonArray picked = new JsonArray();
            if (sentGroup != null) for (JsonElement ie : arr(sentGroup, "items")) {
                JsonObject si = ie.getAsJsonObject();
                if (!b(si, "isSelected")) continue;
                JsonObject ci = find(arr(group, "items"), "id", s(si, "id"));
                if (ci == null) throw new Fail(400, "Unknown choice", "Choice " + s(si, "id") + " is not offered for " + s(product, "label"));
                JsonObject c = ci.deepCopy();
                c.addProperty("isSelected", true);
                c.addProperty("quantity", Math.max(1, (int) d(si, "quantity", 0)));
                c.addProperty("groupName", s(group, "label"));
                picked.add(c);
            }
            int max = (int) d(group, "maxSelection", 0);
            if (b(group, "isMandatory") && picked.size() < Math.max(1, (int) d(group, "minSelection", 0)))
                throw new Fail(400, "Choice missing", "Choose " + s(group, "label") + " for " + s(product, "label"));
            if (max > 0 && picked.size() > max)
                throw new Fail(400, "Too many choices", "Choose at most " + max + " of " + s(group, "label"));
            if (picked.size() > 0) {
                JsonObject g = group.deepCopy();
                g.add("items", picked);
                out.add(g);
            }
        }
        return out;
    }

    String money(double v) {
        return s(country.getAsJsonObject("currency"), "symbol") + String.format("%.2f", v);
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- JSON helpers ----

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    static double d(JsonObject o, String k, double def) {
        try {
            return o == null || !o.has(k) || o.get(k).isJsonNull() ? def : o.get(k).getAsDouble();
        } catch (RuntimeException e) {
            throw new Fail(400, "Bad request", "Field " + k + " must be a number");
        }
    }

    static boolean b(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    /** The array under k (created and stored when missing, so callers can add to it). */
    static JsonArray arr(JsonObject o, String k) {
        if (o == null) return new JsonArray();
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (e.isJsonObject() && v != null && v.equals(s(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        return null;
    }
}
