/*
 * Lazily binds one named preference store to a PrefsCache file. initStorage runs once per source
 * on a background thread, and getStorage makes callers wait on a latch while the owner is loading.
 */
package ads.display;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PrefsSource {


	public volatile PrefsCache storage;
	
	public final AppBrainPrefs owner;
	public final CountDownLatch initLatch;
	public final String name;
	

	public PrefsSource(AppBrainPrefs owner, String name) {
		this.owner = owner;
		this.initLatch = new CountDownLatch(1);
		this.name = name;
	}

	public static void initStorage(PrefsSource PrefsSource) {
		String name = PrefsSource.name;
		Context context = AppUtils.getAppContext();
		// Caches are shared by name through this map, so sources with equal names reuse one
		// PrefsCache and its file is loaded only once.
		HashMap instances = PrefsCache.instances;
		PrefsCache cache;
		synchronized (instances) {
			cache = (PrefsCache) instances.get(name);
			if (cache == null) {
				File dir = new File(context.getFilesDir(), "ab");
				dir.mkdirs();
				File file = new File(dir, name + ".dat");
				cache = new PrefsCache(file);
				if (file.exists()) {
					cache.load();
				} else {
					// Migrate from existing SharedPreferences, if any
					File prefsDir = new File(context.getFilesDir().getParent(), "shared_prefs");
					// With no files/ab/<name>.dat yet, values are imported from an existing
					// shared_prefs/<name>.xml.
					if (new File(prefsDir, name + ".xml").exists()) {
						cache.importFrom(context.getSharedPreferences(name, 0));
					}
				}
				instances.put(name, cache);
			}
		}
		// Published before the latch is released, so a waiter that wakes always sees a non-null
		// storage.
		PrefsSource.storage = cache;
		PrefsSource.initLatch.countDown();
	}

	public static PrefsCache getStorage(PrefsSource PrefsSource) {
		PrefsCache getStorage = PrefsSource.storage;
		// Waits only while the owner is in its loading state 2; in other states the current field
		// is returned, possibly null.
		if (getStorage == null && PrefsSource.owner.initState == 2) {
			try {
				if (!PrefsSource.initLatch.await(1, TimeUnit.MINUTES)) {
					// A one-minute timeout is turned into the same RuntimeException as an
					// interrupt.
					throw new InterruptedException();
				}
			} catch (InterruptedException doReturn) {
				throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
			}

			return PrefsSource.storage;
		}
		return getStorage;
	}

}
