/*
 * Parental controls state whose one case asks to open time-limit options for a profile and is
 * compared by value on profileId.
 */
package com.bravolor.mobile.layout.parentalzone.parentalcontrols;

public abstract class ParentalControlsState {

    public static final class OpenTimeLimitOptions extends ParentalControlsState {
        public final long profileId;

        public OpenTimeLimitOptions(long profileId) {
            this.profileId = profileId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenTimeLimitOptions)) {
                return false;
            }
            return this.profileId == ((OpenTimeLimitOptions) obj).profileId;
        }

        @Override
        public final int hashCode() {
            long value = this.profileId;
            return (int) (value ^ (value >>> 32));
        }

        @Override
        public final String toString() {
            return "OpenTimeLimitOptions(profileId=" + this.profileId + ")";
        }
    }
}
