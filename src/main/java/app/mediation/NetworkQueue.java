/*
 * Holds a growable list and a cursor: addBatch appends to the list, and next reads at the cursor
 * and moves it forward.
 */
package app.mediation;

import app.support.BannerView;
import app.support.Batch;

import java.util.ArrayList;

/**
 * The mediation waterfall of one placement: the config's networks in the server's order, handed
 * out one by one. next() is null once every network was tried.
 */
public final class NetworkQueue {
    public final ArrayList<BannerView> networks = new ArrayList<BannerView>();
    /**
     * Index of the next network to hand out. It never moves back, so each queued position is
     * returned at most once.
     */
    public int position;

    /** Queues the config's networks after the ones already queued. */
    public final void addBatch(Batch batch) {
        for (int i = 0; i < batch.items.size(); i++) {
            // Every batch item must be a BannerView, or the cast throws.
            this.networks.add((BannerView) batch.items.get(i));
        }
    }

    /** The next network to try, or null when none is left. */
    public final BannerView next() {
        // Once next has passed the last network, adding a batch makes next return the new
        // networks, because the cursor still points just past the old end.
        if (this.position >= this.networks.size()) {
            return null;
        }
        return this.networks.get(this.position++);
    }
}
