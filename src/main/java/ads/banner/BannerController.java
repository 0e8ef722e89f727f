/*
 * Drives one banner through its show, hide, refresh and size callbacks. loadBanner starts a
 * mediated loader and asks the shared config cache for mediation config, and destroyBanner tears
 * that loader down again. The loader field is the shared state: while it is set, no second load
 * starts. Pause and resume calls are forwarded to the mediated adapter once one has loaded.
 */
package ads.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;

import adapters.AdapterHolder;
import app.mediation.AdNetworks;
import app.mediation.ConfigCache;
import app.mediation.EventStore;
import app.mediation.MediatedBannerLoader;
import app.mediation.ResultConsumer;
import listeners.AdListenerHolder;
import com.appbrain.AdId;
import com.appbrain.AppBrainBanner;
import com.appbrain.mediation.AppBrainBannerAdapter;

/**
 * Controls the whole behavior of a banner: When to show/refresh it etc.
 */
public final class BannerController implements Callbacks {
    public final AppBrainBanner container;
    public final AppBrainBanner secondary;
    public final AdOptions callbacks;
    /**
     * Measured size after the latest onSize; used to restore a dimension that later measures as
     * zero.
     */
    public int lastWidth;
    public int lastHeight;
    public final AdListenerHolder handler = new AdListenerHolder(16, this);
    /**
     * Set from the start of a load until destroyBanner runs.
     */
    public MediatedBannerLoader loader;

    public BannerController(AppBrainBanner bannerContainer, AdOptions adOptions, AppBrainBanner bannerContainer2) {
        this.container = bannerContainer;
        this.callbacks = adOptions;
        this.secondary = bannerContainer2;
    }

    @Override
    public final void onShow() {
        loadBanner();
    }

    @Override
    public final void onSize(int width, int height) {
        AppBrainBanner appBrainBanner = this.container;
        // Measures with the given specs first, so the zero checks below look at the fresh result.
        AppBrainBanner.a(appBrainBanner, width, height);
        AppBrainBanner banner = this.container;
        // Keep the last known size while the banner measures as empty
        boolean fixWidth = banner.getMeasuredWidth() == 0 && this.lastWidth > 0;
        boolean fixHeight = banner.getMeasuredHeight() == 0 && this.lastHeight > 0;
        if (fixWidth || fixHeight) {
            // 1073741824 is MeasureSpec.EXACTLY. A width that measures 0 after an earlier 320 is
            // remeasured at exactly 320, while the other dimension keeps its original spec.
            AppBrainBanner.a(banner, fixWidth ? View.MeasureSpec.makeMeasureSpec(this.lastWidth, 1073741824) : width, fixHeight ? View.MeasureSpec.makeMeasureSpec(this.lastHeight, 1073741824) : height);
        }
        this.lastWidth = banner.getMeasuredWidth();
        this.lastHeight = banner.getMeasuredHeight();
    }

    @Override
    public final void onHide() {
        // Starts a load if none is running, then resumes an adapter that has already loaded;
        // adapter failures are only logged, at info level.
        loadBanner();
        MediatedBannerLoader mediatedBannerLoader = this.loader;
        if (mediatedBannerLoader != null) {
            AdapterHolder adapterHolder = mediatedBannerLoader.mediatedBanner;
            if (adapterHolder != null) {
                try {
                    ((AppBrainBannerAdapter) adapterHolder.adapter).onResume();
                } catch (Throwable th) {
                    Log.println(4, "AppBrain", "Error resuming banner: " + AdNetworks.name(adapterHolder.networkType) + ", " + th);
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        // Pauses the mediated adapter if one has loaded; before the first load, nothing happens.
        MediatedBannerLoader mediatedBannerLoader = this.loader;
        if (mediatedBannerLoader != null) {
            AdapterHolder adapterHolder = mediatedBannerLoader.mediatedBanner;
            if (adapterHolder != null) {
                try {
                    ((AppBrainBannerAdapter) adapterHolder.adapter).onPause();
                } catch (Throwable th) {
                    Log.println(4, "AppBrain", "Error pausing banner: " + AdNetworks.name(adapterHolder.networkType) + ", " + th);
                }
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Runs only when no new load started. With no loader the options are disabled, with a
        // loaded banner they are enabled, and with a loader still waiting they are left as they
        // are.
        if (!loadBanner()) {
            MediatedBannerLoader mediatedBannerLoader = this.loader;
            AdOptions adOptions = this.callbacks;
            if (mediatedBannerLoader == null) {
                adOptions.setEnabled(false);
            } else if (mediatedBannerLoader.mediatedBanner != null) {
                adOptions.setEnabled(true);
            }
        }
    }
    public final boolean loadBanner() {
        // A container that is not ready drops any current banner instead of loading, and the call
        // returns false.
        if (!this.container.isReady()) {
            destroyBanner();
        } else if (this.loader == null) {
            
            AppBrainBanner appBrainBanner = this.container;
            // A set f flag on the container also prevents a load.
            if (!appBrainBanner.f) {
                Context context = appBrainBanner.getContext();
                AdOptions adOptions = this.callbacks;
                AdId adIdentifier = adOptions.adId;
                // An event record of kind 2 is created for each load, and the returned string is
                // passed to the loader.
                String createInsertion = EventStore.getInstance().createRecord(adIdentifier, 2);

                MediatedBannerLoader mediatedBannerLoader2 = new MediatedBannerLoader(context, adIdentifier, createInsertion, this.handler);
                
                // The config cache is created lazily on first use and shared by all controllers.
                if (ConfigCache.instance == null) {
                    ConfigCache.instance = new ConfigCache();
                }
                ConfigCache configCache = ConfigCache.instance;
                configCache.fetchConfig(mediatedBannerLoader2.adManager, 2, new ResultConsumer(0, mediatedBannerLoader2));
                
                // Stored so that later calls see a load in progress; returning true tells
                // onRefresh that a new load started.
                this.loader = mediatedBannerLoader2;
                return true;
            }
        }
        return false;
    }
    public final void destroyBanner() {
        MediatedBannerLoader mediatedBannerLoader = this.loader;
        if (mediatedBannerLoader != null) {
            AdapterHolder adapterHolder = mediatedBannerLoader.mediatedBanner;
            if (adapterHolder != null) {
                // Only a loaded adapter is destroyed and has its placement marked failed in the
                // event store.
                adapterHolder.destroy();
                EventStore.getInstance().markFailed(mediatedBannerLoader.placement);
            }
            
            mediatedBannerLoader.releaseAll();
            mediatedBannerLoader.destroyed = true;
            // Cleared so the next loadBanner starts a fresh loader; the container's views are
            // removed last.
            this.loader = null;
            this.container.removeAllViews();
        }
    }
}
