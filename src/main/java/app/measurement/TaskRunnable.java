/*
 * Runs one of two jobs chosen by mode. Mode 0 holds the monitor of the AtomicReference in
 * secondary, stores the app-setting long that the config returns for the current app id, and
 * notifies in a finally block. Any other mode applies a ContinueWithTaskListener's continuation to
 * the result of the PendingTask in secondary. Any thrown exception or cancellation becomes the
 * listener's outcome; otherwise the listener is attached to the task the continuation returns.
 */
package app.measurement;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import tasks.ContinueWithTaskListener;
import tasks.ListenerExecutors;
import tasks.PendingTask;
import tasks.TaskException;

/* Runs one of two jobs, picked by mode. */
public final class TaskRunnable implements Runnable {

    /**
     * 0 selects the config read and any other value runs the continuation, so primary and
     * secondary must have the types that this mode casts them to.
     */
    public final int mode;
    public final Object primary;
    public final Object secondary;

    public TaskRunnable(int mode, Object primary, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // notify() in the finally block needs this monitor held; the finally block runs
                // even if the config read throws.
                synchronized ((AtomicReference) secondary) {
                    try {
                        ((AtomicReference) secondary).set(((AppMeasurementManager) ((ResultOwner) primary).manager).config.getLong(
                                ((AppMeasurementManager) ((ResultOwner) primary).manager).getAppMetadata().getAppId(),
                                DefaultConfig.APP_SETTING));
                    } finally {
                        ((AtomicReference) secondary).notify();
                    }
                }
                break;
            default:
                ContinueWithTaskListener listener = ((ContinueWithTaskListener) primary);

                PendingTask then;
                try {
                    then = listener.continuation.then(((PendingTask) secondary).getResult());

                } catch (TaskException executionException) {
                    // The catch order matters, since TaskException and CancellationException must
                    // be handled before the general Exception clause. A TaskException is unwrapped
                    // when its cause is an Exception: a cause of IOException is reported as that
                    // IOException, while a cause that is an Error, or no cause at all, reports the
                    // TaskException itself.
                    listener.setException((executionException.getCause() instanceof Exception ?
                            (Exception) executionException.getCause() :
                            executionException));

                    return;
                } catch (final CancellationException ignored) {
                    listener.cancel();

                    return;
                } catch (final Exception exception) {
                    listener.setException(exception);

                    return;
                }

                // The listener is attached as the success, failure and completion listener of the
                // returned task, all on ListenerExecutors.executor; a null task fails the listener
                // with NullPointerException.
                if (then != null) {
                    then.addOnSuccessListener(ListenerExecutors.executor, (ContinueWithTaskListener) primary);
                    then.addOnFailureListener(ListenerExecutors.executor, (ContinueWithTaskListener) primary);
                    then.addOnCompleteListener(ListenerExecutors.executor, (ContinueWithTaskListener) primary);
                } else {
                    ((ContinueWithTaskListener) primary).setException(
                            new NullPointerException("Continuation returned null"));
                }
        }
    }
}
