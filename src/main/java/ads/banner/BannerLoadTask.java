/*
 * Runs the ready check through BackgroundTask, so the result of doInBackground is what
 * onPostExecute passes to the callback.
 */
package ads.banner;

import ads.display.BackgroundTask;

/**
 * Decides off the main thread whether a banner may be shown (the SDK has been started) and hands
 * the answer, a Boolean, to the load callback on the main thread.
 */
public final class BannerLoadTask extends BackgroundTask {
    public final BannerViewController controller;
    public final AdLoadCallback callback;

    public BannerLoadTask(BannerViewController controller, AdLoadCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        // Boxed to fit the Object result; the callback must cast it back.
        return Boolean.valueOf(FeatureFlags.adsEnabled.isReady());
    }

    @Override
    public final void onPostExecute(Object result) {
        this.callback.accept(result);
    }
}
