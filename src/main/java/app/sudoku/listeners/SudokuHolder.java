package app.sudoku.listeners;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;

/**
 * The games screen's pull-to-refresh: a refresh restarts the game with the saved settings, and the
 * gesture starts only when the board's scroll view is at its top.
 */
public final class SudokuHolder implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnChildScrollUpCallback {

    public final Sudoku sudoku;

    public SudokuHolder(Sudoku sudoku) {
        this.sudoku = sudoku;
    }

    @Override
    public void onRefresh() {
        try {
            sudoku.showError("");
            sudoku.resetGames();
        } catch (Exception ignored) {
        }
        // Outside the try, so the refresh indicator stops even when restarting throws.
        sudoku.swipeRefresh.setRefreshing(false);
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        return sudoku.scrollView.canScrollVertically(-1);
    }
}
