/*
 * Starts one of several games from four menu choices. startgame resets the board, shows or hides
 * the shared views for the chosen mode, and then builds that mode's grid. For mode "0" it reads
 * puzzle rows through the database helper and may swap rows of a 9x9 board. It then flattens the
 * solution into cellValues2, picks distinct clue indices into al, stores the solution in
 * tbl_suokudosln and hands the result to setGridAdapter. Modes "1" to "4" set up an X-and-O grid,
 * a word game or a number game instead, and the public fields carry this state to the other
 * methods. At the end the four choices are written back to tbl_settings.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;
import android.content.ContentValues;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import app.evlavex.ChemDatabaseHelper;

import screens.ScreenFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * The fragment acts as both the surface callback and the seek-bar listener for its screen, and it
 * keeps all game state in public fields so that methods other than startgame can read and change
 * it.
 */
public class Sudoku extends ScreenFragment implements android.view.SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    public ProgressBar progressBar;

    public TableLayout tbl_alf_games;

    public RecyclerView recyclerView;

    public AnimationDrawable animation;

    public ImageView iv;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Database helper behind every read and write here: queryRows for puzzle and setting rows,
     * plus update, insert and delete.
     */
    public ChemDatabaseHelper tcda;

    public Resources resources;

    public TextView sltxt;

    /**
     * Holds the most recent "^"-split puzzle row: [0] is the cell groups, [1] the isolution
     * number, [2] the row number.
     */
    public String[] slnarr;

    public SurfaceView surfaceView;

    /**
     * Pointed at two views in turn, only to hide each; it ends up referring to txt_inst.
     */
    public TextView et_dirtext;

    /**
     * Indices into the flattened solution of the cells shown as clues, kept as decimal strings and
     * distinct within one start.
     */
    public final ArrayList al = new ArrayList<>();

    /**
     * Puzzle rows for the chosen type and size, each "groups^isolution^rownumber"; for 9x9 the row
     * order is shuffled before the rows are saved.
     */
    public ArrayList tgl = new ArrayList<>();

    /**
     * First used as a one-slot holder while rows are swapped, then rebuilt as the whole solution
     * with one entry per cell in row-then-group order; a 3x3 board gives 9 rows × 3 groups × 3
     * values = 81 entries.
     */
    public final ArrayList cellValues2 = new ArrayList<>();

    /**
     * Level string as passed in, stored in the gametype column of each saved solution row.
     */
    public String value = "";

    /**
     * Gets one "y" for each cell as the solution is flattened; clue cells are then overwritten
     * with their solution value.
     */
    public final ArrayList cellFlags = new ArrayList<>();

    public final Boolean canCheckLine = defaultTrue;

    /**
     * Set to 0 at each sudoku start.
     */
    public Integer elapsedSeconds;

    /**
     * Exclusive bound for the random row picks in the 9x9 swap, so each pick lands on row 0, 1 or
     * 2 of a band before the band offset is added.
     */
    public int blocksize;

    /**
     * Offset of the third band of rows in the 9x9 swap (6 for 3x3).
     */
    public int blocksize1;

    /**
     * Offset of the second band of rows in the 9x9 swap (3 for 3x3).
     */
    public int col;

    /**
     * Number of puzzle rows read when flattening: 4, 6 or 9.
     */
    public int numberofcells;

    /**
     * Groups read from each puzzle row: 2, 2 or 3.
     */
    public int uSndroid;

    /**
     * Total cell count and the exclusive bound for clue picks; it equals rows × groups × values
     * per group, for example 6 × 2 × 3 = 36 for "2x3".
     */
    public int numberofbl;

    /**
     * The database game_type for mode "0", or "cross", "word" or "guessnum" for the other modes.
     */
    public String gameType;

    /**
     * Size key: "2", "6" or "9" for sudoku, "10" for the X-and-O modes, and the level string for
     * modes "3" and "4". Both the queries and setLayoutDimensions use it.
     */
    public String wordLength;

    /**
     * One shared set of values for every update and insert, so it is cleared before each new set
     * of columns.
     */
    public final ContentValues cd = new ContentValues();

    /**
     * The single bound argument for the "?" in update where-clauses, overwritten before each
     * update.
     */
    public final String[] selectionArgs = new String[1];

    /**
     * Its length becomes crossLevel for "hard" in mode "1", so it must be non-null before that
     * branch runs.
     */
    public String[] crossCells;

    /**
     * 10 for easy and 17 for medium; for hard it is the length of crossCells.
     */
    public Integer crossLevel;

    public String lastValue;

    /**
     * Starts a game from the level, size, style and control-mode strings. isrestart only skips the
     * fresh-game calls of modes "3" and "4". The control mode picks the branch, and the four
     * choices are saved to tbl_settings whatever the branch did. An unmatched control mode builds
     * nothing but still saves the choices.
     */
    public final void startgame(String astrLevel, String bstrSize, String cstr_spin_style, String dstr_game_control, boolean isrestart) {
        int emtp = 0;
        resetgame();
        TableLayout tbl_timer = swipeRefresh.findViewById(R.id.tbl_timer);
        // Arrays given to setGridAdapter by both X-and-O modes; every slot stays null.
        String[] etvv = new String[9];
        String[] etvv1 = new String[9];
        tbl_timer.setVisibility(View.VISIBLE);
        TableLayout tblselect = swipeRefresh.findViewById(R.id.tblselect);
        tblselect.setVisibility(View.GONE);
        iv.setVisibility(View.GONE);
        et_dirtext = swipeRefresh.findViewById(R.id.txt_possiblevalues);
        et_dirtext.setVisibility(View.GONE);
        et_dirtext = swipeRefresh.findViewById(R.id.txt_inst);
        et_dirtext.setVisibility(View.GONE);
        TableLayout tbl_games = swipeRefresh.findViewById(R.id.tbl_games);
        tbl_games.setVisibility(View.VISIBLE);
        tbl_alf_games = swipeRefresh.findViewById(R.id.tbl_games_alf);
        tbl_alf_games.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Clears any status text left over from an earlier game.
        showStatus("");

        // "0" is sudoku, "1" is X-and-O against the device, "2" is X-and-O for two players, "3" is
        // the word game and "4" is number guessing. All case labels share one scope, so the view
        // variables declared in case "0" are reassigned, not redeclared, in the later cases.
        switch (dstr_game_control) {
            case "0":
                tbl_games.setVisibility(View.VISIBLE);
                Button btn_undo = swipeRefresh.findViewById(R.id.txt_undo);
                btn_undo.setVisibility(View.VISIBLE);
                Button btn_check = swipeRefresh.findViewById(R.id.txt_check);
                btn_check.setVisibility(View.VISIBLE);
                Button btn_upload = swipeRefresh.findViewById(R.id.txt_reveal);
                btn_upload.setVisibility(View.VISIBLE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_hidecounts);
                btn_upload.setVisibility(View.VISIBLE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_hint);
                btn_upload.setVisibility(View.VISIBLE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_upload);
                btn_upload.setVisibility(View.VISIBLE);
                TextView ettext = swipeRefresh.findViewById(R.id.txt_hint);
                ettext.setVisibility(View.VISIBLE);
                ettext = swipeRefresh.findViewById(R.id.txt_hidecounts);
                ettext.setVisibility(View.VISIBLE);
                ettext = swipeRefresh.findViewById(R.id.txtent);
                ettext.setVisibility(View.GONE);
                ettext = swipeRefresh.findViewById(R.id.txtbsn);
                ettext.setVisibility(View.GONE);
                ettext = swipeRefresh.findViewById(R.id.txt_0);
                ettext.setVisibility(View.GONE);

                // The level is kept for the gametype column of the saved solution rows.
                value = astrLevel;

                // The size sets all the grid counts; an unmatched size string leaves these fields
                // as they were.
                switch (bstrSize) {
                    case "2x2":
                        blocksize = 2;
                        col = 1;
                        numberofcells = 4;
                        uSndroid = 2;
                        numberofbl = 16;
                        wordLength = "2";
                        break;
                    case "2x3":
                        blocksize = 2;
                        blocksize1 = 3;
                        col = 1;
                        numberofcells = 6;
                        uSndroid = 2;
                        numberofbl = 36;
                        wordLength = "6";
                        break;
                    case "3x3":
                        blocksize = 3;
                        blocksize1 = 6;
                        col = 3;
                        numberofcells = 9;
                        uSndroid = 3;
                        numberofbl = 81;
                        wordLength = "9";
                        break;
                }

                // The style maps to the game_type text used in the puzzle query; numbers, animals,
                // fruits and flags later share one query.
                switch (cstr_spin_style.toLowerCase(Locale.US)) {
                    case "roman":
                        gameType = "roman no";
                        break;
                    case "numbers":
                        gameType = "number";
                        break;
                    case "letters":
                        gameType = "letters";
                        break;
                    case "animals":
                        gameType = "animals";
                        break;
                    case "faces":
                        gameType = "faces";
                        break;
                    case "fruits":
                        gameType = "fruits";
                        break;
                    case "flags":
                        gameType = "flags";
                        break;
                }

                // board is the number of given cells. It stays 0 for an unmatched level; the clue
                // list is then empty, the trailing-comma strip below throws, and the catch reports
                // "Error! Load".
                int board = 0;
                switch (astrLevel.toLowerCase(Locale.US)) {
                    case "ok":
                        switch (wordLength) {
                            case "9":
                                board = 36;
                                break;
                            case "6":
                                board = 22;
                                break;
                            case "2":
                                board = 8;
                                break;
                        }
                        break;
                    case "fair":
                        switch (wordLength) {
                            case "9":
                                board = 40;
                                break;
                            case "6":
                                board = 26;
                                break;
                            case "2":
                                board = 9;
                                break;
                        }
                        break;
                    case "tough":
                        switch (wordLength) {
                            case "9":
                                // the 9x9 tough count can be overridden by the "suotough" setting
                                ArrayList by = tcda.queryRows(13, "", "");
                                String scBoard = "";
                                String[] arr;
                                // Setting rows come back as "name^value". The last row named
                                // "suotough" wins, so a row "suotough^22" gives 22 clues; with no
                                // such row the count is 18. A value that is not a number throws
                                // during parsing and ends in the load error.
                                if (by.size() > 0) {
                                    for (int b_ = 0; b_ < by.size(); b_++) {
                                        arr = (((String) by.get(b_)).split("\\^"));
                                        if (arr.length > 1) {
                                            if ("suotough".equals(arr[0])) {
                                                scBoard = (arr[1]);
                                            }
                                        }
                                    }
                                }
                                board = Integer.parseInt((scBoard.equals("")) ? "18" : scBoard);
                                break;
                            case "6":
                                board = 14;
                                break;
                            case "2":
                                board = 3;
                                break;
                        }
                        break;
                    case "hard":
                        switch (wordLength) {
                            case "9":
                                board = 25;
                                break;
                            case "6":
                                board = 18;
                                break;
                            case "2":
                                board = 5;
                                break;
                        }
                        break;
                    case "mild":
                        switch (wordLength) {
                            case "9":
                                board = 30;
                                break;
                            case "6":
                                board = 20;
                                break;
                            case "2":
                                board = 6;
                                break;
                        }
                        break;
                }
                // All nine value buttons are enabled for every sudoku size.
                TextView tv1 = swipeRefresh.findViewById(R.id.txt_1);
                tv1.setEnabled(true);
                tv1 = swipeRefresh.findViewById(R.id.txt_2);
                tv1.setEnabled(true);
                tv1 = swipeRefresh.findViewById(R.id.txt_3);
                tv1.setEnabled(true);
                tv1 = swipeRefresh.findViewById(R.id.txt_4);
                tv1.setEnabled(true);
                tv1 = swipeRefresh.findViewById(R.id.txt_5);
                tv1.setEnabled(true);
                tv1 = swipeRefresh.findViewById(R.id.txt_6);
                tv1.setEnabled(true);
                tv1 = swipeRefresh.findViewById(R.id.txt_7);
                tv1.setEnabled(true);
                tv1 = swipeRefresh.findViewById(R.id.txt_8);
                tv1.setEnabled(true);
                tv1 = swipeRefresh.findViewById(R.id.txt_9);
                tv1.setEnabled(true);
                elapsedSeconds = emtp;
                // Lays out the grid for the size key before the adapter is set.
                setLayoutDimensions(wordLength);
                try {
                    cellValues2.clear();
                    Random rand = new Random();
                    String query = "";
                    // Numbers, fruits, animals and flags draw from one shared pool of rows, while
                    // roman and letters query only their own type.
                    switch (gameType) {
                        case "number":
                        case "fruits":
                        case "animals":
                        case "flags":
                            query = " where game_type in ('animals','number','fruits','flags')";
                            break;
                        default:
                            query = " where game_type = '" + gameType + "'";
                            break;
                    }
                    // If no rows come back, get(0) throws and the catch shows "Error! Load".
                    tgl = tcda.queryRows(9,
                            query + " and game_size = '" + wordLength + "'", "");
                    cd.clear();
                    String[] garr = ((String) tgl.get(0)).split("\\^");

                    cd.put("game_type", gameType);
                    selectionArgs[0] = garr[1];
                    // Tags the stored puzzle, found by the isolution of the first row, with this
                    // style's game type. A failed update only shows a message, and the game still
                    // starts.
                    if (!tcda.update("tbl_suokudo", cd, "isolution = ?", selectionArgs)) {
                        showStatus("Error in saving user info!");
                    }

                    if (wordLength.equals("9")) {
                        // swap randomly chosen rows at three offsets of the board
                        int l = rand.nextInt(blocksize);
                        int l1 = rand.nextInt(blocksize);
                        cellValues2.add(tgl.get(l));
                        tgl.set(l, tgl.get(l1));
                        tgl.set(l1, (String) cellValues2.get(0));
                        l1 = rand.nextInt(blocksize);
                        int l3 = l1 + blocksize1;
                        int l2 = l + blocksize1;

                        cellValues2.clear();
                        cellValues2.add(tgl.get(l2));
                        tgl.set(l2, tgl.get(l3));
                        tgl.set(l3, (String) cellValues2.get(0));

                        l3 = rand.nextInt(blocksize);
                        l1 = l3 + col;
                        l2 = l + col;

                        cellValues2.clear();
                        cellValues2.add(tgl.get(l2));
                        tgl.set(l2, tgl.get(l1));
                        tgl.set(l1, (String) cellValues2.get(0));
                    }

                    // cellValues2 must be empty before flattening so that list positions equal
                    // cell numbers.
                    cellValues2.clear();

                    // Old solution rows are removed before this game's rows are inserted.
                    tcda.delete("tbl_suokudosln", "", null);

                    cellValues2.clear();
                    // Each row's groups are split on "|" and their values on ","; size "2" takes
                    // two values per group and the others take three. For example, a size "2" row
                    // "1,2|3,4^..." adds 1, 2, 3, 4.
                    for (int k = 0; k < numberofcells; k++) {
                        slnarr = new String[0];
                        slnarr = (((String) tgl.get(k)).split("\\^"));
                        String[] ab = slnarr[0].split("\\|");
                        for (int k1 = 0; k1 < uSndroid; k1++) {
                            String[] sgb = ab[k1].split("\\,");
                            cellValues2.add(sgb[0]);
                            cellValues2.add(sgb[1]);
                            cellFlags.add("y");
                            cellFlags.add("y");
                            if (wordLength.equals("9") ||
                                    wordLength.equals("6")) {
                                cellValues2.add(sgb[2]);
                                cellFlags.add("y");
                            }
                        }
                    }

                    al.clear();
                    int st = 0;

                    // pick distinct cell indices whose solution values are shown
                    rand = new Random();
                    StringBuilder sb = new StringBuilder();
                    // The loop runs until board distinct indices are in al. A duplicate pick steps
                    // j back, so the same slot is drawn again.
                    for (int j = 0; j < board; j++) {
                        final int numberPicked = rand.nextInt(numberofbl);

                        // For sizes "2" and "6", the first pick selects a band and a second draw
                        // gives the index. The bands overlap, so the first matching test wins. For
                        // size "2", a pick of 14 gives 10 to 14. For size "6", a pick of 31 gives
                        // 18 to 24, and picks 0 to 3 are kept as they are. For 9x9 every pick is
                        // used directly.
                        switch (wordLength) {
                            case "2":

                                if (numberPicked >= 0 && numberPicked <= 4) {
                                    st = rand.nextInt(4);
                                } else if (numberPicked >= 4 && numberPicked <= 8) {
                                    st = rand.nextInt(4) + 3;
                                } else if (numberPicked >= 8 && numberPicked <= 12) {
                                    st = rand.nextInt(6) + 8;
                                } else if (numberPicked >= 12 && numberPicked <= 16) {
                                    st = rand.nextInt(5) + 10;
                                } else {
                                    st = numberPicked;
                                }

                                break;
                            case "6":
                                if (numberPicked >= 4 && numberPicked <= 8) {
                                    st = rand.nextInt(8);
                                } else if (numberPicked >= 8 && numberPicked <= 17) {
                                    st = rand.nextInt(7) + 10;
                                } else if (numberPicked >= 17 && numberPicked <= 26) {
                                    st = rand.nextInt(16) + 15;
                                } else if (numberPicked >= 26 && numberPicked <= 30) {
                                    st = rand.nextInt(20) + 8;
                                } else if (numberPicked >= 30 && numberPicked <= 36) {
                                    st = rand.nextInt(7) + 18;
                                } else {
                                    st = numberPicked;
                                }
                                break;
                            default:
                                st = numberPicked;
                                break;
                        }

                        boolean addRand = true;
                        // The first pick is always accepted because sb has no comma yet. Later
                        // picks are compared whole against each listed entry, so 1 does not match
                        // 11.
                        if (sb.toString().contains(",")) {
                            String[] stt = sb.toString().split(",");
                            for (String aStt : stt) {
                                if (aStt.equals(Integer.toString(st))) {
                                    addRand = false;
                                    break;
                                }
                            }
                        }

                        if (addRand) {
                            al.add(String.valueOf(st));
                            sb.append(Integer.toString(st));
                            sb.append(",");
                            if (j == board - 1) {
                                break;
                            }
                        } else {
                            // Undoes the loop's coming increment; the clamp keeps j from going
                            // below 0.
                            j -= 1;
                            if (j < 0) {
                                j = 0;
                            }
                        }
                    }

                    // sx becomes the whole solution as one comma list, with the final comma cut
                    // off below.
                    StringBuilder sx = new StringBuilder();
                    for (int l1 = 0; l1 < cellValues2.size(); l1++) {
                        sx.append((String) cellValues2.get(l1));
                        sx.append(",");
                    }
                    sx = new StringBuilder(sx.substring(0, sx.length() - 1));

                    sb = new StringBuilder();
                    for (int l11 = 0; l11 < al.size(); l11++) {
                        sb.append((String) al.get(l11));
                        sb.append(",");
                    }
                    sb = new StringBuilder(sb.substring(0, sb.length() - 1));
                    // The clue indices as an array, handed to the grid adapter.
                    String[] snumberarr = sb.toString().split(",");

                    Integer.parseInt(wordLength);

                    // Every cell starts as "y"; clue cells get their solution value below.
                    String[] cellStates = new String[cellFlags.size()];

                    for (int i1 = 0; i1 < cellFlags.size(); i1++) {
                        cellStates[i1] = "y";
                    }
                    cd.clear();
                    // Each puzzle row is saved with the same clue list and solution string. The
                    // first failed insert stops the loop and shows a message.
                    for (int i2 = 0; i2 < tgl.size(); i2++) {
                        slnarr = new String[0];
                        slnarr = (((String) tgl.get(i2)).split("\\^"));
                        cd.put("snumbers", slnarr[0]);
                        cd.put("isolution", Integer.valueOf(slnarr[1]));
                        cd.put("rownumber", slnarr[2]);
                        cd.put("compnumids", sb.toString());
                        cd.put("slnnumbers", sx.toString());
                        cd.put("gametype", value);
                        if (!tcda.insert("tbl_suokudosln", cd)) {
                            showStatus("Error in creating solution!");
                            break;
                        }
                    }
                    // Each clue index is written into both cellFlags and cellStates. For example,
                    // index 5 with solution "7" there makes both hold "7".
                    for (int i3 = 0; i3 < al.size(); i3++) {
                        int t1 = Integer.parseInt((String) al.get(i3));
                        cellFlags.set(t1, (String) cellValues2.get(t1));
                        cellStates[t1] = (String) cellValues2.get(t1);
                    }
                    // State is saved before the grid is built.
                    saveState();
                    // "0" tells the adapter to build a sudoku grid from the cell states and clue
                    // indices.
                    setGridAdapter(cellStates, snumberarr, "0");
                } catch (RuntimeException exs) {
                    showStatus("Error! Load");
                }
                break;
            case "1":
                // Any other level leaves crossLevel as it was.
                switch (astrLevel.toLowerCase(Locale.US)) {

                    case "easy":
                        crossLevel = 10;
                        break;

                    case "medium":
                        crossLevel = 17;
                        break;

                    case "hard":
                        crossLevel = crossCells.length;
                        break;
                }
                // Both X-and-O modes use the size key "10".
                wordLength = "10";
                tv1 = swipeRefresh.findViewById(R.id.txt_1);
                tv1.setEnabled(true);
                tv1 = swipeRefresh.findViewById(R.id.txt_2);
                tv1.setEnabled(true);

                ettext = swipeRefresh.findViewById(R.id.txt_inst);
                ettext.setVisibility(View.VISIBLE);
                ettext.setText("Start Game or Choose player");
                ettext = swipeRefresh.findViewById(R.id.txt_possiblevalues);
                ettext.setVisibility(View.VISIBLE);
                ettext.setText("X Human player, O Android.");

                gameType = "cross";
                setLayoutDimensions(wordLength);
                tbl_games.setVisibility(View.GONE);

                btn_undo = swipeRefresh.findViewById(R.id.txt_undo);
                btn_undo.setVisibility(View.GONE);
                btn_check = swipeRefresh.findViewById(R.id.txt_check);
                btn_check.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_reveal);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_hidecounts);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_hint);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_upload);
                btn_upload.setVisibility(View.GONE);

                // The X-and-O grid starts from the empty arrays, with mode "1" passed on.
                setGridAdapter(etvv, etvv1, "1");
                break;
            case "2":
                wordLength = "10";
                tv1 = swipeRefresh.findViewById(R.id.txt_1);
                // Unlike mode "1", the two-player mode disables txt_1 and txt_2.
                tv1.setEnabled(false);
                tv1 = swipeRefresh.findViewById(R.id.txt_2);
                tv1.setEnabled(false);

                ettext = swipeRefresh.findViewById(R.id.txt_inst);
                ettext.setVisibility(View.VISIBLE);
                ettext.setText("Start Game");
                gameType = "cross";
                setLayoutDimensions(wordLength);
                tbl_games.setVisibility(View.GONE);

                btn_undo = swipeRefresh.findViewById(R.id.txt_undo);
                btn_undo.setVisibility(View.GONE);
                btn_check = swipeRefresh.findViewById(R.id.txt_check);
                btn_check.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_reveal);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_hidecounts);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_hint);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_upload);
                btn_upload.setVisibility(View.GONE);
                ettext = swipeRefresh.findViewById(R.id.txt_possiblevalues);
                ettext.setVisibility(View.VISIBLE);
                ettext.setText("X Player 1, O Player 2.");
                setGridAdapter(etvv, etvv1, "2");
                break;
            case "3":
                tbl_alf_games.setVisibility(View.VISIBLE);
                // For the word game the level string itself serves as the size key.
                wordLength = astrLevel;
                tv1 = swipeRefresh.findViewById(R.id.txt_1);
                tv1.setEnabled(true);
                tv1 = swipeRefresh.findViewById(R.id.txt_2);
                tv1.setEnabled(true);

                ettext = swipeRefresh.findViewById(R.id.txt_inst);
                ettext.setVisibility(View.GONE);
                ettext = swipeRefresh.findViewById(R.id.txt_possiblevalues);
                ettext.setVisibility(View.GONE);

                gameType = "word";
                tbl_games.setVisibility(View.GONE);

                btn_undo = swipeRefresh.findViewById(R.id.txt_undo);
                btn_undo.setVisibility(View.GONE);
                btn_check = swipeRefresh.findViewById(R.id.txt_check);
                btn_check.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_reveal);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_hidecounts);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_hint);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_upload);
                btn_upload.setVisibility(View.VISIBLE);
                // On a restart the views are rearranged, but no new word game is started.
                if (!isrestart) {
                    startNewWordGame(wordLength, false, "");
                }
                break;
            case "4":
                // The number game also takes its size key from the level, but lays out with key
                // "11".
                wordLength = astrLevel;

                ettext = swipeRefresh.findViewById(R.id.txt_inst);
                ettext.setVisibility(View.GONE);
                ettext = swipeRefresh.findViewById(R.id.txt_possiblevalues);
                ettext.setVisibility(View.GONE);

                gameType = "guessnum";
                btn_undo = swipeRefresh.findViewById(R.id.txt_undo);
                btn_undo.setVisibility(View.GONE);
                btn_check = swipeRefresh.findViewById(R.id.txt_check);
                btn_check.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_reveal);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_hidecounts);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_hint);
                btn_upload.setVisibility(View.GONE);
                btn_upload = swipeRefresh.findViewById(R.id.txt_upload);
                btn_upload.setVisibility(View.VISIBLE);
                ettext = swipeRefresh.findViewById(R.id.txtent);
                ettext.setVisibility(View.VISIBLE);
                ettext = swipeRefresh.findViewById(R.id.txtbsn);
                ettext.setVisibility(View.VISIBLE);
                setLayoutDimensions("11");
                if (!isrestart) {
                    startNewGame(wordLength, false, "");
                }
                break;
        }

        // remember the chosen options; failures here are ignored
        try {
            // Because cd and selectionArgs are shared, each setting clears cd and sets its own
            // name before its update. Rows are matched by settingname, and the update results are
            // not checked.
            cd.clear();
            selectionArgs[0] = "astr_level";
            cd.put("valuetxt", astrLevel);
            tcda.update("tbl_settings", cd,
                    "settingname = ? ", selectionArgs);

            cd.clear();
            selectionArgs[0] = "bstr_size";
            cd.put("valuetxt", bstrSize);
            tcda.update("tbl_settings", cd,
                    "settingname = ? ", selectionArgs);

            cd.clear();
            selectionArgs[0] = "cstr_spin_style";
            cd.put("valuetxt", cstr_spin_style);
            tcda.update("tbl_settings", cd,
                    "settingname = ? ", selectionArgs);

            cd.clear();
            selectionArgs[0] = "dstr_game_control";
            cd.put("valuetxt", dstr_game_control);
            tcda.update("tbl_settings", cd,
                    "settingname = ? ", selectionArgs);
        } catch (Exception e) {
        }
    }
}
