/*
 * Part of an Android activity that runs a grid-based matching game and keeps the shared state
 * behind it. setupGameBoard builds the grid in a RecyclerView with a GameAdapter, and
 * buildAnswerSummary tallies the answers recorded in answerList for display. Dialog callbacks link
 * the flow: a reset deletes saved rows, clears state through resetGame and reopens the start
 * dialog; a restart only reopens it; the settings callback passes the chosen spinner values on to
 * applyGameMode. Smaller helpers check for playlist file names, read track info from the music
 * service, request storage permission before importing media, and fill the animation spinner.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * GameAdapter item clicks reach this activity because setupGameBoard registers it with
 * setClickListener(this) each time it builds a new adapter.
 */
public class Games extends AppCompatActivity implements GameAdapter.ItemClickListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    private TextView elapsedTimeText;
    private Spinner   spinner;
    private Button gameButton;
    private TableLayout databaseTable;
    SwipeRefreshLayout swipeRefresh;
    private TextView issueText;
    private GameAdapter adapter;
    private RecyclerView recyclerView;
    private String   animateValue;
    private MusicService   musicService;
    private String[] options;
    /**
     * Constructed during field initialisation, so it exists before any lifecycle method runs and
     * is shared by every method that touches the database.
     */
    private DatabaseHelper dbHelper2 = new DatabaseHelper(this);
    /**
     * These four lists are cleared together by resetGame; answerList feeds buildAnswerSummary, and
     * answers2 is handed to each GameAdapter that setupGameBoard creates.
     */
    private ArrayList <String> gameMoves  = new ArrayList <String>();
    private ArrayList <String> entries  = new ArrayList <String>();
    private ArrayList <String> answers2 = new ArrayList <String>();
    private ArrayList <String> answerList  = new ArrayList <String>();
    private String   category;
    /**
     * Read as a string and also parsed as an int; "2", "6" and "9" are the grid sizes that
     * buildAnswerSummary labels.
     */
    private String   columnsSetting;
    private ContentValues contentValues;
    /**
     * Holds the game spinner's selected position as text, for example "1" for the second entry.
     */
    private String currentPage;
    private String category2, country, pendingName;
    private String statusText2;
    private String statusMessage, lastFilter;
    private ArrayList<String> fileList;
    private int 		autoId;
    private int      columnCount2;
    private boolean  checking;

    /**
     * Lowercasing only serves the emptiness test; the suffix test runs on the original string, so
     * "a.m3u" gives TRUE but "A.M3U" gives FALSE. A null string, or a non-empty one shorter than
     * three characters, makes a call throw, and the catch turns that into FALSE.
     */
    private Boolean isM3uFile(String str) {
        try {
            if (!str.toLowerCase(Locale.US).equals("")) {
                if (str.substring(str.length() - 3, str.length()).equals("m3u")) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            return Boolean.FALSE;
        }
        catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Has the DialogInterface.OnClickListener shape. It deletes from tbl_suokudosln with an empty
     * where clause and no arguments, then clears in-memory state before the start dialog opens, so
     * the new game cannot see the old board or lists.
     */
    private void onResetConfirmed(DialogInterface dialog, int which) {
        dbHelper2.delete("tbl_suokudosln", "", null);
        resetGame();
        showStartGameDialog();
    }

    /**
     * Clears the issue text, the board, all move and answer lists and the options, then stops the
     * timer and restores its label. This runs before showStartGameDialog, so the new game begins
     * from empty state.
     */
    private void resetGame() {
        showIssue("");
        resetBoard();
        gameMoves.clear();
        // Replaced with an empty array rather than null, so the field stays non-null after a
        // reset.
        options = new String[0];
        answerList.clear();
        entries.clear();
        answers2.clear();
        stopTimer();
        ((TextView) findViewById(R.id.txt_timer)).setText(R.string.lb_timer);
    }

    // Rebuilds the game grid; the game type decides the number of columns.
    private void setupGameBoard(String[] items, String[] items2, String gameType, String level) {
        // Null only before the first board is built. After that, the old adapter is detached and
        // emptied before a new one replaces it, so no stale item views stay in the layout.
        if (adapter != null) {
            recyclerView.removeAllViewsInLayout();
            recyclerView.setAdapter(null);
            adapter.clearItems();
        }
        switch (gameType) {
            case "0": {
                // Throws NumberFormatException if columnsSetting is not numeric, and the method
                // does not catch it.
                int columns = Integer.parseInt(columnsSetting);
                // Setting "2" maps to four grid columns, and any other value is used as is. For
                // example "6" gives six columns and "9" gives nine.
                int spanCount = columns == 2 ? 4 : columns;
                // Orientation 1 is GridLayoutManager.VERTICAL, and false means items are not laid
                // out in reverse.
                recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount, 1, false));
                adapter = new GameAdapter(this, items, items2, category, columnsSetting, answers2, columnCount2, checking);
                adapter.setClickListener(this);
                recyclerView.setAdapter(adapter);
                // Only game type "0" applies a difficulty level and starts the timer, and the
                // level string must parse as an int.
                applyLevel(Integer.parseInt(level));
                startTimer();
                break;
            }
            // Types "1" and "2" share a fixed three-column grid and start no timer.
            case "1":
            case "2":
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3, 1, false));
                adapter = new GameAdapter(this, items, items2, category, columnsSetting, answers2, columnCount2, checking);
                adapter.setClickListener(this);
                recyclerView.setAdapter(adapter);
                break;
            // Any other type builds no adapter, so the grid stays empty after the teardown above.
            default:
                break;
        }
        // Reached on every branch, so the progress indicator is hidden even when no grid was
        // built.
        showProgress(Boolean.FALSE);
    }

    // Counts how often each answer (1-9 or a-i) was given and labels the counts
    // for the current category and grid size.
    private String buildAnswerSummary() {
        // Slot k holds the count for digit k+1 and its matching letter, so "1" and "a" share slot
        // 0. Entries that match neither are ignored: ["1","a","3","x"] gives counts[0]=2 and
        // counts[2]=1.
        int[] counts = new int[9];
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < answerList.size(); i++) {
            switch (answerList.get(i)) {
                case "1":
                case "a":
                    counts[0]++;
                    break;
                case "2":
                case "b":
                    counts[1]++;
                    break;
                case "3":
                case "c":
                    counts[2]++;
                    break;
                case "4":
                case "d":
                    counts[3]++;
                    break;
                case "5":
                case "e":
                    counts[4]++;
                    break;
                case "6":
                case "f":
                    counts[5]++;
                    break;
                case "7":
                case "g":
                    counts[6]++;
                    break;
                case "8":
                case "h":
                    counts[7]++;
                    break;
                case "9":
                case "i":
                    counts[8]++;
                    break;
                default:
                    break;
            }
        }
        String n1 = String.valueOf(counts[0]);
        String n2 = String.valueOf(counts[1]);
        String n3 = String.valueOf(counts[2]);
        String n4 = String.valueOf(counts[3]);
        String n5 = String.valueOf(counts[4]);
        String n6 = String.valueOf(counts[5]);
        String n7 = String.valueOf(counts[6]);
        String n8 = String.valueOf(counts[7]);
        String n9 = String.valueOf(counts[8]);
        // The grid size decides how many counts appear. With "2", only the first four are shown,
        // so the example above with category "number" reads "1(2), 2(0), 3(1), 4(0)". "6" shows
        // six and "9" shows nine. Any other size or category falls through and returns an empty
        // string.
        switch (columnsSetting) {
            case "2":
                switch (category) {
                    case "fruits":
                        builder.append("watermelon(").append(n1).append("),cherry(").append(n2)
                                .append("),orange(").append(n3).append("), plum(").append(n4).append(")");
                        break;
                    case "number":
                        builder.append("1(").append(n1).append("), 2(").append(n2)
                                .append("), 3(").append(n3).append("), 4(").append(n4).append(")");
                        break;
                    case "animals":
                        builder.append("cheeta(").append(n1).append("), cow(").append(n2)
                                .append("), dog(").append(n3).append("), frog(").append(n4).append(")");
                        break;
                    case "letters":
                        builder.append("a(").append(n1).append("), b(").append(n2)
                                .append("), c(").append(n3).append("), d(").append(n4).append(")");
                        break;
                    case "flags":
                        builder.append("Australia(").append(n1).append("),Canada(").append(n2)
                                .append("), Brazil(").append(n3).append("), Beliguim(").append(n4).append(")");
                        break;
                    default:
                        break;
                }
                break;
            case "6":
                switch (category) {
                    case "fruits":
                        builder.append("watermelon(").append(n1).append("),cherry(").append(n2)
                                .append("), orange(").append(n3).append("), plum(").append(n4)
                                .append("), peach(").append(n5).append("),kiwi(").append(n6).append(")");
                        break;
                    case "number":
                        builder.append("1(").append(n1).append("),2(").append(n2)
                                .append("),3(").append(n3).append("), 4(").append(n4)
                                .append("), 5(").append(n5).append("), 6(").append(n6).append("), ");
                        break;
                    case "animals":
                        builder.append("cheeta(").append(n1).append("),cow(").append(n2)
                                .append("),dog(").append(n3).append("), frog(").append(n4)
                                .append("), horse(").append(n5).append("), lion(").append(n6).append("), ");
                        break;
                    case "letters":
                        builder.append("a(").append(n1).append("),b(").append(n2)
                                .append("),c(").append(n3).append("), d(").append(n4)
                                .append("), e(").append(n5).append("), f(").append(n6).append("), ");
                        break;
                    case "flags":
                        builder.append("Australia(").append(n1).append("),Canada(").append(n2)
                                .append("),Brazil(").append(n3).append("), Beliguim(").append(n4)
                                .append("),Italy(").append(n5).append("),UK(").append(n6).append(")");
                        break;
                    default:
                        break;
                }
                break;
            case "9":
                switch (category) {
                    case "fruits":
                        builder.append("watermelon(").append(n1).append("),cherry(").append(n2)
                                .append("), orange(").append(n3).append("), plum(").append(n4)
                                .append("),peach(").append(n5).append("), kiwi(").append(n6)
                                .append("), apple(").append(n7).append("),pineapple(").append(n8)
                                .append("), bananas(").append(n9).append("),");
                        break;
                    case "number":
                        builder.append("1(").append(n1).append("),2(").append(n2)
                                .append("),3(").append(n3).append("),4(").append(n4)
                                .append("),5(").append(n5).append("), 6(").append(n6)
                                .append("), 7(").append(n7).append("),8(").append(n8)
                                .append("), 9(").append(n9).append(")");
                        break;
                    case "animals":
                        builder.append("cheeta(").append(n1).append("),cow(").append(n2)
                                .append("),dog(").append(n3).append("), frog(").append(n4)
                                .append("),horse(").append(n5).append("), lion(").append(n6)
                                .append("), monkey(").append(n7).append("),snake(").append(n8)
                                .append("),tiger(").append(n9).append(")");
                        break;
                    case "letters":
                        builder.append("a(").append(n1).append("), b(").append(n2)
                                .append("), c(").append(n3).append("), d(").append(n4)
                                .append("), e(").append(n5).append("), f(").append(n6)
                                .append("), g(").append(n7).append("), h(").append(n8)
                                .append("), i(").append(n9).append(")");
                        break;
                    case "flags":
                        builder.append("Australia(").append(n1).append("),Canada(").append(n2)
                                .append("),Brazil(").append(n3).append("), Beliguim(").append(n4)
                                .append("),Italy(").append(n5).append("), UK(").append(n6)
                                .append("), Germany(").append(n7).append("),Japan(").append(n8)
                                .append("), USA(").append(n9).append("),");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return builder.toString();
    }

    // Reads the choices from the settings dialog and applies them.
    private void onSettingsConfirmed(View view, DialogInterface dialog, int which) {
        // The spinner field is reused for all four lookups and ends pointing at the style spinner.
        // Only the game spinner contributes its position; the other three contribute their
        // selected item's text.
        spinner = (Spinner) view.findViewById(R.id.spingame);
        currentPage = String.valueOf(spinner.getSelectedItemPosition());
        spinner = (Spinner) view.findViewById(R.id.spindecs);
        String decs = spinner.getSelectedItem().toString();
        spinner = (Spinner) view.findViewById(R.id.spinsize);
        String size = spinner.getSelectedItem().toString();
        spinner = (Spinner) view.findViewById(R.id.spinstyle);
        String style = spinner.getSelectedItem().toString();
        applyGameMode(decs, size, style, currentPage);
    }

    private void loadSettings() {
        try {
            // The separator is escaped because String.split takes a regular expression and a bare
            // "|" matches the empty string. Fields 0, 1 and 8 are read.
            String[] result = musicService.getTrackInfo().split("\\|");
            if (result.length > 2) {
                autoId = Integer.parseInt(result[0]);
                statusMessage = result[1];
                lastFilter = result[8];
            }
        } catch (Exception ex) {
        }
    }

    private void showIssue(String message) {
        // The TextView is looked up once and cached in issueText for later calls. An empty message
        // clears it, as resetGame does.
        if (issueText == null) {
            issueText = (TextView) findViewById(R.id.txt_issue);
        }
        issueText.setText(message);
    }

    /**
     * Unlike onResetConfirmed, this deletes nothing and clears no state; it only reopens the start
     * dialog.
     */
    private void onRestartConfirmed(DialogInterface dialog, int which) {
        showStartGameDialog();
    }

    private void checkStoragePermission() {
        try {
            // If the permission is missing, it is requested with request code 1 and no import
            // happens in this call. The grant result arrives later through the activity's
            // permission-result callback.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, DatabaseHelper.storagePermissions, 1);
            } else {
                // Import runs only when permission is already granted. A false return shows an
                // error in the issue text, while exceptions are ignored without any message.
                boolean boolReturn = importMediaFiles();
                if (boolReturn == false) {
                    showIssue("Error! Searching files!");
                }
            }
        } catch (Exception exceptExternal) {
        }
    }

    private void setupAnimateSpinner() {
        final Spinner spinAnimate = (Spinner) this.findViewById(R.id.spn_animate);
        // This local adapter hides the GameAdapter field of the same name, so filling this spinner
        // leaves the game grid's adapter alone.
        ArrayAdapter <CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.animate_values, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAnimate.setAdapter(adapter);
        spinAnimate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> parent, View v, int pos, long id) {
                // The selection is lowercased with Locale.US so the stored value does not depend
                // on the device language's case rules.
                Games.this.animateValue = parent.getSelectedItem().toString().toLowerCase(Locale. US);

            }
            @Override
            public void onNothingSelected(AdapterView <?> arg0) {
            }
        });
    }

}
