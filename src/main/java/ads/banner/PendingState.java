/*
 * Holds a count, two lists and a loaded flag, with no logic.
 */
package ads.banner;

import java.util.ArrayList;

public final class PendingState {
  public int count;
  public ArrayList items;
  public boolean loaded;
  public ArrayList queued;
}
