package ads.banner;

import android.os.SystemClock;

/**
 * Tracks when an ad source expires.
 */
public final class ExpiryTimer {

  /** The ad source for which we're tracking the lifetime, may be null. */
  public final RequestPair source;

  /** Elapsed-realtime instant at which this timer expires. */
  public final long expiresAt;

  public ExpiryTimer(RequestPair source) {
    this.source = source;
    // 2 minutes without a source, 7 minutes with one.
    long expiryDelta =
        source == null ? 120000L : 420000L;
    // elapsedRealtime ignores wall-clock changes. For example, at 1000 ms with a source, expiresAt
    // is 421000.
    expiresAt = SystemClock.elapsedRealtime() + expiryDelta;
  }
}
