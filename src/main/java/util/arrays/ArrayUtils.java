/*
 * Binary searches over the first size entries of a sorted int or long array, plus shared empty
 * arrays. Each search returns the index of a matching element, or the bitwise complement of the
 * insertion point when nothing matches, so a negative result r means the value belongs at ~r. With
 * duplicates, any one of the equal indices may be returned.
 */
package util.arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final int binarySearchInts(int[] array, int size, int value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int maxIndex = size - 1;
        int minIndex = 0;

        while (minIndex <= maxIndex) {
            // The unsigned shift keeps the midpoint correct even if minIndex + maxIndex overflows
            // int.
            int midIndex = minIndex + maxIndex >>> 1;
            int midValue = array[midIndex];
            if (midValue < value) {
                minIndex = midIndex + 1;
            } else {
                if (midValue <= value) {
                    return midIndex;
                }

                maxIndex = midIndex - 1;
            }
        }

        // Example: searching for 5 in {1, 3, 7} ends with minIndex 2 and returns ~2 = -3. A size
        // of 0 returns ~0 = -1.
        return ~minIndex;
    }

    public static final int binarySearchLongs(long[] array, int size, long value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int maxIndex = size - 1;
        int minIndex = 0;

        while (minIndex <= maxIndex) {
            int midIndex = minIndex + maxIndex >>> 1;
            long midValue = array[midIndex];

            if (midValue < value) {
                minIndex = midIndex + 1;
            } else {
                if (midValue <= value) {
                    return midIndex;
                }

                maxIndex = midIndex - 1;
            }
        }

        return ~minIndex;
    }
}
