/*
 * Serves two unrelated roles: an AdListener2 whose provide result depends on kind, and static
 * helpers that move a view's margins over 300 ms. animate reads the current margins once. Each
 * animation frame then writes interpolated margins into the same layout params and sets them
 * again, so the view is laid out anew.
 */
package animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import ads.display.AdListener2;
import ads.display.PackageVerifier;

/**
 * Small merged helpers of the banner views. Kind 5 supplies the Play Store's version code (-1 when
 * it is missing) to an ExpiringValue; kind 7 is the observer handed to the banner click
 * listeners, which keep no state. The statics animate a view's layout margins.
 */
public final class Animations implements AdListener2 {
    /** How long a margin animation runs, in milliseconds. */
    public static final long DURATION = 300L;

    /**
     * Picks what provide returns; only 5 gives a value.
     */
    public final int kind;

    public Animations(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 5:
                return Integer.valueOf(PackageVerifier.getVersionCode("com.android.vending"));
            default:
                // Every kind other than 5, kind 7 included, yields null.
                return null;
        }
    }

    /** Animates the view's margins from their current values to left, top, right, bottom. */
    public static void animateMargins(View view, int left, int top, int right, int bottom,
            Animation.AnimationListener listener) {
        animate(view, left, top, right, bottom, listener);
    }

    /**
     * Animates the view's margins from their current values to left, top, right, bottom; the
     * listener (may be null) hears the animation's start and end.
     */
    public static void animate(final View view, final int left, final int top, final int right,
            final int bottom, Animation.AnimationListener listener) {
        // The view's layout params must be MarginLayoutParams; any other type makes this cast
        // fail.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The start values are captured once, before the animation runs, so each frame
        // interpolates from the same origin.
        final int fromLeft = params.leftMargin;
        final int fromTop = params.topMargin;
        final int fromRight = params.rightMargin;
        final int fromBottom = params.bottomMargin;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float t, Transformation transformation) {
                // t runs from 0 to 1. A left margin going from 10 to 30 is 20 at t = 0.5, rounded
                // to whole pixels.
                params.leftMargin = fromLeft + Math.round((left - fromLeft) * t);
                params.topMargin = fromTop + Math.round((top - fromTop) * t);
                params.rightMargin = fromRight + Math.round((right - fromRight) * t);
                params.bottomMargin = fromBottom + Math.round((bottom - fromBottom) * t);
                // Setting the params again requests a new layout, which makes the changed margins
                // take effect.
                view.setLayoutParams(params);
            }
        };
        animation.setDuration(DURATION);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }
}
