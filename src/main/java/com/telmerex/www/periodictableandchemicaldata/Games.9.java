/*
 * Runs a game screen with a computer opponent on a board indexed 0 to 8, and resumes or saves a
 * Sudoku game through DatabaseHelper. The board field holds strings: "y" for an empty cell and "x"
 * or "o" for a mark. getComputerMove turns the board into comma-joined index lists and passes them
 * to findLineMove and findThreatCell, which answer with a cell or -99 when nothing matches. Saved
 * games are read as caret-separated records into the parallel cellNums and answerList lists, and
 * saveSudokuProgress later writes them back from those lists. The values and args fields are
 * shared scratch space for every database write, so each writer clears or overwrites them before
 * use, and most methods swallow their own exceptions.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import listeners.GameEventListener;

/**
 * Registers as game-event, surface and seek-bar listener; all the shown methods share state only
 * through the fields below, so any callback sees the same board, lists and scratch objects.
 */
public class Games extends AppCompatActivity implements GameEventListener, SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {
    private Spinner spinner;
    private EditText inputText;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView scrollView;
    private TextView statusText;
    /**
     * Built with this activity as context when the object is constructed, before any lifecycle
     * callback runs; every read and write in the class goes through this one helper.
     */
    private DatabaseHelper dbHelper2 = new DatabaseHelper(this);
    private ArrayList<String> cellValues = new ArrayList<String>();
    private ArrayList<String> savedGames = new ArrayList<String>();
    /**
     * cellNums and answerList are kept parallel: loadGame fills them to the same length, and
     * saveSudokuProgress reads answerList at every index of cellNums.
     */
    private ArrayList<String> cellNums = new ArrayList<String>();
    private String puzzleValues = "";
    private ArrayList<String> answerList = new ArrayList<String>();
    private Integer elapsedSeconds;
    private String gameLevel;
    private String gameSize;
    /**
     * Scratch row reused by every database write; each writer clears it first, so no column from
     * one update leaks into the next.
     */
    private ContentValues values;
    /**
     * Scratch where-arguments array shared by saveSetiings and saveSudokuProgress; both overwrite
     * element 0, so after a call it holds whatever the last writer put there.
     */
    private String[] args;
    /**
     * Each cell is "y" when empty, or "x" or "o"; the move logic reads indices 0 to 8 only.
     */
    private String[] board;
    private String currentSymbol;
    private String otherSymbol;
    /**
     * findLineMove scans only the first winningLineCount entries; when the count equals the array
     * length, the fixed opening replies in getComputerMove apply, otherwise the first move falls
     * back to a random or first-empty cell.
     */
    private String[] winningLines;
    private Integer winningLineCount;
    private Boolean gameOver;
    private long elapsedTime;
    private Handler handler;
    private boolean gameActive;
    private Boolean defaultGame;
    private String tableName;
    private String selectQuery;
    private String whereClause;
    private String statusMessage;
    private String filterMethod;
    private int autoid;
    private String category;
    /**
     * Callback queued on handler; stopTimer removes any queued copy of it.
     */
    private Runnable pendingRunnable;

