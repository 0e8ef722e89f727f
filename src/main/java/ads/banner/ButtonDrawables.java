/*
 * Factory methods for banner button backgrounds: a rounded gradient with a border, and a
 * pressed-state wrapper that darkens any shape.
 */
package ads.banner;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * The button backgrounds of the banner designs.
 */
public abstract class ButtonDrawables {

    /**
     * A vertical gradient from topColor to bottomColor with a borderWidth px border in
     * borderColor and corners rounded by cornerRadius px.
     */
    public static GradientDrawable button(int topColor, int bottomColor, int borderColor,
            int borderWidth, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {topColor, bottomColor});
        drawable.setStroke(borderWidth, borderColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /** The shape as it is, darkened while pressed. */
    public static StateListDrawable createStateList(ShapeDrawable shape) {
        StateListDrawable states = new StateListDrawable();
        // The overlay is black at alpha 0x40, about a quarter, so any shape colour is darkened by
        // the same share while pressed.
        Drawable pressed = new LayerDrawable(new Drawable[] {shape, new ColorDrawable(0x40000000)});
        states.addState(new int[] {android.R.attr.state_pressed}, pressed);
        // The default state goes last because the empty state set matches every state and the
        // first match wins.
        states.addState(new int[0], shape);
        return states;
    }
}
