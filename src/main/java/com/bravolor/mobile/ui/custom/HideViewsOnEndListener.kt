/*
 * Turns every view in the given array INVISIBLE, keeping its layout space, once the animator ends;
 * start, repeat and cancel are ignored.
 */
package com.bravolor.mobile.ui.custom

import android.animation.Animator
import android.view.View

internal class HideViewsOnEndListener(private val views: Array<View>) : Animator.AnimatorListener {

  override fun onAnimationEnd(animator: Animator) {
    views.forEach { it.visibility = View.INVISIBLE }
  }

  override fun onAnimationRepeat(animator: Animator) {}

  override fun onAnimationCancel(animator: Animator) {}

  override fun onAnimationStart(animator: Animator) {}
}
