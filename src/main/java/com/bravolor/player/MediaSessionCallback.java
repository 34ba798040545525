/*
 * Relays media session play and pause commands to the attached PlayerControlsView: each flips the
 * player's playing flag and reports the resulting state to the controls.
 */
package com.bravolor.player;

import android.support.v4.media.session.MediaSessionCompat;

import com.bravolor.mobile.ui.custom.PlayerControlsView;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    /**
     * Commands are ignored while this field or its player is null.
     */
    public PlayerControlsView controller;

    @Override
    public void onPlay() {
        // Read once into a local so the check and the calls use the same controller.
        final PlayerControlsView controller = this.controller;
        if (controller != null && controller.getPlayer() != null) {
            controller.getPlayer().setPlaying(!controller.getPlayer().isPlaying()); controller.onPlayStateChanged(controller.getPlayer().isPlaying());
        }
    }

    @Override
    public void onPause() {
        final PlayerControlsView controller = this.controller;
        if (controller != null && controller.getPlayer() != null) {
            controller.getPlayer().setPlaying(!controller.getPlayer().isPlaying()); controller.onPlayStateChanged(controller.getPlayer().isPlaying());
        }
    }

}
