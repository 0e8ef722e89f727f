package com.telmerex.www.periodictableandchemicaldata;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import app.evlavex.BoardAdapter;
import app.evlavex.ChemDatabaseHelper;
import app.evlavex.ServiceBinder;
import java.util.ArrayList;
import java.util.Locale;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Arrays;
import java.util.Collections;
import android.graphics.Color;
import android.view.Display;
import android.annotation.TargetApi;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;
import androidx.core.view.GestureDetectorCompat;
import com.appbrain.p;
import com.appbrain.r;
import com.appbrain.v;

/**
 * Activity for the picture-matching game screens. The current category and item count decide which
 * of the nine tiles txt_1 to txt_9 are shown and which drawables they carry.
 *
 * Activity that hosts the grid games, background music controls and saving of stations, categories
 * and countries. Board cells live in answers as "x", "o" or "y", where "y" marks an empty cell.
 *
 * Activity hosting the grid puzzle and both tic-tac-toe modes; the selection screen and the game
 * screen are shown or hidden by toggling the visibility of their tables and buttons.
 *
 * Hosts three game modes picked by currentPage: "1" is noughts and crosses against the device, "2"
 * is two players on one device, and any other value is the number-grid puzzle driven by the
 * NumberPicker.
 */
public class Games extends AppCompatActivity implements
        BoardAdapter.ItemClickListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener

