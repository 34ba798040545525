/*
 * A NestedScrollView that measures any direct child containing a RecyclerView itself and leaves
 * all other children to the normal measurement.
 */
package com.bravolor.mobile.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

open class SmartNestedScrollView(
    context: Context, attrs: AttributeSet?
) : NestedScrollView(context, attrs, 0) {
    override fun measureChildWithMargins(
        child: View?, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        // The child's height is capped AT_MOST the sum of its top and bottom margins, and the
        // parent width spec is passed on without subtracting widthUsed. For margins of 8 and 16
        // the spec is AT_MOST 24. A child without MarginLayoutParams is not measured here.
        if (findRecyclerView(child) != null) {
            (child?.layoutParams as? MarginLayoutParams)?.let {
                val heightMargins = MeasureSpec.makeMeasureSpec(
                    it.topMargin + it.bottomMargin, MeasureSpec.AT_MOST
                )
                child?.measure(parentWidthMeasureSpec, heightMargins)
            }
        } else
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )

    }

    companion object {
        /**
         * Depth-first search that returns the view itself if it is a RecyclerView, otherwise the
         * first one among its descendants in child order, or null if there is none.
         */
        fun findRecyclerView(view: View?): RecyclerView? {
            if (view is RecyclerView)
                return view
            else if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = findRecyclerView(view.getChildAt(i))
                    if (child != null)
                        return child
                }
            }
            return null
        }
    }
}
