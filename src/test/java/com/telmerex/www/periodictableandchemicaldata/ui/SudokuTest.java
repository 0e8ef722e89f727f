/*
 * Drives the games screen, a fragment reached through MainActivity's navigation graph: number
 * puzzles of several sizes, levels and symbol styles, tic-tac-toe, word and number guessing, the
 * animation player, the radio controls served by MusicService, games shared through a local
 * GameServer, and the device media list. open() builds a fresh MainActivity, creates a
 * MusicService and binds them, navigates to nav_sudoku and returns the fragment then shown. Tests
 * inspect its fields next to its views: cellValues2 as the solution, cellFlags as the player's
 * grid with "y" for an empty cell, categoryList as the given positions, and board for tic-tac-toe.
 * Every click goes through swipeRefresh2 and is followed by an idle, so handlers and posted work
 * finish before a test asserts anything.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.Manifest;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.telmerex.www.periodictableandchemicaldata.MainActivity;
import com.telmerex.www.periodictableandchemicaldata.MainActivityTest;
import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import gameservice.GameServer;

/** The games screen, opened from MainActivity's drawer graph as the program does. */
@RunWith(RobolectricTestRunner.class)
public class SudokuTest {
    /**
     * The fragment under test; open() can replace it within a test to start a new session on the
     * same stored data.
     */
    private Sudoku game;
    /**
     * The service bound in the latest open(); tests read its fields to follow playback.
     */
    private MusicService music;

    @Before
    public void start() {
        game = open();
    }

