/*
 * Lookup table that BackgroundTask.executeWithParams indexes to choose an error: index 1 yields
 * case 1 ("already running") and index 2 yields case 2 ("already executed").
 */
package ads.display;

import util.EnumUnboxing;

public abstract class ExecStatusMap {
  public static final int[] ordinalMap = new int[EnumUnboxing.values(3).length];

  static {

    try {
      ordinalMap[1] = 1;
    } catch (NoSuchFieldError ignored) {
    }

    try {
      ordinalMap[2] = 2;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
