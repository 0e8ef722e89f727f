/*
 * Toggles an ImageView between four stored margins and all-zero margins on each click, animating
 * every change through Animations.animateMargins.
 */
package ads.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import animation.Animations;

public final class MarginToggleListener implements View.OnClickListener {

    public final int marginA;
    public final int marginB;
    public final int marginC;
    public final int marginD;

    public final ImageView imageView;

    public MarginToggleListener(ImageView imageView, Animations animationObserver, int marginTopShow, int marginRightShow, int marginBottomShow, int marginLeftShow) {
        this.imageView = imageView;
        this.marginA = marginTopShow;
        this.marginB = marginRightShow;
        this.marginC = marginBottomShow;
        this.marginD = marginLeftShow;
    }

    @Override
    public final void onClick(View view) {
        int marginA = 0;
        int marginB = 0;
        int marginC = 0;
        int marginD = 0;
        // The current left margin picks the direction: 0 animates to the stored values, and any
        // other value animates back to zero. The cast requires the view's layout params to be
        // MarginLayoutParams.
        if (((ViewGroup.MarginLayoutParams) this.imageView.getLayoutParams()).leftMargin == 0) {
            marginA = this.marginA;
            marginB = this.marginB;
            marginC = this.marginC;
            marginD = this.marginD;
        }
        Animations.animateMargins(this.imageView, marginA, marginB, marginC, marginD, null);
    }
}
