/*
 * Receives ad callbacks and turns them into state changes on either a mediated banner attempt or a
 * mediated interstitial session, picked by kind at construction. With kind 0 the target is a
 * banner context whose entry state gates each event; with any other kind it is an interstitial
 * session whose InterstitialState must pass checkState before an event is acted on. Accepted
 * events record status or timing in the shared EventStore singleton and are then forwarded to the
 * owning loader's listener, so an event that fails its state check never reaches the app.
 */
package app.ads.mediation;

import android.util.Log;

import com.appbrain.mediation.AppBrainBannerAdapter;

import com.appbrain.v;

import adapters.AdapterHolder;
import ads.banner.HtmlBannerCallback;
import banner.AdapterCallback;
import listeners.BannerListener;

import app.mediation.AdError;
import app.mediation.AdNetworks;
import app.mediation.AdapterEntry;
import app.mediation.EventStore;
import app.mediation.InterstitialLoader;
import app.mediation.InterstitialState;
import app.mediation.MediatedBannerLoader;
import app.mediation.MediatedInterstitial;
import app.support.BannerView;

import ads.display.TaskExecutor;

import util.Checks;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * Routes listener events to a banner context (kind 0) or to an interstitial ad session.
 */
public final class AdEventRouter implements BannerListener, v {

    /**
     * Only onClicked switches on this value: 0 means a banner context, anything else an
     * interstitial session. The other callbacks cast target without looking at kind, so a router
     * should only receive the callbacks that match its kind.
     */
    public final int kind;
    public final Object target;

    public AdEventRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // v
    public final void onClicked() {
        switch (this.kind) {
            case 0: {
                AdapterCallback bannerContext = (AdapterCallback) this.target;
                MediatedBannerLoader bannerRequest = (MediatedBannerLoader) bannerContext.request;
                Checks.ensure("Not on UI thread when expected to!", TaskExecutor.isMainThread());
                AdapterEntry mediatedBanner = (AdapterEntry) bannerContext.mediated;
                // Clicks count only in state 3, which onBannerLoaded sets on success; clicks while
                // loading or after a failure (state 4) are dropped.
                if (mediatedBanner.state == 3) {
                    Log.println(3, "AppBrain", "Mediated banner from " + AdNetworks.name(((BannerView) bannerContext.unit).getNetworkType()) + " clicked");
                    EventStore.getInstance().recordShowTime(bannerRequest.placement);
                    bannerRequest.callbacks.onBannerClicked();
                    return;
                }
                return;
            }
            default: {
                MediatedInterstitial adSession = (MediatedInterstitial) this.target;
                InterstitialState adState = adSession.state;
                InterstitialState adState2 = InterstitialState.OPENING;
                // A click can arrive before onOpened; promoting OPENING to OPENED here lets the
                // check below, which accepts only OPENED, pass.
                if (adState == adState2) {
                    adSession.state = InterstitialState.OPENED;
                }
                if (adSession.checkState(EnumSet.of(InterstitialState.OPENED), "clicked")) {
                    HtmlBannerCallback adSlot = adSession.listener;
                    // Marks that a click happened; onClosed later passes this flag to the app's
                    // close callback.
                    adSlot.closed = true;
                    EventStore eventStore = EventStore.getInstance();
                    InterstitialLoader interstitialLoader = (InterstitialLoader) adSlot.context;
                    eventStore.recordShowTime(interstitialLoader.adId);
                    interstitialLoader.listener.onClicked();
                    return;
                }
                return;
            }
        }
    }

    @Override // BannerListener
    public void onBannerLoaded(boolean z) {
        AdapterCallback bannerContext = (AdapterCallback) this.target;
        if (z) {
            BannerView adUnit = (BannerView) bannerContext.unit;
            MediatedBannerLoader bannerRequest = (MediatedBannerLoader) bannerContext.request;
            Checks.ensure("Not on UI thread when expected to!", TaskExecutor.isMainThread());
            AdapterEntry mediatedBanner = (AdapterEntry) bannerContext.mediated;
            int i = mediatedBanner.state;
            // Only states 1 and 2 accept a result, so a late success after a failure (state 4) or
            // a second success (state 3) changes nothing.
            if (i == 1 || i == 2) {
                Log.println(3, "AppBrain", "Successfully loaded mediated banner from ".concat(AdNetworks.name(adUnit.getNetworkType())));
                mediatedBanner.state = 3;
                bannerRequest.stopTimer();
                String str = bannerRequest.placement;
                EventStore eventStore = EventStore.getInstance();
                eventStore.markCompleted(str, adUnit.networkInfo);
                eventStore.markLoaded(str);
                eventStore.markRequested(str, adUnit.networkInfo);
                // The winning adapter is kept on the loader, and its view is handed to the app.
                AdapterHolder adapterWrapper = bannerRequest.mediatedBanner = mediatedBanner.adapter;
                bannerRequest.callbacks.onBannerLoaded(((AppBrainBannerAdapter) adapterWrapper.adapter).getView());
                // Once the banner is delivered, timeoutTask is scheduled to run retryDelayMs
                // later.
                TaskExecutor.postDelayed(bannerRequest.timeoutTask, bannerRequest.retryDelayMs);
                return;
            }
            return;
        }
        Checks.ensure("Not on UI thread when expected to!", TaskExecutor.isMainThread());
        AdapterEntry mediatedBanner2 = (AdapterEntry) bannerContext.mediated;
        int i2 = mediatedBanner2.state;
        if (i2 == 1 || i2 == 2) {
            // The failed adapter is destroyed and set to state 4 before the loader is told, so any
            // later callback from it fails the state checks above.
            mediatedBanner2.adapter.destroy();
            mediatedBanner2.state = 4;
            ((MediatedBannerLoader) bannerContext.request).preferAlt = false;
            ((MediatedBannerLoader) bannerContext.request).onLoadFailed((BannerView) bannerContext.unit, AdError.NO_FILL);
        }
    }

