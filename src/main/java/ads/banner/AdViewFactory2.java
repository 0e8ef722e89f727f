/*
 * Builds the banner view trees and holds the static themes, font factories and default style that
 * callers pick from. createAdLayout assembles an icon and two text lines on the left and a
 * clickable button area on the right inside a RelativeLayout, taking the icon URL, title,
 * description and click handler from the ad's text slots. createArrowIcon draws the button glyph
 * as a path, dimColor derives darker shades from theme colors, and wrapWithClickable and
 * styleButton attach click behaviour to views built elsewhere. Every method is static and keeps no
 * state between calls.
 */
package ads.banner;

import ads.display.AppUtils;
import ads.display.AutoSizeTextView;
import ads.display.ImageLoader;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import animation.Animations;

/**
 * Creates the ad views and holds the available color themes and styles.
 */
public abstract class AdViewFactory2 {
  /**
   * Fourteen themes, each made of eight ARGB color ints passed in the order ColorTheme's
   * constructor takes them.
   */
  public static final ColorTheme[] colorThemes = {
      new ColorTheme(0xFF444444, 0xFF111111, 0xFFEEEEEE, 0xFF45BBD3,
          0xFF3DA6BA, Color.WHITE, Color.WHITE, 0xFF58A802),
      new ColorTheme(Color.WHITE, 0xFFEEEEEE, 0xFF333333, 0xFF45BBD3,
          0xFF3DA6BA, Color.WHITE, Color.WHITE, 0xFF58A802),
      new ColorTheme(0xFFD8D8D8, 0xFFD8D8D8, 0xFF333333, 0xFF58A802,
          0xFF58A802, Color.WHITE, Color.WHITE, 0xFF58A802),
      new ColorTheme(0xFF363636, 0xFF363636, Color.WHITE, 0xFF0096D5,
          0xFF0096D5, 0x00000000, Color.WHITE, 0xFFFF6E03),

      new ColorTheme(0xFF0096D5, 0xFF0096D5, Color.WHITE, 0xFFD55500,
          0xFFD55500, Color.WHITE, Color.WHITE, 0xFF58A802),
      new ColorTheme(Color.WHITE, Color.WHITE, 0xFF000000, 0xFF58A802,
          0xFF58A802, Color.WHITE, Color.WHITE, 0xFFFF6E03),

      new ColorTheme(0xFFFF7A00, 0xFFDF6C02, Color.WHITE, 0xFFE1004C,
          0xFFE1004C, Color.WHITE, Color.WHITE, 0xFFFFCA00),
      new ColorTheme(0xFFA66F00, 0xFFBF8F30, Color.WHITE, 0xFFFFAA00,
          0xFFFFAA00, Color.WHITE, Color.WHITE, 0xFFFFD073),
      new ColorTheme(0xFFA60C00, 0xFFBF3A30, Color.WHITE, 0xFFFF1300,
          0xFFFF1300, Color.WHITE, Color.WHITE, 0xFFC15A52),
      new ColorTheme(0xFF007F16, 0xFF259238, Color.WHITE, 0xFF0D6E1E,
          0xFF0D6E1E, Color.WHITE, Color.WHITE, 0xFF38E156),
      new ColorTheme(0xFF1744A2, 0xFF2C4478, Color.WHITE, 0xFF072667,
          0xFF072667, Color.WHITE, Color.WHITE, 0xFF6687CD),
      new ColorTheme(0xFF430567, 0xFF5A2878, Color.WHITE, 0xFF6C10A2,
          0xFF6C10A2, Color.WHITE, Color.WHITE, 0xFFA460CD),
      new ColorTheme(0xFFE5E5E5, 0xFFC8C7C7, 0xFF424142, Color.WHITE,
          Color.WHITE, Color.WHITE, 0xFF424142, 0xFFCECECE),
      new ColorTheme(Color.WHITE, Color.WHITE, 0xFF424142, 0xFFF2EFE5,
          0xFFF2EFE5, 0xFFB9AA99, 0xFF424142, 0xFFE6E2D4),
  };

  /**
   * Four font factories: two built from a Typeface and three floats, two from an int passed to
   * AdLayoutFactory.
   */
  public final static AdFactory[] fonts = {
		new TypefaceAdFactory(Typeface.DEFAULT, 1.0f / 3.0f, 1.0f, 1.0f),
		new TypefaceAdFactory(Typeface.SERIF, 0.3f, 0.5f, 1.5f),
		new AdLayoutFactory(2),
		new AdLayoutFactory(4)
  };

  public static final AdLayoutFactory titleFont =
		  new AdLayoutFactory(3);

