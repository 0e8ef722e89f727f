/*
 * Builds a banner as a horizontal LinearLayout with two weighted columns, an auto-sizing title and
 * an auto-sizing button. It passes that layout, the button and a second styled TextView to
 * AdViewFactory2.wrapWithClickable, which returns the final RelativeLayout. Every size goes
 * through a DpScale for a 320x50 dp design, so the same layout fits the banner's real size.
 * Colours come from the request's ColorTheme and the typeface from the constructor; styleButton
 * gives both button views the same look.
 */
package ads.banner;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.display.AutoSizeTextView;

/**
 * A generic banner design in one typeface: the title on the theme's background gradient and the
 * button on the right, buttonFraction of the width wide, with a borderWidth dp border and
 * cornerRadius dp corners. Designed for a 320x50 dp banner.
 */
public final class TypefaceAdFactory implements AdFactory {
    public final Typeface typeface;
    public final float buttonFraction;
    public final float borderWidth;
    public final float cornerRadius;

    public TypefaceAdFactory(Typeface typeface, float buttonFraction, float borderWidth, float cornerRadius) {
        this.typeface = typeface;
        this.buttonFraction = buttonFraction;
        this.borderWidth = borderWidth;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final RelativeLayout createLayout(Context context, AdRequest request) {
        // Maps the 320x50 dp design onto the request's actual banner size; every dp value below
        // goes through this scale.
        DpScale scale = request.getScale(320, 50);
        ColorTheme colors = request.colorTheme;
        // 4dp in pixels, the unit for the margins and the vertical padding below.
        int padding = scale.dpToPxInt(4.0f);

        AutoSizeTextView title = new AutoSizeTextView(context);
        title.setMaxLines(2);
        title.setText(request.title);
        title.setTypeface(this.typeface);
        // The size is multiplied by the scale's density, so the text grows and shrinks with the
        // banner.
        title.setTextSize(scale.density * 15.0f);
        title.setTextColor(colors.textColor);
        title.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        // Width 0 with weights splits the row. With buttonFraction 0.3, the title takes 0.7 and
        // the button 0.3 of the width left after the margins.
        titleParams.weight = 1.0f - this.buttonFraction;
        // 8dp on the left and 4dp toward the button.
        titleParams.leftMargin = padding * 2;
        titleParams.rightMargin = padding;

        AutoSizeTextView button = new AutoSizeTextView(context);
        // Styled like the button but never added to this layout; wrapWithClickable receives it
        // separately.
        TextView secondary = new TextView(context);
        styleButton(button, request, scale);
        styleButton(secondary, request, scale);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        buttonParams.weight = this.buttonFraction;
        buttonParams.rightMargin = padding;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // The background fades from the theme's top colour at the top to its bottom colour at the
        // bottom.
        layout.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {colors.topColor, colors.bottomColor}));
        layout.setPadding(0, padding, 0, padding);
        layout.addView(title, titleParams);
        layout.addView(button, buttonParams);
        return AdViewFactory2.wrapWithClickable(layout, button, secondary);
    }

    private void styleButton(TextView textView, AdRequest request, DpScale scale) {
        ColorTheme colors = request.colorTheme;
        // The border width is rounded to whole pixels, while the corner radius stays a float.
        textView.setBackground(ButtonDrawables.button(colors.buttonTopColor, colors.buttonBottomColor,
                colors.buttonBorderColor, scale.dpToPxInt(this.borderWidth), scale.dpToPx(this.cornerRadius)));
        // The shared styling runs before the typeface and size are set, so these two calls
        // override whatever it sets for them.
        AdViewFactory2.styleButton(textView, request);
        textView.setTypeface(this.typeface, Typeface.BOLD);
        textView.setTextSize(scale.density * 13.0f);
    }
}
