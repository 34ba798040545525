// Stands in for a GMS measurement phenotype flag holder (obfuscated d8_2; not served here): a singleton
// whose supplier hands out the flag set; every flag gives its default. Called members only.
package com.google.android.gms.internal.measurement;

public final class d8_2 {
    public static final d8_2 m = new d8_2();
    public final Supplier l = new Supplier();

    /** Hands out the flag set. */
    public static final class Supplier {
        public Flags a() { return new Flags(); }
    }

    /** The flags, each at its default. */
    public static final class Flags {
        public boolean a() { return false; }
    }
}
