/*
 * Holds one preloaded interstitial and the state that its scheduling and loading paths share,
 * always changed under the Preloader's own lock. Loader.tryPreload moves idle or failed to
 * scheduled and posts the delayed runnable. load builds and prepares a new Interstitial, then
 * stores it and sets loaded or failed in one locked step. onBecomeHidden resets a failure so that
 * a later tryPreload can retry.
 */
package ads.banner;

import android.content.Context;

import ads.display.TaskExecutor;

/**
 * Preloads one in-house interstitial so it can show at once. States: 0 idle, 1 loading, 2 loaded,
 * 3 failed, 4 waiting for a scheduled preload (PreloadStateRunnable action 0 moves 4 to 1).
 */
public final class Preloader {
  /** Delay of a scheduled preload after the app asked for one or came back. */
  public static final long PRELOAD_DELAY_MS = 1000L;

  public final Context context;
  public final InterstitialOptions options;
  /**
   * Created together with the preloader, so owner is always this instance.
   */
  public final Loader loader = new Loader(this);
  public int state;
  public Interstitial interstitial;

  public Preloader(Context context, InterstitialOptions options) {
    this.context = context;
    this.options = options;
  }

  /** The state's name, for logs. */
  public static String stateName(int state) {
    switch (state) {
      case 0:
        return "IDLE";
      case 1:
        return "LOADING";
      case 2:
        return "LOADED";
      case 3:
        return "FAILED";
      case 4:
        return "SCHEDULED";
      default:
        // Any other number logs as "null".
        return "null";
    }
  }

  /**
   * Uses the same lock as Loader's checks, so the test and the move to 4 in tryPreload cannot be
   * split by another writer.
   */
  public synchronized void setState(int state) {
    this.state = state;
  }

  /** Loads the interstitial now, within its load cap; ends in state 2 or 3. */
  public void load() {
    // No listener is passed, so prepare never takes the mediation path, and only prepared tells
    // the result. The cap is built from "intldint" and "intldsam".
    Interstitial next = new Interstitial(options, AdLayoutFactory.createFrequencyCap(0, "intldint", "intldsam"),
        null, false);
    // prepare runs outside the lock, so state stays as it was (for example 1) until it returns.
    next.prepare(context);
    synchronized (this) {
      this.interstitial = next;
      // The new interstitial replaces any earlier one, even when it failed.
      setState(next.prepared ? 2 : 3);
    }
  }

  /** What the app's visibility does to the preloader (PreloadStateRunnable actions 1 and 2). */
  public static final class Loader {
    public final Preloader owner;

    public Loader(Preloader owner) {
      this.owner = owner;
    }

    /** Schedules a preload unless one is loaded, loading or already scheduled. */
    public void tryPreload() {
      synchronized (owner) {
        // Only idle (0) and failed (3) go on. State 2, for example, keeps the loaded interstitial
        // and posts nothing.
        if (owner.state == 1 || owner.state == 2 || owner.state == 4) {
          return;
        }
        owner.setState(4);
      }
      // Posted after the lock is released; the runnable finds state 4 a second later.
      TaskExecutor.postDelayed(new PreloadStateRunnable(owner, 0), PRELOAD_DELAY_MS);
    }

    /**
     * The app went out of sight: a failed load is forgotten (idle again); a loaded interstitial
     * is kept, and a scheduled preload still runs.
     */
    public void onBecomeHidden(int reason) {
      synchronized (owner) {
        if (owner.state == 3) {
          owner.setState(0);
        }
      }
    }
  }
}
