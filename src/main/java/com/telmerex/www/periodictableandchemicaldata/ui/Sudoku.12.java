/*
 * Restores a saved game into the screen's layout and offers two cell-picking helpers for a
 * nine-cell board. restoreGame reads the settings list and uses its fourth entry to pick a mode.
 * Mode "0" rebuilds the cell lists from one caret-separated database record. Modes "3" and "4"
 * rebuild a letter or digit mask from the saved guess rows. Each mode fills the shared fields
 * before handing arrays to setupBoard. findWinningCell and findHintCell only read the board and
 * answers arrays, and onDestroy stops the music service.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import app.dispatch.Dispatcher;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import screen.ScreenFragment;

import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import host.HostActivity;

import java.util.ArrayList;
import java.util.Collections;
import app.evlavex.ChemDatabaseHelper;

/**
 * Fields are public and shared with the rest of the screen; restoreGame fills wordLength,
 * gameType, gameMode, currentValue and the three cell lists before it calls setupBoard.
 */
public class Sudoku extends ScreenFragment implements SurfaceHolder.Callback,  SeekBar.OnSeekBarChangeListener {
    public TableLayout alfGamesTable;
    public MusicService musicService;

    public SwipeRefreshLayout swipeRefresh2;

    /**
     * Replaced by the query result in mode "0"; each entry is one saved record with fields joined
     * by "^".
     */
    public ArrayList<String> gameRecords = new ArrayList<>();

    public Intent serviceIntent;

    public HostActivity activity;
    public Resources resources;
    public ChemDatabaseHelper database;

    public TextView infoText;
    /**
     * Holds the saved length as text; mode "0" requires it to parse as an integer or the restore
     * stops with an error.
     */
    public String wordLength;
    public String gameType;
    public String gameMode;

    public TextView statusText2;
    public final ContentValues values = new ContentValues();
    public Dispatcher boardController;

    /**
     * findHintCell reads indices 0 to len-1, so the array must hold at least len entries or that
     * method returns 0.
     */
    public String[] answers;
    /**
     * Read by findWinningCell at indices 0 to 8 as a 3x3 grid: rows 0-2, 3-5 and 6-8.
     */
    public String[] board;

    public boolean isLoading2;
    /**
     * Filled from the first field of a mode "0" record, split on commas.
     */
    public final ArrayList<String> categoryList = new ArrayList<>();
    public String selectedword2;
    public int currentIndex;
    public String lastValue;
    public String currentStation;
    public String[] whereArgs;
    /**
     * cellValues2 and cellFlags are rebuilt in step, one entry per saved cell, so index i in each
     * refers to the same cell.
     */
    public final ArrayList<String> cellStates = new ArrayList<>();
    public final ArrayList<String> cellValues2 = new ArrayList<>();
    public final ArrayList<String> cellFlags = new ArrayList<>();
    public String currentValue = "";

    public Boolean autoPlay = defaultTrue;

