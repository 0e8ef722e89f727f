/*
 * Click handler of a generic banner. It builds an interstitial request from the banner's ad id and
 * its factory's analytics tag, and marks the request as coming from a banner. It opens the request
 * on the activity found from the factory's context, then destroys the banner options.
 */
package ads.banner;

import android.view.View;

import com.appbrain.AdId;

import ads.AdRequestBuilder;
import ads.display.DelimitedValue;
import ads.display.TaskExecutor;
import app.wire.SkipReason;

/**
 * The click on a generic (in-house design) banner: opens the offer wall for the banner's ad id
 * and analytics tag, with the banner's type code as the request's index, then tells the app's
 * banner listener of the click.
 */
public final class AdRequestLoader implements View.OnClickListener {
    public final AdViewFactory factory;
    public final AdId adId;
    public final int typeCode;

    public AdRequestLoader(AdViewFactory factory, AdId adId, int typeCode) {
        this.factory = factory;
        this.adId = adId;
        this.typeCode = typeCode;
    }

    @Override
    public final void onClick(View view) {
        AdOptions options = this.factory.options;
        AdRequestBuilder request = new AdRequestBuilder();
        request.adId = this.adId;
        // The tag is read here, before options.destroy() at the end, which runs only after the
        // screen has been opened.
        request.setAnalytics(options.customAnalytics);
        DelimitedValue value = new DelimitedValue(new InterstitialOptions(request), SkipReason.BANNER);
        value.index = this.typeCode;
        AdDisplayUtil.show(TaskExecutor.findActivity(this.factory.context), value);
        options.destroy();
    }
}