    // Picks the computer's next cell for the given symbol; -1 when a player has won, -2 for a drawn game.
    private Integer getComputerMove(String symbol) {
        // Indices are collected as comma-joined text in ascending board order, e.g. x on 0 and 4
        // gives "0,4"; the helpers below match on this exact text.
        StringBuilder emptyCells = new StringBuilder();
        StringBuilder xCells = new StringBuilder();
        StringBuilder oCells = new StringBuilder();
        StringBuilder message = new StringBuilder();
        try {
            // Used only to show the end-of-game message.
            TextView view = (TextView) findViewById(com.telmerex.www.periodictableandchemicaldatafree.R.id.txt_possiblevalues);
            int lineCount = winningLineCount;
            int xCount = 0;
            int oCount = 0;
            for (int i = 0; i < board.length; i++) {
                if (board[i].equals("y")) {
                    emptyCells.append(i);
                    emptyCells.append(",");
                }
                if (board[i].equals("x")) {
                    xCells.append(i);
                    xCells.append(",");
                    xCount++;
                }
                if (board[i].equals("o")) {
                    oCells.append(i);
                    oCells.append(",");
                    oCount++;
                }
            }

            // Strips the trailing comma; a symbol with no marks keeps an empty list, which is how
            // later steps tell it has none.
            if (xCells.toString().endsWith(",")) {
                xCells = new StringBuilder(xCells.substring(0, xCells.length() - 1));
            }
            if (oCells.toString().endsWith(",")) {
                oCells = new StringBuilder(oCells.substring(0, oCells.length() - 1));
            }
            if (emptyCells.toString().endsWith(",")) {
                emptyCells = new StringBuilder(emptyCells.substring(0, emptyCells.length() - 1));
            }

            // The winner test runs only once x has two or more marks. A checkWinner result
            // containing "|" names the winner after the bar, e.g. "...|o" shows "O Player Wins
            // Game !" and returns -1; "99" shows a draw and returns -2; any other result lets the
            // move search continue.
            if (xCount > 1) {
                String result = checkWinner(xCells.toString(), oCells.toString());
                if (result.contains("|") || result.equals("99")) {
                    String winner = "";
                    if (result.contains("|")) {
                        winner = result.split("\\|")[1];
                    }
                    if (!result.equals("99")) {
                        view.setText(message.append(winner.toUpperCase()).append(" Player Wins Game !"));
                        return -1;
                    }
                    view.setText("Drawn game!");
                    return -2;
                }
            }

            // The default arrays are replaced only when the symbol has marks; only element 0 is
            // read, and only when that symbol's count is exactly one.
            String[] xList = new String[9];
            String[] oList = new String[9];
            if (xCells.length() > 0) {
                xList = xCells.toString().split(",");
            }
            if (oCells.length() > 0) {
                oList = oCells.toString().split(",");
            }

            // Move priority for x: complete one of its own lines, then findThreatCell against o,
            // then block a line o holds, then the first empty cell; -99 comes back only when no
            // cell is empty.
            if (symbol.equals("x")) {
                if (xCount != 0) {
                    int move = findLineMove(xCells.toString(), emptyCells.toString(), lineCount);
                    if (move != -99) {
                        return move;
                    }
                    move = findThreatCell(emptyCells.toString(), "o");
                    if (move != -99) {
                        return move;
                    }
                    move = findLineMove(oCells.toString(), emptyCells.toString(), lineCount);
                    if (move != -99) {
                        return move;
                    }
                    for (int i = 0; i < board.length; i++) {
                        if (board[i].equals("y")) {
                            return i;
                        }
                    }
                    return -99;
                }
                // Empty board. With the full line set, the roll from getRandomNumber(8) picks the
                // opening: 0, 3 or 6 give the centre 4; 1 gives 8; 7 gives 2; 8 gives 6; any other
                // roll gives 0. With a reduced line set, the roll itself is the cell.
                if (oCount == 0) {
                    if (winningLineCount.intValue() == winningLines.length) {
                        int roll = dbHelper2.getRandomNumber(8);
                        switch (roll) {
                            case 0:
                            case 3:
                            case 6:
                                return 4;
                            case 1:
                                return 8;
                            case 7:
                                return 2;
                            case 8:
                                return 6;
                            default:
                                return 0;
                        }
                    }
                    return dbHelper2.getRandomNumber(8).intValue();
                }
                // One opposing mark and none of its own: the reply depends on that mark. A corner
                // (0, 2, 6, 8) gets the centre, 1 gets 2, 4 or 5 gets 8, 7 gets 6, and 3 gets 0.
                // With a reduced line set, the first empty cell is used instead.
                if (oCount == 1 && oList.length > 0) {
                    int firstCell = Integer.parseInt(oList[0]);
                    if (winningLineCount.intValue() != winningLines.length) {
                        for (int i = 0; i < board.length; i++) {
                            if (board[i].equals("y")) {
                                return i;
                            }
                        }
                        return 0;
                    }
                    switch (firstCell) {
                        case 0:
                        case 2:
                        case 6:
                        case 8:
                            return 4;
                        case 1:
                            return 2;
                        case 4:
                        case 5:
                            return 8;
                        case 7:
                            return 6;
                        default:
                            return 0;
                    }
                }
                // x has no marks while o has two or more: this path falls back to cell 0.
                return 0;
            }

            // Mirrors the x branch for any other symbol: complete o's own lines first, then
            // findThreatCell against x, then block x's lines, then take the first empty cell.
            if (oCount != 0) {
                int move = findLineMove(oCells.toString(), emptyCells.toString(), lineCount);
                if (move != -99) {
                    return move;
                }
                move = findThreatCell(emptyCells.toString(), "x");
                if (move != -99) {
                    return move;
                }
                move = findLineMove(xCells.toString(), emptyCells.toString(), lineCount);
                if (move != -99) {
                    return move;
                }
                for (int i = 0; i < board.length; i++) {
                    if (board[i].equals("y")) {
                        return i;
                    }
                }
                return -99;
            }
            // Same opening table as the x branch, with the roles of x and o swapped.
            if (xCount == 0) {
                if (winningLineCount.intValue() == winningLines.length) {
                    int roll = dbHelper2.getRandomNumber(8);
                    switch (roll) {
                        case 0:
                        case 3:
                        case 6:
                            return 4;
                        case 1:
                            return 8;
                        case 7:
                            return 2;
                        case 8:
                            return 6;
                        default:
                            return 0;
                    }
                }
                return dbHelper2.getRandomNumber(8).intValue();
            }
            // Same single-mark reply table as the x branch, keyed on the one x mark.
            if (xCount == 1 && xList.length > 0) {
                int firstCell = Integer.parseInt(xList[0]);
                if (winningLineCount.intValue() != winningLines.length) {
                    for (int i = 0; i < board.length; i++) {
                        if (board[i].equals("y")) {
                            return i;
                        }
                    }
                    return 0;
                }
                switch (firstCell) {
                    case 0:
                    case 2:
                    case 6:
                    case 8:
                        return 4;
                    case 1:
                        return 2;
                    case 4:
                    case 5:
                        return 8;
                    case 7:
                        return 6;
                    default:
                        return 0;
                }
            }
            return 0;
        } catch (Exception e) {
        }
        // Any exception, such as a null board or line table, ends in cell 0.
        return 0;
    }

