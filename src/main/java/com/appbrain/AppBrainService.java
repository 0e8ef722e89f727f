/*
 * onStartCommand does one of two things: for a tapped alert it decodes the alert from the intent
 * extra, marks it handled and opens its token; otherwise it runs the scheduled work. Either way
 * the service stops itself by startId. runScheduledWork is also what AppBrainJobService calls, so
 * both schedulers share one path: a ping task on the cache store's queue and a kind-8 TaskRunnable
 * on the pool.
 */
package com.appbrain;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import ads.banner.AdConstants;
import ads.banner.AlertState;
import ads.banner.CacheStore;
import ads.banner.PingTask;
import ads.banner.UrlLauncher;
import ads.display.AppBrainPrefs;
import ads.display.AppUtils;
import ads.display.BackgroundTask;
import app.tasks.TaskRunnable;
import app.wire.ServerOptions;

/**
 * The SDK's background service, started by AlarmScheduler's alarm (where no JobScheduler is used)
 * and by a tapped app-alert notification (action "appalert"). The alarm runs the SDK's scheduled
 * work: the install-tracking check, which sends its events, and the stored "up" ping. A tapped
 * notification runs the alert's action.
 */
public class AppBrainService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only ever started, never bound, so binding returns no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Started by the system, the process may not have run the SDK's start yet.
        AppBrainPrefs.instance.init(this);
        if (intent != null && "appalert".equals(intent.getAction())) {
            byte[] bytes = intent.getByteArrayExtra("appbrain.internal.AppAlertNotificationManager.Alert");
            ServerOptions alert = null;
            try {
                // Missing bytes leave alert null without a log entry; unreadable bytes are logged
                // and also leave it null, and either way the service still stops below.
                alert = bytes == null ? null : (ServerOptions) ServerOptions.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
            } catch (Exception e) {
                AppUtils.logError("Bad app alert", e);
            }
            if (alert != null) {
                AlertState.markHandled(alert, true);
                // With a null activity the link is opened without an activity to start from.
                UrlLauncher.openUrl(null, alert.token_, 3);
            }
            // stopSelf(startId) stops the service only if no later start has arrived, so an alarm
            // that came in meanwhile keeps it running.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Here the service is stopped only when the work calls back, not when onStartCommand
        // returns.
        runScheduledWork(this, new Runnable() {
            @Override
            public void run() {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    /**
     * Runs the SDK's scheduled work off the main thread (its preferences opened first): the stored
     * ping is sent when due, and the install-tracking check (which sends its events and schedules
     * the next run) ends with done.
     */
    public static void runScheduledWork(Context context, Runnable done) {
        AppBrainPrefs.instance.init(context);
        CacheStore store = CacheStore.getInstance();
        // The ping goes on the store's own queue, apart from the pool that runs the check below.
        store.queue.enqueue(new PingTask(store, 1));
        BackgroundTask.executeOnPool(new TaskRunnable(AdConstants.lock, done, 8, false));
    }
}
