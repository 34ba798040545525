// Stands in for Firestore's com.google.firebase.firestore.CollectionReference (not served here).
package com.google.firebase.firestore;

import java.util.ArrayList;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) { super(firestore, path, new ArrayList<>()); }

    public String getId() { return path.substring(path.lastIndexOf('/') + 1); }

    /**
     * documentPath is used as one id, whereas Firestore also resolves slash-separated nested
     * paths.
     */
    public DocumentReference document(String documentPath) { return new DocumentReference(firestore, path, documentPath); }
}
