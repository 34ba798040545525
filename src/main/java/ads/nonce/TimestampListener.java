/*
 * Stamps manager.fetchEndTime with the wall-clock time when the watched task completes, succeeded
 * or failed; NonceGenerator subtracts manager.initTime from it.
 */
package ads.nonce;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TimestampListener implements OnCompleteListener {
    public final NonceManager manager;

    public TimestampListener(NonceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task task) {
        manager.fetchEndTime = System.currentTimeMillis();
    }
}
