// Stands in for firebase-installations' FirebaseInstallationsRegistrar (not served here): its component
// factory gives no installations API. Called members only.
package com.google.firebase.installations;

import bd.b0_2;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {}

    /** The factory of the FirebaseInstallationsApi component; there is none here. */
    public static Object _lambda$getComponents$0(b0_2 container) {
        return null;
    }
}
