/*
 * Sets up the symbol palette of a grid-puzzle screen. A size code decides which of the cells txt_1
 * to txt_9, plus txt_0 for one code, are shown or hidden. Each cell is then painted with the
 * symbol set named by gameType, either a text label on the box_rect2 background or a picture
 * background. Last, the NumberPicker numpick gets the matching range. Every view is looked up
 * again under swipeRefresh2 by id, activity is the context for every drawable lookup, and
 * statusText2 is reused as a scratch handle for whichever cell is being set. The picker's labels
 * are cleared at the start and set again only for letters, so switching from letters to any other
 * set leaves the picker showing plain numbers.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import android.support.v4.media.session.a_2;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ScreenFragment;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import host.HostActivity;

import util.Drawables;

/**
 * A screen fragment whose shown logic is one method that reads the activity, swipeRefresh2 and
 * gameType fields and writes statusText2. Those three fields must be set before applyGridSize
 * runs.
 */
public class Sudoku extends ScreenFragment
        implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener{
    /**
     * The context passed to every drawable lookup in applyGridSize, both a_2.J and Drawables.get,
     * so it must be assigned before any palette is built.
     */
    public HostActivity activity;
    /**
     * This holds no fixed view: applyGridSize reassigns it to each cell in turn. After a call it
     * just points at the last cell handled, for example txt_4 after a size "2" number call, txt_0
     * after a size "11" call, or txt_3 after a size "10" animals call.
     */
    public TextView statusText2;
    /**
     * The root under which every cell txt_0..txt_9 and the picker numpick are found by id. If the
     * layout lacks one of them, findViewById returns null and the next call on that view throws
     * NullPointerException.
     */
    public SwipeRefreshLayout swipeRefresh2;
    /**
     * Picks the symbol set inside each size branch: "number", "letters", "fruits", "animals",
     * "flags", and, for size "10" only, "cross". An unknown string matches no inner case, so under
     * sizes "2", "6", "9" and "10" the cells keep their old symbols and the picker keeps its old
     * range, while visibility and labels still change. A null value throws NullPointerException at
     * the inner switch.
     */
    public String gameType;
    public String boardType;
    public String whichEmpty2;

    // Shows the cells for the chosen grid size, fills them with the current symbol set and sets the picker range.
    public final void applyGridSize(final String emptyMarker) {
        // One picker lookup is shared by every branch. Each matched symbol set ends by resetting
        // this picker's range and selecting value 1.
        NumberPicker np = swipeRefresh2.findViewById(R.id.numpick);
        // Labels left by an earlier letters call are dropped before any range change. Without
        // this, a later, larger range would be paired with an older, shorter label array; for
        // example, going from four-cell letters (a..d) to nine-cell numbers would leave four
        // labels on a range of nine. Numeric and image palettes then show plain picker numbers.
        np.setDisplayedValues(null);
        switch (emptyMarker) {
            // Four-cell palette: txt_3 and txt_4 are shown and txt_5..txt_9 are hidden. txt_1,
            // txt_2 and txt_0 keep whatever visibility an earlier call left, so txt_0 stays
            // visible after a size "11" call.
            case "2": {
                statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                statusText2.setVisibility(View.GONE);
                // The symbol set is applied after visibility. All five sets handled here end with
                // the picker at 1..4 and value 1, one picker value for each visible cell.
                switch (gameType) {
                    // Digits are written as text over the plain box_rect2 background. This
                    // replaces any picture an earlier image set put on these four cells.
                    case "number":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("1");
                        statusText2.setBackground(a_2.J(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("2");
                        statusText2.setBackground(a_2.J(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("3");
                        statusText2.setBackground(a_2.J(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("4");
                        statusText2.setBackground(a_2.J(activity, R.drawable.box_rect2));
                        // The range is set as max, then min, then value. Value 1 puts the
                        // selection back on the first symbol each time the size or the set
                        // changes.
                        np.setMaxValue(4);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // This letters branch sets the four letters directly without calling
                    // clearTexts first. The letters branches of the other sizes call it before
                    // writing.
                    case "letters":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("A");
                        statusText2.setBackground(a_2.J(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(a_2.J(activity, R.drawable.box_rect2));
                        statusText2.setText("B");
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("C");
                        statusText2.setBackground(a_2.J(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("D");
                        statusText2.setBackground(a_2.J(activity, R.drawable.box_rect2));
                        np.setMaxValue(4);
                        np.setMinValue(1);
                        np.setValue(1);
                        // Labels are applied only once the range is already 1..4, and the array
                        // has exactly four entries, one per picker value. The picker shows a..d in
                        // lower case while the cells show A..D.
                        np.setDisplayedValues(new String[]{"a", "b", "c", "d"});
                        break;
                    // Image sets call clearTexts() and then set only a picture background on each
                    // cell. They write no text, unlike the number and letters sets.
                    case "fruits":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(a_2.J(activity, R.drawable.watermelon));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(a_2.J(activity, R.drawable.cherry));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(a_2.J(activity, R.drawable.orange));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(a_2.J(activity, R.drawable.plum));
                        np.setMaxValue(4);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // The first four animal pictures: cheetah, cowh, dogh and frogh. The six-cell
                    // and nine-cell branches extend this same list in the same order, so each
                    // picture keeps its cell as the grid grows.
                    case "animals":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(a_2.J(activity, R.drawable.cheetah));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(a_2.J(activity, R.drawable.cowh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(a_2.J(activity, R.drawable.dogh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(a_2.J(activity, R.drawable.frogh));
                        np.setMaxValue(4);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // The first four flags: australia, canada, brazil and beliguim. The larger
                    // sizes keep these in the same cells and append more after them.
                    case "flags":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(a_2.J(activity, R.drawable.australia));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(a_2.J(activity, R.drawable.canada));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(a_2.J(activity, R.drawable.brazil));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(a_2.J(activity, R.drawable.beliguim));
                        np.setMaxValue(4);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                }
            } break;
            // Six-cell palette: txt_3..txt_6 are shown and txt_7..txt_9 are hidden. txt_1, txt_2
            // and txt_0 again keep the visibility an earlier call left them with.
            case "6": {
                statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                statusText2.setVisibility(View.GONE);
                // Each of the five sets here writes six cells and sets the picker to 1..6 with
                // value 1.
                switch (gameType) {
                    // Digits 1..6 on box_rect2, written straight over whatever text or picture the
                    // cells held before.
                    case "number":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("1");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("2");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("3");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("4");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setText("5");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setText("6");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        np.setMaxValue(6);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // clearTexts() runs first here, then letters A..F are written into the six
                    // cells on box_rect2.
                    case "letters":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("A");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("B");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("C");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("D");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setText("E");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setText("F");
                        statusText2.setBackground(a_2.J(activity,R.drawable.box_rect2));
                        // The range 1..6 is in place before the six labels a..f are set, so the
                        // label count equals the number of picker values.
                        np.setMaxValue(6);
                        np.setMinValue(1);
                        np.setValue(1);
                        np.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f"});
                        break;
                    // The same four fruits as the four-cell set stay in txt_1..txt_4, with peach
                    // and kiwi added in txt_5 and txt_6.
                    case "fruits":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(a_2.J(activity,R.drawable.watermelon));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(a_2.J(activity,R.drawable.cherry));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(a_2.J(activity,R.drawable.orange));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(a_2.J(activity,R.drawable.plum));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(a_2.J(activity,R.drawable.peach));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(a_2.J(activity,R.drawable.kiwi));
                        np.setMaxValue(6);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // cheetah, cowh, dogh and frogh stay in their cells, and horseh and lionh fill
                    // cells 5 and 6.
                    case "animals":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(a_2.J(activity,R.drawable.cheetah));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(a_2.J(activity,R.drawable.cowh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(a_2.J(activity,R.drawable.dogh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(a_2.J(activity,R.drawable.frogh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(a_2.J(activity,R.drawable.horseh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(a_2.J(activity,R.drawable.lionh));
                        np.setMaxValue(6);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // The four flags of the smaller set are kept, with italy and uk added in cells
                    // 5 and 6.
                    case "flags":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(a_2.J(activity,R.drawable.australia));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(a_2.J(activity,R.drawable.canada));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(a_2.J(activity,R.drawable.brazil));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(a_2.J(activity,R.drawable.beliguim));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(a_2.J(activity,R.drawable.italy));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(a_2.J(activity,R.drawable.uk));
                        np.setMaxValue(6);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                }
            } break;
            // Full nine-cell palette: txt_3..txt_9 are all shown. Only this branch and size "11"
            // make txt_7..txt_9 visible; the others hide them.
            case "9": {
                statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                statusText2.setVisibility(View.VISIBLE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                statusText2.setVisibility(View.VISIBLE);
                // Every set here covers nine cells and ends with the picker at 1..9, value 1.
                switch (gameType) {
                    // Digits 1..9, one per cell in order, each on the box_rect2 background.
                    case "number":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("1");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("2");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("3");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("4");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setText("5");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setText("6");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setText("7");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setText("8");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setText("9");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // Letters A..I go into txt_1..txt_9 after clearTexts() has run.
                    case "letters":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("A");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("B");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("C");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("D");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setText("E");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setText("F");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setText("G");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setText("H");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setText("I");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        // As in the smaller sizes, the labels follow the range: nine labels a..i
                        // for values 1..9. For example, value 3 shows "c" while cell txt_3 shows
                        // "C".
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        np.setDisplayedValues(new String[]{"a", "b", "c", "d", "e","f", "g", "h", "i"});
                        break;
                    // Extends the six-cell fruit list with apple, pineapple and banana in
                    // txt_7..txt_9. Both drawable helpers appear in this branch with the same
                    // activity and drawable id arguments.
                    case "fruits":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        (statusText2).setBackground(Drawables.get(activity,R.drawable.watermelon));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.cherry));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(a_2.J(activity, R.drawable.orange));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(a_2.J(activity,R.drawable.plum));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(a_2.J(activity,R.drawable.peach));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(a_2.J(activity, R.drawable.kiwi));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setBackground(a_2.J(activity,R.drawable.apple));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setBackground(a_2.J(activity,R.drawable.pineapple));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setBackground(a_2.J(activity, R.drawable.banana));
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // The six-cell animal list plus monh, snakeh and tigerh in cells 7 to 9.
                    case "animals":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.cheetah));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.cowh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.dogh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.frogh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.horseh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.lionh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.monh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.snakeh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.tigerh));
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // The six-cell flag list plus germany, japn and usa in cells 7 to 9.
                    case "flags":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.australia));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        (statusText2).setBackground(Drawables.get(activity,R.drawable.canada));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setBackground(Drawables.get(activity, R.drawable.brazil));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setBackground(Drawables.get(activity, R.drawable.beliguim));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setBackground(Drawables.get(activity, R.drawable.italy));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.uk));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.germany));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.japn));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setBackground(Drawables.get(activity, R.drawable.usa));
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                }
            } break;
            // Two-cell palette: txt_3..txt_9 are all hidden, leaving txt_1 and txt_2, plus txt_0
            // if an earlier size "11" call showed it. Every set below sets the picker to 1..2.
            case "10": {
                statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                statusText2.setVisibility(View.GONE);
                statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                statusText2.setVisibility(View.GONE);
                // Besides the five sets shared with the other sizes, this size alone accepts
                // "cross". Under any other size, "cross" matches nothing and changes no symbols or
                // range.
                switch (gameType) {
                    // With "number", the two cells show the digits 1 and 2.
                    case "number":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("1");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("2");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // Letters A and B go into the two visible cells after clearTexts().
                    case "letters":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("A");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("B");
                        statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                        // The label array set after the range holds six entries for a two-value
                        // range. NumberPicker takes labels from the start of the array by value
                        // minus minimum, so value 1 shows "a" and value 2 shows "b".
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        np.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f"});
                        break;
                    // The first two fruits from the larger lists, watermelon and cherry, keep the
                    // same cells here.
                    case "fruits":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        (statusText2).setBackground(Drawables.get(activity,R.drawable.watermelon));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        (statusText2).setBackground(Drawables.get(activity,R.drawable.cherry));
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // cheetah and cowh fill the two visible cells. txt_3 is looked up but gets no
                    // background in this branch.
                    case "animals":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.cheetah));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.cowh));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // australia and canada, the first two flags of the larger sets, fill the two
                    // cells.
                    case "flags":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        (statusText2).setBackground(Drawables.get(activity,R.drawable.australia));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setBackground(Drawables.get(activity,R.drawable.canada));
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // The two-symbol set found only at this size puts the x picture in txt_1 and
                    // the o picture in txt_2 after clearTexts().
                    case "cross":
                        clearTexts();
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        (statusText2).setBackground(Drawables.get(activity,R.drawable.x));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        (statusText2).setBackground(Drawables.get(activity,R.drawable.o));
                        np.setMaxValue(2);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                }
            } break;
            // Ten-cell digit palette. txt_1..txt_9 and txt_0 are each made visible and given
            // digits 1..9 and 0 on box_rect2 before gameType is checked, so any gameType ends up
            // showing digits here. This is the only branch that explicitly shows txt_1, txt_2 and
            // txt_0.
            case "11": {
                statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("1");
                statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("2");
                statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("3");
                statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("4");
                statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("5");
                statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("6");
                statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("7");
                statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("8");
                statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("9");
                statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                // txt_0 is touched only in this branch and holds the digit 0. Other sizes leave it
                // as this branch set it.
                statusText2 = swipeRefresh2.findViewById(R.id.txt_0);
                statusText2.setVisibility(View.VISIBLE);
                statusText2.setText("0");
                statusText2.setBackground(Drawables.get(activity,R.drawable.box_rect2));
                // Every gameType sets the picker range 1..9 and value 1 for this size, and its
                // displayed values have already been
                // cleared.
                switch (gameType) {
                    // number writes again the same digits 1..9 on box_rect2 that were set above,
                    // then sets the same range as the default case.
                    case "number":
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_1);
                        statusText2.setText("1");
                        statusText2.setBackground(Drawables.get(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_2);
                        statusText2.setText("2");
                        statusText2.setBackground(Drawables.get(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_3);
                        statusText2.setText("3");
                        statusText2.setBackground(Drawables.get(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_4);
                        statusText2.setText("4");
                        statusText2.setBackground(Drawables.get(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_5);
                        statusText2.setText("5");
                        statusText2.setBackground(Drawables.get(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_6);
                        statusText2.setText("6");
                        statusText2.setBackground(Drawables.get(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_7);
                        statusText2.setText("7");
                        statusText2.setBackground(Drawables.get(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_8);
                        statusText2.setText("8");
                        statusText2.setBackground(Drawables.get(activity, R.drawable.box_rect2));
                        statusText2 = swipeRefresh2.findViewById(R.id.txt_9);
                        statusText2.setText("9");
                        statusText2.setBackground(Drawables.get(activity, R.drawable.box_rect2));
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                    // Any other gameType, including the image sets and unknown strings, leaves the
                    // digit cells from above as they are, so fruits or flags still show digits at
                    // this size.
                    default:
                        np.setMaxValue(9);
                        np.setMinValue(1);
                        np.setValue(1);
                        break;
                }
            }
        }
    }
}
