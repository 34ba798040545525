/*
 * Decodes incoming transactions for the device controller listener: D0 switches on the transaction
 * code, reads that call's arguments from the parcel in a fixed order and calls the matching
 * ICastDeviceControllerListener method, which a subclass implements. Codes 1 to 15 are handled and
 * return true; any other code returns false. The read order in each case must match the order the
 * sender wrote, or every later field in that parcel is misread.
 */
package cast.controller;

import android.os.Parcel;

import cast.ApplicationMetadata;

import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.v_2;

public abstract class CastDeviceControllerListenerStub extends a_2 implements ICastDeviceControllerListener {
    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    @Override
    public final boolean D0(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1:
                onDisconnected(parcel.readInt());
                return true;
            case 2:
                // Reads the metadata object, then two strings passed on as status text and session
                // id, then an int where any nonzero value means wasLaunched; for example 0 gives
                // false, while 1 or 7 give true.
                onApplicationConnectionSuccess(v_2.a(parcel, ApplicationMetadata.CREATOR), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
                return true;
            case 3:
                onApplicationConnectionFailure(parcel.readInt());
                return true;
            case 4:
                // The arguments of this call are read and ignored.
                parcel.readString();
                double readDouble = parcel.readDouble();
                int ignored = v_2.a;
                parcel.readInt();
                onStatusReceived();
                return true;
            case 5:
                onTextMessageReceived(parcel.readString(), parcel.readString());
                return true;
            case 6:
                onBinaryMessageReceived(parcel.readString(), parcel.createByteArray());
                return true;
            case 7:
                onApplicationDisconnected(parcel.readInt());
                return true;
            case 8:
                onStopApplicationResult(parcel.readInt());
                return true;
            case 9:
                onLeaveApplicationResult(parcel.readInt());
                return true;
            case 10:
                // The leading string is read only to move the parcel past it to the long request
                // id; it is not passed on.
                parcel.readString();
                onSendMessageFailure(parcel.readLong(), parcel.readInt());
                return true;
            case 11:
                // Same layout as code 10 but without the trailing status int.
                parcel.readString();
                onSendMessageSuccess(parcel.readLong());
                return true;
            case 12:
                onApplicationStatusChanged(v_2.a(parcel, ApplicationStatus.CREATOR));
                return true;
            case 13:
                onDeviceStatusChanged(v_2.a(parcel, DeviceStatus.CREATOR));
                return true;
            case 14:
                onConnectionStateChanged(parcel.readInt());
                return true;
            case 15:
                onResultCode(parcel.readInt());
                return true;
            default:
                return false;
        }
    }
}
