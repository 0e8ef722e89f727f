/*
 * Backs a screen fragment that reads and writes the app database through ChemDatabaseHelper and
 * shows the results in spinners and dialogs. loadStations builds a WHERE clause from a country and
 * a category filter, queries one of two views, and fills the station spinner and the playlist list
 * from the same rows. importMediaTracks copies device audio and video metadata into tbl_radio and
 * then calls loadStations to show it. loadSettings and loadFilterSettings return stored settings
 * by position, with defaults when nothing is stored, and importSolutions copies a solution row
 * before calling restoreGame. The shared ContentValues and the singleArg array are reused between
 * calls, so each user clears or reassigns them first.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ScreenFragment;

import app.evlavex.ChemDatabaseHelper;

import host.HostActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.sudoku.listeners.DismissDialogListener;

public class Sudoku extends ScreenFragment implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    /**
     * Looked up from swipeRefresh2 the first time loadStations needs it, then reused.
     */
    public Spinner stationSpinner;
    public SwipeRefreshLayout swipeRefresh2;
    public ChemDatabaseHelper database;
    public HostActivity activity;
    public TextView statusText2;
    public String[] cellValues;
    public TextView infoText;
    public Spinner gameSpinner;
    public final ArrayList cellStates = new ArrayList<>();
    public final ArrayList cellValues2 = new ArrayList<>();
    public String lastValue = "";
    /**
     * Symbol codes read by hidecounts; entries are expected to be "1" to "9" or "a" to "i", and
     * anything else is left out of the counts.
     */
    public final ArrayList cellFlags = new ArrayList<>();
    /**
     * Together with wordLength, picks the label set in hidecounts; a null value makes that string
     * switch throw NullPointerException.
     */
    public String gameType;
    public String wordLength;
    /**
     * One ContentValues shared by the insert paths; it is cleared before each row is filled, so
     * keys from an earlier insert never carry into the next.
     */
    public final ContentValues values = new ContentValues();
    /**
     * Milliseconds; set only by loadFilterSettings.
     */
    public long connectDuration;
    /**
     * Duration of the media row being read, in milliseconds; importMediaTracks compares it against
     * 999 to decide whether the row is inserted.
     */
    public long durationMillis;
    /**
     * Last filters passed to loadStations; importMediaTracks sets both to "MusicVideos" before
     * reloading.
     */
    public String countryFilter;
    public String categoryFilter;
    public String currentValue;
    /**
     * Holds field 4 of each row from the last non-empty loadStations query, in the same order as
     * the station spinner items, so a spinner position indexes this list.
     */
    public final ArrayList playlist = new ArrayList<>();
    /**
     * Raw "|"-separated rows of the last station query, or a single "<No Data>" entry when it
     * returned none.
     */
    public ArrayList countries;
    /**
     * Reused twice in loadStations: first as the split fields of the row being read, then as the
     * final spinner item array.
     */
    public String[] singleArg;

    /**
     * Chooses one of five WHERE clauses from the two filters, compared case-insensitively under
     * Locale.US, queries a view, and fills playlist and the station spinner. Any exception, such
     * as a null filter or a row with fewer than five fields, is swallowed; in the second case
     * playlist may already be cleared and partly refilled while the spinner keeps its old adapter.
     */
    public final void loadStations(String category, String country) {
        ArrayList station = new ArrayList();
        ArrayList stations = this.playlist;
        // flg records that the category filter is "all", so the later branches drop the category
        // condition.
        boolean flg = false;
        try {
            this.countryFilter = country;
            this.categoryFilter = category;
            // single quotes are doubled so that names containing them keep the SQL valid
            String countrySql = this.countryFilter.replace("'", "''");
            String categorySql = category.replace("'", "''");
            // Default clause: both filters apply, each matched by name through a subselect on its
            // lookup table.
            String where1 = " where country = (Select iautoid from tbl_country where country = '" + countrySql + "') and category = (Select iautoid from tbl_categories where category = '" + categorySql + "') order by location asc ";
            if (category.toLowerCase(Locale.US).equals("all")) {
                where1 = " where country = (Select iautoid from tbl_country where country = '" + countrySql + "') order by location asc ";
                flg = true;
            }
            String lowerCase = this.countryFilter.toLowerCase(Locale.US);
            // With country "All" and category "all" the clause keeps only the ordering, so every
            // row of vw_station is returned.
            if (lowerCase.equals("all") && flg) {
                where1 = " order by location asc ";
            }
            String lowerCase2 = this.countryFilter.toLowerCase(Locale.US);
            // Country "all" with a named category filters by category only.
            if (lowerCase2.equals("all") && !flg) {
                where1 = " where category = (Select iautoid from tbl_categories where category = '" + categorySql + "') order by location asc ";
            }
            String lowerCase3 = this.countryFilter.toLowerCase(Locale.US);
            // "favorites" replaces whatever clause was built above and switches to the favourites
            // view; for example country "Favorites" with category "Jazz" queries vw_station_fav
            // filtered by category alone.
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
            // An empty result leaves playlist and the spinner untouched and returns after
            // showError.
            if (this.countries.size() == 0) {
                this.countries.add("<No Data>");
                showError("<No Data>");
                return;
            }
            // playlist is cleared only once rows exist, so a query with no rows keeps the previous
            // list.
            stations.clear();
            int count = this.countries.size();
            for (int i = 0; i < count; i++) {
                // Example: a row "a|b|c|d|e" adds "a|e" as a spinner item and "e" to playlist;
                // only fields 0 and 4 are used.
                this.singleArg = ((String) this.countries.get(i)).split("\\|");
                String person = this.singleArg[0].trim();
                station.add(person + '|' + this.singleArg[4].trim());
                String person2 = this.singleArg[4].trim();
                stations.add(person2);
            }
            // Copied into a String[] because the ArrayAdapter below is built from an array.
            this.singleArg = new String[station.size()];
            for (int j = 0; j < station.size(); j++) {
                this.singleArg[j] = (String) station.get(j);
            }
            // swipeRefresh2 must already hold the inflated layout; if it is null the resulting
            // exception is swallowed and nothing is shown.
            if (this.stationSpinner == null) {
                SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh2;
                this.stationSpinner = (Spinner) swipeRefreshLayout.findViewById(com.telmerex.www.periodictableandchemicaldatafree.R.id.spn_station);
            }
            // activity serves as the adapter's context and must be set beforehand.
            ArrayAdapter country_adapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, this.singleArg);
            country_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinner = this.stationSpinner;
            spinner.setAdapter(country_adapter);
        } catch (Exception e) {
        }
    }

    /**
     * Returns TRUE once both passes finish, even when nothing was inserted, and FALSE when a
     * cursor is null or any step throws; rows inserted before a failure stay in the table.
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
                // No projection and no selection, so every row of the collection is read.
                Cursor cur = cr.query(uri2, null, null, null, null);
                // A null cursor ends the whole import at once; on the video pass, audio rows
                // already inserted stay and no reload happens.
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
                // Only the date column differs between passes: "year" for audio, "datetaken" for
                // video.
                if (i == 0) {
                    titleCol = cur.getColumnIndex("title");
                    cur.getColumnIndex("_id");
                    dateCol = cur.getColumnIndex("year");
                    durationCol = cur.getColumnIndex("duration");
                    albumCol = cur.getColumnIndex("album");
                    artistCol = cur.getColumnIndex("artist");
                    localCol = cur.getColumnIndex("_data");
                    // Earlier imported rows are removed using the same device and country values
                    // the inserts below use, so a re-import replaces rather than duplicates them;
                    // this runs once per import, in the audio pass, after its cursor proved
                    // non-empty.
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
                // Each text column falls back to a fixed placeholder when null and has any
                // "<unknown>" marker replaced by that same placeholder, with "1900" used for the
                // date.
                do {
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
                        // Example: "215000" parses to 215000 ms and passes the check below;
                        // "Unknown Duration" fails to parse and becomes 1000, which also passes.
                        try {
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
                    // Rows shorter than one second, such as a duration of "500", are skipped;
                    // insert is only attempted once the duration check passes, and k counts
                    // successful inserts.
                    if (this.durationMillis > 999 && this.database.insert("tbl_radio", this.values)) {
                        k++;
                    }
                } while (cur.moveToNext());
            }
            // Any inserted row triggers a reload with the "MusicVideos" filters so the spinner
            // shows the imported items; with none, only showError is called.
            if (k > 0) {
                this.categoryFilter = "MusicVideos";
                this.countryFilter = "MusicVideos";
                loadStations("MusicVideos", "MusicVideos");
            } else {
                showError("<No Data>");
            }
            // Leaves the shared ContentValues empty for its next user.
            this.values.clear();
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Returns the four game settings in a fixed order, or four defaults when none are stored. The
     * query sorts by settingname, so positions 0 to 3 hold astr_level, bstr_size, cstr_spin_style
     * and dstr_game_control, matching the defaults "fair", "3x3", "Numbers" and "0". If only some
     * rows exist, the shorter list is returned unpadded; if the query throws, the result is the
     * single entry "No good".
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
     * Returns the filter setting values by position and sets connectDuration as a side effect.
     * With no rows it returns four defaults and sets 25000 ms; with one to four rows the list
     * comes back as is and the duration falls back to 25000. The query has no ORDER BY, so
     * positions follow the order the database returns, and exceptions are not caught here.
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
     * Copies the solution row with the given number from tbl_suokudo into tbl_suokudosln and then
     * calls restoreGame. The number is placed directly into the WHERE clause and later parsed with
     * Integer.valueOf, so it must be a plain integer string. No row means nothing is copied and
     * restoreGame is not called; an exception also skips restoreGame and is swallowed.
     */
    public final void importSolutions(String solutionNumvber) {
        try {
            // Limit 1 means the loop below runs at most once; the columns come back joined with
            // "^" in the order listed.
            ArrayList users = this.database.queryRows(27, " where isolution = " + solutionNumvber + " Limit 1", "select snumbers,rownumber,game_type,game_size,compnumids,gamelevel,slnnumbers from tbl_suokudo ");
            if (users.isEmpty()) {
                return;
            }
            this.values.clear();
            int yy = users.size();
            for (int i = 0; i < yy; i++) {
                // Indexes 0, 1, 4, 5 and 6 are copied; game_type and game_size at 2 and 3 are not,
                // and gamelevel at 5 is stored under the key "gametype".
                String[] res = ((String) users.get(i)).split("\\^");
                this.values.put("snumbers", res[0]);
                this.values.put("isolution", Integer.valueOf(solutionNumvber));
                this.values.put("rownumber", res[1]);
                this.values.put("compnumids", res[4]);
                this.values.put("slnnumbers", res[6]);
                this.values.put("gametype", res[5]);
                // After a failed insert showError is called and the loop ends, but restoreGame
                // below still runs.
                if (!this.database.insert("tbl_suokudosln", this.values)) {
                    showError("Error in creating solution!");
                    break;
                }
            }
            restoreGame();
        } catch (Exception th) {
        }
    }

    /**
     * Counts how often each of the nine symbol positions occurs in cellFlags and shows the totals
     * in a dialog labelled for the current board. wordLength sets how many counts appear ("2"
     * shows four, "6" six, "9" nine) and gameType picks the labels; any other value leaves just
     * the "Current counts : " prefix. Both must be non-null, since a string switch on null throws,
     * and the view argument is not read.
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
        // Example: cellFlags "1", "a", "3", "x" gives sq1 = 2 and sq3 = 1, while "x" maps to -1
        // and is skipped; a null entry makes the switch throw, and nothing here catches it.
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
        // All nine counts are computed, but only those named by the chosen label set are shown;
        // with wordLength "2" the counts for positions five to nine are dropped.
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
        // The prefix and the label text are joined into the dialog message.
        String hintText = xxx.append(holdrows.toString()).toString();
        try {
            // Failures while building or showing the dialog are ignored, so no message appears.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage(hintText);
            builder.setPositiveButton("ok", new DismissDialogListener(1));
            builder.create().show();
        } catch (Exception th) {
        }
    }

    /**
     * Passes 3 and the prompt text to showConfirmDialog and does nothing else; the view argument
     * is not read.
     */
    public void hintclue(View view) {
        String msg = "Reveal a value to help solve the game.?";
        showConfirmDialog(3, msg);
    }
}
