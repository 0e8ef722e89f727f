/*
 * A request only stores the activity and listener and posts the loaded callback; a show hands both
 * to AdDisplayUtil with default request options, and onDestroy clears them. The stored listener
 * also acts as a token: a posted callback fires only if no later request or destroy has replaced
 * it.
 */
package com.appbrain.mediation;

import android.app.Activity;

import ads.AdRequestBuilder;
import ads.banner.AdDisplayUtil;
import ads.banner.InterstitialOptions;
import ads.display.TaskExecutor;

import com.appbrain.v;

/**
 * The mediation interstitial adapter of the SDK's own interstitials. The in-house interstitial
 * needs no download ahead, so a request is ready at once; showing it takes the in-house path
 * directly (not the mediated one, which would ask mediation again). The ad unit id is not used.
 */
public final class AppBrainAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    public Activity activity;
    public v listener;

    @Override
    public final void requestInterstitialAd(Activity activity, final String adUnitId, final v listener) {
        this.activity = activity;
        this.listener = listener;
        // Told after the request returns, as an adapter that loads would.
        TaskExecutor.postToMain(new Runnable() {
            @Override
            public void run() {
                // A newer request or onDestroy changes this.listener first, so a post left over
                // from an old request stays silent; a destroy before the post runs, for example,
                // sets it to null.
                if (AppBrainAppBrainInterstitialAdapter.this.listener == listener) {
                    listener.onLoaded();
                }
            }
        });
    }

    @Override
    public final boolean showInterstitial() {
        Activity activity = this.activity;
        v listener = this.listener;
        // Before any request, or after onDestroy, false says that nothing was shown.
        if (activity == null || listener == null) {
            return false;
        }
        AdDisplayUtil.showAd(activity, false, new InterstitialOptions(new AdRequestBuilder()), listener, null);
        return true;
    }

    @Override
    public final void onDestroy() {
        this.activity = null;
        this.listener = null;
    }
}
