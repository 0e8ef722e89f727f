/*
 * Queues tasks on one shared background thread, so they run in the order submitted and never at
 * the same time.
 */
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread, one task after another. */
public final class TaskExecutor {
    /**
     * Nothing here shuts it down, so the thread lives as long as the process.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        worker.execute(task);
    }
}
