/*
 * Loads a mediated interstitial by trying ad networks one at a time in the order NetworkQueue
 * gives. loadNext skips networks whose adapter cannot be built, records each step in EventStore
 * under adId, and starts at most one request per call, guarded by a timeout task. When the queue
 * runs dry, it either waits for a timed-out request with a delayed retry, or marks the record
 * failed and reports failure to the listener. The constructor registers the loader with the
 * activity's lifecycle.
 */
package app.mediation;

import android.app.Activity;
import android.util.Log;

import ads.banner.HtmlBannerCallback;
import ads.banner.RemoteSettings;
import ads.display.TaskExecutor;

import adapters.AdapterHolder;
import app.ads.LifecycleHook;
import app.ads.mediation.AdEventRouter;
import app.support.BannerView;

import com.appbrain.AdId;
import com.appbrain.v;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import util.Checks;
import util.EnumUnboxing;

import java.util.ArrayList;
import java.util.Iterator;

public final class InterstitialLoader {
    public static final int FLAG_NONE = 0;
    public final NetworkQueue adapterChooser = new NetworkQueue();
    public final Activity activity;
    public final String adId;
    /**
     * When false, entries with flag bit 8 request their alternate ad unit id instead of the
     * primary one.
     */
    public boolean allowFallbackUrl = true;
    public final LifecycleHook lifecycleObserver;
    /**
     * Set when a delayed retry is posted; while it is set, loadNext posts no further retry.
     */
    public boolean loadScheduled;
    public final v listener;
    public final AdId placement;
    /**
     * Holds the created MediatedInterstitial items in bannerHost, plus a closed flag that makes
     * loadNext return at once.
     */
    public final HtmlBannerCallback requests = new HtmlBannerCallback();
    public boolean shown;

    public InterstitialLoader(Activity activity, AdId placement, String adId, v adListener) {
        this.activity = activity;
        this.placement = placement;
        this.adId = adId;
        this.listener = adListener;
        LifecycleHook lifecycleObserver = new LifecycleHook(1, this);
        LifecycleHook.register(activity, lifecycleObserver);
        this.lifecycleObserver = lifecycleObserver;
    }

    /** Its activity was destroyed: shuts the loader down at once (InterstitialTask kind 1). */
    public final void release() {
        new InterstitialTask(this, 1).run();
    }

    /**
     * Queues the same kind-1 task that release runs, handing it to TaskExecutor.postToMain instead
     * of running it inline.
     */
    public final void postRefresh() {
        TaskExecutor.postToMain(new InterstitialTask(this, 1));
    }

