package com.bravolor.tiktok.ui.player;

import android.content.Context;

import com.bravolor.tiktok.data.DiffingVideoDataUpdater;

import com.google.android.exoplayer2.n3_2;
import com.google.android.exoplayer2.q_2;

import kotlinx.coroutines.Dispatchers;

public final class DefaultPlayerFactory implements PlayerControls.PlayerFactory {
    public final Context context;

    public DefaultPlayerFactory(Context context) {
        // Only the application context is kept, so the factory does not hold an Activity alive.
        Context appContext = context.getApplicationContext();
        this.context = appContext;
    }

    @Override
    public final ExoTiktokPlayer create(PlayerControls.PlayerFactory.Config config) {
        // A new builder per call, so the single-use flag checked below is never already set here.
        q_2.b_2 bd = new q_2.b_2(context);

        // the builder may only be used once
        boolean flag = !bd.t;
        u9.a_2.e(flag);
        bd.t = true;

        n3_2 exo = new n3_2(bd);
        // The value passed depends only on loopVideos.
        if (config.loopVideos) {
            exo.z(1);
        } else {
            exo.z(0);
        }

        DiffingVideoDataUpdater dvdu = new DiffingVideoDataUpdater(Dispatchers.getDefault());

        return new ExoTiktokPlayer(exo, dvdu);
    }
}
