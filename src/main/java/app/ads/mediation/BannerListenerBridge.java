/*
 * Passes a banner's click and load outcome straight to a Google Mobile Ads custom-event banner
 * listener.
 */
package app.ads.mediation;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import listeners.BannerListener;

/**
 * Forwards banner events to the mediation banner listener.
 */
public final class BannerListenerBridge implements BannerListener {

    public final CustomEventBannerListener listener;
    /**
     * The banner displayed for which events are handled.
     */
    public final AppBrainBanner banner;

    public BannerListenerBridge(CustomEventBannerListener listener, AppBrainBanner view) {
        this.listener = listener;
        this.banner = view;
    }

    @Override
    public final void onClicked() {
        listener.onAdClicked();
    }

    @Override
    public final void onBannerLoaded(boolean success) {
        // A successful load hands over the stored banner view; every failure is reported as error
        // code 3, whatever its cause.
        if (success) {
            listener.onAdLoaded(banner);
        } else {
            listener.onAdFailedToLoad(3);
        }
    }
}
