package app.sudoku.listeners;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import gestures.GestureHolder;
import taps.TapTracker;

public final class TouchDispatcher implements View.OnTouchListener {

    public final int kind;

    public final Object target;

    public TouchDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                try {
                    ((GestureDetector) ((GestureHolder) this.target).detector).onTouchEvent(motionEvent);
                    return true;
                } catch (Exception ignored) {
                    return false;
                }
            default:
                TapTracker tapTracker = (TapTracker) this.target;
                // Action 1 is ACTION_UP, so only finger-up events count as taps.
                if (motionEvent.getAction() == 1) {
                    // a second tap within 300 ms counts as a double tap
                    long uptimeMillis = SystemClock.uptimeMillis() - tapTracker.lastTapTime;
                    // A negative gap means the clock went backwards or no tap was seen yet; either
                    // way it is treated as not a double tap.
                    if (uptimeMillis < 0 || uptimeMillis > 300) {
                        tapTracker.doubleTap = false;
                    }
                    tapTracker.handleTap();
                    // The flag is set after handleTap runs, so the next tap within 300 ms sees it
                    // still true.
                    tapTracker.doubleTap = true;
                    tapTracker.lastTapTime = SystemClock.uptimeMillis();
                    // Returning false lets the view's own handling still receive the event.
                    return false;
                }
                return false;
        }
    }
}
