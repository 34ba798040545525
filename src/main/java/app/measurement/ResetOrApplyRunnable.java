/*
 * Runs one of two unrelated jobs, chosen by variant, which each constructor fixes. Variant 0 asks
 * a connected measurement service to reset analytics data for one app and then unbinds. Variant 1
 * applies a list of view changes to a local document store. target and payload hold that variant's
 * two objects as Object, so run casts them back according to variant.
 */
package app.measurement;

import android.os.RemoteException;
import android.util.SparseArray;

import collection.PersistentSortedSet;
import local.KeyReference;
import local.LocalDocumentStore;
import local.ReferenceIndex;
import local.TargetRecord;
import local.ViewChanges;
import model.EntryKey;
import model.VersionStamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResetOrApplyRunnable implements Runnable {

    /**
     * 0 selects the service reset and any other value the view-change path; only the constructors
     * set it, to 0 or 1.
     */
    public final int variant;
    public final Object target;
    public final Object payload;

    public ResetOrApplyRunnable(LocalDocumentStore store, ArrayList list) {
        this.variant = 1;
        this.target = store;
        this.payload = list;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Object payload = this.payload;
        Object target = this.target;
        switch (variant) {
            case 0: {
                ServiceConnection2 connection = (ServiceConnection2) payload;
                IMeasurementService service = connection.service;
                Object manager = connection.manager;
                // With no service nothing is sent and unbind is not called; only an error is
                // logged.
                if (service == null) {
                    EventLogger logger = ((AppMeasurementManager) manager).logger;
                    AppMeasurementManager.checkInitialized(logger);
                    logger.errorLogger.log("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        // Keeps the catch below legal; the service call declares no checked exception.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        androidx.navigation.fragment.c_2.k((AppMetadata) target);
                        service.resetAnalyticsData((AppMetadata) target);
                    } catch (RemoteException e) {
                        EventLogger logger = ((AppMeasurementManager) manager).logger;
                        AppMeasurementManager.checkInitialized(logger);
                        logger.errorLogger.error(e, "Failed to reset data on the service: remote exception");
                    }
                    // Runs after both a successful call and a caught RemoteException, so the
                    // connection is released in either case.
                    connection.unbind();
                }
                return;
            }
            default: {
                LocalDocumentStore store = (LocalDocumentStore) target;
                List list = (List) payload;
                int marker = LocalDocumentStore.MARKER;
                // For each change set, added keys are first recorded under its target. Removed
                // keys are then dropped from the reference tracker and the index, and for
                // non-cached changes the target's record is updated. Example: targetId 3, added
                // {a}, removed {b} inserts (3,a) into both index sets, removes b from the tracker,
                // then removes (3,b) from both sets.
                for (ViewChanges changes : (List<ViewChanges>) list) {
                    int targetId = changes.targetId;
                    ReferenceIndex references = store.references;
                    Iterator<EntryKey> addedIterator = changes.addedKeys.iterator();
                    while (true) {
                        PersistentSortedSet.SetIterator<EntryKey> keys = (PersistentSortedSet.SetIterator) addedIterator;
                        if (!keys.hasNext()) {
                            break;
                        }
                        EntryKey key = keys.next();
                        KeyReference reference = new KeyReference(targetId, key);
                        // insert returns the updated set, which is stored back. byKey and byTarget
                        // both receive the same reference so the two views stay in step.
                        references.byKey = references.byKey.insert(reference);
                        references.byTarget = references.byTarget.insert(reference);
                    }
                    PersistentSortedSet<EntryKey> removedKeys = changes.removedKeys;
                    Iterator<EntryKey> trackedIterator = removedKeys.iterator();
                    while (true) {
                        PersistentSortedSet.SetIterator<EntryKey> keys = (PersistentSortedSet.SetIterator) trackedIterator;
                        if (!keys.hasNext()) {
                            break;
                        }
                        EntryKey key = keys.next();
                        // The tracker hears of each removed key before the pair leaves the index,
                        // so removedKeys is iterated twice.
                        store.storage.getReferenceTracker().removeReference(key);
                    }
                    ReferenceIndex currentReferences = store.references;
                    Iterator<EntryKey> removedIterator = removedKeys.iterator();
                    while (true) {
                        PersistentSortedSet.SetIterator<EntryKey> keys = (PersistentSortedSet.SetIterator) removedIterator;
                        if (!keys.hasNext()) {
                            break;
                        }
                        EntryKey key = keys.next();
                        KeyReference reference = new KeyReference(targetId, key);
                        currentReferences.byKey = currentReferences.byKey.remove(reference);
                        currentReferences.byTarget = currentReferences.byTarget.remove(reference);
                    }
                    // Changes read from cache leave the target record untouched.
                    if (!changes.fromCache) {
                        SparseArray<TargetRecord> targets = store.targetsById;
                        TargetRecord record = targets.get(targetId);
                        androidx.navigation.b0_2.d("Can't set limbo-free snapshot version for unknown target: %s",
                                record != null, targetId);
                        VersionStamp version = record.snapshotVersion;
                        // put replaces the entry for targetId with a record built from the old
                        // one's fields, with snapshotVersion passed for two consecutive arguments.
                        targets.put(targetId, new TargetRecord(record.query, record.targetId, record.sequenceNumber, record.purpose, version, version, record.resumeToken));
                    }
                }
                return;
            }
        }
    }

    /**
     * Service-reset variant: payload takes the connection and target the metadata, matching the
     * casts in case 0 of run.
     */
    public ResetOrApplyRunnable(ServiceConnection2 connection, AppMetadata appMetadata) {
        this.variant = 0;
        this.payload = connection;
        this.target = appMetadata;
    }
}
