/*
 * Value of one promoted-app click, made Serializable so it can be stored in a Bundle. The two
 * flags are worked out once from the bits of mode.
 */
package ads.banner;

import java.io.Serializable;

/**
 * One click on a promoted app, as UrlLauncher handles it: the app's package, the click's tracking
 * id, whether the click is tracked, and how the link opens. The mode's bit 1 opens the link as
 * given (directUrl); bit 2 means the link already is the store page (inStore).
 */
@SuppressWarnings("serial")
public final class AdClick implements Serializable {
  public final int mode;
  public final String packageName;
  public final String target;
  public final String trackingId;
  public final boolean tracked;
  public final boolean directUrl;
  public final boolean inStore;

  public AdClick(int mode, String packageName, String target, String trackingId, boolean tracked) {
    this.mode = mode;
    this.packageName = packageName;
    this.target = target;
    this.trackingId = trackingId;
    this.tracked = tracked;
    // Example: mode 3 sets both flags, mode 2 only inStore, and mode 0 neither. Higher bits are
    // ignored.
    this.directUrl = (mode & 1) != 0;
    this.inStore = (mode & 2) != 0;
  }
}
