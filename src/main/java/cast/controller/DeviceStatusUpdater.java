/*
 * Runnable that merges a DeviceStatus into a CastDeviceSession field by field. Each value that
 * differs is stored on the session; changes to metadata, volume, active input and standby state
 * are also reported to the session's listener. Except for metadata, those callbacks also fire on
 * the session's first device-status update even without a change, and firstDeviceStatusUpdate is
 * cleared afterwards. User settings are stored without any callback.
 */
package cast.controller;

import cast.ApplicationMetadata;
import cast.CastApi;
import cast.UserSettings;

public final class DeviceStatusUpdater implements Runnable {
    public final CastDeviceSession controller;
    public final DeviceStatus status;

    public DeviceStatusUpdater(CastDeviceSession controller, DeviceStatus status) {
        this.controller = controller;
        this.status = status;
    }

    @Override
    public final void run() {
        boolean volumeChanged;
        boolean activeInputChanged;
        boolean standbyStateChanged;

        CastDeviceSession controller = this.controller;
        DeviceStatus status = this.status;
        ApplicationMetadata metadata = status.device;
        CastApi.CastListener listener = controller.listener;
        // Metadata is reported whenever it changes, whatever the state of the first-update flag.
        if (!ObjectUtil.equal(metadata, controller.applicationMetadata)) {
            controller.applicationMetadata = metadata;
            if (listener != null) {
                listener.onMetadataChanged(metadata);
            }
        }
        double volume = status.volume;
        // NaN means the volume is unknown and is ignored. Otherwise differences of 1e-7 or less
        // count as equal: 0.5 to 0.50000005 is no change, while 0.5 to 0.6 is.
        if (!Double.isNaN(volume) && Math.abs(volume - controller.volume) > 1.0E-7d) {
            controller.volume = volume;
            volumeChanged = true;
        } else {
            volumeChanged = false;
        }
        boolean muted = controller.muted;
        boolean stMuted = status.muted;
        if (stMuted != muted) {
            controller.muted = stMuted;
            // A mute toggle is reported through the same onVolumeChanged callback as a level
            // change.
            volumeChanged = true;
        }

        Double.isNaN(status.micLevel);
        CastDeviceSession.LOG.log("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", new Object[]{volumeChanged, controller.firstDeviceStatusUpdate});
        if (!(listener == null || !volumeChanged && !controller.firstDeviceStatusUpdate)) {
            listener.onVolumeChanged();
        }
        int activeInput = controller.activeInput;
        int stActiveInput = status.activeInput;
        if (stActiveInput != activeInput) {
            controller.activeInput = stActiveInput;
            activeInputChanged = true;
        } else {
            activeInputChanged = false;
        }
        CastDeviceSession.LOG.log("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", activeInputChanged, controller.firstDeviceStatusUpdate);
        if (!(listener == null || !activeInputChanged && !controller.firstDeviceStatusUpdate)) {
            // Passes the session's value, which was just updated, so the listener gets the new
            // input.
            listener.onActiveInputChanged(controller.activeInput);
        }
        int standbyState = controller.standbyState;
        int stStandbyState = status.standbyState;
        if (stStandbyState != standbyState) {
            controller.standbyState = stStandbyState;
            standbyStateChanged = true;
        } else {
            standbyStateChanged = false;
        }
        CastDeviceSession.LOG.log("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", standbyStateChanged, controller.firstDeviceStatusUpdate);
        if (!(listener == null || !standbyStateChanged && !controller.firstDeviceStatusUpdate)) {
            listener.onStandbyStateChanged(controller.standbyState);
        }
        UserSettings userSettings = controller.userSettings;
        UserSettings stUserSettings = status.userSettings;
        if (!ObjectUtil.equal(userSettings, stUserSettings)) {
            controller.userSettings = stUserSettings;
        }
        // Cleared last so that all three first-update checks above see it set during the first
        // run.
        controller.firstDeviceStatusUpdate = false;

    }
}
