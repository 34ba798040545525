// Stands in for the Accedo One CMS / remote config (app/network/content/ContentApi.kt): GET /session,
// /metadata, /asset, /content/entries and /content/entry/{id}, from stubs/server/data/cms.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;
import static stubs.server.StubServer.obj;

/**
 * Serves CMS endpoints from cms.json, which is loaded once at construction. GET /session hands out
 * a random session that lasts one hour. Every other path needs a live X-Session header before it
 * returns the metadata, the asset, an entry list or one entry. Entries and metadata are
 * deep-copied before they are changed, so the loaded data stays as read, and the volatile switches
 * apply only to the copies. A path that matches nothing gives null.
 */
final class Cms {
    /**
     * One hour, 3,600,000 ms.
     */
    static final long SESSION_TTL_MS = 60 * 60 * 1000L;
    /**
     * The expiry is written as London wall-clock time, with no zone suffix in the string.
     */
    static final DateTimeFormatter EXPIRES = DateTimeFormatter.ofPattern("yyyyMMdd'T'HH:mm:ss").withZone(ZoneId.of("Europe/London"));

    private final JsonObject metadata, asset, entries;
    /**
     * Maps each session id to its expiry in epoch ms; every request other than /session is checked
     * against it.
     */
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    /**
     * Read on each metadata request, so a change shows in the next response;
     * requireEmailVerification starts from the file's value.
     */
    volatile boolean geoBlocked, forceUpdate, requireEmailVerification;

    Cms(StubServer s) {
        JsonObject data = s.jsonResource("cms.json");
        metadata = data.getAsJsonObject("metadata");
        asset = data.getAsJsonObject("asset");
        entries = data.getAsJsonObject("entries");
        requireEmailVerification = metadata.get("requireEmailVerification").getAsBoolean();
    }

    Resp handle(Req r) {
        // Every non-GET request, /session included, gets 405 before any routing.
        if (!r.method.equals("GET")) return Resp.json(405, obj("code", "405", "message", "Method not allowed"));
        if (r.path.equals("/session")) {
            String key = r.header("X-Application-Key"), uuid = r.header("X-Uuid");
            if (key == null || key.isBlank() || uuid == null || uuid.isBlank())
                return Resp.json(400, obj("code", "400", "message", "The X-Application-Key and X-Uuid headers are required"));
            // One UUID serves as both sessionKey and sessionId, and its stored expiry is what the
            // X-Session check reads.
            String id = UUID.randomUUID().toString();
            long expires = System.currentTimeMillis() + SESSION_TTL_MS;
            sessions.put(id, expires);
            return Resp.json(200, obj("sessionKey", id, "sessionId", id, "expiresAt", EXPIRES.format(Instant.ofEpochMilli(expires))));
        }
        // A missing header or an unknown id gives null and so 401; a session still passes at its
        // exact expiry millisecond.
        Long exp = r.header("X-Session") == null ? null : sessions.get(r.header("X-Session"));
        if (exp == null || exp < System.currentTimeMillis())
            return Resp.json(401, obj("code", "401", "message", "Invalid or expired session"));
        if (r.path.equals("/metadata")) return Resp.json(200, metadata());
        if (r.path.equals("/asset")) return Resp.json(200, asset);
        if (r.path.equals("/content/entries")) {
            List<String> ids = new ArrayList<>();
            // For example, ?id=a,b&id= c gives a, b, c: blank ids are skipped, the rest are
            // trimmed, and duplicates are kept.
            for (String v : r.qs("id")) for (String id : v.split(",")) if (!id.isBlank()) ids.add(id.trim());
            // With no ids given, every entry is listed, in cms.json key order.
            if (ids.isEmpty()) ids.addAll(entries.keySet());
            JsonArray found = new JsonArray();
            // Unknown ids are dropped, so total counts only the entries found.
            for (String id : ids) { JsonObject e = entry(id); if (e != null) found.add(e); }
            // Negative values clamp to 0; with 5 found, offset 3 and size 50, the page holds items
            // 3 and 4, and count is 2.
            int offset = Math.max(0, r.qInt("offset", 0)), size = Math.max(0, r.qInt("size", 50));
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(found.size(), offset + size); i++) page.add(found.get(i));
            return Resp.json(200, obj("entries", page, "pagination", obj("count", page.size(), "total", found.size(), "offset", offset, "size", size)));
        }
        if (r.path.startsWith("/content/entry/")) {
            // The first path segment after the prefix is the entry id.
            JsonObject e = entry(r.segments("/content/entry")[0]);
            return e != null ? Resp.json(200, e) : Resp.json(404, obj("code", "404", "message", "Entry not found"));
        }
        return null;
    }

    /** An entry with _meta.id filled in, or null. */
    private JsonObject entry(String id) {
        JsonElement e = entries.get(id);
        if (e == null) return null;
        JsonObject o = e.getAsJsonObject().deepCopy();
        // An entry without _meta gets an empty one, so the id can be set.
        if (!o.has("_meta")) o.add("_meta", new JsonObject());
        JsonObject meta = o.getAsJsonObject("_meta");
        meta.addProperty("id", id);
        // entryAlias falls back to typeAlias and is never overwritten.
        if (meta.has("typeAlias") && !meta.has("entryAlias")) meta.add("entryAlias", meta.get("typeAlias"));
        return o;
    }

    private JsonObject metadata() {
        JsonObject m = metadata.deepCopy();
        m.getAsJsonObject("geoBlocking").addProperty("geoBlocked", geoBlocked);
        m.addProperty("requireEmailVerification", requireEmailVerification);
        for (Map.Entry<String, JsonElement> p : m.getAsJsonObject("appVersionBlocking").entrySet()) {
            JsonObject v = p.getValue().getAsJsonObject();
            // With forceUpdate, every appVersionBlocking entry demands 999.0.0 and has hasToUpdate
            // true; without it, the file's minimum stays and hasToUpdate is false.
            if (forceUpdate) v.addProperty("minimumAllowedAppVersion", "999.0.0");
            v.addProperty("hasToUpdate", forceUpdate);
        }
        return m;
    }
}
