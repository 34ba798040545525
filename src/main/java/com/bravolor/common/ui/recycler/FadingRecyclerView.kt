/*
 * A RecyclerView that reports zero top fading-edge strength, so when fading edges are enabled only
 * the bottom edge fades.
 */
package com.bravolor.common.ui.recycler

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class FadingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {
    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }
}
