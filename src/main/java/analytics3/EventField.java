/*
 * Pairs each event attribute with a fixed snake_case string, which the constructor stores once and
 * getValue reads back.
 */
package analytics3;

public enum EventField {
    // fields related to user and device info
    UserId("user_id"),
    GroupId("group_id"),
    AgeGroup("age_group"),
    ParentId("parent_id"), // ID of the parent account
    DeviceType("device_type"),
    DeviceModel("device_model"),
    Registered("registered"),

    //Video asset information
    VideoId("video_id"),
    SeriesId("series_id"),
    VideoDuration("video_duration"),

    // video playback information
    VideoCurrentTime("video_current_time"),         // current position
    VideoPercentComplete("video_percent_complete"), // current percent complete
    VideoBitrate("video_bitrate"),
    /**
     * The pre-shift and post-shift bitrate and dimension keys each carry their own distinct string
     * beside the base key.
     */
    VideoBitratePreShift("video_bitrate_preshift"),
    VideoBitratePostShift("video_bitrate_postshift"),
    VideoDimensions("video_dimensions"),
    VideoDimensionsPreShift("video_dimensions_preshift"),
    VideoDimensionsPostShift("video_dimensions_postshift"),
    VideoStreamingType("video_streaming_type"),
    VideoInitiationMethod("video_initiation_method"),
    VideoPlayerControlType("video_player_control_type"),
    TimeToInitialize("time_to_initialize"),
    VideoInterruptionType("video_interruption_type"),

    // interaction info
    InstanceId("instance_id"),

    VideoPlayerType("video_player_type"),

    StartTime("start_time"),

    EndTime("end_time"),

    Name("name"), // generic name field

    VideoType("video_type"),

    ContentTitle("content_title"),

    /**
     * The semicolon ends the constant list, so any new constant must go before it with its own
     * lowercase snake_case string.
     */
    PageName("page_name");

    /**
     * Differs from name(): VideoId.name() gives "VideoId" while VideoId.getValue() gives
     * "video_id".
     */
    private final String value;

    EventField(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
