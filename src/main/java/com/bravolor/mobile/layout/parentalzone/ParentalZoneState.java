/*
 * Defines the parental zone states as data-free subclasses, each with one shared INSTANCE, and
 * then gives menu-row names that point at those same objects. The aliases hold the state objects
 * themselves, so identity and instanceof checks see a row and its state as one value. For example,
 * Reports.INSTANCE is Idle.INSTANCE, so a test for Idle also matches the reports row. No subclass
 * overrides equals, so comparisons rest on the identity of the shared instances.
 */
package com.bravolor.mobile.layout.parentalzone;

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

    /**
     * Locked has no menu-row alias below, so no row resolves to it.
     */
    public static final class Locked extends ParentalZoneState {
        public static final Locked INSTANCE = new Locked();
    }

    public static final class Unknown extends ParentalZoneState {
        public static final Unknown INSTANCE = new Unknown();
    }

    // The menu bindings' names for the states above (the row each opens, as ParentalZoneNavigationHandler
    // handles it); each INSTANCE is the shared state, so identity comparison still holds.

    /** Menu row: learning reports. */
    public static final class Reports {
        /**
         * Reading Idle.INSTANCE while Reports initializes forces Idle to initialize first, so this
         * alias is never null when read.
         */
        public static final ParentalZoneState INSTANCE = Idle.INSTANCE;
        /**
         * The private constructor leaves the static INSTANCE as the only usable member of this
         * alias holder.
         */
        private Reports() {}
    }

    /** Menu row: account info. */
    public static final class Account {
        public static final ParentalZoneState INSTANCE = Loading.INSTANCE;
        private Account() {}
    }

    /** Menu row: profiles. */
    public static final class Profiles {
        public static final ParentalZoneState INSTANCE = Error.INSTANCE;
        private Profiles() {}
    }

    /** Menu row: parental controls. */
    public static final class Controls {
        public static final ParentalZoneState INSTANCE = Ready.INSTANCE;
        private Controls() {}
    }

    /** Menu row: content filtering. */
    public static final class ContentFiltering {
        public static final ParentalZoneState INSTANCE = Empty.INSTANCE;
        private ContentFiltering() {}
    }

    /** Menu row: terms of service. */
    public static final class Terms {
        public static final ParentalZoneState INSTANCE = Expired.INSTANCE;
        private Terms() {}
    }

    /** Menu row: privacy policy. */
    public static final class PrivacyPolicy {
        public static final ParentalZoneState INSTANCE = Refreshing.INSTANCE;
        private PrivacyPolicy() {}
    }

    /** Menu row: children's privacy policy. */
    public static final class ChildrenPolicy {
        public static final ParentalZoneState INSTANCE = Disabled.INSTANCE;
        private ChildrenPolicy() {}
    }

    /** Menu row: FAQ. */
    public static final class Faq {
        public static final ParentalZoneState INSTANCE = Saved.INSTANCE;
        private Faq() {}
    }

    /** Menu row: help. */
    public static final class Help {
        public static final ParentalZoneState INSTANCE = Dismissed.INSTANCE;
        private Help() {}
    }

    /** Menu row: close: back. */
    public static final class Close {
        /**
         * Close and Closed both resolve to Unknown.INSTANCE, so an identity check cannot tell them
         * apart, and either name selects the same branch as Unknown.
         */
        public static final ParentalZoneState INSTANCE = Unknown.INSTANCE;
        private Close() {}
    }

    /** Menu row: close: back. */
    public static final class Closed {
        public static final ParentalZoneState INSTANCE = Unknown.INSTANCE;
        private Closed() {}
    }
}
