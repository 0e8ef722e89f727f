/*
 * Holds static int tables that map an enum ordinal to a small case number for a switch.
 * ConfigMessage and StatusMessage switch on methodSwitchMap in dynamicMethod: each assigned
 * ordinal selects case 1 to 8, and any slot left unset stays 0, which those methods reject as
 * unsupported. fieldSwitchMap is sized from EnumUnboxing.values(3) and fills its first three slots
 * with 1 to 3.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;
import util.EnumUnboxing;

public abstract class EnumSwitchMap {
  public static final int[] fieldSwitchMap;

  static {
    fieldSwitchMap = new int[EnumUnboxing.values(3).length];
    
    try {
      fieldSwitchMap[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      fieldSwitchMap[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      fieldSwitchMap[2] = 3;
    } catch (NoSuchFieldError e) {
    }
  }

  public static final int[] methodSwitchMap;

  static {
    // maps the unboxed method ordinal to its switch case
    methodSwitchMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];
    
    try {
      // Ordinal 4 selects case 1 (new instance), 0 case 2, 3 case 3 (freeze), 5 case 4 (builder),
      // 1 case 5 (visit), 2 case 6 (parse), 6 case 7 and 7 case 8 (parser).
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
