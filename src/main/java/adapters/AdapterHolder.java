/*
 * Keeps a mediation adapter together with the network it came from, or an HTTP status with its
 * body, in one value type. The kind field tells readers which fields are filled. Only the adapter
 * kinds have behaviour, in destroy.
 */
package adapters;

import android.util.Log;

import app.mediation.AdNetworks;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

/**
 * Holds one of three things; kind says which. Kind 2: a mediation banner adapter and its network
 * type. Kind 3: a mediation interstitial adapter and its network type. Kind 4: an HTTP response,
 * its status code and body.
 */
public final class AdapterHolder {
    public final Object adapter;
    public final int networkType;
    public final int kind;
    /** Kind 4: the response's HTTP status code. */
    public final int statusCode;
    /** Kind 4: the response body (byte[]), or null. */
    public final Object body;

    /**
     * Adapter form: the response fields stay 0 and null, so reading kind 4 fields from it finds no
     * response.
     */
    public AdapterHolder(Object adapter, int networkType, int kind) {
        this.adapter = adapter;
        this.networkType = networkType;
        this.kind = kind;
        this.statusCode = 0;
        this.body = null;
    }

    /**
     * Response form: adapter stays null and networkType 0, and kind is stored as given.
     */
    public AdapterHolder(int statusCode, Object body, int kind) {
        this.adapter = null;
        this.networkType = 0;
        this.kind = kind;
        this.statusCode = statusCode;
        this.body = body;
    }

    /**
     * Kinds 2 and 3: tells the adapter it is done with. An adapter that throws is logged, not
     * propagated.
     */
    public final void destroy() {
        // The cast follows kind, so a holder made with kind 2 must carry a banner adapter and kind
        // 3 an interstitial one. Any other kind, 4 included, does nothing.
        switch (this.kind) {
            case 2:
                try {
                    ((AppBrainBannerAdapter) this.adapter).onDestroy();
                } catch (Throwable t) {
                    // Throwable is caught so that an adapter which throws cannot break teardown.
                    // The network's name tells which adapter failed.
                    Log.println(4, "AppBrain", "Error destroying banner: " + AdNetworks.name(this.networkType) + ", " + t);
                }
                return;
            case 3:
                try {
                    ((AppBrainInterstitialAdapter) this.adapter).onDestroy();
                } catch (Throwable t) {
                    Log.println(4, "AppBrain", "Error destroying interstitial: " + AdNetworks.name(this.networkType) + ", " + t);
                }
                return;
            default:
                return;
        }
    }
}
