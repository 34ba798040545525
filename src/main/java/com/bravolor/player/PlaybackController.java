package com.bravolor.player;

import java.util.ArrayList;

/**
 * Listeners are called with playback snapshots; addIntervalListener takes its interval in
 * milliseconds.
 */
public interface PlaybackController extends u7.b_2 {
    void addListener(u7.b_2.a_2 callback);

    void addIntervalListener(u7.b_2.a_2 callback, long minimumIntervalMs);

    ArrayList getPlaylist();
}
