/*
 * A fragment that combines a number-guessing board game with a streaming audio and video player.
 * The game methods read and write a local database through the database helper and then rebuild
 * the board. The player methods pass work to the music service and update the play buttons and
 * status text. Dialogs return the user's choice to this fragment through listener objects built
 * with an action code and, for most of them, this fragment. The shared state includes reused
 * ContentValues and whereArgs buffers, a handler with a progress callback, and the country and
 * category filters that the dialogs and station reload read.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import viewmodel.ViewModelProviderHelper;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import screen.ScreenFragment;

import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import extras.ViewModelExtras;

import host.HostActivity;

import app.evlavex.ChemDatabaseHelper;
import app.evlavex.GameLoadTask;

import app.sudoku.listeners.DismissDialogListener;
import app.sudoku.listeners.MultiActionDialogListener;
import app.sudoku.listeners.SudokuDialogClickListener;
import app.sudoku.listeners.SudokuDialogListener;
import app.sudoku.listeners.SudokuViewModel;

import reflect.compat.Preconditions;
import reflect.compat.ViewModelClassProvider;
import reflect.compat.ViewModelKey;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import playback.ProgressUpdater;

/**
 * Implements the surface and seek bar callbacks. Only the seek bar tracking methods here do any
 * work; they pause the periodic progress callback while the user drags.
 */
