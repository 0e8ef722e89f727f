/*
 * Connects a Dispatcher's two hooks to a WebView: clearCallbacks resumes targetView and
 * releaseResources pauses it. The first WebView goes only to the Dispatcher constructor, along
 * with 7 and the name.
 */
package ads.banner;

import android.webkit.WebView;

import ads.display.AppUtils;
import ads.display.AppUtilsBase;
import app.dispatch.Dispatcher;

public final class WebViewLifecycle
extends Dispatcher {
    public final WebView webView;

    public WebViewLifecycle(WebView webView, String name, WebView targetView) {
        super(webView, 7, name);
        this.webView = targetView;
    }

    @Override
    public final void clearCallbacks() {
        ((AppUtilsBase)AppUtils.getInstance()).getClass();
        this.webView.onResume();
    }

    @Override
    public final void releaseResources() {
        ((AppUtilsBase)AppUtils.getInstance()).getClass();
        this.webView.onPause();
    }
}
