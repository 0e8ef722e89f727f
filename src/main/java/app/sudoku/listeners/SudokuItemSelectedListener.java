/*
 * Stores a spinner choice on the game: mode 0 keeps the selected position in currentStep, and any
 * other mode keeps the selected item's text, lowercased, in currentUrl.
 */
package app.sudoku.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;

import java.util.Locale;

public final class SudokuItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    public final int mode;
    public final Sudoku game;

    public SudokuItemSelectedListener(final Sudoku game, final int mode)
    {
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void onItemSelected(final AdapterView parent, final View view, final int pos, final long id)
    {
        switch (mode)
        {
            case 0:
            {
                game.currentStep = pos;
            }
            break;

            default:
            {
                final String value = parent.getSelectedItem().toString().toLowerCase( Locale.US ) ;
                game.currentUrl = value ;
            }
            break;
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView parent){switch (mode){}}

    private final void resetSelection(AdapterView parent)
    {};
    private final void clearSelection(AdapterView parent)
    { };
}
