/*
 * Reveals a hidden button label on the first click. Later clicks change nothing, because nothing
 * here hides the label again.
 */
package ads.banner;

import android.view.View;
import android.widget.TextView;

import animation.Animations;

/**
 * A click on a single-app banner's body shows the button's label next to its arrow; the label
 * starts hidden. Clicks on the button itself open the ad.
 */
public final class ButtonLabelListener implements View.OnClickListener {
    public final TextView label;

    public ButtonLabelListener(TextView label, Animations animations) {
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        if (this.label.getVisibility() != View.VISIBLE) {
            this.label.setVisibility(View.VISIBLE);
        }
    }
}