    /**
     * Works in three steps: choose the mode, set view visibility for it, then rebuild state from
     * storage and call setupBoard. A RuntimeException at any step ends the restore with a single
     * error message.
     */
    public final void restoreGame()
    {
        String game;
        ArrayList<String> settings;
        try
        {
            settings = loadSettings();
            // Lists of two or fewer entries fall back to mode "0", as does any fourth entry other
            // than "3" or "4".
            if (settings.size() > 2)
            {
                String modeStr = settings.get(3);
                switch (modeStr) {
                    case "3": game = "3";
                    break;
                    case "4": game = "4";
                    break;
                    default: game = "0";
                }
            }else{
                game = "0";
            }


            switch(game) {
                case "0":

                    // Mode "0" hides the tbl_games_alf table and the three number views, and shows
                    // the hint and hide-count views; mode "4" sets the opposite visibility.
                    alfGamesTable = (TableLayout) swipeRefresh2.findViewById(R.id.tbl_games_alf);
                    alfGamesTable.setVisibility(View.GONE);

                    TextView txt_hint = (TextView) swipeRefresh2.findViewById(R.id.txt_hint);
                    txt_hint.setVisibility(View.VISIBLE);
                    TextView txt_hidecounts = (TextView) swipeRefresh2.findViewById(R.id.txt_hidecounts);
                    txt_hidecounts.setVisibility(View.VISIBLE);

                    TextView txt_numbers = (TextView) swipeRefresh2.findViewById(R.id.txtent);
                    txt_numbers.setVisibility(View.GONE);
                    TextView txt_numbers_1 = (TextView) swipeRefresh2.findViewById(R.id.txtbsn);
                    txt_numbers_1.setVisibility(View.GONE);
                    TextView txt_zeros = (TextView) swipeRefresh2.findViewById(R.id.txt_0);
                    txt_zeros.setVisibility(View.GONE);

                    // Cleared first so that restoring again does not append to the previous game's
                    // cells.
                    cellFlags.clear();
                    cellValues2.clear();
                    gameRecords.clear();
                    gameRecords = database.queryRows(12, "", "");

                    settings = loadSettings();

                    if (gameRecords.size() > 0) {
                        String record2 = gameRecords.get(0);
                        // Record fields: 0 categories, 1 cell values, 2 cell flags, 3 current
                        // value, 5 game type, 6 length, with commas inside fields 0 to 2. A record
                        // with fewer than seven fields throws and ends in the error message.
                        String[] timedata2 = record2.split("\\^");

                        String timePart;
                        if (timedata2.length > 4) {
                            timePart = timedata2[4];
                        }

                        gameType = timedata2[5];
                        wordLength = timedata2[6];

                        applyGridSize(wordLength);

                        // Example: record "a,b^1,2,3^y,n,y^q^t^num^9" gives cellValues2 [1,2,3],
                        // cellFlags [y,n,y], categoryList [a,b], currentValue "q", gameType "num"
                        // and wordLength "9".
                        String[] certainCellsString = timedata2[2].split("\\,");
                        String values2 = timedata2[1];

                        String[] temps = values2.split("\\,");

                        String[] suggestCellsString = new String[temps.length];

                        for (int i = 0; i < temps.length; i++) {
                            cellValues2.add(temps[i]);

                            // Saved flags are used only when their count matches the value count;
                            // otherwise each cell gets "y". For example, three values with two
                            // flags give y,y,y.
                            if (certainCellsString.length == temps.length) {
                                cellFlags.add(certainCellsString[i]);
                                suggestCellsString[i] = certainCellsString[i];
                            } else {
                                cellFlags.add("y");
                                suggestCellsString[i] = "y";
                            }
                        }

                        // The variable is reused for the categories, so setupBoard receives the
                        // flags first and the categories second.
                        certainCellsString = timedata2[0].split("\\,");

                        categoryList.clear();
                        Collections.addAll(categoryList, certainCellsString);
                        // throws when the saved length is not a number
                        Integer.parseInt(wordLength);
                        currentValue = timedata2[3];

                        setupBoard(suggestCellsString, certainCellsString, "0");

                    } else {
                        // With no saved record the games are reset instead of restored.
                        resetGames();
                    }
                    break;
                case "1":
                case "2":
                    String[] certainCellsString2 = new String[9];
                    String[] suggestCellsString2 = new String[9];

                    setupBoard(certainCellsString2, suggestCellsString2, "1");
                    break;
                case "3": {
                    alfGamesTable = (TableLayout) swipeRefresh2.findViewById(R.id.tbl_games);
                    alfGamesTable.setVisibility(View.GONE);
                    // One row of the word-guess save table is read. After splitting on "^", index
                    // 1 is wlength and indices 2 onward are the saved guess rows.
                    String sqlStatementS3 = "select gtype,wlength,wg1,wg2,wg3,wg4,wg5," +
                            "wg6,wg7,wg8,wg9,wg10,wg11,wg12,extra1,extra2 from tbl_wordguesssave1 ";
                    ArrayList<String> savedRows = database.queryRows(27, " limit 1 ", sqlStatementS3);

                    // The "Empty" placeholder splits into a single field, so the length check
                    // below fails and nothing is set up.
                    if (savedRows.isEmpty()) {
                        savedRows.add("Empty");
                    }

                    if (!savedRows.isEmpty()) {
                        String[] gameData = savedRows.get(0).split("\\^");
                        int outerBoard;

                        if (gameData.length > 1) {
                            // A non-numeric wlength throws NumberFormatException here, which ends
                            // in the error message.
                            outerBoard = Integer.parseInt(gameData[1]);
                            int lengths = getTimeoutSeconds(gameData[1]);

                            String[] certainCellsString = new String[lengths];
                            // suggestCellsString keeps the fresh array of nulls, and
                            // certainCellsString becomes the mask of the same length that the loop
                            // fills.
                            String[] suggestCellsString = certainCellsString;
                            certainCellsString = createMaskArray(suggestCellsString.length);

                            // copy the saved guess rows letter by letter into the mask
                            int r = 2;
                            int maskIndex = 0;

                            // Copies outerBoard+1 rows starting at field 2. maskIndex is never
                            // reset, so rows are laid end to end: length 5 with rows
                            // "CRANE","SLATE" fills mask[0..4] with C,R,A,N,E and mask[5..9] with
                            // S,L,A,T,E. More characters than mask slots throws and ends in the
                            // error message.
                            for (int num = 0; num < outerBoard + 1; num++) {
                                // Rows absent from the saved data are skipped, but r still
                                // advances past them.
                                if (gameData.length > r) {
                                    int value2 = gameData[r].length();
                                    for (int c = 0; c < value2; c++) {
                                        certainCellsString[maskIndex] = gameData[r].substring(c, c + 1);
                                        maskIndex++;
                                    }
                                }
                                r++;
                            }
                            // The mode fields are set before setupGame and setupBoard are called.
                            wordLength = gameData[1];
                            gameType = "word";
                            gameMode = "3";
                            // Passes the first four settings entries plus true.
                            setupGame(settings.get(0),settings.get(1),settings.get(2), settings.get(3),true);

                            setupBoard(certainCellsString, suggestCellsString, "3");
                        }
                    }
                }
                break;
                case "4": {
                    // Mode "4" mirrors mode "3" but reads the number-guess save table, tags the
                    // game "guessnum", and shows the number views instead of the hint views.
                    alfGamesTable = (TableLayout) swipeRefresh2.findViewById(R.id.tbl_games_alf);
                    alfGamesTable.setVisibility(View.GONE);
                    alfGamesTable = (TableLayout) swipeRefresh2.findViewById(R.id.tbl_games);
                    alfGamesTable.setVisibility(View.VISIBLE);
                    // hide text views
                    TextView txt_hint3 = (TextView) swipeRefresh2.findViewById(R.id.txt_hint);
                    txt_hint3.setVisibility(View.GONE);
                    TextView txt_hidecounts3 = (TextView) swipeRefresh2.findViewById(R.id.txt_hidecounts);
                    txt_hidecounts3.setVisibility(View.GONE);
                    TextView txt_numbers2 = (TextView) swipeRefresh2.findViewById(R.id.txtent);
                    txt_numbers2.setVisibility(View.VISIBLE);
                    TextView txt_numbers3 = (TextView) swipeRefresh2.findViewById(R.id.txtbsn);
                    txt_numbers3.setVisibility(View.VISIBLE);
                    TextView txt_zeros2 = (TextView) swipeRefresh2.findViewById(R.id.txt_0);
                    txt_zeros2.setVisibility(View.VISIBLE);

                    String sqlStatementS1 = "select gtype,wlength,wg1,wg2,wg3,wg4,wg5,wg6," +
                            "wg7,wg8,wg9,wg10,wg11,wg12,extra1," +
                            "extra2 from tbl_numberguesssave1 ";

                    // Same single-row read and "^" layout as the word-guess case, so the mask loop
                    // below works identically on digits.
                    ArrayList<String> savedRows = database.queryRows(27, " limit 1 ", sqlStatementS1);

                    if (savedRows.isEmpty()) {
                        savedRows.add("Empty");
                    }

                    if (!savedRows.isEmpty()) {
                        String[] gameData = savedRows.get(0).split("\\^");
                        int outerBoard;

                        if (gameData.length > 1) {
                            // A non-numeric wlength throws here and ends the restore with the
                            // error message.
                            outerBoard = Integer.parseInt(gameData[1]);
                            int lengths = getTimeoutSeconds(gameData[1]);

                            String[] certainCellsString = new String[lengths];
                            String[] suggestCellsString = certainCellsString;
                            certainCellsString = createMaskArray(suggestCellsString.length);

                            // copy the saved guess rows digit by digit into the mask
                            int r = 2;
                            int maskIndex = 0;

                            // Digits are laid end to end as in the word-guess mask; a missing row
                            // is skipped but still advances r.
                            for (int num = 0; num < outerBoard + 1; num++) {
                                if (gameData.length > r) {
                                    int value2 = gameData[r].length();
                                    for (int c = 0; c < value2; c++) {
                                        certainCellsString[maskIndex] = gameData[r].substring(c, c + 1);
                                        maskIndex++;
                                    }
                                }
                                r++;
                            }
                            // Mode fields are set before setupGame and setupBoard run, as in mode
                            // "3".
                            wordLength = gameData[1];
                            gameType = "guessnum";
                            gameMode = "4";

                            setupGame(settings.get(0),settings.get(1),settings.get(2), settings.get(3), true);

                            setupBoard(certainCellsString, suggestCellsString, "4");
                        }
                    }
                    break;
                }
                default:
            }
        } catch (RuntimeException r){
            // Any RuntimeException ends up here, including a missing view, a bad number or a short
            // record. Lists already cleared or partly filled stay that way.
            showError("Error! Resume Game");
        }
    }

