package com.telmerex.www.periodictableandchemicaldata.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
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
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldata.RemoteClient;
import com.telmerex.www.periodictableandchemicaldatafree.R;
import connection.ServiceConnector;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import app.evlavex.BoardAdapter;
import app.evlavex.ChemDatabaseHelper;
import app.sudoku.listeners.DismissDialogListener;
import app.sudoku.listeners.SudokuDialogClickListener;
import app.sudoku.listeners.SudokuDialogListener;
import app.sudoku.listeners.MultiActionDialogListener;
import app.sudoku.listeners.SudokuLevelSpinnerListener;
import java.util.Objects;
import android.widget.NumberPicker;
import android.content.res.Configuration;
import androidx.recyclerview.widget.GridLayoutManager;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.util.Random;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.evlavex.GameLoadTask;
import app.sudoku.listeners.SudokuViewModel;
import playback.ProgressUpdater;
import android.media.MediaPlayer;
import java.util.Arrays;
import android.widget.TableRow;
import app.sudoku.listeners.SudokuButtonListener;
import app.sudoku.listeners.SudokuGestureListener;
import app.sudoku.listeners.SudokuHolder;
import app.sudoku.listeners.SudokuItemSelectedListener;
import app.sudoku.listeners.TouchDispatcher;
import java.util.Collections;

/**
 * Screen fragment for a grid puzzle whose symbols can be digits, letters or pictures. It also
 * receives surface holder callbacks and seek bar changes.
 *
 * Screen that lays out a grid of cells in recyclerView through BoardAdapter and, for the nine-cell
 * board, detects a completed line. setupBoard registers this fragment as the adapter's listener.
 *
 * Fragment whose methods read and write settings, stations, media rows and solutions through
 * database and show the results in spinners and dialogs.
 *
 * Fragment hosting several grid games; startgame picks one by dstr_game_control: "0" for the
 * symbol Sudoku, "1" for a cross grid against the device, "2" for a two-player cross grid, "3" for
 * the word game and "4" for number guessing.
 *
 * A screen that holds the number game board together with stream playback controls. As a seek bar
 * listener it moves playback to where the user releases the thumb.
 *
 * One screen that holds the game board, move choice for an x/o grid, and media playback bound to a
 * surface and a seek bar. Board cells hold "x", "o" or "y", where "y" means empty.
 *
 * Screen fragment for the Sudoku board. The board is drawn on a SurfaceView, so this class
 * receives the surface callbacks itself, and it also listens to the seek bar. Most views are bound
 * in onCreateView, and all lookups go through the root held in swipeRefresh2.
 *
 * Screen fragment that restores a saved game and holds helpers for a 3x3 board. The board cells
 * are indexed row by row: 0 1 2 / 3 4 5 / 6 7 8.
 */
