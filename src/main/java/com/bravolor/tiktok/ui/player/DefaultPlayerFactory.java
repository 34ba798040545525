/*
 * Builds an ExoTiktokPlayer for each request from a fresh ExoPlayer, whose repeat mode is chosen
 * from the config, paired with a DiffingVideoDataUpdater on the default dispatcher.
 */
package com.bravolor.tiktok.ui.player;

import android.content.Context;

import com.bravolor.tiktok.data.DiffingVideoDataUpdater;

import com.google.android.exoplayer2.ExoPlayer;

import kotlinx.coroutines.Dispatchers;

public final class DefaultPlayerFactory implements PlayerControls.PlayerFactory {
    public final Context context;

    public DefaultPlayerFactory(Context context) {
        // Uses the application context, so a factory that outlives an activity does not keep that
        // activity alive.
        Context appContext = context.getApplicationContext();
        this.context = appContext;
    }

    @Override
    public final ExoTiktokPlayer create(PlayerControls.PlayerFactory.Config config) {
        ExoPlayer.Builder bd = new ExoPlayer.Builder(context);

        // the builder may only be used once
        ExoPlayer exo = bd.build();
        // ExoPlayer repeat mode 1 is repeat-one, so the current video loops, and mode 0 turns
        // repeating off.
        if (config.loopVideos) {
            exo.setRepeatMode(1);
        } else {
            exo.setRepeatMode(0);
        }

        DiffingVideoDataUpdater dvdu = new DiffingVideoDataUpdater(Dispatchers.getDefault());

        return new ExoTiktokPlayer(exo, dvdu);
    }
}
