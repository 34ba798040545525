package u4

import androidx.lifecycle.y0_2
import androidx.paging.g1_2

import analytics.PlayerAnalyticsModel

import app.model.RecentlyWatchedModel
import app.model.WatchHistoryModel

import com.bravolor.mobile.layout.player.PlayerEventHandler2
import com.bravolor.player.PlaybackController
import com.bravolor.sensical.data.alsazo.authorize.orZero
import com.google.android.gms.internal.cast.t1_2

import f4.AnalyticsTracker

import h4.AlsazoTracker

import kf.h_2

import x8.s_2
import x8.v_2

import analytics3.TrackingEvent

class PlaybackAnalyticsListener(
    val analyticsTracker: AnalyticsTracker,
    val alsazoTracker: AlsazoTracker,
) : PlaybackController {

    interface Callback

    var currentEvent: PlayerAnalyticsModel? = null
    var callback: Callback? = null
    var startPosition = 0L

    var videoSize = h_2(0, 0)
    var lastQuality = 0
    var lastLoadTime = 0L
    var watchStartTime = System.currentTimeMillis()
    var pendingVideoStart = true

    override fun O(eventTime: u7.b_2.a_2, width: Int, height: Int) {
        val quality = g1_2.M(currentEvent?.videoBitrate?.toInt())
        // A downshift is reported only when the width shrank and the previous quality was higher.
        // The new size and quality are stored afterwards, so the next call compares against this
        // one.
        if (videoSize.c() > width && lastQuality > quality) {
            currentEvent?.let {
                val time = when {
                    startPosition > 0L -> t1_2.b(eventTime.e, startPosition)
                        .toString()

                    else -> "0"
                }

                analyticsTracker.client.track(
                    TrackingEvent.VideoEvent.VideoQualityDownshift,
                    it.copy(
                        endTime = eventTime.e.toString(),
                        videoDuration = time,
                        videoQualityFrom = quality.toString(),
                        videoQualityTo = lastQuality.toString(),
                        videoQualityOriginal = quality.toString(),
                        videoWidth = "${width} x $height",
                        videoWidthFrom = "${videoSize.c()} x ${videoSize.d()}",
                        videoWidthTo = "$width x $height"
                    ).data
                )
            }
        }

        currentEvent = currentEvent?.copy(videoWidth = "$width x $height")
        videoSize = h_2(width, height)
        lastQuality = quality
    }

    override fun V(eventTime: u7.b_2.a_2, isPlaying: Boolean) {
        if (isPlaying) {
            // The watch segment restarts on play, so flushWatchHistory measures only this stretch.
            watchStartTime = System.currentTimeMillis()

            // Durations come from startPosition only when it is positive; otherwise "0".
            currentEvent = currentEvent?.copy(
                endTime = eventTime.e.toString(),
                videoDuration = when {
                    startPosition > 0L -> t1_2.b(eventTime.e, startPosition)
                        .toString()

                    else -> "0"
                }
            )

            currentEvent?.let {
                analyticsTracker.client.track(TrackingEvent.VideoEvent.VideoInitiated, it.data)
            }
        } else {
            flushWatchHistory()
        }
    }

    override fun W(eventTime: u7.b_2.a_2, state: Int) {
        currentEvent = currentEvent?.copy(
            endTime = eventTime.e.toString(),
            videoDuration = when {
                startPosition > 0L -> t1_2.b(eventTime.e, startPosition)
                    .toString()

                else -> "0"
            }
        )

        // 2: buffering, 3: ready, 4: ended
        when (state) {
            2 -> {
                currentEvent?.let {
                    analyticsTracker.client.track(TrackingEvent.VideoEvent.BufferStart, it.data)
                }
            }

            3 -> {
                // pendingVideoStart makes VideoStart and RecentlyWatched fire once per playback.
                // State 4 sets it back.
                if (pendingVideoStart) {
                    currentEvent?.let {
                        analyticsTracker.client.track(TrackingEvent.VideoEvent.VideoStart, it.data)
                    }
                    // loadTime is cleared after VideoStart is sent, so later events do not carry
                    // it.
                    currentEvent = currentEvent?.copy(loadTime = null)
                    pendingVideoStart = false
                    alsazoTracker.client.track(
                        TrackingEvent.WatchHistoryEvent.RecentlyWatched,
                        RecentlyWatchedModel(
                            videoId = currentEvent?.videoId
                        ).data
                    )
                    // The cast throws if callback is not a PlayerEventHandler2.
                    callback?.let { (it as PlayerEventHandler2).onAnalyticsEvent() }
                }
            }

            4 -> {
                currentEvent?.let {
                    analyticsTracker.client.track(TrackingEvent.VideoEvent.VideoComplete, it.data)
                }
                // Re-arming lets the next ready state after completion count as a new start.
                pendingVideoStart = true
                flushWatchHistory()
            }
        }
    }

    override fun addListener(eventTime: u7.b_2.a_2) {
        currentEvent = currentEvent?.copy(
            endTime = eventTime.e.toString(),
            videoDuration = when {
                startPosition > 0L -> t1_2.b(eventTime.e, startPosition)
                    .toString()

                else -> "0"
            }
        )

        currentEvent?.let {
            analyticsTracker.client.track(TrackingEvent.VideoEvent.VideoHeartbeat, it.data)
        }

        callback?.let { (it as PlayerEventHandler2).onAnalyticsEvent() }
    }

    override fun addIntervalListener(eventTime: u7.b_2.a_2, position: Long) {
        currentEvent = currentEvent?.copy(
            endTime = eventTime.e.toString(),
            videoDuration = position.toString()
        )

        currentEvent?.let {
            analyticsTracker.client.track(TrackingEvent.VideoEvent.VideoProgress, it.data)
        }
    }

    override val playlist: ArrayList<Long>
        get() = y0_2.p(
            10L,
            25L,
            50L,
            75L
        )

    fun flushWatchHistory() {
        val endTime = System.currentTimeMillis()
        // Only segments of at least 10 s are recorded. For example, a start of 1000 and an end of
        // 12000 sends 11000 ms. A null videoId also passes the check.
        if (endTime - watchStartTime >= 10_000L && currentEvent?.videoId != "") {
            alsazoTracker.client.track(
                TrackingEvent.WatchHistoryEvent.WatchHistory,
                WatchHistoryModel(
                    videoId = currentEvent?.videoId,
                    startTime = watchStartTime.toString(),
                    endTime = endTime.toString()
                ).data
            )
        }
        // The timer resets even when nothing was sent, so short segments are dropped rather than
        // accumulated.
        watchStartTime = System.currentTimeMillis()
    }

    override fun Y(eventTime: u7.b_2.a_2, loadEventInfo: s_2, mediaLoadData: v_2) {
        // The load start time is kept for g0, which computes the elapsed loadTime.
        lastLoadTime = System.currentTimeMillis()

        if (g1_2.M(mediaLoadData.c?.s) > 0)
            currentEvent = currentEvent?.copy(
                videoQualityFrom = mediaLoadData.c?.s?.toString()
            )
    }

    override fun g0(eventTime: u7.b_2.a_2, loadEventInfo: s_2, mediaLoadData: v_2) {
        if (pendingVideoStart) {
            // loadTime is set only before the first ready state. For example, a lastLoadTime of
            // 5000 with a current time of 5800 gives "800".
            currentEvent = currentEvent?.copy(
                loadTime = (System.currentTimeMillis() - lastLoadTime).toString()
            )
        }
    }

    fun restoreState(model: PlayerAnalyticsModel) {
        currentEvent = model
        // toLong throws if the saved videoDuration is not numeric.
        startPosition = model.videoDuration?.toLong().orZero()
    }

}
