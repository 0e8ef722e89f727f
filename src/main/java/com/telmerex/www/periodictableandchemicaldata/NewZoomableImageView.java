/*
 * fitImage sets the fitted size, overflow and base matrix whenever the image or the view size
 * changes. Each touch event goes to the scale detector first, then a one-finger drag moves the
 * matrix by the pointer's change. After every event keepInside clamps the matrix translation using
 * overflowWidth and overflowHeight, and the result is applied and redrawn; the scale listener gets
 * this view and its public fields.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.evlavex.ZoomScaleListener;

/**
 * An image that is fitted to the view, then zoomed by pinching (ZoomScaleListener) between
 * minScale and maxScale and panned by dragging while it is larger than the view. scale is
 * relative to the fitted size, contentWidth/contentHeight are the fitted size and
 * overflowWidth/overflowHeight how far the zoomed image passes the view.
 */
public class NewZoomableImageView extends AppCompatImageView {
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;

    public float scale = 1f;
    public float minScale = 1f;
    public float maxScale = 4f;
    public float overflowWidth;
    public float overflowHeight;
    public float contentWidth;
    public float contentHeight;
    public Matrix imageMatrix = new Matrix();
    public int touchMode = NONE;
    /**
     * Pointer position at the previous event; each move translates by the difference and then
     * updates it.
     */
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;

    public NewZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with imageMatrix exactly as it is set.
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Fits the whole image into the view, centred, and resets the zoom. */
    private void fitImage() {
        Drawable image = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Skips the work before layout, when the size is 0, and for drawables with no intrinsic
        // size, which report -1.
        if (image == null || width == 0 || height == 0 || image.getIntrinsicWidth() <= 0 || image.getIntrinsicHeight() <= 0) {
            return;
        }
        // Example: a 1000 by 800 view and a 500 by 500 image give fit min(2, 1.6) = 1.6, content
        // 800 by 800, overflow -200 and 0, and a shift of (100, 0) that centres it.
        float fit = Math.min((float) width / image.getIntrinsicWidth(), (float) height / image.getIntrinsicHeight());
        contentWidth = image.getIntrinsicWidth() * fit;
        contentHeight = image.getIntrinsicHeight() * fit;
        scale = 1f;
        overflowWidth = contentWidth - width;
        overflowHeight = contentHeight - height;
        imageMatrix.setScale(fit, fit);
        imageMatrix.postTranslate((width - contentWidth) / 2, (height - contentHeight) / 2);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a pinch is handled before the drag step below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                touchMode = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    last.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the drag, which resumes only with a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                break;
            default:
                break;
        }
        keepInside();
        setImageMatrix(imageMatrix);
        invalidate();
        return true;
    }

    /** A larger image may not leave a gap at an edge; a smaller one may not leave the view. */
    private void keepInside() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float y = values[Matrix.MTRANS_Y];
        imageMatrix.postTranslate(limit(x, overflowWidth) - x, limit(y, overflowHeight) - y);
    }

    private static float limit(float offset, float overflow) {
        // Allowed offsets: overflow 300 gives -300 to 0, so an edge never shows a gap; overflow
        // -200 gives 0 to 200, keeping a smaller image inside, so an offset of 250 becomes 200.
        float low = overflow > 0 ? -overflow : 0;
        float high = overflow > 0 ? 0 : -overflow;
        return Math.max(low, Math.min(high, offset));
    }
}
