// Stands in for PAL's internal nonce signer (obfuscated p3_2; PAL is not served here). Called members
// only.
package com.google.android.gms.internal.pal;

public interface p3_2 {
    /** Signs the query string and gives the nonce. */
    String a(String params);
}
