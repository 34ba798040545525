/*
 * Declares the player surface the UI drives: current and pending item state, flows for playing and
 * playback changes, a Throwable flow from observeQueue, and transport calls. Default methods route
 * getPlayerState, isMuted and setMuted onto these members, so implementers supply only the
 * abstract ones. PlayerFactory.Config is a value class whose equality and hash depend on
 * loopVideos alone.
 */
package com.bravolor.tiktok.ui.player;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import player.PlayerState;
import player.VideoData;

public interface PlayerControls {
    PlayerState getCurrentItem();

    Flow<Unit> observeIsPlaying();

    PlayerState getPendingItem();

    boolean isPlaying();

    Flow<Unit> observePlaybackState();

    Flow<Throwable> observeQueue();

    void pause();

    void play();

    void prepare();

    void seekToItem(int index);

    void setPlayWhenReady(boolean playWhenReady);

    /**
     * The state the view model reads (getCurrentItem()).
     */
    default PlayerState getPlayerState() {
        return getCurrentItem();
    }

    /**
     * Whether the sound is off; in the implementation isPlaying() reports the muted flag.
     */
    default boolean isMuted() {
        // Returns whatever isPlaying reports, with no change or inversion.
        return isPlaying();
    }

    /**
     * Turns the sound off or on; in the implementation setPlayWhenReady sets the volume.
     */
    default void setMuted(boolean muted) {
        // The flag passes through unchanged, so setMuted(true) calls setPlayWhenReady(true).
        setPlayWhenReady(muted);
    }

    interface PlayerFactory {
        ExoTiktokPlayer create(Config config);

        final class Config {
            public final boolean loopVideos;

            public Config(boolean loopVideos) {
                this.loopVideos = loopVideos;
            }

            /**
             * The default config has no looping, so DefaultPlayerFactory sets repeat mode 0 for
             * it.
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
                // The hash is 1 for true and 0 for false, which keeps it consistent with equals.
                boolean value = this.loopVideos;
                if (value) {
                    return 1;
                }
                return value ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "Config(loopVideos=" + this.loopVideos + ')';
            }
        }
    }
}
