/*
 * Runnable that delivers a text message to the callback registered for its namespace on a
 * CastDeviceSession, or logs and drops the message when no callback is registered.
 */
package cast.controller;

import cast.CastApi;

import com.google.android.gms.cast.CastDevice;

public final class MessageDispatcher implements Runnable {
    public final CastDeviceSession controller;
    public final String namespace;
    public final String message;

    public MessageDispatcher(CastDeviceSession controller, String namespace, String message) {
        this.controller = controller;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        CastApi.NamespaceCallback callback;
        // The lookup holds the map's monitor, so it cannot race with other code that synchronizes
        // on the map; the callback runs only after the lock is released.
        synchronized (controller.namespaceCallbacks) {
            callback = (CastApi.NamespaceCallback) controller.namespaceCallbacks.get(namespace);
        }

        if (callback != null) {
            CastDevice device = controller.device;
            callback.onMessageReceived(message);
        } else {
            CastDeviceSession.LOG.log("Discarded message for unknown namespace '%s'", new Object[]{namespace});
        }
    }
}
