/*
 * Returns the same WebViewLifecycle dispatcher, built once around the given WebView and data, for
 * any size whose two dimensions are both non-zero, and null otherwise.
 */
package ads.banner;

import android.webkit.WebView;

import app.dispatch.Dispatcher;

public final class OfferWallProvider extends AdSizeSelector {

    public final WebViewLifecycle tracker;

    public OfferWallProvider(WebView webView, String data) {
        this.tracker = new WebViewLifecycle(webView, data, webView);
    }

    @Override
    public final Dispatcher createLoader(int width, int height) {
        if (width == 0 || height == 0) {
            return null;
        }
        return tracker;
    }
}
