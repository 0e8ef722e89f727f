package ads.banner;

import android.app.Activity;
import android.graphics.Rect;
import android.os.MessageQueue;
import android.view.View;

import app.wire.ServerOptions;

/**
 * Displays an alert once the main thread is idle.
 */
public final class AlertIdleHandler implements MessageQueue.IdleHandler {
  public final Activity activity;
  public final ServerOptions alertInfo;
  public final AlertHistory alertProvider;

  public AlertIdleHandler(Activity activity, ServerOptions alertInfo, AlertHistory alertProvider) {
    this.activity = activity;
    this.alertInfo = alertInfo;
    this.alertProvider = alertProvider;
  }

  /**
   * Returning false removes this handler after its first idle call, so it runs once.
   */
  @Override
  public final boolean queueIdle() {
    // Registered under the same provider name that AlertRunnable puts in the fragment arguments.
    Registry.cache.put("AppAlertService", alertProvider);
    for (Object d : Registry.seenKeys) {
      if (((AlertDialog2) d).getOwnerActivity() == activity) {
        // We already have a dialog for this Activity
        return false;
      }
    }
    // The tag matches the one AlertRunnable adds the fragment under, so an alert already attached
    // is not added again.
    if (activity.getFragmentManager().findFragmentByTag("appbrain.internal.AppAlertWebViewManager") == null) {
      AlertDialog2 dialog = new AlertDialog2(activity, alertInfo);
      // Remember the dialog so that no second one is opened for this activity.
      Registry.seenKeys.add(dialog);

      dialog.showTask = new AlertRunnable(activity, alertInfo, alertProvider, dialog);
      View content = dialog.contentView;
      if (content != null) {
        // Size the content to the visible part of the window.
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        content.layout(0, 0, rect.width(), rect.height());
      }
      AlertDialog2.showDialog(dialog);
    }
    return false;
  }
}
