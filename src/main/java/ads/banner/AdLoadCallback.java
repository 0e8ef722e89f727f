package ads.banner;

import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;

import ads.core.ValueConsumer;
import ads.host.AdHost;
import ads.host.Placement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdLoadCallback implements ValueConsumer {
    public final int mode;
    public final AnimationStopTask task;

    public AdLoadCallback(AnimationStopTask animationStopTask, int mode) {
        this.mode = mode;
        this.task = animationStopTask;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        AnimationStopTask animationStopTask = this.task;
        switch (mode) {
            case 0:
                AdHost host = animationStopTask.host;
                AdRequest request = animationStopTask.request;
                Integer placementId = null;
                if (((Boolean) obj).booleanValue()) {
                    boolean useCache;
                    if (!host.view.isInEditMode()) {
                        RemoteSettings settings = SettingsHolder.settings;
                        // Outside edit mode, a remote "nbp" chance picks the cached path, 5% by
                        // default; the layout editor always takes the fallback path.
                        double chance = RemoteSettings.getDouble("nbp", 0.05D);
                        useCache = Math.random() < chance;
                    } else {
                        useCache = false;
                    }
                    Context context = host.view.getContext();
                    List entries = AdGate.entries;
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(context,
                            android.R.style.Theme_DeviceDefault_Light);
                    if (useCache) {
                        AdLoadCallback cacheCallback = animationStopTask.cacheCallback;
                        Placement placement = request.placement;
                        if (placement != null) {
                            placementId = placement.id;
                        }
                        if (AdCache.instance == null) {
                            AdCache.instance = new AdCache(0);
                        }
                        AdCache cache = AdCache.instance;
                        String tag = request.tag;
                        CachedAdCallback callback = new CachedAdCallback(cacheCallback, wrapper, request);
                        HashMap pending = (HashMap) cache.pending;
                        CacheKey key = new CacheKey(placementId, tag);
                        CacheEntry entry = (CacheEntry) ((HashMap) cache.cached).get(key);
                        // A live cached entry is delivered at once. Otherwise the callback is
                        // queued under its key, and only the first waiter for a key starts a
                        // fetch, so duplicate requests share one load.
                        if (entry != null && entry.expiresAt > SystemClock.elapsedRealtime()) {
                            callback.accept(entry.value);
                        } else {
                            boolean alreadyPending = pending.containsKey(key);
                            List list = (List) pending.get(key);
                            if (list == null) {
                                list = new ArrayList<>();
                                pending.put(key, list);
                            }
                            list.add(callback);
                            if (!alreadyPending) {
                                SystemClock.elapsedRealtime();
                                new FetchTask(cache, key).launch(new Void[0]);
                            }
                        }
                    } else {
                        animationStopTask.current = new FallbackAd(wrapper, request);
                        animationStopTask.replaceView();
                        animationStopTask.notifyChanged();
                        // In every branch, onResult runs after the view is replaced, and loading
                        // is cleared last so no new load starts while the view is changing.
                        request.onResult(animationStopTask.current != null);
                        animationStopTask.loading = false;
                    }
                } else {
                    animationStopTask.current = null;
                    animationStopTask.replaceView();
                    animationStopTask.notifyChanged();
                    request.onResult(animationStopTask.current != null);
                    animationStopTask.loading = false;
                }
                return;
            default:
                AdSizeSelector ad = (AdSizeSelector) obj;
                // A null result is replaced by a fallback ad, so onResult here always reports
                // true.
                if (ad == null) {
                    Context fallbackContext = animationStopTask.host.view.getContext();
                    AdRequest fallbackRequest = animationStopTask.request;
                    ad = new FallbackAd(fallbackContext, fallbackRequest);
                }
                animationStopTask.current = ad;
                animationStopTask.replaceView();
                animationStopTask.notifyChanged();
                animationStopTask.request.onResult(animationStopTask.current != null);
                animationStopTask.loading = false;
                return;
        }
    }
}
