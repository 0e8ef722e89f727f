/*
 * Static helpers for the main thread and for activity and screen state.
 */
package ads.display;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

public abstract class TaskExecutor {

  /**
   * Bound to the main looper when the class loads, so posts from any thread run on the UI thread.
   */
  public static Handler mainHandler = new Handler(Looper.getMainLooper());

  public static Activity findActivity(Context context) {
    // Unwraps the chain of base contexts until an Activity appears; returns null if the chain ends
    // without one.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
  public static void postToMain(Runnable run) {
    mainHandler.post(run);

  }
  public static void postDelayed(Runnable run, long valueL) {
    mainHandler.postDelayed(run,valueL);
  }

  public static boolean isMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }

  /**
   * Runs inline when already on the main thread, so work stays in order with the caller; otherwise
   * it is posted.
   */
  public static void runOnMain(Runnable run) {
    if (isMainThread()) {
      run.run();
    } else {
      mainHandler.post(run);
    }
  }

  public static boolean isActivityDestroyed(Activity activity) {
    // Treats an activity that is finishing or being recreated for a configuration change as
    // already gone.
    return activity.isDestroyed()
        || activity.isChangingConfigurations()
        || activity.isFinishing();
  }

  public static boolean isLargeScreen(Context context) {
    // Large or extra-large screen layout
    int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size == Configuration.SCREENLAYOUT_SIZE_XLARGE
        || size == Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

}
