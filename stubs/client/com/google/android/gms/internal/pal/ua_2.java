// Stands in for PAL's internal immutable-map builder (obfuscated ua_2; PAL is not served here): keys and
// values alternate in a growing array; cb_2.c(b, a) builds the map. Called members only.
package com.google.android.gms.internal.pal;

import java.util.Arrays;
import java.util.Map;

public final class ua_2<K, V> {
    /** Keys and values, alternating. */
    public Object[] a = new Object[8];
    /** The number of entries. */
    public int b;

    /** Adds key=value. */
    public ua_2<K, V> a(K key, V value) {
        if (2 * b + 2 > a.length) {
            a = Arrays.copyOf(a, Math.max(2 * a.length, 2 * b + 2));
        }
        a[2 * b] = key;
        a[2 * b + 1] = value;
        b++;
        return this;
    }

    /** Adds every entry of map. */
    public ua_2<K, V> b(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            a(entry.getKey(), entry.getValue());
        }
        return this;
    }
}
