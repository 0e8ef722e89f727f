/*
 * A Runnable that hands one activity start to InterstitialController.showInterstitial, with an
 * ActivityMatcher built for that activity.
 */
package ads.banner;

import android.app.Activity;

/**
 * The interstitial check when an activity of the app comes up: mode 0 on its first creation,
 * mode 1 on each start. InterstitialController shows an "activity started" interstitial when a
 * configured event matches the activity's class (ActivityMatcher; the event's Detail.enabled
 * tells creation from start).
 */
public final class StartTask implements Runnable {
    public final Activity activity;
    public final int mode;

    public StartTask(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 0 passes true to the matcher, and any other mode passes false.
        InterstitialController.instance.showInterstitial(this.activity, 2, new ActivityMatcher(this.activity, this.mode == 0));
    }
}