    /**
     * Each loop pass takes the next queue entry. A pass that cannot build an adapter logs
     * ADAPTER_NOT_FOUND and continues, so a call ends only after starting a request, finding one
     * in flight, or running out of entries.
     */
    public static void loadNext(InterstitialLoader loader) {
        HtmlBannerCallback requests;
        BannerView current;
        AdapterHolder adapterHolder;
        while (true) {
            requests = loader.requests;
            if (requests.closed) {
                return;
            }
            // Only one request runs at a time: any item that is loading or loaded ends this call.
            Iterator it = ((ArrayList) requests.bannerHost).iterator();
            while (it.hasNext()) {
                InterstitialState state = ((MediatedInterstitial) it.next()).state;
                if (state == InterstitialState.LOADING || state == InterstitialState.LOADED) {
                    return;
                }
            }
            current = loader.adapterChooser.next();
            if (current == null) {
                // With the queue empty, a request that has timed out but not yet failed may still
                // deliver. In that case a retry is posted after the remote delay (default 10000
                // ms) instead of failing.
                Iterator it2 = ((ArrayList) requests.bannerHost).iterator();
                while (it2.hasNext()) {
                    if (((MediatedInterstitial) it2.next()).state == InterstitialState.LOADING_TIMEOUT) {
                        if (!loader.loadScheduled) {
                            loader.loadScheduled = true;
                            TaskExecutor.postDelayed(new InterstitialTask(loader, 2), RemoteSettings.getLong("medinwati", 10000L));
                        }
                        return;
                    }
                }
                // No request is left, so the record is set to state 4 under the store's lock,
                // which persists it and triggers a flush, before the listener hears of the
                // failure.
                EventStore eventStore = EventStore.getInstance();
                String adId = loader.adId;
                synchronized (eventStore) {
                    TrackedEvent trackedEvent = eventStore.findRecord(adId);
                    if (trackedEvent != null) {
                        trackedEvent.state = 4;
                        eventStore.persist(trackedEvent);
                    }
                }
                loader.postRefresh();
                loader.listener.onFailed(1);
                return;
            }
            adapterHolder = null;
            // Only entries with flag bit 1 are tried; the others fall through as adapter not
            // found.
            if ((current.flags & 1) == 1) {
                int adapterKind = current.getNetworkType();
                AppBrainInterstitialAdapter adapter;
                String className;
                // Adapters other than the built-in one are instantiated by class name
                switch (AdapterTypeMap.typeMap[EnumUnboxing.ordinal(adapterKind)]) {
                    case 1:
                        adapter = new AppBrainAppBrainInterstitialAdapter();
                        break;
                    case 2:
                        className = "com.appbrain.mediation.AdMobAppBrainInterstitialAdapter";
                        adapter = (AppBrainInterstitialAdapter) AdNetworks.newAdapter(className);
                        break;
                    case 3:
                        className = "com.appbrain.facebook.FacebookAppBrainInterstitialAdapter";
                        adapter = (AppBrainInterstitialAdapter) AdNetworks.newAdapter(className);
                        break;
                    case 4:
                        className = "com.appbrain.chartboost.ChartboostAppBrainInterstitialAdapter";
                        adapter = (AppBrainInterstitialAdapter) AdNetworks.newAdapter(className);
                        break;
                    case 5:
                        className = "com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter";
                        adapter = (AppBrainInterstitialAdapter) AdNetworks.newAdapter(className);
                        break;
                    case 6:
                        className = "com.appbrain.mopub.MoPubAppBrainInterstitialAdapter";
                        adapter = (AppBrainInterstitialAdapter) AdNetworks.newAdapter(className);
                        break;
                    default:
                        adapter = null;
                        break;
                }
                // A null adapter, whether from the type mapping or from AdNetworks.newAdapter,
                // also counts as not found.
                if (adapter != null) {
                    adapterHolder = new AdapterHolder(adapter, adapterKind, 3);
                }
            }
            if (adapterHolder != null) {
                break;
            }
            EventStore.getInstance().markWithError(loader.adId, current.networkInfo, AdError.ADAPTER_NOT_FOUND);
        }
        MediatedInterstitial item = new MediatedInterstitial(loader.activity, adapterHolder, current, new HtmlBannerCallback(loader, current));
        if (requests.closed) {
            Checks.warn("Interstitial already shown");
        } else {
            ((ArrayList) requests.bannerHost).add(item);
        }
        Activity activity = loader.activity;
        boolean allowFallbackUrl = loader.allowFallbackUrl;
        // An item whose state is already set is not requested again.
        if (item.state != null) {
            return;
        }
        item.state = InterstitialState.LOADING;
        StringBuilder sb = new StringBuilder("Requesting mediated interstitial from ");
        int adapterKind = current.getNetworkType();
        sb.append(AdNetworks.name(adapterKind));
        // Priority 3 is Log.DEBUG.
        Log.println(3, "AppBrain", sb.toString());
        // Uses the primary ad unit id unless fallback is disallowed and flag bit 8 is set; for
        // example, allowFallbackUrl false with flags 9 picks altAdUnitId.
        String str = (allowFallbackUrl || (current.flags & 8) != 8) ? current.adUnitId : current.altAdUnitId;
        // Any throwable from the adapter is logged at Log.INFO (4) and turned into an ERROR
        // failure on the item, and no timeout is armed.
        try {
            ((AppBrainInterstitialAdapter) adapterHolder.adapter).requestInterstitialAd(activity, str, new AdEventRouter(1, item));
        } catch (Throwable th) {
            StringBuilder sb2 = new StringBuilder("Error requesting interstitial: ");
            int i = adapterHolder.networkType;
            sb2.append(AdNetworks.name(i));
            sb2.append(", ");
            sb2.append(th);
            Log.println(4, "AppBrain", sb2.toString());
            item.onFailed(AdError.ERROR);
            return;
        }
        // Arms the item's load timeout, which fires after loadTimeoutMs milliseconds.
        TaskExecutor.postDelayed(new InterstitialTimeoutTask(item, 0), item.loadTimeoutMs);
    }
}
