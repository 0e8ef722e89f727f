/*
 * Reads inputs from the inflated view passed in, writes them into the shared Sudoku screen's
 * fields, database and tasks, and then triggers the matching screen action. Kinds 0 and 1 reuse
 * the screen's gameSpinner field as a scratch reference for each spinner they read, so after such
 * a click it points at the last spinner touched. The game mode string set by a start click decides
 * which loader and which upload payload a later load click uses.
 */
package app.sudoku.listeners;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.evlavex.GameLoadTask;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Kind 0 starts a new game, kind 1 loads and/or uploads a game,
 * any other kind saves the radio settings and stations.
 */
public final class SudokuDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; every other value runs the settings branch.
     */
    public final int kind;

    public final Sudoku sudoku;

    /**
     * Every input is looked up in this view by id, so it must be the view inflated for this kind's
     * dialog layout.
     */
    public final View view;

    public SudokuDialogClickListener(Sudoku sudoku, View view, int i) {
        this.kind = i;
        this.sudoku = sudoku;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                Sudoku sudoku = this.sudoku;
                sudoku.gameSpinner = (Spinner) view.findViewById(R.id.spingame);
                // The mode is the game spinner's position as a string; for example, position 4
                // gives "4". The load branch below acts only on "0", "3" and "4".
                sudoku.gameMode = String.valueOf(sudoku.gameSpinner.getSelectedItemPosition());
                // Arguments are evaluated left to right, so the decimal, size and style spinners
                // are read in that order, and each read reassigns gameSpinner.
                sudoku.startgame((sudoku.gameSpinner = (Spinner) view.findViewById(R.id.spindecs)).getSelectedItem().toString(),
                        (sudoku.gameSpinner = (Spinner) view.findViewById(R.id.spinsize)).getSelectedItem().toString(),
                        (sudoku.gameSpinner = (Spinner) view.findViewById(R.id.spinstyle)).getSelectedItem().toString(),
                        sudoku.gameMode, false);
                break;
            }
            case 1: {
                Sudoku sudoku = this.sudoku;
                CheckBox checkBox = view.findViewById(R.id.chk_upload);
                sudoku.gameSpinner = (Spinner) view.findViewById(R.id.spinload);
                String selectedGame = sudoku.gameSpinner.getSelectedItem().toString();
                // Entries carry an id before a dash, so "12 - Easy" gives the marker "12". Entries
                // without a dash get -99, which skips loading.
                if (selectedGame.contains("-")) {
                    sudoku.emptyMarker = selectedGame.split("\\-")[0].trim();
                } else {
                    sudoku.emptyMarker = "-99";
                }
                if (!sudoku.emptyMarker.equals("-99")) {
                    String gameMode = sudoku.gameMode;
                    // Mode 0 asks for confirmation first, mode 4 calls startNewGame and mode 3
                    // calls startNewWordGame with the marker; any other mode loads nothing.
                    switch (gameMode) {
                        case "0":
                            sudoku.confirmLoadGame(sudoku.emptyMarker);
                            break;
                        case "4":
                            sudoku.startNewGame("", true, sudoku.emptyMarker);
                            break;
                        case "3":
                            sudoku.startNewWordGame("", true, sudoku.emptyMarker);
                            break;
                    }
                }
                // The upload check is separate from the load above and runs even when no game was
                // selected.
                if (checkBox.isChecked()) {
                    String numberText = "0";
                    String wordText = "";
                    String gameMode2 = sudoku.gameMode;
                    switch (gameMode2) {
                        case "4":
                            numberText = ((TextView) view.findViewById(R.id.txtnum)).getText().toString();
                            break;
                        case "3":
                            wordText = ((TextView) view.findViewById(R.id.txtword)).getText().toString();
                            break;
                    }
                    Boolean hasData = false;
                    GameLoadTask gameLoadTask = new GameLoadTask(sudoku, 1);
                    // Slots are cleared before the payload is built, so only this upload's data is
                    // in them when the task runs.
                    sudoku.gameSlots.clear();
                    String gameMode3 = sudoku.gameMode;
                    // The mode string maps to an upload kind: 0 uploads stored rows, 1 typed
                    // number text and 2 typed word text. Any other mode stays at -1 and uploads
                    // nothing.
                    byte uploadKind = -1;
                    switch (gameMode3) {
                        case "0":
                            uploadKind = 0;
                            break;
                        case "4":
                            uploadKind = 1;
                            break;
                        case "3":
                            uploadKind = 2;
                            break;
                    }
                    switch (uploadKind) {
                        case 0:
                            // Mode 0 uploads the stored solution rows in row order. When there are
                            // any, it appends one trailing entry of word length and game type
                            // joined by ^; for example, length 9 and type 2 give "9^2".
                            sudoku.gameSlots = sudoku.database.queryRows(27, "", "Select snumbers,rownumber,slnnumbers,gametype,compnumids,isolution from tbl_suokudosln order by rownumber");
                            if (!sudoku.gameSlots.isEmpty()) {
                                sudoku.gameSlots.add(sudoku.wordLength + "^" + sudoku.gameType);
                                sudoku.currentIndex = 0;
                                hasData = true;
                                break;
                            } else {
                                sudoku.showError("No current game to upload!");
                                break;
                            }
                        case 1:
                            sudoku.currentIndex = 0;
                            if (numberText != null) {
                                // Typed text must be longer than 4 characters, so 5 characters
                                // pass and 4 fail. Shorter text uploads nothing and shows no
                                // error.
                                if (numberText.length() > 4) {
                                    sudoku.gameSlots.add(numberText);
                                    hasData = true;
                                    break;
                                }
                            }
                            break;
                        case 2:
                            sudoku.currentIndex = 0;
                            if (wordText != null) {
                                if (wordText.length() > 4) {
                                    sudoku.gameSlots.add(wordText);
                                    hasData = true;
                                    break;
                                }
                            }
                            break;
                    }
                    // The task runs only when there is a payload and a network that is active or
                    // connecting. A missing manager or network shows an error instead.
                    if (hasData) {
                        ConnectivityManager connectivityManager = sudoku.connectivityManager;
                        if (connectivityManager == null) {
                            sudoku.showError("No Network found.");
                            return;
                        }
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                            sudoku.showError("No Network found.");
                        } else {
                            gameLoadTask.execute();

                        }
                    }
                }
                break;
            }
            default: {
                Sudoku sudoku = this.sudoku;
                ContentValues contentValues = sudoku.values;
                sudoku.checkBox = view.findViewById(R.id.chk_unq1);
                // Each checkbox sets both a Boolean on the screen and a 1 or 0 that is stored in
                // the settings table.
                int randomPlay = 1;
                if (sudoku.checkBox.isChecked()) {
                    sudoku.isLoading = Boolean.TRUE;
                } else {
                    sudoku.isLoading = Boolean.FALSE;
                    randomPlay = 0;
                }
                sudoku.checkBox = view.findViewById(R.id.chk_popup1);
                int contPlay = 1;
                if (sudoku.checkBox.isChecked()) {
                    sudoku.allowNextStation = Boolean.TRUE;
                } else {
                    sudoku.allowNextStation = Boolean.FALSE;
                    contPlay = 0;
                }
                Spinner durationSpinner = view.findViewById(R.id.spn_duration);
                String duration = durationSpinner.getSelectedItem().toString();
                Spinner countrySpinner = view.findViewById(R.id.spn_country);
                sudoku.countryFilter = countrySpinner.getSelectedItem().toString();
                Spinner categorySpinner = view.findViewById(R.id.spn_category);
                sudoku.categoryFilter = categorySpinner.getSelectedItem().toString();
                // Seconds become milliseconds by appending three zeros to the text, so "30" gives
                // 30000. Non-numeric text throws NumberFormatException out of the click.
                sudoku.connectDuration = Long.parseLong(duration + "000");
                contentValues.clear();
                String[] settingArgs = {"randomplay"};
                contentValues.put("valuetxt", Integer.valueOf(randomPlay));
                // The remaining settings are written only if the randomplay update reports
                // success, and their own update results are ignored.
                if (sudoku.database.update("tbl_settings", contentValues, "settingname = ? ", settingArgs)) {
                    contentValues.clear();
                    contentValues.put("valuetxt", Integer.valueOf(contPlay));
                    settingArgs[0] = "contplay";
                    sudoku.database.update("tbl_settings", contentValues, "settingname = ? ", settingArgs);
                    contentValues.clear();
                    contentValues.put("valuetxt", duration);
                    settingArgs[0] = "conect_duration";
                    sudoku.database.update("tbl_settings", contentValues, "settingname = ? ", settingArgs);
                    contentValues.clear();
                    // Single quotes are doubled so the name fits inside the quoted SQL literal;
                    // for example, Cote d'Ivoire becomes Cote d''Ivoire. The first returned value
                    // is stored as the country setting, and an empty result makes get(0) throw.
                    ArrayList rows = sudoku.database.queryRows(17, "where country = '" + sudoku.countryFilter.replace("'", "''") + "'", " tbl_country ");
                    contentValues.put("valuetxt", (String) rows.get(0));
                    settingArgs[0] = "usr_fil_country";
                    sudoku.database.update("tbl_settings", contentValues, "settingname = ? ", settingArgs);
                    contentValues.clear();
                    rows.clear();
                    rows = sudoku.database.queryRows(17, "where category = '" + sudoku.categoryFilter.replace("'", "''") + "'", " tbl_categories ");
                    contentValues.put("valuetxt", (String) rows.get(0));
                    settingArgs[0] = "usr_fil_cat";
                    sudoku.database.update("tbl_settings", contentValues, "settingname = ? ", settingArgs);
                }
                sudoku.searchEdit = view.findViewById(R.id.txt_station);
                String station = sudoku.searchEdit.getText().toString();
                // The station text is stored as entered, only when it passes the playable check
                // and a country row id greater than -99 is set; any failure is ignored.
                if (Sudoku.isPlayableFile(station.toLowerCase(Locale.US)) && sudoku.countryId > -99) {
                    try {
                        sudoku.tableName = "";
                        contentValues.clear();
                        contentValues.put("station", station);
                        sudoku.tableName = "tbl_radio";
                        sudoku.whereClause = "iautoid = ? ";
                        // Writes the typed station into the tbl_radio row whose iautoid equals the
                        // screen's countryId.
                        sudoku.database.update(sudoku.tableName, contentValues, sudoku.whereClause, new String[]{String.valueOf(sudoku.countryId)});
                    } catch (Exception ignored) {

                    }
                }
                sudoku.searchEdit = view.findViewById(R.id.txt_new_cat);
                String newCategory = sudoku.searchEdit.getText().toString();
                sudoku.searchEdit = view.findViewById(R.id.txt_new_sub);
                String newSubcategory = sudoku.searchEdit.getText().toString();
                // Category and subcategory are saved only when typed; saveCategoryValue gets 0 for
                // a category and 1 for a subcategory.
                if (newCategory.length() > 0) {
                    sudoku.saveCategoryValue(0, newCategory);
                }
                if (newSubcategory.length() > 0) {
                    sudoku.saveCategoryValue(1, newSubcategory);
                }
                sudoku.searchEdit = view.findViewById(R.id.txt_new_stat_name);
                String stationName = sudoku.searchEdit.getText().toString();
                sudoku.searchEdit = view.findViewById(R.id.txt_direct);
                String directUrl = sudoku.searchEdit.getText().toString();
                saveStation:
                {
                    // A new station needs both a name and a URL; if either is empty, the whole
                    // block is skipped with no message.
                    if (stationName.length() > 0 && directUrl.length() > 0) {
                        Boolean playable = Sudoku.isPlayableFile(directUrl.toLowerCase(Locale.US));
                        try {
                            if (!playable) {
                                sudoku.showError("Incorrect Url! (don't use mu3,https)");
                                break saveStation;
                            }
                            // Empty country or category filters show the same message as a
                            // rejected URL.
                            if (sudoku.countryFilter.length() <= 0 || sudoku.categoryFilter.length() <= 0) {
                                sudoku.showError("Incorrect Url! (don't use mu3,https)");
                                break saveStation;
                            }
                            contentValues.clear();
                            ArrayList rows = sudoku.database.queryRows(17, "where country = '" + sudoku.countryFilter.replace("'", "''") + "'", " tbl_country ");
                            contentValues.put("country", (String) rows.get(0));
                            rows.clear();
                            // The category row value is looked up the same way as the country
                            // above; the typed URL goes to station and the typed name to location.
                            contentValues.put("category", (String) sudoku.database.queryRows(17, "where category = '" + sudoku.categoryFilter.replace("'", "''") + "'", " tbl_categories ").get(0));
                            contentValues.put("station", directUrl);
                            contentValues.put("location", stationName);
                            if (sudoku.database.insert("tbl_radio", contentValues)) {
                                sudoku.showError("Successfully Saved!");
                            } else {
                                sudoku.showError("Error! Check data,try again!");
                            }
                            // Reached after both the success and the failure message, so the list
                            // is reloaded here and again after the block.
                            sudoku.loadStations(sudoku.categoryFilter, sudoku.countryFilter);
                        } catch (Exception e) {
                            // Any exception leaves the block before the first dismiss, but the
                            // reload and dismiss after the block still run.
                            break saveStation;
                        }
                        dialogInterface.dismiss();
                    }
                }
                sudoku.loadStations(sudoku.categoryFilter, sudoku.countryFilter);

                // This settings branch dismisses the dialog on every path that returns normally,
                // whether or not a station was saved.
                dialogInterface.dismiss();

                break;
            }
        }
    }
}
