/*
 * Web view client shared by two owners selected by kind. With kind 0 it serves a RedirectScreen,
 * and the third argument is a ProgressBar. It tracks the current http URL, routes links through
 * RedirectScreen.handleUrl, shows the error view on load errors and keeps a single timeout armed.
 * Otherwise it serves an AlertDialog2, and the third argument is its activity. A good page load
 * marks the dialog loaded and runs its show task, errors dismiss it, and once it is loaded,
 * clicked links go to UrlLauncher.
 */
package ads.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import ads.display.TaskExecutor;
import app.tasks.TaskRunnable;

public final class ScreenWebViewClient extends WebViewClient {
  public final int kind;
  public final Object owner;
  /**
   * Holds a ProgressBar for kind 0 and an Activity otherwise, and each role casts this one field
   * accordingly.
   */
  public final KeyEvent.Callback activity;

  public ScreenWebViewClient(Object obj, KeyEvent.Callback context, int i) {
    this.kind = i;
    this.owner = obj;
    this.activity = context;
  }

  @Override
  public final void onPageFinished(WebView webView, String str) {
    int i = this.kind;
    Object obj = this.owner;
    switch (i) {
      case 0:
      super.onPageFinished(webView, str);
      RedirectScreen redirect = (RedirectScreen) obj;
      if (!((ScreenHost) redirect.host).isClosed()) {
        RemoteSettings config = SettingsHolder.settings;
        // After a page finishes, the timeout is rearmed with rred_t (default 10000 ms). Removing
        // callbacks by timeoutToken first keeps only one pending TaskRunnable per screen.
        long delay = RemoteSettings.getLong("rred_t", 10000L);
        Handler handler = redirect.handler;
        Long token = redirect.timeoutToken;
        handler.removeCallbacksAndMessages(token);
        handler.postAtTime(new TaskRunnable(redirect, str, 7, false), token, SystemClock.uptimeMillis() + delay);
      }
      break;
      default:
      AlertDialog2 dialog = (AlertDialog2) obj;
      // The show task runs only for a non-empty URL, with no earlier error and a live activity.
      // Otherwise the dialog is dropped from Registry.seenKeys.
      if (!dialog.failed && !TextUtils.isEmpty(str) && !TaskExecutor.isActivityDestroyed((Activity) this.activity)) {
        dialog.loaded = true;
        AlertRunnable onLoaded = dialog.showTask;
        if (onLoaded != null) {
          onLoaded.run();
        }
      } else {
        Registry.seenKeys.remove(dialog);
      }

      break;
    }
  }

  @Override
  public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
    int i = this.kind;
    Object obj = this.owner;
    switch (i) {
      case 0:
      RedirectScreen redirect = (RedirectScreen) obj;
      super.onPageStarted(webView, str, bitmap);
      if (UrlLauncher.isHttp(str)) {
        redirect.currentUrl = str;
      }

      // The progress bar appears and the error view hides only for URLs that handleUrl does not
      // take over.
      if (!RedirectScreen.handleUrl(redirect, str)) {
        ((ProgressBar) this.activity).setVisibility(0);
        redirect.errorView.setVisibility(8);
      }

      if (!((ScreenHost) redirect.host).isClosed()) {
        RemoteSettings config = SettingsHolder.settings;
        // Page starts arm a longer timeout, rload_t defaulting to 30000 ms, replacing any earlier
        // one with the same token.
        long delay = RemoteSettings.getLong("rload_t", 30000L);
        Handler handler = redirect.handler;
        Long token = redirect.timeoutToken;
        handler.removeCallbacksAndMessages(token);
        handler.postAtTime(new TaskRunnable(redirect, str, 7, false), token, SystemClock.uptimeMillis() + delay);
      }

      break;
      default:
      super.onPageStarted(webView, str, bitmap);
      break;
    }
  }

  @Override
  public final void onReceivedError(WebView webView, int i, String str, String str2) {
    int i2 = this.kind;
    Object obj = this.owner;
    switch (i2) {
      case 0:
      super.onReceivedError(webView, i, str, str2);
      // hasError is set only when the error view is actually shown.
      if (!AdDisplayUtil.shouldHideErrors()) {
        ((RedirectScreen) obj).errorView.setVisibility(0);
        ((RedirectScreen) obj).hasError = true;
      }

      break;
      default:
      AlertDialog2 dialog = (AlertDialog2) obj;
      // failed stops a later onPageFinished from showing the dialog.
      dialog.failed = true;
      Registry.seenKeys.remove(dialog);
      if (dialog.isShowing()) {
        dialog.dismiss();
      }

      break;
    }
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
    switch (this.kind) {
      case 0:
      return RedirectScreen.handleUrl((RedirectScreen) this.owner, str);
      default:
      AlertDialog2 dialog = (AlertDialog2) this.owner;
      if (str.equals(dialog.webView.getOriginalUrl())) {
        return false;
      } else {
        boolean equals = str.equals("close://");
        boolean handled = true;
        if (equals) {
          dialog.cancel();
          return true;
        } else if (!dialog.loaded) {
          return false;
        } else {
          Integer source = dialog.alert.version_;
          Registry.lastId = source;
          UrlLauncher.openUrl(dialog.getOwnerActivity(), str, 4);
          return handled;
        }
      }
    }
  }
}