public class Sudoku extends ScreenFragment implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

   public ConnectivityManager connectivityManager;
   public RecyclerView recyclerView;
   public MusicService musicService;
   public SwipeRefreshLayout swipeRefresh2;
   public CheckBox chk;
   public ChemDatabaseHelper database;
   public Resources resources;
   public HostActivity activity;
   public TextView infoText;
   public SurfaceView surfaceView;
   public TextView statusText2;
   public Spinner gameSpinner;
   public Button currentButton;
   public EditText searchEdit;
   public TextView directText;
   /**
    * confirmLoadGame treats any entry in this list as a game in progress and asks before loading
    * another one.
    */
   public ArrayList gameRecords = new ArrayList<>();
   public final ArrayList cellStates = new ArrayList<>();
   public String currentValue = "";
   public final ArrayList cellFlags = new ArrayList<>();
   public final Boolean defaultTrue = Boolean.TRUE;
   public Boolean activeFlag = defaultTrue;
   public final Boolean defaultFlag = defaultTrue;
   public Integer elapsedSeconds;
   public int blockSize;
   public int colOffset;
   public int cellCount2;
   public int currentPage;
   public String wordLength;
   /**
    * One buffer shared by the database writes. startNewGame and retrieve clear it before filling
    * it, so columns from an earlier write never leak into a later one.
    */
   public final ContentValues values;
   /**
    * Index 0 is overwritten before each write that uses it, so the array needs at least one
    * element.
    */
   public final String[] whereArgs;
   public String currentStation;
   public int retrieveMode;
   public String deleteDuration;
   public String gameMode;
   public String emptyMarker;
   public Boolean optionFlag;
   public boolean musicEnabled;
   public Boolean isLoading;
   public Boolean allowNextStation;
   /**
    * Held in milliseconds. showEditDialog maps the values 5000 to 30000, in steps of 5000, to
    * spinner positions 0 to 5.
    */
   public long connectDuration;
   public long lastTick;
   public final Handler handler;
   public boolean isLoading2;
   public String countryFilter;
   public String categoryFilter;
   public String lastValue;
   public String pendingValue;
   public ArrayList countries;
   /**
    * Posted on handler after a seek finishes and removed when a drag starts, so progress updates
    * do not fight the user's thumb.
    */
   public final ProgressUpdater errorCallback;

   /**
    * Stores gameId in emptyMarker first, whatever path follows. If gameRecords has entries, a
    * confirm dialog hands the Yes choice to MultiActionDialogListener with code 2 and this
    * fragment. If it is empty, the solutions are imported at once. Any exception is swallowed.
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

   public final void resetGames() {

      try {

         boolean gamesReset = false;

         // When the stored settings have fewer than two entries, four defaults are added. For an
         // empty list they fill indexes 0 to 3, which the calls below read as level, grid, symbol
         // type and mode.
         final ArrayList tmpReset = this.loadSettings();

         if (tmpReset.size() < 2) {

            tmpReset.add("fair");
            tmpReset.add("3x3");
            tmpReset.add("Numbers");
            tmpReset.add("0");

         }

         final ChemDatabaseHelper dbHelper = this.database;
         // Clears the stored solution rows before the board is reset and rebuilt from the
         // settings.
         dbHelper.delete("tbl_suokudosln", "", null);

         this.resetGame();
         // gameMode is assigned before setupGame runs, so it already holds the new mode during
         // setup. The last argument is always false here.
         gameMode = (String) tmpReset.get(3);
         this.setupGame((String) tmpReset.get(0),
            (String) tmpReset.get(1),
            (String) tmpReset.get(2),
            (String) tmpReset.get(3),
            gamesReset);

      } catch (Exception ex) {

      }
   }

   /**
    * Builds a fresh game row and an empty board. In the named case the target value is looked up
    * in tbl_wordguess. Otherwise a random number with exactly the requested count of digits is
    * drawn. Any failure returns silently without saving.
    */
   public final void startNewGame(String length, boolean isStationNameId, String word) {

      final ContentValues cv = this.values;

      try {

         String gameStationId;
         String wordLen;

         if (isStationNameId) {

            // Single quotes in the word are doubled, so a word containing an apostrophe stays one
            // SQL string literal.
            final ArrayList list = this.database.queryRows(28, " where ssytem = 2 and svalue = '" + String.valueOf(word).replace("'", "''") + "'", "select gword from tbl_wordguess ");

            if (!list.isEmpty()) {
               // Only the first matching row is used. With no match the target falls back to seven
               // zeros, so wordLen becomes "7".
               gameStationId = list.get(0).toString();
               showError(word + "-Number Game");
            } else {
               gameStationId = "0000000";
            }

            wordLen = String.valueOf(gameStationId.length());

         } else {

            switch (length) {

               case "5":
                  // nextInt(90000) yields 0 to 89999, and adding 10000 gives 10000 to 99999,
                  // always five digits. The six- and seven-digit cases scale the same way. Any
                  // other length stores "0" but keeps the requested length.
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

         // Cleared first because the buffer is shared. retrieve may have left a valuetxt column in
         // it.
         cv.clear();

         cv.put("gtype", gameStationId);
         cv.put("wlength", wordLen);
         // All twelve guess slots and both extra fields are reset to "*" before the row is saved.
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
         // Index 0 of the shared whereArgs is set to an empty string before saveNumberGame is
         // called with mode 0.
         whereArgs[0] = "";
         this.saveNumberGame(0, cv, whereArgs);

         // The board size comes from getTimeoutSeconds applied to the word length. The mask and
         // the answer array both use that size, and setupBoard receives them with the code "4".
         final int size = getTimeoutSeconds(wordLen);
         final String[] board = new String[size];
         final String[] answers = new String[size];
         this.setupBoard(createMaskArray(size), answers, "4");

      } catch (Exception ex) {
         return;
      }

   }

   /**
    * true hides the fast-previous, hide and fast-next buttons, and leaves btn_previous and
    * btn_next untouched. false shows the four navigation buttons and keeps btn_hide gone in either
    * case. currentButton is reused as scratch and ends up pointing at the last button looked up. A
    * null argument throws, because it is unboxed with no catch.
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
    * The yes button passes the action code to SudokuDialogClickListener together with this
    * fragment. No uses DismissDialogListener(1). reveal uses code 2.
    */
   public final void showConfirmDialog(Integer what, String message) {

      AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
      alert.setMessage(message);

      alert.setPositiveButton("yes", new SudokuDialogClickListener(this, what, 1));
      alert.setNegativeButton("No", new DismissDialogListener(1));
      alert.create().show();

   }

   /**
    * Code 3 builds the full station editor and continues into the blocks below. Codes 4 and 5 show
    * the edit_station layout with simple buttons and return. Any other code returns without
    * showing anything.
    */
   public final void showEditDialog(final int what, String title) {

      AlertDialog.Builder dlgStatName;
      View editUrl;

      try {

         dlgStatName = new AlertDialog.Builder(this.activity);

         dlgStatName.setTitle(title);

         LayoutInflater inflater = this.requireLayoutInflater();

         View newFavorite;

         switch (what) {

            case 3:
               editUrl = inflater.inflate(R.layout.edit_station, null);

               chk = (CheckBox) editUrl.findViewById(R.id.chk_unq1);

               // Both checkboxes mirror Boolean fields that are unboxed here. The single chk field
               // is reused, so it ends up holding the popup checkbox.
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

               // The duration is compared as text. For example, 20000 selects position 3. Any
               // value outside the six listed steps selects position 2, the 15000 slot.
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
         // An inflation or lookup failure returns here, before editUrl is read below.
         return;
      }

      // a failure while filling the country and category lists still shows the dialog
      try {

         final Spinner spn_country = (Spinner) editUrl.findViewById(R.id.spn_country);

         // Rows from tbl_country, excluding ids 1, 2 and 5, sorted by country. A non-empty result
         // gets All, Favorites and MusicVideos inserted at positions 0, 1 and 2. An empty result
         // shows a single "<No Data>" item instead.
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

         // Selects the first entry that matches countryFilter, ignoring case with Locale.US. If
         // nothing matches, the spinner keeps the adapter's default selection.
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
         // Categories come from vw_categories. An empty result is replaced by a single "<No Data>"
         // item, so the spinner is never empty.
         final ArrayList categories = this.database.queryRows(17, "",
            " vw_categories ");

         if (categories.size() == 0) {
            categories.add("<No Data>");
         }

         final ArrayAdapter adapter4 = new ArrayAdapter(this.activity, R.layout.spinner_txt_1, categories);
         adapter4.setDropDownViewResource(android.R.layout.simple_list_item_1);
         spn_cat.setAdapter(adapter4);

         // Same case-insensitive first-match selection as the country spinner, this time against
         // categoryFilter.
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

         // restoreState runs before lastValue and pendingValue are read into the text fields.
         this.restoreState();
         this.searchEdit.setText(this.lastValue);


         this.directText = (TextView) editUrl.findViewById(R.id.txt_stat_name);
         this.directText.setText("Edit Url : " + this.pendingValue);


         // The OK listener receives the inflated view and code 2, so it can read the edited
         // fields. Cancel dismisses with code 2.
         dlgStatName.setView(editUrl)
            .setPositiveButton("ok", new SudokuDialogListener(this, editUrl, 2))
            .setNegativeButton("Cancel", new DismissDialogListener(2));

         dlgStatName.create();
         dlgStatName.show();

      } catch (Exception ex) {
      }

   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      // Sets the inherited called flag, then resizes the video surface before refreshing the
      // layout.
      called = true;
      try {
         resizeVideoView();
         refreshLayout(Boolean.TRUE);
      } catch (Exception ex) {
      }
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      try {
         // Stops pending progress updates while the user drags the seek bar.
         handler.removeCallbacks(this.errorCallback);
      } catch (Exception ex) {
      }
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {

      final ProgressUpdater eCallBack = this.errorCallback;
      final Handler errHandler = this.handler;


      try {

         errHandler.removeCallbacks(eCallBack);
         int mduration = this.musicService.duration;

         // Progress is a percentage of the whole seconds of the duration. For example, progress 50
         // with a duration of 245000 ms gives 245 s, 0.5 × 245 = 122.5, truncated to 122, then
         // times 1000 gives 122000 ms.
         int newpos = (int) ((double) seekBar.getProgress() / 100D * (double) (mduration / 1000));
         newpos *= 1000;

         // A seek is attempted only when the duration is positive. The progress callback is
         // reposted after one second either way.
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
    * Returns TRUE whenever no exception escapes, even when playStream fails. On failure the play
    * button is updated and, if allowed, the player skips forward. The service's statusMessage is
    * written last, so it replaces the timeout text.
    */
   public final Boolean connectStream(String mediaKey) {

      try {

         if (musicService.playStream(mediaKey)) {

            // lastTick goes back to 0 whenever a stream starts successfully.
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
    * Does nothing unless musicEnabled is set. lastTick is reset only when the move succeeds, but
    * refreshStation runs either way.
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

            refreshStation();

         }

      } catch (Exception ex) {
      }

   }

   public final void updatePlayButton2() {

      try {

         // The button and view changes happen only when stopPlayback returns true.
         if (musicService.stopPlayback()) {

            this.currentButton = (Button) this.swipeRefresh2.findViewById(R.id.btn_play);
            // The drawable is looked up by the name start_play in this activity's package.
            this.currentButton.setBackgroundResource(this.requireResources().getIdentifier("start_play", "drawable", this.activity.getPackageName()));

            // For video, the surface is hidden and the station list is reloaded with the current
            // category and country filters.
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
    * Prepares load settings for the current gameMode, then starts a GameLoadTask only when a
    * network is connected or connecting.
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
                  "Select isolution,compnumids from tbl_suokudo order by isolution desc limit 1");
               final ArrayList settings = this.database.queryRows(31, "",
                  "select valuetxt from tbl_settings where settingname in ('delete_one') order by settingname ");

               // When no delete_one row exists, the settings are created and the flag is treated
               // as "0". deleteDuration becomes 499 in that case, when the flag is "0", and when
               // tbl_suokudo has no rows. Otherwise it takes the highest isolution value.
               if (settings.isEmpty()) {

                  this.database.createSettings();
                  settings.add("0");
                  deleteDuration = "499";

               } else if (((String) settings.get(0)).equals("0")) {

                  deleteDuration = "499";

               } else if (solutions.isEmpty()) {

                  deleteDuration = "499";

               } else {

                  deleteDuration = (String) solutions.get(0);

               }

               // The first load sets delete_one to "1", so later loads in mode 0 take
               // deleteDuration from the latest solution instead of 499.
               if (((String) settings.get(0)).equals("0")) {

                  args[0] = "delete_one";
                  contentVal.clear();
                  contentVal.put("valuetxt", "1");
                  this.database.update("tbl_settings", contentVal, "settingname = ? ", args);

               }

               retrieveMode = 1;
               break;

            // Modes 3 and 4 set retrieveMode to 1 without touching settings. Any other mode leaves
            // retrieveMode unchanged.
            case "3":
            case "4":
               retrieveMode = 1;
               break;

            default:
               break;

         }

         // The task is built before the network check but executed only when netInfo reports a
         // connection.
         AsyncTask loadTask = new GameLoadTask(this, 1);

         ConnectivityManager connectivityManager = this.connectivityManager;

         if (connectivityManager != null) {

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

      // Asks for confirmation with action code 2. The reveal itself is left to the dialog's yes
      // listener.
      showConfirmDialog(2, "REVEAL Game Solution ?");

   }

   @Override
   public final void onStarted() {
      // Builds a provider from this fragment's store, factory and creation extras. The factory
      // must not be null.
      called = true;
      ViewModelStore store = viewModelStore();
      ViewModelProvider.Factory factory = viewModelFactory();
      ViewModelExtras extras = creationExtras();
      Preconditions.checkNotNull("factory", factory);
      ViewModelProviderHelper provider = new ViewModelProviderHelper(store, factory, extras);
      ViewModelKey modelClass = ViewModelClassProvider.classOf(SudokuViewModel.class);
      String canonicalName = android.support.v4.media.session.a_2.F(modelClass);
      // Without a canonical name for the class key, no ViewModel key can be formed, so it is
      // rejected.
      if (canonicalName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      // The key is the default ViewModelProvider prefix joined to the canonical name.
      SudokuViewModel viewModel = (SudokuViewModel) provider.obtain(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
   }

}
