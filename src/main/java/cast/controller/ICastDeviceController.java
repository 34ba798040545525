/*
 * Operations a client can invoke on a cast device controller, such as launching, joining or
 * stopping an application, sending messages, and managing namespaces and volume listeners;
 * CastDeviceControllerProxy sends each one as its own transaction.
 */
package cast.controller;

import android.os.IInterface;

import cast.LaunchOptions;
import cast.VolumeListener;

public interface ICastDeviceController extends IInterface {
    public void disconnect();
    public void sendMessage(long requestId, String namespace, String message);
    public void launchApplication(String applicationId, LaunchOptions launchOptions);
    public void stopApplication(String sessionId);
    public void registerNamespace(String namespace);
    public void joinApplication(String applicationId, String sessionId);
    public void unregisterNamespace(String namespace);
    public void requestStatus();
    public void clearVolumeListener();
    public void setVolumeListener(VolumeListener volumeListener);
}
