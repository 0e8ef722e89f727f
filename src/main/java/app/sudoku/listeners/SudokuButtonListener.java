/*
 * Click listener for the Sudoku screen's buttons; its kind, fixed at construction, maps each click
 * to one screen action, and most actions are forwarded with the clicked view. Kind 9 plays an
 * animation chosen in a spinner: it builds a drawable name from the selection, starts that
 * drawable on the screen's image view, and for most animations schedules a timer to stop it after
 * a random delay. Kind 10 calls skipTrack with TRUE and any other kind with FALSE.
 */
package app.sudoku.listeners;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Spinner;

import app.evlavex.ChemDatabaseHelper;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.Locale;
import java.util.Timer;

public final class SudokuButtonListener implements View.OnClickListener {

    public final int kind;

    public final Sudoku sudoku;

    public SudokuButtonListener(Sudoku sudoku, int i) {
        this.kind = i;
        this.sudoku = sudoku;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.sudoku.start_chk(view);
                return;
            case 1:
                Sudoku.onOptionButtonClick(this.sudoku, view);
                return;
            case 2:
                this.sudoku.adj_wheel(view);
                return;
            case 3:
                this.sudoku.undo(view);
                return;
            case 4:
                this.sudoku.check(view);
                return;
            case 5:
                this.sudoku.reveal(view);
                return;
            case 6:
                this.sudoku.hidecounts(view);
                return;
            case 7:
                this.sudoku.hintclue(view);
                return;
            case 8:
                this.sudoku.retrieve(view);
                return;
            case 9: {
                Sudoku sudoku = this.sudoku;
                try {
                    Timer timer = new Timer();
                    // The spinner is looked up inside the screen's second swipe layout and stored
                    // in the screen's shared gameSpinner field, replacing whatever it held before.
                    sudoku.gameSpinner = (Spinner) sudoku.swipeRefresh2.findViewById(R.id.spn_animate);
                    String selected = sudoku.gameSpinner.getSelectedItem().toString();
                    Locale locale = Locale.US;
                    sudoku.currentUrl = selected.toLowerCase(locale);
                    // Selecting "none" plays nothing, but the lowercased selection is still left
                    // in currentUrl.
                    if (!sudoku.currentUrl.equals("none")) {
                        String animation = sudoku.currentUrl.toLowerCase(locale);
                        // a non-zero variant is appended to the drawable name
                        int variant = 0;
                        boolean autoStop = true;
                        // Listed names get a random variant, and some are renamed to their
                        // drawable base name. For example, "cards-queens" with a variant of 3
                        // becomes "cardsqueens3". Unlisted names keep variant 0 and use the
                        // lowercased selection itself as the drawable name.
                        switch (animation) {
                            // Only prsissors and coin clear autoStop, so they keep running with no
                            // stop timer.
                            case "prsissors":
                                variant = ChemDatabaseHelper.randomInt(6);
                                autoStop = false;
                                break;
                            case "cards-kings":
                                variant = ChemDatabaseHelper.randomInt(6);
                                sudoku.currentUrl = "cards";
                                break;
                            case "cards-queens":
                                variant = ChemDatabaseHelper.randomInt(6);
                                sudoku.currentUrl = "cardsqueens";
                                break;
                            case "cards-mix":
                                variant = ChemDatabaseHelper.randomInt(6);
                                sudoku.currentUrl = "cardsmixs";
                                break;
                            case "coin":
                                variant = ChemDatabaseHelper.randomInt(7);
                                autoStop = false;
                                break;
                            case "ballerina":
                                variant = ChemDatabaseHelper.randomInt(2);
                                break;
                            case "cards-aces":
                                variant = ChemDatabaseHelper.randomInt(6);
                                sudoku.currentUrl = "cardsaces";
                                break;
                            default:
                                break;
                        }
                        // A drawn variant of 0 adds no suffix, so that draw uses the base name
                        // alone.
                        if (variant != 0) {
                            sudoku.currentUrl = sudoku.currentUrl + variant;
                        }
                        // The drawable is resolved by name at run time. If no resource has that
                        // name, the identifier is 0, the background ends up null, start() throws,
                        // and the catch below drops the click.
                        sudoku.imageView.setBackgroundResource(sudoku.getResources().getIdentifier(sudoku.currentUrl, "drawable", sudoku.activity.getPackageName()));
                        AnimationDrawable animationDrawable = (AnimationDrawable) sudoku.imageView.getBackground();
                        animationDrawable.start();
                        int delay;
                        // Draws 0 to 3 stop after 3000 ms, 4 after 4000 ms, and 6 to 10 after that
                        // many thousand ms. Draw 5 and any other value fall to the 5000 ms
                        // default.
                        switch (ChemDatabaseHelper.randomInt(11)) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                delay = 3000;
                                break;
                            case 4:
                                delay = 4000;
                                break;
                            case 6:
                                delay = 6000;
                                break;
                            case 7:
                                delay = 7000;
                                break;
                            case 8:
                                delay = 8000;
                                break;
                            case 9:
                                delay = 9000;
                                break;
                            case 10:
                                delay = 10000;
                                break;
                            default:
                                delay = 5000;
                                break;
                        }
                        // The stop task runs on the Timer's own background thread after delay ms
                        // and is handed the drawable that was started.
                        if (autoStop) {
                            timer.schedule(new AnimationStopTask(animationDrawable), delay);
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 10:
                this.sudoku.skipTrack(Boolean.TRUE);
                return;
            default:
                this.sudoku.skipTrack(Boolean.FALSE);
                return;
        }
    }
}
