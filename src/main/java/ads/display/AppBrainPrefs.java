package ads.display;

import android.content.Context;
import android.content.SharedPreferences;

import app.dispatch.Dispatcher;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class AppBrainPrefs {

  public static final AppBrainPrefs instance = new AppBrainPrefs();

  public final PrefsSource sdkPrefs = new PrefsSource(this, "ab_sdk_pref");
  public final PrefsSource intPrefs = new PrefsSource(this, "ab_pref_int");
  public final PrefsSource extPrefs = new PrefsSource(this, "ab_pref_ext");

  public final Dispatcher intExecutor = new Dispatcher(this);
  public final Dispatcher extExecutor = new Dispatcher(this);
  /**
   * 1 means init has not been called. getStorage waits only in state 2.
   */
  public volatile int initState;

  public AppBrainPrefs() {
    new AtomicReference<>();
    initState = 1;
  }

  /**
   * The SDK start: only the first call acts. It sets the app context (AppUtils.init), then loads
   * the three preference files on the pool; readers wait meanwhile (state 2). Once they are loaded
   * (state 3) the writes queued so far run: ext ones on the pool thread, int ones on the main
   * thread, as runExtWrite and runIntWrite would have run them.
   */
  public final synchronized void init(Context context) {
    if (initState != 1) {
      return;
    }
    AppUtils.init(context);
    initState = 2;
    BackgroundTask.executeOnPool(new Runnable() {
      @Override
      public void run() {
        PrefsSource.initStorage(sdkPrefs);
        PrefsSource.initStorage(intPrefs);
        PrefsSource.initStorage(extPrefs);
        initState = 3;
        ArrayList extQueued = Dispatcher.drainQueue(extExecutor);
        for (int i = 0; i < extQueued.size(); i++) {
          ((Runnable) extQueued.get(i)).run();
        }
        ArrayList intQueued = Dispatcher.drainQueue(intExecutor);
        for (int i = 0; i < intQueued.size(); i++) {
          TaskExecutor.runOnMain((Runnable) intQueued.get(i));
        }
      }
    });
  }

  /**
   * On the main thread apply avoids blocking. Elsewhere commit makes the write finish before
   * returning.
   */
  public static void applyEdit(SharedPreferences.Editor editor) {
    if (TaskExecutor.isMainThread()) {
      editor.apply();
    } else {
      editor.commit();
    }
  }

  /**
   * Missing init is reported but the write still runs. Without a dispatcher it runs off the main
   * thread, on the pool if called from main.
   */
  public final void runExtWrite(Runnable run) {
    boolean TargetRunnable = initState == 1 ? false : true;
    if (!TargetRunnable) {
      AppUtils.reportFailure("AppBrainPrefs init not called");
    }
    if (!(Dispatcher.queueIfActive(extExecutor, run))) {
      if (TaskExecutor.isMainThread()) {
    	    BackgroundTask.executeOnPool(run);
      } else {
    	    run.run();
      }
    }
  }

  /**
   * Without a dispatcher this write always runs on the main thread.
   */
  public final void runIntWrite(Runnable run) {
    boolean TargetRunnable = initState == 1 ? false : true;
    if (!TargetRunnable) {
      AppUtils.reportFailure("AppBrainPrefs init not called");
    }
    if (!(Dispatcher.queueIfActive(intExecutor, run))) {
      TaskExecutor.runOnMain(run);
    }
  }
}
