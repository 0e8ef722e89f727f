/*
 * Creates and drives the ad screen shown inside a ScreenHost. createView picks a BaseScreen
 * subclass from the host's "screen" argument and returns its view. It falls back to an empty View
 * when ads are disabled, the host is blocking, the type is unknown, or the screen fails to build.
 * isBlocking and resume then consult the chosen screen.
 */
package ads.banner;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import ads.display.AppUtils;

import java.util.List;

public final class ScreenController {
  public Object host;
  public BaseScreen screen;
  /**
   * Holds the elapsedRealtime when the screen was first shown, restored from the saved "StartTime"
   * value on recreation.
   */
  public long startTime;

  public final View createView(ScreenHost screenHost, Bundle bundle) {
    this.host = screenHost;
    if (!FeatureFlags.adsEnabled.isEnabled()) {
      // Disabled ads, unknown types and failed builds pass the aid with code 2 to
      // CallbackRegistry.unregister. A blocking host gets an empty view without that call.
      CallbackRegistry.unregister(BaseScreen.getAid((ScreenHost) host), 2);
      this.screen = null;
      return new View(((ScreenHost) host).getActivity());
    } else if (screenHost.isBlocking()) {
      this.screen = null;
      return new View(((ScreenHost) host).getActivity());
    } else {
      List list = AdDisplayUtil.items;
      String string = screenHost.getArguments().getString("screen");
      BaseScreen newScreen;
      if ("interstitial".equals(string)) {
        newScreen = new InterstitialScreen(screenHost);
      } else if ("offerwall".equals(string)) {
        newScreen = new OfferWallFragment(screenHost);
      } else if ("app_popup".equals(string)) {
        newScreen = new AppPopupScreen(screenHost);
      } else if ("redirect".equals(string)) {
        newScreen = new RedirectScreen(screenHost);
      } else {
        newScreen = null;
      }
      this.screen = newScreen;
      if (newScreen == null) {
        CallbackRegistry.unregister(BaseScreen.getAid((ScreenHost) host), 2);
        this.screen = null;
        return new View(((ScreenHost) host).getActivity());
      }
      View contentView;
      try {
        // Any exception while building the view is logged and handled like a null view.
        contentView = newScreen.createView(screenHost.getArguments(), bundle);
      } catch (Exception e) {
        AppUtils.logError("Creating AppBrainScreen", e);
        contentView = null;
      }
      if (contentView == null) {
        CallbackRegistry.unregister(BaseScreen.getAid((ScreenHost) host), 2);
        this.screen = null;
        return new View(((ScreenHost) host).getActivity());
      }
      // Only a first creation resets the clock and passes code 1. A restore keeps the original
      // start, so an app popup's blocking window is not restarted.
      if (bundle == null) {
        this.startTime = SystemClock.elapsedRealtime();
        CallbackRegistry.unregister(screenHost.getArguments().getInt("aid", -1), 1);
      } else {
        this.startTime = bundle.getLong("StartTime");
      }
      return contentView;
    }
  }

  public final boolean isBlocking() {
    if (this.screen != null) {
      if (!this.screen.isLoading()) {
        if (!this.screen.isAppPopup()) {
          return false;
        }
        // App popups keep blocking until the configured delay after start has passed.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long start = this.startTime;
        RemoteSettings config = SettingsHolder.settings;
        // Example: a start of 10000 ms and the default bbt of 3000 keep an app popup blocking
        // until 13000 ms. Other screens block only while isLoading is true.
        if (elapsedRealtime >= start + RemoteSettings.getLong("bbt", 3000L)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public final void resume() {
    // Without a screen the host is closed. The failure is reported only when ads are enabled,
    // since createView leaves screen null when they are disabled.
    if (this.screen == null) {
      if (FeatureFlags.adsEnabled.isEnabled()) {
        AppUtils.reportFailure("Resume AppBrainScreen without screen set while SDK enabled");
      }
      ((ScreenHost) this.host).close();
      return;
    }
    this.screen.onResume();
  }
}
