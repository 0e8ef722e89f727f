/*
 * Paints a banner background: a repeating diagonal-stripe tile covers the whole canvas, then a
 * curved shape in the style's accent colour is drawn over it. The tile and both paints are built
 * once in the constructor. The shape is rebuilt on every setBounds call, so draw needs setBounds
 * to have run first, while path is still null.
 */
package ads.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import ads.display.AppUtils;

public final class BubbleDrawable extends Drawable {
    public final DpScale dimens;
    public Path path;
    public final Paint shaderPaint;
    public final Paint strokePaint;

    public BubbleDrawable(int backgroundColor, int lineColor, AdRequest bubbleStyle, DpScale dpScale) {
        this.dimens = dpScale;
        // Diagonal stripe tile, repeated as the background.
        int tileSize = AppUtils.dpToPx(4.0f);
        Bitmap tile = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(lineColor);
        float size = tileSize;
        // The stroke is a fifth of the tile side; an 8 px tile gives 1.6 px lines.
        paint.setStrokeWidth(size / 5.0f);
        Canvas canvas = new Canvas(tile);
        canvas.drawColor(backgroundColor);
        float origin = 0.0f;
        canvas.drawLine(0.0f, size, size, 0.0f, paint);
        float negativeSize = -tileSize;
        // The two offset lines pass through the opposite corners, (0,0) and (size,size), so
        // stripes join across tile edges when repeated.
        canvas.drawLine(negativeSize, size, size, negativeSize, paint);
        canvas.drawLine(origin, tileSize * 2, tileSize * 2, origin, paint);
        Paint tiledPaint = new Paint();
        this.shaderPaint = tiledPaint;
        tiledPaint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the default FILL style fills the path rather than
        // outlining it.
        Paint pathPaint = new Paint(1);
        this.strokePaint = pathPaint;
        pathPaint.setColor(bubbleStyle.colorTheme.accent);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -1 is PixelFormat.OPAQUE.
        return -1;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        drawBackground(canvas);
        canvas.drawPath(this.path, this.strokePaint);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        Path path = new Path();
        this.path = path;
        float startX = left;
        float bottomY = bottom;
        path.moveTo(startX, bottomY);
        // Starting at 180 with a -180 sweep traces the lower half of an oval that runs 30 dp past
        // each side. Its lowest point sits two-thirds down the bounds, using integer division.
        // With bounds (0,0,300,90) and unit scale, the oval is (-30,-50)-(330,60). The arc runs
        // from (-30,5) through (150,60) to (330,5), and arcTo first adds a line from (0,90) to
        // (-30,5).
        this.path.arcTo(new RectF(startX - this.dimens.dpToPx(30.0f), top - this.dimens.dpToPx(50.0f), right + this.dimens.dpToPx(30.0f), top + (((bottom - top) * 2) / 3)), 180.0f, -180.0f);
        this.path.lineTo(right, bottomY);
        this.path.lineTo(startX, bottomY);
    }

    public final void drawBackground(Canvas canvas) {
        // drawPaint ignores the bounds and fills the canvas's whole clip.
        canvas.drawPaint(this.shaderPaint);
    }
}
