/*
 * Client side of the cast service interface. Both methods build a parcel with D0, write the
 * callback through v_2.b followed by the namespace array, and pass it to a2 with code 5 to
 * subscribe or 6 to unsubscribe. The argument order must match what the receiver reads.
 */
package cast.controller;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.cast.q_2;
import com.google.android.gms.internal.cast.v_2;

public final class CastServiceProxy extends q_2 implements ICastService {
    public CastServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastService");
    }

    @Override
    public final void subscribeNamespaces(SubscribeNamespacesCallback callback, String[] namespaces) {
        Parcel data = D0();
        v_2.b(data, callback);
        data.writeStringArray(namespaces);
        a2(data, 5);
    }

    @Override
    public final void unsubscribeNamespaces(UnsubscribeNamespacesCallback callback, String[] namespaces) {
        Parcel data = D0();
        v_2.b(data, callback);
        data.writeStringArray(namespaces);
        a2(data, 6);
    }
}
