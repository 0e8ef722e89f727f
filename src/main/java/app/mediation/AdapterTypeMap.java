/*
 * Builds two static lookup tables when the class loads, each sized to an enum's value count and
 * filled with small case numbers; MediatedBannerLoader indexes typeMap by network-type ordinal to
 * choose a banner adapter.
 */
package app.mediation;

import util.EnumUnboxing;

// Maps enum ordinals to the case labels used in switch statements.
public abstract class AdapterTypeMap {

  public static final int[] sizeMap = new int[EnumUnboxing.values(2).length];
  public static final int[] typeMap;

  static {
    try {
      sizeMap[1] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      sizeMap[0] = 2;
    } catch (NoSuchFieldError e) {
    }

    // Ordinal 0 and any slot left unset stay 0, and the banner switch sends 0 to its null-adapter
    // default.
    typeMap = new int[EnumUnboxing.values(7).length];

    try {
      typeMap[1] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      typeMap[2] = 2;
    } catch (NoSuchFieldError e) {
    }

    try {
      typeMap[3] = 3;
    } catch (NoSuchFieldError e) {
    }

    try {
      typeMap[4] = 4;
    } catch (NoSuchFieldError e) {
    }

    try {
      typeMap[5] = 5;
    } catch (NoSuchFieldError e) {
    }

    try {
      typeMap[6] = 6;
    } catch (NoSuchFieldError e) {
    }
  }
}
