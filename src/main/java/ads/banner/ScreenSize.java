/*
 * Measures the app display's width and height in dp, along with its dpi.
 */
package ads.banner;

import ads.display.AppUtils;
import android.util.DisplayMetrics;

/**
 * Get the screen size
 */
public final class ScreenSize {
  public int widthDp;
  public int heightDp;
  public int densityDpi;

  public static ScreenSize measure() {
    final DisplayMetrics metrics = AppUtils.getAppContext().getResources().getDisplayMetrics();
    // Pixels are divided by density and truncated, so 1080 pixels at density 2.625 gives 411.
    final float widthDp = metrics.widthPixels / metrics.density;
    final float heightDp = metrics.heightPixels / metrics.density;

    final ScreenSize s = new ScreenSize();
    s.widthDp = (int) widthDp;
    s.heightDp = (int) heightDp;
    s.densityDpi = metrics.densityDpi;
    return s;
  }
}
