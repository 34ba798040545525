// Stands in for Firebase's com.google.firebase.Timestamp (not served here): seconds + nanoseconds since the
// epoch, ordered, as the Firestore stand-in (stubs/client/com/google/firebase/firestore) hands it out.
package com.google.firebase;

import java.util.Date;

public final class Timestamp implements Comparable<Timestamp> {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        // Only nanoseconds are range-checked here, whereas Firebase's Timestamp also rejects
        // seconds outside years 1 to 9999 with IllegalArgumentException.
        if (nanoseconds < 0 || nanoseconds >= 1_000_000_000) throw new IllegalArgumentException("nanoseconds out of range: " + nanoseconds);
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public Timestamp(Date date) { this(Math.floorDiv(date.getTime(), 1000L), (int) Math.floorMod(date.getTime(), 1000L) * 1_000_000); }

    public static Timestamp now() { return new Timestamp(new Date()); }

    public long getSeconds() { return seconds; }

    public int getNanoseconds() { return nanoseconds; }

    public Date toDate() { return new Date(seconds * 1000L + nanoseconds / 1_000_000); }

    @Override public int compareTo(Timestamp o) {
        return seconds != o.seconds ? Long.compare(seconds, o.seconds) : Integer.compare(nanoseconds, o.nanoseconds);
    }

    @Override public boolean equals(Object o) { return o instanceof Timestamp t && compareTo(t) == 0; }

    @Override public int hashCode() { return Long.hashCode(seconds) * 31 + nanoseconds; }

    @Override public String toString() { return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")"; }
}
