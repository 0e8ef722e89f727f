/*
 * Pairs one listener with two flags that are both false at construction.
 */
package ads.banner;

import com.appbrain.v;

/**
 * An interstitial listener in the CallbackRegistry, with what it has been told: created (opened)
 * and dismissed (clicked; onClosed passes it on).
 */
public final class ListenerEntry {
  public final v listener;
  public boolean created;
  public boolean dismissed;

  public ListenerEntry(v listener) {
    this.listener = listener;
  }
}
