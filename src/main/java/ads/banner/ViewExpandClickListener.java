/*
 * Expands a text on click: popupView is laid over the anchor's exact area inside container and
 * animated, and TextRestoreListener then switches its text to a localized string.
 */
package ads.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.display.AutoSizeTextView;
import animation.Animations;

public final class ViewExpandClickListener
        implements View.OnClickListener {
    public final TextView popupView;
    public final AutoSizeTextView anchorView;
    public final RelativeLayout container;

    public ViewExpandClickListener(TextView textView, AutoSizeTextView autoSizeTextView, RelativeLayout relativeLayout, Animations animations) {
        this.popupView = textView;
        this.anchorView = autoSizeTextView;
        this.container = relativeLayout;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.popupView;
        // A popup that already has a parent is on screen, and adding it again would throw, so
        // repeat clicks do nothing.
        if (textView.getParent() != null) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) this.anchorView.getParent();
        // The margins start as the anchor's distance from each edge of its parent.
        int left = this.anchorView.getLeft();
        int top = this.anchorView.getTop();
        int right = viewGroup.getWidth() - this.anchorView.getRight();
        int bottom = viewGroup.getHeight() - this.anchorView.getBottom();
        // the margins are summed up to the container so the popup covers the anchor
        ViewGroup current = viewGroup;
        // anchorView must lie inside container, since the walk stops only on reaching it. Example:
        // an anchor at left 10 in a parent at left 20 gives a left margin of 30.
        while (current != this.container) {
            ViewGroup parent = (ViewGroup) current.getParent();
            left += current.getLeft();
            top += current.getTop();
            right += parent.getWidth() - current.getRight();
            bottom += parent.getHeight() - current.getBottom();
            current = parent;
        }
        // MATCH_PARENT on both axes, minus the margins, makes the popup cover exactly the anchor's
        // box.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        layoutParams.rightMargin = right;
        layoutParams.bottomMargin = bottom;
        textView.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        this.container.addView((View) textView);
        ((View) textView).requestLayout();
        String language = this.container.getResources().getConfiguration().locale.getLanguage();
        String anchorText = ((TextView) this.anchorView).getText().toString();
        // The text shown after the animation comes from the container's locale language, and the
        // anchor's own text is passed along too.
        String translated = Strings.get(17, language);
        Animations.animate((View) textView, 0, 0, 0, 0, new TextRestoreListener(this, translated, anchorText));
    }
}
