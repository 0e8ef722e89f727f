/*
 * Provides one shared switch object with two volatile flags: enable writes them once and any
 * thread may read them. isEnabled and isReady read the same field. log maps the SDK's small
 * integer levels onto Android log priorities under one tag.
 */
package ads.banner;

import android.util.Log;

/**
 * The ad SDK's switches. adsEnabled is turned on by the ad service's start-up (enable), which
 * this app has none of, so it stays off and no ad is shown. It is also the SDK's optional logger
 * (AppUtils.logger).
 */
public final class FeatureFlags {
    public static final FeatureFlags adsEnabled = new FeatureFlags();

    private volatile boolean enabled;
    private volatile boolean testMode;

    public boolean isEnabled() {
        return enabled;
    }

    /** Whether the SDK has been started (the same switch as isEnabled). */
    public boolean isReady() {
        return enabled;
    }

    /** Whether the SDK was started in test mode (short ping interval, test ads). */
    public boolean isTestMode() {
        return testMode;
    }

    /** Turns the SDK on; called once by its start-up. */
    public void enable(boolean testMode) {
        // testMode is written before enabled. Under volatile ordering, a thread that sees enabled
        // true also sees the test mode that came with it.
        this.testMode = testMode;
        this.enabled = true;
    }

    /** Writes one line of the SDK's log: level 2 an error (AppUtils.logError), 1 a warning. */
    public void log(int level, String message) {
        // Level 2 or more gives ERROR, 1 gives WARN, and anything else (0 or a negative) gives
        // INFO; level 3, for example, still logs as an error.
        Log.println(level >= 2 ? Log.ERROR : level == 1 ? Log.WARN : Log.INFO, "AdSdk", message);
    }
}
