package com.appbrain;

import android.content.Context;

import ads.banner.Ads;

/**
 * The SDK's entry class as the app calls it: d(Context) starts the SDK (once per process,
 * whichever screen calls it first) and a() hands out the ad service.
 */
public final class r {

    private static final p SERVICE = new p();

    private r() {
    }

    /** Starts the SDK: its preferences, switches, lifecycle callbacks and first server check. */
    public static void d(Context context) {
        Ads.instance.refresh(context, false);
    }

    /** The ad service (the offer-wall menu item). */
    public static p a() {
        return SERVICE;
    }
}
