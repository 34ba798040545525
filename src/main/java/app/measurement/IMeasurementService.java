/*
 * Binder (IInterface) operations of the measurement service. The stub decodes each transaction
 * code into one of these calls and writes any returned list, string or byte array to the reply.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void registerAppInfo(AppMetadata appMetadata);

    void sendEvent(EventParcel eventParcel, AppMetadata appMetadata);

    void setUserProperty(UserProperty userAttribute, AppMetadata appMetadata);

    /**
     * Takes the app id as a string, while queryUserProperties takes it inside AppMetadata; in
     * both, the stub reads includeReserved from a parcel int.
     */
    List<UserProperty> getUserProperties(String appId, String origin, String prefix, boolean includeReserved);

    void logEvent(long time, String name, String origin, String appId);

    /**
     * The stub writes the returned string, null included, straight into the reply.
     */
    String getAppInstanceId(AppMetadata appMetadata);

    List<ConditionalProperty> getConditionalUserProperties(String origin, String prefix, AppMetadata appMetadata);

    void setConditionalUserProperty(ConditionalProperty conditionalUserProperty, AppMetadata appMetadata);

    byte[] serializeEvent(EventParcel event, String appId);

    List<ConditionalProperty> getConditionalUserPropertiesFiltered(String appId, String origin, String prefix);

    void removeAllUserProperties(AppMetadata appMetadata);

    List<UserProperty> queryUserProperties(String origin, String prefix, boolean includeReserved, AppMetadata appMetadata);

    void resetAnalyticsData(AppMetadata appMetadata);

    void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata);

    void onAppBackground(AppMetadata appMetadata);
}
