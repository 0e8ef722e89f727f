/*
 * Numbers the places a screen can be opened from, both for the protobuf lite runtime and for a
 * screen's "src" extra. getNumber writes the number, and forNumber or fromCode reads it back by
 * scanning values().
 */
package app.wire;

import com.google.protobuf.Internal;

/**
 * Where an offer wall or interstitial screen was opened from (the "OfferWallSource" that the
 * screen reports; UrlLauncher calls it AlertSource). A screen's "src" extra holds its number.
 */
public enum SkipReason implements Internal.EnumLite {
    DIRECT(0),
    BANNER(1),
    SKIPPED_INTERSTITIAL(2),
    USER_COMEBACK_INTERSTITIAL_EVENT(3),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(4),
    NO_PLAY_STORE(5),
    APP_ALERT(6);

    private final int number;

    SkipReason(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    /** The value with this number, or null for a number this version does not know. */
    public static SkipReason forNumber(int number) {
        // The numbers run from 0 to 6 without gaps, so forNumber(4) gives
        // ACTIVITY_STARTED_INTERSTITIAL_EVENT, while forNumber(-1), the absent marker, matches
        // nothing and gives null.
        for (SkipReason reason : values()) {
            if (reason.number == number) {
                return reason;
            }
        }
        return null;
    }

    /** Same as forNumber: the value stored in a screen's "src" extra, or null (-1 = absent). */
    public static SkipReason fromCode(int number) {
        return forNumber(number);
    }
}
