/*
 * Fades several views together by setting each non-null view's alpha to the animator's Float value
 * every frame.
 */
package com.bravolor.utils

import android.animation.ValueAnimator
import android.view.View

internal class ViewAlphaListener(private val views: Array<View?>) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        for (view in views) view?.alpha = animation.animatedValue as Float
    }
}
