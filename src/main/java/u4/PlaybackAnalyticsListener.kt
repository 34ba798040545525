/*
 * Turns player callbacks into analytics events. currentEvent holds one model that each callback
 * refreshes by copy, with the playback position and the time elapsed since startPosition, before
 * it is sent to analyticsTracker. alsazoTracker receives recently-watched and watch-history
 * records. pendingVideoStart limits VideoStart to one event per playback: it starts true, is
 * cleared on the first ready state and is set again when playback ends. restoreState must run
 * first, because every video event is skipped while currentEvent is null.
 */
package u4

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo as s_2
import com.google.android.exoplayer2.source.MediaLoadData as v_2

import analytics.PlayerAnalyticsModel

import app.model.RecentlyWatchedModel
import app.model.WatchHistoryModel

import com.bravolor.mobile.layout.player.PlayerEventHandler2
import com.bravolor.player.PlaybackController
import com.bravolor.sensical.data.alsazo.authorize.orZero

import facade.AnalyticsFacade as AnalyticsTracker

import reporter.AnalyticsReporter as AlsazoTracker

import kotlin.Pair as h_2


import analytics3.TrackingEvent

class PlaybackAnalyticsListener(
    val analyticsTracker: AnalyticsTracker,
    val alsazoTracker: AlsazoTracker,
) : PlaybackController {

    interface Callback

    /**
     * While null, each ?.copy leaves it null and no video event is tracked.
     */
    var currentEvent: PlayerAnalyticsModel? = null
    var callback: Callback? = null
    /**
     * videoDuration is reported as position minus this value, or "0" when it is 0. For example,
     * startPosition 5000 and position 65000 give "60000".
     */
    var startPosition = 0L

    /**
     * Starts at (0, 0), so the first size change cannot count as a downshift, because 0 > width is
     * false.
     */
    var videoSize = h_2(0, 0)
    var lastQuality = 0
    var lastLoadTime = 0L
    /**
     * Start of the current watching stretch, which flushWatchHistory measures against.
     */
    var watchStartTime = System.currentTimeMillis()
    var pendingVideoStart = true

    /**
     * A downshift is reported only when both width and bitrate fell since the previous call. For
     * example, width 1920→1280 with bitrate 4000000→2000000 qualifies.
     */
    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
        val quality = currentEvent?.videoBitrate?.toInt() ?: 0
        if (videoSize.first > width && lastQuality > quality) {
            currentEvent?.let {
                val time = when {
                    startPosition > 0L -> (eventTime.eventPlaybackPositionMs - startPosition)
                        .toString()

                    else -> "0"
                }

                analyticsTracker.analyticsManager.track(
                    TrackingEvent.VideoEvent.VideoQualityDownshift,
                    it.copy(
                        videoCurrentTime = eventTime.eventPlaybackPositionMs.toString(),
                        videoDuration = time,
                        videoBitratePreShift = lastQuality.toString(),
                        videoBitratePostShift = quality.toString(),
                        videoBitrate = quality.toString(),
                        videoDimensions = "${width} x $height",
                        videoDimensionsPreShift = "${videoSize.first} x ${videoSize.second}",
                        videoDimensionsPostShift = "$width x $height"
                    ).data
                )
            }
        }

        // These fields are updated after tracking, so the pre-shift values sent above come from
        // the previous call.
        currentEvent = currentEvent?.copy(videoDimensions = "$width x $height")
        videoSize = h_2(width, height)
        lastQuality = quality
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        if (isPlaying) {
            watchStartTime = System.currentTimeMillis()

            currentEvent = currentEvent?.copy(
                videoCurrentTime = eventTime.eventPlaybackPositionMs.toString(),
                videoDuration = when {
                    startPosition > 0L -> (eventTime.eventPlaybackPositionMs - startPosition)
                        .toString()

                    else -> "0"
                }
            )

            currentEvent?.let {
                analyticsTracker.analyticsManager.track(TrackingEvent.VideoEvent.VideoInitiated, it.data)
            }
        } else {
            // Pausing or stopping closes the watching stretch.
            flushWatchHistory()
        }
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        currentEvent = currentEvent?.copy(
            videoCurrentTime = eventTime.eventPlaybackPositionMs.toString(),
            videoDuration = when {
                startPosition > 0L -> (eventTime.eventPlaybackPositionMs - startPosition)
                    .toString()

                else -> "0"
            }
        )

        // 2: buffering, 3: ready, 4: ended
        when (state) {
            2 -> {
                currentEvent?.let {
                    analyticsTracker.analyticsManager.track(TrackingEvent.VideoEvent.BufferStart, it.data)
                }
            }

            3 -> {
                // VideoStart fires once per playback. videoTimeToInit is sent with it once and
                // then cleared.
                if (pendingVideoStart) {
                    currentEvent?.let {
                        analyticsTracker.analyticsManager.track(TrackingEvent.VideoEvent.VideoStart, it.data)
                    }
                    currentEvent = currentEvent?.copy(videoTimeToInit = null)
                    pendingVideoStart = false
                    alsazoTracker.analyticsManager.track(
                        TrackingEvent.WatchHistoryEvent.RecentlyWatched,
                        RecentlyWatchedModel(
                            videoId = currentEvent?.videoId
                        ).getData()
                    )
                    callback?.let { (it as PlayerEventHandler2).onEvent() }
                }
            }

            4 -> {
                currentEvent?.let {
                    analyticsTracker.analyticsManager.track(TrackingEvent.VideoEvent.VideoComplete, it.data)
                }
                pendingVideoStart = true
                // The end of playback also closes the watching stretch.
                flushWatchHistory()
            }
        }
    }

    override fun addListener(eventTime: AnalyticsListener.EventTime) {
        currentEvent = currentEvent?.copy(
            videoCurrentTime = eventTime.eventPlaybackPositionMs.toString(),
            videoDuration = when {
                startPosition > 0L -> (eventTime.eventPlaybackPositionMs - startPosition)
                    .toString()

                else -> "0"
            }
        )

        currentEvent?.let {
            analyticsTracker.analyticsManager.track(TrackingEvent.VideoEvent.VideoHeartbeat, it.data)
        }

        callback?.let { (it as PlayerEventHandler2).onEvent() }
    }

    /**
     * videoDuration is taken directly from position here, not offset by startPosition.
     */
    override fun addIntervalListener(eventTime: AnalyticsListener.EventTime, position: Long) {
        currentEvent = currentEvent?.copy(
            videoCurrentTime = eventTime.eventPlaybackPositionMs.toString(),
            videoDuration = position.toString()
        )

        currentEvent?.let {
            analyticsTracker.analyticsManager.track(TrackingEvent.VideoEvent.VideoProgress, it.data)
        }
    }

    override fun getPlaylist(): ArrayList<Long> =
        arrayListOf(
            10L,
            25L,
            50L,
            75L
        )

    fun flushWatchHistory() {
        val endTime = System.currentTimeMillis()
        // Only stretches of at least 10 s are recorded. A stretch of 9999 ms is dropped.
        if (endTime - watchStartTime >= 10_000L && currentEvent?.videoId != "") {
            alsazoTracker.analyticsManager.track(
                TrackingEvent.WatchHistoryEvent.WatchHistory,
                WatchHistoryModel(
                    videoId = currentEvent?.videoId,
                    startTime = watchStartTime.toString(),
                    endTime = endTime.toString()
                ).getData()
            )
        }
        // The window restarts even when nothing was recorded, so short stretches are discarded
        // rather than added up.
        watchStartTime = System.currentTimeMillis()
    }

    override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: s_2, mediaLoadData: v_2) {
        lastLoadTime = System.currentTimeMillis()

        // A missing or zero bitrate leaves videoBitratePreShift as it was.
        if ((mediaLoadData.trackFormat?.bitrate ?: 0) > 0)
            currentEvent = currentEvent?.copy(
                videoBitratePreShift = mediaLoadData.trackFormat?.bitrate?.toString()
            )
    }

    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: s_2, mediaLoadData: v_2) {
        // Before the first ready state, time to init is measured from the last load start to this
        // completion. For example, start 1000 and completion 1800 give "800".
        if (pendingVideoStart) {
            currentEvent = currentEvent?.copy(
                videoTimeToInit = (System.currentTimeMillis() - lastLoadTime).toString()
            )
        }
    }

    fun restoreState(model: PlayerAnalyticsModel) {
        currentEvent = model
        // Elapsed times reported later are counted from the videoDuration of the restored model.
        startPosition = model.videoDuration?.toLong().orZero()
    }

}
