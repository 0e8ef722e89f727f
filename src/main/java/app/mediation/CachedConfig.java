/*
 * A fetched configuration batch paired with the wall-clock millisecond time at which it expires.
 */
package app.mediation;

import app.support.Batch;

public final class CachedConfig {
    public final Batch config;
    public final long expiresAt;

    public CachedConfig(Batch config, long expiresAt) {
        this.config = config;
        this.expiresAt = expiresAt;
    }
}
