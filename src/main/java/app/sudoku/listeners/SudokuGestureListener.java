/*
 * Routes touch gestures on the game's video surface: a double tap asks the game to resize the
 * video view, and a single tap shows a media controller, built on first use and reused afterwards.
 */
package app.sudoku.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.MediaController;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;

public final class SudokuGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public final Sudoku game;

    public SudokuGestureListener(final Sudoku game)
    {
        super();
        this.game = game;
    }

    @Override
    public final boolean onDown(final MotionEvent e){return true;}

    @Override
    public final boolean onDoubleTap(final MotionEvent e)
    {
        game.resizeVideoView();
        return true;
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent e)
    {
        final Sudoku game = this.game;
        // The controller is kept on the game, tied to surfaceView and musicService, with previous
        // and next sent to SudokuButtonListener codes 10 and 11; creation errors are swallowed.
        if(game.mediaController == null)
            try
            {
                game.mediaController = new MediaController( game.activity );
                game.mediaController.setAnchorView( game.surfaceView );
                game.mediaController.setMediaPlayer( game.musicService );
                game.mediaController.setEnabled( true );
                game.mediaController.setPrevNextListeners(
                        new SudokuButtonListener(game, 10), new SudokuButtonListener(game, 11));
                game.mediaController.show();
            }
            catch( final Exception e2 )
            {}
        else
            game.mediaController.show();
        return true;
    }
}
