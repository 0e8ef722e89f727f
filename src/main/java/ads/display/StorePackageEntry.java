/*
 * A cached store lookup result with its elapsedRealtime stamp.
 */
package ads.display;

public final class StorePackageEntry {

  public String packageName;

  public long timestamp;

}
