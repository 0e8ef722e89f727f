package app.ads.mediation;

import android.util.Log;

import androidx.lifecycle.v0_2;

import com.appbrain.mediation.AppBrainBannerAdapter;

import adapter.AdapterWrapper;
import banner.AdSlot;
import banner.BannerContext;
import banner.BannerHolder;
import listeners.BannerListener;
import listeners.CalculatorListener;

import app.mediation.AdError;
import ads.AdSession;
import ads.AdState;
import ads.BannerRequest;
import app.mediation.EventStore;
import app.mediation.InterstitialLoader;
import ads.MediatedBanner;
import support.AdUnit;

import util.Checks;
import util.TaskExecutor;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * Routes listener events to a banner context (kind 0) or to an interstitial ad session.
 */
public final class AdEventRouter implements BannerListener, CalculatorListener {

    public final int kind;
    public final Object target;

    public AdEventRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // CalculatorListener
    public final void onClicked() {
        switch (this.kind) {
            // Clicks count only when the mediated banner is in state 3, the state set after a
            // successful load.
            case 0: {
                BannerContext bannerContext = (BannerContext) this.target;
                BannerRequest bannerRequest = (BannerRequest) bannerContext.request;
                // Banner state is read and changed only on the main thread, so this check comes
                // before any access.
                Checks.ensure("Not on UI thread when expected to!", TaskExecutor.isMainThread());
                MediatedBanner mediatedBanner = (MediatedBanner) bannerContext.mediated;
                if (mediatedBanner.state == 3) {
                    Log.println(3, "AppBrain", "Mediated banner from " + v0_2.q(((AdUnit) bannerContext.unit).getName()) + " clicked");
                    EventStore.getInstance().recordShowTime(bannerRequest.adId);
                    ((BannerHolder) bannerRequest.holder.owner).listener.onClicked();
                    return;
                }
                return;
            }
            default: {
                AdSession adSession = (AdSession) this.target;
                AdState adState = adSession.state;
                AdState adState2 = AdState.OPENING;
                // A click can arrive before the opened event, so an opening session is first moved
                // to opened.
                if (adState == adState2) {
                    adSession.state = AdState.OPENED;
                }
                if (adSession.checkState(EnumSet.of(AdState.OPENED), "clicked")) {
                    AdSlot adSlot = adSession.slot;
                    // Marks the slot as shown so the close handler reports the ad as seen.
                    adSlot.shown = true;
                    EventStore eventStore = EventStore.getInstance();
                    InterstitialLoader interstitialLoader = (InterstitialLoader) adSlot.ref;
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
        BannerContext bannerContext = (BannerContext) this.target;
        if (z) {
            AdUnit adUnit = (AdUnit) bannerContext.unit;
            BannerRequest bannerRequest = (BannerRequest) bannerContext.request;
            Checks.ensure("Not on UI thread when expected to!", TaskExecutor.isMainThread());
            MediatedBanner mediatedBanner = (MediatedBanner) bannerContext.mediated;
            int i = mediatedBanner.state;
            // States 1 and 2 are the loading states; a late result after a timeout or a failure is
            // ignored.
            if (i == 1 || i == 2) {
                Log.println(3, "AppBrain", "Successfully loaded mediated banner from ".concat(v0_2.q(adUnit.getName())));
                mediatedBanner.state = 3;
                bannerRequest.stopTimer();
                String str = bannerRequest.adId;
                EventStore eventStore = EventStore.getInstance();
                eventStore.markCompleted(str, adUnit.extras);
                eventStore.markLoaded(str);
                eventStore.markRequested(str, adUnit.extras);
                // The adapter is handed to the request before its view is taken, so the request
                // owns the loaded adapter.
                AdapterWrapper adapterWrapper = bannerRequest.adapter = mediatedBanner.adapter;
                bannerRequest.holder.setView(((AppBrainBannerAdapter) adapterWrapper.adapter).getView());
                // Starts the display timeout only once the view has been set.
                TaskExecutor.runOnUiThreadDelayed(bannerRequest.timeoutTask, bannerRequest.timeout);
                return;
            }
            return;
        }
        Checks.ensure("Not on UI thread when expected to!", TaskExecutor.isMainThread());
        MediatedBanner mediatedBanner2 = (MediatedBanner) bannerContext.mediated;
        int i2 = mediatedBanner2.state;
        // A failure in a loading state destroys the adapter and moves to state 4, so later
        // callbacks for it are ignored.
        if (i2 == 1 || i2 == 2) {
            mediatedBanner2.adapter.destroy();
            mediatedBanner2.state = 4;
            ((BannerRequest) bannerContext.request).pending = false;
            ((BannerRequest) bannerContext.request).fail((AdUnit) bannerContext.unit, AdError.NO_FILL);
        }
    }

    @Override // CalculatorListener
    public void onClosed(boolean z) {
        AdSession adSession = (AdSession) this.target;
        // A close is accepted from both opening and opened, because the opened event may never
        // arrive.
        if (adSession.checkState(EnumSet.of(AdState.OPENING, AdState.OPENED), "closed")) {
            // The session is released before the loader refreshes, so the next load does not reuse
            // it.
            adSession.release();
            AdSlot adSlot = adSession.slot;
            EventStore eventStore = EventStore.getInstance();
            InterstitialLoader interstitialLoader = (InterstitialLoader) adSlot.ref;
            eventStore.markFailed(interstitialLoader.adId);
            interstitialLoader.postRefresh();
            interstitialLoader.listener.onClosed(adSlot.shown);
        }
    }

    @Override // CalculatorListener
    public void onFailed(int i) {
        AdError adError;
        // Error 1 maps to no fill; every other code becomes a generic error.
        if (i == 1) {
            adError = AdError.NO_FILL;
        } else {
            adError = AdError.ERROR;
        }
        ((AdSession) this.target).fail(adError);
    }

    @Override // CalculatorListener
    public void onOpened() {
        AdSession adSession = (AdSession) this.target;
        if (adSession.checkState(EnumSet.of(AdState.OPENING), "opened")) {
            adSession.state = AdState.OPENED;
            AdSlot adSlot = adSession.slot;
            EventStore eventStore = EventStore.getInstance();
            InterstitialLoader interstitialLoader = (InterstitialLoader) adSlot.ref;
            eventStore.markRequested(interstitialLoader.adId, ((AdUnit) adSlot.list).extras);
            interstitialLoader.listener.onOpened();
        }
    }

    @Override // CalculatorListener
    public void onLoaded() {
        AdSession adSession = (AdSession) this.target;
        // A load that arrives after the loading timeout still counts.
        if (adSession.checkState(EnumSet.of(AdState.LOADING, AdState.LOADING_TIMEOUT), "loaded")) {
            AdState adState = AdState.LOADED;
            adSession.state = adState;
            AdSlot adSlot = adSession.slot;
            InterstitialLoader interstitialLoader = (InterstitialLoader) adSlot.ref;
            AdSlot adSlot2 = interstitialLoader.requests;
            // Read before the sessions are scanned, so the listener hears about a load only the
            // first time a session is ready.
            boolean z = adSlot2.ref != null;
            // Once the slot has been shown, new loads are not kept in its place.
            if (adSlot2.shown) {
                Checks.warn("Interstitial already shown");
            } else {
                // Keep the first loaded session and release every session after it
                AdSession adSession2 = null;
                // The first session in list order that is in the loaded state becomes the slot's
                // ad; the ones after it are released.
                for (AdSession adSession3 : (ArrayList<AdSession>) adSlot2.list) {
                    if (adSession2 != null) {
                        adSession3.release();
                    } else if (adSession3.state == adState) {
                        adSession2 = adSession3;
                    }
                }
                adSlot2.ref = adSession2;
            }
            EventStore.getInstance().markCompleted(interstitialLoader.adId, ((AdUnit) adSlot.list).extras);
            // Repeat loads are recorded but not reported to the listener again.
            if (!z) {
                interstitialLoader.listener.onLoaded();
            }
        }
    }
}
