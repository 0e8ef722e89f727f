/*
 * Wrappers around PrecomputedText.Params.Builder, a class that exists from API 28: one creates a
 * builder for a TextPaint, and the other calls build() and discards the Params it returns.
 */
package ads.display;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextParamsHelper {
  public static PrecomputedText.Params.Builder createBuilder(TextPaint textPaint) {
    return new PrecomputedText.Params.Builder(textPaint);
  }

  public static void buildParams(PrecomputedText.Params.Builder builder) {
    builder.build();
  }
}
