/*
 * Runnable that forwards a status code to the session listener's onApplicationDisconnected; it
 * expects the listener to be set when it runs.
 */
package cast.controller;

public final class DisconnectNotifier implements Runnable {
    public final CastDeviceSession controller;
    public final int statusCode;

    public DisconnectNotifier(CastDeviceSession controller, int statusCode) {
        this.controller = controller;
        this.statusCode = statusCode;
    }

    @Override
    public final void run() {
        controller.listener.onApplicationDisconnected(statusCode);
    }
}
