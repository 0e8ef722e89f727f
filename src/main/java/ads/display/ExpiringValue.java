/*
 * Caches a value from loader and reloads it once more than maxAge milliseconds of elapsedRealtime
 * have passed since the last load. provide returns the cached value without reloading, so it stays
 * null until the first get or refresh.
 */
package ads.display;

import android.os.SystemClock;

import animation.Animations;

public final class ExpiringValue implements AdListener2 {
   public final Animations loader;
   public final long maxAge;
   public long lastRefresh;
   public Object value;

   public ExpiringValue(long maxAge, Animations loader) {
      // Long.MIN_VALUE makes the first refresh load.
      this.lastRefresh = Long.MIN_VALUE;
      this.maxAge = maxAge;
      this.loader = loader;
   }

   @Override
   public final synchronized Object provide() {
      return this.value;
   }

   /**
    * Loads again when the value is older than maxAge, then returns it.
    */
   public final synchronized Object get() {
      refresh();
      return this.value;
   }

   public final synchronized void refresh() {
      long now = SystemClock.elapsedRealtime();
      // The value must be strictly older than maxAge. With maxAge 60000 and a load at 1000, a call
      // at 61000 keeps the value and a call at 61001 reloads.
      if(this.lastRefresh < now - this.maxAge) {
         this.lastRefresh = now;
         this.value = this.loader.provide();
      }

   }
}
