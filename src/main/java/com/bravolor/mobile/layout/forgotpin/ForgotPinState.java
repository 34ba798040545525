/*
 * States of a forgot-PIN flow: an idle singleton and two result states that each carry one success
 * flag. ValidatePasswordState and UpdatePinState define equality, hashing and toString on that
 * flag alone. Two instances of the same class with the same flag are therefore equal and hash
 * alike, and a fresh instance can stand in for an earlier one when compared.
 */
package com.bravolor.mobile.layout.forgotpin;


public abstract class ForgotPinState {

    public static final class IdleState extends ForgotPinState {
        public static final IdleState instance = new IdleState();
    }

    public static final class ValidatePasswordState extends ForgotPinState {
        /**
         * Whether the password was verified.
         */
        public final boolean isSuccesful;

        public ValidatePasswordState(boolean isSuccesful) {
            this.isSuccesful = isSuccesful;
        }

        @Override
        public final String toString() {
            // Produces, for example, "ValidatePassword(isSuccesful=true)"; the text drops the
            // State suffix of the class name.
            return new StringBuilder("ValidatePassword(isSuccesful=").append(this.isSuccesful).append(')').toString();
        }

        @Override
        public final boolean equals(Object $that) {
            if (this == $that) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false rather than throwing.
            if (!($that instanceof ValidatePasswordState)) {
                return false;
            }
            // Only the flag counts, so new ValidatePasswordState(true) equals any other
            // ValidatePasswordState(true).
            return this.isSuccesful == ((ValidatePasswordState) $that).isSuccesful;
        }

        @Override
        public final int hashCode() {
            // true maps to 1 and false to 0. The check below returns 1 again for true, so the hash
            // is the flag as 0 or 1, which stays consistent with equals.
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
         * Whether the PIN was updated.
         */
        public UpdatePinState(boolean isSuccesful) {
            this.isSuccesful = isSuccesful;
        }

        @Override
        public final String toString() {
            // Produces, for example, "UpdatePin(isSuccesful=false)".
            return new StringBuilder("UpdatePin(isSuccesful=").append(this.isSuccesful).append(')').toString();
        }

        @Override
        public final boolean equals(Object $that) {
            if (this == $that) {
                return true;
            }
            // Rejects null and other state classes; a ValidatePasswordState with the same flag is
            // still not equal.
            if (!($that instanceof UpdatePinState)) {
                return false;
            }
            return this.isSuccesful == ((UpdatePinState) $that).isSuccesful;
        }

        @Override
        public final int hashCode() {
            // The hash is 1 for true and 0 for false, so instances that are equal by flag hash
            // alike.
            int i = this.isSuccesful ? 1 : 0;
            if (i != 0) {
                return 1;
            }
            return i;
        }
    }
}
