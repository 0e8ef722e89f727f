/*
 * The games screen's periodic refresh. Each run reads the position and duration from the bound
 * service and updates the video surface, time labels and seek bar. It then re-posts itself on the
 * screen's handler and counts elapsed time toward the connect timeout. It stops rescheduling once
 * the service is gone or musicEnabled is false.
 */
package playback;

import android.view.View;

import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;

import app.evlavex.ChemDatabaseHelper;

/**
 * The games screen's playback tick: shows the position and length of the current item, moves the
 * seek bar, shows or hides the video surface, refreshes the player status and fires the connect
 * timeout once connecting has lasted connectDuration. It posts itself again every durationMillis
 * while the service is bound.
 */
public final class ProgressUpdater implements Runnable {

    public final Sudoku sudoku;

    public ProgressUpdater(Sudoku sudoku) {
        this.sudoku = sudoku;
    }

    @Override
    public void run() {
        Sudoku game = sudoku;
        try {
            MusicService service = game.musicService;
            // Returning here without posting ends the tick chain. ServiceConnector schedules it
            // again on the next connect.
            if (service == null || !game.musicEnabled) {
                return;
            }
            long currentPosition = service.getCurrentPosition();
            long totalDuration = service.getDuration();
            if (service.isVideo) {
                // isLoading2 is set while the video is hidden with btn_hide.
                if (game.isLoading2) {
                    game.surfaceView.setVisibility(View.INVISIBLE);
                } else if (game.surfaceView.getVisibility() != View.VISIBLE && service.mediaPlayer != null) {
                    game.surfaceView.setVisibility(View.VISIBLE);
                    service.mediaPlayer.setDisplay(game.surfaceHolder);
                    game.resizeVideoView();
                }
            } else if (game.surfaceView.getVisibility() == View.VISIBLE) {
                // GONE rather than INVISIBLE, so during audio-only playback the surface takes up
                // no space.
                game.surfaceView.setVisibility(View.GONE);
            }
            game.elapsedText.setText(ChemDatabaseHelper.formatDuration(currentPosition));
            game.infoText.setText(ChemDatabaseHelper.formatDuration(totalDuration));
            game.seekBar.setProgress(ChemDatabaseHelper.getProgressPercentage(totalDuration, currentPosition));
            // Re-posted before updateStatus and the timeout check, so a throw in those still
            // leaves the tick running. A throw earlier in the run ends the chain.
            game.handler.postDelayed(this, game.durationMillis);
            game.updateStatus();
            // lastTick adds the interval on each run. With durationMillis 1000 and connectDuration
            // 5000, the timeout check fires on every fifth tick and the count then restarts at 0.
            game.lastTick += game.durationMillis;
            if (game.lastTick >= game.connectDuration) {
                Sudoku.checkConnectTimeout(game);
                game.lastTick = 0;
            }
        } catch (Exception ignored) {
        }
    }
}
