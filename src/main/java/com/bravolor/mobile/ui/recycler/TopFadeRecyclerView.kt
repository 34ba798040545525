/*
 * RecyclerView that shows a fading edge only at the top: vertical fading edges are turned on, and
 * the bottom edge strength is forced to 0.
 */
package com.bravolor.mobile.ui.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class TopFadeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    init {
        setVerticalFadingEdgeEnabled(true)
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }
}
