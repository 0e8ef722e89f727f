/*
 * Part of a puzzle-and-media activity: it runs a 9x9 grid puzzle and also sizes video playback and
 * saves player settings. The grid methods share two parallel lists: answerList holds what the
 * player has entered, with "y" for an empty cell, and answers2 holds the solution at the same
 * index. handleMenuChoice restarts, checks, solves or reveals one cell by comparing these lists,
 * then saves progress and recolours the cells that are laid out. For the animals, fruits and flags
 * categories, getImageName and setDrawableBackground show a picture in place of a digit.
 * onSettingsSaved writes dialog choices to tbl_settings through dbHelper2 and then reloads the
 * station list.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The activity acts as its own grid click listener, surface holder callback and seek bar listener,
 * so those callbacks run on this instance and share its fields.
 */
public class Games extends AppCompatActivity implements GridAdapter.ItemClickListener, SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {
    private SurfaceView surfaceView;
    private TextView statusText;
    private MediaController mediaController;
    private Button actionButton;
    private EditText inputText;
    SwipeRefreshLayout swipeRefresh;
    NestedScrollView scrollView;
    private TextView elapsedText;
    private RecyclerView recyclerView;
    private MusicService musicService;
    /**
     * A scratch reference that many methods reassign to whichever cell or timer view they are
     * working on, so it does not keep a given view between calls.
     */
    private TextView activeView;
    private CheckBox checkBox;
    private String[] options;
    /**
     * Built while the instance is initialised, with the activity as context; every database read
     * and write in this code goes through this helper.
     */
    private DatabaseHelper dbHelper2 = new DatabaseHelper(this);
    /**
     * answerList and answers2 run in parallel by cell index, and the check in handleMenuChoice
     * reads answers2.get(i) for each index of answerList, so answers2 must be at least as long.
     */
    private ArrayList<String> itemList = new ArrayList<>();
    private ArrayList<String> answers2 = new ArrayList<>();
    private ArrayList<String> answerList = new ArrayList<>();
    private String category;
    private ContentValues values;
    private String puzzleNumber;
    /**
     * Slots hold "y" while free; setAnswerIfEmpty writes only positions 0 to 8.
     */
    private String[] answers;
    private boolean isReady;
    private Boolean randomPlay;
    private Boolean continuousPlay;
    private long durationMillis2;
    private String stationName;
    private String country;
    private String category2;
    private String directLink;
    private String pendingName;
    private String pendingDirect;
    /**
     * onSettingsSaved saves a typed station only while this is above -99.
     */
    private int autoId;

