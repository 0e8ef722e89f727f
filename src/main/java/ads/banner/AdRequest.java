/*
 * Carries a banner's title, subtitle and loader, plus two size values and a color theme passed to
 * AdBase.
 */
package ads.banner;

public final class AdRequest extends AdBase {
  public final String title;
  public final String subtitle;
  public final AdRequestLoader listener;

  public AdRequest(String str, String str2, ColorTheme colorTheme, int i, int i2, AdRequestLoader adRequestLoader) {
    super(i, i2, colorTheme);
    this.title = str;
    this.subtitle = str2;
    this.listener = adRequestLoader;
  }
}
