/*
 * Schedules a delayed wake-up of the background service. It uses JobScheduler on API 24 and later
 * unless the remote setting forcealm is 1, and AlarmManager otherwise. Both paths first cancel any
 * earlier request, so each call replaces the previous schedule, and a negative delay only cancels.
 * The job path retries with weaker options when the scheduler refuses. The class also holds a
 * shared AdLayoutFactory pool and a helper that reads Base64-encoded protos.
 */
package ads.banner;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.util.Iterator;

import ads.display.AppUtils;
import ads.display.PackageUtils;
import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

public abstract class AlarmScheduler {
   public static final AdLayoutFactory sharedPool;

   static {
      // The pool is created once, at class load, with argument 5.
      sharedPool = new AdLayoutFactory(5);
   }

   public static GeneratedMessageLite decodeProto(Parser type, String encoded) {
      // Blank or whitespace-only input returns null without logging. Decode or parse failures are
      // reported and also return null, so callers must handle null.
      if (encoded.trim().isEmpty()) {
         return null;
      } else {
         try {
            byte[] bytes = Base64.decode(encoded, 2);
            return (GeneratedMessageLite) type.parseFrom(bytes);
         } catch (Exception e) {
            AppUtils.reportFailure("Couldn't decode proto in preflist " + e.getMessage());
            return null;
         }
      }
   }

   public static Exception trySchedule(JobScheduler scheduler, long delay, boolean persisted) {
      Context context = AppUtils.getAppContext();

      try {
         Integer configuredId = JobConfigHolder.get().jobId;
         int jobId;
         // A null or zero configured id falls back to the fixed default id.
         if (configuredId != null && configuredId != 0) {
            jobId = configuredId;
         } else {
            jobId = 1205629301;
         }

         JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(context, AppBrainJobService.class));
         builder.setPersisted(persisted);
         builder.setMinimumLatency(delay);
         // The deadline is 10% past the minimum latency plus one second. For example, a delay of
         // 60000 gives 67000 ms.
         builder.setOverrideDeadline((long)((double)delay * 1.1D + 1000.0D));
         int result = scheduler.schedule(builder.build());
         // Any result other than 1 is turned into an exception, so the catch below returns it like
         // any other failure.
         if (result != 1) {
            throw new IllegalStateException("JobScheduler failed: " + result);
         } else {
            return null;
         }
      } catch (Exception e) {
         e.getMessage();
         // The failure is returned rather than thrown, so scheduleJob can retry with other
         // options; null means the job was scheduled.
         return e;
      }
   }

   public static void schedule(long delay) {
      if (Build.VERSION.SDK_INT >= 24) {
         RemoteSettings config = SettingsHolder.settings;
         // The flag is read through the static getInt with default 0; the config local is not
         // used.
         if (RemoteSettings.getInt(0, "forcealm") != 1) {
            scheduleJob(delay);
            return;
         }
      }

      scheduleAlarm(delay);
   }

   public static void scheduleAlarm(long delay) {
      Context context = AppUtils.getAppContext();
      PendingIntent intent = PendingIntent.getService(context, 0, new Intent(context, AppBrainService.class), 67108864);
      AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
      // Cancelling first lets the new alarm replace any earlier one, and a negative delay acts as
      // a cancel only.
      alarmManager.cancel(intent);
      if (delay >= 0L) {
         alarmManager.set(3, SystemClock.elapsedRealtime() + delay, intent);
      }

   }

   public static void scheduleJob(long delay) {
      Context context = AppUtils.getAppContext();
      JobScheduler scheduler = (JobScheduler)context.getSystemService("jobscheduler");
      // Every pending job bound to AppBrainJobService is cancelled, so at most one such job exists
      // after this method schedules.
      Iterator<JobInfo> iterator = scheduler.getAllPendingJobs().iterator();

      while(iterator.hasNext()) {
         JobInfo job = iterator.next();
         if (TextUtils.equals(job.getService().getClassName(), AppBrainJobService.class.getName())) {
            scheduler.cancel(job.getId());
         }
      }

      if (delay >= 0L) {
         boolean persisted;
         // Persistence across reboot is requested only when the app holds RECEIVE_BOOT_COMPLETED.
         if (PackageUtils.getPackageManager2().checkPermission("android.permission.RECEIVE_BOOT_COMPLETED", context.getPackageName()) == 0) {
            persisted = true;
         } else {
            persisted = false;
         }

         Exception error = trySchedule(scheduler, delay, persisted);
         // Retries run in this order. First the same delay without persistence. Then, only for a
         // delay of 0 or over a week, a substitute interval, persisted and then not. A delay
         // between 1 ms and one week gets no substitute and goes straight to logging.
         if (error != null) {
            if (persisted) {
               error = trySchedule(scheduler, delay, false);
               if (error == null) {
                  return;
               }
            }

            if (delay == 0L || delay > 604800000L) {
               // fall back to one week, or to 1 ms for a zero delay
               long interval = 604800000L;
               if (delay == 0L) {
                  interval = 1L;
               }

               error = trySchedule(scheduler, interval, persisted);
               if (error == null) {
                  AppUtils.reportError("Scheduling job succeeded, but interval had to be changed to " + interval);
                  return;
               }

               if (persisted) {
                  error = trySchedule(scheduler, interval, false);
                  if (error == null) {
                     AppUtils.reportError("Scheduling job succeeded, but interval had to be changed to " + interval);
                     return;
                  }
               }
            }

            // This is reached only when every attempt failed, and it logs the last error.
            AppUtils.logError("scheduleJob", error);
         }
      }

   }
}
