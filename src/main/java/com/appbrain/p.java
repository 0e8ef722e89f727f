/*
 * Builds the options-menu ad item: a fixed label, and a click listener built around the given
 * Context cast to an Activity.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;

import ads.banner.MenuClickListener;

/**
 * The SDK's ad service for an app's options menu: the offer-wall item's label, and its wiring to
 * the offer wall.
 */
public final class p {

    /** The label of the offer-wall menu item. */
    public String a(Context context) {
        return "More apps";
    }

    /** Makes a click on the item open the offer wall (or the interstitial the SDK chooses). */
    public void b(Context context, MenuItem item) {
        // The cast throws ClassCastException when context is not an Activity, so pass the activity
        // whose menu holds the item.
        item.setOnMenuItemClickListener(new MenuClickListener((Activity) context));
    }
}
