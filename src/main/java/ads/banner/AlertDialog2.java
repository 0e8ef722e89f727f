/*
 * Full-screen dialog with no title whose content is one WebView. Flags track its life: failed when
 * no web view could be made, loaded once the page has finished, and cancelled and closed on the
 * way out. showDialog starts the load and removes the dialog from Registry.seenKeys at once when
 * loading cannot start. dismiss always removes it as well, so the registry holds only dialogs
 * still pending or on screen.
 */
package ads.banner;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ads.display.AppUtils;
import app.wire.ServerOptions;

/**
 * The dialog of a web-view app alert (level 4): a WebView showing the alert's page (host: a URL,
 * or the page's HTML). The page is loaded before the dialog is shown; once it is loaded
 * (ScreenWebViewClient sets loaded) showTask puts the dialog on screen. "close://" cancels it, a
 * link is the alert's answer.
 */
public final class AlertDialog2 extends Dialog {
    public final ServerOptions alert;
    public final WebView webView;
    public final View contentView;
    public boolean closed;
    public boolean cancelled;
    public boolean failed;
    public boolean loaded;
    /** Shows the dialog once its page is loaded (AlertRunnable kind 0), or null. */
    public AlertRunnable showTask;

    public AlertDialog2(Activity activity, ServerOptions alert) {
        super(activity);
        this.alert = alert;
        setOwnerActivity(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A null web view is allowed: the dialog then has an empty frame, and initialize marks it
        // failed.
        this.webView = AppUtils.createWebView(activity);
        FrameLayout frame = new FrameLayout(activity);
        if (this.webView != null) {
            frame.addView(this.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.contentView = frame;
        setContentView(frame);
        Window window = getWindow();
        if (window != null) {
            // The window is transparent and full-size, so the page alone decides how much of the
            // screen the alert covers.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A cancel counts as a dismissal: markHandled with false stores the discard time,
                // and the alert is never shown again.
                AlertDialog2.this.cancelled = true;
                AlertState.markHandled(AlertDialog2.this.alert, false);
            }
        });
    }

    @Override
    public final void cancel() {
        // Set before super.cancel, so the flag is already true before the cancel listener runs.
        this.cancelled = true;
        super.cancel();
    }

    @Override
    public final void dismiss() {
        this.closed = true;
        // Every dismissal drops the dialog from the registry, including the one that follows a
        // cancel.
        Registry.seenKeys.remove(this);
        super.dismiss();
    }

    /** Sets up the web view and loads the alert's page. */
    public static void initialize(AlertDialog2 dialog) {
        WebView webView = dialog.webView;
        if (webView == null) {
            dialog.failed = true;
            return;
        }
        AppUtils.configureWebView(webView);
        // The alert page needs scripts turned on. The client set below is what sets loaded once
        // the page finishes.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new ScreenWebViewClient(dialog, dialog.getOwnerActivity(), 1));
        String page = dialog.alert.host_;
        // host_ holds either a URL or raw HTML. HTML is loaded against the config base URL so its
        // relative links resolve there.
        if (UrlLauncher.isHttp(page)) {
            webView.loadUrl(page);
        } else {
            webView.loadDataWithBaseURL(Config.baseUrl + "/", page, "text/html", "utf-8", null);
        }
    }

    /**
     * Loads the alert's page; the dialog goes on screen through showTask once the page is loaded,
     * and not at all when it fails.
     */
    public static void showDialog(AlertDialog2 dialog) {
        initialize(dialog);
        // A dialog that failed never goes on screen, so it is dropped from the registry here
        // rather than waiting for a dismiss.
        if (dialog.failed) {
            Registry.seenKeys.remove(dialog);
        }
    }
}
