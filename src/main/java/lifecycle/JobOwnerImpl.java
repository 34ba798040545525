package lifecycle;

import kotlinx.coroutines.e1;
import kotlinx.coroutines.u1_2;

public final class JobOwnerImpl implements JobOwner {
    public final e1 job;

    /**
     * The job is kept under the e1 field type, which u1_2 is assignable to.
     */
    public JobOwnerImpl(u1_2 job) {
        this.job = job;
    }
}
