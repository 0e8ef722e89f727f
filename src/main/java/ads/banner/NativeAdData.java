package ads.banner;

import app.common.ViewModelProviderHelper;

/**
 * Holder class to hold native ad data.
 */
public final class NativeAdData extends AdBase {
  public final ViewModelProviderHelper texts;
  public final String tag;

  public NativeAdData(ViewModelProviderHelper texts, String imgUrl, ColorTheme colors, int minViewWidth, int minViewHeight) {
    super(minViewWidth, minViewHeight, colors);
    this.texts = texts;

    // The image URL is kept only in tag; no other field holds it.
    this.tag = imgUrl;
  }
}
