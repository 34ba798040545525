package com.bravolor.mobile.layout.forgotpin;

import androidx.paging.k0_2;

/**
 * Forgot-PIN states; only Idle is a singleton.
 */
public abstract class ForgotPinState {

    public static final class IdleState extends ForgotPinState {
        public static final IdleState instance = new IdleState();
    }

    public static final class ValidatePasswordState extends ForgotPinState {
        /**
         * Always true, because the only constructor sets it.
         */
        public final boolean isSuccesful;

        public ValidatePasswordState() {
            this.isSuccesful = true;
        }

        /**
         * Example output: ValidatePassword(isSuccesful=true).
         */
        @Override
        public final String toString() {
            return k0_2.a(new StringBuilder("ValidatePassword(isSuccesful="), this.isSuccesful, ')');
        }

        @Override
        public final boolean equals(Object $that) {
            if (this == $that) {
                return true;
            }
            if (!($that instanceof ValidatePasswordState)) {
                return false;
            }
            return this.isSuccesful == ((ValidatePasswordState) $that).isSuccesful;
        }

        @Override
        public final int hashCode() {
            // Hash is 1 for true and 0 for false, so it agrees with equals.
            int i = this.isSuccesful ? 1 : 0;
            if (i != 0) {
                return 1;
            }
            return i;
        }
    }

    public static final class UpdatePinState extends ForgotPinState {
        public final boolean isSuccesful;

        /**
         * The flag is always true.
         */
        public UpdatePinState() {
            this.isSuccesful = true;
        }

        @Override
        public final String toString() {
            return k0_2.a(new StringBuilder("UpdatePin(isSuccesful="), this.isSuccesful, ')');
        }

        /**
         * Only the flag is compared, so any two instances are equal.
         */
        @Override
        public final boolean equals(Object $that) {
            if (this == $that) {
                return true;
            }
            if (!($that instanceof UpdatePinState)) {
                return false;
            }
            return this.isSuccesful == ((UpdatePinState) $that).isSuccesful;
        }

        @Override
        public final int hashCode() {
            // Hash is 1 for true and 0 for false, so it agrees with equals.
            int i = this.isSuccesful ? 1 : 0;
            if (i != 0) {
                return 1;
            }
            return i;
        }
    }
}
