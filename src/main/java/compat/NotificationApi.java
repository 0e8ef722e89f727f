/*
 * Builds the notification builder and the channel with the same channel id. Notifications made
 * with newBuilder therefore land in the channel that newChannel creates.
 */
package compat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * API 26 notification pieces for the SDK's app alerts: every alert notification goes to one
 * channel, CHANNEL_ID.
 */
public final class NotificationApi {
    public static final String CHANNEL_ID = "appalert";

    private NotificationApi() {
    }

    /**
     * The two-argument Builder constructor exists from API 26 on, so callers must reach this only
     * on such devices.
     */
    public static Notification.Builder newBuilder(Activity activity) {
        return new Notification.Builder(activity, CHANNEL_ID);
    }

    /** The alert channel, shown to the user under name. */
    public static NotificationChannel newChannel(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
