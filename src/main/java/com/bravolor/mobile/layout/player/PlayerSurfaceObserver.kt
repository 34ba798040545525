package com.bravolor.mobile.layout.player

import androidx.lifecycle.Observer
import device.orFalse
import playback.VideoPlayer as MediaPlayer2

class PlayerSurfaceObserver<T>(
    private val fragment: PlayerFragment,
    private val viewModel: PlayerViewModel
) : Observer<T> {
    override fun onChanged(value: T) {
        val live = value as MediaPlayer2
        live.run {
            // Media loads here only when not starting muted.
            if (fragment.playbackViewModel.startMuted.not())
                fragment.playbackViewModel.loadMedia(
                    fragment.playbackViewModel.mediaId,
                    fragment.playbackViewModel.autoPlay,
                    fragment.playbackViewModel.showControls
                )
            fragment.binding!!.run {
                controlsView.player = live
                controlsView.controlsListener = fragment.playerCallbacks
                controlsView.setFullScreen(viewModel.cachedFlag.orFalse())
                // startMuted doubles as the live flag for both the controls and the time bar.
                val startMuted = fragment.playbackViewModel.startMuted
                attachView(surfaceView, subtitleView)
                viewModel.playerManager.attachControls(controlsView)
            }
            // Runs only after the controls are attached and the fullscreen state is set.
            // The player is stored on the fragment last, after views and controls are wired.
            fragment.playerHelper = this
        }
    }
}
