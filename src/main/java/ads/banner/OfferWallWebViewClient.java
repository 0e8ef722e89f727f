/*
 * Decides, for each navigation, whether the offer wall's web view keeps a link or hands it out. It
 * also hides the fragment's loading container once a page ends, whether it finished or failed. The
 * order of tests in shouldOverrideUrlLoading matters: the close link first, then http links that
 * are not store links.
 */
package ads.banner;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The offer wall's page navigation: its own pages (http and https) load in the web view; store
 * links and other schemes go out as intents; "close://" closes the screen. A finished page or a
 * load error takes the loading overlay down.
 */
public final class OfferWallWebViewClient extends WebViewClient {
  public final OfferWallFragment fragment;

  public OfferWallWebViewClient(OfferWallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    if (url.equals("close://")) {
      fragment.closeScreen();
      return true;
    }
    // Returning false lets the web view load the page itself. An http link that matches a market
    // prefix falls through to the intent instead.
    if (UrlLauncher.isHttp(url) && !isStoreLink(url)) {
      return false;
    }
    UrlLauncher.startViewIntent(((ScreenHost) fragment.host).getActivity(), Uri.parse(url));
    return true;
  }

  @Override
  public void onPageFinished(WebView webView, String url) {
    super.onPageFinished(webView, url);
    fragment.container.setVisibility(android.view.View.GONE);
  }

  @Override
  public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    super.onReceivedError(webView, errorCode, description, failingUrl);
    // Hiding the container on error too keeps it from staying up over a page that failed.
    fragment.container.setVisibility(android.view.View.GONE);
  }

  private static boolean isStoreLink(String url) {
    for (String prefix : UrlLauncher.MARKET_PREFIXES) {
      if (url.startsWith(prefix)) {
        return true;
      }
    }
    return false;
  }
}
