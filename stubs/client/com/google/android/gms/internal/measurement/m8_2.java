// Stands in for a GMS measurement phenotype flag holder (obfuscated m8_2; not served here): a singleton
// that hands out the flag set; every flag gives its default. Called members only.
package com.google.android.gms.internal.measurement;

public final class m8_2 {
    public static final m8_2 m = new m8_2();

    public Flags a() { return new Flags(); }

    /** The flags, each at its default. */
    public static final class Flags {
        public boolean c() { return false; }
        public long f() { return 0L; }
    }
}
