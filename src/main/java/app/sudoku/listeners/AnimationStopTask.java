/*
 * Stops the given AnimationDrawable when the timer fires, so a running frame animation ends after
 * a scheduled delay.
 */
package app.sudoku.listeners;

import android.graphics.drawable.AnimationDrawable;

import java.util.TimerTask;

public final class AnimationStopTask extends TimerTask
{
    public final AnimationDrawable animation;

    public AnimationStopTask(final AnimationDrawable animation)
    {
        super();
        this.animation = animation;
    }

    @Override
    public final void run()
    {
        animation.stop();
    }
}
