package com.bravolor.mobile.layout.player;

import u4.PlaybackAnalyticsListener;

import com.bravolor.alsazo.authentication.ProfileState;

// Serves two callbacks; owner is the player view model or the event argument, depending on the use.
public final class PlayerEventHandler2 implements PlaybackAnalyticsListener.Callback, u9.r_2.a_2 {
    public final Object owner;

    /**
     * Only valid when owner is a PlayerViewModel. Posts the subscription prompt only when a
     * current profile exists and is limited.
     */
    public final void onEvent() {
        PlayerViewModel playerViewModel = (PlayerViewModel) this.owner;
        ProfileState profileState = playerViewModel.authenticationManager.sessionData.d();
        if (profileState != null && profileState.profile.getDetails().isLimited()) {
            playerViewModel.postEvent(PlayerState.SubscriptionPrompt.INSTANCE);
        }
    }

    /**
     * Only valid when owner is a u7.b_2.a_2 and obj is a u7.b_2.
     */
    @Override
    public final void d(Object obj) {
        u7.b_2.a_2 eventTime = (u7.b_2.a_2) this.owner;
        ((u7.b_2) obj).r0(eventTime);
    }

    public PlayerEventHandler2(Object owner) {
        this.owner = owner;
    }
}
