/*
 * Holds a banner design's eight colours as final ARGB ints that drawing code reads directly. The
 * no-argument constructor fills them with fixed values; the other constructor stores each one
 * exactly as given, with no checking.
 */
package ads.banner;

import android.graphics.Color;

/**
 * The eight colours of a banner design: the background gradient, the text, the button's gradient,
 * border and text, and an accent for the decorations. The no-argument theme is the dark design
 * (light text on a dark grey gradient, blue button).
 */
public final class ColorTheme {
    public final int topColor;
    public final int bottomColor;
    public final int textColor;
    public final int buttonTopColor;
    public final int buttonBottomColor;
    public final int buttonBorderColor;
    public final int buttonTextColor;
    public final int accent;

    public ColorTheme() {
        // Button top, button bottom and accent get the same value, so this theme's button gradient
        // shows no change. The border and button text are white, like the main text.
        this(0xFF232323, 0xFF333333, Color.WHITE, 0xFF2066DF, 0xFF2066DF, Color.WHITE, Color.WHITE,
                0xFF2066DF);
    }

    /**
     * All eight are plain ints in field order, so swapping two arguments still compiles; callers
     * must keep this order.
     */
    public ColorTheme(int topColor, int bottomColor, int textColor, int buttonTopColor,
            int buttonBottomColor, int buttonBorderColor, int buttonTextColor, int accent) {
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.textColor = textColor;
        this.buttonTopColor = buttonTopColor;
        this.buttonBottomColor = buttonBottomColor;
        this.buttonBorderColor = buttonBorderColor;
        this.buttonTextColor = buttonTextColor;
        this.accent = accent;
    }
}
