/*
 * An immutable holder built from install statistics. Every field is final, though whoever holds
 * the frequencies array can still change its contents.
 */
package ads.banner;

/**
 * The installed-apps summary that VectorPref caches: the earliest install time of a trusted
 * store's app (ola), how many such apps there are (ac) and how many were installed in the last 7
 * and 30 days (ac7, ac30), and up to two frequency counts.
 */
public final class VectorData {
    public final long ola;
    public final int ac;
    public final int ac7;
    public final int ac30;
    public final int[] frequencies;

    public VectorData(long ola, int ac, int ac7, int ac30, int[] frequencies) {
        this.ola = ola;
        this.ac = ac;
        this.ac7 = ac7;
        this.ac30 = ac30;
        this.frequencies = frequencies;
    }
}
