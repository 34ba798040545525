// Stands in for a GMS measurement phenotype flag holder (obfuscated j8_2; not served here): a singleton
// that hands out the flag set; every flag gives its default. Called members only.
package com.google.android.gms.internal.measurement;

public final class j8_2 {
    public static final j8_2 m = new j8_2();

    public Flags a() { return new Flags(); }

    /** The flags, each at its default. */
    public static final class Flags {
        public boolean a() { return false; }
        public boolean E() { return false; }
        public boolean F() { return false; }
        public long g() { return 0L; }
        public long m() { return 0L; }
        public boolean r() { return false; }
        public boolean v() { return false; }
    }
}
