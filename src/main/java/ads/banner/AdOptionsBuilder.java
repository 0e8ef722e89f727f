/*
 * Mutable banner settings that the AdOptions constructor copies field by field; only the ad id is
 * checked when it is set.
 */
package ads.banner;

import com.appbrain.AdId;
import com.appbrain.AppBrainBanner.BannerSize;
import listeners.BannerListener;
import ads.display.AppUtils;
import android.util.Log;

/**
 * Options for displaying an ad. An {@link AdOptions} is created from an
 * instance of this class.
 */
public final class AdOptionsBuilder {
  /**
   * Volatile, so a listener written on one thread is seen by others; the other fields have no such
   * guarantee.
   */
  public volatile BannerListener adapter;
  public int width;
  public int height;
  public BannerSize backgroundColors;
  public BannerSize titleColors;
  public boolean showTitle;
  public AdId adId;
  public int maxLines;
  public int padding;
  public int margin;
  public String customAnalytics;

  public final void setAdId(AdId adId) {
    // A non-banner id is reported, logged and replaced by null; a null id is stored as is.
    if (adId != null && !adId.isBanner) {
      final String msg = "Ad id '" + adId + "' is not a banner id." +
          " Using no ad id instead.";
      AppUtils.reportError(msg);
      Log.e("AppBrain", msg);
      this.adId = null;
    } else {
      this.adId = adId;
    }
  }
}
