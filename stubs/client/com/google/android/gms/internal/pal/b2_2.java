// Stands in for PAL's internal duration (obfuscated b2_2; PAL is not served here): a length of time in
// milliseconds. Called members only.
package com.google.android.gms.internal.pal;

public final class b2_2 {
    /** The zero duration. */
    public static final b2_2 l = new b2_2(0L);

    private final long millis;

    public b2_2(long millis) {
        this.millis = millis;
    }

    /** The length in milliseconds. */
    public long c() {
        return millis;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b2_2 && ((b2_2) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public String toString() {
        return "PT" + (millis / 1000.0) + "S";
    }
}
