/*
 * Runs one of two unrelated jobs, chosen by the mode fixed in the constructor. In mode 0 it holds
 * the AtomicReference's monitor while it fetches the app instance id. When the consent check is
 * enabled and analytics storage is denied, it clears the cached and stored id and leaves null in
 * the reference. Otherwise it asks the bound service for the id, caches and saves a non-null id,
 * and releases the connection. Every mode 0 path, early returns and RemoteException included, ends
 * by notifying on the reference. In mode 1 it takes a listen id from the coordinator's counter,
 * builds a LISTEN request and enqueues it on the coordinator's dispatcher.
 */
package app.measurement;

import android.os.RemoteException;

import androidx.navigation.fragment.c_2;

import com.google.android.gms.internal.measurement.m8_2;

import java.util.concurrent.atomic.AtomicReference;

import listen.Coordinator;
import listen.ListenRequest;
import listen.RequestType;
import query.Counter;
import query.ListenerOwner;

/* Runs one of two jobs, picked by mode. */
public final class AppInstanceIdRunnable implements Runnable {

    public final int mode;
    /**
     * The three object fields change type with the mode: owner is a ServiceConnection2 or a
     * ListenerOwner, holder an AtomicReference or a Coordinator, and request an AppMetadata or a
     * Coordinator.Holder. run() casts them according to mode, so a mismatch throws
     * ClassCastException.
     */
    public final Object owner;
    public final Object holder;
    public final Object request;

    /* case 0 constructor */
    public AppInstanceIdRunnable(ServiceConnection2 owner, AtomicReference holder, AppMetadata request) {
        mode = 0;
        this.owner = owner;
        this.holder = holder;
        this.request = request;
    }

    /* case 1 constructor */
    public AppInstanceIdRunnable(Coordinator coordinator, Coordinator.Holder listenHolder, ListenerOwner listenerOwner) {
        mode = 1;
        this.holder = coordinator;
        this.request = listenHolder;
        this.owner = listenerOwner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The notify() in the finally block must run while this monitor is held, or it
                // throws IllegalMonitorStateException.
                synchronized ((AtomicReference) holder) {
                    try {
                        // keeps the RemoteException handler reachable for the compiler
                        if (false) {
                            throw (RemoteException) null;
                        }
                        m8_2.b();
                        if (((AppMeasurementManager) ((ServiceConnection2) owner).manager).config.isEnabled(null, DefaultConfig.CONSENT_CHECK)) {
                            final ConsentStore consentStore = ((AppMeasurementManager) ((ServiceConnection2) owner).manager).consentStore;
                            AppMeasurementManager.checkInitialized(consentStore);
                            if (!consentStore.getConsent().isAnalyticsStorageGranted()) {
                                final EventLogger logger = ((AppMeasurementManager) ((ServiceConnection2) owner).manager).logger;
                                AppMeasurementManager.checkInitialized(logger);
                                logger.infoLogger.log("Analytics storage consent denied; will not get app instance id");
                                final ResultOwner idHolder = ((AppMeasurementManager) ((ServiceConnection2) owner).manager).instanceIdHolder;
                                AppMeasurementManager.checkInitialized(idHolder);
                                // Both the in-memory id and the persisted one are cleared, and the
                                // reference is set to null so a reader sees no id rather than an
                                // older value.
                                idHolder.instanceId.set(null);
                                final ConsentStore store = ((AppMeasurementManager) ((ServiceConnection2) owner).manager).consentStore;
                                AppMeasurementManager.checkInitialized(store);
                                store.instanceId.save(null);
                                ((AtomicReference) holder).set(null);

                                return;
                            }
                        }

                        final IMeasurementService n = ((ServiceConnection2) owner).service;
                        // Without a bound service the reference keeps its previous content and
                        // release() is not called; the finally block still notifies.
                        if (n == null) {
                            final EventLogger logger = ((AppMeasurementManager) ((ServiceConnection2) owner).manager).logger;
                            AppMeasurementManager.checkInitialized(logger);
                            logger.errorLogger.log("Failed to get app instance id");

                            return;
                        }

                        c_2.k((AppMetadata) request);
                        ((AtomicReference) holder).set(n.getAppInstanceId((AppMetadata) request));

                        final String s = (String) ((AtomicReference) holder).get();
                        // A null reply leaves the cached and stored id unchanged, but the
                        // connection is still released.
                        if (s != null) {
                            final ResultOwner idHolder = ((AppMeasurementManager) ((ServiceConnection2) owner).manager).instanceIdHolder;
                            AppMeasurementManager.checkInitialized(idHolder);
                            idHolder.instanceId.set(s);
                            final ConsentStore store = ((AppMeasurementManager) ((ServiceConnection2) owner).manager).consentStore;
                            AppMeasurementManager.checkInitialized(store);
                            store.instanceId.save(s);
                        }

                        ((ServiceConnection2) owner).release();
                    } catch (final RemoteException ex) {
                        // On a remote failure the reference keeps its previous content and
                        // release() is skipped; the failure is only logged.
                        final EventLogger logger = ((AppMeasurementManager) ((ServiceConnection2) owner).manager).logger;
                        AppMeasurementManager.checkInitialized(logger);
                        logger.errorLogger.log(ex, "Failed to get app instance id");
                    } finally {
                        ((AtomicReference) holder).notify();
                    }
                }
                break;
            default:
                final Coordinator coordinator = ((Coordinator) this.holder);
                final Coordinator.Holder listenHolder = ((Coordinator.Holder) this.request);
                final ListenerOwner listenerOwner = ((ListenerOwner) this.owner);

                final Counter counter = coordinator.idCounter;
                // Ids advance in steps of two: with the counter at 4, this request gets id 4 and
                // the counter becomes 6.
                final int value = counter.value;
                counter.value = value + 2;
                listenHolder.id = value;
                // The request records the sequencer's current value as read at this moment.
                final ListenRequest listenRequest = new ListenRequest(
                        listenerOwner, value, coordinator.store.sequencer().current(), RequestType.LISTEN
                );

                // The holder gets the request before it is enqueued.
                listenHolder.request = listenRequest;
                coordinator.dispatcher.enqueue(listenRequest);
                break;
        }
    }
}