    private Sudoku open() {
        // A new activity on each call, while the database written earlier in the test remains, so
        // a second open() acts as the next session.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the games screen binds MusicService when it starts: hand it the service's own binder
        music = Robolectric.buildService(MusicService.class).create().get();
        // onBind(null) returns the service's own binder, so the fragment's connection reaches this
        // very instance.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, MusicService.class), music.onBind(null));
        activity.getNavController().navigate(R.id.nav_sudoku);
        idle();
        // MainActivityTest.shown returns the fragment on display; the cast holds only while
        // nav_sudoku is the current destination.
        return (Sudoku) MainActivityTest.shown(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // Controls are looked up inside swipeRefresh2, the fragment's layout root, and the idle
        // lets their listeners finish.
        game.swipeRefresh2.findViewById(id).performClick();
        idle();
    }

    private AlertDialog dialog() {
        // The most recent dialog of any kind, cast to AlertDialog for access to its buttons.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void answer(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /**
     * Selects an entry by its shown text, idles so its listener runs, and fails when no entry
     * matches.
     */
    private static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** txt_go, then the start dialog's choices: game (position in game_types), level, size and style. */
    private void newGame(String type, String level, String size, String style) {
        click(R.id.txt_go);
        if (dialog().findViewById(R.id.spingame) == null) {
            answer(DialogInterface.BUTTON_POSITIVE); // "Game in Progress, Delete Game to Proceed ?"
        }
        AlertDialog start = dialog();
        choose(start.findViewById(R.id.spingame), type);
        if (level != null) choose(start.findViewById(R.id.spindecs), level);
        if (size != null) choose(start.findViewById(R.id.spinsize), size);
        if (style != null) choose(start.findViewById(R.id.spinstyle), style);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    private TextView cell(int position) {
        // Null view holders for cells that are not laid out make this throw, so it is called only
        // for visible positions.
        return game.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.info_text);
    }

    private void tapCell(int position) {
        ((View) cell(position).getParent()).performClick();
        idle();
    }

    private String issue() {
        return ((TextView) game.swipeRefresh2.findViewById(R.id.txt_issue)).getText().toString();
    }

    /** Picks the symbol with the key (its picker number) and taps the cell. */
    private void enter(int position, String symbol) {
        // A digit symbol is parsed whole, and a lowercase letter counts from 'a' = 1, so "c"
        // presses txt_3; a symbol is placed by pressing its key and then tapping the cell.
        int number = Character.isDigit(symbol.charAt(0)) ? Integer.parseInt(symbol) : symbol.charAt(0) - 'a' + 1;
        click(getId("txt_" + number));
        tapCell(position);
    }

    private int getId(String name) {
        // The ids of keys are built from names at run time, so they are resolved through the
        // resources and the activity's package.
        return game.getResources().getIdentifier(name, "id", game.activity.getPackageName());
    }

    private int firstEmpty() {
        // The first empty cell, or -1 when the grid is full.
        return game.cellFlags.indexOf("y");
    }

    private static void assertValidGrid(java.util.List<String> values, int n, int boxRows, int boxCols) {
        for (int i = 0; i < n; i++) {
            Set<String> row = new HashSet<>(), col = new HashSet<>(), box = new HashSet<>();
            for (int j = 0; j < n; j++) {
                row.add(values.get(i * n + j));
                col.add(values.get(j * n + i));
                // Box i spans n / boxCols boxes across; for n = 6, boxes of 2x3, i = 3 and j = 4
                // give r = (3 / 2) * 2 + 4 / 3 = 3 and c = (3 % 2) * 3 + 4 % 3 = 4.
                int r = (i / (n / boxCols)) * boxRows + j / boxCols, c = (i % (n / boxCols)) * boxCols + j % boxCols;
                box.add(values.get(r * n + c));
            }
            // Each row, column and box must hold n distinct values, so any repeat shrinks its set
            // below n.
            assertEquals(n, row.size());
            assertEquals(n, col.size());
            assertEquals(n, box.size());
        }
    }

    @Test
    public void opensWithTheSavedChoicesAndANineByNineGame() {
        // The screen opens on the choices saved earlier and shows a 9x9 game whose solution is a
        // valid grid.
        assertEquals(81, game.recyclerView.getAdapter().getItemCount());
        assertValidGrid(game.cellValues2, 9, 3, 3);
        // level "Fair" reveals 40 cells of a 9x9 game
        assertEquals(81 - 40, game.cellFlags.stream().filter("y"::equals).count());
    }

    @Test
    public void startsAPuzzleOfTheChosenTypeSizeAndLevel() {
        newGame("Sudoku", "Hard", "2x3", "Letters");
        // A 2x3 game has six symbols, so 36 cells in boxes of 2 rows by 3 columns, with Letters
        // drawing values from "abcdef".
        assertEquals(36, game.recyclerView.getAdapter().getItemCount());
        assertValidGrid(game.cellValues2, 6, 2, 3);
        assertTrue(game.cellValues2.stream().allMatch(v -> "abcdef".contains(v)));
        int revealed = 0;
        for (int i = 0; i < 36; i++) {
            // A given cell's flag equals its solution value and shows it; an empty cell has flag
            // "y" and blank text.
            if (!game.cellFlags.get(i).equals("y")) {
                revealed++;
                assertEquals(game.cellValues2.get(i), game.cellFlags.get(i));
                assertEquals(game.cellValues2.get(i), cell(i).getText().toString());
            } else {
                assertEquals("", cell(i).getText().toString());
            }
        }
        assertEquals(18, revealed); // "hard" on 2x3
        // In the Letters style the sixth key is labelled with a capital F while the values stay
        // lowercase.
        assertEquals("F", ((TextView) game.swipeRefresh2.findViewById(R.id.txt_6)).getText().toString());
    }

    @Test
    public void entersUndoesAndChecksValues() {
        newGame("Sudoku", "Ok", "2x2", "Numbers");
        int i = firstEmpty();
        String right = game.cellValues2.get(i);
        String wrong = right.equals("1") ? "2" : "1";
        // The wrong value goes both into cellFlags and onto the cell.
        enter(i, wrong);
        assertEquals(wrong, game.cellFlags.get(i));
        assertEquals(wrong, cell(i).getText().toString());
        // Taps a given cell, position 0 when categoryList is empty, which is refused with a
        // message.
        tapCell(game.categoryList.isEmpty() ? 0 : Integer.parseInt(game.categoryList.get(0)));
        assertEquals("Solution value,can't alter!", issue());

        // After the confirmation, a wrong cell gets red text while the status message speaks of
        // yellow squares.
        click(R.id.txt_check);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Incorrect values Yellow squares!", issue());
        assertEquals(Color.RED, cell(i).getCurrentTextColor());

        // Undo empties the cell and sets its flag back to "y", so the following check finds no
        // wrong value.
        click(R.id.txt_undo);
        assertEquals("", cell(i).getText().toString());
        assertEquals("y", game.cellFlags.get(i));
        click(R.id.txt_check);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("All values are correct!", issue());
    }

    @Test
    public void hintAndRevealFillCellsFromTheSolution() {
        newGame("Sudoku", "Tough", "2x2", "Numbers");
        int i = firstEmpty();
        // Hint fills the first empty cell with its solution, so the first "y" now lies later on
        // the board.
        click(R.id.txt_hint);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(game.cellValues2.get(i), game.cellFlags.get(i));
        assertEquals(game.cellValues2.get(i), cell(i).getText().toString());
        assertTrue(game.cellFlags.indexOf("y") > i);

        // Reveal copies the whole solution into cellFlags and onto every cell.
        click(R.id.txt_reveal);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(game.cellValues2, game.cellFlags);
        for (int k = 0; k < 16; k++) assertEquals(game.cellValues2.get(k), cell(k).getText().toString());
        // A solved 2x2 game holds each of its four symbols four times, which the counts dialog
        // reports.
        click(R.id.txt_hidecounts);
        assertEquals("Current counts : 1(4), 2(4), 3(4), 4(4)", shadowOf(dialog()).getMessage().toString());

        newGame("Sudoku", "Tough", "3x3", "Numbers");
        // At a third of its height the 9x9 board has no view for cell 80, yet Reveal must set the
        // flags of every cell.
        game.recyclerView.getLayoutParams().height = game.recyclerView.getHeight() / 3; // a board taller than its view
        game.recyclerView.requestLayout();
        idle();
        assertNull(game.recyclerView.findViewHolderForAdapterPosition(80));
        click(R.id.txt_reveal);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(game.cellValues2, game.cellFlags);
    }

    @Test
    public void aFullGridIsReportedSolvedOrOffersACheck() {
        newGame("Sudoku", "Ok", "2x2", "Animals");
        // Finds the last empty cell so that every other one can be filled first.
        int last = -1;
        for (int i = 0; i < 16; i++) {
            if (game.cellFlags.get(i).equals("y")) last = i;
        }
        for (int i = 0; i < 16; i++) {
            if (game.cellFlags.get(i).equals("y") && i != last) enter(i, game.cellValues2.get(i));
        }
        String right = game.cellValues2.get(last);
        // Entering a wrong value in the last empty cell completes the grid, which brings up the
        // offer to check; declining keeps the value.
        enter(last, right.equals("1") ? "2" : "1");
        assertEquals("Incorrect values in Solution, Do you want to check values ?",
                shadowOf(dialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        enter(last, right);
        // Re-entering the last cell with its solution solves the game, and the cell turns
        // 0xFF00FF00, the same value as Color.GREEN.
        assertEquals("Solution is CORRECT. Congratulations!", issue());
        assertEquals(0xFF00FF00, cell(last).getCurrentTextColor());
    }

    @Test
    public void progressIsSavedAndResumedInTheNextSession() {
        newGame("Sudoku", "Mild", "2x3", "Numbers");
        int i = firstEmpty();
        enter(i, game.cellValues2.get(i));
        // Copies are taken because open() replaces game, and the new session's lists are compared
        // with these.
        java.util.List<String> flags = new java.util.ArrayList<>(game.cellFlags);
        java.util.List<String> solution = new java.util.ArrayList<>(game.cellValues2);

        game = open();
        assertEquals(solution, game.cellValues2);
        assertEquals(flags, game.cellFlags);
        assertEquals(game.cellValues2.get(i), cell(i).getText().toString());
    }

    private String possible() {
        return ((TextView) game.swipeRefresh2.findViewById(R.id.txt_possiblevalues)).getText().toString();
    }

    @Test
    public void ticTacToeForTwoPlayersDetectsAWin() {
        newGame("Tic-tac-toe 2 players", null, null, null);
        // X plays 0 and 1 and O plays 3 and 4; X then completes the top row with 2.
        for (int position : new int[]{0, 3, 1, 4}) tapCell(position);
        assertEquals("Player X turn", possible());
        tapCell(2);
        assertEquals("X Player Wins Game !", possible());
        // After a win a further tap only asks for a restart, and cell 8 keeps "y", the board's
        // mark for an empty cell.
        tapCell(8);
        assertEquals("Restart Game!", possible());
        assertEquals("y", game.board[8]);
    }

    @Test
    public void ticTacToeAgainstTheDeviceBlocksAndWins() {
        // Against the device, board holds "o" in each cell where O has played.
        newGame("Tic-tac-toe vs Android", "Hard", null, null);
        click(R.id.txt_1); // the human plays X
        tapCell(4);
        assertEquals("o", game.board[8]);
        tapCell(1); // X threatens 1-4-7
        assertEquals("o", game.board[7]);
        tapCell(3); // O completes 6-7-8
        assertEquals("o", game.board[6]);
        assertEquals("O Player Wins Game !", possible());
    }

    private void type(String keys) {
        // Each character is lowercased and its key txt_<char> pressed, so letters and digits use
        // the same key naming.
        for (char c : keys.toLowerCase().toCharArray()) click(getId("txt_" + c));
    }

    private String secret(String table) {
        // The stored secret is read from the gtype column of the given save table and uppercased
        // to match typed guesses.
        return game.database.queryRows(28, " limit 1", "select gtype from " + table).get(0).toString().toUpperCase();
    }

    private void assertScored(int row, String guess, String secret) {
        for (int k = 0; k < guess.length(); k++) {
            TextView c = cell(row * secret.length() + k);
            String ch = guess.substring(k, k + 1);
            // Expected colour: green for the right letter in the right place, blue for a letter
            // found elsewhere in the secret, red for one absent; for secret SILVER, COPPER gives
            // C, O, P, P red and E, R green.
            int colour = secret.charAt(k) == guess.charAt(k) ? Color.GREEN : secret.contains(ch) ? Color.BLUE : Color.RED;
            assertEquals(guess + " at " + k, colour, c.getCurrentTextColor());
            // Scored cells are disabled, so a submitted row can't be edited again.
            assertFalse(c.isEnabled());
        }
    }

    @Test
    public void wordGuessScoresEachLetterAndRefusesUnknownWords() {
        newGame("Word guess", "6", null, null);
        // A 6-letter game has 42 cells, seven rows of six.
        assertEquals(42, game.recyclerView.getAdapter().getItemCount());
        String secret = secret("tbl_wordguesssave1");
        assertEquals(6, secret.length());
        type("qqqqqq");
        click(R.id.txt_enter);
        // A word missing from the word list is refused: nothing is scored and the row stays
        // enabled.
        assertEquals("Word not in List!", issue());
        assertTrue(cell(0).isEnabled());
        // Six backspaces clear the refused row, leaving its first cell empty.
        for (int k = 0; k < 6; k++) click(R.id.txt_bs);
        assertEquals("", cell(0).getText().toString());
        // The first guess is always a known word different from the secret, so it scores rather
        // than wins.
        String other = secret.equals("SILVER") ? "COPPER" : "SILVER";
        type(other);
        click(R.id.txt_enter);
        assertScored(0, other, secret);
        type(secret);
        click(R.id.txt_enter);
        assertScored(1, secret, secret);
        assertEquals("Correct ! Good Guessing!", issue());
    }

    @Test
    public void numberGuessScoresEachDigit() {
        newGame("Number guess", "5", null, null);
        String secret = secret("tbl_numberguesssave1");
        assertEquals(5, secret.length());
        // The first guess differs from the secret at least in its first digit.
        String other = secret.startsWith("1") ? "23456" : "12345";
        type(other);
        // txtent submits a number guess, just as txt_enter submits a word.
        click(R.id.txtent);
        assertScored(0, other, secret);
        type(secret);
        click(R.id.txtent);
        assertEquals("Correct ! Good Guessing!", issue());
    }

    @Test
    public void theAnimationPlayerRunsTheChosenAnimation() {
        choose(game.swipeRefresh2.findViewById(R.id.spn_animate), "Dice");
        // Go starts the AnimationDrawable set as the background of imageView for the chosen
        // animation.
        click(R.id.btn_go);
        assertTrue(((AnimationDrawable) game.imageView.getBackground()).isRunning());
    }

    private String text(int id) {
        return ((TextView) game.swipeRefresh2.findViewById(id)).getText().toString();
    }

    private static void wait(int millis) {
        // Advances the main looper's clock by the given time, running the delayed tasks that fall
        // due, such as connect timeouts and preparation delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void radioControlsDriveMusicService() {
        // Registers every playlist address with the shadow player: 180000 ms long, which the total
        // label shows as "03:00", ready after 500 ms.
        for (Object url : game.playlist) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) url), new ShadowMediaPlayer.MediaInfo(180000, 500));
        }
        Spinner stations = game.swipeRefresh2.findViewById(R.id.spn_station);
        assertEquals(9, stations.getCount());
        choose(stations, "SomaFM Groove Salad|http://ice1.somafm.com/groovesalad-128-mp3");
        click(R.id.btn_play);
        // The service's state right after Play is 4; after 1600 ms, past the 500 ms delay, it is 1
        // and the station is shown as playing.
        assertEquals(4, music.playerState);
        wait(1600);
        assertEquals(1, music.playerState);
        assertEquals("Playing: SomaFM Groove Salad", text(R.id.txt_try));
        assertEquals("03:00", text(R.id.txt_total));

        // Forward moves playback at least 5000 ms, and Next moves to the following station.
        click(R.id.btn_nextf);
        assertTrue(music.getCurrentPosition() >= 5000);
        click(R.id.btn_next);
        wait(1600);
        assertEquals("Playing: SomaFM Sonic Universe", text(R.id.txt_try));
        // The list then holds the saved station alone, its entry in "name|address" form.
        click(R.id.btn_save1); // favourite: the list now holds it alone
        assertEquals(1, stations.getCount());
        assertTrue(stations.getItemAtPosition(0).toString().startsWith("SomaFM Sonic Universe|"));

        click(R.id.btn_play);
        // Play pressed while playing changes the state to 3; Stop sets it to 0 and the status to
        // "Stopped".
        assertEquals(3, music.playerState);
        click(R.id.btn_stop);
        assertEquals(0, music.playerState);
        assertEquals("Stopped", music.statusMessage);
    }

