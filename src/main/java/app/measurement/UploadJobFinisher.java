/*
 * Logs that the last upload request was processed, then passes the stored job parameters to
 * onJobStart on the helper's callbacks, cast to UploadJobCallback.
 */
package app.measurement;

import android.app.job.JobParameters;

public final class UploadJobFinisher implements Runnable {

    public final UploadJobHelper service;

    public final EventLogger logger;

    public final JobParameters params;

    public UploadJobFinisher(UploadJobHelper jobHelper, EventLogger eventLogger, JobParameters jobParameters) {
        this.service = jobHelper;
        this.logger = eventLogger;
        this.params = jobParameters;
    }

    @Override
    public final void run() {
        UploadJobHelper jobHelper = this.service;
        // Logging comes first, so the message appears even if the callback throws.
        logger.infoLogger.log("AppMeasurementJobService processed last upload request.");
        ((UploadJobCallback) jobHelper.callbacks).onJobStart(this.params);
    }
}