{


    /**
     * Holder of surfaceView; surfaceCreated hands it to the service's media player, and
     * pendingRunnable attaches it again when video becomes visible while isPlaying is set.
     */
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private SeekBar playbackSeekBar;
    private TextView durationText;
    /**
     * Minute-tick receiver built by registerTimeTickReceiver; unregisterTimeTickReceiver drops it
     * in onPause, onStop, the stop-timer menu item and after the full solution is revealed.
     */
    private BroadcastReceiver timeTickReceiver;
    private TextView elapsedTimeText;
    private MediaController mediaController;
    private Spinner spinner;
    private Resources resources;
    private Button actionButton;
    /**
     * Database helper used for the station list, the startup duration read, seek-bar conversion
     * and the bookkeeping in retrieve; dbHelper2 below serves the game tables, settings and most
     * writes. Both are built with the activity as their context while the activity object is
     * constructed.
     */
    private ChemDatabaseHelper dbHelper = new ChemDatabaseHelper(this);
    private TableLayout tableLayout;
    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;
    private EditText inputText;
    private TextView hintText;
    private ProgressBar progressBar;
    SwipeRefreshLayout swipeRefresh;
    NestedScrollView scrollView;
    private Spinner stationSpinner;
    private Spinner levelSpinner;
    private TextView statusText;
    private Button moreBut;
    /**
     * Grid adapter; it stays null until setupGameBoard first runs, and buildBoard uses that null
     * to tell that no board was built during start-up.
     */
    private BoardAdapter adapter;
    private RecyclerView recyclerView;
    private String filename;
    private AnimationDrawable loadingAnimation;
    private ImageView imageView;
    private ImageView animationView;
    /**
     * Set by musicConnection when the bound service connects. A disconnect leaves the reference in
     * place, so isReady is the flag that says whether it may be used.
     */
    private MusicService musicService;
    private TableLayout boardTable;
    /**
     * Service intent, created once in onStart; while it is non-null later starts neither bind nor
     * start the service again, and stopMusicService stops it in onDestroy.
     */
    private Intent intent;
    private TextView createdView;
    private CheckBox checkBox;
    /**
     * Scratch array: generateGame splits each stored row into it, and resetGame replaces it with
     * an empty array.
     */
    private String[] options;

    private ChemDatabaseHelper dbHelper2 = new ChemDatabaseHelper(this);

    /**
     * Positions of the fixed (given) cells as decimal strings, such as "5" or "40"; onCellClick
     * refuses to change any cell listed here.
     */
    private ArrayList<String> cellLabels = new ArrayList<>();
    /**
     * Rows read for the chosen puzzle, which generateGame shuffles. A non-empty list counts as a
     * game in progress for start_chk and loadGameWithPrompt; resetGame empties it.
     */
    private ArrayList<String> gameMoves = new ArrayList<>();
    /**
     * Undo stack of "position=previous" strings, the previous value being "99" when the cell was
     * empty; undo pops the last entry.
     */
    private ArrayList<String> entries = new ArrayList<>();
    /**
     * The player's current value for every cell, "y" when empty. It must stay as long as answers2,
     * because saveSudokuProgress and the checks index both lists with the same position.
     */
    private ArrayList<String> answerList = new ArrayList<>();
    /**
     * Difficulty text from applyGameMode, written as gametype in every generated solution row;
     * start_chk resets the game first when it equals "1" or "2".
     */
    private String gameStatus = "";
    /**
     * The full solution, one value per cell in board order; generateGame also uses it briefly as a
     * one-slot buffer while swapping rows, before rebuilding it.
     */
    private ArrayList<String> answers2 = new ArrayList<>();

    /**
     * autoCheck, enabled, visible and canPlay all start as TRUE, each taken from the one above;
     * assigning one later leaves the others as they are. autoCheck makes a wrong finished puzzle
     * offer the check dialog, enabled lets a tap write the picker value, and canPlay allows puzzle
     * taps at all.
     */
    private Boolean autoCheck = Boolean.TRUE;
    private Boolean enabled = autoCheck;
    private Boolean visible = autoCheck;
    private Boolean canPlay = visible;

    /**
     * Elapsed count for the puzzle: each minute tick adds one, applyLevel sets it from a resumed
     * game, stopTimer shows 0:00, and saveSudokuProgress stores it as elapsedtime.
     */
    private Integer currentTurn = 0;

    /**
     * Shuffle bounds for generateGame: partner rows are drawn from 0 to gridRows-1, then offset by
     * currentRow and currentCol. applyGameMode sets them per board; 3x3 gives 3, 6 and 3.
     */
    private int gridRows = 3, currentRow = 0, currentCol = 0;
    /**
     * generateGame reads cellCount rows with columnCount groups each, and boardCells is the total
     * number of cells: 4x2x2 = 16 for 2x2, 6x2x3 = 36 for 2x3 and 9x3x3 = 81 for 3x3.
     */
    private int cellCount = 9, columnCount = 3, boardCells = 81;

    /**
     * category names the symbol set ("number", "letters", "fruits", "animals", "flags", "cross"
     * and others), and columnsSetting is the board key: "2", "6", "9", or "10" for noughts and
     * crosses.
     */
    private String category = "", columnsSetting = "";
    /**
     * Shared ContentValues: each writer clears it before filling it, so two writes must never be
     * interleaved.
     */
    private ContentValues values = new ContentValues();
    /**
     * Shared one-slot where-args array; generateGame, saveSetiings, saveSudokuProgress and
     * retrieve each overwrite slot 0 before using it.
     */
    private String[] args = new String[1];
    private String lastUrl = "";
    private boolean connected = false;
    private int currentIndex = 2;
    private ArrayList<String> gameRows = new ArrayList<>();
    private String defaultValue = "499", currentPage = "0";
    /**
     * Noughts-and-crosses board, nine slots holding "x", "o" or "y" for empty, in reading order
     * from top left. The slots are null until resetBoard fills them.
     */
    private String[] answers = new String[9];
    /**
     * currentPlayer is the mark a tap places; opponentSymbol is the mark the device plays in mode
     * "1". resetBoard sets them back to "x" and "o".
     */
    private String currentPlayer = "x", opponentSymbol = "o";
    /**
     * Two-cell pairs of winning lines; findLineMove maps entry i to the missing third cell, for
     * example entry 0 "0,1" to 2 and entry 17 "0,8" to 4. The first fifteen are neighbouring
     * pairs, the last seven the two outer cells of a line; 22 entries in all.
     */
    private String[] boardKeys = { "0,1", "0,3", "0,4",
            "1,2", "1,4", "2,4", "2,5", "3,4", "3,6", "4,5",
            "4,6", "4,7", "4,8", "6,7", "7,8",
            "0,2", "0,6", "0,8", "2,8", "2,6", "3,5", "6,8" };
    /**
     * How many boardKeys entries the device searches in findLineMove: 10 on easy, 17 on medium,
     * all 22 on hard. It stays 0 until a level is chosen, and 0 makes that search find nothing.
     */
    private Integer boardSize = 0;
    /**
     * Id of the stored puzzle waiting to be loaded; "-99" means none.
     */
    private String currentIsolation = "-99";
    /**
     * Set by checkWinner once a line or a full board ends the game, and cleared by resetBoard;
     * taps then only show "Restart Game!".
     */
    private Boolean gameOver = false;

    /**
     * True between the service connecting and disconnecting; every playback path checks it before
     * using musicService.
     */
    private boolean isReady = false;

    /**
     * autoNextStation is the continuous-play setting: a failed connect, a connect timeout or a
     * finished track then moves on to the next station.
     */
    private Boolean audioReady = false, autoNextStation = false;
    /**
     * Connect timeout in ms. pendingRunnable adds 1000 to elapsedMillis per poll and calls
     * handleConnectTimeout on reaching it; the settings hold it as seconds and "000" is appended,
     * so "15" gives 15000.
     */
    private long durationMillis2 = 25000L;
    /**
     * Milliseconds since the last successful connect or skip, advanced by the poller and reset
     * when a station connects.
     */
    private long elapsedMillis = 0L;
    private long durationMillis = 1000L; // interval in millis
    private Handler handler = new Handler();

    private Boolean isPlaying = false;

    private boolean hideVideo = false; // Track visibility state
    /**
     * Starts TRUE (taken from canPlay), so the first btn_get_allfiles press imports device media
     * and the next lists all stations.
     */
    private Boolean allFilesShown = canPlay;
    private String pendingName = "";

    /**
     * Station filters used by loadStations; "All" drops that filter, and country may also be
     * "Favorites" or "MusicVideos".
     */
    private String country = "All", category2 = "All";
    private String whereClause = "";
    private String statusMessage = "";
    private String lastFilter = "";
    /**
     * Text from the rcur_title setting that selectSearchedStation looks for in the station list;
     * "-99" means there is nothing to look for.
     */
    private String filterLabel = "-99";
    private ArrayList<String> tempValues = new ArrayList<>();
    private int lastIndex = -99;
    private ArrayList<String> tempList = new ArrayList<>();
    private String[] resultArgs = new String[1];
    private String lastSelection = "";
    /**
     * Screen width in pixels, measured by applyLayoutSizes and passed to each BoardAdapter.
     */
    private int columnCount2 = 0;
    /**
     * True in landscape; set by applyLayoutSizes and passed to each BoardAdapter.
     */
    private boolean checking = false;
    /**
     * Index of the chosen station in resultArray and fileList, set by the station spinner and by
     * selectSearchedStation and used by the play button.
     */
    private int matchIndex = 0;


    /**
     * Once-a-second playback poller. It reposts itself only while the service is bound and ready,
     * and an exception before the repost also ends the chain, so scheduleUpdate is what starts it
     * again. Each pass syncs the video surface, the time labels and seek bar, the play button and
     * the status text, then checks for a finished track and for a connect timeout.
     */
    private Runnable pendingRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Process.setThreadPriority applies to the calling thread, here the thread whose
                // looper the handler was created on.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND); // Set priority

                if (musicService != null && isReady) {
                    StringBuilder timefx = new StringBuilder();
                    long currentPosition = musicService.getCurrentPosition();
                    long totalDuration = musicService.getDuration();


                    // Video is shown only while btn_hide has not hidden it; the display is
                    // attached only when isPlaying is set, and resizeVideo then fits the surface
                    // to the picture.
                    if (musicService.isVideo) {

                        if (!hideVideo) {
                            if (surfaceView.getVisibility() != View.VISIBLE) {
                                if (surfaceHolder != null && musicService.mediaPlayer != null) {
                                    surfaceView.setVisibility(View.VISIBLE);

                                    if (isPlaying) {
                                        musicService.mediaPlayer.setDisplay(surfaceHolder);
                                    }
                                    resizeVideo();
                                }
                            }
                        } else {
                            surfaceView.setVisibility(View.INVISIBLE);
                        }
                    } else {

                        // Audio-only playback takes the surface out of the layout (GONE) instead
                        // of just making it invisible.
                        if (surfaceView.getVisibility() == View.VISIBLE) {

                            surfaceView.setVisibility(View.GONE);
                        }

                    }


                    // Counted per poll rather than read from the player, so a stalled connect
                    // still reaches durationMillis2: 25 polls at the 25000 default.
                    elapsedMillis += 1000L;
                    timefx.append("").append(dbHelper2.formatDuration(currentPosition));
                    elapsedTimeText.setText(timefx);

                    timefx.setLength(0);
                    timefx.append("").append(dbHelper2.formatDuration(totalDuration));
                    durationText.setText(timefx);

                    // The seek bar runs 0 to 100 (playStation sets the maximum), and the helper
                    // turns position and duration into that percentage.
                    int position = dbHelper2.getProgressPercentage(totalDuration, currentPosition);
                    playbackSeekBar.setProgress(position);

                    // Reposted before the finish check below, so that check can cancel this repost
                    // with removeCallbacks.
                    handler.postDelayed(this, 1000L);
                    loadSettings();
                    setTryText(musicService.statusMessage);
                    updatePlaybackState();
                    // State 1 with a position of 0 or -1 is taken as the end of a track. Removing
                    // the callbacks stops polling, and it restarts only if onPlaybackFinished
                    // moves on through skipTrack, whose scheduleUpdate posts the poller again.
                    if (musicService.playerState == 1 && (currentPosition == 0 || currentPosition == -1)) {

                        handler.removeCallbacks(pendingRunnable);
                        onPlaybackFinished(Boolean.TRUE);
                    }


                    // Reset after each check, so handleConnectTimeout runs at most once per
                    // durationMillis2 span.
                    if (elapsedMillis >= durationMillis2) {

                        handleConnectTimeout();
                        elapsedMillis = 0;

                    }
                }
            } catch (Exception e) {

            }
        }
    };


    /**
     * Bind callbacks: connecting stores the service taken from the binder, marks it ready and
     * tries the remembered station; disconnecting only clears isReady.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder is cast to ServiceBinder, so the bound service must return that type from
            // its bind.
            musicService = ((ServiceBinder) service).service;
            isReady = true;

            selectSearchedStation();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

            isReady = false;
        }
    };
    private TextView activeView;
    private int autoId;
    private Button gameButton;
    private TableLayout databaseTable;
    private TextView issueText;
    private String   animateValue;
    private String statusText2;
    private ArrayList<String> fileList = new ArrayList<>();
    private TextView infoText;
    SwipeRefreshLayout swipeRefreshLayout;
    private TextView labelText;
    private ArrayList<String> answerList2;
    private String[] resultArray;
    private Boolean loaded;
    private long durationMillis1;
    private String currPlayPath;
    private String status;
    private int selectedIndex;
    private String lastEntry;
    private int selectedCount;
    private ArrayList<String> savedGames = new ArrayList<String>();
    private String puzzleValues = "";
    private long elapsedTime;
    private boolean gameActive;
    private Boolean defaultGame;
    private String tableName;
    private String selectQuery;
    private String filterMethod;
    private ArrayList<String> itemList = new ArrayList<>();
    private String stationName;
    private String directLink;
    private String pendingDirect;
    private String requestId;
    private RemoteClient remoteClient;
    private String serviceResult;
    private int taskMode;
    private ArrayList<String> answersList = new ArrayList<>();
    private long positionMillis;
    private String stationUrl;
    private String stationFilter;
    private ArrayList<String> stationNames;
    private ArrayList<String> stationUrls;
    private Boolean surfaceReady;


    private void startBufferAnimation() {

        // The "buffer1" drawable must be an animation list, since the background is cast to
        // AnimationDrawable; updatePlaybackState stops it again in states 0 and 1.
        String anime_loc = "buffer1";

        imageView.setBackgroundResource(getResources()
                .getIdentifier(anime_loc, "drawable", getPackageName()));

        loadingAnimation = (AnimationDrawable) imageView.getBackground();

        loadingAnimation.start();
    }


    private void showStartGameDialog(){

        // Builds the game chooser: the type spinner's listener shows or hides the level, size and
        // style rows, the positive button hands all choices to onSettingsConfirmed, and Cancel
        // falls back to startGame with the saved settings.
        AlertDialog.Builder alert = new AlertDialog.Builder(Games.this);
        alert.setTitle("Start Game:");

        LayoutInflater inflater = getLayoutInflater();

        final View layout = inflater.inflate(R.layout.start_layout, null);//create dialog

        spinner = (Spinner) layout.findViewById(R.id.spingame);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(Games.this,
               R.array.game_types, R.layout.spinner_txt_1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // The chosen game type decides which of the level, size and style options are shown
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions follow R.array.game_types and become currentPage in
                // onSettingsConfirmed; applyGameMode treats 0 as the puzzle, 1 as the device game,
                // 2 as two players and 3 as the selection screen.
                switch (i){
                    case 2:
                    case 3:
                        levelSpinner = (Spinner) layout.findViewById(R.id.spindecs);
                        levelSpinner.setVisibility(View.GONE);

                        levelSpinner = (Spinner) layout.findViewById(R.id.spinsize);
                        levelSpinner.setVisibility(View.GONE);

                        levelSpinner = (Spinner) layout.findViewById(R.id.spinstyle);
                        levelSpinner.setVisibility(View.GONE);

                        TextView sizeView = (TextView) layout.findViewById(R.id.txt_size);
                        sizeView.setVisibility(View.GONE);

                        TextView levelView = (TextView) layout.findViewById(R.id.txt_level);
                        levelView.setVisibility(View.GONE);

                        TextView styleView = (TextView) layout.findViewById(R.id.txt_style);
                        styleView.setVisibility(View.GONE);

                        break;
                    case 1:

                        levelSpinner = (Spinner) layout.findViewById(R.id.spindecs);
                        levelSpinner.setVisibility(View.VISIBLE);

                        // The device game reuses the level spinner with its own list;
                        // applyGameMode matches "easy", "medium" or "hard" from it.
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(Games.this,
                                R.array.game_ti_tac_levels,
                                android.R.layout.simple_spinner_item);

                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        levelSpinner.setAdapter(adapter);


                        levelSpinner = (Spinner) layout.findViewById(R.id.spinsize);
                        levelSpinner.setVisibility(View.GONE);

                        levelSpinner = (Spinner) layout.findViewById(R.id.spinstyle);
                        levelSpinner.setVisibility(View.GONE);

                        sizeView = (TextView) layout.findViewById(R.id.txt_size);
                        sizeView.setVisibility(View.GONE);

                        levelView = (TextView) layout.findViewById(R.id.txt_level);
                        levelView.setVisibility(View.VISIBLE);

                        styleView = (TextView) layout.findViewById(R.id.txt_style);
                        styleView.setVisibility(View.GONE);

                        break;
                    case 0:

                        levelSpinner = (Spinner) layout.findViewById(R.id.spindecs);
                        levelSpinner.setVisibility(View.VISIBLE);

                        // Going back to the puzzle restores the puzzle levels, because case 1 may
                        // have replaced this adapter.
                        adapter = ArrayAdapter.createFromResource(Games.this,
                                R.array.game_levels,
                                android.R.layout.simple_spinner_item);

                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        levelSpinner.setAdapter(adapter);

                        levelSpinner = (Spinner) layout.findViewById(R.id.spinsize);
                        levelSpinner.setVisibility(View.VISIBLE);

                        levelSpinner = (Spinner) layout.findViewById(R.id.spinstyle);
                        levelSpinner.setVisibility(View.VISIBLE);

                        sizeView = (TextView) layout.findViewById(R.id.txt_size);
                        sizeView.setVisibility(View.VISIBLE);

                        levelView = (TextView) layout.findViewById(R.id.txt_level);
                        levelView.setVisibility(View.VISIBLE);

                        styleView = (TextView) layout.findViewById(R.id.txt_style);
                        styleView.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Initial adapters for the three option spinners; the type listener above may later swap
        // the level list. The shared spinner field ends up pointing at the style spinner.
        spinner = (Spinner) layout.findViewById(R.id.spindecs);
        ArrayAdapter<CharSequence> adapter_m = ArrayAdapter.createFromResource(Games.this, R.array.game_levels,
                R.layout.spinner_txt_1);
        adapter_m.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter_m);

        spinner = (Spinner) layout.findViewById(R.id.spinsize);
        adapter_m = ArrayAdapter.createFromResource(Games.this, R.array.size_values,
                R.layout.spinner_txt_2);
        adapter_m.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter_m);

        spinner = (Spinner) layout.findViewById(R.id.spinstyle);
        adapter_m = ArrayAdapter.createFromResource(Games.this, R.array.style_values,
                R.layout.spinner_txt_3);
        adapter_m.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter_m);

        alert.setView(layout).setPositiveButton("Select Game:", (dialog1, which) -> {
            onSettingsConfirmed(layout, dialog1, which);
        }).setNegativeButton("Cancel", (dialog12, which) -> {
            startGame();
        });


        //Create alert dialog object
        alert.create();

        //display dialog
        alert.show();

    }

    private void loadGameFromSpinner(View layout, DialogInterface dialog, int which) {
        // Entries look like "12-fair-number-Size 9" (built by showLoadGameDialog's query), so the
        // text before the first "-" is the puzzle id; the leading entry has no "-" and gives
        // "-99". With the upload box ticked the current game is uploaded first, and RetrieveTask
        // loads currentIsolation once the upload returns.
        Boolean checked = ((CheckBox) layout.findViewById(R.id.chk_upload)).isChecked();
        spinner = (Spinner) layout.findViewById(R.id.spinload);
        String str = spinner.getSelectedItem().toString();

        if(str.contains("-")){
            String[] parts = str.split("\\-");
            str = parts[0].trim();
            currentIsolation = str;
        }else{
            str="-99";
            currentIsolation = str;
        }

        if(checked) {
            uploadCurrentGame();
        } else {
            if(!currentIsolation.equals("-99")){

                loadGameWithPrompt(currentIsolation);
            }
        }

    }

    private void updatePlayButton(Boolean isPlaying) {

        // Play button handler. In state 3 with a prepared player only the icon changes; in any
        // other state the icon becomes pause and togglePlayback stops the stream or starts the
        // station at matchIndex. Nothing happens until the service is bound.
        try {
            if (isReady == true) {

                if (musicService.playerState == 3) {

                    if (musicService.isPrepared) {

                        actionButton = findViewById(R.id.btn_play);
                        actionButton.setBackgroundResource(getResources()
                                .getIdentifier("start_play", "drawable", getPackageName()));
                    }
                } else {

                    actionButton = findViewById(R.id.btn_play);
                    actionButton.setBackgroundResource(getResources()
                            .getIdentifier("pause1", "drawable", getPackageName()));

                    togglePlayback(0, 0, matchIndex, Boolean.FALSE);
                }
            }
        }catch (Exception ex){

        }
    }

    private void registerTimeTickReceiver() {
        // A receiver already registered (onResume after a new board) is replaced, so each
        // minute counts once.
        unregisterTimeTickReceiver();
        try {
            // ACTION_TIME_TICK is delivered once a minute while registered; each delivery adds one
            // to currentTurn and shows the new count.
            timeTickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {

                        try {
                            // updateTimer formats the count as m:ss, so after 65 ticks the label
                            // reads 1:05.
                            currentTurn += 1;
                            updateTimer(currentTurn);
                        } catch (Exception ex) {

                        }
                    }
                }
            };
            IntentFilter timeTickFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
            registerReceiver(timeTickReceiver, timeTickFilter);
        } catch (Exception ex) {

        }
    }

    private void updatePlaybackState() {

        // Maps the service's playerState to the play icon, the status image and the buffer
        // animation. State 5 also stops playback, state 4 starts the buffer animation, and states
        // 1 and 4 refresh autoId and lastFilter from the track info; any other value changes
        // nothing.
        try {
            setTryText(musicService.statusMessage);

            switch (musicService.playerState){

                case 0:
                    imageView.setBackgroundResource (getResources()
                            .getIdentifier("connect", "drawable", getPackageName()));


                    if (loadingAnimation != null && loadingAnimation.isRunning()) {

                        loadingAnimation.stop();
                    }
                    break;

                case 2:

                    actionButton = findViewById(R.id.btn_play);
                    actionButton.setBackgroundResource(getResources()
                            .getIdentifier("start_play", "drawable", getPackageName()));

                    imageView.setBackgroundResource(getResources()
                            .getIdentifier("connect", "drawable", getPackageName()));

                    break;

                case 3:

                    actionButton = findViewById(R.id.btn_play);
                    actionButton.setBackgroundResource(getResources()
                            .getIdentifier("start_play", "drawable", getPackageName()));


                    break;

                case 1:

                    actionButton = findViewById(R.id.btn_play);
                    actionButton.setBackgroundResource(getResources()
                            .getIdentifier("pause1", "drawable", getPackageName()));

                    imageView.setBackgroundResource(getResources()
                            .getIdentifier("connect", "drawable", getPackageName()));

                    if (loadingAnimation != null && loadingAnimation.isRunning()) {

                        loadingAnimation.stop();
                    }

                    loadSettings();
                    break;

                case 5:

                    actionButton = findViewById(R.id.btn_play);
                    actionButton.setBackgroundResource(getResources()
                            .getIdentifier("start_play", "drawable", getPackageName()));
                    stopPlayback();


                    break;

                case 4:

                    actionButton = findViewById(R.id.btn_play);
                    actionButton.setBackgroundResource(getResources()
                            .getIdentifier("start_play", "drawable", getPackageName()));

                    loadSettings();
                    startBufferAnimation();

            }

        } catch (Exception ex) {

        }


    }


private boolean saveStation(String src,String url){

    // The URL is lower-cased for validation only; the station is stored as entered.
    Boolean source =  isM3uFile(url.toLowerCase(Locale.US));

    // Adds a station only when the address ends in "m3u" and both filter names are set. The names
    // are turned into stored values by lookup; an empty lookup throws into the catch and returns
    // false. After an attempted insert the list is reloaded and true is returned even if the
    // insert failed, the message telling which.
    try {
        if (source) {
            if (country.length()>0 && category2.length()>0){
                values.clear();

                // Quotes are doubled so that names with an apostrophe stay valid SQL
                ArrayList query = dbHelper2.queryRows(17,
                       "where country = '"+country.replace("'", "''")+"'",
                        " tbl_country ");
                // The first value the lookup returns is what the station row stores for its
                // country, and likewise for its category below.
                values.put("country", (String) query.get(0));

                query.clear();

                query = dbHelper2.queryRows(17,
                        "where category = '"+category2.replace("'", "''")+"'",
                        " tbl_categories ");
                values.put("category", (String) query.get(0));

                values.put("station", url);
                values.put("location", src);

                boolean createSuccessful = dbHelper2.insert("tbl_radio", values);

                if (createSuccessful) {
                    showIssue("Successfully Saved!");
                } else {
                    showIssue("Error! Check data,try again!");
                }
                loadStations(category2, country, "");
                return true;
            }
            showIssue("Incorrect Url! (don't use mu3,https)");
            return false;
        } else {
            showIssue("Incorrect Url! (don't use mu3,https)");
        }
    }catch (Exception ex){

    }

    return false;
}

    private void shareGame(String iGameId, DialogInterface dialogInterface, int inti) {
        // Offers the puzzle id as plain text through the chooser; an ActivityNotFoundException is
        // reported as no email clients.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Sudoku Game No. " + iGameId+" . "+getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please try Sudoku Game No. " + iGameId);
        try {
            startActivity(Intent.createChooser(emailIntent, "Please wait, Sending mail.."));
        } catch (ActivityNotFoundException ex) {
            showIssue("There are no email clients installed.");
        }

    }

    private void unregisterTimeTickReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as when onPause and then onStop both call this; catching it makes repeated
        // calls harmless.
        try{
            if(timeTickReceiver !=null) {unregisterReceiver(timeTickReceiver);}
        }catch (IllegalArgumentException e){
            //not registered
        }
    }

    /**
     * Sizes the player buttons, the image and the nine text cells from the current screen width
     * and orientation; when setDefaults is true it then calls loadGame("0"), so a missing view
     * stops that call too.
     */
    private void applyLayoutSizes(Boolean setDefaults) {
        try {
            Point screenSize = new Point();
            getWindowManager().getDefaultDisplay().getSize(screenSize);
            columnCount2 = screenSize.x;
            checking = false;
            Configuration config = resources.getConfiguration();
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                checking = true;
            }
            // Seven player buttons share one width of about an eighth of the screen: 1080 px gives
            // (int)(1080/8.2 - 10) = 121, with height 108 in portrait (0.9) or 72 in landscape
            // (0.6).
            int btnWidth = (int)(((double)columnCount2/8.2)-10);
            int btnHeight;
            if(checking){
                btnHeight = (int)((btnWidth*.6));
            }else {
                btnHeight = (int)((btnWidth*.9));
            }
            ViewGroup.LayoutParams layoutParams;
            actionButton = findViewById(R.id.btn_prevf);
            // All seven buttons and the status image are handed the same LayoutParams object, so
            // they always size together.
            layoutParams = actionButton.getLayoutParams();
            layoutParams.width = btnWidth;
            layoutParams.height = btnHeight;
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_previous);
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_hide);
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_next);
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_nextf);
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_stop);
            actionButton.setLayoutParams(layoutParams);
            actionButton = findViewById(R.id.btn_play);
            actionButton.setLayoutParams(layoutParams);
            imageView.setLayoutParams(layoutParams);
            // Board key to cell count: "2" uses 4, "10" (noughts and crosses) 3, and "6" and "9"
            // themselves. A non-numeric columnsSetting, such as the empty starting value, throws
            // here into the catch, leaving the nine cells unsized and skipping loadGame.
            int i = Integer.parseInt(columnsSetting);
            int c = i;
            if(i==2){
                c = 4;
            } else if(i==10){
                c = 3;
            }
            // columnCount2/(c+1) is integer division before the 1.05 factor: 1080 px with "9"
            // gives 108 * 1.05 = 113.4, rounded to 113, with height 84 in portrait.
            int txtWidth = (int) Math.round(columnCount2/(c+1)*1.05);
            int txtHeight;
            if(checking){
                txtHeight = (int)((txtWidth*.5));
            }else {
                txtHeight = (int)((txtWidth*.75));
            }
            TextView textView = findViewById(R.id.txt_1);
            layoutParams = textView.getLayoutParams();
            layoutParams.width = txtWidth;
            layoutParams.height = txtHeight;
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_2);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_3);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_4);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_5);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_6);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_7);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_8);
            textView.setLayoutParams(layoutParams);
            textView = findViewById(R.id.txt_9);
            textView.setLayoutParams(layoutParams);
            if(setDefaults) {
                loadGame("0");
            }
        }catch (Exception ee){
        }
    }




    private void applyItemCount(final String itemCount) {
        // Sets which of the nine picker tiles show and which images they carry for itemCount, then
        // the picker range to match. Letters return early because they also set the a-i labels; an
        // unknown category returns before the range changes, so the previous range stays.
        NumberPicker numberPicker=(NumberPicker)findViewById(R.id.numpick);

        // Clearing first stops a letters list from an earlier board from staying shown over a
        // numeric range.
        numberPicker.setDisplayedValues(null);

        switch (itemCount) {
            case "2":
                // Board key "2": txt_3 and txt_4 are shown and txt_5 to txt_9 hidden; txt_1 and
                // txt_2 keep their visibility here.
                activeView = findViewById(R.id.txt_3);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_4);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_5);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_6);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_7);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_8);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_9);
                activeView.setVisibility(View.GONE);
                switch (category){
                    case "fruits":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.watermelon));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cherry));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.orange));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.plum));
                        break;
                    case "number":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c1));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c2));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c3));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c4));


                        break;
                    case "animals":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cheetah));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cowh));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.dogh));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.frogh));
                        break;
                    case "letters":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.a));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.b));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.d));
                        numberPicker.setMaxValue(4);
                        numberPicker.setMinValue(1);
                        numberPicker.setValue(1);
                        numberPicker.setDisplayedValues(new String[]{"a", "b", "c", "d"});
                        return;

                    case "flags":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.australia));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.canada));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.brazil));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.beliguim));

                        break;
                    default:
                        return;
                }
                numberPicker.setMaxValue(4);
                numberPicker.setMinValue(1);
                numberPicker.setValue(1);
                break;
            case "6":
                // Board key "6" shows txt_3 to txt_6 and hides the last three.
                activeView = findViewById(R.id.txt_3);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_4);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_5);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_6);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_7);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_8);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_9);
                activeView.setVisibility(View.GONE);
                switch (category) {
                    case "fruits":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.watermelon));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cherry));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.orange));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.plum));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.peach));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.kiwi));

                        break;
                    case "number":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c1));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c2));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c3));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c4));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c5));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c6));

                        break;
                    case "animals":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cheetah));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cowh));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.dogh));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.frogh));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.horseh));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.lionh));
                        break;
                    case "letters":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.a));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.b));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.d));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.e));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.f));


                        numberPicker.setMaxValue(6);
                        numberPicker.setMinValue(1);
                        numberPicker.setValue(1);
                        numberPicker.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f"});
                        return;

                    case "flags":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.australia));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.canada));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.brazil));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.beliguim));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.italy));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.uk));

                        break;
                    default:
                        return;
                }
                numberPicker.setMaxValue(6);
                numberPicker.setMinValue(1);
                numberPicker.setValue(1);
                break;
            case "9":
                // Board key "9" shows all nine tiles.
                activeView = findViewById(R.id.txt_3);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_4);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_5);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_6);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_7);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_8);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_9);
                activeView.setVisibility(View.VISIBLE);

                switch (category) {
                    case "fruits":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.watermelon));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cherry));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.orange));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.plum));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.peach));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.kiwi));
                        activeView = findViewById(R.id.txt_7);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.apple));
                        activeView = findViewById(R.id.txt_8);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.pineapple));
                        activeView = findViewById(R.id.txt_9);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.banana));

                        break;
                    case "number":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c1));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c2));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c3));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c4));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c5));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c6));
                        activeView = findViewById(R.id.txt_7);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c7));
                        activeView = findViewById(R.id.txt_8);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c8));
                        activeView = findViewById(R.id.txt_9);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c9));

                        break;
                    case "animals":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cheetah));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cowh));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.dogh));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.frogh));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.horseh));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.lionh));
                        activeView = findViewById(R.id.txt_7);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.monh));
                        activeView = findViewById(R.id.txt_8);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.snakeh));
                        activeView = findViewById(R.id.txt_9);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.tigerh));

                        break;
                    case "letters":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.a));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.b));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.d));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.e));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.f));
                        activeView = findViewById(R.id.txt_7);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.g));
                        activeView = findViewById(R.id.txt_8);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.h));
                        activeView = findViewById(R.id.txt_9);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.i));

                        numberPicker.setMaxValue(9);
                        numberPicker.setMinValue(1);
                        numberPicker.setValue(1);
                        numberPicker.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i"});
                        return;

                    case "flags":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.australia));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.canada));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.brazil));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.beliguim));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.italy));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.uk));
                        activeView = findViewById(R.id.txt_7);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.germany));
                        activeView = findViewById(R.id.txt_8);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.japn));
                        activeView = findViewById(R.id.txt_9);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.usa));
                        break;
                    default:
                        return;
                }
                numberPicker.setMaxValue(9);
                numberPicker.setMinValue(1);
                numberPicker.setValue(1);
                break;
            case "10":
                // Board key "10" (noughts and crosses) leaves only txt_1 and txt_2, and for
                // "cross" they carry the X and O pictures used to choose who starts.
                activeView = findViewById(R.id.txt_3);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_4);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_5);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_6);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_7);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_8);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_9);
                activeView.setVisibility(View.GONE);
                switch (category) {
                    case "fruits":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.watermelon));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cherry));
                        break;
                    case "number":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c1));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c2));

                        break;
                    case "animals":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cheetah));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cowh));
                        activeView = findViewById(R.id.txt_3);

                        break;
                    case "letters":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.a));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.b));


                        numberPicker.setMaxValue(2);
                        numberPicker.setMinValue(1);
                        numberPicker.setValue(1);
                        numberPicker.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f"});
                        return;

                    case "cross":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.x));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.o));
                        break;
                    case "flags":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.australia));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.canada));
                        break;
                    default:
                        return;
                }
                numberPicker.setMaxValue(2);
                numberPicker.setMinValue(1);
                numberPicker.setValue(1);
                break;
        }

    }

    private void uploadCurrentGame() {
        // Sends every stored solution row plus a trailing "columnsSetting^category" entry, for
        // example "9^number", when a network is active; RetrieveTask reports the service's answer
        // in onPostExecute.
        String compPlayer = "";
        gameRows.clear();
        gameRows = dbHelper2.queryRows(
                27,
                compPlayer,
                "Select snumbers,rownumber,slnnumbers,gametype," +
                        "compnumids,isolution from " +
                        "tbl_suokudosln order by rownumber");
        // A new task is made on every call, since an AsyncTask instance can be executed only once.
        AsyncTask<String, Void, Void> task2 =
                new RetrieveTask();
        if (!gameRows.isEmpty()) {
            String gDetails = columnsSetting +
                  "^" + category;
            gameRows.add(gDetails);
            // Task mode 0 makes the task upload these rows.
            taskMode = 0;
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
                // isConnectedOrConnecting also accepts a network that is still coming up.
                connected = networkInfo != null && networkInfo.isConnectedOrConnecting();
                if (connected) {
                    task2.execute();
                    return;
                }
            }
            // Reached when connectivityManager is null or no network is active.
            showIssue("No Network found");
        } else {
            showIssue("No current game to upload!");
        }
    }

    private void onPlayClick(View view) {
        // Registered as the media controller's next listener in setupMediaController, so this
        // moves to the next station.
        skipTrack(true);
    }

    private void onStopClick(View view) {
        // Registered as the media controller's previous listener, so this moves to the previous
        // station.
        skipTrack(false);
    }

    private void seekForward() {
        // Jumps 5 s ahead and clamps at the end: at 58000 of 60000 it seeks to 60000. With a
        // duration of 0 or less nothing happens.
        try {
            int position = musicService.getCurrentPosition();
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

    private void seekBackward() {
        // Jumps 5 s back and clamps at 0: from 3000 it seeks to 0. Seeking needs a positive
        // duration, so nothing happens otherwise.
        try {
            int position = musicService.getCurrentPosition();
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

    private void setTryText(String message) {
        // setSelected(true) is what lets a marquee-ellipsized TextView scroll its text.
        hintText = findViewById(R.id.txt_try);
        hintText.setText(message);
        hintText.setSelected(true);
    }

    private static boolean canScrollUp(View view, int direction) {
        // Direction -1 asks whether the view can still scroll toward its top.
        return view.canScrollVertically(direction);
    }

    /**
     * Queues pendingRunnable to run once, 1000 ms from now. Any exception, such as from a missing
     * handler, is ignored.
     */
    private void scheduleUpdate() {
        try {
            handler.removeCallbacks(pendingRunnable);
            handler.postDelayed(pendingRunnable, 1000);
        } catch (Exception ignored) {
        }
    }

    private boolean allAnswersYes() {
        // True when every board slot is "y", meaning no mark has been placed; adj_wheel uses it to
        // allow choosing who starts. A null slot (before resetBoard) throws and also counts as
        // empty.
        try {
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

    private void saveCategoryOrCountry(String categoryOrCountry, int options) {
        // Option 0 inserts a country name and option 1 a category name; any other option writes
        // nothing.
        try {
            String defaultCountry = "";
            pendingName = "";
            values.clear();
            switch (options) {
                case 0 -> {
                    values.put("country", categoryOrCountry);
                    pendingName = "tbl_country";
                    defaultCountry = String.valueOf(autoId);
                    dbHelper2.insert(pendingName,
                            values);
                }
                case 1 -> {
                    values.put("category", categoryOrCountry);
                    pendingName = "tbl_categories";
                    dbHelper2.insert(pendingName,
                            values);
                }
            }
        } catch (Exception ignored) {
        }
    }

    private String checkWinner(String countryName, String category) {
        // Reads the shared answers board rather than its arguments. It returns "a,b,c|x" for an X
        // line, "a,b,c|0" (the digit zero) for an O line, "99" for a full board with no line, or
        // "-99". X lines are tested first, and a found line also paints its three cells with xwin
        // or owin and sets gameOver.
        try {
            String player = "-99";
            player = "-99";
            String[] winIndexes = player.split("\\|");
            String winningLine;
            if (answers[0].equals("x") && answers[1].equals("x") &&
                    answers[2].equals("x")) {
                winningLine = "0,1,2|x";
                player = winningLine;
                // Painting needs all three view holders; one that is not laid out comes back null,
                // which throws into the catch and returns "-99" before gameOver is set.
                View xview = recyclerView.findViewHolderForAdapterPosition(0).itemView;
                TextView fieldButton1 = xview.findViewById(R.id.info_text);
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
                gameOver = true;
            } else if (answers[0].equals("x") && answers[4].equals("x") &&
                    answers[8].equals("x")) {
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
                    // Example: eight marks and one "y" leave empty at 1, so no result is returned
                    // and play goes on.
                    for (int i = 0; i < answers.length; i++)
                        if (answers[i].equals("y"))
                            empty++;
                    if (empty == 0) {
                        gameOver = true;
                        player = "99";
                    }
                }
            return player;
        } catch (Exception ignored) {
            return "-99";
        }
    }

    private void saveRadioStation(String stat) {
        // Replaces the stream address of the station row whose iautoid is autoId, the id last read
        // from the service's track info by loadSettings.
        try {
            String[] idArgs;
            pendingName = "";
            values.clear();
            values.put("station",
                    stat);
            pendingName = "tbl_radio";
            whereClause = "iautoid = ? ";
            idArgs = new String[]{String.valueOf(autoId)};
            dbHelper2.update(pendingName, values, whereClause, idArgs);
        } catch (Exception ignored) {
        }
    }

    private Boolean isM3uFile(String str) {
        // True only when the last three characters are "m3u": "list.m3u" passes, "list.m3u8" and
        // "" fail, and a string shorter than three characters throws into the catch and fails.
        // Callers lower-case the address first.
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

    private void onClearTableConfirmed(DialogInterface dialog, int which) {
        // Deleting every solution row before the reset is what makes the next start a new game
        // instead of a resume of the saved one.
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
        // resetBoard also sets currentPlayer back to "x" and clears gameOver.
        resetBoard();
        gameMoves.clear();
        options = new String[0];
        answerList.clear();
        entries.clear();
        answers2.clear();
        // stopTimer also removes pendingRunnable from the handler, so the playback display stops
        // updating until scheduleUpdate runs again.
        stopTimer();
        ((TextView) findViewById(R.id.txt_timer)).setText(R.string.lb_timer);
    }

    // Rebuilds the game grid; the game type decides the number of columns.
    private void setupGameBoard(String[] items, String[] items2, String gameType, String level) {
        // The old adapter is detached and emptied before a new one is made, so recycled cell views
        // do not keep the previous board.
        if (adapter != null) {
            recyclerView.removeAllViewsInLayout();
            recyclerView.setAdapter(null);
            adapter.clearItems();
        }
        switch (gameType) {
            case "0": {
                int columns = Integer.parseInt(columnsSetting);
                // Span per board key: "2" (2x2) uses 4 columns, "6" uses six and "9" nine.
                int spanCount = columns == 2 ? 4 : columns;
                recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount, 1, false));
                adapter = new BoardAdapter(this, items, items2, category, columnsSetting, answers2, columnCount2, checking);
                adapter.setClickListener(this);
                recyclerView.setAdapter(adapter);
                // level is the saved elapsed count, so applyLevel restores the timer before
                // startTimer registers the minute receiver; only the puzzle runs the timer.
                applyLevel(Integer.parseInt(level));
                startTimer();
                break;
            }
            case "1":
            case "2":
                // Both noughts-and-crosses modes use a fixed 3-column grid and no timer.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3, 1, false));
                adapter = new BoardAdapter(this, items, items2, category, columnsSetting, answers2, columnCount2, checking);
                adapter.setClickListener(this);
                recyclerView.setAdapter(adapter);
                break;
            default:
                break;
        }
        showProgress(Boolean.FALSE);
    }

    // Counts how often each answer (1-9 or a-i) was given and labels the counts
    // for the current category and grid size.
    private String buildAnswerSummary() {
        // Example: answerList ["1","a","y","2"] gives 2 for the first item and 1 for the second,
        // "y" being skipped. Only board keys "2", "6" and "9" with the five listed categories
        // produce text; anything else returns an empty string.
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
        // The type spinner position becomes currentPage, and the level, size and style texts
        // become applyGameMode's difficulty, layout and category arguments in that order.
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
        // Parses the service's "|"-separated track info: field 0 is autoId, 1 the status text and
        // 8 lastFilter. A string of three to eight fields sets the first two, then throws on index
        // 8 into the catch, leaving lastFilter as it was.
        try {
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
        // The view is looked up once and kept in issueText for later calls.
        if (issueText == null) {
            issueText = (TextView) findViewById(R.id.txt_issue);
        }
        issueText.setText(message);
    }

    private void onRestartConfirmed(DialogInterface dialog, int which) {
        // Confirming a restart just reopens the game chooser.
        showStartGameDialog();
    }

    private void checkStoragePermission() {
        try {
            // Without read permission it asks with request code 1, and onRequestPermissionsResult
            // runs the import once the user answers; with permission it imports at once.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, ChemDatabaseHelper.permissions, 1);
            } else {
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
        ArrayAdapter <CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.animate_values, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAnimate.setAdapter(adapter);
        spinAnimate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> parent, View v, int pos, long id) {
                // Stored lower-cased so startAnimation can match the choice against its lower-case
                // cases.
                Games.this.animateValue = parent.getSelectedItem().toString().toLowerCase(Locale. US);

            }
            @Override
            public void onNothingSelected(AdapterView <?> arg0) {
            }
        });
    }

    // Switches the game screen to the chosen game type and sets up its board.
    private void applyGameMode(String difficulty, String boardLayout, String categoryName, String gameType) {
        // resetGame runs first, so the chosen mode starts from an empty board, empty lists and a
        // stopped timer.
        resetGame();

        View board = this.findViewById(R.id.tbl_timer);
        TableLayout row = (TableLayout)board;
        // Nine null placeholders handed to setupGameBoard for the noughts-and-crosses board.
        String[] rows = new String[9];
        String[] cols = new String[9];
        row.setVisibility(View.VISIBLE);
        int totalCells = 0;

        ((TableLayout) this.findViewById(R.id.tblselect)).setVisibility(View.GONE);
        animationView.setVisibility(View.GONE);
        infoText = (TextView) findViewById(R.id.txt_possiblevalues);
        infoText.setVisibility(View.GONE);
        infoText = (TextView) findViewById(R.id.txt_inst);
        infoText.setVisibility(View.GONE);

        board = this.findViewById(R.id.tbl_games); row = (TableLayout)board;
        row.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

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
                // gameStatus keeps the difficulty text, which generateGame stores in every
                // solution row.
                gameStatus = difficulty;
                // An unmatched layout string leaves the grid fields and columnsSetting as they were, so a
                // null columnsSetting would then throw in the difficulty switch below.
                switch (boardLayout) {
                    case "2x2":
                        gridRows = 2;
                        currentCol=1;
                        cellCount = 4;columnCount = 2;boardCells = 16;columnsSetting = "2";
                        break;
                    case "2x3":
                        gridRows = 2;currentRow = 3;
                        currentCol=1;
                        cellCount = 6;columnCount = 2;boardCells = 36;columnsSetting = "6";
                        break;
                    case "3x3":
                        gridRows = 3;currentRow = 6;
                        currentCol=3;
                        cellCount = 9;columnCount = 3;boardCells = 81;columnsSetting = "9";
                        break;
                }

                // The style text is matched lower-cased; an unmatched style keeps the previous
                // category.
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
                    // columnsSetting acts as the board key here: "2" stands for 2x2, "6" for 2x3 and "9"
                    // for 3x3. For example, "fair" on 2x3 gives 12 + 14 = 26.
                    case "ok":
                        switch (columnsSetting) {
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
                        switch (columnsSetting) {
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
                    case "mild":
                        switch (columnsSetting) {
                            case "2":
                                break;
                            case "6":
                                totalCells = 20;
                                break;
                            case "9":
                                totalCells = 30;
                                break;
                        }
                        if (columnsSetting.equals("2")) totalCells = 6;
                        break;
                    case "tough":
                        switch (columnsSetting) {
                            case "2":
                                totalCells = 3;
                                break;
                            case "6":
                                totalCells = 14;
                                break;
                            case "9":
                                totalCells = Integer.parseInt(loadThemeId());
                                break;
                        }
                        break;
                        case "hard":
                                switch (columnsSetting) {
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

                // All nine picker tiles are enabled for the puzzle; applyItemCount then hides the
                // ones the board key does not use.
                findViewById(R.id.txt_1).setEnabled(true);
                findViewById(R.id.txt_2).setEnabled(true);
                findViewById(R.id.txt_3).setEnabled(true);
                findViewById(R.id.txt_4).setEnabled(true);
                findViewById(R.id.txt_5).setEnabled(true);
                findViewById(R.id.txt_6).setEnabled(true);
                findViewById(R.id.txt_7).setEnabled(true);
                findViewById(R.id.txt_8).setEnabled(true);
                findViewById(R.id.txt_9).setEnabled(true);
                // A new puzzle starts its count at zero.
                currentTurn = 0;
                applyItemCount(columnsSetting);
                generateGame(totalCells);
                break;
            case "1": // tic-tac-toe against the device
                switch (difficulty.toLowerCase(Locale.US)) {
                    case "medium":
                        // 50/3 is integer 16, so medium searches 17 boardKeys entries, easy 10 and
                        // hard all 22; any other level keeps the previous boardSize.
                        boardSize =  (50/3)+1;//17
                              break;
                    case "easy":
                        boardSize =  10;
                        break;

                    case "hard":
                        boardSize =  boardKeys.length;
                        break;
                }
                // Board key "10" makes applyItemCount leave only txt_1 and txt_2, the X and O
                // tiles used to choose who starts.
                columnsSetting = "10";
                findViewById(R.id.txt_1).setEnabled(true);
                findViewById(R.id.txt_2).setEnabled(true);
                TextView mylabel = (TextView) findViewById(R.id.txt_inst);
                mylabel.setVisibility(View.VISIBLE);
                mylabel.setText("Start Game or Choose player");
                TextView showIt2 = (TextView) findViewById(R.id.txt_possiblevalues);
                showIt2.setVisibility(View.VISIBLE);
                showIt2.setText("X Human player, O Android.");
                category = "cross";
                applyItemCount(columnsSetting);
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
                setupGameBoard(rows,cols,"1","0");
                break;

            case "2": // two-player tic-tac-toe
                columnsSetting = "10";
                // Two-player mode disables the who-starts tiles, since the move count alone
                // decides whose turn it is.
                findViewById(R.id.txt_1).setEnabled(false);
                findViewById(R.id.txt_2).setEnabled(false);
                mylabel = (TextView) findViewById(R.id.txt_inst);
                mylabel.setVisibility(View.VISIBLE);
                mylabel.setText("Start Game");
                category = "cross";
                applyItemCount(columnsSetting);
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
                setupGameBoard(rows,cols,"2","0");
                break;
            case "3": // back to the selection screen
                row.setVisibility(View.GONE);

                board = this.findViewById(R.id.tblselect);
                row = (TableLayout)board;
                row.setVisibility(View.VISIBLE);
                animationView.setVisibility(View.VISIBLE);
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
        // Saved in the astr_level, bstr_size, cstr_spin_style and dstr_game_control rows;
        // loadSettingsList orders by setting name, so startGame gets these four back in this same
        // order.
        saveSetiings(difficulty,boardLayout,categoryName,gameType);
    }

    // Loads the stations for the given category and country into the station spinner.
    private void loadStations(String category, String country,String statement) {
        String inner = "";
        ArrayList<String> aList = new ArrayList<>();
        String r ="";
        // Result rows are "|"-separated: field 0 (the name) and field 4 (the address) become
        // spinner entries "name|address", and the addresses go to fileList in the same order, so a
        // spinner index is also a playlist index.
        try {
            this.country=country;
            this.category2=category;
            // quotes are doubled so names with an apostrophe stay inside the SQL literal
            String safeCategory = category.replace("'", "''");
            String safeCountry = this.country.replace("'", "''");
            String filter = " where country = " +
                    "(Select iautoid from tbl_country where country = '" + safeCountry + "') " +
                    "and category = (Select iautoid from tbl_categories where category = '" + safeCategory + "') order by location asc ";
            inner = "";
            // Filter choice: category "All" keeps only the country test; country "All" with
            // category "All" keeps just the ordering; country "All" alone keeps only the category
            // test. Example: country "All" and category "News" list every News station.
            if (category.toLowerCase(Locale.US).equals("all")) {
                filter = " where country = " +
                        "(Select iautoid from tbl_country where country = '" + safeCountry + "') order by location asc ";
                inner = "X";
            }

            if (this.country.toLowerCase(Locale.US).equals("all") && (inner.length() > 0)) {
                filter = " order by location asc ";
            }
            if (this.country.toLowerCase(Locale.US).equals("all") && (inner.length() == 0)) {
                filter = " where category = (Select iautoid from tbl_categories where category = '"+safeCategory+"') order by location asc ";
            }
            // a caller-supplied statement takes precedence over the computed filter
            if(statement.length()<=0) statement = filter;
            if(this.country.toLowerCase(Locale.US).equals("favorites")) {
                String favoritesFilter = inner.length()==0
                        ? " where category = " +"(Select iautoid from tbl_categories where category = '" + safeCategory + "') order by location asc "
                        : " order by location asc ";
                answerList2 = dbHelper.queryRows(16,favoritesFilter,
                        " vw_station_fav ");

            } else {
                answerList2 = dbHelper.queryRows(16,statement,
                        " vw_station ");
            }
            // With no rows the spinner, resultArray and fileList keep their previous contents;
            // only the message changes.
            if(answerList2.size()==0){
                answerList2.add("<No Data>");showIssue("<No Data>");
            } else{
                fileList.clear();
                for (int i = 0; i < answerList2.size(); i++){
                    r = answerList2.get(i);
                    resultArray = r.split("\\|");
                    aList.add(resultArray[0].trim()+"|"+resultArray[4].trim());
                    fileList.add(resultArray[4].trim());
                }
                resultArray = new String[aList.size()];
                for(int i = 0; i < aList.size(); i++){resultArray[i] = aList.get(i);}
                if(stationSpinner ==null) stationSpinner = (Spinner) findViewById(R.id.spn_station);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, resultArray);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                stationSpinner.setAdapter(adapter);
            }
        } catch (Exception ignored) {}
   }

    // Loads the selected game, asking first when a game is in progress.
    private void loadGameWithPrompt(String isolation) {
        currentIsolation = isolation;
        // Loading replaces the running game: with moves present the user confirms and
        // onResetConfirmed clears the tables first, otherwise the stored rows are copied straight
        // away.
        try{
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

    private Boolean importMediaFiles() {
   // Copies every audio and then every video entry of the device media store into tbl_radio as
   // rows with country "5" and category "8", then shows them through the MusicVideos filter. It
   // returns false only when a query fails or something throws, and true otherwise, even when
   // nothing was added.
   try {
      ContentResolver musicResolver = getContentResolver();
      Uri musicUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
      int count = 0;
      // The loop runs twice: pass 0 reads audio, pass 1 reads video; j advances at the loop
      // end or when a pass finds no rows, and any early return stops both passes.
      for(int j = 0;j < 2; ){   
       if (j > 0) {
       musicUri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
       }
    Cursor musicCursor = musicResolver.query(musicUri,null,null,null,null);
      if (musicCursor == null) {
        return false;
      }
      String source = "";
      String title = "";
      String duration = "";
      String status2 = "";
      String album = "";
      String name = "";
      // an empty cursor moves on to the next pass
      if(!musicCursor.moveToFirst()){
        j++;
        continue;
      }
      int titleColumn;
      int dateTakenColumn;
      int durationColumn;
      int displayColumn;
      int artistColumn;
      int dataColumn;
       if (j ==0 ) {     
     titleColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media.TITLE);
    musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media._ID);
    dateTakenColumn =  musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media.YEAR);   
    durationColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media.DURATION);  
      displayColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media.ALBUM); 
      artistColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Audio.Media.ARTIST);          
    dataColumn = musicCursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DATA);                           
      // remove the previously imported phone media before adding it again
      dbHelper2.delete("tbl_radio","device = ? and country = ?",new String[] {"phone","5"});
      } else {
     titleColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media.TITLE);
    musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media._ID);
    dateTakenColumn =  musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media.DATE_TAKEN);   
    durationColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media.DURATION); 
     displayColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media.ALBUM); 
               artistColumn = musicCursor.getColumnIndex
               (android.provider.MediaStore.Video.Media.ARTIST);               
    dataColumn = musicCursor.getColumnIndex(android.provider.MediaStore.Video.Media.DATA); 
       }
       do {    
    // Missing fields and "<unknown>" markers are replaced with readable defaults, the year falling
    // back to "1900".
    status2 = musicCursor.getString(dateTakenColumn);
    if (status2 == null) {
     status2 = "1900";
    } else {
      status2 = status2.replace("<unknown>", "1900"); 
    }
       title = musicCursor.getString(titleColumn);
    if (title == null) {
    title = "Unknown Title";
    } else {
      title = title.replace("<unknown>", "Unknown Title");     
    }
       duration = musicCursor.getString(durationColumn);
       if (duration == null) {
       duration = "Unknown Duration";
       } else {
       duration = duration.replace("<unknown>", "Unknown Duration");
       try {
        // durationMillis1 is a field, so a null DURATION leaves the previous entry's value in
        // place, and an unparsable one becomes 1000.
        durationMillis1 = Long.parseLong(duration);         
         } catch (Exception e3) {
         durationMillis1 = 1000;} 
       }
       album = musicCursor.getString(displayColumn);
       if (album == null) {
       album = "Unknown Album";
       } else {
       album = album.replace("<unknown>", "Unknown Album"); 
       }
       name = musicCursor.getString(artistColumn);
       if (name == null) {
       name = "Unknown Artist";
       } else {
       name = name.replace("<unknown>", "Unknown Artist"); 
       }
      source = musicCursor.getString(dataColumn);
      if (source == null) {
          source = "Unknown Location";
          } else {
          source = source.replace("<unknown>", "Unknown Location");
          } 
        values.clear();
        values.put("device","phone");
        values.put("country","5");
        values.put("category","8");
        values.put("location",title);
        values.put("station",source);
        values.put("year",status2);
        values.put("duration",duration);         
        values.put("album",album);
        values.put("artist",name);
      // Entries of 999 ms or less are not stored.
      if (durationMillis1 > 999) {         
         boolean rowAdded = dbHelper2.insert("tbl_radio",values);
          if(rowAdded) {
       count = count + 1;
          }         
       }//end if
      }   while   ( musicCursor.moveToNext());  
  j++;
 }
        // A successful import switches both filters to MusicVideos so the new rows are what the
        // spinner shows.
        if (count > 0) {
     category2 = "MusicVideos";
     country = "MusicVideos"; 
         loadStations("MusicVideos","MusicVideos","");
       } else {
       showIssue("<No Data>");
       }
      values.clear();
    return true;
   }  catch (Exception e) {
     return false;
  }
 }

