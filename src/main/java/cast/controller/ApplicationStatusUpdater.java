/*
 * Runnable that applies an ApplicationStatus to a CastDeviceSession. It stores the new status text
 * when it differs from the session's current text. It then tells the session's listener, which
 * fires on a change, or on the session's first application-status update even when the text is
 * unchanged.
 */
package cast.controller;

import cast.CastApi;

public final class ApplicationStatusUpdater implements Runnable {
    public final CastDeviceSession controller;
    public final ApplicationStatus status;

    public ApplicationStatusUpdater(CastDeviceSession controller, ApplicationStatus status) {
        this.controller = controller;
        this.status = status;
    }

    @Override
    public final void run() {
        CastDeviceSession controller = this.controller;
        ApplicationStatus status = this.status;
        String statusText = status.statusText;
        boolean changed = !ObjectUtil.equal(statusText, controller.applicationStatusText);

        if (changed) {
            controller.applicationStatusText = statusText;
        }

        CastDeviceSession.LOG.log("hasChanged=%b, mFirstApplicationStatusUpdate=%b", new Object[]{changed, controller.firstApplicationStatusUpdate});
        CastApi.CastListener listener = controller.listener;
        if (listener != null && (changed || controller.firstApplicationStatusUpdate)) {
            listener.onApplicationStatusChanged();
        }
        // Cleared after every run, so from the second update on the listener fires only when the
        // text actually changes.
        controller.firstApplicationStatusUpdate = false;

    }
}
