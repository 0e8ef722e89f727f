// Stand-in for the Amazon Mobile Ads SDK: the banner view. It loads no ad and stays empty.
package com.amazon.device.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdLayout extends FrameLayout implements Ad {
    public AdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service is here: nothing is loaded. */
    public boolean loadAd(AdTargetingOptions options) {
        return false;
    }

    public void destroy() {
        removeAllViews();
    }
}
