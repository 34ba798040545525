/*
 * Rebuilds a DeviceStatus from a parcel. It reads field records until the end offset returned by
 * ParcelUtil.readObjectHeader and dispatches on each record's id. Fields the parcel does not
 * contain keep their starting values.
 */
package cast.controller;

import android.os.Parcel;
import android.os.Parcelable;

import cast.ApplicationMetadata;
import cast.UserSettings;
import safeparcel.ParcelUtil;

public final class DeviceStatusCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new DeviceStatus[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readObjectHeader(parcel);
        double volume = 0.0d;
        double micLevel = 0.0d;
        ApplicationMetadata applicationMetadata = null;
        UserSettings userSettings = null;
        boolean muted = false;
        int activeInput = 0;
        int standbyState = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header select the field. For example, a header whose low bits
            // are 5 is read as ApplicationMetadata, and an id outside 2 to 8 is skipped so an
            // unknown field does not stop the read.
            switch (65535 & header) {
                case 2:
                    volume = ParcelUtil.readDouble(parcel, header);
                    break;
                case 3:
                    muted = ParcelUtil.readBoolean(parcel, header);
                    break;
                case 4:
                    activeInput = ParcelUtil.readInt(parcel, header);
                    break;
                case 5:
                    applicationMetadata = ParcelUtil.createParcelable(parcel, header, ApplicationMetadata.CREATOR);
                    break;
                case 6:
                    standbyState = ParcelUtil.readInt(parcel, header);
                    break;
                case 7:
                    userSettings = ParcelUtil.createParcelable(parcel, header, UserSettings.CREATOR);
                    break;
                case 8:
                    micLevel = ParcelUtil.readDouble(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        // Fields missing from the parcel come out as 0, false or null here, not the NaN and -1
        // used by the no-argument DeviceStatus constructor.
        return new DeviceStatus(volume, muted, activeInput, applicationMetadata, standbyState, userSettings, micLevel);
    }
}
