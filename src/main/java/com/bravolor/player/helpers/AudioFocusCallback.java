/*
 * Pauses the delegate's player when audio focus is lost and resumes it when focus is gained, then
 * reports the resulting play state to the delegate's output listener if one is set.
 */
package com.bravolor.player.helpers;

import com.bravolor.player.ExoMediaPlayer;

import playback.PlayerStateListener;

public final class AudioFocusCallback implements AudioFocusManager.AudioFocusCallback {
    public final PlayerDelegate player;

    public AudioFocusCallback(PlayerDelegate player) {
        this.player = player;
    }

    @Override
    public void onFocusLost() {
        final ExoMediaPlayer exoplayer = player.getPlayer();
        exoplayer.setPlaying(false);
        final PlayerStateListener callback = player.getOutputListener();
        if (callback != null) {
            callback.onPlayStateChanged(exoplayer.isPlaying());
        }
    }

    @Override
    public void onFocusGained() {
        ExoMediaPlayer exoplayer = player.getPlayer();
        // Playback resumes on gain even if it was paused before the loss.
        exoplayer.setPlaying(true);
        final PlayerStateListener callback = player.getOutputListener();
        if (callback != null) {
            callback.onPlayStateChanged(exoplayer.isPlaying());
        }
    }
}
