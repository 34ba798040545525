package com.bravolor.mobile.layout.rendaria

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

import kotlin.math.roundToInt

/**
 * Horizontal layout manager that pads both sides so the items are centered
 * while they don't fill the whole width.
 */
class CenterItemHorizontalLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * The first laid-out child's width stands in for every item. Before any child exists, the
     * default padding is used.
     */
    override fun getPaddingLeft(): Int {
        val childAt = getChildAt(0) ?: return super.getPaddingLeft()
        val childWidth = childAt.width

        val wouldBeTotalSize = itemCount * childWidth
        if (wouldBeTotalSize >= width) {
            return super.getPaddingLeft()
        }

        // E.g. width 1000 with three 200-wide items: total 600, so each side gets 500 - 300 = 200.
        return (width / 2f - wouldBeTotalSize / 2f).roundToInt()
    }

    /**
     * The right side mirrors the left so the row stays centered.
     */
    override fun getPaddingRight(): Int = paddingLeft

}
