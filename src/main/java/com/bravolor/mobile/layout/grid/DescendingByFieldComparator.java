package com.bravolor.mobile.layout.grid;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.model2.RecentlyWatchedItem;

// Arguments are compared in swapped order, so items sort in descending order.
public final class DescendingByFieldComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be RecentlyWatchedItem; anything else throws ClassCastException.
        return ComparisonsKt.compareValues(((RecentlyWatchedItem) b).getLastUpdate(), ((RecentlyWatchedItem) a).getLastUpdate());
    }
}
