/*
 * Relays player events to the attached PlayerControls. Ready resets the controls and marks them
 * playing if the wrapper reports playback, ended pauses them, and an item change hides them.
 */
package com.bravolor.player

import android.content.Context
import com.bravolor.mobile.ui.custom.PlayerControlsView
import com.bravolor.player.helpers.PlayerDelegate
import com.google.android.exoplayer2.SimpleExoPlayer as n3_2
import device.BooleanHelper
import mediaplayer.PlayerControls
import mediaplayer.PlayerEventsListener

class PlayerController(
    val context: Context,
    val exoPlayer: n3_2
) : PlayerEventsListener {
    var exoPlayerWrapper: ExoMediaPlayer? = null
    var progressTracker: PlaybackProgressTracker? = null
    var controls: PlayerControls? = null
    var analyticsTracker: MediaSessionCallback? = null
    var controlsHelper: PlayerDelegate? = null

    override fun onReady() {
        controls?.resetControls()
        if (BooleanHelper.isTrue(exoPlayerWrapper?.isPlaying()))
            controls?.setPlaying(true)
    }

    override fun onEnded() {
        controls?.onPaused()
    }

    override fun onItemChanged() {
        controls?.hideControls()
    }

    /**
     * Passes the controls to the helper, analytics tracker and progress tracker that are already
     * set. It then reads the playback state, so a player that is already ready reports onReady.
     */
    fun attachControls(controls: PlayerControlsView) {
        this.controls = controls
        controlsHelper?.outputListener = controls
        analyticsTracker?.controller = controls
        progressTracker?.controls = controls
        controls.let {
            exoPlayerWrapper?.getPlaybackState()
        }
    }
}
