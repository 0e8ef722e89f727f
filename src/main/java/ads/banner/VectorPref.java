/*
 * Caches a value under "pref_vector" with a max age of 3600000 ms (one hour). compute assembles a
 * VectorData from separate pref keys, restore writes one back key by key, and apply hands the
 * provided value to a consumer on the background pool.
 */
package ads.banner;

import ads.display.BackgroundTask;
import ads.display.CacheEditor;
import ads.display.CachedValue;
import ads.display.PrefsCache;
import app.mediation.ResultConsumer;
import app.tasks.TaskRunnable;

public final class VectorPref extends CachedValue {

    public static final VectorPref INSTANCE = new VectorPref("pref_vector", 3600000L);

    public VectorPref(String key, long maxAge) {
        super(key, maxAge);
    }

    @Override
    public final Object compute(PrefsCache prefsCache) {
        long ola = prefsCache.getLong("pref_ola", 0L);
        int ac = prefsCache.getInt(-1, "pref_ac");
        int ac7 = prefsCache.getInt(-1, "pref_ac7");
        int ac30 = prefsCache.getInt(-1, "pref_ac30");
        // Missing ints read as -1, and the frequency array holds 0 to 2 entries. "pref_f2" is read
        // only when "pref_f" is non-negative, so f=4 with f2=-1 gives {4}.
        int first = prefsCache.getInt(-1, "pref_f");
        int[] frequencies;
        if (first >= 0) {
            int second = prefsCache.getInt(-1, "pref_f2");
            if (second >= 0) {
                frequencies = new int[]{first, second};
            } else {
                frequencies = new int[]{first};
            }
        } else {
            frequencies = new int[0];
        }
        return new VectorData(ola, ac, ac7, ac30, frequencies);
    }

    @Override
    public final void apply(ResultConsumer resultConsumer) {
        // provide() is evaluated on the calling thread before the task is queued; only the
        // delivery to resultConsumer happens on the pool.
        BackgroundTask.executeOnPool(new TaskRunnable(resultConsumer, 10, (VectorData) provide()));
    }

    @Override
    public final void restore(CacheEditor cacheEditor, Object value) {
        VectorData vectorData = (VectorData) value;
        cacheEditor.putLong("pref_ola", vectorData.ola);
        cacheEditor.putInt("pref_ac", vectorData.ac);
        cacheEditor.putInt("pref_ac7", vectorData.ac7);
        cacheEditor.putInt("pref_ac30", vectorData.ac30);
        int[] frequencies = vectorData.frequencies;
        // Only present frequencies are written, and keys for absent entries keep their old values:
        // {4} writes pref_f but leaves any earlier pref_f2.
        if (frequencies.length > 0) {
            cacheEditor.putInt("pref_f", frequencies[0]);
        }
        if (frequencies.length > 1) {
            cacheEditor.putInt("pref_f2", vectorData.frequencies[1]);
        }
    }
}
