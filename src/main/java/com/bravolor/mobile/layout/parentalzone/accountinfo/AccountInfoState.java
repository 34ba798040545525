/*
 * Account info states as eleven data-free cases, each reached through a shared INSTANCE: verified,
 * pending, locked, disconnected, suspended, restored, opened, closed, changing, saved and default.
 * None overrides equals, so matching works by identity or instanceof. The implicit public
 * constructors still allow new objects, and a separately constructed Verified would not equal
 * Verified.INSTANCE.
 */
package com.bravolor.mobile.layout.parentalzone.accountinfo;

public abstract class AccountInfoState {

    /**
     * Compare with == against INSTANCE or use instanceof; both work because the class holds no
     * fields.
     */
    public static final class Verified extends AccountInfoState {
        public static final Verified INSTANCE = new Verified();
    }

    public static final class Pending extends AccountInfoState {
        public static final Pending INSTANCE = new Pending();
    }

    public static final class Locked extends AccountInfoState {
        public static final Locked INSTANCE = new Locked();
    }

    public static final class Disconnected extends AccountInfoState {
        public static final Disconnected INSTANCE = new Disconnected();
    }

    public static final class Suspended extends AccountInfoState {
        public static final Suspended INSTANCE = new Suspended();
    }

    public static final class Restored extends AccountInfoState {
        public static final Restored INSTANCE = new Restored();
    }

    public static final class Opened extends AccountInfoState {
        public static final Opened INSTANCE = new Opened();
    }

    public static final class Closed extends AccountInfoState {
        public static final Closed INSTANCE = new Closed();
    }

    public static final class Changing extends AccountInfoState {
        public static final Changing INSTANCE = new Changing();
    }

    public static final class Saved extends AccountInfoState {
        public static final Saved INSTANCE = new Saved();
    }

    public static final class Default extends AccountInfoState {
        public static final Default INSTANCE = new Default();
    }
}
