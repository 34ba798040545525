// Stands in for a PAL phenotype integer flag (obfuscated u1_2, filed under the cast package; PAL is not
// served here): the flag gives its default. Called members only.
package com.google.android.gms.internal.cast;

public final class u1_2 {
    public u1_2(int index) {}

    /** The flag's value: its default, 0. */
    public Object a() {
        return Integer.valueOf(0);
    }
}
