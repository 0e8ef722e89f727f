/*
 * Collects the settings of one full-screen request through setters that each return this, so calls
 * can be chained. The four label setters all write customAnalytics, so the last call wins.
 */
package ads;

import com.appbrain.AdId;

/**
 * Options for an interstitial or offer wall request, filled in before it is turned into an
 * ads.banner.InterstitialOptions: the analytics label, the screen type and the ad id.
 */
public final class AdRequestBuilder {
  /** How an interstitial is shown: over the whole screen, or as a dialog. */
  public enum ScreenType {
    FULLSCREEN,
    DIALOG
  }

  public String customAnalytics;
  /** Null leaves the choice to the SDK. */
  public ScreenType screenType;
  public AdId adId;

  /** Sets the analytics label that reports of this request carry. */
  public AdRequestBuilder setAnalytics(String analytics) {
    this.customAnalytics = analytics;
    return this;
  }

  /** Same as setAnalytics: the label names where the request came from. */
  public AdRequestBuilder setSource(String source) {
    return setAnalytics(source);
  }

  /** Same as setAnalytics. */
  public AdRequestBuilder setLabel(String label) {
    return setAnalytics(label);
  }

  /** Same as setAnalytics: the keyword ("menu") labels the request. */
  public AdRequestBuilder addKeyword(String keyword) {
    // Example: setSource("a").addKeyword("menu") leaves customAnalytics as "menu".
    return setAnalytics(keyword);
  }
}
