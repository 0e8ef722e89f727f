/*
 * Sets up a board of TextView tiles (txt_1 to txt_9) and a NumberPicker to match an item-count
 * string and the current category. applyItemCount works in three steps: it shows or hides tiles
 * txt_3 to txt_9, gives each used tile a category-specific background drawable, and sets the
 * picker's range to the tile count. The count strings map to tiles as "2" to four, "6" to six, "9"
 * to nine and "10" to two. The letters category also gives the picker letter labels and returns
 * early, skipping the shared range-setting code. The surface and seek-bar callbacks have empty
 * bodies, so the only shared state in this flow is the category field that applyItemCount reads
 * and the activeView field it reuses.
 */
package com.telmerex.www.periodictableandchemicaldata;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import callbacks.GameCallback;
import com.telmerex.www.periodictableandchemicaldatafree.R;

/**
 * Besides the listed interfaces, the shown code works only through applyItemCount, which rebuilds
 * the tile board and the picker each time it is called. None of the callback overrides below
 * changes that state.
 */
public class Games extends AppCompatActivity implements GameCallback, SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Read by every inner switch in applyItemCount to choose tile drawables. Known values are
     * "fruits", "number", "animals", "letters" and "flags", plus "cross" under the "10" count. A
     * null value throws a NullPointerException at the first inner switch, after tile visibility
     * has already been changed.
     */
    private String category;
    /**
     * Scratch reference that applyItemCount points at each tile in turn before calling
     * setVisibility or setBackground on it. After a call it holds whichever tile was looked up
     * last, so it carries no meaning between calls.
     */
    private TextView activeView;

    SwipeRefreshLayout swipeRefresh;




    /**
     * Runs in strict order: clear picker labels, set tile visibility by count, set backgrounds by
     * category, then set the picker range and start value. Example: itemCount "6" with category
     * "letters" shows txt_3 to txt_6 and hides txt_7 to txt_9. It puts the a to f drawables on
     * txt_1 to txt_6 and sets the picker to 1..6 with value 1 and labels "a" to "f", so picker
     * value 4 displays "d". An itemCount outside "2", "6", "9" and "10" only clears the labels.
     */
    private void applyItemCount(final String itemCount) {
        // Looked up again on every call, so the method depends on the current content view
        // containing a NumberPicker with this id; a missing view would make numberPicker null.
        NumberPicker numberPicker=(NumberPicker)findViewById(R.id.numpick);

        // Removes letter labels left by an earlier letters setup. Without this, a numeric category
        // would keep showing letters, and widening the range beyond an older, shorter label array
        // could outrun the labels when the picker draws.
        numberPicker.setDisplayedValues(null);

        // Matches exact strings, so "02" or " 6" fall through every case and leave tiles and
        // backgrounds unchanged.
        switch (itemCount) {
            // Four-tile board: txt_3 and txt_4 are made visible and txt_5 to txt_9 hidden. This
            // method never changes the visibility of txt_1 or txt_2, so their state comes from the
            // layout or from earlier calls.
            case "2":
                activeView = findViewById(R.id.txt_3);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_4);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_5);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_6);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_7);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_8);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_9);
                activeView.setVisibility(View.GONE);
                // Only tiles txt_1 to txt_4 get new backgrounds here. Hidden tiles keep whatever
                // drawable an earlier, larger board gave them, which does not show while they are
                // GONE.
                switch (category){
                    case "fruits":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.watermelon));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cherry));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.orange));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.plum));
                        break;
                    case "number":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c1));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c2));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c3));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c4));


                        break;
                    case "animals":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cheetah));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cowh));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.dogh));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.frogh));
                        break;
                    case "letters":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.a));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.b));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.d));
                        // The range is set before the labels because NumberPicker requires the
                        // label array to cover max minus min plus one entries; four labels for
                        // 1..4 fit exactly.
                        numberPicker.setMaxValue(4);
                        numberPicker.setMinValue(1);
                        numberPicker.setValue(1);
                        numberPicker.setDisplayedValues(new String[]{"a", "b", "c", "d"});
                        // Returns instead of breaking so the shared range code after this switch
                        // does not run again; that code would reset the same values and leave the
                        // labels in place anyway.
                        return;

                    case "flags":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.australia));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.canada));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.brazil));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.beliguim));

                        break;
                    // An unknown category returns before the picker range is set. Tile visibility
                    // has already changed above, but backgrounds and range keep their previous
                    // values.
                    default:
                        return;
                }
                // Reached only by the non-letter categories. The picker runs 1..4 to match the
                // four tiles and always restarts at 1.
                numberPicker.setMaxValue(4);
                numberPicker.setMinValue(1);
                numberPicker.setValue(1);
                break;
            // Six-tile board: txt_3 to txt_6 are made visible and txt_7 to txt_9 hidden. This
            // follows the same pattern as the "2" case, extended by two tiles.
            case "6":
                activeView = findViewById(R.id.txt_3);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_4);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_5);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_6);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_7);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_8);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_9);
                activeView.setVisibility(View.GONE);
                // Each category here repeats the first four drawables of the four-tile board and
                // adds two more for txt_5 and txt_6, so tile positions keep the same picture as
                // the board grows.
                switch (category) {
                    case "fruits":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.watermelon));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cherry));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.orange));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.plum));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.peach));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.kiwi));

                        break;
                    case "number":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c1));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c2));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c3));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c4));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c5));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c6));

                        break;
                    case "animals":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cheetah));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cowh));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.dogh));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.frogh));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.horseh));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.lionh));
                        break;
                    case "letters":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.a));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.b));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.d));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.e));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.f));


                        // Six labels for the range 1..6 satisfy NumberPicker's rule that the label
                        // array cover the whole range, so value 6 displays "f".
                        numberPicker.setMaxValue(6);
                        numberPicker.setMinValue(1);
                        numberPicker.setValue(1);
                        numberPicker.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f"});
                        return;

                    case "flags":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.australia));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.canada));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.brazil));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.beliguim));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.italy));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.uk));

                        break;
                    default:
                        return;
                }
                // Shared range for the six-tile non-letter categories, reached through break. The
                // default case above skips it.
                numberPicker.setMaxValue(6);
                numberPicker.setMinValue(1);
                numberPicker.setValue(1);
                break;
            // Full board: every tile from txt_3 to txt_9 is made visible, giving nine tiles with
            // txt_1 and txt_2.
            case "9":
                activeView = findViewById(R.id.txt_3);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_4);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_5);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_6);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_7);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_8);
                activeView.setVisibility(View.VISIBLE);
                activeView = findViewById(R.id.txt_9);
                activeView.setVisibility(View.VISIBLE);

                // Each category fills all nine tiles, keeping the six-tile drawables in txt_1 to
                // txt_6 and adding three more for txt_7 to txt_9.
                switch (category) {
                    case "fruits":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.watermelon));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cherry));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.orange));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.plum));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.peach));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.kiwi));
                        activeView = findViewById(R.id.txt_7);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.apple));
                        activeView = findViewById(R.id.txt_8);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.pineapple));
                        activeView = findViewById(R.id.txt_9);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.banana));

                        break;
                    case "number":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c1));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c2));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c3));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c4));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c5));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c6));
                        activeView = findViewById(R.id.txt_7);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c7));
                        activeView = findViewById(R.id.txt_8);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c8));
                        activeView = findViewById(R.id.txt_9);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c9));

                        break;
                    case "animals":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cheetah));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cowh));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.dogh));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.frogh));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.horseh));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.lionh));
                        activeView = findViewById(R.id.txt_7);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.monh));
                        activeView = findViewById(R.id.txt_8);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.snakeh));
                        activeView = findViewById(R.id.txt_9);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.tigerh));

                        break;
                    case "letters":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.a));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.b));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.d));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.e));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.f));
                        activeView = findViewById(R.id.txt_7);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.g));
                        activeView = findViewById(R.id.txt_8);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.h));
                        activeView = findViewById(R.id.txt_9);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.i));

                        // Nine labels cover the range 1..9 exactly; value 1 shows "a" and value 9
                        // shows "i".
                        numberPicker.setMaxValue(9);
                        numberPicker.setMinValue(1);
                        numberPicker.setValue(1);
                        numberPicker.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i"});
                        return;

                    case "flags":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.australia));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.canada));
                        activeView = findViewById(R.id.txt_3);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.brazil));
                        activeView = findViewById(R.id.txt_4);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.beliguim));
                        activeView = findViewById(R.id.txt_5);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.italy));
                        activeView = findViewById(R.id.txt_6);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.uk));
                        activeView = findViewById(R.id.txt_7);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.germany));
                        activeView = findViewById(R.id.txt_8);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.japn));
                        activeView = findViewById(R.id.txt_9);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.usa));
                        break;
                    default:
                        return;
                }
                // Shared nine-tile range for the non-letter categories. Starting at 1 means a
                // stale picker value from a smaller or larger board is replaced.
                numberPicker.setMaxValue(9);
                numberPicker.setMinValue(1);
                numberPicker.setValue(1);
                break;
            // Two-tile board: txt_3 to txt_9 are all hidden, leaving only txt_1 and txt_2, whose
            // visibility this method does not set.
            case "10":
                activeView = findViewById(R.id.txt_3);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_4);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_5);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_6);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_7);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_8);
                activeView.setVisibility(View.GONE);
                activeView = findViewById(R.id.txt_9);
                activeView.setVisibility(View.GONE);
                // This inner switch is the only one with a "cross" case, so that category works
                // only with the "10" count. With any other count it hits default and returns
                // without setting the picker range.
                switch (category) {
                    case "fruits":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.watermelon));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cherry));
                        break;
                    case "number":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c1));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.c2));

                        break;
                    case "animals":

                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cheetah));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.cowh));
                        activeView = findViewById(R.id.txt_3);

                        break;
                    case "letters":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.a));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.b));


                        // The range is 1..2. The six-entry label array passed below is longer than
                        // the range, which NumberPicker allows, so only "a" and "b" can be
                        // selected.
                        numberPicker.setMaxValue(2);
                        numberPicker.setMinValue(1);
                        numberPicker.setValue(1);
                        numberPicker.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f"});
                        return;

                    // Puts the x and o drawables on the two tiles, then breaks into the shared
                    // 1..2 range code below.
                    case "cross":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.x));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.o));
                        break;
                    case "flags":
                        activeView = findViewById(R.id.txt_1);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.australia));
                        activeView = findViewById(R.id.txt_2);
                        activeView.setBackground(ContextCompat.getDrawable(Games.this, R.drawable.canada));
                        break;
                    // As in the other counts, an unmatched category leaves the seven hidden tiles
                    // hidden but skips the range update, so the picker keeps its earlier bounds
                    // with labels already cleared.
                    default:
                        return;
                }
                // Two-value range for the non-letter categories on the two-tile board; the picker
                // starts at 1.
                numberPicker.setMaxValue(2);
                numberPicker.setMinValue(1);
                numberPicker.setValue(1);
                break;
        }

    }

    /**
     * Empty body: surface creation triggers no work in this class.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /**
     * Empty body: changes in surface format or size are ignored, so nothing here depends on width
     * or height.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Empty body: nothing is released or stopped when the surface goes away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Empty body: seek bar progress, whether from the user or set in code, affects nothing in the
     * board or picker.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Empty body: the start of a seek bar drag is not tracked.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Empty body: releasing the seek bar thumb triggers no update.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
