// Stands in for PAL's internal immutable map (obfuscated va_2; PAL is not served here): a read-only map
// in insertion order. Called members only.
package com.google.android.gms.internal.pal;

import java.util.AbstractMap;
import java.util.Map;

public abstract class va_2<K, V> extends AbstractMap<K, V> {
    /** A map of the single entry key=value. */
    public static cb_2 a(Object key, Object value) {
        return cb_2.c(1, new Object[] {key, value});
    }

    @Override
    public abstract ab_2<Map.Entry<K, V>> entrySet();
}
