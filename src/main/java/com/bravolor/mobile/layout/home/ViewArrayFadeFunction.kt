/*
 * Fades a set of views with a 500 ms accelerate-decelerate animation and stores the set on the
 * fragment as its hero animator. When the animation ends, the views go back to the fragment to be
 * suppressed or restored.
 */
package com.bravolor.mobile.layout.home

import android.animation.AnimatorSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class ViewArrayFadeFunction(private val fragment: HomeFragment, private val isFullScreen: Boolean) : (Array<View>) -> Unit {
    override fun invoke(views: Array<View>) {
        // Full screen fades alpha from 1 to 0; otherwise alpha fades from 0 to 1.
        val animator = createValueFadeAnimator(if(isFullScreen) 1f else 0f/* start */, if(!isFullScreen) 1f else 0f/* end */, *views)
        animator.run {
            val isFullScreen = isFullScreen
            fragment.run {
                AnimatorSet().also { heroAnimator = it }.apply {
                    play(animator)
                    duration = 500
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                    addListener(FadeAnimatorListener(fragment = fragment, fullScreen = isFullScreen, views = views))
                }
            }
        }
    }
}

/** An animator fading the views' alpha from [start] to [end]. */
fun createValueFadeAnimator(start: Float, end: Float, vararg views: View): android.animation.ValueAnimator =
    android.animation.ValueAnimator.ofFloat(start, end).apply {
        // Every update writes the same current value to each view's alpha.
        addUpdateListener { animator -> views.forEach { it.alpha = animator.animatedValue as Float } }
    }
