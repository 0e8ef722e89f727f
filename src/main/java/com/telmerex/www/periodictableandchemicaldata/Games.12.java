/*
 * Runs an Android screen that combines a cell-based puzzle board with a media player and a station
 * picker. onCreate wires each button to a handler, reads a stored duration and attaches gestures
 * to a video surface, then loads the game and the station list. Playback goes through a bound
 * MusicService: onStart binds and starts it, the connection sets isReady, and the seek-bar
 * callbacks stop and restart progress updates on a main-thread Handler. Puzzle download and upload
 * run in RetrieveTask, which picks its work from the shared taskMode field and leaves its reply in
 * serviceResult for onPostExecute to read. onPause and onStop unregister the time tick receiver,
 * and onResume registers it again.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appbrain.p;
import com.appbrain.r;
import com.appbrain.v;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import app.evlavex.ServiceBinder;

import java.util.ArrayList;

/**
 * Implements the adapter click, surface and seek-bar listener interfaces so the activity itself
 * can be passed as the listener, as addCallback(this) and setOnSeekBarChangeListener(this) in
 * onCreate do.
 */
public class Games extends AppCompatActivity implements NumbersAdapter.ItemClickListener,SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    private ImageView animationView;
    private TableLayout boardTable;
    private ImageView imageView;
    private TableLayout tableLayout;
    private ProgressBar progressBar;
    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;
    /**
     * Puzzle id passed to callService. retrieve sets it to "499" on the first run, or to the first
     * column of the newest tbl_suokudo row once the delete_one flag is set.
     */
    private String requestId;
    private boolean connected;
    private RemoteClient remoteClient;
    private DatabaseHelper dbHelper = new DatabaseHelper(this);
    private String serviceResult;
    /**
     * One-element selection-argument array reused by every update call, so each caller overwrites
     * its single slot before passing it on.
     */
    private String[] args = new String[1];
    private TextView activeView;
    /**
     * Read on the worker thread in doInBackground and again on the UI thread in onPostExecute: 1
     * downloads a puzzle, 0 uploads uploadList, and any other value only hides the progress bar.
     */
    private int taskMode;
    /**
     * Bound to the main looper, so runnables posted here, including pendingRunnable, run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView recyclerView;

    private ContentValues contentValues = new ContentValues();
    private Button actionButton;
    private ArrayList<String> answersList = new ArrayList<>();
    private ArrayList<String> gameMoves = new ArrayList<>();
    private ArrayList<String> moveHistory = new ArrayList<>();
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> uploadList;
    private MusicService musicService;
    /**
     * Set true and false only by musicConnection. onResume checks it so updatePlaybackState is not
     * called before the service is bound.
     */
    private boolean isReady;
    /**
     * Removed from the handler while the seek bar is being dragged, so scheduled updates cannot
     * move the thumb under the user's finger.
     */
    private Runnable pendingRunnable;
    private TextView elapsedText;
    private TextView totalTimeText;
    private long positionMillis;
    /**
     * Filled in onCreate from the durationtime setting, in milliseconds, with 1000 as the
     * fallback.
     */
    private long durationMillis;

    private String category;
    private String gameStatus;
    /**
     * After an upload finishes, any value other than "-99" is passed to loadGameWithPrompt.
     */
    private String pendingGameId;
    private String stationName;
    private String stationCountry;
    private String stationCategory;
    private String stationUrl;
    private String stationFilter;
    private ArrayList<String> stationNames;
    private ArrayList<String> stationUrls;
    /**
     * Index of the station last chosen in stationSpinner, kept current by its selection listener.
     */
    private int selectedStation;


   SwipeRefreshLayout swipeRefresh;
   NestedScrollView scrollView;
    /**
     * Stays non-null after the first onStart, so the service is bound and started only once per
     * activity instance.
     */
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, because the views only exist once this layout is
        // inflated.
        setContentView(R.layout.activity_games);

        try {
            NumberPicker picker = findViewById(R.id.numpick);
            // Limits the picker to 1 through 9 and starts it at 1.
            picker.setMaxValue(9);
            picker.setMinValue(1);
            picker.setValue(1);

            stationSpinner = findViewById(R.id.spn_station);
            stationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only the position is kept; the selected view and row id are ignored.
                    selectedStation = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });

            resources = getResources();
            r.d(this);
            new v() {
                @Override
                public void a() { }

                @Override
                public void h() { }

                @Override
                public void i(boolean z) { }

                @Override
                public void j(v.a_2 event) { }

                @Override
                public void k() { }
            };

            tableLayout = findViewById(R.id.tbl_options);
            remoteClient = new RemoteClient();

            // actionButton is a scratch variable reused for each lookup; after this block it
            // refers to the last button looked up (btn_next).
            actionButton = findViewById(R.id.txt_go);
            // Each method reference takes the clicked View, which matches View.OnClickListener.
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
            // May return null, so retrieve checks this field before asking it for the active
            // network.
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            recyclerView = findViewById(R.id.rvNumbers);
            imageView = findViewById(R.id.img_view_vw);
            animationView = findViewById(R.id.img_view_vw1);
            elapsedText = findViewById(R.id.txt_elasped);
            totalTimeText = findViewById(R.id.txt_total);

            // Every btn_ button below shares btn_option, which receives the clicked view as its
            // argument.
            actionButton = findViewById(R.id.btn_go);
            actionButton.setOnClickListener(view -> btn_option(view));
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

            // An empty result, such as when the setting row does not exist yet, takes the
            // one-second default below.
            ArrayList<String> durations = dbHelper.query(20, "", "Select valuetxt from tbl_settings where settingname = 'durationtime'", 0);
            // Falls back to one second when no valid duration is stored
            if (durations.isEmpty()) {
                durationMillis = 1000L;
            } else {
                try {
                    // A stored "2500" gives 2500L; text such as "abc" makes parseLong throw
                    // NumberFormatException, which falls back to 1000L.
                    durationMillis = Long.parseLong(durations.get(0));
                } catch (Exception e) {
                    durationMillis = 1000L;
                }
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "Error! check file access,restart the app", Toast.LENGTH_SHORT).show();
            // Returning here skips the surface, swipe-refresh and game-loading setup when any view
            // lookup above failed.
            return;
        }

        try {
            setTryText("Waiting .... ");
            // Created once and captured by the touch listener below, so double-tap detection keeps
            // its state across events.
            GestureDetectorCompat gestureDetector = new GestureDetectorCompat(this, new GestureListener());

            surfaceView = findViewById(R.id.surfView);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            // Returning true consumes each event, which the detector needs so that later taps in
            // the same gesture still reach GestureListener.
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
            // Pulling down on the layout calls refreshGame.
            swipeRefresh.setOnRefreshListener(() -> refreshGame());
            scrollView = findViewById(R.id.vscroll);
            // canChildScrollUp decides whether a downward pull scrolls the content or starts a
            // refresh.
            swipeRefresh.setOnChildScrollUpCallback((layout, child) -> canChildScrollUp(layout, child));

            // Sizes the layout, then loads game "0" and the stations for the current category and
            // country, then sets up the animation spinner and builds the board.
            applyLayoutSizes(Boolean.FALSE);
            loadGame("0");
            loadStations(stationCategory, stationCountry, "");
            setupAnimateSpinner();
            buildBoard();
        } catch (RuntimeException e) {
            Toast.makeText(this, "Error! check file access,restart the app", Toast.LENGTH_SHORT).show();
        }
    }


    public void onToggleKeyswtch(View view) {


    }



    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    /**
     * A boxed Boolean that stays null until the first surfaceCreated, then changes between TRUE
     * and FALSE with the surface lifecycle.
     */
    private Boolean surfaceReady;
    private MediaController mediaController;
    private SeekBar playbackSeekBar;
    /**
     * onServiceConnected casts the binder to ServiceBinder and keeps its service field.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            musicService = ((ServiceBinder) service).service;
            isReady = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            isReady = false;
        }
    };


    private Resources resources;
    private Spinner stationSpinner;

    private TextView statusText;



    @Override
    public boolean onCreateOptionsMenu(Menu menu) { getMenuInflater().inflate(R.menu.menu_games, menu);

        // Any failure in the ad entry is ignored, so the base menu is still shown and true is
        // returned.
        try {
            // Adds the ad library's entry to the options menu
            p newAd = r.a();
            newAd.b(this, menu.add(newAd.a(this)));
        } catch (Exception e) { }


        return true; }
    @Override
    public void onDestroy(){
        try{
            // super.onDestroy runs before stopMusicService, and any exception from either call is
            // swallowed.
            super.onDestroy() ;
            stopMusicService();


        } catch (Exception e) { }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();
        // Each navigation case starts its activity and returns true to mark the item as handled;
        // action_game opens a new Games screen on top of this one.
        switch (item.getItemId()){

            case  R.id.action_main :
                Intent newlookup= new Intent(this,ChemicalData.class);
                startActivity(newlookup);

                return true;

            case  R.id.action_calcs :
                Intent newcalc= new Intent(this,Calc.class);
                startActivity(newcalc);

                return true;

            case R.id.action_qcalcs:
                Intent newqcalc= new Intent(this,QuickCalcs.class);
                startActivity(newqcalc);
                return true;

            case R.id.action_game:
                Intent newGAme= new Intent(this,Games.class);
                startActivity(newGAme);
                return true;


            case R.id.action_units:
                Intent newUnits= new Intent(this,Units.class);
                startActivity(newUnits);
                return true;

            case  R.id.action_quest :
                AlertDialog.Builder builder4 = new AlertDialog.Builder(this);;
                builder4.setTitle("Help Notes :");
                    LayoutInflater inflater2 = getLayoutInflater();
                // Inflates the shared info layout and fills its text view with the game
                // instructions string.
                View dialogView1 = inflater2.inflate(R.layout.view_info, null);
                TextView notes1 = dialogView1.findViewById(R.id.txt_inst_details1);

                notes1.setText(R.string.lb_inst_game);
                builder4.setView(dialogView1).setPositiveButton("ok", (dialog, id) -> dialog.dismiss());
                builder4.create();

                builder4.show();




                return true;







            // The timer entries register or unregister the time tick receiver directly.
            case R.id.action_start_timer:
                registerTimeTickReceiver();

                return  true;
            case R.id.action_stop_timer:
                unregisterTimeTickReceiver();
                return true;



            default:
            // Items not matched above go to the superclass, which returns false for items it does
            // not know.
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            // Calls saveSudokuProgress and then unregisters the time tick receiver; onResume
            // registers it again.
            saveSudokuProgress();
            unregisterTimeTickReceiver();
        } catch (Exception e) { }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Request code 1 runs importMediaFiles whether permission was granted or denied, and
            // shows an error when it returns false.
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
            super.onResume();
            if (isReady) {
                // Runs only after the service connection has set isReady.
                updatePlaybackState();
            }
            registerTimeTickReceiver();
            // Passes an empty string to showIssue each time the screen resumes.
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
            // Stops pending position updates while the thumb is being dragged.
            handler.removeCallbacks(pendingRunnable);
        } catch (Exception e) { }


    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {

                handler.removeCallbacks(pendingRunnable);
                int all = musicService.getDuration();
                // Converts the seek-bar progress into a player position, scaled against the
                // service's reported duration.
                int sendTo = dbHelper.progressToPosition(seekBar.getProgress(), all);

                // The player seeks only when its duration is positive; scheduleUpdate still runs,
                // so updates resume either way.
                if (all > 0) {
                    musicService.seekTo(sendTo);

                }

            scheduleUpdate();

        } catch (Exception e) { }
    }
    /**
     * Binds with BIND_AUTO_CREATE and also starts the service, so it keeps running once this
     * activity unbinds. On API 26 and later, startForegroundService is used instead of
     * startService.
     */
    @Override
    @TargetApi(25)
    public void onStart() {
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

            // Any failure while binding or starting shows a short toast.
            Toast.makeText(this, "this", Toast.LENGTH_SHORT).show();


        }

    }

    @Override
    public void onStop() {
        // super.onStop runs outside the try, so only unregistering the receiver is guarded.
        super.onStop();
        try {
            unregisterTimeTickReceiver();
        } catch (Exception e) { }
    }

    /**
     * Chooses the puzzle id from the delete_one setting, marks the setting as used, then starts a
     * download only when a network is connected or connecting.
     */
    public void retrieve(View view) {
        new ArrayList<>();
        try {
            ArrayList<String> latest = dbHelper.query(31, "",
                    "Select isolution,compnumids from tbl_suokudo order by isolution desc limit 1", 0);
            ArrayList<String> settings = dbHelper.query(31, "",
                    "select valuetxt from tbl_settings where settingname in ('delete_one') order by settingname ", 0);

            // When the setting row is missing, it is created and treated as "0", so this first
            // call asks for puzzle "499".
            if (settings.isEmpty()) {
                dbHelper.addSetting("setdelete");
                settings.add("0");
                requestId = "499";
            } else if (!settings.get(0).equals("0")) {
                // With the flag at "1", the id comes from the newest row; an empty table throws
                // here, and the exception is swallowed without a download.
                requestId = latest.get(0);
            } else {
                requestId = "499";
            }

            // Example: flag "0" gives requestId "499" and stores "1", so the next call requests
            // the newest stored puzzle instead.
            if (settings.get(0).equals("0")) {
                contentValues.clear();
                args[0] = "delete_one";
                contentValues.put("valuetxt", "1");
                dbHelper.update("tbl_settings", contentValues, "settingname = ? ", args);
            }

            RetrieveTask task = new RetrieveTask();
            // A null ConnectivityManager or no active network both fall through to the "No Network
            // found" message.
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

    /**
     * Marks a board cell as filled: only TextViews change, the text turns italic, and the cell
     * stops taking clicks.
     */
    public void set_comptext(View view) {
        if (view instanceof TextView) {
            activeView = (TextView) view;
            // A switch on a null category throws NullPointerException.
            switch (category) {
                case "fruits":
                case "animals":
                case "cross":
                case "flags":
                    // Colour 0 is fully transparent ARGB, so for the picture categories the text
                    // is hidden and only the cell background shows.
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
        // With any recorded move, the user must confirm deleting the game before a new one can
        // start.
        if (gameMoves.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Game in Progress, Delete Game to Proceed ?");
            builder.setPositiveButton("Yes", (dialog, which) -> onClearTableConfirmed(dialog, which));
            builder.setNegativeButton("Cancel", (dialog, which) -> { });
            builder.create().show();
        } else {
            // A status of "1" or "2" resets the game before the start dialog; other values go
            // straight to the dialog.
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
        // The player is attached to the surface only when the service is bound and already has a
        // player; surfaceReady is set either way.
        if (musicService != null && musicService.getPlayer() != null) {
            musicService.getPlayer().setDisplay(surfaceHolder);
        }
        surfaceReady = Boolean.TRUE;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = Boolean.FALSE;
    }

    public void undo(View view) {
        try {
            int size = moveHistory.size();
            if (size > 0) {
                int last = size - 1;
                // Each entry is "position=previous value"
                String[] parts = moveHistory.get(last).split("=");
                // If the cell at that position has no bound view holder, the lookup throws, the
                // exception is swallowed, and the history is left unchanged.
                activeView = recyclerView.findViewHolderForAdapterPosition(Integer.parseInt(parts[0])).itemView
                        .findViewById(R.id.info_text);
                if (parts.length > 1) {
                    if (parts[1].equals("99")) {
                        parts[1] = "";
                    }
                    activeView.setText(parts[1]);
                    // The picture categories hide the text and restore either the plain cell
                    // background or the drawable named for the restored value; "cross" is not
                    // included here.
                    if (category.equals("animals") || category.equals("fruits") || category.equals("flags")) {
                        activeView.setTextColor(0);
                        if (parts[1].equals("")) {
                            setBoxBackground(activeView, parts[0]);
                        } else {
                            activeView.setBackgroundResource(getResources()
                                    .getIdentifier(getImageName(parts[1]), "drawable", getPackageName()));
                        }
                    }
                    // Clearing and removing the last entry give the same result when only one
                    // entry remains.
                    if (size == 1) {
                        moveHistory.clear();
                    } else {
                        moveHistory.remove(last);
                    }
                    // Saves again after each undo, so the board on disk matches what is shown.
                    saveSudokuProgress();
                } else {
                    showIssue("Nothing to Undo!");
                }
            }
        } catch (Exception e) { }
    }

    /**
     * A double tap resizes the video. A single tap creates the media controller the first time and
     * only shows it after that.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            resizeVideo();
            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true from onDown is needed for the detector to go on and report taps and
            // double taps.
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
        /**
         * Any exception is swallowed, so serviceResult keeps whatever value it held before this
         * task ran.
         */
        @Override
        protected Void doInBackground(String... params) {
            try {
                if (taskMode == 1) {
                    serviceResult = remoteClient.callService("Getsudoku", Games.this, requestId);
                } else if (taskMode == 0) {
                    serviceResult = remoteClient.uploadService("Setuploadsudoku", Games.this, uploadList);
                } else {
                    return null;
                }
            } catch (Exception e) { }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                progressBar.setVisibility(View.GONE);
                if (taskMode == 1) {
                    showLoadGameDialog();
                } else if (taskMode == 0) {
                    uploadList.clear();
                    if (!serviceResult.contains("error")) {
                        showSendNoticeDialog(serviceResult, "", "", "", "");
                    } else {
                        showIssue(serviceResult);
                    }
                    // If serviceResult is null, the contains check above throws first, so this
                    // reload is skipped.
                    if (!pendingGameId.equals("-99")) {
                        loadGameWithPrompt(pendingGameId);
                    }
                }
            } catch (Exception e) { }
        }

        @Override
        protected void onProgressUpdate(Void... values) { }

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before the background work starts, and hidden again at the
            // start of onPostExecute.
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
