/*
 * Calls provide() on the fragment's lazy id provider as background work, then runs the given
 * ReloadTask once that work finishes. OfferWallFragment.startLoad starts it when the loader is not
 * yet initialized.
 */
package ads.banner;

import ads.display.BackgroundTask;

public final class LoadTask extends BackgroundTask {

    public final OfferWallFragment fragment;
    public final ReloadTask onDone;

    public LoadTask(OfferWallFragment offerWallFragment, ReloadTask reloadTask) {
        this.fragment = offerWallFragment;
        this.onDone = reloadTask;
    }

    @Override
    public final Object doInBackground() {
        this.fragment.loader.provide();
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        this.onDone.run();
    }
}