private ArrayList loadSettingsList() {
    // Rows come back ordered by setting name, so the a/b/c/d prefixes fix the order level, size,
    // style, game type. With no rows it returns the defaults "fair", "3x3", "Numbers", "0"; on an
    // exception it returns the one-item list ["No good"].
    ArrayList lst = new ArrayList();
    try {
    lst =dbHelper2.queryRows(31,"","select valuetxt from tbl_settings where settingname in ('astr_level','bstr_size','cstr_spin_style','dstr_game_control') order by settingname ") ;
    if (lst.isEmpty()) {
    lst.add("fair");
    lst.add("3x3");
        lst.add("Numbers");
        lst.add("0");       
    } 
    return lst;
   } catch (Exception e2) {
    lst.add("No good");
   return lst;  
   }
  }

private void setNavButtonsHidden(Boolean hidden){
  // Hiding removes the seek-back, video and seek-forward buttons; showing restores those plus
  // previous and next, so previous and next are never hidden here.
  if(hidden){
        actionButton  = findViewById(R.id.btn_prevf);
        actionButton.setVisibility(View.GONE); 
          actionButton  = findViewById(R.id.btn_hide);
          actionButton.setVisibility(View.GONE);
          actionButton  = findViewById(R.id.btn_nextf);  
        actionButton.setVisibility(View.GONE);
  } else {
    actionButton  = findViewById(R.id.btn_prevf);
        actionButton.setVisibility(View.VISIBLE);
      actionButton  = findViewById(R.id.btn_previous);
        actionButton.setVisibility(View.VISIBLE);
     actionButton  = findViewById(R.id.btn_hide);
      actionButton.setVisibility(View.VISIBLE);
       actionButton  = findViewById(R.id.btn_next);
        actionButton.setVisibility(View.VISIBLE);
       actionButton  = findViewById(R.id.btn_nextf);  
        actionButton.setVisibility(View.VISIBLE);   
  }
}

