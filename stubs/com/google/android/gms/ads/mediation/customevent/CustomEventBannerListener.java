// Stand-in for the Google Mobile Ads SDK: the listener a custom-event banner reports to. Only the
// members the SDK here calls; no ad is loaded through it.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
    void onAdClicked();

    void onAdLoaded(View view);

    void onAdFailedToLoad(int errorCode);
}
