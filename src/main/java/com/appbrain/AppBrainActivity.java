/*
 * Hosts one screen per activity instance. onCreate lets the ScreenController build the view, and
 * the pause and destroy callbacks pass on to the controller's current screen and report it closed.
 * The ScreenHost methods give the controller and screen this activity, its extras and whether it
 * is closing, and the saved state carries the start time across recreation.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import ads.banner.BaseScreen;
import ads.banner.ScreenController;
import ads.banner.ScreenHost;
import ads.banner.UrlLauncher;
import ads.display.AppUtils;

/**
 * The SDK's screen host: an activity that shows the screen its extras name ("screen": offerwall,
 * interstitial, app_popup or redirect) through a ScreenController, and closes when the screen
 * is done or the user goes back.
 */
public class AppBrainActivity extends Activity implements ScreenHost {
  private final ScreenController controller = new ScreenController();
  private boolean closed;

  /** Starts the screen host with these extras, from the activity or (if null) the app. */
  public static void c(Activity activity, Bundle extras) {
    // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-activity context;
    // addLaunchFlags is given the activity, possibly null, along with the intent.
    Context context = activity != null ? activity : AppUtils.getAppContext();
    Intent intent = new Intent(context, AppBrainActivity.class);
    intent.putExtras(extras);
    UrlLauncher.addLaunchFlags(activity, intent);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must come before any content is set, or Android throws, so it runs ahead of super.onCreate
    // and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    View view = controller.createView(this, savedInstanceState);
    setContentView(view);
    // A host that may show nothing, or a screen that could not be made, has nothing to show.
    if (controller.screen == null) {
      close();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A host that is already finishing, for example one closed from onCreate, does not resume its
    // screen.
    if (!isFinishing()) {
      controller.resume();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    BaseScreen screen = controller.screen;
    if (screen != null) {
      screen.onPause();
      BaseScreen.reportClosed(screen);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Read back by ScreenController so a restored screen keeps its first start time.
    outState.putLong("StartTime", controller.startTime);
  }

  @Override
  protected void onDestroy() {
    // Set before the screen's onDestroy runs, so isClosed() is already true while the screen tears
    // down.
    closed = true;
    BaseScreen screen = controller.screen;
    if (screen != null) {
      screen.onDestroy();
      BaseScreen.reportClosed(screen);
    }
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // A screen that is still loading, or uses the press itself, keeps the host open.
    if (controller.isBlocking()) {
      return;
    }
    close();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public Bundle getArguments() {
    Bundle extras = getIntent().getExtras();
    // Never returns null: an intent without extras yields an empty bundle, so callers can read
    // keys directly.
    return extras != null ? extras : new Bundle();
  }

  @Override
  public boolean isClosed() {
    // closed covers close() and onDestroy, while isFinishing also covers a finish() that did not
    // go through close().
    return closed || isFinishing();
  }

  @Override
  public void close() {
    closed = true;
    // The guard makes a second close, say from the screen and then from a back press, call
    // finish() only once.
    if (!isFinishing()) {
      finish();
    }
  }

  @Override
  public boolean isBlocking() {
    // Relaunched from the recent apps: the screen's ad is stale, so nothing is shown.
    return (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
  }
}
