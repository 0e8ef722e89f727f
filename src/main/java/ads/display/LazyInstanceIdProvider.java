/*
 * Caches the first non-null result of a delegate provider.
 */
package ads.display;

public final class LazyInstanceIdProvider implements AdListener2 {


  public final AdListener2 delegate;
  public volatile boolean initialized = false;
  public volatile Object value;

  public LazyInstanceIdProvider(AdListener2 delegate) {
    this.delegate = delegate;

  }


  @Override
  public final Object provide() {
    // Fast path: a single read of the volatile field, with no lock once a value exists.
    Object value = this.value;
    if (value != null) {
      return value;
    }

    // Synchronize in case the value is not yet set
    synchronized (this) {
      // Rechecked under the lock so that racing first callers invoke the delegate only once; a
      // null result is not cached, so the next call asks again.
      if ((value = this.value) == null) {
        value = delegate.provide();
        this.value = value;
        initialized = true;
      }
      return value;
    }
  }
}
