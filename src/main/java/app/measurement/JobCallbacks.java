/*
 * Callbacks for a service start intent and for starting and stopping scheduled jobs.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {

    void onServiceIntent(Intent intent);

    boolean stopJob(int jobId);

    void onJobStart(JobParameters jobParameters);
}
