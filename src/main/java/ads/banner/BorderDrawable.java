/*
 * Strokes a V-shaped line in the theme's accent color, plus a copy of it shifted down by the
 * bounds height plus verticalOffset. onBoundsChange rebuilds the copy, so until bounds are set
 * draw strokes only the first path.
 */
package ads.banner;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class BorderDrawable extends Drawable {

    public final int verticalOffset;
    public final Path path = new Path();
    public final Path offsetPath = new Path();
    public final Paint paint = new Paint();

    public BorderDrawable(ColorTheme borderStyle, int strokeWidth, int top, int tipX, int tipY, int width, int verticalOffset) {
        this.verticalOffset = verticalOffset;
        this.paint.setColor(borderStyle.accent);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        // The V starts one stroke width left of 0, runs to the tip and ends one stroke width past
        // width, with both ends at -top. For example, strokeWidth 2, width 100 and top 4 give
        // (-2,-4), tip, (102,-4).
        float startY = -top;
        this.path.moveTo(-strokeWidth, startY);
        this.path.lineTo(tipX, tipY);
        this.path.lineTo(strokeWidth + width, startY);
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
        // With a bounds height of 50 and verticalOffset 10, the copy sits 60 px below the
        // original.
        this.path.offset(0.0f, this.verticalOffset + rect.height(), this.offsetPath);
    }

    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {}
}
