/*
 * Base for full-screen ad screens hosted by a ScreenHost. Subclasses build their view in
 * createView and may override the lifecycle hooks, which do nothing by default. Helpers close the
 * host, report closure once through CallbackRegistry, read the aid argument, and wrap a view in a
 * bordered, rounded, padded and centered layout.
 */
package ads.banner;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ads.display.AppUtils;
import ads.display.PlatformHelper2;
import ads.display.TaskExecutor;

import java.util.List;

public abstract class BaseScreen {
  /**
   * Set by reportClosed so the closed report goes out at most once per screen.
   */
  public boolean reported;
  public final Object host;
  public final ContextThemeWrapper themedContext;

  public BaseScreen(ScreenHost screenHost) {
    this.host = screenHost;
    Activity activity = screenHost.getActivity();
    List list = AdDisplayUtil.items;
    // Views built with this context get the device default light theme regardless of the host
    // activity's theme.
    this.themedContext = new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light);
  }

  public abstract View createView(Bundle bundle, Bundle bundle2);

  public View createContentView() {
    return null;
  }

  public void restoreState(Bundle bundle) {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onDestroy() {
  }

  /**
   * Skips closing a host that is already closed.
   */
  public void closeScreen() {
    if (!((ScreenHost) this.host).isClosed()) {
      ((ScreenHost) this.host).close();
    }
  }

  public boolean isAppPopup() {
    return this instanceof AppPopupScreen;
  }

  public static void reportClosed(BaseScreen screen) {
    boolean alreadyReported = screen.reported;
    Object host = screen.host;
    // Reports only once the host has actually closed. For example, two calls after closing pass
    // the aid with code 3 to CallbackRegistry.unregister once.
    if (!alreadyReported && ((ScreenHost) host).isClosed()) {
      screen.reported = true;
      CallbackRegistry.unregister(((ScreenHost) host).getArguments().getInt("aid", -1), 3);
    }
  }

  public boolean isLoading() {
    return false;
  }

  public static int getAid(ScreenHost screenHost) {
    // Returns -1 when the arguments carry no aid.
    return screenHost.getArguments().getInt("aid", -1);
  }

  public static RelativeLayout wrapInLayout(View view) {
    view.setMinimumWidth(AppUtils.dpToPx(288F));
    view.getContext();
    // Border styles 0 and 1 draw no frame, and styles 2, 3 and 4 draw a stroke of 2, 4 and 8 dp.
    // Any other value throws.
    int borderStyle = ThemeSettings.current().borderStyle;
    FrameLayout frame;
    if (borderStyle != 0 && borderStyle != 1) {
      view.getContext();
      int borderColor = ThemeSettings.current().borderColor;
      int border;
      if (borderStyle == 1) {
        border = 0;
      } else if (borderStyle == 2) {
        border = 2;
      } else if (borderStyle == 3) {
        border = 4;
      } else if (borderStyle == 4) {
        border = 8;
      } else {
        throw new NullPointerException();
      }
      int dpToPx = AppUtils.dpToPx((float) border);
      // The child is inset by the stroke width so it does not cover the stroke, and the corners
      // use a quarter of it, e.g. an 8 px stroke gives a 2 px radius.
      ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
      layoutParams.setMargins(dpToPx, dpToPx, dpToPx, dpToPx);
      GradientDrawable shapeDrawable = new GradientDrawable();
      shapeDrawable.setStroke(dpToPx, borderColor);
      shapeDrawable.setCornerRadius(((float) dpToPx) / 4.0F);
      frame = new FrameLayout(view.getContext());
      ((PlatformHelper2) AppUtils.getInstance()).getClass();
      frame.setBackground(shapeDrawable);
      frame.addView(view, layoutParams);
    } else {
      frame = null;
    }
    if (frame != null) {
      view = frame;
    } else {
      // Without a frame, the view's own background is rounded instead. The first layer of a
      // LayerDrawable is used, and a ColorDrawable is swapped for a GradientDrawable of the same
      // color, since ColorDrawable has no corner radius.
      Drawable background = view.getBackground();
      if (background instanceof LayerDrawable) {
        LayerDrawable layerDrawable2 = (LayerDrawable) background;
        if (layerDrawable2.getNumberOfLayers() > 0) {
          background = layerDrawable2.getDrawable(0);
        }
      }

      if (background instanceof ColorDrawable) {
        GradientDrawable shapeDrawable2 = new GradientDrawable();
        shapeDrawable2.setColor(((ColorDrawable) background).getColor());
        ((PlatformHelper2) AppUtils.getInstance()).getClass();
        view.setBackground(shapeDrawable2);
        background = shapeDrawable2;
      }

      if (background instanceof GradientDrawable) {
        ((GradientDrawable) background).setCornerRadius((float) AppUtils.dpToPx(2F));
      }
    }

    // Outer padding is 32 dp on large screens, 16 dp when the smallest width is at least 360 dp,
    // and 8 dp otherwise.
    int i = 8;
    if (TaskExecutor.isLargeScreen(view.getContext())) {
      i = 32;
    } else if (view.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 360) {
      i = 16;
    }

    int dpToPx2 = AppUtils.dpToPx((float) i);
    RelativeLayout layout = AdDisplayUtil.centerInLayout(view, null);
    layout.setPadding(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
    return layout;
  }
}
