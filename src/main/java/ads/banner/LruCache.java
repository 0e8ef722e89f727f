package ads.banner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map that drops its eldest entry once it grows past the size limit of its mode.
 */
public final class LruCache extends LinkedHashMap {

  public final int mode;

  public LruCache(int mode) {
    this.mode = mode;
  }

  /**
   * Checked after each insertion. Mode 0 keeps at most 32 entries, other modes 100.
   */
  @Override
  public final boolean removeEldestEntry(Map.Entry eldest) {
    switch (mode) {
      case 0: {
        return size() > 32;
      }
      case 1: {
        return size() > 100;
      }
      default: {
        return size() > 100;
      }
    }
  }

  /**
   * Arguments come in a different order from LinkedHashMap's constructor. With accessOrder true,
   * eviction removes the least recently accessed entry.
   */
  public LruCache(float loadFactor, int initialCapacity, boolean accessOrder) {
    super(initialCapacity, loadFactor, accessOrder);
    mode = 2;
  }
}
