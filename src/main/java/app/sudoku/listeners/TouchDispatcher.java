package app.sudoku.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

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
                    ((GestureDetectorCompat) this.target).onTouchEvent(motionEvent);
                    return true;
                } catch (Exception ignored) {
                    return false;
                }
            default:
                // Only kind 0 is created (the games screen's video surface); the tap tracker that
                // other kinds served was a different class merged in by the shrinker.
                return false;
        }
    }
}
