/*
 * Analytics listener for playback that also registers event-time listeners, optionally with a
 * minimum interval in milliseconds, and exposes a playlist of longs.
 */
package com.bravolor.player;

import java.util.ArrayList;

public interface PlaybackController extends com.google.android.exoplayer2.analytics.AnalyticsListener {
    void addListener(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime callback);

    void addIntervalListener(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime callback, long minimumIntervalMs);

    ArrayList<Long> getPlaylist();

    /** addIntervalListener as the progress tracker's position reporters call it (position = playlist percentage). */
    default void updatePlayback(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime callback, long position) {
        // The position value is passed on unchanged as minimumIntervalMs.
        addIntervalListener(callback, position);
    }
}
