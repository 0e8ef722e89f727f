/*
 * Builds the popup's view: a web view of fixed height in a frame, wrapped by the base screen's
 * layout over a dimmed background. It then loads the page URL given by the id source.
 */
package ads.banner;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.display.AppUtils;

/**
 * The app popup: a small framed page from the server (IdSource, page "apppopup") that suggests
 * one app. It cannot be closed with back until the "bbt" delay has passed (ScreenController).
 */
public final class AppPopupScreen extends PageScreen {

  public AppPopupScreen(ScreenHost host) {
    super(host);
  }

  @Override
  public View createView(Bundle bundle, Bundle savedInstanceState) {
    IdSource source = openPage(bundle, "apppopup");
    // No source means the page could not be opened; returning null leaves the screen without a
    // view.
    if (source == null) {
      return null;
    }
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
    // bridge is null when none was set up, and pausing is then skipped.
    if (this.bridge != null) {
      this.bridge.onPause();
    }
  }
}
