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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;
import java.util.Locale;

public class Games extends AppCompatActivity implements
        ItemAdapter.ItemClickListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener

{

    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private SeekBar playbackSeekBar;
    private TextView durationText;
    private BroadcastReceiver timeTickReceiver;
    private TextView elapsedTimeText;
    private MediaController mediaController;
    private Spinner spinner;
    private Resources resources;
    private Button actionButton;
    private RemoteClient dbHelper;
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
    private ItemAdapter adapter;
    private RecyclerView recyclerView;
    private String filename;
    private AnimationDrawable loadingAnimation;
    private ImageView imageView;
    private ImageView animationView;
    private MusicService musicService;
    private TableLayout boardTable;
    private Intent intent;
    private TextView createdView;
    private CheckBox checkBox;
    private String[] options;

    private DatabaseHelper dbHelper2 = new DatabaseHelper(this);

    private ArrayList<String> cellLabels = new ArrayList<>();
    private ArrayList<String> gameMoves = new ArrayList<>();
    private ArrayList<String> entries = new ArrayList<>();
    private ArrayList<String> answerList = new ArrayList<>();
    private String gameStatus = "";
    private ArrayList<String> answers2 = new ArrayList<>();

    private Boolean autoCheck = Boolean.TRUE;
    private Boolean enabled = autoCheck;
    private Boolean visible = autoCheck;
    private Boolean canPlay = visible;

    private Integer currentTurn = 0;

    private int gridRows = 3, currentRow = 0, currentCol = 0;
    private int cellCount = 9, columnCount = 3, boardCells = 81;
    private String category = "", columnsSetting = "";
    private ContentValues values = new ContentValues();
    private String[] args = new String[1];
    private String lastUrl = "";
    private boolean connected = false;
    private int currentIndex = 2;
    private ArrayList<String> gameRows = new ArrayList<>();
    private String defaultValue = "499", currentPage = "0";
    private String[] answers = new String[9];
    private String currentPlayer = "x", opponentSymbol = "o";
    private String[] boardKeys = { "0,1", "0,3", "0,4",
            "1,2", "1,4", "2,4", "2,5", "3,4", "3,6", "4,5",
            "4,6", "4,7", "4,8", "6,7", "7,8",
            "0,2", "0,6", "0,8", "2,8", "2,6", "3,5", "6,8" };
    private Integer boardSize = 0;
    private String currentIsolation = "-99";
    private Boolean gameOver = false;

    private boolean isReady = false;

    private Boolean audioReady = false, autoNextStation = false;
    private long durationMillis2 = 25000L;
    private long elapsedMillis = 0L;
    private long durationMillis = 1000L; // interval in millis
    private Handler handler = new Handler();

    private Boolean isPlaying = false;

    private boolean hideVideo = false; // Track visibility state
    private Boolean allFilesShown = canPlay;
    private String pendingName = "";

    private String country = "All", category2 = "All";
    private String whereClause = "";
    private String statusMessage = "";
    private String lastFilter = "";
    private String filterLabel = "-99";
    private ArrayList<String> tempValues = new ArrayList<>();
    private int lastIndex = -99;
    private ArrayList<String> tempList = new ArrayList<>();
    private String[] resultArgs = new String[1];
    private String lastSelection = "";
    private int columnCount2 = 0;
    private boolean checking = false;
    private int matchIndex = 0;


    /**
     * Runs on the main handler once connected; each pass reschedules itself one second later, so
     * the tick keeps going until removeCallbacks or a thrown exception. Any exception ends the
     * loop silently because the catch swallows it before the repost if thrown earlier.
     */
    private Runnable pendingRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // This changes the priority of whatever thread runs the runnable; since the
                // handler was created on the activity thread, that is the UI thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND); // Set priority

                // Nothing is updated or rescheduled until the service is bound, so the tick loop
                // must be started again after binding.
                if (musicService != null && isReady) {
                    StringBuilder timefx = new StringBuilder();
                    long currentPosition = musicService.getCurrentPosition();
                    long totalDuration = musicService.getDuration();


                    if (musicService.hasVideo()) {

                        // The surface is only shown once a holder exists and the player is
                        // available; attaching the display while not playing is skipped, so
                        // playing later must set it.
                        if (!hideVideo) {
                            if (surfaceView.getVisibility() != View.VISIBLE) {
                                if (surfaceHolder != null && musicService.getPlayer() != null) {
                                    surfaceView.setVisibility(View.VISIBLE);

                                    if (isPlaying) {
                                        musicService.getPlayer().setDisplay(surfaceHolder);
                                    }
                                    resizeVideo();
                                }
                            }
                        } else {
                            surfaceView.setVisibility(View.INVISIBLE);
                        }
                    } else {

                        // Audio-only media collapses the surface with GONE so it takes no layout
                        // space, unlike the INVISIBLE used when video is merely hidden.
                        if (surfaceView.getVisibility() == View.VISIBLE) {

                            surfaceView.setVisibility(View.GONE);
                        }

                    }


                    // Counts one second per tick rather than reading real time, so delays in the
                    // handler make this drift below wall-clock time.
                    elapsedMillis += 1000L;
                    timefx.append("").append(dbHelper2.formatTime(currentPosition));
                    elapsedTimeText.setText(timefx);

                    timefx.setLength(0);
                    timefx.append("").append(dbHelper2.formatTime(totalDuration));
                    durationText.setText(timefx);

                    int position = dbHelper2.getProgressPercentage(totalDuration, currentPosition);
                    playbackSeekBar.setProgress(position);

                    // Reposted before the finish check below, so that check has to remove this
                    // callback again to actually stop the loop.
                    handler.postDelayed(this, 1000L);
                    loadSettings();
                    setTryText(musicService.getNowPlaying());
                    updatePlaybackState();
                    // State 1 with position 0 or -1 is taken as playback that ended or never
                    // started; the loop is stopped and the finish handler is told so.
                    if (musicService.getPlaybackState() == 1 && (currentPosition == 0 || currentPosition == -1)) {

                        handler.removeCallbacks(pendingRunnable);
                        onPlaybackFinished(Boolean.TRUE);
                    }


                    // After 25000 ms of counted ticks (25 ticks at 1000 ms) the connect timeout
                    // fires and the count restarts from zero, so it repeats every 25 ticks while
                    // playing.
                    if (elapsedMillis >= durationMillis2) {

                        handleConnectTimeout();
                        elapsedMillis = 0;

                    }
                }
            } catch (Exception e) {

            }
        }
    };


    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            MusicService.LocalBinder binder = (MusicService.LocalBinder) service;
            musicService = binder.getService();
            // isReady gates every use of musicService in the tick loop and the play button, so it
            // is set before the station selection that may start those.
            isReady = true;

            selectSearchedStation();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

            // musicService keeps its last reference here; only isReady marks it unusable.
            isReady = false;
        }
    };


    /**
     * The drawable is looked up by name at runtime, so renaming the resource breaks this without a
     * compile error; the background must be an AnimationDrawable or the cast throws.
     */
    private void startBufferAnimation() {

        String anime_loc = "buffer1";

        imageView.setBackgroundResource(getResources()
                .getIdentifier(anime_loc, "drawable", getPackageName()));

        loadingAnimation = (AnimationDrawable) imageView.getBackground();

        loadingAnimation.start();
    }


    private void showStartGameDialog(){

        AlertDialog.Builder alert = new AlertDialog.Builder(Games.this);
        alert.setTitle("Start Game:");

        LayoutInflater inflater = getLayoutInflater();

        // Inflated with no parent, so root layout params from the XML are ignored; the dialog
        // gives the view its size.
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
                // Positions follow the order of R.array.game_types: 2 and 3 hide every option, 1
                // shows only the level choice with its own list, 0 shows level, size and style.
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


        // These adapters are set once when the dialog is built; choosing type 0 or 1 later
        // replaces the level adapter but keeps size and style.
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
            onUpdateConfirmed(dialog12, which);
        });


        //Create alert dialog object
        alert.create();

        //display dialog
        alert.show();

    }

    /**
     * A spinner entry of the form "id - text" yields the part before the first dash as the game
     * id; an entry without a dash yields "-99", meaning no game chosen.
     */
    private void loadGameFromSpinner(View layout, DialogInterface dialog, int which) {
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

        // When the upload box is checked the current game is uploaded and no game is loaded, even
        // if one was selected.
        if(checked) {
            uploadCurrentGame();
        } else {
            if(!currentIsolation.equals("-99")){

                loadGameWithPrompt(currentIsolation);
            }
        }

    }

    private void updatePlayButton(Boolean isPlaying) {

        try {
            // musicService is only dereferenced after binding; any exception, including a null
            // service, is swallowed and leaves the button unchanged.
            if (isReady == true) {

                if (musicService.isPaused()) {

                    // A paused but unprepared player leaves the button as it was.
                    if (musicService.isPrepared()) {

                        actionButton = findViewById(R.id.btn_play);
                        actionButton.setBackgroundResource(getResources()
                                .getIdentifier("start_play", "drawable", getPackageName()));
                    }
                } else {

                    actionButton = findViewById(R.id.btn_play);
                    actionButton.setBackgroundResource(getResources()
                            .getIdentifier("pause1", "drawable", getPackageName()));

                    applyPlaybackState(0, 0, matchIndex, Boolean.FALSE);
                }
            }
        }catch (Exception ex){

        }
    }

    private void registerTimeTickReceiver() {
        try {
            timeTickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // ACTION_TIME_TICK arrives once a minute, so currentTurn counts minutes since
                    // registration.
                    if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {

                        try {
                            currentTurn += 1;
                            updateTimer(currentTurn);
                        } catch (Exception ex) {

                        }
                    }
                }
            };
            IntentFilter timeTickFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
            // Must be paired with unregisterTimeTickReceiver before the activity is destroyed, or
            // the receiver leaks.
            registerReceiver(timeTickReceiver, timeTickFilter);
        } catch (Exception ex) {

        }
    }

    private void updatePlaybackState() {

        try {
            setTryText(musicService.getNowPlaying());

            // Playback states used here: 0 and 2 show the connect image, 1 shows pause and stops
            // the buffer animation, 3 resets the button, 4 starts buffering, 5 stops playback.
            switch (musicService.getPlaybackState()){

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

                // Case 4 is last and has no break; adding a case after it would make it fall
                // through.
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

    // The URL is lower-cased before both validation and storage, so the stored station never keeps
    // upper-case characters.
    url=url.toLowerCase(Locale.US);
    Boolean source =  isValidStreamUrl(url);

    try {
        if (source) {
            // Both filters must be non-empty; "All" counts as a value and is looked up like any
            // other name.
            if (country.length()>0 && category2.length()>0){
                values.clear();

                // Quotes are doubled so that names with an apostrophe stay valid SQL
                ArrayList query = dbHelper2.queryColumn(17,
                       "where country = '"+country.replace("'", "''")+"'",
                        " tbl_country ", 0);
                // Takes the first match only; if the name is not found get(0) throws and the catch
                // returns false without any message.
                values.put("country", (String) query.get(0));

                query.clear();

                query = dbHelper2.queryColumn(17,
                        "where category = '"+category2.replace("'", "''")+"'",
                        " tbl_categories ", 0);
                values.put("category", (String) query.get(0));

                values.put("station", url);
                values.put("location", src);

                boolean createSuccessful = dbHelper2.insertRecord("tbl_radio", values);

                if (createSuccessful) {
                    showIssue("Successfully Saved!");
                } else {
                    showIssue("Error! Check data,try again!");
                }
                // The list is reloaded even after a failed insert, and true is returned whenever
                // the row was attempted, not only when it was saved.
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
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        // The id is inserted as given into both subject and body.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Sudoku Game No. " + iGameId+" . "+getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please try Sudoku Game No. " + iGameId);
        try {
            // A chooser is used so the user picks the sending app; with no app able to handle
            // text/plain an error is shown instead.
            startActivity(Intent.createChooser(emailIntent, "Please wait, Sending mail.."));
        } catch (ActivityNotFoundException ex) {
            showIssue("There are no email clients installed.");
        }

    }

    private void unregisterTimeTickReceiver() {
        try{
            // Unregistering twice or before registering throws IllegalArgumentException, which is
            // ignored here so this can be called more than once.
            if(timeTickReceiver !=null) {unregisterReceiver(timeTickReceiver);}
        }catch (IllegalArgumentException e){
            //not registered
        }
    }


}
