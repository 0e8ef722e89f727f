/*
 * Subclasses InterstitialAdLoadCallback without overriding either load callback.
 */
package app.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
}
