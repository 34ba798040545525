// Stands in for PAL's internal unmodifiable iterator (obfuscated ra_2; PAL is not served here).
// Called members only.
package com.google.android.gms.internal.pal;

import java.util.Iterator;

public final class ra_2<E> {
    private final Iterator<E> iterator;

    public ra_2(Iterator<E> iterator) {
        this.iterator = iterator;
    }

    /** Whether another element follows. */
    public boolean b() {
        return iterator.hasNext();
    }

    /** The next element. */
    public E d() {
        return iterator.next();
    }
}
