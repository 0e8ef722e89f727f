/*
 * Helpers for newer platform APIs, overriding the LegacyAppUtils versions.
 */
package ads.display;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import compat.NotificationApi;

public class PlatformHelper extends LegacyAppUtils {
    @Override
    public final boolean isInstantApp(Context context) {
        // Ignores the passed context and asks the application package manager.
        return PackageUtils.getPackageManager2().isInstantApp();
    }

    @Override
    public final Notification.Builder createNotificationBuilder(Activity activity) {
        return NotificationApi.newBuilder(activity);
    }

    @Override
    public final void setupChannel(Activity activity, String id, String description) {
        NotificationChannel channel = NotificationApi.newChannel(id);
        channel.setDescription(description);
        // The channel gets its description first and is then registered through the activity's
        // NotificationManager.
        activity.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
