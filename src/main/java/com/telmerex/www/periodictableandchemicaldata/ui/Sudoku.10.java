/*
 * Drives a game screen that also controls media playback. startPlayback hands the playlist and
 * flags to the music service and then arms a one-second callback through scheduleTick. The surface
 * callbacks attach the service's media player to this screen's surface and record in isSelected
 * whether the surface exists. start_chk guards a new game behind a confirmation dialog while saved
 * records exist. chooseMove and resetGame2 share the board array, where "y" marks an empty cell
 * and "x" or "o" a taken one. undo pops the newest "cell=value" entry from cellStates, restores
 * that cell on an 81-cell grid and saves progress.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import app.dispatch.Dispatcher;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import screen.ScreenFragment;

import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import host.HostActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.evlavex.ChemDatabaseHelper;

import app.sudoku.listeners.DismissDialogListener;
import app.sudoku.listeners.MultiActionDialogListener;

public class Sudoku extends ScreenFragment implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    public TextView infoText;
    public int currentPage, blockCount;
    public String gameType,wordLength,gameMode;
    public RecyclerView recyclerView;
    /**
     * Posted by scheduleTick through handler one second after each call.
     */
    public final Runnable errorCallback;
    /**
     * isSelected is true between surfaceCreated and surfaceDestroyed; isLoading and
     * allowNextStation are copied to the music service by startPlayback; resetGame2 clears flagA.
     */
    public Boolean isSelected,isLoading,allowNextStation,flagA;
    public final Handler handler;
    public boolean isLoading2;
    public SwipeRefreshLayout swipeRefresh2;
    public int cellCount3;
    /**
     * start_chk treats any element in this list as a game in progress.
     */
    public ArrayList gameRecords = new ArrayList();
    public final String[] whereArgs;
    /**
     * Cells hold "y" for empty or "x"/"o" for a taken cell; chooseMove scans it and resetGame2
     * refills it.
     */
    public final String board[];
    /**
     * Undo stack of "index=value" strings, newest last; a value of "99" stands for a blank cell.
     */
    public final ArrayList cellStates = new ArrayList();
    /**
     * chooseMove compares cellCount with answers.length to choose fixed opening replies and passes
     * it to findHintCell; a null cellCount makes chooseMove return 0 through its catch.
     */
    public Integer cellCount,elapsedSeconds;
    public ProgressBar progressBar;
    public TextView statusText2;
    public Dispatcher boardController;
    public MusicService musicService;
    public SeekBar seekBar;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public String boardType,lastSelection;
    /**
     * Only the length of this array is read here, as the opening test in chooseMove.
     */
    public final String answers[];
    /**
     * Restarted at 0 by every scheduleTick call.
     */
    public long lastTick;
    /**
     * startPlayback assigns this reference to the service, so both sides then hold the same list
     * object.
     */
    public final ArrayList playlist;
    public ChemDatabaseHelper database;
    public HostActivity activity;

    /**
     * Entries without "|" do nothing. The second "|"-separated field goes to connectStation, e.g.
     * "a|b|c" connects with "b". On success the navigation is unhidden, the service gets the
     * playlist, position and both flags, and the seek bar restarts at 0 of 100. scheduleTick runs
     * whether or not the connection succeeded. An entry ending in "|" splits into one element, so
     * indexing [1] throws and the catch ends the call silently, as a null entry does too.
     */
    public final void startPlayback(int position, String entry) {
        try {
            if (entry.contains("|")) {
                if (connectStation(entry.split("\\|")[1]).booleanValue()) {
                    setNavigationHidden(Boolean.FALSE);
                    MusicService musicService = this.musicService;
                    ArrayList tracks = this.playlist;
                    Boolean allowNext = this.allowNextStation;

                    // Plain field writes on the service object; the service reads these values
                    // rather than copies made here.
                    musicService.playlist = tracks;
                    musicService.position = position;
                    musicService.isLoading = this.isLoading;
                    musicService.allowNextStation = allowNext;
                    this.seekBar.setProgress(0);
                    this.seekBar.setMax(100);
                }
                scheduleTick();
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * With any saved record the method only asks for confirmation and returns; the Yes listener
     * receives this fragment. Otherwise modes "1" and "2" reset the game before the start dialog,
     * while "0" or any other value goes straight to showStartDialog. A null gameMode throws from
     * hashCode, and nothing here catches it.
     */
    public void start_chk(View view) {
        if (this.gameRecords.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage("Game in Progress, Delete Game to Proceed ?");
            builder.setPositiveButton("Yes", new MultiActionDialogListener(1, this));
            builder.setNegativeButton("Cancel", new DismissDialogListener(1));
            builder.create().show();
            return;
        }
        // The hashCode switch is the usual form of a switch on strings: "0", "1" and "2" hash to
        // 48, 49 and 50, and equals confirms the match because different strings can share a hash.
        // 65535 is a value no case assigns, so an unmatched mode skips both resets.
        char modeIndex = 65535;
        switch (this.gameMode.hashCode()) {
            case 48:
                if (this.gameMode.equals("0")) {
                    modeIndex = 0;
                    break;
                }
                break;
            case 49:
                if (this.gameMode.equals("1")) {
                    modeIndex = 1;
                    break;
                }
                break;
            case 50:
                if (this.gameMode.equals("2")) {
                    modeIndex = 2;
                    break;
                }
                break;
        }

        if (modeIndex == 1) {
            resetGame();
        } else if (modeIndex == 2) {
            resetGame();
        }
        showStartDialog();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Uses the surfaceHolder field rather than the parameter; with no service or no player yet
     * only the flag changes.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        MusicService musicService = this.musicService;
        if (musicService != null) {
            MediaPlayer mediaPlayer = musicService.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(this.surfaceHolder);
            }
        }
        this.isSelected = Boolean.TRUE;
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.isSelected = Boolean.FALSE;
    }

    // Picks the cell for the next move of the given side; -1 and -2 report a won or drawn game
    public final Integer chooseMove(String side) {
        // The scan builds comma-separated index lists, e.g. a board starting x,y,o gives xCells
        // "0", oCells "2" and emptyCells "1,..."; each trailing comma is trimmed before the lists
        // are passed on.
        String[] cells = this.board;
        StringBuilder emptyCells = new StringBuilder();
        StringBuilder xCells = new StringBuilder();
        StringBuilder oCells = new StringBuilder();
        StringBuilder winnerText = new StringBuilder();
        int cellTotal;
        int xCount = 0;
        int oCount = 0;
        String[] xPositions;
        String[] oPositions;
        boolean playsX;

        try {
            // Any exception in this first phase, such as a null swipeRefresh2 or a null cellCount
            // unboxed into cellTotal, returns 0.
            TextView possibleValues = (TextView) this.swipeRefresh2.findViewById(R.id.txt_possiblevalues);
            cellTotal = this.cellCount;

            for (int i = 0; i < cells.length; i++) {
                if (cells[i].equals("y")) {
                    emptyCells.append(i);
                    emptyCells.append(",");
                }
                if (cells[i].equals("x")) {
                    xCells.append(i);
                    xCells.append(",");
                    xCount++;
                }
                if (cells[i].equals("o")) {
                    oCells.append(i);
                    oCells.append(",");
                    oCount++;
                }
            }

            if (xCells.toString().endsWith(",")) {
                xCells = new StringBuilder(xCells.substring(0, xCells.length() - 1));
            }
            if (oCells.toString().endsWith(",")) {
                oCells = new StringBuilder(oCells.substring(0, oCells.length() - 1));
            }
            if (emptyCells.toString().endsWith(",")) {
                emptyCells = new StringBuilder(emptyCells.substring(0, emptyCells.length() - 1));
            }

            // A result is only checked once x holds two or more cells. checkWinner's text is read
            // as "...|side" for a win and "99" for a draw: "...|o" shows "O Player Wins Game !"
            // and returns -1, "99" shows "Drawn game!" and returns -2, anything else lets play
            // continue.
            if (xCount > 1) {
                String winner = checkWinner();
                if (winner.contains("|") || winner.equals("99")) {
                    String winnerSide = "";
                    if (winner.contains("|")) {
                        winnerSide = winner.split("\\|")[1];
                    }
                    if (!winner.equals("99")) {
                        possibleValues.setText(winnerText.append(winnerSide.toUpperCase()).append(" Player Wins Game !"));
                        return -1;
                    }
                    possibleValues.setText("Drawn game!");
                    return -2;
                }
            }

            // Both arrays start as nine nulls and are replaced only when that side has at least
            // one cell.
            xPositions = new String[9];
            oPositions = new String[9];

            if (xCells.length() > 0) {
                xPositions = xCells.toString().split(",");
            }

            if (oCells.length() > 0) {
                oPositions = oCells.toString().split(",");
            }

            playsX = side.equals("x");
        } catch (Exception unused) {
            return 0;
        }

        String[] answers = this.answers;
        try {
            // For x on an empty board, a cellCount equal to answers.length maps randomInt(8)
            // through a fixed table, e.g. 7 gives cell 2 and 1 gives cell 8, with unlisted draws
            // giving 0; without that match the random value itself is the cell.
            if (playsX) {
                if (xCount == 0) {
                    if (oCount == 0) {
                        if (this.cellCount == answers.length) {
                            int randomInt = ChemDatabaseHelper.randomInt(8);
                            switch (randomInt) {
                                case 0:
                                    return 4;
                                case 1:
                                    return 8;
                                case 3:
                                    return 4;
                                case 6:
                                    return 4;
                                case 7:
                                    return 2;
                                case 8:
                                    return 6;
                                default:
                                    return 0;
                            }
                        }

                        return ChemDatabaseHelper.randomInt(8);
                    }

                    // After a single o the reply depends on its cell: 0, 2, 6 or 8 give 4, 1 gives
                    // 2, 4 or 5 give 8, 7 gives 6 and 3 gives 0; without the cellCount match the
                    // first empty cell is taken. Two or more o with no x returns 0.
                    if (oCount == 1 && oPositions.length > 0) {
                        int firstO = Integer.parseInt(oPositions[0]);
                        if (this.cellCount == answers.length) {
                            switch (firstO) {
                                case 0:
                                case 2:
                                case 6:
                                case 8:
                                    return 4;
                                case 1:
                                    return 2;
                                case 4:
                                case 5:
                                    return 8;
                                case 7:
                                    return 6;
                                default:
                                    return 0;
                            }
                        }

                        for (int i = 0; i < cells.length; i++) {
                            if (cells[i].equals("y")) {
                                return i;
                            }
                        }
                    }
                    return 0;
                }

                // Once x has a cell the order is fixed: complete a line of x via findHintCell,
                // then findWinningCell for "o", then findHintCell on o's cells, then the first
                // empty cell. Each helper reports no result as -99, which is also returned when no
                // cell is empty.
                Integer hintCell = findHintCell(cellTotal, xCells.toString(), emptyCells.toString());
                if (hintCell != -99) {
                    return hintCell;
                }

                Integer winningCell = findWinningCell(emptyCells.toString(), "o");
                if (winningCell != -99) {
                    return winningCell;
                }

                Integer blockingCell = findHintCell(cellTotal, oCells.toString(), emptyCells.toString());
                if (blockingCell != -99) {
                    return blockingCell;
                }

                for (int i = 0; i < cells.length; i++) {
                    if (cells[i].equals("y")) {
                        return i;
                    }
                }
                return -99;
            }

            // Any side other than "x" plays as o and mirrors the branch above with the roles
            // swapped.
            if (oCount != 0) {
                Integer hintCell = findHintCell(cellTotal, oCells.toString(), emptyCells.toString());
                if (hintCell != -99) {
                    return hintCell;
                }

                Integer winningCell = findWinningCell(emptyCells.toString(), "x");
                if (winningCell != -99) {
                    return winningCell;
                }

                Integer blockingCell = findHintCell(cellTotal, xCells.toString(), emptyCells.toString());
                if (blockingCell != -99) {
                    return blockingCell;
                }

                for (int i = 0; i < cells.length; i++) {
                    if (cells[i].equals("y")) {
                        return i;
                    }
                }
                return -99;
            }

            // Same opening table as for x on an empty board.
            if (xCount == 0) {
                if (this.cellCount == answers.length) {
                    int randomInt = ChemDatabaseHelper.randomInt(8);
                    switch (randomInt) {
                        case 0:
                            return 4;
                        case 1:
                            return 8;
                        case 3:
                            return 4;
                        case 6:
                            return 4;
                        case 7:
                            return 2;
                        case 8:
                            return 6;
                        default:
                            return 0;
                    }
                }

                return ChemDatabaseHelper.randomInt(8);
            }

            // Reaching here means o has no cells, so only exactly one x gets a reply; any other
            // count returns 0.
            if (xCount != 1 || xPositions.length <= 0) {
                return 0;
            }

            // Example: x alone on cell 0 with cellCount equal to answers.length returns 4; x on
            // cell 4 returns 8.
            int firstX = Integer.parseInt(xPositions[0]);
            if (this.cellCount == answers.length) {
                switch (firstX) {
                    case 0:
                        return 4;
                    case 1:
                        return 2;
                    case 2:
                        return 4;
                    case 3:
                    default:
                        return 0;
                    case 4:
                        return 8;
                    case 5:
                        return 8;
                    case 6:
                        return 4;
                    case 7:
                        return 6;
                    case 8:
                        return 4;
                }
            }

            for (int i = 0; i < cells.length; i++) {
                if (cells[i].equals("y")) {
                    return i;
                }
            }
            return 0;
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Refills every board cell with the "y" marker that chooseMove treats as empty and resets the
     * two side strings and flagA; an exception ends the reset silently, after the strings may
     * already have changed.
     */
    public final void resetGame2() {
        try {
            this.lastSelection = "x";
            this.boardType = "o";
            this.flagA = Boolean.FALSE;
            Arrays.fill(this.board, "y");
        } catch (Exception unused) {
        }
    }

    /**
     * Splits the newest cellStates entry on "=" into cell index and value and fetches that cell's
     * info_text view from the recycler view. An entry with no value part, such as "12" or "12=",
     * shows "Nothing to Undo!" and returns with the entry still on the stack. The value "99" is
     * written back as blank text.
     */
    public void undo(View view) {
        ArrayList moves = this.cellStates;
        try {
            int size = moves.size();
            if (size > 0) {
                String[] parts = ((String) moves.get(size - 1)).split("=");
                TextView cellText = (TextView) this.recyclerView.E(Integer.parseInt(parts[0])).itemView.findViewById(R.id.info_text);
                this.statusText2 = cellText;
                if (parts.length <= 1) {
                    showError("Nothing to Undo!");
                    return;
                }
                if (parts[1].equals("99")) {
                    parts[1] = "";
                }
                TextView statusView = this.statusText2;
                StringBuilder text = new StringBuilder();
                text.append("");
                String value = parts[1];
                text.append(value);
                statusView.setText(text.toString());
                // For the picture game types the text gets colour 0, fully transparent in
                // Android's ARGB ints, so only the background shows: the block drawable when
                // blank, otherwise the drawable named by getItemName for the value.
                if (this.gameType.equals("animals") || this.gameType.equals("fruits") || this.gameType.equals("flags")) {
                    this.statusText2.setTextColor(0);
                    if (parts[1].equals("")) {
                        TextView cell = this.statusText2;
                        // The background follows the 3x3 block pattern of the cell
                        switch (Integer.parseInt(parts[0])) {
                            // Cells are numbered row*9+column and the drawable follows (row/3 +
                            // column/3) mod 3: 0 gives box_rect, 1 box_rect2, 2 box_rect1.
                            // Example: cell 40 is row 4, column 4, so 1+1=2 gives box_rect1.
                            // Indexes outside 0..80 match no case and keep their background.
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
                                cell.setBackground(d0.a_2.b(this.activity, R.drawable.box_rect));
                                break;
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
                                cell.setBackground(d0.a_2.b(this.activity, R.drawable.box_rect2));
                                break;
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
                                cell.setBackground(d0.a_2.b(this.activity, R.drawable.box_rect1));
                                break;
                        }
                    } else {
                        this.statusText2.setBackgroundResource(getScreenResources().getIdentifier(getItemName(value), "drawable", this.activity.getPackageName()));
                    }
                }
                // The entry is removed only after the view is restored, so an exception above
                // leaves the stack as it was and skips saveUserProgress.
                if (size == 1) {
                    moves.clear();
                } else {
                    moves.remove(size - 1);
                }
                saveUserProgress();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * removeCallbacks drops every pending post of errorCallback before a new one is queued 1000 ms
     * ahead, so repeated calls leave a single pending run from this path.
     */
    public final void scheduleTick() {
        try {
            this.lastTick = 0L;
            this.handler.removeCallbacks(this.errorCallback);
            this.handler.postDelayed(this.errorCallback, 1000L);
        } catch (Exception unused) {
        }
    }
}
