/*
 * Splits precondition checks in two. The reporting ones pass to AppUtils and let execution go on,
 * so their callers must cope with the bad state themselves. The strict ones throw.
 */
package util;

import ads.display.AppUtils;

/**
 * Precondition helpers. ensure and warn only report through the SDK's error log and never throw;
 * checkArgument and checkNonNegative throw IllegalArgumentException.
 */
public final class Checks {

  private Checks() {
  }

  /** Reports msgIfFalse when expr is false; never throws. */
  public static void ensure(String msgIfFalse, boolean expr) {
    AppUtils.checkState(msgIfFalse, expr);
  }

  /** Reports msg; never throws. */
  public static void warn(String msg) {
    AppUtils.reportError(msg);
  }

  public static void checkArgument(String msgIfFalse, boolean expr) {
    if (!expr) {
      throw new IllegalArgumentException(msgIfFalse);
    }
  }

  public static int checkNonNegative(int value) {
    if (value < 0) {
      // Thrown without a message, so only the stack trace shows where the negative value came in.
      throw new IllegalArgumentException();
    }
    // Returns the value so the check can wrap an argument inline. For example, checkNonNegative(5)
    // gives 5.
    return value;
  }
}
