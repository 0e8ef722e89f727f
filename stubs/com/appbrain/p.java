/*
 * Stand-in for the AppBrain ad service (com.appbrain.p, used by Games' options menu). There is no
 * offer wall: the menu item it is given is hidden.
 */
package com.appbrain;

import android.content.Context;
import android.view.MenuItem;

public final class p {
    /** Label of the offer-wall menu item. */
    public String a(Context context) {
        return "More apps";
    }

    /** Wires the offer-wall menu item; with no offer wall to show it is hidden. */
    public void b(Context context, MenuItem item) {
        item.setVisible(false);
    }
}
