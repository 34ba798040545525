/*
 * Flags a pending request, shows the player's controls when it has any, and fades the non-null
 * hero views for full screen.
 */
package com.bravolor.mobile.layout.home

class ShowControlsTask(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        fragment.viewModel.hasPendingRequest = true
        if(fragment.playerFragment.hasControls()) fragment.playerFragment.showControls(true)
        fragment.heroViews?.let { ViewArrayFadeFunction(fragment = fragment, isFullScreen = true)(it.filterNotNull().toTypedArray()) }
    }
}
