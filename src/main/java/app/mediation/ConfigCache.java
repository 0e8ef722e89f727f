/*
 * Keeps mediation configuration batches per placement, in memory and in shared preferences, each
 * stored as "<expiresAt>_<Base64 proto>". The constructor loads the entries that are still fresh.
 * fetchConfig answers at once from a fresh in-memory entry; otherwise it starts a ConfigFetchTask
 * that fetches, stores and persists a new batch and then calls back. describePlacement builds the
 * placement message that EventStore also uses.
 */
package app.mediation;

import android.content.SharedPreferences;
import android.util.Base64;

import ads.banner.RequestManager;
import ads.banner.FeatureFlags;

import ads.display.AppUtils;
import ads.display.ResultCallback;

import app.net.BaseRequest;
import app.support.BannerView;
import app.support.Batch;

import com.appbrain.AdId;

import app.wire.StatusMessage;
import app.wire.StatusMessageBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ConfigCache {
    public final BaseRequest appConfig;
    public static final long MAX_AGE_DAY = TimeUnit.DAYS.toMillis(1L);
    public static final long MAX_AGE_SHORT = TimeUnit.SECONDS.toMillis(30L);
    /**
     * Maps a cache key such as "BANNER/<id>" to its CachedConfig; ConfigFetchTask adds to this map
     * and rewrites prefs from it.
     */
    public final HashMap entries;
    public static ConfigCache instance = null;
    public final SharedPreferences prefs;

    public ConfigCache() {
        super();
        this.appConfig = RequestManager.getInstance();
        this.prefs = AppUtils.getAppContext().getSharedPreferences("ab_mediation_cfg", 0);
        HashMap<String, CachedConfig> cfg = new HashMap<String, CachedConfig>();

        // Entries that are stale, malformed or fail to parse are skipped but not removed from
        // prefs; the next successful fetch clears and rewrites the whole file.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                // A limit of 2 splits only at the first underscore, so the rest of the value goes
                // whole to the Base64 decoder.
                String[] parts = ((String) entry.getValue()).split("_", 2);
                long expires = Long.parseLong(parts[0]);
                if (isFresh(expires)) {
                    byte[] data = Base64.decode(parts[1], 0);
                    Batch metaCfg = (Batch) Batch.DEFAULT_INSTANCE.getParserForType().parseFrom(data);
                    cfg.put(entry.getKey(), new CachedConfig(metaCfg, expires));
                }
            } catch (Exception ignored) {
                entry.getKey();
            }
        }
        this.entries = cfg;
    }

    /**
     * Fresh means the expiry lies in the future but less than one TTL away (30 s with the flag on,
     * otherwise a day), so an expiry set far ahead also counts as stale. For example, with the
     * flag on, 20 s left is fresh and 45 s left is not.
     */
    public static boolean isFresh(long expiresAt) {
        long delta = expiresAt - System.currentTimeMillis();
        if (delta <= 0L) {
            return false;
        }
        long TTL;
        if (FeatureFlags.adsEnabled.isEnabled()) {
            TTL = MAX_AGE_SHORT;
        } else {
            TTL = MAX_AGE_DAY;
        }
        return delta < TTL;
    }

    /**
     * The callback gets null when the placement cannot show this ad type. On a fresh hit it gets
     * the cached batch synchronously; otherwise it gets whatever ConfigFetchTask later yields.
     */
    public final void fetchConfig(AdId placement, int adType, ResultCallback callback) {
        StatusMessage status = describePlacement(placement, adType);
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
                throw null;
        }
        // Builds the cache key; for example, adType 2 and placement id 7 give "BANNER/7".
        tagPrefix = (new StringBuilder()).append(tagPrefix).append("/").append(placement.id).toString();

        CachedConfig cached = (CachedConfig) entries.get(tagPrefix);
        if (cached != null) {
            Batch cachedBatch = cached.config;
            if (isFresh(cached.expiresAt)) {
                if (cachedBatch != null) {
                    // Reads each adapter entry with its weight; the values are not used further
                    for (int i = 0; i < cachedBatch.items.size(); ++i) {
                        BannerView adapterRaw = (BannerView) cachedBatch.items.get(i);
                        float weight = cachedBatch.weights.getFloat(i);
                    }
                }
                callback.accept(cachedBatch);
                return;
            }
        }

        // A stale entry, or null when there is none, is handed to the task so that its tag is sent
        // with the request.
        ConfigFetchTask task = new ConfigFetchTask(this, status, cached, tagPrefix, callback);
        task.executeWithParams(new Void[0]);
    }

    /**
     * The placement as the server knows it: mode is the ad type (1 interstitial, 2 banner), count
     * the placement number. Null when there is no placement or it may not show that ad type.
     */
    public static StatusMessage describePlacement(AdId placement, int adType) {
        if (placement == null || (adType == 1 ? !placement.isInterstitial : !placement.isBanner)) {
            return null;
        }
        // Fields are written straight into the builder's message after ensureMutable, and the
        // presence bits are set by hand before build.
        StatusMessageBuilder builder = (StatusMessageBuilder) StatusMessage.DEFAULT_INSTANCE.toBuilder();
        builder.ensureMutable();
        StatusMessage message = (StatusMessage) builder.message();
        message.mode_ = adType;
        message.count_ = placement.id;
        message.bitField0_ |= 3;
        return (StatusMessage) builder.build();
    }
}
