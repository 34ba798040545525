/*
 * Sets every view passed as vararg to INVISIBLE when the animator ends, so each keeps its layout
 * space; the other callbacks do nothing.
 */
package com.bravolor.mobile.ui.custom

import android.animation.Animator
import android.view.View

internal class HideViewsAnimatorListener(private vararg val views: View) : Animator.AnimatorListener {

  override fun onAnimationRepeat(animator: Animator) {}

  override fun onAnimationEnd(animator: Animator) {
    views.forEach { it.visibility = View.INVISIBLE }
  }

  override fun onAnimationCancel(animator: Animator) {}

  override fun onAnimationStart(animator: Animator) {}
}
