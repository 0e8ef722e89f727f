/*
 * Sends a home screen button click to the action its kind selects: search, clear, or a yes/no
 * dialog whose Yes runs the e-mail action.
 */
package home;

import android.app.AlertDialog;
import android.view.View;

import com.telmerex.www.periodictableandchemicaldata.ui.home.HomeFragment;

import app.sudoku.listeners.MultiActionDialogListener;

/**
 * Kind 0: search, kind 1: clear the search, kind 2: ask before e-mailing the shown data (the
 * e-mail is built by MultiActionDialogListener's home kind).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final HomeFragment screen;
    public final int kind;

    public ButtonClickListener(HomeFragment screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                screen.btn_search(view);
                break;
            case 1:
                screen.btn_clear(view);
                break;
            // Any kind other than 0 or 1 lands here, so kind 2 and any unknown kind both ask
            // before e-mailing.
            default:
                AlertDialog.Builder dialog = new AlertDialog.Builder(screen.hostActivity);
                dialog.setMessage("Send the shown data by e-mail ?");
                // Kind 4 of MultiActionDialogListener is the home e-mail action, and it gets this
                // fragment as its target.
                dialog.setPositiveButton("Yes", new MultiActionDialogListener(4, screen));
                // A null listener means No just dismisses the dialog.
                dialog.setNegativeButton("No", null);
                dialog.show();
                break;
        }
    }
}
