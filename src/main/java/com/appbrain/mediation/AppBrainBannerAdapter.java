/*
 * Splits a banner load into a synchronous start, whose boolean only says whether a load began, and
 * a later result through the listener. The loaded view is fetched with getView, and onDestroy ends
 * the adapter's use.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import listeners.BannerListener;

/**
 * A banner adapter of one ad network, as the mediation waterfall drives it. The SDK's own adapter
 * is AppBrainAppBrainBannerAdapter; the other networks' adapters are found by class name.
 */
public interface AppBrainBannerAdapter {

    /**
     * Starts loading a banner for the network's ad unit (adUnitId, from the mediation config).
     * Returns false if no load could be started; else the result comes to listener
     * (onBannerLoaded, onClicked).
     */
    boolean loadBanner(Context context, String adUnitId, BannerListener listener);

    /** The loaded banner's view. */
    View getView();

    /**
     * The SDK's own adapter leaves onPause and onResume empty.
     */
    void onPause();

    void onResume();

    /** The adapter is no longer used: it frees what it holds. */
    void onDestroy();
}