private void  togglePlayback(int id, int actionNum, int pos, Boolean busy){ 
 // A press while playing stops the stream; otherwise the station at pos in resultArray is played.
 // A missing list or an out-of-range pos throws, and the exception text is shown.
 try{
   if (musicService.isPlaying()) {
      stopPlayback(); 
      return;
    }
   lastSelection = resultArray[pos];
    playStation(lastSelection,pos);
    setTryText("Connecting ....");
} catch(Exception e){
showIssue(e.getMessage());
 }
}//end method

private void confirmDialog(final String msg1,final Integer position) {
       // Yes passes position on to handleMenuChoice as its action: 0 clears the game, 1 checks
       // entries, 2 reveals all, 3 reveals one cell, and 4 (the counts) only shows the message.
       final AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(this);
       alertDialogBuilder3.setMessage(msg1);
       alertDialogBuilder3.setPositiveButton("yes",
               (arg0, arg1) -> handleMenuChoice(position,arg0, arg1));

       alertDialogBuilder3.setNegativeButton("No",(dialog, which) -> {});
         alertDialogBuilder3.create().show();
}

private ArrayList loadDurationSettings() {
    // With more than four values, index 4 holds the connect duration in seconds; appending "000"
    // turns it into milliseconds, for example "15" gives 15000.
    ArrayList list = dbHelper2.queryRows(20," where settingname in ('def_fil_country','def_fil_cat','usr_fil_country','usr_fil_cat','conect_duration')","select valuetxt from tbl_settings ") ;
    // An empty result gets four default values and the 25000 ms timeout; a result of one to four
    // values is returned as it is, but the timeout is still reset to 25000.
    if (list.isEmpty()) {
    list.add("3");
    list.add("2");
    list.add("3");
    list.add("2");
   } else {
   if (list.size()>4) {
   durationMillis2 = Long.parseLong(list.get(4) + "000");
   return list;
   }
   }
   durationMillis2 = 25000;
   return list;
}

private void showEditDialog(final String msg1, int position) {
 // Only positions 3 (settings), 4 and 5 build a dialog; other positions, such as 0, 1 and 2 from
 // btn_option, return without showing anything.
 try {
 final AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(this);
         alertDialogBuilder3.setTitle(msg1);
         LayoutInflater Inflater3 = getLayoutInflater();
  switch(position) {   
  case 3:   
    View dialog0 = Inflater3.inflate(R.layout.edit_station,null);   
     checkBox = dialog0.findViewById(R.id.chk_unq1);
     // loaded is the random-play flag and starts null; it must have been set by loadPlayerSettings
     // or onSettingsSaved before this unboxing, or the outer catch takes the exception and no
     // dialog appears.
     if (loaded) {
      checkBox.setChecked(true);
     } else {
     checkBox.setChecked(false);
     } //end if
     checkBox = dialog0.findViewById(R.id.chk_popup1);
     if (autoNextStation) {
      checkBox.setChecked(true);
     } else {
     checkBox.setChecked(false);
     } //end if   
   Spinner spinnerx =dialog0.findViewById(R.id.spn_duration);   
 ArrayAdapter<CharSequence> adapterx = ArrayAdapter.createFromResource(this,
  R.array.conect_values, android.R.layout.simple_spinner_item);
  adapterx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerx.setAdapter(adapterx);
  // Timeout spinner position from durationMillis2: 5000 to 30000 in 5 s steps map to 0 to 5, for
  // example 15000 to 2; any unlisted value also selects 2.
  int select = 2;
  switch(String.valueOf(durationMillis2)) {
   case "5000":
    select = 0;
  break;
   case "10000":
    select =1;
  break;
   case "15000":
    select = 2;
  break;
   case "20000":
    select = 3;
   break;
   case "25000":
    select = 4;
   break;
   case "30000":
    select = 5;
   break;
  }
  spinnerx.setSelection(select,true);   
  // a failure while filling the country and category lists still lets the dialog open
  try {
  Spinner spinner1 = dialog0.findViewById(R.id.spn_country); 
   // The three fixed filters All, Favorites and MusicVideos are put ahead of the stored countries,
   // so they always head the list.
   answerList2 = dbHelper2.queryRows(20,"where iautoid not in (1,2,5) order by country asc","select country,iautoid from tbl_country ");   
   if (answerList2.size() == 0) { 
    answerList2.add("<No Data>");
   } else {
   answerList2.add(0,"All");  
  answerList2.add(1,"Favorites");
 answerList2.add(2,"MusicVideos");
 } 
   ArrayAdapter<String> adapter1 =
    new ArrayAdapter<>(this,
    R.layout.spinner_txt_1,
    answerList2);
adapter1.setDropDownViewResource(android.R.layout.simple_list_item_1);
   spinner1.setAdapter(adapter1);    
   if (spinner1.getAdapter().getCount() > 0) {
    for (int si1 = 0; si1 < spinner1.getAdapter().getCount() ; si1++) {
      // Preselects the entry that equals the current country, ignoring case; the category spinner
      // below does the same with category2.
      if (spinner1.getAdapter().getItem(si1).toString().toLowerCase(Locale.US).equals(country.toLowerCase(Locale.US))) {
      spinner1.setSelection(si1,true);
      break;
    }
  } 
  }    
 Spinner spinner =dialog0.findViewById(R.id.spn_category);
 ArrayList<String> templist = dbHelper2.queryRows(17,""," vw_categories ");
       if (templist.size() == 0) {
        templist.add("<No Data>");
       }    
  ArrayAdapter<String> adapter =
    new ArrayAdapter<>(this,
    R.layout.spinner_txt_2,
    templist);
adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
   spinner.setAdapter(adapter);
   if (spinner.getAdapter().getCount() > 0) {
    for (int si = 0; si < spinner.getAdapter().getCount() ; si++) {
      if (spinner.getAdapter().getItem(si).toString().toLowerCase(Locale.US).equals(category2.toLowerCase(Locale.US))) {
      spinner.setSelection(si,true);
      break;
    }
   }
  }   
  } catch (Exception e3) {
  }
 inputText = dialog0.findViewById(R.id.txt_station);
 // Refreshes lastFilter from the service so the label below shows the current address.
 loadSettings();
inputText.setText(status);

hintText = dialog0.findViewById(R.id.txt_stat_name);
hintText.setText("Edit Url : " + lastFilter);
         // Ok hands the whole dialog view to onSettingsSaved, which reads every field from it.
         alertDialogBuilder3.setView(dialog0)
       .setPositiveButton("ok",
               (arg0, arg1) -> onSettingsSaved(dialog0,arg0, arg1))
    .setNegativeButton("Cancel",(dialog1, id) -> dialog1.dismiss());
          break;  
  case 4:
    View dialog3 = Inflater3.inflate(R.layout.edit_station,null);
    // The same layout with its tbl_exit table shown; Ok only dismisses.
    tableLayout = dialog3.findViewById(R.id.tbl_exit);
       tableLayout.setVisibility(View.VISIBLE);
   alertDialogBuilder3.setView(dialog3).setPositiveButton("ok",
    (arg0, arg1) -> arg0.dismiss())
     .setNegativeButton("Cancel",(dialog1, id) -> dialog1.dismiss());
      break;
  case 5:
     // get edit_station.xml view
    View dialog4 = Inflater3.inflate(R.layout.edit_station,null);
   // Ok runs onResetClicked, which imports the device media again.
   alertDialogBuilder3.setView(dialog4)
          .setPositiveButton("ok",
               (arg0, arg1) -> onResetClicked(arg0, arg1))
     .setNegativeButton("Cancel",(dialog1, id) -> dialog1.dismiss());
  break;
  default:
   return;
 } //end switch
 try {
 alertDialogBuilder3.create();
  // show alert
  alertDialogBuilder3.show();
 } catch(Exception e3){
 }
    } catch(Exception e){
    }
  } //end method 

  private void loadPlayerSettings() {
try {
     //"randomplay","contplay","player_status","current_display","rcur_title  and rdcur_track"
ArrayList<String> list3 = dbHelper2.queryRows(20,"","select valuetxt,settingname from tbl_settings where settingname in ('randomplay','contplay','player_status','current_display','rcur_title','rdcur_track') order by settingname ");
// Rows come back sorted by setting name: contplay, current_display, player_status, randomplay,
// rcur_title, rdcur_track. So index 0 sets autoNextStation, 3 sets loaded and 4 sets filterLabel,
// as long as all six rows exist.
if (!list3.isEmpty()) {
filterLabel = list3.get(4);
loaded = Boolean.valueOf(list3.get(3).equals("1"));
autoNextStation = Boolean.valueOf(list3.get(0).equals("1"));
switch(list3.get(2)) {
case "1":   
    break;
case "4":
    break; 
  }    
if (musicService != null) {
  setTryText(musicService.statusMessage); 
}
}  
ArrayList<String> list1 = loadDurationSettings();

// Entries 2 and 3 of the duration list are read as the stored country and category ids; "-99", "0"
// or an id with no matching row all mean "All".
if ((list1.get(2).equals("-99"))||(list1.get(2).equals("0"))) {
country = "All";
 } else {
list3 = dbHelper2.queryRows(20,"","select country from tbl_country where iautoid = " + list1.get(2));
if (!list3.isEmpty()) {
country = list3.get(0);
} else {
country = "All";
}
}

if ((list1.get(3).equals("-99"))||(list1.get(3).equals("0"))) {
category2 = "All";
} else {
list3 = dbHelper2.queryRows(20,"","select category from tbl_categories where iautoid = " + list1.get(3));
if (!list3.isEmpty()) {
category2 = list3.get(0);
} else {
category2 = "All";
}      
}
} catch (Exception e2) {
  }
  }  

private Boolean connectStation(String station) {
    // Returns false only when playStream throws. When playStream reports failure, playback stops
    // and, with continuous play on, the next station is tried, yet true is still returned; a
    // success restarts the timeout count.
    try {
    boolean connected = musicService.playStream(station);
    if (!connected) {
    stopPlayback();
     if (autoNextStation) {
     setTryText("Timeout!! connect failure..moving to next station ... connecting");
     skipTrack(true);
     }
            setTryText(musicService.statusMessage);
          } else {
           elapsedMillis = 0; 
          }
  } catch (SecurityException | IllegalStateException e) {
  return false;
  }  catch (Exception e) {
   
  return false; 
    }  
    return true;
}

