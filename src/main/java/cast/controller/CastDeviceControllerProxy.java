/*
 * Client side of the device controller interface. Each method gets a parcel from D0, writes its
 * arguments in a fixed order and hands the parcel to a2 with a numeric transaction code that
 * identifies the call. Methods without arguments send only the code. The codes and write orders
 * must match what the receiving side reads.
 */
package cast.controller;

import android.os.IBinder;
import android.os.Parcel;

import cast.LaunchOptions;
import cast.VolumeListener;

import com.google.android.gms.internal.cast.q_2;
import com.google.android.gms.internal.cast.v_2;

public final class CastDeviceControllerProxy extends q_2 implements ICastDeviceController {
    public CastDeviceControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    @Override
    public final void disconnect() {
        a2(D0(), 1);
    }

    @Override
    public final void sendMessage(long requestId, String namespace, String message) {
        Parcel data = D0();
        data.writeString(namespace);
        data.writeString(message);
        // The request id goes last even though it is the first parameter, so the Java argument
        // order does not reflect the order on the wire.
        data.writeLong(requestId);
        a2(data, 9);
    }

    @Override
    public final void launchApplication(String applicationId, LaunchOptions launchOptions) {
        Parcel data = D0();
        data.writeString(applicationId);
        v_2.c(data, launchOptions);
        a2(data, 13);
    }

    @Override
    public final void stopApplication(String sessionId) {
        Parcel data = D0();
        data.writeString(sessionId);
        a2(data, 5);
    }

    @Override
    public final void registerNamespace(String namespace) {
        Parcel data = D0();
        data.writeString(namespace);
        a2(data, 11);
    }

    @Override
    public final void joinApplication(String applicationId, String sessionId) {
        Parcel data = D0();
        data.writeString(applicationId);
        data.writeString(sessionId);
        // A null is passed to v_2.c in the slot where launchApplication passes its LaunchOptions,
        // so join sends the same trailing position with no options.
        v_2.c(data, null);
        a2(data, 14);
    }

    @Override
    public final void unregisterNamespace(String namespace) {
        Parcel data = D0();
        data.writeString(namespace);
        a2(data, 12);
    }

    @Override
    public final void requestStatus() {
        a2(D0(), 17);
    }

    @Override
    public final void clearVolumeListener() {
        a2(D0(), 19);
    }

    @Override
    public final void setVolumeListener(VolumeListener volumeListener) {
        Parcel data = D0();
        v_2.b(data, volumeListener);
        a2(data, 18);
    }
}