    @Test
    public void aStationThatDoesNotConnectInTimeMovesToTheNext() {
        for (Object url : game.playlist) {
            // The chosen station needs 600000 ms to prepare, so it never connects in the test; the
            // others need 500 ms.
            int delay = url.toString().contains("groovesalad") ? 600000 : 500;
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) url), new ShadowMediaPlayer.MediaInfo(180000, delay));
        }
        choose(game.swipeRefresh2.findViewById(R.id.spn_station), "SomaFM Groove Salad|http://ice1.somafm.com/groovesalad-128-mp3");
        click(R.id.btn_play);
        wait(24000);
        // At 24 s the first station is still connecting.
        assertEquals(4, music.playerState);
        assertEquals("SomaFM Groove Salad", music.stationName);
        wait(2000); // conect_duration is 25 s and contplay is on
        assertEquals("SomaFM Sonic Universe", music.stationName);
        // One more second covers the next station's 500 ms preparation, after which its state is
        // 1.
        wait(1000);
        assertEquals(1, music.playerState);
    }

    @Test
    public void playerSettingsAreSavedFromTheSettingsDialog() {
        String groove = "http://ice1.somafm.com/groovesalad-128-mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(groove), new ShadowMediaPlayer.MediaInfo(180000, 500));
        choose(game.swipeRefresh2.findViewById(R.id.spn_station), "SomaFM Groove Salad|" + groove);
        click(R.id.btn_play);
        wait(1600);
        click(R.id.btn_settings);
        AlertDialog settings = dialog();
        ((TextView) settings.findViewById(R.id.txt_station)).setText("http://ice1.somafm.com/GrooveSalad.mp3");
        ((android.widget.CheckBox) settings.findViewById(R.id.chk_unq1)).setChecked(true);
        // A duration of "10" is stored as the string "10" in the settings and applied as
        // connectDuration 10 * 1000 = 10000 ms.
        choose(settings.findViewById(R.id.spn_duration), "10");
        ((TextView) settings.findViewById(R.id.txt_new_stat_name)).setText("Example FM");
        ((TextView) settings.findViewById(R.id.txt_direct)).setText("http://radio.example.org/Live.mp3");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Successfully Saved!", issue());
        assertTrue(game.isLoading);
        assertEquals(10000, game.connectDuration);
        assertEquals("10", game.database.queryRows(20, "", "select valuetxt from tbl_settings where settingname = 'conect_duration'").get(0));
        // The new station takes the list from nine entries to ten.
        assertEquals(10, ((Spinner) game.swipeRefresh2.findViewById(R.id.spn_station)).getCount());
        assertEquals("http://radio.example.org/Live.mp3", game.database.queryRows(20, "", "select station from tbl_radio where location = 'Example FM'").get(0));
        assertEquals("http://ice1.somafm.com/GrooveSalad.mp3", game.database.queryRows(20, "", "select station from tbl_radio where location = 'SomaFM Groove Salad'").get(0));
    }

    /** The games service stand-in, with the serviceurl setting pointed at it; tasks run at once. */
    private GameServer serve() throws Exception {
        // With AsyncTask work run directly on the calling thread, each upload or download finishes
        // inside the click, so no polling is needed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        GameServer server = new GameServer();
        server.start();
        ContentValues setting = new ContentValues();
        // Points the stored serviceurl setting at the local server; callers stop it in a finally
        // block.
        setting.put("valuetxt", server.url());
        game.database.update("tbl_settings", setting, "settingname = ?", new String[]{"serviceurl"});
        return server;
    }

    @Test
    public void aWordIsUploadedAndComesBackAsASharedWordGame() throws Exception {
        GameServer server = serve();
        try {
            newGame("Word guess", "5", null, null);
            click(R.id.txt_upload);
            AlertDialog load = dialog();
            ((android.widget.CheckBox) load.findViewById(R.id.chk_upload)).setChecked(true);
            ((TextView) load.findViewById(R.id.txtword)).setText("ALKALI");
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals("Send game notice to friend ?", shadowOf(dialog()).getMessage().toString());

            click(R.id.txt_upload); // the shared words are fetched again, the new one among them
            // The next fetch lists the uploaded word among the shared ones, and this entry selects
            // it.
            choose(dialog().findViewById(R.id.spinload), "3- Word No. ");
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals("ALKALI", secret("tbl_wordguesssave1"));
            // The level chose five letters, yet the loaded six-letter word gives 42 cells, seven
            // rows of six.
            assertEquals(42, game.recyclerView.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void gamesAreUploadedToAndDownloadedFromTheGamesService() throws Exception {
        GameServer server = serve();
        try {
            // the first download asks for games after 499, then the dialog offers them and an upload
            click(R.id.txt_upload);
            AlertDialog load = dialog();
            ((android.widget.CheckBox) load.findViewById(R.id.chk_upload)).setChecked(true);
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals("Send game notice to friend ?", shadowOf(dialog()).getMessage().toString());
            answer(DialogInterface.BUTTON_POSITIVE);
            Intent chooser = shadowOf(game.activity).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Please try Sudoku Game No. 0-501-9", send.getStringExtra(Intent.EXTRA_TEXT));

            // the next download asks for games after the latest one held (500) and gets the upload
            click(R.id.txt_upload);
            Spinner offered = dialog().findViewById(R.id.spinload);
            // Three entries are offered.
            assertEquals(3, offered.getCount());
            choose(offered, "500-easy-number-Size 9");
            answer(DialogInterface.BUTTON_POSITIVE);
            answer(DialogInterface.BUTTON_POSITIVE); // "Game in Progress, Load selected game ?"
            for (int r = 0; r < 9; r++) {
                for (int c = 0; c < 9; c++) {
                    // The loaded solution follows (3r + r / 3 + c) % 9 + 1; for example r = 4, c =
                    // 7 gives (12 + 1 + 7) % 9 + 1 = 3.
                    assertEquals(String.valueOf((r * 3 + r / 3 + c) % 9 + 1), game.cellValues2.get(r * 9 + c));
                }
            }
            // The given positions begin at 0 and 2, so the odd positions are open, as the checks
            // of cells 2 and 1 show.
            assertEquals("0", game.categoryList.get(0));
            assertEquals("2", game.categoryList.get(1));
            assertEquals(game.cellValues2.get(2), cell(2).getText().toString());
            assertEquals("", cell(1).getText().toString());
            // it plays like a new game: Hint fills the first open cell, and filling the rest solves it
            click(R.id.txt_hint);
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(game.cellValues2.get(1), cell(1).getText().toString());
            // Cell 1 was filled by the hint, so the loop starts at 3 and fills the remaining odd
            // positions.
            for (int i = 3; i < 81; i += 2) enter(i, game.cellValues2.get(i));
            assertEquals("Solution is CORRECT. Congratulations!", issue());
        } finally {
            server.stop();
        }
    }

    /** The device's media store as the games screen reads it: one audio track and one video. */
    public static final class DeviceMedia extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "title", "year", "datetaken", "duration", "album", "artist", "_data"});
            boolean video = uri.toString().contains("video");
            rows.addRow(new Object[]{1, video ? "Clip" : "Song", "2001", "2001", "185000", "<unknown>", "Band",
                    video ? "/sdcard/Movies/clip.mp4" : "/sdcard/Music/song.mp3"});
            return rows;
        }
        /**
         * The write operations and getType do nothing and report no result.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void theDevicesMediaAreListedForThePlayerOnceAccessIsGranted() {
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        click(R.id.btn_get_allfiles);
        ShadowActivity.PermissionsRequest asked = shadowOf(game.activity).getLastRequestedPermission();
        // The first tap only requests access, and the request includes READ_MEDIA_AUDIO.
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_MEDIA_AUDIO));
        shadowOf(game.activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // Delivers the grant by hand; 0 is PackageManager.PERMISSION_GRANTED, one entry for each
        // requested permission.
        game.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        idle();
        Spinner stations = game.swipeRefresh2.findViewById(R.id.spn_station);
        // Once access is granted, the list holds only the two media rows, video first, each as
        // "title|path".
        assertEquals(2, stations.getCount());
        assertEquals("Clip|/sdcard/Movies/clip.mp4", stations.getItemAtPosition(0));
        assertEquals("Song|/sdcard/Music/song.mp3", stations.getItemAtPosition(1));
        click(R.id.btn_get_allfiles); // all stations again, the imported ones among them
        // The fresh screen lists nine stations, so eleven here means the nine plus the two media
        // rows.
        assertEquals(11, stations.getCount());
        click(R.id.btn_get_allfiles); // access is held now: listed at once
        assertEquals(2, stations.getCount());
    }
}
