package app.mediation;

import android.app.Activity;
import android.util.Log;

import ads.banner.RemoteConfig;
import ads.banner.RequestQueue;

import androidx.lifecycle.v0_2;

import app.adapters.AdapterHolder;
import app.ads.CalculatorListener;
import app.ads.LifecycleHook;
import app.ads.Placement;
import app.enums.IntEnums;
import app.lifecycle.Lifecycles;
import app.support.AdapterConfig;
import app.util.AppUtil;
import app.util.TaskExecutor;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Drives the mediation waterfall for one interstitial placement, trying adapter configurations in
 * turn until one loads or none remain.
 */
public final class InterstitialLoader {
    public static final int FLAG_NONE = 0;
    public final AdapterChooser adapterChooser = new AdapterChooser(0);
    public final Activity activity;
    public final String adId;
    public boolean allowFallbackUrl = true;
    public final LifecycleHook lifecycleObserver;
    public boolean loadScheduled;
    public final CalculatorListener listener;
    public final Placement placement;
    public final RequestQueue requests = new RequestQueue();
    public boolean shown;

    public InterstitialLoader(Activity activity, Placement placement, String adId, Lifecycles adListener) {
        this.activity = activity;
        this.placement = placement;
        this.adId = adId;
        this.listener = adListener;
        LifecycleHook lifecycleObserver = new LifecycleHook(1, this);
        Lifecycles.register(activity, lifecycleObserver);
        this.lifecycleObserver = lifecycleObserver;
    }

    public final void postRefresh() {
        TaskExecutor.post(new LoaderTask(this, 1));
    }

    /**
     * Each pass either starts one adapter request or stops; it stops early while any request is
     * still loading or already loaded, so at most one request is in flight.
     */
    public static void loadNext(InterstitialLoader loader) {
        RequestQueue requests;
        AdapterConfig current;
        AdapterHolder adapterHolder;
        while (true) {
            requests = loader.requests;
            if (requests.closed) {
                return;
            }
            Iterator it = ((ArrayList) requests.items).iterator();
            while (it.hasNext()) {
                RequestState state = ((InterstitialRequest) it.next()).state;
                if (state == RequestState.LOADING || state == RequestState.LOADED) {
                    return;
                }
            }
            // A null from the chooser means the waterfall is exhausted.
            current = loader.adapterChooser.next();
            if (current == null) {
                Iterator it2 = ((ArrayList) requests.items).iterator();
                while (it2.hasNext()) {
                    // A request that timed out may still answer late, so the final outcome is
                    // deferred by the "medinwati" delay (10000 ms by default) instead of reporting
                    // failure now; loadScheduled keeps this to one delayed retry.
                    if (((InterstitialRequest) it2.next()).state == RequestState.LOADING_TIMEOUT) {
                        if (!loader.loadScheduled) {
                            loader.loadScheduled = true;
                            TaskExecutor.postDelayed(new LoaderTask(loader, 2), RemoteConfig.getLong("medinwati", 10000L));
                        }
                        return;
                    }
                }
                EventStore eventStore = EventStore.getInstance();
                String adId = loader.adId;
                synchronized (eventStore) {
                    TrackedEvent trackedEvent = eventStore.findRecord(adId);
                    if (trackedEvent != null) {
                        // State 4 marks the tracked record as finished, and persisting it in that
                        // state queues it for upload.
                        trackedEvent.state = 4;
                        eventStore.persist(trackedEvent);
                    }
                }
                loader.postRefresh();
                loader.listener.onLoadEnd(1);
                return;
            }
            adapterHolder = null;
            // Only configurations with bit 1 set are tried; any other configuration falls through
            // and is logged as ADAPTER_NOT_FOUND.
            if ((current.configFlags & 1) == 1) {
                int adapterKind = current.adapterKind();
                AppBrainInterstitialAdapter adapter;
                String className;
                // Adapters other than the built-in one are instantiated by class name
                switch (AdapterTypeSwitch.indices[IntEnums.ordinal(adapterKind)]) {
                    case 1:
                        adapter = new AppBrainAppBrainInterstitialAdapter();
                        break;
                    case 2:
                        className = "com.appbrain.mediation.AdMobAppBrainInterstitialAdapter";
                        adapter = (AppBrainInterstitialAdapter) android.support.v4.media.session.a_2.d(className);
                        break;
                    case 3:
                        className = "com.appbrain.facebook.FacebookAppBrainInterstitialAdapter";
                        adapter = (AppBrainInterstitialAdapter) android.support.v4.media.session.a_2.d(className);
                        break;
                    case 4:
                        className = "com.appbrain.chartboost.ChartboostAppBrainInterstitialAdapter";
                        adapter = (AppBrainInterstitialAdapter) android.support.v4.media.session.a_2.d(className);
                        break;
                    case 5:
                        className = "com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter";
                        adapter = (AppBrainInterstitialAdapter) android.support.v4.media.session.a_2.d(className);
                        break;
                    case 6:
                        className = "com.appbrain.mopub.MoPubAppBrainInterstitialAdapter";
                        adapter = (AppBrainInterstitialAdapter) android.support.v4.media.session.a_2.d(className);
                        break;
                    default:
                        adapter = null;
                        break;
                }
                if (adapter != null) {
                    adapterHolder = new AdapterHolder(adapter, adapterKind, 3);
                }
            }
            if (adapterHolder != null) {
                break;
            }
            // Records the missing adapter and loops to the next configuration rather than stopping
            // the waterfall.
            EventStore.getInstance().markWithError(loader.adId, current.key, AdError.ADAPTER_NOT_FOUND);
        }
        InterstitialRequest item = new InterstitialRequest(loader.activity, adapterHolder, current, new RequestQueue(loader, current));
        // The queue can close between the check at the loop top and this point; the request is
        // then still started but not tracked in the queue.
        if (requests.closed) {
            AppUtil.warn("Interstitial already shown");
        } else {
            ((ArrayList) requests.items).add(item);
        }
        Activity activity = loader.activity;
        boolean allowFallbackUrl = loader.allowFallbackUrl;
        // A request that already has a state was started or resolved elsewhere, so it is not
        // started twice.
        if (item.state != null) {
            return;
        }
        item.state = RequestState.LOADING;
        StringBuilder sb = new StringBuilder("Requesting mediated interstitial from ");
        int adapterKind = current.adapterKind();
        sb.append(v0_2.q(adapterKind));
        Log.println(3, "AppBrain", sb.toString());
        // The fallback URL is used only when fallback is disallowed and the configuration has bit
        // 8 set.
        String str = (allowFallbackUrl || (current.configFlags & 8) != 8) ? current.url : current.fallbackUrl;
        try {
            ((AppBrainInterstitialAdapter) adapterHolder.adapter).requestInterstitialAd(activity, str, item);
        } catch (Throwable th) {
            StringBuilder sb2 = new StringBuilder("Error requesting interstitial: ");
            int i = adapterHolder.kind;
            sb2.append(v0_2.q(i));
            sb2.append(", ");
            sb2.append(th);
            Log.println(4, "AppBrain", sb2.toString());
            item.fail(AdError.ERROR);
            return;
        }
        // Arms a timeout for this request; it only starts after the adapter call returned
        // normally.
        TaskExecutor.postDelayed(new RequestTimeoutTask(item, 0), item.timeoutMillis);
    }
}