private String loadThemeId() {
    // Searches "key^value" rows for the key "suotough" and returns its value, the last match
    // winning; with no rows or no match it returns "18", which applyGameMode parses as the
    // given-cell count for a tough 3x3 puzzle.
    String tid = "18";
    String lookup = "";
    ArrayList<String> templist = dbHelper2.queryRows(13, "",  "");
    if (templist.size()>0) { 
       for(int i1 = 0;i1<templist.size();i1++)  {
       String[] elements = templist.get(i1).split("\\^");     
          if (elements.length>1) {
          if ("suotough".equals(elements[0])) {
         lookup = elements[1];
       }
      }
     }
   tid = lookup;  
   }
   if ((tid == null) || (tid.equals(""))) {
   tid = "18";
   }
   return tid;
  } 
  
  private void bindDirectView() {
  try {  

  // Only looks up txt_direct into hintText.
  hintText = findViewById(R.id.txt_direct);
} catch (Exception e2) {

          }
        }

    private void startAnimation() {

        // Plays the animation chosen in spn_animate on animationView, often as a numbered variant,
        // and stops it after a random 3 to 10 seconds; "coin" and "prsissors" are left running,
        // and "none" does nothing.
        try {
            Timer t = new Timer();
            String str;

            spinner = findViewById(R.id.spn_animate);

            str = spinner.getSelectedItem().toString();

            animateValue = str.toLowerCase(Locale.US);

            if (animateValue.equals("none")) return;

            str = animateValue.toLowerCase(Locale.US);

            int animationTime = 5000;

            boolean timer1 = true;

            // a non-zero number selects one of the numbered variants of the animation
            int rn;

            switch (str) {
                case "ballerina":
                    rn = dbHelper2.randomInt(2);
                    break;
                case "cards-aces":
                    rn = dbHelper2.randomInt(6);
                    animateValue = "cardsaces";
                    break;
                case "cards-queens":
                    rn = dbHelper2.randomInt(6);
                    animateValue = "cardsqueens";
                    break;
                case "cards-mix":
                    rn = dbHelper2.randomInt(6);
                    animateValue = "cardsmixs";
                    break;
                case "cards-kings":
                    rn = dbHelper2.randomInt(6);
                    animateValue = "cards";
                    break;
                case "coin":
                    rn = dbHelper2.randomInt(7);
                    timer1 = false;
                    break;
                case "cash":
                    rn = 0;
                    break;
                case "dice":
                    rn = 0;
                    break;
                case "prsissors":
                    rn = dbHelper2.randomInt(6);
                    timer1 = false;
                    break;
                default:
                    rn = 0;
                    break;
            }

            // Example: "ballerina" with rn 2 loads the drawable "ballerina2"; rn 0 uses the bare
            // name.
            if (rn != 0) {
                animateValue += rn;
            }

            // A name with no drawable gives resource id 0, which clears the background; starting
            // the resulting null animation then throws into the catch.
            animationView.setBackgroundResource(getResources().getIdentifier(animateValue, "drawable", getPackageName()));

            AnimationDrawable anim20 = (AnimationDrawable) animationView.getBackground();

            anim20.start();

            int aniNumTime = dbHelper2.randomInt(11);

            // Rolls 0 to 3 give 3 s and rolls 4 to 10 that many seconds; any other roll keeps the
            // 5 s default.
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

                // The Timer thread stops the animation once animationTime ms have passed.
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

    private void handleConnectTimeout() {
        // Acts only in state 4, the state in which updatePlaybackState runs the buffer animation.
        // With continuous play on it moves to the next station; otherwise the user is told to pick
        // another station or raise the connect time.
        try {
            if (musicService.playerState == 4) {
                String msg;
                if (autoNextStation) {
                    stopPlayback();
                    skipTrack(true);
                    msg = "Timeout!! connect failure..next station . connecting " + musicService.stationName;
                } else {
                    msg = "Timeout!! connect failure.. select new station or increase connect time via settings, try again";
                }
                setTryText(msg);
            }
        } catch (Exception ignored) {
        }
    }

    private void btn_option(View v) {

        // Dispatches on the view's tag, lower-cased, so tags must match these names; unknown tags
        // and the three sound tags do nothing.
        String tag = v.getTag().toString().toLowerCase(Locale.US);

        try {

            switch (tag) {

                case "btn_hide":

                    Button button = findViewById(R.id.btn_hide);

                    String message;

                    // btn_hide with video playing: the first press hides the picture; the next
                    // shows it again, stops playback and runs the play handler.
                    if (musicService.isVideo) {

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

                        hideVideo = false;
                        button.setBackgroundResource(R.drawable.vidon);
                        message = "No Video is playing.";
                    }

                    showIssue(message);

                    break;

                case "btn_get_allfiles":

                    // allFilesShown alternates the button between listing all stations and
                    // importing device media; it starts TRUE, so the first press imports.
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

                    showEditDialog("Add Categories", 1);

                    break;

                case "btn_add":

                    showEditDialog("Station Name:", 2);

                    break;

                case "btn_power":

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

                    startAnimation();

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

                    showEditDialog("Settings:", 3);

                    break;

                case "btn_edit":

                    showEditDialog("Edit Station", 0);

                    break;
            }

        } catch (Exception ignored) {
        }

    }

    private void selectSearchedStation() {
        // Runs when the service connects. If a station name is remembered (filterLabel) and the
        // player is in state 0, the first entry containing it, ignoring case and outer spaces, is
        // selected and played; resultArray must already hold the list from loadStations. With no
        // match the empty selection makes playStation return at once. Polling is scheduled in
        // every case.
        if (!isReady) return;
        int state = musicService.playerState;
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
        scheduleUpdate();
    }

    private void skipTrack(Boolean forward) {
        try {
            if (!isReady) return;
            boolean ok = forward ? musicService.playNext() : musicService.playPrevious();
            // Resetting elapsedMillis on success gives the new station a full timeout span.
            if (ok) { elapsedMillis = 0; }
            scheduleUpdate();
        } catch (Exception ignored) {
        }
    }

    private void saveSolutionRows(String isol) {

        String solution2;
        ArrayList<String> list2 = new ArrayList<>();
        String[] sl;

        try {

            String sql = "select snumbers,rownumber,game_type,game_size,compnumids,gamelevel,slnnumbers from tbl_suokudo ";
            String where = " where isolution = " + isol + " Limit 1";

            list2 = dbHelper2.queryRows(27, where, sql);

            if (list2.isEmpty()) {

                return;

            } else {

                values.clear();

                for (int b = 0; b < list2.size(); b++) {

                    solution2 = list2.get(b);
                    sl = solution2.split("\\^");

                    values.put("snumbers", sl[0]);
                    values.put("isolution", Integer.valueOf(isol));
                    values.put("rownumber", sl[1]);
                    values.put("compnumids", sl[4]);
                    values.put("slnnumbers", sl[6]);
                    values.put("gametype", sl[5]);
                    // the given cells (field 4) start with their solution value and the others
                    // "y", as a new game's answers do
                    String[] startAnswers = sl[6].split(",");
                    // Example: slnnumbers "5,3,7" with compnumids "0,2" gives "5,y,7".
                    for (int c = 0; c < startAnswers.length; c++) {
                        if (!Arrays.asList(sl[4].split(",")).contains(String.valueOf(c))) startAnswers[c] = "y";
                    }
                    values.put("cnumbers", String.join(",", startAnswers));

                    if (!dbHelper2.insert("tbl_suokudosln", values)) {
                        showIssue("Error in creating solution!");
                        break;

                    }

                }

                loadGame("0");

            }

        } catch (Exception ignored) {
        }
    }

    private void stopPlayback() {
        // Only a stop the service confirms changes the screen: the play icon returns and, for
        // video, the surface is hidden, resized and the list reloaded.
        try {
            if (musicService.stopPlayback()) {
                actionButton = findViewById(R.id.btn_play);
                actionButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable", getPackageName()));
                if (musicService.isVideo) {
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
            // Stops the service started in onStart; a null intent means it was never started here.
            if (intent != null) stopService(intent);
        } catch (Exception ignored) {
        }
    }

    private void playStation(String selected, int position) {
        // selected is a spinner entry "name|address", and only the address goes to the service.
        // When connectStation returns true, the service gets the whole fileList as its playlist
        // with this index plus the continuous and random flags, and the seek bar restarts at 0 of
        // 100.
        try {
            if (!selected.contains("|")) return;
            String url = selected.split("\\|")[1];
            if (connectStation(url)) {
                setNavButtonsHidden(false);
                musicService.playlist = fileList;
                musicService.position = position;
                musicService.allowNextStation = autoNextStation;
                musicService.isLoading = loaded;
                playbackSeekBar.setProgress(0);
                playbackSeekBar.setMax(100);
            }
            scheduleUpdate();
        } catch (Exception ignored) {
        }
    }

    private void generateGame(Integer levelSteps) {
        // Builds a new puzzle from stored rows: it reads rows for the category and board key,
        // shuffles them on 3x3, flattens them into answers2 (the solution) with answerList all
        // "y", picks levelSteps distinct fixed cells, saves every row to tbl_suokudosln, then
        // shows the board with only the fixed cells filled. Any runtime failure, such as no rows,
        // ends in "Error! Load".
        try {
            String[] gg;
            String clauseString;
            int mm_type;
            int x2, x3, x4, x5, h, indices, from, to;
            String aa2, plm, aa3, s;
            String[] solu2, snumbers;
            Random rand2, rand3;

            answers2.clear();
            rand3 = new Random();

            switch (category) {
                case "number": mm_type = 0; break;
                case "animals": mm_type = 1; break;
                case "fruits": mm_type = 2; break;
                case "flags": mm_type = 3; break;
                default: mm_type = -1; break;
            }

            // The number and three picture categories share one pool of rows; any other category,
            // such as letters, reads rows of its own type.
            switch (mm_type) {
                case 0: case 1: case 2: case 3:
                    clauseString = " where game_type in ('animals','number','fruits','flags')"; break;
                default: clauseString = " where game_type = " + "'" + category + "'"; break;
            }

            clauseString += " and game_size = " + "'" + columnsSetting + "'";

            gameMoves = dbHelper2.queryRows(9, clauseString, "");

            values.clear();

            gg = (gameMoves.get(0)).split("\\^");

            values.put("game_type", category);

            // gg[1] is the first row's isolution; that stored puzzle is retagged with the chosen
            // category.
            args[0] = gg[1];

            if (!dbHelper2.update("tbl_suokudo", values, "isolution = ?", args)) {

                showIssue("Error in saving user info!");
            }

            if (columnsSetting.equals("9")) {

                // Example on 3x3: x4 = 1 swaps row 1 with a random row among 0 to 2, then row 7
                // with one among 6 to 8, then row 4 with one among 3 to 5.
                x4 = rand3.nextInt(gridRows);

                x5 = rand3.nextInt(gridRows);

                answers2.add(gameMoves.get(x4));

                gameMoves.set(x4, gameMoves.get(x5));
                gameMoves.set(x5, answers2.get(0));

                // the same first position is swapped again, shifted by currentRow and then by currentCol
                from = rand3.nextInt(gridRows) + currentRow;
                to = currentRow + x4;

                answers2.clear();
                answers2.add(gameMoves.get(to));

                gameMoves.set(to, gameMoves.get(from));
                gameMoves.set(from, answers2.get(0));

                from = rand3.nextInt(gridRows) + currentCol;
                to = x4 + currentCol;

                answers2.clear();
                answers2.add(gameMoves.get(to));

                gameMoves.set(to, gameMoves.get(from));
                gameMoves.set(from, answers2.get(0));

            }

            answers2.clear();

            dbHelper2.delete("tbl_suokudosln", "", null);

            answers2.clear();

            // Each row holds columnCount "|"-separated groups of comma values; each group adds two
            // values, or three on "6" and "9" boards. So 3x3 gives 9x3x3 = 81 values and 2x2 gives
            // 4x2x2 = 16, matching boardCells.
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

            cellLabels.clear();

            rand2 = new Random();

            StringBuilder stringBuilder1 = new StringBuilder();

            for (x5 = 0; x5 < levelSteps; x5++) {

                // The raw index runs 0 to boardCells-1; on "2" and "6" it is redrawn into fixed
                // bands, for example on "2" a raw 5 to 8 becomes 3 to 6, while "9" keeps the raw
                // index.
                indices = rand2.nextInt(boardCells);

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

                // Duplicates are found by splitting the comma list built so far; a repeat steps x5
                // back so this step is drawn again.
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

                    cellLabels.add(String.valueOf(indices));

                    stringBuilder1.append(Integer.toString(indices)).append(",");

                    if (x5 == levelSteps - 1) break;

                } else {

                    // repeat this step with a new index
                    x5--;

                    if (x5 < 0) x5 = 0;

                }

            }

            StringBuilder answerString = new StringBuilder();

            for (x5 = 0; x5 < answers2.size(); x5++) {

                answerString.append(answers2.get(x5)).append(",");
            }

            // Drops the trailing comma; an empty answers2 makes substring throw, which ends in
            // "Error! Load".
            StringBuilder answerString2 = new StringBuilder(answerString.substring(0, answerString.length() - 1));

            stringBuilder1 = new StringBuilder();

            for (x5 = 0; x5 < cellLabels.size(); x5++) {

                stringBuilder1.append(cellLabels.get(x5)).append(",");
            }

            StringBuilder stringPuzzle = new StringBuilder(stringBuilder1.substring(0, stringBuilder1.length() - 1));

            solu2 = (stringPuzzle.toString().split("\\,"));

            Integer.parseInt(columnsSetting);

            String[] solu3 = new String[answerList.size()];

            for (x5 = 0; x5 < (answerList.size()); x5++) solu3[x5] = "y";

            values.clear();

            // Every row is written with the same fixed-cell list and flattened solution; gametype
            // takes the difficulty kept in gameStatus.
            for (h = 0; h < gameMoves.size(); h++) {

                options = new String[0];

                snumbers = options = gameMoves.get(h).split("\\^");

                values.put("snumbers", snumbers[0]);
                values.put("isolution", Integer.valueOf(options[1]));
                values.put("rownumber", options[2]);
                values.put("compnumids", stringPuzzle.toString());
                values.put("slnnumbers", answerString2.toString());
                values.put("gametype", gameStatus);

                if (!dbHelper2.insert("tbl_suokudosln", values)) {
                    showIssue("Error in creating solution!");
                    break;
                }

            }

            // Fixed cells get their solution value both in answerList and in the displayed array;
            // every other cell stays "y".
            for (x5 = 0; x5 < cellLabels.size(); x5++) {

                int n2 = Integer.parseInt(cellLabels.get(x5));

                plm = answers2.get(n2);

                answerList.set(n2, plm);

                solu3[n2] = plm;

            }

            saveSudokuProgress();

            // str "0" is both the game type (the puzzle) and the starting timer value.
            setupGameBoard(solu3, solu2, str, str);
        } catch (RuntimeException e) {
            showIssue("Error! Load");
        }
    }

    private void onResetConfirmed(DialogInterface dialog, int which) {

        // Clears the current game before the chosen stored puzzle is copied in.
        dbHelper2.delete("tbl_suokudosln", "", null);
        resetGame();
        saveSolutionRows(currentIsolation);
    }

    // Picks the computer's next cell for the given symbol; -1 when a player has won, -2 for a drawn game.
    private Integer getComputerMove(String symbol) {
        // For the side to move: if it has marks, it completes its own line, then takes
        // findThreatCell's cell against the other side, then blocks the other side's line, else
        // the first empty cell. With no marks on the board it opens on a rolled cell; after one
        // opposing mark hard answers from a table and lower levels take the first empty cell.
        StringBuilder emptyCells = new StringBuilder();
        StringBuilder xCells = new StringBuilder();
        StringBuilder oCells = new StringBuilder();
        StringBuilder message = new StringBuilder();
        try {
            TextView view = (TextView) findViewById(com.telmerex.www.periodictableandchemicaldatafree.R.id.txt_possiblevalues);
            // Only the first lineCount entries of boardKeys are searched, so a reduced count
            // limits both the win and block checks.
            int lineCount = boardSize;
            int xCount = 0;
            int oCount = 0;
            for (int i = 0; i < answers.length; i++) {
                if (answers[i].equals("y")) {
                    emptyCells.append(i);
                    emptyCells.append(",");
                }
                if (answers[i].equals("x")) {
                    xCells.append(i);
                    xCells.append(",");
                    xCount++;
                }
                if (answers[i].equals("o")) {
                    oCells.append(i);
                    oCells.append(",");
                    oCount++;
                }
            }

            // The cell lists are comma-joined in ascending order, for example x on 0, 4 and 8
            // gives "0,4,8", so they can be matched with contains() against boardKeys entries.
            if (xCells.toString().endsWith(",")) {
                xCells = new StringBuilder(xCells.substring(0, xCells.length() - 1));
            }
            if (oCells.toString().endsWith(",")) {
                oCells = new StringBuilder(oCells.substring(0, oCells.length() - 1));
            }
            if (emptyCells.toString().endsWith(",")) {
                emptyCells = new StringBuilder(emptyCells.substring(0, emptyCells.length() - 1));
            }

            // Win and draw are tested only once X has two marks, and checkWinner also paints the
            // winning cells. Example: X on 0, 1 and 2 gives "0,1,2|x", so -1 is returned.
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

            String[] xList = new String[9];
            String[] oList = new String[9];
            if (xCells.length() > 0) {
                xList = xCells.toString().split(",");
            }
            if (oCells.length() > 0) {
                oList = oCells.toString().split(",");
            }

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
                    for (int i = 0; i < answers.length; i++) {
                        if (answers[i].equals("y")) {
                            return i;
                        }
                    }
                    return -99;
                }
                if (oCount == 0) {
                    if (boardSize.intValue() == boardKeys.length) {
                        // On hard the opening is weighted: rolls 0, 3 and 6 take the centre 4,
                        // rolls 1, 7 and 8 take the corners 8, 2 and 6, and any other roll takes
                        // corner 0.
                        int roll = dbHelper2.randomInt(8);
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
                    // Lower levels open on the roll itself, used directly as the cell index.
                    return dbHelper2.randomInt(8).intValue();
                }
                if (oCount == 1 && oList.length > 0) {
                    int firstCell = Integer.parseInt(oList[0]);
                    if (boardSize.intValue() != boardKeys.length) {
                        for (int i = 0; i < answers.length; i++) {
                            if (answers[i].equals("y")) {
                                return i;
                            }
                        }
                        return 0;
                    }
                    // Hard reply to a single opposing mark: a corner is met with the centre, 1
                    // with 2, 4 or 5 with 8, 7 with 6, and any other cell with 0.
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
            }

            // The same order as above, with O as the side to move and X as the opponent.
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
                for (int i = 0; i < answers.length; i++) {
                    if (answers[i].equals("y")) {
                        return i;
                    }
                }
                return -99;
            }
            if (xCount == 0) {
                if (boardSize.intValue() == boardKeys.length) {
                    int roll = dbHelper2.randomInt(8);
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
                return dbHelper2.randomInt(8).intValue();
            }
            if (xCount == 1 && xList.length > 0) {
                int firstCell = Integer.parseInt(xList[0]);
                if (boardSize.intValue() != boardKeys.length) {
                    for (int i = 0; i < answers.length; i++) {
                        if (answers[i].equals("y")) {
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
        return 0;
    }

    private void resetBoard() {
        // Restores the start of a noughts-and-crosses game: X to move, the device as O, no result,
        // every slot "y".
        try {
            currentPlayer = "x";
            opponentSymbol = "o";
            gameOver = Boolean.FALSE;
            Arrays.fill(answers, "y");
        } catch (Exception e) {
        }
    }

    private void stopTimer() {
        // Shows 0:00 and removes pendingRunnable, which also halts the playback display until
        // scheduleUpdate runs again; the minute receiver stays registered.
        try {
            elapsedTime = 0L;
            handler.removeCallbacks(pendingRunnable);
            updateTimer((int) elapsedTime);
        } catch (Exception e) {
        }
    }

    private void onNewGameClick(View view) {
        showStartGameDialog();
    }

    // "0" resumes the saved game, "1" and "2" start an empty board.
    private void loadGame(String mode) {
        // Case "0" rebuilds the puzzle from the saved row, split by "^" into 0 fixed positions, 1
        // solution, 2 player values, 3 puzzle values, 4 timer, 5 category and 6 board key. With no
        // saved row a new game starts; a row short of seven fields throws and shows "Error! Resume
        // Game".
        try {
            switch (mode) {
                case "0":
                    answerList.clear();
                    answers2.clear();
                    savedGames.clear();
                    savedGames = dbHelper2.queryRows(12, "", "");
                    loadSettingsList();
                    if (savedGames.size() > 0) {
                        String[] parts = savedGames.get(0).split("\\^");
                        String timerValue = parts.length > 4 ? parts[4] : "0";
                        category = parts[5];
                        columnsSetting = parts[6];
                        // applyItemCount runs before the board is built, so the picker tiles match
                        // the restored board key.
                        applyItemCount(columnsSetting);
                        String[] answers = parts[2].split("\\,");
                        String[] cells = parts[1].split("\\,");
                        String[] answersCopy = new String[cells.length];
                        for (int i = 0; i < cells.length; i++) {
                            answers2.add(cells[i]);
                            // Answers are used only when their count matches the cell count.
                            // Otherwise every cell is reset to "y", keeping answerList the same
                            // length as answers2.
                            if (answers.length == cells.length) {
                                answerList.add(answers[i]);
                                answersCopy[i] = answers[i];
                            } else {
                                answerList.add("y");
                                answersCopy[i] = "y";
                            }
                        }
                        String[] savedValues = parts[0].split("\\,");
                        cellLabels.clear();
                        Collections.addAll(cellLabels, savedValues);
                        Integer.parseInt(columnsSetting);
                        puzzleValues = parts[3];
                        setupGameBoard(answersCopy, savedValues, "0", timerValue);
                    } else {
                        startGame();
                    }
                    break;
                case "1":
                case "2":
                    // Modes "1" and "2" get nine empty cells in a 3-column grid.
                    setupGameBoard(new String[9], new String[9], "1", "0");
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            showIssue("Error! Resume Game");
        }
    }

    // Returns an empty cell next to or completing a line of the given symbol, or -99.
    private Integer findThreatCell(String emptyCells, String symbol) {
        // Empty cells are scanned in ascending order. A cell that completes two of symbol's marks
        // is returned at once; a corner next to one of symbol's marks is remembered, the last one
        // kept; an empty centre is returned as soon as it is reached. Example: empty "2,4,6" with
        // x on 1 returns 4, while x on 0 and 1 returns 2. Any exception gives 0.
        try {
            int length = emptyCells.length();
            int cell = -99;
            if (length > 0) {
                String[] cells = emptyCells.split(",");
                for (int i = 0; i < cells.length; i++) {
                    switch (cells[i]) {
                        case "0":
                            if (answers[1].equals(symbol) || answers[3].equals(symbol) || answers[4].equals(symbol)) {
                                cell = 0;
                            }
                            if (answers[4].equals(symbol) && answers[8].equals(symbol) || answers[3].equals(symbol) && answers[6].equals(symbol)
                                    || answers[1].equals(symbol) && answers[2].equals(symbol)) {
                                return 0;
                            }
                            break;
                        case "1":
                            if (answers[0].equals(symbol) && answers[2].equals(symbol) || answers[4].equals(symbol) && answers[7].equals(symbol)) {
                                return 1;
                            }
                            break;
                        case "2":
                            if (answers[1].equals(symbol) || answers[4].equals(symbol) || answers[5].equals(symbol)) {
                                cell = 2;
                            }
                            if (answers[0].equals(symbol) && answers[1].equals(symbol) || answers[4].equals(symbol) && answers[6].equals(symbol)
                                    || answers[5].equals(symbol) && answers[8].equals(symbol)) {
                                return 2;
                            }
                            break;
                        case "3":
                            if (answers[0].equals(symbol) && answers[6].equals(symbol) || answers[4].equals(symbol) && answers[5].equals(symbol)) {
                                return 3;
                            }
                            break;
                        case "4":
                            return 4;
                        case "5":
                            if (answers[2].equals(symbol) && answers[8].equals(symbol) || answers[3].equals(symbol) && answers[4].equals(symbol)) {
                                return 5;
                            }
                            break;
                        case "6":
                            if (answers[3].equals(symbol) || answers[4].equals(symbol) || answers[7].equals(symbol)) {
                                cell = 6;
                            }
                            if (answers[0].equals(symbol) && answers[3].equals(symbol) || answers[4].equals(symbol) && answers[2].equals(symbol)
                                    || answers[7].equals(symbol) && answers[8].equals(symbol)) {
                                return 6;
                            }
                            break;
                        case "7":
                            if (answers[8].equals(symbol) && answers[6].equals(symbol) || answers[1].equals(symbol) && answers[4].equals(symbol)) {
                                return 7;
                            }
                            break;
                        case "8":
                            if (answers[7].equals(symbol) || answers[4].equals(symbol) || answers[5].equals(symbol)) {
                                cell = 8;
                            }
                            if (answers[0].equals(symbol) && answers[4].equals(symbol) || answers[6].equals(symbol) && answers[7].equals(symbol)
                                    || answers[5].equals(symbol) && answers[2].equals(symbol)) {
                                return 8;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            return cell;
        } catch (Exception e) {
            return 0;
        }
    }

    // Finds the first winning line held in playerCells whose completing cell is free and returns that cell, or -99.
    private Integer findLineMove(String playerCells, String emptyCells, int lineCount) {
        try {
            // lineCount limits the search to the first boardKeys entries, which is how the level
            // weakens play. Matching is by substring on the sorted list, so a pair is found only
            // when its cells are neighbours there: "0,2,4" holds "0,2" and "2,4" but not "0,4".
            // Example: "0,4" with 8 empty returns 8. Any exception gives 0.
            int line;
            // Lines not held in playerCells are skipped, and a held line whose completing cell is taken moves the search on.
            for (line = 0; line < lineCount; line++) {
                if (!playerCells.contains(boardKeys[line])) {
                    continue;
                }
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
            return -99;
        } catch (Exception e) {
            return 0;
        }
    }

    private void refreshGame() {
        // Pull-to-refresh restarts the game from the saved settings; the refresh spinner is
        // stopped even when that fails.
        try {
            showIssue("");
            startGame();
        } catch (Exception e) {
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void markFavorite() {
        try {
            String[] whereArgs = new String[1];
            tableName = "";
            values.clear();
            // Sets favorite to 1 on the current station row.
            values.put("favorite", Integer.valueOf(1));
            tableName = "tbl_radio";
            whereClause = "iautoid = ? ";
            // The row is chosen by the current autoId; the list is then refiltered to show
            // favorites.
            whereArgs[0] = String.valueOf(autoId);
            dbHelper2.update(tableName, values, whereClause, whereArgs);
            loadStations("All", "Favorites", "");
        } catch (Exception e) {
        }
    }

    private void saveSetiings(String ASTR_level1, String BSTR_size1,
                              String CSTR_spin_style1, String DSTR_game_control1) {
        // Writes the four choices into their tbl_settings rows by setting name, reusing the shared
        // values and args.
        try {
            values.clear();
            args[0] = "astr_level";
            values.put("valuetxt", ASTR_level1);
            dbHelper2.update("tbl_settings", values, "settingname = ? ", args);

            values.clear();
            args[0] = "bstr_size";
            values.put("valuetxt", BSTR_size1);
            dbHelper2.update("tbl_settings", values, "settingname = ? ", args);

            values.clear();
            args[0] = "cstr_spin_style";
            values.put("valuetxt", CSTR_spin_style1);
            dbHelper2.update("tbl_settings", values, "settingname = ? ", args);

            values.clear();
            args[0] = "dstr_game_control";
            values.put("valuetxt", DSTR_game_control1);
            dbHelper2.update("tbl_settings", values, "settingname = ? ", args);
        } catch (Exception ex) {
        }
    }

    private boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        // Answers the refresh layout's question for the scroll view rather than for the child it
        // names, so pull-to-refresh fires only at the top of vscroll.
        return canScrollUp(scrollView, -1);
    }

    private void saveSudokuProgress() {
        StringBuilder builder = new StringBuilder();
        // The loop runs over answers2 but reads answerList, so the two lists must stay the same
        // length, as loadGame keeps them. Three answers "5", "y" and "2" are saved as "5,y,2".
        for (int i = 0; i < answers2.size(); i++) {
            builder.append(answerList.get(i));
            builder.append(",");
        }
        if (builder.length() > 0) {
            StringBuilder numbers = new StringBuilder(builder.substring(0, builder.length() - 1));
            values.clear();
            values.put("cnumbers", numbers.toString());
            // elapsedtime stores the current minute count together with the player's values, so
            // resuming can restore the timer.
            values.put("elapsedtime", currentTurn.toString());
            // whereArgs is the shared args array, so this write replaces whatever slot 0 held.
            String[] whereArgs = args;
            whereArgs[0] = "";
            if (!dbHelper2.update("tbl_suokudosln", values, "", whereArgs)) {
                showIssue("Error in saving user info!");
            }
        }
    }

    private void showLoadGameDialog() {
        // Lists the user-created stored puzzles as "id-level-type-Size n" behind a leading
        // "Download Sudoku game" entry, which selects nothing; Ok goes to loadGameFromSpinner.
        // With none stored only a message shows.
        new ArrayList<>();
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Start Game:");
            View view = getLayoutInflater()
                    .inflate(com.telmerex.www.periodictableandchemicaldatafree.R.layout.load_game, null);
            spinner = (Spinner) view.findViewById(com.telmerex.www.periodictableandchemicaldatafree.R.id.spinload);
            ArrayList<String> list = dbHelper2.queryRows(26, " where gamecreate = 'usercreated' order by isolution asc",
                    "select distinct isolution || '-' || gamelevel || '-' || game_type || '-Size ' || game_size,isolution from tbl_suokudo ");
            if (list.size() == 0) {
                showIssue("No Uploaded Game Exists");
            } else {
                list.add(0, "Download Sudoku game");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                        com.telmerex.www.periodictableandchemicaldatafree.R.layout.spinner_txt_1, list);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                spinner.setAdapter(adapter);
                builder.setView(view).setPositiveButton("Ok:", (dialog, which) -> loadGameFromSpinner(view, dialog, which))
                        .setNegativeButton("Cancel", (dialog, which) -> {
                        });
                builder.create();
                builder.show();
            }
        } catch (Exception e) {
        }
    }

    private void showSendNoticeDialog(String friend, String s1, String s2, String s3, String s4) {
        // friend is handed to shareGame as the game id shown in the message.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Send game notice to friend ?");
            builder.setPositiveButton("Yes", (dialog, which) -> shareGame(friend, dialog, which));
            builder.setNegativeButton("Cancel", (dialog, which) -> {
            });
            builder.create().show();
        } catch (Exception e) {
        }
    }

    private void resizeVideo() {
        // Fits the video to the screen, keeping its aspect ratio: 1920x1080 (1.78) on a 1080x2280
        // portrait screen (0.47) is the wider one, so it gets width 1080 and height 1080/1.78 =
        // 607. A narrower video fills the height instead.
        try {
            if (musicService != null && isReady) {
                if (musicService.isPrepared && musicService.isVideo) {
                    Display display = getWindowManager().getDefaultDisplay();
                    Point screenSize = new Point();
                    display.getSize(screenSize);
                    int screenWidth = screenSize.x;
                    int screenHeight = screenSize.y;
                    float videoWidth = musicService.mediaPlayer.getVideoWidth();
                    float videoHeight = musicService.mediaPlayer.getVideoHeight();
                    float videoRatio = videoWidth / videoHeight;
                    float screenRatio = (float) screenWidth / (float) screenHeight;

                    ViewGroup.LayoutParams surfaceParams = surfaceView.getLayoutParams();
                    if (videoRatio > screenRatio) {
                        surfaceParams.width = screenWidth;
                        surfaceParams.height = (int) ((float) screenWidth / videoRatio);
                    } else {
                        surfaceParams.width = (int) (videoRatio * (float) screenHeight);
                        surfaceParams.height = screenHeight;
                    }

                    surfaceView.setLayoutParams(surfaceParams);
                }

            }
        }catch (Exception e){
        }
    }

    private void handleMenuChoice(Integer index, DialogInterface di, int wmi) {
        // Runs the confirmed action: 0 clears the game, 1 marks wrong entries red, 2 fills and
        // saves the whole solution and stops the timer, 3 fills the first empty cell. Other
        // values, such as 4 from the counts dialog, do nothing.
        boolean wrong=false;
        switch (index) {
            case 0:
                dbHelper2.delete("tbl_suokudosln", "", null);

                resetGame();// Restart puzzle

                break;
            case 1:
                // Check for bad answers
                for (int i = 0; i < answerList.size(); i++) {
                    // A cell counts as wrong only when filled ("y" is skipped) and different from
                    // answers2 at the same index.
                    if (!answerList.get(i).equals("y") && !answerList.get(i).equals(answers2.get(i))) {
                        // findViewHolderForAdapterPosition returns null for a cell not currently
                        // laid out; such a cell counts as wrong but is not coloured.
                        RecyclerView.ViewHolder wrongHolder = recyclerView.findViewHolderForAdapterPosition(i);
                        if (wrongHolder != null) {
                            activeView = wrongHolder.itemView.findViewById(R.id.info_text);
                            activeView.setTextColor(Color.RED);
                        }
                        wrong = true;
                    }
                }
                String styleString;
                if (wrong) {
                    styleString = "Incorrect values have RED center text!";
                } else {
                    styleString = "All values are correct!";
                }
                showIssue(styleString);
                break;
            case 2:
                for (int i = 0; i < answers2.size(); i++) {

                    // Saved after every cell, so the stored state already holds the filled values
                    // if a later view lookup throws.
                    answerList.set(i,answers2.get(i));
                    saveSudokuProgress(); // Save current state

                    RecyclerView.ViewHolder downHolder = recyclerView.findViewHolderForAdapterPosition(i);
                    // A cell not laid out has no view to fill; its answer is stored above.
                    if (downHolder == null) {
                        continue;
                    }
                    activeView = downHolder.itemView.findViewById(R.id.info_text);

                    activeView.setText(answers2.get(i));

                    // Picture categories show the image; the others reset the text colour through
                    // setCellEnabled and then turn it blue to mark a revealed value.
                    switch (category) {
                        case "animals":
                        case "fruits":
                        case "flags":
                        setDrawableBackground(activeView,answers2.get(i));
                        break;
                        default:
                            setCellEnabled(activeView,false);
                            activeView.setTextColor(Color.BLUE);
                            break;
                    }
                }
                unregisterTimeTickReceiver();
                break;
            case 3:
                // Reveal the first empty cell
                for (int i = 0; i < answerList.size(); i++) {

                    if (answerList.get(i).equals("y")) {
                        RecyclerView.ViewHolder downHolder = recyclerView.findViewHolderForAdapterPosition(i);
                        // A cell not laid out has no view to fill; its answer is still stored.
                        if (downHolder == null) {
                            answerList.set(i,answers2.get(i));
                            saveSudokuProgress();
                            break;
                        }
                        activeView = downHolder.itemView.findViewById(R.id.info_text);
                        activeView.setText(answers2.get(i));
                        answerList.set(i,activeView.getText().toString());
                        saveSudokuProgress(); // Save current state
                        switch (category) {
                            case "animals":
                            case "fruits":
                            case "flags":
                                setDrawableBackground(activeView, answers2.get(i));
                            break;
                            default:
                                activeView.setTextColor(Color.BLUE);
                                break;
                        }

                        break;
                    }
                }

                break;
            default:
        }
    }
    private String getImageName(String a){
        // Maps "1" to "9" to the drawable name for animals, fruits and flags; any other value or
        // category gives "", which getIdentifier turns into 0, and setBackgroundResource(0) then
        // removes the background.
        String imageName = "";
        switch (category) {
            case "animals":
                switch (a) {
                    case "1":
                        imageName = "cheetah";
                        break;
                    case "2":
                        imageName = "cowh";
                        break;
                    case "3":
                        imageName = "dogh";
                        break;
                    case "4":
                        imageName = "frogh";
                        break;
                    case "5":
                        imageName = "horseh";
                        break;
                    case "6":
                        imageName = "lionh";
                        break;
                    case "7":
                        imageName = "monh";
                        break;
                    case "8":
                        imageName = "snakeh";
                        break;
                    case "9":
                        imageName = "tigerh";
                        break;
                }
                break;
            case "fruits":
                switch (a) {
                    case "1":
                        imageName = "watermelon";
                        break;
                    case "2":
                        imageName = "cherry";
                        break;
                    case "3":
                        imageName = "orange";
                        break;
                    case "4":
                        imageName = "plum";
                        break;
                    case "5":
                        imageName = "peach";
                        break;
                    case "6":
                        imageName = "kiwi";
                        break;
                    case "7":
                        imageName = "apple";
                        break;
                    case "8":
                        imageName = "pineapple";
                        break;
                    case "9":
                        imageName = "banana";
                        break;
                }
                break;
            case "flags":
                switch (a) {
                    case "1":
                        imageName = "australia";
                        break;
                    case "2":
                        imageName = "canada";
                        break;
                    case "3":
                        imageName = "brazil";
                        break;
                    case "4":
                        imageName = "beliguim";
                        break;
                    case "5":
                        imageName = "italy";
                        break;
                    case "6":
                        imageName = "uk";
                        break;
                    case "7":
                        imageName = "germany";
                        break;
                    case "8":
                        imageName = "japn";
                        break;
                    case "9":
                        imageName = "usa";
                        break;
                }
                break;
        }
    return imageName;
    }
    // Fills the answer slot at the given position if it is still empty ("y")
    private boolean setAnswerIfEmpty(String value, int position) {
        // Positions outside 0 to 8 are refused before indexing, and a null slot throws and is
        // refused as well.
        if (position < 0 || position > 8) return false;
        try {
            if (answers[position].equals("y")) {
                answers[position] = value;
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    private void onSettingsSaved(View view, DialogInterface di, int which) {
        // Reads every control of the settings dialog in turn: the two flags, the timeout, the two
        // filters, then an optional new address, new country, category and station.
        checkBox = view.findViewById(R.id.chk_unq1);
        boolean randomChecked = checkBox.isChecked();
        Integer firstColumn = 0;
        int randomValue;
        if (randomChecked) {
            loaded = Boolean.TRUE;
            randomValue = 1;
        } else {
            loaded = Boolean.FALSE;
            randomValue = 0;
        }
        int continuousValue;
        checkBox = view.findViewById(R.id.chk_popup1);
        if (checkBox.isChecked()) {
            autoNextStation = Boolean.TRUE;
            continuousValue = 1;
        } else {
            autoNextStation = Boolean.FALSE;
            continuousValue = 0;
        }
        String duration = ((Spinner) view.findViewById(R.id.spn_duration)).getSelectedItem().toString();
        country = ((Spinner) view.findViewById(R.id.spn_country)).getSelectedItem().toString();
        category2 = ((Spinner) view.findViewById(R.id.spn_category)).getSelectedItem().toString();
        // The timeout spinner holds seconds: "15" becomes 15000 ms.
        durationMillis2 = Long.parseLong(duration + "000");
        values.clear();
        String[] whereArgs = {"randomplay"};
        values.put("valuetxt", Integer.valueOf(randomValue));
        // The remaining setting rows are written only when the randomplay update succeeds.
        if (dbHelper2.update("tbl_settings", values, "settingname = ? ", whereArgs)) {
            values.clear();
            values.put("valuetxt", Integer.valueOf(continuousValue));
            whereArgs[0] = "contplay";
            dbHelper2.update("tbl_settings", values, "settingname = ? ", whereArgs);
            values.clear();
            values.put("valuetxt", duration);
            whereArgs[0] = "conect_duration";
            dbHelper2.update("tbl_settings", values, "settingname = ? ", whereArgs);
            values.clear();
            // Country and category names are stored as the values their lookups return.
            ArrayList countryIds = dbHelper2.queryRows(17, "where country = '" + country.replace("'", "''") + "'", " tbl_country ");
            values.put("valuetxt", (String) countryIds.get(0));
            whereArgs[0] = "usr_fil_country";
            dbHelper2.update("tbl_settings", values, "settingname = ? ", whereArgs);
            values.clear();
            countryIds.clear();
            ArrayList categoryIds = dbHelper2.queryRows(17, "where category = '" + category2.replace("'", "''") + "'", " tbl_categories ");
            values.put("valuetxt", (String) categoryIds.get(0));
            whereArgs[0] = "usr_fil_cat";
            dbHelper2.update("tbl_settings", values, "settingname = ? ", whereArgs);
        }
        inputText = view.findViewById(R.id.txt_station);
        String station = inputText.getText().toString();
        // The station URL is lowercased for the m3u check only; it is stored as entered.
        if (isM3uFile(station.toLowerCase(Locale.US)) && autoId > -99) {
            saveRadioStation(station);
        }
        inputText = view.findViewById(R.id.txt_new_cat);
        String newCategory = inputText.getText().toString();
        inputText = view.findViewById(R.id.txt_new_sub);
        String newSubCategory = inputText.getText().toString();
        // The txt_new_cat text is saved with option 0, as a country, and the txt_new_sub text with
        // option 1, as a category.
        if (newCategory.length() > 0) {
            saveCategoryOrCountry(newCategory, 0);
        }
        if (newSubCategory.length() > 0) {
            saveCategoryOrCountry(newSubCategory, 1);
        }
        inputText = view.findViewById(R.id.txt_new_stat_name);
        String newStationName = inputText.getText().toString();
        inputText = view.findViewById(R.id.txt_direct);
        String newDirectLink = inputText.getText().toString();
        // A station is added only when both name and address are given and saveStation accepts it.
        if (newStationName.length() > 0 && newDirectLink.length() > 0 && saveStation(newStationName, newDirectLink)) {
            di.dismiss();
        }
        // The list is reloaded with the new filters and the dialog dismissed in every case.
        loadStations(category2, country, "");
        di.dismiss();
    }
    // Picks the background of the 3x3 box that holds the given cell of the 9x9 grid
    private void setBoxBackground(TextView view, String text){

        // j is read as row j/9, column j%9 of a 9x9 grid. Each drawable covers three boxes, one
        // per band, so neighbouring boxes always differ: box_rect takes boxes (0,0), (1,2), (2,1);
        // box_rect2 (0,1), (1,0), (2,2); box_rect1 (0,2), (1,1), (2,0). Example: 40 is row 4,
        // column 4, the centre box, so box_rect1. Non-numeric text throws.
        int j = Integer.parseInt(text);
        switch (j) {
            case 0:
            case 1:
            case 2:
            case 9:
            case 10:
            case 11:
            case 18:
            case 19:
            case 20:
            case 33:
            case 34:
            case 35:
            case 42:
            case 43:
            case 44:
            case 51:
            case 52:
            case 53:
            case 57:
            case 58:
            case 59:
            case 66:
            case 67:
            case 68:
            case 75:
            case 76:
            case 77:
                {
                view.setBackground(ContextCompat.getDrawable(this, R.drawable.box_rect));
                break;
            }
            case 3:
            case 4:
            case 5:
            case 12:
            case 13:
            case 14:
            case 21:
            case 22:
            case 23:
            case 27:
            case 28:
            case 29:
            case 36:
            case 37:
            case 38:
            case 45:
            case 46:
            case 47:
            case 60:
            case 61:
            case 62:
            case 69:
            case 70:
            case 71:
            case 78:
            case 79:
            case 80:
                {
                view.setBackground(ContextCompat.getDrawable(this, R.drawable.box_rect2));
                break;
            }
            case 6:
            case 7:
            case 8:
            case 15:
            case 16:
            case 17:
            case 24:
            case 25:
            case 26:
            case 30:
            case 31:
            case 32:
            case 39:
            case 40:
            case 41:
            case 48:
            case 49:
            case 50:
            case 54:
            case 55:
            case 56:
            case 63:
            case 64:
            case 65:
            case 72:
            case 73:
            case 74:
            {
                view.setBackground(ContextCompat.getDrawable(this, R.drawable.box_rect1));
                break;
            }
        }
    }
    private void setDrawableBackground(TextView view, String text){

        try {
            // The text is made transparent so only the picture shows.
            String imageName = getImageName(text);
            int resId = getResources().getIdentifier(imageName, "drawable", getPackageName());

            view.setBackgroundResource(resId);
            view.setTextColor(Color.TRANSPARENT);

        } catch (Exception e) {
        }
    }

    private void setCellEnabled(View view, Boolean nowEnable){
        // Restores the normal text colour: transparent for picture categories, black otherwise.
        // nowEnable true also makes the view clickable; false leaves clickability as it was.
        if(view instanceof TextView) {
            activeView = (TextView) view;

            if (category.equals("animals") || category.equals("fruits") || category.equals("flags")) {
                activeView.setTextColor(Color.TRANSPARENT);
            } else activeView.setTextColor(Color.BLACK);
            if (nowEnable) {
                activeView.setClickable(true);
            }
        }
    }
    private void updateTimer (int secs) {
        // Formats the count as minutes and seconds: 125 shows "2:05".
        activeView = (TextView) findViewById(R.id.txt_timer);

        int minutes = secs/60;
        secs = secs%60;
        activeView.setText(String.format(java.util.Locale.US,"%d:%02d", minutes, secs));

        activeView=(TextView) findViewById(R.id.txt_timer);
    }
    private void clearInfoTexts(){
        // Empties the nine picker tiles so only the tapped one carries the "*" marker that
        // adj_wheel sets.
        TextView tempText = (TextView) findViewById(R.id.txt_1);
        tempText.setText("");
        tempText = (TextView) findViewById(R.id.txt_2);
        tempText.setText("");
        tempText = (TextView) findViewById(R.id.txt_3);
        tempText.setText("");
        tempText = (TextView) findViewById(R.id.txt_4);
        tempText.setText("");
        tempText = (TextView) findViewById(R.id.txt_5);
        tempText.setText("");
        tempText = (TextView) findViewById(R.id.txt_6);
        tempText.setText("");
        tempText = (TextView) findViewById(R.id.txt_7);
        tempText.setText("");
        tempText = (TextView) findViewById(R.id.txt_8);
        tempText.setText("");
        tempText = (TextView) findViewById(R.id.txt_9);
        tempText.setText("");
    }
    private void onResetClicked(DialogInterface dialogInterface1, int i1) {
        // Ok in dialog 5 runs the device media import again.
        checkStoragePermission();
        dialogInterface1.dismiss();
    }
    private void setupMediaController(){
        // Created on the first single tap on the video surface; the service is the player it
        // controls, and its next and previous buttons skip stations.
        try {
            mediaController = new MediaController(this);

            mediaController.setAnchorView(surfaceView);
            mediaController.setMediaPlayer(musicService);
            mediaController.setEnabled(true);
            mediaController.setPrevNextListeners(view -> onPlayClick(view), view -> onStopClick(view));
            mediaController.show();

        }catch (Exception e){
        }
    }
    public void startGame() {
        // Starts a fresh game from the saved settings, deleting the current solution rows first.
        try {
            ArrayList<String> savedGame = loadSettingsList();
            if(savedGame.size()<2) { // Fall back to default game settings
                savedGame.add("fair");
                savedGame.add("3x3");
                savedGame.add("Numbers");
                savedGame.add("0");
            }

            dbHelper2.delete("tbl_suokudosln","", null);

            resetGame(); // Start fresh

            currentPage = savedGame.get(3);
            // The four entries are passed in order; currentPage is set from entry 3 before the
            // mode is applied.
            applyGameMode(savedGame.get(0),savedGame.get(1),savedGame.get(2),savedGame.get(3));

        }catch (Exception e){
        }
    }

    public void adj_wheel(View view) {
        // Handles a tap on a picker tile; the tile's tag ("n1" to "n9") names it.
        String myString = view.getTag().toString();
        if (view instanceof TextView) {
            // Casting from View to TextView
            clearInfoTexts();
            TextView myTextView = (TextView) view;
            myTextView.setText("*");
        }
        switch(currentPage){
            case "1"://Noughts Crosses game
                // Who starts can be chosen only before any mark is placed; after that both tiles
                // are disabled.
                if (allAnswersYes()) {
                    switch (myString) {
                        case "n1"://Human first
                            currentPlayer = "x";
                            opponentSymbol = "o";
                            ((TextView) findViewById(R.id.txt_possiblevalues)).setText("X Human player, O Android.");
                            break;
                        default://Computer first
                            // The device takes X and moves at once on the empty board.
                            currentPlayer = "o";
                            opponentSymbol = "x";
                            //do computer turn
                            int firstMove = getComputerMove("x");
                            // getComputerMove("x") on an empty board returns the opening cell;
                            // that cell's view must be laid out for the holder lookup below.
                            answers[firstMove] = opponentSymbol;
                            RecyclerView.ViewHolder holder = ((RecyclerView) (recyclerView)).findViewHolderForAdapterPosition(firstMove);
                            TextView textView = holder.itemView.findViewById(R.id.info_text);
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
            default:
                // In the puzzle the tile tag sets the picker value that the next cell tap writes;
                // n4 selects 4, shown as "d" for letters.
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

    public void check(View view) {
        // Action 1 of confirmDialog marks the wrong entries.
        confirmDialog("Check entered values ?",1);
    }

    public void clear_game(View view) {
        // Only the "cleargame" tag asks to clear; action 0 then deletes the game.
        String myString = view.getTag().toString();
        switch (myString) {
            case "cleargame":
                confirmDialog("Do you Really want to clear the Game ?",0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCellClick(View view,int position) {
        // Cell tap handler, branching on currentPage; the tapped cell's view holder must exist, as
        // it does for a visible cell.
        Integer i;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        TextView textView = holder.itemView.findViewById(R.id.info_text);
        String cellText = textView.getText().toString();
        switch (currentPage){
            case "1"://Noughts Crosses game
                if (!gameOver) {
                    // The tap places currentPlayer's mark if the slot is empty, then
                    // getComputerMove picks the reply: -2 (draw) only draws the tap, -1 (a win
                    // already on the board) draws nothing, and a taken slot ends the turn.
                    boolean roomtoplay=setAnswerIfEmpty(currentPlayer, position);
                    i = getComputerMove(opponentSymbol);
                    if (i == -2) {
                        textView.setBackgroundResource(getResources().getIdentifier(currentPlayer, "drawable", getPackageName()));
                    } else if (i != -1 && roomtoplay) {
                        //computer to play
                        textView.setBackgroundResource(getResources().getIdentifier(currentPlayer, "drawable", getPackageName()));
                        // The reply is stored before the winner check; its cell is drawn only
                        // while the game is still open.
                        answers[i] = opponentSymbol;
                        //check on who wins
                        StringBuilder xmoves = new StringBuilder();
                        StringBuilder omoves = new StringBuilder();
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
                        if (!gameOver) {
                            //add in computer response after responding
                            holder = recyclerView.findViewHolderForAdapterPosition(i);
                            textView = holder.itemView.findViewById(R.id.info_text);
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
                    if (setAnswerIfEmpty(currentPlayer, position)) {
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
                        // winner counts the X marks; the winner check needs at least two.
                        if (winner > 1) {
                            String result = checkWinner(xMoves, oMoves);
                            if (result.contains("|")) {
                                //some one wins

                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText(currentPlayer.toUpperCase() + " Player Wins Game !");
                            }
                            if (result.equals("99")) {
                                //no winner drawn game

                                ((TextView) findViewById(R.id.txt_possiblevalues)).setText("Drawn Game!");
                                textView.setBackgroundResource(getResources().getIdentifier(currentPlayer, "drawable", getPackageName()));
                            }
                        }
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
            default:
                //solution cells are fixed
                boolean solutionCell = false;
                // Fixed cells are locked: a position listed in cellLabels only shows a message.
                for (int l = 0; l < cellLabels.size(); l++) {
                    if (cellLabels.get(l).equals(String.valueOf(position))) {
                        showIssue("Solution value,can't alter!");
                        solutionCell = true;
                        break;
                    }
                }
                if (canPlay && !solutionCell) {
                    if (answers2.size() > 1) {
                        //remember the previous cell value
                        String previous = cellText.length() < 1 ? "99" : cellText;
                        entries.add(position + "=" + previous);
                        if (enabled) {
                            String value = String.valueOf(((NumberPicker) findViewById(R.id.numpick)).getValue());
                            switch (category) {
                                case "fruits":
                                case "animals":
                                case "flags":
                                    // Picture categories show the image and hide the text; letters
                                    // turn picker values 1 to 9 into a to i. The cell text is what
                                    // answerList stores.
                                    textView.setBackgroundResource(getResources().getIdentifier(getImageName(value), "drawable", getPackageName()));
                                    textView.setTextColor(0);
                                    break;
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
                        answerList.set(position, textView.getText().toString());
                        saveSudokuProgress();
                        // The board is finished when no "y" remains; each entry is then compared
                        // with answers2.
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
                            for (int l = 0; l < answers2.size(); l++) {
                                if (!answerList.get(l).equals(answers2.get(l))) {
                                    wrong = true;
                                }
                            }
                            // A wrong finished board marks the wrong cells red and, with autoCheck
                            // on, offers the check dialog.
                            if (wrong) {
                                markIncorrectValues();
                                if (autoCheck) {
                                    confirmDialog("Incorrect values in Solution, Do you want to check values ?", 1);
                                }
                                return;
                            }
                            showIssue("Solution is CORRECT. Congratulations!");
                            for (int l = 0; l < answerList.size(); l++) {
                                // green text for a solved game
                                RecyclerView.ViewHolder cell = recyclerView.findViewHolderForAdapterPosition(l);
                                if (cell == null) {
                                    continue;
                                }
                                ((TextView) cell.itemView
                                        .findViewById(R.id.info_text)).setTextColor(Color.GREEN);
                            }
                        }
                        return;
                    }
                    // An empty solution means no puzzle is loaded, so a tap starts a new game.
                    startGame();
                }
                break;
        }
    }

    public void hidecounts(View view) {
        //show counts values
        confirmDialog("Current counts : "+buildAnswerSummary(),4);
    }

    public void hintclue(View view) {
        confirmDialog("Reveal a value to help solve the game.?",3);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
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
            // After rotation the video is refitted and the cells resized; applyLayoutSizes(true)
            // also reloads the saved puzzle.
            resizeVideo();
            applyLayoutSizes(true);
        } catch (Exception ex) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);

        // The first block finds views and wires the buttons; a failure there shows a toast and
        // skips the second block, which sets up the surface, pull-to-refresh, the first game and
        // the station list.
        try {
            NumberPicker picker = findViewById(R.id.numpick);
            picker.setMaxValue(9);
            picker.setMinValue(1);
            picker.setValue(1);

            stationSpinner = findViewById(R.id.spn_station);
            // The spinner only records the chosen index; playback starts from the play button
            // through matchIndex.
            stationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    matchIndex = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });

            resources = getResources();
            r.d(this);
            new v() {
                @Override
                public void onOpened() { }

                @Override
                public void onClicked() { }

                @Override
                public void onClosed(boolean z) { }

                @Override
                public void onFailed(int event) { }

                @Override
                public void onLoaded() { }
            };

            tableLayout = findViewById(R.id.tbl_options);
            remoteClient = new RemoteClient();

            actionButton = findViewById(R.id.txt_go);
            actionButton.setOnClickListener(this::start_chk);
            actionButton = findViewById(R.id.txt_undo);
            actionButton.setOnClickListener(this::undo);
            actionButton = findViewById(R.id.txt_check);
            actionButton.setOnClickListener(this::check);
            actionButton = findViewById(R.id.txt_reveal);
            actionButton.setOnClickListener(this::reveal);
            actionButton = findViewById(R.id.txt_hidecounts);
            actionButton.setOnClickListener(this::hidecounts);
            actionButton = findViewById(R.id.txt_hint);
            actionButton.setOnClickListener(this::hintclue);
            actionButton = findViewById(R.id.txt_upload);
            actionButton.setOnClickListener(this::retrieve);

            progressBar = findViewById(R.id.progressBar1);
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            recyclerView = findViewById(R.id.rvNumbers);
            imageView = findViewById(R.id.img_view_vw);
            animationView = findViewById(R.id.img_view_vw1);
            elapsedTimeText = findViewById(R.id.txt_elasped);
            durationText = findViewById(R.id.txt_total);

            actionButton = findViewById(R.id.btn_go);
            actionButton.setOnClickListener(this::btn_option);
            actionButton = findViewById(R.id.btn_prevf);
            actionButton.setOnClickListener(this::btn_option);
            actionButton = findViewById(R.id.btn_nextf);
            actionButton.setOnClickListener(this::btn_option);
            actionButton = findViewById(R.id.btn_save1);
            actionButton.setOnClickListener(this::btn_option);
            actionButton = findViewById(R.id.btn_get_allfiles);
            actionButton.setOnClickListener(this::btn_option);
            actionButton = findViewById(R.id.btn_hide);
            actionButton.setOnClickListener(this::btn_option);
            actionButton = findViewById(R.id.btn_settings);
            actionButton.setOnClickListener(this::btn_option);
            actionButton = findViewById(R.id.btn_play);
            actionButton.setOnClickListener(this::btn_option);
            actionButton = findViewById(R.id.btn_stop);
            actionButton.setOnClickListener(this::btn_option);
            actionButton = findViewById(R.id.btn_previous);
            actionButton.setOnClickListener(this::btn_option);
            actionButton = findViewById(R.id.btn_next);
            actionButton.setOnClickListener(this::btn_option);

            playbackSeekBar = findViewById(R.id.seekBar);
            playbackSeekBar.setOnSeekBarChangeListener(this);

            ArrayList<String> durations = dbHelper.queryRows(20, "", "Select valuetxt from tbl_settings where settingname = 'durationtime'");
            // Falls back to one second when no valid duration is stored
            if (durations.isEmpty()) {
                durationMillis = 1000L;
            } else {
                try {
                    durationMillis = Long.parseLong(durations.get(0));
                } catch (Exception e) {
                    durationMillis = 1000L;
                }
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "Error! check file access,restart the app", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            setTryText("Waiting .... ");
            GestureDetectorCompat gestureDetector = new GestureDetectorCompat(this, new GestureListener());

            surfaceView = findViewById(R.id.surfView);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            surfaceView.setOnTouchListener((touchedView, event) -> {
                try {
                    gestureDetector.onTouchEvent(event);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            });

            swipeRefresh = findViewById(R.id.swipeRefresh);
            swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            swipeRefresh.setOnRefreshListener(() -> refreshGame());
            scrollView = findViewById(R.id.vscroll);
            swipeRefresh.setOnChildScrollUpCallback((layout, child) -> canChildScrollUp(layout, child));

            // Order matters: sizes first without loading, then the saved puzzle is resumed, then
            // the station settings and list, and buildBoard starts a new game only if no board was
            // built.
            applyLayoutSizes(Boolean.FALSE);
            loadGame("0");
            loadPlayerSettings();
            loadStations(category2, country, "");
            setupAnimateSpinner();
            buildBoard();
        } catch (RuntimeException e) {
            Toast.makeText(this, "Error! check file access,restart the app", Toast.LENGTH_SHORT).show();
        }
    }


    public void onToggleKeyswtch(View view) {


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) { getMenuInflater().inflate(R.menu.menu_games, menu);

        try {
            // Adds the ad library's entry to the options menu
            p newAd = r.a();
            newAd.b(this, menu.add(newAd.a(this)));
        } catch (Exception e) { }


        return true; }
    @Override
    public void onDestroy(){
        try{
            // Stops the media service this activity started in onStart.
            super.onDestroy() ;
            stopMusicService();


        } catch (Exception e) { }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();
        // action_game opens another instance of this same screen; the timer items register or drop
        // the minute receiver.
        switch (item.getItemId()){

            case  R.id.action_main :
                Intent newlookup= new Intent(this,ChemicalData.class);
                startActivity(newlookup);

                return true;

            case  R.id.action_calcs :
                Intent newcalc= new NavDeepLinkBuilder(this).setComponentName(MainActivity.class).setGraph(R.xml.mobile_navigation)
                        .setDestination(R.id.nav_slideshow).createTaskStackBuilder().editIntentAt(0);
                startActivity(newcalc);

                return true;

            case R.id.action_qcalcs:
                Intent newqcalc= new NavDeepLinkBuilder(this).setComponentName(MainActivity.class).setGraph(R.xml.mobile_navigation)
                        .setDestination(R.id.nav_quickcalcs).createTaskStackBuilder().editIntentAt(0);
                startActivity(newqcalc);
                return true;

            case R.id.action_game:
                Intent newGAme= new Intent(this,Games.class);
                startActivity(newGAme);
                return true;


            case R.id.action_units:
                Intent newUnits= new NavDeepLinkBuilder(this).setComponentName(MainActivity.class).setGraph(R.xml.mobile_navigation)
                        .setDestination(R.id.nav_gallery).createTaskStackBuilder().editIntentAt(0);
                startActivity(newUnits);
                return true;

            case  R.id.action_quest :
                AlertDialog.Builder builder4 = new AlertDialog.Builder(this);;
                builder4.setTitle("Help Notes :");
                    LayoutInflater inflater2 = getLayoutInflater();
                View dialogView1 = inflater2.inflate(R.layout.view_info, null);
                TextView notes1 = dialogView1.findViewById(R.id.txt_inst_details1);

                notes1.setText(R.string.lb_inst_game);
                builder4.setView(dialogView1).setPositiveButton("ok", (dialog, id) -> dialog.dismiss());
                builder4.create();

                builder4.show();




                return true;







            case R.id.action_start_timer:
                registerTimeTickReceiver();

                return  true;
            case R.id.action_stop_timer:
                unregisterTimeTickReceiver();
                return true;



            default:
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onPause() {
        try {
            // Progress is saved whenever the screen leaves the foreground, and the minute count
            // pauses until onResume registers the receiver again.
            super.onPause();
            saveSudokuProgress();
            unregisterTimeTickReceiver();
        } catch (Exception e) { }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Both a grant and a refusal run the import.
            if (requestCode == 1) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!importMediaFiles()) {
                        showIssue("Error! Searching files!");
                    }
                } else if (!importMediaFiles()) {
                    showIssue("Error! Searching files!");
                }
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) { }
    }

    @Override
    public void onResume() {
        try {
            // Registers the minute receiver on every resume, so the count carries on after a
            // pause.
            super.onResume();
            if (isReady) {
                updatePlaybackState();
            }
            registerTimeTickReceiver();
            showIssue("");
        } catch (Exception e) { }
    }



    /**
     * Action code 2 tells confirmDialog to reveal the solution once the user confirms.
     */
    public void reveal(View view)
    {
        confirmDialog("REVEAL Game Solution ?",2);
    }




    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        try {
            // Polling stops while the user drags, so the poller does not move the thumb under the
            // finger.
            handler.removeCallbacks(pendingRunnable);
        } catch (Exception e) { }


    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {

                handler.removeCallbacks(pendingRunnable);
                // The thumb's 0 to 100 percentage is turned back into a position; seeking needs a
                // positive duration, and polling resumes either way.
                int all = musicService.getDuration();
                int sendTo = dbHelper.progressToPosition(seekBar.getProgress(), all);

                if (all > 0) {
                    musicService.seekTo(sendTo);

                }

            scheduleUpdate();

        } catch (Exception e) { }
    }
    @Override
    @TargetApi(25)
    public void onStart() {
        // Binds and starts the service once per activity instance; from API 26
        // startForegroundService is used, which expects the service to call startForeground soon
        // after.
        try {
            super.onStart();

            if (intent == null) {
                intent = new Intent(this, MusicService.class);
                bindService(intent, musicConnection, Context.BIND_AUTO_CREATE);

                if (Build.VERSION.SDK_INT < 26) {
                    startService(intent);
                } else {
                    startForegroundService(intent);
                }
            }

        } catch (Exception e) {

            Toast.makeText(this, "this", Toast.LENGTH_SHORT).show();


        }

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // The minute receiver is dropped whenever the screen stops.
            unregisterTimeTickReceiver();
        } catch (Exception e) { }
    }

    public void retrieve(View view) {
        // Fetches stored puzzles when a network is active; RetrieveTask then shows the load
        // dialog. The request id is "499" when the delete_one setting is missing or "0", and
        // otherwise the first row of the latest stored puzzle. A missing setting also runs the
        // helper's delete script, and a "0" setting is changed to "1", so later requests use the
        // latest stored puzzle.
        new ArrayList<>();
        try {
            ArrayList<String> latest = dbHelper.queryRows(31, "",
                    "Select isolution,compnumids from tbl_suokudo order by isolution desc limit 1");
            ArrayList<String> settings = dbHelper.queryRows(31, "",
                    "select valuetxt from tbl_settings where settingname in ('delete_one') order by settingname ");

            if (settings.isEmpty()) {
                dbHelper.runDeleteScript();
                settings.add("0");
                requestId = "499";
            } else if (!settings.get(0).equals("0")) {
                requestId = latest.get(0);
            } else {
                requestId = "499";
            }

            if (settings.get(0).equals("0")) {
                values.clear();
                args[0] = "delete_one";
                values.put("valuetxt", "1");
                dbHelper.update("tbl_settings", values, "settingname = ? ", args);
            }

            RetrieveTask task = new RetrieveTask();
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
                connected = networkInfo != null && networkInfo.isConnectedOrConnecting();
                if (connected) {
                    taskMode = 1;
                    task.execute();
                    return;
                }
            }
            showIssue("No Network found");
        } catch (Exception e) { }
    }

    public void set_comptext(View view) {
        // Marks a tile as set by the device: italic, no longer clickable, and text hidden for the
        // picture and cross categories.
        if (view instanceof TextView) {
            activeView = (TextView) view;
            switch (category) {
                case "fruits":
                case "animals":
                case "cross":
                case "flags":
                    activeView.setTextColor(0);
                    break;
                default:
                    activeView.setTextColor(Color.BLACK);
                    break;
            }
            activeView.setTypeface(null, Typeface.ITALIC);
            activeView.setClickable(false);
        }
    }

    public void start_chk(View view) {
        // With a game in progress the user must confirm deleting it first; otherwise the chooser
        // opens directly.
        if (gameMoves.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Game in Progress, Delete Game to Proceed ?");
            builder.setPositiveButton("Yes", (dialog, which) -> onClearTableConfirmed(dialog, which));
            builder.setNegativeButton("Cancel", (dialog, which) -> { });
            builder.create().show();
        } else {
            switch (gameStatus) {
                case "1":
                case "2":
                    resetGame();
                    break;
                default:
                    break;
            }
            showStartGameDialog();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the display when the surface appears while the service already has a player;
        // pendingRunnable attaches it for a surface that was ready earlier.
        if (musicService != null && musicService.mediaPlayer != null) {
            musicService.mediaPlayer.setDisplay(surfaceHolder);
        }
        // Tracks the surface lifecycle: TRUE from surfaceCreated until surfaceDestroyed.
        surfaceReady = Boolean.TRUE;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = Boolean.FALSE;
    }

    public void undo(View view) {
        // Pops the last "position=previous" entry and restores that cell's text and stored answer.
        // Example: "12=99" clears cell 12 and stores "y". Emptied picture cells get their box
        // background back, and filled ones their image.
        try {
            int size = entries.size();
            if (size > 0) {
                int last = size - 1;
                // Each entry is "position=previous value"
                String[] parts = entries.get(last).split("=");
                // The cell must be laid out; otherwise the lookup throws and the catch leaves the
                // entry on the stack.
                activeView = recyclerView.findViewHolderForAdapterPosition(Integer.parseInt(parts[0])).itemView
                        .findViewById(R.id.info_text);
                if (parts.length > 1) {
                    if (parts[1].equals("99")) {
                        parts[1] = "";
                    }
                    activeView.setText(parts[1]);
                    // the cell's stored entry goes back too, "y" for a cell that was empty
                    answerList.set(Integer.parseInt(parts[0]), parts[1].equals("") ? "y" : parts[1]);
                    if (category.equals("animals") || category.equals("fruits") || category.equals("flags")) {
                        activeView.setTextColor(0);
                        if (parts[1].equals("")) {
                            setBoxBackground(activeView, parts[0]);
                        } else {
                            activeView.setBackgroundResource(getResources()
                                    .getIdentifier(getImageName(parts[1]), "drawable", getPackageName()));
                        }
                    }
                    if (size == 1) {
                        entries.clear();
                    } else {
                        entries.remove(last);
                    }
                    saveSudokuProgress();
                } else {
                    showIssue("Nothing to Undo!");
                }
            }
        } catch (Exception e) { }
    }

    /**
     * Builds a board when starting found none to resume or start (adapter still unset).
     */
    private void buildBoard() {
        if (adapter == null) {
            startGame();
        }
    }

    /**
     * Starts the minute count shown in txt_timer (registering replaces a receiver already there).
     */
    private void startTimer() {
        registerTimeTickReceiver();
    }

    /**
     * The value handed in with a board is the game's saved elapsed count ("0" for a new game), so
     * the timer goes on from it.
     */
    private void applyLevel(int level) {
        currentTurn = level;
        updateTimer(level);
    }

    private void showProgress(Boolean show) {
        // Called with FALSE once a board is built, hiding the progress bar.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Playback ended: the seek bar goes back to the start and, with continuous play on, the next
     * station is started.
     */
    private void onPlaybackFinished(Boolean finished) {
        playbackSeekBar.setProgress(0);
        if (finished && autoNextStation) {
            skipTrack(true);
        }
    }

    /**
     * Marks the filled cells that differ from the solution, as the check action does.
     */
    private void markIncorrectValues() {
        handleMenuChoice(1, null, 0);
    }

    /**
     * Surface gestures: double tap refits the video, and single tap shows the media controller,
     * creating it on first use. onDown returns true so the detector keeps receiving the rest of
     * each gesture.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            resizeVideo();
            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (mediaController == null) {
                setupMediaController();
            } else {
                mediaController.show();
            }
            return true;
        }
    }

    // taskMode 1 fetches a puzzle from the service, 0 uploads the pending list
    private class RetrieveTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            try {
                if (taskMode == 1) {
                    serviceResult = remoteClient.fetchSudokuGame(Games.this, requestId);
                } else if (taskMode == 0) {
                    serviceResult = remoteClient.uploadSudokuGame(Games.this, gameRows);
                } else {
                    return null;
                }
            } catch (Exception e) { }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Mode 1 offers the stored puzzles for loading; mode 0 clears the sent rows and
            // reports the reply, a reply containing "error" being shown as an issue.
            try {
                progressBar.setVisibility(View.GONE);
                if (taskMode == 1) {
                    showLoadGameDialog();
                } else if (taskMode == 0) {
                    gameRows.clear();
                    if (!serviceResult.contains("error")) {
                        showSendNoticeDialog(serviceResult, "", "", "", "");
                    } else {
                        showIssue(serviceResult);
                    }
                    // "-99" in currentIsolation means no game is waiting to be loaded once the upload
                    // finishes.
                    if (!currentIsolation.equals("-99")) {
                        loadGameWithPrompt(currentIsolation);
                    }
                }
            } catch (Exception e) { }
        }

        @Override
        protected void onProgressUpdate(Void... values) { }

        @Override
        protected void onPreExecute() {
            // Shows the progress bar before the worker starts; onPostExecute hides it.
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
