package ads.banner;

import android.os.Handler;

import ads.display.QueuedRunnable;
import ads.display.TaskQueue;
import app.wire.Envelope;
import app.wire.PageInfo;
import app.wire.WireBuilder;
import com.google.protobuf.Internal;

import java.util.HashMap;

/**
 * Runnable with two uses: kind 0 adds a page to the stored state of a
 * {@link CacheStore}, any other kind (re)posts a task on a {@link TaskQueue}.
 */
public final class DelayedTask implements Runnable {
  /**
   * kind picks the branch in run: 0 expects a CacheStore target and a PageInfo payload, any other
   * value a TaskQueue and a Runnable. A mismatched pairing fails with ClassCastException.
   */
  public final int kind;
  public final Object target;
  public final Object payload;
  public final long delayMillis;

  public DelayedTask(Object target, Object payload, long delayMillis, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        CacheStore store = (CacheStore) target;
        HashMap counters = store.counters;
        PageInfo page = (PageInfo) payload;
        // For pages with flag 8, an existing counter limits how often they are added.
        if ((page.flags_ & 8) == 8) {
          // A flag-8 page with no counter is always added. With a counter, each add uses up one
          // count until it reaches zero.
          Integer remaining = (Integer) counters.get(page.label_);
          if (remaining != null) {
            if (remaining.intValue() <= 0) {
              return;
            }
            counters.put(page.label_, remaining.intValue() - 1);
          }
        }
        WireBuilder builder = CacheStore.createBuilder();
        builder.ensureMutable();
        Envelope state = (Envelope) builder.message();
        Internal.ProtobufList entries = state.entries;
        // A list that is not mutable is copied before the add.
        if (!entries.isModifiable()) {
          state.entries = entries.mutableCopyWithCapacity(entries.size() + 1);
        }
        state.entries.add(page);
        CacheStore.save((Envelope) builder.build());
        // Saving comes before rescheduling, so the next run sees this page.
        store.schedule(delayMillis);
        return;
      }
      default: {
        TaskQueue queue = (TaskQueue) target;
        Runnable task = (Runnable) payload;
        HashMap pending = queue.scheduled;
        Handler handler = queue.handler;
        // Replace an earlier posting of the same task.
        Runnable previous = (Runnable) pending.remove(task);
        if (previous != null) {
          handler.removeCallbacks(previous);
        }
        QueuedRunnable wrapper = new QueuedRunnable(queue, task, 1);
        // The map is keyed by the caller's task but holds the wrapper, because the wrapper is what
        // was posted and what removeCallbacks must match.
        queue.scheduled.put(task, wrapper);
        handler.postDelayed(wrapper, delayMillis);
        return;
      }
    }
  }
}
