/*
 * Process-wide singleton that ties SDK start-up to the activity lifecycle. refresh runs once and
 * wires up preferences, the enable flag, lifecycle tracking and the ping store. register keeps a
 * weak link to the latest activity. Ads stay blocked until the flag enabled in refresh is on.
 */
package ads.banner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ads.display.AppBrainPrefs;
import ads.display.TaskExecutor;
import app.dispatch.Dispatcher;

import java.lang.ref.WeakReference;

/**
 * The SDK's core: its start (refresh), the activity lifecycle it follows (ActivityTracker kind 1)
 * and the queues that work runs on: dispatcher (Dispatcher kind 10: the started activities and
 * the user-comeback bookkeeping) and session (resume and pause: app alerts on the current screen).
 */
public final class Ads {
    public static final Ads instance = new Ads();

    public final Dispatcher dispatcher = new Dispatcher(10);
    public final SessionHolder session = new SessionHolder();
    public final ActivityState activityState = new ActivityState();
    /** The activity created last. */
    public WeakReference<Activity> current;
    private boolean started;

    /** Remembers activity as the one created (created) or shown last. */
    public final void register(Activity activity, boolean created) {
        // The reference is weak, so it never keeps a finished activity from being collected.
        // created is not stored, so both kinds of call replace the reference.
        this.current = new WeakReference<Activity>(activity);
    }

    /** No ad is shown before the SDK is started. */
    public final boolean isBlocked() {
        return !FeatureFlags.adsEnabled.isEnabled();
    }

    /**
     * Starts the SDK once: its preferences, its switches (testMode: test ping interval), the
     * lifecycle callbacks, the stored ping and the ping and app-alert check.
     */
    public final synchronized void refresh(Context context, boolean testMode) {
        // The lock together with this flag makes a second or concurrent call return at once, so
        // the callbacks and the ping task are never registered twice.
        if (this.started) {
            return;
        }
        this.started = true;
        // Preferences come first, because the ping store's methods read
        // AppBrainPrefs.instance.sdkPrefs.
        AppBrainPrefs.instance.init(context);
        FeatureFlags.adsEnabled.enable(testMode);
        Context app = context.getApplicationContext();
        // Only an Application can take lifecycle callbacks; with any other application context, no
        // activities are tracked.
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new ActivityTracker(1, this));
        }
        CacheStore store = CacheStore.getInstance();
        store.queue.enqueue(new PingTask(store, 1));
        TaskExecutor.postToMain(new AlertTask(FeatureFlags.adsEnabled, true, context));
    }
}
