/*
 * Follows one redirect chain per screen. createView builds the hidden web view with a centred
 * progress bar and error text, stamps startTime, and starts loading. Each link passed to handleUrl
 * either leaves as an intent and closes the screen, or stays and adds one redirect. handler and
 * timeoutToken tie the pending timeout to this screen, so closing through handleUrl or onDestroy
 * removes it.
 */
package ads.banner;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.display.AppUtils;

/**
 * Follows a click's link through its redirects in a hidden web view until it reaches a store page
 * (opened as an intent, which closes the screen). Meanwhile a progress bar shows; a load error
 * shows the error text. When the wait runs out (ScreenWebViewClient's timeouts, TaskRunnable kind
 * 7) the page itself is attached and shown.
 */
public final class RedirectScreen extends BaseScreen {
  public final Handler handler = new Handler(Looper.getMainLooper());
  /** Token of this screen's pending timeout on the handler. */
  public final Long timeoutToken = Long.valueOf(SystemClock.uptimeMillis());
  public String currentUrl;
  public View errorView;
  public boolean hasError;
  public boolean shown;
  /** The progress bar shown while the link is followed. */
  public View placeholder;
  /** The click being followed. */
  public AdClick adUnit;
  public WebView webView;
  public long startTime;
  public int redirects;

  public RedirectScreen(ScreenHost host) {
    super(host);
  }

  @Override
  public View createView(Bundle bundle, Bundle savedInstanceState) {
    String url = bundle.getString("url");
    this.adUnit = (AdClick) bundle.getSerializable("clk");
    // Both the link and the click are required; without either, no view is made.
    if (url == null || this.adUnit == null) {
      return null;
    }
    this.webView = AppUtils.createWebView(themedContext);
    if (this.webView == null) {
      return null;
    }
    AppUtils.configureWebView(this.webView);
    FrameLayout layout = new FrameLayout(themedContext);
    // Invisible rather than gone, so the page still lays out and loads while hidden.
    this.webView.setVisibility(View.INVISIBLE);
    layout.addView(this.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    ProgressBar progressBar = new ProgressBar(themedContext);
    progressBar.setIndeterminate(true);
    this.placeholder = progressBar;
    layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    TextView error = new TextView(themedContext);
    error.setText("Couldn't open the page");
    error.setVisibility(View.GONE);
    this.errorView = error;
    layout.addView(error, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    this.webView.setWebViewClient(new ScreenWebViewClient(this, progressBar, 0));
    // elapsedRealtime keeps counting during deep sleep, so the elapsed time handed on includes any
    // sleep.
    this.startTime = SystemClock.elapsedRealtime();
    this.currentUrl = url;
    this.webView.loadUrl(url);
    return layout;
  }

  /**
   * A store link (or another app's link) is opened as an intent and closes the screen (true);
   * web links go on loading here (false), each counted as one redirect.
   */
  public static boolean handleUrl(RedirectScreen screen, String url) {
    // Time since createView: with startTime 10000 and the clock at 11500, elapsed is 1500 ms.
    long elapsed = SystemClock.elapsedRealtime() - screen.startTime;
    // redirects is the number of web links seen before this one, so it is 0 when the first link
    // already leaves.
    if (UrlLauncher.handleUrl(((ScreenHost) screen.host).getActivity(), url, screen.adUnit, elapsed,
        screen.redirects)) {
      // The pending timeout is removed before closing, so it cannot run on a closed screen.
      screen.handler.removeCallbacksAndMessages(screen.timeoutToken);
      screen.closeScreen();
      return true;
    }
    // Counted only for links that stay in the web view.
    screen.redirects++;
    return false;
  }

  /** The followed page is shown to the user as it is. */
  public void attachView() {
    if (this.webView != null) {
      this.webView.setVisibility(View.VISIBLE);
    }
  }

  /** The link has been handed on: the screen is done. */
  public void showAd() {
    closeScreen();
  }

  @Override
  public void onDestroy() {
    // Removes the timeout even when the screen closes another way, such as through back.
    handler.removeCallbacksAndMessages(timeoutToken);
    if (this.webView != null) {
      // Any page load still pending stops as the screen goes.
      this.webView.stopLoading();
    }
  }

  @Override
  public boolean isLoading() {
    // Back while the link is being followed goes back in the page first.
    if (this.webView != null && this.webView.canGoBack() && this.shown) {
      this.webView.goBack();
      return true;
    }
    return false;
  }
}
