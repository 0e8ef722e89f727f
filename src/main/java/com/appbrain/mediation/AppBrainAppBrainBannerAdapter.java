/*
 * loadBanner builds the view and its in-house controller directly and starts a load; getView hands
 * that view out, and onDestroy drops it. onPause and onResume are left empty.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import ads.banner.AdOptions;
import ads.banner.BannerViewController;

import com.appbrain.AppBrainBanner;

import listeners.BannerListener;

/**
 * The mediation banner adapter of the SDK's own banners: a banner view of its own that loads the
 * SDK's in-house banner at once (not the mediated one, which would ask mediation again) and
 * reports to the waterfall's listener. The ad unit id is not used: the in-house banner needs none.
 */
public final class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
    public AppBrainBanner banner;

    @Override
    public final boolean loadBanner(Context context, String adUnitId, BannerListener listener) {
        AppBrainBanner banner = new AppBrainBanner(context);
        banner.setBannerListener(listener);
        banner.skipMediation = true;
        BannerViewController controller = new BannerViewController(banner, new AdOptions(banner.a));
        // b is set before the view is attached or measured, so ensureController finds a controller
        // already there and builds none of its own.
        banner.b = controller;
        this.banner = banner;
        // The load starts now, before the view has been attached anywhere.
        controller.onRefresh();
        // A load has always been started, so this never returns false; the outcome goes to the
        // listener stored in the options.
        return true;
    }

    @Override
    public final View getView() {
        return this.banner;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
        // Only the reference is dropped; the view and its controller are not torn down here.
        this.banner = null;
    }
}
