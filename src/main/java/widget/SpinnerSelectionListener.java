/*
 * Handles selection in the Quickcalcs spinner. For kind 1 it stores the position in calcIndex and
 * shows the fields of the calculation named at that position.
 */
package widget;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.www.periodictableandchemicaldata.ui.Quickcalcs;

/**
 * Kind 1: the Quickcalcs calculation list; the chosen position becomes calcIndex and its fields
 * are shown.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Quickcalcs screen;

    public SpinnerSelectionListener(int kind, Quickcalcs screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 1) {
            screen.calcIndex = position;
            // The position indexes calcNames directly, so the spinner's entries must be in the
            // same order as calcNames.
            screen.showCalcFields(screen.calcNames[position]);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
