/*
 * Runs three grid games in one activity over a RecyclerView board, chosen by currentPage: "1" is
 * noughts and crosses against the device, "2" is two people taking turns, and any other value is a
 * puzzle whose cells take NumberPicker values shown as digits, letters or images. Button handlers
 * pick who moves first or set the picker, and route prompts through showConfirmation with a
 * numeric code. onCellClick applies a move to the shared answers array or answerList, repaints the
 * tapped cell and then checks for a win, a draw or a finished solution. Cell clicks rely on
 * currentPage, currentPlayer, opponentSymbol and gameOver having been set first.
 */
package com.telmerex.www.periodictableandchemicaldata;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;

import adapter.CellClickListener;

/**
 * Every repaint looks up a cell's view holder by adapter position and reads its info_text view.
 * findViewHolderForAdapterPosition returns null for positions that are not laid out, so the cells
 * a handler touches must be bound on screen.
 */
public class Games extends AppCompatActivity implements CellClickListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    private RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    private TextView elapsedTimeText;
    private Resources resources;
    /**
     * Decimal strings of the positions that hold fixed solution values; in the puzzle branch of
     * onCellClick, a click whose position matches one is refused.
     */
    private ArrayList<String> cellLabels = new ArrayList<>();
    /**
     * Log of puzzle edits with one "position=previousText" entry per accepted click; "99" stands
     * for a cell that was empty, e.g. "12=99".
     */
    private ArrayList<String> entries = new ArrayList<>();
    /**
     * Expected value for each cell, compared index by index with answerList once no cell is left
     * at "y". A size of one or less makes a cell click load a new game instead of playing.
     */
    private ArrayList<String> answers2 = new ArrayList<>();
    private String gameStatus="";
    /**
     * Current text of every puzzle cell by position, where "y" marks a cell that still counts as
     * unfilled; onCellClick overwrites the clicked index with the cell's new text.
     */
    private ArrayList<String> answerList = new ArrayList<String>();
    /**
     * enabled starts equal to autoCheck, which is true. When enabled is true, a puzzle click
     * writes the picker value; otherwise only the logging and completion checks run. autoCheck
     * decides whether a complete but wrong board also raises the check prompt.
     */
    private Boolean autoCheck=true,enabled=autoCheck;
    /**
     * Puzzle clicks on free cells do nothing while this is false.
     */
    private Boolean canPlay=true;
    /**
     * currentPage selects the game in both adj_wheel and onCellClick. currentPlayer and
     * opponentSymbol hold "x" or "o", and each also names the drawable painted into a cell.
     */
    private String category,currentPage,currentPlayer,opponentSymbol;
    /**
     * Board marks for pages "1" and "2", indexed by adapter position; every element must be
     * non-null because the scans call equals on it.
     */
    private String[] answers;
    /**
     * It is boxed, so it must be assigned before any cell click on pages "1" or "2", since
     * unboxing null throws NullPointerException.
     */
    private Boolean gameOver;
    private Boolean allFilesShown;
    private String category2;
    private String statusMessage;

    /**
     * The view must carry a tag, because getTag().toString() throws on null. A tapped TextView
     * gets a "*" marker after clearInfoTexts runs.
     */
    public void adj_wheel(View view) {
        String myString = view.getTag().toString();
        if (view instanceof TextView) {
            // Casting from View to TextView
            clearInfoTexts();
            TextView myTextView = (TextView) view;
            myTextView.setText("*");
        }
        switch(currentPage){
            case "1"://Noughts Crosses game
                // The first mover is chosen only when allAnswersYes() passes; otherwise both
                // first-mover buttons are disabled.
                if (allAnswersYes()) {
                    switch (myString) {
                        case "n1"://Human first
                            currentPlayer = "x";
                            opponentSymbol = "o";
                            ((TextView) findViewById(R.id.txt_possiblevalues)).setText("X Human player, O Android.");
                            break;
                        // Any tag other than "n1" lets the device open as x, placing the
                        // findBestMove("x") cell before the human's first click.
                        default://Computer first
                            currentPlayer = "o";
                            opponentSymbol = "x";
                            //do computer turn
                            int firstMove = findBestMove("x");
                            answers[firstMove] = opponentSymbol;
                            RecyclerView.ViewHolder holder = ((RecyclerView) (recyclerView)).findViewHolderForAdapterPosition(firstMove);
                            TextView textView = holder.itemView.findViewById(R.id.info_text);
                            // opponentSymbol was just set to "x", so this branch paints the x
                            // drawable and moves the "*" turn marker to txt_2. The status line it
                            // writes is then replaced by the player-assignment message below.
                            if (opponentSymbol.equals("x")) {
                                textView.setBackgroundResource(getResources().getIdentifier(opponentSymbol, "drawable", getPackageName()));
                                ((TextView) findViewById(R.id.txt_1)).setText("");
                                ((TextView) findViewById(R.id.txt_2)).setText("*");
                                //show player turn
                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText("Player O turn");
                            } else {
                                textView.setBackgroundResource(getResources().getIdentifier(opponentSymbol, "drawable", getPackageName()));
                                ((TextView) findViewById(R.id.txt_1)).setText("*");
                                ((TextView) findViewById(R.id.txt_2)).setText("");
                                //show player turn
                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText("Player X turn");
                            }

                            ((TextView) findViewById(R.id.txt_possiblevalues)).setText("X Android, O Human player.");
                            break;
                    }
                } else {
                    ((TextView) findViewById(R.id.txt_1)).setEnabled(false);
                    ((TextView) findViewById(R.id.txt_2)).setEnabled(false);
                }
                ((TextView) findViewById(R.id.txt_inst)).setText("");
                break;
            case "2":
                ((TextView) findViewById(R.id.txt_1)).setEnabled(false);
                ((TextView) findViewById(R.id.txt_2)).setEnabled(false);
                ((TextView) findViewById(R.id.txt_inst)).setText("");
                ((TextView) findViewById(R.id.txt_numscounts)).setText("");
                break;
            // On puzzle pages, enabled is turned on so the next cell click writes the picker
            // value. Tags n1 to n9 set values 1 to 9, e.g. "n4" sets 4, and any other tag leaves
            // the picker unchanged.
            default:
                NumberPicker numberPicker = ((NumberPicker) findViewById(R.id.numpick));
                enabled = true;
                switch (myString) {
                    case "n1":
                        numberPicker.setValue(1);
                        break;
                    case "n2":
                        numberPicker.setValue(2);
                        break;
                    case "n3":
                        numberPicker.setValue(3);
                        break;
                    case "n4":
                        numberPicker.setValue(4);
                        break;
                    case "n5":
                        numberPicker.setValue(5);
                        break;
                    case "n6":
                        numberPicker.setValue(6);
                        break;
                    case "n7":
                        numberPicker.setValue(7);
                        break;
                    case "n8":
                        numberPicker.setValue(8);
                        break;
                    case "n9":
                        numberPicker.setValue(9);
                        break;
                }
        }

    }

    /**
     * Uses confirmation code 1, the same code onCellClick raises when a full but wrong solution is
     * found with autoCheck on.
     */
    public void check(View view) {
        showConfirmation("Check entered values ?",1);
    }

    /**
     * Only the "cleargame" tag raises the clear prompt, with code 0; any other tag does nothing.
     */
    public void clear_game(View view) {
        String myString = view.getTag().toString();
        switch (myString) {
            case "cleargame":
                showConfirmation("Do you Really want to clear the Game ?",0);
                break;
            default:
                break;
        }
    }

    /**
     * The tapped cell's holder is fetched before the page switch, so position must be bound on
     * every page. The text read here is used only by the puzzle branch, as the previous value.
     */
    @Override
    public void onCellClick(View view,int position) {
        Integer i;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        TextView textView = holder.itemView.findViewById(R.id.info_text);
        String cellText = textView.getText().toString();
        switch (currentPage){
            case "1"://Noughts Crosses game
                // fillSlot places the human's mark and returns whether a slot was free;
                // findBestMove then picks the device's reply.
                if (!gameOver) {
                    boolean roomtoplay=fillSlot(currentPlayer, position);
                    i = findBestMove(opponentSymbol);
                    // A result of -2 paints only the human's mark. A result of -1, or a slot that
                    // was not free, paints nothing and the device makes no move.
                    if (i == -2) {
                        textView.setBackgroundResource(getResources().getIdentifier(currentPlayer, "drawable", getPackageName()));
                    } else if (i != -1 && roomtoplay) {
                        //computer to play
                        textView.setBackgroundResource(getResources().getIdentifier(currentPlayer, "drawable", getPackageName()));
                        // The device's reply is stored before the scan below so that its cell is
                        // counted.
                        answers[i] = opponentSymbol;
                        //check on who wins
                        StringBuilder xmoves = new StringBuilder();
                        StringBuilder omoves = new StringBuilder();
                        // Builds a comma list of cell indices for each side; e.g. x at 0, 4 and 8
                        // gives "0,4,8" once the trailing comma is cut. checkWinner takes these
                        // two strings.
                        for (int s = 0; s < answers.length; s++) {
                            if (answers[s].equals("x"))
                                xmoves.append(s).append(",");
                            if (answers[s].equals("o"))
                                omoves.append(s).append(",");
                        }
                        if (xmoves.toString().endsWith(","))
                            xmoves = new StringBuilder(xmoves.substring(0, xmoves.length() - 1));
                        if (omoves.toString().endsWith(","))
                            omoves = new StringBuilder(omoves.substring(0, omoves.length() - 1));
                        // Repainting and the win check run only while gameOver is false.
                        if (!gameOver) {
                            //add in computer response after responding
                            holder = recyclerView.findViewHolderForAdapterPosition(i);
                            textView = holder.itemView.findViewById(R.id.info_text);
                            // The turn marker follows the device's symbol: after an x reply txt_2
                            // gets "*" and O is to play, and after an o reply txt_1 gets "*".
                            if (opponentSymbol.equals("x")) {
                                textView.setBackgroundResource(getResources().getIdentifier(opponentSymbol, "drawable", getPackageName()));
                                ((TextView) findViewById(R.id.txt_1)).setText("");
                                ((TextView) findViewById(R.id.txt_2)).setText("*");
                                //show player turn
                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText("Player O turn");
                            } else {
                                textView.setBackgroundResource(getResources().getIdentifier(opponentSymbol, "drawable", getPackageName()));
                                ((TextView) findViewById(R.id.txt_1)).setText("*");
                                ((TextView) findViewById(R.id.txt_2)).setText("");
                                //show player turn
                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText("Player X turn");
                            }
                            //check if loss of have a draw game
                            String status=checkWinner(xmoves.toString(), omoves.toString());
                            // A result containing "|" is reported as a win for the device's symbol
                            // and "99" as a draw; any other result leaves the turn message in
                            // place.
                            if (status.contains("|")) {
                                //some one wins
                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText(opponentSymbol.toUpperCase() + " Player Wins Game !");
                            } else if (status.equals("99")) {//no winner drawn game
                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText("Drawn Game!");
                            }
                        }
                    }
                }
                else{
                    ((TextView) findViewById(R.id.txt_possiblevalues)).setText("Restart Game!");
                }
                break;
            // On the two-player page, whose turn it is comes from the board rather than from
            // stored state.
            case "2":
                if (!gameOver) {
                    int xcount = 0, ycount = 0;
                    for (int l = 0; l < answers.length; l++) {
                        if (answers[l].equals("x"))
                            xcount++;
                        if (answers[l].equals("o"))
                            ycount++;
                    }
                    //if the count of moves is even it is x, else o
                    if ((xcount + ycount) % 2 == 0) {
                        currentPlayer = "x";
                    } else {
                        currentPlayer = "o";
                    }
                    if (fillSlot(currentPlayer, position)) {
                        //determine winner
                        //create comma separated list of each player moves
                        int winner = 0;
                        StringBuilder sb = new StringBuilder();
                        for (int l = 0; l < answers.length; l++) {
                            if (answers[l].equals("x")) {
                                sb.append(l).append(",");
                                winner++;
                            }
                        }
                        String xMoves = sb.toString();
                        StringBuilder sb2 = new StringBuilder();
                        for (int l = 0; l < answers.length; l++) {
                            if (answers[l].equals("o"))
                                sb2.append(l).append(",");
                        }
                        String oMoves = sb2.toString();
                        if (xMoves.endsWith(","))
                            xMoves = xMoves.substring(0, xMoves.length() - 1);
                        if (oMoves.endsWith(","))
                            oMoves = oMoves.substring(0, oMoves.length() - 1);
                        if (winner > 1) {
                            String result = checkWinner(xMoves, oMoves);
                            // The win message names currentPlayer, the side that just moved.
                            if (result.contains("|")) {
                                //some one wins

                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText(currentPlayer.toUpperCase() + " Player Wins Game !");
                            }
                            if (result.equals("99")) {
                                //no winner drawn game

                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText("Drawn Game!");
                                // On a draw, the last mark is painted here; the block below also
                                // paints it while gameOver is false.
                                textView.setBackgroundResource(getResources().getIdentifier(currentPlayer, "drawable", getPackageName()));
                            }
                        }
                        // Paints the mover's mark, then hands the "*" marker and the turn message
                        // to the other player.
                        if (!gameOver) {
                            if (currentPlayer.equals("x")) {
                                textView.setBackgroundResource(getResources().getIdentifier(currentPlayer, "drawable", getPackageName()));
                                ((TextView) findViewById(R.id.txt_1)).setText("");
                                ((TextView) findViewById(R.id.txt_2)).setText("*");
                                //show player turn
                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText("Player O turn");
                            } else {
                                textView.setBackgroundResource(getResources().getIdentifier(currentPlayer, "drawable", getPackageName()));
                                ((TextView) findViewById(R.id.txt_1)).setText("*");
                                ((TextView) findViewById(R.id.txt_2)).setText("");
                                //show player turn
                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText("Player X turn");
                            }
                        }
                    }
                }
                else{
                    ((TextView) findViewById(R.id.txt_possiblevalues)).setText("Restart Game!");
                }
                break;
            // On the puzzle page, fixed cells are refused with a message, and other cells respond
            // only while canPlay is true.
            default:
                //solution cells are fixed
                boolean solutionCell = false;
                for (int l = 0; l < cellLabels.size(); l++) {
                    if (cellLabels.get(l).equals(String.valueOf(position))) {
                        showMessage("Solution value,can't alter!");
                        solutionCell = true;
                        break;
                    }
                }
                if (canPlay && !solutionCell) {
                    // The cell's prior text is logged before any change, so entries keeps what the
                    // cell showed before this click.
                    if (answers2.size() > 1) {
                        //remember the previous cell value
                        String previous = cellText.length() < 1 ? "99" : cellText;
                        entries.add(position + "=" + previous);
                        if (enabled) {
                            String value = String.valueOf(((NumberPicker) findViewById(R.id.numpick)).getValue());
                            // Image categories show the value as the drawable that imageNameFor
                            // names, and set the text colour to 0, which is fully transparent. The
                            // digit stays in the cell as invisible text and still feeds
                            // answerList.
                            switch (category) {
                                case "fruits":
                                case "animals":
                                case "flags":
                                    textView.setBackgroundResource(getResources().getIdentifier(imageNameFor(value), "drawable", getPackageName()));
                                    textView.setTextColor(0);
                                    break;
                                // Letters map picker values 1 to 9 to "a" to "i", e.g. 3 becomes
                                // "c"; other categories keep the digit.
                                case "letters":
                                    switch (value) {
                                        case "1":
                                            value = "a";
                                            break;
                                        case "2":
                                            value = "b";
                                            break;
                                        case "3":
                                            value = "c";
                                            break;
                                        case "4":
                                            value = "d";
                                            break;
                                        case "5":
                                            value = "e";
                                            break;
                                        case "6":
                                            value = "f";
                                            break;
                                        case "7":
                                            value = "g";
                                            break;
                                        case "8":
                                            value = "h";
                                            break;
                                        case "9":
                                            value = "i";
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            textView.setText(value);
                        }
                        // answerList takes the cell's text after the update, so when enabled is
                        // false it records the unchanged text.
                        answerList.set(position, textView.getText().toString());
                        refreshBoard();
                        // The scan stops at the first "y". unfinished ends false only when at
                        // least one cell exists and none is "y", so an empty answerList never
                        // counts as complete.
                        boolean unfinished = true;
                        for (int l = 0; l < answerList.size(); l++) {
                            if (answerList.get(l).equals("y")) {
                                unfinished = true;
                                break;
                            }
                            unfinished = false;
                        }
                        if (!unfinished) {
                            boolean wrong = false;
                            // Checks every position of answers2 against answerList, so answerList
                            // must be at least as long as answers2.
                            for (int l = 0; l < answers2.size(); l++) {
                                if (!answerList.get(l).equals(answers2.get(l))) {
                                    wrong = true;
                                }
                            }
                            // A full but wrong board marks the wrong cells and, when autoCheck is
                            // on, offers the check prompt; the method then returns without the
                            // success message.
                            if (wrong) {
                                markIncorrectValues();
                                if (autoCheck) {
                                    showConfirmation("Incorrect values in Solution, Do you want to check values ?", 1);
                                }
                                return;
                            }
                            showMessage("Solution is CORRECT. Congratulations!");
                            // -16711936 is 0xFF00FF00, opaque green, and each cell's holder must
                            // be bound for this lookup to work.
                            for (int l = 0; l < answerList.size(); l++) {
                                // green text for a solved game
                                ((TextView) recyclerView.findViewHolderForAdapterPosition(l).itemView
                                        .findViewById(R.id.info_text)).setTextColor(-16711936);
                            }
                        }
                        return;
                    }
                    // Reached only when answers2 holds one entry or none, so the click starts a
                    // new game.
                    loadNewGame();
                }
                break;
        }
    }

    /**
     * Shows the text from buildSummary in a confirmation with code 4.
     */
    public void hidecounts(View view) {
        //show counts values
        showConfirmation("Current counts : "+buildSummary(),4);
    }

    /**
     * A hint request uses confirmation code 3.
     */
    public void hintclue(View view) {
        showConfirmation("Reveal a value to help solve the game.?",3);
    }

    /**
     * Landscape hides the action bar and portrait shows it, when one exists; resizeVideo and
     * applyLayoutSizes(true) then rerun for the new screen size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any exception from these steps is caught and dropped, so the configuration change
        // finishes without rethrowing.
        try {
            /*
             * Check the screen orientation and change the view accordingly if required
             */
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (getSupportActionBar() != null)
                    getSupportActionBar().hide();

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (getSupportActionBar() != null)
                    getSupportActionBar().show();

            }
            resizeVideo();
            applyLayoutSizes(true);
        } catch (Exception ex) {
        }
    }


}
