/*
 * Profile states as six data-free cases (unselected, archived, pending, active, blocked and
 * unknown), each reached through a shared INSTANCE. None overrides equals, so they are compared by
 * identity or instanceof.
 */
package com.bravolor.mobile.layout.parentalzone.profiles;

public abstract class ProfileState {

    public static final class Unselected extends ProfileState {
        public static final Unselected INSTANCE = new Unselected();
    }

    public static final class Archived extends ProfileState {
        public static final Archived INSTANCE = new Archived();
    }

    public static final class Pending extends ProfileState {
        public static final Pending INSTANCE = new Pending();
    }

    public static final class Active extends ProfileState {
        public static final Active INSTANCE = new Active();
    }

    public static final class Blocked extends ProfileState {
        public static final Blocked INSTANCE = new Blocked();
    }

    /**
     * This Unknown is a different object from ParentalZoneState.Unknown; the two share only a
     * simple name.
     */
    public static final class Unknown extends ProfileState {
        public static final Unknown INSTANCE = new Unknown();
    }
}
