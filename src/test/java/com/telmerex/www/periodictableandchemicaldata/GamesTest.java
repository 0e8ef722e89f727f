/*
 * Drives the Games activity under Robolectric: a 9x9 number puzzle with checking, reveal and undo,
 * saved between sessions; tic-tac-toe against the device and between two players; downloading and
 * uploading shared games through a local GameServer; the radio controls served by MusicService;
 * the menu; and the minute timer. The @Before method builds MainActivity first, then creates a
 * MusicService and maps its component to a binder around it, so the activity's bindService reaches
 * this same instance and tests can read its fields. Tests read the stored puzzle back through
 * ChemDatabaseHelper to learn the solution and the given positions. They play by setting the
 * number picker and clicking a cell's view, idling the main looper after each step.
 */
package com.telmerex.www.periodictableandchemicaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import java.util.Arrays;
import java.util.List;

import app.evlavex.ChemDatabaseHelper;
import app.evlavex.ServiceBinder;
import gameservice.GameServer;

/** The Games activity, started by its intent after the launcher has put the database in place. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Built once per test; it also serves as the context of the intent that opens Games.
     */
    private MainActivity main;
    private MusicService music;
    /**
     * Kept so a test can pause, stop and destroy the screen, then open a new one on the same
     * database.
     */
    private ActivityController<Games> controller;
    /**
     * Always the latest Games instance; open() replaces it, so helpers look up views on the new
     * screen.
     */
    private Games games;

    @Before
    public void startGames() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        music = Robolectric.buildService(MusicService.class).create().get();
        // Without this mapping the activity's bind request would not be handed this service, and
        // the media tests could not read playbackSource or playerState from it.
        shadowOf(main.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, MusicService.class), new ServiceBinder(music));
        open();
    }

    private void open() {
        // setup() creates, starts and resumes the activity and lays out the board, so the view
        // holders of visible cells exist when helpers look for them.
        controller = Robolectric.buildActivity(Games.class, new Intent(main, Games.class)).setup();
        games = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView text(int id) {
        return games.findViewById(id);
    }

    private TextView cell(int position) {
        // Works only for cells that have a view holder: findViewHolderForAdapterPosition gives
        // null for positions not laid out, and this then throws.
        return tap(position).findViewById(R.id.info_text);
    }

    /** The board cell that takes taps. */
    private View tap(int position) {
        RecyclerView board = games.findViewById(R.id.rvNumbers);
        return board.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the value on the number picker and taps the cell, as a player does. */
    private void play(int position, String value) {
        ((NumberPicker) games.findViewById(R.id.numpick)).setValue(Integer.parseInt(value));
        // Integer.parseInt on the value means only digit values can be played through this helper.
        tap(position).performClick();
        idle();
    }

    private static void answer(int button) {
        // Presses a button on the most recent dialog, then runs the callbacks it posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** The stored game: its full solution and the positions shown from the start. */
    private List<String> storedGame() {
        ChemDatabaseHelper database = new ChemDatabaseHelper(games);
        // The query returns one string with the two columns joined by "^": the first part is the
        // solution as comma-separated values, the second the given positions as comma-separated
        // indices.
        String row = (String) database.queryRows(27, "limit 1", "select slnnumbers,compnumids from tbl_suokudosln").get(0);
        return Arrays.asList(row.split("\\^"));
    }

    /** Runs the background task to its end: idles the main looper until the condition holds. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, 25 ms apart (about five seconds), idling the looper each time
        // so results posted by the background task are delivered; the final assertion fails if the
        // condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The games service stand-in, with the service address setting pointed at it. */
    private GameServer serve() throws Exception {
        GameServer server = new GameServer();
        server.start();
        ContentValues setting = new ContentValues();
        // Points the stored serviceurl setting at the local server, so the activity's network
        // calls go there; callers stop the returned server in a finally block.
        setting.put("valuetxt", server.url());
        new ChemDatabaseHelper(games).update("tbl_settings", setting, "settingname = ?", new String[]{"serviceurl"});
        return server;
    }

    /** Download: fetches the shared games and opens the dialog that lists them. */
    private AlertDialog download() throws InterruptedException {
        // The dialog listing shared games opens only after the fetch returns, so a change in the
        // latest dialog's identity marks its arrival.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        games.findViewById(R.id.txt_upload).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** New Game: clears a game in progress when asked, then picks the game type and level. */
    private void newGame(int type, int level) {
        games.findViewById(R.id.txt_go).performClick();
        idle();
        // With a game in progress, New Game first shows a confirmation that lacks the spingame
        // spinner; accepting it brings up the start dialog.
        if (ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.spingame) == null) {
            answer(DialogInterface.BUTTON_POSITIVE);
        }
        AlertDialog start = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) start.findViewById(R.id.spingame)).setSelection(type);
        // Idling after the type choice lets its listener run before the level is picked.
        idle();
        ((Spinner) start.findViewById(R.id.spindecs)).setSelection(level);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void aPuzzleStartsAndIsCheckedUntilItsSolutionIsCorrect() {
        String[] solution = storedGame().get(0).split(",");
        List<String> shown = Arrays.asList(storedGame().get(1).split(","));
        assertEquals(81, ((RecyclerView) games.findViewById(R.id.rvNumbers)).getAdapter().getItemCount());
        // The first given position shows its solution value from the start.
        int fixed = Integer.parseInt(shown.get(0));
        assertEquals(solution[fixed], cell(fixed).getText().toString());

        // Plays "1", or "2" when the solution is "1", so the value always differs; a given cell
        // refuses the change and keeps its value.
        play(fixed, solution[fixed].equals("1") ? "2" : "1");
        assertEquals("Solution value,can't alter!", text(R.id.txt_issue).getText().toString());
        assertEquals(solution[fixed], cell(fixed).getText().toString());

        // Walks up from 0 to the first position that is not a given, so it can be changed.
        int open = 0;
        while (shown.contains(String.valueOf(open))) open++;
        play(open, solution[open].equals("1") ? "2" : "1");
        // Check asks for confirmation first; once it is accepted, cells holding wrong values get
        // red text.
        games.findViewById(R.id.txt_check).performClick();
        idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Incorrect values have RED center text!", text(R.id.txt_issue).getText().toString());
        assertEquals(Color.RED, cell(open).getCurrentTextColor());

        // Filling every open cell with its solution, overwriting the wrong one, completes the
        // grid, and the last entry alone reports success without a separate check.
        for (int i = 0; i < solution.length; i++) {
            if (!shown.contains(String.valueOf(i))) play(i, solution[i]);
        }
        assertEquals("Solution is CORRECT. Congratulations!", text(R.id.txt_issue).getText().toString());
    }

    @Test
    public void theRevealedSolutionIsStoredForCellsNotOnScreen() {
        String[] solution = storedGame().get(0).split(",");
        RecyclerView board = games.findViewById(R.id.rvNumbers);
        // At a third of its height the board lays out only part of its 81 cells, so cell 80 has no
        // view holder.
        board.getLayoutParams().height = board.getHeight() / 3; // a board taller than its view
        board.requestLayout();
        idle();
        assertNull(board.findViewHolderForAdapterPosition(80));
        games.findViewById(R.id.txt_reveal).performClick();
        idle();
        // Reveal must write the full solution to the cnumbers column, joined by commas and ending
        // in "^", even for cells with no view on screen.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(solution[0], cell(0).getText().toString());
        ChemDatabaseHelper database = new ChemDatabaseHelper(games);
        assertEquals(String.join(",", solution) + "^", database.queryRows(27, "limit 1", "select cnumbers from tbl_suokudosln").get(0));
    }

    @Test
    public void aGameInProgressIsSavedAndResumedOnTheNextStart() {
        String[] solution = storedGame().get(0).split(",");
        List<String> shown = Arrays.asList(storedGame().get(1).split(","));
        int open = 0;
        while (shown.contains(String.valueOf(open))) open++;
        play(open, solution[open]);

        // Taking the activity through its teardown triggers saving; the reopened screen must
        // resume the same puzzle rather than start a new one.
        controller.pause().stop().destroy();
        open();
        assertEquals(Arrays.asList(solution), Arrays.asList(storedGame().get(0).split(",")));
        assertEquals(solution[open], cell(open).getText().toString());
        int fixed = Integer.parseInt(shown.get(0));
        assertEquals(solution[fixed], cell(fixed).getText().toString());
    }

    @Test
    public void undoneValuesAreNotCheckedNorBackOnTheNextStart() {
        String[] solution = storedGame().get(0).split(",");
        List<String> shown = Arrays.asList(storedGame().get(1).split(","));
        int first = 0;
        while (shown.contains(String.valueOf(first))) first++;
        // The second open cell is searched from first + 1, so the two positions always differ.
        int second = first + 1;
        while (shown.contains(String.valueOf(second))) second++;
        play(first, solution[first].equals("1") ? "2" : "1");
        play(second, solution[second].equals("1") ? "2" : "1");
        // Two undos take back both wrong values in reverse order; Check then finds nothing wrong,
        // because undone cells hold no value.
        games.findViewById(R.id.txt_undo).performClick();
        games.findViewById(R.id.txt_undo).performClick();
        assertEquals("", cell(first).getText().toString());
        games.findViewById(R.id.txt_check).performClick();
        idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("All values are correct!", text(R.id.txt_issue).getText().toString());

        // After a restart both cells are still empty, so undo also removed the values from the
        // saved game.
        controller.pause().stop().destroy();
        open();
        assertEquals("", cell(first).getText().toString());
        assertEquals("", cell(second).getText().toString());
    }

    @Test
    public void ticTacToeAndroidAnswersAMoveAndTwoPlayersPlayToAWin() {
        // Picks positions 1 and 2 in the start dialog's type and level spinners; X takes the
        // centre and the device answers in corner 8, handing the turn back to X.
        newGame(1, 2);
        tap(4).performClick();
        idle();
        // getCreatedFromResId tells which drawable resource a cell's background was loaded from.
        assertEquals(R.drawable.x, shadowOf(cell(4).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.o, shadowOf(cell(8).getBackground()).getCreatedFromResId());
        assertEquals("Player X turn", text(R.id.txt_possiblevalues).getText().toString());

        newGame(2, 0);
        // Two-player moves X0, O3, X1, O4, X2 complete X's top row; the winning cells are redrawn
        // with the xwin drawable.
        for (int position : new int[]{0, 3, 1, 4, 2}) {
            tap(position).performClick();
            idle();
        }
        assertEquals("X Player Wins Game !", text(R.id.txt_possiblevalues).getText().toString());
        assertEquals(R.drawable.xwin, shadowOf(cell(1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aDownloadedGameIsLoadedInPlaceOfTheOneInProgress() throws Exception {
        GameServer server = serve();
        try {
            AlertDialog load = download();
            Spinner games500 = load.findViewById(R.id.spinload);
            // Position 1 of the download spinner holds the game the local server offers as number
            // 500.
            assertEquals("500-easy-number-Size 9", games500.getAdapter().getItem(1));
            games500.setSelection(1);
            answer(DialogInterface.BUTTON_POSITIVE);
            // The second confirmation accepts replacing the game in progress; afterwards the
            // puzzle table holds rows of game 500 only.
            answer(DialogInterface.BUTTON_POSITIVE);
            ChemDatabaseHelper database = new ChemDatabaseHelper(games);
            assertEquals(Arrays.asList("500"), database.queryRows(31, "", "select distinct isolution from tbl_suokudosln"));
            assertEquals("1", cell(0).getText().toString());
            assertEquals("", cell(1).getText().toString());
            // the given cells count: filling the open ones with the solution solves it
            for (int p = 1; p < 81; p += 2) play(p, String.valueOf((p / 9 * 3 + p / 27 + p % 9) % 9 + 1));
            assertEquals("Solution is CORRECT. Congratulations!", text(R.id.txt_issue).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheServiceDownADownloadFindsNoGames() throws Exception {
        // Stopping the server at once leaves the setting pointing at an address that no longer
        // answers, and the download ends in the "No Uploaded Game Exists" status.
        serve().stop();
        games.findViewById(R.id.txt_upload).performClick();
        waitFor(() -> text(R.id.txt_issue).getText().toString().equals("No Uploaded Game Exists"));
    }

    @Test
    public void theGameInProgressIsUploadedAndItsNumberShared() throws Exception {
        GameServer server = serve();
        try {
            AlertDialog load = download();
            ((CheckBox) load.findViewById(R.id.chk_upload)).setChecked(true);
            answer(DialogInterface.BUTTON_POSITIVE);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != load);
            answer(DialogInterface.BUTTON_POSITIVE);
            // Accepting the notice starts a chooser whose text carries the number the server gave
            // the uploaded game.
            Intent chooser = shadowOf(games).getNextStartedActivity();
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Please try Sudoku Game No. 0-501-9", mail.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            server.stop();
        }
    }

    /** Picks the station on the station list and plays it until it has connected. */
    private void playStation(String station) {
        // Station entries read "name|address", and the loop matches the whole entry.
        Spinner stations = games.findViewById(R.id.spn_station);
        int position = 0;
        while (!stations.getAdapter().getItem(position).equals(station)) position++;
        stations.setSelection(position);
        idle();
        games.findViewById(R.id.btn_play).performClick();
        // Advances the clock 1100 ms, past the 500 ms preparation delay each test registers, so
        // the player has prepared and started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void theMediaControlsPlaySkipSeekAndStopTheChosenStation() {
        String groove = "http://ice1.somafm.com/groovesalad-128-mp3";
        String sonic = "http://ice1.somafm.com/sonicuniverse-128-mp3";
        // The shadow player knows only sources registered here: 180000 ms long, ready after 500
        // ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(groove), new MediaInfo(180000, 500));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sonic), new MediaInfo(180000, 500));
        playStation("SomaFM Groove Salad|" + groove);
        assertTrue(music.isPlaying());
        assertEquals(groove, music.playbackSource);
        assertEquals("Playing: SomaFM Groove Salad", text(R.id.txt_try).getText().toString());

        int before = music.getCurrentPosition();
        games.findViewById(R.id.btn_nextf).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The forward button moves playback by at least 5000 ms.
        assertTrue(music.getCurrentPosition() >= before + 5000);

        // Next moves to the following station in the list and plays it after its own preparation
        // delay.
        games.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(sonic, music.playbackSource);
        assertEquals("Playing: SomaFM Sonic Universe", text(R.id.txt_try).getText().toString());

        games.findViewById(R.id.btn_stop).performClick();
        idle();
        assertFalse(music.isPlaying());
        assertEquals(0, music.playerState);
        // After Stop the play button shows the start_play drawable again.
        assertEquals(R.drawable.start_play, shadowOf(games.findViewById(R.id.btn_play).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theSettingsDialogStoresTheEditedAddressOfThePlayingStationAsEntered() {
        String groove = "http://ice1.somafm.com/groovesalad-128-mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(groove), new MediaInfo(180000, 500));
        playStation("SomaFM Groove Salad|" + groove);

        games.findViewById(R.id.btn_settings).performClick();
        idle();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) settings.findViewById(R.id.txt_station)).setText("http://ice1.somafm.com/GrooveSalad.m3u");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://ice1.somafm.com/GrooveSalad.m3u", new ChemDatabaseHelper(games)
                .queryRows(20, "", "select station from tbl_radio where location = 'SomaFM Groove Salad'").get(0));
    }

    @Test
    public void itsMenuOpensTheDataBrowserAndTheCalculatorScreens() {
        shadowOf(games).clickMenuItem(R.id.action_main);
        assertEquals(ChemicalData.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
        // Each pair holds a menu item and the drawer destination MainActivity must show when built
        // from the intent that item starts.
        int[][] items = {{R.id.action_calcs, R.id.nav_slideshow}, {R.id.action_qcalcs, R.id.nav_quickcalcs}, {R.id.action_units, R.id.nav_gallery}};
        for (int[] item : items) {
            shadowOf(games).clickMenuItem(item[0]);
            Intent started = shadowOf(games).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            // Building MainActivity from the started intent shows whether its extras lead
            // navigation to the expected destination.
            MainActivity screen = Robolectric.buildActivity(MainActivity.class, started).setup().get();
            assertEquals(item[1], screen.getNavController().getCurrentDestination().getId());
        }
    }

    @Test
    public void theTimerCountsMinuteTicksUntilStopped() {
        String before = text(R.id.txt_timer).getText().toString();
        // Parses "m:ss" into a count, with an empty label counting as 0; for example "1:59" gives
        // 119.
        int start = before.isEmpty() ? 0 : Integer.parseInt(before.split(":")[0]) * 60 + Integer.parseInt(before.split(":")[1]);
        games.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        games.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        // Two ticks add 2 to the count, so 119 becomes 121 and is shown as "2:01".
        assertEquals(String.format(java.util.Locale.US, "%d:%02d", (start + 2) / 60, (start + 2) % 60),
                text(R.id.txt_timer).getText().toString());
        // After the stop item a further tick leaves the label as it was.
        shadowOf(games).clickMenuItem(R.id.action_stop_timer);
        games.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals(String.format(java.util.Locale.US, "%d:%02d", (start + 2) / 60, (start + 2) % 60),
                text(R.id.txt_timer).getText().toString());
    }
}
