/*
 * Fetches a lookup result on the thread that runs it and hands it back through a shared
 * AtomicReference. It uses that reference's monitor so a thread waiting on it is woken once the
 * value is set.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultRunnable implements Runnable {

    public final ResultOwner owner;

    public final AtomicReference result;

    public SyncResultRunnable(ResultOwner resultOwner, AtomicReference atomicReference) {
        this.owner = resultOwner;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        final AtomicReference atomicReference = this.result;
        ResultOwner owner = this.owner;
        synchronized (atomicReference) {
            try {
                Object host = owner.host;
                atomicReference.set(((AppMeasurementManager) host).helper.lookup(((AppMeasurementManager) host).getService().getAppId(), DefaultConfig.LOOKUP_FLAG));
            } finally {
                // This sits in finally so a waiter is woken even when the lookup throws. notify is
                // legal here only because the monitor is held.
                atomicReference.notify();
            }
        }
    }
}
