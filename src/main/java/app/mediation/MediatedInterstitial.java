/*
 * Wraps one network's interstitial adapter for an InterstitialLoader and moves it through
 * InterstitialState. Each failure callback is checked against the current state on the UI thread
 * and recorded in EventStore against the loader's ad id. A load failure then moves the loader to
 * its next network, and an open failure posts a refresh. destroy ends each path and acts only
 * once.
 */
package app.mediation;

import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import ads.banner.HtmlBannerCallback;
import ads.banner.SettingsHolder;
import ads.banner.RemoteSettings;

import ads.display.AppUtils;
import ads.display.TaskExecutor;

import app.support.BannerView;

import adapters.AdapterHolder;
import com.google.protobuf.ByteString;

import java.util.EnumSet;

public final class MediatedInterstitial {

  public InterstitialState state;
  public final AdapterHolder adapter;
  public final BannerView banner;
  public final HtmlBannerCallback listener;
  /**
   * The load and show limits come from remote keys medinloti and medinshoti, 5000 and 3000 ms by
   * default.
   */
  public final long loadTimeoutMs;
  public final long showTimeoutMs;
  
  public MediatedInterstitial(Context context, AdapterHolder adapter,
      BannerView banner, HtmlBannerCallback listener) {
    this.adapter = adapter;
    this.banner = banner;
    this.listener = listener;
    RemoteSettings settings = SettingsHolder.settings;
    this.loadTimeoutMs = RemoteSettings.getLong("medinloti", 5000L);
    this.showTimeoutMs = RemoteSettings.getLong("medinshoti", 3000L);
  }
  
  /**
   * An open failure while OPENING goes to onOpenFailed; in other states the error is handled as a
   * load failure.
   */
  public final void onFailed(AdError error) {
    if (this.state == InterstitialState.OPENING) {
      onOpenFailed(error);
      return;
    }
    if (checkState(
        EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT), 
        "failed to load: " + error)) {
      destroy();
      HtmlBannerCallback listener = this.listener;
      InterstitialLoader loader = (InterstitialLoader) listener.context;
      // NO_FILL clears allowFallbackUrl on the loader before the next network is tried.
      if (error == AdError.NO_FILL) {
        loader.allowFallbackUrl = false;
      }
      EventStore.getInstance().markWithError(loader.adId, 
          ((BannerView) listener.bannerHost).networkInfo, error);
      InterstitialLoader.loadNext(loader);
    }
  }
  
  /**
   * Returns whether the state is in expectedStates, logging the message at debug level either way;
   * a null state is never contained, so the result is false.
   */
  public final boolean checkState(EnumSet expectedStates, String message) {
    AppUtils.checkState("Not on UI thread when expected to!", 
        TaskExecutor.isMainThread());
    message = "Mediated interstitial from " 
        + AdNetworks.name(this.banner.getNetworkType()) + " " + message;
    if (expectedStates.contains(this.state)) {
      Log.println(3, "AppBrain", message);
      return true;
    }
    Log.println(3, "AppBrain", message 
        + ", but ignoring because of unexpected state: " + this.state);
    return false;
  }
  
  public final void onOpenFailed(AdError error) {
    if (checkState(EnumSet.of(InterstitialState.OPENING), 
        "failed to open: " + error)) {
      destroy();
      HtmlBannerCallback listener = this.listener;
      EventStore eventStore = EventStore.getInstance();
      String adId = ((InterstitialLoader) listener.context).adId;
      ByteString info = ((BannerView) listener.bannerHost).networkInfo;
      synchronized (eventStore) {
        TrackedEvent trackedEvent = 
            eventStore.findRecord(adId);
        if (trackedEvent != null) {
          // The error code is added as an event and the record is closed with state 4 before the
          // refresh.
          trackedEvent.addEvent(error.code, info);
          trackedEvent.state = 4;
          eventStore.persist(trackedEvent);
        }
      }
      InterstitialLoader loader = 
          (InterstitialLoader) listener.context;
      loader.postRefresh();
    }
  }
  
  public final void destroy() {
    // DESTROYED is set before the adapter call, so an onDestroy that throws is logged once at info
    // level and not retried.
    if (this.state != InterstitialState.DESTROYED) {
      Log.println(3, "AppBrain", "Destroying mediated interstitial from " 
          + AdNetworks.name(this.banner.getNetworkType()));
      this.state = InterstitialState.DESTROYED;
      AdapterHolder adapterHolder = this.adapter;
      try {
        ((AppBrainInterstitialAdapter) adapterHolder.adapter)
        .onDestroy();
        return;
      } catch (Throwable t) {
        Log.println(4, "AppBrain", 
            "Error destroying interstitial: " 
                + AdNetworks.name(adapterHolder.networkType) + ", " + t);
      }
    }
  }
}
