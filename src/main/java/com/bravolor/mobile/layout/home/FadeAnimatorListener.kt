/*
 * Listens to a fade animation and, only once it ends, has the fragment suppress or restore the
 * given views according to the full-screen flag.
 */
package com.bravolor.mobile.layout.home

import android.animation.Animator
import android.view.View

class FadeAnimatorListener(private val fragment: HomeFragment, private val fullScreen: Boolean, private val views: Array<View>) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        fragment.setViewsSuppressed(fullScreen, views as Array<View?>)
    }
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
