/*
 * Runs a one-shot job on a static fixed-size thread pool. executeWithParams checks the status
 * field, marks the task running, stores the arguments on its BannerHostWrapper and submits the
 * TaskFuture that wraps that worker. On a pool thread the worker calls doInBackground and posts
 * the result to the main handler. A task that is no longer pending is checked against
 * ExecStatusMap before it can be resubmitted.
 */
package ads.display;

import util.EnumUnboxing;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {
  /**
   * Shared by every BackgroundTask and by executeOnPool, so all queued work competes for the same
   * threads.
   */
  public static volatile ExecutorService executor;
  // 1: pending, 2: running, 3: finished
  public volatile int status = 1;
  public final AtomicBoolean cancelled = new AtomicBoolean();
  /**
   * Set by the worker when doInBackground begins; TaskFuture reads it to decide whether it still
   * has to post a completion itself.
   */
  public final AtomicBoolean started = new AtomicBoolean();
  /**
   * Field initializers run in textual order, so the worker must be created before the future,
   * whose constructor receives it; reversing them would hand the future a null worker.
   */
  public final BannerHostWrapper worker = new BannerHostWrapper(this);
  public final TaskFuture future = new TaskFuture(this, worker);

  static {
    ThreadFactory myThreadFactory = new NamedThreadFactory(0);
    AppUtils.getInstance();
    // Two threads per core, clamped to the range 4 to 16: 1 core gives 4, 4 cores give 8, 12 cores
    // give 16.
    int cores = Math.max(4, 2 * Runtime.getRuntime().availableProcessors());
    cores = Math.min(16, cores);
    // Use up to 16 reusable threads.
    executor = Executors.newFixedThreadPool(cores, myThreadFactory);
    new LinkedList<>();
  }

  public static void executeOnPool(Runnable runnable) {
    executor.execute(runnable);
  }

  public abstract void onPostExecute(Object result);

  public final void executeWithParams(Object... args) {
    // Reads the volatile pool reference once, so the submission below uses a single consistent
    // value.
    Executor exec = executor;

    if (status != 1) {
      switch (ExecStatusMap.ordinalMap[EnumUnboxing.ordinal(status)]) {
        case 1:
          throw new IllegalStateException("Cannot execute task: the task is already running.");
        case 2:
          throw new IllegalStateException(
              "Cannot execute task: the task has already been executed (a task can be executed only once)");
      }
    }
    // The task is marked running before hand-off, so a repeated call finds a non-pending status
    // and goes through the check above.
    status = 2;
    // The arguments must be in place before the future is submitted, because the worker may start
    // as soon as execute returns.
    worker.args = args;
    exec.execute(future);
  }

  public abstract Object doInBackground();
}
