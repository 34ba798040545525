// Stands in for PAL's internal absent optional value (obfuscated ha_2; PAL is not served here).
// Called members only.
package com.google.android.gms.internal.pal;

public final class ha_2 extends ja_2<Object> {
    /** The absent value. */
    public static final ha_2 l = new ha_2();

    private ha_2() {}

    @Override
    public Object b() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public Object c() {
        return cb_2.c(0, new Object[0]);
    }

    @Override
    public ja_2<Object> d(ia_2 function) {
        return this;
    }
}
