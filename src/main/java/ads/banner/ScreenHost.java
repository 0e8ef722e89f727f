/*
 * Lets a BaseScreen make the same calls whether an activity or a dialog fragment shows it.
 */
package ads.banner;

import android.app.Activity;
import android.os.Bundle;

/**
 * What shows a BaseScreen: AppBrainActivity, or a dialog fragment. The arguments name the screen
 * ("screen") and carry what it needs.
 */
public interface ScreenHost {
  Activity getActivity();

  Bundle getArguments();

  /** True once the host is finishing or closed. */
  boolean isClosed();

  void close();

  /** True when the host must show nothing (for example, relaunched from the recent apps). */
  boolean isBlocking();
}
