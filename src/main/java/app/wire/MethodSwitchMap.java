/*
 * Builds the same ordinal-to-case table as EnumSwitchMap.methodSwitchMap, entry for entry, so both
 * tables give each operation the case number that dynamicMethod expects.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;

public abstract class MethodSwitchMap {
  public static final int[] methodSwitchMap;

  static {
    // maps the unboxed method ordinal to its switch case
    methodSwitchMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];
    
    try {
      // Each value must match a case label in dynamicMethod, because changing one sends that
      // operation to a different branch.
      methodSwitchMap[4] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodSwitchMap[0] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodSwitchMap[3] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodSwitchMap[5] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodSwitchMap[1] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodSwitchMap[2] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodSwitchMap[6] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      methodSwitchMap[7] = 8;
    } catch (NoSuchFieldError e) {
    }
  }
}
