// Stands in for Firestore's com.google.firebase.firestore.Source (not served here): where a read is answered from.
package com.google.firebase.firestore;

public enum Source { DEFAULT, SERVER, CACHE }
