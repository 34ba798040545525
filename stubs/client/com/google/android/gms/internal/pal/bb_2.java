// Stands in for PAL's internal list view of the keys (offset 0) or values (offset 1) of an alternating
// key/value array (obfuscated bb_2; PAL is not served here). Called members only.
package com.google.android.gms.internal.pal;

import java.util.AbstractList;

public final class bb_2<E> extends AbstractList<E> {
    private final int offset;
    private final Object[] alternatingKeysAndValues;
    private final int size;

    public bb_2(int offset, Object[] alternatingKeysAndValues, int size) {
        this.offset = offset;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) alternatingKeysAndValues[2 * index + offset];
    }

    @Override
    public int size() {
        return size;
    }
}
