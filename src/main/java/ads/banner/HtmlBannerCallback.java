/*
 * Handles an HTML banner's close, dismiss and click requests for an AdOptions banner. dismiss and
 * click share a closed flag, so destroy runs at most once. click first shows an interstitial
 * marked with SkipReason.BANNER.
 */
package ads.banner;

import android.view.ContextThemeWrapper;

import ads.AdRequestBuilder;
import ads.display.AppUtils;
import ads.display.DelimitedValue;
import ads.display.TaskExecutor;
import app.mediation.InterstitialLoader;
import app.support.BannerView;
import app.wire.SkipReason;

import java.util.ArrayList;

public final class HtmlBannerCallback implements BannerCallback {
    /**
     * dismiss and click cast bannerHost to AdOptions and context to ContextThemeWrapper, the pair
     * stored by the AdOptions constructor.
     */
    public Object context;
    public final Object bannerHost;
    public boolean closed;

    @Override
    public void close() {
        // Close is refused here: only a failure is reported and the banner stays open.
        AppUtils.reportFailure("HTML banner tried to call close()");
    }

    @Override
    public void dismiss() {
        if (!this.closed) {
            this.closed = true;
            AdOptions adOptions = (AdOptions)this.bannerHost;
            adOptions.destroy();
        }
    }

    @Override
    public void click() {
        AdRequestBuilder request = new AdRequestBuilder();
        request.adId = ((AdOptions)this.bannerHost).adId;
        request.setAnalytics(((AdOptions)this.bannerHost).customAnalytics);
        // The request carries the banner's ad id and custom analytics.
        DelimitedValue delimitedValue = new DelimitedValue(new InterstitialOptions(request), SkipReason.BANNER);
        AdDisplayUtil.show(TaskExecutor.findActivity((ContextThemeWrapper) this.context), delimitedValue);
        if (!this.closed) {
            this.closed = true;
            AdOptions adOptions = (AdOptions)this.bannerHost;
            adOptions.destroy();
        }
    }

    public HtmlBannerCallback(AdOptions adOptions, ContextThemeWrapper contextThemeWrapper) {
        this.bannerHost = adOptions;
        this.context = contextThemeWrapper;
    }

    public HtmlBannerCallback(InterstitialLoader loader, BannerView bannerView) {
        this.context = loader;
        this.bannerHost = bannerView;
    }

    public HtmlBannerCallback() {
        this.bannerHost = new ArrayList();
    }
}
