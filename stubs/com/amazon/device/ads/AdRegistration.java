// Stand-in for the Amazon Mobile Ads SDK: app registration with the ad service. No service is
// here, so there is nothing to register with.
package com.amazon.device.ads;

public final class AdRegistration {
    private AdRegistration() {
    }

    public static void setAppKey(String key) {
    }

    public static void enableTesting(boolean enable) {
    }

    public static void enableLogging(boolean enable) {
    }
}