    @Override
    public final void onDestroy() {
        try{
            destroyed =true;
            // stopService is called only when an intent was created; the music service itself is
            // stopped in both cases.
            if (serviceIntent != null) {
                activity.stopService(serviceIntent);
            }
            musicService.stopForeground(true);
            musicService.stopSelf();
        }catch(Exception e){
        }
    }


    // Checks the listed cells against the board lines held by the given mark; -99 when none fits, 0 on error.
    public final Integer findWinningCell(String ccneso, String mark) {
        // Cell indices in ccneso are tried in order, and the first cell whose line is completed
        // returns at once. Cells 0, 2, 6 and 8 also set ans when any neighbour holds mark, and the
        // last such cell becomes the fallback. Example: ccneso "2", mark "X", with only board[1] =
        // "X", returns 2 with no line complete. An empty list returns -99.
        Integer ans = -99;
        try
        {
            if(!ccneso.isEmpty())
            {
                // Entries other than "0" to "8" match no case and are ignored.
                String[] strings = ccneso.split(",");

                for (String single : strings)
                {
                    switch (single) {
                        case "0":
                            // Each corner case checks its row, column and diagonal pair. For cell
                            // 0 these are (1,2), (3,6) and (4,8).
                            if (board[1].equals(mark) || board[3].equals(mark) || board[4].equals(mark)) {
                                ans = 0;
                                if (board[4].equals(mark) && board[8].equals(mark)) {
                                    return ans;
                                }
                                if (board[3].equals(mark) && board[6].equals(mark)) {
                                    return ans;
                                }
                                if (board[1].equals(mark) && board[2].equals(mark)) {
                                    return ans;
                                }
                            }
                            break;
                        case "1":
                            // Edge cells have no diagonal, so only the row pair and the column
                            // pair are checked.
                            if (board[0].equals(mark) && board[2].equals(mark)) {
                                return 1;
                            }
                            if (board[4].equals(mark) && board[7].equals(mark)) {
                                return 1;
                            }
                            break;
                        case "2":
                            if (board[1].equals(mark) || board[4].equals(mark) || board[5].equals(mark)) {
                                ans = 2;
                                if (board[0].equals(mark) && board[1].equals(mark)) {
                                    return 2;
                                }
                                if (board[4].equals(mark) && board[6].equals(mark)) {
                                    return 2;
                                }
                                if (board[5].equals(mark) && board[8].equals(mark)) {
                                    return 2;
                                }
                            }
                            break;
                        case "3":
                            if (board[0].equals(mark) && board[6].equals(mark)) {
                                return 3;
                            }
                            if (board[4].equals(mark) && board[5].equals(mark)) {
                                return 3;
                            }
                            break;
                        case "4":
                            // Cell 4 is returned as soon as it is listed, whatever the board
                            // holds.
                            return 4;
                        case "5":
                            if (board[2].equals(mark) && board[8].equals(mark)) {
                                return 5;
                            }
                            if (board[3].equals(mark) && board[4].equals(mark)) {
                                return 5;
                            }
                            break;
                        case "6":
                            if (board[3].equals(mark) || board[4].equals(mark) || board[7].equals(mark)) {
                                ans = 6;
                                if (board[0].equals(mark) && board[3].equals(mark)) {
                                    return 6;
                                }
                                if (board[4].equals(mark) && board[2].equals(mark)) {
                                    return 6;
                                }
                                if (board[7].equals(mark) && board[8].equals(mark)) {
                                    return 6;
                                }
                            }
                            break;
                        case "7":
                            if (board[8].equals(mark) && board[6].equals(mark)) {
                                return 7;
                            }
                            if (board[1].equals(mark) && board[4].equals(mark)) {
                                return 7;
                            }
                            break;
                        case "8":
                            if (board[7].equals(mark) || board[4].equals(mark) || board[5].equals(mark)) {
                                ans = 8;
                                if (board[0].equals(mark) && board[4].equals(mark)) {
                                    return 8;
                                }
                                if (board[6].equals(mark) && board[7].equals(mark)) {
                                    return 8;
                                }
                                if (board[5].equals(mark) && board[2].equals(mark)) {
                                    return 8;
                                }
                            }
                            break;
                    }
                }
            }

        }catch (Exception e){
            // A null board entry or a board shorter than nine cells throws and lands here.
            return 0;
        }

        return ans;
    }

