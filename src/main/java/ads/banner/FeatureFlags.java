package ads.banner;

/**
 * The ad SDK's switches. adsEnabled is turned on by the ad service's start-up, which this app
 * has none of, so it stays off and no ad is shown.
 */
public final class FeatureFlags {
    public static final FeatureFlags adsEnabled = new FeatureFlags();

    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
