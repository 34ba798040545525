/*
 * Slides several views vertically together by setting each view's translationY to the animator's
 * Float value every frame.
 */
package com.bravolor.utils

import android.animation.ValueAnimator
import android.view.View

class ViewTranslationListener(private val views: Array<out View>) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        for (view in views) {
            view.translationY = animation.animatedValue as Float
        }
    }
}
