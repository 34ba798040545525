/*
 * Closed set of states for a content details screen. The error, empty and loading states are each
 * a single shared instance, so they can be compared by identity. The loaded state carries an
 * AppConfig.NoRegistration.Blocked content value. LoadedState does not override equals, so two
 * LoadedState objects are equal only when they are the same object.
 */
package com.bravolor.mobile.layout.content;

import app.config.AppConfig;

public abstract class ContentDetailsState {

    public static final class ErrorState extends ContentDetailsState {
        public static final ErrorState instance = new ErrorState();
    }

    public static final class EmptyState extends ContentDetailsState {
        public static final EmptyState instance = new EmptyState();
    }

    public static final class LoadedState extends ContentDetailsState {
        public final AppConfig.NoRegistration.Blocked content;

        public LoadedState(AppConfig.NoRegistration.Blocked content) {
            this.content = content;
        }
    }

    public static final class LoadingState extends ContentDetailsState {
        public static final LoadingState instance = new LoadingState();
    }
}
