package com.bravolor.player;

import android.os.SystemClock;

import com.google.android.exoplayer2.d3_2;
import com.google.android.exoplayer2.n3_2;

import kf.o_2;

import sf.p;

/**
 * Reports a snapshot of the player's state together with the position fixed at construction.
 */
public final class PositionReporter implements d3_2.b_2 {
    public final p<u7.b_2.a_2, Long, o_2> callback;
    public final ExoMediaPlayer player;
    public final long positionMs;

    public PositionReporter(final PlaybackTracker.PlaybackUpdateFunction callback, ExoMediaPlayer player, final long positionMs) {
        this.callback = callback;
        this.player = player;
        this.positionMs = positionMs;
    }

    @Override
    public void r(final int messageType, final Object payload) {
        final n3_2 exoPlayer = player.exoPlayer;
        final u7.b_2.a_2 info = new u7.b_2.a_2(SystemClock.elapsedRealtime(), exoPlayer.d0(), exoPlayer.Y(), null, player.getPosition(), exoPlayer.d0(), exoPlayer.Y(), null, player.getPosition(), 0L);
        // positionMs is the constructor value, not the player's current position.
        this.callback.invoke(info, this.positionMs);
    }
}
