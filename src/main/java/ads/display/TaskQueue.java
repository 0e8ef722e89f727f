/*
 * Serial queue of Runnables that run one at a time on the BackgroundTask pool. enqueue posts a
 * QueuedRunnable to the main thread, which adds the task to pending. runNext then starts a
 * RunnableTask for the head of pending only when none is current. Each RunnableTask's
 * onPostExecute clears current and calls runNext again, which continues the chain.
 */
package ads.display;

import android.os.Handler;
import android.os.Looper;

import callbacks.Delayed;

import java.util.HashMap;
import java.util.LinkedList;

public final class TaskQueue {
  public final LinkedList pending = new LinkedList();
  public final Handler handler = new Handler(Looper.getMainLooper());
  public RunnableTask current;
  public final HashMap scheduled = new HashMap();
  public final boolean useHandler;
  public final Delayed cleaner = new Delayed(19, this);

  public TaskQueue() {
    // With this constructor the flag is always true, so QueuedRunnable always takes the
    // runIntWrite path.
    this.useHandler = true;
  }

  public final void enqueue(Runnable task) {
    TaskExecutor.runOnMain(new QueuedRunnable(this, task, 0));
  }

  public final void runNext() {
    Runnable next;
    // The head is polled only when no task is running, which keeps execution strictly one at a
    // time.
    if (this.current == null && (next = (Runnable) this.pending.poll()) != null) {
      this.current = new RunnableTask(this, next);
      // Each RunnableTask is new, since a BackgroundTask can be executed only once; it is started
      // with an empty argument array.
      this.current.executeWithParams(new Void[0]);
    }
  }
}
