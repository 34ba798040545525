// Stands in for Firestore's com.google.firebase.firestore.Query (not served here): an immutable query whose
// where/orderBy/startAfter/limit are evaluated by the stub server (stubs/server/java/stubs/server/Firestore.java).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<String> params;

    Query(FirebaseFirestore firestore, String path, List<String> params) {
        this.firestore = firestore;
        this.path = path;
        this.params = params;
    }

    private Query with(String name, String value) {
        List<String> p = new ArrayList<>(params);
        if (!name.equals("orderBy") && !name.equals("where")) p.removeIf(x -> x.startsWith(name + "="));
        p.add(name + "=" + FirebaseFirestore.enc(value));
        return new Query(firestore, path, p);
    }

    public Query orderBy(String field) { return orderBy(field, Direction.ASCENDING); }

    public Query orderBy(String field, Direction direction) { return with("orderBy", (direction == Direction.DESCENDING ? "-" : "") + field); }

    /**
     * This stub passes on a limit of zero or less, and the server then returns no documents.
     * Firestore throws IllegalArgumentException for a limit that is not positive.
     */
    public Query limit(long limit) { return with("limit", Long.toString(limit)); }

    /**
     * This stub sends any number of cursor values. Firestore throws when startAfter() gets more
     * values than there are orderBy() clauses.
     */
    public Query startAfter(Object... fieldValues) { return with("startAfter", FirebaseFirestore.array(fieldValues).toString()); }

    public Query whereEqualTo(String field, Object value) { return where(field, "==", value); }

    public Query whereNotEqualTo(String field, Object value) { return where(field, "!=", value); }

    public Query whereArrayContains(String field, Object value) { return where(field, "array-contains", value); }

    private Query where(String field, String op, Object value) { return with("where", FirebaseFirestore.array(field, op, value).toString()); }

    public Task<QuerySnapshot> get() { return get(Source.DEFAULT); }

    public Task<QuerySnapshot> get(Source source) {
        if (source == Source.CACHE) return Tasks.forResult(new QuerySnapshot(new ArrayList<>()));
        return firestore.run(() -> {
            JsonArray docs = firestore.fetch(FirebaseFirestore.enc(path) + (params.isEmpty() ? "" : "?" + String.join("&", params))).getAsJsonArray("documents");
            List<QueryDocumentSnapshot> out = new ArrayList<>();
            for (JsonElement d : docs)
                out.add(new QueryDocumentSnapshot(d.getAsJsonObject().get("id").getAsString(), d.getAsJsonObject().getAsJsonObject("data")));
            return new QuerySnapshot(out);
        });
    }
}
