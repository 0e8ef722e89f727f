/*
 * Maps numbered choices to item names for three game themes, fills empty board slots, clears the
 * ten digit labels, builds the start dialog, and keeps the play button and connection icon in step
 * with a MusicService's playback state. The fields hold state shared across calls: gameType
 * chooses the name table, board holds slot values, and swipeRefresh2 is the root used to find
 * every view these methods touch. Playback is driven from updatePlayButton, which starts, pauses
 * or refreshes the service. updateStatus then shows the service's status text and repaints the
 * icons for each state code. Most service-facing methods catch and discard all exceptions, so a
 * missing view, a missing service or an unexpected drawable leaves the screen as it was.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ScreenFragment;

import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import host.HostActivity;
import app.sudoku.listeners.MultiActionDialogListener;
import app.sudoku.listeners.SudokuDialogClickListener;
import app.sudoku.listeners.SudokuLevelSpinnerListener;

import java.util.Objects;

public class Sudoku extends ScreenFragment implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    /**
     * gameType must be one of "flags", "animals" or "fruits" for getItemName to return a name; any
     * other non-null value yields an empty string.
     */
    public String boardType, gameType;
    public SwipeRefreshLayout swipeRefresh2;
    public TextView infoText, statusText2;
    public HostActivity activity;
    /**
     * Slot values indexed 0 to 8, where the string "y" marks a slot that trySetSlot may still
     * fill.
     */
    public String[] board;

    
    /**
     * Indexed by currentStep when updatePlayButton starts playback, so it must have an entry at
     * that index.
     */
    public String[] singleArg;
    public String[] answers;
    public Spinner spinner, gameSpinner;
    public int blockCount;

    public Button currentButton;
    public SurfaceView surfaceView;
    /**
     * Kept as a field so that a later updateStatus call can stop the animation that state 4
     * started.
     */
    public AnimationDrawable animation;
    public int currentStep;
    public Integer cellCount;
    public String lastSelection;
    public int cellCount2;
    public Boolean stateFlag;
    public ImageView connectIcon;
    public MusicService musicService;
    /**
     * When false, updatePlayButton does nothing at all.
     */
    public boolean musicEnabled;


    /**
     * Looks up the name in a nested switch, first on gameType and then on itemNum "1" to "9"; for
     * example gameType "fruits" with itemNum "3" returns "orange". An itemNum outside "1" to "9",
     * or an unknown gameType, falls through to the final return of "". gameType must not be null,
     * because a switch on a null String throws NullPointerException.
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
        // Only indices 0 to 8 are handled; any other index skips the switch and returns false. For
        // example, if board[3] is "y", trySetSlot(3, "5") stores "5" and returns true, and a
        // second call returns false because the slot no longer holds "y". A null board, a board
        // shorter than the index, or a null slot throws inside the try, and that is turned into
        // false.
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
     * Blanks labels txt_0 to txt_9 under swipeRefresh2; all ten must exist there, since nothing
     * here catches a failed lookup.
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

    public final void showStartDialog() {

        // The dialog is built with the host activity as its context, so activity must be set
        // before this is called.
        AlertDialog.Builder selectDialog = new AlertDialog.Builder(activity);
        selectDialog.setTitle("Start Game:");

        // Inflated with no parent, so layout parameters from start_layout's root are not applied
        // against a container.
        View view = getInflater().inflate(R.layout.start_layout, null);
        gameSpinner = (Spinner) view.findViewById(R.id.spingame);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity,
                R.array.game_types, R.layout.spinner_txt_1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameSpinner.setAdapter(adapter);
        // Only this first spinner gets an item-selected listener, and that listener also receives
        // the inflated view so it can reach the other spinners.
        gameSpinner.setOnItemSelectedListener(new SudokuLevelSpinnerListener(this, view));

        // gameSpinner is reassigned for each spinner, so after this method it refers to the style
        // spinner, not the game-type spinner.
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
     * Toggles playback. When a player exists and the state is 1, it pauses and shows the
     * start_play image. Otherwise it shows the pause1 image and either starts playback at
     * currentStep or hands off to updatePlayButton2 if audio is already playing. Any failure
     * outside the inner start block, including a null musicService, is swallowed and nothing
     * changes.
     */
    public final void updatePlayButton() {
        try {

            if (musicEnabled) {
                // Throws at once when no service is bound; the outer catch then ends the method
                // quietly.
                Objects.requireNonNull(musicService);
                Boolean isServiceRunning;

                // Counts as running only when a player exists and the state code is 1; any error
                // while reading these is treated as not running.
                try {
                    if (musicService.player == null) {
                        isServiceRunning = false;
                    } else if (musicService.state == 1)
                        isServiceRunning = true;
                    else
                        isServiceRunning = false;
                } catch (Exception e) {
                    isServiceRunning = false;
                }

                if (isServiceRunning) {
                    // The button image changes only if pausePlayback reports success, so a failed
                    // pause leaves the pause1 image in place.
                    if (musicService.pausePlayback()) {
                        currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                        // Drawables are looked up by name at run time. getIdentifier returns 0
                        // when the name is missing, and setBackgroundResource(0) then clears the
                        // background.
                        currentButton.setBackgroundResource(getAppResources().getIdentifier("start_play", "drawable",
                                activity.getPackageName()));
                    }
                } else {

                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getAppResources().getIdentifier("pause1", "drawable",
                            activity.getPackageName()));
                    // The step is read into a local once, so the same value picks the entry from
                    // singleArg and is passed as the step to startPlayback.
                    int currentStep1 = this.currentStep;
                    try {
                        if (!musicService.isPlaying()) {
                            startPlayback(currentStep1, singleArg[currentStep1]);
                            setTryText("Connecting ....");
                        } else {
                            updatePlayButton2();
                        }
                    } catch (Exception exception1) {
                        // Unlike the rest of this method, errors here are reported to the user.
                        // This includes a currentStep outside singleArg's bounds, which throws
                        // ArrayIndexOutOfBoundsException.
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
            // The status text is shown before the state is checked, so it updates even for state
            // codes with no case below.
            String description=musicService.statusMessage;
            setTryText(description);

            // State codes handled: 1 shows pause1 and connect, stops any animation and calls
            // restoreState. 0 shows connect and stops the animation. 2 shows start_play and
            // connect. 3 shows start_play only. 4 shows start_play, calls restoreState and starts
            // the buffer1 animation. 5 shows start_play and calls updatePlayButton2. Any other
            // code changes only the text.
            switch (musicService.state) {
                case 1:
                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getAppResources().getIdentifier("pause1", "drawable",
                            activity.getPackageName()));

                    connectIcon.setBackgroundResource(getAppResources().getIdentifier("connect", "drawable",
                            activity.getPackageName()));

                    // The animation is null until state 4 has run once, so it is checked before
                    // stopping.
                    if (animation != null) {
                        if (animation.isRunning()) {
                            animation.stop();
                        }
                    }
                    restoreState();

                    break;

                case 0:
                    connectIcon.setBackgroundResource(getAppResources().getIdentifier("connect", "drawable",
                            activity.getPackageName()));

                    if (animation != null) {
                        if (animation.isRunning()) {
                            animation.stop();
                        }
                    }

                    break;

                case 2:
                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getAppResources().getIdentifier("start_play", "drawable",
                            activity.getPackageName()));
                    // States 2 and 3 do not stop a running animation, although the connect image
                    // set here replaces the animated background.
                    connectIcon.setBackgroundResource(getAppResources().getIdentifier("connect", "drawable",
                            activity.getPackageName()));

                    break;


                case 3:
                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getAppResources().getIdentifier("start_play", "drawable",
                            activity.getPackageName()));

                    break;

                case 4:
                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getAppResources().getIdentifier("start_play", "drawable",
                            activity.getPackageName()));

                    restoreState();

                    connectIcon.setBackgroundResource(getAppResources().getIdentifier("buffer1", "drawable",
                            activity.getPackageName()));

                    // The cast only works if buffer1 is an animation drawable; otherwise the
                    // ClassCastException is swallowed and animation keeps its old value.
                    animation = (AnimationDrawable) connectIcon.getBackground();
                    animation.start();

                    break;

                case 5:
                    currentButton = swipeRefresh2.findViewById(R.id.btn_play);
                    currentButton.setBackgroundResource(getAppResources().getIdentifier("start_play", "drawable",
                            activity.getPackageName()));
                    // State 5 first resets the button image, then lets updatePlayButton2 adjust it
                    // further.
                    updatePlayButton2();
                    break;
            }
        } catch (Exception e) {
        }
    }
}
