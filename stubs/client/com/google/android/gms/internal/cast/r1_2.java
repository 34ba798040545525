// Stands in for Firebase Crashlytics' FileStore (obfuscated r1_2, filed under the cast package; not served
// here): where crash marker files live. Called members only.
package com.google.android.gms.internal.cast;

import java.io.File;

public interface r1_2 {
    /** The directory marker files are created in. */
    File a();
}
