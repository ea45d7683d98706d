/*
 * Answers any index name from the product catalogue, whereas Algolia answers a query on an index
 * that does not exist with a 404 error.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.State.arr;
import static backend.State.d;
import static backend.State.s;

/**
 * Stands in for Algolia hosted search ({@code POST 1/indexes/{index}/query}, what the app's
 * {@code Index.search(query)} calls): every product index is the seed catalogue, one record a product
 * (objectID = product id, name, brand, categories, parent_category.Category, Brand.Brand, price...);
 * index names ending in -asc / -desc / -discounted are its price and discount replicas, and
 * {@code *_query_suggestions} answers the product names as suggestions. Supports the query text (every word
 * a prefix of a word of the name, description, brand or category), {@code filters} (AND of OR-groups of
 * {@code attr:value} and {@code attr op number}), facets, page and hitsPerPage.
 */
final class AlgoliaSearch {
    private static final String[] FACETS = {"categories", "brand"};
    private final State state;

    AlgoliaSearch(State state) {
        this.state = state;
    }

    /** {@code index} and the request body: the Query as JSON, or {"params": "url-encoded query"}. */
    JsonObject query(String index, JsonObject body) {
        long start = System.nanoTime();
        JsonObject q = body.deepCopy();
        if (q.has("params")) for (String kv : s(q, "params").split("&")) {
            String[] p = kv.split("=", 2);
            if (!p[0].isEmpty()) q.addProperty(p[0], p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        String text = s(q, "query") == null ? "" : s(q, "query");
        List<JsonObject> found = new ArrayList<>();
        // Every query word must be a prefix of some record word, and misspellings are not
        // tolerated. Algolia's default instead treats only the last word as a prefix and accepts
        // close misspellings.
        for (JsonObject r : records(index)) if (matches(r, text) && passes(r, s(q, "filters"))) found.add(r);
        // Only the -asc, -desc and -discounted suffixes reorder the hits, and any other index
        // keeps catalogue order. Algolia ranks hits by textual relevance.
        if (index.endsWith("-asc")) found.sort(Comparator.comparingDouble(r -> d(r, "price", 0)));
        if (index.endsWith("-desc")) found.sort(Comparator.comparingDouble(r -> -d(r, "price", 0)));
        if (index.endsWith("-discounted")) found.sort(Comparator.comparingDouble(r -> -discount(r)));

        int perPage = (int) Math.min(1000, d(q, "hitsPerPage", 20)), page = (int) d(q, "page", 0);
        JsonArray hits = new JsonArray();
        for (int i = page * perPage; i < Math.min(found.size(), (page + 1) * perPage); i++) hits.add(found.get(i));
        JsonObject out = new JsonObject();
        out.add("hits", hits);
        out.addProperty("nbHits", found.size());
        out.addProperty("page", page);
        out.addProperty("nbPages", (found.size() + perPage - 1) / perPage);
        out.addProperty("hitsPerPage", perPage);
        out.addProperty("exhaustiveNbHits", true);
        out.addProperty("query", text);
        out.addProperty("params", s(body, "params") != null ? s(body, "params") : "query=" + text);
        if (q.has("facets")) {
            List<String> asked = new ArrayList<>();
            JsonElement f = q.get("facets");
            for (JsonElement e : f.isJsonArray() ? f.getAsJsonArray() : array(f.getAsString().split(","))) asked.add(e.getAsString().trim());
            JsonObject facets = new JsonObject();
            // Only categories and brand are counted, even when "*" is asked, while Algolia counts
            // every attribute declared for faceting.
            for (String attr : FACETS) {
                if (!asked.contains("*") && !asked.contains(attr)) continue;
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JsonObject r : found) for (String v : values(r, attr)) counts.merge(v, 1, Integer::sum);
                JsonObject c = new JsonObject();
                // Facet values keep the order in which they were first met, while Algolia lists
                // facet values by count, highest first.
                counts.forEach(c::addProperty);
                facets.add(attr, c);
            }
            out.add("facets", facets);
            out.addProperty("exhaustiveFacetsCount", true);
        }
        out.addProperty("processingTimeMS", (System.nanoTime() - start) / 1_000_000);
        return out;
    }

    private static JsonArray array(String[] values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** The index's records: the products (or, for a suggestions index, their names as queries). */
    private List<JsonObject> records(String index) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : state.products.values()) {
            JsonObject r = new JsonObject();
            if (index.endsWith("_query_suggestions")) {
                String name = s(p, "label").toLowerCase(Locale.ROOT);
                r.addProperty("objectID", name);
                r.addProperty("query", name);
                r.addProperty("name", name);
                out.add(r);
                continue;
            }
            for (Map.Entry<String, JsonElement> e : p.entrySet()) if (!e.getKey().equals("customizationItems")) r.add(e.getKey(), e.getValue().deepCopy());
            String category = categoryLabel(s(p, "storeId"), s(p, "category"));
            r.addProperty("objectID", s(p, "id"));
            r.addProperty("name", s(p, "label"));
            r.addProperty("serviceUid", s(p, "storeId"));
            JsonArray cats = new JsonArray();
            if (category != null) cats.add(category);
            r.add("categories", cats);
            JsonObject parent = new JsonObject();
            parent.addProperty("Category", category);
            r.add("parent_category", parent);
            r.addProperty("brand", s(p, "brandName"));
            JsonObject brand = new JsonObject();
            brand.addProperty("Brand", s(p, "brandName"));
            r.add("Brand", brand);
            out.add(r);
        }
        return out;
    }

