/*
 * Carries one interstitial from prepare to show. prepare records whether the load cap passed and
 * when it ran. show refuses unless prepare passed, then checks the show cap against that same load
 * time. prepare must run before show; prepared and loadTime are the state the two share. mediation
 * is set only when the waterfall ran.
 */
package ads.banner;

import android.app.Activity;
import android.content.Context;

import ads.display.TaskExecutor;
import app.mediation.AdapterFilter;
import app.mediation.EventStore;
import app.mediation.InterstitialLoader;
import app.mediation.InterstitialTask;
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
  /** The mediation waterfall, when mediation is on for the options' ad id ("medadids"). */
  public InterstitialLoader mediation;

  public Interstitial(InterstitialOptions options, Item2 loadCap, v listener, boolean canFallback) {
    this.options = options;
    this.loadCap = loadCap;
    this.listener = listener;
    this.canFallback = canFallback;
  }

  /**
   * Loads the interstitial if its load cap allows one now; tells the listener when loaded. With
   * mediation on for its ad id, the waterfall loads and tells the listener instead.
   */
  public void prepare(Context context) {
    // The result of isAllowed, given the key "last_intload_time" and the load cap, alone decides
    // prepared. A refused load therefore ends in onFailed(1) below, and show later returns false.
    this.prepared = AdLayoutFactory.isAllowed("last_intload_time", this.loadCap);
    // Stamped even when the cap refused, so loadTime marks the attempt, not a successful load.
    this.loadTime = System.currentTimeMillis();
    Activity activity = TaskExecutor.findActivity(context);
    // Mediation needs all four: a passed cap, an Activity behind the context, a listener, and an
    // adapter enabled for the ad id. Without a listener, no waterfall runs even when the rest
    // hold.
    if (this.prepared && activity != null && this.listener != null
        && AdapterFilter.instance.isAdapterEnabled(this.options.adId)) {
      this.mediation = new InterstitialLoader(activity, this.options.adId,
          EventStore.getInstance().createRecord(this.options.adId, 1), this.listener);
      // Runs the waterfall's task at index 0 directly on the calling thread; from there the loader
      // reports to the listener.
      new InterstitialTask(this.mediation, 0).run();
    } else if (this.listener != null) {
      if (this.prepared) {
        this.listener.onLoaded();
      } else {
        // Code 1 is the failure reported when the load cap refused.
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
    // A missing or destroyed Activity is turned away before the show cap is consulted.
    if (!this.prepared || activity == null || TaskExecutor.isActivityDestroyed(activity)) {
      return false;
    }
    if (!AdLayoutFactory.getInstance().shouldShowOffer(showCap, this.loadTime)) {
      return false;
    }
    // The work is posted to the main thread, so true means the show was handed off, not that it
    // appeared. mediation may be null here.
    TaskExecutor.runOnMain(new InterstitialShowTask(activity, this.canFallback, this.options, this.listener, this.mediation,
        skipChance, source));
    return true;
  }
}
