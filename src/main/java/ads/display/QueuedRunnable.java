/*
 * Runnable that hands one task to a TaskQueue. It adds the task to the queue's pending list, then
 * either passes the queue's cleaner to AppBrainPrefs.instance.runIntWrite or, when the queue does
 * not use its handler, calls runNext directly. TaskQueue.enqueue posts mode 0 through
 * TaskExecutor.runOnMain; any other mode also first removes the task's entry from the queue's
 * scheduled map.
 */
package ads.display;

import java.util.HashMap;

public final class QueuedRunnable implements Runnable {
    public final int mode;
    public final TaskQueue queue;
    public final Runnable task;

    public QueuedRunnable(TaskQueue queue, Runnable task, int mode) {
        this.mode = mode;
        this.queue = queue;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Runnable task = this.task;
                TaskQueue queue = this.queue;
                queue.pending.add(task);
                if (queue.useHandler) {
                    AppBrainPrefs.instance.runIntWrite(queue.cleaner);
                } else {
                    // runNext starts the task only if nothing is current; otherwise it waits for
                    // the running task's onPostExecute.
                    queue.runNext();
                }
                return;
            }
            default: {
                TaskQueue queue = this.queue;
                HashMap scheduled = queue.scheduled;
                Runnable task = this.task;
                // Removes the entry keyed by this task, so the task sits in pending and not in
                // scheduled.
                scheduled.remove(task);
                queue.pending.add(task);
                if (queue.useHandler) {
                    AppBrainPrefs.instance.runIntWrite(queue.cleaner);
                } else {
                    queue.runNext();
                }
            }
        }
    }
}
