/*
 * Horizontal linear layout manager that rescales each visible child after every horizontal scroll.
 * Children centered near the middle of the viewport stay near full size, and those further out
 * shrink down to a floor. Scaling is applied only from scrollHorizontallyBy, so children keep
 * their current scale until the first scroll happens.
 */
package com.bravolor.mobile.ui.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

class AnimatedLayoutManager(context: Context) :
    androidx.recyclerview.widget.LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    /**
     * Widens the distance over which shrinking happens to this multiple of half the width.
     */
    private val spreadFactor = 1.6f
    /**
     * Largest reduction the formula can reach, reached when a child sits at or beyond the range.
     */
    private val scaleReduction = 0.2f
    /**
     * Floor on the scale, which overrides the 0.8 the formula alone would reach.
     */
    private val minScale = 0.9f

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // Extra pixels laid out beyond the viewport, so neighbours exist before they scroll in;
        // for example, a 1000 px width gives 1000 / 0.8 = 1250.
        return (width / (1 - scaleReduction)).roundToInt()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val dScrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == RecyclerView.HORIZONTAL) {
            animateChildViews()
        }
        return dScrolled
    }

    // Shrinks children the further they are from the horizontal center
    private fun animateChildViews() {
        val width = width
        val center = width / 2f
        // Distance from the center at which ratio reaches 1; for example, a width of 1000 gives
        // 1.6 * 500 = 800.
        val range = spreadFactor * center
        for (i in 0 until childCount) {
            getChildAt(i)?.let { childView ->
                val childCenter = (childView.left + childView.right) / 2f
                var ratio = abs(childCenter - center) / range
                if (ratio > 1) {
                    ratio = 1f
                }
                // With width 1000 and range 800, a child centered at 900 gets ratio 0.5 and scale
                // 1 - 0.1 = 0.9. A child at the far edge would get 0.8 but is raised to minScale,
                // so the scale always stays between 0.9 and 1.
                val scale = maxOf(minScale, 1f - scaleReduction * ratio)
                childView.scaleX = scale
                childView.scaleY = scale
            }
        }
    }
}
