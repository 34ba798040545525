package com.bravolor.player

import android.os.CountDownTimer
import android.os.SystemClock
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.b3_2
import com.google.android.exoplayer2.c2_2
import com.google.android.exoplayer2.c3_2
import com.google.android.exoplayer2.p
import com.google.android.exoplayer2.u3_2
import com.google.android.exoplayer2.v1
import com.google.android.exoplayer2.z3_2
import mediaplayer.MediaPlayer2
import mediaplayer.PlayerControls
import u9.w0_2
import v9.z_2

/**
 * Registers itself as a player listener on construction.
 */
class PlaybackProgressTracker(
    mediaPlayer: ExoMediaPlayer,
    private val analyticsListener: PlaybackController
) : c3_2.c_2 {
    private val player: MediaPlayer2 = mediaPlayer
    private val progressTimer = ProgressTimer()
    private val period = u3_2.b_2()
    var lastReportedPosition = 0L
    var lastProgressPosition = 0L
    var controls: PlayerControls? = null

    init {
        mediaPlayer.addPlayerListener(this)
    }

    /**
     * Resuming resets both baselines: the next analytics report falls 10 s after the current
     * position.
     */
    override fun J(reason: Int, playWhenReady: Boolean) {
        if (playWhenReady) {
            progressTimer.cancel()
            lastReportedPosition = player.currentPositionMs()
            lastProgressPosition = 0L
            progressTimer.start()
        } else progressTimer.cancel()
    }

    /**
     * Each item change adds one position reporter per playlist percentage.
     */
    override fun Z(mediaItem: v1?, reason: Int) {
        progressTimer.cancel()
        lastReportedPosition = player.currentPositionMs()
        lastProgressPosition = 0L
        progressTimer.start()

        analyticsListener.getPlaylist().forEach { position ->
            player.addPositionReporter(position, analyticsListener::updatePlayback)
        }
    }

    override fun E(error: p) {
        progressTimer.cancel()
    }

    /**
     * A countdown of Long.MAX_VALUE never realistically finishes, so this acts as a repeating 100
     * ms tick until cancelled.
     */
    inner class ProgressTimer : CountDownTimer(
        Long.MAX_VALUE,
        100
    ) {
        override fun onTick(millisUntilFinished: Long) {
            if (!player.isPlaying()) return

            // A zero duration, meaning unknown or unset, skips all updates for this tick.
            if (player.durationMs() != 0L) {
                var currentPositionMs = player.currentPositionMs()
                controls?.updateProgress(currentPositionMs, player.durationMs())
                controls?.let {
                    player.bufferedPositionMs()
                    it.updateTime(currentPositionMs.toInt())
                }
                if (player.isLive()) {
                    val currentTimeline = player.playerInstance().d0()
                    if (!currentTimeline.p()) {
                        currentTimeline.f(
                            player.playerInstance().w(), period,
                            false
                        )
                        // For live streams, the period's p value, passed through w0_2.Z, is
                        // subtracted before the threshold checks.
                        currentPositionMs -= w0_2.Z(period.p)
                    }
                }

                // From 20000 to 30500 ms is 10500, so a report fires and the baseline moves to
                // 30500. The event itself carries the unadjusted position.
                if ((currentPositionMs - lastReportedPosition) >= 10_000L) {
                    lastReportedPosition = currentPositionMs
                    val eventTime =
                        AnalyticsListener.EventTime(
                            SystemClock.elapsedRealtime(), player.playerInstance().d0(), player.playerInstance().J(),
                            null, player.currentPositionMs(), player.playerInstance().d0(),
                            player.playerInstance().J(),
                            null, player.currentPositionMs(), 0L
                        )
                    analyticsListener.addListener(eventTime)
                }

                // With the baseline reset to 0, the first tick at 1000 ms or later fires at once.
                if ((currentPositionMs - lastProgressPosition) >= 1_000L) {
                    lastProgressPosition = currentPositionMs
                    controls?.onProgressTick()
                }
            }
        }

        override fun onFinish() {}
    }

    override fun C(playbackState: Int) {}

    override fun F(deviceInfo: z3_2) {}

    override fun G(isPlaying: Boolean) {}

    override fun I(p0: c3_2.a_2) {}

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

    override fun f0(playbackState: Int, playWhenReady: Boolean) {}

    override fun g0(error: p) {}

    override fun i0(oldPeriodIndex: Int, newPeriodIndex: Int) {}

    override fun j0(playbackParameters: b3_2) {}

    override fun m() {}

    override fun m0(shuffleModeEnabled: Boolean) {}

    override fun n() {}

    override fun o(value: Boolean) {}

    override fun r() {}

    override fun w(value: Int) {}

    override fun z(cues: h9.d_2) {}
}
