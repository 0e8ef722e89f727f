/*
 * Drives the Games activity's screen. applyGameMode shows or hides the board tables, buttons and
 * labels for one of four modes: a grid puzzle, tic-tac-toe against the device, two-player
 * tic-tac-toe, or a return to the selection screen. It fills the grid fields and the generation
 * count, then saves the four chosen settings. loadStations builds a SQL filter from a category and
 * a country, reads station rows through the shared DatabaseHelper and feeds them to a spinner,
 * keeping a parallel list of one field per row. loadGameWithPrompt loads a saved game at once when
 * no moves are recorded, and asks through a dialog first when gameMoves is non-empty.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;
import java.util.Locale;

public class Games extends AppCompatActivity
        implements
        GamesAdapter.ItemClickListener,
        SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    private TextView infoText;
    SwipeRefreshLayout swipeRefreshLayout;
    private Spinner stationSpinner;
    private TextView labelText;
    private Button actionButton;
    private RecyclerView recyclerView;
    private ImageView selectionImage;
    /**
     * Built during field initialisation with this activity passed as its context; loadStations
     * queries through it.
     */
    private DatabaseHelper dbHelper = new DatabaseHelper(this);
    /**
     * A non-empty list is what loadGameWithPrompt treats as a game in progress.
     */
    private ArrayList<String> gameMoves = new ArrayList<>();
    /**
     * Set to the difficulty string only when the grid puzzle starts.
     */
    private String gameStatus = "";
    /**
     * Reset to 0 each time the grid puzzle starts.
     */
    private Integer currentTurn;
    /**
     * Filled from the board layout in grid-puzzle mode, e.g. "3x3" gives 3 grid rows, 9 cells, 3
     * columns and 81 board cells.
     */
    private int gridRows,currentRow,currentCol,cellCount,columnCount,boardCells;
    private String category;
    /**
     * Board-size key: "2", "6" or "9" for the grid puzzle layouts and "10" for both tic-tac-toe
     * modes; it selects the generation count and is passed to applyItemCount.
     */
    private String argonW;
    /**
     * In the device-opponent mode on hard, the board size is taken from this array's length.
     */
    private String[] boardKeys;
    private Integer boardSize;
    /**
     * Holds the argument of the latest loadGameWithPrompt call, set before the in-progress check.
     */
    private String currentIsolation;
    /**
     * country and category2 record the last values passed to loadStations.
     */
    private String country,category2,statusMessage,filterLabel;
    /**
     * Field 4 of each loaded station row, in the same order as the spinner entries, so a spinner
     * position indexes it directly.
     */
    private ArrayList<String> fileList;
    /**
     * Raw pipe-separated rows from the last station query, or a single "<No Data>" entry when the
     * query returned none.
     */
    private ArrayList<String> answerList2;
    /**
     * Reused: holds the split fields of the row being parsed, then is replaced by the array of
     * spinner entries.
     */
    private String[] resultArray;
    private boolean isPlaying;

    // Switches the game screen to the chosen game type and sets up its board.
    private void applyGameMode(String difficulty, String boardLayout, String categoryName, String gameType) {
        // Runs before any view changes, so each mode starts from the state initBoard leaves.
        initBoard();

        // Shared setup for every mode: the timer table and games table are shown, and the
        // selection table, selection image and both info labels are hidden; case "3" then reverses
        // most of this.
        View board = this.findViewById(R.id.tbl_timer);
        TableLayout row = (TableLayout)board;
        String[] rows = new String[9];
        String[] cols = new String[9];
        row.setVisibility(View.VISIBLE);
        int totalCells = 0;

        ((TableLayout) this.findViewById(R.id.tblselect)).setVisibility(View.GONE);
        selectionImage.setVisibility(View.GONE);
        // infoText is reused for two labels; after these lines it points at txt_inst.
        infoText = (TextView) findViewById(R.id.txt_possiblevalues);
        infoText.setVisibility(View.GONE);
        infoText = (TextView) findViewById(R.id.txt_inst);
        infoText.setVisibility(View.GONE);

        // From here row refers to the games table, so the row.setVisibility calls in the
        // tic-tac-toe and return cases hide this table.
        board = this.findViewById(R.id.tbl_games); row = (TableLayout)board;
        row.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        // A gameType other than "0" to "3" matches no case, leaving the shared setup in place
        // before the settings are saved.
        switch (gameType) {
            case "0": // grid puzzle
                row.setVisibility(View.VISIBLE);
                actionButton = (Button) findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = (Button) findViewById(R.id.txt_check);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = (Button) findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = (Button) findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = (Button) findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = (Button) findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.VISIBLE);
                // The difficulty is kept as the game status only in this mode.
                gameStatus = difficulty;
                // Each layout fills the grid fields and sets argonW; a layout that matches none of
                // the three leaves them with their earlier values.
                switch (boardLayout) {
                    case "2x2":
                        gridRows = 2;
                        currentCol=1;
                        cellCount = 4;columnCount = 2;boardCells = 16;argonW = "2";
                        break;
                    case "2x3":
                        gridRows = 2;currentRow = 3;
                        currentCol=1;
                        cellCount = 6;columnCount = 2;boardCells = 36;argonW = "6";
                        break;
                    case "3x3":
                        gridRows = 3;currentRow = 6;
                        currentCol=3;
                        cellCount = 9;columnCount = 3;boardCells = 81;argonW = "9";
                        break;
                }

                // Maps the category name, compared in lower case, to the value stored in category;
                // an unknown name leaves category unchanged.
                switch (categoryName.toLowerCase(Locale.US)) {
                    case "numbers":
                        category = "number";
                        break;
                    case "roman":
                        category = "roman no";
                        break;
                    case "letters":
                        category = "letters";
                        break;
                    case "faces":
                        category = "faces";
                        break;
                    case "animals":
                        category = "animals";
                        break;
                    case "flags":
                        category = "flags";
                        break;
                    case "fruits":
                        category = "fruits";
                        break;
                }

                // cell count handed to the generator for each difficulty and board size
                switch (difficulty.toLowerCase(Locale.US)) {
                    // Example: "ok" on a "2x3" board gives 8 + 14 = 22, and on "3x3" gives 8 + 28
                    // = 36; "fair" uses 12 instead of 8 on the two larger boards, giving 26 and
                    // 40.
                    case "ok":
                        switch (argonW) {
                            case "2":
                                totalCells = 8;
                                break;
                            case "6":
                                totalCells = 8 + 14;
                                break;
                            case "9":
                                totalCells = 8 + 28;
                                break;
                        }
                        break;
                    case "fair":
                        switch (argonW) {
                            case "2":
                                totalCells = 9;
                                break;
                            case "6":
                                totalCells = 12 + 14;
                                break;
                            case "9":
                                totalCells = 12 + 28;
                                break;
                        }
                        break;
                    // For the "2" board the inner switch sets nothing, and the check after it
                    // gives 6.
                    case "mild":
                        switch (argonW) {
                            case "2":
                                break;
                            case "6":
                                totalCells = 20;
                                break;
                            case "9":
                                totalCells = 30;
                                break;
                        }
                        if (argonW.equals("2")) totalCells = 6;
                        break;
                    case "tough":
                        switch (argonW) {
                            case "2":
                                totalCells = 3;
                                break;
                            case "6":
                                totalCells = 14;
                                break;
                            case "9":
                                // On the 3x3 board the count is getTargetCount() parsed as an
                                // integer, so a non-numeric string throws NumberFormatException
                                // out of this method.
                                totalCells = Integer.parseInt(getTargetCount());
                                break;
                        }
                        break;
                        // A difficulty that matches no case leaves totalCells at 0 for the
                        // generator.
                        case "hard":
                                switch (argonW) {
                                    case "2":
                                        totalCells = 5;
                                        break;
                                    case "6":
                                        totalCells = 18;
                                        break;
                                    case "9":
                                        totalCells = 25;
                                        break;
                                }
                    break;
                }

                // All nine value buttons are enabled for the puzzle; the two tic-tac-toe modes
                // touch only the first two.
                findViewById(R.id.txt_1).setEnabled(true);
                findViewById(R.id.txt_2).setEnabled(true);
                findViewById(R.id.txt_3).setEnabled(true);
                findViewById(R.id.txt_4).setEnabled(true);
                findViewById(R.id.txt_5).setEnabled(true);
                findViewById(R.id.txt_6).setEnabled(true);
                findViewById(R.id.txt_7).setEnabled(true);
                findViewById(R.id.txt_8).setEnabled(true);
                findViewById(R.id.txt_9).setEnabled(true);
                // The turn counter is reset, and applyItemCount runs with the board key before
                // generateGame receives the count.
                currentTurn = 0;
                applyItemCount(argonW);
                generateGame(totalCells);
                break;
            case "1": // tic-tac-toe against the device
                // Board size by difficulty: easy 10, medium 17 from integer division (50/3 is 16,
                // plus 1), hard the length of boardKeys; any other difficulty leaves boardSize
                // unchanged.
                switch (difficulty.toLowerCase(Locale.US)) {
                    case "medium":
                        boardSize =  (50/3)+1;//17
                              break;
                    case "easy":
                        boardSize =  10;
                        break;

                    case "hard":
                        boardSize =  boardKeys.length;
                        break;
                }
                // Both tic-tac-toe modes use the key "10" and the category "cross" for
                // applyItemCount.
                argonW = "10";
                findViewById(R.id.txt_1).setEnabled(true);
                findViewById(R.id.txt_2).setEnabled(true);
                TextView mylabel = (TextView) findViewById(R.id.txt_inst);
                mylabel.setVisibility(View.VISIBLE);
                mylabel.setText("Start Game or Choose player");
                TextView showIt2 = (TextView) findViewById(R.id.txt_possiblevalues);
                showIt2.setVisibility(View.VISIBLE);
                showIt2.setText("X Human player, O Android.");
                category = "cross";
                applyItemCount(argonW);
                // Hides the games table and all six puzzle buttons, which this mode does not use.
                row.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_check);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.GONE);
                // rows and cols are new nine-slot arrays with null entries; the third argument is
                // "1" here and "2" in two-player mode.
                setupGrid(rows,cols,"1","0");
                break;

            case "2": // two-player tic-tac-toe
                argonW = "10";
                // Unlike the device mode, the first two value buttons are disabled here.
                findViewById(R.id.txt_1).setEnabled(false);
                findViewById(R.id.txt_2).setEnabled(false);
                mylabel = (TextView) findViewById(R.id.txt_inst);
                mylabel.setVisibility(View.VISIBLE);
                mylabel.setText("Start Game");
                category = "cross";
                applyItemCount(argonW);
                row.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_check);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.GONE);
                showIt2 = (TextView) findViewById(R.id.txt_possiblevalues);
                showIt2.setVisibility(View.VISIBLE);
                showIt2.setText("X Player 1, O Player 2.");
                setupGrid(rows,cols,"2","0");
                break;
            // Restores the selection screen: the selection table and image are shown, and the
            // labels, games table, list and puzzle buttons are hidden.
            case "3": // back to the selection screen
                row.setVisibility(View.GONE);

                board = this.findViewById(R.id.tblselect);
                row = (TableLayout)board;
                row.setVisibility(View.VISIBLE);
                selectionImage.setVisibility(View.VISIBLE);
                infoText = (TextView) findViewById(R.id.txt_possiblevalues);
                infoText.setVisibility(View.GONE);
                infoText = (TextView) findViewById(R.id.txt_inst);
                infoText.setVisibility(View.GONE);

                board = this.findViewById(R.id.tbl_games);
                row = (TableLayout)board;
                row.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_check);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.GONE);
                break;
    }
        // Runs after every gameType, including "3" and unmatched values, with all four arguments
        // as received.
        saveSettings(difficulty,boardLayout,categoryName,gameType);
    }

    // Loads the stations for the given category and country into the station spinner.
    private void loadStations(String category, String country,String statement) {
        String inner = "";
        ArrayList<String> aList = new ArrayList<>();
        String r ="";
        // Any exception is discarded, so a row with fewer than five fields ends the loop with
        // fileList partly filled and the spinner unchanged.
        try {
            // The arguments are copied to fields first, so they are recorded even if the query
            // below throws.
            this.country=country;
            this.category2=category;
            // quotes are doubled so names with an apostrophe stay inside the SQL literal
            String safeCategory = category.replace("'", "''");
            String safeCountry = this.country.replace("'", "''");
            // The default filter matches both country and category through subqueries on their id
            // columns; e.g. country "Côte d'Ivoire" is sent as 'Côte d''Ivoire'.
            String filter = " where country = " +
                    "(Select iautoid from tbl_country where country = '" + safeCountry + "') " +
                    "and category = (Select iautoid from tbl_categories where category = '" + safeCategory + "') order by location asc ";
            inner = "";
            // inner marks that the category is "all" in any case, so only the country is filtered.
            if (category.toLowerCase(Locale.US).equals("all")) {
                filter = " where country = " +
                        "(Select iautoid from tbl_country where country = '" + safeCountry + "') order by location asc ";
                inner = "X";
            }

            // Country "all" with category "all" drops the where clause; country "all" with a named
            // category filters on category alone.
            if (this.country.toLowerCase(Locale.US).equals("all") && (inner.length() > 0)) {
                filter = " order by location asc ";
            }
            if (this.country.toLowerCase(Locale.US).equals("all") && (inner.length() == 0)) {
                filter = " where category = (Select iautoid from tbl_categories where category = '"+safeCategory+"') order by location asc ";
            }
            // a caller-supplied statement takes precedence over the computed filter
            if(statement.length()<=0) statement = filter;
            // For favorites the favorites view is queried with its own filter, so a
            // caller-supplied statement is not used on this path; category "all" gives only the
            // ordering.
            if(this.country.toLowerCase(Locale.US).equals("favorites")) {
                String favoritesFilter = inner.length()==0
                        ? " where category = " +"(Select iautoid from tbl_categories where category = '" + safeCategory + "') order by location asc "
                        : " order by location asc ";
                answerList2 = dbHelper.selectRows(16,favoritesFilter,
                        " vw_station_fav ",0);

            } else {
                answerList2 = dbHelper.selectRows(16,statement,
                        " vw_station ",0);
            }
            // On an empty result the list gets the placeholder and showIssue reports it, while
            // fileList and the spinner keep their earlier contents.
            if(answerList2.size()==0){
                answerList2.add("<No Data>");showIssue("<No Data>");
            } else{
                // Each row is split on "|"; the spinner entry joins field 0 and field 4 with "|",
                // and field 4 alone goes to fileList, e.g. "a|b|c|d|e" gives entry "a|e" and file
                // "e".
                fileList.clear();
                for (int i = 0; i < answerList2.size(); i++){
                    r = answerList2.get(i);
                    resultArray = r.split("\\|");
                    aList.add(resultArray[0].trim()+"|"+resultArray[4].trim());
                    fileList.add(resultArray[4].trim());
                }
                resultArray = new String[aList.size()];
                for(int i = 0; i < aList.size(); i++){resultArray[i] = aList.get(i);}
                // The spinner is looked up once and then kept in the field.
                if(stationSpinner ==null) stationSpinner = (Spinner) findViewById(R.id.spn_station);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, resultArray);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                stationSpinner.setAdapter(adapter);
            }
        } catch (Exception ignored) {}
   }

    // Loads the selected game, asking first when a game is in progress.
    private void loadGameWithPrompt(String isolation) {
        // Stored first, so the field holds this value whether the load happens now or after the
        // dialog.
        currentIsolation = isolation;
        // Exceptions from building the dialog or from the direct load are discarded.
        try{
            // Recorded moves mean a game is running: the user confirms through the dialog, where
            // Yes passes to onResetConfirmed and Cancel does nothing; with no moves,
            // saveSolutionRows runs at once with the argument.
            if(gameMoves.size()>0){

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage("Game in Progress, Load selected game ?");
                alertDialog.setPositiveButton("Yes", (dialog, which) -> {onResetConfirmed(dialog,which);});
                alertDialog.setNegativeButton("Cancel", (dialog, which) -> {});
                alertDialog.create().show();
            }else{
                saveSolutionRows(isolation);
            }
        }catch (Exception ignored){}
    }

}
