/*
 * Applies pinch gestures to a NewZoomableImageView by writing its scale, overflow sizes and
 * imageMatrix directly. onScaleBegin sets the view's touch mode before the scale steps arrive.
 */
package app.evlavex;

import android.view.ScaleGestureDetector;

import com.telmerex.www.periodictableandchemicaldata.NewZoomableImageView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
public final NewZoomableImageView imageView;

  
public ZoomScaleListener(NewZoomableImageView imageview) {
imageView = imageview;
}

@Override
public boolean onScale(ScaleGestureDetector detector) {
float mScaleFactor = detector.getScaleFactor();
// Combines the running scale with this step's factor: 1.5 × 1.1 gives 1.65. A step that leaves the
// open range between minScale and maxScale is dropped entirely.
float newScale = imageView.scale * mScaleFactor;

// only scale while staying inside the allowed range
if (newScale < imageView.maxScale && newScale > imageView.minScale) {
imageView.scale = newScale;
float imageWidth = imageView.getWidth();
float imageHeight = imageView.getHeight();
// Overflow is how far the scaled content exceeds the view; it is negative while the content is
// smaller.
imageView.overflowWidth = imageView.contentWidth * imageView.scale - imageWidth;
imageView.overflowHeight = imageView.contentHeight * imageView.scale - imageHeight;

// If either scaled side fits inside the view, scaling pivots on the view centre; otherwise it
// pivots on the fingers' focus point.
if (imageView.contentWidth * imageView.scale <= imageWidth
|| imageView.contentHeight * imageView.scale <= imageHeight)
imageView.imageMatrix.postScale(mScaleFactor, mScaleFactor, imageWidth / 2, imageHeight / 2);
else
imageView.imageMatrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
}

// Returning true marks the step handled, so the detector measures the next factor from this step.
return true;
}

@Override
public boolean onScaleBegin(ScaleGestureDetector detector) {
imageView.touchMode = 2;
return true;
}
}
