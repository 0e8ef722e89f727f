/*
 * Holds a single fixed array of twelve int identifiers.
 */
package app.res;

public abstract class ResourceIds {

   public static final int[] attrIds = new int[]{16842948, 16842987, 16842993, 2130969104, 2130969105, 2130969106, 2130969107,
         2130969108, 2130969292, 2130969625, 2130969697, 2130969712};
}
