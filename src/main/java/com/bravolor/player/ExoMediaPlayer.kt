/*
 * Adapts a SimpleExoPlayer to MediaPlayer2. loadPlaylist or loadStream turns a StreamItem into a
 * media item or HLS source, stores it as currentStream and prepares the player. The queries read
 * the player directly and map unset times to 0. addPositionReporter uses currentStream's duration,
 * so a stream should be loaded first. The inner PlayerEventListener draws cues into the view
 * stored by attachView, so attachView must run before cues arrive.
 */
package com.bravolor.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.SurfaceView
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.MediaMetadata as c2_2
import com.google.android.exoplayer2.Player as c3_2
import com.google.android.exoplayer2.SimpleExoPlayer as n3_2
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.MediaItem as v1
import mediaplayer.MediaPlayer2
import mediaplayer.PlayerEventsListener
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector as l_2
import streaming.StreamItem
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource as t_2
import java.util.Collections

class ExoMediaPlayer(
    val context: Context,
    val exoPlayer: n3_2,
    val playerEventsListener: PlayerEventsListener,
    val analyticsTracker: MediaSessionCallback
) : MediaPlayer2 {
    var mediaSession: MediaSessionCompat? = null
    var currentStream: StreamItem? = null
    lateinit var subtitleView: SubtitleView

    /**
     * Keeps the subtitle view for onCues and sets playWhenReady, so playback starts once the
     * player is ready.
     */
    override fun attachView(videoSurface: SurfaceView, subtitleView: SubtitleView) {
        exoPlayer.setVideoSurfaceView(videoSurface)
        this.subtitleView = subtitleView
        exoPlayer.playWhenReady = true
    }

    override fun setVideoSurface(videoSurface: SurfaceView, subtitlesSurface: SubtitleView) {
        exoPlayer.setVideoSurfaceView(videoSurface)
    }

    fun addPlayerListener(listener: c3_2.Listener) = exoPlayer.addListener(listener)

    /**
     * Builds one MediaItem with the stream's id as media id and tag, its title and every subtitle
     * track, then replaces the player's items with it.
     */
    override fun loadPlaylist(streamItem: StreamItem) {
        currentStream = streamItem
        val mediaItems = streamItem.subtitles.map {
            v1.SubtitleConfiguration.Builder(Uri.parse(it.src)).setMimeType(it.mimeType).setLanguage(it.language).build()
        }
        val mediaItem = v1.Builder().apply {
            setUri(streamItem.url?.let { Uri.parse(it) })
            setMediaId(streamItem.id)
            setTag(streamItem.id)
            setSubtitleConfigurations(mediaItems)
            setMediaMetadata(
                c2_2.Builder().apply {
                    setTitle(streamItem.title)
                }.build()
            )
        }.build()

        exoPlayer.setMediaItems(listOf(mediaItem))
        // Seeking before prepare starts playback at the stream's saved progress.
        exoPlayer.seekTo(streamItem.progress)
        exoPlayer.prepare()
    }

    override fun hasSubtitles(): Boolean {
        // Without a DefaultTrackSelector, no subtitles are reported.
        val trackSelector = exoPlayer.trackSelector as? l_2 ?: return false
        // With no mapped track info the count is 0 and the result is false; otherwise any text
        // renderer gives true.
        return (trackSelector.currentMappedTrackInfo?.rendererCount ?: 0).run {
            var hasSubtitles = false
            repeat(this) {
                // 3 is the text track type
                if (trackSelector.currentMappedTrackInfo?.getRendererType(it) == 3)
                    hasSubtitles = true
            }
            hasSubtitles
        }
    }

    override fun loadStream(streamItem: StreamItem) {
        currentStream = streamItem

        // Unlike loadPlaylist, this sets only the URL, with no subtitles, id or title.
        val mediaSource =
            HlsMediaSource.Factory(t_2.Factory())
                .createMediaSource(
                    v1.Builder().apply {
                        setUri(streamItem.url?.let { Uri.parse(it) })
                    }.build()
                )

        val mediaSources = Collections.singletonList<com.google.android.exoplayer2.source.MediaSource>(mediaSource)
        // true resets the position to the stream's default start.
        exoPlayer.setMediaSources(mediaSources, true)
        exoPlayer.prepare()
    }

    /**
     * Schedules a player message that runs a PositionReporter once playback reaches the given
     * percent of the stream's duration.
     */
    override fun addPositionReporter(percent: Long, reporter: (AnalyticsListener.EventTime, Long) -> Unit) {
        val positionReporter = PositionReporter(reporter, this, percent)
        val playerMessage = exoPlayer.createMessage(positionReporter)
        // A duration of 120000 at percent 25 gives 120000 * 25 * 0.01 = 30000.
        val reportTime = (AuthorizeTimeUtils.orZero(currentStream?.duration) * percent * 0.01).toLong()
        playerMessage.setPosition(reportTime)
        // The message is delivered on the calling thread's looper, or on the main looper when that
        // thread has none.
        val looper = Handler(Looper.myLooper() ?: Looper.getMainLooper()).looper
        playerMessage.setLooper(looper)
        // Because the message is kept, it fires again when playback passes this position again,
        // for example after a seek back.
        playerMessage.setDeleteAfterDelivery(false)

        playerMessage.send()
    }

    // -9223372036854775807 marks an unset time
    override fun durationMs() = exoPlayer.duration.run { if (this == -9223372036854775807L) 0L else this }

    override fun currentPositionMs() =
        exoPlayer.currentPosition.run { if (this == -9223372036854775807L) 0L else this }

    override fun bufferedPositionMs() = exoPlayer.bufferedPosition

    override fun isPlaying() = exoPlayer.isPlaying

    override fun isLive() = exoPlayer.isCurrentMediaItemLive || exoPlayer.duration == -9223372036854775807L

    override fun seekTo(positionMs: Long) = exoPlayer.seekTo(positionMs)

    override fun setPlayWhenReady(autoPlay: Boolean) {
        exoPlayer.playWhenReady = autoPlay
    }

    /**
     * Only a DefaultTrackSelector is changed. Its current parameters are copied, and only the text
     * language is replaced.
     */
    override fun setPreferredTextLanguage(language: String) {
        (exoPlayer.trackSelector as? l_2)?.let { trackSelector ->
            trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredTextLanguage(language))
        }
    }

    override fun playerInstance() = exoPlayer

    /**
     * Returns the state and, if the player is already ready, also calls onReady.
     */
    fun getPlaybackState() =
        exoPlayer.playbackState.also { playbackState ->
            when (playbackState) {
                // ready
                3 -> playerEventsListener.onReady()
            }
        }

    override fun currentStream() = currentStream

    fun release() {
        mediaSession?.release()
        exoPlayer.release()
    }

    inner class PlayerEventListener : c3_2.Listener {
        /**
         * Any non-null new item fires onItemChanged and turns playWhenReady back on.
         */
        override fun onMediaItemTransition(mediaItem: v1?, reason: Int) {
            mediaItem?.run {
                playerEventsListener.onItemChanged()
                exoPlayer.playWhenReady = true
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // ready
                3 -> playerEventsListener.onReady()
                // ended
                4 -> playerEventsListener.onEnded()
                else -> return
            }
        }

        override fun onCues(cues: com.google.android.exoplayer2.text.CueGroup) {
            subtitleView.setCues(cues.cues)
        }
    }
}
