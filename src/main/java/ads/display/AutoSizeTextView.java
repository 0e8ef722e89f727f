/*
 * Single-line, end-ellipsized TextView that shrinks its text to fit the measured width, and the
 * height when bounded, within maxLines. onMeasure recomputes a size only when the available width
 * or the text changes, and otherwise reuses fittedSize. The setTextSize overrides record a new
 * base size and clear the width cache so that the next measure recomputes. Shrinking stops at a
 * floor of 8dp.
 */
package ads.display;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class AutoSizeTextView extends TextView {
   public float baseTextSize;
   public int maxLines;
   public int lastWidth = -1;
   public float fittedSize = -1.0F;
   public String lastText = "";

   public AutoSizeTextView(Context context) {
      super(context);
      this.setMaxLines(1);
      this.setEllipsize(TextUtils.TruncateAt.END);
      this.baseTextSize = this.getTextSize();
   }

   @Override
   public final void onMeasure(int measureSpecWidth, int measureSpecHeight) {
      super.onMeasure(measureSpecWidth, measureSpecHeight);
      float desired = this.baseTextSize;
      int maxWidth = View.MeasureSpec.getSize(measureSpecWidth);
      if(maxWidth > 0) {
         String text = this.getText().toString();
         if(maxWidth != this.lastWidth || !text.equals(this.lastText)) {
            this.lastWidth = maxWidth;
            this.lastText = text;
            int modeHeight = View.MeasureSpec.getMode(measureSpecHeight);
            // Height is bounded only for AT_MOST (Integer.MIN_VALUE) and EXACTLY (1073741824)
            // specs. UNSPECIFIED leaves it unbounded.
            int maxHeight = modeHeight != Integer.MIN_VALUE && modeHeight != 1073741824?Integer.MAX_VALUE:View.MeasureSpec.getSize(measureSpecHeight);
            // Subtracts compound padding plus one pixel of slack from each dimension.
            int widthLimit = maxWidth - (this.getCompoundPaddingLeft() + this.getCompoundPaddingRight() + 1);
            int heightLimit = maxHeight - (this.getCompoundPaddingTop() + this.getCompoundPaddingBottom() + 1);
            float upper;
            if(widthLimit > 0) {
               String string = this.getText().toString();
               int lines = this.maxLines;
               upper = this.baseTextSize;
               TextPaint textPaint = this.getPaint();
               Typeface typeface = this.getTypeface();
               float lower = AppUtils.dpToPx(8.0F);
               // Works on a copy of the view's paint because fits changes the text size of the
               // paint it receives.
               Paint workPaint = new Paint();
               workPaint.set(textPaint);
               TextPaint workingPaint = new TextPaint(workPaint);
               workingPaint.setTypeface(typeface);
               // fits returns true when the text overflows, so the search runs only when the base
               // size is too big. Otherwise the base size is kept.
               if(fits(upper, workingPaint, string, widthLimit, heightLimit, lines)) {
                  // Binary search between the minimum size and the base size
                  float size = upper;

                  while(true) {
                     upper = size;
                     if(size - lower <= 0.5F) {
                        break;
                     }

                     // Overflow at mid lowers the upper bound and a fit raises lower, so lower
                     // stays either the 8dp floor or the largest tested size that fit. Example
                     // with base 40 and lower 8: mid 24 overflows, mid 16 fits, then mid 20, and
                     // so on until the gap is at most 0.5.
                     float mid = (size + lower) / 2.0F;
                     boolean fits = fits(mid, workingPaint, string, widthLimit, heightLimit, lines);
                     upper = size;
                     if(fits) {
                        upper = mid;
                     } else {
                        lower = mid;
                     }

                     size = upper;
                  }

                  upper = lower;
               }

               desired = upper;
               // Sizes of 10px and above are floored to whole pixels, and smaller ones keep their
               // fraction.
               if(upper >= 10.0F) {
                  desired = (float)Math.floor(upper);
               }

               upper = desired;
            } else {
               upper = this.baseTextSize;
            }

            this.fittedSize = upper;
            desired = upper;
         } else {
            desired = this.fittedSize;
         }
      }

      // Calls super.setTextSize in pixels so the overrides below neither overwrite baseTextSize
      // nor clear the cache, then measures again. Differences of 0.1 or less skip the second
      // measure.
      if(Math.abs(this.getTextSize() - desired) > 0.1F) {
         super.setTextSize(0, desired);
         super.onMeasure(measureSpecWidth, measureSpecHeight);
      }

   }

   @Override
   public final void setMaxLines(int maxlines) {
      super.setMaxLines(maxlines);
      // Records maxLines for the fit check. The cached fitted size is not cleared here.
      this.maxLines = maxlines;
   }

   @Override
   public final void setTextSize(float size) {
      super.setTextSize(size);
      // getTextSize returns pixels, so baseTextSize is in px whatever unit was passed. Setting
      // lastWidth to -1 forces the next onMeasure to recompute.
      this.baseTextSize = this.getTextSize();
      this.lastWidth = -1;
   }

   @Override
   public final void setTextSize(int unit, float size) {
      super.setTextSize(unit, size);
      this.baseTextSize = this.getTextSize();
      this.lastWidth = -1;
   }

   // True when the text at this size exceeds the line or height limit
   public static boolean fits(float testSize, TextPaint paint, String text, int width, int height, int maxLines) {
      paint.setTextSize(testSize);
      // Wraps at width with no extra line spacing and without font padding.
      StaticLayout sl = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
      return sl.getLineCount() > maxLines || sl.getHeight() > height;
   }
}
