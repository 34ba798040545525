package com.bravolor.mobile.layout.parentalzone;

/**
 * Each subclass is a stateless singleton with no equals override, so states compare by identity.
 * Always use INSTANCE; a freshly constructed state never equals the shared one. A `when` or switch
 * over these must be updated when a state is added.
 */
public abstract class ParentalZoneState {

    public static final class Idle extends ParentalZoneState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends ParentalZoneState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Error extends ParentalZoneState {
        public static final Error INSTANCE = new Error();
    }

    public static final class Ready extends ParentalZoneState {
        public static final Ready INSTANCE = new Ready();
    }

    public static final class Empty extends ParentalZoneState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Refreshing extends ParentalZoneState {
        public static final Refreshing INSTANCE = new Refreshing();
    }

    public static final class Saved extends ParentalZoneState {
        public static final Saved INSTANCE = new Saved();
    }

    public static final class Dismissed extends ParentalZoneState {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Expired extends ParentalZoneState {
        public static final Expired INSTANCE = new Expired();
    }

    public static final class Disabled extends ParentalZoneState {
        public static final Disabled INSTANCE = new Disabled();
    }

    public static final class Locked extends ParentalZoneState {
        public static final Locked INSTANCE = new Locked();
    }

    public static final class Unknown extends ParentalZoneState {
        public static final Unknown INSTANCE = new Unknown();
    }
}