    /**
     * x always moves first after a reset, and every cell becomes "y", the empty marker the move
     * search scans for. A null board throws only at the fill, so the symbols and the gameOver flag
     * are already reset.
     */
    private void resetBoard() {
        try {
            currentSymbol = "x";
            otherSymbol = "o";
            gameOver = Boolean.FALSE;
            Arrays.fill(board, "y");
        } catch (Exception e) {
        }
    }

    /**
     * Zeroes the count, then cancels the queued callback so no further tick lands after the stop,
     * then refreshes the display. A null handler aborts after the zeroing and skips the display
     * update.
     */
    private void stopTimer() {
        try {
            elapsedTime = 0L;
            handler.removeCallbacks(pendingRunnable);
            updateTimerDisplay();
        } catch (Exception e) {
        }
    }

    /**
     * Only opens the start dialog; nothing is reset here.
     */
    private void onNewGameClick(View view) {
        showStartGameDialog();
    }

    // "0" resumes the saved game, "1" and "2" start an empty board.
    private void loadGame(String mode) {
        // Only RuntimeException is caught, so a malformed record, such as one with too few "^"
        // fields or a non-numeric size, shows "Error! Resume Game" instead of propagating.
        try {
            switch (mode) {
                case "0":
                    answerList.clear();
                    cellNums.clear();
                    savedGames.clear();
                    // The lists are emptied first so a resume never appends to an earlier game;
                    // only the first returned record is used.
                    savedGames = dbHelper2.getList(12, "", "", 0);
                    loadGridData();
                    if (savedGames.size() > 0) {
                        // Fields split on "^": 0 is saved cell values, 1 is cell numbers, 2 is
                        // answers (each comma-separated), 3 is puzzle values, 4 is timer, 5 is
                        // level, 6 is size. Fields 5 and 6 are indexed unconditionally, so a
                        // record needs at least seven fields.
                        String[] parts = savedGames.get(0).split("\\^");
                        String timerValue = parts.length > 4 ? parts[4] : "0";
                        gameLevel = parts[5];
                        gameSize = parts[6];
                        setGameSize(gameSize);
                        String[] answers = parts[2].split("\\,");
                        String[] cells = parts[1].split("\\,");
                        String[] answersCopy = new String[cells.length];
                        // If the answer count differs from the cell count, every answer becomes
                        // "y". For example, 81 cells with 80 answers restores 81 blanks, so
                        // cellNums and answerList stay the same length.
                        for (int i = 0; i < cells.length; i++) {
                            cellNums.add(cells[i]);
                            if (answers.length == cells.length) {
                                answerList.add(answers[i]);
                                answersCopy[i] = answers[i];
                            } else {
                                answerList.add("y");
                                answersCopy[i] = "y";
                            }
                        }
                        String[] savedValues = parts[0].split("\\,");
                        cellValues.clear();
                        Collections.addAll(cellValues, savedValues);
                        // The parsed value is discarded; the call only makes a non-numeric size
                        // throw into the catch before buildBoard runs.
                        Integer.parseInt(gameSize);
                        puzzleValues = parts[3];
                        buildBoard(answersCopy, savedValues, "0", timerValue);
                    } else {
                        // No saved record exists, so a fresh game starts instead.
                        startGame();
                    }
                    break;
                case "1":
                case "2":
                    // Both modes build from empty nine-element arrays and pass "1" as the build
                    // mode; any other mode does nothing.
                    buildBoard(new String[9], new String[9], "1", "0");
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            showStatus("Error! Resume Game");
        }
    }

    // Returns an empty cell next to or completing a line of the given symbol, or -99.
    private Integer findThreatCell(String emptyCells, String symbol) {
        // Empty cells are scanned in ascending order. A corner with any listed neighbour holding
        // symbol is remembered in cell, and a later such corner replaces an earlier one. A corner
        // or edge that completes two marks of symbol into a line is returned at once; e.g. o on 0
        // and 1 with cells 2 to 8 empty returns 2 before the scan reaches 4.
        try {
            int length = emptyCells.length();
            int cell = -99;
            if (length > 0) {
                String[] cells = emptyCells.split(",");
                for (int i = 0; i < cells.length; i++) {
                    switch (cells[i]) {
                        case "0":
                            if (board[1].equals(symbol) || board[3].equals(symbol) || board[4].equals(symbol)) {
                                cell = 0;
                            }
                            if (board[4].equals(symbol) && board[8].equals(symbol) || board[3].equals(symbol) && board[6].equals(symbol)
                                    || board[1].equals(symbol) && board[2].equals(symbol)) {
                                return 0;
                            }
                            break;
                        case "1":
                            if (board[0].equals(symbol) && board[2].equals(symbol) || board[4].equals(symbol) && board[7].equals(symbol)) {
                                return 1;
                            }
                            break;
                        case "2":
                            if (board[1].equals(symbol) || board[4].equals(symbol) || board[5].equals(symbol)) {
                                cell = 2;
                            }
                            if (board[0].equals(symbol) && board[1].equals(symbol) || board[4].equals(symbol) && board[6].equals(symbol)
                                    || board[5].equals(symbol) && board[8].equals(symbol)) {
                                return 2;
                            }
                            break;
                        case "3":
                            if (board[0].equals(symbol) && board[6].equals(symbol) || board[4].equals(symbol) && board[5].equals(symbol)) {
                                return 3;
                            }
                            break;
                        // An empty centre is returned as soon as the scan reaches it, whatever its
                        // neighbours hold, so completing cells above 4 are only examined when 4 is
                        // taken.
                        case "4":
                            return 4;
                        case "5":
                            if (board[2].equals(symbol) && board[8].equals(symbol) || board[3].equals(symbol) && board[4].equals(symbol)) {
                                return 5;
                            }
                            break;
                        case "6":
                            if (board[3].equals(symbol) || board[4].equals(symbol) || board[7].equals(symbol)) {
                                cell = 6;
                            }
                            if (board[0].equals(symbol) && board[3].equals(symbol) || board[4].equals(symbol) && board[2].equals(symbol)
                                    || board[7].equals(symbol) && board[8].equals(symbol)) {
                                return 6;
                            }
                            break;
                        case "7":
                            if (board[8].equals(symbol) && board[6].equals(symbol) || board[1].equals(symbol) && board[4].equals(symbol)) {
                                return 7;
                            }
                            break;
                        case "8":
                            if (board[7].equals(symbol) || board[4].equals(symbol) || board[5].equals(symbol)) {
                                cell = 8;
                            }
                            if (board[0].equals(symbol) && board[4].equals(symbol) || board[6].equals(symbol) && board[7].equals(symbol)
                                    || board[5].equals(symbol) && board[2].equals(symbol)) {
                                return 8;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // With no completing cell, the last remembered corner is returned, or -99 if none; an
            // empty list also gives -99, and any exception gives 0.
            return cell;
        } catch (Exception e) {
            return 0;
        }
    }

    // Finds the first winning line held in playerCells and returns the free cell completing it, or -99.
    private Integer findLineMove(String playerCells, String emptyCells, int lineCount) {
        // Both arguments are the ascending comma-joined lists from getComputerMove. A line matches
        // only when its winningLines text appears verbatim inside playerCells, and the free-cell
        // test is a single-digit substring check, which holds for indices 0 to 8.
        try {
            int line;
            // Lines not held in playerCells are skipped, and a held line whose completing cell is taken moves the search on.
            for (line = 0; line < lineCount; line++) {
                if (!playerCells.contains(winningLines[line])) {
                    continue;
                }
            // The returned cell depends only on the line's position in winningLines, so reordering
            // that array changes which cell each match yields; positions past 21 yield nothing.
            switch (line) {
                case 0:
                    if (emptyCells.contains("2")) {
                        return 2;
                    }
                    break;
                case 1:
                    if (emptyCells.contains("6")) {
                        return 6;
                    }
                    break;
                case 2:
                    if (emptyCells.contains("8")) {
                        return 8;
                    }
                    break;
                case 3:
                    if (emptyCells.contains("0")) {
                        return 0;
                    }
                    break;
                case 4:
                    if (emptyCells.contains("7")) {
                        return 7;
                    }
                    break;
                case 5:
                    if (emptyCells.contains("6")) {
                        return 6;
                    }
                    break;
                case 6:
                    if (emptyCells.contains("8")) {
                        return 8;
                    }
                    break;
                case 7:
                    if (emptyCells.contains("5")) {
                        return 5;
                    }
                    break;
                case 8:
                    if (emptyCells.contains("0")) {
                        return 0;
                    }
                    break;
                case 9:
                    if (emptyCells.contains("3")) {
                        return 3;
                    }
                    break;
                case 10:
                    if (emptyCells.contains("2")) {
                        return 2;
                    }
                    break;
                case 11:
                    if (emptyCells.contains("1")) {
                        return 1;
                    }
                    break;
                case 12:
                    if (emptyCells.contains("0")) {
                        return 0;
                    }
                    break;
                case 13:
                    if (emptyCells.contains("8")) {
                        return 8;
                    }
                    break;
                case 14:
                    if (emptyCells.contains("6")) {
                        return 6;
                    }
                    break;
                case 15:
                    if (emptyCells.contains("1")) {
                        return 1;
                    }
                    break;
                case 16:
                    if (emptyCells.contains("3")) {
                        return 3;
                    }
                    break;
                case 17:
                    if (emptyCells.contains("4")) {
                        return 4;
                    }
                    break;
                case 18:
                    if (emptyCells.contains("5")) {
                        return 5;
                    }
                    break;
                case 19:
                    if (emptyCells.contains("4")) {
                        return 4;
                    }
                    break;
                case 20:
                    if (emptyCells.contains("4")) {
                        return 4;
                    }
                    break;
                case 21:
                    if (emptyCells.contains("7")) {
                        return 7;
                    }
                    break;
                default:
                    break;
            }
            }
            // -99 means no held line has its completing cell free. An exception gives 0, which
            // callers accept as a real move because they only test for -99.
            return -99;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The refresh indicator is cleared after the try, so it stops even when startGame throws.
     */
    private void refreshGame() {
        try {
            showStatus("");
            startGame();
        } catch (Exception e) {
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Sets favorite to 1 on the tbl_radio row whose iautoid equals autoid, then reloads the list
     * filtered to favorites. The update's result is not checked, so the reload runs either way;
     * only an exception skips it.
     */
    private void markFavorite() {
        try {
            String[] whereArgs = new String[1];
            tableName = "";
            values.clear();
            values.put("favorite", Integer.valueOf(1));
            tableName = "tbl_radio";
            whereClause = "iautoid = ? ";
            whereArgs[0] = String.valueOf(autoid);
            dbHelper2.updateRecord(tableName, values, whereClause, whereArgs);
            filterList("All", "Favorites", "");
        } catch (Exception e) {
        }
    }

    /**
     * Writes each argument into valuetxt of the tbl_settings row named astr_level, bstr_size,
     * cstr_spin_style and dstr_game_control, in that order, one update each. An exception stops
     * the remaining updates, so earlier settings may be saved while later ones are not, and
     * args[0] ends as "dstr_game_control".
     */
    private void saveSetiings(String ASTR_level1, String BSTR_size1,
                              String CSTR_spin_style1, String DSTR_game_control1) {
        try {
            values.clear();
            args[0] = "astr_level";
            values.put("valuetxt", ASTR_level1);
            dbHelper2.updateRecord("tbl_settings", values, "settingname = ? ", args);

            values.clear();
            args[0] = "bstr_size";
            values.put("valuetxt", BSTR_size1);
            dbHelper2.updateRecord("tbl_settings", values, "settingname = ? ", args);

            values.clear();
            args[0] = "cstr_spin_style";
            values.put("valuetxt", CSTR_spin_style1);
            dbHelper2.updateRecord("tbl_settings", values, "settingname = ? ", args);

            values.clear();
            args[0] = "dstr_game_control";
            values.put("valuetxt", DSTR_game_control1);
            dbHelper2.updateRecord("tbl_settings", values, "settingname = ? ", args);
        } catch (Exception ex) {
        }
    }

    /**
     * Both parameters are ignored: the answer always comes from scrollView, with -1 asking whether
     * it can still scroll upward.
     */
    private boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        return canScrollVertically(scrollView, -1);
    }

    /**
     * Joins answerList entries at each index of cellNums, e.g. answers 5, y, 3 become "5,y,3".
     * answerList must be at least as long as cellNums or get throws, and nothing in this method is
     * caught.
     */
    private void saveSudokuProgress() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cellNums.size(); i++) {
            builder.append(answerList.get(i));
            builder.append(",");
        }
        // Nothing is written when there are no cells. elapsedSeconds is stored as text and must be
        // non-null here.
        if (builder.length() > 0) {
            StringBuilder numbers = new StringBuilder(builder.substring(0, builder.length() - 1));
            values.clear();
            values.put("cnumbers", numbers.toString());
            values.put("elapsedtime", elapsedSeconds.toString());
            // whereArgs is the same array as args, so clearing its first element also changes
            // args[0]; the update runs with an empty where clause.
            String[] whereArgs = args;
            whereArgs[0] = "";
            if (!dbHelper2.updateRecord("tbl_suokudosln", values, "", whereArgs)) {
                showStatus("Error in saving user info!");
            }
        }
    }

    /**
     * Lists user-created games from tbl_suokudo, one entry per distinct isolution, formatted as
     * isolution-level-type-Size n and ordered by isolution. When there are none, only a status
     * message appears and no dialog opens.
     */
    private void showLoadGameDialog() {
        new ArrayList<>();
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Start Game:");
            View view = getLayoutInflater()
                    .inflate(com.telmerex.www.periodictableandchemicaldatafree.R.layout.load_game, null);
            spinner = (Spinner) view.findViewById(com.telmerex.www.periodictableandchemicaldatafree.R.id.spinload);
            ArrayList<String> list = dbHelper2.getList(26, " where gamecreate = 'usercreated' order by isolution asc",
                    "select distinct isolution || '-' || gamelevel || '-' || game_type || '-Size ' || game_size,isolution from tbl_suokudo ",
                    0);
            if (list.size() == 0) {
                showStatus("No Uploaded Game Exists");
            } else {
                // The download entry takes spinner position 0, so stored games begin at position
                // 1.
                list.add(0, "Download Sudoku game");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                        com.telmerex.www.periodictableandchemicaldatafree.R.layout.spinner_txt_1, list);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                spinner.setAdapter(adapter);
                // The confirm handler receives the inflated view that holds the spinner; Cancel
                // closes without any action.
                builder.setView(view).setPositiveButton("Ok:", (dialog, which) -> onLoadGameConfirmed(view, dialog, which))
                        .setNegativeButton("Cancel", (dialog, which) -> {
                        });
                builder.create();
                builder.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks for confirmation. Only Yes passes friend on to onSendNoticeConfirmed; Cancel does
     * nothing.
     */
    private void showSendNoticeDialog(String friend, String s1, String s2, String s3, String s4) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Send game notice to friend ?");
            builder.setPositiveButton("Yes", (dialog, which) -> onSendNoticeConfirmed(friend, dialog, which));
            builder.setNegativeButton("Cancel", (dialog, which) -> {
            });
            builder.create().show();
        } catch (Exception e) {
        }
    }
}
