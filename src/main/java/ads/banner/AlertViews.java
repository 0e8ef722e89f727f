/*
 * Static state shared by the alert sliders, plus a helper for their pressed background. sliders
 * stays null until a list is assigned, and markHandled checks for that.
 */
package ads.banner;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Shared pieces of the app alert slider: the main-thread handler, whether the next slider slides
 * in (animated, cleared by AnimationEndListener once one has), the sliders on screen, and their
 * pressed-state background.
 */
public abstract class AlertViews {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static boolean animating = true;
    public static List<WeakReference<View>> sliders;

    /** A background of color that turns pressedColor while pressed. */
    public static StateListDrawable createBackground(int color, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        // Order matters here. The first matching state wins and the empty state matches
        // everything, so the pressed state must be added before it.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        drawable.addState(new int[0], new ColorDrawable(color));
        return drawable;
    }
}
