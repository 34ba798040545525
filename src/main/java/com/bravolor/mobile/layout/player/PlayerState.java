/*
 * Player state: a Deeplink carrying the blocked section it targets, plus three data-free shared
 * cases for fullscreen, minimized and a subscription prompt.
 */
package com.bravolor.mobile.layout.player;

import app.config.AppConfig;

public abstract class PlayerState {

    public static final class Deeplink extends PlayerState {
        public final AppConfig.NoRegistration.Blocked target;

        public Deeplink(AppConfig.NoRegistration.Blocked blockedSection) {
            this.target = blockedSection;
        }
    }

    public static final class Fullscreen extends PlayerState {
        public static final Fullscreen INSTANCE = new Fullscreen();
    }

    public static final class Minimized extends PlayerState {
        public static final Minimized INSTANCE = new Minimized();
    }

    public static final class SubscriptionPrompt extends PlayerState {
        /**
         * PlayerEventHandler2 posts this instance when the profile's time limit is reached.
         */
        public static final SubscriptionPrompt INSTANCE = new SubscriptionPrompt();
    }
}
