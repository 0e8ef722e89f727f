// Stand-in for the Amazon Mobile Ads SDK: a full-screen ad. It loads no ad and tells its
// listener so; showAd then has nothing to show.
package com.amazon.device.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private DefaultAdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setListener(DefaultAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        if (listener != null) {
            // Calls back synchronously, before loadAd returns; the SDK reports to its listener
            // later, once the load ends.
            listener.onAdFailedToLoad(this, new AdError());
        }
        return false;
    }

    public boolean showAd() {
        return false;
    }
}
