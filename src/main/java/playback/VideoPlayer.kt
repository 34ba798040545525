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
    fun hasCaptions(): Boolean
    fun addPositionReporter(percent: Long, reporter: (AnalyticsListener.EventTime, Long) -> Unit)
    fun duration(): Long
    fun currentPosition(): Long
    fun bufferedPositionMs(): Long
    fun isPlaying(): Boolean
    fun isLive(): Boolean
    fun seekTo(positionMs: Long)
    fun setPlaying(play: Boolean)
    fun setSubtitleLanguage(language: String)
    fun playerInstance(): SimpleExoPlayer
    fun currentItem(): StreamItem?
}