    private String categoryLabel(String storeId, String categoryId) {
        JsonObject store = state.stores.get(storeId);
        if (store == null) return null;
        for (JsonElement c : arr(store, "categories"))
            if (categoryId != null && categoryId.equals(s(c.getAsJsonObject(), "id"))) return s(c.getAsJsonObject(), "label");
        return null;
    }

    private static double discount(JsonObject r) {
        double was = d(r, "strikedPrice", 0);
        return was > 0 ? (was - d(r, "price", 0)) / was : 0;
    }

    /** Every word of the text is the start of a word of the record's name, description, brand or category. */
    private static boolean matches(JsonObject r, String text) {
        StringBuilder searchable = new StringBuilder();
        for (String k : new String[]{"name", "query", "description", "brand", "categories"}) for (String v : values(r, k)) searchable.append(' ').append(v);
        List<String> words = List.of(searchable.toString().toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"));
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (w.isEmpty()) continue;
            if (words.stream().noneMatch(x -> x.startsWith(w))) return false;
        }
        return true;
    }

    /** Algolia filters: conditions joined by AND, each a group of OR-ed conditions ({@code a:"v"}, {@code a:'v'}, {@code a >= 3}, {@code a:1 TO 5}). */
    private static boolean passes(JsonObject r, String filters) {
        if (filters == null || filters.isBlank()) return true;
        for (String group : filters.split("\\s+AND\\s+")) {
            boolean any = false;
            for (String cond : group.replaceAll("^[\\s(]+|[\\s)]+$", "").split("\\s+OR\\s+")) any |= condition(r, cond.replaceAll("^[\\s(]+|[\\s)]+$", ""));
            if (!any) return false;
        }
        return true;
    }

    private static boolean condition(JsonObject r, String cond) {
        boolean not = cond.startsWith("NOT ");
        if (not) cond = cond.substring(4).trim();
        Matcher m = Pattern.compile("([\\w.]+)\\s*(<=|>=|!=|<|>|=)\\s*(-?[\\d.]+)").matcher(cond);
        boolean ok = false;
        if (m.matches()) {
            double want = Double.parseDouble(m.group(3));
            for (String v : values(r, m.group(1))) {
                double x;
                try { x = Double.parseDouble(v); } catch (NumberFormatException e) { continue; }
                switch (m.group(2)) {
                    case "<=": ok |= x <= want; break;
                    case ">=": ok |= x >= want; break;
                    case "<": ok |= x < want; break;
                    case ">": ok |= x > want; break;
                    case "!=": ok |= x != want; break;
                    default: ok |= x == want;
                }
            }
        } else {
            int colon = cond.indexOf(':');
            if (colon < 0) throw new State.Fail(400, "Invalid syntax", "filters: can't read \"" + cond + "\"");
            String attr = cond.substring(0, colon).trim(), want = cond.substring(colon + 1).trim();
            Matcher range = Pattern.compile("(-?[\\d.]+)\\s+TO\\s+(-?[\\d.]+)").matcher(want);
            if (range.matches()) {
                for (String v : values(r, attr)) {
                    try {
                        double x = Double.parseDouble(v);
                        ok |= x >= Double.parseDouble(range.group(1)) && x <= Double.parseDouble(range.group(2));
                    } catch (NumberFormatException ignored) { }
                }
            } else {
                String value = want.replaceAll("^[\"']|[\"']$", "");
                for (String v : values(r, attr)) ok |= v.equalsIgnoreCase(value);
            }
        }
        return ok != not;
    }

    /** The values at a dotted attribute path (arrays give each element). */
    private static List<String> values(JsonObject r, String path) {
        List<JsonElement> at = new ArrayList<>();
        at.add(r);
        for (String part : path.split("\\.")) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement e : at) if (e.isJsonObject() && e.getAsJsonObject().has(part)) next.add(e.getAsJsonObject().get(part));
            at = next;
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : at) {
            if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString()); }
            else if (e.isJsonPrimitive()) out.add(e.getAsString());
        }
        return out;
    }
}