  public final static int[] dimensions = new int[] {
		  3
  };

  public static final AdStyle
      defaultStyle = new AdStyle(4, true);

  /**
   * Creates a layout for the ad view, with the icon and texts on the left and
   * the arrow button on the right.
   */
  public final static RelativeLayout createAdLayout(ContextThemeWrapper contextTheme, NativeAdData data,
                                             DpScale scale, ColorTheme colorTheme,
                                             ShapeDrawable arrowIcon, Drawable clickEffect,
                                             int width, int height, int margin, boolean fixedStyle,
                                             boolean bigArrow, Drawable background) {
    // Text sizes below are multiplied by this density, so 16 at density 2 passes 32.
    final float density = scale.density;
    // Fixed dp sizes are converted to whole pixels once through scale and reused for padding,
    // margins and the icon.
    final int padding = scale.dpToPxInt(4);
    final int dp8 = scale.dpToPxInt(8);
    final int buttonClickWidth = scale.dpToPxInt(50);
    final int iconSize = scale.dpToPxInt(42);
    final ImageView icon = new ImageView(contextTheme);
    // The first text slot, cast to String, is handed to the shared ImageLoader as the icon source.
    ImageLoader.getInstance().load(icon, (String) data.texts.first);
    final LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
        iconSize, iconSize);
    iconParams.gravity = Gravity.CENTER_VERTICAL;
    iconParams.rightMargin = dp8;
    final LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    textParams.gravity = Gravity.CENTER_VERTICAL;

    final AutoSizeTextView t = new AutoSizeTextView(contextTheme);
    t.setMaxLines(1);
    // Bold is applied only when the big arrow is requested, keeping the current typeface family.
    if (bigArrow) {
      Typeface currentTypeface = t.getTypeface();
      t.setTypeface(currentTypeface, Typeface.BOLD);
    }
    t.setText((String) data.texts.second);
    // The fixed style uses smaller text: 13 against 16 for the title, and 10 against 13 for the
    // description.
    t.setTextSize((fixedStyle ? 13 : 16) * density);
    t.setTextColor(colorTheme.textColor);

    final AutoSizeTextView tDescription = new AutoSizeTextView(contextTheme);
    // Fixed style allows a two-line description to make up for its smaller text.
    tDescription.setMaxLines(fixedStyle ? 2 : 1);
    tDescription.setText((String) data.texts.third);
    tDescription.setTextSize((fixedStyle ? 10 : 13) * density);
    tDescription.setTextColor(colorTheme.textColor);

    final LinearLayout textLayout = new LinearLayout(contextTheme);
    textLayout.setOrientation(LinearLayout.VERTICAL);
    textLayout.addView(t);
    textLayout.addView(tDescription);

    final LinearLayout layout = new LinearLayout(contextTheme);
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setPadding(padding, padding, padding, padding);
    layout.addView(icon, iconParams);
    layout.addView(textLayout, textParams);
    final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
    // A right margin equal to the button width keeps the text block from running under the button.
    layoutParams.rightMargin = width;

    // The arrow image is the button width minus both margins by the click width minus both
    // margins; width 120, margin 10 and click width 100 give 100 by 80 pixels.
    final LinearLayout.LayoutParams textBtnParams = new LinearLayout.LayoutParams(
        width - margin * 2, buttonClickWidth - margin * 2);
    // The current locale's language selects the localized label fetched with Strings.get(23,
    // language).
    String language = contextTheme.getResources().getConfiguration().locale.getLanguage();
    final TextView tBtn = new TextView(contextTheme);
    tBtn.setText(Strings.get(23, language));
    tBtn.setTextSize(16 * density);
    tBtn.setTextColor(colorTheme.buttonTextColor);
    tBtn.setMaxLines(1);
    // The label starts hidden; the listener set on the text area receives it together with the
    // animations.
    tBtn.setVisibility(View.GONE);
    tBtn.setPadding(scale.dpToPxInt(16), 0, scale.dpToPxInt(8), 0);
    final ImageView imageButton = new ImageView(contextTheme);
    imageButton.setImageDrawable(arrowIcon);
    // height is used as padding on all four sides, shrinking the arrow inside its fixed layout
    // size.
    imageButton.setPadding(height, height, height, height);
    imageButton.setLayoutParams(textBtnParams);

    final LinearLayout buttonLayout = new LinearLayout(contextTheme);
    buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

    buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
    buttonLayout.addView(tBtn);
    buttonLayout.addView(imageButton);

    final Animations animations = new Animations(7);

