package analytics3;

/**
 * Analytics event hierarchy, using these event categories to help us organize them.
 */
public interface TrackingEvent {
    /**
     * Every implementation returns a string fixed when its constant is built, so the result is
     * never null and never changes for a given constant.
     */
    String getValue();

    // Tracking for Video Start, Video End, pause, play, seek etc
    enum VideoEvent implements TrackingEvent {
        /**
         * getValue returns the string, not the constant name, so BufferStart is reported as
         * "buffering_start".
         */
        BufferStart("buffering_start"),
        VideoInterruption("video_interruption"),
        VideoStart("video_start"),
        VideoHeartbeat("video_heartbeat"),
        VideoProgress("video_progress"),
        VideoComplete("video_complete"),
        VideoControl("video_control"),
        VideoQualityDownshift("video_quality_downshift"),
        VideoInitiated("video_initiated");

        private final String value;

        VideoEvent(String value) {
            this.value = value;
        }

        @Override
        public final String getValue() {
            return value;
        }
    }

    // tracking when an event takes place, like a registration or onboarding events
    enum RegistrationEvent implements TrackingEvent {
        RegistrationComplete("registration_complete"),
        CtvRegistrationComplete("ctv_registration_complete"),
        AddProfile("add_profile");// add child profile

        private final String value;

        RegistrationEvent(String value) {
            this.value = value;
        }

        @Override
        public final String getValue() {
            return value;
        }
    }

    // used to track screen views
    enum ScreenViewEvent implements TrackingEvent {
        ScreenView;

        /**
         * Set once for the only constant, so ScreenView always reports "screen_view" and the
         * constructor takes no argument.
         */
        private final String value = "screen_view";

        ScreenViewEvent() { }

        @Override
        public final String getValue() {
            return value;
        }
    }

    // general purpose watch history
    enum WatchHistoryEvent implements TrackingEvent {
        WatchHistory("watch_history"),
        RecentlyWatched("recently_watched");

        private final String value;

        WatchHistoryEvent(String value) {
            this.value = value;
        }

        @Override
        public final String getValue() {
            return value;
        }

    }

    // content blocking event
    enum ContentBlockEvent implements TrackingEvent {
        BlockContent("block_content"),
        /**
         * The constant name and the string differ here: AllowContent reports "unblock_content", so
         * renaming the constant leaves the emitted name unchanged.
         */
        AllowContent("unblock_content");

        private final String value;

        ContentBlockEvent(String value) {
            this.value = value;
        }

        @Override
        public final String getValue() {
            return value;
        }
    }

    // generic selection event type, which takes a selection
    // this can be used for selecting live streams, or any other entity
    enum SelectionEvent implements TrackingEvent {
        LiveStreamCellSelected("livestream_cell_selected"),
        SponsoredAdSelected("sponsored_ad_selected"), // advertisements
        SponsoredVideoSelected("sponsored_video_selected"),
        /**
         * These two strings keep their mixed case as written, unlike the lower snake_case used by
         * every other event value.
         */
        WelcomeModalCtaClicked("WM_CTA_Clicked"),
        WelcomeModalCancel("WM_Cancel");

        private final String value;

        SelectionEvent(String value) {
            this.value = value;
        }

        @Override
        public final String getValue() {
            return value;
        }
    }

    // used for "user interactions" that happen on a screen, for example swiping (but not always)
    enum PageInteractionEvent implements TrackingEvent {
        PageView("page_view"),
        Swipe("swipe"),
        Scroll("scroll"),
        TiktokStart("tiktok_start"),
        FirstVisit("first_visit"),
        DeeplinkClicked("deeplink_clicked"),
        TiktokPaused("tiktok_paused"),
        TiktokPlayed("tiktok_played"),
        VideoLiked("video_liked"),
        BlurbClicked("blurb_clicked");

        private final String value;

        PageInteractionEvent (String value) {
            this.value = value;
        }

        @Override
        public final String getValue() {
            return value;
        }
    }
}
