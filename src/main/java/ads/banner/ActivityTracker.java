/*
 * Forwards activity lifecycle events to the ad system in one of two roles chosen by kind. With
 * kind 0 the owner is an AdListenerHolder whose weak map ties each activity to a collection of
 * LifecycleHook entries. Banner hooks are hidden on pause and shown on resume, and on destroy the
 * activity's hooks are dropped and interstitial loaders released. With any other kind the owner is
 * an Ads instance, and creation, start, pause, resume and stop become tasks for its dispatcher
 * queue, session queue or background pool. Saving instance state does nothing in either role.
 */
package ads.banner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import listeners.AdListenerHolder;
import ads.display.BackgroundTask;
import ads.display.TaskQueue;
import callbacks.Delayed;
import app.mediation.InterstitialLoader;
import app.ads.LifecycleHook;
import app.tasks.TaskRunnable;
import app.dispatch.Dispatcher;

import com.appbrain.AppBrainBanner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
  /**
   * Selects the role: 0 means owner is an AdListenerHolder mapping activities to hooks, and any
   * other value means owner is an Ads instance.
   */
  public final int kind;
  public final Object owner;

  public ActivityTracker(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    switch (this.kind) {
      case 0:
      break;
      default:
      // Throws NullPointerException for a null activity before anything is registered.
      activity.getClass();
      Ads ads = (Ads) this.owner;
      ads.register(activity, true);
      // Only a fresh creation with no saved state, of an activity outside
      // AdDisplayUtil.isOwnActivity, starts StartTask mode 0 on the background pool. Recreations
      // from saved state skip it.
      if (bundle == null && !AdDisplayUtil.isOwnActivity(activity)) {
        BackgroundTask.executeOnPool(new StartTask(activity, 0));
      }

      ((TaskQueue) ads.dispatcher.state).enqueue(new Delayed(14, bundle));
      return;
    }
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    switch (this.kind) {
      case 0:
      // Removing the map entry drops the activity's hooks. Hooks of non-zero kind own an
      // InterstitialLoader and are released, while banner hooks of kind 0 need nothing.
      Set<LifecycleHook> set = (Set) ((WeakHashMap) ((AdListenerHolder) this.owner).value).remove(activity);
      if (set != null) {
        for (LifecycleHook entry : set) {
          switch (entry.kind) {
            case 0:
            break;
            default:
            ((InterstitialLoader) entry.owner).release();
            break;
          }
        }
      }

      return;
    }
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    switch (this.kind) {
      case 0:
      // A missing entry is treated as an empty list. Iterating a copy keeps the loop valid if a
      // hook callback changes the registered collection.
      Collection collection = (Collection) ((WeakHashMap) ((AdListenerHolder) this.owner).value).get(activity);
      if (collection == null) {
        collection = Collections.EMPTY_LIST;
      } else {
        collection = new ArrayList(collection);
      }

      for (LifecycleHook entry : (Collection<LifecycleHook>) collection) {
        switch (entry.kind) {
          case 0:
          AppBrainBanner banner = (AppBrainBanner) entry.owner;
          // Pause marks the banner hidden through its f flag before calling onHide.
          // onActivityResumed clears the flag and calls onShow.
          banner.f = true;
          Callbacks callbacks = banner.b;
          if (callbacks != null) {
            callbacks.onHide();
          }
          break;
          default:
        }
      }

      return;
      default:
      Ads ads = (Ads) this.owner;
      SessionHolder session = ads.session;
      // Pause and resume both reach the session queue as a ResumeTask, told apart only by the last
      // argument: 1 for pause, 0 for resume.
      session.queue.enqueue(new ResumeTask(session, activity, 1));
      return;
    }
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    switch (this.kind) {
      case 0:
      Collection collection = (Collection) ((WeakHashMap) ((AdListenerHolder) this.owner).value).get(activity);
      if (collection == null) {
        collection = Collections.EMPTY_LIST;
      } else {
        collection = new ArrayList(collection);
      }

      for (LifecycleHook entry : (Collection<LifecycleHook>) collection) {
        switch (entry.kind) {
          case 0:
          AppBrainBanner banner = (AppBrainBanner) entry.owner;
          banner.f = false;
          Callbacks callbacks = banner.b;
          if (callbacks != null) {
            callbacks.onShow();
          }
          break;
          default:
        }
      }

      return;
      default:
      Ads ads = (Ads) this.owner;
      SessionHolder session = ads.session;
      session.queue.enqueue(new ResumeTask(session, activity, 0));
      return;
    }
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    switch (this.kind) {
    }
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    switch (this.kind) {
      case 0:
      break;
      default:
      Ads ads = (Ads) this.owner;
      ActivityState state = ads.activityState;
      state.getClass();
      boolean ownActivity = AdDisplayUtil.isOwnActivity(activity);
      // lastOwnActivity records whether the previously started activity was an own one. StartTask
      // mode 1 runs only when both the previous and the current activity are outside ones, so
      // returning from an own screen to the app does not trigger it.
      if (!ownActivity && !state.lastOwnActivity) {
        BackgroundTask.executeOnPool(new StartTask(activity, 1));
      }

      // Updated after the check so the next start compares against this one.
      state.lastOwnActivity = ownActivity;
      Dispatcher dispatcher = ads.dispatcher;
      dispatcher.getClass();
      boolean ownActivity2 = AdDisplayUtil.isOwnActivity(activity);
      ((TaskQueue) dispatcher.state).enqueue(new AlertTask(dispatcher, activity, ownActivity2));
      return;
    }
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    switch (this.kind) {
      case 0:
      break;
      default:
      // Stop is forwarded to the dispatcher queue as a TaskRunnable with mode 9 and a false flag.
      Dispatcher dispatcher = ((Ads) this.owner).dispatcher;
      ((TaskQueue) dispatcher.state).enqueue(new TaskRunnable(dispatcher, activity, 9, false));
      return;
    }
  }
}
