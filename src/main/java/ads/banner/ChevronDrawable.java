/*
 * Strokes a right-pointing chevron in the request theme's accent color, plus a copy shifted right
 * by the bounds width that onBoundsChange rebuilds each time the bounds change.
 */
package ads.banner;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ChevronDrawable extends Drawable {

    public final Path path = new Path();
    public final Path offsetPath = new Path();
    public final Paint paint = new Paint();

    public ChevronDrawable(AdRequest request, int strokeWidth, int x, int size, int y) {
        this.paint.setColor(request.colorTheme.accent);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStyle(Paint.Style.STROKE);
        // Both arms end size px left of the tip, one size px above it and one below. For example,
        // x 20, y 10 and size 5 give (15,5), (20,10), (15,15).
        float left = x - size;
        path.moveTo(left, y - size);
        path.lineTo(x, y);
        path.lineTo(left, y + size);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
        canvas.drawPath(this.offsetPath, this.paint);
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.path.offset(rect.width(), 0.0f, this.offsetPath);
    }

    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {}
}
