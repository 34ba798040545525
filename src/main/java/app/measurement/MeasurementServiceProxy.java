/*
 * Sends measurement-service calls across a binder. Each method packs its arguments into a Parcel
 * obtained from D0, in a fixed order, and hands it to Y1 or Z1 along with a method-specific
 * number. Calls with no result go through Y1. Calls with a result go through Z1 and then read the
 * reply Parcel as a typed list, a string or a byte array. Parcel data is read back purely by
 * position, so reordering or dropping any write changes what the other side sees.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends com.google.android.gms.internal.measurement.a_2 implements IMeasurementService {

    @Override
    public final List<UserProperty> getUserProperties(String appId, String origin, String name, boolean flag) {
        final Parcel data = D0();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        final ClassLoader classLoader = com.google.android.gms.internal.measurement.o0_2.a;
        // The flag goes over as an int: true becomes 1 and false becomes 0.
        data.writeInt(flag ? 1 : 0);
        final Parcel reply = Z1(data, 15);
        // createTypedArrayList rebuilds each element through UserProperty.CREATOR. The list is
        // complete before recycle hands the reply back to the pool, after which the reply must not
        // be read.
        final ArrayList<UserProperty> result = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List<UserProperty> queryUserProperties(String origin, String name, boolean flag, AppMetadata appMetadata) {
        final Parcel data = D0();
        // Origin and name precede the flag, and the app metadata is written last.
        data.writeString(origin);
        data.writeString(name);
        final ClassLoader classLoader = com.google.android.gms.internal.measurement.o0_2.a;
        data.writeInt(flag ? 1 : 0);
        com.google.android.gms.internal.measurement.o0_2.b(data, appMetadata);
        final Parcel reply = Z1(data, 14);
        final ArrayList<UserProperty> result = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void logEvent(long time, String name, String origin, String appId) {
        final Parcel data = D0();
        data.writeLong(time);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        Y1(data, 10);
    }

    @Override
    public final void registerAppInfo(AppMetadata appMetadata) {
        final Parcel data = D0();
        com.google.android.gms.internal.measurement.o0_2.b(data, appMetadata);
        Y1(data, 4);
    }

    @Override
    public final List<ConditionalProperty> getConditionalUserProperties(String origin, String name, AppMetadata appMetadata) {
        final Parcel data = D0();
        data.writeString(origin);
        data.writeString(name);
        com.google.android.gms.internal.measurement.o0_2.b(data, appMetadata);
        final Parcel reply = Z1(data, 16);
        // Elements are rebuilt through ConditionalProperty.CREATOR, the creator defined alongside
        // this proxy.
        final ArrayList<ConditionalProperty> result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void resetAnalyticsData(AppMetadata appMetadata) {
        final Parcel data = D0();
        com.google.android.gms.internal.measurement.o0_2.b(data, appMetadata);
        Y1(data, 18);
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) {
        Parcel data = D0();
        com.google.android.gms.internal.measurement.o0_2.b(data, appMetadata);
        Parcel reply = Z1(data, 11);
        // The reply holds a single string, read before the Parcel is recycled.
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final List<ConditionalProperty> getConditionalUserPropertiesFiltered(String appId, String origin, String name) {
        final Parcel data = D0();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        final Parcel reply = Z1(data, 17);
        final ArrayList<ConditionalProperty> result = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void sendEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        final Parcel data = D0();
        // The event is written before the app metadata; the same object-then-metadata order is
        // used by the other two-object calls.
        com.google.android.gms.internal.measurement.o0_2.b(data, eventParcel);
        com.google.android.gms.internal.measurement.o0_2.b(data, appMetadata);
        Y1(data, 1);
    }

    @Override
    public final void setConditionalUserProperty(ConditionalProperty conditionalProperty, AppMetadata appMetadata) {
        final Parcel data = D0();
        com.google.android.gms.internal.measurement.o0_2.b(data, conditionalProperty);
        com.google.android.gms.internal.measurement.o0_2.b(data, appMetadata);
        Y1(data, 12);
    }

    @Override
    public final void setUserProperty(UserProperty userProperty, AppMetadata appMetadata) {
        final Parcel data = D0();
        com.google.android.gms.internal.measurement.o0_2.b(data, userProperty);
        com.google.android.gms.internal.measurement.o0_2.b(data, appMetadata);
        Y1(data, 2);
    }

    @Override
    public final void onAppBackground(AppMetadata appMetadata) {
        final Parcel data = D0();
        com.google.android.gms.internal.measurement.o0_2.b(data, appMetadata);
        Y1(data, 20);
    }

    @Override
    public final void removeAllUserProperties(AppMetadata appMetadata) {
        final Parcel data = D0();
        com.google.android.gms.internal.measurement.o0_2.b(data, appMetadata);
        Y1(data, 6);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) {
        final Parcel data = D0();
        // The Bundle goes in the first slot and the app metadata in the second.
        com.google.android.gms.internal.measurement.o0_2.b(data, bundle);
        com.google.android.gms.internal.measurement.o0_2.b(data, appMetadata);
        Y1(data, 19);
    }

    @Override
    public final byte[] serializeEvent(EventParcel eventParcel, String appId) {
        final Parcel data = D0();
        // The event goes first and the appId string second. The reply holds one byte array, copied
        // out by createByteArray before recycle.
        com.google.android.gms.internal.measurement.o0_2.b(data, eventParcel);
        data.writeString(appId);
        final Parcel reply = Z1(data, 9);
        final byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }
}
