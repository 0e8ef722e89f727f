/*
 * Callable that the TaskFuture runs on a pool thread. It flags the task as started, drops the
 * thread to background priority, calls doInBackground, posts a TaskRunnable carrying the result to
 * the main handler and returns the result to the future.
 */
package ads.display;

import android.os.Process;

import app.tasks.TaskRunnable;

import java.util.concurrent.Callable;

public final class BannerHostWrapper implements Callable {
    public final BackgroundTask task;
    public Object[] args;

    public BannerHostWrapper(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        BackgroundTask task = this.task;
        // Set before the work begins so that TaskFuture.done sees a started task and does not post
        // a second completion.
        task.started.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        Object result = task.doInBackground();
        TaskExecutor.mainHandler.post(new TaskRunnable(task, result, 14, false));
        return result;
    }
}
