/*
 * Bridges JobScheduler to the shared scheduled work: onStartJob passes a kind-4 TaskRunnable,
 * holding this service and the job parameters, as the step run when the work is done, and returns
 * true so the job stays running until then.
 */
package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.tasks.TaskRunnable;

/**
 * The SDK's scheduled job (AlarmScheduler, job id 1205629301 by default): runs the same work as
 * AppBrainService's alarm and finishes the job when it is done.
 */
public class AppBrainJobService extends JobService {
    /** Set when the system stops the job; the job is then not finished by the SDK. */
    public volatile boolean a;

    @Override
    public boolean onStartJob(JobParameters params) {
        this.a = false;
        AppBrainService.runScheduledWork(this, new TaskRunnable(this, params, 4, false));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        this.a = true;
        // Returning false asks the system not to reschedule the stopped job.
        return false;
    }
}
