/*
 * Hosts game-related screens: a tic-tac-toe board whose nine cell states sit in answers and are
 * shown through recyclerView, playback seek controls that go through musicService, and small
 * database writes made through dbHelper2. checkWinner reads answers, tints the three winning cells
 * from the adapter's view holders, sets gameOver and returns a text code for the result.
 * uploadCurrentGame reads the saved sudoku rows into gameRows, appends a details row, and starts
 * SudokuLoadTask only when the active network is connected or connecting. The insert and update
 * helpers share one ContentValues object and the pendingName and whereClause fields, so each
 * clears or resets them before it fills them.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;

/**
 * Implements the grid item-click, surface-holder and seek-bar listener interfaces, so one activity
 * instance can be registered as the listener for all three.
 */
public class Games extends AppCompatActivity
        implements GameGridAdapter.ItemClickListener,
        SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Playback controls widget; it is declared here but not used by the methods shown below.
     */
    private MediaController mediaController;
    private Resources r;
    /**
     * Used by uploadCurrentGame to read the active network; when it is null, the upload is treated
     * as having no network.
     */
    private ConnectivityManager cMgr;
    /**
     * Holds the last NetworkInfo that uploadCurrentGame read, which may be null when no network is
     * active.
     */
    private NetworkInfo nwInfo;
    /**
     * Rebound by setTryText on every call through findViewById, so it does not need to be assigned
     * ahead of time.
     */
    private TextView hintText;
    SwipeRefreshLayout swipeRefresh;
    private TextView statusText;
    private RecyclerView recyclerView;
    /**
     * Each seek method reads position and duration from this service; if it is null, the resulting
     * exception is swallowed and no seek happens.
     */
    private MusicService musicService;
    /**
     * Built as the activity object is constructed, with the activity as its context. Every query,
     * insert and update in this class goes through it.
     */
    private DatabaseHelper dbHelper2 = new DatabaseHelper(this);
    /**
     * Second answers list, separate from the answers array that the board checks read.
     */
    private ArrayList<String> answers2 = new ArrayList<>();
    private String category;
    private String defaultList;
    /**
     * Shared ContentValues buffer. Each writer clears it first, so columns from an earlier insert
     * or update do not carry over into the next one.
     */
    private ContentValues values = new ContentValues();
    private boolean connected;
    /**
     * Reset to 0 whenever uploadCurrentGame finds rows to send.
     */
    private int currentIndex;
    /**
     * Sudoku rows read from tbl_suokudosln, with one extra details row appended at the end before
     * upload.
     */
    private ArrayList<String> gameRows = new ArrayList<>();
    /**
     * Board cells by adapter position 0 to 8, in row-major order: "x" or "o" for a taken cell and
     * "y" for an empty one, as the win, draw and allAnswersYes checks read them.
     */
    private String[] answers;
    /**
     * Boxed Boolean that starts as null; checkWinner only ever sets it to true.
     */
    private Boolean gameOver;
    private Handler handler2;
    private Boolean isPlaying;
    private boolean hideVideo;
    private Boolean allFilesShown;
    /**
     * Table name last used by saveCategoryOrCountry or saveRadioStation; it is left set after the
     * call returns.
     */
    private String pendingName;
    /**
     * Selection clause last used for an update; it keeps its value after saveRadioStation returns.
     */
    private String whereClause;
    private String statusMessage;
    /**
     * Row key that saveRadioStation binds to iautoid.
     */
    private int autoId;
    /**
     * Runnable that scheduleUpdate posts to handler2 after one second.
     */
    private Runnable pendingRunnable2;

    /**
     * Loads every saved sudoku row ordered by rownumber, tags the list with the current list and
     * category, and hands the upload to SudokuLoadTask when the device is online. Otherwise it
     * shows a message saying why nothing was sent.
     */
    private void uploadCurrentGame() {
        String compPlayer = "";
        // Empties the previous list object before the field is pointed at the list that fetchRows
        // returns.
        gameRows.clear();
        gameRows = dbHelper2.fetchRows(
                27,
                compPlayer,
                "Select snumbers,rownumber,slnnumbers,gametype," +
                        "compnumids,isolution from " +
                        "tbl_suokudosln order by rownumber",
                0
        );
        // A fresh task is made on every call because an AsyncTask instance can be executed only
        // once; reusing one would throw on the second upload.
        AsyncTask<String, Void, Void> task2 =
                new SudokuLoadTask();
        // An empty result means there is no saved game, so neither the network nor the task is
        // touched.
        if (!gameRows.isEmpty()) {
            // Joins the two values with "^"; for example, defaultList "A" and category "B" give
            // the row "A^B".
            String gDetails = defaultList +
                  "^" + category;
            // The details row is appended after all table rows, so it is always the last element
            // the task sees.
            gameRows.add(gDetails);
            currentIndex = 0;
            if (cMgr != null) {
                nwInfo = cMgr.getActiveNetworkInfo();
                // Counts both fully connected and still-connecting networks as online; a null
                // NetworkInfo means offline.
                connected = nwInfo != null && nwInfo.isConnectedOrConnecting();
                if (connected) {
                    task2.execute();
                    // Returning here skips the no-network message below, which is reached both
                    // when offline and when cMgr is null.
                    return;
                }
            }
            showIssue("No Network found");
        } else {
            showIssue("No current game to upload!");
        }
    }

    /**
     * Both click handlers route to skipTrack and differ only in the flag they pass: true for play,
     * false for stop.
     */
    private void onPlayClick(View view) {
        skipTrack(true);
    }

    private void onStopClick(View view) {
        skipTrack(false);
    }

    /**
     * Moves playback 5000 ahead in the service's position units and clamps at the end. For
     * example, position 58000 with duration 60000 gives 63000, which is past the end, so it seeks
     * to 60000 instead.
     */
    private void seekForward() {
        try {
            int position = musicService.getPosition();
            int duration = musicService.getDuration();
            int newPos = position + 5000;
            if (newPos <= duration) {
                musicService.seekTo(newPos);
            } else if (duration > 0) {
                musicService.seekTo(duration);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Moves playback 5000 back and clamps at zero. For example, position 3000 gives -2000, so it
     * seeks to 0; either branch seeks only when the duration is positive.
     */
    private void seekBackward() {
        try {
            int position = musicService.getPosition();
            int duration = musicService.getDuration();
            int newPos = position - 5000;
            if (newPos >= 0) {
                if (duration > 0) {
                    musicService.seekTo(newPos);
                }
            } else if (duration > 0) {
                musicService.seekTo(0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a hint message in the txt_try view.
     */
    private void setTryText(String message) {
        hintText = findViewById(R.id.txt_try);
        hintText.setText(message);
        // Marking the view as selected lets a marquee-ellipsized TextView scroll its text, if the
        // layout gives it that ellipsizing.
        hintText.setSelected(true);
    }

    /**
     * Despite its name, the result depends only on the sign of direction: a negative value asks
     * whether the view can scroll up, and a positive value asks about scrolling down.
     */
    private static boolean canScrollUp(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    /**
     * Posts pendingRunnable2 once, one second from now. An exception such as a null handler2 is
     * swallowed, and then nothing is scheduled.
     */
    private void scheduleUpdate() {
        try {
            handler2.postDelayed(pendingRunnable2, 1000);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true only when every cell is "y", that is, when the board is empty. An array with no
     * cells also yields true.
     */
    private boolean allAnswersYes() {
        try {
            // Returns false at the first cell that is not "y", so later cells are never read.
            for (int i = 0; i < answers.length; i++) {
                if (!answers[i].equals("y")) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Inserts one row: options 0 writes categoryOrCountry to the country column of tbl_country,
     * and options 1 writes it to the category column of tbl_categories.
     */
    private void saveCategoryOrCountry(String categoryOrCountry, int options) {
        try {
            String defaultCountry = "";
            pendingName = "";
            // Clearing first means that for any other options value no row is written, but values
            // is still emptied and pendingName is left as "".
            values.clear();
            switch (options) {
                case 0 -> {
                    values.put("country", categoryOrCountry);
                    pendingName = "tbl_country";
                    // The autoId string built here goes into a local variable that is never passed
                    // on, so the insert writes only the country column.
                    defaultCountry = String.valueOf(autoId);
                    dbHelper2.insertRow(pendingName,
                            values);
                }
                case 1 -> {
                    values.put("category", categoryOrCountry);
                    pendingName = "tbl_categories";
                    dbHelper2.insertRow(pendingName,
                            values);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks the eight winning lines for "x" first and then for "o", in a fixed order, and acts on
     * the first one that matches. It highlights that line's three cells and returns the line as
     * "a,b,c|x" or "a,b,c|0". It returns "99" for a full board with no winner and "-99" when the
     * game goes on. For example, cells x,x,x,o,o,y,y,y,y give "0,1,2|x".
     */
    private String checkWinner(String countryName, String category) {
        try {
            // "-99" is the result left in place when no line matches and at least one empty cell
            // remains.
            String player = "-99";
            player = "-99";
            String[] winIndexes = player.split("\\|");
            String winningLine;
            // Top row. If X also holds another line, the result reports only this first match.
            if (answers[0].equals("x") && answers[1].equals("x") &&
                    answers[2].equals("x")) {
                winningLine = "0,1,2|x";
                player = winningLine;
                // findViewHolderForAdapterPosition returns null for a cell that is not laid out,
                // and the NullPointerException that follows leads to the catch. It then returns
                // "-99", leaving earlier cells tinted and gameOver unset.
                View xview = recyclerView.findViewHolderForAdapterPosition(0).itemView;
                TextView fieldButton1 = xview.findViewById(R.id.info_text);
                // Looks up the "xwin" drawable by name at run time; the three lookups in each
                // branch ask for the same name.
                @SuppressLint("DiscouragedApi")
                int color1 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton1.setBackgroundResource(color1);
                xview = recyclerView.findViewHolderForAdapterPosition(1).itemView;
                TextView fieldButton2 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color2 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton2.setBackgroundResource(color2);
                xview = recyclerView.findViewHolderForAdapterPosition(2).itemView;
                TextView fieldButton3 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color3 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton3.setBackgroundResource(color3);
                // gameOver is set only after all three cells are tinted, so a failed lookup leaves
                // it unchanged.
                gameOver = true;
            } else if (answers[0].equals("x") && answers[4].equals("x") &&
                    answers[8].equals("x")) {
                // Main diagonal from the top-left cell.
                winningLine = "0,4,8|x";
                player = winningLine;
                View xview = recyclerView.findViewHolderForAdapterPosition(0).itemView;
                TextView fieldButton1 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color1 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton1.setBackgroundResource(color1);
                xview = recyclerView.findViewHolderForAdapterPosition(4).itemView;
                TextView fieldButton2 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color2 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton2.setBackgroundResource(color2);
                xview = recyclerView.findViewHolderForAdapterPosition(8).itemView;
                TextView fieldButton3 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color3 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton3.setBackgroundResource(color3);
                gameOver = true;
            } else if (answers[0].equals("x") && answers[3].equals("x") &&
                    answers[6].equals("x")) {
                // Left column.
                winningLine = "0,3,6|x";
                player = winningLine;
                View xview = recyclerView.findViewHolderForAdapterPosition(0).itemView;
                TextView fieldButton1 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color1 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton1.setBackgroundResource(color1);
                xview = recyclerView.findViewHolderForAdapterPosition(3).itemView;
                TextView fieldButton2 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color2 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton2.setBackgroundResource(color2);
                xview = recyclerView.findViewHolderForAdapterPosition(6).itemView;
                TextView fieldButton3 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color3 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton3.setBackgroundResource(color3);
                gameOver = true;
            } else if (answers[3].equals("x") && answers[4].equals("x") &&
                    answers[5].equals("x")) {
                // Middle row.
                winningLine = "3,4,5|x";
                player = winningLine;
                View xview = recyclerView.findViewHolderForAdapterPosition(3).itemView;
                TextView fieldButton1 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color1 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton1.setBackgroundResource(color1);
                xview = recyclerView.findViewHolderForAdapterPosition(4).itemView;
                TextView fieldButton2 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color2 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton2.setBackgroundResource(color2);
                xview = recyclerView.findViewHolderForAdapterPosition(5).itemView;
                TextView fieldButton3 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color3 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton3.setBackgroundResource(color3);
                gameOver = true;
            } else if (answers[1].equals("x") && answers[4].equals("x") &&
                    answers[7].equals("x")) {
                // Middle column.
                winningLine = "1,4,7|x";
                player = winningLine;
                View xview = recyclerView.findViewHolderForAdapterPosition(1).itemView;
                TextView fieldButton1 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color1 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton1.setBackgroundResource(color1);
                xview = recyclerView.findViewHolderForAdapterPosition(4).itemView;
                TextView fieldButton2 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color2 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton2.setBackgroundResource(color2);
                xview = recyclerView.findViewHolderForAdapterPosition(7).itemView;
                TextView fieldButton3 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color3 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton3.setBackgroundResource(color3);
                gameOver = true;
            } else if (answers[2].equals("x") && answers[5].equals("x") &&
                    answers[8].equals("x")) {
                // Right column.
                winningLine = "2,5,8|x";
                player = winningLine;
                View xview = recyclerView.findViewHolderForAdapterPosition(2).itemView;
                TextView fieldButton1 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color1 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton1.setBackgroundResource(color1);
                xview = recyclerView.findViewHolderForAdapterPosition(5).itemView;
                TextView fieldButton2 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color2 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton2.setBackgroundResource(color2);
                xview = recyclerView.findViewHolderForAdapterPosition(8).itemView;
                TextView fieldButton3 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color3 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton3.setBackgroundResource(color3);
                gameOver = true;
            } else if (answers[2].equals("x") && answers[4].equals("x") &&
                    answers[6].equals("x")) {
                // Anti-diagonal from the top-right cell.
                winningLine = "2,4,6|x";
                player = winningLine;
                View xview = recyclerView.findViewHolderForAdapterPosition(2).itemView;
                TextView fieldButton1 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color1 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton1.setBackgroundResource(color1);
                xview = recyclerView.findViewHolderForAdapterPosition(4).itemView;
                TextView fieldButton2 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color2 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton2.setBackgroundResource(color2);
                xview = recyclerView.findViewHolderForAdapterPosition(6).itemView;
                TextView fieldButton3 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color3 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton3.setBackgroundResource(color3);
                gameOver = true;
            } else if (answers[6].equals("x") && answers[7].equals("x") &&
                    answers[8].equals("x")) {
                // Bottom row, the last line checked for X.
                winningLine = "6,7,8|x";
                player = winningLine;
                View xview = recyclerView.findViewHolderForAdapterPosition(6).itemView;
                TextView fieldButton1 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color1 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton1.setBackgroundResource(color1);
                xview = recyclerView.findViewHolderForAdapterPosition(7).itemView;
                TextView fieldButton2 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color2 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton2.setBackgroundResource(color2);
                xview = recyclerView.findViewHolderForAdapterPosition(8).itemView;
                TextView fieldButton3 = xview.findViewById(R.id.info_text);
                @SuppressLint("DiscouragedApi")
                int color3 = getResources().getIdentifier("xwin",
                        "drawable", getPackageName());
                fieldButton3.setBackgroundResource(color3);
                gameOver = true;
            } else
                //Check for wins by O.
                if (answers[0].equals("o") && answers[1].equals("o") &&
                        answers[2].equals("o")) {
                    // O wins are tagged with the character "0", not the letter "o", so callers
                    // must compare against "|0".
                    winningLine = "0,1,2|0";
                    player = winningLine;
                    View xview = recyclerView.findViewHolderForAdapterPosition(0).itemView;
                    TextView fieldButton1 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color1 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton1.setBackgroundResource(color1);
                    xview = recyclerView.findViewHolderForAdapterPosition(1).itemView;
                    TextView fieldButton2 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color2 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton2.setBackgroundResource(color2);
                    xview = recyclerView.findViewHolderForAdapterPosition(2).itemView;
                    TextView fieldButton3 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color3 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton3.setBackgroundResource(color3);
                    gameOver = true;
                } else if (answers[0].equals("o") && answers[4].equals("o") &&
                        answers[8].equals("o")) {
                    // The O lines follow the same order as the X lines, so when both players hold
                    // a line, X is reported.
                    winningLine = "0,4,8|0";
                    player = winningLine;
                    View xview = recyclerView.findViewHolderForAdapterPosition(0).itemView;
                    TextView fieldButton1 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color1 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton1.setBackgroundResource(color1);
                    xview = recyclerView.findViewHolderForAdapterPosition(4).itemView;
                    TextView fieldButton2 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color2 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton2.setBackgroundResource(color2);
                    xview = recyclerView.findViewHolderForAdapterPosition(8).itemView;
                    TextView fieldButton3 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color3 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton3.setBackgroundResource(color3);
                    gameOver = true;
                } else if (answers[0].equals("o") && answers[3].equals("o") &&
                        answers[6].equals("o")) {
                    winningLine = "0,3,6|0";
                    player = winningLine;
                    View xview = recyclerView.findViewHolderForAdapterPosition(0).itemView;
                    TextView fieldButton1 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color1 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton1.setBackgroundResource(color1);
                    xview = recyclerView.findViewHolderForAdapterPosition(3).itemView;
                    TextView fieldButton2 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color2 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton2.setBackgroundResource(color2);
                    xview = recyclerView.findViewHolderForAdapterPosition(6).itemView;
                    TextView fieldButton3 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color3 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton3.setBackgroundResource(color3);
                    gameOver = true;
                } else if (answers[3].equals("o") && answers[4].equals("o") &&
                        answers[5].equals("o")) {
                    winningLine = "3,4,5|0";
                    player = winningLine;
                    View xview = recyclerView.findViewHolderForAdapterPosition(3).itemView;
                    TextView fieldButton1 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color1 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton1.setBackgroundResource(color1);
                    xview = recyclerView.findViewHolderForAdapterPosition(4).itemView;
                    TextView fieldButton2 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color2 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton2.setBackgroundResource(color2);
                    xview = recyclerView.findViewHolderForAdapterPosition(5).itemView;
                    TextView fieldButton3 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color3 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton3.setBackgroundResource(color3);
                    gameOver = true;
                } else if (answers[1].equals("o") && answers[4].equals("o") &&
                        answers[7].equals("o")) {
                    winningLine = "1,4,7|0";
                    player = winningLine;
                    View xview = recyclerView.findViewHolderForAdapterPosition(1).itemView;
                    TextView fieldButton1 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color1 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton1.setBackgroundResource(color1);
                    xview = recyclerView.findViewHolderForAdapterPosition(4).itemView;
                    TextView fieldButton2 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color2 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton2.setBackgroundResource(color2);
                    xview = recyclerView.findViewHolderForAdapterPosition(7).itemView;
                    TextView fieldButton3 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color3 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton3.setBackgroundResource(color3);
                    gameOver = true;
                } else if (answers[2].equals("o") && answers[5].equals("o") &&
                        answers[8].equals("o")) {
                    winningLine = "2,5,8|0";
                    player = winningLine;
                    View xview = recyclerView.findViewHolderForAdapterPosition(2).itemView;
                    TextView fieldButton1 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color1 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton1.setBackgroundResource(color1);
                    xview = recyclerView.findViewHolderForAdapterPosition(5).itemView;
                    TextView fieldButton2 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color2 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton2.setBackgroundResource(color2);
                    xview = recyclerView.findViewHolderForAdapterPosition(8).itemView;
                    TextView fieldButton3 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color3 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton3.setBackgroundResource(color3);
                    gameOver = true;
                } else if (answers[2].equals("o") && answers[4].equals("o") &&
                        answers[6].equals("o")) {
                    winningLine = "2,4,6|0";
                    player = winningLine;
                    View xview = recyclerView.findViewHolderForAdapterPosition(2).itemView;
                    TextView fieldButton1 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color1 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton1.setBackgroundResource(color1);
                    xview = recyclerView.findViewHolderForAdapterPosition(4).itemView;
                    TextView fieldButton2 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color2 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton2.setBackgroundResource(color2);
                    xview = recyclerView.findViewHolderForAdapterPosition(6).itemView;
                    TextView fieldButton3 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color3 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton3.setBackgroundResource(color3);
                    gameOver = true;
                } else if (answers[6].equals("o") && answers[7].equals("o") &&
                        answers[8].equals("o")) {
                    winningLine = "6,7,8|0";
                    player = winningLine;
                    View xview = recyclerView.findViewHolderForAdapterPosition(6).itemView;
                    TextView fieldButton1 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color1 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton1.setBackgroundResource(color1);
                    xview = recyclerView.findViewHolderForAdapterPosition(7).itemView;
                    TextView fieldButton2 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color2 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton2.setBackgroundResource(color2);
                    xview = recyclerView.findViewHolderForAdapterPosition(8).itemView;
                    TextView fieldButton3 = xview.findViewById(R.id.info_text);
                    @SuppressLint("DiscouragedApi")
                    int color3 = getResources().getIdentifier("owin",
                            "drawable", getPackageName());
                    fieldButton3.setBackgroundResource(color3);
                    gameOver = true;
                } else {
                    //TicTacToe checkDraw.
                    //DRAW is received when no empty cell left.
                    int empty = 0;
                    // Counts the "y" cells; a cell holding anything other than "y" counts as
                    // taken.
                    for (int i = 0; i < answers.length; i++)
                        if (answers[i].equals("y"))
                            empty++;
                    // With zero empty cells and no winning line, the board is a draw, for example
                    // x,o,x,x,o,o,o,x,x.
                    if (empty == 0) {
                        gameOver = true;
                        // "99" is the draw code, distinct from "-99" for a game still in progress.
                        player = "99";
                    }
                }
            return player;
        } catch (Exception ignored) {
            // Any failure, such as answers holding fewer than nine cells or a cell that is not
            // laid out, is reported as a game still in progress.
            return "-99";
        }
    }

    /**
     * Writes stat to the station column of the tbl_radio row whose iautoid equals autoId, through
     * a parameterised update.
     */
    private void saveRadioStation(String stat) {
        try {
            String[] idArgs;
            pendingName = "";
            values.clear();
            // values is cleared above, so station is the only column this update sets.
            values.put("station",
                    stat);
            pendingName = "tbl_radio";
            // The "?" is bound from idArgs, so the key is passed as an argument and not spliced
            // into the SQL text.
            whereClause = "iautoid = ? ";
            // autoId becomes the single bound argument; for example, autoId 3 gives {"3"} and
            // updates the row with iautoid 3.
            idArgs = new String[]{String.valueOf(autoId)};
            // If no row matches the key, nothing changes. Any exception from the update is
            // swallowed.
            dbHelper2.updateRow(pendingName, values, whereClause, idArgs);
        } catch (Exception ignored) {
        }
    }
}
