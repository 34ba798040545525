// Stands in for Firestore's com.google.firebase.firestore.QueryDocumentSnapshot (not served here): a document of a query result.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, JsonObject data) { super(id, data); }
}
