// Stand-in for the Amazon Mobile Ads SDK: the properties of a loaded ad (this stand-in loads none).
package com.amazon.device.ads;

public final class AdProperties {
    private AdProperties() {
    }
}
