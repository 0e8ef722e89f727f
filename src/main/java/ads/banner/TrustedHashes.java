/*
 * Holds one shared, mutable set of Integer hashes that InstallStats checks package hashes against.
 */
package ads.banner;

import java.util.HashSet;

/**
 * The name hashes (AppUtils.hash) of the packages InstallStats counts in counts[0]. The code holds
 * no such hashes, so the set is empty and that count stays 0.
 */
public abstract class TrustedHashes {
    public static final HashSet<Integer> hashes = new HashSet<Integer>();
}
