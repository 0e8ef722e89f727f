package ads.banner;

import android.view.animation.Animation;

/**
 * Clears the animating flag of {@link AlertViews} when an animation ends.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * Only the end of an animation clears the flag. Start and repeat leave it as it is.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        AlertViews.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
