/*
 * Every full-screen opening goes through the private open method. It packs the screen name,
 * options, source number and a registered listener id into a Bundle. It records the name in a
 * bounded history, then hands the bundle to a dialog task or to the screen host activity. The
 * public show methods only pick the screen name and source. show also supplies default options
 * when a request carries none, and takes an optional listener out of the request.
 */
package ads.banner;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import ads.AdRequestBuilder;
import ads.display.DelimitedValue;
import app.tasks.TaskRunnable;
import app.wire.SkipReason;
import com.appbrain.AppBrainActivity;
import com.appbrain.v;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens the SDK's screens: the offer wall, the interstitial and the app popup, each in the screen
 * host (AppBrainActivity, or a dialog when the options ask for one), with the arguments the
 * screen reads ("screen", "intlop" options, "src" source number, "aid" listener id). Also the
 * layout helpers the screens share.
 */
public final class AdDisplayUtil {
  /** The last screens opened (their "screen" names), newest last, at most MAX_ITEMS. */
  public static final List items = Collections.synchronizedList(new ArrayList());
  /**
   * A second name for the same list object, so both names see the same history.
   */
  public static final List displayedAds = items;
  private static final int MAX_ITEMS = 20;

  private AdDisplayUtil() {
  }

  /** True for the SDK's own screen host, which the SDK's activity bookkeeping leaves out. */
  public static boolean isOwnActivity(Activity activity) {
    return activity instanceof AppBrainActivity;
  }

  /** True when full-screen ads may be shown now: the SDK has been started. */
  public static boolean isOpen() {
    return FeatureFlags.adsEnabled.isReady();
  }

  /** The analytics tag as a URL query value, or null without one. */
  public static String encodeTag(String tag) {
    if (tag == null) {
      return null;
    }
    try {
      // Every Java platform must support UTF-8, so the catch is not expected to run. Example: "a
      // b&c" becomes "a+b%26c".
      return URLEncoder.encode(tag, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return null;
    }
  }

  /**
   * Opens the offer wall for a request made as new DelimitedValue(InterstitialOptions,
   * SkipReason); a listener (com.appbrain.v) may ride in its replacementKey.
   */
  public static void show(Activity activity, DelimitedValue request) {
    InterstitialOptions options = (InterstitialOptions) request.raw;
    // A request without options still opens the wall, so open always has options to read the
    // screen type from.
    if (options == null) {
      options = new InterstitialOptions((AdRequestBuilder) null);
    }
    SkipReason source = (SkipReason) request.replacement;
    // Anything in replacementKey other than a v is ignored, and the screen then gets no listener.
    v listener = request.replacementKey instanceof v ? (v) request.replacementKey : null;
    open(activity, "offerwall", options, listener, source);
  }

  /** An interstitial that was skipped by chance: the offer wall opens in its place. */
  public static void showSkipInterstitial(Activity activity, DelimitedValue request) {
    // Takes the same path and opens the same screen as show.
    show(activity, request);
  }

  /** The in-house interstitial. */
  public static void showAd(Activity activity, boolean canFallback, InterstitialOptions options, v listener,
      SkipReason source) {
    open(activity, "interstitial", options, listener, source);
  }

  /** The app popup, shown now and then in place of an interstitial. */
  public static void showFallbackAd(Activity activity, boolean canFallback, InterstitialOptions options,
      v listener) {
    // The source is always SKIPPED_INTERSTITIAL, so reports show that the popup stood in for an
    // interstitial.
    open(activity, "app_popup", options, listener, SkipReason.SKIPPED_INTERSTITIAL);
  }

  private static void open(Activity activity, String screen, InterstitialOptions options, v listener,
      SkipReason source) {
    Bundle extras = new Bundle();
    extras.putString("screen", screen);
    extras.putSerializable("intlop", options);
    // -1 marks a missing source; otherwise the source's wire number is sent.
    extras.putInt("src", source == null ? -1 : source.getNumber());
    // The screen reports shown (1), failed (2), clicked (4) and closed (3) to this id.
    extras.putInt("aid", CallbackRegistry.register(listener));
    // The list locks each call on its own, but add followed by trim is a compound step. Holding
    // the lock keeps two threads from both adding before either trims. Example: the 21st add
    // leaves 21 entries, then index 0 is dropped to get back to 20.
    synchronized (items) {
      items.add(screen);
      if (items.size() > MAX_ITEMS) {
        items.remove(0);
      }
    }
    // Without an activity there is nothing to put a dialog over, so the screen goes to the host
    // activity even when DIALOG is asked for.
    if (activity != null && options.screenType == AdRequestBuilder.ScreenType.DIALOG) {
      // Kind 13 shows the screen in a dialog over the activity, or falls back to the activity.
      new TaskRunnable(activity, 13, extras).run();
    } else {
      AppBrainActivity.c(activity, extras);
    }
  }

  /** The view centered in a new full-size RelativeLayout; params may be null (wrap content). */
  public static RelativeLayout centerInLayout(View view, ViewGroup.LayoutParams params) {
    RelativeLayout layout = new RelativeLayout(view.getContext());
    RelativeLayout.LayoutParams layoutParams = params == null
        ? new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        : new RelativeLayout.LayoutParams(params);
    // The copy keeps only the width and height of params, so centering is the only rule on the
    // child.
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    layout.addView(view, layoutParams);
    return layout;
  }

  /** The web view over the whole layout, the overlay (a loading view) centered above it. */
  public static RelativeLayout layoutWith(WebView webView, View overlay) {
    RelativeLayout layout = new RelativeLayout(webView.getContext());
    // The web view goes in first, so the overlay added after it draws on top.
    layout.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    layout.addView(overlay, overlayParams);
    return layout;
  }

  /** True when the redirect screen keeps its error view hidden (setting "rhideerr", default off). */
  public static boolean shouldHideErrors() {
    // Any non-zero value turns hiding on.
    return RemoteSettings.getInt(0, "rhideerr") != 0;
  }
}
