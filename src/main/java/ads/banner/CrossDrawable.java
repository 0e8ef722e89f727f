/*
 * Draws its oval shape and then an X over it with a separate paint.
 */
package ads.banner;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

public final class CrossDrawable extends ShapeDrawable {
  public final Paint crossPaint;

  public CrossDrawable(OvalShape ovalShape, Paint paint) {
    super(ovalShape);
    this.crossPaint = paint;
  }

  @Override
  public final void onDraw(Shape shape, Canvas canvas, Paint paint) {
    super.onDraw(shape, canvas, paint);
    // Each line runs between points inset 30% from the edges. For example, width 100 and height 50
    // give lines from (30,15) to (70,35) and from (30,35) to (70,15).
    int width = (int) (((float) shape.getWidth()) * 0.3F);
    int width2 = ((int) shape.getWidth()) - width;
    int height = (int) (((float) shape.getHeight()) * 0.3F);
    int height2 = ((int) shape.getHeight()) - height;
    canvas.drawLine((float) width, (float) height, (float) width2, (float) height2, this.crossPaint);
    canvas.drawLine((float) width, (float) height2, (float) width2, (float) height, this.crossPaint);
  }
}
