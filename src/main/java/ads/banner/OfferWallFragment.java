/*
 * Shows the offer wall in a WebView with a loading panel laid over it. createView reads the
 * serialized options and the source from the arguments, prepares the WebView and its "adApi"
 * JavaScript bridge, clears the WebView cache at most once every three days, and starts loading.
 * startLoad runs the load at once when the lazy id provider is initialized, or first initializes
 * it in the background through LoadTask. The lifecycle callbacks forward pause and resume to the
 * WebView and the bridge.
 */
package ads.banner;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.display.AppBrainPrefs;
import ads.display.AppUtils;
import ads.display.BackgroundTask;
import ads.display.CacheRunnable;
import ads.display.ConfigHolder;
import ads.display.LazyInstanceIdProvider;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import ads.display.TaskExecutor;
import app.wire.SkipReason;
import com.appbrain.AdApiBridge;
import app.request.RequestMessage;
import app.request.Response;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public final class OfferWallFragment extends BaseScreen {
    /**
     * The sources for which isAppPopup reports true.
     */
    public static final Set offerwallEvents = Collections.unmodifiableSet(new HashSet(Arrays.asList(new SkipReason[]{SkipReason.SKIPPED_INTERSTITIAL, SkipReason.DIRECT, SkipReason.USER_COMEBACK_INTERSTITIAL_EVENT, SkipReason.ACTIVITY_STARTED_INTERSTITIAL_EVENT})));
    public Bundle arguments;
    public AdApiBridge apiBridge;
    public LinearLayout container;
    public InterstitialOptions offerwallOptions;
    public final Pipeline pipeline;
    public final LazyInstanceIdProvider loader;
    public boolean loading;
    public SkipReason source;
    public String storeName;
    public WebView webView;

    public OfferWallFragment(ScreenHost host) {
        super(host);
        SystemClock.elapsedRealtime();
        this.loading = false;
        this.loader = new LazyInstanceIdProvider(new IdSource(this));
        Math.random();
        Double.parseDouble(PrefsSource.getStorage(AppBrainPrefs.instance.extPrefs).getString("log_offerwall_chance", "0.0"));
        this.pipeline = new Pipeline(0, 2);
    }

    /**
     * Does nothing while loading is set. With an initialized loader the ReloadTask runs at once
     * and loading is set; otherwise only a call with isFirst true starts LoadTask, which
     * initializes the loader and then runs the same ReloadTask. createView calls this with false
     * and then true, so at most one of the two calls starts work.
     */
    public final void startLoad(boolean isFirst) {
        if (!this.loading) {
            ReloadTask reloadTask = new ReloadTask(this, 1);
            if (this.loader.initialized) {
                reloadTask.run();
                this.loading = true;
            } else if (isFirst) {
                new LoadTask(this, reloadTask).executeWithParams(new Void[0]);
            }
        }
    }

    @Override
    public final View createView(final Bundle bundle, Bundle savedInstanceState) {
        this.arguments = bundle;
        // Without options under "intlop" no screen can be built, so null is returned after
        // reporting; a missing "src" becomes fromCode(-1).
        this.offerwallOptions = (InterstitialOptions) bundle.getSerializable("intlop");
        if (this.offerwallOptions == null) {
            AppUtils.reportError("Can't show offerwall without options");
            return null;
        }
        this.source = SkipReason.fromCode(bundle.getInt("src", -1));
        final SkipReason src = this.source;
        this.storeName = (src == SkipReason.NO_PLAY_STORE ? Config.NO_PLAY_STORE_NAME : Config.PLAY_STORE_NAME).toString();
        BackgroundTask.executeOnPool(new ReloadTask(this, 0));
        this.webView = AppUtils.createWebView(themedContext);
        if (this.webView == null) {
            return null;
        }
        this.apiBridge = new AdApiBridge(((ScreenHost) this.host).getActivity(), true, new IdSource(this), this.offerwallOptions.adId);
        // A NO_PLAY_STORE source switches the bridge to no tracking, matching the store name
        // chosen above.
        if (this.source == SkipReason.NO_PLAY_STORE) {
            this.apiBridge.setNoTracking();
        }
        final WebView webView = this.webView;
        PrefsCache sdkPrefs = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
        long currentTimeMillis = System.currentTimeMillis();
        long lastClear = sdkPrefs.getLong("last_cache_clear", 0L);
        // Clears the WebView cache once more than three days have passed since the last recorded clear.
        if (lastClear != 0 && currentTimeMillis >= lastClear) {
            if (currentTimeMillis > lastClear + 259200000L) {
                webView.clearCache(true);
            } else {
                currentTimeMillis = lastClear;
            }
        }
        // Writes only when the time to store changed. A first run (0) or a clock earlier than
        // lastClear records the current time without clearing. Within three days currentTimeMillis
        // was reset to lastClear, so nothing is written. For example, a clear 4 days ago clears
        // and records now, while one 1 day ago writes nothing.
        if (currentTimeMillis != lastClear) {
            // The value goes into the in-memory map under the prefs lock. A flush is scheduled 100
            // ms later only if none is pending, since compareAndSet lets just one caller flip
            // writeScheduled.
            synchronized (sdkPrefs) {
                sdkPrefs.longValues.put("last_cache_clear", currentTimeMillis);
            }
            sdkPrefs.editCount.incrementAndGet();
            if (sdkPrefs.writeScheduled.compareAndSet(false, true)) {
                TaskExecutor.postDelayed(new CacheRunnable(sdkPrefs, 1), 100L);
            }
        }
        AppUtils.configureWebView(webView);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Page scripts reach the bridge as the global "adApi".
        this.webView.addJavascriptInterface(this.apiBridge, "adApi");
        this.webView.setWebChromeClient(new OfferWallChromeClient(this));
        this.webView.setBackgroundColor(0);
        this.webView.setWebViewClient(new OfferWallWebViewClient(this));
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.container = new LinearLayout(themedContext);
        startLoad(false);
        LinearLayout view = this.container;
        // The loading panel has a background with 16 dp corners, an indeterminate spinner, and
        // text from Strings.lookup(25) in the configured language.
        int px = AppUtils.dpToPx(16.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-2013265920);
        gradientDrawable.setCornerRadius(px);
        ProgressBar progressBar = new ProgressBar(themedContext);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(-3355444));
        TextView textView = new TextView(themedContext);
        textView.setText(Strings.lookup(25, ConfigHolder.get().language));
        textView.setTextColor(Color.LTGRAY);
        textView.setPadding(0, px, 0, 0);
        // Orientation 1 is LinearLayout.VERTICAL and gravity 1 centers children horizontally; -2
        // in addView is WRAP_CONTENT.
        view.setOrientation(1);
        view.setGravity(1);
        AppUtils.getInstance();
        view.setBackground(gradientDrawable);
        view.setPadding(px, px, px, px);
        view.addView(progressBar, -2, -2);
        view.addView(textView, -2, -2);
        // The returned root is the RelativeLayout that AdDisplayUtil.layoutWith builds from the
        // WebView and the loading container.
        RelativeLayout layoutWith = AdDisplayUtil.layoutWith(this.webView, this.container);
        startLoad(true);
        return layoutWith;
    }

    @Override
    public final boolean isLoading() {
        // Steps back through the WebView history: returns true after going back one page, and
        // false when there is no history.
        if (!this.webView.canGoBack()) {
            return false;
        }
        this.webView.goBack();
        return true;
    }

    @Override
    public final void onResume() {
        AppUtils.getInstance();
        this.webView.onResume();
    }

    @Override
    public final void onPause() {
        AppUtils.getInstance();
        this.webView.onPause();
        if (this.apiBridge != null) {
            this.apiBridge.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        // Turning JavaScript off stops scripts on the page from running after the screen is
        // destroyed.
        this.webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public final boolean isAppPopup() {
        return offerwallEvents.contains(this.source);
    }

    /**
     * Serializes the built message, gzips it, and returns "data=" followed by Base64 of the
     * compressed bytes with flags 11 (URL-safe, no padding, no wrap). An exception during
     * compression is ignored, and whatever bytes reached the buffer are encoded.
     */
    public static String gzipToPayload(Response builder) {
        byte[] toByteArray = ((RequestMessage) builder.build()).toByteArray();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            OutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(toByteArray);
            gZIPOutputStream.flush();
            gZIPOutputStream.close();
        } catch (Exception e) {
        }
        return "data=" + Base64.encodeToString(byteArrayOutputStream.toByteArray(), 11);
    }
}
