/*
 * Login states as subclasses of LoginState: Loading carries a boolean and compares by value, while
 * Success, Failure, Empty, Cancelled and Initial each expose one shared INSTANCE behind a private
 * constructor, so they compare by identity.
 */
package com.bravolor.mobile.layout.login;


public abstract class LoginState {


    public static final class Loading extends LoginState {
        public final boolean isLoading;

        public Loading(boolean isLoading) {
            this.isLoading = isLoading;
        }

        @Override
        public String toString() {
            return new StringBuilder("Loading(isLoading=").append(this.isLoading).append(')').toString();
        }

        /**
         * Two Loading values are equal exactly when their isLoading flags match, so new
         * Loading(true) equals another new Loading(true); any other type, including null, gives
         * false.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }else {
                return !(other instanceof Loading) ? false : this.isLoading == ((Loading)other).isLoading;
            }
        }

        @Override
        public int hashCode() {
            // hashCode maps true to 1 and false to 0, which keeps it consistent with equals.
            int result = this.isLoading ? 1 : 0;

            return result;
        }
    }

    public static final class Success extends LoginState {
        public static final Success INSTANCE = new Success();
        private Success() {}
    }


    public static final class Failure extends LoginState {
        public static final Failure INSTANCE = new Failure();
        private Failure() {}
    }

    public static final class Empty extends LoginState {
        public static final Empty INSTANCE = new Empty();
        private Empty() {}
    }

    public static final class Cancelled extends LoginState {
        public static final Cancelled INSTANCE = new Cancelled();
        private Cancelled() {}
    }



    public static final class Initial extends LoginState {
        public static final Initial INSTANCE = new Initial();
        private Initial() {}
    }
}
