/*
 * Fetches a new configuration batch for one placement and stores it in its ConfigCache. The
 * background step sends an envelope holding the placement message, plus the cached batch's tag
 * when a previous entry exists, and parses the reply. The completion step caches the batch with an
 * expiry, rewrites shared preferences from the whole cache and then calls the callback, passing
 * null on any failure.
 */
package app.mediation;

import android.content.SharedPreferences;
import android.util.Base64;

import app.support.BannerView;
import app.support.Batch;
import app.support.Envelope;
import app.support.EnvelopeBuilder;

import app.wire.StatusMessage;

import ads.banner.FeatureFlags;

import ads.display.AppBrainPrefs;
import ads.display.BackgroundTask;
import ads.display.ResultCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ConfigFetchTask extends BackgroundTask {
    public final ConfigCache configCache;
    public final CachedConfig cachedConfig;
    public final String cacheKey;
    public final ResultCallback callback;
    public final StatusMessage request;

    public ConfigFetchTask(ConfigCache configCache, StatusMessage statusMessage, CachedConfig cachedConfig, String cacheKey, ResultCallback callback) {
        super();
        this.configCache = configCache;
        this.request = statusMessage;
        this.cachedConfig = cachedConfig;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        try {
            EnvelopeBuilder builder = (EnvelopeBuilder) Envelope.DEFAULT_INSTANCE.toBuilder();
            StatusMessage status = this.request;
            builder.ensureMutable();
            Envelope message = (Envelope) builder.message();
            message.detail = status;
            message.presenceBits |= 8;
            // With a previous entry, its tag goes into the envelope's label; without one, the
            // label stays unset.
            CachedConfig cachedConfig2 = this.cachedConfig;
            if (cachedConfig2 != null) {
                String str = cachedConfig2.config.tag;
                builder.ensureMutable();
                Envelope message2 = (Envelope) builder.message();
                if (str != null) {
                    message2.presenceBits |= 4;
                    message2.label = str;
                } else {
                    throw null;
                }
            }
            // A null reply, an IOException, or a reply that fails to parse
            // (InvalidProtocolBufferException is an IOException) all give null.
            byte[] bArr = this.configCache.appConfig.send((Envelope) builder.build(), "conf");
            if (bArr == null) {
                return null;
            }
            return (Batch) Batch.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
        } catch (IOException unused) {
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        ConfigCache configCache = this.configCache;
        HashMap<String, CachedConfig> entries = configCache.entries;
        Batch rawConfig = (Batch) obj;
        if (rawConfig != null) {
            // Reads each adapter entry with its weight; the values are not used further
            for (int idx = 0; idx < rawConfig.items.size(); ++idx) {
                BannerView adapterRaw = (BannerView) rawConfig.items.get(idx);
                float weight = rawConfig.weights.getFloat(idx);
            }
        }
        if (rawConfig != null) {
            // Expiry is now plus the smaller of the TTL and the batch's count in seconds. For
            // example, flag off and count 10 give min(86400000, 10000) = 10 s. A count of 0 gives
            // an expiry of now, which isFresh treats as stale.
            CachedConfig newCached = new CachedConfig(rawConfig, System.currentTimeMillis() + Math.min(FeatureFlags.adsEnabled.isEnabled() ? ConfigCache.MAX_AGE_SHORT : ConfigCache.MAX_AGE_DAY, rawConfig.count * 1000L));
            entries.put(this.cacheKey, newCached);
            SharedPreferences.Editor editor = configCache.prefs.edit();
            // Prefs are cleared and rewritten from the in-memory map, so stale entries drop out of
            // storage even though they stay in the map.
            editor.clear();
            for (Map.Entry<String, CachedConfig> entry : entries.entrySet()) {
                CachedConfig cachedCfg = entry.getValue();
                if (ConfigCache.isFresh(cachedCfg.expiresAt)) {
                    editor.putString(entry.getKey(), cachedCfg.expiresAt + "_" + Base64.encodeToString(cachedCfg.config.toByteArray(), 0));
                }
            }
            AppBrainPrefs.applyEdit(editor);
        }
        // Runs on both success and failure; on failure the cache and prefs are left untouched.
        this.callback.accept(rawConfig);
    }
}