    /**
     * Finds the first of answers[0..len-1] that occurs in string, then looks that index up in a
     * fixed table of cell digits. The digit is returned only if answer contains it; otherwise the
     * result is -99. Example: len 3, answers[1] found, answer "46" gives p 1 and returns 6.
     */
    public final Integer findHintCell(int len, String string, String answer) {
        try
        {
            // index of the first hint word found in the text, or len when none is
            int p = 0;
            // When no entry is found the loop stops with p equal to len, and that value goes
            // through the same table.
            while (p < len && !string.contains(answers[p])) {
                p = p + 1;
            }
            switch (p) {
                case 0:
                    if (answer.contains("2")) {
                        return 2;
                    }
                    break;
                case 1:
                    if (answer.contains("6")) {
                        return 6;
                    }
                    break;
                case 2:
                    if (answer.contains("8")) {
                        return 8;
                    }
                    break;
                case 3:
                    if (answer.contains("0")) {
                        return 0;
                    }
                    break;
                case 4:
                    if (answer.contains("7")) {
                        return 7;
                    }
                    break;
                case 5:
                    if (answer.contains("6")) {
                        return 6;
                    }
                    break;
                case 6:
                    if (answer.contains("8")) {
                        return 8;
                    }
                    break;
                case 7:
                    if (answer.contains("5")) {
                        return 5;
                    }
                    break;
                case 8:
                    if (answer.contains("0")) {
                        return 0;
                    }
                    break;
                case 9:
                    if (answer.contains("3")) {
                        return 3;
                    }
                    break;
                case 10:
                    if (answer.contains("2")) {
                        return 2;
                    }
                    break;
                case 11:
                    if (answer.contains("1")) {
                        return 1;
                    }
                    break;
                case 12:
                    if (answer.contains("0")) {
                        return 0;
                    }
                    break;
                case 13:
                    if (answer.contains("8")) {
                        return 8;
                    }
                    break;
                case 14:
                    if (answer.contains("6")) {
                        return 6;
                    }
                    break;
                case 15:
                    if (answer.contains("1")) {
                        return 1;
                    }
                    break;
                case 16:
                    if (answer.contains("3")) {
                        return 3;
                    }
                    break;
                case 17:
                    if (answer.contains("4")) {
                        return 4;
                    }
                    break;
                case 18:
                    if (answer.contains("5")) {
                        return 5;
                    }
                    break;
                case 19:
                    if (answer.contains("4")) {
                        return 4;
                    }
                    break;
                case 20:
                    if (answer.contains("4")) {
                        return 4;
                    }
                    break;
                case 21:
                    if (answer.contains("7")) {
                        return 7;
                    }
                    break;
                // Indices above 21 have no table entry and give -99.
                default:
                    break;
            }
            return -99;
        } catch (Exception ex) {
            return 0;
        }
    }
}