    /**
     * Fits the video inside the screen and keeps its aspect ratio. It does nothing unless the
     * service exists, isReady is set and the player holds a prepared video, and it swallows any
     * exception.
     */
    private void resizeVideo() {
        try {
            if (musicService != null && isReady) {
                if (musicService.isPrepared() && musicService.isVideo()) {
                    Display display = getWindowManager().getDefaultDisplay();
                    Point screenSize = new Point();
                    display.getSize(screenSize);
                    int screenWidth = screenSize.x;
                    int screenHeight = screenSize.y;
                    float videoWidth = musicService.getPlayer().getVideoWidth();
                    float videoHeight = musicService.getPlayer().getVideoHeight();
                    float videoRatio = videoWidth / videoHeight;
                    float screenRatio = (float) screenWidth / (float) screenHeight;

                    ViewGroup.LayoutParams surfaceParams = surfaceView.getLayoutParams();
                    // A wider video fills the width. For example, a 1920x1080 video on a 1080x1920
                    // screen has ratio 1.78 against 0.56, so it becomes 1080 wide and 1080/1.78,
                    // about 607, high. A 640x480 video on a 1920x1080 screen takes the else branch
                    // and becomes 1.33*1080 = 1440 wide by 1080 high.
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

    /**
     * index picks the action: 0 restarts, 1 checks the entries, 2 fills in the whole solution, and
     * 3 reveals the first empty cell. Any other index does nothing.
     */
    private void handleMenuChoice(Integer index, DialogInterface di, int wmi) {
        boolean wrong=false;
        switch (index) {
            case 0:
                // This is the same delete-then-resetGame sequence that startGame runs, but it does
                // not reload the saved game settings.
                dbHelper2.deleteData("tbl_suokudosln", "", null);

                resetGame();// Restart puzzle

                break;
            case 1:
                // Check for bad answers
                for (int i = 0; i < answerList.size(); i++) {
                    // Only filled cells that differ from the solution count as wrong. An entry of
                    // "3" where the solution is "5" turns red, and an empty "y" cell is never
                    // flagged.
                    if (!answerList.get(i).equals("y") && !answerList.get(i).equals(answers2.get(i))) {
                        // findViewHolderForAdapterPosition returns null for a cell not currently
                        // laid out; such a cell counts as wrong but is not coloured.
                        RecyclerView.ViewHolder wrongHolder = recyclerView.findViewHolderForAdapterPosition(i);
                        if (wrongHolder != null) {
                            activeView = wrongHolder.itemView.findViewById(R.id.info_text);
                            activeView.setTextColor(Color.RED);
                        }
                        // The flag is set even for a cell that is off-screen, so the message can
                        // report errors when no red text is visible.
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

                    // Each cell's answer is stored before the save, so the saved state includes
                    // it. The save runs once per cell, for example 81 times on a 9x9 grid.
                    answerList.set(i,answers2.get(i));
                    saveSudokuProgress(); // Save current state

                    RecyclerView.ViewHolder downHolder = recyclerView.findViewHolderForAdapterPosition(i);
                    // A cell not laid out has no view to fill; its answer is stored above.
                    if (downHolder == null) {
                        continue;
                    }
                    activeView = downHolder.itemView.findViewById(R.id.info_text);

                    activeView.setText(answers2.get(i));

                    // Picture categories show the image for the answer. Other categories go
                    // through setCellEnabled first, which sets black text, and then get blue text;
                    // that order marks the cell as filled by the solver.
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
                // Once the full solution is shown, the activity stops receiving time-tick
                // broadcasts.
                unregisterTimeTickReceiver();
                break;
            case 3:
                // Reveal the first empty cell
                for (int i = 0; i < answerList.size(); i++) {

                    // Only the first empty cell is revealed. Both breaks below leave the loop, so
                    // one reveal happens per call whether or not the cell is laid out.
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
                        // The value read back from the view equals answers2.get(i), so the stored
                        // entry matches the solution.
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
    /**
     * Maps the digits "1" to "9" to drawable names for the picture categories; for example, "7" in
     * fruits gives "apple". Any other digit or category returns the empty string.
     */
    private String getImageName(String a){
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
        // Positions outside 0 to 8 return false without touching the array. A slot that is already
        // filled, or any exception while reading it, also returns false.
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
    /**
     * Reads the settings dialog, writes each choice to its named row in tbl_settings, saves any
     * new station, category or subcategory, and then reloads the stations and closes the dialog.
     */
    private void onSettingsSaved(View view, DialogInterface di, int which) {
        checkBox = view.findViewById(R.id.chk_unq1);
        boolean randomChecked = checkBox.isChecked();
        Integer firstColumn = 0;
        int randomValue;
        // The checkbox state is kept both as a Boolean field and as 1 or 0 for the database
        // column.
        if (randomChecked) {
            randomPlay = Boolean.TRUE;
            randomValue = 1;
        } else {
            randomPlay = Boolean.FALSE;
            randomValue = 0;
        }
        int continuousValue;
        checkBox = view.findViewById(R.id.chk_popup1);
        if (checkBox.isChecked()) {
            continuousPlay = Boolean.TRUE;
            continuousValue = 1;
        } else {
            continuousPlay = Boolean.FALSE;
            continuousValue = 0;
        }
        String duration = ((Spinner) view.findViewById(R.id.spn_duration)).getSelectedItem().toString();
        country = ((Spinner) view.findViewById(R.id.spn_country)).getSelectedItem().toString();
        category2 = ((Spinner) view.findViewById(R.id.spn_category)).getSelectedItem().toString();
        // The spinner gives seconds, and appending "000" turns them into milliseconds, so "30"
        // becomes 30000. Text that is not a number makes parseLong throw NumberFormatException.
        durationMillis2 = Long.parseLong(duration + "000");
        values.clear();
        String[] whereArgs = {"randomplay"};
        values.put("valuetxt", Integer.valueOf(randomValue));
        // The remaining settings are written only if the randomplay update succeeds. The same
        // ContentValues and whereArgs are cleared and reused for each row.
        if (dbHelper2.updateData("tbl_settings", values, "settingname = ? ", whereArgs)) {
            values.clear();
            values.put("valuetxt", Integer.valueOf(continuousValue));
            whereArgs[0] = "contplay";
            dbHelper2.updateData("tbl_settings", values, "settingname = ? ", whereArgs);
            values.clear();
            values.put("valuetxt", duration);
            whereArgs[0] = "conect_duration";
            dbHelper2.updateData("tbl_settings", values, "settingname = ? ", whereArgs);
            values.clear();
            // Single quotes are doubled so that the name stays inside the quoted SQL literal;
            // "d'Ivoire" becomes "d''Ivoire". The first element of the result is stored as the
            // setting, and an empty result makes get(0) throw IndexOutOfBoundsException.
            ArrayList countryIds = dbHelper2.getData(17, "where country = '" + country.replace("'", "''") + "'", " tbl_country ", firstColumn);
            values.put("valuetxt", (String) countryIds.get(0));
            whereArgs[0] = "usr_fil_country";
            dbHelper2.updateData("tbl_settings", values, "settingname = ? ", whereArgs);
            values.clear();
            countryIds.clear();
            // This is the same quoting and first-element lookup as above, applied to the category
            // table.
            ArrayList categoryIds = dbHelper2.getData(17, "where category = '" + category2.replace("'", "''") + "'", " tbl_categories ", firstColumn);
            values.put("valuetxt", (String) categoryIds.get(0));
            whereArgs[0] = "usr_fil_cat";
            dbHelper2.updateData("tbl_settings", values, "settingname = ? ", whereArgs);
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
        // The second argument is 0 for the new category field and 1 for the new subcategory field;
        // empty fields are skipped.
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
        // Because && short-circuits, saveStation runs only when both the name and the link are
        // non-empty.
        if (newStationName.length() > 0 && newDirectLink.length() > 0 && saveStation(newStationName, newDirectLink)) {
            di.dismiss();
        }
        // The list is reloaded with the spinner choices and the dialog is dismissed whether or not
        // anything was saved, so the dismiss above only closes it earlier.
        loadStations(category2, country, "");
        di.dismiss();
    }
    // Picks the background of the 3x3 box that holds the given cell of the 9x9 grid
    private void setBoxBackground(TextView view, String text){

        int j = Integer.parseInt(text);
        // For example, 40 is row 4, column 4, which is box (1,1), so it gets box_rect1. An index
        // outside 0 to 80 leaves the background unchanged, and text that is not a number throws
        // NumberFormatException.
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
    /**
     * Shows the picture for a digit and makes the text transparent, so the digit is hidden behind
     * the image. getIdentifier returns 0 when no drawable matches, such as for an empty name, and
     * a resource id of 0 clears the background.
     */
    private void setDrawableBackground(TextView view, String text){

        try {
            String imageName = getImageName(text);
            int resId = getResources().getIdentifier(imageName, "drawable", getPackageName());

            view.setBackgroundResource(resId);
            view.setTextColor(Color.TRANSPARENT);

        } catch (Exception e) {
        }
    }

    /**
     * Sets the text colour for the category: transparent for picture categories so the digit stays
     * hidden, and black otherwise. Passing true makes the cell clickable, while false leaves
     * clickability as it was. Views that are not TextViews are ignored, and activeView is left
     * pointing at the cell.
     */
    private void setCellEnabled(View view, Boolean nowEnable){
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
    /**
     * Formats whole seconds as minutes and zero-padded seconds, so 125 becomes "2:05". The US
     * locale keeps ASCII digits.
     */
    private void updateTimer (int secs) {
        activeView = (TextView) findViewById(R.id.txt_timer);

        int minutes = secs/60;
        secs = secs%60;
        activeView.setText(String.format(java.util.Locale.US,"%d:%02d", minutes, secs));

        activeView=(TextView) findViewById(R.id.txt_timer);
    }
    /**
     * Blanks the nine text views txt_1 to txt_9.
     */
    private void clearInfoTexts(){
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
    /**
     * Runs the storage permission check and then closes the dialog that called it.
     */
    private void onResetClicked(DialogInterface dialogInterface1, int i1) {
        checkStoragePermission();
        dialogInterface1.dismiss();
    }
    /**
     * Anchors a media controller to the video surface and lets it control musicService. Its
     * previous and next buttons call onPlayClick and onStopClick. Any exception is swallowed, so
     * on failure the controller may not appear.
     */
    private void setupMediaController(){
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
    /**
     * Loads the saved game settings, clears tbl_suokudosln, resets the grid, and applies the
     * level, size, type and puzzle number found at indexes 0 to 3. Any exception is swallowed.
     */
    public void startGame() {
        try {
            ArrayList<String> savedGame = getSavedGame();
            // Starting from an empty list, the defaults give level "fair", size "3x3", type
            // "Numbers" and puzzle "0".
            if(savedGame.size()<2) { // Fall back to default game settings
                savedGame.add("fair");
                savedGame.add("3x3");
                savedGame.add("Numbers");
                savedGame.add("0");
            }

            dbHelper2.deleteData("tbl_suokudosln","", null);

            resetGame(); // Start fresh

            // puzzleNumber is set before applyGameMode runs, so that method can read the current
            // puzzle number.
            puzzleNumber = savedGame.get(3);
            applyGameMode(savedGame.get(0),savedGame.get(1),savedGame.get(2),savedGame.get(3));

        }catch (Exception e){
        }
    }

}
