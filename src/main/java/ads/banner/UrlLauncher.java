/*
 * Routes ad clicks and alert actions to the place a URL names: the Play Store, a named in-app
 * activity, the offerwall interstitial, or any app that views the URI. openLink first tries
 * handleUrl, which checks market links through openPlayStore and tryPlayStore before falling back
 * to a plain view intent. It opens the in-app redirect screen only when none of these start. When
 * no Activity is given, every launch uses the application context and adds FLAG_ACTIVITY_NEW_TASK,
 * either through addLaunchFlags or directly. Tracked clicks are logged and reset the interstitial
 * timer.
 */
package ads.banner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.appbrain.AppBrainActivity;

import ads.AdRequestBuilder;
import ads.display.AppUtils;
import ads.display.DelimitedValue;
import ads.display.PackageUtils;
import ads.display.UserAgentHolder;
import app.wire.SkipReason;

/**
 * Internal utility class to handle clicks on links to the market and to other activities.
 */
public abstract class UrlLauncher {
  public static final String[] MARKET_PREFIXES =
      {"market://", "http://play.google.com", "https://play.google.com",
      "http://market.android.com", "https://market.android.com"};

  /**
   * Returns the value of the first pair whose name matches case-insensitively, splitting each pair
   * only at its first '='; for "a=1&B=x=y" and name "b" it returns "x=y", and it returns null when
   * nothing matches.
   */
  public static String getQueryParam(String query, String name) {
    for (String s : query.split("&")) {
      String[] parts = s.split("=", 2);
      if (parts.length == 2 && parts[0].equalsIgnoreCase(name)) {
        return parts[1];
      }
    }
    return null;
  }

  public static void reportRedirect(long time, int redirect, String url,
      AdClick click) {
    // Untracked clicks are neither logged nor reset the timer; for example time 120 and redirect 2
    // log "t=120&redir=2&url=...".
    if (click.tracked) {
      String params = new StringBuilder("t=").append(time)
          .append("&redir=").append(redirect)
          .append("&url=").append(url).toString();
      AdConstants.lock.logEvent(
          8, click.packageName, click.trackingId,
          params, false);
      InterstitialController.instance.resetTimer(0);
    }
  }

  public static void addLaunchFlags(Activity activity, Intent intent) {
    // Without an Activity the intent is started from the application context, which needs
    // FLAG_ACTIVITY_NEW_TASK; a finishing activity is only reported and gets no extra flags.
    if (activity == null) {
      AppUtils.reportFailure("Try to prevent this. It can cause app recreation, " +
          "which can interfere with AppBrainScreenEvents."); 
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    } else {
      if (activity.isFinishing()) {
        AppUtils.reportFailure("Try to prevent opening an AppBrainActivity on a finishing activity.");
      }
    }
  }

  public static void openUrl(Activity activity, String url, int style) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // The conversion is reported for every non-empty URL, before it is known whether anything can
    // open it.
    AdLayoutFactory.getInstance().reportConversion("app_alert_action");
    if (url.startsWith("offerwall://")) {
      // Open the offerwall.
      AdRequestBuilder builder = new AdRequestBuilder();
      String source;
      // Only styles 1 to 4 are accepted; any other value throws.
      switch (style) {
        case 1:
          source = "DIALOG";
          break;
        case 2:
          source = "SLIDER";
          break;
        case 3:
          source = "NOTIFICATION";
          break;
        case 4:
          source = "WEB_VIEW";
          break;
        default:
          throw new NullPointerException();
      }
      builder.setSource(source);
      AdDisplayUtil.show(activity,
          new DelimitedValue(new InterstitialOptions(builder), SkipReason.APP_ALERT));
      return;
    }
    Context context = activity == null ? AppUtils.getAppContext() : activity;
    if (url.startsWith("activity://")) {
      Class<?> cls;
      try {
        // The text after the prefix must be a fully qualified class name; if it cannot be loaded,
        // the method returns without opening anything.
        cls = Class.forName(url.substring("activity://".length()));
      } catch (ClassNotFoundException e1) {
        e1.printStackTrace();
        return;
      }
      Intent i = new Intent(context, cls);
      if (activity == null) {
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      (activity == null ? AppUtils.getAppContext() : activity)
          .startActivity(i);
      return;
    }
    try {
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(url));
      if (activity == null) {
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      (activity == null ? AppUtils.getAppContext() : activity)
          .startActivity(i);
    } catch (ActivityNotFoundException e) {
      // A missing app for the URL is shown to the user as a toast instead of being thrown.
      Toast.makeText(context, "Couldn't open URL", Toast.LENGTH_SHORT).show();
    }
  }

