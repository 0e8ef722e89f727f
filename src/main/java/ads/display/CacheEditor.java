/*
 * SharedPreferences.Editor that writes directly into a PrefsCache's in-memory maps under the
 * cache's monitor, with no separate batch of pending edits. Booleans, ints, floats and longs all
 * go into the long map, and strings go into the string map. apply and commit only bump the edit
 * counter and, unless a write is already queued, post a mode-1 CacheRunnable, which later submits
 * the cache's file write to the pool. Several edits made before that runnable fires therefore
 * share one disk write.
 */
package ads.display;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Set;

public final class CacheEditor implements SharedPreferences.Editor {
    public final PrefsCache cache;

    public CacheEditor(PrefsCache cache) {
        this.cache = cache;
    }

    @Override
    public final void apply() {
        PrefsCache cache = this.cache;
        // Put calls do not touch editCount, so changes reach the file only after some apply or
        // commit raises the count above savedCount.
        cache.editCount.incrementAndGet();
        // Only the first apply after the flag was cleared posts a runnable; CacheRunnable clears
        // the flag again just before it submits the write.
        if (cache.writeScheduled.compareAndSet(false, true)) {
            TaskExecutor.postDelayed(new CacheRunnable(cache, 1), 100L);
        }
    }

    @Override
    public final Editor clear() {
        // Locks the cache itself, the same monitor used by PrefsCache's synchronized getters and
        // by writeToFile's snapshot.
        synchronized (cache) {
            cache.stringValues.clear();
            cache.longValues.clear();
            return this;
        }
    }

    @Override
    public final boolean commit() {
        apply();
        // Always returns true without waiting for the disk write, which happens later on the pool.
        return true;
    }

    @Override
    public final Editor putBoolean(String key, boolean value) {
        synchronized (cache) {
            // Stored as 1 or 0, the same encoding importFrom uses for booleans.
            cache.longValues.put(key, value ? 1L : 0L);
            return this;
        }
    }

    @Override
    public final Editor putFloat(String key, float value) {
        synchronized (cache) {
            // The float's raw 32-bit pattern is widened to a long; for example, 1.0f is stored as
            // 1065353216, and the value is recovered with Float.intBitsToFloat on the low 32 bits.
            cache.longValues.put(key, (long) Float.floatToIntBits(value));
            return this;
        }
    }

    @Override
    public final Editor putInt(String key, int value) {
        synchronized (cache) {
            // The int is sign-extended, so -1 is stored as the long -1.
            cache.longValues.put(key, (long) value);
            return this;
        }
    }

    @Override
    public final Editor putLong(String key, long value) {
        synchronized (cache) {
            cache.longValues.put(key, value);
            return this;
        }
    }

    @Override
    public final Editor putString(String key, String value) {
        synchronized (cache) {
            cache.stringValues.put(key, value);
            return this;
        }
    }

    @Override
    public final Editor putStringSet(String key, Set set) {
        // String sets have no map to go into, so this always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Editor remove(String key) {
        // The key is dropped from both maps because the editor does not record which map holds it.
        synchronized (cache) {
            cache.stringValues.remove(key);
            cache.longValues.remove(key);
            return this;
        }
    }
}
