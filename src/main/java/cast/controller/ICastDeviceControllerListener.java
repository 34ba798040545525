/*
 * Callbacks for events from a cast device controller. CastDeviceControllerListenerStub decodes
 * each incoming transaction code and calls one of these methods, which subclasses implement.
 */
package cast.controller;

import android.os.IInterface;

import cast.ApplicationMetadata;

public interface ICastDeviceControllerListener extends IInterface {
    public void onDeviceStatusChanged(DeviceStatus status);

    public void onStopApplicationResult(int statusCode);

    public void onDisconnected(int statusCode);

    public void onConnectionStateChanged(int reason);

    public void onApplicationConnectionFailure(int statusCode);

    /**
     * Takes no arguments: the stub reads and drops the status data carried with this call.
     */
    public void onStatusReceived();

    public void onApplicationConnectionSuccess(ApplicationMetadata applicationMetadata, String statusText, String sessionId, boolean wasLaunched);

    public void onApplicationDisconnected(int statusCode);

    public void onApplicationStatusChanged(ApplicationStatus status);

    public void onBinaryMessageReceived(String namespace, byte[] message);

    public void onTextMessageReceived(String namespace, String message);

    /**
     * Receives the request id and status code; a leading string sent with the call is discarded by
     * the stub.
     */
    public void onSendMessageFailure(long requestId, int statusCode);

    public void onLeaveApplicationResult(int statusCode);

    public void onSendMessageSuccess(long requestId);

    public void onResultCode(int code);
}
