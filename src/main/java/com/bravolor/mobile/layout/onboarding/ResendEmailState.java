/*
 * Resend-email states: Idle is one shared instance, while ResendEmailResult carries a success flag
 * and compares by value.
 */
package com.bravolor.mobile.layout.onboarding;

public abstract class ResendEmailState {


    public static final class Idle extends ResendEmailState {
        public static final Idle INSTANCE = new Idle();
        private Idle() {}
    }

    public static final class ResendEmailResult extends ResendEmailState {
        public final boolean success;

        public ResendEmailResult(boolean success){
            this.success = success;
        }

        @Override
        public String toString() {
            return new StringBuilder("ResendEmailResult(success=").append(success).append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }else {
                // Equal only to another ResendEmailResult with the same flag, so two new
                // ResendEmailResult(true) are equal; null or other types give false.
                return !(other instanceof ResendEmailResult) ? false : this.success == ((ResendEmailResult)other).success;
            }
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0, consistent with equals.
            int result = this.success ? 1 : 0;

            return result;
        }
    }

}
