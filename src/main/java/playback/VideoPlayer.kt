package playback

import android.view.SurfaceView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ui.SubtitleView
import streaming.StreamItem

/** The app's player (ExoMediaPlayer, PlayerDelegate) as the player screen, controls and trackers use it; also named MediaPlayer2, PlayerWrapper and MediaPlayer. */
interface VideoPlayer {
    fun attachView(videoSurface: SurfaceView, subtitleView: SubtitleView)
    fun setVideoSurface(videoSurface: SurfaceView, subtitlesSurface: SubtitleView)
    fun loadPlaylist(streamItem: StreamItem)
    fun loadStream(streamItem: StreamItem)
    fun hasCaptions(): Boolean = hasSubtitles()
    fun addPositionReporter(percent: Long, reporter: (AnalyticsListener.EventTime, Long) -> Unit)
    fun duration(): Long = durationMs()
    fun currentPosition(): Long = currentPositionMs()
    fun bufferedPositionMs(): Long
    fun isPlaying(): Boolean
    fun isLive(): Boolean
    fun seekTo(positionMs: Long)
    fun setPlaying(play: Boolean) = setPlayWhenReady(play)
    fun setSubtitleLanguage(language: String) = setPreferredTextLanguage(language)
    fun playerInstance(): SimpleExoPlayer
    fun currentItem(): StreamItem? = currentStream()

    // The same members under the names ExoMediaPlayer implements them (the names above are the
    // ones the controls call).
    fun hasSubtitles(): Boolean
    fun durationMs(): Long
    fun currentPositionMs(): Long
    fun setPlayWhenReady(play: Boolean)
    fun setPreferredTextLanguage(language: String)
    fun currentStream(): StreamItem?
}
