// Stands in for PAL's internal immutable set over a list (obfuscated ab_2; PAL is not served here), e.g.
// a map's key set. Called members only.
package com.google.android.gms.internal.pal;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ab_2<E> extends AbstractSet<E> {
    private final List<E> elements;

    public ab_2(Map<?, ?> map, List<E> elements) {
        this.elements = elements;
    }

    /** An iterator over the elements in order. */
    public ra_2<E> s() {
        return new ra_2<>(elements.iterator());
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
