/*
 * One class serves several SDK roles, chosen by kind. The int constructor builds the value
 * container for that kind, and each method assumes its kind's value type and casts to it. enqueue
 * merges concurrent requests for one URL into a single UrlFetchTask. The banner methods forward
 * mediation results to a BannerController, and formatInterval is a standalone helper. Calling a
 * method on a holder of the wrong kind fails with a ClassCastException.
 */
package listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.banner.BannerController;
import ads.banner.InstallTrackingMap;
import ads.banner.LruCache;
import ads.display.ResultCallback;
import ads.display.UrlFetchTask;
import app.wire.Counter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * One holder for several SDK jobs; kind says what value holds. Kind 0: the lifecycle registry
 * (WeakHashMap of activity to its banner entries, kept in instance). Kind 13: the persistent usage
 * map (InstallTrackingMap of Counter). Kind 16: the banner mediation listener of a
 * BannerController. Kind 19: the URL fetcher (HashMap of URL to its waiting callbacks). Kind 20:
 * the bitmap cache (LruCache of SoftReference). Built from a value alone, it just holds that value.
 */
public final class AdListenerHolder {
  /** The lifecycle registry, set by whoever registers the kind-0 lifecycle callbacks. */
  public static AdListenerHolder instance;

  /**
   * kind decides which cast the methods make. -1 marks a holder built from a value alone.
   */
  public final int kind;
  public final Object value;

  public AdListenerHolder(int kind) {
    this.kind = kind;
    // Kinds not listed here, including 16, get a null value from this constructor and must use the
    // two-argument one instead.
    switch (kind) {
      case 0:
        this.value = new WeakHashMap();
        return;
      case 13:
        this.value = new InstallTrackingMap(Counter.defaultInstance.getParserForType());
        return;
      case 19:
        this.value = new HashMap();
        return;
      case 20:
        this.value = new LruCache(0);
        return;
      default:
        this.value = null;
    }
  }

  public AdListenerHolder(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  public AdListenerHolder(Object value) {
    this(-1, value);
  }

  /**
   * Kind 19: registers callback for url. Only the first waiter of a URL starts a download; all
   * waiters get its FetchResult when it ends (UrlFetchTask.onPostExecute).
   */
  public final void enqueue(String url, ResultCallback callback) {
    HashMap waiting = (HashMap) this.value;
    // The lookup and the insert both happen under the map's lock, so two threads asking for the
    // same URL cannot both become its first waiter.
    synchronized (waiting) {
      List list = (List) waiting.get(url);
      if (list != null) {
        list.add(callback);
        // A download for this URL is already running, so this callback only waits for its result.
        return;
      }
      list = new ArrayList();
      list.add(callback);
      waiting.put(url, list);
    }
    // The download is started after the lock is released, so the lock is not held while the task
    // starts.
    new UrlFetchTask(this, url).executeWithParams(new Void[0]);
  }

  /**
   * Kind 16: a mediated banner load ended with the adapter's view, or null when no network gave a
   * banner. The view takes the banner's place, centred; the banner listener hears whether one
   * loaded.
   */
  public final void onBannerLoaded(Object bannerView) {
    BannerController controller = (BannerController) this.value;
    if (bannerView != null) {
      ViewGroup banner = controller.container;
      banner.removeAllViews();
      // -2 is WRAP_CONTENT in both directions, so the ad keeps its own size and CENTER gravity
      // places it in the middle of the container.
      banner.addView((View) bannerView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }
    // This runs even when bannerView is null, so the listener hears about a failed load as well.
    // In that case the container's old views stay in place.
    controller.callbacks.setEnabled(bannerView != null);
  }

  /**
   * Kind 16: the mediated banner was clicked; the banner listener hears it.
   */
  public final void onBannerClicked() {
    ((BannerController) this.value).callbacks.destroy();
  }

  /**
   * Describes a time span for the usage events: the start as epoch seconds and the length in
   * seconds, for example "1700000000+90s".
   */
  public static String formatInterval(long startMillis, long elapsedMillis) {
    // Integer division drops fractions. A start of 1700000999 ms and a length of 90500 ms give
    // "1700000+90s".
    return String.format(Locale.US, "%d+%ds", startMillis / 1000L, elapsedMillis / 1000L);
  }
}
