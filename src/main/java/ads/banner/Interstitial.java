package ads.banner;

import android.app.Activity;
import android.content.Context;

import ads.display.TaskExecutor;
import app.wire.Item2;
import app.wire.SkipReason;
import com.appbrain.v;

/**
 * One in-house interstitial as InterstitialController starts it: prepare checks its load cap,
 * show its show cap (both frequency caps from the settings or the event record) and then hands it
 * to an InterstitialShowTask on the main thread. The listener may be null.
 */
public final class Interstitial {
  public final InterstitialOptions options;
  public final Item2 loadCap;
  public final v listener;
  public final boolean canFallback;
  public boolean prepared;
  public long loadTime;

  public Interstitial(InterstitialOptions options, Item2 loadCap, v listener, boolean canFallback) {
    this.options = options;
    this.loadCap = loadCap;
    this.listener = listener;
    this.canFallback = canFallback;
  }

  /** Loads the interstitial if its load cap allows one now; tells the listener when loaded. */
  public void prepare(Context context) {
    this.prepared = AdLayoutFactory.isAllowed("last_intload_time", this.loadCap);
    this.loadTime = System.currentTimeMillis();
    if (this.listener != null) {
      if (this.prepared) {
        this.listener.onLoaded();
      } else {
        this.listener.onFailed(1);
      }
    }
  }

  /**
   * Shows the prepared interstitial if the show cap allows it; skipChance is the chance that the
   * offer wall opens in its place. False when nothing was shown.
   */
  public boolean show(Context context, Item2 showCap, double skipChance, SkipReason source) {
    Activity activity = TaskExecutor.findActivity(context);
    if (!this.prepared || activity == null || TaskExecutor.isActivityDestroyed(activity)) {
      return false;
    }
    if (!AdLayoutFactory.getInstance().shouldShowOffer(showCap, this.loadTime)) {
      return false;
    }
    TaskExecutor.runOnMain(new InterstitialShowTask(activity, this.canFallback, this.options, this.listener, null,
        skipChance, source));
    return true;
  }
}
