/*
 * Handles a press in the game's dialogs, choosing the action from the kind and payload given at
 * construction rather than from the pressed button. Kind 0 shares a game number through a
 * plain-text send chooser. Any other kind reads payload as an int action code that resets the
 * board, checks entries, reveals every answer or reveals one cell. The board actions work on the
 * Sudoku's shared lists cellFlags (entries) and cellValues2 (answers) and store changes through
 * saveUserProgress. They paint visible cells through the RecyclerView, reusing game.statusText2 as
 * a scratch reference to the current cell's text view.
 */
package app.sudoku.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;
import com.telmerex.www.periodictableandchemicaldatafree.R;

public final class SudokuDialogListener implements DialogInterface.OnClickListener
{
    /**
     * A String game number when kind is 0, otherwise a boxed Integer action code from 0 to 3; any
     * other type makes the casts below throw ClassCastException.
     */
    public final Object payload;
    public final Sudoku game;
    /**
     * 0 selects sharing; every other value selects the board action named by payload.
     */
    public final int kind;

    public SudokuDialogListener(final Sudoku game, final Object payload, final int kind)
    {
        this.kind = kind;
        this.game = game;
        this.payload = payload;
    }

    /**
     * idx, the pressed button, is ignored, so each listener instance carries exactly one action.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int idx)
    {
        switch (kind)
        {
            case 0:
            {
                final String gameNo = (String) payload;
                final Sudoku game = this.game;
                try
                {
                    // The SEND action with a text/plain type lets any app that accepts plain text
                    // be offered, not only email clients.
                    final Intent sendIntent = new Intent( "android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    // For gameNo "42" the subject reads "Sudoku Game No. 42 . " followed by the
                    // app_name string.
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sudoku Game No. " + gameNo +
                            " . " + game.getResources().getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Please try Sudoku Game No. "+gameNo );
                    final String title ="Please wait, Sending mail..";
                    // Create intent to show the chooser dialog
                    final Intent chooser = Intent.createChooser(sendIntent, title);
                    // Starting the chooser rather than sendIntent shows the app picker with the
                    // title above on every share.
                    game.startActivity(chooser);
                }
                catch (final ActivityNotFoundException ex)
                {
                    // Only a missing target activity is caught, and it is reported through the
                    // game's own error display.
                    game.showError( "There are no email clients installed." );
                }
            }
            break;

            default:
            {
                final Sudoku game = this.game;
                // Unboxing cast: payload must be an Integer here; codes outside 0 to 3 match no
                // case and do nothing.
                switch( (int)payload)
                {
                    case 0:
                    {
                        // Clears the rows stored in tbl_suokudosln before resetGame rebuilds the
                        // board, so earlier stored rows do not outlive the reset.
                        game.database.delete("tbl_suokudosln", "", null);
                        game.resetGame();
                    }
                    break;

                    case 1:
                    {
                        boolean isWrong = false ;
                        // Scans every cell without stopping at the first mismatch, so each wrong
                        // cell with a bound view is marked red on the box_rect3 background.
                        for( int cell1 = 0; cell1 < game.cellFlags.size(); cell1++)
                        {
                            // Cells still flagged "y" are skipped; any other entry that differs
                            // from the answer at the same index is wrong, e.g. entry "5" against
                            // answer "3".
                            if( !game.cellFlags.get(cell1).equals("y") && !game.cellFlags.get(cell1).equals( game.cellValues2.get(cell1) ))
                            {
                                // findViewHolderForAdapterPosition(cell) gives null for an
                                // off-screen or unbound position; such a cell counts as wrong
                                // but is not marked.
                                RecyclerView.ViewHolder wrongHolder = game.recyclerView.findViewHolderForAdapterPosition(cell1);
                                if (wrongHolder != null)
                                {
                                game.statusText2 =
                                        (TextView) wrongHolder.itemView.findViewById(R.id.info_text);
                                game.statusText2.setTextColor(Color.RED );
                                game.statusText2.setBackground(ContextCompat.getDrawable(
                                        game.activity, R.drawable.box_rect3 ));
                                }
                                isWrong = true ;
                            }
                        }
                        // One message covers the whole board: any mismatch, on screen or not,
                        // gives the incorrect message.
                        if( isWrong )
                            game.showError( "Incorrect values Yellow squares!" );
                        else
                            game.showError( "All values are correct!" );
                    }
                    break;

                    case 2:
                    {
                        // Copies every answer into cellFlags, then paints the cells that currently
                        // have a bound view.
                        for( int cell = 0; cell < game.cellValues2.size(); cell++)
                        {
                            game.cellFlags.set(cell, game.cellValues2.get(cell));
                            // Saving inside the loop stores progress once per cell, so the stored
                            // state already holds every cell copied so far if a later cell's view
                            // work fails.
                            game.saveUserProgress();
                            RecyclerView.ViewHolder cellHolder = game.recyclerView.findViewHolderForAdapterPosition(cell);
                            // A cell not laid out has no view to fill; its answer is stored above.
                            if (cellHolder == null)
                            {
                                // continue rather than break, so the remaining cells still receive
                                // their answers.
                                continue;
                            }
                            game.statusText2 =
                                    (TextView) cellHolder.itemView.findViewById(R.id.info_text);

                            // Picture game types show the answer as a drawable; every other type
                            // shows it as blue text.
                            switch( game.gameType )
                            {
                                case "flags":
                                case "fruits":
                                case "animals":
                                {
                                    final TextView cellView = game.statusText2;
                                    try
                                    {
                                        // getItemName maps the answer to a drawable name looked up
                                        // at run time; getIdentifier returns 0 for an unknown
                                        // name, which clears the background, and any exception is
                                        // swallowed so one bad item does not stop the reveal.
                                        final String itemName = game.getItemName(game.cellValues2.get(cell));
                                        cellView.setBackgroundResource(game.getResources().getIdentifier(
                                                itemName, "drawable", game.activity.getPackageName()));
                                    }
                                    catch (final Exception e)
                                    {}
                                }
                                break;

                                default:
                                {
                                    if ((game.statusText2 != null))
                                    {
                                        game.statusText2 = game.statusText2 ;
                                        if (game.gameType.equals( "animals") ||
                                                game.gameType.equals( "fruits") || game.gameType.equals( "flags"))
                                            game.statusText2.setTextColor(Color.TRANSPARENT);
                                        else
                                            game.statusText2.setTextColor(Color.BLACK);
                                    }
                                    // Blue text on the box_rect4 background marks a revealed cell,
                                    // the same look the single-cell reveal below uses.
                                    game.statusText2.setTextColor(Color.BLUE);
                                    game.statusText2.setBackground(ContextCompat.getDrawable(
                                            game.activity, R.drawable.box_rect4));
                                    game.statusText2.setText(game.cellValues2.get(cell));
                                }
                            }
                        }
                    }
                    break;

                    case 3:
                    {
                        // Reveals only the first cell still marked "y"
                        for( int cell = 0; cell<game.cellFlags.size(); cell++ )
                        {
                            if( game.cellFlags.get(cell).equals("y") )
                            {
                                // Only the first "y" cell is changed; the break at the end of this
                                // block leaves the loop after it.
                                game.cellFlags.set( cell, game.cellValues2.get(cell))  ;
                                game.saveUserProgress();
                                RecyclerView.ViewHolder cellHolder = game.recyclerView.findViewHolderForAdapterPosition(cell);
                                // A cell not laid out has no view to fill; its answer is stored above.
                                if (cellHolder == null)
                                {
                                    // This break leaves the scan, not just the block, so nothing
                                    // else is revealed when the first target has no view.
                                    break;
                                }
                                game.statusText2 = (TextView) cellHolder.itemView.findViewById(R.id.info_text);

                                switch( game.gameType )
                                {
                                    case "flags":
                                    case "fruits":
                                    case "animals":
                                    {
                                        final TextView cellView = game.statusText2;
                                        try
                                        {
                                            // Same drawable lookup as in the full reveal; an
                                            // exception leaves this cell's background unchanged.
                                            final String itemName = game.getItemName(game.cellValues2.get(cell));
                                            cellView.setBackgroundResource( game.getResources().getIdentifier(
                                                    itemName, "drawable", game.activity.getPackageName()));
                                        }
                                        catch (final Exception e)
                                        {}
                                    }
                                    break;

                                    default:
                                    {
                                        game.statusText2.setTextColor(Color.BLUE);
                                        game.statusText2.setBackground(ContextCompat.getDrawable(
                                                game.activity, R.drawable.box_rect4));
                                        game.statusText2.setText(game.cellValues2.get(cell));
                                    }
                                }
                                // Stops after one reveal, so each press uncovers a single cell.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
