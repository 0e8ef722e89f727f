/*
 * FutureTask around a task's BannerHostWrapper; done() runs once the future completes, fails or is
 * cancelled. It posts a TaskRunnable with the result, or with null after cancellation, only if the
 * wrapper never started, since a started wrapper has already posted its own. A failure in
 * doInBackground is rethrown as a RuntimeException carrying the original cause.
 */
package ads.display;

import app.tasks.TaskRunnable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskFuture extends FutureTask {
    public final BackgroundTask task;

    public TaskFuture(BackgroundTask task, BannerHostWrapper worker) {
        super(worker);
        this.task = task;
    }

    @Override
    public final void done() {
        BackgroundTask task = this.task;
        AtomicBoolean started = task.started;
        try {
            // get() does not block here, because done runs only after the future has finished.
            Object result = get();
            if (!started.get()) {
                TaskExecutor.mainHandler.post(new TaskRunnable(task, result, 14, false));
            }
        } catch (InterruptedException e) {
            // ignored
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            // A task cancelled before it ran still gets a completion, posted with a null result.
            if (!started.get()) {
                TaskExecutor.mainHandler.post(new TaskRunnable(task, null, 14, false));
            }
        }
    }
}
