package com.bravolor.player;

import android.support.v4.media.session.MediaSessionCompat;

import playback.PlaybackListener;

/**
 * Both overridden callbacks toggle playback; with no controller set, they do nothing.
 */
public final class MediaSessionCallback extends MediaSessionCompat.a_2 {

    public PlaybackListener controller;

    @Override
    public void V() {
        // Read once into a local, so a concurrent reset to null cannot cause a
        // NullPointerException between the check and the call.
        final PlaybackListener controller = this.controller;
        if (controller != null) {
            controller.onTogglePlayback();
        }
    }

    @Override
    public void q0() {
        final PlaybackListener controller = this.controller;
        if (controller != null) {
            controller.onTogglePlayback();
        }
    }

}
