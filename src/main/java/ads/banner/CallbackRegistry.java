package ads.banner;

import com.appbrain.v;
import ads.display.TaskExecutor;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Registry for callbacks. Each callback is registered under an id that is
 * incremented for each registration.
 */
public abstract class CallbackRegistry {
  public static final AtomicInteger nextId = new AtomicInteger();
  public static final SparseArray callbacks = new SparseArray();

  /**
   * Registers a callback and returns the id of the registered callback.
   * A id of -1 denotes no id, and won't be registered or unregistered.
   */
  public static int register(v callback) {
    // If callback is null, return -1
    if (callback == null) {
      return -1;
    }
    int id;

    // Skips -1, which is reserved for "no id"; the counter reaches it only after wrapping past
    // Integer.MAX_VALUE.
    do {
      id = nextId.incrementAndGet();
    } while (id == -1);
    final int registeredId = id;
    final Runnable registerTask = () -> callbacks.put(registeredId, new ListenerEntry(callback));
    // Storing is handed to the main thread, so the id can come back before the callback is in
    // place.
    TaskExecutor.runOnMain(registerTask);
    return id;
  }

  // Removes the callback with the given id from the registry
  public static void unregister(int callbackId, int adType) {
    // -1 was never registered, so there is nothing to remove.
    if (callbackId == -1) {
      return;
    }
    TaskExecutor.runOnMain(new EventDispatchTask(adType, callbackId));
  }
}
