/*
 * Makes every view passed as vararg VISIBLE as soon as the animator starts; end, repeat and cancel
 * leave visibility unchanged.
 */
package com.bravolor.mobile.ui.custom

import android.animation.Animator
import android.view.View

internal class ShowViewsAnimatorListener(private vararg val views: View) : Animator.AnimatorListener {

  override fun onAnimationRepeat(animator: Animator) {}

  override fun onAnimationEnd(animator: Animator) {}

  override fun onAnimationCancel(animator: Animator) {}

  override fun onAnimationStart(animator: Animator) {
    views.forEach { it.visibility = View.VISIBLE }
  }
}
