/*
 * Each @JavascriptInterface method is called on the WebView's script thread, not the main thread.
 * Methods that act on the host or start activities post their work to the main thread with
 * TaskExecutor.runOnMain and return at once, while the query methods answer directly. The
 * installed-apps check shares status and checkResult with TaskRunnable kind 11, which is given
 * this bridge and writes back through statusBuilder and setCheckResult.
 */
package com.appbrain;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import ads.banner.AdClick;
import ads.banner.BannerCallback;
import ads.banner.UrlLauncher;
import ads.display.PackageUtils;
import ads.display.TaskExecutor;
import app.tasks.TaskRunnable;
import app.wire.AppCheckConfig;
import app.wire.AppCheckStatus;
import app.wire.AppCheckStatusBuilder;
import app.wire.WireBuilder;

/**
 * The JavaScript bridge of the offer wall ("adApi") and of HTML banners ("appbrain"): page script
 * closes or clicks its host through the BannerCallback, opens app store pages and web links as
 * intents (UrlLauncher), and asks which apps are installed.
 */
public final class AdApiBridge {
  public final Activity activity;
  public final boolean offerWall;
  public final BannerCallback callback;
  public final AdId adId;
  /** Off for pages shown because no store is installed: their clicks are not tracked. */
  public volatile boolean tracking = true;
  /** Status of the installed-apps check, filled in by the check (TaskRunnable kind 11). */
  public final WireBuilder status = (AppCheckStatusBuilder) AppCheckStatus.DEFAULT_INSTANCE.toBuilder();
  /** Result of the last installed-apps check, set by the check; null before one ran. */
  public volatile Object checkResult;

  public AdApiBridge(Activity activity, boolean offerWall, BannerCallback callback, AdId adId) {
    this.activity = activity;
    this.offerWall = offerWall;
    this.callback = callback;
    this.adId = adId;
  }

  public void setNoTracking() {
    this.tracking = false;
  }

  /**
   * The page's host was paused, perhaps for a store page: the last installed-apps result is
   * dropped, so the page gets fresh answers when it comes back.
   */
  public void onPause() {
    this.checkResult = null;
  }

  /** The installed-apps check's configuration, sent by page script as base64; null if unreadable. */
  public static AppCheckConfig parseConfig(String config) {
    if (config == null) {
      return null;
    }
    try {
      // URL_SAFE expects '-' and '_' in place of '+' and '/', and NO_WRAP expects no line breaks.
      // A string that does not decode, or bytes that are not a valid AppCheckConfig, both end in
      // the catch below, so callers get null instead of an exception.
      byte[] bytes = Base64.decode(config, Base64.URL_SAFE | Base64.NO_WRAP);
      return (AppCheckConfig) AppCheckConfig.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * These static accessors give the check (TaskRunnable kind 11) the bridge's builder and a way to
   * store its result.
   */
  public static WireBuilder statusBuilder(AdApiBridge bridge) {
    return bridge.status;
  }

  public static void setCheckResult(AdApiBridge bridge, Object result) {
    bridge.checkResult = result;
  }

  @JavascriptInterface
  public void close() {
    // The callback runs later on the main thread, so the script call returns before close() has
    // taken effect.
    TaskExecutor.runOnMain(new Runnable() {
      @Override
      public void run() {
        callback.close();
      }
    });
  }

  @JavascriptInterface
  public void dismiss() {
    TaskExecutor.runOnMain(new Runnable() {
      @Override
      public void run() {
        callback.dismiss();
      }
    });
  }

  @JavascriptInterface
  public void click() {
    TaskExecutor.runOnMain(new Runnable() {
      @Override
      public void run() {
        callback.click();
      }
    });
  }

  @JavascriptInterface
  public boolean isOfferWall() {
    return offerWall;
  }

  /** The ad id the page was opened for, or "" without one. */
  @JavascriptInterface
  public String adId() {
    return adId == null ? "" : adId.toString();
  }

  @JavascriptInterface
  public boolean isInstalled(String packageName) {
    // A null name answers false without a lookup; otherwise the answer is whether package info was
    // found for the name.
    return packageName != null && PackageUtils.getPackageInfo2(packageName) != null;
  }

  /**
   * Opens a promoted app: its store page, or the link through the redirect screen. mode: bit 1
   * opens url as given, bit 2 says url already is the store page.
   */
  @JavascriptInterface
  public void openApp(final String packageName, final String url, final String trackingId, final int mode) {
    // The click is built on the script thread, before posting, so it captures tracking as it is at
    // call time; it is tracked only when tracking is on and a tracking id was given.
    final AdClick click = new AdClick(mode, packageName, url, trackingId, tracking && trackingId != null);
    TaskExecutor.runOnMain(new Runnable() {
      @Override
      public void run() {
        UrlLauncher.openLink(activity, url, click);
      }
    });
  }

  /** Opens a web or store link as an intent. */
  @JavascriptInterface
  public void openUrl(final String url) {
    // A null url is dropped here, because Uri.parse would throw on null.
    if (url == null) {
      return;
    }
    TaskExecutor.runOnMain(new Runnable() {
      @Override
      public void run() {
        UrlLauncher.startViewIntent(activity, Uri.parse(url));
      }
    });
  }

  /**
   * Checks which of the configured apps are installed (runs on the page's script thread, not the
   * main thread) and returns the result as text.
   */
  @JavascriptInterface
  public String checkApps(String config) {
    // Cleared first, so a result left over from an earlier call is never returned when this check
    // sets none.
    this.checkResult = null;
    // Runs on this thread rather than being queued, so checkResult holds this check's result as
    // soon as run() returns.
    new TaskRunnable(this, config, 11, false).run();
    Object result = this.checkResult;
    // No result becomes the empty string, since the page always gets text back.
    return result == null ? "" : result.toString();
  }
}
