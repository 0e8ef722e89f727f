package app.mediation;

import android.content.SharedPreferences;
import android.util.Base64;

import ads.banner.ConfigProvider;
import ads.banner.FeatureFlags;

import app.ads.Placement;
import app.proto.FloatArrayList;
import app.proto.GeneratedMessage;
import app.support.AdapterConfig;
import app.support.Batch;
import app.util.AppUtil;
import app.util.ResultCallback;

import app.wire.StatusMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A process-wide cache of mediation configs, keyed by "<TYPE>/<placement id>" and mirrored into
 * SharedPreferences.
 */
public final class ConfigCache {
    public final ConfigProvider appConfig;
    public static final long MAX_AGE_DAY = TimeUnit.DAYS.toMillis(1L);
    public static final long MAX_AGE_SHORT = TimeUnit.SECONDS.toMillis(30L);
    public final HashMap entries;
    public static ConfigCache instance = null;
    public final SharedPreferences prefs;

    public ConfigCache() {
        super();
        this.appConfig = ConfigProvider.get();
        this.prefs = AppUtil.context().getSharedPreferences("ab_mediation_cfg", 0);
        HashMap<String, CachedConfig> cfg = new HashMap<String, CachedConfig>();

        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                String[] parts = ((String) entry.getValue()).split("_", 2);
                long expires = Long.parseLong(parts[0]);
                if (isFresh(expires)) {
                    byte[] data = Base64.decode(parts[1], 0);
                    Batch metaCfg = (Batch) GeneratedMessage.parseFrom(Batch.PARSER, data);
                    cfg.put(entry.getKey(), new CachedConfig(metaCfg, expires));
                }
            } catch (Exception ignored) {
                entry.getKey();
            }
        }
        this.entries = cfg;
    }

    /**
     * An expiry is fresh only if it is in the future and less than one TTL away; an expiry too far
     * ahead, for example after the clock moved back, counts as stale.
     */
    public static boolean isFresh(long expiresAt) {
        long delta = expiresAt - System.currentTimeMillis();
        if (delta <= 0L) {
            return false;
        }
        long TTL;
        if (FeatureFlags.current.isEnabled()) {
            TTL = MAX_AGE_SHORT;
        } else {
            TTL = MAX_AGE_DAY;
        }
        return delta < TTL;
    }

    public final void fetchConfig(Placement placement, int adType, ResultCallback callback) {
        StatusMessage status = android.support.v4.media.session.a_2.g(placement, adType);
        if (status == null) {
            callback.accept(null);
            return;
        }
        String tagPrefix;
        switch (adType) {
            case 1:
                tagPrefix = "INTERSTITIAL";
                break;
            case 2:
                tagPrefix = "BANNER";
                break;
            default:
                // Only ad types 1 (interstitial) and 2 (banner) are supported; any other type
                // throws.
                throw null;
        }
        tagPrefix = (new StringBuilder()).append(tagPrefix).append("/").append(placement.id).toString();

        CachedConfig cached = (CachedConfig) entries.get(tagPrefix);
        // A stale or missing entry is refetched; a stale entry is still passed along so its tag
        // goes into the request.
        if (cached != null) {
            Batch cachedBatch = cached.config;
            if (isFresh(cached.expiresAt)) {
                if (cachedBatch != null) {
                    // Reads each adapter entry with its weight; the values are not used further
                    for (int i = 0; i < cachedBatch.items.size(); ++i) {
                        AdapterConfig adapterRaw = (AdapterConfig) cachedBatch.items.get(i);
                        FloatArrayList weights = (FloatArrayList) cachedBatch.weights;
                        weights.checkIndex(i);
                        float weight = weights.values[i];
                    }
                }
                callback.accept(cachedBatch);
                return;
            }
        }

        ConfigFetchTask task = new ConfigFetchTask(this, status, cached, tagPrefix, callback);
        task.execute(new Void[0]);
    }
}
