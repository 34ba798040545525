/*
 * Namespace subscription operations on the cast service, each taking a callback and an array of
 * namespaces.
 */
package cast.controller;

import android.os.IInterface;

public interface ICastService extends IInterface {
    public void subscribeNamespaces(SubscribeNamespacesCallback callback, String[] namespaces);
    public void unsubscribeNamespaces(UnsubscribeNamespacesCallback callback, String[] namespaces);
}
