// Stands in for the Cloud Firestore backend behind the client stand-in in stubs/client
// (com.google.firebase.firestore.*): GET /firestore/{collection}/{id} and GET /firestore/{collection}?where=
// [field,op,value]&orderBy=field|-field&startAfter=[values]&limit=n, evaluated here with Firestore's rules (orderBy
// drops documents without the field, ties break on the document id, values order null < bool < number <
// timestamp < string < array < map). Data: stubs/server/data/firestore.json; timestamps travel as {"$ts": seconds}
// and may be written there as "now", "now-30d", "now+12h" or an ISO instant. "views" there are collections made
// of copies of other collections' documents, numbered by "position" in list order.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;
import static stubs.server.StubServer.obj;

final class Firestore {
    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");
    private final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();

    Firestore(StubServer s) {
        JsonObject d = s.jsonResource("firestore.json");
        for (Map.Entry<String, JsonElement> c : d.getAsJsonObject("collections").entrySet()) {
            Map<String, JsonObject> docs = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> doc : c.getValue().getAsJsonObject().entrySet()) docs.put(doc.getKey(), resolve(doc.getValue()).getAsJsonObject());
            collections.put(c.getKey(), docs);
        }
        for (Map.Entry<String, JsonElement> v : d.getAsJsonObject("views").entrySet()) {
            JsonObject view = v.getValue().getAsJsonObject();
            Map<String, JsonObject> from = collections.get(view.get("from").getAsString()), docs = new LinkedHashMap<>();
            int pos = 0;
            for (JsonElement id : view.getAsJsonArray("ids")) {
                JsonObject copy = from.get(id.getAsString()).deepCopy();
                copy.addProperty("position", ++pos);
                docs.put(id.getAsString(), copy);
            }
            collections.put(v.getKey(), docs);
        }
    }

    /** A document's fields, or null. */
    JsonObject doc(String collection, String id) { return collections.getOrDefault(collection, Map.of()).get(id); }

    Resp handle(Req r) {
        String[] seg = r.segments("/firestore");
        if (!r.method.equals("GET") || seg.length < 1 || seg.length > 2) return null;
        Map<String, JsonObject> col = collections.getOrDefault(seg[0], Map.of());
        if (seg.length == 2) {
            JsonObject data = col.get(seg[1]);
            return Resp.json(200, obj("id", seg[1], "exists", data != null, "data", data == null ? new JsonObject() : data));
        }
        List<JsonElement[]> where = new ArrayList<>();
        for (String w : r.qs("where")) {
            JsonArray a = JsonParser.parseString(w).getAsJsonArray();
            where.add(new JsonElement[] {a.get(0), a.get(1), a.get(2)});
        }
        List<String> order = r.qs("orderBy");
        List<Map.Entry<String, JsonObject>> docs = new ArrayList<>();
        next:
        for (Map.Entry<String, JsonObject> e : col.entrySet()) {
            for (String o : order) if (field(e.getValue(), o.replaceFirst("^-", "")) == null) continue next;
            for (JsonElement[] w : where) if (!test(field(e.getValue(), w[0].getAsString()), w[1].getAsString(), w[2])) continue next;
            docs.add(e);
        }
        // Here only the orderBy fields, then the id, set the order. Firestore also orders a query
        // that has a range or != filter by the filtered field.
        docs.sort((a, b) -> compareKeys(key(a, order), key(b, order), order));
        if (r.q("startAfter") != null) {
            JsonArray cursor = JsonParser.parseString(r.q("startAfter")).getAsJsonArray();
            List<JsonElement> c = new ArrayList<>();
            cursor.forEach(c::add);
            docs.removeIf(d -> compareKeys(key(d, order).subList(0, Math.min(c.size(), order.size() + 1)), c, order) <= 0);
        }
        int limit = r.qInt("limit", Integer.MAX_VALUE);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> d : docs.subList(0, Math.min(docs.size(), Math.max(0, limit)))) out.add(obj("id", d.getKey(), "data", d.getValue()));
        return Resp.json(200, obj("documents", out));
    }

    /** The orderBy values of a document followed by its id (a cursor without orderBy compares the id). */
    private static List<JsonElement> key(Map.Entry<String, JsonObject> d, List<String> order) {
        List<JsonElement> k = new ArrayList<>();
        for (String o : order) k.add(field(d.getValue(), o.replaceFirst("^-", "")));
        k.add(new JsonPrimitive(d.getKey()));
        return k;
    }

    private static int compareKeys(List<JsonElement> a, List<JsonElement> b, List<String> order) {
        for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
            int c = compare(a.get(i), b.get(i));
            // The id tie-break always sorts ascending here, because the sign flips only at orderBy
            // positions. Firestore gives the implicit id ordering the direction of the last
            // orderBy, so ties under a descending orderBy come out in reverse id order there.
            if (c != 0) return i < order.size() && order.get(i).startsWith("-") ? -c : c;
        }
        return 0;
    }

    private static boolean test(JsonElement v, String op, JsonElement arg) {
        return switch (op) {
            case "==" -> v != null && compare(v, arg) == 0;
            // A field that holds JSON null passes != here, and passes not-in too, unless the
            // argument is or holds null. Firestore leaves out documents whose field is null, as
            // well as those where it is missing.
            case "!=" -> v != null && compare(v, arg) != 0;
            case "<" -> v != null && rank(v) == rank(arg) && compare(v, arg) < 0;
            case "<=" -> v != null && rank(v) == rank(arg) && compare(v, arg) <= 0;
            case ">" -> v != null && rank(v) == rank(arg) && compare(v, arg) > 0;
            case ">=" -> v != null && rank(v) == rank(arg) && compare(v, arg) >= 0;
            case "array-contains" -> v != null && v.isJsonArray() && contains(v.getAsJsonArray(), arg);
            case "array-contains-any" -> v != null && v.isJsonArray() && arg.getAsJsonArray().asList().stream().anyMatch(x -> contains(v.getAsJsonArray(), x));
            case "in" -> v != null && contains(arg.getAsJsonArray(), v);
            case "not-in" -> v != null && !contains(arg.getAsJsonArray(), v);
            default -> throw new IllegalArgumentException("unsupported where operator " + op);
        };
    }

    private static boolean contains(JsonArray a, JsonElement v) {
        for (JsonElement x : a) if (compare(x, v) == 0) return true;
        return false;
    }

    private static JsonElement field(JsonObject o, String path) {
        JsonElement e = o;
        for (String p : path.split("\\.")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(p) : null;
        return e;
    }

    private static int rank(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        if (e.isJsonArray()) return 5;
        if (e.isJsonObject()) return e.getAsJsonObject().has("$ts") ? 3 : 6;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? 1 : p.isNumber() ? 2 : 4;
    }

    static int compare(JsonElement a, JsonElement b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        return switch (ra) {
            case 0 -> 0;
            case 1 -> Boolean.compare(a.getAsBoolean(), b.getAsBoolean());
            case 2 -> Double.compare(a.getAsDouble(), b.getAsDouble());
            case 3 -> Double.compare(a.getAsJsonObject().get("$ts").getAsDouble(), b.getAsJsonObject().get("$ts").getAsDouble());
            // compareTo orders strings by UTF-16 code units. Firestore orders them by UTF-8 bytes,
            // which differs for characters outside the Basic Multilingual Plane set against those
            // from U+E000 up.
            case 4 -> a.getAsString().compareTo(b.getAsString());
            // Arrays and maps are ordered by their JSON text here, so [10] sorts before [9].
            // Firestore compares arrays element by element and maps key by key.
            default -> a.toString().compareTo(b.toString());
        };
    }

    /** Replaces {"$ts": "now-30d" | ISO instant} by {"$ts": epoch seconds}, everywhere in a value. */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(resolve(x)));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject(), out = new JsonObject();
        if (o.has("$ts") && o.get("$ts").getAsJsonPrimitive().isString()) {
            String t = o.get("$ts").getAsString();
            Matcher m = RELATIVE.matcher(t);
            long sec;
            if (m.matches()) {
                long n = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                sec = System.currentTimeMillis() / 1000 + n * switch (m.group(2) == null ? "m" : m.group(2)) { case "d" -> 86400; case "h" -> 3600; default -> 60; };
            } else sec = Instant.parse(t).getEpochSecond();
            out.addProperty("$ts", sec);
            return out;
        }
        o.entrySet().forEach(x -> out.add(x.getKey(), resolve(x.getValue())));
        return out;
    }
}
