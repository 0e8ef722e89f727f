/*
 * Cycles an index through 0..max-1.
 */
package ads.display;

import ads.banner.LruCache;

public final class RoundRobinCounter {

  public int nextPos = -1;
  public final DelimitedValue source;

  static {
    new LruCache(1);
  }


  public RoundRobinCounter(DelimitedValue source) {
    this.source = source;
  }

  public final synchronized void advance(int max) {
    // Starts at -1, so the first call yields 0; a max of 0 throws ArithmeticException.
    nextPos = (nextPos + 1) % max;
  }

}
