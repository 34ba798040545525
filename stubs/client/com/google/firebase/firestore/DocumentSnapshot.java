// Stands in for Firestore's com.google.firebase.firestore.DocumentSnapshot (not served here): a document's id and
// fields; toObject() maps them with @PropertyName/@DocumentId (see FirebaseFirestore.toObject).
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    final JsonObject data;

    DocumentSnapshot(String id, JsonObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() { return id; }

    public boolean exists() { return data != null; }

    /** A field (dots reach into maps): String, Long, Double, Boolean, Timestamp, List or Map; null if absent. */
    public Object get(String field) {
        JsonElement e = data;
        for (String p : field.split("\\.")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(p) : null;
        return FirebaseFirestore.toJava(e);
    }

    public String getString(String field) { Object v = get(field); return v instanceof String s ? s : null; }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() { return data == null ? null : (Map<String, Object>) FirebaseFirestore.toJava(data); }

    public <T> T toObject(Class<T> valueType) { return data == null ? null : FirebaseFirestore.toObject(id, data, valueType); }
}
