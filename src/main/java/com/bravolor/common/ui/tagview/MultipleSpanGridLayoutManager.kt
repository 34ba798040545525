/*
 * A GridLayoutManager fixed at 52 spans per row, where TagSpanSizeLookup, built from the given tag
 * list, decides how many spans each item takes.
 */
package com.bravolor.common.ui.tagview

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import spans.TagSpanSizeLookup

class MultipleSpanGridLayoutManager(context: Context,data : ArrayList<FormTagsList>) :
    GridLayoutManager(context, GRID_SPAN_COUNT) {
    init {
        spanSizeLookup = (TagSpanSizeLookup(data))
    }
    companion object {
        private const val GRID_SPAN_COUNT = 52
    }
}
