package ads.banner;

/**
 * Holder class to hold native ad data.
 */
public final class NativeAdData extends AdBase {
  public final AdTexts texts;
  public final String tag;

  public NativeAdData(AdTexts texts, String imgUrl, ColorTheme colors, int minViewWidth, int minViewHeight) {
    super(minViewWidth, minViewHeight, colors);
    this.texts = texts;

    // The image URL is kept only in tag; no other field holds it.
    this.tag = imgUrl;
  }
}
