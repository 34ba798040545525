/*
 * Grid layout manager that refuses vertical scrolling, so a RecyclerView using it never scrolls
 * vertically by itself.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class NonScrollingGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
