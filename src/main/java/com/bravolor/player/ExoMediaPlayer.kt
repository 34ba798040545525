package com.bravolor.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.SurfaceView
import androidx.paging.g1_2
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.b3_2
import com.google.android.exoplayer2.c2_2
import com.google.android.exoplayer2.c3_2
import com.google.android.exoplayer2.n3_2
import com.google.android.exoplayer2.p
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.v1
import com.google.android.exoplayer2.z3_2
import mediaplayer.MediaPlayer2
import mediaplayer.PlayerEventsListener
import r9.l_2
import streaming.StreamItem
import t9.t_2
import v9.z_2
import java.util.Collections

class ExoMediaPlayer(
    val context: Context,
    val exoPlayer: n3_2,
    val playerEventsListener: PlayerEventsListener,
    val analyticsTracker: MediaSessionCallback
) : MediaPlayer2, zh.a_2 {
    var mediaSession: MediaSessionCompat? = null
    var currentStream: StreamItem? = null
    lateinit var subtitleView: SubtitleView

    override fun attachView(videoSurface: SurfaceView, subtitleView: SubtitleView) {
        exoPlayer.G(videoSurface)
        this.subtitleView = subtitleView
        // Attaching a view also sets play-when-ready, so playback starts once ready.
        exoPlayer.L(true)
    }

    override fun setVideoSurface(videoSurface: SurfaceView, subtitlesSurface: SubtitleView) {
        // Only the video surface is replaced; the subtitle view from attachView stays in use.
        exoPlayer.a0(videoSurface)
    }

    fun addPlayerListener(listener: c3_2.c_2) = exoPlayer.P(listener)

    override fun loadPlaylist(streamItem: StreamItem) {
        currentStream = streamItem
        // Each subtitle entry becomes a side-loaded track built from its src, mime type and
        // language.
        val mediaItems = streamItem.subtitles.map {
            v1.i_2(Uri.parse(it.src), it.mimeType, it.language)
        }
        val mediaItem = v1.b_2().apply {
            // A null url leaves the item's uri unset.
            b = streamItem.url?.let { Uri.parse(it) }
            a = streamItem.id
            j = streamItem.id
            h = com.google.common.collect.t_2.z(mediaItems)
            k = c2_2(
                c2_2.a_2().apply {
                    a = streamItem.title
                }
            )
        }.a()

        exoPlayer.u0(com.google.common.collect.t_2.H(mediaItem))
        // Same call as seekTo, so playback resumes from the stream's stored progress.
        exoPlayer.p0(5, streamItem.progress)
        // Runs only after the items and start position are set.
        exoPlayer.h()
    }

    override fun hasSubtitles(): Boolean {
        exoPlayer.t0()
        val player = exoPlayer.b
        player.R0()
        // Without an l_2 track selector, no subtitles are reported.
        val trackSelector = player.h as? l_2 ?: return false
        return g1_2.M(trackSelector.c?.a).run {
            var hasSubtitles = false
            repeat(this) {
                // 3 is the text track type
                if (trackSelector.c?.b?.get(it) == 3)
                    hasSubtitles = true
            }
            hasSubtitles
        }
    }

    override fun loadStream(streamItem: StreamItem) {
        currentStream = streamItem

        val mediaSource =
            HlsMediaSource.Factory(t_2.a_2())
                .b(
                    v1.b_2().apply {
                        b = streamItem.url?.let { Uri.parse(it) }
                    }.a()
                )

        exoPlayer.t0()
        val player = exoPlayer.b
        player.R0()
        val mediaSources = Collections.singletonList(mediaSource)
        player.R0()
        player.J0(mediaSources, true)
        exoPlayer.h()
    }

    override fun addPositionReporter(percent: Long, reporter: (AnalyticsListener.EventTime, Long) -> Unit) {
        val positionReporter = PositionReporter(reporter, this, percent)
        exoPlayer.t0()
        val player = exoPlayer.b
        player.R0()
        val playerMessage = player.y0(positionReporter)
        // Percent of duration: a 600000 ms duration at 25 gives 150000 ms. A null duration becomes
        // 0, so the message is set at 0.
        val reportTime = (AuthorizeTimeUtils.orZero(currentStream?.duration) * percent * 0.01).toLong()
        // The same check on k precedes every field write; keep it when reordering these writes.
        u9.a_2.e(!playerMessage.k)
        playerMessage.i = reportTime
        // The calling thread's looper is used, or the main looper when the thread has none.
        val looper = Handler(Looper.myLooper() ?: Looper.getMainLooper()).looper
        u9.a_2.e(!playerMessage.k)
        playerMessage.g = looper
        u9.a_2.e(!playerMessage.k)
        playerMessage.j = false

        playerMessage.d()
    }

    // -9223372036854775807 marks an unset time
    override fun durationMs() = exoPlayer.duration.run { if (this == -9223372036854775807L) 0L else this }

    override fun currentPositionMs() =
        exoPlayer.m0().run { if (this == -9223372036854775807L) 0L else this }

    override fun bufferedPositionMs() = exoPlayer.R()

    override fun isPlaying() = exoPlayer.r()

    /**
     * Live when flagged so, or when the duration is still unset.
     */
    override fun isLive() = exoPlayer.o0() || exoPlayer.duration == -9223372036854775807L

    override fun seekTo(positionMs: Long) = exoPlayer.p0(5, positionMs)

    override fun setPlayWhenReady(autoPlay: Boolean) {
        exoPlayer.L(autoPlay)
    }

    override fun setPreferredTextLanguage(language: String) {
        exoPlayer.t0()
        val player = exoPlayer.b
        player.R0()
        (player.h as? l_2)?.let { trackSelector ->
            val parameters = synchronized(trackSelector.d) { trackSelector.h }
            val textLanguageParameters = l_2.c_2(
                l_2.c_2.a_2(parameters).apply {
                    g(language)
                }
            )
            // The language change is applied, then applied again merged into the selector's
            // parameters returned by h().
            trackSelector.n(textLanguageParameters)
            trackSelector.n(
                l_2.c_2(
                    l_2.c_2.a_2(trackSelector.h()).apply {
                        a(textLanguageParameters)
                    }
                )
            )
        }
    }

    override fun playerInstance() = exoPlayer

    /**
     * Polling the state also fires onReady whenever the state is 3, so listeners may get onReady
     * more than once.
     */
    fun getPlaybackState() =
        exoPlayer.j().also { playbackState ->
            when (playbackState) {
                // ready
                3 -> playerEventsListener.onReady()
            }
        }

    override fun currentStream() = currentStream

    /**
     * The media session may be null; the player is released regardless.
     */
    fun release() {
        mediaSession?.c()
        exoPlayer.a()
    }

    inner class PlayerEventListener : c3_2.c_2 {
        /**
         * A null item is ignored; otherwise listeners hear of the change and play-when-ready is
         * set again.
         */
        override fun Z(mediaItem: v1?, reason: Int) {
            mediaItem?.run {
                playerEventsListener.onItemChanged()
                exoPlayer.L(true)
            }
        }

        /**
         * Only ready and ended states are forwarded.
         */
        override fun f0(playbackState: Int, playWhenReady: Boolean) {
            when (playbackState) {
                // ready
                3 -> playerEventsListener.onReady()
                // ended
                4 -> playerEventsListener.onEnded()
                else -> return
            }
        }

        override fun z(cues: h9.d_2) {
            // attachView must run before any cue arrives, since subtitleView is lateinit.
            subtitleView.setCues(cues.l)
        }

        override fun C(playbackState: Int) {}

        override fun E(playbackError: p) {}

        override fun F(deviceInfo: z3_2) {}

        override fun G(isPlaying: Boolean) {}

        override fun I(p0: c3_2.a_2) {}

        override fun J(value: Int, value2: Boolean) {}

        override fun K(volume: Float) {}

        override fun L(playbackState: Int) {}

        override fun P(
            reason: Int,
            oldPosition: c3_2.d_2,
            newPosition: c3_2.d_2
        ) {
        }

        override fun R(mediaMetadata: c2_2) {}

        override fun S(p0: Boolean) {}

        override fun T(player: c3_2, events: c3_2.b_2) {}

        override fun X(repeatMode: Int) {}

        override fun c(videoSize: z_2) {}

        override fun c0(cues: List<*>) {}

        override fun f(metadata: n8.a_2) {}

        override fun g0(error: p) {}

        override fun i0(oldPeriodIndex: Int, newPeriodIndex: Int) {}

        override fun j0(playbackParameters: b3_2) {}

        override fun m() {}

        override fun m0(shuffleModeEnabled: Boolean) {}

        override fun n() {}

        override fun o(value: Boolean) {}

        override fun r() {}

        override fun w(value: Int) {}
    }
}
