// Stands in for Cloud Firestore's client, com.google.firebase.firestore.FirebaseFirestore (not served here). Reads go
// over HTTP to the stub server (stubs/server/java/stubs/server/Firestore.java) at the Java system property
// "sensical.backend.url" (default http://127.0.0.1:8080), read on every request. Like Firestore with a memory cache
// and eager garbage collection, nothing stays cached after a one-shot get(): a Source.CACHE query gives an empty
// snapshot and a Source.CACHE document read fails with UNAVAILABLE. Tasks complete on a background thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "firestore-stub");
        t.setDaemon(true);
        return t;
    });
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(f -> f.isAnnotationPresent(PropertyName.class) ? f.getAnnotation(PropertyName.class).value() : f.getName())
            .registerTypeAdapter(Timestamp.class, (JsonDeserializer<Timestamp>) (json, type, ctx) -> (Timestamp) toJava(json))
            .create();

    private FirebaseFirestore() {}

    public static FirebaseFirestore getInstance() { return INSTANCE; }

    public CollectionReference collection(String collectionPath) { return new CollectionReference(this, collectionPath); }

    <T> Task<T> run(Callable<T> call) {
        TaskCompletionSource<T> result = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try { result.setResult(call.call()); } catch (Exception e) { result.setException(e); }
        });
        return result.getTask();
    }

    /** GET {base}/firestore/{path}; HTTP and I/O failures become FirebaseFirestoreException. */
    JsonObject fetch(String pathAndQuery) throws FirebaseFirestoreException {
        String base = System.getProperty("sensical.backend.url", "http://127.0.0.1:8080").replaceAll("/+$", "");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/firestore/" + pathAndQuery).openConnection();
            c.setConnectTimeout(10_000);
            c.setReadTimeout(30_000);
            int status = c.getResponseCode();
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status != 200) throw new FirebaseFirestoreException("HTTP " + status + ": " + body, FirebaseFirestoreException.Code.INTERNAL);
                return JsonParser.parseString(body).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new FirebaseFirestoreException("Backend unavailable: " + e, FirebaseFirestoreException.Code.UNAVAILABLE, e);
        }
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"); }

    /** A Java value (String, Number, Boolean, Timestamp, List, Map, null) as the wire JSON. */
    static JsonElement toJson(Object v) {
        if (v instanceof Timestamp t) {
            JsonObject o = new JsonObject();
            o.addProperty("$ts", t.getSeconds());
            return o;
        }
        return v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v);
    }

    /** Wire JSON as Firestore's Java values: integers as Long, other numbers as Double, {"$ts": s} as Timestamp. */
    static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(toJava(x));
            return l;
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("$ts")) return new Timestamp(o.get("$ts").getAsLong(), 0);
            Map<String, Object> m = new LinkedHashMap<>();
            o.entrySet().forEach(x -> m.put(x.getKey(), toJava(x.getValue())));
            return m;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        double d = p.getAsDouble();
        return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) p.getAsLong() : (Object) d;
    }

    /** Maps a document onto a class the way toObject() does: @PropertyName names, @DocumentId gets the id. */
    static <T> T toObject(String id, JsonObject data, Class<T> type) {
        T obj = GSON.fromJson(data, type);
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.isAnnotationPresent(DocumentId.class) && f.getType() == String.class) {
                    try { f.setAccessible(true); f.set(obj, id); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
                }
        return obj;
    }

    static JsonArray array(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(toJson(v));
        return a;
    }
}
