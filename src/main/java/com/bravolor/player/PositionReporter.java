/*
 * ExoPlayer message target. When its message is delivered, it snapshots the player's timeline,
 * media item index and position into an EventTime and passes that, with the fixed positionMs, to
 * the callback; messageType and payload are ignored.
 */
package com.bravolor.player;

import android.os.SystemClock;

import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositionReporter implements PlayerMessage.Target {
    public final Function2<AnalyticsListener.EventTime, Long, Unit> callback;
    public final ExoMediaPlayer player;
    public final long positionMs;

    public PositionReporter(final Function2<AnalyticsListener.EventTime, Long, Unit> callback, ExoMediaPlayer player, final long positionMs) {
        this.callback = callback;
        this.player = player;
        this.positionMs = positionMs;
    }

    @Override
    public void handleMessage(final int messageType, final Object payload) {
        final SimpleExoPlayer exoPlayer = player.getExoPlayer();
        // Event and current fields get identical values, with no media period id and zero buffered
        // duration; elapsedRealtime supplies the monotonic timestamp.
        final AnalyticsListener.EventTime info = new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), exoPlayer.getCurrentTimeline(), exoPlayer.getCurrentMediaItemIndex(), null, player.currentPosition(), exoPlayer.getCurrentTimeline(), exoPlayer.getCurrentMediaItemIndex(), null, player.currentPosition(), 0L);
        this.callback.invoke(info, this.positionMs);
    }
}
