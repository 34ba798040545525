// Stands in for every HTTP backend the app talks to, in one in-process server on loopback: the Accedo One
// CMS (Cms), the Alsazo identity + custom-data API and its OIDC token endpoints (Identity), the Brightcove
// Playback API, media, EPG XMLTV, VMAP, images and the plain text/FAQ/benefits URLs (Playback), and the HTTP
// side of the Firestore client stand-in in stubs/client (Firestore). Content comes from the data files in
// stubs/server/data (class path /stubdata/); users, sessions and custom data live in memory per instance.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool;
    private final String base, secureBase;
    private final ConcurrentLinkedQueue<String> requests = new ConcurrentLinkedQueue<>();
    final Cms cms;
    final Identity identity;
    final Playback playback;
    final Firestore firestore;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        // The same content over https when the JVM trusts a stub certificate (javax.net.ssl.trustStore).
        String keystore = System.getProperty("javax.net.ssl.trustStore");
        https = keystore == null ? null : HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secureBase = https == null ? base.replaceFirst("^http:", "https:") : "https://127.0.0.1:" + https.getAddress().getPort();
        cms = new Cms(this);
        identity = new Identity(this);
        firestore = new Firestore(this);
        playback = new Playback(this);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        if (https != null) {
            https.setHttpsConfigurator(new HttpsConfigurator(tls(keystore, System.getProperty("javax.net.ssl.trustStorePassword"))));
            https.setExecutor(pool);
            https.createContext("/", this::handle);
            https.start();
        }
    }

    private static SSLContext tls(String keystore, String password) throws IOException {
        try (InputStream in = new FileInputStream(keystore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() { return base; }

    /** https://127.0.0.1:PORT of the https server (or, without a stub certificate, the http port under https). */
    public String secureBaseUrl() { return secureBase; }

    public void stop() { http.stop(0); if (https != null) https.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    // ---- test hooks ----
    /** Metadata geoBlocking.geoBlocked. */
    public StubServer setGeoBlocked(boolean on) { cms.geoBlocked = on; return this; }
    /** Metadata appVersionBlocking: minimumAllowedAppVersion above any real version, hasToUpdate true. */
    public StubServer setForceUpdate(boolean on) { cms.forceUpdate = on; return this; }
    /** Metadata requireEmailVerification; new accounts start unverified when on. */
    public StubServer setRequireEmailVerification(boolean on) { cms.requireEmailVerification = on; return this; }
    /** Marks an account's email verified, as the link in the verification email would. */
    public boolean verifyEmail(String email) { return identity.verifyEmail(email); }
    /** Ends all identity sessions and OIDC access tokens (remember-me and refresh tokens stay valid). */
    public void expireSessions() { identity.expireSessions(); }
    /** Every request so far, as "METHOD /path?query". */
    public List<String> requests() { return new ArrayList<>(requests); }
    /** The stored custom data of a user (a copy), or null. */
    public JsonObject customData(long userId) { return identity.customDataCopy(userId); }

    /** Sets one key of a user's custom data (e.g. {@code videosBlocked}), as the app would have stored it earlier. */
    public void putCustomData(long userId, String key, JsonElement value) { identity.putCustomData(userId, key, value); }

    /** Sets how long the user watched (ms) and when, e.g. past the daily limit today. */
    public void setTimeWatched(long userId, long duration, long lastUpdate) { identity.setTimeWatched(userId, duration, lastUpdate); }

    // ---- HTTP plumbing ----
    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = new Req(ex);
            requests.add(req.method + " " + ex.getRequestURI());
            String p = req.path;
            if (p.startsWith("/firestore/")) resp = firestore.handle(req);
            else if (p.startsWith("/identity/") || p.startsWith("/customdata/") || p.startsWith("/oidc/")) resp = identity.handle(req);
            else if (p.startsWith("/playback/") || p.startsWith("/media/") || p.startsWith("/images/") || p.startsWith("/static/")
                    || p.startsWith("/epg/") || p.startsWith("/vmap/")) resp = playback.handle(req);
            else resp = cms.handle(req);
            if (resp == null) resp = Resp.json(404, obj("code", "404", "message", "No route for " + req.method + " " + p));
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Resp.json(500, obj("code", "500", "message", String.valueOf(e)));
        }
        for (String[] h : resp.headers) ex.getResponseHeaders().add(h[0], h[1]);
        if (resp.type != null) ex.getResponseHeaders().set("Content-Type", resp.type);
        boolean empty = resp.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, empty ? -1 : resp.body.length);
        if (!empty) try (OutputStream os = ex.getResponseBody()) { os.write(resp.body); }
        ex.close();
    }

    /** A data file from /stubdata/ as bytes, or null. */
    static byte[] resourceBytes(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubdata/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** A data file from /stubdata/ as text with "{{base}}" replaced by this server's base URL. */
    String resource(String name) {
        byte[] b = resourceBytes(name);
        if (b == null) throw new IllegalStateException("missing stub data " + name);
        return new String(b, StandardCharsets.UTF_8).replace("{{base}}", base);
    }

    JsonObject jsonResource(String name) { return JsonParser.parseString(resource(name)).getAsJsonObject(); }

    /** Builds a JsonObject from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    static final class Req {
        final String method, path, rawQuery;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final HttpExchange ex;
        final String body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath().replaceAll("/+$", "").isEmpty() ? "/" : ex.getRequestURI().getRawPath().replaceAll("/+$", "");
            rawQuery = ex.getRequestURI().getRawQuery();
            parseForm(rawQuery, query);
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String q(String name) { List<String> v = query.get(name); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String name) { return query.getOrDefault(name, List.of()); }
        int qInt(String name, int def) { try { return q(name) == null ? def : Integer.parseInt(q(name)); } catch (NumberFormatException e) { return def; } }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        /** Path segments after the prefix, decoded ("/a/b%20c" with prefix "/a" gives [b c]). */
        String[] segments(String prefix) {
            String rest = path.length() > prefix.length() ? path.substring(prefix.length() + 1) : "";
            if (rest.isEmpty()) return new String[0];
            String[] s = rest.split("/");
            for (int i = 0; i < s.length; i++) s[i] = URLDecoder.decode(s[i], StandardCharsets.UTF_8);
            return s;
        }
        String cookie(String name) {
            for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String part : h.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) return kv[1];
                }
            return null;
        }
        JsonElement json() {
            try { return body.isBlank() ? null : JsonParser.parseString(body); } catch (RuntimeException e) { return null; }
        }
        JsonObject jsonObject() { JsonElement e = json(); return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
        Map<String, List<String>> form() { Map<String, List<String>> m = new LinkedHashMap<>(); parseForm(body, m); return m; }

        static void parseForm(String s, Map<String, List<String>> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                into.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        static Resp json(int status, Object body) {
            return new Resp(status, "application/json; charset=utf-8", (body instanceof JsonElement e ? e.toString() : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8));
        }
        static Resp text(int status, String type, String body) { return new Resp(status, type, body.getBytes(StandardCharsets.UTF_8)); }
        static Resp empty(int status) { return new Resp(status, null, new byte[0]); }
        Resp header(String k, String v) { headers.add(new String[] {k, v}); return this; }
    }
}