    layout.setOnClickListener(new ButtonLabelListener(tBtn, animations));
    // The fourth text slot must be a BannerClickHandler, or the cast throws ClassCastException.
    buttonLayout.setOnClickListener((BannerClickHandler) data.texts.fourth);
    buttonLayout.setBackground(clickEffect);

    // With a positive margin the button wraps its height and is centred vertically; with margin 0
    // it fills the full height.
    final RelativeLayout.LayoutParams buttonParams =
        new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            margin > 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.FILL_PARENT);
    buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
    buttonParams.leftMargin = margin;
    buttonParams.rightMargin = margin;

    // The button is added after the text area, so it is drawn on top where the two overlap.
    RelativeLayout relativeLayout = new RelativeLayout(contextTheme);
    relativeLayout.setBackground(background);
    relativeLayout.addView(layout, layoutParams);
    relativeLayout.addView(buttonLayout, buttonParams);
    return relativeLayout;
  }

  /**
   * Returns a dimmer version of the given color.
   */
  public static int dimColor(int c) {
    // Each color channel is scaled to two thirds and alpha is forced opaque, so 0xFF336699 becomes
    // 0xFF224466. The masks discard fractional bits that the division pushes into the next lower
    // channel: a red value of 1 gives 0xAAAA before masking and 0 after.
    return 0xFF000000 | (((c & 0xFF0000) * 2 / 3) & 0xFF0000) |
          (((c & 0xFF00) * 2 / 3) & 0xFF00) |
          ((c & 0xFF) * 2 / 3 & 0xFF);
  }

  /**
   * Creates an arrow icon in the given color.
   */
  public final static ShapeDrawable createArrowIcon(int color, DpScale scale) {
    // Path coordinates lie in an 88-by-88 box that PathShape scales to the drawable's bounds, with
    // 44 dp as the intrinsic size.
    final Path circle = new Path();
    final RectF rect = new RectF();
    final float d = 88;

    circle.moveTo(0, 24);
    // Top half circle
    rect.set(22, 2, 66, 46);
    // Angles are in degrees, starting at three o'clock and running clockwise, so 180 with a sweep
    // of 180 traces the top half.
    circle.arcTo(rect, 180, 180);
    circle.moveTo(88, 24);
    // Bottom right corner
    rect.set(78, 78, 88, 88);
    circle.arcTo(rect, 0, 90);
    // Bottom left corner
    rect.set(0, 78, 10, 88);
    circle.arcTo(rect, 90, 90);
    circle.lineTo(0, 24);

    // Inner half circle
    circle.close();
    rect.set(30, 10, 58, 38);
    // A negative sweep runs counterclockwise, tracing the inner arc in the opposite direction to
    // the outer one.
    circle.arcTo(rect, 0, -180);

    // The arrow head
    circle.close();
    circle.moveTo(32, 40);
    circle.lineTo(32, 73);
    // 56.5 is halfway between 40 and 73, so the triangle's tip points straight right from the
    // middle of its base.
    circle.lineTo(61, 56.5f);
    circle.close();

    final ShapeDrawable icon = new ShapeDrawable(new PathShape(circle, d, d));
    icon.setIntrinsicHeight(scale.dpToPxInt(44));
    icon.setIntrinsicWidth(scale.dpToPxInt(44));
    // Only the color is set, so the shape is painted with the Paint's default style.
    icon.getPaint().setColor(color);
    return icon;
  }

  /**
   * Wraps the given layout in a RelativeLayout and makes the layout
   * clickable.
   */
  public final static RelativeLayout wrapWithClickable(LinearLayout layout, AutoSizeTextView title,
                                                TextView price) {
    // The wrapper takes the layout's context and lets the layout fill it, so the click listener
    // can work on the whole wrapper.
    RelativeLayout relativeLayout = new RelativeLayout(layout.getContext());
    relativeLayout.addView(
        layout, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    final Animations animations = new Animations(7);

    // Clicks on the layout go to a ViewExpandClickListener given the price, title, wrapper and a
    // new Animations.
    layout.setOnClickListener(new ViewExpandClickListener(price, title, relativeLayout, animations));
    return relativeLayout;
  }

  /**
   * Styles the button with the theme, text and click listener of the ad.
   */
  public final static void styleButton(TextView tv, AdRequest ad) {
    // Labels up to two centred bold lines, colored and filled with the ad's subtitle; clicks go to
    // the ad's listener.
    tv.setMaxLines(2);
    tv.setGravity(Gravity.CENTER);
    tv.setTextColor(ad.colorTheme.buttonTextColor);
    tv.setText(ad.subtitle);
    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    tv.setOnClickListener(ad.listener);
  }

}
