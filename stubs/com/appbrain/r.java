/*
 * Stand-in for the AppBrain ad SDK's entry class (com.appbrain.r, called by Games). It loads and
 * shows no ad: init does nothing and the ad service it hands out shows none.
 */
package com.appbrain;

import android.content.Context;

public final class r {
    private r() { }

    /** The SDK's init: nothing to set up, as no ad is loaded. */
    public static void d(Context context) { }

    /** The ad service. */
    public static p a() {
        return new p();
    }
}
