/*
 * Runs once for each activity resume or pause and keeps SessionHolder.resumed pointing at the
 * resumed activity; on resume it also posts an alert check to the main thread.
 */
package ads.banner;

import android.app.Activity;

import ads.display.TaskExecutor;

import java.lang.ref.WeakReference;

/**
 * Follows the screen the user sees: mode 0 (resumed) makes activity the current screen and
 * checks for an app alert to show on it, mode 1 (paused) clears it.
 */
public final class ResumeTask implements Runnable {
    public final SessionHolder session;
    public final Activity activity;
    public final int mode;

    public ResumeTask(SessionHolder session, Activity activity, int mode) {
        this.session = session;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        SessionHolder session = this.session;
        if (this.mode == 0) {
            session.resumed = new WeakReference<Activity>(this.activity);
            // The SDK's own activities get no alert check.
            if (!AdDisplayUtil.isOwnActivity(this.activity)) {
                TaskExecutor.postToMain(new AlertTask(FeatureFlags.adsEnabled, false, this.activity));
            }
        } else if (session.resumed != null && session.resumed.get() == this.activity) {
            session.resumed = null;
        }
    }
}
