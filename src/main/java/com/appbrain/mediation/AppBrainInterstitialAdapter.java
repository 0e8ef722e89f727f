package com.appbrain.mediation;

import android.app.Activity;

import com.appbrain.v;

/**
 * An interstitial adapter of one ad network, as the mediation waterfall drives it. The SDK's own
 * adapter is AppBrainAppBrainInterstitialAdapter; the other networks' adapters are found by class
 * name.
 */
public interface AppBrainInterstitialAdapter {

    /**
     * Starts loading an interstitial for the network's ad unit (adUnitId, from the mediation
     * config); the outcome and later the show's events come to listener.
     */
    void requestInterstitialAd(Activity activity, String adUnitId, v listener);

    /** Shows the loaded interstitial; false if it cannot be shown. */
    boolean showInterstitial();

    /** The adapter is no longer used: it frees what it holds. */
    void onDestroy();
}
