package lifecycle;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

public final class JobOwnerImpl implements JobOwner {
    public final Job job;

    /**
     * The job is kept under the Job field type, which CompletableJob is assignable to.
     */
    public JobOwnerImpl(CompletableJob job) {
        this.job = job;
    }
}
