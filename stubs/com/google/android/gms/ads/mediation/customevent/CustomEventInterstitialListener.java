// Stand-in for the Google Mobile Ads SDK: the listener a custom-event interstitial reports to.
// Only the members the SDK here calls; no ad is loaded through it.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdLoaded();
}
