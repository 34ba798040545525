/*
 * Sets each view in the given array VISIBLE when the animator starts; the end, repeat and cancel
 * callbacks do nothing.
 */
package com.bravolor.mobile.ui.custom

import android.animation.Animator
import android.view.View

internal class ShowViewsOnStartListener(private val views: Array<View>) : Animator.AnimatorListener {

  override fun onAnimationStart(animator: Animator) {
    views.forEach { it.visibility = View.VISIBLE }
  }

  override fun onAnimationEnd(animator: Animator) {}

  override fun onAnimationRepeat(animator: Animator) {}

  override fun onAnimationCancel(animator: Animator) {}
}
