/*
 * When the adsEnabled flag is on, a menu click builds an ad request tagged "menu". The request is
 * wrapped as interstitial options with SkipReason.DIRECT, marked enabled, and shown through
 * AdDisplayUtil on the activity found from the held one.
 */
package ads.banner;

import android.app.Activity;
import android.view.MenuItem;

import ads.AdRequestBuilder;
import ads.display.DelimitedValue;
import ads.display.TaskExecutor;
import app.wire.SkipReason;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final Activity activity;

    public MenuClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (FeatureFlags.adsEnabled.isEnabled()) {
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            adRequestBuilder.addKeyword("menu");
            DelimitedValue loadRequest = new DelimitedValue(new InterstitialOptions(adRequestBuilder), SkipReason.DIRECT);
            loadRequest.enabled = true;
            AdDisplayUtil.show(TaskExecutor.findActivity(this.activity), loadRequest);
        }
        // Returns true even with ads off, so the click always counts as handled.
        return true;
    }
}