  public static void openLink(Activity activity, String url, AdClick click) {
    if (click.directUrl) {
      startViewIntent(activity, Uri.parse(url));
      return;
    }
    // The redirect screen opens only when handleUrl returns false, and it carries the URL and the
    // serialized click.
    if (handleUrl(activity, url, click, /* time= */0, /* redirect= */0)) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putString("screen", "redirect");
    bundle.putString("url", url);
    bundle.putSerializable("clk", click);
    AppBrainActivity.c(activity, bundle);
  }

  public static boolean tryPlayStore(Activity activity, Uri uri) {
    try {
      String uriString = uri.toString();

      boolean isPlayStore = false;
      for (String PREFIX : MARKET_PREFIXES) {
        if (uriString.startsWith(PREFIX)) {
          isPlayStore = true;
          break;
        }
      }

      if (isPlayStore) {
        String scribeActivity = PackageUtils.getStorePackage(21600000 /* 6h */);
        // An explicit component in com.android.vending is used only when a store activity class is
        // found; otherwise false lets callers try a generic intent.
        if (scribeActivity != null) {
          Context context = activity != null ? activity : AppUtils.getAppContext();
          Intent i = new Intent(Intent.ACTION_VIEW);
          addLaunchFlags(activity, i);
          i.setData(uri);
          i.setClassName("com.android.vending", scribeActivity);
          context.startActivity(i);
          return true;
        }
      }
    } catch (Exception e) {
      // Just in case somehow the play store code fails.
      e.getMessage();
    }
    return false;
  }

  public static boolean handleUrl(Activity activity, String url, AdClick click,
      long time, int redirect) {
    Uri uri = Uri.parse(url);
    for (String PREFIX : MARKET_PREFIXES) {
      if (url.startsWith(PREFIX)) {
        boolean packageMatch = false;
        try {
          // A null query makes the split throw, which is caught and leaves packageMatch false; the
          // check compares parameter values, not names, with the click's package.
          for (String s : uri.getQuery().split("&")) {
            String[] parts = s.split("=", 2);
            if (parts.length == 2 && parts[1].equalsIgnoreCase(click.packageName)) {
              packageMatch = true;
              break;
            }
          }
        } catch (RuntimeException e) {
          // Don't crash if we receive a malformed Android market url.
        }
        // When the market link does not name the click's package, the click's own store page is
        // tried instead; only the first matching prefix is examined.
        if (!packageMatch) {
          if (openPlayStore(activity, url, click)) {
            return true;
          }
        }
        break;
      }
    }

    // Play Store URIs then go to the store app and are reported as a redirect; http and https
    // links that reach this point are left to the caller.
    if (tryPlayStore(activity, uri)) {
      reportRedirect(time, redirect, url, click);
      return true;
    }

    // If this is not a http link, we try to open it.
    if (!isHttp(url) && startViewIntent(activity, uri)) {
      return true;
    }
    return false;
  }

  public static boolean isHttp(String url) {
    return url.startsWith("http:") || url.startsWith("https:");
  }

  public static boolean startViewIntent(Activity activity, Uri uri) {
    try {
      Context context = activity != null ? activity : AppUtils.getAppContext();
      Intent i = new Intent(Intent.ACTION_VIEW);
      addLaunchFlags(activity, i);
      i.setData(uri);
      context.startActivity(i);
      return true;
    } catch (ActivityNotFoundException e) {
      // Only a missing handler returns false; other exceptions from startActivity propagate.
      return false;
    }
  }

  /**
   * If there is a google play store app, open it. If the Play Store is not
   * available, show an offerwall.
   */
  public static boolean openPlayStore(Activity activity, String url, AdClick click) {
    if (click == null) {
      return false;
    }
    // The cached value counts as a store being available when it is zero or more.
    boolean storeAvailable = (Integer) UserAgentHolder.expiringCache.get() >= 0;
    if (click.tracked && storeAvailable) {
      AdConstants.lock.logEvent(
          5, click.packageName, click.trackingId,
          url, false);
      InterstitialController.instance.resetTimer(0);
    }
    // Clicks marked inStore stop here after being logged, which leaves the URL to the caller.
    if (click.inStore) {
      return false;
    }
    Uri uri =
        Uri.parse("market://details?id=" + click.packageName
            + "&referrer=utm_source%3Dappbrain%26utm_medium%3D" + "promoted"
            + "%26utm_campaign%3Dappbrain" + "_cpi");
    // The explicit store intent is tried first, then any app that handles market URIs.
    if (tryPlayStore(activity, uri) ||
        startViewIntent(activity, uri)) {
      return true;
    }
    // With no store available, the offerwall is shown instead and the click counts as handled.
    if (!storeAvailable) {
      AdDisplayUtil.show(activity,
          new DelimitedValue(new InterstitialOptions((AdRequestBuilder) null), SkipReason.NO_PLAY_STORE));
      return true;
    }
    return false;
  }
}