public class Sudoku extends Fragment implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

   /**
    * Shared TRUE value from which canCheckLine, activeFlag and defaultFlag start. It is declared
    * before them because Java runs field initialisers in declaration order, so those later
    * initialisers can read it.
    */
   public final Boolean defaultTrue = Boolean.TRUE;

    /**
     * Video output view. surfaceCreated hands its holder to the service's player, resizeVideoView
     * fits its layout size to the video's aspect ratio, and updatePlayButton2 hides it when a
     * video stops.
     */
    public SurfaceView surfaceView;

    /**
     * Holder of surfaceView. onCreateView registers this fragment as its callback, and
     * surfaceCreated passes it to MediaPlayer.setDisplay.
     */
    public SurfaceHolder surfaceHolder;

    public String[] cellValues;

    public int blockSize = 3;

    public int currentPage = 0;

    public int colOffset = 0;

    public int cellCount2 = 9;

    public int blockCount = 3;

    public int cellCount3 = 81;

    /**
     * Scratch reference to a spinner. showStartDialog points it at four spinners in turn, so
     * afterwards it holds the style spinner. showLoadGameDialog sets it to the saved-game spinner.
     */
    public Spinner gameSpinner;

    /**
     * Symbol set of the current game. The Sudoku uses "number", "letters", "fruits", "animals",
     * "flags", "roman no" or "faces", and the other games set "cross", "word" or "guessnum".
     * applyGridSize, getItemName, hidecounts and undo choose texts and drawables from it.
     */
    public String gameType = "";

    /**
     * Station address field of the edit dialog. showEditDialog binds it and fills it with
     * lastValue.
     */
    public EditText searchEdit;

    /**
     * Scratch button reference that many methods reuse, so after a call it holds whichever view
     * that method touched last.
     */
    public Button currentButton;

    /**
     * Size code kept as text and parsed by setupBoard. It is "2", "6" or "9" for the Sudoku grids
     * (2x2, 2x3 and 3x3 blocks), "10" for the x/o board, and the secret's length for the word and
     * number games. It must hold digits, because setupBoard calls Integer.parseInt on it before
     * anything else.
     */
    public String wordLength = "";

    /**
     * One ContentValues shared by every database write in this class. Each writer clears it first,
     * so a write must be finished with it before another method fills it again.
     */
    public final ContentValues values = new ContentValues();

    /**
     * One-element argument array shared by the updates and deletes. Callers overwrite element 0
     * before each call.
     */
    public final String[] whereArgs = new String[1];

    public String currentValue = "";

    public String currentStation = "";

    public int currentIndex = 2;

    /**
     * Initialised before firstLoad and allFilesDefault, which copy it, so both of those start true
     * as well.
     */
    public Boolean autoPlay = true;

    public Boolean firstLoad = autoPlay;

    /**
     * Starting value of allFilesEnabled, which therefore begins true. See btn_option for what this
     * means for the first press of btn_get_allfiles.
     */
    public final Boolean allFilesDefault = autoPlay;

    /**
     * Game table reference. restoreGame points it at tbl_games_alf or tbl_games before hiding or
     * showing that table.
     */
    public TableLayout alfGamesTable;

    /**
     * Spinner of the station list. onCreateView gives it a SudokuItemSelectedListener with code 0,
     * and loadStations looks it up again if it is still null.
     */
    public Spinner stationSpinner;

    /**
     * Country filter of the station list, where "All" means no filter. loadStations stores its
     * country argument here, and it also accepts "Favorites" and "MusicVideos" as countries.
     */
    public String countryFilter = "All";

    /**
     * Category filter of the station list. loadStations stores its category argument here; that
     * method takes the category first and the country second.
     */
    public String categoryFilter = "All";

    public ArrayList gameSlots = new ArrayList();

    /**
     * Issue line txt_issue. It is bound by the first showError call rather than in onCreateView.
     */
    public TextView statusText;

    public Spinner spinner;

    public TextView infoText;

    // Text view's
    public TextView statusText2;

    /**
     * Reused text view: setTryText points it at txt_try, showEditDialog at txt_stat_name, and the
     * btn_go option at txt_direct.
     */
    public TextView directText;

    public TextView elapsedText;

    // SeekBar and CheckBox
    public SeekBar seekBar;

    public CheckBox checkBox;

    // ImageView
    public ImageView imageView;

    public ImageView connectIcon;

    /**
     * Service intent created by the first onStart. While it is non-null, later onStart calls
     * neither bind nor start the service again, and onDestroy uses it to stop the service.
     */
    public Intent serviceIntent;

    /**
     * Buffering animation. updateStatus takes it from connectIcon's background in state 4 and
     * stops it when the state becomes 1 or 0.
     */
    public AnimationDrawable animation;

    public MediaController mediaController;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Holds "499" unless retrieve finds the delete_one setting not "0" and a stored solution
     * exists; then it takes the first entry of the latest-solution query.
     */
    public String deleteDuration = "499";

    /** Game type identifier */
    public String gameMode = "0";

    /**
     * Entries stay null until resetGame2 fills them with "y". Comparing a null entry throws, and
     * trySetSlot, checkWinner and chooseMove catch that.
     */
    public final String[] board = new String[9];

    /**
     * Mark of the human player on the device board. adj_wheel sets "x" when the player picks key
     * n1 and "o" when the device opens.
     */
    public String lastSelection = "x";

    /**
     * Mark the device plays, the opposite of lastSelection. adj_wheel writes it into board when
     * the device opens the game.
     */
    public String boardType = "o";

    /**
     * Twenty-two pairs of cell indices, each pair being two cells of one winning line.
     * findHintCell scans the first cellCount pairs and answers with the third cell of that line.
     * Difficulty comes from how many pairs are scanned: startgame sets cellCount to 10 for easy,
     * 17 for medium and all 22 for hard. Example: the pair "0,4" at index 2 lies on the diagonal
     * 0-4-8, so findHintCell answers 8.
     */
    public final String[] answers = {"0,1", "0,3", "0,4", "1,2", "1,4", "2,4", "2,5", "3,4", "3,6", "4,5", "4,6", "4,7", "4,8", "6,7", "7,8", "0,2", "0,6", "0,8", "2,8", "2,6", "3,5", "6,8"};

    /**
     * Number of answers pairs the device considers, set by startgame for game control "1".
     * chooseMove also treats cellCount equal to answers.length as the hard level and then uses its
     * fixed opening tables.
     */
    public Integer cellCount = 0;

    /**
     * Holds the saved game id chosen in confirmLoadGame. applyGridSize has a parameter with the
     * same name; that parameter is a grid size code and shadows this field.
     */
    public String emptyMarker = "-99";

    public Boolean flagged = false;

    public NestedScrollView nestedScrollView;

    /**
     * Set in onCreateView once every required view has been found, and returned as the fragment's
     * view. Methods that look views up through it throw a NullPointerException before then.
     */
    public SwipeRefreshLayout swipeRefresh2;

    /**
     * Adapter of the current board. setupBoard replaces it on each new layout, and its game field
     * points back to this fragment.
     */
    public BoardAdapter boardAdapter;

    /**
     * RemoteClient created in onCreateView with its own empty ContentValues.
     */
    public RemoteClient boardController;

    /**
     * Board grid (rvNumbers). checkWinner, adj_wheel and undo reach a cell's text through
     * findViewHolderForAdapterPosition(index) and that holder's info_text view.
     */
    public RecyclerView recyclerView;

    // music service items
    public boolean musicEnabled = false;

    public ProgressBar progressBar;

    /**
     * Player service whose mediaPlayer, playerState, isVideo and statusMessage are read
     * throughout. musicEnabled gates updatePlayButton, skipTrack, resizeVideoView and the state
     * refresh in onResume; all of them do nothing while it is false.
     */
    public MusicService musicService;

    /**
     * Player option shown as the chk_unq1 box in the settings dialog and copied to the service in
     * startPlayback. onCreateView sets it from the stored settings.
     */
    public Boolean isLoading = false;

    /**
     * When true, a failed or timed-out connection moves on to the next station
     * (checkConnectTimeout, connectStream). It is copied to the service in startPlayback and shown
     * as the chk_popup1 box.
     */
    public Boolean allowNextStation = false;

    /**
     * Connect time in milliseconds. loadFilterSettings reads it as seconds and appends "000", so a
     * stored "20" gives 20000. showEditDialog maps 5000 to 30000 onto spinner positions 0 to 5,
     * and any other value onto position 2.
     */
    public long connectDuration = 25000;

    /**
     * Set back to 0 whenever playback starts, a track change succeeds, or scheduleTick runs.
     */
    public long lastTick = 0;

    /**
     * Duration in milliseconds. onCreateView loads it from the durationtime setting, using 1000
     * when the setting is absent or not a number. importMediaTracks overwrites it with each
     * track's duration and skips tracks of 999 ms or less.
     */
    public long durationMillis = 1000;

    /**
     * Handler built with the no-argument constructor, so it posts to the looper of the thread that
     * created the fragment. It runs errorCallback one second after scheduleTick or a seek.
     */
    public final Handler handler = new Handler();

    /**
     * True between surfaceCreated and surfaceDestroyed.
     */
    public Boolean isSelected = false;

    /**
     * True while the video display is switched off with btn_hide.
     */
    public boolean isLoading2 = false;

    public ConnectivityManager connectivityManager;

    /**
     * Toggle state of btn_get_allfiles. It starts true because allFilesDefault does.
     */
    public Boolean allFilesEnabled = allFilesDefault;

    public String tableName = "";

    public String whereClause = "";

    /**
     * Track info field 1, stored by restoreState and shown in the edit dialog's station field.
     */
    public String lastValue = "";

    /**
     * Track info field 8, stored by restoreState and shown after "Edit Url : " in the edit dialog.
     */
    public String pendingValue = "";

    public String currentTitle = "-99";

    /**
     * Station addresses in list order (field 4 of each station row). loadStations rebuilds it and
     * startPlayback hands it to the service.
     */
    public final ArrayList playlist = new ArrayList();

    /**
     * iautoid of the current station, taken from track info field 0 by restoreState; saveFavorite
     * marks that row. It stays -99 until a track info string has been read.
     */
    public int countryId = -99;

    /**
     * Rows of the last station query, or country names while the edit dialog fills its spinner.
     * "<No Data>" is added when a query returns nothing.
     */
    public ArrayList countries = new ArrayList();

    /**
     * Seconds of play, saved with the cell entries as elapsedtime. startgame resets it to 0 for a
     * new Sudoku.
     */
    public Integer elapsedSeconds = 0;

    // ChemicalDatabase
    public ChemDatabaseHelper database;

    /**
     * Indices of the given Sudoku cells, as text. startgame picks them and restoreGame reloads
     * them from saved field 0.
     */
    public final ArrayList<String> categoryList = new ArrayList<>();

    /**
     * Puzzle rows of the current Sudoku. A non-empty list means a game is in progress:
     * confirmLoadGame and start_chk ask before replacing it, and resetGame clears it.
     */
    public ArrayList<String> gameRecords = new ArrayList<>();

    /**
     * Undo stack of "index=previous" entries. undo pops the last one, and a previous value of "99"
     * means the cell was empty.
     */
    public final ArrayList<String> cellStates = new ArrayList<>();

    /**
     * Solution value of every Sudoku cell in board order, also handed to BoardAdapter. startgame
     * borrows it as temporary storage while it swaps rows.
     */
    public final ArrayList<String> cellValues2 = new ArrayList<>();

    /**
     * Current entry of every Sudoku cell, "y" when empty, in the same order and count as
     * cellValues2. saveUserProgress joins it into cnumbers, hidecounts counts it, and undo writes
     * the previous entry back.
     */
    public final ArrayList<String> cellFlags = new ArrayList<>();

    public Resources resources;

    /**
     * After loadStations, one "field0|field4" entry per station row, in the order the station
     * spinner shows them. updatePlayButton passes entry currentStep to startPlayback, which
     * connects to the part after the bar.
     */
    public String[] singleArg = new String[1];

    public String currentUrl;

    /**
     * Host activity, set by requireActivity in onCreateView. onStart runs after onCreateView in
     * the fragment lifecycle, so it is set by the time the service is bound.
     */
    public AppCompatActivity activity;

    public int connectAttempts = 0;

    public boolean animated = false;

    /**
     * Index into singleArg of the station that updatePlayButton starts.
     */
    public int currentStep = 0;

    /**
     * Shared fade-in from transparent to full opacity. adj_wheel replays it on each pressed key
     * with a 50 ms duration after a 20 ms offset.
     */
    public final AlphaAnimation fadeIn = new AlphaAnimation(0, 1);

    /**
     * Launcher that asks for several permissions at once. It is used from Android 13 for the media
     * permission array, and its result goes to onMediaPermissions.
     */
    public final ActivityResultLauncher<String[]> requestLauncher;

    /**
     * Connection object passed to bindService in onStart.
     */
    public final ServiceConnector serviceConnection;

    /**
     * Runnable posted on handler one second after scheduleTick and after a seek.
     * onStartTrackingTouch removes it while the thumb is dragged.
     */
    public final ProgressUpdater errorCallback;

    /**
     * Launcher for a single permission: READ_EXTERNAL_STORAGE below Android 13 and
     * POST_NOTIFICATIONS from 13 on. Its result goes to onMediaPermission.
     */
    public final ActivityResultLauncher<String> permissionRequester;

    public Boolean stateFlag;

    public String whichEmpty2;

    public TextView                   statusText1;

    public Boolean                    newGame;

    /**
     * screenWidth and isLandscape are passed by value when BoardAdapter is built. Later changes
     * reach the grid only after setupBoard runs again.
     */
    public int                        screenWidth;

    public boolean                    isLandscape;

    /**
     * resetGame replaces it with an empty array.
     */
    public String[] tableData;

    /**
     * Set true by checkWinner once a line is complete or no cell is empty, and set false by
     * resetGame2.
     */
    public Boolean flagA;

	public TextView percent_text;

    public TableLayout tbl_alf_games;

    public TextView sltxt;

    public String[] slnarr;

    public TextView et_dirtext;


    /**
     * Sudoku level chosen in startgame, written into the gametype column of each saved solution
     * row.
     */
    public String value = "";

    public final Boolean canCheckLine = defaultTrue;

    /**
     * Shape values set by startgame from the grid size; for 3x3 they are blocksize 3, blocksize1
     * 6, col 3, numberofcells 9, uSndroid 3 and numberofbl 81. blocksize bounds the random row
     * picks, and blocksize1 and col are the offsets of the second and third row swaps.
     * numberofcells records are read with uSndroid groups each, and numberofbl is the cell count:
     * 9 x 3 groups x 3 values = 81, 6 x 2 x 3 = 36 for 2x3, and 4 x 2 x 2 = 16 for 2x2.
     */
    public int blocksize;

    public int blocksize1;

    public int col;

    public int numberofcells;

    public int uSndroid;

    public int numberofbl;

   /**
    * Checkbox reference reused by showEditDialog; after that method runs it points at chk_popup1.
    */
   public CheckBox chk;

   public Boolean activeFlag = defaultTrue;

   public final Boolean defaultFlag = defaultTrue;

   public Boolean optionFlag;

    public Boolean gameFlag;

    /**
     * Scroll view vscroll, bound in onCreateView.
     */
    public NestedScrollView scrollView;

    public String selectedword2;

    /**
     * Returns the cell count of a word or number board for a secret length: one row per character
     * plus one extra row. "5" gives 6 rows of 5 = 30, "6" gives 7 x 6 = 42 and "7" gives 8 x 7 =
     * 56; any other text gives 30.
     */
    public static int getTimeoutSeconds(String quality) {
        switch (quality) {
            case "7":
                return 56;
            case "6":
                return 42;
            default:
                return 30;
        }
    }


    // Forwards an option button click to btn_option
    public static void onOptionButtonClick(Sudoku frag, View view) {
        frag.btn_option(view);
    }


    /**
     * Acts only while the service reports state 4, the code updateStatus shows with the buffering
     * animation. With allowNextStation it stops playback and moves to the next station; otherwise
     * it only asks the user to pick another station or raise the connect time. Any exception,
     * including a null service, is swallowed.
     */
    public static void checkConnectTimeout(Sudoku frag) {
        try {
            if (frag.musicService.playerState == 4) {
                if (frag.allowNextStation) {
                    frag.updatePlayButton2();
                    frag.skipTrack(true);
                    // stationName is read after skipTrack has run, so the text names the station
                    // the service holds after the skip.
                    frag.setTryText("Timeout!! connect failure..next station . connecting " + frag.musicService.stationName);
                } else {
                    frag.setTryText("Timeout!! connect failure.. select new station or increase connect time via settings, try again");
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Runs the media or settings action named by the view's tag. The tag is read before the try
     * block, so a view without a tag throws from here. Lower-casing with Locale.US makes the match
     * independent of the tag's case and of the device locale.
     */
    private void btn_option(View view) {
        String id = view.getTag().toString().toLowerCase(Locale.US);
        try {
            switch (id) {
                case "btn_get_files":
                    requestStoragePermission();
                    break;
                case "btn_get_allfiles":
                    // allFilesEnabled starts true, so the first press takes the else branch: it
                    // clears the flag, asks for media access and shows musbtn. The next press
                    // lists every station and shows radionew.
                    if (!allFilesEnabled) {
                        String types = "All";
                        String cat = "All";
                        loadStations(types, cat);
                        allFilesEnabled = true;
                        view.setBackgroundResource(R.drawable.radionew);
                    } else {
                        allFilesEnabled = false;
                        requestStoragePermission();
                        view.setBackgroundResource(R.drawable.musbtn);
                    }
                    break;
                case "btn_play":
                    updatePlayButton();
                    break;
                case "btn_stop":
                    updatePlayButton2();
                    break;
                case "btn_previous":
                    skipTrack(false);
                    break;
                case "btn_next":
                    skipTrack(true);
                    break;
                case "btn_nextf":
                    // Skips forward 5 s, clamped to the end. At 58000 of 60000 ms the target 63000
                    // is past the end, so it seeks to 60000. When the duration is 0 or less,
                    // nothing moves.
                    int currentPosition = musicService.mediaPlayer != null ? musicService.mediaPlayer.getCurrentPosition() : 0;
                    int totalDuration = musicService.getDuration();
                    int skipMillis = 5000;
                    currentPosition += skipMillis;
                    if (currentPosition <= totalDuration) {
                        musicService.seekTo(currentPosition);
                    } else if (totalDuration > 0) {
                        musicService.seekTo(totalDuration);
                    }
                    break;
                case "btn_prevf":
                    // Skips back 5 s, clamped to the start. At 3000 ms the target is -2000, so it
                    // seeks to 0. Nothing moves unless the duration is positive.
                    int pos = 0;
                    if (musicService.mediaPlayer != null) {
                        pos = musicService.mediaPlayer.getCurrentPosition();
                    }
                    int dur = musicService.getDuration();
                    int skip = 5000;
                    pos -= skip;
                    if (pos >= 0) {
                        if (dur > 0) musicService.seekTo(pos);
                    } else if (dur > 0) {
                        musicService.seekTo(0);
                    }
                    break;
                case "btn_edit":
                    showEditDialog(0, "Edit Station");
                    break;
                case "btn_save1":
                    saveFavorite();
                    break;
                case "btn_add_c":
                    showEditDialog(1, "Add Categories");
                    break;
                case "btn_add":
                    showEditDialog(2, "Station Name:");
                    break;
                // These tags are matched only so that they end the switch without doing anything.
                case "btn_soundmute":
                    break;
                case "btn_soundup":
                case "btn_sounddwn":
                    break;
                case "btn_go":
                    // btn_go only rebinds directText to txt_direct.
                    directText = swipeRefresh2.findViewById(R.id.txt_direct);
                    break;
                case "btn_hide":
                    Button btnHide = swipeRefresh2.findViewById(R.id.btn_hide);
                    // The hide toggle works only while a video plays; otherwise it resets to the
                    // shown state and reports that no video is playing. Showing the video again
                    // stops playback and restarts it through updatePlayButton2 and then
                    // updatePlayButton.
                    if (musicService.isVideo) {
                        if (isLoading2) {
                            isLoading2 = false;
                            btnHide.setBackgroundResource(R.drawable.vidon);
                            updatePlayButton2();
                            updatePlayButton();
                        } else {
                            isLoading2 = true;
                            btnHide.setBackgroundResource(R.drawable.vidoff);
                            showError("Video display hidden");
                        }
                    } else {
                        isLoading2 = false;
                        btnHide.setBackgroundResource(R.drawable.vidon);
                        showError("No Video is playing.");
                    }
                    break;
                case "btn_settings":
                    showEditDialog(3, "Settings:");
                    break;
                case "btn_power":
                    // finishAffinity closes this activity and the ones below it in the same task.
                    activity.finishAffinity();
                    break;
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Marks the current station as a favourite by setting favorite to 1 on the tbl_radio row whose
     * iautoid is countryId. It then reloads the list with category "All" and country "Favorites",
     * which loadStations reads from vw_station_fav in location order.
     */
    public final void saveFavorite() {
        ContentValues values = this.values;
        try {
            tableName = "";
            values.clear();
            values.put("favorite", 1);
            tableName = "tbl_radio";
            whereClause = "iautoid = ? ";
            String[] arg = {String.valueOf(countryId)};
            database.update(tableName, values, whereClause, arg);
            loadStations("All", "Favorites");
        } catch (Exception ignored) {
        }
    }


    /**
     * Offers the saved games of the current mode in a dialog. Query code 26 returns one label per
     * distinct game: for mode "0" a label from tbl_suokudo, for "3" and "4" the svalue numbers of
     * word and number entries. The prompt goes first, so spinner position 0 is never a game. Text
     * views for the other modes are hidden, and Ok hands the inflated layout to
     * SudokuDialogClickListener with code 1.
     */
    public static void showLoadGameDialog(final Sudoku frag) {

        ArrayList list = new ArrayList();

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(frag.activity);
            builder.setTitle("Start Game:");
            // inflate layout file
            View layout2 = frag.getLayoutInflater().inflate(R.layout.load_game, null);
            frag.gameSpinner = layout2.findViewById(R.id.spinload);
            String mode = frag.gameMode;
            // query database for saved games
            int l = 26;
            switch (mode) {
                case "0":
                    // || is SQL string concatenation, so each label joins the solution number,
                    // level, type and size with dashes, with isolution as a second column for
                    // ordering.
                    list = frag.database.queryRows(l, " where gamecreate = 'usercreated' order by isolution asc", "select distinct isolution || '-' || gamelevel || '-' || game_type || '-Size ' || game_size,isolution from tbl_suokudo ");
                    TextView getnum = layout2.findViewById(R.id.txtnum);
                    getnum.setVisibility(View.GONE);
                    TextView getword = layout2.findViewById(R.id.txtword);
                    getword.setVisibility(View.GONE);
                    ((TextView) layout2.findViewById(R.id.txt_inst_numb)).setVisibility(View.GONE);
                    ((TextView) layout2.findViewById(R.id.txt_inst_word)).setVisibility(View.GONE);
                    break;
                case "3":
                    list = frag.database.queryRows(l, " where ssytem = '1' order by svalue asc", "select distinct svalue || '- Word No. ' from tbl_wordguess ");
                    TextView getword3 = layout2.findViewById(R.id.txtnum);
                    getword3.setVisibility(View.GONE);
                    ((TextView) layout2.findViewById(R.id.txt_inst_numb)).setVisibility(View.GONE);
                    break;
                case "4":
                    list = frag.database.queryRows(l, " where ssytem = '2' order by svalue asc", "select distinct svalue || '- Number No. ' from tbl_wordguess ");
                    ((TextView) layout2.findViewById(R.id.txtword)).setVisibility(View.GONE);
                    ((TextView) layout2.findViewById(R.id.txt_inst_word)).setVisibility(View.GONE);
                    break;
            }
            // prepend the prompt entry
            list.add(0, "Select Download Game ");
            if (list.size() == 0) {
                frag.showError("No Uploaded Game Exists!");
                return;
            }
            // configure adapter
            ArrayAdapter adapter = new ArrayAdapter(frag.activity, R.layout.spinner_txt_1, list);
            adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
            frag.gameSpinner.setAdapter(adapter);
            builder.setView(layout2).setPositiveButton("Ok:", new SudokuDialogClickListener(frag, layout2, 1)).setNegativeButton("Cancel", new DismissDialogListener(1));
            builder.create();
            builder.show();
        } catch (Exception ignored) {
        }
    }


    /**
     * Asks whether to send a game notice. Yes passes the message to SudokuDialogListener with code
     * 0, and Cancel closes the dialog.
     */
    public static void showSendNoticeDialog(final Sudoku frag, final String message) {

        try {
            final Dialog alert;
            AlertDialog.Builder builder = new AlertDialog.Builder(frag.activity);
            builder.setMessage("Send game notice to friend ?");
            builder.setPositiveButton("Yes", new SudokuDialogListener(frag, message, 0));
            builder.setNegativeButton("Cancel", new DismissDialogListener(1));
            alert = builder.create();
            alert.show();
        } catch (Exception ignored) {
        }
    }


    /**
     * Returns true for any name of three or more characters, including names ending in "m3u". It
     * returns false for an empty name, for null (the NullPointerException is caught) and for one
     * or two characters, where substring throws. Example: "a.mp3" gives true and "ab" gives false.
     */
    public static Boolean isPlayableFile(String filename2) {
        try {
            String fn = filename2;

            String filename = fn.toLowerCase(Locale.US);

            if (!filename.equals("")) {

                if (fn.substring(fn.length() - 3, fn.length()).equals("m3u"))
                    return true;

                return true;
            }

        } catch (Exception ignored) {
        }

        return false;
    }


    /**
     * The two launchers are registered in the constructor because registerForActivityResult must
     * be called before the fragment is created. The progress runnable and the service connection
     * both receive this fragment.
     */
    public Sudoku() {
        errorCallback = new ProgressUpdater(this);
        serviceConnection = new ServiceConnector(this);
        requestLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onMediaPermissions);
        permissionRequester = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onMediaPermission);
    }

    // Media permissions (Android 13 on): the device's audio and video are listed once all are granted
    private void onMediaPermissions(Map<String, Boolean> granted) {
        // Any denied permission shows the error without searching. importMediaTracks runs only
        // when every permission was granted, and a false result from it shows the same error.
        if (granted.containsValue(false) || !importMediaTracks()) {
            showError("Error! Searching files!");
        }
    }

    // Storage permission before Android 13; from 13 on this launcher only asks for notifications
    private void onMediaPermission(Boolean granted) {
        // Below Android 13, a refused request shows the error at once. A granted request runs
        // importMediaTracks and shows the error only if that returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && (!granted || !importMediaTracks())) {
            showError("Error! Searching files!");
        }
    }


    @Override
    public final void onPause() {
        // Progress is saved after the base class has paused, and any failure is ignored.
        try {
            super.onPause();
            saveUserProgress();
        } catch (Exception ignored) {
        }
    }


    /**
     * The service state is refreshed only while music is enabled, then the issue line is cleared.
     * Any failure, for example views not yet bound, is ignored.
     */
    @Override
    public final void onResume() {
        try {
            super.onResume();
            if (musicEnabled) {
                updateStatus();
            }
            showError("");
        } catch (Exception ignored) {
        }
    }


    /**
     * Runs only once per fragment instance, because it sets serviceIntent. It binds with
     * BIND_AUTO_CREATE, which creates the service if needed, and also starts the service; a
     * started service keeps running until it is stopped, as onDestroy does. On failure a short
     * toast is shown.
     */
    @Override
    public final void onStart() {
        try {
            super.onStart();
            if (serviceIntent == null) {
                serviceIntent = new Intent(activity, MusicService.class);
                activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                // Below Android O the service is started directly; from O on, the start goes
                // through ContextCompat.startForegroundService.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    activity.startService(serviceIntent);
                } else ContextCompat.startForegroundService(activity, serviceIntent);
            }
        } catch (Exception ignored) {
            Toast.makeText(activity, "this", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fits the video into the screen while keeping its aspect ratio; it acts only while the player
     * is in state 1 with a video. Example: a 1280x720 video (ratio 1.78) on a 1080x1920 screen
     * (0.56) is wider, so it gets width 1080 and height 1080 / 1.78 = 607. A 480x640 video (0.75)
     * on a 1920x1080 screen gets height 1080 and width 0.75 x 1080 = 810.
     */
    public final void resizeVideoView() {
        try {
            if (musicService != null && musicEnabled) {
                Boolean isRun;
                try {
                    isRun = musicService.mediaPlayer != null && musicService.playerState == 1;
                } catch (Exception e) {
                    isRun = false;
                }
                if (isRun && musicService.isVideo) {
                    Point size = new Point();
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    display.getSize(size);
                    int screenWidth = size.x;
                    int screenHeight = size.y;
                    int videoWidth = musicService.mediaPlayer.getVideoWidth();
                    int videoHeight = musicService.mediaPlayer.getVideoHeight();


                    float videoProportion = (float) videoWidth / videoHeight;
                    float screenProportion = (float) screenWidth / screenHeight;

                    ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
                    if (videoProportion > screenProportion) {
                        lp.width = screenWidth;
                        lp.height = (int) (screenWidth / videoProportion);
                    } else {
                        lp.width = (int) (videoProportion * screenHeight);
                        lp.height = screenHeight;
                    }

                    surfaceView.setLayoutParams(lp);
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Returns n cells of "*", the value used for a fresh guess board and for unused guess rows.
     * Example: 3 gives ["*","*","*"] and 0 gives an empty array, while a negative count throws
     * NegativeArraySizeException.
     */
    public static String[] createMaskArray(int colCount2) {
        final String[] copyArray;
        copyArray = new String[colCount2];
        for (int i = 0; i < colCount2; i++) {
            copyArray[i] = "*";
        }
        return copyArray;
    }


    // Picks a stored word of the given length, or a built-in word when none is stored
    public final String randomWord(String length) {
        // length goes into the SQL unquoted, so it must be digits, and one stored word of that
        // length is chosen at index ChemDatabaseHelper.randomInt(size). Example: "6" with no
        // stored six-letter words gives "whales". A length other than 5, 6 or 7 with no rows gives
        // an empty string.
        ArrayList list = database.queryRows(28, " where wlegth = " + length, "select gword from tbl_wordguess ");
        if (!list.isEmpty()) {
            int size = list.size();
            return list.get(ChemDatabaseHelper.randomInt(size)).toString();
        }
        switch (length) {
            case "5":
                return "words";
            case "6":
                return "whales";
            case "7":
                return "similar";
            default:
                return "";
        }
    }


    /**
     * Joins the current cell entries into one comma list and stores it with the elapsed seconds.
     * The loop counts cellValues2 but reads cellFlags, so both lists must have the same length.
     * Example: entries 5, y and 3 are saved as "5,y,3". With no cells nothing is written.
     */
    public final void saveUserProgress() {
        StringBuilder path = new StringBuilder();
        String t;
        int cnt = 0;
        while (cnt < cellValues2.size()) {
            t = (String) cellFlags.get(cnt);
            path.append(t);
            path.append(",");
            cnt++;
        }

        if (path.length() > 0) {
            // remove trailing comma from string
            String l = path.substring(0, path.length() - 1);
            StringBuilder b = new StringBuilder(l);
            // save cell numbers and elapsed time
            ContentValues vals = values;
            vals.clear();
            vals.put("cnumbers", b.toString());
            vals.put("elapsedtime", elapsedSeconds.toString());
            whereArgs[0] = "";
            boolean rtn2;
            rtn2 = database.update("tbl_suokudosln", vals, "", whereArgs);
            if (!rtn2) showError("Error in saving user info!");
        }
    }


    /**
     * Stores the level and the game-control code in tbl_settings. For the word and number games
     * setupBoard passes the secret's length as Level, and startgame reads astr_level back as that
     * length for those games.
     */
    public final void saveSettings(String Level, String List) {
        ContentValues values = this.values;
        String[] arg = this.whereArgs;
        try {


            values.clear();
            arg[0] = "astr_level";
            values.put("valuetxt", Level);
            database.update("tbl_settings", values, "settingname = ? ", arg);

            // save game control

            values.clear();
            arg[0] = "dstr_game_control";
            values.put("valuetxt", List);
            database.update("tbl_settings", values, "settingname = ? ", arg);

        } catch (Exception ignored) {
        }
    }


    @Override
    public final void onStop() {
        super.onStop();
    }



    /**
     * Gives the drawable name of symbol "1" to "9" for the picture styles, in the same order as
     * the keys applyGridSize fills, so undo can put a picture back. Other styles and other numbers
     * give an empty name. Example: gameType "fruits" with "7" gives "apple".
     */
    public final String getItemName(String itemNum) {

        String str;
        switch (gameType) {
            case "flags":
                switch (itemNum) {
                    case "1":
                        str = "australia";
                        return str;
                    case "2":
                        str = "canada";
                        return str;
                    case "3":
                        str = "brazil";
                        return str;
                    case "4":
                        str = "beliguim";
                        return str;
                    case "5":
                        str = "italy";
                        return str;
                    case "6":
                        str = "uk";
                        return str;
                    case "7":
                        str = "germany";
                        return str;
                    case "8":
                        str = "japn";
                        return str;
                    case "9":
                        str = "usa";
                        return str;
                    default:
                        str = "";
                        break;
                }
                break;
            case "animals":
                switch (itemNum) {
                    case "1":
                        str = "cheetah";
                        return str;
                    case "2":
                        str = "cowh";
                        return str;
                    case "3":
                        str = "dogh";
                        return str;
                    case "4":
                        str = "frogh";
                        return str;
                    case "5":
                        str = "horseh";
                        return str;
                    case "6":
                        str = "lionh";
                        return str;
                    case "7":
                        str = "monh";
                        return str;
                    case "8":
                        str = "snakeh";
                        return str;
                    case "9":
                        str = "tigerh";
                        return str;
                    default:
                        str = "";
                        break;
                }
                break;
            case "fruits":
                switch (itemNum) {
                    case "1":
                        str = "watermelon";
                        return str;
                    case "2":
                        str = "cherry";
                        return str;
                    case "3":
                        str = "orange";
                        return str;
                    case "4":
                        str = "plum";
                        return str;
                    case "5":
                        str = "peach";
                        return str;
                    case "6":
                        str = "kiwi";
                        return str;
                    case "7":
                        str = "apple";
                        return str;
                    case "8":
                        str = "pineapple";
                        return str;
                    case "9":
                        str = "banana";
                        return str;
                    default:
                        str = "";
                        break;
                }
                break;
            default:
                str = "";
                break;
        }
        return str;
    }


    // A slot is only filled while it still holds the "y" placeholder.
    public final boolean trySetSlot(int slotIndex, String itemValue) {
        // Indices outside 0 to 8 fall through to false. A null slot makes equals throw; that is
        // caught, so it also gives false.
        switch (slotIndex) {
            case 0: {

                try {
                    if (board[0].equals("y")) {
                        board[0] = itemValue;
                        return true;
                    }
                } catch (Exception e) {
                }
                return false;
            }
            case 1: {

                try {
                    if (board[1].equals("y")) {
                        board[1] = itemValue;
                        return true;
                    }
                } catch (Exception e) {
                }
                return false;
            }
            case 2: {

                try {
                    if (board[2].equals("y")) {
                        board[2] = itemValue;
                        return true;
                    }
                } catch (Exception e) {
                }
                return false;
            }
            case 3: {

                try {
                    if (board[3].equals("y")) {
                        board[3] = itemValue;
                        return true;
                    }
                } catch (Exception e) {
                }
                return false;
            }
            case 4: {

                try {
                    if (board[4].equals("y")) {
                        board[4] = itemValue;
                        return true;
                    }
                } catch (Exception e) {
                }
                return false;
            }
            case 5: {

                try {
                    if (board[5].equals("y")) {
                        board[5] = itemValue;
                        return true;
                    }
                } catch (Exception e) {
                }
                return false;
            }
            case 6: {

                try {
                    if (board[6].equals("y")) {
                        board[6] = itemValue;
                        return true;
                    }
                } catch (Exception e) {
                }
                return false;
            }
            case 7: {

                try {
                    if (board[7].equals("y")) {
                        board[7] = itemValue;
                        return true;
                    }
                } catch (Exception e) {
                }
                return false;
            }
            case 8: {

                try {
                    if (board[8].equals("y")) {
                        board[8] = itemValue;
                        return true;
                    }
                } catch (Exception e) {
                }
                return false;
            }
        }
        return false;
    }


    /**
     * Empties the ten keypad cells, so a picture style does not show digits or letters left over
     * from a previous style.
     */
    public final void clearTexts() {
        ((TextView) swipeRefresh2.findViewById(R.id.txt_1)).setText("");
        ((TextView) swipeRefresh2.findViewById(R.id.txt_2)).setText("");
        ((TextView) swipeRefresh2.findViewById(R.id.txt_3)).setText("");
        ((TextView) swipeRefresh2.findViewById(R.id.txt_4)).setText("");
        ((TextView) swipeRefresh2.findViewById(R.id.txt_5)).setText("");
        ((TextView) swipeRefresh2.findViewById(R.id.txt_6)).setText("");
        ((TextView) swipeRefresh2.findViewById(R.id.txt_7)).setText("");
        ((TextView) swipeRefresh2.findViewById(R.id.txt_8)).setText("");
        ((TextView) swipeRefresh2.findViewById(R.id.txt_9)).setText("");
        ((TextView) swipeRefresh2.findViewById(R.id.txt_0)).setText("");
    }


    /**
     * Builds the new-game dialog from four resource arrays: game type, level, size and style. Only
     * the game-type spinner gets a listener, SudokuLevelSpinnerListener with the dialog view. The
     * Select button passes the same view to SudokuDialogClickListener with code 0, and Cancel goes
     * to MultiActionDialogListener with code 0.
     */
    public final void showStartDialog() {

        AlertDialog.Builder selectDialog = new AlertDialog.Builder(activity);
        selectDialog.setTitle("Start Game:");

        View view = getLayoutInflater().inflate(R.layout.start_layout, null);
        gameSpinner = (Spinner) view.findViewById(R.id.spingame);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity,
                R.array.game_types, R.layout.spinner_txt_1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameSpinner.setAdapter(adapter);
        gameSpinner.setOnItemSelectedListener(new SudokuLevelSpinnerListener(this, view));

        // gameSpinner is reassigned for each spinner, so after this method it refers to the style
        // spinner.
        gameSpinner = (Spinner) view.findViewById(R.id.spindecs);
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(activity,
                R.array.game_levels, R.layout.spinner_txt_1);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameSpinner.setAdapter(adapter1);

        gameSpinner = (Spinner) view.findViewById(R.id.spinsize);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity,
                R.array.size_values, R.layout.spinner_txt_1);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameSpinner.setAdapter(adapter2);

        gameSpinner = (Spinner) view.findViewById(R.id.spinstyle);
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(activity,
                R.array.style_values, R.layout.spinner_txt_1);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameSpinner.setAdapter(adapter3);

        // Set up the buttons
        selectDialog.setView(view)
                .setPositiveButton("Select Game:", new SudokuDialogClickListener(this, view, 0))
                .setNegativeButton("Cancel", new MultiActionDialogListener(0, this));

        selectDialog.create();
        selectDialog.show();
    }


    /**
     * Play/pause toggle. The service counts as playing when it has a player in state 1; then it
     * pauses and, if that succeeds, shows the start image. Otherwise it shows the pause image and
     * starts station currentStep, or stops playback if the service still reports playing.
     * requireNonNull turns a missing service into an exception, which the outer catch ignores.
     */
    public final void updatePlayButton() {
        try {

            if (musicEnabled) {
                Objects.requireNonNull(musicService);
                Boolean isServiceRunning;

                try {
                    if (musicService.mediaPlayer == null) {
                        isServiceRunning = false;
                    } else if (musicService.playerState == 1)
                        isServiceRunning = true;
                    else
                        isServiceRunning = false;
                } catch (Exception e) {
                    isServiceRunning = false;
                }

                if (isServiceRunning) {
                    if (musicService.pausePlayback()) {
                        currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                        currentButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable",
                                activity.getPackageName()));
                    }
                } else {

                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getResources().getIdentifier("pause1", "drawable",
                            activity.getPackageName()));
                    int currentStep1 = this.currentStep;
                    try {
                        if (!musicService.isPlaying()) {
                            // singleArg holds the entries built by loadStations. An index past its
                            // end throws, and the exception's message is shown.
                            startPlayback(currentStep1, singleArg[currentStep1]);
                            setTryText("Connecting ....");
                        } else {
                            updatePlayButton2();
                        }
                    } catch (Exception exception1) {
                        showError(exception1.getMessage());
                    }
                }
            }

        } catch (Exception e) {
        }
    }


    // Updates the play button and connection icon from the service's playback state code.
    public final void updateStatus() {
        try {
            String description=musicService.statusMessage;
            setTryText(description);

            // State codes: 1 shows the pause image and connect icon, stops the animation and
            // reloads track info; 0 shows the connect icon and stops the animation. 2 and 3 show
            // the start image, 2 also the connect icon. 4 shows the start image, reloads track
            // info and starts the buffer1 animation; 5 shows the start image and stops playback.
            // Other codes only update the text.
            switch (musicService.playerState) {
                case 1:
                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getResources().getIdentifier("pause1", "drawable",
                            activity.getPackageName()));

                    connectIcon.setBackgroundResource(getResources().getIdentifier("connect", "drawable",
                            activity.getPackageName()));

                    if (animation != null) {
                        if (animation.isRunning()) {
                            animation.stop();
                        }
                    }
                    restoreState();

                    break;

                case 0:
                    connectIcon.setBackgroundResource(getResources().getIdentifier("connect", "drawable",
                            activity.getPackageName()));

                    if (animation != null) {
                        if (animation.isRunning()) {
                            animation.stop();
                        }
                    }

                    break;

                case 2:
                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable",
                            activity.getPackageName()));
                    connectIcon.setBackgroundResource(getResources().getIdentifier("connect", "drawable",
                            activity.getPackageName()));

                    break;


                case 3:
                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable",
                            activity.getPackageName()));

                    break;

                case 4:
                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable",
                            activity.getPackageName()));

                    restoreState();

                    connectIcon.setBackgroundResource(getResources().getIdentifier("buffer1", "drawable",
                            activity.getPackageName()));

                    // The background is cast to AnimationDrawable, so buffer1 must be an animation
                    // drawable; a ClassCastException would be ignored by the catch.
                    animation = (AnimationDrawable) connectIcon.getBackground();
                    animation.start();

                    break;

                case 5:
                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable",
                            activity.getPackageName()));
                    updatePlayButton2();
                    break;
            }
        } catch (Exception e) {
        }
    }


    // Shows the cells for the chosen grid size, fills them with the current symbol set and sets the picker range.
    public final void applyGridSize(final String emptyMarker) {
        NumberPicker np = swipeRefresh2.findViewById(R.id.numpick);
        // Displayed values are cleared first, so digit and picture styles show plain numbers and
        // only the letter branches set labels. Example: size "6" with "letters" shows keys A to F
        // and a picker from 1 to 6 labelled a to f.
        np.setDisplayedValues(null);
        switch (emptyMarker) {
            // Size "2" uses four keys, "6" six, "9" nine, "10" the two x/o keys and "11" the
            // ten-digit pad of the number game; the higher keys are hidden.
            case "2": {
                statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                statusText2.setVisibility(View.GONE);
                switch (gameType) {
                    case "number":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("1");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("2");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("3");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("4");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        np.setMaxValue(4);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "letters":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("A");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2.setText("B");
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("C");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("D");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        np.setMaxValue(4);
                        np.setMinValue(1);
                        np.setValue(1);
                        np.setDisplayedValues(new String[]{"a", "b", "c", "d"});
                        break;
                    case "fruits":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.watermelon));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.cherry));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.orange));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.plum));
                        np.setMaxValue(4);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "animals":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.cheetah));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.cowh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.dogh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.frogh));
                        np.setMaxValue(4);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "flags":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.australia));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.canada));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.brazil));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.beliguim));
                        np.setMaxValue(4);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                }
            } break;
            case "6": {
                statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                statusText2.setVisibility(View.GONE);
                switch (gameType) {
                    case "number":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("1");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("2");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("3");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("4");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setText("5");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setText("6");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        np.setMaxValue(6);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "letters":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("A");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("B");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("C");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("D");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setText("E");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setText("F");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        np.setMaxValue(6);
                        np.setMinValue(1);
                        np.setValue(1);
                        np.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f"});
                        break;
                    case "fruits":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.watermelon));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.cherry));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.orange));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.plum));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.peach));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.kiwi));
                        np.setMaxValue(6);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "animals":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.cheetah));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.cowh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.dogh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.frogh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.horseh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.lionh));
                        np.setMaxValue(6);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "flags":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.australia));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.canada));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.brazil));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.beliguim));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.italy));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.uk));
                        np.setMaxValue(6);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                }
            } break;
            case "9": {
                statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                statusText2.setVisibility(View.VISIBLE);
                switch (gameType) {
                    case "number":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("1");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("2");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("3");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("4");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setText("5");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setText("6");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setText("7");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setText("8");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setText("9");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "letters":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("A");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("B");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("C");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("D");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setText("E");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setText("F");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setText("G");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setText("H");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setText("I");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        np.setDisplayedValues(new String[]{"a", "b", "c", "d", "e","f", "g", "h", "i"});
                        break;
                    // Every fruit background comes from ContextCompat.getDrawable with the activity
                    // and a drawable id.
                    case "fruits":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        (statusText2).setBackground(ContextCompat.getDrawable(activity,R.drawable.watermelon));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.cherry));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.orange));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.plum));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.peach));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.kiwi));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.apple));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.pineapple));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.banana));
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "animals":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.cheetah));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.cowh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.dogh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.frogh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.horseh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.lionh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.monh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.snakeh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.tigerh));
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "flags":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.australia));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        (statusText2).setBackground(ContextCompat.getDrawable(activity,R.drawable.canada));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.brazil));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.beliguim));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.italy));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.uk));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.germany));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.japn));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.usa));
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                }
            } break;
            // The x/o modes use only keys 1 and 2; the cross style paints them with the x and o
            // images.
            case "10": {
                statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                statusText2.setVisibility(View.GONE);
                switch (gameType) {
                    case "number":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "letters":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("A");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("B");
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        np.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f"});
                        break;
                    case "fruits":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        (statusText2).setBackground(ContextCompat.getDrawable(activity,R.drawable.watermelon));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        (statusText2).setBackground(ContextCompat.getDrawable(activity,R.drawable.cherry));
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "animals":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.cheetah));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.cowh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "flags":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        (statusText2).setBackground(ContextCompat.getDrawable(activity,R.drawable.australia));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.canada));
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    case "cross":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        (statusText2).setBackground(ContextCompat.getDrawable(activity,R.drawable.x));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        (statusText2).setBackground(ContextCompat.getDrawable(activity,R.drawable.o));
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                }
            } break;
            // All ten digit keys are shown with their digits, whatever the style.
            case "11": {
                statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("1");
                statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("2");
                statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("3");
                statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("4");
                statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("5");
                statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("6");
                statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("7");
                statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("8");
                statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("9");
                statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_0);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("0");
                statusText2.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_rect2));
                // Only "number" rewrites the cells' text here; the picker below is the same for
                // every gameType, and its displayed values have already been cleared.
                switch (gameType) {
                    case "number":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("1");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("2");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("3");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("4");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setText("5");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setText("6");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setText("7");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setText("8");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setText("9");
                        statusText2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
                        break;
                }
                np.setMaxValue(9);
                np.setMinValue(1);
                np.setValue(1);
            }
        }
    }


    /**
     * Shows a status message in txt_try. It also selects the view, because a TextView with marquee
     * ellipsizing scrolls only while it is selected.
     */
    public final void setTryText(String text) {
        directText = swipeRefresh2.findViewById(R.id.txt_try);
        directText.setText(text);
        directText.setSelected(true);
    }


    /**
     * Mode 0 replaces the saved word game: the old row is deleted, and the new one is inserted
     * only if the delete reported success. Any other mode updates the saved row in place. The
     * where clause is empty, and failures show a message.
     */
    public final void saveWordGame(int saveMode, ContentValues contentValues, String[] whereArgs) {
        try {
            if (saveMode == 0) {
                if (database.delete("tbl_wordguesssave1", "", whereArgs)) {
                    database.insert("tbl_wordguesssave1", contentValues);
                } else {
                    showError("Error saving word game!");
                }
            } else {
                if (!database.update("tbl_wordguesssave1", contentValues, "", whereArgs)) {
                    showError("Error saving word game!");
                }
            }
        } catch (Exception exception) {
            showError(exception.getMessage());
        }
    }


    /**
     * Same scheme as saveWordGame, for the number game's table tbl_numberguesssave1.
     */
    public final void saveNumberGame(int saveMode, ContentValues contentValues, String[] whereArgs) {
        try {
            if (saveMode == 0) {
                if (database.delete("tbl_numberguesssave1", "", whereArgs)) {
                    database.insert("tbl_numberguesssave1", contentValues);
                } else {
                    showError("Error saving number game!");
                }
            } else {
                if (!database.update("tbl_numberguesssave1", contentValues, "", whereArgs)) {
                    showError("Error saving number game!");
                }
            }
        } catch (Exception exception) {
            showError(exception.getMessage());
        }
    }


    /**
     * Starts a word game. With showHint, the secret is the stored word whose number is hintText
     * (system 1), or "whales" when none matches, and that word's length replaces lengthDigits;
     * otherwise randomWord picks a word of the requested length. The new save row holds the secret
     * in gtype, the length, and "*" in every guess slot. Example: length "5" gives a 30-cell board
     * of 6 rows.
     */
    public final void startNewWordGame(String lengthDigits, boolean showHint, String hintText) {
        String newCurrentStation = "";
        try {
            String length = lengthDigits;
            if (showHint) {
                // quotes are doubled so the value stays inside its SQL string literal
                ArrayList result = database.queryRows(28,
                        " where ssytem = 1 and svalue = '" + String.valueOf(hintText).replace("'", "''") + "'",
                        "select gword from tbl_wordguess ");
                if (!result.isEmpty()) {
                    newCurrentStation = result.get(0).toString();
                    showError(hintText + "-Word Game");
                } else {
                    newCurrentStation = "whales";
                }
                // The found word's own length wins; for example, a six-letter word makes the board
                // 42 cells.
                length = String.valueOf(newCurrentStation.length());
            } else {
                newCurrentStation = randomWord(lengthDigits);
            }
            values.clear();
            values.put("gtype", newCurrentStation);
            values.put("wlength", length);
            values.put("wg1", "*");
            values.put("wg2", "*");
            values.put("wg3", "*");
            values.put("wg4", "*");
            values.put("wg5", "*");
            values.put("wg6", "*");
            values.put("wg7", "*");
            values.put("wg8", "*");
            values.put("wg9", "*");
            values.put("wg10", "*");
            values.put("wg11", "*");
            values.put("wg12", "*");
            values.put("extra1", "*");
            values.put("extra2", "*");
            wordLength = length;
            whereArgs[0] = "";
            saveWordGame(0, values, whereArgs);
            int backFillLength = getTimeoutSeconds(length);
            String[] hintWords = new String[backFillLength];
            String[] wrongCount = new String[backFillLength];
            // The board starts as all "*" cells, with a flag array of nulls.
            setupBoard(createMaskArray(backFillLength), wrongCount, "3");
        } catch (Exception exception) {

        }
    }


    /**
     * Adds a country name (type 0) or category name (type 1) to its table; other types write
     * nothing.
     */
    public final void saveCategoryValue(int recordType, String recordValue) {
        try {
            tableName = "";
            values.clear();
            if (recordType == 0) {
                values.put("country", recordValue);
                tableName = "tbl_country";
                String whereClause = String.valueOf(countryId);
                database.insert(tableName, values);
            } else if (recordType == 1) {
                values.put("category", recordValue);
                tableName = "tbl_categories";
                database.insert(tableName, values);
            }
        } catch (Exception exception) {
        }
    }


    /**
     * Sizes the media buttons and the keys of the current game from the screen width. Example at
     * width 1080 in portrait: buttons are 1080 / 8.2 - 10 = 121 px wide and 72 px high (0.6 x
     * 121), and keys are 108 px high (0.9 x 121). In landscape the buttons are 48 px high (0.4 x
     * 121) and the keys 72. With restartGame the saved game is rebuilt afterwards.
     */
    public final void applyLayoutSizes(Boolean restartGame) {
        try {
            Point displaySize = new Point();
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getSize(displaySize);
            screenWidth = displaySize.x;
            isLandscape = false;
            // isLandscape follows the configuration's orientation, not the width and height of the
            // display.
            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true;
            }
            // key sizes are derived from the screen width; landscape keys are flatter
            int buttonWidth = (int) ((screenWidth / 8.2) - 10.0d);
            int buttonWidth1 = (int) (((double) buttonWidth) * 0.6d);
            int buttonHeight2 = isLandscape ? (int) (((double) buttonWidth) * 0.4d) : buttonWidth1;
            currentButton = swipeRefresh2.findViewById(R.id.btn_prevf);
            // One LayoutParams object is shared by all seven media buttons, so they all get the
            // same size.
            ViewGroup.LayoutParams layoutPar1 = currentButton.getLayoutParams();
            layoutPar1.width = buttonWidth;
            layoutPar1.height = buttonHeight2;
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh2.findViewById(R.id.btn_previous);
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh2.findViewById(R.id.btn_hide);
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh2.findViewById(R.id.btn_next);
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh2.findViewById(R.id.btn_nextf);
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh2.findViewById(R.id.btn_stop);
            currentButton.setLayoutParams(layoutPar1);
            currentButton = swipeRefresh2.findViewById(R.id.btn_play);
            currentButton.setLayoutParams(layoutPar1);
            int textHeight = !isLandscape ? (int) (((double) buttonWidth) * 0.9d) : buttonWidth1;
            TextView textView1 = swipeRefresh2.findViewById(R.id.txt_1);
            ViewGroup.LayoutParams layoutPar2 = textView1.getLayoutParams();
            layoutPar2.width = buttonWidth;
            layoutPar2.height = textHeight;
            // Only modes "0", "3" and "4" have keys to size; the x/o modes keep their layout
            // sizes.
            switch (gameMode) {
                case "0": {
                    textView1.setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_2)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_3)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_4)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_5)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_6)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_7)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_8)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_9)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_hidecounts)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_hint)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_timer)).setLayoutParams(layoutPar2);
                    break;
                }
                case "3": {//wordgame
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_q)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_w)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_e)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_r)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_t)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_y)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_u)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_i)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_o)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_p)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_a)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_s)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_d)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_f)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_g)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_h)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_j)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_k)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_l)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_z)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_x)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_c)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_v)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_b)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_n)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_m)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_bs)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_enter)).setLayoutParams(layoutPar2);
                    break;
                }
                case "4": {//numbers
                    textView1.setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_2)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_3)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_4)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_5)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_6)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_7)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_8)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_9)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txt_0)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txtbsn)).setLayoutParams(layoutPar2);
                    ((TextView) swipeRefresh2.findViewById(R.id.txtent)).setLayoutParams(layoutPar2);
                    break;
                }
            }
            if (restartGame) {
                restoreGame();
            }
        } catch (Exception exception) {
        }
    }



    // Marks a completed line and returns "cells|winner"; "99" when no cell holds "y" any more, "-99" otherwise.
    public final String checkWinner() {

            String[] winnerBoard = board;

            try {

                String[] setZeroLParts = "-99".split("\\|");

                // Lines are tested in a fixed order, every x line before any o line, and the first
                // full line wins. Its three cells get the xwin or owin image and flagA is set. The
                // o results end in the digit "0", not the letter, for example "0,1,2|0".
                if (winnerBoard[0].equals("x") && winnerBoard[1].equals("x") && winnerBoard[2].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "0,1,2|x";

                }

                else if (winnerBoard[0].equals("x") && winnerBoard[4].equals("x") && winnerBoard[8].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "0,4,8|x";

                }

                else if (winnerBoard[0].equals("x") && winnerBoard[3].equals("x") && winnerBoard[6].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "0,3,6|x";

                }

                else if (winnerBoard[3].equals("x") && winnerBoard[4].equals("x") && winnerBoard[5].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "3,4,5|x";

                }

                else if (winnerBoard[1].equals("x") && winnerBoard[4].equals("x") && winnerBoard[7].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "1,4,7|x";

                }

                else if (winnerBoard[2].equals("x") && winnerBoard[5].equals("x") && winnerBoard[8].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "2,5,8|x";

                }

                else if (winnerBoard[2].equals("x") && winnerBoard[4].equals("x") && winnerBoard[6].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "2,4,6|x";

                }

                else if (winnerBoard[6].equals("x") && winnerBoard[7].equals("x") && winnerBoard[8].equals("x")) {

                    TextView draw1 = (TextView) recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);

                        draw1.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw2 = (TextView) recyclerView.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.info_text);

                        draw2.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName())); 

                    TextView draw3 = (TextView) recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);

                        draw3.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "6,7,8|x";

                }



                else if (winnerBoard[0].equals("o") && winnerBoard[1].equals("o") && winnerBoard[2].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "0,1,2|0";

                }

                else if (winnerBoard[0].equals("o") && winnerBoard[4].equals("o") && winnerBoard[8].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "0,4,8|0";

                }

                else if (winnerBoard[0].equals("o") && winnerBoard[3].equals("o") && winnerBoard[6].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "0,3,6|0";

                }

                else if (winnerBoard[3].equals("o") && winnerBoard[4].equals("o") && winnerBoard[5].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "3,4,5|0";

                }

                else if (winnerBoard[1].equals("o") && winnerBoard[4].equals("o") && winnerBoard[7].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "1,4,7|0";

                }

                else if (winnerBoard[2].equals("o") && winnerBoard[5].equals("o") && winnerBoard[8].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "2,5,8|0";

                }

                else if (winnerBoard[2].equals("o") && winnerBoard[4].equals("o") && winnerBoard[6].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "2,4,6|0";

                }

                else if (winnerBoard[6].equals("o") && winnerBoard[7].equals("o") && winnerBoard[8].equals("o")) {

                    TextView draw01 = (TextView) recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);

                        draw01.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw02 = (TextView) recyclerView.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.info_text);

                        draw02.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName())); 

                    TextView draw03 = (TextView) recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);

                        draw03.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));

                    flagA = true;

                    return "6,7,8|0";

                }
                else {

                    // With no full line, the empty cells are counted; a board with none left is
                    // reported as "99".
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
            return "-99";


    }



    // OK of the edit_station dialog of option 5: asks again for access to the device's media
    public final void onGameDismissed() {
        requestStoragePermission();
    }

    /**
     * Clears the issue line, resets the x/o state and empties the Sudoku lists. An empty
     * gameRecords then reads as no game in progress.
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
     * Rebuilds the board grid after detaching the old adapter. wordLength is parsed before the
     * switch, so a non-numeric value throws out of this method. Code "0" is the Sudoku, "1" and
     * "2" the x/o grid, and "3" and "4" the word and number boards, which also save wordLength and
     * the code as settings.
     */
    public final void setupBoard(String[] boardElements, String[] cellFlagsData, String dataType) 
    {
        if (boardAdapter != null) {


            recyclerView.removeAllViewsInLayout();
            recyclerView.setAdapter(null);
            boardAdapter.notifyDataSetChanged();

        }

        showError("");


        int wordl = Integer.parseInt(wordLength);


        switch (dataType) {

            default:

            break;

            case "0":

                // Size "2" is a 4x4 grid of 16 cells, so it needs 4 columns; sizes 6 and 9 already
                // equal their column count.
                if (wordl == 2) {
                    wordl = 4;
                }

                recyclerView.setLayoutManager(new GridLayoutManager(activity, wordl));

                boardAdapter = new BoardAdapter(activity, boardElements, cellFlagsData, gameType, wordLength, cellValues2, screenWidth, isLandscape);

                boardAdapter.game = this;

                recyclerView.setAdapter(boardAdapter);

            break;

            case "1":

            case "2":

                // The x/o games always use three columns for their nine cells.
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

                boardAdapter = new BoardAdapter(activity, boardElements, cellFlagsData, gameType, wordLength, cellValues2, screenWidth, isLandscape);

                boardAdapter.game = this;

                recyclerView.setAdapter(boardAdapter);

            break;

            case "3":

                recyclerView.setLayoutManager(new GridLayoutManager(activity, wordl));

                // Word boards get the adapter type "word" and number boards "guessnum", whatever
                // gameType holds.
                boardAdapter = new BoardAdapter(activity, boardElements, cellFlagsData, "word", wordLength, cellValues2, screenWidth, isLandscape);        

                boardAdapter.game = this;

                recyclerView.setAdapter(boardAdapter);

                saveSettings(wordLength, dataType);


            break;


            case "4":

                recyclerView.setLayoutManager(new GridLayoutManager(activity, wordl));

                boardAdapter = new BoardAdapter(activity, boardElements, cellFlagsData, "guessnum", wordLength, cellValues2, screenWidth, isLandscape);        

                boardAdapter.game = this;

                recyclerView.setAdapter(boardAdapter);

                saveSettings(wordLength, dataType);


            break;

        }


                // Keys are resized for every code, including a code that built no board.
                applyLayoutSizes(false);



    }




    /**
     * Reads the service's track info, whose fields are separated by "|". Field 0 becomes
     * countryId, field 1 lastValue and field 8 pendingValue. Fields 0 and 1 are stored before
     * field 8 is read, so a string with 3 to 8 fields updates them and leaves pendingValue
     * unchanged. A non-numeric field 0 changes nothing.
     */
    public final void restoreState() 
    {
        try {

            String compIValSplit = musicService.getTrackInfo();

            String[] compIValSplitPart = compIValSplit.split("\\|");

            int compIValSplit2 = compIValSplitPart.length;

            if (compIValSplit2 > 2) {

                countryId = Integer.parseInt(compIValSplitPart[0]);

                lastValue = compIValSplitPart[1];

                pendingValue = compIValSplitPart[8];

            }


        } catch (Exception e) {
        }


    }


	/**
	 * Handles every keypad and letter key, and gameMode picks the game. Text keys fade in briefly
	 * and supply their text; other views supply an empty text. The tag is read before any check,
	 * so every key must carry one.
	 */
	public void adj_wheel(View v) {
		String[] b = board;
		String btntag = v.getTag().toString();
		String btnText;
		if (v instanceof TextView) {
			switch (gameMode) {
				case "0":
				case "3":
				case "4":
				default:
					break;
			}
			btnText = ((TextView) v).getText().toString();
			fadeIn.setDuration(50);
			fadeIn.setStartOffset(20);
			v.startAnimation(fadeIn);
		} else {
			btnText = "";
		}

		switch (gameMode) {
			// x/o against the device. Sides can be chosen only on an empty board; after the first
			// move both side keys are disabled. Key n1 lets the human play x. The other key lets
			// the device open as x through chooseMove, and the device's mark goes straight into
			// board and onto its cell.
			case "1": {
				// true while every cell reads "y" (or the board cannot be read)
				boolean allMarked = true;
				try {
					for (int a3 = 0; a3 < b.length; a3++) {
						if (!b[a3].equals("y")) {
							allMarked = false;
							break;
						}
					}
				} catch (Exception ignored) {
				}
				if (!allMarked) {
					((TextView) swipeRefresh2.findViewById(R.id.txt_1)).setEnabled(false);
					((TextView) swipeRefresh2.findViewById(R.id.txt_2)).setEnabled(false);
				} else if (btntag.equals("n1")) {
					lastSelection = "x";
					boardType = "o";

					((TextView) swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("X Human player, O Android.");
				} else {
					lastSelection = "o";
					boardType = "x";

					// On an empty board, chooseMove("x") returns the opening move for the level.
					int h = chooseMove("x");
					b[h] = boardType;
					TextView txt1 = (TextView) recyclerView.findViewHolderForAdapterPosition(h).itemView.findViewById(R.id.info_text);

					// boardType is "x" here. The side description set after this if-else replaces
					// either turn message.
					if (boardType.equals("x")) {
						txt1.setBackgroundResource(this.getResources().getIdentifier(boardType, "drawable", activity.getPackageName()));
						((TextView) swipeRefresh2.findViewById(R.id.txt_1)).setText("");
						((TextView) swipeRefresh2.findViewById(R.id.txt_2)).setText("*");
						((TextView) swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Player O turn");

					} else {
						txt1.setBackgroundResource(this.getResources().getIdentifier(boardType, "drawable", activity.getPackageName()));
						((TextView) swipeRefresh2.findViewById(R.id.txt_1)).setText("*");
						((TextView) swipeRefresh2.findViewById(R.id.txt_2)).setText("");
						((TextView) swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("Player X turn");
					}

					((TextView) swipeRefresh2.findViewById(R.id.txt_possiblevalues)).setText("X Android, O Human player.");
				}
				((TextView) swipeRefresh2.findViewById(R.id.txt_inst)).setText("");
				break;
			}

			// Two players: both side keys are disabled and the instructions are cleared.
			case "2":
				((TextView) swipeRefresh2.findViewById(R.id.txt_1)).setEnabled(false);
				((TextView) swipeRefresh2.findViewById(R.id.txt_2)).setEnabled(false);

				((TextView) swipeRefresh2.findViewById(R.id.txt_inst)).setText("");
				((TextView) swipeRefresh2.findViewById(R.id.txt_numscounts)).setText("");

				break;

			// Word game. The board holds rows of secret-length cells. Enter checks every complete
			// row, backspace clears the last typed letter, and any other key fills the first free
			// cell.
			case "3": {
				/* Word  */
				RecyclerView.Adapter<?> word_adapter = recyclerView.getAdapter();
				Objects.requireNonNull(word_adapter);
				int len = word_adapter.getItemCount();

				switch (btntag) {
					// Reads every cell's text, then walks the rows. A row that is incomplete or
					// not in tbl_wordguess stops the scan; otherwise each still-enabled cell is
					// coloured red (letter absent), green (right place) or blue (elsewhere in the
					// word), then disabled. Example with secret WORDS and guess WORLD: W, O and R
					// green, L red, D blue. All green ends with the success message.
					case "nenter": {

						String[] cellsArray2 = new String[len];

						ArrayList<String> listEnglish1 = database.queryRows(28, " limit 1", "select gtype from tbl_wordguesssave1 ");
						// The secret is the gtype of the saved word row, upper-cased, or "WHALES"
						// when no row exists.
						String secret_word = (!listEnglish1.isEmpty() ? listEnglish1.get(0).toString() : "whales").toUpperCase(Locale.US);

						for (int a2 = 0; a2 < len; a2++) {
							TextView txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(a2).itemView.findViewById(R.id.info_text);
							if (txt2 != null) {
								cellsArray2[a2] = txt2.getText().toString();
							}
						}
						// each guess occupies one row of secret_word.length() cells
						int k = -secret_word.length();
						int[] colArray2 = new int[secret_word.length()];
						// Eight slots for the saved guesses wg1 to wg8, and unfilled slots stay
						// "*". At most length + 1 rows are scanned, which fits eight slots for
						// secrets of up to seven letters.
						String[] word_results = createMaskArray(8);

						// k moves forward one row per pass; with a 5-letter secret the rows start
						// at cells 0, 5, 10 and so on.
						for (int k2 = 0; k2 < secret_word.length() + 1; k2++) {
							k = k + secret_word.length();
							String trying_word = "";
							for (int k3 = 0; k3 < secret_word.length(); k3++) {
								int col = k3 + k;

								if (cellsArray2[col].equals("")) {
									break;
								}
								colArray2[k3] = col;
								trying_word = trying_word + cellsArray2[col];
							}

							// An incomplete row ends the scan, so pressing Enter in the middle of
							// a row checks only the rows before it.
							if (trying_word.length() < secret_word.length()) {
								break;
							}

							word_results[k2] = trying_word;

							Boolean validWord = false;
							try {
								// Quotes in the guess are doubled to keep it inside the SQL
								// literal, and the comparison ignores the stored word's case.
								if (!database.queryRows(28, " where wlegth = " + trying_word.length() + " and upper(gword) = '" + trying_word.replace("'", "''") + "'", "select gword from tbl_wordguess ").isEmpty()) {
									validWord = true;
								}
							} catch (Exception ignored) {
							}

							// An unknown word stops the scan before its cells are coloured or
							// disabled, so that row can still be edited.
							if (!validWord) {
								showError("Word not in List!");
								break;
							}

							int countFound = 0;
							int i = 0;
							for (; i < secret_word.length(); i++) {

								int col2 = colArray2[i];
								if (!cellsArray2[col2].equals("")) {

									TextView txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(col2).itemView.findViewById(R.id.info_text);

									// Cells of rows checked on an earlier Enter are already
									// disabled, so they keep their colours and add nothing to
									// countFound.
									if (txt2.isEnabled()) {
										boolean geen = secret_word.indexOf(cellsArray2[col2]) == -1;
										if (geen) {
											txt2.setTextColor(Color.RED);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
										} else if (secret_word.substring(i, i + 1).equals(cellsArray2[col2])) {
											txt2.setTextColor(Color.GREEN);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_opts));
											countFound = countFound + 1;
										} else {
											txt2.setTextColor(Color.BLUE);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect1));
										}
									}

									// Every examined cell is disabled, so later typing and
									// backspace skip it.
									txt2.setEnabled(false);
								}
							}
							if (countFound == secret_word.length()) {
								showError("Correct ! Good Guessing!");
								break;
							}
							// last cell not empty but not correct word
							if (!cellsArray2[len - 1].equals("") && i + k >= len) {
								// After the column loop i equals the row length, so i + k reaches
								// len only on the last row; a full last row without a match
								// reveals the secret.
								showError("InCorrect ! Word is :".concat(secret_word));
							}
						}
						// Saves up to eight guessed rows into the save row by update. The secret
						// and length written when the game began are kept.
						ContentValues cv4 = values;

						cv4.clear();

						cv4.put("wg1", word_results[0]);
						cv4.put("wg2", word_results[1]);
						cv4.put("wg3", word_results[2]);
						cv4.put("wg4", word_results[3]);
						cv4.put("wg5", word_results[4]);
						cv4.put("wg6", word_results[5]);
						cv4.put("wg7", word_results[6]);
						cv4.put("wg8", word_results[7]);
						whereArgs[0] = "";
						saveWordGame(1, cv4, whereArgs);

						break;
					}
					// Backspace finds the first enabled cell that is empty and clears the enabled
					// cell before it; when the enabled cells are filled up to the last one, the
					// last cell is cleared. Example: with cells 10 and 11 typed and cell 12 empty,
					// cell 11 is cleared.
					case "nbs":
						/* backspace */
						for (int k3 = 0; k3 < len; k3++) {

							TextView txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(k3).itemView.findViewById(R.id.info_text);
							if (txt2 != null && txt2.isEnabled()) {

								if (txt2.getText().equals("") && k3 > 0) {
									txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(k3 - 1).itemView.findViewById(R.id.info_text);

									if (txt2.isEnabled()) {
										txt2.setText("");
									}

									break;
								} else if (k3 == len - 1) {
									txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(k3).itemView.findViewById(R.id.info_text);

									if (txt2.isEnabled()) {
										txt2.setText("");
									}

									break;
								}
							}
						}

						break;

					// Any other key writes its text into the first enabled empty cell; nothing
					// happens when none is left.
					default:
						for (int k3 = 0; k3 < recyclerView.getAdapter().getItemCount(); k3++) {

							TextView txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(k3).itemView.findViewById(R.id.info_text);
							if (txt2 != null && txt2.isEnabled() && txt2.getText().equals("")) {
								txt2.setText(btnText);
								break;
							}
						}
				}
				break;
			}

			// Number game: the same row scheme as the word game, using tbl_numberguesssave1.
			// Guesses are not checked against a list, and Enter and digit keys return at once
			// instead of leaving the switch.
			case "4": {
				/* Number  */
				RecyclerView.Adapter<?> word_adapter = recyclerView.getAdapter();
				Objects.requireNonNull(word_adapter);
				int len = word_adapter.getItemCount();

				switch (btntag) {
					case "txtent": {

						String[] cellsArray2 = new String[len];
						ArrayList<String> listEnglish1 = database.queryRows(28, " limit 1", "select gtype from tbl_numberguesssave1 ");
						// The secret defaults to "100000" when no save row exists.
						String secret_word = (!listEnglish1.isEmpty() ? listEnglish1.get(0).toString() : "100000").toUpperCase(Locale.US);

						for (int a2 = 0; a2 < len; a2++) {
							TextView txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(a2).itemView.findViewById(R.id.info_text);
							if (txt2 != null) {
								cellsArray2[a2] = txt2.getText().toString();
							}
						}

						// each guess occupies one row of secret_word.length() cells
						int k = -secret_word.length();
						int[] colArray2 = new int[secret_word.length()];
						String[] word_results = createMaskArray(8);

						for (int k2 = 0; k2 < secret_word.length() + 1; k2++) {
							k = k + secret_word.length();
							String trying_word = "";
							for (int k3 = 0; k3 < secret_word.length(); k3++) {
								int col = k3 + k;

								if (cellsArray2[col].equals("")) {
									break;
								}
								colArray2[k3] = col;
								trying_word = trying_word + cellsArray2[col];
							}

							// An incomplete row ends the scan here too; any complete row of digits
							// is checked.
							if (trying_word.length() < secret_word.length()) {
								break;
							}

							word_results[k2] = trying_word;

							int countFound = 0;
							int i = 0;
							for (; i < secret_word.length(); i++) {

								int col2 = colArray2[i];
								if (!cellsArray2[col2].equals("")) {

									TextView txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(col2).itemView.findViewById(R.id.info_text);

									if (txt2.isEnabled()) {
										boolean geen = secret_word.indexOf(cellsArray2[col2]) == -1;
										if (geen) {
											txt2.setTextColor(Color.RED);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect2));
										} else if (secret_word.substring(i, i + 1).equals(cellsArray2[col2])) {
											txt2.setTextColor(Color.GREEN);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_opts));
											countFound = countFound + 1;
										} else {
											txt2.setTextColor(Color.BLUE);
											txt2.setBackground(ContextCompat.getDrawable(activity, R.drawable.box_rect1));
										}
									}

									txt2.setEnabled(false);
								}
							}
							if (countFound == secret_word.length()) {
								showError("Correct ! Good Guessing!");
								break;
							}
							// last cell not empty but not correct number
							if (!cellsArray2[len - 1].equals("") && i + k >= len) {
								showError("InCorrect ! Number is :".concat(secret_word));
							}
						}
						ContentValues cv4 = values;

						cv4.clear();

						cv4.put("wg1", word_results[0]);
						cv4.put("wg2", word_results[1]);
						cv4.put("wg3", word_results[2]);
						cv4.put("wg4", word_results[3]);
						cv4.put("wg5", word_results[4]);
						cv4.put("wg6", word_results[5]);
						cv4.put("wg7", word_results[6]);
						cv4.put("wg8", word_results[7]);
						whereArgs[0] = "";
						saveNumberGame(1, cv4, whereArgs);

						return;
					}
					case "txtbsn":
						/* backspace */
						for (int k3 = 0; k3 < len; k3++) {

							TextView txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(k3).itemView.findViewById(R.id.info_text);
							if (txt2 != null && txt2.isEnabled()) {

								if (txt2.getText().equals("") && k3 > 0) {
									txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(k3 - 1).itemView.findViewById(R.id.info_text);

									if (txt2.isEnabled()) {
										txt2.setText("");
									}

									break;
								} else if (k3 == len - 1) {
									txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(k3).itemView.findViewById(R.id.info_text);

									if (txt2.isEnabled()) {
										txt2.setText("");
									}

									break;
								}
							}
						}

						break;

					default:
						for (int k3 = 0; k3 < recyclerView.getAdapter().getItemCount(); k3++) {

							TextView txt2 = (TextView) recyclerView.findViewHolderForAdapterPosition(k3).itemView.findViewById(R.id.info_text);
							if (txt2 != null && txt2.isEnabled() && txt2.getText().equals("")) {
								txt2.setText(btnText);

								return;
							}
						}
				}
				break;
			}

			// Sudoku: keys n1 to n9 move the number picker to that value, and other tags leave it
			// unchanged.
			default: {
				NumberPicker picker = (NumberPicker) swipeRefresh2.findViewById(R.id.numpick);
				autoPlay = true;
				switch (btntag) {
					case "n1":
						picker.setValue(1);
						break;
					case "n2":
						picker.setValue(2);
						break;
					case "n3":
						picker.setValue(3);
						break;
					case "n4":
						picker.setValue(4);
						break;
					case "n5":
						picker.setValue(5);
						break;
					case "n6":
						picker.setValue(6);
						break;
					case "n7":
						picker.setValue(7);
						break;
					case "n8":
						picker.setValue(8);
						break;
					case "n9":
						picker.setValue(9);
						break;
					default:
						break;
				}
				break;
			}
		}
	}


	/**
	 * Shows msg on the issue line, and an empty string clears it. The line is looked up on first
	 * use, so swipeRefresh2 must already be set.
	 */
	public final void showError(String msg) {
		if (statusText == null) {
			statusText = (TextView) swipeRefresh2.findViewById(R.id.txt_issue);
		}
		statusText.setText(msg);
	}


	/**
	 * From Android 13 the array ChemDatabaseHelper.permissions is requested when its second entry
	 * is not granted; before 13, READ_EXTERNAL_STORAGE is requested. When a request is launched,
	 * its callback does the import. When access is already there, the import runs at once.
	 */
	public final void requestStoragePermission() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				String[] permissions = ChemDatabaseHelper.permissions;
				if (ContextCompat.checkSelfPermission(activity, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
					requestLauncher.launch(permissions);
					return;
				}
			} else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				permissionRequester.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
				return;
			}
			// Access is already granted: the device's media are listed now, as after a grant.
			if (!importMediaTracks()) {
				showError("Error! Searching files!");
			}
		} catch (Exception ignored) {
		}
	}


	/**
	 * Asks whether to check the entries, using confirmation code 1.
	 */
	public void check(View view) {
		showConfirmDialog(1, "Check entered values ?");
	}


	/**
	 * Only the tag "cleargame" asks for confirmation, with code 0; other tags do nothing.
	 */
	public void clear_game(View v) {

		String action = v.getTag().toString();

		switch (action) {
			case "cleargame":
				showConfirmDialog(0, "Do you Really want to clear the Game ?");
			default:
		}
	}


    /**
     * Fills the station spinner and playlist from vw_station or vw_station_fav, sorted by
     * location; the arguments are category first, then country. When both are "All" every station
     * is listed, when one is "All" the other filters, and otherwise both filter. Country
     * "Favorites" reads the favourites view, with the category filter or none. Names are matched
     * through subqueries on tbl_country and tbl_categories.
     */
    public final void loadStations(String category, String country) {
        ArrayList station = new ArrayList();
        ArrayList stations = this.playlist;
        boolean flg = false;
        try {
            this.countryFilter = country;
            this.categoryFilter = category;
            // single quotes are doubled so that names containing them keep the SQL valid
            String countrySql = this.countryFilter.replace("'", "''");
            String categorySql = category.replace("'", "''");
            String where1 = " where country = (Select iautoid from tbl_country where country = '" + countrySql + "') and category = (Select iautoid from tbl_categories where category = '" + categorySql + "') order by location asc ";
            // Matching "All" and "Favorites" ignores case.
            if (category.toLowerCase(Locale.US).equals("all")) {
                where1 = " where country = (Select iautoid from tbl_country where country = '" + countrySql + "') order by location asc ";
                flg = true;
            }
            String lowerCase = this.countryFilter.toLowerCase(Locale.US);
            if (lowerCase.equals("all") && flg) {
                where1 = " order by location asc ";
            }
            String lowerCase2 = this.countryFilter.toLowerCase(Locale.US);
            if (lowerCase2.equals("all") && !flg) {
                where1 = " where category = (Select iautoid from tbl_categories where category = '" + categorySql + "') order by location asc ";
            }
            String lowerCase3 = this.countryFilter.toLowerCase(Locale.US);
            if (lowerCase3.equals("favorites")) {
                if (!flg) {
                    where1 = " where category = (Select iautoid from tbl_categories where category = '" + categorySql + "') order by location asc ";
                } else {
                    where1 = " order by location asc ";
                }
                String table = " vw_station_fav ";
                this.countries = this.database.queryRows(16, where1, table);
            } else {
                String table2 = " vw_station ";
                this.countries = this.database.queryRows(16, where1, table2);
            }
            // With no rows, only "<No Data>" is added and shown, and the spinner and playlist keep
            // their previous content.
            if (this.countries.size() == 0) {
                this.countries.add("<No Data>");
                showError("<No Data>");
                return;
            }
            stations.clear();
            int count = this.countries.size();
            // Each row is split on "|". The spinner gets "field0|field4" and playlist gets field
            // 4, which startPlayback later connects to, so both lists stay in the same order.
            for (int i = 0; i < count; i++) {
                this.singleArg = ((String) this.countries.get(i)).split("\\|");
                String person = this.singleArg[0].trim();
                station.add(person + '|' + this.singleArg[4].trim());
                String person2 = this.singleArg[4].trim();
                stations.add(person2);
            }
            this.singleArg = new String[station.size()];
            // singleArg ends up holding the display entries, one per row, in place of the last
            // row's split fields.
            for (int j = 0; j < station.size(); j++) {
                this.singleArg[j] = (String) station.get(j);
            }
            if (this.stationSpinner == null) {
                SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh2;
                this.stationSpinner = (Spinner) swipeRefreshLayout.findViewById(com.telmerex.www.periodictableandchemicaldatafree.R.id.spn_station);
            }
            ArrayAdapter country_adapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, this.singleArg);
            country_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinner = this.stationSpinner;
            spinner.setAdapter(country_adapter);
        } catch (Exception e) {
        }
    }


    /**
     * Copies the device's audio and video entries into tbl_radio as rows with device "phone",
     * country 5 and category 8. When audio entries exist, the phone rows of country 5 from earlier
     * runs are replaced. It returns false when a query yields no cursor or a read throws, and true
     * otherwise. After adding at least one row it switches both filters to "MusicVideos" and
     * reloads the list.
     */
    public final Boolean importMediaTracks() {
        try {
            ContentResolver cr = this.activity.getContentResolver();
            Uri uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            int k = 0;
            // first pass reads audio tracks, second pass reads videos
            for (int i = 0; i < 2; i++) {
                if (i > 0) {
                    uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                Cursor cur = cr.query(uri2, null, null, null, null);
                // A query without a cursor ends the import with false at once, even if the audio
                // pass already added rows.
                if (cur == null) {
                    return Boolean.FALSE;
                }
                // An empty cursor skips only this pass, so the video pass and the reload still run.
                if (!cur.moveToFirst()) {
                    continue;
                }
                int titleCol;
                int dateCol;
                int durationCol;
                int albumCol;
                int artistCol;
                int localCol;
                if (i == 0) {
                    titleCol = cur.getColumnIndex("title");
                    cur.getColumnIndex("_id");
                    dateCol = cur.getColumnIndex("year");
                    durationCol = cur.getColumnIndex("duration");
                    albumCol = cur.getColumnIndex("album");
                    artistCol = cur.getColumnIndex("artist");
                    localCol = cur.getColumnIndex("_data");
                    this.database.delete("tbl_radio", "device = ? and country = ?", new String[]{"phone", "5"});
                } else {
                    titleCol = cur.getColumnIndex("title");
                    cur.getColumnIndex("_id");
                    dateCol = cur.getColumnIndex("datetaken");
                    durationCol = cur.getColumnIndex("duration");
                    albumCol = cur.getColumnIndex("album");
                    artistCol = cur.getColumnIndex("artist");
                    localCol = cur.getColumnIndex("_data");
                }
                do {
                    // Missing or "<unknown>" values get readable defaults: for example, a null
                    // title becomes "Unknown Title" and a year of "<unknown>" becomes "1900".
                    String thisDate = cur.getString(dateCol);
                    String year = "1900";
                    if (thisDate != null) {
                        year = thisDate.replace("<unknown>", "1900");
                    }
                    String thisTitle2 = cur.getString(titleCol);
                    String thisTitle = "Unknown Title";
                    if (thisTitle2 != null) {
                        thisTitle = thisTitle2.replace("<unknown>", "Unknown Title");
                    }
                    String thisDuration2 = cur.getString(durationCol);
                    String thisDuration = "Unknown Duration";
                    if (thisDuration2 != null) {
                        thisDuration = thisDuration2.replace("<unknown>", "Unknown Duration");
                        try {
                            // A duration that is not a number counts as 1000 ms. A null duration
                            // leaves durationMillis at the previous entry's value for the check
                            // below.
                            this.durationMillis = Long.parseLong(thisDuration);
                        } catch (Exception th) {
                            this.durationMillis = 1000;
                        }
                    }
                    String str = cur.getString(albumCol);
                    String album = "Unknown Album";
                    if (str != null) {
                        album = str.replace("<unknown>", "Unknown Album");
                    }
                    String artist2 = cur.getString(artistCol);
                    String artist = "Unknown Artist";
                    if (artist2 != null) {
                        artist = artist2.replace("<unknown>", "Unknown Artist");
                    }
                    String thisTPath = cur.getString(localCol);
                    String thisPath = "Unknown Location";
                    if (thisTPath != null) {
                        thisPath = thisTPath.replace("<unknown>", "Unknown Location");
                    }
                    this.values.clear();
                    this.values.put("device", "phone");
                    this.values.put("country", "5");
                    this.values.put("category", "8");
                    this.values.put("location", thisTitle);
                    this.values.put("station", thisPath);
                    this.values.put("year", year);
                    this.values.put("duration", thisDuration);
                    this.values.put("album", album);
                    this.values.put("artist", artist);
                    // Entries of 999 ms or less are not stored, so an 850 ms clip is skipped. k
                    // counts the rows whose insert reported success.
                    if (this.durationMillis > 999 && this.database.insert("tbl_radio", this.values)) {
                        k++;
                    }
                } while (cur.moveToNext());
            }
            if (k > 0) {
                this.categoryFilter = "MusicVideos";
                this.countryFilter = "MusicVideos";
                loadStations("MusicVideos", "MusicVideos");
            } else {
                showError("<No Data>");
            }
            this.values.clear();
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }


    /**
     * Reads the four game settings ordered by name, so positions 0 to 3 are astr_level, bstr_size,
     * cstr_spin_style and dstr_game_control, which is the argument order of startgame. With no
     * rows the defaults fair, 3x3, Numbers and 0 are used. A failing query leaves "No good" in the
     * list.
     */
    public final ArrayList loadSettings() {
        ArrayList s_values = new ArrayList();
        try {
            s_values = this.database.queryRows(31, "", "select valuetxt from tbl_settings where settingname in ('astr_level','bstr_size','cstr_spin_style','dstr_game_control') order by settingname ");
            ArrayList results = s_values;
            if (results.isEmpty()) {
                s_values.add("fair");
                s_values.add("3x3");
                s_values.add("Numbers");
                s_values.add("0");
            }
        } catch (Exception ex) {
            s_values.add("No good");
        }
        return s_values;
    }


    /**
     * Reads the filter settings and the connect time; onCreateView reads positions 2 and 3 as the
     * country and category ids. With no rows, four default ids are returned and 25 s is used. With
     * five or more rows the fifth is taken as seconds, so "15" becomes 15000 ms; a non-numeric
     * value throws out of this method.
     */
    public final ArrayList loadFilterSettings() {
        ArrayList users = this.database.queryRows(20, " where settingname in ('def_fil_country','def_fil_cat','usr_fil_country','usr_fil_cat','conect_duration')", "select valuetxt from tbl_settings ");
        if (users.isEmpty()) {
            users.add("3");
            users.add("2");
            users.add("3");
            users.add("2");
            this.connectDuration = 25000;
        } else if (users.size() > 4) {
            // the stored duration is in seconds
            this.connectDuration = Long.parseLong((String) users.get(4) + "000");
        } else {
            this.connectDuration = 25000;
        }
        return users;
    }


    /**
     * Copies stored puzzle solutionNumvber from tbl_suokudo into tbl_suokudosln, then rebuilds the
     * board through restoreGame. Each row has "^" fields: 0 snumbers, 1 rownumber, 2 game_type, 3
     * game_size, 4 given cell ids, 5 level, 6 solution values. The level goes into the gametype
     * column, as startgame does. The id goes into the SQL unquoted, and nothing happens when no
     * row matches.
     */
    public final void importSolutions(String solutionNumvber) {
        try {
            ArrayList users = this.database.queryRows(27, " where isolution = " + solutionNumvber + " Limit 1", "select snumbers,rownumber,game_type,game_size,compnumids,gamelevel,slnnumbers from tbl_suokudo ");
            if (users.isEmpty()) {
                return;
            }
            this.values.clear();
            int yy = users.size();
            for (int i = 0; i < yy; i++) {
                String[] res = ((String) users.get(i)).split("\\^");
                this.values.put("snumbers", res[0]);
                this.values.put("isolution", Integer.valueOf(solutionNumvber));
                this.values.put("rownumber", res[1]);
                this.values.put("compnumids", res[4]);
                this.values.put("slnnumbers", res[6]);
                this.values.put("gametype", res[5]);
                // the given cells (field 4) start with their solution value and the others "y",
                // as a new game's flags do
                String[] flags = res[6].split(",");
                for (int c = 0; c < flags.length; c++) {
                    // Example: given ids "0,4" and solution "5,3,7" give entries "5,y,y", because
                    // index 0 keeps 5 while indices 1 and 2 are not given. Ids are compared as
                    // whole list items, so "1" does not match "10".
                    if (!Arrays.asList(res[4].split(",")).contains(String.valueOf(c))) flags[c] = "y";
                }
                this.values.put("cnumbers", String.join(",", flags));
                if (!this.database.insert("tbl_suokudosln", this.values)) {
                    showError("Error in creating solution!");
                    break;
                }
            }
            // restoreGame then reads the new row and lays out the board.
            restoreGame();
        } catch (Exception th) {
        }
    }


    /**
     * Counts how often each symbol has been entered in the Sudoku and shows the counts in a
     * dialog; digits and letters share a counter. Example: entries 1, a, 3 and y on a 2x2 number
     * game show "Current counts : 1(2), 2(0), 3(1), 4(0)". Sizes other than 2, 6 and 9, and
     * unknown styles, show only the prefix.
     */
    public void hidecounts(View view) {
        StringBuilder holdrows = new StringBuilder();
        StringBuilder xxx = new StringBuilder();
        xxx.append("Current counts : ");
        int sq1 = 0;
        int sq2 = 0;
        int sq3 = 0;
        int sq4 = 0;
        int sq5 = 0;
        int sq6 = 0;
        int sq7 = 0;
        int sq8 = 0;
        int sq9 = 0;
        for (int i13 = 0; i13 < this.cellFlags.size(); i13++) {
            String data = (String) this.cellFlags.get(i13);
            int i;
            switch (data) {
                case "1":
                    i = 0;
                    break;
                case "2":
                    i = 1;
                    break;
                case "3":
                    i = 2;
                    break;
                case "4":
                    i = 3;
                    break;
                case "5":
                    i = 4;
                    break;
                case "6":
                    i = 5;
                    break;
                case "7":
                    i = 6;
                    break;
                case "8":
                    i = 7;
                    break;
                case "9":
                    i = 8;
                    break;
                case "a":
                    i = 9;
                    break;
                case "b":
                    i = 10;
                    break;
                case "c":
                    i = 11;
                    break;
                case "d":
                    i = 12;
                    break;
                case "e":
                    i = 13;
                    break;
                case "f":
                    i = 14;
                    break;
                case "g":
                    i = 15;
                    break;
                case "h":
                    i = 16;
                    break;
                case "i":
                    i = 17;
                    break;
                default:
                    i = -1;
                    break;
            }
            // digits and letters share a counter: "1" and "a" count the first symbol, and so on
            switch (i) {
                case 0:
                case 9:
                    sq1++;
                    break;
                case 1:
                case 10:
                    sq2++;
                    break;
                case 2:
                case 11:
                    sq3++;
                    break;
                case 3:
                case 12:
                    sq4++;
                    break;
                case 4:
                case 13:
                    sq5++;
                    break;
                case 5:
                case 14:
                    sq6++;
                    break;
                case 6:
                case 15:
                    sq7++;
                    break;
                case 7:
                case 16:
                    sq8++;
                    break;
                case 8:
                case 17:
                    sq9++;
                    break;
            }
        }
        String col1 = String.valueOf(sq1);
        String col2 = String.valueOf(sq2);
        String col3 = String.valueOf(sq3);
        String col4 = String.valueOf(sq4);
        String col5 = String.valueOf(sq5);
        String col6 = String.valueOf(sq6);
        String col7 = String.valueOf(sq7);
        String col8 = String.valueOf(sq8);
        String col9 = String.valueOf(sq9);
        String str1 = this.wordLength;
        switch (str1) {
            case "2": {
                String str = this.gameType;
                switch (str) {
                    case "fruits":
                        holdrows.append("watermelon(" + col1 + "),cherry(" + col2);
                        holdrows.append("),orange(" + col3 + "), plum(" + col4);
                        holdrows.append(")");
                        break;
                    case "number":
                        holdrows.append("1(" + col1 + "), 2(" + col2);
                        holdrows.append("), 3(" + col3 + "), 4(" + col4);
                        holdrows.append(")");
                        break;
                    case "animals":
                        holdrows.append("cheeta(" + col1 + "), cow(" + col2);
                        holdrows.append("), dog(" + col3 + "), frog(" + col4);
                        holdrows.append(")");
                        break;
                    case "letters":
                        holdrows.append("a(" + col1 + "), b(" + col2);
                        holdrows.append("), c(" + col3 + "), d(" + col4);
                        holdrows.append(")");
                        break;
                    case "flags":
                        holdrows.append("Australia(" + col1 + "),Canada(" + col2);
                        holdrows.append("), Brazil(" + col3 + "), Beliguim(" + col4);
                        holdrows.append(")");
                        break;
                    default:
                        break;
                }
                break;
            }
            case "6": {
                String str2 = this.gameType;
                switch (str2) {
                    case "fruits":
                        holdrows.append("watermelon(" + col1 + "),cherry(" + col2);
                        holdrows.append("), orange(" + col3 + "), plum(" + col4);
                        holdrows.append("), peach(" + col5 + "),kiwi(" + col6);
                        holdrows.append(")");
                        break;
                    case "number":
                        holdrows.append("1(" + col1 + "),2(" + col2);
                        holdrows.append("),3(" + col3 + "), 4(" + col4);
                        holdrows.append("), 5(" + col5 + "), 6(" + col6);
                        holdrows.append("), ");
                        break;
                    case "animals":
                        holdrows.append("cheeta(" + col1 + "),cow(" + col2);
                        holdrows.append("),dog(" + col3 + "), frog(" + col4);
                        holdrows.append("), horse(" + col5 + "), lion(" + col6);
                        holdrows.append("), ");
                        break;
                    case "letters":
                        holdrows.append("a(" + col1 + "),b(" + col2);
                        holdrows.append("),c(" + col3 + "), d(" + col4);
                        holdrows.append("), e(" + col5 + "), f(" + col6);
                        holdrows.append("), ");
                        break;
                    case "flags":
                        holdrows.append("Australia(" + col1 + "),Canada(" + col2);
                        holdrows.append("),Brazil(" + col3 + "), Beliguim(" + col4);
                        holdrows.append("),Italy(" + col5 + "),UK(" + col6);
                        holdrows.append(")");
                        break;
                    default:
                        break;
                }
                break;
            }
            case "9": {
                String str3 = this.gameType;
                switch (str3) {
                    case "fruits":
                        holdrows.append("watermelon(" + col1 + "),cherry(" + col2);
                        holdrows.append("), orange(" + col3 + "), plum(" + col4);
                        holdrows.append("),peach(" + col5 + "), kiwi(" + col6);
                        holdrows.append("), apple(" + col7 + "),pineapple(" + col8);
                        holdrows.append("), bananas(" + col9 + "),");
                        break;
                    case "number":
                        holdrows.append("1(" + col1 + "),2(" + col2);
                        holdrows.append("),3(" + col3 + "),4(" + col4);
                        holdrows.append("),5(" + col5 + "), 6(" + col6);
                        holdrows.append("), 7(" + col7 + "),8(" + col8);
                        holdrows.append("), 9(" + col9 + ")");
                        break;
                    case "animals":
                        holdrows.append("cheeta(" + col1 + "),cow(" + col2);
                        holdrows.append("),dog(" + col3 + "), frog(" + col4);
                        holdrows.append("),horse(" + col5 + "), lion(" + col6);
                        holdrows.append("), monkey(" + col7 + "),snake(" + col8);
                        holdrows.append("),tiger(" + col9 + ")");
                        break;
                    case "letters":
                        holdrows.append("a(" + col1 + "), b(" + col2);
                        holdrows.append("), c(" + col3 + "), d(" + col4);
                        holdrows.append("), e(" + col5 + "), f(" + col6);
                        holdrows.append("), g(" + col7 + "), h(" + col8);
                        holdrows.append("), i(" + col9 + ")");
                        break;
                    case "flags":
                        holdrows.append("Australia(" + col1 + "),Canada(" + col2);
                        holdrows.append("),Brazil(" + col3 + "), Beliguim(" + col4);
                        holdrows.append("),Italy(" + col5 + "), UK(" + col6);
                        holdrows.append("), Germany(" + col7 + "),Japan(" + col8);
                        holdrows.append("), USA(" + col9 + "),");
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
        String hintText = xxx.append(holdrows.toString()).toString();
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage(hintText);
            builder.setPositiveButton("ok", new DismissDialogListener(1));
            builder.create().show();
        } catch (Exception th) {
        }
    }


    /**
     * Asks before revealing one value, using confirmation code 3.
     */
    public void hintclue(View view) {
        String msg = "Reveal a value to help solve the game.?";
        showConfirmDialog(3, msg);
    }


    /**
     * Starts a new game from the four settings, then stores them. First, state is cleared, the
     * timer and game tables are shown and the selection table hidden; views are found through
     * swipeRefresh, the inner layout. With isrestart, the word and number games do not draw a new
     * secret, so restoreGame can rebuild a saved one.
     */
    public final void startgame(String astrLevel, String bstrSize, String cstr_spin_style, String dstr_game_control, boolean isrestart) {
        int emtp = 0;
        resetGame();
        TableLayout tbl_timer = swipeRefresh.findViewById(R.id.tbl_timer);
        String[] etvv = new String[9];
        String[] etvv1 = new String[9];
        tbl_timer.setVisibility(View.VISIBLE);
        TableLayout tblselect = swipeRefresh.findViewById(R.id.tblselect);
        tblselect.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        et_dirtext = swipeRefresh.findViewById(R.id.txt_possiblevalues);
        et_dirtext.setVisibility(View.GONE);
        et_dirtext = swipeRefresh.findViewById(R.id.txt_inst);
        et_dirtext.setVisibility(View.GONE);
        TableLayout tbl_games = swipeRefresh.findViewById(R.id.tbl_games);
        tbl_games.setVisibility(View.VISIBLE);
        tbl_alf_games = swipeRefresh.findViewById(R.id.tbl_games_alf);
        tbl_alf_games.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        showError("");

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

                value = astrLevel;

                // Grid shape for each size; the shape fields are explained at blocksize. Sizes
                // other than these three keep the previous shape and wordLength.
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

                // Number of given cells by level and size; "fair" on 9x9 gives 40. A level that is
                // not listed gives 0, so every cell starts empty.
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
                                ArrayList by = database.queryRows(13, "", "");
                                String scBoard = "";
                                String[] arr;
                                if (by.size() > 0) {
                                    for (int b_ = 0; b_ < by.size(); b_++) {
                                        // Rows of code 13 are "name^value" pairs. The value of
                                        // "suotough" replaces the default 18 and must be a number.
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
                // The timer restarts at zero.
                elapsedSeconds = emtp;
                // Keys are filled for the new size and style before the puzzle is read.
                applyGridSize(wordLength);
                try {
                    cellValues2.clear();
                    Random rand = new Random();
                    String query = "";
                    // Digit and picture styles share one pool of puzzles, while letters and other
                    // styles use only puzzles of their own type. gameType is quoted into the SQL
                    // as is.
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
                    // Rows have "^" fields: 0 the record's cell groups, 1 isolution, 2 rownumber.
                    // An empty result makes get(0) throw, and the RuntimeException catch reports
                    // that as "Error! Load".
                    gameRecords = database.queryRows(9,
                            query + " and game_size = '" + wordLength + "'", "");
                    values.clear();
                    String[] garr = ((String) gameRecords.get(0)).split("\\^");

                    values.put("game_type", gameType);
                    whereArgs[0] = garr[1];
                    // The chosen puzzle's game_type is set to the current style.
                    if (!database.update("tbl_suokudo", values, "isolution = ?", whereArgs)) {
                        showError("Error in saving user info!");
                    }

                    // For 9x9, three pairs of records are swapped, each within one band: l with l1
                    // in 0 to 2, then l + 6 with a new l1 + 6, then l + 3 with l3 + 3. Example: l
                    // = 0 and l1 = 2, then l1 = 1 and l3 = 2, swap records 0 and 2, then 6 and 7,
                    // then 3 and 5. cellValues2 holds the record being moved.
                    if (wordLength.equals("9")) {
                        // swap randomly chosen rows at three offsets of the board
                        int l = rand.nextInt(blocksize);
                        int l1 = rand.nextInt(blocksize);
                        cellValues2.add(gameRecords.get(l));
                        gameRecords.set(l, gameRecords.get(l1));
                        gameRecords.set(l1, (String) cellValues2.get(0));
                        l1 = rand.nextInt(blocksize);
                        int l3 = l1 + blocksize1;
                        int l2 = l + blocksize1;

                        cellValues2.clear();
                        cellValues2.add(gameRecords.get(l2));
                        gameRecords.set(l2, gameRecords.get(l3));
                        gameRecords.set(l3, (String) cellValues2.get(0));

                        l3 = rand.nextInt(blocksize);
                        l1 = l3 + col;
                        l2 = l + col;

                        cellValues2.clear();
                        cellValues2.add(gameRecords.get(l2));
                        gameRecords.set(l2, gameRecords.get(l1));
                        gameRecords.set(l1, (String) cellValues2.get(0));
                    }

                    cellValues2.clear();

                    // All earlier solution rows are deleted before the new ones are written.
                    database.delete("tbl_suokudosln", "", null);

                    cellValues2.clear();
                    // Expands the records into cells. Each record's field 0 has groups split by
                    // "|" and values split by ",": two values per group for size 2, three for
                    // sizes 6 and 9, and each cell starts with entry "y". Example: a 2x2 record
                    // "1,2|3,4" adds 1, 2, 3 and 4.
                    for (int k = 0; k < numberofcells; k++) {
                        slnarr = new String[0];
                        slnarr = (((String) gameRecords.get(k)).split("\\^"));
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

                    categoryList.clear();
                    int st = 0;

                    // pick distinct cell indices whose solution values are shown
                    rand = new Random();
                    StringBuilder sb = new StringBuilder();
                    // Picks board distinct cell indices below numberofbl; a repeated pick is
                    // discarded and that turn taken again. For sizes 2 and 6, the raw pick is
                    // moved into a range chosen by where it fell, the first matching range
                    // winning. Example on 2x2: a raw 6 becomes 3 to 6, and a raw 10 becomes 8 to
                    // 13.
                    for (int j = 0; j < board; j++) {
                        final int numberPicked = rand.nextInt(numberofbl);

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
                        // The first pick has no comma yet and is always kept. Later picks are
                        // compared as text with every kept index.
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
                            categoryList.add(String.valueOf(st));
                            sb.append(Integer.toString(st));
                            sb.append(",");
                            if (j == board - 1) {
                                break;
                            }
                        } else {
                            j -= 1;
                            if (j < 0) {
                                j = 0;
                            }
                        }
                    }

                    // sx is the comma list of all solution values and sb the list of given
                    // indices. Each record becomes one tbl_suokudosln row that carries both.
                    StringBuilder sx = new StringBuilder();
                    for (int l1 = 0; l1 < cellValues2.size(); l1++) {
                        sx.append((String) cellValues2.get(l1));
                        sx.append(",");
                    }
                    sx = new StringBuilder(sx.substring(0, sx.length() - 1));

                    sb = new StringBuilder();
                    for (int l11 = 0; l11 < categoryList.size(); l11++) {
                        sb.append((String) categoryList.get(l11));
                        sb.append(",");
                    }
                    sb = new StringBuilder(sb.substring(0, sb.length() - 1));
                    // snumberarr, the given indices, becomes the flag array of the new board.
                    String[] snumberarr = sb.toString().split(",");

                    Integer.parseInt(wordLength);

                    // Local board state that shadows the cellStates field. Every cell starts as
                    // "y", then each given cell gets its solution value, and so does its entry in
                    // cellFlags. Example: given index 10 with solution 7 shows 7 at cell 10.
                    String[] cellStates = new String[cellFlags.size()];

                    for (int i1 = 0; i1 < cellFlags.size(); i1++) {
                        cellStates[i1] = "y";
                    }
                    values.clear();
                    for (int i2 = 0; i2 < gameRecords.size(); i2++) {
                        slnarr = new String[0];
                        slnarr = (((String) gameRecords.get(i2)).split("\\^"));
                        values.put("snumbers", slnarr[0]);
                        values.put("isolution", Integer.valueOf(slnarr[1]));
                        values.put("rownumber", slnarr[2]);
                        values.put("compnumids", sb.toString());
                        values.put("slnnumbers", sx.toString());
                        values.put("gametype", value);
                        // A failed insert stops after the message; rows written before it stay.
                        if (!database.insert("tbl_suokudosln", values)) {
                            showError("Error in creating solution!");
                            break;
                        }
                    }
                    for (int i3 = 0; i3 < categoryList.size(); i3++) {
                        int t1 = Integer.parseInt((String) categoryList.get(i3));
                        cellFlags.set(t1, (String) cellValues2.get(t1));
                        cellStates[t1] = (String) cellValues2.get(t1);
                    }
                    // Entries are saved before the board is built from the local states and the
                    // given indices.
                    saveUserProgress();
                    setupBoard(cellStates, snumberarr, "0");
                } catch (RuntimeException exs) {
                    showError("Error! Load");
                }
                break;
            case "1":
                // cellCount is 10 for easy, 17 for medium and the full answers length for
                // hard; other levels leave it unchanged.
                switch (astrLevel.toLowerCase(Locale.US)) {

                    case "easy":
                        cellCount = 10;
                        break;

                    case "medium":
                        cellCount = 17;
                        break;

                    case "hard":
                        cellCount = answers.length;
                        break;
                }
                // wordLength "10" selects the two x and o keys in applyGridSize. The board gets
                // nine empty cells, and resetGame has already set board to "y".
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
                applyGridSize(wordLength);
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

                setupBoard(etvv, etvv1, "1");
                break;
            // Two players: the side keys stay disabled.
            case "2":
                wordLength = "10";
                tv1 = swipeRefresh.findViewById(R.id.txt_1);
                tv1.setEnabled(false);
                tv1 = swipeRefresh.findViewById(R.id.txt_2);
                tv1.setEnabled(false);

                ettext = swipeRefresh.findViewById(R.id.txt_inst);
                ettext.setVisibility(View.VISIBLE);
                ettext.setText("Start Game");
                gameType = "cross";
                applyGridSize(wordLength);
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
                setupBoard(etvv, etvv1, "2");
                break;
            // astrLevel carries the word length for this game, which setupBoard stores there. With
            // isrestart the board is left to restoreGame; otherwise a new word is drawn.
            case "3":
                tbl_alf_games.setVisibility(View.VISIBLE);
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
                if (!isrestart) {
                    startNewWordGame(wordLength, false, "");
                }
                break;
            // Same scheme for the number game, with the ten-digit pad and the Enter and backspace
            // keys shown.
            case "4":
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
                applyGridSize("11");
                if (!isrestart) {
                    startNewGame(wordLength, false, "");
                }
                break;
        }

        // remember the chosen options; failures here are ignored
        try {
            values.clear();
            // whereArgs and cd are shared, so each update overwrites the key and clears the
            // values first. Update results are not checked.
            whereArgs[0] = "astr_level";
            values.put("valuetxt", astrLevel);
            database.update("tbl_settings", values,
                    "settingname = ? ", whereArgs);

            values.clear();
            whereArgs[0] = "bstr_size";
            values.put("valuetxt", bstrSize);
            database.update("tbl_settings", values,
                    "settingname = ? ", whereArgs);

            values.clear();
            whereArgs[0] = "cstr_spin_style";
            values.put("valuetxt", cstr_spin_style);
            database.update("tbl_settings", values,
                    "settingname = ? ", whereArgs);

            values.clear();
            whereArgs[0] = "dstr_game_control";
            values.put("valuetxt", dstr_game_control);
            database.update("tbl_settings", values,
                    "settingname = ? ", whereArgs);
        } catch (Exception e) {
        }
    }


   /**
    * Keeps the chosen id in emptyMarker. With a game in progress it asks first, and Yes goes to
    * MultiActionDialogListener with code 2; otherwise the game is imported at once.
    */
   public final void confirmLoadGame(String gameId) {

      this.emptyMarker = gameId;

      try {

         ArrayList gameItems = gameRecords;

         if (gameItems.size() > 0) {

            AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
            dlg.setMessage("Game in Progress, Load selected game ?");
            dlg.setPositiveButton("Yes", new MultiActionDialogListener(2, this));
            dlg.setNegativeButton("Cancel", new DismissDialogListener(1));
            dlg.create().show();

         } else {

            importSolutions(gameId);

         }

      } catch (Exception x1) {

      }

   }


   /**
    * Starts over with the stored settings. When fewer than two were read it pads them with
    * defaults, then deletes every saved solution row, clears the state and starts the stored game
    * type as a new game. gameMode is set before startgame, so code that switches on it sees the
    * new type.
    */
   public final void resetGames() {

      try {

         boolean gamesReset = false;

         final ArrayList tmpReset = this.loadSettings();

         if (tmpReset.size() < 2) {

            tmpReset.add("fair");
            tmpReset.add("3x3");
            tmpReset.add("Numbers");
            tmpReset.add("0");

         }

         final ChemDatabaseHelper dbHelper = this.database;
         dbHelper.delete("tbl_suokudosln", "", null);

         this.resetGame();
         gameMode = (String) tmpReset.get(3);
         this.startgame((String) tmpReset.get(0),
            (String) tmpReset.get(1),
            (String) tmpReset.get(2),
            (String) tmpReset.get(3),
            gamesReset);

      } catch (Exception ex) {

      }
   }


   /**
    * Starts a number game. With isStationNameId, the secret is the stored number whose svalue is
    * word (system 2), or "0000000" when none matches, and its length is used. Otherwise it is a
    * random number with exactly length digits and no leading zero; "6" gives 100000 to 999999, and
    * other lengths give "0" with the requested length. The save row and board are set up as in
    * startNewWordGame.
    */
   public final void startNewGame(String length, boolean isStationNameId, String word) {

      final ContentValues cv = this.values;

      try {

         String gameStationId;
         String wordLen;

         if (isStationNameId) {

            final ArrayList list = this.database.queryRows(28, " where ssytem = 2 and svalue = '" + String.valueOf(word).replace("'", "''") + "'", "select gword from tbl_wordguess ");

            if (!list.isEmpty()) {
               gameStationId = list.get(0).toString();
               showError(word + "-Number Game");
            } else {
               gameStationId = "0000000";
            }

            wordLen = String.valueOf(gameStationId.length());

         } else {

            switch (length) {

               case "5":
                  gameStationId = String.valueOf(new Random().nextInt(90000) + 10000);
                  break;

               case "6":
                  gameStationId = String.valueOf(new Random().nextInt(900000) + 100000);
                  break;

               case "7":
                  gameStationId = String.valueOf(new Random().nextInt(9000000) + 1000000);
                  break;

               default:
                  gameStationId = "0";
                  break;

            }

            wordLen = length;

         }

         cv.clear();

         cv.put("gtype", gameStationId);
         cv.put("wlength", wordLen);
         cv.put("wg1", "*");
         cv.put("wg2", "*");
         cv.put("wg3", "*");
         cv.put("wg4", "*");
         cv.put("wg5", "*");
         cv.put("wg6", "*");
         cv.put("wg7", "*");
         cv.put("wg8", "*");
         cv.put("wg9", "*");
         cv.put("wg10", "*");
         cv.put("wg11", "*");
         cv.put("wg12", "*");
         cv.put("extra1", "*");
         cv.put("extra2", "*");

         wordLength = wordLen;

         String[] whereArgs = this.whereArgs;
         whereArgs[0] = "";
         this.saveNumberGame(0, cv, whereArgs);

         // Board size comes from getTimeoutSeconds, so "7" gives 56 cells; the second array passed
         // on holds nulls.
         final int size = getTimeoutSeconds(wordLen);
         final String[] board = new String[size];
         final String[] answers = new String[size];
         this.setupBoard(createMaskArray(size), answers, "4");

      } catch (Exception ex) {
         return;
      }

   }


   /**
    * true hides fast back, video hide and fast forward, leaving previous and next as they are.
    * false shows the four skip buttons and keeps the hide button gone.
    */
   public final void setNavigationHidden(Boolean z) {

      if (z.booleanValue()) {

         this.currentButton = (Button) this.swipeRefresh2.findViewById(R.id.btn_prevf);
         this.currentButton.setVisibility(View.GONE);

         this.currentButton = (Button) this.swipeRefresh2.findViewById(R.id.btn_hide);
         this.currentButton.setVisibility(View.GONE);

         this.currentButton = (Button) this.swipeRefresh2.findViewById(R.id.btn_nextf);
         this.currentButton.setVisibility(View.GONE);

      } else {

         this.currentButton = (Button) this.swipeRefresh2.findViewById(R.id.btn_prevf);
         this.currentButton.setVisibility(View.VISIBLE);

         this.currentButton = (Button) this.swipeRefresh2.findViewById(R.id.btn_previous);
         this.currentButton.setVisibility(View.VISIBLE);

         this.currentButton = (Button) this.swipeRefresh2.findViewById(R.id.btn_hide);
         this.currentButton.setVisibility(View.GONE);

         this.currentButton = (Button) this.swipeRefresh2.findViewById(R.id.btn_next);
         this.currentButton.setVisibility(View.VISIBLE);

         this.currentButton = (Button) this.swipeRefresh2.findViewById(R.id.btn_nextf);
         this.currentButton.setVisibility(View.VISIBLE);

      }

   }


   /**
    * Yes/No dialog. The yes listener receives what (in this class 0 clear, 1 check, 2 reveal, 3
    * hint) with mode 1.
    */
   public final void showConfirmDialog(Integer what, String message) {

      AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
      alert.setMessage(message);

      alert.setPositiveButton("yes", new SudokuDialogListener(this, what, 1));
      alert.setNegativeButton("No", new DismissDialogListener(1));
      alert.create().show();

   }


   /**
    * Only codes 3, 4 and 5 build a dialog; other codes return without showing anything. Codes 4
    * and 5 show the edit_station layout at once, 4 with the exit table and 5 with an OK that goes
    * to MultiActionDialogListener code 3. Code 3 sets the check boxes and connect time and
    * continues below; it is the only case that assigns editUrl, so the others must return.
    */
   public final void showEditDialog(final int what, String title) {

      AlertDialog.Builder dlgStatName;
      View editUrl;

      try {

         dlgStatName = new AlertDialog.Builder(this.activity);

         dlgStatName.setTitle(title);

         LayoutInflater inflater = this.getLayoutInflater();

         View newFavorite;

         switch (what) {

            case 3:
               editUrl = inflater.inflate(R.layout.edit_station, null);

               chk = (CheckBox) editUrl.findViewById(R.id.chk_unq1);

               // The first checkbox shows isLoading and the second allowNextStation.
               if (this.isLoading) {
                  chk.setChecked(true);
               } else {
                  chk.setChecked(false);
               }

               chk = (CheckBox) editUrl.findViewById(R.id.chk_popup1);

               if (this.allowNextStation) {
                  chk.setChecked(true);
               } else {
                  chk.setChecked(false);
               }


               final Spinner spn1 = (Spinner) editUrl.findViewById(R.id.spn_duration);
               final ArrayAdapter adapter2 = ArrayAdapter.createFromResource(this.activity, R.array.conect_values, android.R.layout.simple_spinner_item);
               adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
               spn1.setAdapter(adapter2);

               // Example: 20000 ms selects position 3, while an unlisted value such as 12000
               // selects position 2.
               switch (String.valueOf(this.connectDuration)) {

                  case "5000":
                     spn1.setSelection(0, true);break;
                  case "10000":
                     spn1.setSelection(1, true);break;
                  case "15000":
                     spn1.setSelection(2, true);break;
                  case "20000":
                     spn1.setSelection(3, true);break;
                  case "25000":
                     spn1.setSelection(4, true);break;
                  case "30000":
                     spn1.setSelection(5, true);break;
                  default:

                     spn1.setSelection(2, true);
                     break;

               }

               break;

            case 4:

               newFavorite = inflater.inflate(R.layout.edit_station, null);

               ((TableLayout) newFavorite.findViewById(R.id.tbl_exit)).setVisibility(View.VISIBLE);

               dlgStatName.setView(newFavorite)
                  .setPositiveButton("ok", new DismissDialogListener(3))
                  .setNegativeButton("Cancel", new DismissDialogListener(4));

               dlgStatName.create();
               dlgStatName.show();

               return;

            case 5:

               newFavorite = inflater.inflate(R.layout.edit_station, null);

               dlgStatName.setView(newFavorite)
                  .setPositiveButton("ok", new MultiActionDialogListener(3, this))
                  .setNegativeButton("Cancel", new DismissDialogListener(5));

               dlgStatName.create();
               dlgStatName.show();

               return;

            default:
               return;
         }

      } catch (Exception ex) {
         return;
      }

      // a failure while filling the country and category lists still shows the dialog
      try {

         final Spinner spn_country = (Spinner) editUrl.findViewById(R.id.spn_country);

         // Ids 1, 2 and 5 are left out of the query. "All", "Favorites" and "MusicVideos" are put
         // at the top instead, but only when other countries exist.
         this.countries = this.database.queryRows(20, "where iautoid not in (1,2,5) order by country asc",
            "select country,iautoid from tbl_country ");

         if (this.countries.size() == 0) {
            this.countries.add("<No Data>");
         } else {
            this.countries.add(0, "All");
            this.countries.add(1, "Favorites");
            this.countries.add(2, "MusicVideos");
         }

         final ArrayAdapter adapter3 = new ArrayAdapter(this.activity, R.layout.spinner_txt_1, this.countries);
         adapter3.setDropDownViewResource(android.R.layout.simple_list_item_1);
         spn_country.setAdapter(adapter3);

         // The first entry that matches the current filter, ignoring case, is selected and the
         // search stops.
         for (int i2 = 0; spn_country.getAdapter().getCount() > 0 && i2 < spn_country.getAdapter().getCount(); ++i2) {

            if (spn_country
               .getAdapter()
               .getItem(i2)
               .toString()
               .toLowerCase(Locale.US)
               .equals(this.countryFilter.toString().toLowerCase(Locale.US))) {

               spn_country.setSelection(i2, true);
               break;

            }

         }


         final Spinner spn_cat = (Spinner) editUrl.findViewById(R.id.spn_category);
         final ArrayList categories = this.database.queryRows(17, "",
            " vw_categories ");

         if (categories.size() == 0) {
            categories.add("<No Data>");
         }

         final ArrayAdapter adapter4 = new ArrayAdapter(this.activity, R.layout.spinner_txt_1, categories);
         adapter4.setDropDownViewResource(android.R.layout.simple_list_item_1);
         spn_cat.setAdapter(adapter4);

         for (int i2 = 0; spn_cat.getAdapter().getCount() > 0 && i2 < spn_cat.getAdapter().getCount(); ++i2) {

            if (spn_cat
               .getAdapter()
               .getItem(i2)
               .toString()
               .toLowerCase(Locale.US)
               .equals(this.categoryFilter.toString().toLowerCase(Locale.US))) {

               spn_cat.setSelection(i2, true);
               break;

            }

         }

      } catch (Exception ex) {
      }

      try {

         this.searchEdit = (EditText) editUrl.findViewById(R.id.txt_station);

         // restoreState refreshes lastValue and pendingValue from the service before they are
         // shown.
         this.restoreState();
         this.searchEdit.setText(this.lastValue);


         this.directText = (TextView) editUrl.findViewById(R.id.txt_stat_name);
         this.directText.setText("Edit Url : " + this.pendingValue);


         // OK passes the dialog view to SudokuDialogClickListener with code 2, and Cancel uses
         // DismissDialogListener with code 2.
         dlgStatName.setView(editUrl)
            .setPositiveButton("ok", new SudokuDialogClickListener(this, editUrl, 2))
            .setNegativeButton("Cancel", new DismissDialogListener(2));

         dlgStatName.create();
         dlgStatName.show();

      } catch (Exception ex) {
      }

   }


   /**
    * Refits the video and resizes the keys, and applyLayoutSizes(TRUE) rebuilds the saved game.
    * Android calls this only when the activity handles the configuration change itself.
    */
   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      try {
         resizeVideoView();
         applyLayoutSizes(Boolean.TRUE);
      } catch (Exception ex) {
      }
   }


   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
   }


   /**
    * Removes the posted update while the thumb is dragged, so it does not run during the drag.
    */
   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      try {
         handler.removeCallbacks(this.errorCallback);
      } catch (Exception ex) {
      }
   }


   /**
    * Seeks to the released percentage, computed in whole seconds. Example: progress 40 on a 185500
    * ms track gives 185500 / 1000 = 185 s, then 0.4 x 185 = 74 s, so it seeks to 74000 ms. The
    * update resumes one second later.
    */
   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {

      final ProgressUpdater eCallBack = this.errorCallback;
      final Handler errHandler = this.handler;


      try {

         errHandler.removeCallbacks(eCallBack);
         int mduration = this.musicService.getDuration();

         int newpos = (int) ((double) seekBar.getProgress() / 100D * (double) (mduration / 1000));
         newpos *= 1000;

         if (mduration > 0) {

            musicService.seekTo(newpos);

         }

         errHandler.postDelayed(eCallBack, 1000L);

      } catch (Exception ex) {

      }

   }


   public void onToggleKeyswtch(View view) {
   }


   /**
    * Asks the service to play mediaKey. It returns TRUE whenever the call completes, including a
    * failed start, and FALSE only when it throws. On failure playback is stopped and, if allowed,
    * the next station is tried; the service's status message then replaces the timeout text.
    */
   public final Boolean connectStream(String mediaKey) {

      try {

         if (musicService.playStream(mediaKey)) {

            lastTick = 0L;

         } else {

            updatePlayButton2();

            if (allowNextStation) {

               setTryText("Timeout!! connect failure..moving to next station ... connecting");
               skipTrack(Boolean.TRUE);

            }

            setTryText(musicService.statusMessage);

         }

         return Boolean.TRUE;

      } catch (SecurityException | IllegalStateException ex) {
         return Boolean.FALSE;
      } catch (Exception ex) {
         return Boolean.FALSE;
      }
   }


   /**
    * Moves to the next or previous track while music is enabled. lastTick is reset only when the
    * move succeeds, but the periodic update is rescheduled in both cases.
    */
   public final void skipTrack(Boolean forward) {

      try {

         if (musicEnabled) {

            if (forward) {
               if (musicService.playNext()) {
                  lastTick = 0L;
               }
            } else if (musicService.playPrevious()) {
               lastTick = 0L;
            }

            scheduleTick();

         }

      } catch (Exception ex) {
      }

   }


   /**
    * Stops playback. When the stop succeeds the start image returns, and for a video the surface
    * is hidden and resized and the list reloaded with the current filters, category first.
    */
   public final void updatePlayButton2() {

      try {

         if (musicService.stopPlayback()) {

            this.currentButton = (Button) this.swipeRefresh2.findViewById(R.id.btn_play);
            this.currentButton.setBackgroundResource(this.getResources().getIdentifier("start_play", "drawable", this.activity.getPackageName()));

            if (musicService.isVideo) {
               this.surfaceView.setVisibility(View.GONE);
               resizeVideoView();
               loadStations(categoryFilter, countryFilter);
            }

         }

      } catch (Exception ex) {
      }

   }


   /**
    * Downloads games through GameLoadTask when a network is active. For Sudoku it first reads the
    * delete_one setting: when missing, runDeleteScript runs and the setting counts as "0". While
    * it is "0", deleteDuration stays "499" and the setting is updated to "1", so this happens
    * once. After that, deleteDuration comes from the latest solution in tbl_suokudo.
    */
   public void retrieve(View view) {
      String[] args = this.whereArgs;
      ContentValues contentVal = this.values;
      final ArrayList wordList = new ArrayList();

      try {

         String gamemd;

         gamemd = this.gameMode;

         switch (gamemd) {


            case "0":

               final ArrayList solutions = this.database.queryRows(21, "",
                  "Select compnumids,isolution from tbl_suokudo order by isolution desc limit 1");
               final ArrayList settings = this.database.queryRows(31, "",
                  "select valuetxt from tbl_settings where settingname in ('delete_one') order by settingname ");

               if (settings.isEmpty()) {

                  this.database.runDeleteScript();
                  settings.add("0");
                  deleteDuration = "499";

               } else if (((String) settings.get(0)).equals("0")) {

                  deleteDuration = "499";

               } else if (solutions.isEmpty()) {

                  deleteDuration = "499";

               } else {

                  deleteDuration = (String) solutions.get(0);

               }

               if (((String) settings.get(0)).equals("0")) {

                  args[0] = "delete_one";
                  contentVal.clear();
                  contentVal.put("valuetxt", "1");
                  this.database.update("tbl_settings", contentVal, "settingname = ? ", args);

               }

               currentIndex = 1;
               break;

            // Modes "3" and "4" only set currentIndex. Any other mode except "0" leaves
            // currentIndex unchanged.
            case "3":
            case "4":
               currentIndex = 1;
               break;

            default:
               break;

         }

         // The task is built before the network check but executed only when connected.
         AsyncTask loadTask = new GameLoadTask(this, 1);

         ConnectivityManager connectivityManager = this.connectivityManager;

         if (connectivityManager != null) {

            // getActiveNetworkInfo returns null when no network is active, and that counts as no
            // network.
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

            boolean isConnected = netInfo != null && netInfo.isConnectedOrConnecting();

            if (isConnected) {
               loadTask.execute(new String[0]);
            } else {
               showError("No Network found!");
            }

         } else {

            showError("No Network found!");

         }

      } catch (Exception ex) {

      }
   }


   public void reveal(View view) {

      showConfirmDialog(2, "REVEAL Game Solution ?");

   }


   /**
    * Gets the fragment's SudokuViewModel from its ViewModelStore, creating it on first use. The
    * key is the same default key that ViewModelProvider.get(Class) builds from the canonical name,
    * so both ways return the same instance.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewModelStore store = getViewModelStore();
      ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
      CreationExtras extras = getDefaultViewModelCreationExtras();
      Objects.requireNonNull(factory, "factory");
      ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
      Class<SudokuViewModel> modelClass = SudokuViewModel.class;
      String canonicalName = modelClass.getCanonicalName();
      if (canonicalName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      SudokuViewModel viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);
   }


    /**
     * Starts station entry "field0|field4" at position by connecting to the part after the bar.
     * When the connect call completes, navigation buttons are shown, the playlist, position and
     * player options go to the service, and the seek bar is reset to 0 of 100. The periodic update
     * is scheduled even when the call threw. Entries without a bar do nothing.
     */
    public final void startPlayback(int position, String entry) {
        try {
            if (entry.contains("|")) {
                if (connectStream(entry.split("\\|")[1]).booleanValue()) {
                    setNavigationHidden(Boolean.FALSE);
                    MusicService musicService = this.musicService;
                    ArrayList tracks = this.playlist;
                    Boolean allowNext = this.allowNextStation;

                    musicService.playlist = tracks;
                    musicService.position = position;
                    musicService.isLoading = this.isLoading;
                    musicService.allowNextStation = allowNext;
                    this.seekBar.setProgress(0);
                    this.seekBar.setMax(100);
                }
                scheduleTick();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * With a game in progress it asks to delete that game first (MultiActionDialogListener code
     * 1). Otherwise it resets the x/o state for modes "1" and "2" and opens the start dialog. The
     * switch compares hash codes first: 48, 49 and 50 are the hash codes of "0", "1" and "2", and
     * 65535 means no match.
     */
    public void start_chk(View view) {
        if (this.gameRecords.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage("Game in Progress, Delete Game to Proceed ?");
            builder.setPositiveButton("Yes", new MultiActionDialogListener(1, this));
            builder.setNegativeButton("Cancel", new DismissDialogListener(1));
            builder.create().show();
            return;
        }
        char modeIndex = 65535;
        switch (this.gameMode.hashCode()) {
            case 48:
                if (this.gameMode.equals("0")) {
                    modeIndex = 0;
                    break;
                }
                break;
            case 49:
                if (this.gameMode.equals("1")) {
                    modeIndex = 1;
                    break;
                }
                break;
            case 50:
                if (this.gameMode.equals("2")) {
                    modeIndex = 2;
                    break;
                }
                break;
        }

        if (modeIndex == 1) {
            resetGame();
        } else if (modeIndex == 2) {
            resetGame();
        }
        showStartDialog();
    }


    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }


    /**
     * Attaches the new surface to the player if one exists at this point.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        MusicService musicService = this.musicService;
        if (musicService != null) {
            MediaPlayer mediaPlayer = musicService.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(this.surfaceHolder);
            }
        }
        this.isSelected = Boolean.TRUE;
    }


    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.isSelected = Boolean.FALSE;
    }


    // Picks the cell for the next move of the given side; -1 and -2 report a won or drawn game
    public final Integer chooseMove(String side) {
        String[] cells = this.board;
        StringBuilder emptyCells = new StringBuilder();
        StringBuilder xCells = new StringBuilder();
        StringBuilder oCells = new StringBuilder();
        StringBuilder winnerText = new StringBuilder();
        int cellTotal;
        int xCount = 0;
        int oCount = 0;
        String[] xPositions;
        String[] oPositions;
        boolean playsX;

        try {
            TextView possibleValues = (TextView) this.swipeRefresh2.findViewById(R.id.txt_possiblevalues);
            cellTotal = this.cellCount;

            for (int i = 0; i < cells.length; i++) {
                if (cells[i].equals("y")) {
                    emptyCells.append(i);
                    emptyCells.append(",");
                }
                if (cells[i].equals("x")) {
                    xCells.append(i);
                    xCells.append(",");
                    xCount++;
                }
                if (cells[i].equals("o")) {
                    oCells.append(i);
                    oCells.append(",");
                    oCount++;
                }
            }

            if (xCells.toString().endsWith(",")) {
                xCells = new StringBuilder(xCells.substring(0, xCells.length() - 1));
            }
            if (oCells.toString().endsWith(",")) {
                oCells = new StringBuilder(oCells.substring(0, oCells.length() - 1));
            }
            if (emptyCells.toString().endsWith(",")) {
                emptyCells = new StringBuilder(emptyCells.substring(0, emptyCells.length() - 1));
            }

            // The winner check starts only once x has two marks, and checkWinner also paints the
            // winning cells. Example: x on 0, 1 and 2 gives "0,1,2|x" and the text "X Player Wins
            // Game !".
            if (xCount > 1) {
                String winner = checkWinner();
                if (winner.contains("|") || winner.equals("99")) {
                    String winnerSide = "";
                    if (winner.contains("|")) {
                        winnerSide = winner.split("\\|")[1];
                    }
                    if (!winner.equals("99")) {
                        possibleValues.setText(winnerText.append(winnerSide.toUpperCase()).append(" Player Wins Game !"));
                        return -1;
                    }
                    possibleValues.setText("Drawn game!");
                    return -2;
                }
            }

            xPositions = new String[9];
            oPositions = new String[9];

            // Defaults are nine-element arrays; the split replaces them with the actual positions.
            if (xCells.length() > 0) {
                xPositions = xCells.toString().split(",");
            }

            if (oCells.length() > 0) {
                oPositions = oCells.toString().split(",");
            }

            playsX = side.equals("x");
        } catch (Exception unused) {
            return 0;
        }

        String[] answers = this.answers;
        try {
            // Device as x. For the opening move, hard (cellCount equal to answers.length) maps a
            // random code to a corner or the centre, while other levels use the random value
            // itself as the cell. After one o, hard answers from a fixed table in which a corner
            // gets the centre; other levels take the first empty cell.
            if (playsX) {
                if (xCount == 0) {
                    if (oCount == 0) {
                        if (this.cellCount == answers.length) {
                            int randomInt = ChemDatabaseHelper.randomInt(8);
                            switch (randomInt) {
                                case 0:
                                    return 4;
                                case 1:
                                    return 8;
                                case 3:
                                    return 4;
                                case 6:
                                    return 4;
                                case 7:
                                    return 2;
                                case 8:
                                    return 6;
                                default:
                                    return 0;
                            }
                        }

                        return ChemDatabaseHelper.randomInt(8);
                    }

                    if (oCount == 1 && oPositions.length > 0) {
                        int firstO = Integer.parseInt(oPositions[0]);
                        if (this.cellCount == answers.length) {
                            switch (firstO) {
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

                        for (int i = 0; i < cells.length; i++) {
                            if (cells[i].equals("y")) {
                                return i;
                            }
                        }
                    }
                    return 0;
                }

                // Later moves are tried in this order: complete its own line (findHintCell on its
                // own cells), then a cell next to the opponent's lines (findWinningCell), then
                // block the opponent's pair (findHintCell on their cells), then the first empty
                // cell. Example: x on 0 and 1 with 2 empty gives 2.
                Integer hintCell = findHintCell(cellTotal, xCells.toString(), emptyCells.toString());
                if (hintCell != -99) {
                    return hintCell;
                }

                Integer winningCell = findWinningCell(emptyCells.toString(), "o");
                if (winningCell != -99) {
                    return winningCell;
                }

                Integer blockingCell = findHintCell(cellTotal, oCells.toString(), emptyCells.toString());
                if (blockingCell != -99) {
                    return blockingCell;
                }

                for (int i = 0; i < cells.length; i++) {
                    if (cells[i].equals("y")) {
                        return i;
                    }
                }
                return -99;
            }

            // Device as o with marks already placed: the same order, with the sides swapped.
            if (oCount != 0) {
                Integer hintCell = findHintCell(cellTotal, oCells.toString(), emptyCells.toString());
                if (hintCell != -99) {
                    return hintCell;
                }

                Integer winningCell = findWinningCell(emptyCells.toString(), "x");
                if (winningCell != -99) {
                    return winningCell;
                }

                Integer blockingCell = findHintCell(cellTotal, xCells.toString(), emptyCells.toString());
                if (blockingCell != -99) {
                    return blockingCell;
                }

                for (int i = 0; i < cells.length; i++) {
                    if (cells[i].equals("y")) {
                        return i;
                    }
                }
                return -99;
            }

            // o with no marks yet: an empty board gets the opening table, a board with one x gets
            // the hard reply table or the first empty cell, and anything else gets 0.
            if (xCount == 0) {
                if (this.cellCount == answers.length) {
                    int randomInt = ChemDatabaseHelper.randomInt(8);
                    switch (randomInt) {
                        case 0:
                            return 4;
                        case 1:
                            return 8;
                        case 3:
                            return 4;
                        case 6:
                            return 4;
                        case 7:
                            return 2;
                        case 8:
                            return 6;
                        default:
                            return 0;
                    }
                }

                return ChemDatabaseHelper.randomInt(8);
            }

            if (xCount != 1 || xPositions.length <= 0) {
                return 0;
            }

            int firstX = Integer.parseInt(xPositions[0]);
            if (this.cellCount == answers.length) {
                switch (firstX) {
                    case 0:
                        return 4;
                    case 1:
                        return 2;
                    case 2:
                        return 4;
                    case 3:
                    default:
                        return 0;
                    case 4:
                        return 8;
                    case 5:
                        return 8;
                    case 6:
                        return 4;
                    case 7:
                        return 6;
                    case 8:
                        return 4;
                }
            }

            for (int i = 0; i < cells.length; i++) {
                if (cells[i].equals("y")) {
                    return i;
                }
            }
            return 0;
        } catch (Exception unused) {
            return 0;
        }
    }


    /**
     * Returns to a fresh x/o game: human x, device o, not finished, and all nine cells "y".
     * resetGame also calls it.
     */
    public final void resetGame2() {
        try {
            this.lastSelection = "x";
            this.boardType = "o";
            this.flagA = Boolean.FALSE;
            Arrays.fill(this.board, "y");
        } catch (Exception unused) {
        }
    }


    /**
     * Undoes the last Sudoku entry from an "index=previous" undo entry, where "99" stands for
     * empty. Example: "14=7" puts 7 back into cell 14 and its entry, while "14=99" empties the
     * cell and sets its entry to "y". The undo entry is then removed and progress saved. An undo
     * entry without "=" only shows "Nothing to Undo!" and stays on the stack.
     */
    public void undo(View view) {
        ArrayList moves = this.cellStates;
        try {
            int size = moves.size();
            if (size > 0) {
                String[] parts = ((String) moves.get(size - 1)).split("=");
                TextView cellText = (TextView) this.recyclerView.findViewHolderForAdapterPosition(Integer.parseInt(parts[0])).itemView.findViewById(R.id.info_text);
                this.statusText2 = cellText;
                if (parts.length <= 1) {
                    showError("Nothing to Undo!");
                    return;
                }
                if (parts[1].equals("99")) {
                    parts[1] = "";
                }
                TextView statusView = this.statusText2;
                StringBuilder text = new StringBuilder();
                text.append("");
                String value = parts[1];
                text.append(value);
                statusView.setText(text.toString());
                // the cell's entry goes back too, "y" for a cell that was empty
                this.cellFlags.set(Integer.parseInt(parts[0]), value.equals("") ? "y" : value);
                if (this.gameType.equals("animals") || this.gameType.equals("fruits") || this.gameType.equals("flags")) {
                    // Colour 0 is fully transparent, so picture styles hide the text and show only
                    // the background image.
                    this.statusText2.setTextColor(0);
                    if (parts[1].equals("")) {
                        TextView cell = this.statusText2;
                        // The background follows the 3x3 block pattern of the cell
                        switch (Integer.parseInt(parts[0])) {
                            // Example: cell 0 (row 0, column 0) gets box_rect, cell 27 (row 3,
                            // column 0) box_rect2, and cell 6 (row 0, column 6) box_rect1. The
                            // three images rotate from band to band.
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
                                cell.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.box_rect));
                                break;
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
                                cell.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.box_rect2));
                                break;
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
                                cell.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.box_rect1));
                                break;
                        }
                    } else {
                        this.statusText2.setBackgroundResource(getResources().getIdentifier(getItemName(value), "drawable", this.activity.getPackageName()));
                    }
                }
                if (size == 1) {
                    moves.clear();
                } else {
                    moves.remove(size - 1);
                }
                saveUserProgress();
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Removing before posting keeps at most one of these posts pending.
     */
    public final void scheduleTick() {
        try {
            this.lastTick = 0L;
            this.handler.removeCallbacks(this.errorCallback);
            this.handler.postDelayed(this.errorCallback, 1000L);
        } catch (Exception unused) {
        }
    }




    /**
     * Inflates the layout and checks that every required view exists. i holds the id under test,
     * so when one is missing the exception after the nested block names it. On success the root is
     * kept as swipeRefresh2, views are bound and wired, the saved game is restored and the stored
     * player and filter settings are read before the root is returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sudoku, container, false);
        int i = R.id.btn_add;
        if (((Button) view.findViewById(i)) != null) {
            i = R.id.btn_clear;
            if (((Button) view.findViewById(i)) != null) {
                i = R.id.btn_download;
                if (((Button) view.findViewById(i)) != null) {
                    i = R.id.btn_get_allfiles;
                    if (((Button) view.findViewById(i)) != null) {
                        i = R.id.btn_go;
                        if (((Button) view.findViewById(i)) != null) {
                            i = R.id.btn_hide;
                            if (((Button) view.findViewById(i)) != null) {
                                i = R.id.btn_newgame;
                                if (((Button) view.findViewById(i)) != null) {
                                    i = R.id.btn_next;
                                    if (((Button) view.findViewById(i)) != null) {
                                        i = R.id.btn_nextf;
                                        if (((Button) view.findViewById(i)) != null) {
                                            i = R.id.btn_play;
                                            if (((Button) view.findViewById(i)) != null) {
                                                i = R.id.btn_prevf;
                                                if (((Button) view.findViewById(i)) != null) {
                                                    i = R.id.btn_previous;
                                                    if (((Button) view.findViewById(i)) != null) {
                                                        i = R.id.btn_save1;
                                                        if (((Button) view.findViewById(i)) != null) {
                                                            i = R.id.btn_settings;
                                                            if (((Button) view.findViewById(i)) != null) {
                                                                i = R.id.btn_stop;
                                                                if (((Button) view.findViewById(i)) != null) {
                                                                    i = R.id.btn_think;
                                                                    if (((Button) view.findViewById(i)) != null) {
                                                                        i = R.id.img_view_vw;
                                                                        if (((ImageView) view.findViewById(i)) != null) {
                                                                            i = R.id.img_view_vw1;
                                                                            if (((ImageView) view.findViewById(i)) != null) {
                                                                                i = R.id.numpick;
                                                                                if (((NumberPicker) view.findViewById(i)) != null) {
                                                                                    i = R.id.progressBar1;
                                                                                    if (((ProgressBar) view.findViewById(i)) != null) {
                                                                                        i = R.id.row_controls;
                                                                                        if (((TableRow) view.findViewById(i)) != null) {
                                                                                            i = R.id.rvNumbers;
                                                                                            if (((RecyclerView) view.findViewById(i)) != null) {
                                                                                                i = R.id.seekBar;
                                                                                                if (((SeekBar) view.findViewById(i)) != null) {
                                                                                                    i = R.id.spn_animate;
                                                                                                    if (((Spinner) view.findViewById(i)) != null) {
                                                                                                        i = R.id.spn_station;
                                                                                                        if (((Spinner) view.findViewById(i)) != null) {
                                                                                                            i = R.id.surfView;
                                                                                                            if (((SurfaceView) view.findViewById(i)) != null) {
                                                                                                                // The root itself must be a SwipeRefreshLayout,
                                                                                                                // otherwise this cast throws.
                                                                                                                final SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) view;
                                                                                                                i = R.id.tbl_app_brain;
                                                                                                                if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                    i = R.id.tbl_games;
                                                                                                                    if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                        i = R.id.tbl_games2;
                                                                                                                        if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                            i = R.id.tbl_games_alf;
                                                                                                                            if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                                i = R.id.tbl_img_view_vw1;
                                                                                                                                if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                                    i = R.id.tbl_options;
                                                                                                                                    if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                                        i = R.id.tbl_options_1;
                                                                                                                                        if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                                            i = R.id.tbl_rad_controls;
                                                                                                                                            if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                                                i = R.id.tbl_row01;
                                                                                                                                                if (((TableRow) view.findViewById(i)) != null) {
                                                                                                                                                    i = R.id.tbl_row12;
                                                                                                                                                    if (((TableRow) view.findViewById(i)) != null) {
                                                                                                                                                        i = R.id.tbl_timer;
                                                                                                                                                        if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                                                            i = R.id.tblr_btn;
                                                                                                                                                            if (((TableRow) view.findViewById(i)) != null) {
                                                                                                                                                                i = R.id.tblr_btn_1;
                                                                                                                                                                if (((TableRow) view.findViewById(i)) != null) {
                                                                                                                                                                    i = R.id.tblseek;
                                                                                                                                                                    if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                                                                        i = R.id.tblseek1;
                                                                                                                                                                        if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                                                                            i = R.id.tblselect;
                                                                                                                                                                            if (((TableLayout) view.findViewById(i)) != null) {
                                                                                                                                                                                i = R.id.txt_0;
                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                    i = R.id.txt_1;
                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                        i = R.id.txt_2;
                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                            i = R.id.txt_3;
                                                                                                                                                                                            if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                i = R.id.txt_4;
                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                    i = R.id.txt_5;
                                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                        i = R.id.txt_6;
                                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                            i = R.id.txt_7;
                                                                                                                                                                                                            if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                i = R.id.txt_8;
                                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                    i = R.id.txt_9;
                                                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                        i = R.id.txt_a;
                                                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                            i = R.id.txt_b;
                                                                                                                                                                                                                            if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                i = R.id.txt_bs;
                                                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                    i = R.id.txt_c;
                                                                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                        i = R.id.txt_check;
                                                                                                                                                                                                                                        if (((Button) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                            i = R.id.txt_d;
                                                                                                                                                                                                                                            if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                i = R.id.txt_e;
                                                                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                    i = R.id.txt_elasped;
                                                                                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                        i = R.id.txt_enter;
                                                                                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                            i = R.id.txt_f;
                                                                                                                                                                                                                                                            if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                i = R.id.txt_g;
                                                                                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                    i = R.id.txt_go;
                                                                                                                                                                                                                                                                    if (((Button) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                        i = R.id.txt_h;
                                                                                                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                            i = R.id.txt_hidecounts;
                                                                                                                                                                                                                                                                            if (((Button) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                i = R.id.txt_hint;
                                                                                                                                                                                                                                                                                if (((Button) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                    i = R.id.txt_i;
                                                                                                                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                        i = R.id.txt_inst;
                                                                                                                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                            i = R.id.txt_issue;
                                                                                                                                                                                                                                                                                            if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                i = R.id.txt_j;
                                                                                                                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                    i = R.id.txt_k;
                                                                                                                                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                        i = R.id.txt_l;
                                                                                                                                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                            i = R.id.txt_m;
                                                                                                                                                                                                                                                                                                            if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                i = R.id.txt_n;
                                                                                                                                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                    i = R.id.txt_numscounts;
                                                                                                                                                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                        i = R.id.txt_o;
                                                                                                                                                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                            i = R.id.txt_p;
                                                                                                                                                                                                                                                                                                                            if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                i = R.id.txt_possiblevalues;
                                                                                                                                                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                    i = R.id.txt_q;
                                                                                                                                                                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                        i = R.id.txt_r;
                                                                                                                                                                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                            i = R.id.txt_reveal;
                                                                                                                                                                                                                                                                                                                                            if (((Button) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                i = R.id.txt_s;
                                                                                                                                                                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                    i = R.id.txt_t;
                                                                                                                                                                                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                        i = R.id.txt_timer;
                                                                                                                                                                                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                            i = R.id.txt_total;
                                                                                                                                                                                                                                                                                                                                                            if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                i = R.id.txt_try;
                                                                                                                                                                                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                    i = R.id.txt_u;
                                                                                                                                                                                                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                        i = R.id.txt_undo;
                                                                                                                                                                                                                                                                                                                                                                        if (((Button) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                            i = R.id.txt_upload;
                                                                                                                                                                                                                                                                                                                                                                            if (((Button) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                i = R.id.txt_v;
                                                                                                                                                                                                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                    i = R.id.txt_w;
                                                                                                                                                                                                                                                                                                                                                                                    if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                        i = R.id.txt_x;
                                                                                                                                                                                                                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                            i = R.id.txt_y;
                                                                                                                                                                                                                                                                                                                                                                                            if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                i = R.id.txt_z;
                                                                                                                                                                                                                                                                                                                                                                                                if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    i = R.id.txtbsn;
                                                                                                                                                                                                                                                                                                                                                                                                    if (((Button) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                        i = R.id.txtent;
                                                                                                                                                                                                                                                                                                                                                                                                        if (((TextView) view.findViewById(i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                            i = R.id.vscroll;
                                                                                                                                                                                                                                                                                                                                                                                                            if (((NestedScrollView) view.findViewById(i)) != null) {


                                                                                                                                                                                                                                                                                                                                                                                                                    this.swipeRefresh2=rootLayout;




// requireActivity throws if the fragment is not attached to an activity.
activity = (AppCompatActivity) requireActivity();

   // Each view creation builds a new database helper for this fragment.
   database= new ChemDatabaseHelper(activity);


   resources = getResources();


try {

            if (Build.VERSION.SDK_INT >= 33) {
// Request notification permission on Android 13+
                if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
                }
            }
 }

            catch(Exception ex)
            {

            }


// The picker starts at 1 to 9 until applyGridSize narrows it.
NumberPicker numPick =swipeRefresh2.findViewById(R.id.numpick);
        numPick.setMaxValue(9);
        numPick.setMinValue(1);
        numPick.setValue(1);
        stationSpinner = swipeRefresh2.findViewById(R.id.spn_station);
        // SudokuItemSelectedListener code 0 serves the station list; the animation spinner gets
        // code 1 further down.
        stationSpinner.setOnItemSelectedListener(new SudokuItemSelectedListener(this,0));

        resources = getResources();



                TableLayout tblOptions = (TableLayout) swipeRefresh2.findViewById(R.id.tbl_options);


boardController=new RemoteClient();
boardController.values = new ContentValues();

// SudokuButtonListener codes by button: 0 txt_go, 3 undo, 4 check, 5 reveal, 6 counts, 7 hint, 8
// upload, 9 btn_go. Each player button gets 1, and every keypad and letter key gets 2.
currentButton = swipeRefresh2.findViewById(R.id.txt_go);


        currentButton.setOnClickListener(new SudokuButtonListener(this,0));

        currentButton = swipeRefresh2.findViewById(R.id.txt_undo);
        currentButton.setOnClickListener(new SudokuButtonListener(this,3));
        currentButton = swipeRefresh2.findViewById(R.id.txt_check);
        currentButton.setOnClickListener(new SudokuButtonListener(this,4));
        currentButton = swipeRefresh2.findViewById(R.id.txt_reveal);
        currentButton.setOnClickListener(new SudokuButtonListener(this,5));

        currentButton = swipeRefresh2.findViewById(R.id.txt_hidecounts);
        currentButton.setOnClickListener(new SudokuButtonListener(this,6));
        currentButton = swipeRefresh2.findViewById(R.id.txt_hint);
        currentButton.setOnClickListener(new SudokuButtonListener(this,7));

        currentButton = swipeRefresh2.findViewById(R.id.txt_upload);
        currentButton.setOnClickListener(new SudokuButtonListener(this,8));

        progressBar = (ProgressBar) swipeRefresh2.findViewById(R.id.progressBar1);

        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
        recyclerView = (RecyclerView) swipeRefresh2.findViewById(R.id.rvNumbers);

        connectIcon = (ImageView) swipeRefresh2.findViewById(R.id.img_view_vw);

        imageView = (ImageView) swipeRefresh2.findViewById(R.id.img_view_vw1);

        elapsedText = (TextView) swipeRefresh2.findViewById(R.id.txt_elasped);

    infoText = (TextView) swipeRefresh2.findViewById(R.id.txt_total);

        currentButton = swipeRefresh2.findViewById(R.id.btn_go);
        currentButton.setOnClickListener(new SudokuButtonListener(this,9));
        currentButton = swipeRefresh2.findViewById(R.id.btn_prevf);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_nextf);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_save1);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_get_allfiles);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_hide);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_settings);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_play);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_stop);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_previous);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));

        currentButton = swipeRefresh2.findViewById(R.id.btn_next);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));

        seekBar = swipeRefresh2.findViewById(R.id.seekBar);


        seekBar.setOnSeekBarChangeListener(this);

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_1);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_2);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_3);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_4);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));


        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_5);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_6);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_7);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_8);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_9);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_0);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));


        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_bs);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_enter);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));


        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txtbsn);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txtent);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));


        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_q);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_w);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_e);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_r);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_t);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_y);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_u);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_i);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_o);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_p);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_a);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_s);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_d);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_f);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_g);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_h);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_j);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_k);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_l);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_z);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_x);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_c);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_v);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_b);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_n);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_m);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        // The durationtime setting sets durationMillis, which is 1000 ms when the setting is
        // missing or not a number.
        ArrayList arrayList2 = database.queryRows(20, "", "Select valuetxt from tbl_settings where settingname = 'durationtime'");

        if (arrayList2.isEmpty()) {
            durationMillis = 1000L;
        } else {
            try {
                durationMillis = Long.parseLong((String) arrayList2.get(0));
            } catch (Exception ex) {
                durationMillis = 1000L;

            }

        }


        setTryText("Waiting .... ");


        // Touches on the video surface go through TouchDispatcher to a gesture detector that uses
        // SudokuGestureListener.
        GestureDetectorCompat gestureHolder=new GestureDetectorCompat(activity,new SudokuGestureListener(this));

        this.surfaceView =swipeRefresh2.findViewById(R.id.surfView);

        surfaceHolder =this.surfaceView.getHolder();


        surfaceHolder.addCallback(this);

        this.surfaceView.setOnTouchListener(new TouchDispatcher(0, gestureHolder));


        swipeRefresh = swipeRefresh2.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        // SudokuHolder handles pull-to-refresh and also decides whether the child can still scroll
        // up.
        swipeRefresh.setOnRefreshListener (new SudokuHolder(this));

        scrollView = swipeRefresh2.findViewById(R.id.vscroll);


        swipeRefresh.setOnChildScrollUpCallback (new  SudokuHolder(this));


        // Order matters here: keys are sized first, then the saved game is restored. The station
        // list is loaded while both filters still hold "All", because the stored filters are read
        // only further down.
        applyLayoutSizes(false);

        restoreGame();



        loadStations(categoryFilter, countryFilter);

        Spinner spnAnimate=(Spinner) swipeRefresh2.findViewById(R.id.spn_animate);
        ArrayAdapter<CharSequence> adapter= ArrayAdapter.createFromResource(activity,
                R.array.animate_values,
                android.R.layout.simple_spinner_item);

        //Set adapter and listener to the Spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spnAnimate.setAdapter(adapter);

        spnAnimate.setOnItemSelectedListener(new SudokuItemSelectedListener(this,1));


        Integer txtlen=20;
        try {

            // If each row yields one entry, ordering by settingname puts contplay at 0,
            // player_status at 2, randomplay at 3 and rcur_title at 4. A "1" at position 3 sets
            // isLoading, and a "1" at position 0 sets allowNextStation.
            ArrayList aList2 = database.queryRows(txtlen, "", "select valuetxt,settingname from tbl_settings where " +
                    "settingname in ('randomplay','contplay','player_status','current_display','rcur_title','rdcur_track') order by settingname ");


            if (!aList2.isEmpty()) {
                currentTitle=(String)aList2.get(4);

                if (((String)aList2.get(3)).equals("1"))
                    isLoading =true;
                else
                    isLoading =false;

                if (((String)aList2.get(0)).equals("1"))
                    allowNextStation=true;
                else
                    allowNextStation=false;

                String currentBtn=(String)aList2.get(2);
                // player states need no extra handling here
                switch (currentBtn)
                {
                    case "1":
                    case "4":
                        break;
                }

                // The service's message is shown only when musicService is already set.
                if (musicService != null)
                    setTryText(musicService.statusMessage);

            }

            // Positions 2 and 3 of the filter settings are the country and category ids. "-99" or
            // "0" means "All", and an id with no matching row also falls back to "All".
            ArrayList newList=loadFilterSettings();

        if ((newList.get(2).equals("-99") ) || newList.get(2).equals("0")) {
            countryFilter = "All";
        }

        else
        {

               // The id goes into the SQL exactly as read from the settings.
               ArrayList queryRow =database.queryRows(txtlen,"","select country from tbl_country where iautoid = "+newList.get(2));
                if (!queryRow.isEmpty()) {
                    countryFilter=(String) queryRow.get(0);
                }
                else
                    countryFilter="All";
        }


        if ((newList.get(3).equals("-99") ) || newList.get(3).equals("0")) {
            categoryFilter = "All";
        }

        else
        {
            ArrayList queryRow =database.queryRows(txtlen,"","select category from tbl_categories where iautoid = "+newList.get(3));
            if (!queryRow.isEmpty()) {
                categoryFilter=(String) queryRow.get(0);
            }
            else
            categoryFilter="All";
        }


        }
catch(final Exception ex) {



}

                return swipeRefresh2;

} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } }

        // Reached only when a required view is missing; getResourceName gives its full id name for
        // the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Rebuilds the saved game of the stored game control: "3" and "4" restore the word and number
     * games, and any other value restores the Sudoku.
     */
    public final void restoreGame()
    {
        String game;
        ArrayList<String> settings;
        try
        {
            settings = loadSettings();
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

                    cellFlags.clear();
                    cellValues2.clear();
                    gameRecords.clear();
                    // Code 12 rows have "^" fields: 0 given indices, 1 solution values, 2 current
                    // entries, 3 currentValue, 5 style, 6 size. Entries are used only when there
                    // is one for each solution value; otherwise every cell starts empty. With no
                    // saved rows, a new game starts through resetGames.
                    gameRecords = database.queryRows(12, "", "");

                    settings = loadSettings();

                    if (gameRecords.size() > 0) {
                        String record2 = gameRecords.get(0);
                        String[] timedata2 = record2.split("\\^");

                        String timePart;
                        if (timedata2.length > 4) {
                            timePart = timedata2[4];
                        }

                        gameType = timedata2[5];
                        wordLength = timedata2[6];

                        applyGridSize(wordLength);

                        String[] certainCellsString = timedata2[2].split("\\,");
                        String values2 = timedata2[1];

                        String[] temps = values2.split("\\,");

                        String[] suggestCellsString = new String[temps.length];

                        for (int i = 0; i < temps.length; i++) {
                            cellValues2.add(temps[i]);

                            if (certainCellsString.length == temps.length) {
                                cellFlags.add(certainCellsString[i]);
                                suggestCellsString[i] = certainCellsString[i];
                            } else {
                                cellFlags.add("y");
                                suggestCellsString[i] = "y";
                            }
                        }

                        // Field 0, the given indices, fills categoryList and also goes to
                        // setupBoard as the flag array.
                        certainCellsString = timedata2[0].split("\\,");

                        categoryList.clear();
                        Collections.addAll(categoryList, certainCellsString);
                        // throws when the saved length is not a number
                        Integer.parseInt(wordLength);
                        currentValue = timedata2[3];

                        setupBoard(suggestCellsString, certainCellsString, "0");

                    } else {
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
                    String sqlStatementS3 = "select gtype,wlength,wg1,wg2,wg3,wg4,wg5," +
                            "wg6,wg7,wg8,wg9,wg10,wg11,wg12,extra1,extra2 from tbl_wordguesssave1 ";
                    // The saved word row has "^" fields: 0 secret, 1 length, then the guess rows
                    // from wg1 on. With no saved row the list gets "Empty", which has only one
                    // field, so nothing is restored.
                    ArrayList<String> savedRows = database.queryRows(27, " limit 1 ", sqlStatementS3);

                    if (savedRows.isEmpty()) {
                        savedRows.add("Empty");
                    }

                    if (!savedRows.isEmpty()) {
                        String[] gameData = savedRows.get(0).split("\\^");
                        int outerBoard;

                        if (gameData.length > 1) {
                            outerBoard = Integer.parseInt(gameData[1]);
                            int lengths = getTimeoutSeconds(gameData[1]);

                            String[] certainCellsString = new String[lengths];
                            String[] suggestCellsString = certainCellsString;
                            certainCellsString = createMaskArray(suggestCellsString.length);

                            // copy the saved guess rows letter by letter into the mask
                            int r = 2;
                            int maskIndex = 0;

                            // length + 1 rows are read, for example 6 rows for length 5 into a
                            // 30-cell board. An unused row "*" writes a single "*" cell, the same
                            // value the mask already holds.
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
                            wordLength = gameData[1];
                            gameType = "word";
                            gameMode = "3";
                            // startgame with isrestart true resets the state and shows the word
                            // views without drawing a new word; setupBoard then lays out the
                            // restored cells.
                            startgame(settings.get(0),settings.get(1),settings.get(2), settings.get(3),true);

                            setupBoard(certainCellsString, suggestCellsString, "3");
                        }
                    }
                }
                break;
                case "4": {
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

                    ArrayList<String> savedRows = database.queryRows(27, " limit 1 ", sqlStatementS1);

                    if (savedRows.isEmpty()) {
                        savedRows.add("Empty");
                    }

                    if (!savedRows.isEmpty()) {
                        String[] gameData = savedRows.get(0).split("\\^");
                        int outerBoard;

                        if (gameData.length > 1) {
                            outerBoard = Integer.parseInt(gameData[1]);
                            int lengths = getTimeoutSeconds(gameData[1]);

                            String[] certainCellsString = new String[lengths];
                            String[] suggestCellsString = certainCellsString;
                            certainCellsString = createMaskArray(suggestCellsString.length);

                            // copy the saved guess rows digit by digit into the mask
                            int r = 2;
                            int maskIndex = 0;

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
                            wordLength = gameData[1];
                            gameType = "guessnum";
                            gameMode = "4";

                            // As for the word game, startgame prepares the number views without a
                            // new secret before the saved digits are laid out.
                            startgame(settings.get(0),settings.get(1),settings.get(2), settings.get(3), true);

                            setupBoard(certainCellsString, suggestCellsString, "4");
                        }
                    }
                    break;
                }
                default:
            }
        } catch (RuntimeException r){
            showError("Error! Resume Game");
        }
    }


    @Override
    public final void onDestroy() {
        try{
            // Called before the service calls, so it runs even if they throw.
            super.onDestroy();
            // The service is stopped through the intent, then told to leave the foreground and
            // stop itself; a missing service throws and is ignored.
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
        Integer ans = -99;
        try
        {
            if(!ccneso.isEmpty())
            {
                String[] strings = ccneso.split(",");

                // Empty cells are tried in list order. The centre returns at once when free. A
                // corner next to a mark becomes the fallback answer and returns early only if it
                // completes a line, and an edge cell returns only when it completes a line.
                // Example: empty "0,2,4" with o on 1: cells 0 and 2 become fallbacks, then 4
                // returns.
                for (String single : strings)
                {
                    switch (single) {
                        case "0":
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
            return 0;
        }

        return ans;
    }


    /**
     * Takes the first of the first len answers pairs found in the cell list string; if the third
     * cell of that line appears in answer, it returns it, otherwise -99, and 0 on error. Only that
     * first matching pair is tried. Example: string "0,4" with answer "2,8": pairs 0 and 1 miss,
     * pair 2 matches and 8 is free, so 8. Pairs are matched as text, so "0,1,4" contains "0,1" and
     * "1,4" but not "0,4".
     */
    public final Integer findHintCell(int len, String string, String answer) {
        try
        {
            // index of the first hint word found in the text, or len when none is
            int p = 0;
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
                default:
                    break;
            }
            return -99;
        } catch (Exception ex) {
            return 0;
        }
    }
}
