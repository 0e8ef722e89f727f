/*
 * BackgroundTask that runs one queued Runnable on the pool and returns null; onPostExecute lets
 * the queue start its next task.
 */
package ads.display;

public final class RunnableTask extends BackgroundTask {
  public final TaskQueue queue;
  public final Runnable task;

  public RunnableTask(TaskQueue queue, Runnable runnable) {
    this.queue = queue;
    this.task = runnable;
  }

  @Override
  public final Object doInBackground() {
    this.task.run();
    return null;
  }

  @Override
  public final void onPostExecute(Object result) {
    // current must be cleared first, because runNext starts nothing while a task is current.
    this.queue.current = null;
    this.queue.runNext();
  }
}
