/*
 * Converts int-coded enum constants to and from their ordinals, with 0 reserved for null.
 */
package util;

/**
 * The SDK's enums that the shrinker turned into ints: a constant is its ordinal + 1, and 0 stands
 * for null.
 */
public final class EnumUnboxing {

    private EnumUnboxing() {
    }

    /** The constants of an enum with {@code count} values, in declaration order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // values(3) gives {1, 2, 3} and values(0) gives an empty array. A negative count
            // throws NegativeArraySizeException.
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of a constant; a null constant (0) fails as a null enum would. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        // ordinal(1) is 0 and ordinal(3) is 2.
        return value - 1;
    }
}
