/*
 * Playback analytics callback that posts SubscriptionPrompt when the session profile's time limit
 * is reached.
 */
package com.bravolor.mobile.layout.player;

import u4.PlaybackAnalyticsListener;

import com.bravolor.alsazo.authentication.ProfileState;

// The player analytics callback; owner is the player view model.
public final class PlayerEventHandler2 implements PlaybackAnalyticsListener.Callback {
    public final Object owner;

    public final void onEvent() {
        // owner must be a PlayerViewModel; any other object makes this cast throw
        // ClassCastException.
        PlayerViewModel playerViewModel = (PlayerViewModel) this.owner;
        ProfileState profileState = playerViewModel.getAuthenticationManager().getSessionData().getValue();
        // With no session value the check stops and no event is posted.
        if (profileState != null && profileState.getProfile().getCustomData().isTimeLimitReached()) {
            playerViewModel.postEvent(PlayerState.SubscriptionPrompt.INSTANCE);
        }
    }

    public PlayerEventHandler2(Object owner) {
        this.owner = owner;
    }
}
