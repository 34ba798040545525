/*
 * Gives RecyclerView grid items horizontal spacing that depends on their column, plus a fixed
 * bottom gap.
 */
package ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val spacing: Int,
    val bottomSpacing: Int,
    val spanCount: Int
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The value is -1 when there is no position; Kotlin's % keeps the dividend's sign, so -1
        // lands in the else branch unless spanCount is 1.
        val position = parent.getChildViewHolder(view)?.bindingAdapterPosition ?: -1
        // The column is the adapter position modulo spanCount, assuming one span per item; with
        // spacing 16 and spanCount 3, columns get 16/8, 8/8 and 8/16 left/right, so every gap
        // totals 16.
        val positionInRow = (position % spanCount)

        when (positionInRow) {
            0 -> {
                outRect.left = spacing
                outRect.right = if (spanCount == 1) spacing else spacing / 2
            }

            spanCount - 1 -> {
                outRect.left = spacing / 2
                outRect.right = spacing
            }

            else -> {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
        outRect.bottom = bottomSpacing
    }
}
