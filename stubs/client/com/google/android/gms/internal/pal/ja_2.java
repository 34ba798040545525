// Stands in for PAL's internal optional value (obfuscated ja_2; PAL is not served here). Called members
// only.
package com.google.android.gms.internal.pal;

public abstract class ja_2<T> {
    /** The value. */
    public abstract T b();

    /** The value, or for an absent one an empty map. */
    public abstract Object c();

    /** The value mapped by function, or absent when this is absent. */
    public abstract ja_2<Object> d(ia_2 function);
}
