/*
 * Runs an offer-wall reload step: kind 0 only calls the loader's provide, and any other kind loads
 * the provided URL into the WebView and schedules a Delayed callback 2.5 seconds later.
 */
package ads.banner;

import callbacks.Delayed;

public final class ReloadTask implements Runnable {
    public final int kind;
    public final OfferWallFragment host;

    public ReloadTask(OfferWallFragment offerWallFragment, int n) {
        this.kind = n;
        this.host = offerWallFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.host.loader.provide();
                return;
            }
        }
        this.host.webView.loadUrl((String)this.host.loader.provide());
        this.host.container.postDelayed((Runnable)new Delayed(10, (Object)this), 2500L);
    }
}
