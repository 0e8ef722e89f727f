/*
 * Links the games screen to the playback service. On connect it stores the service, marks music as
 * enabled, may resume a saved station, then starts the screen's tick. On disconnect it only clears
 * the enabled flag.
 */
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;

import java.util.Locale;

import app.evlavex.ServiceBinder;

/**
 * The games screen's connection to MusicService. Once bound, the station saved as rcur_title is
 * looked up in the station list and played when the player is idle; the progress tick starts
 * either way.
 */
public final class ServiceConnector implements ServiceConnection {

    public final Sudoku sudoku;

    public ServiceConnector(Sudoku sudoku) {
        this.sudoku = sudoku;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Sudoku game = sudoku;
        // The binder must be the app's ServiceBinder. Any other binder makes this cast throw
        // before the tick is scheduled.
        game.musicService = ((ServiceBinder) binder).service;
        game.musicEnabled = true;
        try {
            // "-99" means no saved station; the first entry whose label contains the title wins.
            if (!game.currentTitle.equals("-99") && game.musicService.playerState == 0 && game.stationSpinner != null) {
                // Both sides are lower-cased with Locale.US and trimmed. A saved title of " Jazz "
                // therefore matches a label such as "Smooth JAZZ FM", and only the first such
                // label is played.
                String title = game.currentTitle.toLowerCase(Locale.US).trim();
                for (int j = 0; j < game.singleArg.length; j++) {
                    if (game.singleArg[j].toLowerCase(Locale.US).trim().contains(title)) {
                        game.currentStep = j;
                        game.stationSpinner.setSelection(j);
                        game.startPlayback(j, game.singleArg[j]);
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // This sits outside the try, so the tick starts even when the lookup throws or finds
        // nothing.
        game.scheduleTick();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // musicService stays set. ProgressUpdater checks musicEnabled and stops re-posting once it
        // is false.
        sudoku.musicEnabled = false;
    }
}
