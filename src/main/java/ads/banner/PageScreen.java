/*
 * Gives its subclasses one setup path. createView calls openPage first, which fills webView and
 * bridge for the subclass to lay out and load. onDestroy later turns JavaScript off on that same
 * web view.
 */
package ads.banner;

import android.os.Bundle;
import android.webkit.WebView;

import ads.display.AppUtils;
import com.appbrain.AdApiBridge;

/**
 * A screen that shows one of the server's pages (IdSource) in a web view, with the page script's
 * bridge as "adApi": the in-house interstitial and the app popup.
 */
public abstract class PageScreen extends BaseScreen {
  public WebView webView;
  public AdApiBridge bridge;

  public PageScreen(ScreenHost host) {
    super(host);
  }

  /** Makes the web view and its bridge for the page; null when no web view can be made. */
  protected final IdSource openPage(Bundle bundle, String page) {
    this.webView = AppUtils.createWebView(themedContext);
    if (this.webView == null) {
      return null;
    }
    InterstitialOptions options = (InterstitialOptions) bundle.getSerializable("intlop");
    IdSource source = new IdSource(this, page);
    AppUtils.configureWebView(this.webView);
    // The bridge gets the host's Activity, the source as its callback, and the options' ad id, or
    // null when the bundle has no "intlop".
    this.bridge = new AdApiBridge(((ScreenHost) host).getActivity(), false, source,
        options == null ? null : options.adId);
    // The page script must use the name "adApi" to reach the bridge.
    this.webView.addJavascriptInterface(this.bridge, "adApi");
    this.webView.setWebChromeClient(new ConsoleChromeClient());
    // openPage loads nothing; the caller loads the address it gets from the returned source.
    return source;
  }

  @Override
  public void onDestroy() {
    if (this.webView != null) {
      this.webView.getSettings().setJavaScriptEnabled(false);
    }
  }
}
