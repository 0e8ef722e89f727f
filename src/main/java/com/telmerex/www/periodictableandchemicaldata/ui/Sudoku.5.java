/*
 * Holds the state of a grid game screen and drives its board view. setupBoard picks a grid span
 * from dataType and wordLength, then binds a new BoardAdapter. checkWinner scans the nine string
 * cells of board for three in a row of "x" or "o", recolours the winning cells through the
 * RecyclerView and reports the outcome as a string. resetGame empties the per-game lists, and
 * restoreState copies a few fields out of a pipe-separated string held by MusicService. The
 * methods share board, flagA, wordLength and the cell lists as fields; wordLength must hold an
 * integer before setupBoard runs, and checkWinner reads the view holders at the winning positions,
 * so the grid must hold them.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;
import android.content.res.Resources;
import android.view.SurfaceHolder;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.evlavex.BoardAdapter;
import app.evlavex.ChemDatabaseHelper;

import base.ScreenFragment;

import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import host.HostActivity;

import java.util.ArrayList;

public class Sudoku extends ScreenFragment implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener
{

    /**
     * Passed unchanged into every BoardAdapter that setupBoard builds, so a new value only reaches
     * the grid on the next setupBoard call.
     */
    public int connectAttempts = 0;

    /**
     * Current grid adapter; setupBoard tears down the previous one before building a replacement,
     * and the field keeps the old reference when dataType matches no case.
     */
    public BoardAdapter boardAdapter;

    /**
     * Grid of cells; checkWinner reaches each cell's info_text view through the view holder at its
     * adapter position, so positions 0 to 8 must line up with board indices 0 to 8.
     */
    public RecyclerView recyclerView;

    public Resources res;

    /**
     * Supplies the package name for the xwin and owin drawable lookups in checkWinner and is the
     * first argument of every BoardAdapter.
     */
    public HostActivity activity;




    /**
     * Source of the pipe-separated state string that restoreState splits into fields.
     */
    public MusicService musicService;
    public ChemDatabaseHelper db;


    // Marks a completed line and returns "cells|winner"; "99" when no cell holds "y" any more, "-99" otherwise.
    public final String checkWinner() {

            // Refers to the board array itself, not a copy; the line checks read indices 0 to 8,
            // so a board with fewer than nine entries or a null cell among them throws, and the
            // catch at the end turns that into "-99".
            String[] winnerBoard = board;

            try {

                String[] setZeroLParts = "-99".split("\\|");

                // The eight lines are tested for "x" first and only then for "o", in the order
                // 0,1,2 / 0,4,8 / 0,3,6 / 3,4,5 / 1,4,7 / 2,5,8 / 2,4,6 / 6,7,8, and the first
                // match returns, so one call highlights and reports at most one line. Example:
                // board x,o,y,o,x,y,y,y,x fails 0,1,2 at index 1, matches 0,4,8, highlights cells
                // 0, 4 and 8 and returns "0,4,8|x".
                if (winnerBoard[0].equals("x") && winnerBoard[1].equals("x") && winnerBoard[2].equals("x")) {

                    // An exception from here on ends in the catch, which returns "-99";
                    // backgrounds already set before it stay set, and flagA is not touched because
                    // it is assigned only after all three cells.
                    TextView draw1 = (TextView) recyclerView.E(0).a.findViewById(R.id.info_text);

                        // The drawable is looked up by the name xwin inside the activity's package
                        // rather than through R.drawable, so the resource must keep exactly that
                        // name for the lookup to find it.
                        draw1.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.E(1).a.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.E(2).a.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    // Set to true only for a decided outcome, a completed line here or a full
                    // board in the final branch; checkWinner never sets it back to false.
                    flagA = true;

                    // The result is the three cell indices joined by commas, then "|" and the
                    // mark, so splitting on "|" yields the index list and the winner, and
                    // splitting the first part on "," yields the cells.
                    return "0,1,2|x";

                }

                else if (winnerBoard[0].equals("x") && winnerBoard[4].equals("x") && winnerBoard[8].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.E(0).a.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.E(4).a.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.E(8).a.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "0,4,8|x";

                }

                else if (winnerBoard[0].equals("x") && winnerBoard[3].equals("x") && winnerBoard[6].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.E(0).a.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.E(3).a.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.E(6).a.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "0,3,6|x";

                }

                else if (winnerBoard[3].equals("x") && winnerBoard[4].equals("x") && winnerBoard[5].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.E(3).a.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.E(4).a.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.E(5).a.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "3,4,5|x";

                }

                else if (winnerBoard[1].equals("x") && winnerBoard[4].equals("x") && winnerBoard[7].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.E(1).a.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.E(4).a.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.E(7).a.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "1,4,7|x";

                }

                else if (winnerBoard[2].equals("x") && winnerBoard[5].equals("x") && winnerBoard[8].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.E(2).a.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.E(5).a.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.E(8).a.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "2,5,8|x";

                }

                else if (winnerBoard[2].equals("x") && winnerBoard[4].equals("x") && winnerBoard[6].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.E(2).a.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.E(4).a.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.E(6).a.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "2,4,6|x";

                }

                else if (winnerBoard[6].equals("x") && winnerBoard[7].equals("x") && winnerBoard[8].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.E(6).a.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.E(7).a.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.E(8).a.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(n().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "6,7,8|x";

                }



                else if (winnerBoard[0].equals("o") && winnerBoard[1].equals("o") && winnerBoard[2].equals("o")) {

                    // The o branches mirror the x ones with the owin drawable, but the winner part
                    // of their result is the digit "0" rather than the letter "o", for example
                    // "0,1,2|0".
                    TextView draw01 = (TextView) recyclerView.E(0).a.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.E(1).a.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.E(2).a.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "0,1,2|0";

                }

                else if (winnerBoard[0].equals("o") && winnerBoard[4].equals("o") && winnerBoard[8].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.E(0).a.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.E(4).a.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.E(8).a.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "0,4,8|0";

                }

                else if (winnerBoard[0].equals("o") && winnerBoard[3].equals("o") && winnerBoard[6].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.E(0).a.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.E(3).a.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.E(6).a.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "0,3,6|0";

                }

                else if (winnerBoard[3].equals("o") && winnerBoard[4].equals("o") && winnerBoard[5].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.E(3).a.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.E(4).a.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.E(5).a.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "3,4,5|0";

                }

                else if (winnerBoard[1].equals("o") && winnerBoard[4].equals("o") && winnerBoard[7].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.E(1).a.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.E(4).a.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.E(7).a.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "1,4,7|0";

                }

                else if (winnerBoard[2].equals("o") && winnerBoard[5].equals("o") && winnerBoard[8].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.E(2).a.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.E(5).a.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.E(8).a.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "2,5,8|0";

                }

                else if (winnerBoard[2].equals("o") && winnerBoard[4].equals("o") && winnerBoard[6].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.E(2).a.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.E(4).a.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.E(6).a.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "2,4,6|0";

                }

                else if (winnerBoard[6].equals("o") && winnerBoard[7].equals("o") && winnerBoard[8].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.E(6).a.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.E(7).a.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.E(8).a.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(n().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "6,7,8|0";

                }
                else {

                    // Reached only when no line is complete; counts the cells still holding "y".
                    // Example: eight marks and one "y" give count 1, which skips the block below
                    // and returns "-99"; nine marks and no line give count 0 and "99".
                    int count = 0;

                    for (int k = 0; k < winnerBoard.length; k++) {

                        if (winnerBoard[k].equals("y")) {
                            count = count + 1;
                        }
                    }
                    if (count == 0) {

                    flagA = true;

                    return "99";
                    }
                }



            } catch(Exception m) {
            }
            // Reached when no line is complete and at least one "y" remains, or after any
            // exception in the checks above; flagA keeps its previous value on this path.
            return "-99";


    }


    /**
     * Emptied by resetGame together with the three cell lists.
     */
    public ArrayList gameRecords= new ArrayList<>();

    /**
     * resetGame replaces it with an empty array, not null.
     */
    public String[] tableData;

    /**
     * These three lists are final, so resetGame clears them in place and the same objects stay;
     * cellValues2 is the one handed to each new BoardAdapter in setupBoard.
     */
    public final ArrayList cellStates = new ArrayList<>();
    public final ArrayList cellValues2 = new ArrayList<>();
    public final ArrayList cellFlags = new ArrayList<>();

    public String gameType;
    /**
     * Kept as a string and parsed in setupBoard, which needs a decimal integer here for every
     * dataType; it also sets the span count for dataTypes 0, 3 and 4 and is passed to the adapter
     * as is.
     */
    public String wordLength;

    /**
     * Restored from the field at index 8 of the state string in restoreState.
     */
    public String pendingValue;

    public String deleteDuration;

    /**
     * Boxed, so it is null until first assigned; checkWinner only ever assigns true.
     */
    public Boolean flagA;

    /**
     * Restored from the field at index 1 of the state string.
     */
    public String lastValue;

    /**
     * Nine cell marks read by checkWinner: "x" and "o" form lines, and any cell equal to "y" keeps
     * an incomplete board at "-99" instead of "99".
     */
    public String[] board;

    /**
     * Restored by parsing field 0 of the state string as an int.
     */
    public int countryId = 0;

    /**
     * Passed unchanged into each BoardAdapter built by setupBoard.
     */
    public boolean animated = false;


    public TextView statusText2;
    public TextView infoText;


    /**
     * resetGame2 runs before the lists and tableData are emptied, so at its start those still hold
     * the previous game's contents; the error text is cleared first.
     */
    public final void resetGame() {

        showError("");

        resetGame2();

        gameRecords.clear();
        tableData = new String[0];

        cellFlags.clear();
        cellStates.clear();
        cellValues2.clear();


    }



    /**
     * Rebuilds the grid for a data type: tears down any current adapter, chooses a span count,
     * creates a BoardAdapter with this fragment as its listener, attaches it and then resizes the
     * layout.
     */
    public final void setupBoard(String[] boardElements, String[] cellFlagsData, String dataType) 
    {
        // On the first call boardAdapter is null and the teardown is skipped; later calls remove
        // the laid-out views and detach the adapter from the RecyclerView before the old adapter's
        // a.b() call.
        if (boardAdapter != null) {


            recyclerView.removeAllViewsInLayout();
            recyclerView.setAdapter(null);
            boardAdapter.a.b();

        }

        showError("");


        // Parsed before the switch, so even dataTypes 1 and 2, which ignore it for the span count,
        // throw NumberFormatException when wordLength is null or not a decimal integer; nothing
        // here catches it.
        int wordl = Integer.parseInt(wordLength);


        // A null dataType throws NullPointerException at the switch; an unknown value takes the
        // default branch, which builds no adapter, so after a teardown above the RecyclerView is
        // left with none, yet applyLayoutSizes still runs.
        switch (dataType) {

            default:

            break;

            case "0":

                // A length of two is widened to four columns for this type only: wordLength "2"
                // gives a span of 4, while "5" stays 5.
                if (wordl == 2) {
                    wordl = 4;
                }

                recyclerView.setLayoutManager(new GridLayoutManager(wordl));

                boardAdapter = new BoardAdapter(activity, boardElements, cellFlagsData, gameType, wordLength, cellValues2, connectAttempts, animated);

                // Every branch registers this fragment as the adapter's listener right after
                // construction and before attaching the adapter to the RecyclerView.
                boardAdapter.listener = this;

                recyclerView.setAdapter(boardAdapter);

            break;

            case "1":

            case "2":

                // Types 1 and 2 share this branch and always use three columns whatever wordLength
                // holds, passing the gameType field to the adapter unchanged.
                recyclerView.setLayoutManager(new GridLayoutManager(3));

                boardAdapter = new BoardAdapter(activity, boardElements, cellFlagsData, gameType, wordLength, cellValues2, connectAttempts, animated);

                boardAdapter.listener = this;

                recyclerView.setAdapter(boardAdapter);

            break;

            case "3":

                recyclerView.setLayoutManager(new GridLayoutManager(wordl));

                // The adapter gets the fixed game type "word" here instead of the gameType field,
                // which itself is left as it was.
                boardAdapter = new BoardAdapter(activity, boardElements, cellFlagsData, "word", wordLength, cellValues2, connectAttempts, animated);        

                boardAdapter.listener = this;

                recyclerView.setAdapter(boardAdapter);

                // Only types 3 and 4 persist wordLength and dataType through saveSettings, and
                // they do so after the new adapter is attached.
                saveSettings(wordLength, dataType);


            break;


            case "4":

                recyclerView.setLayoutManager(new GridLayoutManager(wordl));

                // Same steps as type 3, but with the fixed game type "guessnum".
                boardAdapter = new BoardAdapter(activity, boardElements, cellFlagsData, "guessnum", wordLength, cellValues2, connectAttempts, animated);        

                boardAdapter.listener = this;

                recyclerView.setAdapter(boardAdapter);

                saveSettings(wordLength, dataType);


            break;

        }


                // Runs after every switch outcome, including the default one that built no
                // adapter.
                applyLayoutSizes(false);



    }



    /**
     * Copies three fields out of the service's pipe-separated state string; any exception, such as
     * a null service or string, or a non-numeric first field, is swallowed and leaves the fields
     * it had not yet reached unchanged.
     */
    public final void restoreState() 
    {
        try {

            String compIValSplit = musicService.getStateString();

            String[] compIValSplitPart = compIValSplit.split("\\|");

            int compIValSplit2 = compIValSplitPart.length;

            // With nine or more fields all three are set, e.g. "7|abc|" followed by six more
            // fields ending in "z" sets countryId 7, lastValue "abc" and pendingValue "z"; with
            // three to eight fields the first two are assigned before index 8 throws, so
            // pendingValue keeps its old value. String.split drops trailing empty strings, so
            // empty fields at the end do not count.
            if (compIValSplit2 > 2) {

                // Parsed first, so a non-numeric field 0 throws before any of the three fields
                // changes.
                countryId = Integer.parseInt(compIValSplitPart[0]);

                lastValue = compIValSplitPart[1];

                pendingValue = compIValSplitPart[8];

            }


        } catch (Exception e) {
        }


    }



}
