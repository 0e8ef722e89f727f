/*
 * Runnable with two modes over one PrefsCache. Mode 0 writes the cache to its file and logs any
 * failure. Any other mode clears the write-scheduled flag and submits the cache's own mode-0
 * writeTask to the background pool. Editors post the second kind after a delay, so the file I/O
 * itself runs on a pool thread.
 */
package ads.display;

import java.io.File;

public final class CacheRunnable implements Runnable {
    public final int mode;
    public final PrefsCache cache;

    public CacheRunnable(PrefsCache cache, int mode) {
        this.mode = mode;
        this.cache = cache;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PrefsCache cache = this.cache;
                File file = cache.file;
                try {
                    PrefsCache.writeToFile(cache, file);
                } catch (Exception e) {
                    AppUtils.logError("Couldn't write to " + file, e);
                }
                return;
            }
            default: {
                PrefsCache cache = this.cache;
                // The flag is cleared before the write is submitted, so an edit that arrives
                // during the write schedules another pass. writeToFile skips that pass if the
                // count has not changed.
                cache.writeScheduled.set(false);
                BackgroundTask.executeOnPool(cache.writeTask);
            }
        }
    }
}
