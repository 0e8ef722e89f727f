/*
 * Keeps the word-game and number-game save rows, starts a new word game and sizes the on-screen
 * keys for the current game mode. startNewWordGame picks a word, either from a hint lookup or from
 * pickRandomWord. It then fills the shared values map, writes it through saveWordGame and builds
 * the board with setupBoard. applyLayoutSizes derives key sizes from the display width, applies
 * them to the key set chosen by gameMode, and can then call restoreGame. The methods share the
 * values and whereArgs objects, and the view lookups need swipeRefresh1 to already hold the
 * inflated layout.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import android.content.ContentValues;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ScreenFragment;

import host.HostActivity;

import java.util.ArrayList;
import app.evlavex.BoardAdapter;
import app.evlavex.ChemDatabaseHelper;

import com.telmerex.www.periodictableandchemicaldatafree.R;

public class Sudoku extends ScreenFragment implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    public ConnectivityManager        connectivityManager;
    public BoardAdapter               boardAdapter;
    public RecyclerView               recyclerView;
    public String                     currentUrl;
    public AnimationDrawable          animation;
    public SwipeRefreshLayout         swipeRefresh1;
    public ChemDatabaseHelper         database;
    public Resources                  resources;
    public HostActivity               activity;
    public TextView                   infoText;
    public SurfaceView                surfaceView;
    public TextView                   statusText1;
    public Button                     currentButton;
    public TextView                   directText;
    public String                     wordLength;
    /**
     * One map reused by startNewWordGame and saveCategoryValue, which clear it before filling it,
     * so its contents are only valid until the next such call.
     */
    public final ContentValues        values = new ContentValues();
    /**
     * Single-element argument array reused for the save calls; startNewWordGame resets its only
     * slot to an empty string before each save.
     */
    public final String[]             whereArgs = new String[]{""};
    public String                     lastValue;
    public int                        currentIndex;
    /**
     * Selects the key set in applyLayoutSizes: "0" and "4" use digit keys and "3" uses letter
     * keys. Any other value resizes no text keys.
     */
    public String                     gameMode;
    public Boolean                    newGame;
    public String                     tableName;
    public String                     currentStation;
    public int                        countryId;
    public int                        screenWidth;
    public boolean                    isLandscape;

    /**
     * Looks txt_try up again on every call and keeps it in directText. Nothing here catches a
     * failed lookup, so a missing view makes setText throw to the caller.
     */
    public final void setTryText(String text) {
        directText = swipeRefresh1.findViewById(R.id.txt_try);
        directText.setText(text);
        directText.setSelected(true);
    }

    /**
     * A saveMode of 0 replaces the save row by deleting and then inserting; any other value
     * updates in place. Both use an empty where string with the given arguments.
     */
    public final void saveWordGame(int saveMode, ContentValues contentValues, String[] whereArgs) {
        try {
            if (saveMode == 0) {
                // The insert runs only when delete reports success, and only the delete's result
                // decides whether the error message appears.
                if (database.delete("tbl_wordguesssave1", "", whereArgs)) {
                    database.insert("tbl_wordguesssave1", contentValues);
                } else {
                    showError("Error saving word game!");
                }
            } else {
                // In update mode a false result from the helper is reported with the same message
                // as a failed delete.
                if (!database.update("tbl_wordguesssave1", contentValues, "", whereArgs)) {
                    showError("Error saving word game!");
                }
            }
        } catch (Exception exception) {
            // Any exception from the helper is reported through showError with its message rather
            // than thrown to the caller.
            showError(exception.getMessage());
        }
    }

    /**
     * Same delete-then-insert or update flow as saveWordGame, applied to the number-game save
     * table.
     */
    public final void saveNumberGame(int saveMode, ContentValues contentValues, String[] whereArgs) {
        try {
            if (saveMode == 0) {
                if (database.delete("tbl_numberguesssave1", "", whereArgs)) {
                    database.insert("tbl_numberguesssave1", contentValues);
                } else {
                    showError("Error saving number game!");
                }
            } else {
                if (!database.update("tbl_numberguesssave1", contentValues, "", whereArgs)) {
                    showError("Error saving number game!");
                }
            }
        } catch (Exception exception) {
            showError(exception.getMessage());
        }
    }

    /**
     * With showHint set, the word comes from the hint lookup and the length is recomputed from it.
     * Otherwise pickRandomWord chooses the word and lengthDigits is kept as the length.
     */
    public final void startNewWordGame(String lengthDigits, boolean showHint, String hintText) {
        String newCurrentStation = "";
        try {
            String length = lengthDigits;
            // The hint text goes through String.valueOf, so a null hint is matched as the text
            // "null".
            if (showHint) {
                // quotes are doubled so the value stays inside its SQL string literal
                ArrayList result = database.queryRows(28,
                        " where ssytem = 1 and svalue = '" + String.valueOf(hintText).replace("'", "''") + "'",
                        "select gword from tbl_wordguess ");
                // Only the first returned row is used. The hint message is shown through
                // showError, the same call used for errors.
                if (!result.isEmpty()) {
                    newCurrentStation = result.get(0).toString();
                    showError(hintText + "-Word Game");
                } else {
                    // When no row matches, the fixed word "whales" is used, so the game still
                    // starts.
                    newCurrentStation = "whales";
                }
                // The length always follows the chosen word here; for "whales" it becomes "6",
                // whatever lengthDigits held.
                length = String.valueOf(newCurrentStation.length());
            } else {
                newCurrentStation = pickRandomWord(lengthDigits);
            }
            // The map is cleared first because it is shared; otherwise keys left by
            // saveCategoryValue would be written into the save row.
            values.clear();
            values.put("gtype", newCurrentStation);
            values.put("wlength", length);
            // Every guess and extra column starts as "*" so the new save row holds no earlier
            // guesses.
            values.put("wg1", "*");
            values.put("wg2", "*");
            values.put("wg3", "*");
            values.put("wg4", "*");
            values.put("wg5", "*");
            values.put("wg6", "*");
            values.put("wg7", "*");
            values.put("wg8", "*");
            values.put("wg9", "*");
            values.put("wg10", "*");
            values.put("wg11", "*");
            values.put("wg12", "*");
            values.put("extra1", "*");
            values.put("extra2", "*");
            wordLength = length;
            whereArgs[0] = "";
            // Mode 0 removes the previous word-game save before inserting this one, so a new game
            // replaces the stored state instead of updating it.
            saveWordGame(0, values, whereArgs);
            // parseCount turns the length text into the board size. createMaskArray builds the
            // board for that many letters, and "3" tells setupBoard it is the word game.
            int backFillLength = parseCount(length);
            String[] hintWords = new String[backFillLength];
            String[] wrongCount = new String[backFillLength];
            setupBoard(createMaskArray(backFillLength), wrongCount, "3");
        } catch (Exception exception) {

        }
    }

    /**
     * A recordType of 0 inserts a country row and 1 inserts a category row. Any other type clears
     * the map and tableName and inserts nothing. Exceptions are swallowed silently.
     */
    public final void saveCategoryValue(int recordType, String recordValue) {
        try {
            tableName = "";
            values.clear();
            if (recordType == 0) {
                values.put("country", recordValue);
                tableName = "tbl_country";
                String whereClause = String.valueOf(countryId);
                database.insert(tableName, values);
            } else if (recordType == 1) {
                values.put("category", recordValue);
                tableName = "tbl_categories";
                database.insert(tableName, values);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * The sizes come from the current display width and orientation each time, so calling this
     * again after a rotation re-derives them.
     */
    public final void applyLayoutSizes(Boolean restartGame) {
        try {
            Point displaySize = new Point();
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getSize(displaySize);
            screenWidth = displaySize.x;
            isLandscape = false;
            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true;
            }
            // key sizes are derived from the screen width; landscape keys are flatter
            int buttonWidth = (int) ((screenWidth / 8.2) - 10.0d);
            // For a 1080-pixel-wide portrait screen, buttonWidth is (int)(131.7 - 10) = 121 and
            // this gives 72. In landscape the button height is 121 × 0.4 = 48; in portrait it is
            // 72.
            int buttonWidth1 = (int) (((double) buttonWidth) * 0.6d);
            int buttonHeight2 = isLandscape ? (int) (((double) buttonWidth) * 0.4d) : buttonWidth1;
            currentButton = swipeRefresh1.findViewById(R.id.btn_prevf);
            // This single LayoutParams object is mutated and then handed to all seven buttons, so
            // they share one width and height.
            ViewGroup.LayoutParams layoutPar1 = currentButton.getLayoutParams();
            layoutPar1.width = buttonWidth;
            layoutPar1.height = buttonHeight2;
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh1.findViewById(R.id.btn_previous);
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh1.findViewById(R.id.btn_hide);
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh1.findViewById(R.id.btn_next);
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh1.findViewById(R.id.btn_nextf);
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh1.findViewById(R.id.btn_stop);
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh1.findViewById(R.id.btn_play);
            currentButton.setLayoutParams(layoutPar1);
            // Text keys are taller in portrait, 121 × 0.9 = 108 in the example, and in landscape
            // they reuse the 0.6 height (72).
            int textHeight = !isLandscape ? (int) (((double) buttonWidth) * 0.9d) : buttonWidth1;
            TextView textView1 = swipeRefresh1.findViewById(R.id.txt_1);
            ViewGroup.LayoutParams layoutPar2 = textView1.getLayoutParams();
            layoutPar2.width = buttonWidth;
            layoutPar2.height = textHeight;
            // A switch on a null String throws NullPointerException. The catch below swallows it,
            // so no text keys are resized and restoreGame is not reached.
            switch (gameMode) {
                case "0": {
                    textView1.setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_2)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_3)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_4)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_5)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_6)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_7)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_8)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_9)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_hidecounts)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_hint)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_timer)).setLayoutParams(layoutPar2);
                    break;
                }
                // The word game sizes the letter keys plus backspace and enter; txt_1 serves only
                // as the source of the params here and is not resized.
                case "3": {//wordgame
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_q)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_w)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_e)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_r)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_t)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_y)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_u)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_i)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_o)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_p)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_a)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_s)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_d)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_f)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_g)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_h)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_j)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_k)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_l)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_z)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_x)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_c)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_v)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_b)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_n)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_m)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_bs)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_enter)).setLayoutParams(layoutPar2);
                    break;
                }
                // Number mode sizes digits 1 to 9 and 0 plus its own backspace and enter keys,
                // while mode "0" instead sizes hidecounts, hint and timer.
                case "4": {//numbers
                    textView1.setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_2)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_3)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_4)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_5)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_6)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_7)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_8)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_9)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txt_0)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txtbsn)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh1.findViewById(R.id.txtent)).setLayoutParams(layoutPar2);
                    break;
                }
            }
            // restoreGame runs only after all keys have been sized. A null restartGame fails to
            // unbox, and the catch below then skips the restore.
            if (restartGame) {
                restoreGame();
            }
        } catch (Exception exception) {
        }
    }

}
