package com.bravolor.mobile.layout.home

import androidx.activity.OnBackPressedCallback

/**
 * Back-pressed callback for the home screen.
 *
 * If a hero request is pending, cancels it and hides the hero views; otherwise disables
 * the callback and forwards the back press to the activity.
 */
class HomeBackPressedHandler(
    private val viewModel: HomeViewModel,
    private val fragment: HomeFragment
) : Function1<OnBackPressedCallback, Unit> {

    override fun invoke(callback: OnBackPressedCallback) {
        if (viewModel.hasPendingRequest && fragment.isViewEnabled) {
            // Cleared first, so the next back press goes to the else branch.
            viewModel.hasPendingRequest = false

            // Stop the hero auto-play video
            if (fragment.playerFragment.isPlaying()) {
                fragment.playerFragment.setPlayWhenReady(false)
            }

            fragment.setViewsSuppressed(false, fragment.heroViews)

            fragment.heroViews?.let { heroViews ->
                ViewArrayFadeFunction(fragment, false)(
                    heroViews.filterNotNull().toTypedArray()
                )
            }

            fragment.scheduleHeroRotation()
        } else {
            // Disabling the callback before forwarding keeps the dispatcher from routing this same
            // back press here again, so the activity handles it normally.
            callback.isEnabled = false
            fragment.activity?.onBackPressed()
        }
    }
}
