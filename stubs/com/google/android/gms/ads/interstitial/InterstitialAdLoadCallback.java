// Stand-in for the Google Mobile Ads SDK: the interstitial load callback. It has the base class
// only, as the SDK here subclasses it without overriding anything; no ad is loaded.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
}