    @Override // v
    public void onClosed(boolean z) {
        MediatedInterstitial adSession = (MediatedInterstitial) this.target;
        // Close is accepted from OPENING as well as OPENED, so a close with no earlier onOpened
        // still tears the session down.
        if (adSession.checkState(EnumSet.of(InterstitialState.OPENING, InterstitialState.OPENED), "closed")) {
            adSession.destroy();
            HtmlBannerCallback adSlot = adSession.listener;
            EventStore eventStore = EventStore.getInstance();
            InterstitialLoader interstitialLoader = (InterstitialLoader) adSlot.context;
            eventStore.markFailed(interstitialLoader.adId);
            // The session is destroyed and a refresh posted before the app hears of the close; the
            // argument is the flag onClicked sets.
            interstitialLoader.postRefresh();
            interstitialLoader.listener.onClosed(adSlot.closed);
        }
    }

    @Override // v
    public void onFailed(int i) {
        AdError adError;
        // Reason 1 maps to NO_FILL; every other code, such as 0 or 2, maps to ERROR.
        if (i == 1) {
            adError = AdError.NO_FILL;
        } else {
            adError = AdError.ERROR;
        }
        ((MediatedInterstitial) this.target).onFailed(adError);
    }

    @Override // v
    public void onOpened() {
        MediatedInterstitial adSession = (MediatedInterstitial) this.target;
        // Open is accepted only from OPENING; a repeat onOpened after the state became OPENED is
        // ignored.
        if (adSession.checkState(EnumSet.of(InterstitialState.OPENING), "opened")) {
            adSession.state = InterstitialState.OPENED;
            HtmlBannerCallback adSlot = adSession.listener;
            EventStore eventStore = EventStore.getInstance();
            InterstitialLoader interstitialLoader = (InterstitialLoader) adSlot.context;
            eventStore.markRequested(interstitialLoader.adId, ((BannerView) adSlot.bannerHost).networkInfo);
            interstitialLoader.listener.onOpened();
        }
    }

    @Override // v
    public void onLoaded() {
        MediatedInterstitial adSession = (MediatedInterstitial) this.target;
        // LOADING_TIMEOUT is accepted too, so a load that finishes after the timeout still marks
        // the session LOADED.
        if (adSession.checkState(EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT), "loaded")) {
            InterstitialState adState = InterstitialState.LOADED;
            adSession.state = adState;
            HtmlBannerCallback adSlot = adSession.listener;
            InterstitialLoader interstitialLoader = (InterstitialLoader) adSlot.context;
            HtmlBannerCallback adSlot2 = interstitialLoader.requests;
            // Taken before the choice below is rewritten: if a session was already chosen, the
            // app's onLoaded is not called again.
            boolean z = adSlot2.context != null;
            if (adSlot2.closed) {
                Checks.warn("Interstitial already shown");
            } else {
                // Keep the first loaded session and release every session after it
                MediatedInterstitial adSession2 = null;
                // Example: for sessions [A LOADING, B LOADED, C LOADING], B becomes the choice, C
                // is destroyed and A is left alone; with no LOADED session the choice becomes
                // null.
                for (MediatedInterstitial adSession3 : (ArrayList<MediatedInterstitial>) adSlot2.bannerHost) {
                    if (adSession2 != null) {
                        adSession3.destroy();
                    } else if (adSession3.state == adState) {
                        adSession2 = adSession3;
                    }
                }
                adSlot2.context = adSession2;
            }
            EventStore.getInstance().markCompleted(interstitialLoader.adId, ((BannerView) adSlot.bannerHost).networkInfo);
            if (!z) {
                interstitialLoader.listener.onLoaded();
            }
        }
    }
}
