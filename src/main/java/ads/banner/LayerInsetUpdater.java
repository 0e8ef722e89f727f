/*
 * Keeps the second layer of an InterstitialScreen's background centered on an anchor text view
 * each time the layout changes.
 */
package ads.banner;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import ads.display.AppUtils;

public final class LayerInsetUpdater implements ViewTreeObserver.OnGlobalLayoutListener {
  public final InterstitialScreen owner;
  public final TextView anchor;

  public LayerInsetUpdater(InterstitialScreen interstitialScreen, TextView textView) {
    owner = interstitialScreen;
    anchor = textView;
  }

  @Override
  public final void onGlobalLayout() {
    Rect rect = new Rect();
    Point point = new Point();
    if (anchor.getGlobalVisibleRect(rect, point)) {
      int centerX = rect.centerX();
      int centerY = rect.centerY();
      InterstitialScreen screen = owner;
      // The layer is made fully opaque whenever the anchor is visible, even if the content view is
      // not.
      screen.backgroundLayers.getDrawable(1).setAlpha(255);
      Rect rect2 = new Rect();
      Point point2 = new Point();
      if (screen.contentView.getGlobalVisibleRect(rect2, point2)) {
        // Centers the highlight layer on the anchor text.
        centerX -= point2.x;
        centerY -= point2.y;
        // The insets place a 300 dp square centered on the anchor. With half-size 300 px, content
        // 1000×1600 and anchor center (500,400), the insets are left 200, top 100, right 200 and
        // bottom 900.
        int dpToPx = AppUtils.dpToPx(300F) / 2;
        int height = rect2.height() - (centerY + dpToPx);
        int width = rect2.width() - (centerX + dpToPx);
        screen.backgroundLayers.setLayerInset(1, centerX - dpToPx, centerY - dpToPx, width, height);
      }
    }
  }
}
