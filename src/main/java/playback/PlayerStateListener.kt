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

    // The same callbacks under the names PlayerController and PlaybackProgressTracker call them.
    fun resetControls() = onPlayerReady()
    fun setPlaying(isPlaying: Boolean) = onPlayStateChanged(isPlaying)
    fun onPaused() = onPlaybackEnded()
    fun hideControls() = onMediaItemChanged()
    fun updateProgress(position: Long, duration: Long) = onTimeChanged(position, duration)
    fun updateTime(progress: Int) = onProgressChanged(progress)
    fun onProgressTick() = onPositionUpdate()
}
