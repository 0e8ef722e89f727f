/*
 * Silences console output and JavaScript alerts for the offer wall page, and posts a task to the
 * main thread once loading progress passes a remote threshold.
 */
package ads.banner;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ads.display.TaskExecutor;
import callbacks.Delayed;

public final class OfferWallChromeClient extends WebChromeClient {

    public final OfferWallFragment fragment;
    public final int progressThreshold;

    public OfferWallChromeClient(OfferWallFragment offerWallFragment) {
        this.fragment = offerWallFragment;
        this.progressThreshold = RemoteSettings.getInt(20, "ophs");
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The message parts are read and dropped; returning true marks the message as handled.
        consoleMessage.sourceId();
        consoleMessage.lineNumber();
        consoleMessage.message();
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Confirming at once and returning true ends each alert without a dialog.
        jsResult.confirm();
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // Each progress update above the threshold ("ophs", 20 by default) posts another task, so
        // one page can trigger several posts, e.g. at 30, 70 and 100.
        if (progress > this.progressThreshold) {
            TaskExecutor.runOnMain(new Delayed(11, this));
        }
        super.onProgressChanged(webView, progress);
    }
}
