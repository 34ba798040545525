// Stands in for Firebase Crashlytics' Utils executor (not served here): the single daemon-thread executor
// its await-on-main-thread continuations run on. Called members only.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedExecutors {
    public static final ExecutorService CONTINUATION_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "awaitEvenIfOnMainThread task continuation executor");
        thread.setDaemon(true);
        return thread;
    });

    private SharedExecutors() {}
}
