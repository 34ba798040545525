/*
 * Turns one video playback analytics event into a map from EventField to string in data. Fields
 * every event carries are put in when data is built, with null written as an empty string and enum
 * fields written as their value text. The init block then adds optional keys only when the
 * property that triggers them is non-null, so the set of keys differs from event to event.
 */
package analytics

import analytics3.EventField
import java.io.Serializable

data class PlayerAnalyticsModel(
    val videoId: String?,
    val videoDuration: String?,
    val videoCurrentTime: String?,
    val videoPercentComplete: String?,
    val videoTimeToInit: String?,
    val videoBitrate: String?,
    val videoBitratePreShift: String?,
    val videoBitratePostShift: String?,
    val videoDimensions: String?,
    val videoDimensionsPreShift: String?,
    val videoDimensionsPostShift: String?,
    val videoPlayerControlType: PlayerControlType?,
    val videoStreamingType: StreamingType?,
    val videoInitiationMethod: InitiationMethod?,
    val videoPlayerType: PlayerType?,
    val videoInterruptionType: InterruptionType?
) : Serializable {

    /**
     * Each constant holds the exact text stored in data, so OnDemand is reported as "On Demand",
     * with a space.
     */
    enum class StreamingType(val value: String) {
        Linear("Linear"),
        OnDemand("On Demand")
    }

    enum class InitiationMethod(val value: String) {
        Manual("manual"),
        Autoplay("autoplay")
    }

    enum class PlayerType(val value: String) {
        Background("background"),
        Landscape("landscape"),
        Portrait("portrait"),
        Fullscreen("fullscreen")
    }

    enum class PlayerControlType(val value: String) {
        Pause("Pause"),
        Resume("Resume"),
        SeekStart("Seek Start"),
        SeekEnd("Seek End"),
        Cast("Cast"),
        FullScreenStart("FullScreen Start"),
        FullScreenEnd("FullScreen End")
    }

    enum class InterruptionType(val value: String) {
        Network("network_loss"),
        Video("video_error")
    }

    /**
     * Declared above init, so Kotlin fills it first and init only adds to it; a null videoId, for
     * example, still maps VideoId to an empty string.
     */
    val data = mutableMapOf(
        EventField.VideoId to (videoId ?: ""),
        EventField.VideoDuration to (videoDuration ?: ""),
        EventField.VideoCurrentTime to (videoCurrentTime ?: ""),
        EventField.VideoPercentComplete to (videoPercentComplete ?: ""),
        EventField.VideoBitrate to (videoBitrate ?: ""),
        EventField.VideoDimensions to (videoDimensions ?: ""),
        EventField.VideoStreamingType to (videoStreamingType?.value ?: ""),
        EventField.VideoInitiationMethod to (videoInitiationMethod?.value ?: ""),
        EventField.VideoPlayerType to (videoPlayerType?.value ?: "")
    )

    // Optional fields are only reported when they are present
    init {
        // All four shift keys depend only on videoDimensionsPreShift: bitrate shift values alone
        // add nothing, and unset partners are stored as empty strings.
        if (videoDimensionsPreShift != null) {
            data[EventField.VideoDimensionsPreShift] = videoDimensionsPreShift ?: ""
            data[EventField.VideoDimensionsPostShift] = videoDimensionsPostShift ?: ""
            data[EventField.VideoBitratePreShift] = videoBitratePreShift ?: ""
            data[EventField.VideoBitratePostShift] = videoBitratePostShift ?: ""
        }

        if (videoPlayerControlType != null) {
            data[EventField.VideoPlayerControlType] = videoPlayerControlType.value ?: ""
        }

        if (videoTimeToInit != null) {
            data[EventField.TimeToInitialize] = videoTimeToInit ?: ""
        }

        if (videoInterruptionType != null) {
            data[EventField.VideoInterruptionType] = videoInterruptionType.value ?: ""
        }
    }
}
