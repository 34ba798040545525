/*
 * Drives periodic progress updates for an ExoMediaPlayer. It registers itself as a player listener
 * on construction, and playback events start or cancel a repeating timer. While media plays with a
 * known duration, each tick pushes position and time to the optional controls. It sends an
 * analytics EventTime after every 10 s of progress and a progress tick after every 1 s, measured
 * from the two baseline fields.
 */
package com.bravolor.player

import android.os.CountDownTimer
import android.os.SystemClock
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.Player as c3_2
import com.google.android.exoplayer2.PlaybackException as p
import com.google.android.exoplayer2.Timeline as u3_2
import com.google.android.exoplayer2.MediaItem as v1
import mediaplayer.MediaPlayer2
import mediaplayer.PlayerControls

class PlaybackProgressTracker(
    mediaPlayer: ExoMediaPlayer,
    private val analyticsListener: PlaybackController
) : c3_2.Listener {
    private val player: MediaPlayer2 = mediaPlayer
    private val progressTimer = ProgressTimer()
    private val period = u3_2.Period()
    var lastReportedPosition = 0L
    var lastProgressPosition = 0L
    var controls: PlayerControls? = null

    init {
        mediaPlayer.addPlayerListener(this)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // A restart sets the report baseline to the current position but the progress baseline to
        // 0. The first progress tick can therefore fire at once, while the first report waits 10
        // s.
        if (playWhenReady) {
            progressTimer.cancel()
            lastReportedPosition = player.currentPositionMs()
            lastProgressPosition = 0L
            progressTimer.start()
        } else progressTimer.cancel()
    }

    override fun onMediaItemTransition(mediaItem: v1?, reason: Int) {
        progressTimer.cancel()
        lastReportedPosition = player.currentPositionMs()
        lastProgressPosition = 0L
        progressTimer.start()

        // For each percent in the controller's playlist, adds a position reporter for the new item
        // that forwards to updatePlayback.
        analyticsListener.getPlaylist().forEach { position ->
            player.addPositionReporter(position, analyticsListener::updatePlayback)
        }
    }

    /**
     * Ticking stays stopped until playWhenReady or the item changes again.
     */
    override fun onPlayerError(error: p) {
        progressTimer.cancel()
    }

    /**
     * Counts down from Long.MAX_VALUE ms in steps of 100 ms, so in effect it ticks every 100 ms
     * until cancelled.
     */
    inner class ProgressTimer : CountDownTimer(
        Long.MAX_VALUE,
        100
    ) {
        override fun onTick(millisUntilFinished: Long) {
            if (!player.isPlaying()) return

            if (player.durationMs() != 0L) {
                var currentPositionMs = player.currentPositionMs()
                controls?.updateProgress(currentPositionMs, player.durationMs())
                controls?.let {
                    player.bufferedPositionMs()
                    it.updateTime(currentPositionMs.toInt())
                }
                if (player.isLive()) {
                    val currentTimeline = player.playerInstance().currentTimeline
                    if (!currentTimeline.isEmpty) {
                        currentTimeline.getPeriod(
                            player.playerInstance().currentPeriodIndex, period,
                            false
                        )
                        // For live streams, the period's position in the window is subtracted
                        // before the threshold checks.
                        currentPositionMs -= period.positionInWindowMs
                    }
                }

                // With a baseline of 5000, a position of 15000 reports and moves the baseline to
                // 15000, while 14999 waits.
                if ((currentPositionMs - lastReportedPosition) >= 10_000L) {
                    lastReportedPosition = currentPositionMs
                    val eventTime =
                        AnalyticsListener.EventTime(
                            SystemClock.elapsedRealtime(), player.playerInstance().currentTimeline, player.playerInstance().currentMediaItemIndex,
                            null, player.currentPosition(), player.playerInstance().currentTimeline,
                            player.playerInstance().currentMediaItemIndex,
                            null, player.currentPositionMs(), 0L
                        )
                    analyticsListener.addListener(eventTime)
                }

                // After a restart the baseline is 0, so any position of 1000 or more fires on the
                // next tick.
                if ((currentPositionMs - lastProgressPosition) >= 1_000L) {
                    lastProgressPosition = currentPositionMs
                    controls?.onProgressTick()
                }
            }
        }

        override fun onFinish() {}
    }
}
