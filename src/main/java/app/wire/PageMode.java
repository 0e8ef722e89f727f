/*
 * Maps the numbers of PageConfig's mode to enum values for the protobuf lite runtime: getNumber
 * gives a value's wire number, and forNumber reverses it by scanning values().
 */
package app.wire;

import com.google.protobuf.Internal;

/**
 * Values of PageConfig's mode field (6): UNSET is its default (-1), SETTINGS the mode of the
 * settings request that SettingsLoader sends (5).
 */
public enum PageMode implements Internal.EnumLite {
    UNSET(-1),
    SETTINGS(5);

    private final int number;

    PageMode(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    /** The value with this number, or null for a number this version does not know. */
    public static PageMode forNumber(int number) {
        // A linear scan over the two values: -1 gives UNSET, 5 gives SETTINGS, and any other
        // number, such as 0, falls through to null.
        for (PageMode mode : values()) {
            if (mode.number == number) {
                return mode;
            }
        }
        return null;
    }
}
