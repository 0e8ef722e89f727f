/*
 * Routes each spinner selection on the calculator screen into one of that screen's public index
 * fields, chosen by the kind given at construction. Only a data-type change also repopulates the
 * dependent lists, and kinds other than 0 to 3 are ignored.
 */
package app.slideshow;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.www.periodictableandchemicaldata.ui.slideshow.SlideshowFragment;

/**
 * The calculator's spinners: kind 0 the data type (its compounds and properties are listed
 * again), 1 the constant, 2 the compound, 3 the property; each keeps the chosen position.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SlideshowFragment screen;
    public final int kind;

    public SpinnerSelectionListener(SlideshowFragment screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                screen.typeIndex = position;
                // Runs after typeIndex is stored, with the list at the same position. A position
                // past the end of calcValues would throw.
                screen.populateItems(screen.calcValues[position]);
                break;
            case 1:
                screen.constIndex = position;
                break;
            case 2:
                screen.compIndex = position;
                break;
            case 3:
                screen.itemIndex = position;
                break;
        }
    }

    /**
     * Clearing the selection keeps the last stored index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
