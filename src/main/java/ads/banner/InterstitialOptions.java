/*
 * Serializable settings for an interstitial ad, built from an AdRequestBuilder or copied from
 * another instance with a new analytics id. Both constructors fill every final field, and toString
 * maps the type and theme codes to names.
 */
package ads.banner;

import ads.AdRequestBuilder;
import ads.AdRequestBuilder.ScreenType;
import com.appbrain.AdId;
import ads.display.AppUtils;
import android.util.Log;

import java.io.Serializable;

/**
 * Holder class for interstitial options. An instance is immutable.
 */
@SuppressWarnings("serial")
public final class InterstitialOptions implements Serializable {
  static final int TYPE_SMART = 1;
  static final int TYPE_MORE_APPS = 2;
  static final int TYPE_SINGLE_APP = 3;

  static final int THEME_SMART = 1;
  static final int THEME_LIGHT = 2;
  static final int THEME_DARK = 3;

  public final String customAnalytics;
  public final int type;
  public final int theme;
  public final ScreenType screenType;
  public final AdId adId;

  /**
   * A null request is swapped for a default builder; type and theme are always SMART here,
   * whatever the request holds.
   */
  public InterstitialOptions(AdRequestBuilder request) {
    if (request == null) {
      request = new AdRequestBuilder();
    }

    this.customAnalytics = request.customAnalytics;
    this.type = TYPE_SMART;
    this.theme = THEME_SMART;
    this.screenType = request.screenType;
    this.adId = request.adId;
  }

  /**
   * Returns null for an id that is not an interstitial id, after reporting and logging it; null or
   * valid ids come back unchanged.
   */
  public static AdId validateAdId(AdId adId) {
    if (adId != null && !adId.isInterstitial) {
      final String msg = "Ad id '" + adId + "' is not an interstitial id." +
          " Using no ad id instead.";
      AppUtils.reportError(msg);
      Log.e("AppBrain", msg);
      adId = null;
    }
    return adId;
  }

  @Override
  public String toString() {
    // Codes outside 1 to 3 print as "null".
    return "InterstitialOptions{" +
        "customAnalytics='" + customAnalytics + '\'' +
        ", type=" + (type == TYPE_SMART ? "SMART" :
        (type == TYPE_MORE_APPS ? "MORE_APPS" :
            (type == TYPE_SINGLE_APP ? "SINGLE_APP" : "null"))) +
        ", theme=" + (theme == THEME_SMART ? "SMART" :
        (theme == THEME_LIGHT ? "LIGHT" :
            (theme == THEME_DARK ? "DARK" : "null"))) +
        ", screenType=" + screenType +
        ", adId=" + adId +
        '}';
  }

  /**
   * Copies every field of the given options except the analytics id, which is replaced.
   */
  public InterstitialOptions(InterstitialOptions offerOptions, String analyticsId) {
    this.customAnalytics = analyticsId;
    this.type = offerOptions.type;
    this.theme = offerOptions.theme;
    this.screenType = offerOptions.screenType;
    this.adId = offerOptions.adId;
  }
}
