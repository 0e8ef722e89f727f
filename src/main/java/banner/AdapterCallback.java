/*
 * Holds one mediated banner load's loader, adapter entry, banner view and kind in one object, and
 * as a Runnable it serves as that load's timeout. When run while the entry is still in state 1, it
 * marks the entry as timed out and reports a TIMEOUT failure to the loader for that banner view.
 */
package banner;

import android.util.Log;

import app.mediation.AdError;
import app.mediation.AdNetworks;
import app.mediation.AdapterEntry;
import app.mediation.MediatedBannerLoader;
import app.support.BannerView;

/**
 * One mediated banner adapter's load (kind 1): the loader, the adapter's entry and the network
 * it loads. The banner adapter's events reach it through app.ads.mediation.AdEventRouter (kind 0);
 * run() is its load timeout.
 */
public final class AdapterCallback implements Runnable {
    public final int kind;
    public final MediatedBannerLoader request;
    public final AdapterEntry mediated;
    public final BannerView unit;

    public AdapterCallback(MediatedBannerLoader request, AdapterEntry mediated, BannerView unit, int kind) {
        this.kind = kind;
        this.request = request;
        this.mediated = mediated;
        this.unit = unit;
    }

    /**
     * The adapter did not answer in time: while it is still loading (state 1) it moves to state 2,
     * where a late banner is still taken, and the next network is tried.
     */
    @Override
    public final void run() {
        AdapterEntry entry = this.mediated;
        // Any other state means the adapter already answered or the load was given up, so a late
        // timeout does nothing; because state 1 moves to 2 here, the timeout fires at most once
        // per load.
        if (entry.state == 1) {
            entry.state = 2;
            // Priority 3 is Log.DEBUG; the network name comes from the unit's network type.
            Log.println(3, "AppBrain", "Timeout loading mediated banner from " + AdNetworks.name(this.unit.getNetworkType()));
            this.request.onLoadFailed(this.unit, AdError.TIMEOUT);
        }
    }
}
