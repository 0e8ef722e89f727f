package com.telmerex.www.periodictableandchemicaldata.ui;

import app.dispatch.a_2;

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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c1.a0_2;
import c1.n0_2;
import c1.s_2;
import c1.v_2;

import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import connection.ServiceConnector;

import h.h_2;

import java.util.ArrayList;
import java.util.Locale;

import n.y2_2;
import app.evlavex.BoardAdapter;
import app.evlavex.ChemDatabaseHelper;

import app.sudoku.listeners.DismissDialogListener;
import app.sudoku.listeners.SudokuDialogClickListener;
import app.sudoku.listeners.SudokuDialogListener;

public class Sudoku extends a0_2 implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public String[] cellValues;

    public int blockSize = 3;

    public int currentPage = 0;

    public int colOffset = 0;

    /**
     * Side length of the board: blockSize times blockCount, 3 x 3 = 9.
     */
    public int cellCount2 = 9;

    public int blockCount = 3;

    /**
     * Total cell count: 9 x 9 = 81.
     */
    public int cellCount3 = 81;

    public Spinner gameSpinner;

    public String gameType = "";

    public EditText searchEdit;

    public Button currentButton;

    public String wordLength = "";

    public final ContentValues values = new ContentValues();

    public final String[] whereArgs = new String[1];

    public String currentValue = "";

    public String currentStation = "";

    public int currentIndex = 2;

    /**
     * firstLoad and allFilesDefault are initialised from this value, so it must stay declared
     * above them.
     */
    public final Boolean autoPlay = true;

    public Boolean firstLoad = autoPlay;

    public final Boolean allFilesDefault = autoPlay;

    public TableLayout alfGamesTable;

    public Spinner stationSpinner;

    public String countryFilter = "All";

    public String categoryFilter = "All";

    public ArrayList gameSlots = new ArrayList();

    public TextView statusText;

    public Spinner spinner;

    public TextView infoText;

    // Text view's
    public TextView statusText2;

    public TextView directText;

    public TextView elapsedText;

    // SeekBar and CheckBox
    public SeekBar seekBar;

    public CheckBox checkBox;

    // ImageView
    public ImageView imageView;

    public ImageView connectIcon;

    public Intent serviceIntent;

    public AnimationDrawable animation;

    public MediaController mediaController;

    public SwipeRefreshLayout swipeRefresh;

    public String deleteDuration = "499";

    public String gameMode = "0";

    public final String[] board = new String[9];

    public String lastSelection = "x";

    public String boardType = "o";

    /**
     * Each entry pairs two indices within 0..8, the range of the 9-slot board array.
     */
    public final String[] answers = {"0,1", "0,3", "0,4", "1,2", "1,4", "2,4", "2,5", "3,4", "3,6", "4,5", "4,6", "4,7", "4,8", "6,7", "7,8", "0,2", "0,6", "0,8", "2,8", "2,6", "3,5", "6,8"};

    public Integer cellCount = 0;

    public String emptyMarker = "-99";

    public Boolean flagged = false;

    public NestedScrollView nestedScrollView;

    public SwipeRefreshLayout swipeRefresh2;

    public BoardAdapter boardAdapter;

    public a_2 boardController;

    public RecyclerView recyclerView;

    // music service items
    public boolean musicEnabled = false;

    public ProgressBar progressBar;

    public MusicService musicService;

    public Boolean isLoading = false;

    public Boolean allowNextStation = false;

    public long connectDuration = 25000;

    public long lastTick = 0;

    public long durationMillis = 1000;

    public final Handler handler = new Handler();

    public Boolean isSelected = false;

    public boolean isLoading2 = false;

    public ConnectivityManager connectivityManager;

    /**
     * Initialised from allFilesDefault, which must stay declared above this field, so the
     * all-files view starts enabled.
     */
    public Boolean allFilesEnabled = allFilesDefault;

    public String tableName = "";

    public String whereClause = "";

    public String lastValue = "";

    public String pendingValue = "";

    public String currentTitle = "-99";

    public final ArrayList playlist = new ArrayList();

    public int countryId = -99;

    public ArrayList countries = new ArrayList();

    public Integer elapsedSeconds = 0;

    // ChemicalDatabase
    public ChemDatabaseHelper database;

    public final ArrayList categoryList = new ArrayList();

    public ArrayList gameRecords = new ArrayList();

    public final ArrayList cellStates = new ArrayList();

    public final ArrayList cellValues2 = new ArrayList();

    public final ArrayList cellFlags = new ArrayList();

    public Resources resources;

    public String[] singleArg = new String[1];

    public String currentUrl;

    public h_2 activity;

    public int connectAttempts = 0;

    public boolean animated = false;

    public int currentStep = 0;

    public final AlphaAnimation fadeIn = new AlphaAnimation(0, 1);

    /**
     * Anything other than "7" or "6" returns 30. A null argument throws, because switch on a
     * String dereferences it.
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

    public static void checkConnectTimeout(Sudoku frag) {
        try {
            // Acts only when the service reports state 4. Any exception, including a null
            // musicService, is swallowed.
            if (frag.musicService.playerState == 4) {
                if (frag.allowNextStation) {
                    frag.updatePlayButton2();
                    frag.skipTrack(true);
                    // stationName is read after skipTrack, so the message shows whatever station
                    // the skip left selected.
                    frag.setTryText("Timeout!! connect failure..next station . connecting " + frag.musicService.stationName);
                } else {
                    frag.setTryText("Timeout!! connect failure.. select new station or increase connect time via settings, try again");
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void btn_option(View view) {
        // The view must carry a tag, since a missing one throws here, outside the try. Locale.US
        // keeps the lowercasing independent of the device language, so the case labels below
        // always match.
        String id = view.getTag().toString().toLowerCase(Locale.US);
        try {
            switch (id) {
                case "btn_get_files":
                    requestStoragePermission();
                    break;
                case "btn_get_allfiles":
                    // Toggles between all stations and the storage file list, and the button
                    // background shows the current state.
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
                    int currentPosition = musicService.mediaPlayer != null ? musicService.mediaPlayer.getCurrentPosition() : 0;
                    int totalDuration = musicService.duration;
                    int skipMillis = 5000;
                    // Jumps forward 5000 ms and clamps to the end. At 58000 of 60000 ms, 63000 is
                    // past the end, so it seeks to 60000. With a duration of 0, it does not seek.
                    currentPosition += skipMillis;
                    if (currentPosition <= totalDuration) {
                        musicService.seekTo(currentPosition);
                    } else if (totalDuration > 0) {
                        musicService.seekTo(totalDuration);
                    }
                    break;
                case "btn_prevf":
                    int pos = 0;
                    if (musicService.mediaPlayer != null) {
                        pos = musicService.mediaPlayer.getCurrentPosition();
                    }
                    int dur = musicService.duration;
                    int skip = 5000;
                    // Jumps back 5000 ms and clamps at 0. At 3000 ms the target is -2000, so it
                    // seeks to 0. With a duration of 0, it does not seek.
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
                case "btn_soundmute":
                    break;
                case "btn_soundup":
                case "btn_sounddwn":
                    break;
                case "btn_go":
                    directText = swipeRefresh2.findViewById(R.id.txt_direct);
                    break;
                case "btn_hide":
                    Button btnHide = swipeRefresh2.findViewById(R.id.btn_hide);
                    // isLoading2 tracks whether video is hidden. When nothing is playing as video,
                    // it is reset to false.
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
                    activity.finishAffinity();
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    public final void saveFavorite() {
        ContentValues values = this.values;
        try {
            tableName = "";
            values.clear();
            values.put("favorite", 1);
            tableName = "tbl_radio";
            whereClause = "iautoid = ? ";
            String[] arg = {String.valueOf(countryId)};
            // Marks as favorite the row whose iautoid equals countryId, then reloads the list
            // filtered to Favorites.
            database.update(tableName, values, whereClause, arg);
            loadStations("All", "Favorites");
        } catch (Exception ignored) {
        }
    }

    public static void showLoadGameDialog(final Sudoku frag) {

        ArrayList list = new ArrayList();

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(frag.activity);
            builder.setTitle("Start Game:");
            // inflate layout file
            View layout2 = frag.k().inflate(R.layout.load_game, null);
            frag.gameSpinner = layout2.findViewById(R.id.spinload);
            String mode = frag.gameMode;
            // query database for saved games
            int l = 26;
            // Modes "0", "3" and "4" read from different tables and hide the fields that do not
            // apply; any other mode leaves only the prompt entry.
            switch (mode) {
                case "0":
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

    public static Boolean isPlayableFile(String filename2) {
        try {
            String fn = filename2;

            String filename = fn.toLowerCase(Locale.US);

            if (!filename.equals("")) {

                // Any non-empty name is accepted. A null name or one shorter than three characters
                // throws inside the try, and the method returns false.
                if (fn.substring(fn.length() - 3, fn.length()).equals("m3u"))
                    return true;

                return true;
            }

        } catch (Exception ignored) {
        }

        return false;
    }

    /**
     * The final callback, connector and launcher fields are assigned here, so they are ready
     * before any lifecycle method runs.
     */
    public Sudoku() {
        errorCallback = new y2_2(4, this);
        serviceConnection = new ServiceConnector(1, this);
        requestLauncher = K(new n0_2(2), new v_2(this, 1));
        permissionRequester = K(new n0_2(1), new v_2(this, 2));
    }

    public final s_2 requestLauncher;

    @Override
    public final void C() {
        // Progress is saved after D is set, and any failure is ignored.
        try {
            D = true;
            saveUserProgress();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void D() {
        try {
            D = true;
            if (musicEnabled) {
                updateStatus();
            }
            showError("");
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void F() {
        try {
            D = true;
            // The null check makes binding happen once; later calls reuse the existing intent and
            // binding.
            if (serviceIntent == null) {
                serviceIntent = new Intent(activity, MusicService.class);
                activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                // Below Android O the service is started directly; from O on, the start goes
                // through a3.a_2.v.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    activity.startService(serviceIntent);
                } else a3.a_2.v(activity, serviceIntent);
            }
        } catch (Exception ignored) {
            // A failure to bind or start the service shows a toast instead of propagating.
            Toast.makeText(activity, "this", Toast.LENGTH_SHORT).show();
        }
    }

    public final ServiceConnector serviceConnection;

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


                    // Fits the video inside the screen while keeping its aspect ratio. A 1280x720
                    // video (1.78) on a 1080x1920 screen (0.56) is wider, so it becomes 1080 wide
                    // and 607 high.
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
     * Every slot is "*". A count of 0 gives an empty array, and a negative count throws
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
        // length is placed into the where clause unquoted, so it must be a plain number.
        ArrayList list = database.queryRows(28, " where wlegth = " + length, "select gword from tbl_wordguess ");
        if (!list.isEmpty()) {
            int size = list.size();
            return list.get(ChemDatabaseHelper.randomIndex(size)).toString();
        }
        // Built-in words exist only for lengths 5, 6 and 7; any other length with no stored words
        // returns an empty string.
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

    public final void saveUserProgress() {
        StringBuilder path = new StringBuilder();
        String t;
        int cnt = 0;
        // Counts up to cellValues2.size() but reads cellFlags, so cellFlags must hold at least as
        // many entries as cellValues2.
        while (cnt < cellValues2.size()) {
            t = (String) cellFlags.get(cnt);
            path.append(t);
            path.append(",");
            cnt++;
        }

        // An empty list leaves nothing to strip and skips the save entirely, so no row is touched.
        if (path.length() > 0) {
            // remove trailing comma from string
            String l = path.substring(0, path.length() - 1);
            StringBuilder b = new StringBuilder(l);
            // save cell numbers and elapsed time
            ContentValues vals = values;
            // values and whereArgs are shared fields, so they are cleared and rewritten before
            // each update to keep earlier keys and arguments out.
            vals.clear();
            vals.put("cnumbers", b.toString());
            vals.put("elapsedtime", elapsedSeconds.toString());
            whereArgs[0] = "";
            boolean rtn2;
            rtn2 = database.update("tbl_suokudosln", vals, "", whereArgs);
            if (!rtn2) showError("Error in saving user info!");
        }
    }

    public final void saveSettings(String Level, String List) {
        ContentValues values = this.values;
        String[] arg = this.whereArgs;
        try {


            // The shared ContentValues is cleared before each update so the second write does not
            // also carry the first setting's value.
            values.clear();
            // The single argument slot is overwritten per setting, so each update must run before
            // the next assignment.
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
    public final void G() {
        D = true;
    }

    public final y2_2 errorCallback;

    public final s_2 permissionRequester;
}
