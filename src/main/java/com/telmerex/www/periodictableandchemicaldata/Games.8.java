/*
 * An Android screen that combines a station and media player with a number-grid puzzle game, both
 * backed by the shared `DatabaseHelper`. Button taps arrive as view tags in `btn_option`, which
 * sends them to playback helpers, option dialogs or the puzzle code. The playback helpers act on
 * `musicService` and its state codes. The puzzle path reads stored puzzle rows and may shuffle
 * them for the size-9 board. It then flattens every value into `answers2`, picks distinct indices
 * to reveal, rewrites `tbl_suokudosln` and passes the board to `setupGrid`. The puzzle code shares
 * the `contentValues` and `args` fields, which must hold a `ContentValues` and a String array
 * before `generateGame` or `saveSolutionRows` runs.
 */
package com.telmerex.www.periodictableandchemicaldata;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Games extends AppCompatActivity implements EventSource.Listener, SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {

    private SurfaceView surfaceView;
    private SeekBar playbackSeekBar;
    private MediaController mediaController;
    private Spinner spinner;
    private Button actionButton;
    SwipeRefreshLayout swipeRefresh;
    private Spinner stationSpinner;
    private TextView statusText;
    private String animateValue;
    private ImageView animationView;
    private MusicService musicService;
    private Intent intent;
    private String[] options;
    /**
     * Created when the field is initialised and used for every query, insert, update, delete and
     * random number on this screen.
     */
    private DatabaseHelper dbHelper2 = new DatabaseHelper(this);
    /**
     * Indices into `answers2` whose values are shown on the new board, stored as decimal strings
     * in the order they were chosen.
     */
    private ArrayList<String> blankIndices = new ArrayList<>();
    /**
     * Rows from query 9, each with fields joined by '^'. Field 0 holds the cell data, field 1 the
     * isolution id and field 2 the row number.
     */
    private ArrayList<String> gameMoves = new ArrayList<>();
    /**
     * Every cell value of the current puzzle in reading order. Between puzzle builds it also
     * serves as a one-element holder during row swaps.
     */
    private ArrayList<String> answers2 = new ArrayList<>();
    private String gameStatus = "";
    /**
     * Runs parallel to `answers2`, with one entry per value; it starts as "y" and revealed
     * positions are overwritten with their value.
     */
    private ArrayList<String> answerList = new ArrayList<>();
    /**
     * Exclusive upper bound for the random row picks used when shuffling the size-9 board.
     */
    private int swapRange;
    private int currentRow;
    private int currentCol;
    /**
     * Number of leading `gameMoves` rows that are flattened into `answers2`.
     */
    private int cellCount;
    private int columnCount;
    /**
     * Exclusive upper bound for the raw random index drawn for each revealed cell.
     */
    private int boardCells;
    private String category;
    private String columnsSetting;
    private ContentValues contentValues;
    private String[] args;
    private String currentIsolation;
    private boolean isReady;
    /**
     * Boxed flags: if one is still null when read as a boolean, it throws, and the catch block of
     * the calling method swallows that.
     */
    private Boolean repeatMode;
    private Boolean autoNextStation;
    private long elapsedMillis;
    private Boolean isPlaying;
    private boolean hideVideo;
    private Boolean allFilesShown;
    private String pendingName;
    private String country;
    private String category2;
    private String lastSelection;
    private String statusMessage;
    private String filterLabel;
    private ArrayList<String> fileList;
    /**
     * Station entries; `playStation` expects each one to contain '|' with the URL as its second
     * field.
     */
    private String[] resultArray;
    private String lastEntry;
    private int selectedCount;
    private boolean checking;
    private int matchIndex;

    /**
     * Reads the animation spinner, turns the choice into a drawable name, starts that frame
     * animation and schedules a stop after 3 to 10 seconds. Any failure is swallowed, including a
     * name that matches no drawable, and then nothing animates.
     */
    private void startAnimation() {

        try {
            Timer t = new Timer();
            String str;

            spinner = findViewById(R.id.spn_animate);

            str = spinner.getSelectedItem().toString();

            animateValue = str.toLowerCase(Locale.US);

            // "none" returns before any view is touched.
            if (animateValue.equals("none")) return;

            // The switch keys are lower case, so this lower-cased copy is what gets matched; the
            // card cases then replace `animateValue` with their drawable base name.
            str = animateValue.toLowerCase(Locale.US);

            int animationTime = 5000;

            boolean timer1 = true;

            // a non-zero number selects one of the numbered variants of the animation
            int rn;

            switch (str) {
                case "ballerina":
                    rn = dbHelper2.randomNumber(2);
                    break;
                case "cards-aces":
                    rn = dbHelper2.randomNumber(6);
                    animateValue = "cardsaces";
                    break;
                case "cards-queens":
                    rn = dbHelper2.randomNumber(6);
                    animateValue = "cardsqueens";
                    break;
                case "cards-mix":
                    rn = dbHelper2.randomNumber(6);
                    animateValue = "cardsmixs";
                    break;
                case "cards-kings":
                    rn = dbHelper2.randomNumber(6);
                    animateValue = "cards";
                    break;
                case "coin":
                    rn = dbHelper2.randomNumber(7);
                    // Coin and "prsissors" animations get no timed stop, so they keep running
                    // after they start.
                    timer1 = false;
                    break;
                case "cash":
                    rn = 0;
                    break;
                case "dice":
                    rn = 0;
                    break;
                case "prsissors":
                    rn = dbHelper2.randomNumber(6);
                    timer1 = false;
                    break;
                default:
                    rn = 0;
                    break;
            }

            // A zero keeps the bare name, e.g. "dice"; a non-zero value is appended, so
            // "cards-aces" with 3 becomes "cardsaces3".
            if (rn != 0) {
                animateValue += rn;
            }

            // `getIdentifier` looks the drawable up by name in this package and returns 0 when
            // none exists.
            animationView.setBackgroundResource(getResources().getIdentifier(animateValue, "drawable", getPackageName()));

            AnimationDrawable anim20 = (AnimationDrawable) animationView.getBackground();

            anim20.start();

            // A result of 0 to 3 gives 3000 ms and 4 to 10 give n × 1000 ms, e.g. 7 gives 7000;
            // any other value keeps the 5000 ms default.
            int aniNumTime = dbHelper2.randomNumber(11);

            switch (aniNumTime) {
                case 0:
                case 1:
                case 2:
                case 3:
                    animationTime = 3000;
                    break;
                case 4:
                    animationTime = 4000;
                    break;
                case 5:
                    animationTime = 5000;
                    break;
                case 6:
                    animationTime = 6000;
                    break;
                case 7:
                    animationTime = 7000;
                    break;
                case 8:
                    animationTime = 8000;
                    break;
                case 9:
                    animationTime = 9000;
                    break;
                case 10:
                    animationTime = 10000;
                    break;
            }

            if (timer1) {

                // The task runs on the `Timer`'s own thread once the chosen delay has passed.
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        anim20.stop();
                    }
                }, animationTime);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Acts only when the service reports state 4. With auto-next on, it stops playback and
     * advances before building the message, so the message shows the new position; otherwise it
     * asks the user to act.
     */
    private void handleConnectTimeout() {
        try {
            if (musicService.getState() == 4) {
                String msg;
                if (autoNextStation) {
                    stopPlayback();
                    skipTrack(true);
                    msg = "Timeout!! connect failure..next station . connecting " + musicService.getPosition();
                } else {
                    msg = "Timeout!! connect failure.. select new station or increase connect time via settings, try again";
                }
                setTryText(msg);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Routes a tapped button by its lower-cased tag. The tag is read before the try block, so a
     * view without a tag throws to the caller.
     */
    private void btn_option(View v) {

        String tag = v.getTag().toString().toLowerCase(Locale.US);

        try {

            switch (tag) {

                case "btn_hide":

                    Button button = findViewById(R.id.btn_hide);

                    String message;

                    // When video is hidden, this press shows it again: it clears the flag, stops
                    // playback, restarts through `updatePlayButton(true)` and leaves the switch
                    // without a message.
                    if (musicService.isVideo()) {

                        if (hideVideo) {

                            hideVideo = false;

                            button.setBackgroundResource(R.drawable.vidon);

                            stopPlayback();

                            updatePlayButton(true);

                            break;

                        } else {

                            hideVideo = true;

                            button.setBackgroundResource(R.drawable.vidoff);

                            message = "Video display hidden";
                        }

                    } else {

                        // With no video playing, the hidden flag is forced off and the icon reset,
                        // so a later video starts visible.
                        hideVideo = false;
                        button.setBackgroundResource(R.drawable.vidon);
                        message = "No Video is playing.";
                    }

                    showIssue(message);

                    break;

                case "btn_get_allfiles":

                    // Toggles between the full station list and the local-file path, which first
                    // goes through the storage permission check, and swaps the button icon to
                    // match.
                    if (!allFilesShown) {

                        loadStations("All", "All", "");
                        allFilesShown = true;
                        v.setBackgroundResource(R.drawable.radionew);

                    } else {

                        allFilesShown = false;
                        checkStoragePermission();
                        v.setBackgroundResource(R.drawable.musbtn);
                    }

                    break;

                case "btn_prevf":

                    seekBackward();

                    break;

                case "btn_nextf":

                    seekForward();

                    break;

                case "btn_save1":

                    markFavorite();

                    break;

                case "btn_get_files":

                    checkStoragePermission();

                    break;

                case "btn_add_c":

                    showOptionDialog("Add Categories", 1);

                    break;

                case "btn_add":

                    showOptionDialog("Station Name:", 2);

                    break;

                case "btn_power":

                    // Closes this activity and every activity below it in the same task affinity.
                    finishAffinity();

                    break;

                case "btn_previous":

                    skipTrack(false);

                    break;

                case "btn_stop":

                    stopPlayback();

                    break;

                case "btn_play":

                    updatePlayButton(true);

                    break;

                case "btn_go":

                    openFullscreen();

                    break;

                case "btn_next":

                    skipTrack(true);

                    break;

                case "btn_sounddwn":

                    break;

                case "btn_soundmute":

                    break;

                case "btn_soundup":

                    break;

                case "btn_settings":

                    showOptionDialog("Settings:", 3);

                    break;

                // Dialog modes used here are 0 for edit, 1 for categories, 2 for station name and
                // 3 for settings.
                case "btn_edit":

                    showOptionDialog("Edit Station", 0);

                    break;
            }

        } catch (Exception ignored) {
        }

    }

    /**
     * Runs only when the player is ready, the service state is 0, the filter is not "-99", the
     * spinner exists and results are present. The first entry whose trimmed, lower-cased text
     * contains the filter is selected and played. For example, "jazz" matching entry 2 selects
     * position 2 and plays it. With no match, "" is passed and `playStation` returns at once.
     */
    private void selectSearchedStation() {
        if (!isReady) return;
        int state = musicService.getState();
        if (!filterLabel.equals("-99") && state == 0 && stationSpinner != null && resultArray.length > 0) {
            stationSpinner.setSelection(0);
            String selected = "";
            for (int j = 0; j < resultArray.length; j++) {
                if (resultArray[j].toLowerCase(Locale.US).trim().contains(filterLabel.toLowerCase(Locale.US).trim())) {
                    matchIndex = j;
                    selected = resultArray[j];
                    stationSpinner.setSelection(j);
                    break;
                }
            }
            playStation(selected, matchIndex);
        }
        // Reached on every ready call, whether or not a search ran.
        resetTimer();
    }

    private void skipTrack(Boolean forward) {
        try {
            if (!isReady) return;
            // `elapsedMillis` is reset only when the service reports that the move succeeded; the
            // timer is reset either way.
            boolean ok = forward ? musicService.playNext() : musicService.playPrevious();
            if (ok) { elapsedMillis = 0; }
            resetTimer();
        } catch (Exception ignored) {
        }
    }

    /**
     * Copies the stored row of puzzle `isol` from `tbl_suokudo` into `tbl_suokudosln`, then
     * reloads the game. `isol` is concatenated unquoted into the SQL and passed to
     * `Integer.valueOf`, so it must be numeric.
     */
    private void saveSolutionRows(String isol) {

        String solution2;
        ArrayList<String> list2 = new ArrayList<>();
        String[] sl;

        try {

            String sql = "select snumbers,rownumber,game_type,game_size,compnumids,gamelevel,slnnumbers from tbl_suokudo ";
            String where = " where isolution = " + isol + " Limit 1";

            // Each row comes back as one '^'-joined string in select-list order, which the split
            // indices below assume.
            list2 = dbHelper2.queryRows(27, where, sql, 0);

            if (list2.isEmpty()) {

                return;

            } else {

                // `contentValues` is shared with `generateGame`, so leftover keys are cleared
                // first.
                contentValues.clear();

                for (int b = 0; b < list2.size(); b++) {

                    solution2 = list2.get(b);
                    sl = solution2.split("\\^");

                    contentValues.put("snumbers", sl[0]);
                    contentValues.put("isolution", Integer.valueOf(isol));
                    contentValues.put("rownumber", sl[1]);
                    contentValues.put("compnumids", sl[4]);
                    contentValues.put("slnnumbers", sl[6]);
                    // The `gametype` column is filled from field 5, the selected `gamelevel`
                    // value.
                    contentValues.put("gametype", sl[5]);

                    if (!dbHelper2.insertRow("tbl_suokudosln", contentValues)) {
                        showIssue("Error in creating solution!");
                        break;

                    }

                }

                // Runs even when the insert failed and the loop broke early.
                loadGame("0");

            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Acts only when the service confirms the stop. It restores the play icon and, for video,
     * hides the surface, resizes and reloads the station list for the current category and
     * country.
     */
    private void stopPlayback() {
        try {
            if (musicService.stop()) {
                actionButton = findViewById(R.id.btn_play);
                actionButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable", getPackageName()));
                if (musicService.isVideo()) {
                    surfaceView.setVisibility(View.GONE);
                    resizeVideo();
                    loadStations(category2, country, "");
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void stopMusicService() {
        try {
            if (intent != null) stopService(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Ignores entries without '|'. The URL in the second field must pass `checkStation` before the
     * whole `fileList` and the position go to the service with the current auto-next and repeat
     * flags. `resetTimer` still runs when the check fails.
     */
    private void playStation(String selected, int position) {
        try {
            if (!selected.contains("|")) return;
            String url = selected.split("\\|")[1];
            if (checkStation(url)) {
                updateControls(false);
                musicService.playList(fileList, position, autoNextStation, repeatMode);
                playbackSeekBar.setProgress(0);
                playbackSeekBar.setMax(100);
            }
            resetTimer();
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a new puzzle. It loads rows for the category and size, may shuffle them, flattens all
     * values, chooses `levelSteps` distinct indices to reveal, rewrites the solution table and
     * draws the grid. Any runtime failure ends it with "Error! Load".
     */
    private void generateGame(Integer levelSteps) {
        try {
            String[] gg;
            String clauseString;
            int mm_type;
            int x2, x3, x4, x5, h, indices, from, to;
            String aa2, plm, aa3, s;
            String[] solu2, snumbers;
            Random rand2, rand3;

            answers2.clear();
            answerList.clear();
            rand3 = new Random();

            switch (category) {
                case "number": mm_type = 0; break;
                case "animals": mm_type = 1; break;
                case "fruits": mm_type = 2; break;
                case "flags": mm_type = 3; break;
                default: mm_type = -1; break;
            }

            // The four built-in categories share one pool of rows; any other category must match
            // `game_type` exactly.
            switch (mm_type) {
                case 0: case 1: case 2: case 3:
                    clauseString = " where game_type in ('animals','number','fruits','flags')"; break;
                default: clauseString = " where game_type = " + "'" + category + "'"; break;
            }

            clauseString += " and game_size = " + "'" + columnsSetting + "'";

            gameMoves = dbHelper2.queryRows(9, clauseString, "", 0);

            contentValues.clear();

            // An empty result makes `get(0)` throw, which reaches the catch block. Otherwise the
            // first row's isolution, field 1, selects the `tbl_suokudo` row whose `game_type` is
            // set to the current category.
            gg = (gameMoves.get(0)).split("\\^");

            contentValues.put("game_type", category);

            args[0] = gg[1];

            if (!dbHelper2.updateRow("tbl_suokudo", contentValues, "isolution = ?", args)) {

                showIssue("Error in saving user info!");
            }

            // Only size "9" shuffles rows. It first swaps two rows below `swapRange`, then swaps
            // within bands offset by `currentRow` and `currentCol`. For example, with `swapRange`
            // 3, `currentRow` 3 and x4 = 1, row 4 is swapped with a row from 3 to 5. Every offset
            // index must stay below `gameMoves.size()`.
            if (columnsSetting.equals("9")) {

                x4 = rand3.nextInt(swapRange);

                x5 = rand3.nextInt(swapRange);

                answers2.add(gameMoves.get(x4));

                gameMoves.set(x4, gameMoves.get(x5));
                gameMoves.set(x5, answers2.get(0));

                // the same first position is swapped again, shifted by currentRow and then by currentCol
                from = rand3.nextInt(swapRange) + currentRow;
                to = currentRow + x4;

                answers2.clear();
                answers2.add(gameMoves.get(to));

                gameMoves.set(to, gameMoves.get(from));
                gameMoves.set(from, answers2.get(0));

                from = rand3.nextInt(swapRange) + currentCol;
                to = x4 + currentCol;

                answers2.clear();
                answers2.add(gameMoves.get(to));

                gameMoves.set(to, gameMoves.get(from));
                gameMoves.set(from, answers2.get(0));

            }

            answers2.clear();

            // The solution table is emptied before the new rows are written.
            dbHelper2.deleteRows("tbl_suokudosln", "", null);

            answers2.clear();

            // Each of the first `cellCount` rows splits field 0 on '|' into `columnCount` pieces.
            // Each piece then adds 2 comma-separated values, or 3 for sizes "9" and "6". For
            // example, "1,5,9" adds 1, 5 and 9 with a "y" flag each.
            for (x2 = 0; x2 < cellCount; x2++) {

                options = new String[0];
                options = gameMoves.get(x2).split("\\^");

                String coluno = options[0];

                String sp[] = coluno.split("\\|");

                for (x3 = 0; x3 < columnCount; x3++) {

                    s = sp[x3];

                    int m = 0;

                    aa2 = (s.split("\\,"))[m];
                    plm = (s.split("\\,"))[m + 1];

                    answers2.add(aa2);
                    answers2.add(plm);

                    answerList.add("y");
                    answerList.add("y");

                    if (columnsSetting.equals("9") || columnsSetting.equals("6")) {

                        aa3 = (s.split("\\,"))[m + 2];

                        answers2.add(aa3);
                        answerList.add("y");
                    }

                }

            }

            String str = "0";

            blankIndices.clear();

            rand2 = new Random();

            StringBuilder stringBuilder1 = new StringBuilder();

            // Draws candidate indices until `levelSteps` distinct ones are collected. `levelSteps`
            // must not exceed the number of distinct indices that can be drawn, or the retries
            // never end.
            for (x5 = 0; x5 < levelSteps; x5++) {

                indices = rand2.nextInt(boardCells);

                // Sizes "2" and "6" remap the raw index into bands, and on shared boundaries the
                // first branch wins. For example, 4 under size "2" takes the first branch and
                // becomes 0 to 3. Other sizes keep the raw index.
                switch (columnsSetting)

                {

                    case "2":

                        if (indices >= 0 && indices <= 4) {

                            indices = rand2.nextInt(4);

                        } else if (indices >= 4 && indices <= 8) {

                            indices = rand2.nextInt(4) + 3;

                        } else if (indices >= 8 && indices <= 12) {

                            indices = rand2.nextInt(6) + 8;

                        } else if (indices >= 12 && indices <= 16) {

                            indices = rand2.nextInt(5) + 10;
                        }

                        break;

                    case "6":

                        if (indices >= 4 && indices <= 8) {

                            indices = rand2.nextInt(8);

                        } else if (indices >= 8 && indices <= 17) {

                            indices = rand2.nextInt(7) + 10;

                        } else if (indices >= 17 && indices <= 26) {

                            indices = rand2.nextInt(16) + 15;

                        } else if (indices >= 26 && indices <= 30) {

                            indices = rand2.nextInt(20) + 8;

                        } else if (indices >= 30 && indices <= 36) {

                            indices = rand2.nextInt(7) + 18;
                        }

                        break;
                }

                // Earlier picks are compared as strings, and only once the list holds at least one
                // entry.
                String[] matchStr = stringBuilder1.toString().split("\\,");

                boolean match = true;

                if (stringBuilder1.toString().contains(","))

                {

                    for (int rnt = 0; rnt < matchStr.length; rnt++) {

                        if (matchStr[rnt].equals(Integer.toString(indices))) {

                            match = false;

                            break;

                        }

                    }

                }

                if (match) {

                    blankIndices.add(String.valueOf(indices));

                    stringBuilder1.append(Integer.toString(indices)).append(",");

                    if (x5 == levelSteps - 1) break;

                } else {

                    // repeat this step with a new index
                    x5--;

                    if (x5 < 0) x5 = 0;

                }

            }

            // Values are joined with commas and the trailing comma dropped, so [4, 7, 2] becomes
            // "4,7,2". An empty list makes `substring` throw, and the same applies to the blank
            // list below.
            StringBuilder answerString = new StringBuilder();

            for (x5 = 0; x5 < answers2.size(); x5++) {

                answerString.append(answers2.get(x5)).append(",");
            }

            StringBuilder answerString2 = new StringBuilder(answerString.substring(0, answerString.length() - 1));

            stringBuilder1 = new StringBuilder();

            for (x5 = 0; x5 < blankIndices.size(); x5++) {

                stringBuilder1.append(blankIndices.get(x5)).append(",");
            }

            StringBuilder stringPuzzle = new StringBuilder(stringBuilder1.substring(0, stringBuilder1.length() - 1));

            solu2 = (stringPuzzle.toString().split("\\,"));

            Integer.parseInt(columnsSetting);

            // One placeholder "y" per value; only revealed positions are replaced below.
            String[] solu3 = new String[answerList.size()];

            for (x5 = 0; x5 < (answerList.size()); x5++) solu3[x5] = "y";

            contentValues.clear();

            // Writes one row for every `gameMoves` entry, not only the first `cellCount`. Each row
            // carries the same index list, answer string and `gameStatus`.
            for (h = 0; h < gameMoves.size(); h++) {

                options = new String[0];

                snumbers = options = gameMoves.get(h).split("\\^");

                contentValues.put("snumbers", snumbers[0]);
                contentValues.put("isolution", Integer.valueOf(options[1]));
                contentValues.put("rownumber", options[2]);
                contentValues.put("compnumids", stringPuzzle.toString());
                contentValues.put("slnnumbers", answerString2.toString());
                contentValues.put("gametype", gameStatus);

                if (!dbHelper2.insertRow("tbl_suokudosln", contentValues)) {
                    showIssue("Error in creating solution!");
                    break;
                }

            }

            // Copies each revealed value into both arrays, so a blank index 5 with `answers2[5]`
            // equal to "8" sets `solu3[5]` to "8". The index must be below `answers2.size()`.
            for (x5 = 0; x5 < blankIndices.size(); x5++) {

                int n2 = Integer.parseInt(blankIndices.get(x5));

                plm = answers2.get(n2);

                answerList.set(n2, plm);

                solu3[n2] = plm;

            }

            saveSudokuProgress();

            // `setupGrid` receives the revealed values, the chosen indices as strings and "0" for
            // both remaining arguments.
            setupGrid(solu3, solu2, str, str);
        } catch (RuntimeException e) {
            showIssue("Error! Load");
        }
    }

    /**
     * Clears the solution table before `resetGame`, then refills it from the saved rows of
     * `currentIsolation`, which also reloads the board; the table then holds only that puzzle's
     * copied row.
     */
    private void onResetConfirmed(DialogInterface dialog, int which) {

        dbHelper2.deleteRows("tbl_suokudosln", "", null);
        resetGame();
        saveSolutionRows(currentIsolation);
    }
}
