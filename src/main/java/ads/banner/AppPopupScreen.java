package ads.banner;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ads.display.AppUtils;
import com.appbrain.AdApiBridge;

/**
 * The app popup: a small framed page from the server (IdSource, page "apppopup") that suggests
 * one app. It cannot be closed with back until the "bbt" delay has passed (ScreenController).
 */
public final class AppPopupScreen extends BaseScreen {
  public WebView webView;
  public AdApiBridge bridge;

  public AppPopupScreen(ScreenHost host) {
    super(host);
  }

  @Override
  public View createView(Bundle bundle, Bundle savedInstanceState) {
    this.webView = AppUtils.createWebView(themedContext);
    if (this.webView == null) {
      return null;
    }
    InterstitialOptions options = (InterstitialOptions) bundle.getSerializable("intlop");
    IdSource source = new IdSource(this, "apppopup");
    AppUtils.configureWebView(this.webView);
    this.bridge = new AdApiBridge(((ScreenHost) host).getActivity(), false, source,
        options == null ? null : options.adId);
    this.webView.addJavascriptInterface(this.bridge, "adApi");
    this.webView.setWebChromeClient(new ConsoleChromeClient());
    this.webView.setBackgroundColor(0xFFFFFFFF);
    FrameLayout box = new FrameLayout(themedContext);
    box.addView(this.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        AppUtils.dpToPx(240f)));
    View root = wrapInLayout(box);
    root.setBackgroundColor(0x99000000);
    this.webView.loadUrl((String) source.provide());
    return root;
  }

  @Override
  public void onPause() {
    if (this.bridge != null) {
      this.bridge.onPause();
    }
  }

  @Override
  public void onDestroy() {
    if (this.webView != null) {
      this.webView.getSettings().setJavaScriptEnabled(false);
    }
  }
}
