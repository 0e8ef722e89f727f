/*
 * Pairs an SDK object with a kind and files it under its activity in a shared registry. The
 * registry's ActivityTracker, registered on the application, can then pause, resume or release the
 * object as that activity's lifecycle changes.
 */
package app.ads;

import android.app.Activity;

import ads.banner.ActivityTracker;

import listeners.AdListenerHolder;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * An SDK object that lives as long as one activity; kind says what it is (see ActivityTracker
 * kind 0). Kind 0: a com.appbrain.AppBrainBanner, paused and resumed with its activity. Kind 1: an
 * app.mediation.InterstitialLoader, released when its activity is destroyed. The hooks are kept
 * per activity in the lifecycle registry, AdListenerHolder.instance (kind 0: a WeakHashMap of
 * activity to its set of hooks).
 */
public final class LifecycleHook {
    public final int kind;
    public final Object owner;

    public LifecycleHook(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Adds hook to the activity's set. The registry is made on first use, and its lifecycle
     * callbacks are registered with the application then. Main thread only.
     */
    public static void register(Activity activity, LifecycleHook hook) {
        // The static registry is created only once, and its callbacks are registered in that same
        // step, so they are added to the application a single time.
        AdListenerHolder registry = AdListenerHolder.instance;
        if (registry == null) {
            registry = new AdListenerHolder(0);
            AdListenerHolder.instance = registry;
            activity.getApplication().registerActivityLifecycleCallbacks(new ActivityTracker(0, registry));
        }
        // Weak keys let destroyed activities drop out of the map without an explicit removal.
        WeakHashMap map = (WeakHashMap) registry.value;
        Set set = (Set) map.get(activity);
        if (set == null) {
            set = new HashSet();
            map.put(activity, set);
        }
        // LifecycleHook keeps Object identity equality, so adding the same hook twice stores it
        // once, while two separate hooks for the same owner are both kept.
        set.add(hook);
    }
}
