/*
 * Callback told of a new selection, with the item's position and the item itself passed as an
 * Object.
 */
package com.bravolor.common.ui;

public interface SelectionListener<T> {
    void onSelectionChanged(int position, Object item);
}
