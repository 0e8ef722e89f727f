/*
 * Serves a web screen in two ways. It hands out the page address, built on each call from the
 * host's argument Bundle and the SDK's settings. It also takes the page script's close, dismiss
 * and click calls back to the screen. Only the screen and the page name are kept, so provide reads
 * every other value fresh.
 */
package ads.banner;

import android.os.Bundle;

import ads.display.AdListener2;
import ads.display.AppUtils;

import java.util.Locale;

/**
 * The page side of a web screen (offer wall, interstitial, app popup): provide() builds the
 * address of the screen's page on the SDK's server, from the screen's arguments; as the
 * JavaScript bridge's callback it closes the screen and reports clicks to the listener.
 */
public final class IdSource implements AdListener2, BannerCallback {
  public final BaseScreen screen;
  public final String page;

  public IdSource(OfferWallFragment offerWall) {
    this(offerWall, "offerwall");
  }

  public IdSource(BaseScreen screen, String page) {
    this.screen = screen;
    this.page = page;
  }

  /** The page's address: baseUrl/page?src=..&store=..[&id=..][&tag=..]&type=..&theme=..&lang=..&pkg=.. */
  @Override
  public Object provide() {
    // screen.host must be a ScreenHost whose arguments are set; otherwise provide fails before
    // anything is built.
    ScreenHost host = (ScreenHost) screen.host;
    Bundle args = host.getArguments();
    StringBuilder url = new StringBuilder(Config.baseUrl).append('/').append(page).append('?');
    // A missing "src" argument is sent as -1.
    url.append("src=").append(args.getInt("src", -1));
    String store = screen instanceof OfferWallFragment ? ((OfferWallFragment) screen).storeName : null;
    // Only an offer wall has its own store name. Every other screen, and an offer wall whose name
    // is null, reports PLAY_STORE_NAME.
    url.append("&store=").append(store != null ? store : Config.PLAY_STORE_NAME);
    InterstitialOptions options = (InterstitialOptions) args.getSerializable("intlop");
    // Without options, the id, tag, type and theme parameters are all left out. For example, page
    // "offerwall" with src 3 gives baseUrl/offerwall?src=3&store=play&lang=..&pkg=..
    if (options != null) {
      if (options.adId != null) {
        url.append("&id=").append(options.adId.id);
      }
      // When encodeTag gives null, the tag parameter is dropped.
      String tag = AdDisplayUtil.encodeTag(options.customAnalytics);
      if (tag != null) {
        url.append("&tag=").append(tag);
      }
      url.append("&type=").append(options.type).append("&theme=").append(options.theme);
    }
    url.append("&lang=").append(Locale.getDefault().getLanguage());
    url.append("&pkg=").append(AppUtils.getAppContext().getPackageName());
    return url.toString();
  }

  @Override
  public void close() {
    // close and dismiss both just close the screen, so nothing here tells them apart.
    screen.closeScreen();
  }

  @Override
  public void dismiss() {
    screen.closeScreen();
  }

  /** Event 4 tells the screen's listener that it was clicked. */
  @Override
  public void click() {
    // The ad id comes from the host's arguments through BaseScreen.getAid.
    CallbackRegistry.unregister(BaseScreen.getAid((ScreenHost) screen.host), 4);
  }
}
