package playback

/** Playback state callbacks the player controls (PlayerControlsView) receive; also named PlayerControls, OutputListener and PlaybackListener. */
interface PlayerStateListener {
    fun onPlayerReady()
    fun onPlaybackEnded()
    fun onTimeChanged(position: Long, duration: Long)
    fun onPositionUpdate()
    fun onMediaItemChanged()
    fun onProgressChanged(progress: Int)
    fun onPlayStateChanged(isPlaying: Boolean)
    fun onPlayerReleased()
}
