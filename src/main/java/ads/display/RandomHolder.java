/*
 * One shared static Random, so callers reuse a single generator.
 */
package ads.display;

import java.util.Random;

public abstract class RandomHolder {
  public static final Random random = new Random();
}
