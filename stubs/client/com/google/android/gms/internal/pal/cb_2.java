// Stands in for PAL's internal array-backed immutable map (obfuscated cb_2; PAL is not served here):
// keys and values alternate in one array, in insertion order. Called members only.
package com.google.android.gms.internal.pal;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class cb_2 extends va_2<Object, Object> {
    /** The key set, made on first use. */
    public transient ab_2<Object> m;
    /** Keys and values, alternating. */
    public final transient Object[] q;
    /** The number of entries. */
    public final transient int p;

    private cb_2(Object[] alternatingKeysAndValues, int size) {
        this.q = alternatingKeysAndValues;
        this.p = size;
    }

    /** A map of the first size key/value pairs of alternatingKeysAndValues. */
    public static cb_2 c(int size, Object[] alternatingKeysAndValues) {
        return new cb_2(alternatingKeysAndValues, size);
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; i < p; i++) {
            if (q[2 * i].equals(key)) {
                return q[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return p;
    }

    @Override
    public ab_2<Map.Entry<Object, Object>> entrySet() {
        List<Map.Entry<Object, Object>> entries = new ArrayList<>(p);
        for (int i = 0; i < p; i++) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(q[2 * i], q[2 * i + 1]));
        }
        return new ab_2<>(this, entries);
    }
}
