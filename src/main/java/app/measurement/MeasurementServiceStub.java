/*
 * Decodes incoming binder transactions for the measurement service and routes each code to an
 * IMeasurementService method. Arguments are read from the parcel in the fixed order the caller
 * wrote them. Most codes call the abstract method and reply with no exception. Codes 5, 7 and 13
 * instead cast this to EventOwner and do the work here: 5 and 13 hand it to runAsync, and 7 blocks
 * on a task executor future. Codes that return data write their own reply and return early;
 * unknown codes return false.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import androidx.navigation.fragment.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class MeasurementServiceStub extends com.google.android.gms.internal.measurement.t_2 implements IMeasurementService {
    @Override
    public final boolean D0(int code, Parcel parcel, Parcel reply) {
        // Shared by codes 7, 14 and 15; it stays false unless the parcel's int flag is nonzero.
        boolean includeReserved = false;
        List list;
        switch (code) {
            case 1: {
                // Each typed argument is read in sequence, so EventParcel is read before
                // AppMetadata, matching the order in which the caller must write them.
                EventParcel eventParcel = com.google.android.gms.internal.measurement.o0_2.a(parcel, EventParcel.CREATOR);
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                sendEvent(eventParcel, appMetadata);
                break;
            }
            case 2: {
                UserProperty userProperty = com.google.android.gms.internal.measurement.o0_2.a(parcel, UserProperty.CREATOR);
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                setUserProperty(userProperty, appMetadata);
                break;
            }
            case 4: {
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                registerAppInfo(appMetadata);
                break;
            }
            case 5: {
                EventParcel eventParcel = com.google.android.gms.internal.measurement.o0_2.a(parcel, EventParcel.CREATOR);
                String appId = parcel.readString();
                // The second string's value is not kept; the read only moves the parcel past it.
                parcel.readString();
                // Codes 5, 7 and 13 require the concrete stub to be an EventOwner, or this cast
                // throws ClassCastException.
                EventOwner owner = (EventOwner) this;
                c_2.k(eventParcel);
                c_2.h(appId);
                owner.validateAppId(appId, true);
                // The app id is validated before the work is wrapped in a DelayedActionRunnable
                // and passed to runAsync; the reply comes from the shared end of the switch.
                owner.runAsync(new DelayedActionRunnable(owner, eventParcel, appId));
                break;
            }
            case 6: {
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                removeAllUserProperties(appMetadata);
                break;
            }
            case 7: {
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                // Booleans arrive as ints: any nonzero value turns on reserved names.
                if (parcel.readInt() != 0) {
                    includeReserved = true;
                }
                EventOwner owner = (EventOwner) this;
                owner.validateAppMetadata(appMetadata);
                String appId = appMetadata.appId;
                c_2.k(appId);
                AppController controller = owner.controller;
                // task.get() blocks this binder thread until the executor has run the query.
                FutureTask task = controller.getTaskExecutor().submit(new UserPropertiesCallable(owner, appId));
                ArrayList<UserProperty> properties;
                try {
                    List<UserAttributeRecord> records = (List<UserAttributeRecord>) task.get();
                    properties = new ArrayList<>(records.size());
                    for (UserAttributeRecord record : records) {
                        // Reserved names are dropped unless requested. With includeReserved false,
                        // a record whose name UserPropertyFilter marks reserved is skipped, and
                        // the other records become UserProperty entries in their original order.
                        if (!includeReserved && UserPropertyFilter.isReserved(record.name)) {
                            continue;
                        }
                        properties.add(new UserProperty(record));
                    }
                } catch (InterruptedException | ExecutionException e) {
                    EventLogger logger = controller.getLogger();
                    LogKey logKey = EventLogger.keyFor(appId);
                    logger.errorLogger.log(logKey, e, "Failed to get user properties. appId");
                    properties = null;
                }
                reply.writeNoException();
                // writeTypedList writes each element through its writeToParcel, so UserProperty's
                // format decides the bytes here.
                reply.writeTypedList(properties);
                return true;
            }
            case 9: {
                EventParcel eventParcel = com.google.android.gms.internal.measurement.o0_2.a(parcel, EventParcel.CREATOR);
                String appId = parcel.readString();
                byte[] bytes = serializeEvent(eventParcel, appId);
                reply.writeNoException();
                reply.writeByteArray(bytes);
                return true;
            }
            case 10: {
                long time = parcel.readLong();
                String name = parcel.readString();
                String origin = parcel.readString();
                String appId = parcel.readString();
                logEvent(time, name, origin, appId);
                break;
            }
            case 11: {
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                String instanceId = getAppInstanceId(appMetadata);
                reply.writeNoException();
                reply.writeString(instanceId);
                return true;
            }
            case 12: {
                ConditionalProperty conditionalProperty = com.google.android.gms.internal.measurement.o0_2.a(parcel, ConditionalProperty.CREATOR);
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                setConditionalUserProperty(conditionalProperty, appMetadata);
                break;
            }
            case 13: {
                ConditionalProperty conditionalProperty = com.google.android.gms.internal.measurement.o0_2.a(parcel, ConditionalProperty.CREATOR);
                EventOwner owner = (EventOwner) this;
                c_2.k(conditionalProperty);
                c_2.k(conditionalProperty.name);
                c_2.h(conditionalProperty.appId);
                owner.validateAppId(conditionalProperty.appId, true);
                // The runnable gets a new ConditionalProperty built from the parsed one, after its
                // name and app id are checked.
                ConditionalProperty copy = new ConditionalProperty(conditionalProperty);
                owner.runAsync(new ConditionalPropertyRunnable(owner, copy));
                break;
            }
            case 14: {
                String origin = parcel.readString();
                String prefix = parcel.readString();
                ClassLoader classLoader = com.google.android.gms.internal.measurement.o0_2.a;
                // The flag is read after both strings and before AppMetadata, matching the
                // caller's write order.
                includeReserved = parcel.readInt() != 0;
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                list = queryUserProperties(origin, prefix, includeReserved, appMetadata);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 15: {
                String appId = parcel.readString();
                String origin = parcel.readString();
                String prefix = parcel.readString();
                ClassLoader classLoader = com.google.android.gms.internal.measurement.o0_2.a;
                includeReserved = parcel.readInt() != 0;
                list = getUserProperties(appId, origin, prefix, includeReserved);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 16: {
                String origin = parcel.readString();
                String prefix = parcel.readString();
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                list = getConditionalUserProperties(origin, prefix, appMetadata);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 17: {
                String appId = parcel.readString();
                String origin = parcel.readString();
                String prefix = parcel.readString();
                list = getConditionalUserPropertiesFiltered(appId, origin, prefix);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            }
            case 18: {
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                resetAnalyticsData(appMetadata);
                break;
            }
            case 19: {
                Bundle bundle = com.google.android.gms.internal.measurement.o0_2.a(parcel, Bundle.CREATOR);
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                setDefaultEventParameters(bundle, appMetadata);
                break;
            }
            case 20: {
                AppMetadata appMetadata = com.google.android.gms.internal.measurement.o0_2.a(parcel, AppMetadata.CREATOR);
                onAppBackground(appMetadata);
                break;
            }
            default:
                // Returning false reports the code as not handled.
                return false;
        }
        // Shared reply for every code that broke out of the switch: no result, only the
        // no-exception marker.
        reply.writeNoException();
        return true;
    }

    public MeasurementServiceStub() {
        // The base constructor receives the service's interface name string.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }
}
