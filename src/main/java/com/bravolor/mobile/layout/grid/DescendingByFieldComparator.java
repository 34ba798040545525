package com.bravolor.mobile.layout.grid;

import androidx.lifecycle.t_2;

import java.util.Comparator;

import app.model2.RecentlyWatchedItem;

// Arguments are compared in swapped order, so items sort in descending order.
public final class DescendingByFieldComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be RecentlyWatchedItem; anything else throws ClassCastException.
        return t_2.c(((RecentlyWatchedItem) b).lastWatchedAt, ((RecentlyWatchedItem) a).lastWatchedAt);
    }
}
