/*
 * Password update state whose success case always holds isSuccessful as true. Because that field
 * never changes, equals holds for any two UpdatePasswordSuccess objects. hashCode returns 1 for
 * every one, which keeps it consistent with equals, and toString prints the flag's value.
 */
package com.bravolor.mobile.layout.parentalzone.updatepass;

public abstract class UpdatePasswordState {

    public static final class UpdatePasswordSuccess extends UpdatePasswordState {
        public final boolean isSuccessful = true;

        public UpdatePasswordSuccess() {
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdatePasswordSuccess)) {
                return false;
            }
            return this.isSuccessful == ((UpdatePasswordSuccess) obj).isSuccessful;
        }

        @Override
        public final int hashCode() {
            boolean z = this.isSuccessful;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            return new StringBuilder("UpdatePasswordSuccess(isSuccesful=").append(this.isSuccessful).append(')').toString();
        }
    }
}
