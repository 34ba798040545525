// Stands in for the Brightcove Playback API (app/brightcove2/*, data/brightcove/*, tiktok BrightcoveVideoRepository):
// /playback/v1/accounts/{account}/videos/{id|ref:x}, /playlists/{id|ref:x}?limit&offset, /videos?q=&limit&offset&sort,
// checked against the BCOV-Policy header; and for the media CDN and the Amagi XML feeds: /media/* (tiny HLS clip,
// MP4, a generated live playlist, WebVTT captions and thumbnails), /vmap/{videoId}.xml, /epg/{2up|5up|8up}.xml
// (XMLTV around the current time), /images/{name}.png (generated solid-colour PNGs) and /static/* (policy/terms/
// help texts, FAQ and benefits JSON). Catalogue in stubs/server/data/catalog.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.str;

final class Playback {
    static final long CLIP_MS = 6000, SLOT_MS = 30 * 60 * 1000L;
    static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC);

    private final StubServer s;
    private final String account, policyKey;
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final JsonArray playlists;
    private final JsonObject epg;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    Playback(StubServer s) {
        this.s = s;
        JsonObject c = s.jsonResource("catalog.json");
        account = c.get("accountId").getAsString();
        policyKey = c.get("policyKey").getAsString();
        playlists = c.getAsJsonArray("playlists");
        epg = c.getAsJsonObject("epg");
        long created = System.currentTimeMillis();
        // Creation times are made up: each catalogue entry is dated one day earlier than the one
        // before it, counting back from server start.
        for (JsonElement e : c.getAsJsonArray("videos")) videos.put(str(e.getAsJsonObject(), "id"), asset(e.getAsJsonObject(), created -= 86_400_000L));
    }

    Resp handle(Req r) {
        String p = r.path;
        if (p.startsWith("/playback/v1/accounts/")) return api(r, r.segments("/playback/v1/accounts"));
        if (p.startsWith("/images/") && p.endsWith(".png")) return new Resp(200, "image/png", images.computeIfAbsent(p.substring(8), Playback::png));
        if (p.startsWith("/epg/") && p.endsWith(".xml")) return epg(p.substring(5, p.length() - 4));
        if (p.startsWith("/vmap/") && p.endsWith(".xml")) return vmap(p.substring(6, p.length() - 4));
        if (p.startsWith("/media/live/") && p.endsWith(".m3u8")) return live();
        if (p.startsWith("/media/captions/") || p.startsWith("/media/thumbs/")) return vtt(p);
        if (p.startsWith("/media/") || p.startsWith("/static/")) {
            String name = p.substring(1).replace("..", "");
            byte[] b = StubServer.resourceBytes(name);
            if (b == null) return Resp.text(404, "text/plain", "Not found");
            String type = type(name);
            return type.startsWith("text/") || type.startsWith("application/json") ? Resp.text(200, type, s.resource(name)) : new Resp(200, type, b);
        }
        return null;
    }

    // ---------------------------------------------------------------- Playback API
    private Resp api(Req r, String[] seg) {
        String accept = String.valueOf(r.header("Accept")), key = r.header("BCOV-Policy");
        if (key == null && accept.contains("pk=")) key = accept.substring(accept.indexOf("pk=") + 3).split("[;,\\s]")[0];
        if (!policyKey.equals(key)) return bcError(401, "INVALID_POLICY_KEY", "The request policy key is missing or invalid");
        if (seg.length < 2 || !seg[0].equals(account)) return bcError(403, "ACCESS_DENIED", "Account not allowed for this policy key");
        if (!r.method.equals("GET")) return bcError(405, "METHOD_NOT_ALLOWED", "Only GET is supported");
        if (seg[1].equals("videos") && seg.length == 2) return search(r);
        if (seg[1].equals("videos") && seg.length == 3) {
            // A "ref:" id is looked up in the same id-keyed map as a plain id. This finds the
            // video only because asset() sets each reference_id equal to its id, whereas the real
            // Playback API matches "ref:" against the stored reference_id.
            JsonObject v = seg[2].startsWith("ref:") ? videos.get(seg[2].substring(4)) : videos.get(seg[2]);
            return v == null ? bcError(404, "VIDEO_NOT_FOUND", "The designated resource was not found.") : Resp.json(200, v);
        }
        if (seg[1].equals("playlists") && seg.length == 3) {
            for (JsonElement e : playlists) {
                JsonObject pl = e.getAsJsonObject();
                if (!(seg[2].startsWith("ref:") ? seg[2].substring(4).equals(str(pl, "reference_id")) : seg[2].equals(str(pl, "id")))) continue;
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement id : pl.getAsJsonArray("videos")) if (videos.containsKey(id.getAsString())) list.add(videos.get(id.getAsString()));
                // The playlist type is always "EXPLICIT" in this stub. In the real API, smart
                // playlists report their own type.
                JsonObject out = obj("id", str(pl, "id"), "account_id", account, "reference_id", str(pl, "reference_id"), "name", str(pl, "name"),
                        "description", String.valueOf(str(pl, "description")), "type", "EXPLICIT", "count", list.size(), "videos", page(list, r, 100));
                return Resp.json(200, out);
            }
            return bcError(404, "RESOURCE_NOT_FOUND", "The designated resource was not found.");
        }
        return null;
    }

    /** Brightcove search: terms split by spaces; "+term" required, "-term" excluded, others any-of; "field:value" or text. */
    private Resp search(Req r) {
        List<String[]> terms = new ArrayList<>();
        for (String t : String.valueOf(r.q("q") == null ? "" : r.q("q")).trim().split("\\s+")) {
            if (t.isEmpty()) continue;
            String mode = t.startsWith("+") ? "+" : t.startsWith("-") ? "-" : "";
            t = t.substring(mode.length()).replaceFirst("^:", "");
            int c = t.indexOf(':');
            terms.add(new String[] {mode, c > 0 ? t.substring(0, c) : "", (c > 0 ? t.substring(c + 1) : t).replace("\"", "")});
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            boolean ok = true, anyOptional = false, optionalHit = false;
            for (String[] t : terms) {
                boolean m = matches(v, t[1], t[2]);
                if (t[0].equals("+") && !m || t[0].equals("-") && m) ok = false;
                if (t[0].isEmpty()) { anyOptional = true; optionalHit |= m; }
            }
            if (ok && (!anyOptional || optionalHit)) hits.add(v);
        }
        String sort = r.q("sort");
        if (sort != null && !sort.isBlank()) {
            String f = sort.replaceFirst("^[-+]", "");
            Comparator<JsonObject> cmp = (a, b) -> Identity.compare(value(a, f), value(b, f));
            hits.sort(sort.startsWith("-") ? cmp.reversed() : cmp);
        }
        return Resp.json(200, obj("count", hits.size(), "videos", page(hits, r, 20)));
    }

    private static boolean matches(JsonObject v, String field, String value) {
        if (field.isEmpty())
            return (str(v, "name") + " " + str(v, "description") + " " + v.get("tags")).toLowerCase().contains(value.toLowerCase());
        if (field.equals("tags") || field.equals("tag")) {
            // "tags:a,b" (a topic and an age, as the app writes it) needs every listed tag.
            for (String want : value.split(",")) {
                boolean has = false;
                for (JsonElement t : v.getAsJsonArray("tags")) has |= t.getAsString().equalsIgnoreCase(want.trim());
                if (!has) return false;
            }
            return true;
        }
        JsonElement f = value(v, field);
        return f != null && f.isJsonPrimitive() && f.getAsString().equalsIgnoreCase(value);
    }

    /** A top-level field, or a custom field by its bare or "custom_fields." name. */
    private static JsonElement value(JsonObject v, String field) {
        field = field.replaceFirst("^custom_fields\\.", "");
        return v.has(field) ? v.get(field) : v.getAsJsonObject("custom_fields").get(field);
    }

    private static JsonArray page(List<JsonObject> list, Req r, int defLimit) {
        int limit = r.qInt("limit", defLimit), offset = Math.max(0, r.qInt("offset", 0));
        if (limit <= 0) limit = defLimit;
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) out.add(list.get(i));
        return out;
    }

    private static Resp bcError(int status, String code, String message) {
        JsonArray a = new JsonArray();
        a.add(obj("error_code", code, "message", message));
        return Resp.json(status, a);
    }

    /** The full BrightcoveAsset JSON for a catalogue entry; media URLs point at this server. */
    private JsonObject asset(JsonObject d, long createdMs) {
        String id = str(d, "id"), b = s.baseUrl(), show = str(d, "show"), name = str(d, "name"), desc = str(d, "desc");
        boolean podcast = "podcast".equals(str(d, "type"));
        JsonObject showDoc = s.firestore.doc(podcast ? "podcast-shows" : "shows", show);
        String created = Instant.ofEpochMilli(createdMs).toString();
        JsonObject custom = obj("genre", d.getAsJsonArray("tags").get(0).getAsString(), "season_number", String.valueOf(d.get("seasonNo").getAsInt()),
                "season_id", str(d, "season"), "video_episode_id", id, "episode_number", String.valueOf(d.get("ep").getAsInt()), "show_id", show,
                "subtitle", "Season " + d.get("seasonNo").getAsInt() + ", Episode " + d.get("ep").getAsInt(), "content_type", podcast ? "podcast_episode" : "episode",
                "creator_id", "sensical", "series_show_name", showDoc == null ? "" : str(showDoc, "name"),
                "episode_key_art_horizontal", b + "/images/video-" + id + "-h.png", "episode_key_art_vertical", b + "/images/video-" + id + "-v.png",
                "episode_key_art_square", b + "/images/video-" + id + "-sq.png", "media_type", podcast ? "podcast" : "video",
                "imgix_url", b + "/images/video-" + id + ".png", "tt_title", name, "title", name, "tt_blurb", desc, "guid", "guid-" + id, "parent_series_id", show);
        JsonArray sources = new JsonArray();
        // Brightcove lists each rendition and text track under both schemes; the https one first, as the
        // short-video feed takes only https HLS sources and the player only an https thumbnails track
        String sb = s.secureBaseUrl();
        sources.add(obj("type", "application/x-mpegURL", "src", sb + "/media/hls/clip.m3u8",
                "vmap", b + "/vmap/" + id + ".xml", "duration", CLIP_MS, "container", "M2TS", "codec", "H264", "width", 160, "height", 90));
        sources.add(obj("type", "application/x-mpegURL", "src", b + "/media/hls/clip.m3u8", "vmap", b + "/vmap/" + id + ".xml", "duration", CLIP_MS,
                "container", "M2TS", "codec", "H264", "width", 160, "height", 90));
        sources.add(obj("type", "video/mp4", "src", b + "/media/clip.mp4", "duration", CLIP_MS, "container", "MP4", "codec", "H264", "width", 160, "height", 90));
        JsonArray tracks = new JsonArray();
        for (String[] t : new String[][] {{"captions", "English", "en", "captions", "true"}, {"thumbs", "thumbnails", "", "metadata", "false"}}) {
            String path = "/media/" + t[0] + "/" + id + ".vtt";
            JsonArray srcs = new JsonArray();
            srcs.add(obj("src", b + path));
            srcs.add(obj("src", sb + path));
            tracks.add(obj("id", t[0] + "-" + id, "kind", t[3], "label", t[1], "srclang", t[2], "mime_type", "text/webvtt", "default", t[4], "src", sb + path, "sources", srcs));
        }
        // Every asset gets the same 6000 ms duration, AD_SUPPORTED economics and a single
        // timestamp for created, published and updated, whereas real Brightcove assets carry their
        // own values.
        return obj("id", id, "account_id", account, "reference_id", id, "name", name, "description", desc, "long_description", desc,
                "duration", CLIP_MS, "economics", "AD_SUPPORTED", "thumbnail", b + "/images/video-" + id + "-thumb.png", "poster", b + "/images/video-" + id + ".png",
                "offline_enabled", false, "link", "", "ad_keys", "", "tags", d.getAsJsonArray("tags"), "custom_fields", custom, "sources", sources,
                "text_tracks", tracks, "created_at", created, "published_at", created, "updated_at", created);
    }

    // ---------------------------------------------------------------- XML and media
    private Resp epg(String age) {
        JsonElement titles = epg.get(age);
        if (titles == null) return Resp.text(404, "text/plain", "No guide for " + age);
        long start = System.currentTimeMillis() / SLOT_MS * SLOT_MS - 12 * SLOT_MS;
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv date=\"")
                .append(XMLTV.format(Instant.now())).append("\" generator-info-name=\"sensical-stub\">\n");
        JsonArray t = titles.getAsJsonArray();
        for (int i = 0; i < 72; i++) {
            long from = start + i * SLOT_MS, slot = from / SLOT_MS;
            x.append("  <programme start=\"").append(XMLTV.format(Instant.ofEpochMilli(from))).append("\" stop=\"")
                    .append(XMLTV.format(Instant.ofEpochMilli(from + SLOT_MS))).append("\" channel=\"sensical-").append(age).append("\">")
                    .append("<title>").append(xml(t.get((int) (slot % t.size())).getAsString())).append("</title>")
                    .append("<sub-title>Episode ").append(slot % 40 + 1).append("</sub-title></programme>\n");
        }
        return Resp.text(200, "application/xml; charset=utf-8", x.append("</tv>\n").toString());
    }

    private Resp vmap(String id) {
        if (!videos.containsKey(id)) return Resp.text(404, "text/plain", "No such video");
        String b = s.baseUrl();
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<vmap:VMAP xmlns:vmap=\"http://www.iab.net/videosuite/vmap\" "
                + "xmlns:bc=\"http://www.brightcove.com/vmap\" version=\"1.0\">\n");
        String[][] breaks = {{"start", "preroll"}, {"00:00:01.000", "midroll-1"}, {"end", "postroll"}};
        for (String[] br : breaks)
            x.append("  <vmap:AdBreak timeOffset=\"").append(br[0]).append("\" breakType=\"linear\" breakId=\"").append(br[1]).append("\">")
                    .append("<vmap:AdSource id=\"").append(br[1]).append("-ad\" allowMultipleAds=\"false\" followRedirects=\"true\"><vmap:VASTData>")
                    .append("<VAST version=\"3.0\"><Ad id=\"stub-").append(br[1]).append("\"><InLine><AdSystem>sensical-stub</AdSystem><AdTitle>House ad</AdTitle>")
                    .append("<Creatives><Creative><Linear><Duration>00:00:02</Duration><MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"160\" height=\"90\">")
                    .append(b).append("/media/clip.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>")
                    .append("</vmap:VASTData></vmap:AdSource></vmap:AdBreak>\n");
        x.append("  <vmap:Extensions><bc:Brightcove contenturi=\"").append(b).append("/media/hls/clip.m3u8\" contenttype=\"application/x-mpegURL\" payloadlength=\"")
                .append(CLIP_MS).append("\"/><bc:timedTextURL>").append(b).append("/media/captions/").append(id).append(".vtt</bc:timedTextURL>")
                .append("<bc:thumbnailURL>").append(b).append("/media/thumbs/").append(id).append(".vtt</bc:thumbnailURL></vmap:Extensions>\n</vmap:VMAP>\n");
        return Resp.text(200, "application/xml; charset=utf-8", x.toString());
    }

    /** A live HLS playlist that slides over the clip's two 1 s segments with the wall clock. */
    private Resp live() {
        long seq = System.currentTimeMillis() / 1000;
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:").append(seq)
                .append("\n#EXT-X-DISCONTINUITY-SEQUENCE:").append(seq).append('\n');
        for (long i = seq; i < seq + 3; i++) m.append("#EXT-X-DISCONTINUITY\n#EXTINF:1.000,\n").append(s.baseUrl()).append("/media/hls/seg").append(i % 2).append(".ts\n");
        return Resp.text(200, "application/vnd.apple.mpegurl", m.toString());
    }

    private Resp vtt(String p) {
        String id = p.substring(p.lastIndexOf('/') + 1).replace(".vtt", "");
        JsonObject v = videos.get(id);
        if (v == null) return Resp.text(404, "text/plain", "No such video");
        boolean thumbs = p.startsWith("/media/thumbs/");
        StringBuilder w = new StringBuilder("WEBVTT\n");
        for (int i = 0; i < CLIP_MS / 1000; i++)
            w.append(String.format("%n00:00:%02d.000 --> 00:00:%02d.000%n", i, i + 1))
                    .append(thumbs ? s.baseUrl() + "/images/thumb-" + id + "-" + i + ".png" : i == 0 ? str(v, "name") : str(v, "description")).append('\n');
        return Resp.text(200, "text/vtt; charset=utf-8", w.toString());
    }

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(96, 54, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.95f);
        for (int y = 0; y < 54; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? rgb : rgb & 0xe0e0e0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        return switch (ext) {
            case "m3u8" -> "application/vnd.apple.mpegurl";
            case "ts" -> "video/mp2t";
            case "mp4" -> "video/mp4";
            case "json" -> "application/json; charset=utf-8";
            case "html" -> "text/html; charset=utf-8";
            default -> "text/plain; charset=utf-8";
        };
    }

    private static String xml(String t) { return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
