/*
 * Models a guest flow as idle, progress, completed, failed or cancelled states. Idle and completed
 * are shared instances reachable under two names. Progress and failed carry an int for each event.
 * Each cancelled state is a new object, so it cannot be matched by reference.
 */
package com.bravolor.mobile.layout.welcome.guest;

public abstract class GuestState {

    public static final class CancelledState extends GuestState {
    }

    public static final class FailedState extends GuestState {
        public final int code;

        public FailedState(final int code) {
            this.code = code;
        }
    }

    public static final class CompletedState extends GuestState {
        public static final GuestState.CompletedState instance = new GuestState.CompletedState();
        /** The same singleton under the name the bindings use. */
        public static final GuestState.CompletedState INSTANCE = instance;
    }

    public static final class ProgressState extends GuestState {
        /**
         * Stored as given; no range is enforced here.
         */
        public final int progress;

        public ProgressState(final int progress) {
            this.progress = progress;
        }
    }

    public static final class IdleState extends GuestState {
        public static final GuestState.IdleState instance = new GuestState.IdleState();
        /** The same singleton under the name the bindings use. */
        public static final GuestState.IdleState INSTANCE = instance;
    }
}
