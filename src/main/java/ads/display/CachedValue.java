/*
 * Lazily computes a value from the SDK preference storage on the first provide call and returns
 * that same object afterwards, even if it is null. Subclasses supply compute, along with apply and
 * restore. timestampKey is the given key with "_timestamp" appended.
 */
package ads.display;

import app.mediation.ResultConsumer;

public abstract class CachedValue implements AdListener2 {
   public final long timestamp;
   public final String timestampKey;
   public Object cachedValue;
   public boolean loaded;
   public boolean invalidated;

   public CachedValue(String key, long ts) {
      this.timestampKey = key.concat("_timestamp");
      this.timestamp = ts;
   }

   public abstract Object compute(PrefsCache prefs);

   public abstract void apply(ResultConsumer result);

   public abstract void restore(CacheEditor editor, Object value);

   @Override
   public final synchronized Object provide() {
      if(!this.loaded) {
         this.loaded = true;
         PrefsCache sdkPrefs = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
         this.cachedValue = this.compute(sdkPrefs);
      }

      return this.cachedValue;
   }
}
