// Stand-in for the Amazon Mobile Ads SDK: targeting options for an ad request (none is made).
package com.amazon.device.ads;

public final class AdTargetingOptions {
    public AdTargetingOptions enableGeoLocation(boolean enable) {
        return this;
    }
}
