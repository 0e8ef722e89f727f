/*
 * Feeds the home screen's two spinners into the fragment. The selected position is stored in the
 * matching index field, then passed to dispatchSelection with code 1 for the group spinner or code
 * 2 for the item spinner.
 */
package home;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.www.periodictableandchemicaldata.ui.home.HomeFragment;

/**
 * Kind 0: the group spinner; the chosen position becomes tableIndex and the group is shown.
 * Kind 1: the item spinner; the chosen position becomes itemIndex and its record is loaded.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final HomeFragment screen;
    public final int kind;

    public SpinnerSelectListener(HomeFragment screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            // The index is stored before dispatching, so dispatchSelection can already read the
            // new tableIndex.
            screen.tableIndex = position;
            screen.dispatchSelection(1, position);
        } else {
            screen.itemIndex = position;
            screen.dispatchSelection(2, position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
