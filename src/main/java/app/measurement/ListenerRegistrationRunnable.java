/*
 * Queues a stored task on an AppController and then calls notifyTasks. Before that it runs
 * ensureInitialized and the scheduler's current-thread check.
 */
package app.measurement;

import java.util.ArrayList;

public final class ListenerRegistrationRunnable implements Runnable {

    public final AppController owner;
    public final Runnable task;

    public ListenerRegistrationRunnable(AppController controller, Runnable runnable) {
        this.owner = controller;
        this.task = runnable;
    }

    @Override
    public final void run() {
        AppController owner = this.owner;
        owner.ensureInitialized();
        owner.getScheduler().checkCurrentThread();
        // The pending list is created on the first add, so a null list is valid here and not an
        // error.
        if (owner.pendingTasks == null) {
            owner.pendingTasks = new ArrayList();
        }
        owner.pendingTasks.add(this.task);
        owner.notifyTasks();
    }
}
