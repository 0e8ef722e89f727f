/*
 * Completes a banner load for a BannerViewController, and mode picks the kind of result: mode 0
 * receives a Boolean saying whether an ad may be shown, and any other mode receives a loaded
 * AdSizeSelector. Each path that finishes here stores the result in bannerAd, updates the view,
 * reports an impression, enables the options when an ad is present and clears loading. In mode 0,
 * a small random share of loads goes through the shared AdCache instead of building an
 * AdViewFactory directly.
 */
package ads.banner;

import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;

import ads.display.ResultCallback;
import com.appbrain.AdId;
import com.appbrain.AppBrainBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdLoadCallback implements ResultCallback {
    public final int mode;
    public final BannerViewController task;

    public AdLoadCallback(BannerViewController animationStopTask, int mode) {
        this.mode = mode;
        this.task = animationStopTask;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        BannerViewController animationStopTask = this.task;
        switch (mode) {
            case 0:
                AppBrainBanner host = animationStopTask.host;
                AdOptions request = animationStopTask.settings;
                Integer placementId = null;
                if (((Boolean) obj).booleanValue()) {
                    boolean useCache;
                    // Edit mode, the layout-preview render, never uses the cache. Otherwise remote
                    // setting nbp (default 0.05) is the chance of taking the cache path, about one
                    // load in twenty.
                    if (!host.isInEditMode()) {
                        RemoteSettings settings = SettingsHolder.settings;
                        double chance = RemoteSettings.getDouble("nbp", 0.05D);
                        useCache = Math.random() < chance;
                    } else {
                        useCache = false;
                    }
                    Context context = host.getContext();
                    List entries = AdDisplayUtil.items;
                    // Both paths build the ad from this light-themed context rather than the
                    // host's own theme.
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(context,
                            android.R.style.Theme_DeviceDefault_Light);
                    if (useCache) {
                        AdLoadCallback cacheCallback = animationStopTask.loadCallback;
                        AdId placement = request.adId;
                        if (placement != null) {
                            placementId = placement.id;
                        }
                        if (AdCache.instance == null) {
                            AdCache.instance = new AdCache(0);
                        }
                        AdCache cache = AdCache.instance;
                        String tag = request.customAnalytics;
                        BannerResponseHandler callback = new BannerResponseHandler(cacheCallback, wrapper, request);
                        HashMap pending = (HashMap) cache.pending;
                        CacheKey key = new CacheKey(placementId, tag);
                        // A cached entry is used only while expiresAt is ahead of elapsedRealtime,
                        // which counts from boot and ignores wall-clock changes; the callback then
                        // gets its source at once.
                        ExpiryTimer entry = (ExpiryTimer) ((HashMap) cache.cached).get(key);
                        if (entry != null && entry.expiresAt > SystemClock.elapsedRealtime()) {
                            callback.accept(entry.source);
                        } else {
                            // Callbacks for one key share a list. Only the request that found no
                            // list starts a SettingsLoader, so concurrent loads for the same
                            // placement and tag share one loader.
                            boolean alreadyPending = pending.containsKey(key);
                            List list = (List) pending.get(key);
                            if (list == null) {
                                list = new ArrayList<>();
                                pending.put(key, list);
                            }
                            list.add(callback);
                            if (!alreadyPending) {
                                SystemClock.elapsedRealtime();
                                new SettingsLoader(cache, key).executeWithParams(new Void[0]);
                            }
                        }
                    } else {
                        animationStopTask.bannerAd = new AdViewFactory(wrapper, request);
                        animationStopTask.updateAdView();
                        animationStopTask.reportImpression();
                        request.setEnabled(animationStopTask.bannerAd != null);
                        animationStopTask.loading = false;
                    }
                } else {
                    // False means no ad: bannerAd is cleared, and the same completion steps run,
                    // leaving the options disabled.
                    animationStopTask.bannerAd = null;
                    animationStopTask.updateAdView();
                    animationStopTask.reportImpression();
                    request.setEnabled(animationStopTask.bannerAd != null);
                    animationStopTask.loading = false;
                }
                return;
            default:
                // A null selector falls back to an AdViewFactory built from the host's unthemed
                // context and options.
                AdSizeSelector ad = (AdSizeSelector) obj;
                if (ad == null) {
                    Context fallbackContext = animationStopTask.host.getContext();
                    AdOptions fallbackRequest = animationStopTask.settings;
                    ad = new AdViewFactory(fallbackContext, fallbackRequest);
                }
                animationStopTask.bannerAd = ad;
                animationStopTask.updateAdView();
                animationStopTask.reportImpression();
                animationStopTask.settings.setEnabled(animationStopTask.bannerAd != null);
                animationStopTask.loading = false;
                return;
        }
    }
}
