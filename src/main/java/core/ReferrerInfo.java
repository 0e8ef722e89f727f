/*
 * An unchanging value for the install referrer: its text, plus the click time and the
 * install-begin time in seconds, as ReferrerState stores them.
 */
package core;

/**
 * The app's install referrer as the Play Store reported it once: the referrer text (payload) and
 * the two timestamps in seconds. It is kept in the SDK preferences, so it is read only once.
 */
public final class ReferrerInfo {
    public final Object payload;
    public final int clickTimestamp;
    public final int installBeginTimestamp;

    /**
     * The caller passes the timestamps already narrowed to int seconds.
     */
    public ReferrerInfo(String referrer, int clickTimestamp, int installBeginTimestamp) {
        this.payload = referrer;
        this.clickTimestamp = clickTimestamp;
        this.installBeginTimestamp = installBeginTimestamp;
    }
}
