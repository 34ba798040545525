/*
 * Ties the splash sound to the right-hand animation: the audio starts with the animation and is
 * released when it ends or is cancelled. Only a normal end also sets `benefitsActive` to true.
 */
package com.bravolor.mobile.layout.splash

import android.animation.Animator

class SplashAnimatorListener(private val fragment: SplashScreenFragment) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        // Setting this feeds the fragment's mediator that decides navigation.
        fragment.viewModel.benefitsActive.value = true
        fragment.releaseMediaPlayer()

    }

    override fun onAnimationCancel(animator: Animator) {
        fragment.releaseMediaPlayer()
    }

    override fun onAnimationStart(animator: Animator) {
        fragment.mediaPlayer?.start()
    }
}
