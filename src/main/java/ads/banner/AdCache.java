/*
 * Shared state of single-app banner loading, kept in one process-wide instance. The maps use raw
 * types, so callers must put and cast the key and value types named on each field.
 */
package ads.banner;

import java.util.HashMap;

/**
 * The single-app banner cache: the server's answers per (ad id, analytics tag) key with their
 * expiry, the callbacks waiting for a load still running, and the package shown last, which the
 * next pick avoids.
 */
public final class AdCache {
    /** The one cache of the process; made on first use. */
    public static AdCache instance;

    public final int kind;
    /** CacheKey -> List of ResultCallback waiting for the load of that key. */
    public final HashMap pending = new HashMap();
    /** CacheKey -> ExpiryTimer holding the last answer (a RequestPair, or null for a failure). */
    public final HashMap cached = new HashMap();
    /** The package of the app shown last. */
    public Object currentPackage;

    public AdCache(int kind) {
        this.kind = kind;
    }
}
