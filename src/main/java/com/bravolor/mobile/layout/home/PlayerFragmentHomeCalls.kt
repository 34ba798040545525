package com.bravolor.mobile.layout.home

import com.bravolor.mobile.layout.player.PlayerFragment

/** Home hero calls on the embedded PlayerFragment, done through its player and controls view. */
fun PlayerFragment.isPlaying(): Boolean = playerHelper?.isPlaying() ?: false

fun PlayerFragment.setPlayWhenReady(play: Boolean) {
    playerHelper?.setPlaying(play)
}

/** True once the player's view (and so its controls view) exists. */
fun PlayerFragment.hasControls(): Boolean = binding?.controlsView != null

fun PlayerFragment.showControls(show: Boolean) {
    binding?.controlsView?.setFullScreen(show)
}

fun PlayerFragment.setFullScreenMode(fullScreen: Boolean) {
    binding?.controlsView?.setFullScreen(fullScreen)
}
