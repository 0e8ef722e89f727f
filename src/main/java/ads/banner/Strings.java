/*
 * Returns user-visible texts from a single table, filled once when the class loads.
 */
package ads.banner;

import android.util.SparseArray;

/**
 * The SDK's user-visible texts, by id. Only English is kept: every language gets the English
 * text, and an unknown id gives "".
 * Ids: 0-3 banner titles, 4/23/24 banner button texts, 17 the note shown over a banner,
 * 25 the offer wall's loading text, 32/33 the notification channel's name and description.
 */
public final class Strings {
  /**
   * A SparseArray fits the small, gapped int keys without boxing them.
   */
  private static final SparseArray<String> ENGLISH = new SparseArray<>();

  static {
    ENGLISH.put(0, "Recommended apps");
    ENGLISH.put(1, "Popular apps");
    ENGLISH.put(2, "Try these apps");
    ENGLISH.put(3, "More great apps");
    ENGLISH.put(4, "Install");
    ENGLISH.put(17, "Sponsored");
    ENGLISH.put(23, "Download");
    ENGLISH.put(24, "More");
    ENGLISH.put(25, "Loading...");
    ENGLISH.put(32, "Notifications");
    ENGLISH.put(33, "Messages about recommended apps");
  }

  private Strings() {
  }

  /** The text with this id in the given language (a two-letter code; may be null). */
  public static String get(int id, String language) {
    // The language argument is ignored. SparseArray.get with a default returns that default for
    // ids that were never put, such as 5 or 18, so callers get an empty text rather than null.
    return ENGLISH.get(id, "");
  }

  /** Same as get. */
  public static String lookup(int id, String language) {
    // A second name for get; both return the same text.
    return get(id, language);
  }
}
