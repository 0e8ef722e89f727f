/*
 * Holds one flag, shared through Ads.activityState; it has no logic of its own.
 */
package ads.banner;

/**
 * Whether the activity started last was one of the SDK's own (ActivityTracker).
 */
public final class ActivityState {
    public boolean lastOwnActivity;
}
