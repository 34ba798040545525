/*
 * Immutable snapshot of a device's state: volume, mute, active input, application metadata,
 * standby state, user settings and mic level. writeToParcel writes it to a parcel and
 * DeviceStatusCreator rebuilds it. Each field carries a numeric id from 2 through 8 that both
 * sides share. The no-argument constructor marks every value as unknown with NaN, -1 or null.
 */
package cast.controller;

import android.os.Parcel;
import android.os.Parcelable;

import cast.ApplicationMetadata;
import cast.UserSettings;
import safeparcel.ParcelableBase;

import com.google.android.gms.internal.cast.o6_2;

import java.util.Arrays;

public final class DeviceStatus extends ParcelableBase {
    public final double volume;
    public final boolean muted;
    public final int activeInput;
    public final ApplicationMetadata device;
    public final int standbyState;
    public final UserSettings userSettings;
    public final double micLevel;

    public static final Parcelable.Creator<DeviceStatus> CREATOR = new DeviceStatusCreator();

    public DeviceStatus(double volume, boolean muted, int activeInput, ApplicationMetadata applicationMetadata, int standbyState, UserSettings userSettings, double micLevel) {
        this.volume = volume;
        this.muted = muted;
        this.activeInput = activeInput;
        this.device = applicationMetadata;
        this.standbyState = standbyState;
        this.userSettings = userSettings;
        this.micLevel = micLevel;
    }

    public DeviceStatus() {
        // DeviceStatusUpdater skips the volume when it is NaN, so this default leaves a session's
        // volume untouched.
        this(Double.NaN, false, -1, null, -1, null, Double.NaN);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceStatus)) {
            return false;
        }
        DeviceStatus deviceStatus = (DeviceStatus) obj;
        double otherVolume = deviceStatus.volume;
        // Doubles are compared with ==, so an instance whose volume or micLevel is NaN equals only
        // itself, through the identity check above.
        return this.volume == otherVolume && this.muted == deviceStatus.muted && this.activeInput == deviceStatus.activeInput && ObjectUtil.equal(this.device, deviceStatus.device) && this.standbyState == deviceStatus.standbyState && ObjectUtil.equal(this.userSettings, deviceStatus.userSettings) && this.micLevel == deviceStatus.micLevel;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Double.valueOf(this.volume), Boolean.valueOf(this.muted), Integer.valueOf(this.activeInput), this.device, Integer.valueOf(this.standbyState), this.userSettings, Double.valueOf(this.micLevel)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int x = o6_2.x(parcel, 20293);
        // Each field id is followed by the byte width of its value: 8 for a double, and 4 for an
        // int or for a boolean written as 0 or 1.
        o6_2.A(parcel, 2, 8);
        parcel.writeDouble(this.volume);
        o6_2.A(parcel, 3, 4);
        parcel.writeInt(this.muted ? 1 : 0);
        o6_2.A(parcel, 4, 4);
        parcel.writeInt(this.activeInput);
        o6_2.s(parcel, 5, this.device, flags);
        o6_2.A(parcel, 6, 4);
        parcel.writeInt(this.standbyState);
        o6_2.s(parcel, 7, this.userSettings, flags);
        o6_2.A(parcel, 8, 8);
        parcel.writeDouble(this.micLevel);
        o6_2.z(parcel, x);
    }
}
