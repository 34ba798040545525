package com.bravolor.tiktok.ui.player;

import androidx.paging.k0_2;

import java.util.List;

import kf.o_2;

import kotlin.coroutines.Continuation;

import player.PlayerState;
import player.VideoData;

public interface PlayerControls {
    PlayerState getCurrentItem();

    kotlinx.coroutines.flow.b_2 observeIsPlaying();

    PlayerState getPendingItem();

    boolean isPlaying();

    kotlinx.coroutines.flow.b_2 observePlaybackState();

    kotlinx.coroutines.flow.b_2 observeQueue();

    void pause();

    void play();

    void prepare();

    void seekToItem(int index);

    void setPlayWhenReady(boolean playWhenReady);

    Object submitItems(List<VideoData> list, PlayerState playerState, Integer num, Continuation<? super o_2> continuation);

    interface PlayerFactory {
        ExoTiktokPlayer create(Config config);

        /**
         * Two configs are equal exactly when loopVideos matches.
         */
        final class Config {
            public final boolean loopVideos;

            public Config(boolean loopVideos) {
                this.loopVideos = loopVideos;
            }

            /**
             * Defaults to loopVideos false.
             */
            public Config() {
                this(false);
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Config)) {
                    return false;
                }
                return this.loopVideos == ((Config) other).loopVideos;
            }

            @Override
            public final int hashCode() {
                boolean value = this.loopVideos;
                if (value) {
                    return 1;
                }
                return value ? 1 : 0;
            }

            @Override
            public final String toString() {
                // Produces, for example, "Config(loopVideos=true)".
                return k0_2.a(new StringBuilder("Config(loopVideos="), this.loopVideos, ')');
            }
        }
    }
}
