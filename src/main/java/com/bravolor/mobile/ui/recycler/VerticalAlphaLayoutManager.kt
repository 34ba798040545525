/*
 * Vertical linear layout manager that recomputes each child's alpha after every layout pass and
 * every vertical scroll, so children fade as they move up toward the top.
 */
package com.bravolor.mobile.ui.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class VerticalAlphaLayoutManager(context: Context) :
    androidx.recyclerview.widget.LinearLayoutManager(
        context,
        androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
        false
    ) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Also runs after layout, so alphas are set before the first scroll.
        updateChildAlphas()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        updateChildAlphas()
        return scrolled
    }

    // Fades children out as they approach the top edge
    private fun updateChildAlphas() {
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val centerOfView = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            // The reference point sits above the top of the parent by the child's height divided
            // by 1.6, for example -100 for a 160 px child; it depends on the child's height, not
            // on the parent's.
            val centerOfParent = (-child.height / 1.6f).toFloat()
            val fadeRange = child.height / 2f
            val distanceFromCenter = abs(centerOfView - centerOfParent) - fadeRange
            // For a child 160 px high, fadeRange is 80: spanning 0..160 gives (180 - 80) / 80 =
            // 1.25, and spanning -80..80 gives (100 - 80) / 80 = 0.25. No clamping is applied
            // here, so values outside 0..1 are set as they are.
            child.alpha = (distanceFromCenter / fadeRange)
        }
    }
}
