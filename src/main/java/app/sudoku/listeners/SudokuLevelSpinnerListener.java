/*
 * Reconfigures the game's setup form when a game is picked from a spinner: the position chooses
 * which of the level, size and style spinners and their labels are shown, and which string array
 * fills the level spinner. game.spinner is reused as a scratch reference while each view is looked
 * up, so after any handled position it points to the spinstyle spinner. Positions above 4 change
 * nothing.
 */
package app.sudoku.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;
import com.telmerex.www.periodictableandchemicaldatafree.R;

public final class SudokuLevelSpinnerListener implements AdapterView.OnItemSelectedListener
{
    public final Sudoku game;
    /**
     * View holding the spindecs, spinsize and spinstyle spinners and the txt_size, txt_level and
     * txt_style labels; every lookup below searches it.
     */
    public final View rootView;

    public SudokuLevelSpinnerListener(final Sudoku game, final View rootView)
    {
        this.game = game;
        this.rootView = rootView;
    }

    @Override
    public final void onItemSelected(final AdapterView parent, final View view, final int pos, final long id)
    {
        final View rootView = this.rootView;
        final Sudoku game = this.game;
        // Each case sets the visibility of all six views, so the layout depends only on the latest
        // choice; the txt_level text is the exception, set only by positions 3 and 4 and left as
        // it was by the others.
        switch( pos )
        {
            case 0:
            {
                // Position 0 fills the level spinner from game_levels and shows all three spinners
                // with their labels.
                game.spinner = (Spinner)rootView.findViewById(R.id.spindecs);
                game.spinner.setVisibility(View.VISIBLE);
                // Setting a new adapter replaces the level list, so the level spinner's selection
                // starts over within the new array.
                final ArrayAdapter<CharSequence> dec = ArrayAdapter.createFromResource (game.activity,
                        R.array.game_levels, android.R.layout.simple_spinner_item);
                // The dropdown layout styles the open list's rows separately from the closed-item
                // layout given above.
                dec.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                game.spinner.setAdapter(dec);
                // From here game.spinner only serves to reach each view; the level spinner keeps
                // its adapter after the reference moves on.
                game.spinner = (Spinner)rootView.findViewById(R.id.spinsize);
                game.spinner.setVisibility(View.VISIBLE);
                game.spinner = (Spinner)rootView.findViewById(R.id.spinstyle);
                game.spinner.setVisibility(View.VISIBLE);
                ((TextView)rootView.findViewById( R.id.
                        txt_size)).setVisibility(View.VISIBLE);
                ((TextView)rootView.findViewById( R.id.
                        txt_level)).setVisibility(View.VISIBLE);
                ((TextView)rootView.findViewById( R.id.txt_style)).setVisibility(View.VISIBLE);
            }
            break;

            case 1:
            {
                // Position 1 uses the game_ti_tac_levels list and keeps only the level spinner and
                // its label visible.
                game.spinner = (Spinner)rootView.findViewById(R.id.spindecs);
                game.spinner.setVisibility(View.VISIBLE);
                final ArrayAdapter<CharSequence> dec = ArrayAdapter.createFromResource(game.activity,
                        R.array.game_ti_tac_levels, android.R.layout.simple_spinner_item);
                dec.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                game.spinner.setAdapter(dec);
                game.spinner = (Spinner)rootView.findViewById(R.id.spinsize);
                game.spinner.setVisibility(View.GONE);
                game.spinner = (Spinner)rootView.findViewById(R.id.spinstyle);
                game.spinner.setVisibility(View.GONE);
                ((TextView)rootView.findViewById( R.id.
                        txt_size)).setVisibility(View.GONE);
                ((TextView)rootView.findViewById( R.id.
                        txt_level)).setVisibility(View.VISIBLE);
                ((TextView)rootView.findViewById( R.id.txt_style)).setVisibility(View.GONE);
            }
            break;

            case 2:
            {
                // Position 2 hides every spinner and label, leaving no option to pick.
                game.spinner = (Spinner)rootView.findViewById(R.id.spindecs);
                game.spinner.setVisibility(View.GONE);
                game.spinner = (Spinner)rootView.findViewById(R.id.spinsize);
                game.spinner.setVisibility(View.GONE);
                game.spinner = (Spinner)rootView.findViewById(R.id.spinstyle);
                game.spinner.setVisibility(View.GONE);
                ((TextView)rootView.findViewById( R.id.
                        txt_size)).setVisibility(View.GONE);
                ((TextView)rootView.findViewById( R.id.
                        txt_level)).setVisibility(View.GONE);
                ((TextView)rootView.findViewById( R.id.txt_style)).setVisibility(View.GONE);
            }
            break;

            case 3:
            {
                // Position 3 keeps only the level spinner, filled from game_word_levels, and
                // relabels it "Word Length:".
                game.spinner = (Spinner)rootView.findViewById(R.id.spindecs);
                game.spinner.setVisibility(View.VISIBLE);
                final ArrayAdapter<CharSequence> dec = ArrayAdapter.createFromResource(game.activity,
                        R.array.game_word_levels, android.R.layout.simple_spinner_item);
                dec.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                game.spinner.setAdapter(dec);
                game.spinner = (Spinner)rootView.findViewById(R.id.spinsize);
                game.spinner.setVisibility(View.GONE);
                game.spinner = (Spinner)rootView.findViewById(R.id.spinstyle);
                game.spinner.setVisibility(View.GONE);
                ((TextView)rootView.findViewById( R.id.
                        txt_size)).setVisibility(View.GONE);
                ((TextView)rootView.findViewById( R.id.
                        txt_level)).setVisibility(View.VISIBLE);
                ((TextView)rootView.findViewById( R.id.txt_level)).setText( "Word Length:" );
                ((TextView)rootView.findViewById( R.id.txt_style)).setVisibility(View.GONE);
            }
            break;

            case 4:
            {
                // Position 4 matches position 3 and shares the game_word_levels list, but labels
                // it "Number Length:".
                game.spinner = (Spinner)rootView.findViewById(R.id.spindecs);
                game.spinner.setVisibility(View.VISIBLE);
                final ArrayAdapter<CharSequence> dec = ArrayAdapter.createFromResource(game.activity,
                        R.array.game_word_levels, android.R.layout.simple_spinner_item);
                dec.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                game.spinner.setAdapter(dec);
                game.spinner = (Spinner)rootView.findViewById(R.id.spinsize);
                game.spinner.setVisibility(View.GONE);
                game.spinner = (Spinner)rootView.findViewById(R.id.spinstyle);
                game.spinner.setVisibility(View.GONE);
                ((TextView)rootView.findViewById( R.id.
                        txt_size)).setVisibility(View.GONE);
                ((TextView)rootView.findViewById( R.id.
                        txt_level)).setVisibility(View.VISIBLE);
                ((TextView)rootView.findViewById( R.id.txt_level)).setText( "Number Length:" );
                ((TextView)rootView.findViewById( R.id.txt_style)).setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView parent){}
}
