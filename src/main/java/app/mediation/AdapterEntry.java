/*
 * Pairs an adapter holder with a mutable load state starting at 1.
 */
package app.mediation;

import adapters.AdapterHolder;

public final class AdapterEntry {
    public final AdapterHolder adapter;
    public int state = 1;

    public AdapterEntry(AdapterHolder adapter) {
        this.adapter = adapter;
    }
}
