/*
 * Immutable-field copy of the banner settings taken from an AdOptionsBuilder, plus helpers that
 * pass calls to the optional BannerListener and a reader for int layout attributes. Listener calls
 * go through a local copy of the field and are skipped when no listener is set. Anything the
 * listener throws is printed and swallowed, so a failing listener never reaches the caller.
 */
package ads.banner;

import com.appbrain.AdId;
import com.appbrain.AppBrainBanner.BannerSize;
import listeners.BannerListener;
import ads.display.RandomHolder;
import android.util.AttributeSet;

/**
 * Holder class that holds AdOptions
 */
public final class AdOptions {
  public final BannerListener adapter;
  public final int width;
  public final int height;
  public final BannerSize backgroundColors;
  public final BannerSize titleColors;
  public final boolean showTitle;
  public final AdId adId;
  public final int maxLines;
  public final int padding;
  public final int margin;
  public final String customAnalytics;

  public AdOptions(AdOptionsBuilder builder) {
    adapter = builder.adapter;
    width = builder.width;
    height = builder.height;
    backgroundColors = builder.backgroundColors;
    titleColors = builder.titleColors;
    showTitle = builder.showTitle;
    adId = builder.adId;
    maxLines = builder.maxLines;
    padding = builder.padding;
    margin = builder.margin;
    customAnalytics = builder.customAnalytics;
  }

  /**
   * Invokes the listener's onClicked when a listener is present.
   */
  public final void destroy() {
    final BannerListener a = adapter;
    if (a != null) {
      try {
        a.onClicked();
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  /**
   * Passes the flag unchanged to the listener's onBannerLoaded.
   */
  public final void setEnabled(boolean e) {
    final BannerListener a = adapter;
    if (a != null) {
      try {
        a.onBannerLoaded(e);
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  /**
   * Reads an int attribute. If it is not set, a random value below range is
   * returned, or 0 if fixed. Values out of range give 0.
   */
  public static int readRandomIntAttr(AttributeSet attrs, boolean fixed, String name, int range) {
    // The -1 default marks a missing attribute, so an attribute explicitly set to -1 is treated as
    // unset; with range 5 that gives a random 0..4, or 0 when fixed, while a value of 7 or -3
    // gives 0.
    final int value = attrs.getAttributeIntValue(
        "http://schemas.android.com/apk/lib/com.appbrain", name, -1);
    if (value == -1) {
      return fixed ? 0 : RandomHolder.random.nextInt(range);
    } else if (value >= 0 && value < range) {
      return value;
    }
    return 0;
  }
}
