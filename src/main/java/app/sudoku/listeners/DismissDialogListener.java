/*
 * Dialog button listener whose mode, fixed at construction, decides what a click does: mode 1
 * leaves the dialog open, and every other mode dismisses it, including any value outside 0 to 5.
 */
package app.sudoku.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DismissDialogListener(int i) {
        this.mode = i;
    }

    /**
     * The which argument is not read, so every button of the dialog gets the same result for a
     * given mode.
     */
    private void handleDialogClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        handleDialogClick(dialogInterface, i);
    }

}
