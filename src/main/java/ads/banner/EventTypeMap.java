/*
 * At class load, builds a table sized by EnumUnboxing.values(4), mapping ordinals 0, 1, 3 and 2 to
 * cases 1, 2, 3 and 4. Unset slots stay 0 and fall to the default branch.
 */
package ads.banner;

import util.EnumUnboxing;

// Maps an event ordinal to its dispatch case in EventDispatchTask.
public abstract class EventTypeMap {
    public static final int[] indexMap;

    static {
        int[] iArr = new int[EnumUnboxing.values(4).length];
        indexMap = iArr;
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indexMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indexMap[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indexMap[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
