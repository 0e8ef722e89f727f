/*
 * Translates interstitial callbacks one to one into a Google Mobile Ads custom-event interstitial
 * listener, keeping no state of its own.
 */
package app.ads.mediation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import com.appbrain.v;

/**
 * Forwards interstitial events to the mediation interstitial listener.
 */
public final class InterstitialListenerBridge implements v {

    public final CustomEventInterstitialListener listener;

    public InterstitialListenerBridge(CustomEventInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClicked() {
        listener.onAdClicked();
    }

    @Override
    public final void onClosed(boolean shown) {
        // The shown flag is dropped; the listener only learns that the ad closed.
        listener.onAdClosed();
    }

    @Override
    public final void onFailed(int reason) {
        // Reason 1 becomes a no-fill error; any other reason becomes an internal error.
        listener.onAdFailedToLoad(reason == 1
                ? AdRequest.ERROR_CODE_NO_FILL : AdRequest.ERROR_CODE_INTERNAL_ERROR);
    }

    @Override
    public final void onOpened() {
        listener.onAdOpened();
    }

    @Override
    public final void onLoaded() {
        listener.onAdLoaded();
    }
}
