package com.bravolor.player.helpers;

import playback.PlaybackListener;
import playback.PlayerWrapper;

/**
 * Pauses on focus loss and resumes on focus gain, then reports the resulting state.
 */
public final class AudioFocusCallback implements AudioFocusController.Listener {
    public final PlayerDelegate player;

    public AudioFocusCallback(PlayerDelegate player) {
        this.player = player;
    }

    @Override
    public void onFocusLost() {
        final PlayerWrapper exoplayer = player.player;
        // The state change is applied before the listener is told, so the state it reads is
        // already updated.
        exoplayer.setPlayWhenReady(false);
        // The output listener is optional; without one, the change is made silently.
        final PlaybackListener callback = player.outputListener;
        if (callback != null) {
            callback.onStateChanged(exoplayer.getState());
        }
    }

    @Override
    public void onFocusGained() {
        PlayerWrapper exoplayer = player.player;
        exoplayer.setPlayWhenReady(true);
        final PlaybackListener callback = player.outputListener;
        if (callback != null) {
            callback.onStateChanged(exoplayer.getState());
        }
    }
}
