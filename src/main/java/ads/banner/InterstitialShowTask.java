/*
 * Shows an interstitial, first trying an already mediated one and otherwise choosing among a skip
 * screen, a fallback ad and the regular ad path. run reads the mediation loader's candidate list,
 * keeps only its selected candidate, asks that candidate's adapter to show, and on success posts a
 * timeout task and records the ad id with the event store. Whenever no mediated ad opens,
 * including when the loader is null, control drops through to a choice driven by the request type,
 * the skip chance and the remotely set popup chance.
 */
package ads.banner;

import android.app.Activity;
import android.util.Log;

import adapters.AdapterHolder;
import ads.display.DelimitedValue;
import ads.display.TaskExecutor;
import app.mediation.AdError;
import app.mediation.EventStore;
import app.mediation.InterstitialLoader;
import app.mediation.InterstitialState;
import app.mediation.InterstitialTimeoutTask;
import app.mediation.MediatedInterstitial;
import app.wire.SkipReason;
import app.mediation.AdNetworks;
import com.appbrain.v;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable carrying every input for one show attempt; the fields are set at construction and only
 * read by run.
 */
public final class InterstitialShowTask implements Runnable {
    public final Activity activity;
    public final boolean canFallback;
    public final InterstitialOptions adRequest;
    public final v listener;
    public final InterstitialLoader mediationState;
    /**
     * Probability compared against Math.random, which returns values in [0, 1); 0 never skips and
     * 1 always skips, for request types other than 2 and 3.
     */
    public final double skipChance;
    public final SkipReason skipReason;

    public InterstitialShowTask(Activity activity, boolean canFallback, InterstitialOptions adRequest,
            v listener, InterstitialLoader mediationState, double skipChance,
            SkipReason skipReason) {
        this.activity = activity;
        this.canFallback = canFallback;
        this.adRequest = adRequest;
        this.listener = listener;
        this.mediationState = mediationState;
        this.skipChance = skipChance;
        this.skipReason = skipReason;
    }

    @Override
    public final void run() {
        List displayedAds = AdDisplayUtil.displayedAds;
        InterstitialLoader mediationState = this.mediationState;
        if (mediationState != null) {
            boolean shown = mediationState.shown;
            // Set to 1 only when the adapter reports the interstitial shown; every other outcome
            // leaves it 0 so the non-mediated path runs.
            int opened = 0;
            if (!shown) {
                HtmlBannerCallback requests = mediationState.requests;
                boolean closed = requests.closed;
                MediatedInterstitial interstitial = null;
                // Selection happens once: closed is set after the first pass, so a later run with
                // the same loader skips this block and gets no interstitial from it.
                if (!closed && (MediatedInterstitial) requests.context != null) {
                    // Destroy every other candidate; only the chosen one is kept.
                    ArrayList candidates = (ArrayList) requests.bannerHost;
                    int size = candidates.size();
                    int index = 0;
                    while (index < size) {
                        Object candidate = candidates.get(index);
                        index++;
                        MediatedInterstitial other = (MediatedInterstitial) candidate;
                        if (other != (MediatedInterstitial) requests.context) {
                            other.destroy();
                        }
                    }
                    requests.closed = true;
                    interstitial = (MediatedInterstitial) requests.context;
                }
                if (interstitial != null) {
                    // Only a LOADED candidate is shown; switching it to OPENING before the call
                    // stops this state check from passing again for the same candidate.
                    if (interstitial.state == InterstitialState.LOADED) {
                        interstitial.state = InterstitialState.OPENING;
                        Log.println(3, "AppBrain",
                                "Showing mediated interstitial from ".concat(
                                        AdNetworks.name(interstitial.banner.getNetworkType())));
                        AdapterHolder adapterHolder = interstitial.adapter;
                        boolean showInterstitial;
                        // Any Throwable from the adapter, not only exceptions, is logged and
                        // treated as a failed show, so the open-failure path still runs.
                        try {
                            showInterstitial = ((AppBrainInterstitialAdapter) adapterHolder.adapter).showInterstitial();
                        } catch (Throwable error) {
                            Log.println(4, "AppBrain",
                                    "Error showing interstitial: " + AdNetworks.name(adapterHolder.networkType)
                                            + ", " + error);
                            showInterstitial = false;
                        }
                        if (!showInterstitial) {
                            interstitial.onOpenFailed(AdError.ERROR);
                        } else {
                            // The timeout task is posted showTimeoutMs after the show call returns
                            // true.
                            TaskExecutor.postDelayed(new InterstitialTimeoutTask(interstitial, 1),
                                    interstitial.showTimeoutMs);
                            opened = 1;
                        }
                    }
                    if (opened != 0) {
                        // Recorded only after a successful show; the failure branch records
                        // nothing here.
                        EventStore.getInstance().markLoaded(mediationState.adId);
                    }
                }
            }
            if (opened != 0) {
                return;
            }
        }
        InterstitialOptions request = this.adRequest;
        int kind = request.type;
        Activity activity = this.activity;
        boolean canFallback = this.canFallback;
        v listener = this.listener;
        SkipReason skipReason = this.skipReason;
        // Type 2 goes straight to showAd with no random draw; type 3 always takes the fallback ad.
        if (kind != 2) {
            if (kind == 3) {
                AdDisplayUtil.showFallbackAd(activity, canFallback, request, listener);
                return;
            }
            // The draws are independent: with skipChance 0.2 about 20% of requests are skipped,
            // and the popup draw below applies to the remaining 80%.
            if (Math.random() < skipChance) {
                DelimitedValue skipValue = new DelimitedValue(request,
                        skipReason == null ? SkipReason.SKIPPED_INTERSTITIAL : skipReason);
                skipValue.replacementKey = listener;
                AdDisplayUtil.showSkipInterstitial(activity, skipValue);
                return;
            }
            RemoteSettings settings = SettingsHolder.settings;
            // Without a remote value the popup chance is 0.05, so with skipChance 0.2 about 0.8 ×
            // 0.05 = 4% of these requests end as a fallback ad.
            double popupChance = RemoteSettings.getDouble("apppopup", 0.05);
            if (Math.random() < popupChance) {
                AdDisplayUtil.showFallbackAd(activity, canFallback, request, listener);
                return;
            }
        }
        // Reached for type 2, and for other non-fallback types when neither random draw hits.
        AdDisplayUtil.showAd(activity, canFallback, request, listener, skipReason);
    }
}
