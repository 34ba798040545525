/*
 * Spaces grid cells by giving each inner side half the horizontal spacing and giving every cell
 * below the first row the full vertical spacing on top.
 */
package com.bravolor.mobile.layout.onboarding.dialogs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
        private val spacing: Int,
        private val verticalSpacing: Int,
        private val spanCount: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Here column holds the row index and row holds the column index. With spanCount 3,
        // position 7 gives column 2 and row 1, so it gets half spacing on both sides plus top
        // spacing.
        val column = position / spanCount
        val row = position % spanCount
        val rows = (parent.adapter?.itemCount ?: 0) / spanCount
        outRect.apply {
            val half = spacing / 2
            if (row > 0) left = half
            if (row < spanCount - 1) right = half
            if (column > 0) top = verticalSpacing
        }
    }
}
