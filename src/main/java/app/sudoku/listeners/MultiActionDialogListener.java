/*
 * Dialog click listener that runs one follow-up action on the fragment it was built with, chosen
 * by kind. Kinds 0 to 3 treat the owner as the Sudoku screen: they restart its games, clear
 * tbl_suokudosln and then reset and either show the start dialog or import solutions, or run its
 * dismissal handling and close the dialog. Any other kind treats the owner as the home screen and
 * builds a plain-text export of its displayed rows, which it hands to that screen's email sender.
 */
package app.sudoku.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;
import com.telmerex.www.periodictableandchemicaldata.ui.home.HomeFragment;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class MultiActionDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    /**
     * Each branch casts this per kind, so the fragment must match the kind: Sudoku for 0 to 3 and
     * HomeFragment otherwise. The default branch casts before its try, so a mismatch there throws
     * out of the click.
     */
    public final Fragment owner;

    public MultiActionDialogListener(int i, Fragment screenFragment) {
        kind = i;
        owner = screenFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((Sudoku) this.owner).resetGames();
                break;
            case 1: {
                Sudoku sudoku = (Sudoku) this.owner;
                sudoku.database.delete("tbl_suokudosln", "", null);
                sudoku.resetGame();
                sudoku.showStartDialog();
                break;
            }
            case 2: {
                Sudoku sudoku = (Sudoku) this.owner;
                sudoku.database.delete("tbl_suokudosln", "", null);
                sudoku.resetGame();
                // Imports with the marker last stored on the screen, which the load dialog sets
                // from the prefix of the chosen game entry.
                sudoku.importSolutions(sudoku.emptyMarker);
                break;
            }
            case 3:
                ((Sudoku) this.owner).onGameDismissed();
                dialogInterface.dismiss();
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                ArrayList list = homeFragment.displayRows;
                try {
                    StringBuilder sb = new StringBuilder();
                    if (list.size() > 0) {
                        String tableName = homeFragment.tableNames[homeFragment.tableIndex];
                        String groupLine = "Product Data Group : " + tableName + "\r\n";
                        String itemLine = "";
                        int length;
                        // Tables whose name starts with "list" export every displayed row and
                        // leave the item line empty. Other tables add the selected item name and
                        // export only as many rows as there are row fields; for example, 3 fields
                        // export rows 0 to 2.
                        if (!tableName.toLowerCase(Locale.US).startsWith("list")) {
                            itemLine = "Product Item : " + homeFragment.itemNames[homeFragment.itemIndex] + "\r\n Data : \r\n";
                            length = homeFragment.rowFields.length;
                        } else {
                            length = list.size();
                        }
                        sb.append("Date : " + DateFormat.getDateTimeInstance().format(new Date()).replace("/", "_").replace(":", "_") + "\r\n");
                        sb.append("\r\n");
                        sb.append(groupLine);
                        sb.append("\r\n");
                        sb.append(itemLine);
                        sb.append("\r\n");
                        for (int row = 0; row < length; row++) {
                            sb.append((String) list.get(row));
                            sb.append("\r\n");
                        }
                        homeFragment.sendEmail(sb.toString(), groupLine, itemLine);
                        return;
                    }
                    homeFragment.showError("No Data to export!!");
                    return;
                } catch (Exception ignored) {
                    // Any failure ends the click with no email and no error message, for example
                    // when there are fewer displayed rows than row fields.
                    return;
                }
        }
    }

}
