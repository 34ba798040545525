// Stands in for a GMS measurement phenotype flag holder (obfuscated b9_2; not served here): a singleton
// whose supplier hands out the flag set; every flag gives its default. Called members only.
package com.google.android.gms.internal.measurement;

public final class b9_2 {
    public static final b9_2 m = new b9_2();
    public final Supplier l = new Supplier();

    /** Hands out the flag set. */
    public static final class Supplier {
        public Flags a() { return new Flags(); }
    }

    /** The flags, each at its default. */
    public static final class Flags {
        public boolean b() { return false; }
    }
}
