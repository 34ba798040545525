// Stands in for Firestore's com.google.firebase.firestore.DocumentReference (not served here): a one-shot read of
// GET {sensical.backend.url}/firestore/{collection}/{id}.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection, id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() { return id; }

    public String getPath() { return collection + "/" + id; }

    public Task<DocumentSnapshot> get() { return get(Source.DEFAULT); }

    public Task<DocumentSnapshot> get(Source source) {
        // Cache reads always fail here with UNAVAILABLE, whereas Firestore returns a cached copy
        // when one exists and fails only otherwise.
        if (source == Source.CACHE)
            return Tasks.forException(new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. "
                    + "Run again without setting source to CACHE to attempt to retrieve the document from the server.)", FirebaseFirestoreException.Code.UNAVAILABLE));
        return firestore.run(() -> {
            JsonObject r = firestore.fetch(FirebaseFirestore.enc(collection) + "/" + FirebaseFirestore.enc(id));
            return new DocumentSnapshot(id, r.get("exists").getAsBoolean() ? r.getAsJsonObject("data") : null);
        });
    }
}
