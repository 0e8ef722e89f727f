/*
 * A value object for a screen frame, created fresh from two remote settings on each request.
 */
package ads.banner;

/**
 * The frame the SDK's dialog-like screens get, from the remote settings: borderStyle 0 or 1 no
 * frame, 2, 3 or 4 a 2, 4 or 8dp border; borderColor its ARGB colour.
 */
public final class ThemeSettings {
  public final int borderStyle;
  public final int borderColor;

  public ThemeSettings(int borderStyle, int borderColor) {
    this.borderStyle = borderStyle;
    this.borderColor = borderColor;
  }

  /** Read again on each call, so a settings update applies to the next screen. */
  public static ThemeSettings current() {
    // getInt takes its default first: style 0, which draws no frame, and an opaque colour (alpha
    // 0xFF), used until the server sends "brdstyle" or "brdcolor".
    return new ThemeSettings(RemoteSettings.getInt(0, "brdstyle"), RemoteSettings.getInt(0xFF4D4D4D, "brdcolor"));
  }
}
